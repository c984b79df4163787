/*
 * Shows the home screen, loads a bundled HTML menu into the web view and turns the page's menu
 * choices into state-machine moves. On creation it also makes sure vocabulary data exists. If the
 * vocabulary is not on the SD card, it shows a progress dialog and asks the engine to download an
 * archive. The result arrives later in handleMessage, which extracts the archive, checks the saved
 * word list and cleans up files. vocabularyZip links setVocabData to handleMessage, and
 * isVocabulary records whether vocabulary ended up available.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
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
import com.selrivia.practiceapp.jsinterface.HtmlResponse;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.utility.ZipUitilty;

import java.io.File;
import java.util.ArrayList;

public class HomeActivity extends BaseUI {

	/**
	 * Set as the tag of the logger from LLogger.getInstance() in onCreate, before any logDebug
	 * call here.
	 */
	private String TAG = "MENUEACTIVITY";
	private Button back_btn = null;
	/**
	 * Archive path built in setVocabData just before the download request and read by
	 * handleMessage to extract or delete it; it stays null when the vocabulary is already on the
	 * SD card.
	 */
	private String vocabularyZip = null;
	/**
	 * Set true when the saved word list is non-empty or SAVE_VWORD reports arg1 == 1, and false
	 * after a failed download, extraction or save.
	 */
	private boolean isVocabulary = true;

	/**
	 * Share calls shareUrlSocialSide; back moves the state machine to state 2 with HOME_ACTIVITY
	 * as the source screen, the same move as menu response type 13.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {

		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.share_btn:
				shareUrlSocialSide();
				break;

			case R.id.back_btn:
				mStateMachine.nextState(HomeActivity.this,
						2,
						true, UITypes.HOME_ACTIVITY);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// The layout is added into base_ll from BaseUI; if inflating fails, onCreate returns
			// here so no widget lookup, listener setup or vocabulary work runs against a missing
			// layout.
			mView = mInflater.inflate(R.layout.home_activity, null);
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
		// Order matters: getWidgetId assigns the button, text and web view fields that setListner
		// and setHomeScreenData then use.
		getWidgetId();
		setListner();
		setHomeScreenData();
		setVocabData();
		logDebug("Exit onCreate()");
	}

	/**
	 * Downloads the vocabulary archive if it is not on the SD card,
	 * otherwise makes sure the vocabulary words are saved.
	 */
	private void setVocabData() {

		logDebug("Inside setVocabData");
		String vocabDirPath = AppConstant.PRAC_APP_VOCAB_SD_DIR_PATH;

		// Missing vocabulary leads to a dialog and a download; present vocabulary only checks that
		// its words are saved.
		if(!isVPWordSDAvailable()) {

			// The dialog is created inside runOnUiThread, so showing it does not depend on which
			// thread runs this method.
			runOnUiThread(new Runnable() {

				public void run() {
					createProgressDialog(mContext, "");
					progDialogShow(getPleaseWaitMsg());
				}
			});
			// The archive path is the vocabulary directory path plus ".zip"; handleMessage removes
			// ".zip" again to get that directory back when extraction fails.
			vocabularyZip = vocabDirPath+".zip";
			// Completion comes back as VOCAB_FILE_DOWNLOAD_REQ in handleMessage.
			mAppEngine.downloadVocabFileReq(vocabularyZip, 1);
		} else {
			chkVocabWord(false);
		}
		logDebug("Exit setVocabData");
	}

	@Override
	protected void handleCustomAlert(AlertDialog dialog) {
		if(dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * A non-empty list 13 sets isVocabulary with no dialog. An empty or null list shows the
	 * progress dialog and asks the engine to save words, passing val on. The dialog is dismissed
	 * when SAVE_VWORD reaches handleMessage.
	 */
	private void chkVocabWord(final boolean val) {
		ArrayList<BaseBean> mVWList = mAppEngine.getInfoList(13, null);
		if(mVWList != null && mVWList.size() > 0) {
			isVocabulary = true;
		}else {

			runOnUiThread(new Runnable() {

				public void run() {
					createProgressDialog(mContext, "");
					progDialogShow(getPleaseWaitMsg());
				}
			});
			mAppEngine.addEventFrSaveVWord(val);
		}
	}

	/**
	 * This method is used to set data on HomeScreen.
	 */
	private boolean setHomeScreenData() {

		logDebug("Inside setHomeScreenData()");
		home_btn.setVisibility(View.GONE);
		setHomeText();
		String menuUrl = "file:///android_asset/Interviewprep/src/menu/Menu.html";
		setJSInterface(menuUrl);
		logDebug("Inside setHomeScreenData()"+" deviceHeight : "+
				getScreenHeightDimen(mContext) + " deviceWidth : "+ 
				getScreenWidthDimen(mContext));
		boolean retVal = true;
		logDebug("Exit setHomeScreenData()");
		return retVal;
	}

	/**
	 * get widget id
	 */
	private void getWidgetId() {

		logDebug("Inside getWidgetId()");
		header_tv = (TextView)findViewById(R.id.header_tv);
		back_btn = (Button)findViewById(R.id.back_btn);
		share_btn = (Button)findViewById(R.id.share_btn);
		home_btn = (Button)findViewById(R.id.home_btn);
		web_view = (WebView)findViewById(R.id.web_view);
		logDebug("Exit getWidgetId()");
	}

	/**
	 * Sets the header text, falling back to English.
	 */
	private void setHomeText() {

		// The localized value is used only when the properties exist and the value is non-null and
		// non-empty; in every other case the English constant is shown.
		if(AppConfig.mProperties != null &&
				AppConfig.mProperties.getProperty(Propertykey.H_HOME) != null &&
				AppConfig.mProperties.getProperty(Propertykey.H_HOME).length() > 0) {
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.H_HOME));
		} else {
			header_tv.setText(EnglishProperties.H_HOME);
		}
	}

	/**
	 * setListner
	 */
	private void setListner() {

		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		share_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}

	protected void onRestart() {

		super.onRestart();
		logDebug("Activity Life Cycle :  onRestart()");
	}

	protected void onStart() {

		super.onStart();
		logDebug("Activity Life Cycle :  onStart()");
	}

	protected void onResume() {
		super.onResume();
		logDebug("Activity Life Cycle :  onResume()");
	}

	public void onBackPressed() {
		logDebug("Activity Life Cycle :  onBackPressed()");
		super.onBackPressed();
	}

	protected void onPause() {
		super.onPause();
		logDebug("Activity Life Cycle :  onPause()");
	}

	protected void onStop() {
		super.onStop();
		logDebug("Activity Life Cycle :  onStop()");
	}

	protected void onDestroy() {
		super.onDestroy();
		logDebug("Activity Life Cycle :  onDestroy()");
	}

	/**
	 * Types 13, 14 and 15 move to states 2, 10 and 8, each with HOME_ACTIVITY as the source
	 * screen; any other type is only logged.
	 */
	public void handleHtmlResp(HtmlResponse menuHtmlResp) {

		logDebug("Inside handleHtmlResp()");
		if(menuHtmlResp == null) {
			logError("Inside handleHtmlResp() : menuHtmlResp is null.");
		} else {

			switch(menuHtmlResp.getType()) {

			case 13:
				mStateMachine.nextState(this, 2, 
						true, UITypes.HOME_ACTIVITY);
				break;

			case 14:
				mStateMachine.nextState(this, 10, 
						true, UITypes.HOME_ACTIVITY);
				break;

			case 15:
				mStateMachine.nextState(this, 8, 
						true, UITypes.HOME_ACTIVITY);
				break;

			default:
				logDebug("Inside handleHtmlResp() : default");
				break;
			}
			logDebug("Exit handleHtmlResp()");
		}
	}

	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		ZipUitilty mZUitilty = new ZipUitilty();
		switch(msg.what) {

		// vocabulary archive download finished
		case EventType.VOCAB_FILE_DOWNLOAD_REQ:
			try {
				logDebug("Inside handleMessage() : VOCAB_FILE_DOWNLOAD_REQ");
				// checkResponse judges the download from the event type, 12 and msg.arg1. When it
				// fails, the outer else branch deletes any leftover zip and clears isVocabulary.
				if(checkResponse(EventType.VOCAB_FILE_DOWNLOAD_REQ,
						12, msg.arg1 )) {

					// Extracts the archive into APP_ROOT_DIR; a false result takes the failure
					// branch below.
					boolean isVExtract = mZUitilty.getZipExtract(
							AppConstant.APP_ROOT_DIR, vocabularyZip);
					if(isVExtract) {

						ArrayList<BaseBean> mVWList = mAppEngine.getInfoList(
								13, null);
						// If the extracted data already gives saved words, the dialog is closed
						// here. Otherwise the engine is asked to save them, and the dialog stays
						// open until SAVE_VWORD.
						if(mVWList != null && mVWList.size() > 0) {
							isVocabulary = true;
							runOnUiThread(new Runnable() {

								public void run() {
									progDialogDismiss();
									dismissIncrProgressBar();
								}
							});
						} else {
							mAppEngine.addEventFrSaveVWord(false);
						}

						// After a successful extraction the zip is removed; a failed delete is
						// only logged.
						if(vocabularyZip != null) {
							File mFile = new File(vocabularyZip);
							if(mFile.exists()) {
								boolean isDel = mFile.delete();
								if(!isDel) {
									logError("Inside handleMessage() VOCAB_FILE_DOWNLOAD_REQ : zip not deleted"
											+ vocabularyZip);
								}
							}
						}
					} else {
						isVocabulary = false;
						// Strips ".zip" to reach the directory path from setVocabData. File.delete
						// removes a directory only when it is empty; otherwise the failure is
						// logged.
						String filePath = vocabularyZip.replace(".zip", "");
						File mFile = new File(filePath);
						if(mFile.exists()) {
							boolean isDel = mFile.delete();
							if(!isDel) {
								logError("Inside handleMessage() VOCAB_FILE_DOWNLOAD_REQ : "
										+ filePath + " not deleted.");
							}
						}

						logDebug("Inside handleMessage() : VOCAB_FILE_DOWNLOAD_REQ : vocabulary.zip not extract");
						// Same fallback rule as setHomeText: the localized message when present
						// and non-empty, else the English one.
						if(AppConfig.mProperties != null && 
								AppConfig.mProperties.getProperty(Propertykey.DLOAD_VOCABULARY_EMSG) != null && 
								AppConfig.mProperties.getProperty(Propertykey.DLOAD_VOCABULARY_EMSG).length() > 0) {
							showToastMsg(AppConfig.mProperties.getProperty(Propertykey.DLOAD_VOCABULARY_EMSG));
						} else {
							showToastMsg(EnglishProperties.DLOAD_VOCABULARY_EMSG);
						}

						runOnUiThread(new Runnable() {

							public void run() {
								progDialogDismiss();
								dismissIncrProgressBar();
							}
						});
					}
				} else {
					logDebug("Inside handleMessage() VOCAB_FILE_DOWNLOAD_REQ : File not download. ");
					if(vocabularyZip != null) {
						isVocabulary = false;
						File mFile = new File(vocabularyZip);
						if(mFile.exists()) {
							boolean isDel = mFile.delete();
							if(!isDel) {
								logError("Inside handleMessage() VOCAB_FILE_DOWNLOAD_REQ : zip not deleted"
										+ vocabularyZip);
							}
						}
					}
				}
			} catch (Exception e) {
				logError("Inside handleMessage() VOCAB_FILE_DOWNLOAD_REQ : Exception : "+e);
			}
			break;

		// vocabulary words saved
		case EventType.SAVE_VWORD:
			try {
				// Only arg1 == 1 counts as saved; any other value clears the flag. Both outcomes
				// close the dialog.
				if(msg.arg1  == 1) {
					isVocabulary = true;
				} else {
					isVocabulary = false;
				}
				runOnUiThread(new Runnable() {

					public void run() {
						progDialogDismiss();
						dismissIncrProgressBar();
					}
				});
			} catch (Exception e) {
				logError("Inside handleMessage() SAVE_VWORD : Exception : "+e);
			}
			break;

		// progress update while saving
		case EventType.PROGRESS_INCREMENT:
			try {
				// arg2 is the maximum and arg1 the step. For example, arg2 = 200 and arg1 = 10
				// advance the bar by 10 of 200. If mPdialog is null, the exception is caught and
				// logged.
				mPdialog.setMax(msg.arg2);
				mPdialog.incrementProgressBy(msg.arg1);
			} catch(Exception e) {
				logError("Inside handleMessage() PROGRESS_INCREMENT : Exception : "+e);
			}
			break;

		default:
			logError("Inside handleMessage() default ");
			break;
		}
	}
}
