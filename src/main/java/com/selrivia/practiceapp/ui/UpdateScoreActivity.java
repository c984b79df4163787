package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.AnswerBean;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ConversationBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.JumbleConversationBean;
import com.selrivia.practiceapp.beans.TextSegmentBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen where the learner records a spoken answer and sends it for scoring; every way of leaving
 * goes through the state machine with an event code in mActivityState.uiEventType.
 */
public class UpdateScoreActivity extends BaseUI {

	private String TAG = "UPDATE_SCORE_ACTIVITY";

	private ConversationBean mConvTblBean = null;
	private JumbleConversationBean mJumbleTableBean = null;

	private TextView sentence_tv = null, smile_score_tv = null;
	private Button review_btn = null, start_btn = null, continue_btn = null;

	private String ansCard = null, ansVideoPath = null;
	private String queCard = null, queVideoPath = null, recAudioFilePath = null;
	private boolean isStart = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_score_activity);

		// get the LLogger instance
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);

		logDebug("Inside onCreate()");

		// get the appengine instance
		mAppEngine = AppEngine.getInstance();

		// get the statemachine instance
		mStateMachine = StateMachine.getInstance();

		// get the activity data
		mActivityState = getActivityState();

		// get the Widget Id
		getWidgetId();

		// set the listener
		setListner();

		// get Handler instance
		mProgBarHandler = new Handler();

		getDrawableImage();

		// When setUpdateScoreData() reports failure, onCreate ends here and playExpertQuesVideo is
		// left unset.
		if (!setUpdateScoreData()) {
			logError("Inside onCreate() : Error in setUpdateScoreData()");
			return;
		}
		playExpertQuesVideo = true;

		logDebug("Exit onCreate()");
	}

	/**
	 * This method is used to get the widget Id
	 */
	private void getWidgetId() {

		logDebug("Inside getWidgetId()");

		videoview = (CustomVideoView) findViewById(R.id.videoview);
		audiorec_ll = (LinearLayout) findViewById(R.id.audiorec_ll);
		sendaudio_ll = (LinearLayout) findViewById(R.id.sendaudio_ll);
		video_tv = (TextView) findViewById(R.id.video_tv);
		sentence_tv = (TextView) findViewById(R.id.sentence_tv);
		smile_score_tv = (TextView) findViewById(R.id.smile_score_tv);
		back_btn = (Button) findViewById(R.id.back_btn);
		home_btn = (Button) findViewById(R.id.home_btn);
		review_btn = (Button) findViewById(R.id.review_btn);
		start_btn = (Button) findViewById(R.id.start_btn);
		continue_btn = (Button) findViewById(R.id.continue_btn);

		logDebug("Exit getWidgetId()");
	}

	/**
	 * This method is used to set the listeners on Button.s
	 */
	private void setListner() {

		logDebug("Inside setListner()");

		// set listener on backButton
		back_btn.setOnClickListener(mClickListener);

		// set listener on homeButton
		home_btn.setOnClickListener(mClickListener);

		// set listener on reviewButton
		review_btn.setOnClickListener(mClickListener);

		// set listener on startButton
		start_btn.setOnClickListener(mClickListener);

		// set listener on continueButton
		continue_btn.setOnClickListener(mClickListener);

		// set listener on video complete
		setOnVideoCompletionListener();

		// set listener on video on Error
		setOnVideoOnErrorListener();

		// setListener on video pause
		setOnVideoPauseListener();

		logDebug("Exit setListner()");
	}

	/**
	 * This method is used to set the update score screen data
	 */
	private boolean setUpdateScoreData() {

		logDebug("Inisde setUpdateScoreData()");

		boolean retVal = false;

		if (mActivityState == null) {
			logError("Inside setUpdateScoreData() : mActivityState is null");
			return retVal;
		}

		ExerciseBean mExerTblBean = getExerciseTableBean(mActivityState.exerciseID);

		if (mExerTblBean == null) {
			logError("Inside setUpdateScoreData() : mExerTblBean is null");
			return retVal;
		}

		// Playback sequence number comes from the activity state handed to this screen.
		playSeqNo = mActivityState.seqNo;

		this.excerciseType = mExerTblBean.getCatType();
		if (!setExerciseTypeList(mActivityState.id) || playSeqNo >= mbaseBeanList.size())
			return retVal;
		// The answer to re-record: its sentence names the recording, as the scorer takes the
		// expected text from the file name.
		ansCard = getAnswerText(((ConversationBean) mbaseBeanList.get(playSeqNo)).getConvUnitID());
		sentence_tv.setText(ansCard);
		recAudioFilePath = getAudioFilePath(0, ansCard + ".wav");

		retVal = true;
		return retVal;

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * This method is used to stop the Recording/Processing State
	 */
	private void stopProcessing() {

		logDebug("Inside stopProcessing");

		// progressUpdateType is true while recording (set on Start) and false while the recording
		// is being sent (set after Stop), so the matching progress layout is reset.
		if (progressUpdateType) {

			logDebug("Inside showAlertMsg()  : Audio recoding is playing");

			// remove the call back of background thread progress
			if (mProgBarHandler != null)
				mProgBarHandler.removeCallbacks(mRunnable);

			// The handler is dropped after its callbacks are removed; later callers check it for
			// null before removing callbacks again.
			mProgBarHandler = null;
			progressStatus = -1;
			updateProgressBarImg(progressStatus, audiorec_ll);

			// Stop the audio recording
			stopRecording();

		} else {

			logDebug("Inside showAlertMsg() : Sending Audio buffer to server.");

			// remove the call back of background thread progress
			if (mProgBarHandler != null)
				mProgBarHandler.removeCallbacks(mRunnable);

			mProgBarHandler = null;
			progressStatus = -1;
			updateProgressBarImg(progressStatus, sendaudio_ll);

		}

		logDebug("Exit stopProcessing");
	}

	/**
	 * This method is used to ask the permission to close the activity
	 * 
	 * @param eventType
	 * @param closeActivity
	 * @param uiType
	 */
	protected void showAlertMsg(final int eventType, boolean closeActivity,
			final int uiType) {

		// Only event and UI codes from 0 to 28 show the dialog; any other value does nothing.
		if (eventType > -1 && eventType < 29 && uiType > -1 && uiType < 29) {

			// While this stays true, onPause stops processing and leaves even after a back or
			// continue press.
			isShowAlert = true;

			AlertDialog.Builder altDialog = new AlertDialog.Builder(this);

			altDialog.setTitle("Do you want to close screen ?");
			altDialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							dialog.dismiss();

							if (mActivityState == null) {
								logError("Inside showAlertMsg() : mActivityState is null.");
								return;
							}

							isShowAlert = false;

							// Event codes come from the buttons: 9 home, 11 back, 20 continue.
							// Each stops processing and stores the state under "intentdata" before
							// the transition below.
							switch (eventType) {

							case 9:
								// Stop the Recording and Processing.
								stopProcessing();

								// set the event into uiEventType
								mActivityState.uiEventType = 9;

								// send message to state machine
								IntentHelper.addObjectForKey("intentdata",
										mActivityState);
								break;

							case 11:
								// Stop the Recording and Processing.
								stopProcessing();

								// set the event into uiEventType
								mActivityState.uiEventType = 11;

								// send message to state machine
								IntentHelper.addObjectForKey("intentdata",
										mActivityState);
								break;

							case 20:
								// Stop the Recording and Processing.
								stopProcessing();

								// set the event into uiEventType
								mActivityState.uiEventType = 20;

								// send message to state machine
								IntentHelper.addObjectForKey("intentdata",
										mActivityState);
								break;

							default:
								break;

							}

							// Runs for every in-range event, including ones that fall to default,
							// which keep their earlier uiEventType.
							mStateMachine.nextState(UpdateScoreActivity.this,
									20, true, UITypes.UPDATE_SCORE_ACTIVITY);

						}
					});

			altDialog.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							dialog.dismiss();

						}

					});

			altDialog.create();
			// Not cancelable, so only Yes or No closes the dialog; the back key and outside
			// touches do not.
			altDialog.setCancelable(false);
			altDialog.show();
		}

	}

	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.back_btn:
				// Marking the back press makes onPause skip its own transition unless the alert is
				// still showing.
				isBackPress = true;
				showAlertMsg(11, true, 22);
				break;

			case R.id.home_btn:
				isMenuPress = true;
				showAlertMsg(9, true, 22);
				break;

			case R.id.review_btn:
				playExpertQuesVideo = true;
				break;

			case R.id.start_btn:

				// Without a target file, neither starting nor stopping a recording can proceed, so
				// the press is ignored.
				if (recAudioFilePath == null) {
					logError("Inside start_btn : recAudioFilePath is null.");
					return;
				}

				logDebug(" recAudioFilePath : " + recAudioFilePath);

				// isStart toggles the one button between starting and stopping a recording.
				if (isStart) {
					isStart = false;
					// The recording phase is flagged before the progress updates start, so
					// stopProcessing resets the recording layout.
					progressUpdateType = true;
					updateProgressBarStatus();
					startRecording(recAudioFilePath);
					start_btn.setText("Stop");
					sentence_tv.setText("Recording start.");
				} else {
					isStart = true;
					start_btn.setText("Start");
					sentence_tv.setText("Updating the score.");
					// Disabled until the server reply in handleMessage re-enables it, whether
					// scoring succeeded or failed.
					start_btn.setClickable(false);
					progressStatus = -1;
					updateProgressBarImg(progressStatus, audiorec_ll);

					// Stop the audio recording
					stopRecording();
					// Recording is stopped first so the request gets the finished file. Then the
					// phase flag switches to sending, so progress and stopProcessing use the send
					// layout.
					progressUpdateType = false;

					// Process the recording audio to server
					mAppEngine.initASRSoapReq(recAudioFilePath);

					updateProgressBarStatus();
				}

				break;

			case R.id.continue_btn:
				isContinuePress = true;
				showAlertMsg(20, true, 22);
				break;

			}
		}

	};

	@Override
	public void onBackPressed() {

		logDebug("Inside onBackPressed()");

		isBackPress = true;
		showAlertMsg(11, true, 22);

		logDebug("Exit onBackPressed()");
	}

	@Override
	public void onPause() {
		super.onPause();

		logDebug("Inside onPause()");

		if (mActivityState == null) {
			logError("Inside onPause() : mActivityState is null.");
			return;
		}

		// Leaving without back, home or continue counts as an interruption: processing stops and
		// the state machine gets event 11, the same as back.
		if (!isBackPress && !isMenuPress && !isContinuePress) {

			// Stop the Recording and Processing.
			stopProcessing();

			// set the event into uiEventType
			mActivityState.uiEventType = 11;

			// send message to state machine
			IntentHelper.addObjectForKey("intentdata", mActivityState);

			// go to state machine
			mStateMachine.nextState(this, 20, true, UITypes.UPDATE_SCORE_ACTIVITY);

		} else {

			logDebug("Inside onPause() : isBackPress,isHOMEPress or isContinuePress is true.");

			/**
			 * If the exit alert is on screen then all processing should be
			 * stopped and move to state machine
			 */
			if (isShowAlert) {

				logDebug("Inside onPause() : isShowAlert");

				// Stop the Recording and Processing.
				stopProcessing();

				// set the event into uiEventType
				mActivityState.uiEventType = 11;

				// send message to state machine
				IntentHelper.addObjectForKey("intentdata", mActivityState);

				// go to state machine
				mStateMachine.nextState(this, 20, true, UITypes.UPDATE_SCORE_ACTIVITY);
			}
		}
		logDebug("Exit onPause()");
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		logDebug("AppConstant.mConvList.size() msg.what : " + msg.what);

		// 4 is the scoring reply from the server; 28 and 30 are progress ticks for the recording
		// and sending layouts.
		switch (msg.what) {

		// when soap init response comes from the server
		case EventType.SOAP_INIT_REQ:

			logDebug("Inside SOAP_INIT_REQ : " + msg.arg1);

			// check the current soap response
			if (!checkResponse(EventType.SOAP_INIT_REQ, -1, msg.arg1)) {
				logError("Inside SOAP_INIT_REQ : not get soap init response"
						+ msg.arg1);
				sendaudio_ll.setBackgroundDrawable(mResources
						.getDrawable(R.drawable.blue_img));
				if (mProgBarHandler != null)
					mProgBarHandler.removeCallbacks(mRunnable);
				mProgBarHandler = null;
				isStart = false;
				start_btn.setText("Try Again");
				start_btn.setClickable(true);
				return;
			}

			// After a successful reply the next press starts a fresh recording.
			isStart = true;
			// msg.obj is the scorer's sentence score, a String.
			HashMap<String, String> mHashMap = new HashMap<String, String>();
			mHashMap.put("score1", (String) msg.obj);
			smile_score_tv.setText("Your Score : " + msg.obj);

			logDebug("Inside EventType.SOAP_INIT_REQ : " + mHashMap.size());

			// update the table
			boolean isTableDataUpdate = updateTableData(mHashMap);

			// set score data on screen
			if (isTableDataUpdate)
				setUpdateScoreData();

			else
				logError("Inside SOAP_INIT_REQ : TableData not updated.");

			if (mProgBarHandler != null)
				mProgBarHandler.removeCallbacks(mRunnable);
			mProgBarHandler = null;

			start_btn.setClickable(true);

			// Clears the send progress views and restores the plain background for the next
			// attempt.
			sendaudio_ll.removeAllViews();
			sendaudio_ll.removeAllViewsInLayout();
			sendaudio_ll.invalidate();
			sendaudio_ll.setBackgroundDrawable(null);

			sendaudio_ll.setBackgroundDrawable(mResources
					.getDrawable(R.drawable.blue_img));
			break;

		case EventType.PROGRESS_BAR_REQ:
			// With no engine response the layout is first reset to -1, then redrawn at the current
			// progressStatus.
			if (mEngResp == null)
				updateProgressBarImg(-1, audiorec_ll);
			updateProgressBarImg(progressStatus, audiorec_ll);
			break;

		case EventType.PROGRESS_SERVER_REQ:
			if (mEngResp == null)
				updateProgressBarImg(-1, sendaudio_ll);
			updateProgressBarImg(progressStatus, sendaudio_ll);
			break;

		}

	}

	/************************************************************************************************
	 * Video View listeners
	 ***********************************************************************************************/

	/**
	 * This method is being used to set the on completion.
	 */
	private void setOnVideoCompletionListener() {

		logDebug("Inside setOnVideoCompletionListener()");

		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

				logDebug("Inside setOnVideoCompletionListener() : questionFlag");

				if (!playExpertQuesVideo)
					playExpertQuesVideo = true;

			}
		});

		logDebug("Exit setOnVideoCompletionListener()");
	}

	/**
	 * This method is being used to set on Error listener.
	 */
	private void setOnVideoOnErrorListener() {

		logDebug("Inside setOnVideoOnErrorListener()");

		videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(final MediaPlayer mp, int what, int extra) {

				AlertDialog.Builder builder = new AlertDialog.Builder(UpdateScoreActivity.this);
				builder.setTitle("Error");
				builder.setMessage("Error in Playing the video file.");
				builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

						logDebug("Inside onError() videoview : onClick()");

					}
				});
				builder.create();
				builder.show();
				// Returning false makes MediaPlayer also call the completion listener, so
				// playExpertQuesVideo is still set after an error.
				return false;
			}
		});

		logDebug("Exit setOnVideoOnErrorListener()");
	}

	/**
	 * This method is being used to set video on pause listener
	 */
	private void setOnVideoPauseListener() {

		logDebug("Inside setOnVideoPauseListener()");

		videoview.setonPauseListener(new CustomVideoView.PauseListener() {

			@Override
			public void onPause() {
				logDebug("Inside setOnVideoPauseListener() videoview : onPause()");
			}
		});

		logDebug("Exit setOnVideoPauseListener()");
	}


	/** The answer's sentence, from the transcript segments of the unit's first answer. */
	private String getAnswerText(String convUnitID) {
		StringBuilder text = new StringBuilder();
		ArrayList<BaseBean> mAList = mAppEngine.queryTable(DeviceTableType.AnswerTable, null, "convUnitID = ?", new String[] { convUnitID }, null, null, null);
		if (mAList == null || mAList.size() == 0)
			return "";
		ArrayList<BaseBean> mSegList = getTextSegmentList(((AnswerBean) mAList.get(0)).getTextID());
		for (int i = 0; mSegList != null && i < mSegList.size(); i++) {
			TextSegmentBean mSeg = (TextSegmentBean) mSegList.get(i);
			text.append(mSeg.getSimpleText() != null ? mSeg.getSimpleText() : "");
			text.append(mSeg.getClickText() != null ? mSeg.getClickText() : "");
		}
		return text.toString().trim();
	}
}
