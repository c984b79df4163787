/*
 * Shows a scenario page in the web view and turns the page's selections into moves to other
 * screens. onCreate inflates the layout into base_ll, gets the engine and state machine
 * singletons, binds widgets and listeners, then reads the ActivityState stored under "intentdata"
 * into moduleID, scnID and modulePath before loading the scenario HTML. handleHtmlResp builds a
 * new ActivityState under the same key for the chosen item and asks the state machine for the next
 * screen. onResume checks that the course and module directories still exist and raises an alert,
 * and handleCustomAlert then restarts at the dashboard or leaves this screen. Back exits first try
 * to unlock one locked catalog entry.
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
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.ConvertBeanToJson;
import com.selrivia.practiceapp.jsinterface.HtmlResponse;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;
import java.util.Date;

public class ScenarioActivity extends BaseUI{

	private String TAG = "SCENARIO_ACTIVITY"; 
	private ActivityState mAState = null;
	
	/**
	 * onCreate() is called when activity id created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If inflation throws, onCreate returns here without setting up the logger, singletons,
		// widgets or page.
		try {
			mView = mInflater.inflate(R.layout.scenario_activity,null);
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
		
		// getWidgetId must run before setListner and setScenarioData, since both use the buttons
		// and header_tv it looks up.
		getWidgetId();
		setListner();
		
		// On failure the page is not loaded and the id fields keep whatever values they had, but
		// onResume still runs its directory checks afterwards.
		if(!setScenarioData()){
			logError("Inside onCreate() : error in setScenarioData()");
			return;
		}
		logDebug("Exit onCreate()");
	}
	
	/**
	 * This function is for getting the ids of widget used in ui. 
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()");
		back_btn = (Button)findViewById(R.id.back_btn);
		share_btn = (Button)findViewById(R.id.share_btn);
		home_btn = (Button)findViewById(R.id.home_btn);
		header_tv = (TextView) findViewById(R.id.header_tv);
		web_view = (WebView)findViewById(R.id.web_view);
		logDebug("Exit getWidgetId()");
	}

	/**
	 * This function is setText for tv widget.
	 */
	private void setScnText() {
		// Falls back to the built-in English app name when no property set is loaded or its value
		// is missing or empty; onResume picks its alert texts the same way.
		if((AppConfig.mProperties!=null) && (AppConfig.mProperties.getProperty(Propertykey.APPNAME)!=null) && (AppConfig.mProperties.getProperty(Propertykey.APPNAME).length() > 0))
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.APPNAME));
		else
			header_tv.setText(EnglishProperties.APPNAME);
	}

	/**
	 * This function is for setting listner on every widget using in ui.
	 */
	private void setListner() {
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		home_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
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
				// The back button and the back key both unlock before the same transition, so
				// either way of leaving behaves alike.
				unLockCatLogContent();
				mStateMachine.nextState(ScenarioActivity.this,10,true,UITypes.SCENARIO_ACTIVITY);
				break;
			case R.id.share_btn:
				shareUrlSocialSide();
				break;
			case R.id.home_btn:
				mStateMachine.nextState(ScenarioActivity.this,9,true,UITypes.SCENARIO_ACTIVITY);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * This function is for setting webview for different case.
	 * @return boolean value.
	 */
	private boolean setScenarioData() {
		logDebug("Inside setScenarioData()");
		boolean retVal = false;
		setScnText();
		// All three ids and the module path must be present, otherwise the scenario page is never
		// loaded.
		mAState = (ActivityState)IntentHelper.getObjectForKey("intentdata");
		if((mAState==null) || (mAState.moduleID==null) || (mAState.scenarioID==null) || (mAState.modulePath==null)){
			logError("Inside setScenarioData() : mAState is null.");
			return retVal;
		}
		// Kept in fields because handleHtmlResp, onResume and unLockCatLogContent read them later,
		// after "intentdata" may have been replaced by another screen.
		moduleID = mAState.moduleID;
		scnID = mAState.scenarioID;
		modulePath = mAState.modulePath;
	
		setJSInterface("file:///android_asset/Interviewprep/src/catlog/ScenarioPracticeModule.html");
		retVal = true;
		logDebug("Exit setScenarioData()");
		return retVal;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		logDebug("Inside onResume()");
		// The course check comes first: a missing course directory sets isRestartApp and skips the
		// module check. Only when both directories exist are both flags cleared, so
		// handleCustomAlert does not act on an earlier result.
		if(!isCourseStructureAvailable()){
			isRestartApp = true;
			if((AppConfig.mProperties!=null) && (AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR)!=null) && (AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR).length() > 0))
				createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR));
			else
				createCustomAlert(AppConfig.APPNAME, EnglishProperties.REMOVE_COURSE_DIR);
		}
		else if(!isModuleStructureAvailable(modulePath)){
			isModuleDirNA = true;
			if((AppConfig.mProperties!=null) && (AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR)!=null) && (AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR).length() > 0))
				createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR));
			else
				createCustomAlert(AppConfig.APPNAME, EnglishProperties.REMOVE_MODULE_DIR);
		}else{
			isRestartApp = false;
			isModuleDirNA = false;
		}
		logDebug("Exit onResume()");
	}
	
	@Override
	public void onBackPressed() {
		unLockCatLogContent();
		mStateMachine.nextState(ScenarioActivity.this,10,true,UITypes.SCENARIO_ACTIVITY);
	}
	
	/**
	 * handleHtmlResp() is called from java script to native.
	 * @param HtmlResponse mCLResp.
	 */
	@Override
	public void handleHtmlResp(final HtmlResponse mCLResp) {
		logDebug("Inside handleHtmlResp()");
		if(mCLResp==null){
			logError("Inside handleHtmlResp() : mCLResp is null.");
			return;
		}
		String id = mCLResp.getUid();
		
		// A missing uid or any id field missing from setup drops the response with no transition.
		if((id==null) || (moduleID==null) || (scnID==null) || (modulePath==null)){
			logError("Inside handleHtmlResp() : id is null.");
			return;
		}
		// A fresh state is built for each response, leaving the one read in onCreate untouched;
		// each case fills only the fields it sets before storing it under "intentdata".
		ActivityState mAState = new ActivityState();
		mAState.moduleID = moduleID;
		mAState.scenarioID = scnID;
		
		logDebug("Inside handleHtmlResp() : "+mCLResp.getType()+" id : "+id);
		// Types 8 and 10 first look up the practice's media path and return without any transition
		// when none is found; types 6 and 7 move on directly.
		switch (mCLResp.getType()) {
		case 6:
			mAState.exerciseID = id;
			mAState.id = id;
			mAState.enactScn = 6;
			mAState.modulePath = modulePath;
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ScenarioActivity.this,13,true,UITypes.SCENARIO_ACTIVITY);
			break;
		case 7:
			mAState.exerciseID = id;
			mAState.modulePath = modulePath;
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ScenarioActivity.this,4,true,UITypes.SCENARIO_ACTIVITY);	
			break;
		case 8:
			String path = setSelScenarioDirPath(id,8);
			if(path==null){
				logError("Inside handleHtmlResp() PRACTICE : error in setSelScenarioDirPath()");
				return;
			}
			mAState.id = id;
			mAState.modulePath = modulePath;
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ScenarioActivity.this,5,true,UITypes.SCENARIO_ACTIVITY);
			break;
		case 10:
			String mPath = setSelScenarioDirPath(id, 10);
			if(mPath==null){
				logError("Inside handleHtmlResp() VOCAB_PRACTICE_XML : error in setSelScenarioDirPath()");
				return;
			}
			mAState.id = id;
			mAState.modulePath = modulePath;
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ScenarioActivity.this,16,true,UITypes.SCENARIO_ACTIVITY);
			break;
		case 21:{
			// This case stores nothing under "intentdata": the next screen gets the id and
			// practice name through AppConstant statics. The name falls back to "Mcq Practice"
			// when no row or a null first row comes back.
			AppConstant.MCQDASHBOARD_MCQEDGEID = id;
			// double quotes are doubled so the id stays inside the quoted value
			String whereClause = "pracEdgeID = \""+id.replace("\"", "\"\"")+"\"";
			ArrayList<BaseBean> mPList = mAppEngine.getInfoList(10, whereClause);
			if((mPList!=null) && (mPList.size() > 0)){
				PracticeBean mPBean = (PracticeBean) mPList.get(0);
				if(mPBean!=null){
					AppConstant.MCQDASHBOARD_PRACNAME = mPBean.getName();
				}
				else{
					AppConstant.MCQDASHBOARD_PRACNAME = "Mcq Practice";
				}
			}
			else{
				AppConstant.MCQDASHBOARD_PRACNAME = "Mcq Practice";
			}
			mStateMachine.nextState(ScenarioActivity.this,28,true,UITypes.SCENARIO_ACTIVITY);
			break;}
		default:
			logDebug("Inside handleHtmlResp() : default");			
			break;
		}
		logDebug("Exit handleHtmlResp()");
	}
	
	/**
	 * This function is for handling the custom alert.
	 * @param AlertDialog mAlert.
	 */
	@Override
	protected void handleCustomAlert(AlertDialog mAlert) {
		if(mAlert!=null)
			mAlert.dismiss();
		// isRestartApp wins over isModuleDirNA: a restart clears the task and starts the dashboard
		// with "EXIT" set to true, while a missing module directory leaves the same way as back.
		// With neither flag set the dialog is only dismissed.
		if(isRestartApp){
			Intent mIntent = new Intent();
			mIntent = new Intent(ScenarioActivity.this, DashBoardActivity.class);
			mIntent.putExtra("EXIT", true);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(mIntent);
		}else if(isModuleDirNA){			
			unLockCatLogContent();
			mStateMachine.nextState(ScenarioActivity.this,10,true,UITypes.SCENARIO_ACTIVITY);
		}
	}
	
	/**
	 * setSelScenarioDirPath() is for setting the selected media path.
	 * @param String id.
	 * @param int catType
	 * @return String path.
	 */
	private String setSelScenarioDirPath(String id,int catType) {
		logDebug("Inside setSelScenarioDirPath() ");
		String path = null;
		if(id==null){
			logError("Inside setSelScenarioDirPath() : id is null.");
			return path;
		}
		// double quotes are doubled so the id stays inside the quoted value
		String whereClause = "pracEdgeID = \""+id.replace("\"", "\"\"")+"\" and catType = \""+catType+"\"";
		ArrayList<BaseBean> mPList = mAppEngine.getInfoList(10, whereClause);
		if((mPList==null) || (mPList.size() <= 0)){
			logError("Inside setSelScenarioDirPath() : mPList is null.");
			return path;
		}
		PracticeBean mPBean = (PracticeBean) mPList.get(0);
		if((mPBean==null) || (mPBean.getData()==null)){
			logError("Inside setSelScenarioDirPath() : mPBean is null.");
			return path;
		}
		// The practice data is taken as a slash-separated path whose last segment is dropped and
		// replaced by "media/".
		String[] args = mPBean.getData().split("/");
		if((args==null) || (args.length <= 0)){
			logError("Inside setSelScenarioDirPath() : args is null.");
			return path;
		}
		// Example: data "course/mod1/scn2/prac.xml" splits into four parts, the loop keeps the
		// first three and the result is "course/mod1/scn2/media/". Data without any "/" gives just
		// "media/", and "/a/b.xml" gives "/a/media/".
		path = "";
		int length = args.length - 1;
		for (int i = 0; i < length; i++) {
			path +=args[i]+"/";
		}
		path += "media"+"/";
		logDebug("Inside setSelScenarioDirPath() path : "+path);
		// The next screen gets the path through this static; the callers in handleHtmlResp use the
		// return value only to check for null.
		AppConstant.SELECTED_MEDIA_PATH = path;
		
		logDebug("Exit setSelScenarioDirPath(). ");
		return path;
	}
	
	/**
	 * unLockCatLogContent() is for unlocking the CatLogContentTable.
	 */
	private boolean unLockCatLogContent(){
		logDebug("Inside unLockCatLogContent()");
		boolean retVal = false;
		if(moduleID==null){
			logError("Inside unLockCatLogContent() : moduleID is null.");
			return retVal;
		}
		ConvertBeanToJson mCBeanToJson = new ConvertBeanToJson(mContext);
		// Nothing is unlocked unless isCompModule returns something other than 0 for the current
		// module.
		if(mCBeanToJson.isCompModule(moduleID)==0){
			logError("Inside unLockCatLogContent() : module not completed.");
			return retVal;
		}
		// Only the first row with isLock "1" is unlocked, so each exit opens at most one locked
		// entry.
		String whereClause = "isLock = \""+1+"\"";
		ArrayList<BaseBean> mCList = mAppEngine.getInfoList(4, whereClause);
		if((mCList==null) || (mCList.size() <= 0)){
			logError("Inside unLockCatLogContent() : mCList is null.");
			return retVal;
		}
		CatLogContentBean mCCBean = (CatLogContentBean) mCList.get(0);
		if(mCCBean==null){
			logError("Inside unLockCatLogContent() : mCList is null.");
			return retVal;
		}
		mCCBean.setLock(false);
		// Sets the write time to the current time in milliseconds; the update is matched on the
		// entry's catContEdgeID.
		DateBean mDBean = new DateBean();
		mDBean.setLongDate((new Date()).getTime());
		mCCBean.setWriteTime(mDBean);
		ArrayList<BaseBean> mCatList = new ArrayList<BaseBean>();
		mCatList.add(mCCBean);
		whereClause = "catContEdgeID = \""+mCCBean.getCatContEdgeID()+"\"";
		boolean isUp = mAppEngine.updateRow(DeviceTableType.CatLogContentTable, mCatList, whereClause, null);
		if(!isUp)
			logError("Inside unLockCatLogContent() : CatLogContentTable data not updated.");
		logDebug("Exit unLockCatLogContent()");
		return retVal;
	}
}
