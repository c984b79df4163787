/*
 * Runs a practice screen where the user records a spoken answer over a transcript built from the
 * conversation's text segments, either as audio only or as front-camera video depending on
 * AppConstant.IS_REC_VIDEO. onCreate binds the views, reads the ActivityState passed through
 * IntentHelper and fills the labels. onResume then shows the audio panel or opens the camera into
 * a CameraSurfaceView. The record button toggles between start and stop through isRecording; a
 * stop writes the relative file path into the matching answer row and hands control to the state
 * machine. onPause frees the recorder and camera, and the back key asks for confirmation before
 * finishing.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.AnswerBean;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.TextSegmentBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CameraActivity extends BaseUI
{
	private String 								TAG 			=  "CAMERA_ACTIVITY";


	private Camera 								mCamera			= null;
	private CameraSurfaceView 					mSurfaceView	= null;
	private MediaRecorder 						mediaRecorder	= null;

	private FrameLayout 						camera_fl		= null;

	private ImageView							record_btn		= null;
	
	private TextView							scn_name		= null;
	private TextView							enact_scn    	= null;
	private TextView							your_turn_tv    = null;
	private TextView							transScript_tv  = null;

	private LinearLayout						audio_rec_ll	= null;   

	private String 								headerStr 		= "Interview Prep";
	
	/**
	 * Conversation being practised, taken from the ActivityState in setCameraText; it stays null
	 * when no state was passed, which makes setCameraActivityData fail.
	 */
	private ConversationData					mConvDataObj 	= null;

	/**
	 * Chooses video or audio recording; setCameraActivityData overwrites it from
	 * AppConstant.IS_REC_VIDEO, so this default only lasts until onCreate.
	 */
	private boolean 							isVideoRec      = true;
	/**
	 * True means the next record tap starts a recording, false means it stops one; onResume sets
	 * it back to true.
	 */
	private boolean 							isRecording 	= true;
	private boolean 							isAudioRec		= false;
	/**
	 * Set by onRestart, which only runs after the activity was stopped, so onResume can leave the
	 * screen instead of rebuilding the preview.
	 */
	private boolean 							isActivityRestart = false;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.camera_activity);
        
        mElogger = LLogger.getInstance();
        mElogger.setTag(TAG);
        logDebug("Inside onCreate()");
        
		mAppEngine 		= AppEngine.getInstance();
        mStateMachine   = StateMachine.getInstance();

        // Views are bound first because setListner and setCameraActivityData both dereference
        // them.
        getWidgetId();
        setListner();

        // On failure the screen stays open with whatever labels setCameraText managed to set, and
        // with no transcript.
        if(!setCameraActivityData())
		{
	        logError("Inside onCreate() : Error in setCameraActivityData()");	
			return;
		}

		logDebug("Exit onCreate()");        
    }  

	private void getWidgetId() 
	{
    	logDebug("Inside getWidgetId()");

        back_btn        = (Button) findViewById(R.id.back_btn);
        record_btn      = (ImageView) findViewById(R.id.record_btn);
        camera_fl 		= (FrameLayout) findViewById(R.id.camera_fl);
		transScript_tv  = (TextView) findViewById(R.id.transScript_tv);
		header_tv    	= (TextView) findViewById(R.id.header_tv);
		scn_name  		= (TextView) findViewById(R.id.scn_name);
		enact_scn  		= (TextView) findViewById(R.id.enact_scn);
		your_turn_tv    = (TextView) findViewById(R.id.your_turn_tv);
		audio_rec_ll	= (LinearLayout) findViewById(R.id.audio_rec_ll);

		logDebug("Exit getWidgetId()");
	}


	/**
	 * Each label uses the localized property when it exists and is non-empty, otherwise the
	 * English constant; the same fallback is used for every user-visible string in this class.
	 */
	private void setCameraText()
	{
		if(AppConfig.mProperties != null && 
			AppConfig.mProperties.getProperty(Propertykey.SCN_PRAC) != null &&
				AppConfig.mProperties.getProperty(Propertykey.SCN_PRAC).length() > 0)
		{
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.SCN_PRAC)); 
		}
		else
		{
			header_tv.setText(EnglishProperties.SCN_PRAC); 
		}

		if(AppConfig.mProperties != null && 
			AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_ENACT) != null &&
				AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_ENACT).length() > 0)
		{
			enact_scn.setText(AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_ENACT)); 
		}
		else
		{
			enact_scn.setText(EnglishProperties.INSTRUCTION_ENACT); 
		}

		if(AppConfig.mProperties != null && 
			AppConfig.mProperties.getProperty(Propertykey.PRACTICE_YOUR_TURN) != null &&
				AppConfig.mProperties.getProperty(Propertykey.PRACTICE_YOUR_TURN).length() > 0)
		{
			your_turn_tv.setText(AppConfig.mProperties.getProperty(Propertykey.PRACTICE_YOUR_TURN)); 
		}
		else
		{
			your_turn_tv.setText(EnglishProperties.PRACTICE_YOUR_TURN); 
		}

		// Reads the state handed over under the key intentdata; if it is missing, mConvDataObj and
		// playSeqNo keep their previous values and the scenario label is left unset.
		ActivityState mAState = (ActivityState)IntentHelper.getObjectForKey("intentdata");

		if(mAState == null)
		{
			logError("Inside setCameraActivityData() : mAState is null.");
			return;
		}
		
		mConvDataObj 	= mAState.mConvDataObj;
		playSeqNo 		= mAState.seqNo;
		// Example: with the SCN property set to Scene and scnName Interview, the label reads Scene
		// : Interview; with no scnName only the prefix is shown.
		String scn = "Scenario  : ";
		if(AppConfig.mProperties != null && 
			AppConfig.mProperties.getProperty(Propertykey.SCN) != null &&
				AppConfig.mProperties.getProperty(Propertykey.SCN).length() > 0)
		{
			scn = AppConfig.mProperties.getProperty(Propertykey.SCN) + " : ";
		}

		if(mAState.scnName == null)
		{
			scn_name.setText(scn);
			return;
		}
		
		scn_name.setText(scn + mAState.scnName);
	}


    private void setListner() 
	{
	    logDebug("Inside setListner()");  
    	record_btn.setOnClickListener(mClickListener);       
	    back_btn.setOnClickListener(mClickListener);
	    record_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");        
	}


	private boolean setCameraActivityData()
	{
		logDebug("Inside setCameraActivityData()");

		boolean success = false;

		isVideoRec = AppConstant.IS_REC_VIDEO;

		// Incremented on every call, including the failure path below; onResume resets it to 0
		// after a restart.
		AppConstant.HOME_COUNTER++;
		setCameraText();

		// mConvDataObj is only assigned inside setCameraText, so this check must come after that
		// call.
		if(mConvDataObj == null)
		{
			logError("Inside setCameraActivityData() : mConvDataObj is null.");
			return success;
		}
		
		// Concatenates each segment's simple text and then its click text, in list order with no
		// separator, skipping null beans and null parts; segments (Hello , world) and (!, null)
		// give Hello world!. A null or empty list leaves an empty transcript.
		ArrayList<BaseBean> mTSList = getTextSegmentList(mConvDataObj.getTextID());
		String transScript = "";
		if(mTSList != null && mTSList.size() > 0)
		{
			int size = mTSList.size();
			for(int i =0; i < size; i++)
			{
				TextSegmentBean mTSBean = (TextSegmentBean)mTSList.get(i);
				if(mTSBean != null)
				{
					if(mTSBean.getSimpleText() != null)
					{
						transScript += mTSBean.getSimpleText();	
					}

					if(mTSBean.getClickText() != null)
					{
						transScript += mTSBean.getClickText();	
					}
				}
			}		
		}
		
		transScript_tv.setText(transScript);
		success = true;
		logDebug("Exit setCameraActivityData()");
		return success;
	}    


	/********************  Activity Life Cycle overriden methods  ********************/
		@Override
		protected void onRestart()
		{
			super.onRestart();
			isActivityRestart = true;
			logDebug("Activity Life Cycle :  onRestart()");
		}


		@Override
		protected void onStart()
		{
			super.onStart();
			logDebug("Activity Life Cycle :  onStart()");
		}


		@Override
		protected void onResume()
		{
			super.onResume();
			logDebug("Inside onResume()");
			logDebug("Activity Life Cycle :  onResume()");

			// Coming back from the background skips recording setup: the counter is cleared and
			// the state machine moves on from this screen.
			if(isActivityRestart)
			{
				AppConstant.HOME_COUNTER = 0;

				mStateMachine.nextState(CameraActivity.this, 13, true, UITypes.CAMERA_ACTIVITY);	
				logDebug("Exit onResume()");
				return;	
			}

			try
			{
				record_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.vocabulary_record));
				// A fresh resume always starts in the not-recording state, matching the idle
				// drawable set on the previous line.
				isRecording = true;
				if(!isVideoRec)
				{
					audio_rec_ll.setVisibility(View.VISIBLE);
					camera_fl.setVisibility(View.GONE);
					
					logDebug("Inside onResume() : isAudioRec");
				}
				else
				{	
					logDebug("Inside onResume() : isVideoRec");
					
					audio_rec_ll.setVisibility(View.GONE);
					camera_fl.setVisibility(View.VISIBLE);
					
					// Without a front camera only an alert is shown and no preview is created.
					if(!isFrontCameraAvailable())
					{
						logError("Inside onResume() : front camera not avilable.");
						if(AppConfig.mProperties != null && 
							AppConfig.mProperties.getProperty(Propertykey.SET_CAMERA_SETTING) != null &&
								AppConfig.mProperties.getProperty(Propertykey.SET_CAMERA_SETTING).length() > 0)
						{
							createCustomAlert(AppConfig.APPNAME,AppConfig.mProperties.getProperty(Propertykey.SET_CAMERA_SETTING));
							return;
						}
						createCustomAlert(AppConfig.APPNAME,EnglishProperties.SET_CAMERA_SETTING); 
						
						return;
					}

					// On success the camera is handed to a new CameraSurfaceView, which starts the
					// preview once its surface exists; a null camera only produces a toast.
					mCamera = getCameraInstance(CameraActivity.this);

					if(mCamera == null)
					{
						if(AppConfig.mProperties != null && 
							AppConfig.mProperties.getProperty(Propertykey.CAMERA_NOT_AVAIL) != null &&
								AppConfig.mProperties.getProperty(Propertykey.CAMERA_NOT_AVAIL).length() > 0)
						{
							showToastMsg(AppConfig.mProperties.getProperty(Propertykey.CAMERA_NOT_AVAIL));
						}
						else
						{
							showToastMsg(EnglishProperties.CAMERA_NOT_AVAIL);
						}
					}
					else
					{
						mSurfaceView = new CameraSurfaceView(CameraActivity.this, mCamera);
 						camera_fl.addView(mSurfaceView);
					}
					 
				}
			}
			catch(Exception e)
			{
				// Any failure while setting up the preview is only logged, and the screen is left
				// without a preview.
				logError("Inside onResume() : "+e);
			}
			
			logDebug("Exit onResume()");
		}


		@Override
		protected void handleCustomAlert(final AlertDialog dialog)
		{
			// Alerts here are informational, so confirming one only dismisses it and the activity
			// stays open.
			if(dialog != null)
			{
		        dialog.dismiss();
			}
		}


		@Override
		protected void onPause()
		{
			super.onPause();
			logDebug("Inside onPause()");
			logDebug("Activity Life Cycle : onPause()");

			// The recorder is released first because releaseMediaRecorder relocks mCamera, which
			// releaseCameraonPause then sets to null.
			releaseMediaRecorder();
			releaseCameraonPause();
			
			logDebug("Exit onPause()");
		}


		@Override
		protected void onStop()
		{
			super.onStop();
			logDebug("Activity Life Cycle : onStop()");
		}


		@Override
		protected void onDestroy()
		{
			super.onDestroy();
			logDebug("Activity Life Cycle : onDestroy()");
		}
	/********************  End  of Activity Life Cycle overriden methods  ********************/


	@Override 
	public void onBackPressed() 
	{
		logDebug("Inside onBackPressed()");
		// super.onBackPressed is not called, so the key never finishes the activity directly;
		// handleCustomDialog does that once the user confirms.
		isBackPress = true;

		if(AppConfig.mProperties != null && 
			AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO) != null &&
				AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO).length() > 0)
		{
			createCustomDialog(AppConfig.APPNAME,AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO));
		}
		else
		{
			createCustomDialog(AppConfig.APPNAME,EnglishProperties.POP_MSG_FR_CLOSE_VIDEO);
		}
		logDebug("Exit onBackPressed()");
	}


	View.OnClickListener mClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
				case (R.id.back_btn):
					logDebug("Inside mClickListener : back_btn");
					// Same confirmation flow as the back key.
					isBackPress = true;
					if(AppConfig.mProperties != null && 
						AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO) != null &&
							AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO).length() > 0)
					{
						createCustomDialog(AppConfig.APPNAME,AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO));
					}
					else
					{
						createCustomDialog(AppConfig.APPNAME,EnglishProperties.POP_MSG_FR_CLOSE_VIDEO);
					}
					break;

				case (R.id.record_btn):
					// Both paths toggle on isRecording, so the same button starts and stops a
					// recording.
					if(!isVideoRec)
					{
						audioRecording();
					}
					else
					{
						cameraRecording();
					}
					break;

			}
		}
	};

	private void audioRecording()
	{
		logDebug("Inside audioRecording()");

		// Without a media folder no path can be built, so the tap does nothing.
		if(AppConstant.SELECTED_MEDIA_PATH == null)
		{
			logError("Inside audioRecording() : AppConstant.SELECTED_MEDIA_PATH  is null.");
			return;
		}

		// Example: with playSeqNo 3 the file is rAudio3.wav, recorded under SDCARD_ROOTPATH +
		// SELECTED_MEDIA_PATH + separator + rAudio3.wav, while only the path without the root
		// prefix is saved to the table.
		String fName 			= "rAudio"+playSeqNo+".wav";
		String recFPath 		= AppConstant.SDCARD_ROOTPATH + AppConstant.SELECTED_MEDIA_PATH + File.separator +  fName;
		String saveFPath 		= AppConstant.SELECTED_MEDIA_PATH + File.separator +  fName;

		logDebug("Inside audioRecording() : "+recFPath);	

		if(isRecording)
		{	
			record_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.vocabulary_recordorange));
			startRecording(recFPath);
			// isRecording is not reset in the stop branch because the state machine leaves this
			// screen right after the stop.
			isRecording = false;
		}
		else
		{
			record_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.vocabulary_record));
			stopRecording();
			updateTable(saveFPath);
			mStateMachine.nextState(CameraActivity.this, 13, true, UITypes.CAMERA_ACTIVITY);
		}	

		logDebug("Exit audioRecording()");

	}




	private void updateTable(String recFilePath)
	{
		logDebug("Inside updateTable");
		// Answers are found by conversation unit, e.g. convUnitID U7 gives the clause convUnitID =
		// "U7"; only the first answer found is changed, and the update targets every row that
		// shares its textID.
		if(mConvDataObj == null || recFilePath == null)
		{
			logError("Inside updateTable() : mConvDataObj is null.");
			return;
		}

		String convUnitID = mConvDataObj.getConvUnitID();
		if(convUnitID == null)
		{
			logError("Inside updateTable() : convUnitID is null.");
			return;
		}
		String wClause  = "convUnitID = "+"\""+convUnitID+"\"";
		ArrayList<BaseBean> mAList = mAppEngine.getInfoList(15, wClause);

		// A null or empty result leaves the table untouched and logs nothing.
		if(mAList != null && mAList.size() > 0)
		{
			AnswerBean mABeanObj = (AnswerBean)mAList.get(0);
			String textID = mABeanObj.getTextID();
			mABeanObj.setRecAudioPath(recFilePath);

			ArrayList<BaseBean> mAnsBList = new ArrayList<BaseBean>();
			mAnsBList.add(mABeanObj);

			wClause = "textID = "+"\""+textID+"\"";
			boolean isUp = mAppEngine.updateRow(DeviceTableType.AnswerTable,mAnsBList,wClause,null);

			if(!isUp)
			{
				logError("Inside updateTable() : AnswerTable not updated.");
			}
		}

		logDebug("Exit updateTable");

	}

	private void cameraRecording()
	{
		logDebug("Inside cameraRecording()");

		if(AppConstant.SELECTED_MEDIA_PATH == null)
		{
			logError("Inside cameraRecording() : AppConstant.SELECTED_MEDIA_PATH  is null.");
			return;
		}

		// Unlike the audio name, the video name is joined to the folder with no separator and has
		// no extension, e.g. rVideo3 placed directly after SELECTED_MEDIA_PATH.
		String fName 			= "rVideo"+playSeqNo;
		String recFPath 		= AppConstant.SDCARD_ROOTPATH + AppConstant.SELECTED_MEDIA_PATH + fName;
		String saveFPath 		= AppConstant.SELECTED_MEDIA_PATH + fName;

		try
		{
			if(isRecording)
			{
				// The button is disabled while the camera is switched over to the recorder, so a
				// second tap cannot start another setup.
				record_btn.setEnabled(false);
				// The preview camera is released here; prepareMediaRecorder obtains a new instance
				// and hands it to the recorder.
				releaseCamera();
				if(!prepareMediaRecorder(recFPath))
				{
					logError("Inside cameraRecording() : Fail in prepareMediaRecorder()");
					record_btn.setEnabled(true);
					return;
				}

				logDebug("Inside cameraRecording() : start video recording");
				mediaRecorder.start();
				isRecording = false;

				record_btn.setEnabled(true);
				record_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.vocabulary_recordorange));
			}
			else
			{
				
				// Stop branch: releasing the recorder also relocks the camera, then the relative
				// path is stored and the state machine leaves the screen.
				mediaRecorder.stop();
				releaseMediaRecorder();
				record_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.vocabulary_record));
				
				logDebug("Inside cameraRecording() saveFPath : " + saveFPath);
				updateTable(saveFPath);
				mStateMachine.nextState(CameraActivity.this, 13, true, UITypes.CAMERA_ACTIVITY);
				logDebug("Inside cameraRecording() : stop video recording");
			}
		}
		catch(Exception e)
		{
			// Errors from start, stop or prepare are only logged; the button is re-enabled so the
			// user can tap again, and isRecording keeps its value.
			logError("Inside cameraRecording() : Exception : "+e);
			record_btn.setEnabled(true);
		}
		logDebug("Exit cameraRecording()");		
	}

    /**
     * Returns false on a null path, a camera that cannot be opened or a failed prepare(). In the
     * prepare failure case the recorder is already released and the camera relocked.
     */
    private boolean prepareMediaRecorder(String recFileName) 
    {
    	logDebug("Inside prepareMediaRecorder()");
    	boolean prepared = false;
    	if(recFileName == null)
    	{
    		logError("Inside prepareMediaRecorder() : recFileName is null");
    		return prepared;
    	}

		logDebug("Inside prepareMediaRecorder() : result : " + result);
        mCamera = getCameraInstance(CameraActivity.this);
        if(mCamera == null)
        {
        	logError("Inside prepareMediaRecorder() : camera not available");
        	return prepared;
        }
		// Rotates the on-screen preview 90 degrees; setOrientationHint below records a 270 degree
		// rotation in the output file for players to apply.
		mCamera.setDisplayOrientation(90);
        mediaRecorder = new MediaRecorder();
		// The camera must be unlocked before setCamera so the recorder can use it;
		// releaseMediaRecorder locks it again.
		mCamera.unlock();
        mediaRecorder.setCamera(mCamera);
        mediaRecorder.setOrientationHint(270);
        // The setters follow MediaRecorder's required order: sources, then output format, then
        // encoders, then output file, and prepare last.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
	    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
	    mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);

        mediaRecorder.setOutputFile(recFileName);
        // The recording preview reuses the surface of the view created in onResume.
        mediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
        
        try 
        {
            mediaRecorder.prepare();
        } 
        catch (IllegalStateException e) 
        {
        	logError("Inside prepareMediaRecorder() : IllegalStateException : "+e);
            releaseMediaRecorder();
            return prepared;
        } 
        catch (IOException e) 
        {
        	logError("Inside prepareMediaRecorder() : IOException : "+e);
            releaseMediaRecorder();
            return prepared;
        }
        logDebug("Exit prepareMediaRecorder()"); 
        prepared = true;
        return prepared;
    }

    private void releaseMediaRecorder()
    {
        if (mediaRecorder != null) 
        {
            // reset clears the configuration before release frees the native recorder; the camera
            // is then locked back to this process for preview use.
            mediaRecorder.reset();   // clear recorder configuration
            mediaRecorder.release(); // release the recorder object
            mediaRecorder = null;
            mCamera.lock();           // lock camera for later use
        }
    }

    private void releaseCameraonPause()
    {
        if (mCamera != null)
        {
        	// The preview callback and the surface view's holder callback are cleared so no
        	// surface event reaches the camera after it is released.
        	mCamera.setPreviewCallback(null);
        	mSurfaceView.getHolder().removeCallback(mSurfaceView);
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    private void releaseCamera()
    {
        if (mCamera != null)
        {
            // Unlike releaseCameraonPause, this leaves the surface view's callback registered.
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }


	protected void showAlertMsg(int eventType, boolean closeActivity, int uiType)
	{
		// Event and UI types outside 0 to 28 are ignored and no dialog is shown.
		if(eventType <= -1 || eventType >= 29 || uiType <= -1 || uiType >= 29)
		{
			return;
		}
		isShowAlert = true;

		AlertDialog.Builder altDialog = new AlertDialog.Builder(this);
			
		altDialog.setTitle("Do you want to close video ?");

		altDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{	
			// finishing the Camera activity
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				isShowAlert = false;

				CameraActivity.this.finish();
				logDebug("Inside showAlertMsg()  : CameraActivity.this.finish()");
			}
		});		

		altDialog.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				isBackPress = false;
				isMenuPress = false;
				isShowAlert = false;
			}
		});
			
		altDialog.create();
		// Not cancelable, so only Yes or No can close it; Yes finishes the activity and No clears
		// the back and menu flags.
		altDialog.setCancelable(false);
		altDialog.show();
	}

	@Override
	protected void handleCustomDialog(AlertDialog dialog)
	{
		if(dialog != null)
		{
		    dialog.dismiss();
		}

	    // Confirming the close dialog always finishes the activity, whether or not a dialog object
	    // was passed.
	    finish();
	}

}
