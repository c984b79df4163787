package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import android.graphics.BitmapFactory;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.DeviceCamera;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.UserInfoBean;

@Config(shadows = DeviceCamera.class)
public class ProfilePhotoTest extends AppTest {

    @Test
    public void frontCameraStillBecomesTheUserPictureMarkedForUpload() {
        DeviceCamera.install();
        signIn();
        host.click("image_btn");
        host.click("capturing_btn");
        host.run(500);
        File pic = new File(AppConstant.USER_PIC);
        assertTrue(pic.exists());
        assertNotNull(BitmapFactory.decodeFile(pic.getPath()));
        assertNotNull(((ImageButton) host.view("image_btn")).getDrawable());
        assertTrue(((UserInfoBean) AppEngine.getInstance().getInfoList(0, null).get(0)).isImgCapture());
    }
}
