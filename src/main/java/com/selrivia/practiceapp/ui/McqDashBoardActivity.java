/*
 * Runs the MCQ dashboard screen, whose web page calls back into the activity to open the catalog
 * or start a practice module. startMcqPractice checks the chosen module in the local database
 * through chkPurchase. chkScnData then looks for the module's extracted folder. If the folder is
 * there, mZipDownloadFlag is set and the activity moves straight to the next state. If not, a zip
 * download is requested, and handleMessage finishes the job when FILE_DOWNLOAD_REQ arrives: it
 * extracts the archive, deletes the zip and moves on. The fields scnPath, scnZipPathUrl,
 * scnZipPath and mZipDownloadFlag carry the state between these steps.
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

/**
 * This Activity class serves to Mcq Dashboard.
 */
public class McqDashBoardActivity extends BaseUI {

    /**
     * Tag passed to the shared logger in onCreate so log lines from this screen can be told apart.
     */
    private String TAG = "McqDashBoardActivity";

    /**
     * Edge id of the module last chosen on the dashboard; it is overwritten on every
     * startMcqPractice call.
     */
    private String scnID = null;
    /**
     * Reset to empty on every successful purchase check.
     */
    private String pkgCode = "";

    private Button back_btn = null;

    /**
     * Local path of the downloaded zip, built in chkScnData; handleMessage extracts it and
     * deleteScnZip removes it.
     */
    private String scnZipPath = null;
    private String scnZipPathUrl = null;
    /**
     * Holds the bean's relative data path until chkScnData prefixes it with the storage root;
     * chkPurchase reloads it first, so the prefix is never applied twice.
     */
    private String scnPath = null;
    /**
     * True only when the module folder already exists on disk; every failure path and every
     * pending download leave it false.
     */
    private boolean mZipDownloadFlag = false;


    /**
     * Only share_btn is handled; back_btn is registered too, but its clicks match no case and do
     * nothing.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_btn:

                    shareUrlSocialSide();

                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating or attaching the layout throws, onCreate returns early, and none of the
        // widget lookups or listeners are set up.
        try {
            /* Initiating BaseUi layout to load*/
            mView = mInflater.inflate(R.layout.mcq_dashboard_activity, null);
            base_ll.addView(mView);


        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        /* Logging object */
        mElogger = LLogger.getInstance();
        mElogger.setTag(TAG);

