/*
 * Loads a scenario-practice HTML page into the web view and turns the page's responses into moves
 * to other screens through the StateMachine. Screen data passes through IntentHelper's
 * "intentdata" key: onResume reads the ActivityState stored there and copies its module, scenario,
 * id and path before loading the page, and each outgoing move stores a new ActivityState under the
 * same key for the next screen. onResume also checks the course and module directories and sets a
 * flag. handleCustomAlert reads that flag after the alert is dismissed. The settings button opens
 * a dialog whose toggle writes AppConstant.IS_REC_VIDEO directly.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.jsinterface.HtmlResponse;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;

/**
 * @description InstructionActivity
 * 
 */
public class InstructionActivity extends BaseUI{

	/**denotes class tag*/
	private String TAG="InstructionActivity";
	
	/**denotes ActivityState*/
	private ActivityState mAState=null;
	
	/**denotes id*/
	private String moduleID=null,scnID=null,id=null;
	
	/**
	 * First looked up in the activity layout, then replaced by the dialog's toggle each time
	 * createToggleAlert runs; the dialog's click listener reads whichever view this field holds at
	 * that moment.
	 */
	private ToggleButton toggleButton1=null;

	/**
	 * Assigned only inside createToggleAlert, from the inflated dialog view.
	 */
	private TextView toggle_tv=null;

