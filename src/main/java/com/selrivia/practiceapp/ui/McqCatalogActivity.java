/*
 * Shows the MCQ catalog page in a WebView and, when the user picks a scenario there, makes sure
 * its content is on the device before opening state 28. startMcqPractice takes the scenario edge
 * id and runs startScn, which calls chkPurchase to look up the scenario row and then chkScnData to
 * test whether its directory exists. An existing directory sets mZipDownloadFlag and leads
 * straight to state 28. A missing one starts a zip download, and handleMessage extracts it when
 * the download event arrives and then moves to state 28. mZipDownloadFlag is the shared signal
 * between these steps.
 */
package com.selrivia.practiceapp.ui;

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
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.jsinterface.McqDashBoardArray;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.utility.ZipUitilty;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class McqCatalogActivity extends BaseUI 
{	
	private String TAG			= "McqCatalogActivity";	
	
	/**
	 * Edge id of the scenario last picked in the catalog.
	 */
	private String scnID		= null;
	private Button back_btn		= null;
		
	/**
	 * Local file the scenario zip is downloaded to; set in chkScnData, then used by handleMessage
	 * to extract it and by deleteScnZip to remove it.
	 */
	private String scnZipPath	= null;
	private String scnZipPathUrl	= null;
	/**
	 * Scenario data path from the database row; chkScnData replaces it with the full path under
	 * the SD card root.
	 */
	private String scnPath		= null;
	/**
	 * True only when the picked scenario's directory already exists; every failure path and a
	 * started download set it false.
	 */
	private boolean mZipDownloadFlag = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			mView = mInflater.inflate(R.layout.mcq_catalog_activity,null);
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
		
		getWidgetId();
		setListner();
		setMDashBoardData();	
		
		startTime = new Date().getTime();
		logDebug("Exit onCreate()");
	}
	
		
	private void setMDashBoardData()
	{
		// Home and share are hidden here; share still gets a listener but cannot be tapped while
		// gone.
		home_btn.setVisibility(View.GONE);
		share_btn.setVisibility(View.GONE);
		setMcqCataLogText();
		
		setJSInterface("file:///android_asset/Interviewprep/src/catlog/MCQCatelog.html");
	}
	
	
	private void setListner() {
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}
	
	
	private void getWidgetId()
	{
		logDebug("Inside getWidgetId()");
		back_btn 	= (Button)findViewById(R.id.back_btn);
		share_btn 	= (Button)findViewById(R.id.share_btn);
		home_btn 	= (Button)findViewById(R.id.home_btn);
		header_tv	= (TextView)findViewById(R.id.header_tv);
		web_view	= (WebView)findViewById(R.id.web_view);
		logDebug("Exit getWidgetId()");
	}
	
	private void setMcqCataLogText()
	{
		// The localized title must be present and non-empty to be used; otherwise the English
		// fallback is shown.
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty("MCQ_CATALOG")!= null && AppConfig.mProperties.getProperty("MCQ_CATALOG").length() > 0){
			header_tv.setText(AppConfig.mProperties.getProperty("MCQ_CATALOG"));
		}else{
			header_tv.setText("Mcq CataLog");
		}
	}
	
	
	View.OnClickListener mClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
				case R.id.back_btn:
					// Back goes to state 26 without storing any data for the next screen.
					mStateMachine.nextState(McqCatalogActivity.this, 26, true, UITypes.MCQ_CATALOG_ACTIVITY);
					break;		
					
				case R.id.share_btn:
					shareUrlSocialSide();
					break;
			}
		}
	};
	
	
	@Override
	public void startMcqPractice(McqDashBoardArray mMCQDAObj) {
		
		logDebug("Inside startMcqPractice()");
		if(mMCQDAObj == null){
			logError("Inside startMcqPractice() : mMCQDAObj is null.");
			return;
		}
				
		scnID 			= mMCQDAObj.getScnEdgeID();		
		// startScn sets mZipDownloadFlag synchronously when the directory exists, so it can be
		// checked right after; after a started download the flag is false and state 28 is entered
		// later from handleMessage.
		startScn(scnID);
		
		if(mZipDownloadFlag){
			mStateMachine.nextState(this, 28, true, UITypes.MCQ_CATALOG_ACTIVITY);
		}		
		logDebug("Exit startMcqPractice()");
	}
	
	
	private void startScn(String selScnID)
	{
		logDebug("Inside startScn()");
		if(selScnID == null){
			logError("Inside startScn() : selScnID is null.");
		}else{
			// A failed lookup closes any progress dialog. Success with the flag still false means
			// a download was requested or the paths were missing, and is only logged.
			if(!chkPurchase(selScnID)){
				progDialogDismiss();
			}else if(!mZipDownloadFlag){
				logDebug("Inside startScn() : scn zip is downloading");
			}else{
				mZipDownloadFlag = true;
				logDebug("Exit startScn()");
			}
		}
	}
		
	private boolean chkPurchase(String selScnID)
	{
		logDebug("Inside chkPurchase()");
		boolean retFlag	=	false;
		if(selScnID == null){
			logError("Inside chkPurchase() : selModuleID is null.");
			retFlag 	= false;
			mZipDownloadFlag = false;
		}else{			
			// Double quotes are doubled so the id cannot break out of the quoted value
			String whereClause = "scnEdgeID = \"" + selScnID.replace("\"", "\"\"") + "\"";
			// Info list 7 is queried for the scenario by its edge id; only the first matching row
			// is used.
			ArrayList<BaseBean> mScnList = mAppEngine.getInfoList(7, whereClause);
			if(mScnList != null && mScnList.size()> 0){
				
				ScenarioBean mScnBean = (ScenarioBean)mScnList.get(0);
				if(mScnBean == null){
					logError("Inside chkPurchase() : mScnBean is null.");
					retFlag 	= false;
					mZipDownloadFlag = false;
				}else{                             
					// scnPath is reloaded from the row on every call, so the SD root prefix added
					// in chkScnData is never applied twice.
					scnPath		= mScnBean.getData();
					scnZipPathUrl	= mScnBean.getZipurl();
					// Both zip URLs are set to the same address, built from the row's zip path.
					AppConfig.AUDRO_SCN_ZIP_URL="https://dev.courses.example/live/" + scnZipPathUrl;
					AppConfig.AUDRO_SCN_ZIP_URL_2G="https://dev.courses.example/live/" + scnZipPathUrl;
					
					chkScnData(selScnID);
					retFlag		= true;
					logDebug("Exit chkPurchase()");
				}
			}else{
				logError("Inside chkPurchase() : mScnList is null.");
				// No matching row is reported with the locked-module message, localized when
				// available.
				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG) != null && AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG).length() > 0){
					createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG));
				}else{				
					createCustomAlert(AppConfig.APPNAME, EnglishProperties.LOCK_MODULE_EMSG);
				}
				retFlag 	= false;
				mZipDownloadFlag = false;
			}
		}
		
		return retFlag;
	}	
	
	private void chkScnData(String selModuleID)
	{
		logDebug("Inside chkScnData()");
		if(scnPath == null || scnZipPathUrl==null)
		{
			logError("Inside chkScnData() : scnPath or scnZipPathUrl is null.");
			mZipDownloadFlag = false;
		}else{
			  
			// For example, a stored path courses/scn1 becomes the SD root followed by
			// courses/scn1; only the existence of that path is checked, not its contents.
			scnPath = AppConstant.SDCARD_ROOTPATH + scnPath;
			logDebug("Inside chkScnData() : scnPath : " + scnPath);
			
			File mFile = new File(scnPath);
			if(!mFile.exists())
			{
				logDebug("Inside chkScnData() : " + scnPath + " not exit.");
				// Showing the progress bar is posted to the UI thread, since views may only be
				// touched there.
				runOnUiThread(new Runnable(){
					public void run()
					{
						
						if (AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG)  != null && AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG).length() > 0){
							showIncrProgressBar(AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG));
						}else{
							showIncrProgressBar(EnglishProperties.DLOAD_MODULE_MSG);
						}
						
					}
				});
				
				// Only the last name segment of the zip URL is kept: for a/b/scn1.zip the local
				// file is the course directory plus /scn1.zip.
				File mZipUrlFile = new File(scnZipPathUrl);
				
				scnZipPath = AppConstant.PRAC_APP_COURSE_DIR_PATH + File.separator + mZipUrlFile.getName();
				mAppEngine.downloadFileReq(scnZipPath, 2);
				// The flag stays false; navigation for this case happens in handleMessage after
				// extraction.
				mZipDownloadFlag = false;
			}else{
				mZipDownloadFlag = true;
				logDebug("Exit chkScnData()");
			}
		}
	}
	
	
	@Override
	public void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		ZipUitilty mZUitilty = new ZipUitilty();
		
		switch (msg.what)
		{
			case EventType.FILE_DOWNLOAD_REQ: // File download request from server.
				try {
					logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ");

					// A failed download removes any partial zip and leaves the flag false, with no
					// navigation.
					if (!checkResponse(EventType.FILE_DOWNLOAD_REQ, 11, msg.arg1)) 
					{
						logDebug("Inside handleMessage() : File not download. ");
						deleteScnZip();
						mZipDownloadFlag = false;
						break;
					}

					// The zip is unpacked into the course directory from the path chkScnData
					// chose.
					boolean isExtract = mZUitilty.getZipExtract(AppConstant.PRAC_APP_COURSE_DIR_PATH, scnZipPath);
					if (isExtract == false) 
					{
						mZipDownloadFlag = false;
						logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ : scenario.zip not extract");
						showToastMsg("Unable to download module catalog from the server. Please check your network connection and try later.\n\n");
						runOnUiThread(new Runnable() {
							public void run() {
								progDialogDismiss();
								dismissIncrProgressBar();
							}
						});
						break;
					} else {
						// On success both dialogs are closed on the UI thread, the zip is deleted
						// and state 28 is entered, the same state startMcqPractice uses when the
						// content already existed.
						runOnUiThread(new Runnable() {
							public void run() {
								progDialogDismiss();
								dismissIncrProgressBar();
							}
						});

						deleteScnZip();
						mStateMachine.nextState(this, 28, true, UITypes.MCQ_CATALOG_ACTIVITY);
					}

				} catch (Exception e) {
					// Any exception is logged and ends this case without navigating.
					logError("Inside handleMessage() FILE_DOWNLOAD_REQ : Exception : "+ e);
				}
				logDebug("Exit handleMessage() : FILE_DOWNLOAD_REQ");
				
				break;

			case EventType.PROGRESS_INCREMENT:
				try {
					// arg2 is the total and arg1 the step, so each message sets the maximum again
					// before advancing; e.g. arg1 512 with arg2 4096 adds 512 on a bar of 4096.
					mPdialog.setMax(msg.arg2);
					mPdialog.incrementProgressBy(msg.arg1);
				} catch (Exception e) {
					logError("Inside handleMessage() PROGRESS_INCREMENT : Exception : "+ e);

				}
				break;

				default :
					logDebug("Exit handleMessage() : default");
		}
	}	
	
	
	private void deleteScnZip()
	{
		// Only logs when no download path was ever set, and skips a file that is already gone.
		if(scnZipPath == null){
			logError("Inside  deleteScnZip() : scnZipPath is null.");
		}else{
			File mFile = new File(scnZipPath);
			if (mFile.exists()) {
				boolean isDel = mFile.delete();
				if (!isDel) {
					logError("Inside deleteScnZip() : zip not deleted"+scnZipPath);
				}
			}
		}
	}
}
