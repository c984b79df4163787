/*
 * Runs a periodic background sync between the device database and the server. init wires in the
 * shared AppEngine, Database and Network objects and starts a Timer that calls syncWithServer at
 * once and then repeatedly. Each run first obtains a token, then uploads a flagged profile picture
 * and any log archives, reports an unsent purchase, and exchanges IR, tracking and answer data.
 * Every request passes through sendDecreeToServer as JSON, and its parsed reply goes to
 * handleAudroResp, which writes results to the database or into fields such as token and fileLoc
 * that later steps read. The remaining private helpers each send one request and report the
 * outcome through BaseUI.notifyUI.
 */
package com.selrivia.practiceapp.syncmgr;

import android.content.Context;

import com.selrivia.practiceapp.adurobeans.AduroLoginReq;
import com.selrivia.practiceapp.adurobeans.AduroLoginResp;
import com.selrivia.practiceapp.adurobeans.Audro;
import com.selrivia.practiceapp.adurobeans.Audro.AudroDecree;
import com.selrivia.practiceapp.adurobeans.AudroBuyApi;
import com.selrivia.practiceapp.adurobeans.AudroBuyReq;
import com.selrivia.practiceapp.adurobeans.AudroResp;
import com.selrivia.practiceapp.adurobeans.FileLocationReq;
import com.selrivia.practiceapp.adurobeans.FileLocationResp;
import com.selrivia.practiceapp.adurobeans.FileType;
import com.selrivia.practiceapp.adurobeans.GetModuleIRReq;
import com.selrivia.practiceapp.adurobeans.GetModuleIRResp;
import com.selrivia.practiceapp.adurobeans.GetTrackingReq;
import com.selrivia.practiceapp.adurobeans.GetTrackingResp;
import com.selrivia.practiceapp.adurobeans.IRAvg;
import com.selrivia.practiceapp.adurobeans.IRPull;
import com.selrivia.practiceapp.adurobeans.IRPullReq;
import com.selrivia.practiceapp.adurobeans.IRPullResp;
import com.selrivia.practiceapp.adurobeans.IRPush;
import com.selrivia.practiceapp.adurobeans.IRPushReq;
import com.selrivia.practiceapp.adurobeans.IRPushResp;
import com.selrivia.practiceapp.adurobeans.LoginParam;
import com.selrivia.practiceapp.adurobeans.PushAns;
import com.selrivia.practiceapp.adurobeans.PushAnsReq;
import com.selrivia.practiceapp.adurobeans.PushAnsResp;
import com.selrivia.practiceapp.adurobeans.RlblTokenParam;
import com.selrivia.practiceapp.adurobeans.RlblTokenReq;
import com.selrivia.practiceapp.adurobeans.RlblTokenResp;
import com.selrivia.practiceapp.adurobeans.Track;
import com.selrivia.practiceapp.adurobeans.TrackReq;
import com.selrivia.practiceapp.adurobeans.TrackResp;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EngineResponse;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.PullIRBean;
import com.selrivia.practiceapp.beans.PurchaseBean;
import com.selrivia.practiceapp.beans.TestTableBean;
import com.selrivia.practiceapp.beans.TrackSyncTimeBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.database.Database;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.network.MultiPartUtility;
import com.selrivia.practiceapp.network.Network;
import com.selrivia.practiceapp.network.NetworkResponse;
import com.selrivia.practiceapp.network.ServerResponseCode;
import com.selrivia.practiceapp.ui.BaseUI;
import com.selrivia.practiceapp.utility.ZipUitilty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * The main features  of this SyncManger are
 * 1.SyncMager is use to synchronized with server
 * */

public class SyncManger {
    /**
     * Global variable declaration
     * */
    private static SyncManger mSyncManager = null;
    private Context mContext = null;
    /**
     * Assigned only in init, so logDebug and logError need init to have run before they are
     * called.
     */
    private LLogger mELogger = null;
    /**
     * Created once by triggerTimer. A non-null value is what stops a second schedule from being
     * made.
     */
    public Timer timer = null;
    /**
     * Taken from AppEngine in init. getPushAnsReq and the pushanswer handler reach the database
     * through AppEngine.mDatabase directly instead of this field.
     */
    private Database mDatabase = null;
    private Network mNetwork = null;
    private AppEngine mAppEngine = null;
    private ObjectMapper mapper = null;
    private ArrayList<String> mZipList = null;
    /**
     * Session token, set by handleAudroResp from a login or rlbltok reply and copied into every
     * request built during a sync. setTokenFrService never clears it, so a failed refresh leaves
     * the earlier value in place.
     */
    private String token = null;
    /**
     * Server file names returned by an uploadloc reply. The uploadloc branch of sendDecreeToServer
     * pairs them by index with the local files to upload, and resets the field to null after those
     * uploads.
     */
    private String[] fileLoc = null;
    /**
     * Tag applied to mELogger in init.
     */
    public static final String TAG = "SYNCMGR";
    // 5Min
    public long interval = 1000 * 60 * 1 * 5;
    /**
     * With delay 0 the first sync starts as soon as the timer is scheduled. Later runs follow
     * interval, which is 1000 * 60 * 1 * 5 = 300,000 ms. interval is also read by getTrackReq on
     * every run, but the timer keeps the period it was given when scheduled.
     */
    private final long delay = 0;
    /**
     * These values select the branch in getFileLocationReq and are also the entries written into
     * the file_types array sent to the server, so changing them changes the request content.
     */
    private final int PROFILE_PIC = 0;
    private final int LOG_FILE = 1;
    /**
     * Set by init before the timer starts. A true value makes any later init call return at once.
     */
    public boolean initFlag = false;
    /**
     * Tells the uploadloc branch of sendDecreeToServer whether the current reply is for the
     * profile picture (upload AppConstant.USER_PIC to fileLoc[0]) or for log zips (upload the
     * mZipList entries). It must be set before that decree is sent, and it is cleared again
     * afterwards.
     */
    private boolean isPicUploadFlag = false;
    /* sync time stored once the server has the tracking rows */
    private ArrayList<BaseBean> mTrackSyncList = null;
    /* number of TestTable rows in the push-answer request */
    private int mPushedAnsCount = 0;

    /**
     *SyncManger blank constructor
     * */
    private SyncManger() {
    }

    /**
     *This fuction of call from AppEngine
     * Return type object of SyncManger calss
     * */
    public static SyncManger getInstance() {
        /* if object is null. */
        if (mSyncManager == null){
            /*create new obj of type SyncManger.
             * Return reference of obj
             * */
            mSyncManager = new SyncManger();
        }
        // The instance is created lazily on the first call, and the same object is returned
        // afterwards. The constructor is private, so this is the only way to obtain one.
        return mSyncManager;
    }

    /**
     *This function of call from same class
     * Return type void
     * as well parameter is a string
     * */
     public void logDebug(String msg) {
        // Writes through the LLogger whose tag init sets to TAG.
        mELogger.debug(msg);
    }

    /**
     *This fuction of call from anywhere in same package
     * Return type void
     * as well parameter is a string
     * */
     public void logError(String msg) {
        // Same logger as logDebug, at error level. Most failure paths in this class report here
        // and then return rather than throwing.
        mELogger.error(msg);
    }

    /**
     *This fuction of call from AppEngine
     * */
    public boolean init() {
        // Returns true when the module is, or already was, initialized. It returns false only when
        // LLogger.getInstance gives null; in that case initFlag stays false and a later call tries
        // again.
        boolean retVal = false;
        /* if init flag is true. */
        if (initFlag){
            retVal = initFlag;
            /*logDebug a logDebugmessage
             * Return the value of initFlag
             * */
            logDebug("Inside init() : SyncManager module is already initialized.");
            return retVal;
        }else{
            /*getInstance obj of LLogger calss and store in mELogger obj*/
            mELogger = LLogger.getInstance();
            /* check mELogger obj is null*/
            if (mELogger == null) {
                // Goes to standard output because no logger is available at this point.
                System.out.println("Inside init() : SyncManager  : " +
                        "Memory allocation is failed to ELogger.");
                retVal = false;
                return retVal;
            }
            logDebug("Inside SyncManager init()");
            // The engine, database and network come from AppEngine's static fields, so AppEngine
            // must have set them before init is called: the timer's first run uses them straight
            // away.
            mAppEngine = AppEngine.mAppEngine;
            mDatabase = AppEngine.mDatabase;
            mNetwork = AppEngine.mNetwork;
            // initFlag is set before triggerTimer. The result of triggerTimer is kept in retVal,
            // but the method returns initFlag, so init reports success even when a timer already
            // existed.
            initFlag = true;
            retVal = triggerTimer();
            mELogger.setTag(TAG);
            logDebug("Exit init()");
        }
        return initFlag;
    }

