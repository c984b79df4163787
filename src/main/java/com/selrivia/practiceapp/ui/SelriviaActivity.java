/*
 * Shows an activity HTML page for one exercise, marks the exercise complete when the page reports
 * it, and records time spent in the tracking table when the user leaves. onCreate reads the
 * ActivityState stored under "intentdata", requires module, scenario, exercise and path, looks up
 * the exercise row, shows a progress dialog and loads the page. Progress responses from the page
 * dismiss that dialog, and a type-1 HTML response updates the exercise row once. Both the back
 * button and system back write a tracking row timed from onCreate, then pass module, scenario and
 * path to state 11.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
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
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.HtmlResponse;
import com.selrivia.practiceapp.jsinterface.ProgressBarState;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;
import java.util.Date;

/**
 * @description SelriviaActivity
 *
 */
public class SelriviaActivity extends BaseUI{

	/**denotes class TAG*/
	private String TAG="SelriviaActivity";

	/**denotes mExerciseBean*/
	private ExerciseBean mExerciseBean=null;

	/**denotes back_btn*/
	private Button back_btn=null;

	/**denotes ActivityState*/
	private ActivityState mAState=null;

	/**denotes id*/
	private String moduleID=null,scnID=null;

	/**handles clicks on the header buttons*/
	View.OnClickListener mClickListener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Back records the tracking row before storing the next state, so the end time is
			// taken at the moment of leaving.
			switch(v.getId()){
			case R.id.back_btn :
				userActivityTrack();
				ActivityState mAState=new ActivityState();
				mAState.moduleID=moduleID;
				mAState.scenarioID=scnID;
				mAState.modulePath=modulePath;
				IntentHelper.addObjectForKey("intentdata", mAState);
				mStateMachine.nextState(SelriviaActivity.this, 11, true, UITypes.SELRIVIA_ACTIVITY);
				break;
			case R.id.share_btn :
				shareUrlSocialSide();
				break;
			default :
				break;
			}
		}
	};

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			// If inflation throws, onCreate returns before the widgets, listeners, data and
			// startTime are set.
			mView = mInflater.inflate(R.layout.selrivia_activity, null);
			base_ll.addView(mView);

		}catch(Exception e){
			e.printStackTrace();
			return;
		}

		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);

		logDebug("Inside onCreate()");
		mAppEngine = AppEngine.getInstance();
		mStateMachine=StateMachine.getInstance();
		getWidgetId();
		setListner();
		// setActivityData depends on the widgets found by getWidgetId. Its boolean result is
		// ignored, so a failed lookup leaves the web view unloaded with only an error logged.
		setActivityData();
		// The tracked span starts here, after the lookup and page setup have been started.
		startTime=new Date().getTime();
		logDebug("Exit onCreate()");

	}

	/**
	 * @description setActivityData
	 */
	private boolean setActivityData(){

		boolean isSet=false;
		// The home button is hidden because only back and share get listeners on this screen.
		home_btn.setVisibility(View.GONE);
		setActivityText();
		mAState=(ActivityState)IntentHelper.getObjectForKey("intentdata");
		// All five fields must be present; if any one is missing, no fields are copied and the
		// page is not loaded.
		if(mAState==null || mAState.moduleID==null || mAState.scenarioID==null || mAState.exerciseID==null || mAState.modulePath==null){
			logError("Inside setActivityData() : mAState is null.");
		}else{
			moduleID=mAState.moduleID;
			scnID=mAState.scenarioID;
			exerciseID=mAState.exerciseID;
			modulePath=mAState.modulePath;
			// For exerciseID "E7" this builds exEdgeID = "E7" and  catType = "7" against table
			// selector 8; only the first row is used.
			String whereClause="exEdgeID = \""+exerciseID+"\" and  catType = \"7\"";
			ArrayList<BaseBean> mEList=mAppEngine.getInfoList(8, whereClause);
			/*this array list from "Exercise" table which contain exercise data based on whereClause*/
			if(mEList!= null && mEList.size()>0){//null check for arraylist
				mExerciseBean=(ExerciseBean)mEList.get(0);
				if(mExerciseBean==null){
					logError("Inside userActivityTrack() : mExerciseBean  is null.");
				}else{
					// The progress dialog is shown before the page loads and is dismissed in
					// handleProgessBarResp.
					if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.ACTIVITY_FETCH_MSG)!=null && AppConfig.mProperties.getProperty(Propertykey.ACTIVITY_FETCH_MSG).length()>0)
						progDialogShow(AppConfig.mProperties.getProperty(Propertykey.ACTIVITY_FETCH_MSG));
					else
					progDialogShow(EnglishProperties.ACTIVITY_FETCH_MSG);
					// edgeID is set before setJSInterface, so it is in place when the page is
					// loaded.
					edgeID=mExerciseBean.getExEdgeID();
					setJSInterface("file:///android_asset/Interviewprep/src/activity/Activity.html");
					isSet=true;
				}
			}else{
				logError("Inside userActivityTrack() : mEList  is null.");
			}
		}
		return isSet;
	}

	/**
	 * @description getWidgetId
	 */
	private void getWidgetId(){

		logDebug("Inside getWidgetId()");
		back_btn=(Button)findViewById(R.id.back_btn);
		share_btn=(Button)findViewById(R.id.share_btn);
		home_btn=(Button)findViewById(R.id.home_btn);
		header_tv=(TextView)findViewById(R.id.header_tv);
		web_view=(WebView) findViewById(R.id.web_view);
		logDebug("Exit getWidgetId()");
	}

	/**
	 * This method sets the text for the Activity screen
	 */
	private void setActivityText()
	{
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.SCN_PRAC_ACTIVITY)!=null && AppConfig.mProperties.getProperty(Propertykey.SCN_PRAC_ACTIVITY).length()>0)
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.SCN_PRAC_ACTIVITY));		
		else
			header_tv.setText("Activity");
	}
	/**
	 * @description setListner
	 */
	private void setListner(){

		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}

	@Override
	public void onBackPressed() {
		userActivityTrack();
		ActivityState mAState=new ActivityState();
		mAState.moduleID=moduleID;
		mAState.scenarioID=scnID;
		mAState.modulePath=modulePath;
		IntentHelper.addObjectForKey("intentdata", mAState);
		mStateMachine.nextState(this, 11, true, UITypes.SELRIVIA_ACTIVITY);
	}

	/**
	 * @description stores the usage of this activity in the tracking table
	 */
	private void userActivityTrack(){

		logDebug("Inside userActivityTrack()");
		// exerciseID stays null when setActivityData failed, and then no row is recorded.
		if(moduleID==null || scnID==null || exerciseID==null)
			logError("Inside userActivityTrack() : id is null.");
		else{
			// With startTime 1000 and endTime 61000, the row spans 60 seconds. Its type is fixed
			// at 7, it is marked complete, and the usage score is 4.0.
			endTime=new Date().getTime();
			ArrayList<BaseBean> mTrackList=new ArrayList<BaseBean>();
			TrackingBean mTrackObj=new TrackingBean();
			mTrackObj.setModuleID(moduleID);
			mTrackObj.setScenarioID(scnID);
			mTrackObj.setEdgeID(exerciseID);
			mTrackObj.setTrackType(7);
			mTrackObj.setComplete(true);
			DateBean startDBean=new DateBean(startTime);
			mTrackObj.setStartTime(startDBean);
			DateBean endDBean=new DateBean(endTime);
			mTrackObj.setEndTime(endDBean);
			mTrackObj.setUsageScore(4.0f);
			mTrackList.add(mTrackObj);
			// An insert count of zero or less is only logged; the caller still moves on to state
			// 11.
			int inst=mAppEngine.inserIntoDb(DeviceTableType.TrackingTable, mTrackList);
			if(inst<=0)
				logError("Inside userActivityTrack() : TrackingTable data not inserted.");
			logDebug("Exit userActivityTrack()");
		}
	}

	/* (non-Javadoc)
	 * @see com.selrivia.practiceapp.ui.BaseUI#handleHtmlResp(com.selrivia.practiceapp.jsinterface.HtmlResponse)
	 */
	@Override
	public void handleHtmlResp(HtmlResponse menuHtmlResp) {

		logDebug("Inside handleHtmlResp()");
		if(menuHtmlResp==null){
			logError("Inside handleHtmlResp() : menuHtmlResp is null.");
		}else if(menuHtmlResp.getType()==1){
			// The isComp check means the row is written only the first time; the write time is set
			// to the current time.
			if(!mExerciseBean.isComp()){
				mExerciseBean.setComp(true);
				Date mDate=new Date();
				DateBean mDBean=new DateBean();
				mDBean.setLongDate(mDate.getTime());
				mExerciseBean.setWriteTime(mDBean);
				ArrayList<BaseBean> mExerList=new ArrayList<BaseBean>();
				mExerList.add(mExerciseBean);
				// The update matches on exEdgeID alone, without the catType used in the lookup.
				String whereClause="exEdgeID = \""+exerciseID+"\"";
				boolean isUp=mAppEngine.updateRow(DeviceTableType.ExerciseTable, mExerList, whereClause, null);
				if(!isUp)
					logError("Inside sendDataToLastActivity() : ExerciseTable is not updated.");
			}
		}
	}

	@Override
	public void handleProgessBarResp(ProgressBarState mPState) {
		logDebug("Inside handleProgessBarResp()");
		// A null state and status 0 both dismiss the dialog; status 0 also shows the page's
		// message in an alert. Every other status only dismisses it.
		if(mPState==null){
			logError("Inside handleProgessBarResp() : mPState is null.");
			progDialogDismiss();
		}else if(mPState.getStatus() == 0){
			progDialogDismiss();
			createCustomAlert(AppConfig.APPNAME, mPState.getMsg());
		}else{
			if(mPState.getStatus()==-199)
				progDialogDismiss();
			progDialogDismiss();
			logDebug("Exit handleProgessBarResp()");
		}
	}

	@Override
	protected void handleCustomAlert(AlertDialog dialog) {
		// No flags are checked here, so dismissing an alert never moves to another screen.
		if(dialog != null)
			dialog.dismiss();
	}
}
