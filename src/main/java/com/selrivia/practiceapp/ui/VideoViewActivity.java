/*
 * Plays a scenario's conversation videos in sequence, with a clickable transcript, section
 * buttons, a strip of jump buttons and media controls. onCreate checks the ActivityState stored
 * under "intentdata", lays out the screen for exercise type 8 or for other types, and starts a
 * background task that flattens each conversation unit's questions and answers into mConvDataList.
 * mConvDataCount is the shared cursor: getVideoPath reads it for the path, textID and highlights,
 * playVideoView plays the result, and on completion playScenario moves the cursor and plays on,
 * opens the recorder screen, or leaves. Each played file kept in tempPath goes to videoFileEncrypt
 * before the next switch or pause.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.AnswerBean;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ConversationBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.QuestionBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.beans.TextSegmentBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.beans.VocabWordBean;
import com.selrivia.practiceapp.database.DeviceTableType;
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
 * Scenario Video View
 * 
 * 1. Play Scenario Video<br>
 * 2. Play Video in Full Screen<br>
 * 3. Set Prac and User Video<br>
 */

public class VideoViewActivity extends BaseUI {

	/**
	 * Passed to the logger in onCreate so every log line from this screen carries this tag.
	 */
	private String	TAG 				= "VIDEOVIEWACTIVITY";
	private String	headerStr			= "Expert Video";

	private LinearLayout	full_trans_ll	    = null;
	/**
	 * Holds one generated button per entry of mConvDataList, added in list order, so child index i
	 * is list index i; getVideoPath and playScenario recolour getChildAt(mConvDataCount).
	 */
	private LinearLayout	switch_video_ll		= null;
	private LinearLayout	concept_med_ll		= null;
	private LinearLayout	prac_med_ll			= null;
	private LinearLayout	sel_video_ll		= null;
	private HorizontalScrollView  switch_video_sv	 = null;

	/**
	 * Set by the Yes and No handlers of showAlertMsg to the dialog they dismissed.
	 */
	private DialogInterface	mDialogInterface  	 = null;
	private TextView 		transScript_tv	     = null;
	private TextView 		full_trans_tv	     = null;
	private RelativeLayout	bottom_rl			 = null;
	private TextView 		inst_name			 = null;
	private TextView		header_trans		 = null;
	private TextView		scn_name			 = null;

	private Button			med_back_btn	   	 = null;
	private Button			med_play_btn	   	 = null;
	private Button			med_next_btn	   	 = null;
	private Button	    	refresh_btn	       	 = null;
	private Button	    	full_scrn_btn      	 = null;

	private Button			med_play_pracbtn 	 = null;
	private Button	    	refresh_pracbtn	   	 = null;

	private Button	    	show_trans_btn	   	 = null;
	private Button			skip_btn		  	 = null;
	private Button			objective_btn		 = null;
	private Button			observe_btn			 = null;
	private Button			analyze_btn			 = null;
	private Button			summary_btn			 = null;

	private Button			transOff_btn		 = null;

	private View			view1				 = null;
	private View			view2				 = null;
	private View			view3				 = null;
	private View			view4				 = null;

	/**
	 * Flattened, ordered playback list built once in the background by setConvDataList: for each
	 * conversation unit, its question items come first, then its answer items. Every index-based
	 * field below points into it.
	 */
	private ArrayList<ConversationData>		mConvDataList	= null;
	/**
	 * Item id taken from the incoming ActivityState; for exercise type 8 it is required by both
	 * exit paths and by the practice row update in sendDataToLastActivity.
	 */
	private String							id				= null;
	/**
	 * Current list item, refreshed by getVideoPath; playScenario hands it to the recorder screen
	 * in the enact case.
	 */
	private ConversationData				mConvDataObj	= null;
	/**
	 * Text id of the current item, set by getVideoPath and read by playVideoView for
	 * setTranscript, so getVideoPath must run before playVideoView, as every caller's
	 * playVideoView(getVideoPath()) ensures.
	 */
	private String							textID			= null;
	private String							scnName			= null;
	/**
	 * Cursor into mConvDataList. Valid values are 0 to size-1; an out-of-range value makes
	 * getVideoPath catch the list error and leave the screen through sendDataToLastActivity.
	 */
	private int 							mConvDataCount	= 0;
	/**
	 * Horizontal scroll offset for the jump strip, raised by 100 on every completed video in
	 * playScenario.
	 */
	private int 							autoScroll		= 0;
	/**
	 * Starts at -1 and is incremented before use in the enact case, so the first recording handed
	 * to the recorder screen gets seqNo 0.
	 */
	private int								ansRecCount		= -1;
	/**
	 * List index where each section starts, or -1 until setVideoTag finds the first item with that
	 * section's tag.
	 */
	private int 							objecive		= -1;
	private int 							observe			= -1;
	private int 							analyze			= -1;
	private int 							summary			= -1;
	/**
	 * Offset in milliseconds for the next file played by playVideoView; it is reset to 0 after
	 * that play, so only the first play after returning from full screen resumes mid-video.
	 */
	private int 							seekTime		= 0;
	/**
	 * True while the full transcript panel is hidden, meaning the next show_trans_btn press opens
	 * it.
	 */
	private boolean							isShowFullTranscript	= true;
	/**
	 * True while the inline transcript text is visible; toggled by transOff_btn.
	 */
	private boolean							isSelTranscript			= true;
	private boolean							isVideo					= true;
	/**
	 * Set only once the background list build has finished; onResume replays only after that, so
	 * the first onResume after onCreate leaves playback to the task.
	 */
	private boolean							isConvDataList			= false;
	/**
	 * Set by the skip button and by the fallback play in playVideoView. In the enact case it makes
	 * playScenario jump two items instead of opening the recorder; in the review case it adds a
	 * two-second wait.
	 */
	private boolean							isQVideoSkip			= false;
	/**
	 * Records a pause made by the user, so onResume, closing the transcript panel and dialog
	 * handlers do not restart the video on their own.
	 */
	private boolean							isVideoPause			= false;
	private boolean							isTransON				= false;
	/**
	 * Set by the error listener when the player reports a playback error.
	 */
	private boolean 						isPlayingVError 		= false;

	private String 							NA_VIDEO_PATH			= "android.resource://com.selrivia.practiceapp.ui/2131034112";

	/**
	 * Click handler for the header, section and media control buttons.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch(v.getId()) {

			// Pauses first so the video does not run behind the confirmation. The localized
			// message is used when present and non-empty, otherwise the English constant; the
			// screen's reply arrives in handleCustomDialog or handleCustomDialogClickFrNoBtn.
			case R.id.back_btn:
				if(videoview != null && videoview.isPlaying()) {
					videoview.pause();
				}
				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO) != null && 
						AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO).length() > 0) {
					createCustomDialog(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO));
				} else {
					createCustomDialog(AppConfig.APPNAME, EnglishProperties.POP_MSG_FR_CLOSE_VIDEO);
				}
				break;

			// The four section buttons share one pattern: highlight the pressed one, grey the
			// rest, and jump to the list index that setVideoTag stored as the button's tag. If a
			// section never got a tag, parsing the null tag throws, and the catch only logs, so
			// nothing plays.
			case R.id.objective_btn:
				try {
					objective_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
					objective_btn.setTextColor(mResources.getColor(R.color.White));
					observe_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					observe_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					analyze_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					summary_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					summary_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					String dataCount = (String) v.getTag();
					mConvDataCount	= Integer.parseInt(dataCount);
					playVideoView(getVideoPath());
				} catch (Exception e) {
					logError("Inside objective_btn : Exception : " + e);
				}
				break;

			case R.id.observe_btn:
				try {
					objective_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					objective_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					observe_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
					observe_btn.setTextColor(mResources.getColor(R.color.White));
					analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					analyze_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					summary_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					summary_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					String dataCount = (String) v.getTag();
					mConvDataCount	= Integer.parseInt(dataCount);
					playVideoView(getVideoPath());
				} catch (Exception e) {
					logError("Inside objective_btn : Exception : " + e);
				}
				break;

			case R.id.analyze_btn:
				try {
					objective_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					objective_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					observe_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					observe_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
					analyze_btn.setTextColor(mResources.getColor(R.color.White));
					summary_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					summary_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					String dataCount = (String) v.getTag();
					mConvDataCount	= Integer.parseInt(dataCount);
					playVideoView(getVideoPath());
				} catch (Exception e) {
					logError("Inside objective_btn : Exception : " + e);
				}
				break;

			case R.id.summary_btn:
				try {
					objective_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					objective_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					observe_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					observe_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					analyze_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					summary_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
					summary_btn.setTextColor(mResources.getColor(R.color.White));
					String dataCount = (String) v.getTag();
					mConvDataCount	= Integer.parseInt(dataCount);
					playVideoView(getVideoPath());
				} catch (Exception e) {
					logError("Inside objective_btn : Exception : " + e);
				}
				break;

			case R.id.med_back_btn:
				backVideo();
				break;

			// Both play buttons toggle the player and record isVideoPause, which later keeps
			// onResume and dialog handlers from resuming a video the user paused.
			case R.id.med_play_btn:
				if(videoview == null) {
					logError("Inside med_play_btn : videoview is null.");
					break;
				}
				if(videoview.isPlaying()) {
					videoview.pause();
					isVideoPause	= true;
					med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.play_p));
				} else {
					videoview.start();
					isVideoPause	= false;
					med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));
				}
				break;

			case R.id.med_next_btn:
				nextVideo();
				break;

			// Only hides or shows the inline transcript view; playback is not touched.
			case R.id.transOff_btn:
				if(isSelTranscript) {
					transOff_btn.setBackground(mResources.getDrawable(R.drawable.trans_on));
					isSelTranscript	= false;
					transScript_tv.setVisibility(View.GONE);
				} else {
					isSelTranscript	= true;
					transOff_btn.setBackground(mResources.getDrawable(R.drawable.trans_off));
					transScript_tv.setVisibility(View.VISIBLE);
				}
				break;

			case R.id.refresh_btn:
				refreshVideo();
				break;

			case R.id.full_scrn_btn:
				fullScreenVideo();
				break;

			// Same toggle as med_play_btn, but for the practice control row shown in exercise type
			// 8; it updates only its own icon.
			case R.id.med_play_pracbtn:
				if(videoview == null) {
					logError("Inside med_play_pracbtn : videoview is null.");
					break;
				}
				if(videoview.isPlaying()) {
					isVideoPause	= true;
					videoview.pause();
					med_play_pracbtn.setBackgroundDrawable(mResources.getDrawable(R.drawable.play_p));
				} else {
					videoview.start();
					isVideoPause	= false;
					med_play_pracbtn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));
				}
				break;

			case R.id.refresh_pracbtn:
				refreshVideo();
				break;

			case R.id.show_trans_btn:
				// Opening the panel pauses the video without setting isVideoPause, so closing it
				// resumes playback unless the user had paused before opening it.
				if(isShowFullTranscript) {
					if(videoview == null) {
						logError("Inside med_play_btn : videoview is null.");
						break;
					}
					if(videoview.isPlaying()) {
						videoview.pause();
						med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.play_p));
					}
					full_trans_ll.setVisibility(View.VISIBLE);
					if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.VV_HIDE_TRANS) != null) {
						show_trans_btn.setText(AppConfig.mProperties.getProperty(Propertykey.VV_HIDE_TRANS));
					} else {
						show_trans_btn.setText(EnglishProperties.VV_HIDE_TRANS);
					}
					// The full text is rebuilt from the database on each open, so it always covers
					// the whole list rather than the current item.
					full_trans_tv.setText(getFullTrascript());
					isShowFullTranscript	= false;
				} else {
					if(!isVideoPause) {
						videoview.start();
						med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));
					}
					full_trans_ll.setVisibility(View.GONE);
					if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.VV_SHOW_TRANS) != null) {
						show_trans_btn.setText(AppConfig.mProperties.getProperty(Propertykey.VV_SHOW_TRANS));
					} else {
						show_trans_btn.setText(EnglishProperties.VV_SHOW_TRANS);
					}
					isShowFullTranscript	= true;
				}
				break;

			case R.id.skip_btn:
				if(videoview == null) {
					logError("Inside skip_btn : videoview is null.");
					break;
				}
				// The flag must be set before playScenario runs, so the enact case steps over the
				// answer slot instead of opening the recorder screen.
				isQVideoSkip	= true;
				if(videoview.isPlaying()) {
					videoview.pause();
				}
				playScenario();
				break;

			default:
				break;
			}
		}
	};


	/**
	 * onCreate Method for VideoViewActivity.
	 */ 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If inflation fails the method returns before any widget is bound or listener set,
			// leaving the screen empty.
			mView = mInflater.inflate(R.layout.videoview_activity, null);
			base_ll.addView(mView);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		mElogger 					= LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");
		// Sets the shared counter to -1 so the first onResume does not see 0. onResume then stores
		// 0, onPause adds 1 and onStop subtracts 1; a return after a full stop finds 0 and leaves
		// through onDeviceHome, while a return after only a pause finds 1 and replays.
		AppConstant.HOME_COUNTER	= -1;
		mAppEngine 					= AppEngine.getInstance();
		mStateMachine 				= StateMachine.getInstance();
		// Widgets must be bound first, because setListner registers listeners on those fields,
		// including the video view.
		getWidgetId(); 
		setListner();

