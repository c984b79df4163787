/*
 * Shows the vocabulary index for one practice module in a web view and moves the user on through
 * the shared state machine. onCreate adds the layout, wires the buttons and reads the module,
 * scenario and edge ids and the module path that the previous screen stored under the "intentdata"
 * key. Each resume loads the HTML page and checks that the course and module folders exist.
 * Leaving by either back path stores a fresh state under that key, writes one tracking row for the
 * time spent since onCreate, and only then asks the state machine for the next screen.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.HtmlResponse;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;
import java.util.Date;

/**
 * This class is java file for vocabulary index view activity.
 * 
 */

public class VocabularyActivity extends BaseUI {

    private String TAG = "VOCABULARY_ACTIVITY";
    /* Practice module's edge id */
    private String pracEdgeID = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout cannot be inflated or added, onCreate stops here, so no widgets are looked
        // up, no listeners are set and no start time is recorded.
        try {
            mView = mInflater.inflate(R.layout.vocabulary_activity, null);
            base_ll.addView(mView);
        }
        catch (Exception e) {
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
        // When the passed state is rejected, startTime is never set for this visit.
        if (!setVocabData()) {
            logDebug("Inside onCreate(): Error in setVocabData()");
            return;
        }
        // Start of the visit in epoch milliseconds, paired with endTime in userVocabTrack.
        startTime = (new Date()).getTime();
        logDebug("Exit onCreate()");
    }

    /**
     * This method used to create local instance of widget and get its id
     */
    private void getWidgetId() {
        logDebug("Inside getWidgetId()");
        header_tv = (TextView) findViewById(R.id.header_tv);
        back_btn = (Button) findViewById(R.id.back_btn);
        share_btn = (Button) findViewById(R.id.share_btn);
        
        home_btn = (Button)findViewById(R.id.home_btn);
        web_view = (WebView) findViewById(R.id.web_view);
        logDebug("Exit getWidgetId()");
    }