    /**
     *This fuction is call for trigger the timer
     * */
    private boolean triggerTimer() {
        logDebug("Inside triggerTimer()");
        boolean retVal = false;
        // Schedules only when no timer exists yet. Timer.schedule with a period runs the task on
        // the Timer's own background thread with a fixed delay between runs, so every sync,
        // network calls included, runs off the caller's thread.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask(){
                @Override
                public void run() {
                    logDebug("Inside triggerTimer() : timer started again");
                    syncWithServer();
                }
            }, delay, interval);
            // True means a new schedule was made. False means a timer already existed and nothing
            // changed.
            retVal = true;
        }else {
            logDebug("Inside triggerTimer() : timer already initialized");
            retVal = false;
       }
        logDebug("Inside triggerTimer()");
        return retVal;
    }

    /**
     *This fuction is call for synchronized with  server
     * return type void
     * */
    private void syncWithServer() {
        logDebug("Inside syncWithServer()");
        // Every path out of the try block, whether an early return or the normal end, calls
        // mAppEngine.addEvFrSyncComp, so the engine is told the sync ended even when nothing was
        // sent. The catch below does the same for unexpected exceptions.
        try {
            /*check the condition mNetwork obj is null*/
            if (mNetwork == null) {
                logError("Inside syncWithServer() : mNetwork obj is null.");
                mAppEngine.addEvFrSyncComp();
                return;
            }
            /*check the condition network is  available*/
            if (mNetwork.isNetworkAvailable() == false) {
                logError("Inside syncWithServer() : Network is not Available.");
                mAppEngine.addEvFrSyncComp();
                return;
            }
            // A fresh ObjectMapper is created on each run. sendDecreeToServer serializes with this
            // field, so it must be set before any decree is sent.
            mapper = new ObjectMapper();
            // The token must be obtained first, because each request builder below copies the
            // token field into its request at build time.
            setTokenFrService();
            /*check the condition token is null */
            if (token == null || token.length() <= 0) {
                logError("Inside syncWithServer() : token is null.");
                mAppEngine.addEvFrSyncComp();
                return;
            }

            /*check the condition profile pic is update or not profile update
             * decree objects send  to server
             * */
            if (isPicUpload()) {
                isPicUploadFlag = true;
                sendDecreeToServer(
                        AudroDecree.uploadloc,
                        getFileLocationReq(PROFILE_PIC, null));
            }
            // Cleared unconditionally, so the log upload below is treated as zip files even when
            // no picture was sent.
            isPicUploadFlag = false;
            // Kept in a field because the uploadloc branch of sendDecreeToServer reads it to find
            // the local file for each returned server location.
            mZipList = getIPAppLogZipList();

            /*check the condition send logFile to server */
            if (mZipList != null && mZipList.size() > 0) {
                sendDecreeToServer(
                        AudroDecree.uploadloc,
                        getFileLocationReq(LOG_FILE, mZipList));
            }
            /*check the condition buy pacakage is present in PackageTable */
            if (isBuyPkg()) {
                /*sendDecreeToServer send  to server and objects*/
                sendDecreeToServer(AudroDecree.buypkg, getBuyPkgReq());
            }

            /*send the remaining decrees to the server */
            sendDecreeToServer(AudroDecree.irpull, getIRPullReq());
            // A builder returns null when there is nothing to send or the data is not yet due;
            // sendDecreeToServer then logs and returns. These calls therefore always run in this
            // order, whatever the earlier ones produced.
            sendDecreeToServer(AudroDecree.track, getTrackReq());
            sendDecreeToServer(AudroDecree.irpush, getIRPushReq());
            // getPushAnsReq records how many TestTable rows it put into the request, and the
            // success handler deletes that many rows. Nothing may change mPushedAnsCount between
            // building and sending.
            sendDecreeToServer(AudroDecree.pushanswer, getPushAnsReq());
            mAppEngine.addEvFrSyncComp();
        } catch (Exception e) {
            logError("Inside syncWithServer() Exception : " + e);
            mAppEngine.addEvFrSyncComp();
        }
        logDebug("Exit syncWithServer()");
    }

    /**
     *This fuction is call for getting  token from  server
     * */
    private void setTokenFrService() {
        // The first row of info list 0 is read as the stored user. The reply handler, not this
        // method, stores the token, which is why the method returns nothing.
        ArrayList<BaseBean> mUIList =
                mAppEngine.getInfoList(0, null);
        /*check the condition size is greater than zero  */
        if (mUIList != null && mUIList.size() > 0) {
            UserInfoBean mUInfoBean = (UserInfoBean) mUIList.get(0);
            /*check the condition if user info bean obj is null  and
             * if user id at the zero index  is null */
            if (mUInfoBean == null || mUInfoBean.getLoginid() == null) {
                logError("Inside setTokenFrService() : mUIBean is null.");
                return;
            }
            /*
             * Login type 0 gets its token through rlbltok, others through login */
            if (mUInfoBean.getLoginType() == 0) {
                // The rlbltok request carries only the login id, as unique_id. No password is
                // needed on this path.
                RlblTokenReq mRLReq = new RlblTokenReq();
                RlblTokenParam mTParam = new RlblTokenParam();
                mTParam.setUnique_id(mUInfoBean.getLoginid());
                mRLReq.setParam(mTParam);
                mRLReq.setDecree(AudroDecree.rlbltok.toString());
                sendDecreeToServer(AudroDecree.rlbltok, mRLReq);
            }else {
                /*Get password and object of passward is null */
                if (mUInfoBean.getPassword() == null) {
                    logError("Inside setTokenFrService() : password is null.");
                    return;
                }
                /*store the object and enter the particular data */
                AduroLoginReq mLoginReq = new AduroLoginReq();
                LoginParam mLParam = new LoginParam();
                mLParam.setLogin(mUInfoBean.getLoginid());
                mLParam.setPassword(mUInfoBean.getPassword());
                mLoginReq.setDecree(AudroDecree.login.toString());
                mLoginReq.setParam(mLParam);
                /*set token after sending server*/
                sendDecreeToServer(AudroDecree.token, mLoginReq);
            }
        }else {
                // With no user row, no request is sent and token keeps its previous value.
                logError("Inside setTokenFrService() : mUIList is null.");
        }
    }

    /**
     *This fuction is call for package type
     * Return type object of audrobuyreq
     * */
    private Audro getBuyPkgReq() {
        logDebug("Inside getBuyPkgReq()");
        String pkgCode = null;
        AudroBuyReq mABReq = null;

        /* Get the catalog content list from appengine and store in mCList obj */
        ArrayList<BaseBean> mCList = mAppEngine.getInfoList(4, null);
        /*check the condition of size is greater than zero*/
        if (mCList != null && mCList.size() > 0) {
            CatLogContentBean mCCBean = null;
            // Only the first catalog row with a non-empty package code is used, so at most one
            // package is reported per sync. Rows of list 4 are cast to CatLogContentBean, so that
            // list must hold only that type or null.
            int size = mCList.size();
            /*for get the package type */
            for (int i = 0; i < size; i++){
                mCCBean = (CatLogContentBean) mCList.get(i);
                if ((mCCBean != null) && mCCBean.getPackageCode() != null &&
                        mCCBean.getPackageCode().length() > 0) {
                    pkgCode = mCCBean.getPackageCode();
                    break;
                }
            }
            /*check condition packa code is greater than zero*/
            if (pkgCode != null && pkgCode.length() > 0) {
                // The request carries the package code and the current token. A null return, when
                // there are no rows or no code, makes sendDecreeToServer skip the buypkg decree.
                mABReq = new AudroBuyReq();
                AudroBuyApi mABApi = new AudroBuyApi();
                /*get these object and set in mABApi */
                mABApi.setPackage_code(pkgCode);
                mABReq.setParam(mABApi);
                mABReq.setDecree(AudroDecree.buypkg.name());
                mABReq.setToken(token);
            }else {
                logError("Inside getBuyPkgReq() : pkgCode is null.");
                return mABReq;
            }
        }else {
                logError("Inside getBuyPkgReq() : mCList is null.");
                return mABReq;
        }
        logDebug("Inside getBuyPkgReq()");
        return mABReq;
    }

    /**
     *This fuction builds the login request from the stored user info
     * Return login request or null
     * */
    private AduroLoginReq getTokenReq() {
        // Returns null unless the first user row has both a login id and a password. Unlike
        // setTokenFrService, it ignores the login type and sends nothing itself.
        AduroLoginReq mLoginReq = null;
        LoginParam mLParam = new LoginParam();
        /*
         * getInfoList fuction call and store in mUIList
         * size of the list greater than zero*/
        ArrayList<BaseBean> mUIList =
                mAppEngine.getInfoList(0, null);
        if (mUIList != null && mUIList.size() > 0) {
            UserInfoBean mUInfoBean = (UserInfoBean) mUIList.get(0);
            if (mUInfoBean != null && mUInfoBean.getLoginid() != null &&
                    mUInfoBean.getPassword() != null) {
                mLoginReq = new AduroLoginReq();
                mLParam.setLogin(mUInfoBean.getLoginid());
                mLParam.setPassword(mUInfoBean.getPassword());
                mLoginReq.setDecree("login");
                mLoginReq.setParam(mLParam);
            }
        }
        return mLoginReq;
    }

    /**
     *This fuction is call for irpull
     * Return type ir object
     * */
    private IRPullReq getIRPullReq() {
        logDebug("Inside irPull()");
        // Builds an irpull request for the course edge id taken from the first row of list 2. It
        // returns null when that list is empty or its first row is null, and the irpull decree is
        // then skipped.
        IRPullReq mIrPullReq = null;
        CourseBean mCBean = null;
        /*getInfoList fuction call of type course table in appengine
         * store result in mCList*/
        ArrayList<BaseBean> mCList = mAppEngine.getInfoList(2, null);
        /*if size is greater than zero*/
        if (mCList != null && mCList.size() > 0) {
            mCBean = (CourseBean) mCList.get(0);
            /*if object is null*/
            if (mCBean == null) {
                logError("Inside getIRPullReq() : mCBean is null.");
            }else {
                /*varible store in mirpull*/
                mIrPullReq = new IRPullReq();
                mIrPullReq.setToken(token);
                mIrPullReq.setDecree(AudroDecree.irpull.name());
                mIrPullReq.setCourse_edge_id(mCBean.getcEdgeID());
                logDebug("Exit getIRPullReq()");
            }
        }else {
            logError("Inside getIRPullReq() : mCList is null.");
        }
        return mIrPullReq;
    }

    /**
     *This fuction is call for track
     * return type trackRequest
     * */
    private TrackReq getTrackReq() {
        logDebug("Inside getTrackReq()");
        TrackReq mTReq = null;
        // prevTime defaults to now. When no sync time is stored yet, the value seeded below is
        // this same now, so the due check further down fails: the first run only records a
        // baseline and sends no tracking.
        long prevTime = (new Date()).getTime();
        /* getInfoList fucntion of this appengine of track sync
        * time table store value mTSTList obj*/
        ArrayList<BaseBean> mTSTList = mAppEngine.getInfoList(20, null);
        /*if value of list is greater than zero*/
        if (mTSTList != null && mTSTList.size() > 0) {
            TrackSyncTimeBean mTSTBean = (TrackSyncTimeBean) mTSTList.get(0);
            if (mTSTBean == null) {
                logError("Inside getTrackReq(): mTSTBean is null.");
                return mTReq;
            }
            /*last sync time in milliseconds stored in prev time*/
            prevTime = mTSTBean.getWriteTime().getLongDate();
        }else {
            /*prev time in track sync time bean store in mTSBean*/
            TrackSyncTimeBean mTSBean = new TrackSyncTimeBean();
            // Seeds TrackSyncTime with the current time. A failed insert is only logged, so the
            // next run finds no row and seeds again.
            DateBean mDBean = new DateBean();
            mDBean.setLongDate(prevTime);
            mTSBean.setWriteTime(mDBean);
            ArrayList<BaseBean> mTSList = new ArrayList<BaseBean>();
            mTSList.add(mTSBean);
            /*insert data to the appsengine*/
            int inst = mAppEngine.inserIntoDb(
                    DeviceTableType.TrackSyncTime, mTSList);
            /*cehck value into db*/
            if (inst <= 0) {
                logError("Inside getTrackReq() : TrackSyncTime not inserted.");
            }
        }
        /*next time at which tracking is due*/
        long trackTime = prevTime + interval;
        /*stored millisecond time in tcurtime obj*/
        long tCurTime = (new Date()).getTime();
        logDebug("Inside getTrackReq() tCurTime : " + tCurTime);
        logDebug("Inside getTrackReq() trackTime : " + trackTime);
        logDebug("Inside getTrackReq() prevTime : " + prevTime);
        /*check the condition tcurret time and track time get greater or equal*/
        if (tCurTime >= trackTime) {
            // Example: a stored time of 1,000,000 and an interval of 300,000 give trackTime
            // 1,300,000. A run at 1,250,000 returns null and sends nothing. A run at 1,320,000
            // reaches this point, stages 1,320,000 as the next sync time, and selects rows whose
            // endTime is at least 1,000,000.
            TrackSyncTimeBean mTSBean = new TrackSyncTimeBean();
            DateBean mDBean = new DateBean();
            mDBean.setLongDate(tCurTime);
            mTSBean.setWriteTime(mDBean);
            ArrayList<BaseBean> mTSList = new ArrayList<BaseBean>();
            mTSList.add(mTSBean);
            /* stored when the server has taken the rows (handleAudroResp track) */
            mTrackSyncList = mTSList;
            // The staged time is written only by handleAudroResp on a SUCCESS track reply. If
            // sending fails, the stored time stays at prevTime and the same rows are selected
            // again on the next due run.
            String whereClause = "endTime >= \"" + prevTime + "\"";
            /*tracking rows that ended since the previous sync*/
            ArrayList<BaseBean> mTList = mAppEngine.getInfoList(17, whereClause);
            // When no row ended since prevTime the method returns null, even though a time was
            // staged. The stored time then stays old and the selection window keeps widening until
            // a row appears.
            if (mTList != null && mTList.size() > 0) {
                int size = mTList.size();
                mTReq = new TrackReq();
                ArrayList<Track> mTrackList = new ArrayList<Track>();
                /*for get data of  TrackRequest */
                for (int i = 0; i < size; i++) {
                    // Null beans are skipped. Start and end are sent as millisecond values read
                    // from each bean's DateBean.
                    TrackingBean mTBean = (TrackingBean) mTList.get(i);
                    if (mTBean != null) {
                        Track mTrackObj = new Track();
                        mTrackObj.setEdge_id(mTBean.getEdgeID());
                        mTrackObj.setStart_date_ms(
                                mTBean.getStartTime().getLongDate());
                        mTrackObj.setEnd_date_ms(
                                mTBean.getEndTime().getLongDate());
                        mTrackList.add(mTrackObj);
                    }
                }
                mTReq.setToken(token);
                mTReq.setDecree(AudroDecree.track.name());
                mTReq.setParam(mTrackList);
            }else {
                logError("Inside getTrackReq() : mTList is null.");
                return mTReq;
            }
        }
        logDebug("Exit getTrackReq()");
        return mTReq;
    }

    /**
     *This fuction is call for Ir Push
     * return type Ir request
     */
    private IRPushReq getIRPushReq() {
        logDebug("Inside getIRPushReq()");
        IRPushReq mIRPReq = null;
        /* getinfoList peroperty call in cat log table  in list mcclist obj*/
        ArrayList<BaseBean> mCCList = mAppEngine.getInfoList(4, null);
        /* if object size is greater than zero*/
        if (mCCList != null && mCCList.size() > 0) {
            // One IRPush is sent per non-null row of list 4, the same list getBuyPkgReq scans,
            // with that row's edge id and ir value. Every row is sent on every sync, and null is
            // returned only when the list is empty.
            int size = mCCList.size();
            mIRPReq = new IRPushReq();
            ArrayList<IRPush> irPushList = new ArrayList<IRPush>();
            for (int i = 0; i < size; i++) {
                CatLogContentBean mCCBean = (CatLogContentBean) mCCList.get(i);
                if (mCCBean != null) {
                    IRPush mIrPush = new IRPush();
                    mIrPush.setEdge_id(mCCBean.getCatContEdgeID());
                    mIrPush.setIr(mCCBean.getIr());
                    irPushList.add(mIrPush);
                }
            }
            mIRPReq.setDecree(AudroDecree.irpush.name());
            mIRPReq.setToken(token);
            mIRPReq.setParam(irPushList);
            logDebug("Exit getIRPushReq()");
        }else {
            logError("Inside getIRPushReq() : mCCList is null.");
            return mIRPReq;
        }
        return mIRPReq;
    }

    /**
     *This fuction is call for Push Ans Request
     * Return type PushAnsreq
     * */
    private PushAnsReq getPushAnsReq() {
        logDebug("Inside getPushAnsReq()");
        PushAnsReq mPAReq = null;
        /*return the mTTList obj from the query of type TestTable*/
        ArrayList<BaseBean> mTTList = AppEngine.mDatabase.queryTable(
                DeviceTableType.TestTable, null, null, null, null, null, null);
        /*check the object size is greater then zero*/
        if (mTTList != null && mTTList.size() > 0) {
            // size counts every row returned, null beans included, and becomes mPushedAnsCount.
            // The date is sent as a string built by concatenation, so a value of 12345 becomes
            // "12345".
            int size = mTTList.size();
            mPAReq = new PushAnsReq();
            ArrayList<PushAns> mPAList = new ArrayList<PushAns>();
            for (int i = 0; i < size; i++) {
                TestTableBean mTTBean = (TestTableBean) mTTList.get(i);
                if (mTTBean != null) {
                    PushAns mpAnsBean = new PushAns();
                    mpAnsBean.setAns_uniqid(mTTBean.getAnsUid());
                    mpAnsBean.setDate_ms("" + mTTBean.getDateMS());
                    mpAnsBean.setQues_uniqid(mTTBean.getQueUid());
                    mpAnsBean.setTest_uniqid(mTTBean.getTestUid());
                    mPAList.add(mpAnsBean);
                }
            }
            mPAReq.setParam(mPAList);
            // Recorded only when a request is built. If the list is empty the previous count
            // remains, but no pushanswer is sent, so the delete never runs with it.
            mPushedAnsCount = size;
            mPAReq.setDecree(AudroDecree.pushanswer.name());
            mPAReq.setToken(token);
            logDebug("Exit getPushAnsReq()");
        }else {
            logError("Inside getPushAnsReq() : mTTList is null.");
            return mPAReq;
        }
        return mPAReq;
    }

    /**
     *This fuction is call for getFileLocationReq request
     * Return type object of FileLocationReq
     * */
    private FileLocationReq getFileLocationReq(int fileType,
                                               ArrayList<String> mZipList) {
        // Returns null for LOG_FILE with no files, and for any fileType other than PROFILE_PIC or
        // LOG_FILE.
        FileLocationReq mFLReq = null;
        /*
         * one file type entry per file to upload */
        FileType mFType = null;
        int[] ifileType = null;
        int size = 0;
        switch (fileType) {
            case PROFILE_PIC:
                mFLReq = new FileLocationReq();
                // The picture request always asks for exactly one location, which is why the
                // upload step uses only fileLoc[0].
                ifileType = new int[]{PROFILE_PIC};
                mFLReq.setDecree(AudroDecree.uploadloc.toString());
                mFLReq.setToken(token);
                mFType = new FileType();
                mFType.setFile_types(ifileType);
                mFLReq.setParam(mFType);
                break;
            case LOG_FILE:
                if (mZipList == null || mZipList.size() <= 0) {
                    logError("Inside getFileLocationReq() : mZipList is null.");
                    return mFLReq;
                }
                size = mZipList.size();
                mFLReq = new FileLocationReq();
                mFLReq.setDecree(AudroDecree.uploadloc.toString());
                mFLReq.setToken(token);
                mFType = new FileType();
                // One LOG_FILE entry per zip, so three zips send file_types [1, 1, 1]. The upload
                // loop then pairs returned location i with mZipList entry i.
                ifileType = new int[size];
                for (int i = 0; i < size; i++){
                    ifileType[i] = LOG_FILE;
                }
                mFType.setFile_types(ifileType);
                mFLReq.setParam(mFType);
                break;
            default:break;
        }
        return mFLReq;
    }

    /**
     *This fuction is call for  Zip list of IP app log
     * Return type array of list
     * */
    private ArrayList<String> getIPAppLogZipList() {
        String tempStr = null;
        ZipUitilty mZUitilty = new ZipUitilty();
        /*get the mlist from the zipUtilty class because list of zipfile in send the server*/
        ArrayList<String> mList = mZUitilty.getFiles(AppConstant.APP_ROOT_DIR);
        if (mList != null && mList.size() > 0) {
            int size = mList.size();
            /*
             * full paths of the matching zip files */
            ArrayList<String> tempList = new ArrayList<String>();
            for (int i = 0; i < size; i++){
                tempStr = mList.get(i);
                /*only IPAPP_*.zip files are log archives */
                boolean isZipPrefix = tempStr.startsWith("IPAPP_");
                boolean isZip = tempStr.endsWith(".zip");
                /*
                 * if iszipprefix and isZip both type condition is true
                 * prefix the root directory and add it
                 * */
                if (isZipPrefix && isZip){
                    tempStr = AppConstant.APP_ROOT_DIR + File.separator + tempStr;
                    tempList.add(tempStr);
                }
            }
            /*this list contain the internal file path*/
            mList = tempList;
        }else {
            // A null or empty list from getFiles is returned as it is, and a non-empty list with
            // no matches becomes an empty list. syncWithServer treats both cases as nothing to
            // upload.
            logError("Inside getZipPathFrIPAppLog() : mList is null.");
        }
        /* return the list of zip file(internal strings)*/
        return mList;
    }

    /**
     *This fuction is call for send Decree of server
     * Return type void
     * */
    private void sendDecreeToServer(AudroDecree decType, Audro Obj) {
        logDebug("Inside sendDecreeToServer()");
        /*
         * check condition decree */
        if (decType == null || Obj == null) {
            logError("Inside sendDecreeToServer() : Obj is null. : " + decType);
            return;
        }
        // Each case follows the same steps: cast to its request type, serialize with the shared
        // mapper, post to service.php, stop if the body is null, parse with the matching response
        // class, and pass the result to handleAudroResp. Only a null body is checked; the response
        // code copied into engResp is never consulted.
        try {
            String reqStr = null;
            String respStr = null;
            NetworkResponse netResp = null;
            EngineResponse engResp = new EngineResponse();
            switch (decType) {
                /* login request*/
                case token:
                    logDebug("Inside sendDecreeToServer() : token");
                    AduroLoginReq loginReq = (AduroLoginReq) Obj;
                    reqStr = mapper.writeValueAsString(loginReq);
                    logDebug("Inside tokenUpdate() : login request prepared");
                    netResp = mNetwork.sendServerReq("service.php", reqStr);
                    engResp.respCode = netResp.netRespCode;
                    engResp.resStr = netResp.respStr;
                    if (engResp.resStr == null) {
                        logError("Inside sendDecreeToServer() : resStr is null");
                        return;
                    }
                    respStr = engResp.resStr;
                    AduroLoginResp mLoginResp = mapper.readValue(
                            respStr, AduroLoginResp.class);
                    // A parse failure in readValue lands in the Jackson catches below, so a
                    // malformed reply skips the handler and the token stays as it was.
                    handleAudroResp(decType, mLoginResp);
                    break;
                case rlbltok:
                    logDebug("Inside sendDecreeToServer() : rlbltok");
                    RlblTokenReq mRLTReq = (RlblTokenReq) Obj;
                    reqStr = mapper.writeValueAsString(mRLTReq);
                    logDebug("Inside sendDecreeToServer() : reqStr :" + reqStr);
                    netResp = mNetwork.sendServerReq("service.php",
                            reqStr);
                    engResp.respCode = netResp.netRespCode;
                    engResp.resStr = netResp.respStr;
                    if (engResp.resStr == null) {
                        logError("Inside sendDecreeToServer() : resStr is null");
                        return;
                    }
                    respStr = engResp.resStr;
                    RlblTokenResp mRLTResp = mapper.readValue(
                            respStr, RlblTokenResp.class);
                    handleAudroResp(decType, mRLTResp);
                    break;
                case irpull:
                    logDebug("Inside sendDecreeToServer() : irpull");
                    IRPullReq mIRPullReq = (IRPullReq) Obj;
                    reqStr = mapper.writeValueAsString(mIRPullReq);
                    logDebug("Inside sendDecreeToServer() : reqStr :" + reqStr);
                    netResp = mNetwork.sendServerReq(
                            "service.php", reqStr);
                    engResp.respCode = netResp.netRespCode;
                    engResp.resStr = netResp.respStr;
                    logDebug("Inside sendDecreeToServer() irpull : respStr :: "
                            + engResp.resStr);
                    if (engResp.resStr == null) {
                        logError("Inside sendDecreeToServer() irpull : resStr is null");
                        return;
                    }
                    IRPullResp mIRPullResp = mapper.readValue(
                            engResp.resStr, IRPullResp.class);
                    handleAudroResp(decType, mIRPullResp);
                    break;
                case irpush:
                    logDebug("Inside sendDecreeToServer() : irpush");
                    IRPushReq mIRPReq = (IRPushReq) Obj;
                    reqStr = mapper.writeValueAsString(mIRPReq);
                    logDebug("Inside sendDecreeToServer() irpush : reqStr :"
                            + reqStr);
                    netResp = mNetwork.sendServerReq(
                            "service.php", reqStr);
                    engResp.respCode = netResp.netRespCode;
                    engResp.resStr = netResp.respStr;
                    if (engResp.resStr == null) {
                        logError("Inside sendDecreeToServer() irpush : resStr is null");
                        return;
                    }
                    IRPushResp mIRPResp = mapper.readValue(
                            engResp.resStr, IRPushResp.class);
                    handleAudroResp(decType, mIRPResp);
                    break;
                case track:
                    logDebug("Inside sendDecreeToServer() : track");
                    TrackReq mTReq = (TrackReq) Obj;
                    reqStr = mapper.writeValueAsString(mTReq);
                    logDebug("Inside sendDecreeToServer() track : reqStr :"
                            + reqStr);
                    netResp = mNetwork.sendServerReq(
                            "service.php", reqStr);
                    engResp.respCode = netResp.netRespCode;
                    engResp.resStr = netResp.respStr;
                    logDebug("Inside sendDecreeToServer() track : respStr :: "
                            + engResp.resStr);
                    if (engResp.resStr == null) {
                        logError("Inside sendDecreeToServer() track : resStr is null");
                        return;
                    }
                    TrackResp mTResp = mapper.readValue(
                            engResp.resStr, TrackResp.class);
                    handleAudroResp(decType, mTResp);
                    break;
                case pushanswer:
                    logDebug("Inside sendDecreeToServer() : pushanswer");
                    PushAnsReq mPAReq = (PushAnsReq) Obj;
                    reqStr = mapper.writeValueAsString(mPAReq);
                    logDebug("Inside sendDecreeToServer() pushanswer : reqStr :"
                            + reqStr);
                    netResp = mNetwork.sendServerReq(
                            "service.php", reqStr);
                    engResp.respCode = netResp.netRespCode;
                    engResp.resStr = netResp.respStr;
                    if (engResp.resStr == null) {
                        logError("Inside sendDecreeToServer() pushanswer : resStr is null");
                        return;
                    }
                    PushAnsResp mPAResp = mapper.readValue(
                            engResp.resStr, PushAnsResp.class);
                    handleAudroResp(decType, mPAResp);
                    break;
                case uploadloc:
                    logDebug("Inside sendDecreeToServer() : uploadloc");
                    FileLocationReq mFLReq = (FileLocationReq) Obj;
                    reqStr = mapper.writeValueAsString(mFLReq);
                    logDebug("Inside sendDecreeToServer() : file location req : " +
                            reqStr);
                    netResp = mNetwork.sendServerReq(
                            "service.php", reqStr);
                    engResp.respCode = netResp.netRespCode;
                    engResp.resStr = netResp.respStr;
                    if (engResp.resStr == null) {
                        logError("Inside sendDecreeToServer() : file location respStr is null");
                        return;
                    }
                    FileLocationResp mFLResp = mapper.readValue(
                            engResp.resStr, FileLocationResp.class);
                    handleAudroResp(decType, mFLResp);
                    // fileLoc is filled by the handleAudroResp call just above, and only on a
                    // SUCCESS reply with at least one location. Without that, nothing is uploaded
                    // on this pass.
                    if(fileLoc == null || fileLoc.length <= 0){
                        logError("Inside sendDecreeToServer() : uploadloc : " +
                                "fileLoc is null.");
                        return;
                    }
                    if(isPicUploadFlag){
                        // The picture path always uses the first location together with the fixed
                        // local path AppConstant.USER_PIC.
                        String serverFileLocation = fileLoc[0];
                        String filePath = AppConstant.USER_PIC;
                        if(!fileUpload(isPicUploadFlag, filePath, serverFileLocation)){
                            logError("Inside sendDecreeToServer()  : uploadloc : " +
                                    "USER_PIC not uploaded to AudroServer.");
                        }
                    }else{
                        try{
                            if (mZipList == null || mZipList.size() <= 0){
                                logError("Inside sendDecreeToServer() : mZipList is null.");
                                return;
                            }
                            // The loop runs once per returned location and takes the local file at
                            // the same index, so locations [a, b] upload mZipList entries 0 and 1.
                            // A failed upload of one file is logged and the loop moves on to the
                            // next.
                            int size = fileLoc.length;
                            for(int i = 0; i < size; i++){
                                String filePath = mZipList.get(i);
                                String serverFileLocation = fileLoc[i];
                                if(!fileUpload(isPicUploadFlag, filePath, serverFileLocation)){
                                    logError("Inside sendDecreeToServer()  : uploadloc : " +
                                            "zip file not uploaded to AudroServer.");
                                }
                            }
                        }catch (Exception e) {
                            logError("Inside sendDecreeToServer() zip logFile upload : Exception "+e);
                        }
                    }
                    // Both are reset after each uploadloc reply that gets this far, so the next
                    // uploadloc decree starts with neither the previous mode nor the previous
                    // locations.
                    isPicUploadFlag = false;
                    fileLoc = null;
                    break;
                case buypkg:
                    logDebug("Inside sendDecreeToServer() : buypkg");
                    AudroBuyReq mABReq = (AudroBuyReq) Obj;
                    reqStr = mapper.writeValueAsString(mABReq);
                    logDebug("Inside sendDecreeToServer() buypkg : reqStr :" + reqStr);
                    netResp = mNetwork.sendServerReq(
                            "service.php", reqStr);
                    engResp.respCode = netResp.netRespCode;
                    engResp.resStr = netResp.respStr;
                    logDebug("Inside sendDecreeToServer() buypkg : respStr :: "
                            + engResp.resStr);
                    if (engResp.resStr == null) {
                        logError("Inside sendDecreeToServer() buypkg : resStr is null");
                        return;
                    }
                    AudroResp mAResp = mapper.readValue(
                            engResp.resStr, AudroResp.class);
                    handleAudroResp(decType, mAResp);
                    break;
                default:
                    logDebug("Inside sendDecreeToServer() : decree type not match.");
                    break;
            }
        } catch (JsonGenerationException e) {
            logError("Inside sendDecreeToServer() : JsonGenerationException : " + e);
        } catch (JsonMappingException e) {
            logError("Inside sendDecreeToServer() : JsonMappingException : " + e);
        } catch (IOException e) {
            logError("Inside sendDecreeToServer() : IOException : " + e);
        } catch (Exception e) {
            logError("Inside sendDecreeToServer() : Exception : " + e);
        }
        logDebug("Exit sendDecreeToServer()");
    }

    /**
     *This fuction is call for responce the AudroReq Type of server
     * Return type void
     * */
    private void handleAudroResp(AudroDecree decType, Audro Obj) {
        logDebug("Inside handleAudroResp()");
        if(decType == null || Obj == null){
            logError("Inside handleAudroResp() : Obj is null " + decType);
            return;
        }
        switch (decType) {
            case token:
                AduroLoginResp mLoginResp = (AduroLoginResp) Obj;
                // A reply counts as accepted only when retCode equals SUCCESS, ignoring case. The
                // token is replaced only then, and only when retVal is present.
                if(mLoginResp != null && mLoginResp.getRetCode().equalsIgnoreCase(
                        "SUCCESS")){
                    if(mLoginResp.getRetVal() == null){
                        logError("Inside handleAudroResp() token : " +
                                "mLoginResp.getRetVal() is null.");
                        return;
                    }
                    token = mLoginResp.getRetVal().getToken();
                    logDebug("Inside handleAudroResp() token : received");
                }else{
                    logError("Inside handleAudroResp() token : mLoginResp is null");
                    return;
                }
                break;
            case rlbltok:
                RlblTokenResp mRLTResp = (RlblTokenResp) Obj;
                logDebug("Inside handleAudroResp() getRetVal : "
                        + (mRLTResp.getRetVal() == null ? "null" : "received"));
                logDebug("Inside handleAudroResp() getRetCode : " + mRLTResp.getRetCode());
                if(mRLTResp != null && mRLTResp.getRetCode().equalsIgnoreCase(
                        "SUCCESS")){
                    if(mRLTResp.getRetVal() == null){
                        logError("Inside handleAudroResp() rlbltok : " +
                                "mRLTResp.getRetVal() is null.");
                        return;
                    }
                    // Unlike the login reply, retVal here is the token string itself rather than
                    // an object that holds it.
                    token = mRLTResp.getRetVal();
                    logDebug("Inside handleAudroResp() rlbltok : received");
                }else{
                    logError("Inside handleAudroResp() rlbltok : mRLTResp is null");
                    return;
                }
                break;
            case irpull:
                logDebug("Inside handleAudroResp() : irpull");
                IRPullResp mIrPullRespObj = (IRPullResp) Obj;
                // The irpull reply must be a SUCCESS with a retVal and a non-empty avg_irs list
                // before anything is written locally.
                if(mIrPullRespObj == null || mIrPullRespObj.getRetCode() == null ||
                        (!mIrPullRespObj.getRetCode().equalsIgnoreCase(
                                "SUCCESS")) ||
                        mIrPullRespObj.getRetVal() == null){
                    logError("Inside handleAudroResp() irpull : " +
                            "mIrPullRespObj is null.");
                    return;
                }
                PullIRBean mPullIRObj = null;
                IRPull mIRPullObj = mIrPullRespObj.getRetVal();
                // maxIR is a single value for the whole reply. It is stored on every edge's row,
                // next to that edge's own average.
                float maxIR = mIRPullObj.getMaxir();
                ArrayList<BaseBean> mPullIRList = null;
                ArrayList<IRAvg> mIrAvgList = mIRPullObj.getAvg_irs();
                if(mIrAvgList == null || mIrAvgList.size() <= 0){
                    logError("Inside handleAudroResp() irpull : " +
                            "mIrAvgList is null.");
                    return;
                }
                int size = mIrAvgList.size();
                for(int i = 0; i < size; i++){
                    IRAvg mIrAvg = mIrAvgList.get(i);
                    if(mIrAvg == null){
                        continue;
                    }
                    // The edge id goes through quoteSqlString, so an embedded double quote is
                    // doubled instead of ending the literal early.
                    String whereClause = "edgeID = " + quoteSqlString(mIrAvg.getEdge_id());
                    mPullIRList = mAppEngine.getInfoList(19, whereClause);
                    // If list 19 has no row for this edge, a new PullIRBean is inserted; otherwise
                    // the first matching row is updated in place, matched by the same quoted
                    // edgeID clause. Either way, writeTime becomes the current time.
                    if(mPullIRList == null || mPullIRList.size() <= 0){
                        mPullIRObj =  new PullIRBean();
                        mPullIRObj.setEdgeID(mIrAvg.getEdge_id());
                        mPullIRObj.setAvgIR(mIrAvg.getAvgir());
                        mPullIRObj.setMaxIR(maxIR);
                        DateBean mDBean = new DateBean();
                        mDBean.setLongDate((new Date()).getTime());
                        mPullIRObj.setWriteTime(mDBean);
                        ArrayList<BaseBean> mPList = new ArrayList<BaseBean>();
                        mPList.add(mPullIRObj);
                        int inst = mAppEngine.inserIntoDb(DeviceTableType.PullIrTable,
                                mPList);
                        if(inst <= 0){
                            logError("Inside handleAudroResp() irpull : " +
                                    "PullIrTable data not inserted.");
                        }
                    }else{
                        ArrayList<BaseBean> mPullList = new ArrayList<BaseBean>();
                        mPullIRObj = (PullIRBean)mPullIRList.get(0);
                        if(mPullIRObj != null){
                            mPullIRObj.setMaxIR(maxIR);
                            mPullIRObj.setAvgIR(mIrAvg.getAvgir());
                            mPullList.add(mPullIRObj);
                            DateBean mDBean = new DateBean();
                            mDBean.setLongDate((new Date()).getTime());
                            mPullIRObj.setWriteTime(mDBean);
                            String irWhereClause = "edgeID = " + quoteSqlString(mIrAvg.getEdge_id());
                            boolean isUp = mAppEngine.updateRow(DeviceTableType.PullIrTable,
                                    mPullList, irWhereClause, null);
                            if(!isUp){
                                logError("Inside handleAudroResp() irpull : " +
                                        "PullIrTable data not updated.");
                            }
                        }
                    }
                }
                break;
            case irpush:
                logDebug("Inside handleAudroResp() : irpush");
                // The irpush reply is only logged and no local state changes, which is why
                // getIRPushReq sends every row again on each sync.
                IRPushResp mIRPushResp = (IRPushResp) Obj;
                logDebug("Inside handleAudroResp() irpush : retCode : " +
                        mIRPushResp.getRetCode());
                logDebug("Inside handleAudroResp() irpush : retStat : " +
                        mIRPushResp.getRetStat());
                logDebug("Inside handleAudroResp() irpush : retVal : " +
                        mIRPushResp.getRetVal());
                break;
            case track:
                logDebug("Inside handleAudroResp() : track");
                TrackResp mTResp = (TrackResp) Obj;
                logDebug("Inside handleAudroResp() track : retCode : " +
                        mTResp.getRetCode());
                logDebug("Inside handleAudroResp() track : retStat : " +
                        mTResp.getRetStat());
                logDebug("Inside handleAudroResp() track : retVal : " +
                        mTResp.getRetVal());
                // On SUCCESS, the time staged by getTrackReq becomes the stored sync time, which
                // moves the next tracking window forward. Any other retCode leaves the stored time
                // unchanged, so the same rows are selected again.
                if(mTResp.getRetCode() != null && mTResp.getRetCode().equalsIgnoreCase(
                        "SUCCESS")){
                    /* check the conditon ispdate true or false*/
                    boolean isUp = mAppEngine.updateRow(
                            DeviceTableType.TrackSyncTime, mTrackSyncList, null, null);
                    if (isUp) {
                        logDebug("Inside handleAudroResp() track : trackTime updated");
                    }else {
                        logError("Inside handleAudroResp() track : TrackSyncTime not updated");
                    }
                }
                break;
            case pushanswer:
                logDebug("Inside handleAudroResp() : pushanswer");
                PushAnsResp mPushAResp = (PushAnsResp) Obj;
                logDebug("Inside handleAudroResp() pushanswer : retCode : " +
                        mPushAResp.getRetCode());
                logDebug("Inside handleAudroResp() pushanswer : retStat : " +
                        mPushAResp.getRetStat());
                logDebug("Inside handleAudroResp() pushanswer : retVal : " +
                        mPushAResp.getRetVal());
                // Example: getPushAnsReq sent 3 rows, and 2 more answers were saved before this
                // reply arrived. LIMIT 3 removes the 3 rows with the lowest rowids, and the 2
                // newer rows wait for the next sync. A non-SUCCESS reply deletes nothing.
                if(mPushAResp.getRetCode() != null && mPushAResp.getRetCode().equalsIgnoreCase(
                        "SUCCESS")){
                    /* only the rows that were sent: answers saved meanwhile come later */
                    boolean isDel = AppEngine.mDatabase.deleteRows(
                            DeviceTableType.TestTable,
                            "rowid IN (SELECT rowid FROM TestTable ORDER BY rowid LIMIT ?)",
                            new String[] { String.valueOf(mPushedAnsCount) });
                    if(!isDel){
                        logError("Inside handleAudroResp() pushanswer : " +
                                "TestTable data not deletd.");
                    }
                }
                break;
            case uploadloc:
                logDebug("Inside handleAudroResp() : uploadloc");
                FileLocationResp mFLResp = (FileLocationResp) Obj;
                if(mFLResp != null && mFLResp.getRetCode().equalsIgnoreCase(
                        "SUCCESS")){
                    if(mFLResp.getRetVal() == null || mFLResp.getRetVal().getFile_locs() == null ||
                            mFLResp.getRetVal().getFile_locs().length <= 0){
                        logError("Inside handleAudroResp() uploadloc : " +
                                "mFLResp.getRetVal() is null");
                        return;
                    }
                    // Stored for the uploadloc branch of sendDecreeToServer, which reads it right
                    // after this returns. A missing or empty location list returns early and
                    // leaves fileLoc as it was.
                    fileLoc = mFLResp.getRetVal().getFile_locs();
                    logDebug("Inside handleAudroResp() : uploadloc fileLoc : " +
                            fileLoc);
                }else{
                    logError("Inside handleAudroResp() uploadloc : mFLResp is null");
                    return;
                }
                break;
            case buypkg:
                logDebug("Inside handleAudroResp() : buypkg");
                AudroResp mAResp = (AudroResp) Obj;
                logDebug("Inside handleAudroResp() buypkg : retCode : " +
                        mAResp.getRetCode());
                logDebug("Inside handleAudroResp() buypkg : retStat : " +
                        mAResp.getRetStat());
                logDebug("Inside handleAudroResp() buypkg : retVal : " +
                        mAResp.getRetVal());
                if(mAResp.getRetCode() != null && mAResp.getRetCode().equalsIgnoreCase(
                        "SUCCESS")){
                    // On SUCCESS, the first row of list 21 is marked as sent to the server. That
                    // is what stops isBuyPkg, which looks for isSendServer 0, from reporting it
                    // again.
                    ArrayList<BaseBean> mPList = mAppEngine.getInfoList(21, null);
                    if(mPList == null || mPList.size() <= 0){
                        logError("Inside  handleAudroResp() buypkg :  mPList is null .");
                        return;
                    }
                    PurchaseBean mPBean = (PurchaseBean)mPList.get(0);
                    if(mPBean != null){
                        mPBean.setSendServer(true);
                        ArrayList<BaseBean> mPBList = new ArrayList<BaseBean>();
                        mPBList.add(mPBean);
                        boolean isUp = mAppEngine.updateRow(
                                DeviceTableType.PurchaseTable, mPBList, null, null);
                        if(!isUp){
                            logError("Inside  handleAudroResp() buypkg : " +
                                    "PurchaseTable table data not updated.");
                        }
                    }
                }
                break;
            default:break;
        }
        logDebug("Exit handleAudroResp()");
    }

    /**
     *Quotes a value as an SQL string literal, doubling embedded quotes
     * */
    private static String quoteSqlString(Object value) {
        // Example: ab"c becomes "ab""c". A null value becomes the word null in quotes, because
        // String.valueOf(Object) returns "null" for null.
        return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
    }

    /**
     *This fuction is call for upload the files to server
     * */
    private boolean fileUpload(boolean isPicUploadFlag,
                               String filePath, String severLocation) {
        // isPicUploadFlag here is the parameter, which shadows the field of the same name. The
        // method returns true only when the file exists and the multipart post returns
        // ServerResponseCode.SUCCESS. Failures in the follow-up steps are only logged, except an
        // exception, which turns the result into false.
        logDebug("Inside fileUpload()");
        boolean retVal = false;
        if((filePath == null || filePath.length() <= 0) ||
                (severLocation == null || severLocation.length() <= 0)){
            logError("Inside fileUpload() : upload file : " +
                    "filePath or severLocation is null.");
            return retVal;
        }
        logDebug("Inside fileUpload() filePath : " + filePath +
                "severLocation : " + severLocation);
        File mFilePath = new File(filePath);
        try {
            if(!mFilePath.exists()){
                logError("Inside fileUpload() : upload file : " +
                        filePath + " not exits");
                return retVal;
            }
            // The form sends the current token, the server-assigned file name from the uploadloc
            // reply, and the file contents as file_data.
            MultiPartUtility multipart =
                    new MultiPartUtility("http://dev.sync-host.example/live/upload.php", "UTF-8");
            multipart.addFormField("token", token);
            multipart.addFormField("file_name", severLocation);
            multipart.addFilePart("file_data", mFilePath);
            NetworkResponse mNetResp = multipart.getResponse();
            if (mNetResp == null || mNetResp.netRespCode != ServerResponseCode.SUCCESS) {
                retVal = false;
                logError("Inside fileUpload() : fileUpload : resp : failure");
                return retVal;
            }else{
                retVal = true;
             }
            // Log zips are deleted after a successful upload so getIPAppLogZipList does not find
            // and send them again. The profile picture file is kept.
            if(!isPicUploadFlag){
                if(!mFilePath.delete()){
                    logError("Inside fileUpload() : fileUpload : " +
                            filePath + " not deletd.");
                }
            }
            // For the picture, the first user row's image-captured mark is cleared, so isPicUpload
            // stops asking for a new upload on later syncs.
            if(isPicUploadFlag){
                ArrayList<BaseBean> mUList = mAppEngine.queryTable(
                        DeviceTableType.UserInfoTable, null, null, null, null, null, null);
                if (mUList != null && mUList.size() > 0) {
                    UserInfoBean mUIBean = (UserInfoBean) mUList.get(0);
                    if (mUIBean != null) {
                        mUIBean.setImgCapture(false);
                        ArrayList<BaseBean> mUIList = new ArrayList<BaseBean>();
                        mUIList.add(mUIBean);
                        boolean isUp = mAppEngine.updateRow(
                                DeviceTableType.UserInfoTable,
                                mUIList, null, null);
                        if (!isUp) {
                            logError("Inside fileUpload() : UserInfoTable data not updated.");
                        }
                    }
                }
            }
        } catch (Exception e) {
            retVal = false;
            logError("Inside fileUpload() : uploadloc file : Exception " + e);
        }
        logDebug("Exit fileUpload()");
        return retVal;
    }

    /**
     *This fuction is check Picture is Uploaded or not
     * */
    private boolean isPicUpload() {
        logDebug("Inside isPicUpload()");
        boolean retVal = false;
        // Any user row with the image-captured mark set means a picture is waiting to be uploaded.
        // fileUpload clears that mark after a successful picture upload.
        String whereClause = "isImgCapture = \"1\"";
        /* get the Picture inforamtion from UserInfoTable
         * and stor in mUList*/
        ArrayList<BaseBean> mUList = mAppEngine.queryTable(
                DeviceTableType.UserInfoTable, null, whereClause, null, null, null, null);
        if(mUList != null && mUList.size() > 0){
            retVal = true;
            logDebug("Exit isPicUpload()");
        }else{
            logError("Inside capturing_btn : mUList is null.");
            return retVal;
        }
        return retVal;
    }

    /**
     *This fuction is check package is Buy or not
     * */
    private boolean isBuyPkg() {
        /*
         * This is fuction is check package is buy or not
         * if package is buy function is return true otherwise
         * false */
        logDebug("Inside isBuyPkg()");
        // True when any purchase row has not yet been sent. getBuyPkgReq then takes the package
        // code from the catalog list, not from the purchase row.
        boolean retVal = false;
        /*
         * purchases not yet sent to the server */
        String whereClause = "isSendServer = \"0\"";
        /*get the values of querytable and store in list mplist*/
        ArrayList<BaseBean> mPList = mAppEngine.queryTable(
                DeviceTableType.PurchaseTable, null, whereClause, null, null, null, null);
        /* if fuction size is greater than zeron*/
        if(mPList != null && mPList.size() > 0){
            retVal = true;
            logDebug("Exit isBuyPkg()");
        }else{
            logError("Inside isBuyPkg() : mPList is null.");
            return retVal;
        }
        return retVal;
    }

    /**
     *This fuction is  get track Details from server
     * */
    private void getTrackFromServer(GetTrackingReq getTReq) {
        /*
         * This fuction is give track details from server
         * getTReq is objects */
        logDebug("Inside getTrackFromServer()");
        // Each outcome, success or failure, is reported once through BaseUI.notifyUI with
        // GET_TRACK_REQ. The caller gets nothing back and must read respCode, and on success
        // mObject, from the EngineResponse.
        EngineResponse engResp = new EngineResponse();
        /*
         * if objects is null or mNetwork is null
         * */
        if (getTReq == null) {
            logError("Inside getTrackFromServer() : getTReq obj is null.");
            engResp.respCode = ServerResponseCode.OBJ_NULL;
            BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
            return;
        }
        if (mNetwork == null) {
            logError("Inside getTrackFromServer() : mNetwork obj is null.");
            engResp.respCode = ServerResponseCode.OBJ_NULL;
            BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
            return;
        }
        /*
         * if network cuntion is not a vaild one or not */
        if (mNetwork.isNetworkAvailable() == false) {
            logError("Inside getTrackFromServer() : Network is not Available.");
            engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
            BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
            return;
        }
        // A local mapper is used rather than the field, so this works even if syncWithServer has
        // never created one.
        ObjectMapper mapper = new ObjectMapper();
        try {
            /*
             * send the request to the server and pass the parsed
             * response to the UI
             * */
            String reqStr = mapper.writeValueAsString(getTReq);
            logDebug("Inside getTrackFromServer() : reqStr :" + reqStr);
            NetworkResponse netResp = mNetwork.sendServerReq(
                    "service.php", reqStr);
            // respCode is first copied from the network response, then replaced by RESP_NOT_FOUND
            // when the body or the parsed reply is null.
            engResp.respCode = netResp.netRespCode;
            engResp.resStr = netResp.respStr;
            if (engResp.resStr == null) {
                engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
                BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
                logError("Inside getTrackFromServer() : resStr is null");
                return;
            }
            GetTrackingResp trackResp =
                    mapper.readValue(engResp.resStr, GetTrackingResp.class);
            if (trackResp == null) {
                engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
                BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
                logError("Inside getTrackFromServer() : trackResp is null");
                return;
            }
            engResp.mObject = trackResp;
            BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
        } catch (JsonGenerationException e) {
            logError("Inside getTrackFromServer() : JsonGenerationException : " + e);
            engResp.respCode = ServerResponseCode.JSON_EXCEPION;
            BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
        } catch (JsonMappingException e) {
            logError("Inside getTrackFromServer() : JsonMappingException : " + e);
            engResp.respCode = ServerResponseCode.JSON_EXCEPION;
            BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
        } catch (IOException e) {
            logError("Inside getTrackFromServer() : IOException : " + e);
            engResp.respCode = ServerResponseCode.IO_EXCEPION;
            BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
        }
        logDebug("Exit getTrackFromServer()");
    }

    /**
     *This fuction is send Ir Push to the server
     * */
    private void sendIrPushData(IRPushReq mIRPushReq) {
        /*
         * This fuction is give  obj of type Ir push get the value and
         * send to server
         *
         * */
        logDebug("Inside sendIrPushData()");
        // Unlike the irpush decree in the sync path, this hands the raw reply string to the UI
        // under IRPUSH_REQ without parsing it. Every outcome notifies the UI exactly once.
        EngineResponse engResp = new EngineResponse();
        if (mIRPushReq == null) {
            logError("Inside sendIrPushData() : mIRPushReq obj is null.");
            engResp.respCode = ServerResponseCode.OBJ_NULL;
            BaseUI.notifyUI(EventType.IRPUSH_REQ, -1, engResp);
            return;
        }
        if (mNetwork == null) {
            logError("Inside sendIrPushData() : mNetwork obj is null.");
            engResp.respCode = ServerResponseCode.OBJ_NULL;
            BaseUI.notifyUI(EventType.IRPUSH_REQ, -1, engResp);
            return;
        }
        if (mNetwork.isNetworkAvailable() == false) {
            logError("Inside sendIrPushData() : Network is not Available.");
            engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
            BaseUI.notifyUI(EventType.IRPUSH_REQ, -1, engResp);
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            /*
             * serialize the IRPushReq, send it and pass the raw response to the UI
             * if resStr is null error occur message
             * */
            String reqStr = mapper.writeValueAsString(mIRPushReq);
            logDebug("Inside sendIrPushData() : reqStr :" + reqStr);
            NetworkResponse netResp = mNetwork.sendServerReq(
                    "service.php", reqStr);
            engResp.respCode = netResp.netRespCode;
            engResp.resStr = netResp.respStr;
            // A null body is reported as RESP_NOT_FOUND. Any non-null body is passed on as it is,
            // whatever its content.
            if (engResp.resStr == null) {
                engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
                BaseUI.notifyUI(EventType.IRPUSH_REQ, -1, engResp);
                logError("Inside sendIrPushData() : resStr is null");
            }else{
                logDebug("Inside sendIrPushData() : respStr :: "
                        + engResp.resStr);
                BaseUI.notifyUI(EventType.IRPUSH_REQ, -1, engResp);
            }
        } catch (JsonGenerationException e) {
            logError("Inside sendIrPushData() : JsonGenerationException : " + e);
            engResp.respCode = ServerResponseCode.JSON_EXCEPION;
            BaseUI.notifyUI(EventType.IRPUSH_REQ, -1, engResp);
        } catch (JsonMappingException e) {
            logError("Inside sendIrPushData() : JsonMappingException : " + e);
            engResp.respCode = ServerResponseCode.JSON_EXCEPION;
            BaseUI.notifyUI(EventType.IRPUSH_REQ, -1, engResp);
        } catch (IOException e) {
            logError("Inside sendIrPushData() : IOException : " + e);
            engResp.respCode = ServerResponseCode.IO_EXCEPION;
            BaseUI.notifyUI(EventType.IRPUSH_REQ, -1, engResp);
        }
    }

    /**
     *This fuction is module ir request
     * */
    private void getModuleIRReq() {
        logDebug("Inside getModuleIRReq()");
        // Uses AppEngine.token, the engine's static token, not this class's token field that sync
        // fills. With no engine token, nothing is sent and no UI event is raised.
        if(AppEngine.token == null){
            logError("Inside getModuleIRReq() : token is null.");
            return;
        }
        GetModuleIRReq mGMIrReq = new GetModuleIRReq();
        mGMIrReq.setDecree(AudroDecree.getmoduleir.name());
        mGMIrReq.setToken(AppEngine.token);
        getModuleIrFromSever(mGMIrReq);
        logDebug("Exit getModuleIRReq()");
    }

    /**
     *This fuction is send received module ir request
     * */
    private void getModuleIrFromSever(GetModuleIRReq getModuleIrReq) {
        logDebug("Inside getModuleIrFromSever()");
        // Follows the same pattern as getTrackFromServer: it reports under GET_MODULE_IR_REQ and
        // attaches the parsed GetModuleIRResp as mObject on success.
        EngineResponse engResp = new EngineResponse();
        if (getModuleIrReq == null) {
            logError("Inside getModuleIrFromSever() : getModuleIrReq obj is null.");
            engResp.respCode = ServerResponseCode.OBJ_NULL;
            BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
            return;
        }
        if (mNetwork == null) {
            logError("Inside getModuleIrFromSever() : mNetwork obj is null.");
            engResp.respCode = ServerResponseCode.OBJ_NULL;
            BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
            return;
        }
        if (mNetwork.isNetworkAvailable() == false) {
            logError("Inside getModuleIrFromSever() : Network is not Available.");
            engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
            BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            String reqStr = mapper.writeValueAsString(getModuleIrReq);
            logDebug("Inside getModuleIrFromSever() : reqStr :" + reqStr);
            NetworkResponse netResp = mNetwork.sendServerReq(
                    "service.php", reqStr);
            engResp.respCode = netResp.netRespCode;
            engResp.resStr = netResp.respStr;
            if (engResp.resStr == null) {
                engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
                BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
                logError("Inside getModuleIrFromSever() : resStr is null");
                return;
            }
            GetModuleIRResp moduleIRResp =
                    mapper.readValue(engResp.resStr, GetModuleIRResp.class);
            if (moduleIRResp == null) {
                engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
                BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
                logError("Inside getModuleIrFromSever() : moduleIRResp is null");
                return;
            }
            engResp.mObject = moduleIRResp;
            BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
        } catch (JsonGenerationException e) {
            logError("Inside getModuleIrFromSever() : JsonGenerationException : " + e);
            engResp.respCode = ServerResponseCode.JSON_EXCEPION;
            BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
        } catch (JsonMappingException e) {
            logError("Inside getModuleIrFromSever() : JsonMappingException : " + e);
            engResp.respCode = ServerResponseCode.JSON_EXCEPION;
            BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
        } catch (IOException e) {
            logError("Inside getModuleIrFromSever() : IOException : " + e);
            engResp.respCode = ServerResponseCode.IO_EXCEPION;
            BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
        }
        logDebug("Exit getModuleIrFromSever()");
    }

    /**
     *Reads the whole file into a byte array, null on failure
     * */
    private byte[] getFileByteArray(String filePath) {
        byte[] bs = null;
        File mFile = new File(filePath);
        // A missing file returns null, and so does any read failure below; callers must treat null
        // as "no content".
        if (mFile == null || (!mFile.exists())) {
            logError("Inside getFileByteArray() getFileByteArray() : file not found.");
            return bs;
        }
        try {
            FileInputStream mIStream = new FileInputStream(mFile);
            ByteArrayOutputStream mBAOutputStream = new ByteArrayOutputStream();
            // Copies the file in 1024-byte chunks until read returns -1. A 2500-byte file is read
            // as 1024, 1024 and 452 bytes.
            byte[] mbyte = new byte[1024];
            int bytesRead = 0;
            try {
                while (true) {
                    bytesRead = mIStream.read(mbyte);
                    if (bytesRead == -1)
                        break;
                    mBAOutputStream.write(mbyte, 0, bytesRead);
                }
            } catch (IOException e) {
                logError("Inside getFileByteArray() : IOException : " + e);
                // A read error returns null rather than the bytes collected so far.
                return bs;
            }
            bs = mBAOutputStream.toByteArray();
        } catch (FileNotFoundException e) {
            logError("Inside getFileByteArray() : FileNotFoundException : " + e);
            return bs;
        }
        return bs;
    }
}
