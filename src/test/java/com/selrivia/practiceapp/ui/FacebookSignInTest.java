/*
 * Signs in through the Facebook button with an account taken from the facebook.account system
 * property, then checks the stored user and the parsed course.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.UserInfoBean;

public class FacebookSignInTest extends AppTest {

    @Test
    public void facebookSignInStoresTheUserAndFetchesTheCourse() {
        // The property holds id, first name, last name and email separated by semicolons. It is
        // set before the first screen is awaited.
        System.setProperty("facebook.account", "fb1001;Ravi;Kumar;ravi@mail.org");
        await("RegistrationActiviy");
        host.click("already_sign_tv");
        await("LoginActivity");
        host.click("fb_ll");
        await("HonorActivity");
        UserInfoBean user = (UserInfoBean) AppEngine.getInstance().getInfoList(0, null).get(0);
        assertEquals("fb1001", user.getLoginid());
        // This sign-in stores login type 0, where the email login in LoginActivityTest stores 1.
        assertEquals(0, user.getLoginType());
        assertCourseParsed();
    }
}
