/*
 * On a first start with no stored user, the app reaches RegistrationActiviy and has created
 * IPAPP.log in its root directory.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstStartWithNoUserOpensRegistration() {
        await("RegistrationActiviy");
        assertTrue(new File(AppConstant.APP_ROOT_DIR, "IPAPP.log").exists());
    }
}
