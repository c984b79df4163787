/*
 * Shows the bundled honor code page in the web view and acts on the user's answer. Disagree, and
 * the back key, move the state machine to state 0. Agree stores one acceptance record if list 1 is
 * empty. It then deletes the stored user picture file and moves to state 2.
 */
package com.selrivia.practiceapp.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.HonorBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.HtmlResponse;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class HonorActivity extends BaseUI {

	private String TAG = "HONORACTIVTY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set as the whole content view here, not added into base_ll as HomeActivity
		// does.
		setContentView(R.layout.honor_activity);

		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");

		// Initiating object of appengine & statemachine class
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();

		getWidgetId();
		setHonorData();
		logDebug("Exit onCreate()");
	}

	/**
	 * This methid is used to set data on HonorScreen.
	 */
	private void setHonorData() {

		logDebug("Inside setHonorData()");
		String url = "file:///android_asset/Interviewprep/src/honercode/HonorCode.html";
		setJSInterface(url);
		logDebug("Exit setHonorData()");
	}

	/**
	 * getWidgetId
	 */
	private void getWidgetId() {

		logDebug("Inside getWidgetId()");
		web_view = (WebView)findViewById(R.id.web_view);
		logDebug("Exit getWidgetId()");
	}

	/**
	 * super.onBackPressed is not called, so Android's default back handling does not finish the
	 * activity; the state machine picks the next screen instead.
	 */
	public void onBackPressed() {
		mStateMachine.nextState(this, 0, 
				true, UITypes.HONOR_ACTIVITY);
	}

	public void handleHtmlResp(HtmlResponse honorHtmlResp) {

		logDebug("Inside handleHtmlResp()");
		if(honorHtmlResp == null) {
			logError("Inside handleHtmlResp() : menuHtmlResp is null.");
		} else {

			switch(honorHtmlResp.getType()) {

			// disagree
			case 16:
				mStateMachine.nextState(this, 0, 
						true, UITypes.HONOR_ACTIVITY);
				break;

			// agree: record the honor code acceptance once
			case 17:
				// The insert runs only when list 1 is null or empty, so agreeing again from this
				// path adds no second acceptance row.
				ArrayList<BaseBean> mHList = mAppEngine.getInfoList(1, 
						null);
				if(mHList == null || mHList.size() <= 0) {

					ArrayList<BaseBean> mHonorList = new ArrayList<BaseBean>();
					HonorBean mHBean = new HonorBean();
					// The record gets the fixed ID "HID-1", is marked done, and takes the current
					// time in milliseconds as its write time.
					mHBean.setHonorID("HID-1");
					mHBean.setDone(true);
					DateBean mDBean = new DateBean();
					mDBean.setLongDate(new Date().getTime());
					mHBean.setWriteTime(mDBean);

					mHonorList.add(mHBean);
					// A result of zero or less is only logged; the flow still deletes the picture
					// and moves on.
					int inst = mAppEngine.inserIntoDb(DeviceTableType.HonorTable,
							mHonorList);
					if(inst <= 0) {
						logError("Inside AGREE : HonorTable data not inserted.");
					}
				}

				// The user picture file is removed on agree when it exists; a failed delete is
				// logged and does not stop the move to state 2.
				File mFile = new File(AppConstant.USER_PIC);
				if(mFile.exists()) {

					if(!mFile.delete()) {
						logError("Inside AGREE : USER_PIC not deleted.");
					}
				}
				mStateMachine.nextState(this, 2, true, 
						UITypes.HONOR_ACTIVITY);
				break;

			default:
				logDebug("Inside handleHtmlResp() : default");
				break;
			}
			logDebug("Exit handleHtmlResp()");
		}
	}
}