		// On success the list is still being built in the background; timing and flags are set
		// only then. startTime is the start of the duration recorded by userTracking.
		if(!setVideoViewData()) {
			logError("Inside onCreate() : Error in setVideoViewData() ");
		} else {

			startTime 			= new Date().getTime();
			playExpertQuesVideo = true;
			isBackPress			= false; 
			isMenuPress			= false; 
			isShowAlert 		= false;

			logDebug("Exit onCreate() : " + getDPILabel());
		}
	}

	/**
	 * Binds both this class's fields and the inherited ones such as videoview, back_btn and
	 * header_tv.
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()"); 
		videoview 			= (CustomVideoView) findViewById(R.id.videoview);
		videoview_ll		= (LinearLayout) findViewById(R.id.videoview_ll);
		back_btn 			= (Button) findViewById(R.id.back_btn);
		share_btn 			= (Button) findViewById(R.id.share_btn);
		home_btn 			= (Button) findViewById(R.id.home_btn);
		objective_btn 		= (Button) findViewById(R.id.objective_btn);
		observe_btn 		= (Button) findViewById(R.id.observe_btn);
		analyze_btn 		= (Button) findViewById(R.id.analyze_btn);
		summary_btn 		= (Button) findViewById(R.id.summary_btn);
		med_back_btn		= (Button) findViewById(R.id.med_back_btn);
		med_next_btn		= (Button) findViewById(R.id.med_next_btn);
		med_play_btn 		= (Button) findViewById(R.id.med_play_btn);
		transOff_btn 		= (Button) findViewById(R.id.transOff_btn);
		refresh_btn			= (Button) findViewById(R.id.refresh_btn);
		full_scrn_btn		= (Button) findViewById(R.id.full_scrn_btn);
		med_play_pracbtn 	= (Button) findViewById(R.id.med_play_pracbtn);
		refresh_pracbtn 	= (Button) findViewById(R.id.refresh_pracbtn);
		show_trans_btn		= (Button) findViewById(R.id.show_trans_btn);
		skip_btn			= (Button) findViewById(R.id.skip_btn);
		header_tv		= (TextView) findViewById(R.id.header_tv);
		transScript_tv		= (TextView) findViewById(R.id.transScript_tv);
		header_trans  		= (TextView) findViewById(R.id.header_trans); 
		inst_name			= (TextView) findViewById(R.id.inst_name); 
		full_trans_tv		= (TextView) findViewById(R.id.full_trans_tv);
		full_trans_ll		= (LinearLayout) findViewById(R.id.full_trans_ll);
		sel_video_ll		= (LinearLayout) findViewById(R.id.sel_video_ll);
		switch_video_ll		= (LinearLayout) findViewById(R.id.switch_video_ll);
		prac_med_ll			= (LinearLayout) findViewById(R.id.prac_med_ll);
		concept_med_ll		= (LinearLayout) findViewById(R.id.concept_med_ll);
		switch_video_sv		= (HorizontalScrollView) findViewById(R.id.switch_video_sv);
		view1				= findViewById(R.id.view1);
		view2				= findViewById(R.id.view2);
		view3				= findViewById(R.id.view3);
		view4				= findViewById(R.id.view4);
		scn_name			= (TextView) findViewById(R.id.scn_name);
		bottom_rl			= (RelativeLayout) findViewById(R.id.bottom_rl);

		logDebug("Exit getWidgetId()"); 
	}

	/**
	 * This method set VideoView texts.
	 */
	private void setVideoViewText() {

		// Every label below uses the same rule: the localized property when it exists and is
		// non-empty, otherwise the English constant.
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.OBJECTIVE) != null && 
				AppConfig.mProperties.getProperty(Propertykey.OBJECTIVE).length() > 0) {
			objective_btn.setText(AppConfig.mProperties.getProperty(Propertykey.OBJECTIVE));
		} else {
			objective_btn.setText(EnglishProperties.OBJECTIVE);
		}

		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.OBSERVE) != null && 
				AppConfig.mProperties.getProperty(Propertykey.OBSERVE).length() > 0) {
			observe_btn.setText(AppConfig.mProperties.getProperty(Propertykey.OBSERVE));
		} else {
			observe_btn.setText(EnglishProperties.OBSERVE);
		}

		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.ANALYZE) != null && 
				AppConfig.mProperties.getProperty(Propertykey.ANALYZE).length() > 0) {
			analyze_btn.setText(AppConfig.mProperties.getProperty(Propertykey.ANALYZE));
		} else {
			analyze_btn.setText(EnglishProperties.ANALYZE);
		}

		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.SUMMARY) != null && 
				AppConfig.mProperties.getProperty(Propertykey.SUMMARY).length() > 0) {
			summary_btn.setText(AppConfig.mProperties.getProperty(Propertykey.SUMMARY));
		} else {
			summary_btn.setText(EnglishProperties.SUMMARY);
		}


		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.APPNAME) != null && 
				AppConfig.mProperties.getProperty(Propertykey.APPNAME).length() > 0) {
			header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.APPNAME));
		} else {
			header_tv.setText(EnglishProperties.APPNAME);
		}

		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.VV_TRANS) != null && 
				AppConfig.mProperties.getProperty(Propertykey.VV_TRANS).length() > 0) {
			header_trans.setText(AppConfig.mProperties.getProperty(Propertykey.VV_TRANS));
		} else {
			header_trans.setText(EnglishProperties.VV_TRANS);
		}



		String scn	= null;
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.SCN) != null && 
				AppConfig.mProperties.getProperty(Propertykey.SCN).length() > 0) {
			scn	= AppConfig.mProperties.getProperty(Propertykey.SCN) + " : ";
		} else {
			scn	= "Scenario  : ";
		}

		// Looks up the scenario row whose edge id equals scnID and uses the first row's name both
		// as the label and as scnName, which is later passed to the recorder screen. With no row
		// the label keeps its layout text and scnName stays null.
		if(scnID != null) {

			String whereClause = "scnEdgeID = \"" + scnID + "\"";

			ArrayList<BaseBean> mSList = mAppEngine.getInfoList(7, whereClause);
			if(mSList == null || mSList.size() <= 0) {
				logDebug("Inside setHeaderData() : mSList is null");
			} else {

				ScenarioBean mSBean = (ScenarioBean) mSList.get(0);

				if(mSBean != null && mSBean.getName() != null) {
					scn_name.setText(scn + mSBean.getName());
					scnName	= mSBean.getName();
				}
			}
		}

		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.VV_SHOW_TRANS) != null && 
				AppConfig.mProperties.getProperty(Propertykey.VV_SHOW_TRANS).length() > 0) {
			show_trans_btn.setText(AppConfig.mProperties.getProperty(Propertykey.VV_SHOW_TRANS));
		} else {
			show_trans_btn.setText(EnglishProperties.VV_SHOW_TRANS);
		}

		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.ES_SKIP) != null && 
				AppConfig.mProperties.getProperty(Propertykey.ES_SKIP).length() > 0) {
			skip_btn.setText(AppConfig.mProperties.getProperty(Propertykey.ES_SKIP));
		} else {
			skip_btn.setText(EnglishProperties.ES_SKIP);
		}
	}

	private void setListner() {
		logDebug("Inside setListner()"); 

		back_btn.setOnClickListener(mClickListener);
		objective_btn.setOnClickListener(mClickListener);
		observe_btn.setOnClickListener(mClickListener);
		analyze_btn.setOnClickListener(mClickListener);
		summary_btn.setOnClickListener(mClickListener);
		show_trans_btn.setOnClickListener(mClickListener);
		skip_btn.setOnClickListener(mClickListener);

		transOff_btn.setOnClickListener(mClickListener);
		med_play_pracbtn.setOnClickListener(mClickListener);
		refresh_pracbtn.setOnClickListener(mClickListener);
		med_back_btn.setOnClickListener(mClickListener);
		med_play_btn.setOnClickListener(mClickListener);
		med_next_btn.setOnClickListener(mClickListener);
		refresh_btn.setOnClickListener(mClickListener);
		full_scrn_btn.setOnClickListener(mClickListener);

		// These attach to videoview, so they depend on getWidgetId having bound it.
		setOnVideoCompletionListener();
		setOnVideoOnErrorListener();

		logDebug("Exit setListner()"); 
	}

	/*
	 * Life Cycle Method.
	 * 
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		logDebug("Activity Life Cycle :  onRestart()");
	}
	/*
	 * Life Cycle Method.
	 * 
	 */
	@Override
	protected void onStart() {
		super.onStart();
		logDebug("Activity Life Cycle :  onStart()");
	}

	/*
	 * Life Cycle Method.
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
		logDebug("Activity Life Cycle : onResume()");
		// A 0 here means the activity came back after being stopped (see onCreate), so it leaves
		// for the next screen instead of replaying.
		if(AppConstant.HOME_COUNTER == 0) {
			onDeviceHome();
		} else { 
			if(!isVideoPause) {
				if(isConvDataList) {
					// Whatever object sits under "intentdata" is read back. When none is there,
					// the ++ undoes the decrement made by fullScreenVideo, restoring the same
					// item; when one is there, its index and position are used. Example: full
					// screen at item 3 stores 3 and decrements to 2; returning with no object
					// gives 3 again.
					ActivityState mAState = (ActivityState) IntentHelper.getObjectForKey("intentdata");
					if(mAState == null) {
						mConvDataCount++;
					} else {
						mConvDataCount = mAState.mConvDataCount;
						seekTime	   = mAState.seekTime;
					}
					playVideoView(getVideoPath());
				} else {
					logDebug("Inside onResume() : mConDataList not collected");
				}
			}
		}

		// Reset to 0 here so the onPause and onStop pair that follows can tell a plain pause (1)
		// from a stop (0).
		AppConstant.HOME_COUNTER = 0;
	}
	/*
	 * Life Cycle Method.
	 * 
	 */
	@Override
	protected void onPause() {
		super.onPause();
		logDebug("Activity Life Cycle : onPause()");
		AppConstant.HOME_COUNTER++;
		// The file left by the last play is handed back to videoFileEncrypt and forgotten, so no
		// path from videoFileDecrypt is carried past the pause.
		if(tempPath != null) {
			File mFile	= new File(tempPath);
			videoFileEncrypt(mFile);
			tempPath = null;
		}

		if(videoview != null && videoview.isPlaying()) {
			videoview.pause();
		}
	}
	/*
	 * Life Cycle Method.
	 * 
	 */
	@Override
	protected void onStop() {
		super.onStop();
		AppConstant.HOME_COUNTER--;
		logDebug("Activity Life Cycle : onStop()");
	}
	/*
	 * Life Cycle Method.
	 * 
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		logDebug("Activity Life Cycle : onDestroy()");
	}

	/**
	 * Home Button is pressed and OnResume is called then execute this method.
	 */
	private void onDeviceHome() {
		logDebug("Activity Life Cycle : onDeviceHome()");
		sendDataToActivity();
	}

	@Override
	protected void handleCustomAlert(AlertDialog dialog) {
		if(dialog != null) {
			dialog.dismiss();
		} 
		
		// Runs after a vocabulary alert from MyClickableSpan. Playback resumes unless the
		// instruction is 19 (enact) or the user had paused.
		if(instructionType != 19 && !isVideoPause && videoview != null) {
			videoview.start();
			med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));
		}
	}

	@Override
	protected void handleCustomDialog(AlertDialog dialog) {
		// A confirmed close records the session before leaving, so the end time is taken at this
		// moment.
		if(dialog != null) {
			dialog.dismiss();
		} 
		userTracking();
		sendDataToActivity();
	}

	@Override
	protected void handleCustomDialogClickFrNoBtn() {
		// A declined close keeps the video paused while the full transcript panel is open, and
		// otherwise resumes; a user pause is left as it is.
		if(!isVideoPause && videoview != null) {
			if(!isShowFullTranscript) {
				med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.play_p));
				videoview.pause();
			} else {
				med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));
				videoview.start();
			}
		} 
	}

	/**
	 * This method send data to next Activity
	 */
	private void sendDataToActivity() {

		// Exercise type 8 returns to state 5 and needs id; every other type returns to state 11.
		// When id is null for type 8 nothing is sent and the screen stays open.
		ActivityState mAState	= new ActivityState();

		if(excerciseType == 8) {
			if(id == null) {
				logError("Inside handleCustomDialog() : id is null.");
			} else {
				mAState.moduleID= moduleID;
				mAState.scenarioID = scnID;
				mAState.id = id;
				mAState.modulePath	= modulePath;
				IntentHelper.addObjectForKey("intentdata", mAState);
				mStateMachine.nextState(this, 5, true, UITypes.VIDEOVIEW_ACTIVITY);
			}
		} else {
			mAState.moduleID= moduleID;
			mAState.scenarioID = scnID;
			mAState.modulePath= modulePath; 
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(this, 11, true, UITypes.VIDEOVIEW_ACTIVITY);
		}
	}

	@Override
	public void onBackPressed() {
		// Same confirmation as the header back button, and also flags the back press.
		isBackPress	= true; 
		if(videoview != null && videoview.isPlaying()) {
			videoview.pause();
		}
		if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO) != null && 
				AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO).length() > 0) {
			createCustomDialog(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.POP_MSG_FR_CLOSE_VIDEO));
		} else {
			createCustomDialog(AppConfig.APPNAME, EnglishProperties.POP_MSG_FR_CLOSE_VIDEO);
		}
	}

	/**
	 * This Method set Intent data to the VideoViewActivity.
	 * 
	 * @return true, if successful
	 */
	private boolean setVideoViewData() {
		logDebug("Inside setVideoViewData()");

		boolean retval 	= false;

		// Share and home are hidden on this screen before any validation, so they stay hidden even
		// if setup fails.
		share_btn.setVisibility(View.GONE);
		home_btn.setVisibility(View.GONE);

		ActivityState mAState = (ActivityState) IntentHelper.getObjectForKey("intentdata");

		// Each of these fields is required; any null one stops setup and the screen shows no
		// video.
		if(mAState == null || mAState.id == null || mAState.moduleID == null || 
				mAState.scenarioID == null || mAState.exerciseID == null || mAState.modulePath == null) {
			logError("Inside setVideoViewData(): mActivityState is null.");
			return retval;
		}

		// Needs only the bound widgets, so it runs before the state fields are copied.
		setPlayerLayout();

		moduleID 			= mAState.moduleID;
		scnID				= mAState.scenarioID;
		exerciseID			= mAState.exerciseID;
		id					= mAState.id;
		instructionType		= mAState.enactScn;
		seqPVideoNo			= mAState.seqNo;
		modulePath			= mAState.modulePath;

		ExerciseBean mExerTblBean	= getExerciseTableBean(exerciseID);
		if(mExerTblBean == null) {
			logError("Inside setVideoViewData(): mExerTblBean is null.");
			return retval;
		}

		excerciseType	= mExerTblBean.getCatType(); 
		// Default tracking edge; userTracking replaces it with the practice row's edge for
		// instructions 18, 19 and 20.
		edgeID			= exerciseID; // Default Set at User Tracking.

		// Practice layout: instruction 18 shows the watch text, 19 the enact text with a skip
		// button, and 20 the review text. Any other instruction leaves the label's layout text and
		// the skip button's layout visibility.
		if(excerciseType == 8) {
			prac_med_ll.setVisibility(View.VISIBLE);
			show_trans_btn.setVisibility(View.GONE);
			concept_med_ll.setVisibility(View.GONE);
			sel_video_ll.setVisibility(View.INVISIBLE);
			inst_name.setVisibility(View.VISIBLE);
			switch(instructionType) {
			case 18:
				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_WATCH) != null) {
					inst_name.setText(AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_WATCH));
				} else {
					inst_name.setText(EnglishProperties.INSTRUCTION_WATCH);
				}
				skip_btn.setVisibility(View.GONE);
				break;
			case 19: 
				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_ENACT) != null) {
					inst_name.setText(AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_ENACT));
				} else {
					inst_name.setText(EnglishProperties.INSTRUCTION_ENACT);
				}
				skip_btn.setVisibility(View.VISIBLE);
				break;
			case 20: 
				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_REVIEW) != null) {
					inst_name.setText(AppConfig.mProperties.getProperty(Propertykey.INSTRUCTION_REVIEW));
				} else {
					inst_name.setText(EnglishProperties.INSTRUCTION_REVIEW);
				}
				skip_btn.setVisibility(View.GONE);
				break;
			}
		} else {
			prac_med_ll.setVisibility(View.GONE);
			skip_btn.setVisibility(View.GONE);
			bottom_rl.setVisibility(View.VISIBLE);
			show_trans_btn.setVisibility(View.VISIBLE);
			concept_med_ll.setVisibility(View.VISIBLE);
		}

		// A fresh empty list is needed because setConvDataList adds to it and returns at once when
		// it is null.
		mConvDataList	= new ArrayList<ConversationData>();

		// Set ExerciseType List.
		if(!setExerciseTypeList(id)) {
			logError("Inside setVideoViewData(): Error in setExerciseTypeList()");
			return retval;
		}

		setVideoViewText();
		// Started last, so labels and layout are ready before the task shows its progress dialog
		// and plays the first item.
		startAsynDataClass();

		retval = true;

		logDebug("Exit setVideoViewData()"); 
		return retval;
	}

	/**
	 * This Method return the size of the list.
	 * 
	 * @return the list size
	 */
	private int getListSize() {
		// Returns -1 for a null list so a caller can tell it apart from an empty one.
		int listSize = 0;

		if(mbaseBeanList == null) {
			logError("Inside setOnVideoCompletionListener(): onCompletion() : mbaseBeanList is null");
			listSize	= -1;
		} else {
			listSize = mbaseBeanList.size();
		}

		return listSize;
	}

	/**
	 * This method returns the play path of the current conversation item
	 * and highlights its switch and section buttons.
	 * 
	 * @return the video path
	 */
	protected String getVideoPath() {
		logDebug("Inside getVideoPath()");

		String playPath	= null;

		try {
			// Returns null for an empty list; playVideoView then plays the packaged fallback
			// video.
			if(mConvDataList == null || mConvDataList.size() <= 0) {
				logError("Inside getVideoPath() : mConvDataList is null.");
				return null;
			}

			// The previous item's file goes back through videoFileEncrypt before a new one is
			// chosen.
			if(tempPath != null) {
				videoFileEncrypt(new File(tempPath));
				tempPath = null;
			}

			Button mButton				= null;

			// Marks the jump button of the current item. In type 8 the strip is hidden and has no
			// buttons, so getChildAt returns null, which the null check covers.
			if(switch_video_ll != null) {
				try {
					mButton		= (Button) switch_video_ll.getChildAt(mConvDataCount);
					if(mButton != null) {
						mButton.setBackgroundColor(mResources.getColor(R.color.LightOrange));
					}
				} catch (Exception e) {
					logError("Inside getVideoPath()  : Exception : +" + e);
				}
			}

			// Throws when the cursor is past the end; the catch below turns that into leaving the
			// screen and a null return.
			mConvDataObj	= mConvDataList.get(mConvDataCount);

			// When each unit has one question, type 8 lists alternate question and answer, so odd
			// indexes are the learner's answer slots; in review (instruction 20) they play the
			// recording path and may get a black background. Other cases play the item's video
			// path.
			if(mConvDataCount % 2 != 0) {
				if(instructionType == 20) {
					if(!AppConstant.IS_REC_VIDEO) {
						videoview_ll.setBackgroundColor(mResources.getColor(R.color.Black));
					}
					playPath	= mConvDataObj.getRecPath();
				} else {
					playPath	= mConvDataObj.getVideoPath();
				}
			} else {
				playPath	= mConvDataObj.getVideoPath();
			}

			// For type 6 the cursor picks the section to highlight. Example: starts objective 0,
			// observe 4, analyze 9, summary 12; index 6 lands in the observe range 4 to 8, and
			// index 13 is at or past summary.
			if(excerciseType == 6) {
				if(mConvDataCount >= objecive && mConvDataCount < observe) { 
					objective_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
					objective_btn.setTextColor(mResources.getColor(R.color.White));
					observe_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					observe_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					analyze_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					summary_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					summary_btn.setTextColor(mResources.getColor(R.color.fd_text_color));

				} else if(mConvDataCount >= observe && mConvDataCount < analyze) {

					objective_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					objective_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					observe_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
					observe_btn.setTextColor(mResources.getColor(R.color.White));
					analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					analyze_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					summary_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					summary_btn.setTextColor(mResources.getColor(R.color.fd_text_color));

				} else if(mConvDataCount >= analyze && mConvDataCount < summary) {

					objective_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					objective_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					observe_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					observe_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
					analyze_btn.setTextColor(mResources.getColor(R.color.White));
					summary_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					summary_btn.setTextColor(mResources.getColor(R.color.fd_text_color));

				} else if(mConvDataCount >= summary) {

					objective_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					objective_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					observe_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					observe_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
					analyze_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
					summary_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
					summary_btn.setTextColor(mResources.getColor(R.color.White));

				}
			}

			// Saved for setTranscript in the playVideoView call that follows.
			textID 				= mConvDataObj.getTextID(); 
		} catch (Exception e) {

			if(tempPath != null) {
				videoFileEncrypt(new File(tempPath));
				tempPath = null;
			}

			logError("Inside getVideoPath() Exception : " + e);
			sendDataToLastActivity();
		}

		logDebug("Exit getVideoPath()");
		return playPath;
	}
	
	/**
	 * This method send Data to lastActivity. 
	 * Executes user tracking and, for an enact scenario, marks the practice as complete in the DB.
	 */
	private void sendDataToLastActivity() {
		
		logDebug("Inside sendDataToLastActivity()");
		
		// Without all four ids nothing is tracked, saved or navigated, and the screen stays open.
		if(id == null || exerciseID == null || moduleID == null || scnID == null) {
			logError("Inside sendDataToLastActivity() : exerciseID is null.");
			return;
		}
		userTracking();

		ActivityState mAState	= new ActivityState();

		// Only an enact session (instruction 19) marks its practice row complete; the update runs
		// only when the row is not complete yet, and stamps it with the current time.
		if(excerciseType == 8) {
			
			if(id != null && instructionType == 19) {
				
				String whereClause = "pracEdgeID = \"" + id + "\" and catType = \"8\"";
				ArrayList<BaseBean> mPList		= mAppEngine.getInfoList(10, whereClause);
				
				if(mPList != null && mPList.size() > 0) {
					
					PracticeBean mPBean	= (PracticeBean) mPList.get(0);
					if(mPBean != null && !mPBean.isComp()) {
						
						mPBean.setComp(true);
						
						Date mDate					= new Date();
						DateBean mDBean				= new DateBean();
						mDBean.setLongDate(mDate.getTime());
						mPBean.setWriteTime(mDBean);
						ArrayList<BaseBean> mPrList	= new ArrayList<BaseBean>();
						mPrList.add(mPBean);
						boolean isUp				= mAppEngine.updateRow(DeviceTableType.PracticeTable, mPrList, whereClause, null);
						if(!isUp) {
							logError("Inside sendDataToLastActivity() : PracticeTable is not updated.");
						}
					}

				}
			}
			// The navigation that follows mirrors sendDataToActivity: state 5 with id for type 8,
			// state 11 for others.
			mAState.moduleID	= moduleID;
			mAState.scenarioID 	= scnID;
			mAState.id= id;
			mAState.modulePath	= modulePath;
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(this, 5, true, UITypes.VIDEOVIEW_ACTIVITY);
		} else {
			mAState.moduleID	= moduleID;
			mAState.scenarioID 	= scnID;
			mAState.modulePath	= modulePath; 
			IntentHelper.addObjectForKey("intentdata", mAState);
			mStateMachine.nextState(this, 11, true, UITypes.VIDEOVIEW_ACTIVITY);
		}

		logDebug("Exit sendDataToLastActivity()");
	}

	/**
	 * This Method play the videoview file.
	 * 
	 * @param videoPath the video path
	 */  
	@Override
	protected void playVideoView(String videoPath) {
		logDebug("Inside playVideoView()");

		// The icon switches to pause before any path check, even when no file is then found.
		med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));

		if(videoPath == null) {

			logError("Inside playVideoView() : videoPath is null.");

			// With no path, the packaged video plays and isQVideoSkip is set, so on completion the
			// enact case steps two items and the review case waits two seconds.
			Uri videoUri = Uri.parse("android.resource://" + this.getPackageName() + "/2131034112");

			logDebug("Inside playVideoView() : videoPath : " + videoUri);

			setTranscript(textID);
			isPlayExpertVideo	= true;
			videoview.setVideoURI(videoUri);
			videoview.requestFocus();
			videoview.start();
			isQVideoSkip	= true;

		} else {
			// An existing file goes through videoFileDecrypt, which supplies the path to play.
			// Otherwise the same path with ".mp4" appended is played as is. Either way the played
			// path is kept in tempPath for the next videoFileEncrypt call. If neither exists the
			// method returns early, so seekTime is not reset.
			String fullPath		=  AppConstant.SDCARD_ROOTPATH + videoPath;
			
			File mFile = new File(fullPath.trim());
			String pathRename = null; 
			
			if(!mFile.exists()) {
				String vpath = fullPath.trim() +  ".mp4";
				File mMp4File = new File(vpath);
				if(!mMp4File.exists()) {
					logError("Inside playVideoView() : videoFilePath not exit. : " + fullPath);
					return;
				}
				pathRename = vpath;
				tempPath = pathRename;
			} else {
				pathRename	= videoFileDecrypt(mFile);
				tempPath 	= pathRename;
			}
			logDebug("Inside playVideoView() : pathRename : " + pathRename);
			
			if(videoview == null || pathRename == null) { 
				logError("Inside playVideoView() : videoview is null. ");
				return;
			}
			logDebug("Inside playVideoView() : videoPath : " + pathRename);

			setTranscript(textID);
			isPlayExpertVideo	= true;
			videoview.setVideoPath(pathRename);
			videoview.requestFocus();
			// Seeks to the saved offset before starting; seekTime is cleared right after, so later
			// items start at 0.
			videoview.seekTo(seekTime);
			videoview.start();
		} 
		seekTime	= 0; 

		logDebug("Exit playVideoView()");
	}

	/**
	 * This method perform on VideoView OnCompletion Listener.
	 */
	private void setOnVideoCompletionListener() {

		logDebug("Inside setOnVideoCompletionListener()");
		// The main auto-advance loop: every finished video stops the player and lets playScenario
		// choose what comes next.
		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				videoview.stopPlayback();
				logDebug("Exit setOnVideoCompletionListener() videoview : onCompletion()");
				playScenario();
			}
		});
		logDebug("Exit setOnVideoCompletionListener()");
	}

	/**
	 * This method play Scenario according to ExerciseTypes.
	 * 
	 */
	private void playScenario() {
		logDebug("Inside playScenario()");

		Button mButton	= null;
		if(switch_video_ll != null) {
			try { 
				// A finished item is marked Orange3, unlike the LightOrange of the current item
				// set in getVideoPath.
				mButton		= (Button) switch_video_ll.getChildAt(mConvDataCount);
				if(mButton != null) {
					mButton.setBackgroundColor(mResources.getColor(R.color.Orange3));
					mButton.setGravity(Gravity.CENTER_VERTICAL);
				}
			} catch (Exception e) {
				logError("Inside setOnCompletionListener() switch_video_ll : Exception : +" + e);
			}
		}

		// Each completion scrolls the strip 100 px further so the current button stays in view;
		// the offset only grows.
		autoScroll 	+= 100;
		switch_video_sv.smoothScrollTo(autoScroll, 0);
		logDebug("Inside setOnVideoCompletionListener() : autoScroll " + autoScroll);

		String path	= null;

		switch(excerciseType) {

		// Types 6 and 8 with instruction 18 step one item and leave once the cursor reaches the
		// list size. With an empty list the size check fails, so getVideoPath returns null and the
		// fallback video plays.
		case 6: 
			mConvDataCount++;

			if(mConvDataList != null && mConvDataList.size() > 0 && mConvDataList.size() <= mConvDataCount) {
				sendDataToLastActivity();
				return;
			} else {
				path	= getVideoPath();
				playVideoView(path);
			}

			break;

		case 8:

			switch(instructionType) {

			case 18:
				mConvDataCount++;

				if(mConvDataList != null && mConvDataList.size() > 0 && mConvDataList.size() <= mConvDataCount) {
					sendDataToLastActivity();
					return;
				} else {
					path	= getVideoPath();
					playVideoView(path);
				}

				break;

			case 19: 

				// Counts enact steps to number the recordings.
				ansRecCount++;
				if(!isQVideoSkip) {

					// Steps onto the answer slot; getVideoPath runs here for its side effects
					// (mConvDataObj, textID, highlights) and its path is not played. The answer
					// item, scenario name and sequence number go to recorder state 14 instead.
					mConvDataCount++;

					if(mConvDataList != null && mConvDataList.size() > 0 && mConvDataList.size() <= mConvDataCount) {
						sendDataToLastActivity();
						return;
					} else {

						path										= getVideoPath();
						ActivityState mAState				= new ActivityState();

						mAState.mConvDataObj				= mConvDataObj;
						mAState.scnName						= scnName;
						mAState.seqNo						= ansRecCount;
						if(isVideo) {
							mAState.isVideo					= true;
						} else {
							mAState.isVideo					= false;
						}

						IntentHelper.addObjectForKey("intentdata", mAState);
						mStateMachine.nextState(this, 14, false, UITypes.VIDEOVIEW_ACTIVITY);
					}

				} else {
					// A skip clears the flag and steps over the answer slot. Example: question at
					// 0 skipped goes straight to the next question at 2.
					isQVideoSkip								= false;
					mConvDataCount += 2;

					if(mConvDataList != null && mConvDataList.size() > 0 && mConvDataList.size() <= mConvDataCount) {
						sendDataToLastActivity();
						return;
					} else {
						path	= getVideoPath();
						playVideoView(path);
					}
				}

				break;

			case 20:
				// The path is still null at this point, so the log shows null.
				logDebug("Inside PRACTICE_REVIEW : filePath : " + path);

				// Only after the fallback video, the flag is cleared and the calling thread waits
				// two seconds before advancing.
				if(isQVideoSkip) {
					isQVideoSkip	= false;
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				mConvDataCount++;

				if(mConvDataList != null && mConvDataList.size() > 0 && mConvDataList.size() <= mConvDataCount) {
					sendDataToLastActivity();
					return;
				} else {
					path	= getVideoPath();
					playVideoView(path);
				}

				break;
			}
			break;

		default :
			logDebug("Inside setOnVideoCompletionListener() : onCompletion() :  Unknown Type.");
			break;
		}

		logDebug("Exit playScenario()");
	}

	/**
	 * Plays the previous video.
	 */
	private void backVideo() { 
		logDebug("Inside backVideo()");
		if(videoview == null) {
			logError("Inside backVideo() : videoview is null.");
			return;
		}

		// A paused video is started first so the controls match, then the cursor steps back.
		if(!videoview.isPlaying()) {
			videoview.start();
			med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));
		}

		mConvDataCount--;
		// Clamped at 0; pressing back on the first item replays it.
		if(mConvDataCount <= 0) {
			mConvDataCount = 0;
		}

		playVideoView(getVideoPath());

		logDebug("Exit backVideo()");
	}

	/**
	 * Plays the next video, or starts again from the first one after the last.
	 */
	private void nextVideo() {
		logDebug("Inside nextVideo()");
		if(videoview == null) {
			logError("Inside nextVideo() : videoview is null.");
			return;
		}

		if(!videoview.isPlaying()) {
			videoview.start();
			med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));
		}
		mConvDataCount++;
		// Stepping past the last item restarts from the first through refreshVideo instead of
		// running off the list.
		if(mConvDataList != null && mConvDataList.size() == mConvDataCount) {
			refreshVideo();
		} else {	
			playVideoView(getVideoPath());
		}

		logDebug("Exit nextVideo()");
	}

	/** 
	 * This method replay the VideoView.
	 */
	private void refreshVideo() {

		logDebug("Inside refreshVideo()");

		// Resets cursor, pause flag, section highlight and jump strip colours before playing the
		// first item.
		mConvDataCount	= 0;
		med_play_pracbtn.setBackgroundDrawable(mResources.getDrawable(R.drawable.pause_p));
		isVideoPause	= false;

		objective_btn.setBackgroundColor(mResources.getColor(R.color.LightBlue));
		objective_btn.setTextColor(mResources.getColor(R.color.White));
		observe_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
		observe_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
		analyze_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
		analyze_btn.setTextColor(mResources.getColor(R.color.fd_text_color));
		summary_btn.setBackgroundColor(mResources.getColor(R.color.LightGrey));
		summary_btn.setTextColor(mResources.getColor(R.color.fd_text_color)); 

		setVideoSwitchBtn();
		playVideoView(getVideoPath());

		logDebug("Inside refreshVideo()");
	} 

	/** 
	 * This Method set and play Video in FullScreen mode.
	 */
	private void fullScreenVideo() {
		logDebug("Inside fullScreenVideo()");
		
		// The current file goes back through videoFileEncrypt before the player hands over the
		// list, index and playing position.
		if(tempPath != null) {
			videoFileEncrypt(new File(tempPath));
			tempPath = null;
		}
		
		isVideoPause	= false;
		ActivityState mActivityState		= new ActivityState();
		mActivityState.mConvDataList	= mConvDataList;
		mActivityState.mConvDataCount	= mConvDataCount;
		mActivityState.seekTime			= videoview.getCurrentPosition();
		IntentHelper.addObjectForKey("intentdata", mActivityState);
		// Decremented so that onResume's increment restores the same index when no state object
		// comes back.
		mConvDataCount--;
		mStateMachine.nextState(this, 24, false, UITypes.VIDEOVIEW_ACTIVITY);
		logDebug("Inside fullScreenVideo()");
	}

	private void playReviewVideo() {
	}

	/**
	 * This method play Video according to instuctionType.
	 */
	private void playRecordingVideo() {
		logDebug("Inside playRecordingVideo()");

		// Uses seqPVideoNo, advanced first when playExpertQuesVideo is set, and plays only when
		// the unit list holds an entry at that number. Example: seqPVideoNo 1 after the step needs
		// at least 2 units.
		int listSize	= getListSize();
		String videoPath = null;

		if(playExpertQuesVideo) {
			seqPVideoNo++;
		}
		if(listSize >= seqPVideoNo + 1) {
			videoPath = getVideoPath();
			playVideoView(videoPath); 
		}
		logDebug("Exit playRecordingVideo()");
	}

	/**
	 * This method play Practice Video.
	 */
	private void playPracticeVideo() {
		logDebug("Inside playPracticeVideo()");

		// Stops playback and forwards mActivityState with the current sequence number to state 14;
		// a null state only logs.
		videoview.stopPlayback(); 
		playExpertQuesVideo = true;
		logDebug("Inside setOnVideoCompletionListener() : onCompletion() : PRACTICE_VIDEO");

		try {
			if(mActivityState == null) {
				logError("Inside setOnVideoCompletionListener() : onCompletion() : PRACTICE_VIDEO : mActivityState is null.");
				return;
			}
			mActivityState.seqNo		= seqPVideoNo;
			
			IntentHelper.addObjectForKey("intentdata", mActivityState);
			mStateMachine.nextState(this, 14, true, UITypes.VIDEOVIEW_ACTIVITY);
		} catch(Exception e) {
			logError("Inside setOnVideoCompletionListener() : onCompletion() : Exception : " + e);
		}
		logDebug("Exit playPracticeVideo()");
	}
	
	/**
	 * Start Asyntask for set the data.
	 */
	private void startAsynDataClass() {

		// The progress dialog is shown on the main thread, the list is built off it because it
		// runs several database queries, and the result is used back on the main thread.
		// doInBackground always reports true.
		class AsyDataClass extends AsyncTask<Void, Void, Boolean> {

			@Override
			protected void onPreExecute() {

				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT) != null && 
						AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT).length() > 0) {
					progDialogShow(AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT));
				} else {
					progDialogShow(EnglishProperties.PLEASE_WAIT);
				}
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				setConvDataList();
				return true;
			}

			@Override
			protected void onPostExecute(Boolean param) {
				// The flag goes up before the first play so onResume can replay from now on; the
				// cursor is still 0, so the first item plays.
				isConvDataList = true;
				setVideoSwitchBtn();
				progDialogDismiss();
				String path	= getVideoPath();
				playVideoView(path);
			}
		}
		AsyDataClass	asyData	= new AsyDataClass();
		asyData.execute();
	}


	/**
	 * This method set tages of Video.
	 * @param tag the tag
	 * @param position
	 */
	private void setVideoTag(String tag, int position) {
		logDebug("Inside setVideoTag()");
		if(tag == null) {
			logError("Inside setVideoTag() : tag is null.");
		} else {
			// Tags are matched ignoring case, and the analyze section matches the spelling
			// "analyse"; any other tag is ignored.
			if(tag.equalsIgnoreCase("objective")) {
				// Only the first list index seen for each tag is kept; the -1 check ignores later
				// items with the same tag. The index is also stored as the button tag, which the
				// section buttons parse into mConvDataCount.
				if(objecive == -1) {
					objecive = position;
					objective_btn.setTag(position+"");
				}
			} else if(tag.equalsIgnoreCase("observe")) {
				if(observe == -1) {
					observe = position;
					observe_btn.setTag(position+"");
				}
			} else if(tag.equalsIgnoreCase("analyse")) {
				if(analyze == -1) {	
					analyze = position;
					analyze_btn.setTag(position+"");
				}
			} else if(tag.equalsIgnoreCase("summary")) {
				if(summary == -1) {
					summary = position;
					summary_btn.setTag(position+"");
				}
			}
			logDebug("Exit setVideoTag()");
		}
	}

	/**
	 * This method set ConvDataList from the BaseBeanList.
	 */
	private void setConvDataList() {
		logDebug("Inside setConvDataList()");
		// Returns with the list unchanged when there are no units or the list was never created.
		if(mbaseBeanList == null || mbaseBeanList.size() <= 0 || mConvDataList == null) {
			return;
		}
		int cSize	= mbaseBeanList.size();
		for(int i = 0; i < cSize; i++) {

			ArrayList<BaseBean> mQList = getQuestionList(i);
			if(mQList != null && mQList.size() > 0) {
				int qSize = mQList.size();
				for(int j = 0; j < qSize; j++) {
					QuestionBean mQBean	= (QuestionBean) mQList.get(j);
					if(mQBean != null) {
						ConversationData mCData	= new ConversationData();
						mCData.setTextID(mQBean.getTextID());
						mCData.setVideoPath(mQBean.getVideoPath()); 
						mCData.setConvUnitID(mQBean.getConvUnitID());

						// The list size before the add is the index the new item will have, so
						// section starts point exactly at it.
						setVideoTag(mQBean.getTag(), mConvDataList.size());

						mConvDataList.add(mCData);
					}
				}
			}

			ArrayList<BaseBean> mAList = getAnswerList(i);
			if(mAList != null && mAList.size() > 0) {
				int aSize = mAList.size();
				for(int j = 0; j < aSize; j++) {
					// For type 8 only the first answer row is used, and it also carries a
					// recording path; the break stops after adding it, and if that row is null
					// nothing is added for the unit. Other types add every answer and pass its tag
					// to setVideoTag.
					if(excerciseType == 8) {
						AnswerBean mABean	= (AnswerBean) mAList.get(0);
						if(mABean != null) {
							ConversationData mCData	= new ConversationData();
							mCData.setTextID(mABean.getTextID()); 
							mCData.setConvUnitID(mABean.getConvUnitID()); 
							mCData.setVideoPath(mABean.getPlayPath());
							mCData.setRecPath(mABean.getRecAudioPath());

							mConvDataList.add(mCData);
							break;
						}
					} else {
						AnswerBean mABean	= (AnswerBean) mAList.get(j);
						if(mABean != null) {
							ConversationData mCData	= new ConversationData();
							mCData.setTextID(mABean.getTextID());
							mCData.setConvUnitID(mABean.getConvUnitID());							
							mCData.setVideoPath(mABean.getPlayPath());
							setVideoTag(mABean.getTag(), mConvDataList.size());
							mConvDataList.add(mCData); 
						}
					}
				}
			}
		}

		logDebug("Exit setConvDataList()");
	}

	/**
	 * This method get QuestionList. 
	 * Get the ConvUnitID from the ConversationBeanList and put into the queryBuilder.
	 * Then get the QuestionList.
	 * 
	 * @return the ques list
	 */
	private ArrayList<BaseBean> getQuestionList(int convUnitCount) {

		logDebug("Inside getQuestionList()");

		ArrayList<BaseBean> mQList	= null;
		if(mbaseBeanList == null || mbaseBeanList.size() <= 0) {
			return mQList;
		}
		try {
			// A bad index or a row that is not a ConversationBean is caught, logged and returns
			// null, which setConvDataList skips.
			String convID		= ((ConversationBean) mbaseBeanList.get(convUnitCount)).getConvUnitID();
			String whereClause	= "convUnitID = \"" + convID + "\"";
			mQList				= mAppEngine.getInfoList(14, whereClause);
		} catch (Exception e) {
			logError("Inside getQuestionList() Exception : " + e);
		}

		logDebug("Exit getQuestionList()");

		return mQList; 
	}

	/**
	 * This method get AnswerList. 
	 * Get the ConvUnitID from the ConversationBeanList and put into the queryBuilder.
	 * Then get the AnswerList.
	 * 
	 * @return the answer list
	 */
	private ArrayList<BaseBean> getAnswerList(int convUnitCount) {

		logDebug("Inside getAnswerList()");

		ArrayList<BaseBean> mAList	= null;
		if(mbaseBeanList == null || mbaseBeanList.size() <= 0) {
			return mAList;
		}
		try {
			// Same lookup as getQuestionList, against the answer list.
			String convID		= ((ConversationBean) mbaseBeanList.get(convUnitCount)).getConvUnitID();
			String whereClause	= "convUnitID = \"" + convID + "\"";
			mAList				= mAppEngine.getInfoList(15, whereClause);
		} catch (Exception e) {
			logError("Inside getAnswerList() Exception : " + e);
		}

		logDebug("Exit getAnswerList()");

		return mAList; 
	}

	/**
	 * This method set Video Switch Button according to the QuestionList size.
	 */
	private void setVideoSwitchBtn() { 
		logDebug("Inside setVideoSwitchBtn()");

		// Type 8 hides the strip; otherwise it is rebuilt from scratch, which refreshVideo relies
		// on to reset colours.
		if(excerciseType == 8) {
			switch_video_ll.setVisibility(View.GONE);
		} else if(mConvDataList != null && mConvDataList.size() > 0) {

			int size 				= mConvDataList.size();
			LinearLayout.LayoutParams mLParams	= null;
			switch_video_ll.removeAllViews();
			switch_video_ll.removeAllViewsInLayout();
			int minTSLength 	= getMinTransScriptLength();
			int maxTSLength 	= getMaxTransScriptLength();
			// Widths fall into five steps of a fifth of the range, compared against absolute
			// multiples. Example: min 20, max 520 gives result 100; lengths 80, 150, 250, 350 and
			// 450 get 60, 80, 100, 120 and 140 dp. When all lengths are equal result is 0, so any
			// non-zero length gets 140 dp.
			int result			= (maxTSLength - minTSLength)/5;

			for(int i = 0; i < size; i++) {
				ConversationData mConvData	= mConvDataList.get(i);
				if(mConvData != null) {

					int tsLength	= getTranscriptLength(mConvData.getTextID());

					if(tsLength <= result) {
						mLParams = new LinearLayout.LayoutParams((int) mResources.getDimension(R.dimen.dim_60dp), 
								(int) mResources.getDimension(R.dimen.dim_12dp));
					} else if(tsLength > result && tsLength <= result*2) {
						mLParams = new LinearLayout.LayoutParams((int) mResources.getDimension(R.dimen.dim_80dp), 
								(int) mResources.getDimension(R.dimen.dim_12dp));
					} else if(tsLength > result && tsLength <= result*3) {
						mLParams = new LinearLayout.LayoutParams((int) mResources.getDimension(R.dimen.dim_100dp), 
								(int) mResources.getDimension(R.dimen.dim_12dp));
					} else if(tsLength > result && tsLength <= result*4) {
						mLParams = new LinearLayout.LayoutParams((int) mResources.getDimension(R.dimen.dim_120dp), 
								(int) mResources.getDimension(R.dimen.dim_12dp));
					} else {
						mLParams = new LinearLayout.LayoutParams((int) mResources.getDimension(R.dimen.dim_140dp), 
								(int) mResources.getDimension(R.dimen.dim_12dp));
					}

					Button clickButton	= new Button(mContext);

					clickButton.setBackgroundColor(mResources.getColor(R.color.DarkGrey));
					// The left margin is 15 raw pixels, not a dimension resource.
					mLParams.setMargins(15, 0, 0, 0);
					clickButton.setLayoutParams(mLParams);
					clickButton.setGravity(Gravity.CENTER_VERTICAL);
					// The index tag is parsed back into mConvDataCount on tap.
					clickButton.setTag(i+"");

					clickButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							if(view == null) {
								logError("Inside setVideoSwitchBtn() view is null."); 
							} else {
								try {
									// A tap counts as an explicit play, so the user pause flag is
									// cleared before jumping.
									isVideoPause	= false;
									String dataCount = (String) view.getTag();
									mConvDataCount	= Integer.parseInt(dataCount);
									playVideoView(getVideoPath());

								} catch (Exception e) {
									logError("Inside setVideoSwitchBtn() : mQList : clickButton : Exception : " + e);
								}
							}
						}
					});
					switch_video_ll.addView(clickButton);
				}
			}
			logDebug("Exit setVideoSwitchBtn()");
		} 
	}

	/**
	 * This method get transcript length.
	 * 
	 * @return the transcript length
	 */
	private int[] getTranscriptLengthArray() {

		logDebug("Inside getTranscriptLengthArray()");

		// With an empty list a one-element zero array is returned, so min and max both come out 0;
		// otherwise each call queries the text segments of every item again.
		int[] retVal		= new int[1];
		if(mConvDataList != null && mConvDataList.size() > 0) {

			int size 	= mConvDataList.size();
			int[] tScript	= new int[size];

			for(int i = 0; i < size; i++) {
				ConversationData mCData	= mConvDataList.get(i);
				if(mCData != null) {
					tScript[i]	= getTranscriptLength(mCData.getTextID());
				}
			}

			logDebug("Exit getTranscriptLengthArray()");

			return tScript;
		}
		return retVal;
	}

	/**
	 * Sums the raw simple and clickable text lengths of a text id's segments; the spaces
	 * getTransScript adds are not counted, and any exception gives 0.
	 */
	private int getTranscriptLength(String textID) {

		int retVal			= 0;
		try {
			ArrayList<BaseBean> mTSList	= getTextSegmentList(textID);
			String mTransScript 		= "";
			if(mTSList != null && mTSList.size() >= 0) {
				int tSLength	= mTSList.size();
				for(int j = 0; j < tSLength; j++) {
					TextSegmentBean mTSBean		= (TextSegmentBean) mTSList.get(j);
					if(mTSBean != null) {
						if(mTSBean.getSimpleText() != null) {
							mTransScript += mTSBean.getSimpleText();
						}
						if(mTSBean.getClickText() != null) {
							mTransScript += mTSBean.getClickText();
						}
					}
				}
				retVal	= mTransScript.length();
			}
		} catch (Exception e) {

		}

		return retVal;
	}

	/**
	 * This method get minTransScript Length.
	 * 
	 * @return the min trans script length
	 */
	private int getMinTransScriptLength() {
		logDebug("Inside getMinTransScriptLength()");
		int minVal	= 0;
		int[] mTSArray	= getTranscriptLengthArray();
		if(mTSArray != null && mTSArray.length > 0) {
			int len	= mTSArray.length;
			// Starts from the first element, so the minimum is taken over the whole array and a
			// single element returns itself.
			minVal	= mTSArray[0];
			for(int i = 0; i < len; i++) {
				if(minVal > mTSArray[i]) {
					minVal = mTSArray[i];
				}
			}
			logDebug("Exit getMinTransScriptLength()");
			return minVal;
		}
		return minVal;
	}

	/**
	 * This method get maxTransScript Length.
	 * 
	 * @return the max trans script length
	 */
	private int getMaxTransScriptLength() {
		logDebug("Inside getMaxTransScriptLength()");
		int maxVal	= 0;
		int[] mTSArray	= getTranscriptLengthArray();
		if(mTSArray != null && mTSArray.length > 0) {
			int len	= mTSArray.length;
			maxVal	= mTSArray[0];
			for(int i = 0; i < len; i++) {
				if(maxVal < mTSArray[i]) {
					maxVal = mTSArray[i];
				}
			}
			logDebug("Exit getMaxTransScriptLength()");
			return maxVal;
		}
		return maxVal;
	}

	/**
	 * This method get FullTranscript.
	 * 
	 * @return the full trascript
	 */
	private String getFullTrascript() {
		logDebug("Inside getFullTrascript()");
		// Each item's segments are joined and followed by a blank line; items with no segments add
		// nothing. The final replace turns stored two-character backslash-n sequences into real
		// line breaks.
		String fullTranscript			= "";
		if(mConvDataList != null && mConvDataList.size() > 0) {

			int size 	= mConvDataList.size();

			for(int i = 0; i < size; i++) {
				ConversationData mCData	= mConvDataList.get(i);
				if(mCData != null) {
					ArrayList<BaseBean> mTSList	= getTextSegmentList(mCData.getTextID());
					if(mTSList != null && mTSList.size() > 0) {
						int tSize	= mTSList.size();
						String simpleTScript	= "";
						for(int j = 0; j < tSize; j++) {
							TextSegmentBean mTSBean		= (TextSegmentBean) mTSList.get(j);
							if(mTSBean != null) {
								if(mTSBean.getSimpleText() != null) {
									simpleTScript	= simpleTScript+mTSBean.getSimpleText();
								}
								if(mTSBean.getClickText() != null) {
									simpleTScript	= simpleTScript+mTSBean.getClickText();
								}
							}
						}
						fullTranscript	+= simpleTScript + "\n\n";
					}
				}
			}
			logDebug("Exit getFullTrascript()");
			fullTranscript	= fullTranscript.replace("\\n", "\n"); 
		} else {
			logError("Inside getFullTrascript() : mConvDataList is null.");
		}
		return fullTranscript;
	}

	/**
	 * This method set transcript.
	 * 
	 * @param txtID the txt id
	 */
	private void setTranscript(String txtID) {
		logDebug("Inside setTranscript()");
		ArrayList<BaseBean> mTSList	= getTextSegmentList(txtID);
		// An empty or null segment list leaves the transcript view showing its previous text.
		if(mTSList != null && mTSList.size() > 0) {
			int size 				= mTSList.size();
			String simpleTScript	= ""; 

			// The displayed text comes from getTransScript, while the loop below rebuilds the same
			// layout to find span offsets. Replacing backslash-n with space-newline keeps lengths
			// equal, which keeps the offsets aligned.
			SpannableString mSpString	= new SpannableString(getTransScript(mTSList));

			for(int i = 0; i < size; i++) {
				TextSegmentBean mTSBean		= (TextSegmentBean) mTSList.get(i);
				if(mTSBean != null) {
					if(mTSBean.getSimpleText() != null) {
						simpleTScript	= simpleTScript + mTSBean.getSimpleText();
					}

					if(mTSBean.getClickText() != null) {
						// Mirrors getTransScript's " click " layout. Example: segments "Hello" and
						// click "word" display "Hello word "; the span covers offsets 6 to 11, the
						// word plus its trailing space.
						simpleTScript	= simpleTScript + " ";
						logDebug("Inside setTranscript() : simpleTScript " + simpleTScript.length());

						String tempStr	= simpleTScript + mTSBean.getClickText() + " ";
						logDebug("Inside setTranscript() : clickTScript " + mTSBean.getClickText().length());
						logDebug("Inside setTranscript() : tempStr " + tempStr.length());

						try {
							MyClickableSpan mSpan	= new MyClickableSpan(mTSBean.getClickItemId());
							mSpString.setSpan(mSpan, simpleTScript.length(), tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
							ForegroundColorSpan mColorSpan	= new ForegroundColorSpan(mResources.getColor(R.color.Orange3));

							mSpString.setSpan(mColorSpan, simpleTScript.length(), tempStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
							
							// The cursor string advances only when both spans were set; if setSpan
							// throws, later spans start at the old offset.
							simpleTScript = tempStr;
						} catch (Exception e) {
							logError("Inside setTranscript() : Exception  " + e);
						}
					}
				}  
			}
			logDebug("Inside setTranscript() : mSpString " + mSpString.toString().replace("\\n", "\n")); 
			transScript_tv.setText(mSpString);
			// LinkMovementMethod is what routes taps to the ClickableSpan; without it the words
			// only show the colour.
			transScript_tv.setMovementMethod(LinkMovementMethod.getInstance());
			logDebug("Exit setTranscript()");
		}
	}

	/**
	 * This method set Transcript from TextSegmentList.
	 * 
	 * @param mTSList the mT s list
	 * @return the trans script
	 */
	private String getTransScript(ArrayList<BaseBean> mTSList) {
		String retStr	= "";
		if(mTSList == null || mTSList.size() <= 0) {
			return retStr;
		}
		int size 				= mTSList.size();
		for(int i = 0; i < size; i++) {
			TextSegmentBean mTSBean		= (TextSegmentBean) mTSList.get(i);
			if(mTSBean != null) {
				if(mTSBean.getSimpleText() != null) {
					retStr = retStr + mTSBean.getSimpleText().replace("\\n", " \n");
				}

				if(mTSBean.getClickText() != null) {
					retStr = retStr + " " + mTSBean.getClickText().replace("\\n", " \n") + " ";
				}
			}   
		} 
		return retStr;
	}

	/**
	 * This method sets the VideoView error listener, which logs the error
	 * and flags that a playback error occurred.
	 */
	private void setOnVideoOnErrorListener() { 
		logDebug("Inside setOnVideoOnErrorListener()"); 
		// Returns false, so this listener does not mark the error as handled; it only logs the
		// codes and sets isPlayingVError.
		videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() { 
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				logDebug("Inside onError() videoview : onClick() : what " + what + " extra : " + extra);
				isPlayingVError = true;
				return false;
			}
		});
		logDebug("Exit setOnVideoOnErrorListener()");
	}

	/**
	 * This methods set LinearLayout on the basis of DPI label.
	 */
	private void setPlayerLayout() {
		if(mContext == null) {
			logError("Inside setPlayerLayout() : mContext is null.");
			return;
		}
		// On tablets the media buttons wrap their content and the separator views become 1 dp
		// lines filling the row height, with 7 dp side and 20 dp vertical margins; other devices
		// keep the layout file's sizes.
		if(isTablet(mContext)) {
			LinearLayout.LayoutParams mLLParams	= new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout.LayoutParams mViewParams	= new LinearLayout.LayoutParams(
					(int) mResources.getDimension(R.dimen.dim_1dp), LinearLayout.LayoutParams.MATCH_PARENT);
			mViewParams.setMargins((int)mResources.getDimension(R.dimen.dim_7dp),
					(int)mResources.getDimension(R.dimen.dim_20dp),
					(int)mResources.getDimension(R.dimen.dim_7dp),
					(int)mResources.getDimension(R.dimen.dim_20dp));

			med_back_btn.setLayoutParams(mLLParams);
			view1.setLayoutParams(mViewParams);
			med_play_btn.setLayoutParams(mLLParams);
			view2.setLayoutParams(mViewParams);
			med_next_btn.setLayoutParams(mLLParams);
			transOff_btn.setLayoutParams(mLLParams);
			view3.setLayoutParams(mViewParams);
			refresh_btn.setLayoutParams(mLLParams);
			view4.setLayoutParams(mViewParams);
			full_scrn_btn.setLayoutParams(mLLParams);
		}
	}
	
	/**
	 * This method return PracticeBean from the database.
	 * @return
	 */
	private PracticeBean getPracticeBean()  {
		
		// Takes the first practice row whose exercise edge matches exerciseID.
		String whereClause			= "exEdgeID = \"" + exerciseID + "\"";
		
		ArrayList<BaseBean> mPList	= mAppEngine.getInfoList(10, whereClause);
		// Null when the exercise has no practice row; the callers check for that.
		PracticeBean mPBean	= (mPList == null || mPList.size() <= 0) ? null : (PracticeBean) mPList.get(0);
		
		return mPBean;
	}

	/**
	 * This method fill the userTrackingBean and insert it into the TrackingTable.
	 */
	private void userTracking() {
		logDebug("Inside userTracking()"); 
		// Nothing is recorded without module and scenario ids or without conversation units; the
		// ideal time is read from the first unit.
		if(moduleID == null || scnID == null) {
			logError("Inside userTracking() : id is null.");
			return;
		}

		if(mbaseBeanList == null || mbaseBeanList.size() <= 0) {
			logError("Inside userTracking() : mbaseBeanList is null.");
			return;
		}

		ConversationBean mCBean	= (ConversationBean)  mbaseBeanList.get(0);

		if(mCBean == null) {
			logError("Inside userTracking() : mCBean is null.");
			return;
		}
		int idealTime		= mCBean.getIdealTime();
		endTime	  			= new Date().getTime();

		PracticeBean mPBean		= null;
		
		switch(instructionType) {

		// Instruction 6 keeps the default edgeID (the exercise id). Instructions 18, 19 and 20
		// take the watch, enact or review edge from the practice row and stop when it is missing;
		// any other value returns without recording.
		case 6 : 

			logDebug("Inside userTracking() CONCEPT_XML : idealTime : " + idealTime + " edgeID : " + edgeID + " startTime : " + startTime + " endTime : " + endTime);
			break;

		case 18 :
			
			mPBean = getPracticeBean();
			if(mPBean == null) {
				logError("Inside userTracking() : PracticeBean is null.");
				return;
			}
			edgeID	= mPBean.getWatchEdgeID();
			
			logDebug("Inside userTracking() WATCH_OBSERVE : idealTime : " + idealTime + " edgeID : " + edgeID+ " startTime : " + startTime + " endTime : " + endTime);
			break;

		case 19 :
			
			mPBean = getPracticeBean();
			if(mPBean == null) {
				logError("Inside userTracking() : PracticeBean is null.");
				return;
			}
			edgeID	= mPBean.getEnactEdgeID();
			logDebug("Inside userTracking() ENACT_SCN : idealTime : " + idealTime + " edgeID : " + edgeID+ " startTime : " + startTime + " endTime : " + endTime);
			break;

		case 20 : 
			
			mPBean = getPracticeBean(); 
			if(mPBean == null) {
				logError("Inside userTracking() : PracticeBean is null.");
				return;
			}
			edgeID	= mPBean.getReviewEdgeID();
			logDebug("Inside userTracking() REVIEW : idealTime : " + idealTime + " edgeID : " + edgeID+ " startTime : " + startTime + " endTime : " + endTime);
			break;

		default : 

			logDebug("Inside userTracking() ");
			return;
		}

		ArrayList<BaseBean> mTrackList	= new ArrayList<BaseBean>();
		TrackingBean mTrackObj			= new TrackingBean();
		mTrackObj.setModuleID(moduleID);
		mTrackObj.setScenarioID(scnID);
		mTrackObj.setEdgeID(edgeID);
		mTrackObj.setTrackType(instructionType);
		mTrackObj.setComplete(true);
		
		DateBean startDBean				= new DateBean(startTime);
		mTrackObj.setStartTime(startDBean);
		
		DateBean endDBean				= new DateBean(endTime);
		mTrackObj.setEndTime(endDBean);
		
		// Duration in whole seconds, which getUserTrackScore compares against the unit's ideal
		// time.
		long pracTime					= (endTime - startTime)/1000;
		mTrackObj.setUsageScore(getUserTrackScore(idealTime, pracTime));
		
		mTrackList.add(mTrackObj);
		
		int inst	= mAppEngine.inserIntoDb(DeviceTableType.TrackingTable, mTrackList);
		if(inst <= 0) {
			logError("Inside userTracking() : TrackingTable data not inserted.");
		}
		logDebug("Exit userTracking()" );
	}

	/**
	 * This method help to calculate the score of the practice.
	 * 
	 * @param idealTime the ideal time
	 * @param pracTime the prac time
	 * @return the user track score
	 *
	 */
	private int getUserTrackScore(int idealTime, long pracTime) {
		int score	= 1;
		// A missing or non-positive ideal time scores the minimum of 1.
		if(idealTime <= 0) {
			logError("Inside getUserTrackScore() : idealTime is zero");
			return score;
		}
		float min15			= (float) (idealTime - idealTime*0.15);
		float max15			= (float) (idealTime + idealTime*0.15);
		float min25			= (float) (idealTime - idealTime*0.25);
		float max25			= (float) (idealTime + idealTime*0.25);
		float min50			= (float) (idealTime - idealTime*0.50);
		float max50			= (float) (idealTime + idealTime*0.50);
		float min80			= (float) (idealTime - idealTime*0.80);
		float max80			= (float) (idealTime + idealTime*0.80);

		// Bands around the ideal time, checked in order so a boundary value takes the higher
		// score. Example: ideal 100 gives 5 for 85 to 115, 4 up to 75 or 125, 3 up to 50 or 150, 2
		// up to 20 or 180, and 1 outside.
		if(pracTime >= min15 && pracTime <= max15) {
			score	= 5;
		} else if((pracTime >= min25 && pracTime <= min15) || (pracTime >= max15 && pracTime <= max25)) {
			score	= 4;	
		} else if((pracTime >= min50 && pracTime <= min25) || (pracTime >= max25 && pracTime <= max50)) {
			score	= 3;
		} else if((pracTime >= min80 && pracTime <= min50) || (pracTime >= max50 && pracTime <= max80)) {
			score	= 2;
		} else {
			score	= 1;
		}
		return score;
	}

	/**
	 * This class implements onClick method for getting meanings of vocabwords.
	 * This class extends clickableSpan. 
	 */
	private class MyClickableSpan extends ClickableSpan {
		/**
		 * Vocabulary id for this transcript word; it may be null, in which case a tap shows the
		 * not-found message.
		 */
		private String clickItemID	= null;
		public MyClickableSpan(String clickItemID) {
			this.clickItemID	= clickItemID;
		}
		@Override
		public void onClick(View textView) { 

			TextView view	= (TextView) textView;  
			// The video pauses without setting isVideoPause, so handleCustomAlert can resume it
			// once the alert closes.
			if(videoview != null && videoview.isPlaying()) {
				videoview.pause();
				med_play_btn.setBackgroundDrawable(mResources.getDrawable(R.drawable.play_p));
			}
			if(clickItemID == null) {
				logError("Inside onClick() : clickItemID is null.");
				if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING) != null && 
						AppConfig.mProperties.getProperty(Propertykey.DATA_NOT_FOUND) != null &&
						AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING).length() > 0 && 
						AppConfig.mProperties.getProperty(Propertykey.DATA_NOT_FOUND).length() > 0) {
					createCustomAlert(AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING), 
							AppConfig.mProperties.getProperty(Propertykey.DATA_NOT_FOUND));
				} else { 
					createCustomAlert(EnglishProperties.VOCAB_MEANING, 
							EnglishProperties.DATA_NOT_FOUND);
				}
			} else {

				// The id is lowercased before lookup, and only the first matching word is shown as
				// "word - meaning".
				String whereClause	= "vocabWordID =  \"" + clickItemID.toLowerCase() + "\"";

				ArrayList<BaseBean> mVBList = mAppEngine.getInfoList(13, whereClause);

				if(mVBList != null && mVBList.size() > 0) {
					VocabWordBean mVWBean	= (VocabWordBean) mVBList.get(0);
					if(mVWBean != null) {
						if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING) != null && 
								AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING).length() > 0) {
							createCustomAlert(AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING), 
									mVWBean.getWord() + " - "+ mVWBean.getMeaning() + "\n\n\n");
						} else {
							createCustomAlert(EnglishProperties.VOCAB_MEANING, 
									mVWBean.getWord() + " - "+ mVWBean.getMeaning() + "\n\n\n");
						}
					}
				} else { 
					logError("Inside onClick() : mVBList is null.");
					if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING) != null && 
							AppConfig.mProperties.getProperty(Propertykey.DATA_NOT_FOUND) != null &&
							AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING).length() > 0 && 
							AppConfig.mProperties.getProperty(Propertykey.DATA_NOT_FOUND).length() > 0) {
						createCustomAlert(AppConfig.mProperties.getProperty(Propertykey.VOCAB_MEANING), 
								AppConfig.mProperties.getProperty(Propertykey.DATA_NOT_FOUND));
					} else { 
						createCustomAlert(EnglishProperties.VOCAB_MEANING, 
								EnglishProperties.DATA_NOT_FOUND);
					}
				}
			}
		}
		/**
		 * Left empty so the span skips the default link underline and colour, leaving the Orange3
		 * ForegroundColorSpan as the only styling.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
		}
	}

	/**
	 * This method attach the alertBox on backPress when video is being played.
	 */
	protected void showAlertMsg(boolean closeActivity) {


		// The dialog cannot be cancelled, so one of its buttons must close it; Yes only dismisses,
		// while No also clears the back and menu press flags.
		isShowAlert	= true;
		AlertDialog.Builder altDialog = new AlertDialog.Builder(this);
		altDialog.setTitle("Do you want to close video ?");

		altDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				mDialogInterface = dialog;
				dialog.dismiss();
				isShowAlert	= false;
			}
		});

		altDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				isBackPress	= false; 
				isMenuPress		= false; 
				isShowAlert	= false;
				mDialogInterface = dialog;
				dialog.dismiss();

			}
		});
		altDialog.create();
		altDialog.setCancelable(false);
		altDialog.show();
	}

	/**
	 * This method help to set pause listener for the video.
	 * Initialize the videoview to handle pause event.
	 */
	private void setOnVideoPauseListener() {
		logDebug("Inside setOnVideoPauseListener()");
		// The registered pause listener only logs the event.
		videoview.setonPauseListener(new CustomVideoView.PauseListener() {
			
			@Override
			public void onPause() {
				logDebug("Inside setOnVideoPauseListener() videoview : onPause()");
			}
		});
		logDebug("Exit setOnVideoPauseListener()");
	}
}
