/*
 * Lets the user choose between audio and video recording and then returns to the previous screen.
 * setSettingsData checks the matching radio button from AppConstant.IS_REC_VIDEO and copies
 * moduleID, scenario id, id and modulePath from the ActivityState under "intentdata". When the
 * user leaves by the back button or the back key, the checked button is written back to
 * IS_REC_VIDEO and a new ActivityState with the same values is stored before the transition. The
 * choice takes effect only on leaving, not when a radio button is tapped.
 */
package com.selrivia.practiceapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

public class SettingsActivity extends BaseUI{

	private String TAG = "SettingsActivity";
	private Button back_btn = null;
	private RadioGroup practice_rg = null;
	private RadioButton audio_rb = null;
	private RadioButton video_rb = null;
	private String moduleID = null;
	private String scnID = null;
	private String id = null;
	
	/**
	 * onCreate() is called when activity id created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen replaces the whole content view rather than inflating into base_ll as the
		// scenario screen does.
		setContentView(R.layout.settings_activity);
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();
		
		// getWidgetId must come first because setSettingsData checks the radio buttons it looks
		// up.
		getWidgetId();
		setListner();
		setSettingsData();
		logDebug("Exit onCreate()");
	}
	
	/**
	 * This function is for getting the ids of widget used in ui. 
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()");
		back_btn = (Button)findViewById(R.id.back_btn);
		practice_rg = (RadioGroup)findViewById(R.id.practice_rg);
		audio_rb = (RadioButton)findViewById(R.id.audio_rb);
		video_rb = (RadioButton)findViewById(R.id.video_rb);
		header_tv = (TextView)findViewById(R.id.header_tv);
		logDebug("Exit getWidgetId()");
	}

	/**
	 * This function is for setting listner on every widget using in ui.
	 */
	private void setListner() {
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}
	
	/**
	 * This is click listner for all clickable event on the ui.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:
				// Only video_rb is tested: in every other state, including neither button checked,
				// audio is saved.
				if(video_rb.isChecked())
					AppConstant.IS_REC_VIDEO = true;
				else
					AppConstant.IS_REC_VIDEO = false;
				ActivityState mAState = new ActivityState();
				mAState.moduleID = moduleID;
				mAState.scenarioID = scnID;
				mAState.id = id;
				mAState.modulePath = modulePath;
				// Rebuilds "intentdata" from the ids and module path read on entry, so the previous
				// screen gets the same module, scenario and id back.
				IntentHelper.addObjectForKey("intentdata", mAState);
				mStateMachine.nextState(SettingsActivity.this,5,true,UITypes.SETTINGS_ACTIVITY);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onBackPressed() {
		// Repeats the back button's save and state rebuild, so both ways of leaving give the
		// previous screen the same data.
		if(video_rb.isChecked())
			AppConstant.IS_REC_VIDEO = true;
		else
			AppConstant.IS_REC_VIDEO = false;
		ActivityState mAState = new ActivityState();
		mAState.moduleID = moduleID;
		mAState.scenarioID = scnID;
		mAState.id = id;
		mAState.modulePath = modulePath;
		IntentHelper.addObjectForKey("intentdata", mAState);
		mStateMachine.nextState(SettingsActivity.this,5,true,UITypes.SETTINGS_ACTIVITY);
	}
	
	private void setSettingsData(){
		if(AppConstant.IS_REC_VIDEO)
			video_rb.setChecked(true);
		else
			audio_rb.setChecked(true);
		
		// Expects the calling screen to have stored an ActivityState under "intentdata"; its
		// fields are copied as they are, nulls included, and handed back on exit.
		ActivityState mAState = (ActivityState)IntentHelper.getObjectForKey("intentdata");
		moduleID = mAState.moduleID;
		scnID = mAState.scenarioID;
		id = mAState.id;
		modulePath = mAState.modulePath;
	}
	
}