	/**handles clicks on the header buttons*/
	View.OnClickListener mClickListener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The back case builds the same state as onBackPressed: module, scenario and path
			// only, with id left unset, then moves to state 11.
			switch(v.getId()){
			case R.id.back_btn :
				ActivityState mAState=new ActivityState();
				mAState.moduleID=moduleID;
				mAState.scenarioID=scnID;
				mAState.modulePath=modulePath;
				IntentHelper.addObjectForKey("intentdata", mAState);
				mStateMachine.nextState(InstructionActivity.this, 11, true, UITypes.INSTRUCTION_ACTIVITY);
				break;
			case R.id.home_btn :
				// The localized SETTING text is used only when the properties exist and the value
				// is non-empty; otherwise the English constant is shown, so the dialog never gets
				// null text.
				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.SETTING)!=null && AppConfig.mProperties.getProperty(Propertykey.SETTING).length()>0)
					createToggleAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.SETTING));
				else
					createToggleAlert(AppConfig.APPNAME, EnglishProperties.SETTING);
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

			// If inflation throws, onCreate returns here, before the logger, engine, state
			// machine, widgets and listeners are set up.
			mView = mInflater.inflate(R.layout.instruction_activity, null);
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
		// Order matters: getWidgetId fills the button and text fields that setListner and
		// setInstructionText then dereference.
		getWidgetId();
		setListner();
		setInstructionText();
		logDebug("Exit onCreate()");
	}

	/**
	 * @description getWidgetId
	 */
	private void getWidgetId(){

		logDebug("Inside getWidgetId()");
		back_btn=(Button)findViewById(R.id.back_btn);
		share_btn=(Button)findViewById(R.id.share_btn);
		home_btn=(Button)findViewById(R.id.home_btn);
		toggleButton1=(ToggleButton) findViewById(R.id.toggleButton1);
		web_view=(WebView) findViewById(R.id.web_view);
		header_tv=(TextView)findViewById(R.id.header_tv);
		logDebug("Exit getWidgetId()");
	}
	/**
	 * This method sets the text for the Instruction_activity screen
	 */	
	private void setInstructionText()
	{
		// The home button is given the settings drawable, and its click opens the settings toggle
		// dialog rather than going home.
		home_btn.setBackground(mResources.getDrawable(R.drawable.setting));
		// Unlike the other property lookups, this one has no length check, so an empty APPNAME
		// value is shown as an empty header.
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.APPNAME)!=null){
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.APPNAME));		
		}
		else
			header_tv.setText(EnglishProperties.APPNAME);
	}
	/**
	 * @description setListner
	 */
	private void setListner(){

		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		home_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}

	/** (non-Javadoc)
	 * @see com.selrivia.practiceapp.ui.BaseUI#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();

		logDebug("Inside onResume()");
		/**Inside setInstructionData() loading jsinterface*/
		if(!setInstructionData()){
			logError("Inside onResume() : error in setInstructionData()");
		}
		/**add this line to check the course dir availablity*/
		if(!isCourseStructureAvailable()){
			isRestartApp=true;
			if(AppConfig.mProperties!= null && AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR)!=null && AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR).length()>0)
				createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR));
			else
				createCustomAlert(AppConfig.APPNAME, EnglishProperties.REMOVE_COURSE_DIR);
		}
		/**add this line to check the module dir availablity*/
		else if(!isModuleStructureAvailable(modulePath)){
			isModuleDirNA=true;
			if(AppConfig.mProperties!= null && AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR)!=null && AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR).length()>0)
				createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR));
			
			else
				createCustomAlert(AppConfig.APPNAME, EnglishProperties.REMOVE_MODULE_DIR);
		}
		else{
			// Clearing both flags means a later custom alert only dismisses itself in
			// handleCustomAlert.
			isRestartApp=false;
			isModuleDirNA=false;
		}
	}

	@Override
	public void onBackPressed() {
		// Only moduleID, scnID and modulePath are passed back; id and exerciseID are not carried
		// to state 11.
		ActivityState mAState=new ActivityState();
		mAState.moduleID=moduleID;
		mAState.scenarioID=scnID;
		mAState.modulePath=modulePath;
		IntentHelper.addObjectForKey("intentdata", mAState);
		mStateMachine.nextState(this, 11, true, UITypes.INSTRUCTION_ACTIVITY);
	}

	/** (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		logDebug("Inside onPause()");
	}

	/**
	 * @description setInstructionData
	 */
	private boolean setInstructionData(){

		logDebug("Inside setInstructionData()");
		boolean isSet=false;
		// This runs on every resume: an ActivityState stored under "intentdata" since the last
		// read sets the screen and reloads the page; with none, the screen stays as it is.
		mAState=(ActivityState)IntentHelper.getObjectForKey("intentdata");
		if(mAState==null){
			logError("Inside setInstructionData() : mAState is null.");
		}else{
			moduleID=mAState.moduleID;
			scnID=mAState.scenarioID;
			id=mAState.id;
			// edgeID is set to the same id before setJSInterface runs, so it is in place when the
			// page is loaded.
			edgeID=id;
			modulePath=mAState.modulePath;
			setJSInterface("file:///android_asset/Interviewprep/src/scenarioPractice/ScenarioPractice.html");
			logDebug("Exit setInstructionData()");
			isSet=true;
		}
		return isSet;
	}

	@Override
	public void handleHtmlResp(HtmlResponse mCLResp) {
		logDebug("Inside handleHtmlResp()");
		// id, moduleID and scnID are set only after setInstructionData has succeeded at least
		// once, so responses that arrive earlier are only logged.
		if(mCLResp==null)
			logError("Inside handleHtmlResp() : mCLResp is null.");
		else if(id==null || moduleID==null || scnID==null)
			logError("Inside handleHtmlResp() : id is null.");
		else{
			// For scnID "S1" this builds scnEdgeID = "S1" and catType = "8"; only the first row
			// returned is used, and it is cast to ExerciseBean.
			String whereClause="scnEdgeID = \""+scnID+"\" and catType = \"8\"";
			ArrayList<BaseBean> mEXList=mAppEngine.getInfoList(8, whereClause);
			if(mEXList==null || mEXList.size()<=0)
				logError("Inside handleHtmlResp() : mEXList is null.");
			else{
				ExerciseBean mExBean=(ExerciseBean)mEXList.get(0);
				if(mExBean.getExEdgeID()==null)
					logError("Inside handleHtmlResp() : mExBean.getExEdgeID() is null.");
				else{
					logDebug("Inside handleHtmlResp() : "+mCLResp.getType());
					// Types 18 and 19 both go to state 13 with the exercise id and enactScn set to
					// the type and isVideo false. Type 20 also goes to 13, but only after the
					// completion query passes. Any other type is only logged.
					switch(mCLResp.getType()){
					case 18 :
						ActivityState mAState=new ActivityState();
						mAState.moduleID=moduleID;
						mAState.scenarioID=scnID;
						mAState.exerciseID=mExBean.getExEdgeID();
						mAState.id=id;
						mAState.enactScn=18;
						mAState.modulePath=modulePath;
						mAState.isVideo=false;
						IntentHelper.addObjectForKey("intentdata", mAState);
						mStateMachine.nextState(this, 13, true, UITypes.INSTRUCTION_ACTIVITY);
						break;
					case 19 :
						ActivityState mPAState=new ActivityState();
						mPAState.moduleID=moduleID;
						mPAState.scenarioID=scnID;
						mPAState.exerciseID=mExBean.getExEdgeID();
						mPAState.id=id;
						mPAState.enactScn=19;
						mPAState.modulePath=modulePath;
						mPAState.isVideo=false;
						IntentHelper.addObjectForKey("intentdata", mPAState);
						mStateMachine.nextState(this, 13, true, UITypes.INSTRUCTION_ACTIVITY);
						break;
					case 20 :
						/*practice is only allowed once the enact scenario is complete*/
						whereClause="pracEdgeID = \""+id+"\" and isComp = \"1\"";
						ArrayList<BaseBean> mPList=mAppEngine.getInfoList(10, whereClause);
						if(mPList!=null && mPList.size()>0){
							ActivityState mPRAState=new ActivityState();
							mPRAState.moduleID=moduleID;
							mPRAState.scenarioID=scnID;
							mPRAState.exerciseID=mExBean.getExEdgeID();
							mPRAState.id=id;
							mPRAState.enactScn=20;
							mPRAState.modulePath=modulePath;
							IntentHelper.addObjectForKey("intentdata", mPRAState);
							mStateMachine.nextState(this, 13, true, UITypes.INSTRUCTION_ACTIVITY);
						}else{
							// Returning here skips the exit log; no state is stored under
							// "intentdata" in this branch.
							createCustomAlert("Practice Demo", "Please complete the enact scenario.");
							return;
						}
						break;
					default :
						logDebug("Inside handleHtmlResp() : CatLogType not match.");
					}
					logDebug("Exit handleHtmlResp()");
				}
			}
		}
	}

	@Override
	protected void handleCustomAlert(AlertDialog dialog) {
		if(dialog != null)
			dialog.dismiss();
		// isRestartApp relaunches DashBoardActivity with EXIT set, and CLEAR_TASK with NEW_TASK
		// clears the existing task first. isModuleDirNA moves to state 10. With neither flag set,
		// the alert is only dismissed.
		if(isRestartApp){
			Intent mIntent=new Intent();
			mIntent=new Intent(this, DashBoardActivity.class);
			mIntent.putExtra("EXIT", true);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(mIntent);
		}
		else if(isModuleDirNA){
			mStateMachine.nextState(this, 10, true, UITypes.INSTRUCTION_ACTIVITY);
		}

	}

	/**Made custom toggle alert OK button only*/
	private void createToggleAlert(String tittle,String txt){
		try{
			// Starts with the English OK label and switches to the localized one only when that
			// value is present and non-empty.
			String lp_plus=EnglishProperties.LP_OK;
			if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.LP_OK)!=null && AppConfig.mProperties.getProperty(Propertykey.LP_OK).length()>0)
				lp_plus=AppConfig.mProperties.getProperty(Propertykey.LP_OK);

			final View dialogView = LayoutInflater.from(this).inflate(R.layout.toggle_alert, null);

			final AlertDialog alertDialog = new AlertDialog.Builder(this,5).create();

			alertDialog.setView(dialogView);
			// The dialog cannot be cancelled, so the OK button is the only way to close it.
			alertDialog.setCancelable(false);

			TextView toogle_header_tv = (TextView) dialogView.findViewById(R.id.toggle_header_tv);
			toogle_header_tv.setText(tittle);

			toggle_tv = (TextView) dialogView.findViewById(R.id.toggle_tv);
			toggle_tv.setText(txt);

			toggleButton1 = (ToggleButton) dialogView.findViewById(R.id.toggleButton1);
			// The toggle starts from the global IS_REC_VIDEO value. Each click writes the global
			// immediately, and OK only dismisses, so closing the dialog does not undo a change.
			if(AppConstant.IS_REC_VIDEO)
				toggleButton1.setChecked(true);
			else
				toggleButton1.setChecked(false);
			
			toggleButton1.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) {
					if(toggleButton1.isChecked())
						AppConstant.IS_REC_VIDEO = true;
					else
						AppConstant.IS_REC_VIDEO = false;
				}
			});

			final Button ok_btn = (Button) dialogView.findViewById(R.id.ok_btn);
			ok_btn.setText(lp_plus);
			ok_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});

			// The transparent background shows only the custom layout. The title feature is
			// requested before show().
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.show();
		}catch(Exception e){
			// Any exception is only logged, so no dialog appears and IS_REC_VIDEO keeps its
			// current value.
			logError("Inside createCustomAlert() : Exception "+e);
		}
	}

}
