/*
 * Shows a camera preview on a SurfaceView; the camera comes from the constructor, and the view
 * registers itself for surface events only when both the holder and the camera exist. When the
 * surface is created the preview is attached and started; when it changes, the preview is stopped,
 * reattached and restarted. The camera is never released here, since CameraActivity does that in
 * onPause.
 */
package com.selrivia.practiceapp.ui;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selrivia.practiceapp.llooger.LLogger;

import java.io.IOException;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback 
{
	private String 				TAG 			= "CameraSurfaceView";

	private LLogger 			mElogger 		= null;
    private SurfaceHolder 		mHolder 		= null;
    private Camera 				mCamera 		= null;

    public CameraSurfaceView(Context context, Camera camera) 
    {
        super(context);
        mCamera 	= camera;
		mElogger 	= LLogger.getInstance();
		mElogger.setTag(TAG);
		mElogger.debug("Inside CameraSurfaceView()");
        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = getHolder();
        // With a null camera no callback is registered, so the view stays blank.
        if(mHolder != null && mCamera != null)
        {
        	mHolder.addCallback(this);
        }
        else
        {
        	logError("Inside CameraSurfaceView() : mHolder is null.");
        }
    }
	

    public void logDebug(String msg)
    {
		if(msg != null)
		{
			if(mElogger != null)
			{
				mElogger.debug(msg);
			}
		}
	}


    public void logError(String msg)
    {
		if(msg != null)
		{
			if(mElogger != null)
			{
				mElogger.error(msg);
			}
		}
	}
	
    public void surfaceCreated(SurfaceHolder holder)
    {
    	logDebug("Inside surfaceCreated()");

		if(mCamera == null)
		{
			logError("Inside surfaceCreated() : mCamera is null.");
			return;
		}

        try 
        {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } 
        catch (IOException e) 
        {
        	logError("Inside surfaceCreated() : IOException : "+e);
        }

        logDebug("Exit surfaceCreated()");
    }

    public void surfaceDestroyed(SurfaceHolder holder) 
    {
    	// Nothing is stopped here; CameraActivity removes this callback and releases the camera in
    	// onPause.
    	logDebug("Inside surfaceDestroyed()");
    	logDebug("Exit surfaceDestroyed()");
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) 
    {
    	logDebug("Inside surfaceChanged()");
        if (mHolder.getSurface() == null || mCamera == null)
        {
        	logError("Inside surfaceChanged() : mHolder.getSurface() is null");
        	return;
        }

        // stop preview before making changes
        try 
        {
            // stopPreview can fail when no preview is running yet, so its error is only logged and
            // the restart below still runs.
            mCamera.stopPreview();
        } 
        catch (Exception e) 
        {
        	logError("Inside surfaceChanged() : Exception : "+e);
        }

        try 
        {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();

        } 
        catch (Exception e)
        {
        	logError("Inside surfaceChanged() : Exception : "+e);
        }

        logDebug("Exit surfaceChanged()");
    }
}
