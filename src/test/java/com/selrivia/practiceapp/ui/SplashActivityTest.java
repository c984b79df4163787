package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertTrue;

import java.io.File;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.selrivia.practiceapp.AppHost;
import com.selrivia.practiceapp.appconstant.AppConstant;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartWithNoUserOpensRegistration() {
        AppHost host = new AppHost(null);
        host.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(host.runUntil("RegistrationActiviy", 10000));
        assertTrue(new File(AppConstant.APP_ROOT_DIR, "IPAPP.log").exists());
    }
}
