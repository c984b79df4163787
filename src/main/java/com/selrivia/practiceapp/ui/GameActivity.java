/*
 * Hosts an HTML game in a WebView and records one tracking row when the player leaves. setGameData
 * reads the ActivityState stored under "intentdata", takes the module and game edge IDs from its
 * GameBean and loads the overview page through setJSInterface. The overridden hooks supply the
 * module's vocabulary JSON, load a chosen game page and receive the win/loss result. Each exit
 * handled here (back button, back key, game result) calls userGameTrack and then nextState with
 * code 10, so the session is written before navigation.
 */
package com.selrivia.practiceapp.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.GameBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.ConvertBeanToJson;
import com.selrivia.practiceapp.jsinterface.GamePath;
import com.selrivia.practiceapp.jsinterface.GameScore;
import com.selrivia.practiceapp.jsinterface.JSInterface;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;
import java.util.Date;

public class GameActivity extends BaseUI
{
	private String TAG = "GameActivity";
	
	private ActivityState mAState = null;
	private String gameEdgeID = null;
	private GameBean mGameBean = null;

	/**
	 * This private field hides the inherited back_btn, so getWidgetId and setListner work with
	 * this one.
	 */
	private Button back_btn = null;
	/**
	 * Win ratio set by handleGameResp. It stays 0 when the player leaves before a result arrives,
	 * and that 0 is what gets tracked.
	 */
	private float score = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_activity);
	
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		
		logDebug("Inside onCreate()");
		
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();
		
		getWidgetId();	
		setListner();		
		setGameData();		
		// Taken after setGameData has started loading the page; the tracked duration runs from
		// here to the exit that calls userGameTrack.
		startTime = new Date().getTime();
		logDebug("Exit onCreate()");
	
	}
	
	private void getWidgetId()
	{
		logDebug("Inside getWidgetId()");
		back_btn = (Button)findViewById(R.id.back_btn);
		web_view = (WebView)findViewById(R.id.web_view);
		header_tv = (TextView)findViewById(R.id.header_tv);
		logDebug("Exit getWidgetId()");
	}
	
	private void setListner()
	{
		logDebug("Inside setListner()");

		back_btn.setOnClickListener(mClickListener);
	
		logDebug("Exit setListner()");
	}
	
	View.OnClickListener mClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.back_btn:
			{
				userGameTrack();
				mStateMachine.nextState(GameActivity.this, 10, true, UITypes.GAME_ACTIVITY);
				break;
			}
			
			default:
				break;
			}
			
		}
	};
	
	@Override
	public void onBackPressed()
	{
		userGameTrack();
		mStateMachine.nextState(this, 10, true, UITypes.GAME_ACTIVITY);
	}
	
	
	private void setGameData()
	{
		logDebug("Inside setGameData()");
		// Reads the state another screen stored under this key; the cast below assumes baseBean is
		// a GameBean.
		mAState = (ActivityState)IntentHelper.getObjectForKey("intentdata");
		// With no state or bean, gameEdgeID stays null, so every later userGameTrack call returns
		// without writing.
		if(mAState == null || mAState.baseBean == null)
		{
			logError("Inside setGameData() : mAState is null.");
			return;
		}
		mGameBean = (GameBean)mAState.baseBean;
		moduleID = mGameBean.getCatContEdgeID();
		gameEdgeID = mGameBean.getGameEdgeID();
		String gameUrl = "file:///android_asset/Interviewprep/src/game/GameOverview.html";
		setJSInterface(gameUrl);
		logDebug("Exit setGameData()");
	}
	
	@Override
	public String getVocabWordArray()
	{
		// Builds the word JSON for the current moduleID on each call; moduleID comes from
		// setGameData.
		ConvertBeanToJson mCBToJson = new ConvertBeanToJson(mContext);
		String jsonStr = mCBToJson.getGameWordJsonStr(moduleID);
		return jsonStr;
	}
	
	@Override
	public void handleGamePath(GamePath mGPath)
	{
		logDebug("Inside handleGamePath()");
		if(mGPath == null)
		{
			logError("Inside handleGamePath() : mGPath is null");
			return;
		}
		logDebug("Inside handleGamePath() : mGPath : "+mGPath.getPath());
		final String gameUrl = "file:///android_asset/Interviewprep/src/game/"+mGPath.getPath();
		new JSInterface(this);

		// loadUrl is posted with runOnUiThread because Android WebView methods must run on the UI
		// thread, whichever thread calls this hook.
		this.runOnUiThread(new Runnable() 
		{
		    @Override
		    public void run() 
		    {
		    	web_view.loadUrl(gameUrl);
		    }
		});
		logDebug("Exit handleGamePath()");
	}
	

	
	@Override
	public void handleGameResp(GameScore mGHResp)
	{
		logDebug("Inside handleGameResp()");
		// A null result, or no GameBean from setGameData, still tracks the session with the
		// current score and leaves with code 10.
		if(mGHResp == null || mGameBean == null)
		{
			logError("Inside handleGameResp() : mGHResp is null. ");
			userGameTrack();
			mStateMachine.nextState(this, 10, true, UITypes.GAME_ACTIVITY);
			return;
		}
		logDebug("Inside handleGameResp() : win : "+mGHResp.getWon()+" loss : "+mGHResp.getLoss());
		// Computes the ratio of wins to games in float: won 3 and loss 1 give total 4.0 and score
		// 0.75. With both at 0 the division is 0/0 and score becomes NaN.
		float total = mGHResp.getWon()+mGHResp.getLoss();
		score = mGHResp.getWon()/total;
		userGameTrack();
		mStateMachine.nextState(this, 10, true, UITypes.GAME_ACTIVITY);
		logDebug("Exit handleGameResp()");
		
	}
	
	/**
	 * Builds one TrackingBean of type 11, marked complete, holding the module, scenario (scnID)
	 * and game edge IDs, start and end times and score, and hands it to inserIntoDb in a one-item
	 * list. A return of 0 or less is only logged, and navigation goes ahead either way.
	 */
	private void userGameTrack()
	{
		logDebug("Inside userGameTrack()");
		if(moduleID == null || gameEdgeID == null)
		{
			logError("Inside userGameTrack() : moduleID or gameEdgeID is null.");
			return;
		}
		logDebug("Inside userGameTrack() : gameEdgeID : "+gameEdgeID);
		// Stamped on each call, so the recorded span runs from onCreate to this exit.
		endTime = new Date().getTime();
		ArrayList<BaseBean> mTrackList = new ArrayList<BaseBean>();
		TrackingBean mTrackObj = new TrackingBean();
		mTrackObj.setModuleID(moduleID);
		mTrackObj.setScenarioID(scnID);
		mTrackObj.setEdgeID(gameEdgeID);
		mTrackObj.setTrackType(11);
		mTrackObj.setComplete(true);
		DateBean startDBean = new DateBean(startTime);
		mTrackObj.setStartTime(startDBean);
		DateBean endDBean = new DateBean(endTime);
		mTrackObj.setEndTime(endDBean);
		mTrackObj.setUsageScore(score);
		mTrackList.add(mTrackObj);
		int inst = mAppEngine.inserIntoDb(DeviceTableType.TrackingTable, mTrackList);
		if(inst <= 0)
		{
			logError("Inside userGameTrack() : TrackingTable data not inserted.");
		}
		logDebug("Exit userGameTrack()");
	}

}
