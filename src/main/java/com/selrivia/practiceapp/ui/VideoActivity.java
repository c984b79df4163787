/*
 * Plays a sequence of conversation videos one after another, using the list, current index and
 * resume position taken from the ActivityState stored under "intentdata". onResume plays the entry
 * at the current index through getVideoPath and playVideoView, and each completion advances the
 * index to the next entry. An index past the end makes getVideoPath hand control to the state
 * machine with event 13. The position is kept in seekTime across pause and in a saved
 * ActivityState across recreation, and the file played is the path videoFileDecrypt returns, kept
 * in tempPath for videoFileEncrypt.
 */
package com.selrivia.practiceapp.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.io.File;
import java.util.ArrayList;

public class VideoActivity extends BaseUI {

	private String TAG = "VideoActivity";
	/**
	 * The conversations to play, in order. Only setVideoScreenData fills this, so it stays null
	 * when the intent data is missing or empty.
	 */
	private ArrayList<ConversationData> mConvDataList = null;
	private ConversationData mConvDataObj = null;
	/**
	 * Index into mConvDataList of the video now playing. It goes up by one on each completion and
	 * is copied into the ActivityState on back and on save.
	 */
	private int mConvDataCount = 0;
	private Button back_btn = null;

	/**
	 * Set by onRestart so that onResume leaves the screen instead of replaying when the activity
	 * comes back after being stopped.
	 */
	private boolean isActivityRestart = false;
	private final String KEY = "LANDSCAPE";
	/**
	 * Millisecond position the next playVideoView seeks to. playVideoView sets it back to 0 after
	 * starting, so only the first video after a pause or recreation starts part-way through.
	 */
	private int seekTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// inflate the subclass
			mView = mInflater.inflate(R.layout.video_activity, null);
			// If inflation fails, the method returns before any widget is looked up, leaving the
			// screen without listeners or data.
			base_ll.addView(mView);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// get the LLogger instance
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);

		logDebug("Inside onCreate()");

		// get the appengine instance
		mAppEngine = AppEngine.getInstance();

		// get the statemachine instance
		mStateMachine = StateMachine.getInstance();

		// get the Widget Id
		getWidgetId();

		// set the listener
		setListner();

		// set screen data
		setVideoScreenData();

		logDebug("Activity Life Cycle :  onCreate()");
		logDebug("Exit onCreate()");

	}

	/**
	 * This method is used to set the video activity data
	 */
	private boolean setVideoScreenData() {

		logDebug("Inside setVideoScreenData()");

		boolean result = false;

		// Share and home are hidden on this screen; back is the only button given a listener.
		share_btn.setVisibility(View.GONE);
		home_btn.setVisibility(View.GONE);

		// set video title text
		setVideoText();

		// Counted up on every creation; the exit paths in onResume and getVideoPath set it back to
		// 0.
		AppConstant.HOME_COUNTER++;

		ActivityState mAState = (ActivityState) IntentHelper
				.getObjectForKey("intentdata");

		// Without a non-empty list there is nothing to play. The method returns false and the
		// fields keep their defaults, so getVideoPath later returns null and no video starts.
		if (mAState == null || mAState.mConvDataList == null
				|| mAState.mConvDataList.size() <= 0) {
			logError("Inside setVideoScreenData() : mAState is null.");
			return result;
		}

		mConvDataList = mAState.mConvDataList;
		mConvDataCount = mAState.mConvDataCount;
		seekTime = mAState.seekTime;
		logDebug("Inside onSaveInstanceState() seekTime : " + seekTime);

		result = true;

		logDebug("Exit setVideoScreenData()");

		return result;
	}

	/**
	 * This method is used to set video text
	 */
	private void setVideoText() {

		// The header falls back to the English app name when the configured properties are absent
		// or their name is empty.
		if (AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty(Propertykey.APPNAME) != null
				&& AppConfig.mProperties.getProperty(Propertykey.APPNAME)
						.length() > 0) {

			header_tv.setText(AppConfig.mProperties
					.getProperty(Propertykey.APPNAME));
		} else {

			header_tv.setText(EnglishProperties.APPNAME);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		logDebug("Activity Life Cycle :  onSaveInstanceState()");
		ActivityState mAState = new ActivityState();
		mAState.mConvDataList = mConvDataList;
		mAState.mConvDataCount = mConvDataCount;
		// The list, index and position travel through IntentHelper, so the recreated activity's
		// setVideoScreenData reads them back; the bundle itself gets only the flag below.
		mAState.seekTime = videoview.getCurrentPosition();
		logDebug("Inside onSaveInstanceState() : " + mAState.seekTime);
		savedInstanceState.putBoolean(KEY, true);
		IntentHelper.addObjectForKey("intentdata", mAState);
	}

	/**
	 * This method is used to get the widget Id
	 */
	private void getWidgetId() {

		logDebug("Inside getWidgetId()");

		header_tv = (TextView) findViewById(R.id.header_tv);
		back_btn = (Button) findViewById(R.id.back_btn);
		share_btn = (Button) findViewById(R.id.share_btn);
		home_btn = (Button) findViewById(R.id.home_btn);
		videoview = (CustomVideoView) findViewById(R.id.videoview);

		logDebug("Exit getWidgetId()");

	}

	/**
	 * This method is used to set the listeners on Button.s
	 */
	private void setListner() {

		logDebug("Inside setListner()");

		// set listener on backButton
		back_btn.setOnClickListener(mClickListener);

		// set listener on video complete
		setOnVideoCompletionListener();

		logDebug("Exit setListner()");

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		isActivityRestart = true;
		logDebug("Activity Life Cycle :  onRestart()");
	}

	@Override
	protected void onStart() {
		super.onStart();
		logDebug("Activity Life Cycle :  onStart()");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isActivityRestart) {
			AppConstant.HOME_COUNTER = 0;
			// After a restart, playback is not resumed: the state machine is sent event 13, the
			// same as for back.
			mStateMachine.nextState(this, 13, true, UITypes.VIDEO_ACTIVITY);
		} else
			playVideoView(getVideoPath());
		logDebug("Activity Life Cycle :  onResume()");
	}

	@Override
	public void onBackPressed() {
		logDebug("Activity Life Cycle :  onBackPressed()");
		// The state handed back carries only the index and the position, not the list.
		ActivityState mAState = new ActivityState();
		mAState.mConvDataCount = mConvDataCount;
		mAState.seekTime = videoview.getCurrentPosition();
		IntentHelper.addObjectForKey("intentdata", mAState);
		mStateMachine.nextState(VideoActivity.this, 13, true, UITypes.VIDEO_ACTIVITY);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// here we having the curren video path. so we are encrypting it.
		if (tempPath != null)
			videoFileEncrypt(new File(tempPath));

		if (videoview != null) {
			// Kept for onResume, which plays from seekTime
			seekTime = videoview.getCurrentPosition();
			// check the videoview is playing or not
			if (videoview.isPlaying()) {
				videoview.pause();
			}
		}
		logDebug("Activity Life Cycle :  onPause()");
	}

	@Override
	protected void onStop() {
		super.onStop();
		logDebug("Activity Life Cycle :  onStop()");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		logDebug("Activity Life Cycle :  onDestroy()");
	}

	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.back_btn:
				ActivityState mAState = new ActivityState();
				mAState.mConvDataCount = mConvDataCount;
				mAState.seekTime = videoview.getCurrentPosition();
				IntentHelper.addObjectForKey("intentdata", mAState);
				mStateMachine.nextState(VideoActivity.this, 13, true, UITypes.VIDEO_ACTIVITY);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * This method is used to get video path
	 */
	protected String getVideoPath() {

		logDebug("Ionside getVideoPath()");

		String playPath = null;

		try {
			if (mConvDataList == null || mConvDataList.size() <= 0) {
				logError("Inside getVideoPath() : mConvDataList is null.");
				return null;
			}

			// Past the last entry, get throws IndexOutOfBoundsException, which is caught below.
			// For example, with three videos the third completion sets the index to 3, get(3)
			// throws, control goes to the state machine and null is returned.
			mConvDataObj = mConvDataList.get(mConvDataCount);
			playPath = mConvDataObj.getVideoPath();
			// here we having the curren video path. so we are encrypting it.
			if (tempPath != null)
				videoFileEncrypt(new File(tempPath));

		} catch (Exception e) {
			logError("Inside getVideoPath() Exception : " + e);
			AppConstant.HOME_COUNTER = 0;
			mStateMachine.nextState(VideoActivity.this, 13, true, UITypes.VIDEO_ACTIVITY);
		}

		logDebug("Exit getVideoPath()");

		return playPath;

	}

	@Override
	protected void playVideoView(String videoPath) {

		logDebug("Inside playVideoView()");

		if (videoPath == null) {
			logError("Inside playVideoView() : videoPath is null.");
			return;
		}
		// The stored video path is relative to the SD card root.
		videoPath = AppConstant.SDCARD_ROOTPATH + videoPath;

		logDebug("Inside playVideoView() : videoPath : " + videoPath);

		File mFile = new File(videoPath.trim()); // path name of the file
		if (!mFile.exists()) {
			logError("Inside playVideoView() : videoFilePath not exit. : "
					+ videoPath);
		} else {
			// The player gets the path videoFileDecrypt returns, not mFile. Keeping it in tempPath
			// lets onPause and getVideoPath later pass that file to videoFileEncrypt.
			String pathRename = videoFileDecrypt(mFile);
			tempPath = pathRename;
			logDebug("Inside playVideoView() : pathRename : " + pathRename);

			if (videoview != null && pathRename != null) {
				isPlayExpertVideo = true;
				videoview.setVideoPath(pathRename);
				videoview.requestFocus();
				logDebug("Inside playVideoView() : seekTime : " + seekTime);
				// Seeking before start lets a resumed video continue from where onPause or
				// onSaveInstanceState left it.
				videoview.seekTo(seekTime);
				videoview.start();
				seekTime = 0;
				logDebug("Exit playVideoView()");
			} else {
				logError("Inside playVideoView() : videoview is null. ");
			}
		}
	}

	/**
	 * This method is being used to set the on completion.
	 */
	private void setOnVideoCompletionListener() {

		logDebug("Inside setOnVideoCompletionListener()");

		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Playback stops before the index moves. When the index runs past the list,
				// getVideoPath exits the screen and playVideoView returns early on the null path.
				videoview.stopPlayback();
				logDebug("Exit setOnVideoCompletionListener() videoview : onCompletion()");
				// move to the next conversation video
				mConvDataCount += 1;
				playVideoView(getVideoPath());
			}
		});

		logDebug("Exit setOnVideoCompletionListener()");
	}

}
