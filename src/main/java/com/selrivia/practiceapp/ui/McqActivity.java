/*
 * Runs one multiple-choice practice test inside a WebView and records how it ended. onCreate reads
 * the module, scenario, edge id and module path that the previous screen stored under the
 * "intentdata" key, loads the practice page through setJSInterface and notes the start time. Every
 * way out is handled the same way: the back button, hardware back, or the page reporting a score.
 * Each stores module, scenario and path back under "intentdata", writes one tracking row through
 * userMcqTrack and asks the StateMachine for state 11. onResume checks that the course and module
 * directories still exist and sets the flags that handleCustomAlert acts on.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.TestTableBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.FilePath;
import com.selrivia.practiceapp.jsinterface.ProgressBarState;
import com.selrivia.practiceapp.jsinterface.TestParam;
import com.selrivia.practiceapp.jsinterface.TestScore;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;
import java.util.Date;

public class McqActivity extends BaseUI
{
	private String TAG = "MCQ_ACTIVITY";
	/**
	 * Edge id of this practice test, copied from the incoming ActivityState; while it is null
	 * userMcqTrack writes nothing.
	 */
	private String pracEdgeID		= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// If inflating the layout fails, the method returns before any widget is looked up, so
		// listeners and test data are never set.
		try {
			mView = mInflater.inflate(R.layout.mcq_activity,null);
			base_ll.addView(mView);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();
		
		// Widgets must be found before setListner and setMcqData, which both dereference them.
		getWidgetId();
		setListner();
		if(!setMcqData())
		{
			logDebug("Inside onCreate(): Error in setMcqData()");
		}
		else
		{
			// startTime is recorded only after the test data loaded; userMcqTrack stores it as the
			// session start.
			startTime  = new Date().getTime();
			logDebug("Exit onCreate()");
		}
	}
	
	
	private void getWidgetId()
	{
		logDebug("Inside getWidgetId()");
		
		header_tv	= (TextView)findViewById(R.id.header_tv);
		back_btn	= (Button)findViewById(R.id.back_btn);
		share_btn	= (Button)findViewById(R.id.share_btn);
		home_btn	= (Button)findViewById(R.id.home_btn);
		web_view	= (WebView)findViewById(R.id.web_view);
		
		logDebug("Exit getWidgetId()");
	}
	
	
	private void setMcqText()
	{
		// The localized header is used only when a properties table is loaded and has the key;
		// otherwise the built-in English text is shown.
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.PRACTICE_MCQ)!= null){
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.PRACTICE_MCQ));
		}else{
			header_tv.setText(EnglishProperties.PRACTICE_MCQ);
		}
	}
	
	
	private void setListner()
	{
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}
	
	
	private boolean setMcqData()
	{
		logDebug("Inside setMcqData()");
		boolean retVal = false;
		// Home is hidden on this screen, so only back and share get listeners.
		home_btn.setVisibility(View.GONE);
	
		setMcqText();
	
		// All five fields are required; if any is null the page is not loaded, false is returned
		// and pracEdgeID stays null, so userMcqTrack later writes nothing.
		ActivityState mAState = (ActivityState)IntentHelper.getObjectForKey("intentdata");
		if (mAState == null || mAState.id == null || mAState.moduleID == null || mAState.scenarioID == null || mAState.modulePath == null) 
		{
			logError("Inside setMcqData() : mAState  is null.");
		} 
		else 
		{	
			moduleID	= mAState.moduleID;
			scnID		= mAState.scenarioID;
			pracEdgeID	= mAState.id;
			edgeID		= pracEdgeID;
			modulePath	= mAState.modulePath;
		
			setJSInterface("file:///android_asset/Interviewprep/src/practiceTest/PracticeTest.html");
			
			retVal = true;
			logDebug("Exit setMcqData()");
		}
		
		return retVal;
	}
	
	
	View.OnClickListener mClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
				case R.id.back_btn:
							
					// The outgoing state carries module, scenario and path but leaves id unset.
					ActivityState mAState = new ActivityState();
					mAState.moduleID	= moduleID;
					mAState.scenarioID	= scnID;
					mAState.modulePath	= modulePath;
					IntentHelper.addObjectForKey("intentdata", mAState);
					
					// Leaving by back records score 0, and the row is written before nextState is
					// asked to move on.
					userMcqTrack(0);
					mStateMachine.nextState(McqActivity.this, 11, true, UITypes.MCQ_ACTIVITY);
				break;

				case R.id.share_btn:
					shareUrlSocialSide();
					break;
			}
		}
	};
	
		
	@Override
	protected void onResume()
	{
		logDebug("Inside onResume()");
		super.onResume();
		
		// The checks run on every resume, so a directory deleted while the app was in the
		// background is caught on return; when both are missing, the course message wins.
		if(!isCourseStructureAvailable()){
			isRestartApp=true;
			createCustomAlert("Interview Prep", "The app could not find the course directory. In case you have accidentally deleted it, restart the app to set it up again.");
		}else if(!isModuleStructureAvailable(modulePath)){
			isModuleDirNA=true;
			createCustomAlert("Interview Prep", "The app could not find the module directory. It seems you have accidentally deleted it. Press OK to go the Course Catalog to download the Module content again.");
		}else{
			// Both flags are cleared so that dismissing some other alert later does not restart
			// the app or navigate.
			isRestartApp=false;
			isModuleDirNA=false;
		}
		logDebug("Exit onResume()");
	}
	
	
	@Override
	public void onBackPressed()
	{
		logDebug("Inside onBackPressed()");
		// Mirrors the back button: same ActivityState, score 0 and state 11; super.onBackPressed
		// is not called, so the StateMachine alone decides where the user goes.
		ActivityState mAState = new ActivityState();
		mAState.moduleID	= moduleID;
		mAState.scenarioID	= scnID;
		mAState.modulePath	= modulePath;
		IntentHelper.addObjectForKey("intentdata", mAState);
		
		userMcqTrack(0);
		mStateMachine.nextState(McqActivity.this, 11, true, UITypes.MCQ_ACTIVITY);
		logDebug("Exit onBackPressed()");
	}
	
	
	@Override
	protected void onPause()
	{
		super.onPause();
		logDebug("Inside onPause()");
		logDebug("Exit onPause()");
	}
	
	
	@Override
	public void handleAssesmentScore(TestScore mAssScoreResp)
	{
		logDebug("Inside handleAssesmentScore() ");
		
		// The state is stored first, so every branch below ends in state 11 and differs only in
		// what it saves.
		ActivityState mAState = new ActivityState();
		mAState.moduleID	= moduleID;
		mAState.scenarioID	= scnID;
		mAState.modulePath	= modulePath;
		IntentHelper.addObjectForKey("intentdata", mAState);
		
		// A null result is treated like leaving by back: score 0 and no answer rows.
		if(mAssScoreResp == null){
			logError("Inside handleAssesmentScore() : mAssScoreResp is null.");
			userMcqTrack(0);
			mStateMachine.nextState(McqActivity.this, 11, true, UITypes.MCQ_ACTIVITY);
		}else{
			logDebug("Inside handleAssesmentScore() " + "edgeId " + mAssScoreResp.getEdgeId() + "score : " + mAssScoreResp.getScore());
			String edgeID 			= mAssScoreResp.getEdgeId();
			int score 				= mAssScoreResp.getScore();
			ArrayList<TestParam> mTList 	= mAssScoreResp.getParam();
			// With no answer list the score is still tracked, but no TestTable rows are written.
			if(mTList == null || mTList.size() <= 0){
				logError("Inside handleAssesmentScore() : mTList is null.");
				userMcqTrack(mAssScoreResp.getScore());
				mStateMachine.nextState(McqActivity.this, 11, true, UITypes.MCQ_ACTIVITY);
			}else{
				// One TestTableBean per non-null answer, each with the same edge id and overall
				// score; e.g. score 7 with three answers gives three rows with score 7, each
				// holding its own test, question and answer ids and time.
				ArrayList<BaseBean> mTTList = new ArrayList<BaseBean>();
				int size = mTList.size();
				for(int i=0;i<size;i++){
					TestParam mTParam = mTList.get(i);
					if(mTParam!=null){
						TestTableBean mTTBean = new TestTableBean();
						mTTBean.setEdgeId(edgeID);
						mTTBean.setTestUid(mTParam.getTest_uniqid());
						mTTBean.setQueUid(mTParam.getQues_uniqid());
						mTTBean.setAnsUid(mTParam.getAns_uniqid());
						mTTBean.setScore(score);
						mTTBean.setDateMS(mTParam.getDate_ms());
						mTTList.add(mTTBean);
					}
				}
				int inst = mAppEngine.inserIntoDb(DeviceTableType.TestTable, mTTList);
				// A failed insert (count 0 or less) is only logged; tracking and navigation still
				// go ahead.
				if(inst <= 0){
					logError("Inside handleAssesmentScore() : TestTable data not inserted.");
				}
				userMcqTrack(mAssScoreResp.getScore());
				mStateMachine.nextState(McqActivity.this, 11, true, UITypes.MCQ_ACTIVITY);
				logDebug("Exit handleAssesmentScore()");
			}
		}
	}
	
	
	/**
	 * Writes a single TrackingBean for the session: type 21, marked complete, the onCreate start
	 * time, the current time as end and the given score; nothing is written when any of the three
	 * ids is missing.
	 */
	private void userMcqTrack(int score)
	{
		logDebug("Inside userMcqTrack()");
		
		if(moduleID == null || scnID == null || pracEdgeID == null){
			logError("Inside userMcqTrack() : id is null.");
		}else{
		logDebug("Inside userMcqTrack() : pracEdgeID : "+pracEdgeID);
		
		// endTime is taken at the moment of leaving, so the row spans from loading the page to
		// exit.
		endTime  = new Date().getTime();
		ArrayList<BaseBean> mTrackList = new ArrayList<BaseBean>();
		TrackingBean mTrackObj = new TrackingBean();
		mTrackObj.setModuleID(moduleID);
		mTrackObj.setScenarioID(scnID);
		mTrackObj.setEdgeID(pracEdgeID);
		mTrackObj.setTrackType(21);
		mTrackObj.setComplete(true);

		DateBean startDBean = new DateBean(startTime);
		mTrackObj.setStartTime(startDBean);
		DateBean endDBean = new DateBean(endTime);
		mTrackObj.setEndTime(endDBean);
		mTrackObj.setUsageScore(score);

		mTrackList.add(mTrackObj);
		int inst = mAppEngine.inserIntoDb(DeviceTableType.TrackingTable, mTrackList);
		if(inst <= 0){
			logError("Inside userMcqTrack() : TrackingTable data not inserted.");
		}
		logDebug("Exit userMcqTrack()");
		}
	}
	
	@Override
	public void handleProgessBarResp(ProgressBarState mPState) 
	{
		logDebug("Inside handleProgessBarResp()");

		// Only status 0 raises an alert showing the page's message; any other status is just
		// logged.
		if (mPState == null) 
		{
			logError("Inside handleProgessBarResp() : mPState is null.");
		} 
		else if (mPState.getStatus() == 0) 
		{
			createCustomAlert("Practice Demo", mPState.getMsg());
		} 
		else
		{
			logDebug("Exit handleProgessBarResp()");
		}
	}
	
	
	@Override
	protected void handleCustomAlert(AlertDialog dialog) {
		
		// The dialog is dismissed first, then the flags set in onResume decide what follows.
		if(dialog != null){
			dialog.dismiss();
		}
		
		// A missing course directory restarts at DashBoardActivity in a new, cleared task with the
		// EXIT extra set to true.
		if (isRestartApp) {
			Intent dashBrdActObj = new Intent();
			dashBrdActObj=new Intent(McqActivity.this, DashBoardActivity.class);
			dashBrdActObj.putExtra("EXIT", true);
			dashBrdActObj.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(dashBrdActObj);
		}else if(isModuleDirNA){
			// A missing module directory moves to state 10 instead of the usual 11.
			mStateMachine.nextState(McqActivity.this, 10, true, UITypes.MCQ_ACTIVITY);
		}
	}

	
	/**
	 * Only logs; nothing is removed here.
	 */
	@Override
	public void fileRemoveFromSdCard(FilePath mfPath) {
		logDebug("Inside fileRemoveFromSdCard()");
		logDebug("Exit fileRemoveFromSdCard().");
	}
}
