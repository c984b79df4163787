/*
 * Takes a profile picture with the shadowed front camera from the dashboard. It checks that the
 * picture is written as a decodable image, shown on the image button and flagged on the user row.
 * Native graphics mode makes BitmapFactory decode the real file.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import android.graphics.BitmapFactory;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.DeviceCamera;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.UserInfoBean;

@Config(shadows = DeviceCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePhotoTest extends AppTest {

    @Test
    public void frontCameraStillBecomesTheUserPictureMarkedForUpload() throws Exception {
        DeviceCamera.install();
        signIn();
        // A picture file left empty by a failed write: the dashboard opens with its default image.
        new File(AppConstant.USER_PIC).createNewFile();
        host.click("home_btn");
        await("HomeActivity");
        host.js("setMenuResp", "{\"type\":13}");
        await("DashBoardActivity");
        // image_btn opens the capture view and capturing_btn takes the still. host.run(500) lets
        // the write finish.
        host.click("image_btn");
        host.click("capturing_btn");
        host.run(500);
        File pic = new File(AppConstant.USER_PIC);
        assertTrue(pic.exists());
        // A non-null bitmap shows that the empty file made above was replaced by real image data.
        assertNotNull(BitmapFactory.decodeFile(pic.getPath()));
        assertNotNull(((ImageButton) host.view("image_btn")).getDrawable());
        // The stored user's isImgCapture flag must be set once the picture is saved.
        assertTrue(((UserInfoBean) AppEngine.getInstance().getInfoList(0, null).get(0)).isImgCapture());
    }
}
