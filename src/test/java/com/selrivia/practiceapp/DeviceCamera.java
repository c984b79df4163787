/*
 * Shadows android.hardware.Camera wherever a test names it in @Config. open throws while busy is
 * set. takePicture compresses a solid 320x240 bitmap to JPEG and posts the callbacks to the main
 * looper, and startPreview refuses to run while that post is pending. install must run before the
 * app looks for cameras, and it also clears busy.
 */
package com.selrivia.practiceapp;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * The device's camera for the host: a still is a real JPEG (one solid colour), where Robolectric's
 * own camera delivers no bytes. As on a phone, the still arrives later on the main looper, the
 * preview may not restart before it has, and a camera that another app holds can't be opened.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {

    /** Another app holds the camera. */
    public static boolean busy;

    /**
     * The real Camera this shadow stands behind, handed to the jpeg callback as its camera
     * argument.
     */
    @RealObject
    private Camera camera;
    /**
     * True from takePicture until the posted callback runs, tracked separately for each camera
     * instance.
     */
    private boolean shooting;

    @Implementation
    protected static Camera open(int cameraId) {
        if (busy)
            throw new RuntimeException("Fail to connect to camera service");
        return ShadowCamera.open(cameraId);
    }

    @Implementation
    @Override
    protected void startPreview() {
        if (shooting)
            throw new RuntimeException("startPreview failed: a picture is being taken");
        super.startPreview();
    }

    /** Registers a front camera, as a phone has. */
    public static void install() {
        busy = false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera index 0 as front-facing, so code that searches for a front camera finds
        // index 0.
        ShadowCamera.addCameraInfo(0, info);
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Bitmap still = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        still.eraseColor(Color.rgb(255, 160, 60));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bytes are ready before the post; the callback itself runs only when the looper
        // idles, which is in a later AppHost.run slice.
        still.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        shooting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Cleared before the callbacks, so a jpeg callback may call startPreview. The shutter
            // callback runs before the jpeg one, as on a device.
            shooting = false;
            if (shutter != null)
                shutter.onShutter();
            if (jpeg != null)
                jpeg.onPictureTaken(bytes.toByteArray(), camera);
        });
    }
}
