/*
 * Shows the module catalogue page in a web view and turns the page's item taps into screen
 * transitions through the shared StateMachine, handing each target screen an ActivityState stored
 * under the "intentdata" key. Scenario taps follow an asynchronous chain: startScenario checks the
 * module lock and downloads the scenario zip when the module folder is missing, handleMessage
 * unpacks it and calls parseScenario, and the parse reply opens the scenario screen. moduleID,
 * scnID and modulePath are set in startScenario and read when that reply is handled, so they carry
 * state between these steps.
 */
package com.selrivia.practiceapp.ui;

import java.io.File;
import java.util.ArrayList;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.GameBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.ConvertBeanToJson;
import com.selrivia.practiceapp.jsinterface.HtmlResponse;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.utility.ZipUitilty;

/**
 * Responsible for display Course Index details to user.
 */
public class ModuleActivity extends BaseUI {
	// private variables
	private String TAG = "CatlogActivity"; // Initialize Logger TAG name
	private Button back_btn = null; // Back Button
	private Button menu_btn = null; // Menu Button
	/**
	 * Starting module passed to startModule from onCreate; startScenario replaces it with the
	 * unlocked module's id so the parse reply can forward it.
	 */
	private String moduleID = "MID-0";
	/**
	 * Set by chkSelectedModule from isCourseStructureAvailable(); startModule loads the page only
	 * when it is true, and a failed scenario download or extraction clears it.
	 */
	private boolean mZipDownloadFlag = false; // module zipe file
	/**
	 * Local target of the scenario download; set in startScenario, then unpacked and deleted in
	 * the FILE_DOWNLOAD_REQ branch of handleMessage.
	 */
	private String mScnZipPath = null; // downloaded scenario zip

