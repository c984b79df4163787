/*
 * Shows one vocabulary word, plays its expert audio, records the learner, sends the recording to
 * the speech scorer and stores the score that comes back. onCreate builds the views and calls
 * setWordData, which loads the word from VocabWordTable and fixes recPath. record toggles
 * recording; when it stops, it draws the graph and starts the scoring request. The reply arrives
 * in handleMessage, which writes the score to the word row, marks the linked vocabulary rows
 * complete and refreshes the view through showScore. The click handler, these steps and onPause
 * all share mWordBean, recPath, isRecording and mPlayer.
 */
package com.selrivia.practiceapp.ui;

import java.io.File;
import java.util.ArrayList;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.VocabWordBean;
import com.selrivia.practiceapp.beans.VocabularyBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.graph.PlotGraph;
import com.selrivia.practiceapp.graph.WavAudioSample;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

/**
 * Word practice (state 17): the word's details, the expert voice, recording the learner's
 * <word>.wav, review, the pronunciation score from the speech scorer and the audio graph. A score
 * is saved on the word (pscore, recording path) and marks the word done in its vocabulary practice.
 */
public class VocabPracticeActivity extends BaseUI {

	private String TAG = "VocabPracticeActivity";
	/**
	 * Null until setWordData finds the word; record returns early while it is null.
	 */
	private VocabWordBean mWordBean = null;
	/**
	 * One path per word, set in setWordData; review, compare and the scorer all use the file at
	 * this path.
	 */
	private String recPath = null;
	/**
	 * Set and cleared by record and cleared by onPause; review plays nothing while it is true, so
	 * it never plays a file that is still being recorded.
	 */
	private boolean isRecording = false;
	/**
	 * At most one player is held at a time: play releases the old one before creating the next,
	 * and onPause releases it.
	 */
	private MediaPlayer mPlayer = null;
	private TextView sv_score = null;
	private ImageView status_imgvw = null;
	private ImageButton rec_voice_imgbtn = null;
	private LinearLayout graph_ll = null;

	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:
				onBackPressed();
				break;
			// The word's audio path is relative to AppConstant.SDCARD_ROOTPATH; a null path or a
			// missing file shows an alert instead of playing.
			case R.id.expert_voice_imgbtn:
				String expert = mWordBean.getWordAudioPath();
				if (expert == null || !new File(AppConstant.SDCARD_ROOTPATH + expert).exists())
					createCustomAlert(AppConfig.APPNAME, text(Propertykey.EXPERT_VOICE_NA, EnglishProperties.EXPERT_VOICE_NA));
				else
					play(AppConstant.SDCARD_ROOTPATH + expert);
				break;
			case R.id.rec_voice_imgbtn:
				record();
				break;
			// Review needs recording stopped and the file present, and each failing check shows
			// its own toast.
			case R.id.review_voice_imgbtn:
				if (isRecording)
					showToastMsg(text(Propertykey.STOP_REC, EnglishProperties.STOP_REC));
				else if (recPath == null || !new File(recPath).exists())
					showToastMsg(text(Propertykey.REC, EnglishProperties.REC));
				else
					play(recPath);
				break;
			// Compare redraws the graph of the saved recording without sending it for scoring
			// again.
			case R.id.rec_comp_imgbtn:
				if (recPath == null || !new File(recPath).exists())
					showToastMsg(text(Propertykey.REC, EnglishProperties.REC));
				else
					drawGraph();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();
		// The tablet or phone layout is inflated into base_ll and fills it; the findViewById
		// lookups below only find their views after this.
		base_ll.addView(mInflater.inflate(isTablet(this) ? R.layout.tablet_vocab_practice : R.layout.phone_vocab_practice, null),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		header_tv = (TextView) findViewById(R.id.header_tv);
		sv_score = (TextView) findViewById(R.id.sv_score);
		status_imgvw = (ImageView) findViewById(R.id.status_imgvw);
		rec_voice_imgbtn = (ImageButton) findViewById(R.id.rec_voice_imgbtn);
		graph_ll = (LinearLayout) findViewById(R.id.graph_ll);
		header_tv.setText(text(Propertykey.VOCAB_PRAC, EnglishProperties.VOCAB_PRAC));
		((TextView) findViewById(R.id.mean_tv)).setText(text(Propertykey.VOCAB_MEANING, EnglishProperties.VOCAB_MEANING));
		((TextView) findViewById(R.id.pOfSpeech_tv)).setText(text(Propertykey.VOCAB_PART_SPEECH, EnglishProperties.VOCAB_PART_SPEECH));
		((TextView) findViewById(R.id.exaudio_tv)).setText(text(Propertykey.VOCAB_EXPERT, EnglishProperties.VOCAB_EXPERT));
		((TextView) findViewById(R.id.rec_audio_tv)).setText(text(Propertykey.VOCAB_RECORD, EnglishProperties.VOCAB_RECORD));
		((TextView) findViewById(R.id.play_audio_tv)).setText(text(Propertykey.VOCAB_REVIEW, EnglishProperties.VOCAB_REVIEW));
		((TextView) findViewById(R.id.rec_comp_tv)).setText(text(Propertykey.VOCAB_COMPARE, EnglishProperties.VOCAB_COMPARE));
		// All five buttons share mClickListener, which dispatches on the view id.
		int[] buttons = { R.id.back_btn, R.id.expert_voice_imgbtn, R.id.rec_voice_imgbtn, R.id.review_voice_imgbtn, R.id.rec_comp_imgbtn };
		for (int id : buttons)
			findViewById(id).setOnClickListener(mClickListener);
		// Runs last because it fills the views found above and needs sv_score for showScore.
		setWordData();
	}

