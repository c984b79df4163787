/*
 * Drives the conversation-practice results screen. onCreate inflates the layout, binds the buttons
 * and score views, sends every click through one shared listener, and checks that the current
 * activity state points at an existing exercise. Screen changes go through the StateMachine
 * singleton, using a numeric event code and this screen's UITypes value. View result passes the
 * ActivityState on by storing it in IntentHelper under "intentdata". Share, retry, evaluate and
 * next only show a toast.
 */
package com.selrivia.practiceapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

public class ConvPracticeActivity extends BaseUI
{
	private String TAG = "CONV_PRACTICE_ACTIVITY";
	private Button view_result_btn = null;
	private Button view_conv_btn = null;
	private Button retry_btn = null;
	private Button share_btn = null;
	private Button evaluate_btn = null;
	private TextView userScore_tv = null;
	private TextView avgScore_tv = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conv_practice_activity);

		// The shared logger gets this screen's tag before the first logDebug call, so the messages
		// that follow use TAG.
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		
		logDebug("Inside onCreate()");
		
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();
		
		// Widgets must be looked up before setListner runs, because it calls setOnClickListener on
		// each button and would throw a NullPointerException on any field still null.
		getWidgetId();	
		setListner();
		
		mActivityState = getActivityState();
		// On failure only an error is logged and the screen stays open; the early return skips
		// just the exit log.
		if(!setConvPracticeData())
		{
			logError("Inside onCreate() : Error in setConvPracticeData()");
			return;
		}
		
		logDebug("Exit onCreate()");		
	}
	
	/**
	 * Returns true only when mActivityState is set and getExerciseTableBean finds a bean for its
	 * exerciseID; either one being null gives false.
	 */
	private boolean setConvPracticeData()
	{
		logDebug("Inside setConvPracticeData()");
		boolean retval = false;
		if(mActivityState == null)
		{
			logError("Inside setConvPracticeData() : mActivityState is null.");
			return retval;
		}
		ExerciseBean mExerTblBean = getExerciseTableBean(mActivityState.exerciseID);
		if(mExerTblBean == null)
		{
			logError("Inside setConvPracticeData() : mExerTblBean is null.");
			return retval;
		}
		
		retval = true;
		logDebug("Exit setConvPracticeData()");

		return retval;
	}

	private void getWidgetId()
	{
		logDebug("Inside getWidgetId()");
		back_btn = (Button)findViewById(R.id.back_btn);
		header_tv = (TextView)findViewById(R.id.header_tv);
		home_btn = (Button)findViewById(R.id.home_btn);
		view_result_btn = (Button)findViewById(R.id.view_result_btn);
		view_conv_btn = (Button)findViewById(R.id.view_conv_btn);
		retry_btn = (Button)findViewById(R.id.retry_btn);
		share_btn = (Button)findViewById(R.id.share_btn);
		evaluate_btn = (Button)findViewById(R.id.evaluate_btn);
		next_btn = (Button)findViewById(R.id.next_btn);
		userScore_tv = (TextView)findViewById(R.id.userScore_tv);
		avgScore_tv = (TextView)findViewById(R.id.avgScore_tv);
		logDebug("Exit getWidgetId()");
	}
	
	private void setListner()
	{
		logDebug("Inside setListner()");

		back_btn.setOnClickListener(mClickListener);
		home_btn.setOnClickListener(mClickListener);
		view_conv_btn.setOnClickListener(mClickListener);
		view_result_btn.setOnClickListener(mClickListener);
		retry_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		evaluate_btn.setOnClickListener(mClickListener);
		next_btn.setOnClickListener(mClickListener);
		
		logDebug("Exit setListner()");
	}
	
	/**
	 * Assigned in a field initializer, so it already exists when onCreate calls setListner. Each
	 * case matches the clicked view's ID, and any ID not listed falls to default and does nothing.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.back_btn:
			{
				// Navigation with code 11 happens only when sendDataScenarioActivity returns true;
				// on false the user stays on this screen.
				if(!sendDataScenarioActivity(getModuleID()))
				{
					logError("Inside back_btn : Error in sendDataScenarioActivity");
					return;
				}
				mStateMachine.nextState(ConvPracticeActivity.this, 11, true, UITypes.CONV_PRACTICE_ACTIVITY);
				break;
			}
			
			case R.id.home_btn:
			{
				mStateMachine.nextState(ConvPracticeActivity.this, 9, true, UITypes.CONV_PRACTICE_ACTIVITY);
				break;
			}
			
			case R.id.view_result_btn:
			{
				if(mActivityState == null)
				{
					logError("Inside view_result_btn : mActivityState is null.");
					return;
				}
				// uiEventType is set to 20 before the state is stored under "intentdata", the key
				// GameActivity reads, so the stored object carries the same code passed to
				// nextState.
				mActivityState.uiEventType = 20;
				IntentHelper.addObjectForKey("intentdata", mActivityState);
				mStateMachine.nextState(ConvPracticeActivity.this, 20, true, UITypes.CONV_PRACTICE_ACTIVITY);
				break;
			}
			
			case R.id.share_btn:
			{
				// Share, retry, evaluate and next all show this toast and stay on the screen.
				showToastMsg("Commming Soon");
				break;
			}
			
			case R.id.retry_btn:
			{
				showToastMsg("Commming Soon");
				break;
			}
			
			case R.id.evaluate_btn:
			{
				showToastMsg("Commming Soon");
				break;
			}
			
			case R.id.next_btn:
			{
				showToastMsg("Commming Soon");
				break;
			}
		
			default:
				break;
			}
			
		}
	};
	
	/**
	 * Does not call super, so the default back handling never runs; it follows the same guarded
	 * path as back_btn, with code 11.
	 */
	@Override
	public void onBackPressed()
	{
		if(!sendDataScenarioActivity(getModuleID()))
		{
			logError("Inside onBackPressed() : Error in sendDataScenarioActivity");
			return;
		}
		mStateMachine.nextState(this, 11, true, UITypes.CONV_PRACTICE_ACTIVITY);
	}
	
	/**
	 * Returns early when getModuleID gives null; otherwise it only logs entry and exit.
	 */
	private void sendDataToVideoViewActivity(int type)
	{
		logDebug("Inside sendDataToExecrciseActivity()");
		String moduleID = getModuleID();
		if(moduleID == null)
		{
			logError("Inside sendDataToExecrciseActivity() : moduleTableBean is null");
			return;
		}
		
		new ActivityState();
		
		logDebug("Exit sendDataToExecrciseActivity()");
	}
}