        logDebug("Inside onCreate()");
        /* AppEngine Object */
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
        // startTime is taken after setup, so any later elapsed-time measure starts from the end of
        // onCreate.
        logDebug("Exit onCreate()");

    }

    /**
     * Hides the header buttons and sets the header text.
     */
    private void setMDashBoardData() {
        // All three header buttons are hidden, so on this screen the hardware back key is the only
        // way to leave.
        home_btn.setVisibility(View.GONE);
        back_btn.setVisibility(View.GONE);
        share_btn.setVisibility(View.GONE);



            setMcqDashBoardText();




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

        // Uses the localized exit text only when the property set is loaded and the text is
        // non-empty; otherwise it falls back to the built-in English strings.
        if (AppConfig.mProperties != null

                && AppConfig.mProperties.getProperty(Propertykey.EXIT) != null


                && AppConfig.mProperties.getProperty(Propertykey.EXIT).length() > 0) {

            createCustomDialog(AppConfig.mProperties.getProperty("MCQ_LP_APPNAME"),


                    AppConfig.mProperties.getProperty(Propertykey.EXIT));
        } else {
            createCustomDialog("Learn English ", EnglishProperties.EXIT);
        }
    }

    /**
     * If true is clicked on exit dialog then called.
     *
     * @param dialog instance of AlertDialog
     */
    @Override
    protected void handleCustomDialog(AlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
        // System.exit(0) ends the whole process right after finish(), so the back key on this
        // screen closes the app rather than returning to a previous activity.
        System.exit(0);
    }

    /*
     * onResume of activity.
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        // Passes the dashboard page to setJSInterface on every resume, not only in onCreate, so
        // coming back to this activity sets it up again.
        setJSInterface("file:///android_asset/Interviewprep/src/home/DashboardMCQ.html");


    }

    /**
     * Set mcqdashboard text at header.
     */
    private void setMcqDashBoardText() {
        // Same fallback pattern as the exit dialog: a non-empty localized MCQ_HOME value wins, and
        // otherwise the header reads "Home".
        if (AppConfig.mProperties != null

                && AppConfig.mProperties.getProperty("MCQ_HOME") != null


                && AppConfig.mProperties.getProperty("MCQ_HOME").length() > 0) {
            header_tv.setText(AppConfig.mProperties.getProperty("MCQ_HOME"));


        } else
            header_tv.setText("Home");
    }


    /**
     * This method call upon to display catalog activity in mcq app.
     */

    @Override
    public void showMcqCatalog() {

            // Moves to the catalog state; this screen is passed as the source UI type.
            mStateMachine.nextState(McqDashBoardActivity.this, 27, false,
                    UITypes.MCQ_DASHBOARD_ACTIVITY);


    }

    /**
     * Call Method declaration from androidJS interface.
     *
     * @param mMCQDAObj
     */
    @Override
    public void startMcqPractice(McqDashBoardArray mMCQDAObj) {
        logDebug("Inside startMcqPractice()");

        // A null payload from the page is logged and ignored, so no state change happens.
        if (mMCQDAObj == null) {
            logError("Inside startMcqPractice() : mMCQDAObj is null.");
            return;
        }
        scnID = mMCQDAObj.getScnEdgeID();


        /* Start module */
        startScn(scnID);

        // The flag is true only when chkScnData found the module folder already on disk. During a
        // download it stays false, and the move to the next state happens later in handleMessage.
        if (mZipDownloadFlag == true) {
            mStateMachine.nextState(McqDashBoardActivity.this, 28, false,
                    UITypes.MCQ_DASHBOARD_ACTIVITY);
        }

        logDebug("Exit startMcqPractice()");
    }


    /**
     * This method method is call down to start module.
     *
     * @param selScnID Seleted Module id.
     */
    private void startScn(String selScnID) {
        logDebug("Inside startScn()");

        // A null id clears the flag, so startMcqPractice will not advance.
        if (selScnID == null) {
            logError("Inside startScn() : selScnID is null.");
            mZipDownloadFlag = false;
        } else {
            /* Check purchase */
            if (chkPurchase(selScnID) == false) {
                progDialogDismiss();
                return;
            }
            /* Check zip file */
            if (mZipDownloadFlag == false) {
                /* Return with out start module because module is downloadng */
                logDebug("Inside startScn() : scn zip is downloading");
                return;
            }

            /* Module zip already exist so flag is true */
            mZipDownloadFlag = true;

            logDebug("Exit startScn()");
        }
    }

    /**
     * This method is declaration check purchase.
     *
     * @param selScnID selected module id
     * @return true if purchase, otherwise false.
     */
    private boolean chkPurchase(String selScnID) {
        logDebug("Inside chkPurchase()");

        boolean isStartScn = false;

        if (selScnID == null) {
            logError("Inside chkPurchase() : selModuleID is null.");
            mZipDownloadFlag = false;
        } else {
            /* Get module list to lock or unlock module; quotes in the id are escaped */
            String whereClause = "scnEdgeID = \"" + selScnID.replace("\"", "\"\"")
                    + "\"";

            ArrayList<BaseBean> mScnList = null;
            mScnList = mAppEngine.getInfoList(
                    7, whereClause);

            // No matching row means the module is locked or unknown, so the user sees the lock
            // message, localized when available.
            if (mScnList == null || mScnList.size() <= 0) {
                logError("Inside chkPurchase() : mScnList is null.");

                if (AppConfig.mProperties != null

                        && AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG) != null


                        && AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG).length() > 0) {
                    createCustomAlert(AppConfig.APPNAME,

                            AppConfig.mProperties.getProperty(Propertykey.LOCK_MODULE_EMSG));
                } else {
                    createCustomAlert(AppConfig.APPNAME,

                            EnglishProperties.LOCK_MODULE_EMSG);
                }
                mZipDownloadFlag = false;
            } else {

                // Only the first matching row is used, and it is cast to ScenarioBean, so the info
                // list must hold that bean type.
                ScenarioBean mScnBean = (ScenarioBean) mScnList.get(0);
                if (mScnBean == null) {
                    logError("Inside chkPurchase() : mScnBean is null.");
                    mZipDownloadFlag = false;
                } else {

                    /*
                     * Storing the package code
					 */

                    pkgCode = "";
                    // The return value is set to true before chkScnData runs, so a module that
                    // still needs downloading still counts as purchased.
                    isStartScn = true;
                    scnPath = mScnBean.getData();
                    scnZipPathUrl = mScnBean.getZipurl();
                    // Both the normal and the 2G download URLs are set to the same base plus the
                    // bean's relative zip path, and they are stored in shared AppConfig fields.
                    AppConfig.AUDRO_SCN_ZIP_URL = "https://dev.courses.example/live/"
                            + scnZipPathUrl;

                    AppConfig.AUDRO_SCN_ZIP_URL_2G = "https://dev.courses.example/live/"
                            + scnZipPathUrl;

                    /* Check data of module */
                    chkScnData(selScnID);
                    logDebug("Exit chkPurchase()");
                }
            }
        }
        return isStartScn;
    }

    /**
     * This method is declaration check data of module.
     *
     * @param selModuleID Selected module id.
     */
    private void chkScnData(String selModuleID) {
        logDebug("Inside chkScnData()");
        /* Checking module id */
        if (scnPath == null || scnZipPathUrl == null) {
            logError("Inside chkScnData() : scnPath or scnZipPathUrl is null.");
            mZipDownloadFlag = false;
        } else {


            scnPath = AppConstant.SDCARD_ROOTPATH + scnPath;

            logDebug("Inside chkScnData() : scnPath : " + scnPath);
            File mFile = new File(scnPath);

            /* Checking path exist or not */
            if (mFile.exists() == false) {
                logDebug("Inside chkScnData() : " + scnPath + " not exit.");


                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {


                        if (AppConfig.mProperties != null

                                && AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG) != null


                                && AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG).length() > 0) {

                            showIncrProgressBar(AppConfig.mProperties.getProperty(Propertykey.DLOAD_MODULE_MSG));

                        } else

                            showIncrProgressBar(EnglishProperties.DLOAD_MODULE_MSG);
                    }
                });


                /* Download Zip file */
                File mZipUrlFile = new File(scnZipPathUrl);
                scnZipPath = AppConstant.PRAC_APP_COURSE_DIR_PATH
                        + File.separator + mZipUrlFile.getName();
                mAppEngine.downloadFileReq(scnZipPath,
                        2);
                // Stays false while the download runs; completion is reported through the
                // FILE_DOWNLOAD_REQ message.
                mZipDownloadFlag = false;
            } else {
                mZipDownloadFlag = true;

                logDebug("Exit chkScnData()");
            }
        }

    }


    /**
     * Handle message from State machine or from another class.
     *
     * @param msg Message object.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A new extractor is created for every message, including ones that do not need it.
        ZipUitilty mZUitilty = new ZipUitilty();

        switch (msg.what) {

            /* FILE_DOWNLOAD_REQ */
            case EventType.FILE_DOWNLOAD_REQ:
                try {
                    logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ");

                    // A failed download response removes any partial zip and clears the flag
                    // before leaving the case.
                    if (checkResponse(EventType.FILE_DOWNLOAD_REQ,
                            11, msg.arg1) == false) {
                        logDebug("Inside handleMessage() : File not download. ");
                        deleteScnZip();
                        mZipDownloadFlag = false;
                        break;
                    }

                    // Extracts into the course directory, so the archive is expected to contain
                    // the module folder that chkScnData checks for.
                    boolean isExtract = mZUitilty.getZipExtract(
                            AppConstant.PRAC_APP_COURSE_DIR_PATH, scnZipPath);

                    if (isExtract == false) {
                        mZipDownloadFlag = false;
                        logDebug("Inside handleMessage() : FILE_DOWNLOAD_REQ : scenario.zip not extract");

                        // When extraction fails, a toast is shown and both progress indicators are
                        // closed on the UI thread.
                        showToastMsg("Unable to download module catalog from the server. Please check your network connection and try later.\n\n");

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                progDialogDismiss();
                                dismissIncrProgressBar();
                            }
                        });
                        break;
                    }

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            progDialogDismiss();
                            dismissIncrProgressBar();
                        }
                    });
                    /* Deleting scn zip */
                    deleteScnZip();

                    /* Start modue */
                    mStateMachine.nextState(McqDashBoardActivity.this,
                            28, false,
                            UITypes.MCQ_DASHBOARD_ACTIVITY);
                } catch (Exception e) {
                    // Any exception in this case is logged and swallowed, so the activity stays on
                    // the dashboard.
                    logError("Inside handleMessage() FILE_DOWNLOAD_REQ : Exception : "
                            + e);
                }

                logDebug("Exit handleMessage() : FILE_DOWNLOAD_REQ");
                break;


            /* PROGRESS_INCREMENT */
            case EventType.PROGRESS_INCREMENT:
                try {
                    // arg2 carries the maximum and arg1 the step. The maximum is set on every
                    // message before incrementing; for example, arg2=100 and arg1=5 move the bar
                    // five units out of 100.
                    mPdialog.setMax(msg.arg2);
                    mPdialog.incrementProgressBy(msg.arg1);

                } catch (Exception e) {
                    logError("Inside handleMessage() PROGRESS_INCREMENT : Exception : "
                            + e);
                }

                break;

            default:
                logDebug("Exit handleMessage() : default");
                break;
        }

    }

    @Override
    protected void handleCustomAlert(AlertDialog dialog) {
        // The alert is only dismissed, and the user stays on the dashboard.
        if (dialog != null) {

            dialog.dismiss();
        }

    }

    /**
     * This method is call down to deleting Module Zip.
     */
    private void deleteScnZip() {
        // A null path means no download was ever started, so there is nothing to delete.
        if (scnZipPath == null) {
            logError("Inside  deleteScnZip() : scnZipPath is null.");
        } else {
            /* Check scn zip */
            File mFile = new File(scnZipPath);
            if (mFile.exists() == true) {
                /* Delete scn zip */
                boolean isDel = mFile.delete();
                // A failed delete is only logged, so a stale zip can remain in the course
                // directory.
                if (isDel == false) {
                    logError("Inside deleteScnZip() : zip not deleted"
                            + scnZipPath);
                }
            }
        }

    }



}