	/**
	 * Shows the word that the word list stored under "intentdata" (id = vocabWordID).
	 */
	private void setWordData() {
		// The caller's ActivityState carries the word id and modulePath; if it or its id is
		// missing, the screen stays empty and mWordBean stays null.
		ActivityState mAState = (ActivityState) IntentHelper.getObjectForKey("intentdata");
		if (mAState == null || mAState.id == null) {
			logError("Inside setWordData() : mAState is null.");
			return;
		}
		modulePath = mAState.modulePath;
		// Selects by vocabWordID and uses only the first row; an empty or null result gives a
		// data-not-found alert.
		ArrayList<BaseBean> mList = mAppEngine.queryTable(DeviceTableType.VocabWordTable, null, "vocabWordID = ?", new String[] { mAState.id }, null, null, null);
		if (mList == null || mList.size() == 0) {
			createCustomAlert(AppConfig.APPNAME, text(Propertykey.DATA_NOT_FOUND, EnglishProperties.DATA_NOT_FOUND));
			return;
		}
		mWordBean = (VocabWordBean) mList.get(0);
		((TextView) findViewById(R.id.word_tv)).setText(mWordBean.getWord());
		((TextView) findViewById(R.id.pronoun_tv)).setText(mWordBean.getPronunciation());
		((TextView) findViewById(R.id.meaning_tv)).setText(mWordBean.getMeaning());
		((TextView) findViewById(R.id.partOfSpeech_tv)).setText(mWordBean.getPartOfSpeech());
		// The file name is the word plus .wav, so the word calm gives calm.wav under the folder
		// that getAudioFilePath builds.
		recPath = getAudioFilePath(1, mWordBean.getWord() + ".wav");
		// Shows a saved score when the word already has one from an earlier attempt.
		showScore();
	}