    /**
     * This method used to set Vocabulary label from multi language.
     */
    private void setVocabularyText() {
        // A translation that is present but has zero length is treated like a missing one, so the
        // English text is shown in both cases.
        if (AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.VOCABULARY) != null
                && AppConfig.mProperties.getProperty(Propertykey.VOCABULARY).length() > 0) {
            header_tv.setText(AppConfig.mProperties.getProperty(Propertykey.VOCABULARY));
        }
        else {
            header_tv.setText(EnglishProperties.VOCABULARY);
        }

    }

    /**
     * This methods used to set event listener for different widgets
     */
    private void setListner() {
        logDebug("Inside setListner()");
        back_btn.setOnClickListener(mClickListener);
        home_btn.setOnClickListener(mClickListener);
        share_btn.setOnClickListener(mClickListener);

        logDebug("Exit setListner()");
    }

    /** Listener implementation for widgets */
    View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The back button case and onBackPressed run the same three steps in the same order,
            // so a change to one should be made to the other.
            switch (v.getId()) {
            case R.id.back_btn:
                ActivityState newState = new ActivityState();
                newState.moduleID = moduleID;
                newState.scenarioID = scnID;
                newState.modulePath = modulePath;

                // The state is stored before tracking and navigation so that the next screen can
                // read module, scenario and path from the "intentdata" key; its id is left unset.
                IntentHelper.addObjectForKey("intentdata", newState);
                userVocabTrack();
                mStateMachine.nextState(VocabularyActivity.this, 11, true, UITypes.VOCABULARY_ACTIVITY);
                break;
            case R.id.share_btn:
                shareUrlSocialSide();
                break;
            case R.id.home_btn:
                // Home goes straight to the state machine, so no state is stored and no tracking
                // row is written.
                mStateMachine.nextState(VocabularyActivity.this, 9, true, UITypes.VOCABULARY_ACTIVITY);

                break;
            default:
                break;
            }

        }
    };

    /**
     * This method reads the module, scenario and edge ids passed to this activity.
     * 
     * @return true if all required ids are available
     */
    private boolean setVocabData() {
        logDebug("Inside setVocabData()");
        boolean isValid = false;
        setVocabularyText();
        ActivityState mAState = (ActivityState) IntentHelper.getObjectForKey("intentdata");
        // All four values are required; modulePath is not checked and may be copied as null.
        if (mAState == null || mAState.id == null || mAState.moduleID == null || mAState.scenarioID == null) {
            logError("Inside setVocabData() : mAState  is null.");
            return isValid;
        }

        moduleID = mAState.moduleID;
        scnID = mAState.scenarioID;
        pracEdgeID = mAState.id;
        // The edge id is kept twice, in pracEdgeID for tracking and in edgeID.
        edgeID = pracEdgeID;
        modulePath = mAState.modulePath;
        isValid = true;

        logDebug("Exit setVocabData()");
        return isValid;
    }

    @Override
    protected void onResume() {
        logDebug("Inside onResume()");
        super.onResume();
        // The page is loaded on every resume, before the folder checks, so it is set up even when
        // an alert follows.
        setJSInterface("file:///android_asset/Interviewprep/src/vocabPractice/VocabPractice.html");
        // The module check runs only when the course folder exists, so a single resume raises at
        // most one alert and sets at most one of the two flags to true.
        if (!isCourseStructureAvailable()) {
            isRestartApp = true;
            if (AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR) != null
                    && AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR).length() > 0) {
                createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.REMOVE_COURSE_DIR));
            }
            else {
                createCustomAlert(AppConfig.APPNAME, EnglishProperties.REMOVE_COURSE_DIR);
            }
        }
        else if (!isModuleStructureAvailable(modulePath)) {
            isModuleDirNA = true;
            if (AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR) != null
                    && AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR).length() > 0) {
                createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.REMOVE_MODULE_DIR));
            }
            else {
                createCustomAlert(AppConfig.APPNAME, EnglishProperties.REMOVE_MODULE_DIR);
            }
        }
        else {
            // Both flags are cleared only when both folders exist; handleCustomAlert then does
            // nothing beyond dismissing the dialog.
            isRestartApp = false;
            isModuleDirNA = false;
        }
        logDebug("Exit onResume()");
    }

    @Override
    public void onBackPressed() {
        logDebug("Inside onBackPressed()");
        ActivityState newState = new ActivityState();
        newState.moduleID = moduleID;
        newState.scenarioID = scnID;
        newState.modulePath = modulePath;

        IntentHelper.addObjectForKey("intentdata", newState);
        // The default back behaviour is not called; the state machine picks the next screen.
        // Tracking runs after the new state is stored and before the transition.
        userVocabTrack();
        mStateMachine.nextState(this, 11, true, UITypes.VOCABULARY_ACTIVITY);
        logDebug("Exit onBackPressed()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        logDebug("Inside onPause()");

        logDebug("Exit onPause()");
    }

    @Override
    public void handleHtmlResp(HtmlResponse mCLResp) {
        logDebug("Inside handleHtmlResp()");
        if (mCLResp == null) {
            logError("Inside handleHtmlResp() : mCLResp is null.");
            return;
        }
        // The uid sent by the page becomes the id of a new state that carries only that id and the
        // module path, not the module or scenario ids.
        String vocabWordId = mCLResp.getUid();
        logDebug("Inside vocabWordId : " + vocabWordId);
        ActivityState mAState = new ActivityState();
        mAState.id = vocabWordId;
        mAState.modulePath = modulePath;
        IntentHelper.addObjectForKey("intentdata", mAState);
        mStateMachine.nextState(this, 17, false, UITypes.VOCABULARY_ACTIVITY);
        logDebug("Exit handleHtmlResp()");
    }

    /**
     * This method is called when the user leaves the vocabulary activity, like onBackPressed() or the back button.
     * It tracks user activity in the vocabulary module.
     */
    private void userVocabTrack() {
        logDebug("Inside userVocabTrack()");
        // Returns without writing a row when any id is missing. This is always the case after
        // setVocabData rejected its input, because pracEdgeID then stays null.
        if (moduleID == null || scnID == null || pracEdgeID == null) {
            logError("Inside userVocabTrack() : id is null.");
            return;
        }
        logDebug("Inside userVocabTrack() : pracEdgeID : " + pracEdgeID);
        // Example: a visit opened at 1,000,000 ms and left at 1,060,000 ms spans 60,000 ms, one
        // minute; both values go into the row as DateBeans.
        endTime = (new Date()).getTime();
        ArrayList<BaseBean> mTrackList = new ArrayList<BaseBean>();
        TrackingBean mTrackObj = new TrackingBean();
        mTrackObj.setModuleID(moduleID);
        mTrackObj.setScenarioID(scnID);
        mTrackObj.setEdgeID(pracEdgeID);
        // The single row marks the visit as complete with track type 10 and usage score 4.0,
        // whatever the user did in the page.
        mTrackObj.setTrackType(10);
        mTrackObj.setComplete(true);
        DateBean startDBean = new DateBean(startTime);
        mTrackObj.setStartTime(startDBean);
        DateBean endDBean = new DateBean(endTime);
        mTrackObj.setEndTime(endDBean);
        mTrackObj.setUsageScore(4.0F);
        mTrackList.add(mTrackObj);
        int insertCount = mAppEngine.inserIntoDb(DeviceTableType.TrackingTable, mTrackList);
        // A failed insert is only logged; both callers navigate away regardless.
        if (insertCount <= 0) {
            logError("Inside userVocabTrack() : TrackingTable data not inserted.");
        }
        logDebug("Exit userVocabTrack()");
    }

    /**
     * This method receives messages from BaseUI
     * 
     * @param msg
     *            Message
     */

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // No message codes are handled here; each one is logged after the base handling above.
        logDebug("AppConstant.mConvList.size() msg.what : " + msg.what);
        switch (msg.what) {
        default:
            break;

        }
    }

    /**
     * This method restarts the app when the course directory is missing, or goes back when the module directory
     * is missing.
     * 
     * @param dialog
     *            AlertDialog
     */
    @Override
    protected void handleCustomAlert(AlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The restart case is checked first. It starts DashBoardActivity with the EXIT extra in a
        // new task and clears the existing one. When neither flag is set, only the dialog is
        // dismissed.
        if (isRestartApp) {
            Intent mIntent = new Intent();
            mIntent = new Intent(VocabularyActivity.this, DashBoardActivity.class);
            mIntent.putExtra("EXIT", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        }
        else if (isModuleDirNA) {
            mStateMachine.nextState(this, 10, true, UITypes.VOCABULARY_ACTIVITY);
        }
    }
}
