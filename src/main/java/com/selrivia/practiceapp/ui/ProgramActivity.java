package com.selrivia.practiceapp.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.jsinterface.FilePath;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.io.File;

/**
 * This class is for showing Program Overview.
 * 
 */
public class ProgramActivity extends BaseUI{

	private String TAG = "ProgramActivity";
	private Button back_btn = null;
	
	/**
	 * onCreate() is called when activity id created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If inflating the layout fails, onCreate returns before the logger, engine and widgets
		// are set up, so none of the later steps run.
		try {
			mView = mInflater.inflate(R.layout.program_activity,null);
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
		
		// This must run first: setListner and setProgramData both use the widget fields it fills.
		getWidgetId();
		setListner();
		setProgramData();

		logDebug("Exit onCreate()");
	}

	/**
	 * This function is for setting webview data.
	 */
	private boolean setProgramData() {
		logDebug("Inside setProgramData()");
		setProgOverText();
		// The home button is hidden on this screen, and setListner gives it no listener.
		home_btn.setVisibility(Button.GONE);
		setJSInterface("file:///android_asset/Interviewprep/src/programOverview/ProgramOverview.html");
		logDebug("Exit setProgramData()");
		return true;
	}

	/**
	 * This function is for getting the ids of widget used in ui. 
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()");
		back_btn = (Button)findViewById(R.id.back_btn);
		share_btn = (Button)findViewById(R.id.share_btn);
		home_btn = (Button)findViewById(R.id.home_btn);
		web_view = (WebView)findViewById(R.id.web_view);
		header_tv = (TextView)findViewById(R.id.header_tv);
		logDebug("Exit getWidgetId()");
	}
	

	/**
	 * setProgOverText() is for setting text with it's comprable property when activity is created.
	 */
	private void setProgOverText() {
		// The loaded property text is used whenever it is non-null, even if it is empty. The
		// English text is used only when no properties are loaded or the key is missing.
		if((AppConfig.mProperties!=null) && (AppConfig.mProperties.getProperty(Propertykey.H_PRO_OVER)!=null))
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.H_PRO_OVER));
		else
			header_tv.setText(EnglishProperties.H_PRO_OVER);
	}
	
	/**
	 * This function is for setting listner on every widget using in ui.
	 */
	private void setListner() {
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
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
				// onBackPressed makes the same transition, so change both together.
				mStateMachine.nextState(ProgramActivity.this,9,true,UITypes.PROGRAM_ACTIVITY);
				break;
			case R.id.share_btn:
				shareUrlSocialSide();
				break;
			case R.id.home_btn:
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onBackPressed() {
		mStateMachine.nextState(ProgramActivity.this,9,true,UITypes.PROGRAM_ACTIVITY);
	}
	
	/**
	 * fileRemoveFromSdCard() is for removing file from sd card.
	 * @param FilePath mfPath.
	 */
	@Override
	public void fileRemoveFromSdCard(FilePath mfPath){
		logDebug("Inside fileRemoveFromSdCard()");
		// A null holder or a null path is logged and ignored, and nothing is deleted.
		if((mfPath==null)||(mfPath.getFilePath()==null)){
			logError("Inside fileRemoveFromSdCard() : mfPath is null.");
			return;
		}
		logDebug("Inside fileRemoveFromSdCard() : " +mfPath.getFilePath());
		File mFile = new File(mfPath.getFilePath());
		if (!mFile.exists()) {
			logError("Inside fileRemoveFromSdCard() : file not exists.");
		}else{
			// A failed delete is only logged; nothing is retried or reported to the caller.
			boolean isDel = mFile.delete();
			if(!isDel){
				logError("Inside fileRemoveFromSdCard() :  file not deleted. : " );
			}
			logDebug("Exit fileRemoveFromSdCard().");
		}
	}
}
