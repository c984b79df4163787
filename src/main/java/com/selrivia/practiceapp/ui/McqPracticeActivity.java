/*
 * Shows an MCQ practice page in a web view and records the outcome. handleAssesmentScore receives
 * a TestScore from the page, stores one TestTable row per answered question and one tracking row,
 * then leaves for the dashboard that matches AppConfig.mApplicationType. Leaving by the back key
 * or back_btn writes a tracking row with a zero score under AppConstant.MCQDASHBOARD_MCQEDGEID
 * before leaving. startTime, set in onCreate, is the start of every tracking row.
 */
package com.selrivia.practiceapp.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.TestTableBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.TestParam;
import com.selrivia.practiceapp.jsinterface.TestScore;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;
import java.util.Date;

/**
 * This Activity class serves to Mcq Practice.
 */
public class McqPracticeActivity extends BaseUI {

    private String TAG = "McqPracticeActivity";

    private Button back_btn = null;

    /**
     * Share and back both use this listener. Back records a zero-score visit first, so every way
     * out writes a tracking row.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.share_btn:

                    shareUrlSocialSide();

                    break;
                case R.id.back_btn:

                    userMcqTrack(AppConstant.MCQDASHBOARD_MCQEDGEID, 0);

                    startAppTypeActivity();

                    break;


            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            /* Initiating BaseUi layout to load*/
            mView = mInflater.inflate(R.layout.mcq_practice_activity, null);
            base_ll.addView(mView);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        /* Logging object */
        mElogger = LLogger.getInstance();
        mElogger.setTag(TAG);

        logDebug("Inside onCreate()");

         /* AppEngine Object*/
        mAppEngine = AppEngine.getInstance();

        mStateMachine = StateMachine.getInstance();

        /* Assigning widget ids */
        getWidgetId();
        /* Set listener */
        setListner();
        // Call method declaration of various setup
        setMDashBoardData();

