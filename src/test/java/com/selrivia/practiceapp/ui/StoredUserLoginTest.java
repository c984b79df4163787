/*
 * Registers and logs in once, then checks the stored user on later logins: another e-mail and a
 * wrong password each bring their own error dialog, and deleting the course folder makes the next
 * good login fetch course.xml and parse it again.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.multilang.EnglishProperties;

public class StoredUserLoginTest extends AppTest {

    @Test
    public void storedUserIsCheckedOfflineAndTheMissingCourseIsFetchedAgain() throws Exception {
        register("asha@mail.org", "secret1");
        login("asha@mail.org", "secret1");
        await("HonorActivity");
        // A type 16 response on the honor screen leads back to LoginActivity, so each later login
        // starts from there.
        host.js("setHonorResp", "{\"type\":16}");
        await("LoginActivity");
        login("other@mail.org", "secret1");
        assertTrue(dialogText().contains(EnglishProperties.LP_DIFF_USR_MSG));
        host.click("ok_btn");
        login("asha@mail.org", "secret2");
        assertTrue(dialogText().contains(EnglishProperties.LP_INVALID_PWD));
        host.click("ok_btn");
        deleteTree(new File(AppConstant.PRAC_APP_COURSE_DIR_PATH));
        login("asha@mail.org", "secret1");
        await("HonorActivity");
        assertTrue(new File(AppConstant.PRAC_APP_COURSE_DIR_PATH, "course.xml").exists());
        assertCourseParsed();
    }

}
