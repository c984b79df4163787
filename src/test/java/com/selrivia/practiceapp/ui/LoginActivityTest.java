/*
 * Checks login from a fresh registration. An empty form gives a toast and a wrong password gives
 * the failure dialog. The right password opens the honor screen after the user has been stored and
 * the course has been downloaded and parsed.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.multilang.EnglishProperties;

public class LoginActivityTest extends AppTest {

    @Test
    public void firstLoginDownloadsAndParsesTheCourse() {
        register("asha@mail.org", "secret1");
        // With the form still empty, the tap gives the user name message and goes no further.
        host.click("login_btn");
        assertEquals(EnglishProperties.LP_UNAME_MSG, host.toast());
        login("asha@mail.org", "wrong99");
        awaitDialog(EnglishProperties.LOGIN_FAILED);
        host.click("ok_btn");
        login("asha@mail.org", "secret1");
        await("HonorActivity");
        UserInfoBean user = (UserInfoBean) AppEngine.getInstance().getInfoList(0, null).get(0);
        assertEquals("asha@mail.org", user.getLoginid());
        // The email login stores login type 1.
        assertEquals(1, user.getLoginType());
        // The course file must be on disk under PRAC_APP_COURSE_DIR_PATH.
        assertTrue(new File(AppConstant.PRAC_APP_COURSE_DIR_PATH, "course.xml").exists());
        assertCourseParsed();
        // Module edge 100 is read back, so the parsed text, and not just the file, must have
        // reached the store.
        CatLogContentBean module = (CatLogContentBean) AppEngine.getInstance().getInfoList(4, "catContEdgeID = \"100\"").get(0);
        assertEquals("Introduce yourself", module.getDesc());
    }
}