	private void record() {
		if (mWordBean == null)
			return;
		// The same button starts and stops recording, and its background is orange while recording
		// runs.
		if (!isRecording) {
			startRecording(recPath);
			isRecording = true;
			rec_voice_imgbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.vocabulary_recordorange));
		} else {
			// Stopping comes before drawGraph and the scoring request, which both read the file at
			// recPath.
			stopRecording();
			isRecording = false;
			rec_voice_imgbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.vocabulary_record));
			drawGraph();
			// The dialog stays up until handleMessage receives the SOAP_INIT_REQ reply and
			// dismisses it.
			progDialogShow(text(Propertykey.SPEECH_SERVER_MSG, EnglishProperties.SPEECH_SERVER_MSG));
			mAppEngine.initASRSoapReq(recPath);
		}
	}

	private void play(String path) {
		// prepare is synchronous, so start can follow it directly; any failure, such as a missing
		// file, is only logged.
		try {
			if (mPlayer != null)
				mPlayer.release();
			mPlayer = new MediaPlayer();
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			mPlayer.start();
		} catch (Exception e) {
			logError("Inside play() : " + e);
		}
	}

	/** The recording's waveform in graph_ll. */
	private void drawGraph() {
		try {
			// The WAV is read whole into pcm, and the old graph views are removed so that only one
			// graph shows; PlotGraph is then started through execute with the localized title.
			byte[] pcm = new WavAudioSample().openWav(recPath);
			graph_ll.removeAllViews();
			new PlotGraph(this, graph_ll, recPath, pcm)
					.execute(new String[] { text(Propertykey.AUDIO_GRAPH, EnglishProperties.AUDIO_GRAPH) });
		} catch (Exception e) {
			logError("Inside drawGraph() : " + e);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// The base class sees every message first; this screen acts only on the scoring reply.
		super.handleMessage(msg);
		if (msg.what != EventType.SOAP_INIT_REQ)
			return;
		// The dialog closes before the response check, so it also closes when the request fails.
		progDialogDismiss();
		if (!checkResponse(EventType.SOAP_INIT_REQ, -1, msg.arg1) || !(msg.obj instanceof String))
			return;
		// The score arrives as a decimal string and is rounded, so "72.6" becomes 73.
		int score = Math.round(Float.parseFloat((String) msg.obj));
		mWordBean.setPscore(score);
		mWordBean.setRecWordAudioPath(recPath);
		mWordBean.setWriteTime(new DateBean(System.currentTimeMillis()));
		ArrayList<BaseBean> mWList = new ArrayList<BaseBean>();
		mWList.add(mWordBean);
		// The word row is rewritten by vocabWordID, with the score, the recording path and the
		// write time.
		mAppEngine.updateRow(DeviceTableType.VocabWordTable, mWList,
				"vocabWordID = ?", new String[] { mWordBean.getVocabWordID() });
		// Every vocabulary row that lists this word is marked complete, and each is updated by its
		// own vocabID; a null result skips this step.
		ArrayList<BaseBean> mVList = mAppEngine.queryTable(DeviceTableType.VocabularyTable, null, "vocabWordID = ?", new String[] { mWordBean.getVocabWordID() }, null, null, null);
		if (mVList != null) {
			for (BaseBean bean : mVList) {
				VocabularyBean mVBean = (VocabularyBean) bean;
				mVBean.setComp(true);
				ArrayList<BaseBean> mUpdateList = new ArrayList<BaseBean>();
				mUpdateList.add(mVBean);
				mAppEngine.updateRow(DeviceTableType.VocabularyTable, mUpdateList,
						"vocabID = ?", new String[] { mVBean.getVocabID() });
			}
		}
		// Redraws the score text and the status image from the bean just updated.
		showScore();
	}

	/** The score and its colour: red up to 50, yellow to 60, green above; grey before any score. */
	private void showScore() {
		// A word counts as scored only when it has a recording path and a non-zero pscore. The
		// absolute value is shown, and the status index passed on is -1, 0, 1 or 2: a score of 55
		// gives 1 and a score of 61 gives 2.
		boolean scored = mWordBean.getRecWordAudioPath() != null && mWordBean.getPscore() != 0;
		int score = Math.abs(mWordBean.getPscore());
		sv_score.setText(scored ? text(Propertykey.SCORE, EnglishProperties.SCORE) + " : " + score : "");
		displayPerformanceDetails(!scored ? -1 : score <= 50 ? 0 : score <= 60 ? 1 : 2, status_imgvw);
	}

	/**
	 * Uses the loaded language property when it is present and non-empty, and the English text
	 * otherwise, including when AppConfig.mProperties is null.
	 */
	private String text(String key, String english) {
		String value = AppConfig.mProperties == null ? null : AppConfig.mProperties.getProperty(key);
		return value != null && value.length() > 0 ? value : english;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen stops any recording in progress and frees the player, so neither
		// keeps running in the background.
		if (isRecording) {
			stopRecording();
			isRecording = false;
		}
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	@Override
	public void onBackPressed() {
		// The word list is still below and reloads its statuses when it resumes.
		finish();
	}
}
