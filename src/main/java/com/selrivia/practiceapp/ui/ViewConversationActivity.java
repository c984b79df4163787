package com.selrivia.practiceapp.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

/**
 * This class is java file for view conversation activity.
 * 
 */

public class ViewConversationActivity extends BaseUI {

	private String TAG = "VIEW_CONVERSATIONA_ACTIVITY";
	private AppEngine appEngine = null;
	private StateMachine mStateMachine = null;
	private ActivityState mActivityState = null;
	private MediaPlayer mediaPlayer = null;

	/* Back button widget */
	private Button back_btn = null;
	private Button next_btn = null;
	
	private TextView video_tv = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_converastion_activity);
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");
		appEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();
		// The player must exist before setListner() runs, because setOnAudioCompletionListener()
		// attaches its listener straight to this instance.
		mediaPlayer = new MediaPlayer();
		getWidgetId();
		setListner();
		String path = null;
		mActivityState = (ActivityState) IntentHelper
				.getObjectForKey("intentdata");
		// The recorded conversation of the item handed over, relative to external storage.
		if (mActivityState != null && mActivityState.mConvDataObj != null && mActivityState.mConvDataObj.getRecPath() != null)
			path = AppConstant.SDCARD_ROOTPATH + mActivityState.mConvDataObj.getRecPath();
		playAudio(path);
		logDebug("Exit onCreate()");
	}

	/**
	 * This method used to create local instance of widget and get its id
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()");

		back_btn = (Button) findViewById(R.id.back_btn);

		video_tv = (TextView) findViewById(R.id.video_tv);
		logDebug("Exit getWidgetId()");
	}

	/**
	 * This methods used to set event listener for different widgets
	 */
	private void setListner() {
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		setOnAudioCompletionListener();
		logDebug("Exit setListner()");
	}

	/** Listener implementation for widgets */
	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			default:
				break;
			}

		}
	};

	/**
	 * This methods intercepts the default event which generates when back
	 * button is pressed.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * This method used to play audio/wav file
	 * 
	 */
	private void playAudio(String path) {
		logDebug("Inside playAudio()");
		// With no path nothing plays, so the completion listener never fires and the activity
		// stays open until the user leaves it.
		if (path == null) {
			logDebug("Inside playAudio() : path is null.");
		} else {

			// The completion listener releases the player and clears this field, so a new player
			// is needed after any earlier playback has finished.
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			logDebug("Inside playAudio() : path : " + path);
			try {
				if (mediaPlayer.isPlaying()) {
					logDebug("Inside playAudio() : playing.");
				}
				// reset() returns the player to idle whatever state it was in, which
				// setDataSource() requires.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(path);
				// prepare() is synchronous, so start() runs only once the source is ready.
				mediaPlayer.prepare();
				mediaPlayer.start();
			} catch (Exception e) {
				logError("Inside playAudio()  : Exception : " + e);
			}
			logDebug("Exit playAudio()");
		}
	}

	/**
	 * This method sets OnCompletionListener for audio file
	 */
	private void setOnAudioCompletionListener() {
		logDebug("Inside setOnAudioCompletionListener()");
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.stop();
				mp.release();
				// The field is cleared after release() so that playAudio() creates a fresh player
				// instead of reusing a released one.
				mediaPlayer = null;
				ViewConversationActivity.this.finish();
			}
		});

		logDebug("Exit setOnAudioCompletionListener()");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Left before the end of the recording, the player is still held.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