        /* Start time */
        startTime = new Date().getTime();
        logDebug("Exit onCreate()");

    }

    /**
     * Hides the header buttons, sets the header text and loads the practice page.
     */
    private void setMDashBoardData() {
        // Unlike the dashboard, back_btn stays visible here and acts like the hardware back key.
        home_btn.setVisibility(View.GONE);
        share_btn.setVisibility(View.GONE);
        setMcqPracticeText();

        // The page is loaded once from onCreate, not on resume.
        setJSInterface("file:///android_asset/Interviewprep/src/McqDnd/index.html");

    }

    /**
     * Set listener.
     */
    private void setListner() {

        logDebug("Inside setListner()");
        back_btn.setOnClickListener(mClickListener);
        share_btn.setOnClickListener(mClickListener);

        logDebug("Exit setListner()");
    }

    /**
     * Get widget id from the respective layout.
     */
    private void getWidgetId() {

        logDebug("Inside getWidgetId()");

        back_btn = (Button) findViewById(R.id.back_btn);

        share_btn=(Button)findViewById(R.id.share_btn);

        home_btn = (Button) findViewById(R.id.home_btn);
        header_tv = (TextView) findViewById(R.id.header_tv);
        web_view = (WebView) findViewById(R.id.web_view);

        logDebug("Exit getWidgetId()");
    }

    /*
     * 
     * Back key of mobile press.
     */
    @Override
    public void onBackPressed() {


        // Same path as back_btn: record the visit with score 0, then go to the dashboard for the
        // app type.
        userMcqTrack(AppConstant.MCQDASHBOARD_MCQEDGEID,0);

        startAppTypeActivity();


    }


    /**
     * Moves to the dashboard that fits the application type.
     */
    private void startAppTypeActivity(){

        // With no application type set, nothing happens and the user stays on this screen.
        if (AppConfig.mApplicationType == null) {
            logError("Inside startAppTypeActivity() : AppConfig.mApplicationType is null.");
        } else {

            switch (AppConfig.mApplicationType) {

                case InterviewPrep:
                    mStateMachine.nextState(McqPracticeActivity.this,

                            10, true,
                            UITypes.MCQ_PRACTICE_ACTIVITY);

                break;

                case VernacularApp:

                    mStateMachine.nextState(McqPracticeActivity.this,

                            26, true,
                            UITypes.MCQ_PRACTICE_ACTIVITY);
                    break;

                default:
                    break;

            }


        }

    }

    /**
     * Set mcq practice text at header.
     */
    private void setMcqPracticeText() {
        // The practice name saved in AppConstant takes priority, then the localized MCQ_PRACTICE
        // value, then the literal text "Mcq Practice".
        if (AppConstant.MCQDASHBOARD_PRACNAME!= null &&  AppConstant.MCQDASHBOARD_PRACNAME
                .length() > 0) {
            header_tv.setText(AppConstant.MCQDASHBOARD_PRACNAME);

        }
        else if (AppConfig.mProperties != null

                && AppConfig.mProperties.getProperty("MCQ_PRACTICE") != null


                && AppConfig.mProperties.getProperty("MCQ_PRACTICE").length() > 0)
            header_tv.setText(AppConfig.mProperties.getProperty("MCQ_PRACTICE"));
        else
            header_tv.setText("Mcq Practice");

    }

    @Override
    public void handleAssesmentScore(TestScore mAssScoreResp) {
        logDebug("Inside handleAssesmentScore() ");

        // A null score still navigates away, but no test or tracking rows are written.
        if (mAssScoreResp == null) {
            logError("Inside handleAssesmentScore() : mAssScoreResp is null.");
            startAppTypeActivity();
        } else {

            logDebug("Inside handleAssesmentScore() edgeId "+mAssScoreResp.getEdgeId()+"score : "+mAssScoreResp.getScore());
          String mcqedgeID=  mAssScoreResp.getEdgeId();

            int score=mAssScoreResp.getScore();

            ArrayList<TestParam> mTList = mAssScoreResp.getParam();
            // An empty parameter list also skips both inserts, so the attempt is not tracked at
            // all.
            if (mTList == null || mTList.size() <= 0) {
                logError("Inside handleAssesmentScore() : mTList is null.");

                startAppTypeActivity();
            } else {


                ArrayList<BaseBean> mTTList = new ArrayList<BaseBean>();




                // Each non-null TestParam becomes one row. All rows share the attempt's edge id
                // and overall score, and null entries are skipped.
                for (int i = 0, size = mTList.size(); i < size; i++) {

                    TestParam mTParam = mTList.get(i);

                    TestTableBean mTTBean=null;

                    if(mTParam != null)
                    {

                        mTTBean=new TestTableBean();
                        mTTBean.setEdgeId(mcqedgeID);
                        mTTBean.setTestUid(mTParam.getTest_uniqid());
                        mTTBean.setQueUid(mTParam.getQues_uniqid());
                        mTTBean.setAnsUid(mTParam.getAns_uniqid());
                        mTTBean.setScore(score);
                        mTTBean.setDateMS(mTParam.getDate_ms());

                        mTTList.add(mTTBean);




                    }


                }

                // A failed insert is only logged; tracking and navigation still go ahead.
                int inst = mAppEngine.inserIntoDb(
                        DeviceTableType.TestTable, mTTList);

                if (inst <= 0) {
                    logError("Inside handleAssesmentScore() : TestTable data not inserted.");
                }

                userMcqTrack(mcqedgeID, mAssScoreResp.getScore());

                startAppTypeActivity();

                logDebug("Exit handleAssesmentScore()");

            }

        }

    }


    /**
     * Writes one completed tracking row that spans startTime to now; for example, a start of 1000
     * ms and an end of 61000 ms records a 60-second session. It uses moduleID and scnID without
     * setting them here.
     */
    private void userMcqTrack(String mcqedgeID,int score) {

        logDebug("Inside userMcqTrack()");
        logDebug("Inside userMcqTrack() mcqedgeID : "+mcqedgeID);

        endTime = new Date().getTime();


        ArrayList<BaseBean> mTrackList = new ArrayList<BaseBean>();
        TrackingBean mTrackObj = new TrackingBean();
        mTrackObj.setModuleID(this.moduleID);
        mTrackObj.setScenarioID(scnID);
        mTrackObj.setEdgeID(mcqedgeID);
        // The track type is a fixed code; the same value is used for both the back-key exit and a
        // scored attempt.
        mTrackObj.setTrackType(21);
        mTrackObj.setComplete(true);
        DateBean startDBean = new DateBean(startTime);
        mTrackObj.setStartTime(startDBean);
        DateBean endDBean = new DateBean(endTime);
        mTrackObj.setEndTime(endDBean);
        mTrackObj.setUsageScore(score);
        mTrackList.add(mTrackObj);
        int inst = mAppEngine.inserIntoDb(
                DeviceTableType.TrackingTable, mTrackList);
        if (inst <= 0) {
            logError("Inside userMcqTrack() : TrackingTable data not inserted.");
        }

        logDebug("Exit userMcqTrack()");
    }



}