	// Click Listener
	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.back_btn: {
				// The back button requests transition 2, while the menu button and the hardware
				// back key both request transition 9.
				mStateMachine.nextState(ModuleActivity.this, 2, true, UITypes.CATLOG_ACTIVITY);
				break;
			}
			case R.id.menu_btn: {
				mStateMachine.nextState(ModuleActivity.this, 9, true, UITypes.CATLOG_ACTIVITY);
				break;
			}
			default: {
				break;
			}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.catlog_activity);

		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();

		// Widgets must be looked up first, because setListner dereferences back_btn and menu_btn.
		getWidgetId();
		setListner();
		startModule(moduleID);

		logDebug("Exit onCreate()");
	}

	/**
	 * Get all widget ID.
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()");
		back_btn = (Button) findViewById(R.id.back_btn);
		menu_btn = (Button) findViewById(R.id.menu_btn);
		header_tv = (TextView) findViewById(R.id.header_tv);
		web_view = (WebView) findViewById(R.id.web_view);
		logDebug("Exit getWidgetId()");
	}

	/**
	 * add click listner to all button and check box
	 */
	private void setListner() {
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		menu_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}

	@Override
	protected void onResume() {
		logDebug("Inside onResume()");
		super.onResume();

		logDebug("Exit onResume()");

	}

	@Override
	public void onBackPressed() {
		// Same transition as the menu button, not the on-screen back button's transition 2.
		mStateMachine.nextState(this, 9, true, UITypes.CATLOG_ACTIVITY);
	}

	/**
	 * Get the Cat log list in json string format
	 * 
	 * @return String
	 */
	private String getCatLogJsonStr() {
		ConvertBeanToJson mBeanToJson = new ConvertBeanToJson(mContext);

		// The name contains no characters that need escaping, so the returned asset path ends in
		// ModuleCatlog.html unchanged.
		String msgToSend = "ModuleCatlog.html";
		msgToSend = Uri.encode(msgToSend, "UTF-8");

		System.out.println(msgToSend);
		String htmlFileLocation = "file:///android_asset/Interviewprep/src/"
				+ msgToSend;
		return htmlFileLocation;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {

		case EventType.FILE_DOWNLOAD_REQ: {
			logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ");

			// A failed download clears the flag and returns before any extraction is tried.
			if (!checkResponse(EventType.FILE_DOWNLOAD_REQ, 11, msg.arg1)) {
				logDebug("Inside handleMessage() : File not download. ");
				mZipDownloadFlag = false;
				return;
			}
			/* Unzip file in the course directory_path */
			ZipUitilty mZUitilty = new ZipUitilty();
			boolean isExtract = mZUitilty.getZipExtract(
					AppConstant.PRAC_APP_COURSE_DIR_PATH, mScnZipPath);
			// The zip is deleted whether or not extraction succeeded, so a failed archive is not
			// kept on storage.
			new File(mScnZipPath).delete();

			if (!isExtract) {
				mZipDownloadFlag = false;
				logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ : Module.zip not extract");
				showToastMsg("Unable to download module catalog from the server. Please check your network connection and try later."
						+ "\n\n");
				progDialogDismiss();
				return;
			}
			dismissIncrProgressBar();
			// Success continues the chain: parseScenario shows a wait dialog and queues the parse,
			// whose reply lands in the PRAC_PARSE_REQ branch.
			parseScenario();
			break;
		}

		case EventType.PRAC_PARSE_REQ: {
			// The practice content of the scenario is parsed: open it.
			progDialogDismiss();
			if (!checkResponse(EventType.PRAC_PARSE_REQ, -1, msg.arg1))
				return;
			ActivityState mAState = new ActivityState();
			// These three values were stored by startScenario before the download or parse began.
			mAState.moduleID = moduleID;
			mAState.scenarioID = scnID;
			mAState.modulePath = modulePath;
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(this, 11, true, UITypes.CATLOG_ACTIVITY);
			break;
		}

		default: {
			break;
		}
		}
	}

	private void tableRowDelete(String id) {
	}



	/**
	 * Start the Module Activity with Module selected by user.
	 * @param selModuleID
	 */
	private void startModule(String selModuleID) {
		logDebug("Inside startModule()");
		// A null id is rejected before any state changes, so the flag keeps its previous value.
		if (selModuleID == null) {
			logError("Inside startModule() : selModuleID is null.");
			return;
		}
		
		// chkSelectedModule always returns true here; its real effect is refreshing
		// mZipDownloadFlag.
		if(!chkSelectedModule(selModuleID)){
			progDialogDismiss();
			return;
		}
		
		if (!mZipDownloadFlag) {
			logDebug("Inside startModule() : module zip is downloading");
			return;
		}
		
		setJSInterface(getCatLogJsonStr());
		// Reached only when the flag is already true, so this assignment keeps it true.
		mZipDownloadFlag = true;
		logDebug("Exit startModule()");
	}


	/**
	 * Check whether the selected module may be started; every module is accepted.
	 * @param selModuleID
	 * @return
	 */
	private boolean chkSelectedModule(String selModuleID) {
		logDebug("Inside chkSelectedModule()");
		mZipDownloadFlag = isCourseStructureAvailable();
		return true;
	}

	@Override
	public void handleHtmlResp(HtmlResponse mCLResp) {
		logDebug("Inside handleHtmlResp()");
		if (mCLResp == null) {
			logError("Inside handleHtmlResp() : mCLResp is null.");
			return;
		}

		String exerciseID = mCLResp.getUid();
		if (exerciseID == null) {
			logError("Inside handleHtmlResp() : exerciseID is null.");
			return;
		}

		// Cases 6, 8, 10, 11 and 3 store this state under "intentdata" before requesting the
		// transition; case 7 transitions without it, case 5 opens the scenario. Unknown types are
		// ignored.
		ActivityState mAState = new ActivityState();
		mAState.exerciseID = exerciseID;

		logDebug("Inside handleHtmlResp() : "+mCLResp.getType());
		switch (mCLResp.getType()) {

		case 6: {
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ModuleActivity.this, 13, false, UITypes.CATLOG_ACTIVITY);
			break;
		}
		case 7: {
			mStateMachine.nextState(ModuleActivity.this, 4, false, UITypes.CATLOG_ACTIVITY);
			break;
		}
		case 8: {
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ModuleActivity.this, 5, false, UITypes.CATLOG_ACTIVITY);
			break;
		}
		case 10: {
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ModuleActivity.this, 16, false, UITypes.CATLOG_ACTIVITY);
			break;
		}
		case 5: {
			startScenario(exerciseID);
			break;
		}
		case 11: {
			// A game opens only when its module is unlocked.
			ArrayList<BaseBean> mGameList = mAppEngine.queryTable(DeviceTableType.GameTable, null, "gameEdgeID = ?", new String[] { exerciseID }, null, null, null);
			if (mGameList == null || mGameList.size() == 0 || getUnlockedRow(((GameBean) mGameList.get(0)).getCatContEdgeID()) == null)
				return;
			mAState.baseBean = mGameList.get(0);
			// The game's own module id is stored, not the tapped id, because the lock check
			// applies to the module that owns the game.
			mAState.moduleID = ((GameBean) mGameList.get(0)).getCatContEdgeID();
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ModuleActivity.this, 7, true, UITypes.CATLOG_ACTIVITY);
			break;
		}
		case 3: {
			// An assessment opens only when its own row is unlocked.
			if (getUnlockedRow(exerciseID) == null)
				return;
			mAState.assesmentID = exerciseID;
			mAState.moduleID = exerciseID;
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(ModuleActivity.this, 18, true, UITypes.CATLOG_ACTIVITY);
			break;
		}
		default: {
			break;
		}
		}
		logDebug("Exit handleHtmlResp()");
	}

	/**
	 * Opens a scenario: its module must be unlocked; its content is downloaded when the module
	 * folder is missing, and its practice content is parsed before the scenario screen opens.
	 */
	private void startScenario(String selScnID) {
		ArrayList<BaseBean> mScnList = mAppEngine.queryTable(DeviceTableType.ScenarioTable, null, "scnEdgeID = ?", new String[] { selScnID }, null, null, null);
		if (mScnList == null || mScnList.size() == 0)
			return;
		// Only the first matching scenario row is used.
		ScenarioBean mScnBean = (ScenarioBean) mScnList.get(0);
		CatLogContentBean mModule = getUnlockedRow(mScnBean.getCatContEdgeID());
		if (mModule == null)
			return;
		moduleID = mModule.getCatContEdgeID();
		scnID = selScnID;
		// The module folder is the storage root plus the module row's data value; when that folder
		// exists, the download is skipped.
		modulePath = AppConstant.SDCARD_ROOTPATH + mModule.getData();
		if (isModuleStructureAvailable(modulePath)) {
			parseScenario();
			return;
		}
		AppConfig.AUDRO_SCN_ZIP_URL = "https://dev.courses.example/live/" + mScnBean.getZipurl();
		// Both download URLs get the same address, so the download does not depend on which one is
		// chosen.
		AppConfig.AUDRO_SCN_ZIP_URL_2G = AppConfig.AUDRO_SCN_ZIP_URL;
		// Built from the last path segment of the zip URL plus ".zip"; for example, a zipurl of
		// "a/b/scn1" gives scn1.zip inside the course folder.
		mScnZipPath = AppConstant.PRAC_APP_COURSE_DIR_PATH + File.separator + new File(mScnBean.getZipurl()).getName() + ".zip";
		showIncrProgressBar(EnglishProperties.DLOAD_MODULE_MSG);
		mAppEngine.downloadFileReq(mScnZipPath, 2);
	}

	/**
	 * Reads a catalogue row (a module or an assessment). A locked row shows the lock alert; a
	 * locked or missing row gives null.
	 */
	private CatLogContentBean getUnlockedRow(String catContEdgeID) {
		ArrayList<BaseBean> mModList = mAppEngine.queryTable(DeviceTableType.CatLogContentTable, null,
				"catContEdgeID = ?", new String[] { catContEdgeID }, null, null, null);
		if (mModList == null || mModList.size() == 0)
			return null;
		CatLogContentBean mModule = (CatLogContentBean) mModList.get(0);
		if (mModule.isLock()) {
			// A non-empty localized lock message is preferred; a missing property set, a missing
			// key or an empty value falls back to the English default.
			String lockMsg = AppConfig.mProperties == null ? null : AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG);
			createCustomAlert(AppConfig.APPNAME, lockMsg != null && lockMsg.length() > 0 ? lockMsg : EnglishProperties.LOCK_MODULE_EMSG);
			return null;
		}
		return mModule;
	}

	private void parseScenario() {
		progDialogShow(getPleaseWaitMsg());
		// Reads scnID, so startScenario must set it before this call, and it does so on both of
		// its paths.
		mAppEngine.addEvFrPracParse(scnID);
	}
}
