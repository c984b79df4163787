/*
 * Shows an assessment page in a web view and records what happens there. onCreate inflates the
 * layout, finds the widgets and reads the assessment and module ids handed over through
 * IntentHelper, then loads the page and stamps startTime. A score from the page becomes one
 * test-table row per question, then a tracking row (via userAssesmentTrack), then a state-machine
 * move. The back button, system back, a null score and a null parameter list all take the same
 * exit: tracking with score 0, then event 10 from ASSIMENT_ACTIVITY, which the state table maps to
 * CATLOG_ACTIVITY while finishing this activity.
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

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * This class shows the assesment in a web-view.
 */

public class AssismentActivity extends BaseUI {
	
	/**
	 * Stores the name of this class to print log messages.
	 */
	private String TAG              = "AssismentActivity";

	/**
	 * Used to get or set lesson, assesment and questions & answer Id's
	 * received through intent.
	 */
	private ActivityState mAState   = null;

	/**
	 * Stores assesment id.
	 */
	private String assesmentID      = null;

	/**
	 * Stores module id.
	 */
	private String moduleID         = null;

	/**
	 * Click listener for back and share buttons.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Back writes a zero-score tracking row before leaving, so an abandoned assessment is
			// still logged; share only calls shareUrlSocialSide and stays on this screen.
			switch (v.getId()) {
			case R.id.back_btn:
				userAssesmentTrack(0);
				mStateMachine.nextState(AssismentActivity.this, 10, true, UITypes.ASSIMENT_ACTIVITY);
				break;
			case R.id.share_btn:
				shareUrlSocialSide();
				break;
			default:
				break;
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		try{
			// If inflation throws, onCreate returns here, before the logger, engine and state
			// machine fields are assigned by this method.
			mView       = mInflater.inflate(R.layout.assisment_activity, null);
			/* this layout is attach into base linear layout. */
			base_ll.addView(mView);
		}catch (Exception e) {
			e.printStackTrace();
			return;
		}


		/* initialize the components here */
		mElogger	            = LLogger.getInstance();
		// LLogger is a shared instance, so setTag changes the tag for every user of it until
		// someone sets it again.
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");

		mAppEngine              = AppEngine.getInstance();
		mStateMachine       	= StateMachine.getInstance();

		/* Get the widget id from layout */

		getWidgetId();
		// getWidgetId must run first, because setListner and setAssesmentData dereference the
		// buttons and header it assigns.
		setListner();

		if(!setAssesmentData()){
			logError("Inside onCreate() : Error in setAssesmentData() ");
		}else{
			// startTime is set only when the data loaded; userAssesmentTrack uses it as the start
			// of the session it records.
			startTime = new Date().getTime();
			logDebug("Exit onCreate()");
		}
	}

	/**
	 * This function is responsible to get all layout id refer in layout file.
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()");
		header_tv       = (TextView) findViewById(R.id.header_tv);
		back_btn		= (Button)findViewById(R.id.back_btn);
		share_btn       = (Button)findViewById(R.id.share_btn);
		home_btn        = (Button)findViewById(R.id.home_btn);
		web_view        = (WebView)findViewById(R.id.web_view);
		logDebug("Exit getWidgetId()");
	}

	/**
	 * This function is responsible to set text on widgets.
	 */
	private void setAssessmentText() {
		/* get assessment label from properties file */
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.ASSESSMENT) != null && AppConfig.mProperties.getProperty(Propertykey.ASSESSMENT).length() > 0)
		{
			// The header uses the configured ASSESSMENT label only when it exists and is
			// non-empty; otherwise it falls back to the English constant.
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.ASSESSMENT));
		}else{
			header_tv.setText(EnglishProperties.ASSESSMENT);
		}
	}

	/**
	 * This function is responsible to perform listener task.
	 */
	private void setListner(){
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}

	/**
	 * This function is responsible to get assesment uid from intent and load
	 * assesment html file in web-view.
	 * 
	 * @return true if success otherwise false.
	 */
	private boolean setAssesmentData(){
		logDebug("Inside setAssesmentData()");
		boolean status  = false;
		home_btn.setVisibility(View.GONE);

		setAssessmentText();

		// If the state, its assesmentID or its moduleID is null, the page is not loaded and both
		// fields stay null, so every later userAssesmentTrack call returns without writing.
		mAState = (ActivityState) IntentHelper.getObjectForKey("intentdata");
		if(mAState == null || mAState.assesmentID == null || mAState.moduleID == null){
			logError("Inside setAssesmentData() : mAState  is null.");
			return status;
		}

		assesmentID     = mAState.assesmentID;
		moduleID        = mAState.moduleID;
		// The inherited edgeID is set to the assessment id, so it matches the tracking edge.
		edgeID          = mAState.assesmentID;

		// Loads the assessment page from the app's assets through setJSInterface.
		setJSInterface("file:///android_asset/Interviewprep/src/assisment-test/AssismentTest.html");
		status = true;
		logDebug("Exit setAssesmentData()");
		return status;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A missing course structure sets isRestartApp, so dismissing the alert relaunches the
		// dashboard (see handleCustomAlert); the message text follows the same
		// properties-or-English fallback as the header.
		if(!isCourseStructureAvailable()){
			isRestartApp = true;
			if (AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR)!= null && AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR).length() > 0) {
				createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR));
			} else {
				createCustomAlert(AppConfig.APPNAME, EnglishProperties.REMOVE_COURSE_DIR);
			}

		}else{
			isRestartApp = false;
		}
	}
	@Override
	public void onBackPressed() {
		// The superclass handles back first; then a zero-score tracking row is written and event
		// 10 is sent, as with the back button.
		super.onBackPressed();
		logDebug("Inside onBackPressed()");
		userAssesmentTrack(0);
		mStateMachine.nextState(AssismentActivity.this, 10, true, UITypes.ASSIMENT_ACTIVITY);
		logDebug("Exit onBackPressed()");
	}

	@Override
	protected void onPause() {
		super.onPause();
		logDebug("Inside onPause()");
		logDebug("Exit onPause()");
	}

	/**
	 * This function is responsible to handling assesment score received from
	 * assesment html file.
	 * 
	 * @param mAssScoreResp
	 *           is object of {@link TestScore}.
	 */
	@Override
	public void handleAssesmentScore(TestScore mAssScoreResp) {
		logDebug("Inside handleAssesmentScore() ");
		if(mAssScoreResp == null){
			logError("Inside handleAssesmentScore() : mAssScoreResp is null.");
			userAssesmentTrack(0);
			mStateMachine.nextState(AssismentActivity.this, 10, true, UITypes.ASSIMENT_ACTIVITY);
		}else{
			logDebug("Inside handleAssesmentScore() edgeId "+mAssScoreResp.getEdgeId()+"score : "+mAssScoreResp.getScore());
			// This local edgeID hides the field, so test rows carry the edge id reported by the
			// page, not the one from the intent.
			String edgeID           = mAssScoreResp.getEdgeId();
			int score               = mAssScoreResp.getScore();
			int inst                = 0;
			ArrayList<TestParam> mTList = mAssScoreResp.getParam();
			// A null list is treated like a null score: zero-score tracking, then leave via event
			// 10.
			if(mTList == null || mTList.size() < 0){
				logError("Inside handleAssesmentScore() : mTList is null.");
				userAssesmentTrack(0);
				mStateMachine.nextState(AssismentActivity.this, 10, true, UITypes.ASSIMENT_ACTIVITY);
				return ;
			}
			ArrayList<BaseBean> mTTList = new ArrayList<BaseBean>();
			TestParam   mTParam         = null;
			TestTableBean mTTBean       = null;
			int size                    = mTList.size();
			// One TestTableBean is built per non-null parameter, and null entries are skipped.
			// Every row gets the same overall score: three parameters with one null and score 80
			// give two rows, each with score 80.
			for(int i=0;i<size;i++){
				mTParam = mTList.get(i);
				if(mTParam != null){
					mTTBean = new TestTableBean();
					mTTBean.setEdgeId(edgeID);
					mTTBean.setTestUid(mTParam.getTest_uniqid());
					mTTBean.setQueUid(mTParam.getQues_uniqid());
					mTTBean.setAnsUid(mTParam.getAns_uniqid());
					mTTBean.setScore(score);
					mTTBean.setDateMS(mTParam.getDate_ms());
					mTTList.add(mTTBean);
				}	
			}
			// A result of zero or less is only logged; tracking and the transition still go ahead.
			inst = mAppEngine.inserIntoDb(DeviceTableType.TestTable, mTTList);
			if(inst <=0){
				logError("Inside handleAssesmentScore() : TestTable data not inserted.");
			}
			// The int score widens to the float parameter, so 80 is recorded as 80.0.
			userAssesmentTrack(mAssScoreResp.getScore());
			/* next state */
			mStateMachine.nextState(AssismentActivity.this, 10, true, UITypes.ASSIMENT_ACTIVITY);
			logDebug("Exit handleAssesmentScore()");
		}
	}

	/**
	 * This method is responsible to track user assesment
	 * 
	 * @param score
	 *            Store float value of assesment evaluation.
	 */
    private void userAssesmentTrack(float score){
    	logDebug("Inside userAssesmentTrack()");
		if(assesmentID ==null || moduleID == null){
			logError("Inside userAssesmentTrack() : assesmentID is null.");
			return ;
		}
		logDebug("Inside userAssesmentTrack() : assesmentID : "+assesmentID);

		// endTime and startTime become the DateBeans that bound the tracked session.
		endTime =  new Date().getTime();
		int inst                    =0;
		ArrayList<BaseBean> mTrackList = new ArrayList<BaseBean>();
		TrackingBean mTrackObj      = new TrackingBean();
		mTrackObj.setModuleID(moduleID);
		mTrackObj.setEdgeID(assesmentID);
		/* track type of an assesment */
		mTrackObj.setTrackType(3);
		// The row is marked complete even for the zero-score back-out paths.
		mTrackObj.setComplete(true);
		DateBean startDBean = new DateBean(startTime);
		mTrackObj.setStartTime(startDBean);
		DateBean endDBean = new DateBean(endTime);
		mTrackObj.setEndTime(endDBean);
		mTrackObj.setUsageScore(score);
		mTrackList.add(mTrackObj);
		/* insert into Tracking table */
		inst = mAppEngine.inserIntoDb(DeviceTableType.TrackingTable, mTrackList);
		if(inst <=0){
			logError("Inside userAssesmentTrack() : TrackingTable data not inserted.");
		}
		logDebug("Exit userAssesmentTrack()");

    }

	@Override
	public void handleProgessBarResp(ProgressBarState mPState) {
		logDebug("Inside handleProgessBarResp()");
		if(mPState == null){
			logError("Inside handleProgessBarResp() : mPState is null.");
		}else{
			// Status 0 shows the page's message in an alert; any other status is only logged.
			if(mPState.getStatus() == 0){
				createCustomAlert("Practice Demo", mPState.getMsg());
			}else{
				logDebug("Exit handleProgessBarResp()");
			}
		}
		
	}

	
	@Override
	protected void handleCustomAlert(AlertDialog mDialog) {
		if (mDialog != null) {
			mDialog.dismiss();
		}

		// When the course structure was missing, the dashboard is started with EXIT set to true,
		// and the flags clear the existing task before it starts.
		if(isRestartApp){
			Intent mIntent = new Intent();
			mIntent = new Intent(AssismentActivity.this,DashBoardActivity.class);
			mIntent.putExtra("EXIT", true);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(mIntent);
		}
	}

	@Override
	public void fileRemoveFromSdCard(FilePath mfPath) {
		logDebug("Inside fileRemoveFromSdCard()");
		// The same error is logged when AppConfig.ENC_DEC_ON is false, so in that mode no file is
		// ever deleted here.
		if(mfPath == null || mfPath.getFilePath() == null || !AppConfig.ENC_DEC_ON)
		{
			logError("Inside fileRemoveFromSdCard() : mfPath is null.");
		}else
		{
			logDebug("Inside fileRemoveFromSdCard() : "+mfPath.getFilePath());
			File mFile = new File(mfPath.getFilePath());
			if(!mFile.exists()){
				logError("Inside fileRemoveFromSdCard() : file not exists.");
				return ;
			}
			// A failed delete is only logged; the method still reaches its exit log.
			boolean isDel = mFile.delete();
			if(!isDel){
				logError("Inside fileRemoveFromSdCard() :  file not deleted. : ");
			}
			logDebug("Exit fileRemoveFromSdCard().");
		}
	}
}
