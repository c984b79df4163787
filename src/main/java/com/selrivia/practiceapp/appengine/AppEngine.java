/*
 * Runs the app's background work as a singleton: network calls, course and practice XML parsing,
 * database writes and file copies all happen on one worker thread and report back to screens. init
 * resolves the state machine, database, network and sync manager from AppModuleMgr, makes a UI
 * handler and starts LoopThread, whose handler mAppEngHandler receives the events posted by the
 * public request methods. Each handler case does its work and answers through BaseUI.notifyUI with
 * an EngineResponse that holds a respCode and, on success, a payload. Login continues by posting
 * further events to the same queue, so authentication, user save, course download, course parsing
 * and sync start run strictly in that order. The static token and module fields are shared with
 * the rest of the app.
 */
package com.selrivia.practiceapp.appengine;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selrivia.practiceapp.adurobeans.AduroLoginReq;
import com.selrivia.practiceapp.adurobeans.AduroLoginResp;
import com.selrivia.practiceapp.adurobeans.AudroPkgReq;
import com.selrivia.practiceapp.adurobeans.AudroResp;
import com.selrivia.practiceapp.adurobeans.ForgotPassReq;
import com.selrivia.practiceapp.adurobeans.GetModuleIRReq;
import com.selrivia.practiceapp.adurobeans.GetModuleIRResp;
import com.selrivia.practiceapp.adurobeans.GetTrackingReq;
import com.selrivia.practiceapp.adurobeans.GetTrackingResp;
import com.selrivia.practiceapp.adurobeans.IRPullReq;
import com.selrivia.practiceapp.adurobeans.RegistrationReq;
import com.selrivia.practiceapp.adurobeans.RlblReg;
import com.selrivia.practiceapp.adurobeans.RlblRegReq;
import com.selrivia.practiceapp.adurobeans.TrackReq;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.beans.AnswerBean;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ConversationBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.QuestionBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.beans.ScreenInstBean;
import com.selrivia.practiceapp.beans.TextSegmentBean;
import com.selrivia.practiceapp.beans.TrackSyncTimeBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.beans.VocabWordBean;
import com.selrivia.practiceapp.beans.VocabularyBean;
import com.selrivia.practiceapp.database.Database;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.database.QueryTypes;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.network.Connectivity;
import com.selrivia.practiceapp.network.MultiPartUtility;
import com.selrivia.practiceapp.network.Network;
import com.selrivia.practiceapp.network.NetworkResponse;
import com.selrivia.practiceapp.network.ServerResponseCode;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.syncmgr.SyncManger;
import com.selrivia.practiceapp.ui.BaseUI;
import com.selrivia.practiceapp.utility.FileEncDec;
import com.selrivia.practiceapp.utility.ZipUitilty;
import com.selrivia.practiceapp.xmlhandler.Conversation;
import com.selrivia.practiceapp.xmlhandler.ConversationUnit;
import com.selrivia.practiceapp.xmlhandler.ParserXmlHandler;
import com.selrivia.practiceapp.xmlhandler.RenderClick;
import com.selrivia.practiceapp.xmlhandler.RenderText;
import com.selrivia.practiceapp.xmlhandler.RenderUnitData;
import com.selrivia.practiceapp.xmlhandler.TextSegment;
import com.selrivia.practiceapp.xmlhandler.VocabUnit;
import com.selrivia.practiceapp.xmlhandler.VocabWord;
import com.selrivia.practiceapp.xmlhandler.Vocabulary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class AppEngine {

	public static BaseUI mCurPointer = null;

	/**
	 * Filled by getInstance on its first call. The worker-thread code and setTablePrimaryKey reach
	 * the database helpers through this field, so getInstance must have run before them.
	 */
	public static AppEngine mAppEngine = null;
	/**
	 * These module singletons come from AppModuleMgr slots 1, 2 and 3 during init. They stay null
	 * if init stops early, and several helpers below test them before use.
	 */
	public static Database mDatabase = null;
	public static Network mNetwork = null;
	public static SyncManger mSyncManger = null;

	/**
	 * Read only by initASRReq, which skips its UI notification while this is true.
	 */
	public static boolean IS_APP_RUN_BG = false;

	private String TAG = "APPENGINE";
	/**
	 * Kept from init for asset access in dataCopyFromAsset and for connection checks in
	 * dowloadFile.
	 */
	private Context mContext = null;
	private LLogger mElogger = null;
	public AppModuleMgr mAppModuleMgr = null;

	public StateMachine mStateMachine = null;

	/**
	 * Becomes true only at the end of a fully successful init. The database helpers refuse to work
	 * while it is false, and once it is set a second init call returns early.
	 */
	public boolean initFlag = false;
	public Handler mUIHandler = null;
	/**
	 * Handler of the worker thread. It is assigned on LoopThread after init has returned, so it
	 * can still be null just after init, which is why most posting methods test it first.
	 */
	public Handler mAppEngHandler = null;

	/**
	 * Session token. It is replaced when LOGIN_RESP is handled and when tokenUpdate succeeds, and
	 * no failure path changes it.
	 */
	public static String token = "";
	public static boolean isValidToken = false;
	/**
	 * Keeps the login request between the LOGIN_REQ and LOGIN_RESP events, so the credentials can
	 * be written to the user table once the server accepts them.
	 */
	private AduroLoginReq loginReq = null;
	private AppEngine(){

	}

	/**
	 * Creates the engine lazily on the first call and returns the same instance afterwards. The
	 * instance does nothing useful until init has run.
	 */
	public static AppEngine getInstance(){
		if(mAppEngine == null){
			mAppEngine = new AppEngine();
		}
		return mAppEngine;
	}

	/**
	 * These log helpers drop messages silently until init has obtained the logger, so a failure
	 * before that point leaves no trace.
	 */
	public void logInfo(String msg){
		if(mElogger != null)
			mElogger.info(msg);
	}

	public void logDebug(String msg){
		if(mElogger != null)
			mElogger.debug(msg);
	}

	public void logError(String msg){
		if(mElogger != null)
			mElogger.error(msg);
	}

	/**
	 * Returns true only when every module resolves. Any missing piece logs, returns false and
	 * leaves initFlag false, so a later call can try again. A second call after success returns
	 * true at once without touching anything.
	 */
	public boolean init(Context mContext){

		if(initFlag){
			mElogger.info("Inside init() :  AppEngine is already initialized ");
			return initFlag;
		}

		// The logger is set up first so that every later failure path can report through logError.
		mElogger = LLogger.getInstance();

		if(mElogger == null){
			System.out.println("Inside init() : AppEngine : Memory allocation is failed to ELogger.");
			return initFlag;
		}

		mElogger.setTag(TAG);

		if(mContext == null) {
			logError("Inside init() : AppEngine : Context is null.");
			return initFlag;
		}

		this.mContext = mContext;

		mAppModuleMgr = AppModuleMgr.getInstance();

		// On failure the manager reference is dropped, so no half-initialized manager is kept.
		if(!mAppModuleMgr.init(mContext)){
			logError("Inside init() : Module manager not initialized.");
			mAppModuleMgr = null;
			return initFlag;
		}

		// Slots 0 to 3 are cast in turn to StateMachine, Database, Network and SyncManger. An
		// object of another type in a slot throws ClassCastException at its cast.
		Object mObjectSM = mAppModuleMgr.getModuleObj(0);

		if(mObjectSM == null){
			logError("Inside init() : StateMachine  not initialized.");
			return initFlag;
		}

		mStateMachine = ((StateMachine)mObjectSM);

		Object mObjectDb = mAppModuleMgr.getModuleObj(1);

		if(mObjectDb == null){
			logError("init() : Database not initialized.");
			return initFlag;
		}

		mDatabase = ((Database)mObjectDb);

		Object mObjectNw = mAppModuleMgr.getModuleObj(2);

		if(mObjectNw == null){
			logError("init() : Network not initialized.");
			return initFlag;
		}

		mNetwork = ((Network)mObjectNw);

		Object mObjectSync = mAppModuleMgr.getModuleObj(3);

		if(mObjectSync == null){
			logError("init() : SyncManger not initialized.");
			return initFlag;
		}

		mSyncManger = ((SyncManger)mObjectSync);

		// The no-argument Handler binds to the looper of the calling thread. init must therefore
		// run on a thread that already has a looper, such as the main thread; otherwise the
		// Handler constructor throws.
		createHandler();

		// startLooper returns before the worker has built mAppEngHandler. An event posted right
		// after init can find the handler still null, and the posting methods then drop it.
		startLooper();

		// Set only after both handlers are in place, so the database helpers stay disabled after
		// any partial init.
		initFlag = true;

		return initFlag;
	}

	/**
	 * Seeds the Database ID counters from how many rows each table holds. A table with rows gives
	 * its size minus one, and an empty or unreadable table gives -1; for example, five stored
	 * conversation rows set CONVERSATION_ID to 4. List types 11, 14, 15, 16 and 12 map in
	 * getInfoList to the conversation, question, answer, text segment and vocabulary tables. If
	 * this runs before init completes, every query returns null and every counter becomes -1.
	 */
	public void setTablePrimaryKey(){

		logDebug("Inside setTablePrimaryKey()");

		ArrayList<BaseBean> mConvList = mAppEngine.getInfoList(11, null);

		if(mConvList != null && mConvList.size() > 0){
			Database.CONVERSATION_ID = mConvList.size() -1;
		}
		else{
			Database.CONVERSATION_ID = -1;
		}

		logDebug("Inside setTablePrimaryKey() CONVERSATION_ID : "+Database.CONVERSATION_ID);

		ArrayList<BaseBean> mQList = mAppEngine.getInfoList(14, null);

		if(mQList != null && mQList.size() > 0){
			Database.QUE_TXT_ID = mQList.size() -1;
		}
		else
			Database.QUE_TXT_ID = -1;

		logDebug("Inside setTablePrimaryKey() QUE_TXT_ID : "+Database.QUE_TXT_ID);

		ArrayList<BaseBean> mAList = mAppEngine.getInfoList(15, null);

		if(mAList != null && mAList.size() > 0){
			Database.ANS_TXT_ID = mAList.size() -1;
		}
		else
			Database.ANS_TXT_ID = -1;

		logDebug("Inside setTablePrimaryKey() ANS_TXT_ID : "+Database.ANS_TXT_ID);

		ArrayList<BaseBean> mTList = mAppEngine.getInfoList(16, null);

		if(mTList != null && mTList.size() > 0){
			Database.TXT_SEG_ID = mTList.size() -1;
		}
		else
			Database.TXT_SEG_ID = -1;

		logDebug("Inside setTablePrimaryKey() TXT_SEG_ID : "+Database.TXT_SEG_ID);

		ArrayList<BaseBean> mVList = mAppEngine.getInfoList(12, null);

		if(mVList != null && mVList.size() > 0){
			Database.VOCABULARY_ID = mVList.size() -1;
		}
		else{
			Database.VOCABULARY_ID = -1;
		}

		logDebug("Inside setTablePrimaryKey() VOCABULARY_ID : "+Database.VOCABULARY_ID);

		logDebug("Exit setTablePrimaryKey()");
	}
	/**
	 * These ID getters delegate to the Database creators and need mDatabase to be set by init.
	 * saveConvXml and saveVocabularyXml call them once per row they build.
	 */
	public String getConvID(){
		return mDatabase.createConvID();
	}

	public String getQuesTxtID(){
		return mDatabase.createQuestionID();
	}

	public String getAnsTxtID(){
		return mDatabase.createAnswerID();
	}

	public String getTxtSegID(){
		return mDatabase.createTextSegID();
	}

	public String getVocabularyID(){
		return mDatabase.createVocabularyID();
	}

	/**
	 * Every message sent to mUIHandler is forwarded to the activity the state machine holds as
	 * current. A message that arrives while none is set is dropped.
	 */
	private void createHandler() {

		mUIHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if(StateMachine.mCurActivity != null) {
					StateMachine.mCurActivity.handleMessage(msg);
				}
			}
		};
	}

	/**
	 * Starts the worker thread and returns at once; the worker sets mAppEngHandler on its own
	 * thread.
	 */
	private void startLooper(){
		logDebug("Inside startLooper()");
		new LoopThread().start();
		logDebug("Exit startLooper()");
	}

	/**
	 * Single worker thread that handles every engine event one at a time, in arrival order. A long
	 * download or parse therefore delays every event queued behind it.
	 */
	public class LoopThread  extends Thread{
		@Override
		public void run() {
			logDebug("Inside Looper : run()");
			// Looper.prepare must run before the Handler is created, because a Handler binds to
			// the looper of the thread that constructs it.
			Looper.prepare();

			mAppEngHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					switch(msg.what)
					{
						// The request goes into the loginReq field, not a local variable, because
						// LOGIN_RESP later needs the same credentials.
						case EventType.LOGIN_REQ:
							loginReq = (AduroLoginReq)msg.obj;

							networkAuthenticate(loginReq);
							break;

						// networkAuthenticate posts this event only after the server returned
						// SUCCESS with a non-null retVal, so getRetVal is expected to be present.
						// A null payload is answered with RESP_NOT_FOUND.
						case EventType.LOGIN_RESP: {
							EngineResponse engResp = new EngineResponse();
							AduroLoginResp mLoginResp = ((AduroLoginResp) msg.obj);
							if (mLoginResp == null) {
								engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
								BaseUI.notifyUI(EventType.LOGIN_RESP, -1, engResp);
							} else {
								token = mLoginResp.getRetVal().getToken();

								logDebug("Inside Looper LOGIN_RESP : token received");

								// The user row is written before any course work. If that fails,
								// ERROR is reported and the course chain never starts.
								boolean isUInfo = saveUserInfoFromAudro(loginReq, mLoginResp.getRetVal().getName());
								if (!isUInfo) {
									logError("Inside Looper LOGIN_RESP : error in saveUserInfoFromAudro()");
									engResp.respCode = ServerResponseCode.ERROR;
									BaseUI.notifyUI(EventType.LOGIN_RESP, -1, engResp);
									break;
								}
								// Continues the login chain: courseStructure downloads course
								// content when it is needed and then posts COURSE_PARSE_REQ.
								courseStructure();
							}
							break;
						}

						// rlblRegReq posts this event after a SUCCESS reply. Failures here are
						// reported under LOGIN_RESP, the same event the other login path uses, so
						// screens see a single login-outcome event for both paths.
						case EventType.FB_LOGIN_RESP:
							EngineResponse engFBResp = new EngineResponse();

							RlblRegReq mRlblReq = (RlblRegReq) msg.obj;

							if(mRlblReq == null){
								logError("Inside Looper FB_LOGIN_RESP : mRlblReq is null.");
								engFBResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
								BaseUI.notifyUI(EventType.LOGIN_RESP, -1, engFBResp);
								break;
							}

							// getParam supplies the names and unique id that saveUserInfoFromFB
							// stores.
							boolean isUInfo = saveUserInfoFromFB(mRlblReq.getParam());
							if(!isUInfo){
								logError("Inside Looper FB_LOGIN_RESP : error in saveUserInfoFromFB()");
								engFBResp.respCode = ServerResponseCode.ERROR;
								BaseUI.notifyUI(EventType.LOGIN_RESP, -1, engFBResp);
								break;
							}

							courseStructure();

							break;
						case EventType.FRESH_TOKEN_REQ:

							// This local variable shadows the loginReq field, so a token refresh
							// never replaces the credentials kept for LOGIN_RESP.
							AduroLoginReq loginReq = (AduroLoginReq)msg.obj;

							tokenUpdate(loginReq);

							break;

						case EventType.FILE_DOWNLOAD_REQ:
							logDebug( "Inside  Looper : FILE_DOWNLOAD_REQ");

							// obj holds the destination file name and arg1 the zip type set by
							// downloadFileReq; dowloadFile picks the source from that type.
							String fName = (String)msg.obj;
							int downloadZipType = msg.arg1;

							dowloadFile(fName, downloadZipType);

							break;

						case EventType.VOCAB_FILE_DOWNLOAD_REQ:
							logDebug( "Inside  Looper : VOCAB_FILE_DOWNLOAD_REQ");

							// No network is used here. obj is the destination path, and the
							// bundled vocabulary asset is copied there from the asset root; arg1
							// is not read.
							String vocabDirPath = (String)msg.obj;
							dataCopyFromAsset("", vocabDirPath);

							break;

						case EventType.SOAP_INIT_REQ:
							logDebug( "Inside  Looper : SOAP_INIT_REQ");

							// obj is the path of a recorded wav file, which audroSpeechSReq sends
							// for scoring.
							String reqStr = (String)msg.obj;

							audroSpeechSReq(reqStr);

							break;

						case EventType.COURSE_PARSE_REQ:

							logDebug("Inside  Looper : COURSE_PARSE_REQ");

							EngineResponse engCResp = new EngineResponse();

							// Type 1 parsing fills the ParserXmlHandler static course lists that
							// saveCourseData reads next, so these two steps must run in this order
							// on this thread.
							boolean isParse = parsingXML(AppConstant.PRAC_APP_COURSE_DIR_PATH, AppConfig.CORSE_XML, 1);

							if(!isParse){
								logDebug("Inside  Looper : CORSE_XML not parse.");
								engCResp.respCode = ServerResponseCode.ERROR;
								BaseUI.notifyUI(EventType.COURSE_PARSE_REQ, -1, engCResp);
								break;
							}

							boolean isSave = saveCourseData();
							if(!isSave){
								logDebug("Inside Looper : error in saveCourseData()");
								engCResp.respCode = ServerResponseCode.ERROR;
								BaseUI.notifyUI(EventType.COURSE_PARSE_REQ, -1, engCResp);
								break;
							}

							// Only a fully stored course moves the chain on to SYNC_START; no
							// success notification is sent from this case.
							addEvFrSyncStart();

							break;

						case EventType.PRAC_PARSE_REQ:
							logDebug("Inside Looper : PARSE_REQ");

							// The module ID is matched against scenario edge IDs in pracParseXml.
							String moduleID = (String)msg.obj;

							pracParseXml(moduleID);

							break;

						case EventType.SYNC_COMP:

							EngineResponse engSResp = new EngineResponse();

							engSResp.respCode = ServerResponseCode.SUCCESS;

							BaseUI.notifyUI(EventType.SYNC_COMP, -1, engSResp);

							break;

						case EventType.SYNC_START:

							// The sync manager starts on this worker thread, so later events wait
							// until its init returns.
							mSyncManger.init();

							break;

						case EventType.FORGOT_PASS:

							ForgotPassReq mFPReq = (ForgotPassReq) msg.obj;

							forgotPassword(mFPReq);

							break;

						case EventType.REGISTRATION:

							RegistrationReq mRegReq = (RegistrationReq) msg.obj;

							registration(mRegReq);

							break;

						case EventType.SAVE_VWORD:

							// This case answers with 1 or 0 as respCode rather than a
							// ServerResponseCode. The boolean that addEventFrSaveVWord places in
							// obj is not read.
							EngineResponse engResp = new EngineResponse();

							if(saveVocabularyData()){
								engResp.respCode = 1;
							}
							else{
								engResp.respCode = 0;
							}
							BaseUI.notifyUI(EventType.SAVE_VWORD, -1, engResp);

							break;

						case EventType.RLBL_REG_REQ:

							RlblRegReq mRReq = (RlblRegReq) msg.obj;

							rlblRegReq(mRReq);

							break;

						case EventType.PKG_STAT:

							AudroPkgReq mAPReq = (AudroPkgReq) msg.obj;

							buyPackageFrIPPApp(mAPReq);

							break;

						case EventType.GET_MODULE_IR_REQ:
							logDebug("Inside Looper : GET_MODULE_IR_REQ");

							GetModuleIRReq getModuleIrReq = (GetModuleIRReq)msg.obj;

							getModuleIrFromSever(getModuleIrReq);
							break;

						case EventType.GET_TRACK_REQ:
							logDebug("Inside Looper : GET_TRACK_REQ");

							GetTrackingReq getTReq = (GetTrackingReq)msg.obj;

							getTrackFromServer(getTReq);

							break;

						// Event codes with no case here are consumed without any UI notification.
						default:
							break;
					}
				}
			};
			// Looper.loop blocks for the life of the thread, processing queued messages; nothing
			// in this class calls quit on it.
			Looper.loop();
		}

		/**
		 * Stores every conversation and vocabulary file that belongs to one scenario. It walks the
		 * scenario rows, then their exercise rows, then their practice rows, parsing and saving
		 * each referenced XML. Any failure sends one ERROR for PRAC_PARSE_REQ and returns at once,
		 * leaving rows already saved in place; reaching the end sends SUCCESS.
		 */
		private void pracParseXml(String scnID){
			EngineResponse engPResp = new EngineResponse();

			if(scnID == null){
				logDebug("Inside pracParseXml() : scnID is null.");

				engPResp.respCode = ServerResponseCode.ERROR;
				BaseUI.notifyUI(EventType.PRAC_PARSE_REQ, -1, engPResp);
				return;
			}

			// IDs are spliced into the selection text inside double quotes, so scnID s1 yields the
			// clause scnEdgeID = "s1". List type 7 is the scenario table.
			String whereClause = "scnEdgeID = \""+scnID+"\"";

			ArrayList<BaseBean> mScnList = AppEngine.mAppEngine.getInfoList(7, whereClause);

			if(mScnList == null || !(mScnList.size() > 0)){
				logDebug("Inside pracParseXml() : mScnList is null.");

				engPResp.respCode = ServerResponseCode.ERROR;
				BaseUI.notifyUI(EventType.PRAC_PARSE_REQ, -1, engPResp);
				return;
			}

			int scnListSize = mScnList.size();

			logDebug("Inside  pracParseXml() scnListSize : "+scnListSize);

			for(int i=0;i<scnListSize;i++){

				ScenarioBean mSBean = (ScenarioBean) mScnList.get(i);

				if(mSBean == null)
					continue;

				whereClause = "scnEdgeID = \""+mSBean.getScnEdgeID()+"\"";

				ArrayList<BaseBean> mExList = AppEngine.mAppEngine.getInfoList(8, whereClause);

				// A scenario with no exercise rows fails the whole request, whereas an exercise
				// with no practice rows is skipped further down.
				if(mExList == null || !(mExList.size() > 0)){
					logDebug("Inside pracParseXml() : mExList is null.");

					engPResp.respCode = ServerResponseCode.ERROR;
					BaseUI.notifyUI(EventType.PRAC_PARSE_REQ, -1, engPResp);
					return;
				}

				int exListSize = mExList.size();

				logDebug("Inside pracParseXml() exListSize : "+exListSize);

				for(int j=0;j<exListSize;j++){

					ExerciseBean mEXBean = (ExerciseBean) mExList.get(j);

					String exerciseID = mEXBean.getExEdgeID();

					if(mEXBean == null)
						continue;

					// Category 6 exercises hold their XML path in getData and are saved directly
					// through saveConvXml with that category.
					switch(mEXBean.getCatType()){

						case 6:{

							logDebug("Inside pracParseXml() CONCEPT_XML : "+mEXBean.getData());

							boolean isCValue = saveConvXml(mEXBean.getExEdgeID(), mEXBean.getData(), mEXBean.getCatType());
							if(!isCValue) {
								logDebug("Inside pracParseXml() : Error in  saveConvXml()");
								engPResp.respCode = ServerResponseCode.ERROR;
								BaseUI.notifyUI(EventType.PRAC_PARSE_REQ, -1, engPResp);
								return;
							}
							break;
						}

						case 8:{

							whereClause = "exEdgeID = \""+exerciseID+"\"";

							// List type 10 is the practice table, filtered by the exercise edge
							// ID.
							ArrayList<BaseBean> mPList = AppEngine.mAppEngine.getInfoList(10, whereClause);

							// An exercise without practice rows is skipped
							if(mPList == null || !(mPList.size() > 0)){
								break;
							}

							int pListSize = mPList.size();

							logDebug("Inside pracParseXml() pListSize : "+pListSize);

							for(int k=0;k<pListSize;k++){

								PracticeBean mPrBean = (PracticeBean) mPList.get(k);

								if(mPrBean == null)
									continue;

								switch(mPrBean.getCatType()){

									case 8:{

										logDebug("Inside pracParseXml() PRACTICE : "+mPrBean.getData());

										whereClause = "pracEdgeID = \""+mPrBean.getPracEdgeID()+"\"";

										// The conversation table (list type 11) is checked first,
										// so a practice whose conversation is already stored is
										// not parsed and inserted again.
										ArrayList<BaseBean> mPracList = AppEngine.this.getInfoList(11, whereClause);

										if(mPracList == null || !(mPracList.size() > 0)){

											boolean isPValue = saveConvXml(mPrBean.getPracEdgeID(), mPrBean.getData(), mPrBean.getCatType());
											if(!isPValue) {
												logDebug("Inside pracParseXml() PRACTICE : Error in  saveConvXml()");
												engPResp.respCode = ServerResponseCode.ERROR;
												BaseUI.notifyUI(EventType.PRAC_PARSE_REQ, -1, engPResp);
												return;
											}

										}
										break;
									}

									case 10:{

										logDebug("Inside pracParseXml() VOCAB_PRACTICE_XML : "+mPrBean.getData());

										whereClause = "pracEdgeID = \""+mPrBean.getPracEdgeID()+"\"";

										// The same guard applies to vocabulary: if the vocabulary
										// table (list type 12) already has rows for this practice,
										// the parse is skipped.
										ArrayList<BaseBean> mVList = AppEngine.this.getInfoList(12, whereClause);

										if(mVList == null || !(mVList.size() > 0)){

											boolean isVValue = saveVocabularyXml(mPrBean);
											if(!isVValue) {
												logDebug("Inside pracParseXml() VOCAB_PRACTICE_XML : Error in  saveVocabularyXml()");
												engPResp.respCode = ServerResponseCode.ERROR;
												BaseUI.notifyUI(EventType.PRAC_PARSE_REQ, -1, engPResp);
												return;
											}
										}
										break;
									}

									// Practice categories other than 8 and 10 are logged and
									// skipped without failing the request.
									default:
										logDebug("Inside pracParseXml() practice Type not match.");
										break;
								}
							}
						}
						break;

						// Exercise categories other than 6 and 8 are likewise logged and skipped.
						default:
							logDebug("Inside pracParseXml() exType not match.");
							break;

					}
				}
			}

			// SUCCESS is sent only after every scenario, exercise and practice has been walked
			// without an early return.
			engPResp.respCode = ServerResponseCode.SUCCESS;
			BaseUI.notifyUI(EventType.PRAC_PARSE_REQ, -1, engPResp);
		}

		/**
		 * Sends the login request as JSON and checks the reply. A SUCCESS retCode (in any letter
		 * case) with a retVal continues by posting LOGIN_RESP; LOGIN_FAILED maps to that response
		 * code; anything else maps to RESP_NOT_FOUND. This stage reports its failures under
		 * LOGIN_REQ while the later stages report under LOGIN_RESP, so a login screen has to
		 * handle both events.
		 */
		private void networkAuthenticate(AduroLoginReq loginReq){

			logDebug("Inside networkAuthenticate()");

			EngineResponse engResp = new EngineResponse();

			if(loginReq == null){
				logError("Inside networkAuthenticate() : loginReq obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
				return;
			}

			if(mNetwork == null){
				logError("Inside networkAuthenticate() : mNetwork obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
				return;
			}

			if(!mNetwork.isNetworkAvailable()){
				logError("Inside networkAuthenticate() : Network is not Available.");

				engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
				BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
				return;
			}

			ObjectMapper mapper = new ObjectMapper();

			// With the org.codehaus Jackson classes, JsonGenerationException and
			// JsonMappingException are IOException subclasses. They must be caught before
			// IOException or the code does not compile; both map to JSON_EXCEPION.
			try {
				String reqStr = mapper.writeValueAsString(loginReq);

				logDebug("Inside networkAuthenticate() : reqStr :"+loginReq);

				NetworkResponse netResp = mNetwork.sendServerReq("service.php", reqStr);

				engResp.respCode = netResp.netRespCode;
				engResp.resStr = netResp.respStr;

				// A null body is treated as a missing response whatever network code was just
				// copied.
				if(engResp.resStr == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
					logError("Inside networkAuthenticate() : resStr is null");
					return;
				}

				logDebug("Inside networkAuthenticate() : resStr received");

				AduroLoginResp mLoginResp = mapper.readValue(engResp.resStr, AduroLoginResp.class);

				if(mLoginResp == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
					logError("Inside networkAuthenticate() : mLoginResp is null");
					return;
				}

				// Only a null retCode is rejected here; a missing retVal is caught by the SUCCESS
				// test below, which requires it.
				if(mLoginResp.getRetCode() == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
					logError("Inside networkAuthenticate() : mLoginResp.getRetVal() is null");
					return;
				}

				// The empty success branch falls through to the post below; every other outcome
				// has already returned by then.
				if(mLoginResp.getRetCode().equalsIgnoreCase("SUCCESS") && mLoginResp.getRetVal() != null){

				}
				else if(mLoginResp.getRetCode().equalsIgnoreCase("LOGIN_FAILED")){
					logError("Inside networkAuthenticate() : LOGIN_FAILED");
					engResp.respCode = ServerResponseCode.LOGIN_FAILED;
					BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
					return;
				}
				else{
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
					return;
				}

				// Posting instead of calling directly keeps the next stage on the same queue,
				// behind any events already waiting. The string given to obtainMessage is replaced
				// by the response object right after.
				Message msg = mAppEngHandler.obtainMessage(EventType.LOGIN_RESP,"Login Resp");
				msg.obj = mLoginResp;
				mAppEngHandler.sendMessage(msg);
			}
			catch (JsonGenerationException e){
				logError("Inside networkAuthenticate() : JsonGenerationException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
			}
			catch (JsonMappingException e){
				logError("Inside networkAuthenticate() : JsonMappingException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
			}
			catch (IOException e){
				logError("Inside networkAuthenticate() : IOException : "+e);
				engResp.respCode = ServerResponseCode.IO_EXCEPION;
				BaseUI.notifyUI(EventType.LOGIN_REQ, -1, engResp);
			}

			logDebug("Exit networkAuthenticate()");
		}

		/**
		 * Sends the package request and returns any AudroResp that parses, with SUCCESS. The
		 * reply's retCode is not examined here, so screens must read the result object in mObject
		 * to learn the package state.
		 */
		private void buyPackageFrIPPApp(AudroPkgReq mAPReq){

			logDebug("Inside buyPackageFrIPPApp()");

			EngineResponse engResp = new EngineResponse();

			if(mAPReq == null){
				logError("Inside buyPackageFrIPPApp() : mABReq obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);
				return;
			}

			if(mNetwork == null){
				logError("Inside buyPackageFrIPPApp() : mNetwork obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);
				return;
			}

			if(!mNetwork.isNetworkAvailable()){
				logError("Inside buyPackageFrIPPApp() : Network is not Available.");

				engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
				BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);
				return;
			}

			ObjectMapper mapper = new ObjectMapper();

			try {
				String reqStr = mapper.writeValueAsString(mAPReq);

				logDebug("Inside buyPackageFrIPPApp() : reqStr :"+reqStr);

				NetworkResponse netResp = mNetwork.sendServerReq("service.php", reqStr);

				engResp.respCode = netResp.netRespCode;
				engResp.resStr = netResp.respStr;

				if(engResp.resStr == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);
					logError("Inside buyPackageFrIPPApp() : resStr is null");
					return;
				}

				logDebug("Inside buyPackageFrIPPApp() : resStr :"+engResp.resStr);

				AudroResp mAResp = mapper.readValue(engResp.resStr, AudroResp.class);

				if(mAResp == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);
					logError("Inside buyPackageFrIPPApp() : mLoginResp is null");
					return;
				}

				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = mAResp;
				BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);

			}
			catch (JsonGenerationException e){
				logError("Inside buyPackageFrIPPApp() : JsonGenerationException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);
			}
			catch (JsonMappingException e){
				logError("Inside buyPackageFrIPPApp() : JsonMappingException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);
			}
			catch (IOException e){
				logError("Inside buyPackageFrIPPApp() : IOException : "+e);
				engResp.respCode = ServerResponseCode.IO_EXCEPION;
				BaseUI.notifyUI(EventType.PKG_STAT, -1, engResp);
			}

			logDebug("Exit buyPackageFrIPPApp()");
		}

		/**
		 * Re-authenticates with the given login request and replaces the static token. Success
		 * needs a parsed reply with a non-null retVal and a SUCCESS retCode. Every result, good or
		 * bad, is reported under FRESH_TOKEN_REQ, with the whole reply in mObject on success.
		 */
		private void tokenUpdate(AduroLoginReq loginReq){

			logDebug("Inside tokenUpdate()");

			EngineResponse engResp = new EngineResponse();

			if(loginReq == null){
				logError("Inside tokenUpdate() : loginReq obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
				return;
			}

			if(mNetwork == null){
				logError("Inside tokenUpdate() : mNetwork obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
				return;
			}

			if(!mNetwork.isNetworkAvailable()){
				logError("Inside tokenUpdate() : Network is not Available.");

				engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
				BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
				return;
			}

			ObjectMapper mapper = new ObjectMapper();

			try {
				String reqStr = mapper.writeValueAsString(loginReq);

				logDebug("Inside tokenUpdate() : reqStr :"+loginReq);

				NetworkResponse netResp = mNetwork.sendServerReq("service.php", reqStr);

				engResp.respCode = netResp.netRespCode;
				engResp.resStr = netResp.respStr;

				if(engResp.resStr == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
					logError("Inside tokenUpdate() : resStr is null");
					return;
				}

				logDebug("Inside tokenUpdate() : resStr received");

				AduroLoginResp mLoginResp = mapper.readValue(engResp.resStr, AduroLoginResp.class);

				if(mLoginResp == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
					logError("Inside tokenUpdate() : mLoginResp is null");
					return;
				}

				if(mLoginResp.getRetVal() == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
					logError("Inside tokenUpdate() : mLoginResp.getRetVal() is null");
					return;
				}

				// This combined test repeats the null checks above and adds the requirement that
				// retCode equal SUCCESS, ignoring case.
				if(mLoginResp == null || mLoginResp.getRetCode() == null || !mLoginResp.getRetCode().equalsIgnoreCase("SUCCESS") || mLoginResp.getRetVal() == null){
					logError("Inside tokenUpdate() : mLoginRep is null.");
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
					return;
				}

				// The token changes only at this point, after every check has passed, so a failed
				// refresh keeps the old token.
				token = mLoginResp.getRetVal().getToken();

				logDebug("Inside tokenUpdate() : token updated");

				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = mLoginResp;
				BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);

			}
			catch (JsonGenerationException e){
				logError("Inside tokenUpdate() : JsonGenerationException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
			}
			catch (JsonMappingException e){
				logError("Inside tokenUpdate() : JsonMappingException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
			}
			catch (IOException e){
				logError("Inside tokenUpdate() : IOException : "+e);
				engResp.respCode = ServerResponseCode.IO_EXCEPION;
				BaseUI.notifyUI(EventType.FRESH_TOKEN_REQ, -1, engResp);
			}

			logDebug("Exit tokenUpdate()");
		}

		/**
		 * Sends the forgot-password request. A parsed reply with a non-null retVal counts as
		 * SUCCESS and is passed in mObject, leaving the retCode for the screen to judge.
		 */
		private void forgotPassword(ForgotPassReq mFPReq){

			logDebug("Inside forgotPassword()");

			EngineResponse engResp = new EngineResponse();

			if(mFPReq == null){
				logError("Inside forgotPassword() : mFPReq obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
				return;
			}

			if(mNetwork == null){
				logError("Inside forgotPassword() : mNetwork obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
				return;
			}

			if(!mNetwork.isNetworkAvailable()){
				logError("Inside forgotPassword() : Network is not Available.");

				engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
				BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
				return;
			}

			ObjectMapper mapper = new ObjectMapper();

			try {
				String reqStr = mapper.writeValueAsString(mFPReq);

				logDebug("Inside forgotPassword() : reqStr :"+reqStr);

				NetworkResponse netResp = mNetwork.sendServerReq("service.php", reqStr);

				engResp.respCode = netResp.netRespCode;
				engResp.resStr = netResp.respStr;

				if(engResp.resStr == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
					logError("Inside forgotPassword() : resStr is null");
					return;
				}

				logDebug("Inside forgotPassword() : resStr :"+engResp.resStr);

				AudroResp mAResp = mapper.readValue(engResp.resStr, AudroResp.class);

				if(mAResp == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
					logError("Inside forgotPassword() : mLoginResp is null");
					return;
				}

				if(mAResp.getRetVal() == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
					logError("Inside forgotPassword() : mLoginResp.getRetVal() is null");
					return;
				}

				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = mAResp;
				BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);

			}
			catch (JsonGenerationException e){
				logError("Inside forgotPassword() : JsonGenerationException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
			}
			catch (JsonMappingException e){
				logError("Inside forgotPassword() : JsonMappingException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
			}
			catch (IOException e){
				logError("Inside forgotPassword() : IOException : "+e);
				engResp.respCode = ServerResponseCode.IO_EXCEPION;
				BaseUI.notifyUI(EventType.FORGOT_PASS, -1, engResp);
			}

			logDebug("Exit forgotPassword()");
		}

		/**
		 * Follows the same flow as forgotPassword for the registration request and reports under
		 * REGISTRATION. Success means only that the reply parsed with a non-null retVal.
		 */
		private void registration(RegistrationReq mRegReq){

			logDebug("Inside registration()");

			EngineResponse engResp = new EngineResponse();

			if(mRegReq == null){
				logError("Inside registration() : mRegReq obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
				return;
			}

			if(mNetwork == null){
				logError("Inside registration() : mNetwork obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
				return;
			}

			if(!mNetwork.isNetworkAvailable()){
				logError("Inside registration() : Network is not Available.");

				engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
				BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
				return;
			}

			ObjectMapper mapper = new ObjectMapper();

			try {
				String reqStr = mapper.writeValueAsString(mRegReq);

				logDebug("Inside registration() : reqStr :"+reqStr);

				NetworkResponse netResp = mNetwork.sendServerReq("service.php", reqStr);

				engResp.respCode = netResp.netRespCode;
				engResp.resStr = netResp.respStr;

				if(engResp.resStr == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
					logError("Inside registration() : resStr is null");
					return;
				}

				logDebug("Inside registration() : resStr :"+engResp.resStr);

				AudroResp mAResp = mapper.readValue(engResp.resStr, AudroResp.class);

				if(mAResp == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
					logError("Inside registration() : mLoginResp is null");
					return;
				}

				if(mAResp.getRetVal() == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
					logError("Inside registration() : mLoginResp.getRetVal() is null");
					return;
				}

				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = mAResp;
				BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);

			}
			catch (JsonGenerationException e){
				logError("Inside registration() : JsonGenerationException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
			}
			catch (JsonMappingException e){
				logError("Inside registration() : JsonMappingException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
			}
			catch (IOException e){
				logError("Inside registration() : IOException : "+e);
				engResp.respCode = ServerResponseCode.IO_EXCEPION;
				BaseUI.notifyUI(EventType.REGISTRATION, -1, engResp);
			}

			logDebug("Exit registration()");
		}

		/**
		 * Registers the RlblRegReq with the server. When retCode is SUCCESS it posts FB_LOGIN_RESP
		 * carrying the original request rather than the reply, because the user data to store
		 * comes from the request's param. Earlier failures report under RLBL_REG_REQ.
		 */
		private void rlblRegReq(RlblRegReq mRReq){

			logDebug("Inside rlblRegReq()");

			EngineResponse engResp = new EngineResponse();

			if(mRReq == null){
				logError("Inside rlblRegReq() : mRReq obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
				return;
			}

			if(mNetwork == null){
				logError("Inside rlblRegReq() : mNetwork obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
				return;
			}

			if(!mNetwork.isNetworkAvailable()){
				logError("Inside rlblRegReq() : Network is not Available.");

				engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
				BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
				return;
			}

			ObjectMapper mapper = new ObjectMapper();

			try {
				String reqStr = mapper.writeValueAsString(mRReq);

				logDebug("Inside rlblRegReq() : reqStr :"+reqStr);

				NetworkResponse netResp = mNetwork.sendServerReq("service.php", reqStr);

				engResp.respCode = netResp.netRespCode;
				engResp.resStr = netResp.respStr;

				if(engResp.resStr == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
					logError("Inside rlblRegReq() : resStr is null");
					return;
				}

				logDebug("Inside rlblRegReq() : resStr :"+engResp.resStr);

				AudroResp mAResp = mapper.readValue(engResp.resStr, AudroResp.class);

				if(mAResp == null){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
					logError("Inside rlblRegReq() : mRResp is null");
					return;
				}

				// Unlike forgotPassword, this path requires retCode SUCCESS, ignoring case; a null
				// or different code is reported as RESP_NOT_FOUND.
				if(mAResp.getRetCode() == null || !mAResp.getRetCode().equalsIgnoreCase("SUCCESS")){
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
					logError("Inside rlblRegReq() : mRResp is failure");
					return;
				}

				Message msg = mAppEngHandler.obtainMessage(EventType.FB_LOGIN_RESP,"FB_LOGIN_RESP");
				msg.obj = mRReq;
				mAppEngHandler.sendMessage(msg);
			}
			catch (JsonGenerationException e){
				logError("Inside rlblRegReq() : JsonGenerationException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
			}
			catch (JsonMappingException e){
				logError("Inside rlblRegReq() : JsonMappingException : "+e);
				engResp.respCode = ServerResponseCode.JSON_EXCEPION;
				BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
			}
			catch (IOException e){
				logError("Inside rlblRegReq() : IOException : "+e);
				engResp.respCode = ServerResponseCode.IO_EXCEPION;
				BaseUI.notifyUI(EventType.RLBL_REG_REQ, -1, engResp);
			}

			logDebug("Exit rlblRegReq()");
		}

		/**
		 * Writes the user row for a login that came through rlblRegReq, with loginType 0 (the
		 * other login path uses 1) and the full name joined with a space. Java string joining
		 * turns a null name part into the text null. Success depends only on the user insert; the
		 * screen-instruction save result is ignored.
		 */
		private boolean saveUserInfoFromFB(RlblReg mRlblReg){

			boolean retVal = false;

			logDebug("Inside saveUserInfoFromFB()");

			if(mRlblReg == null){
				logError("Inside saveUserInfoFromFB() : mRlblReg is null.");
				return retVal;
			}

			UserInfoBean mUITable = new UserInfoBean();
			mUITable.setLoginid(mRlblReg.getUnique_id());
			// The course code is the last path segment of AUDRO_ZIP_URL, taken with File.getName,
			// so a value ending in /packs/pack.zip gives pack.zip.
			File mFile = new File(AppConfig.AUDRO_ZIP_URL);
			mUITable.setCourseCode(mFile.getName());
			mUITable.setLoginType(0);
			mUITable.setUserName(mRlblReg.getFirst_name()+" "+mRlblReg.getLast_name());

			mUITable.setScreenInst(true);

			DateBean mDBean = new DateBean();

			// The write time is the current time in milliseconds since the epoch.
			mDBean.setLongDate(new Date().getTime());

			mUITable.setWriteTime(mDBean);

			ArrayList<BaseBean> mList = new ArrayList<>();

			mList.add(mUITable);

			int inst = mAppEngine.inserIntoDb(DeviceTableType.UserInfoTable, mList);

			if(inst <= 0){
				logError("Inside saveUserInfoFromFB() : not insert in UserInfoTable.");
			}
			else {

				saveScreenInst();

				logDebug("Inside saveUserInfoFromFB()");
				retVal = true;
			}

			return retVal;
		}

		/**
		 * Seeds the screen-instruction table once. If list type 22 already returns rows, it
		 * returns true without inserting. Otherwise it inserts seven enabled rows with IDs built
		 * by string joining, scrID-1 through scrID-7, each with a title type and the matching
		 * English title and message.
		 */
		private boolean saveScreenInst() {

			logDebug("Inside saveScreenInst()");

			ArrayList<BaseBean> mSIList = getInfoList(22, null);

			if (mSIList != null && mSIList.size() > 0) {

				return true;
			}

			mSIList = new ArrayList<>();

			String screenID = "scrID-";

			ScreenInstBean mSIBean = null;

			mSIBean = new ScreenInstBean();
			mSIBean.setScreenID(screenID+1);
			mSIBean.setTitleType(ScreenInstBean.TitleType.Welcome);
			mSIBean.setTitle(EnglishProperties.SI_TITLE_WEL);
			mSIBean.setMsg(EnglishProperties.SI_MSG_WEL);
			mSIBean.setEnable(true);
			mSIList.add(mSIBean);

			mSIBean = new ScreenInstBean();
			mSIBean.setScreenID(screenID+2);
			mSIBean.setTitle(EnglishProperties.SI_TITLE_ORG);
			mSIBean.setTitleType(ScreenInstBean.TitleType.Org);
			mSIBean.setMsg(EnglishProperties.SI_MSG_ORG);
			mSIBean.setEnable(true);
			mSIList.add(mSIBean);

			mSIBean = new ScreenInstBean();
			mSIBean.setScreenID(screenID+3);
			mSIBean.setTitle(EnglishProperties.SI_TITLE_LEARN);
			mSIBean.setTitleType(ScreenInstBean.TitleType.Learn);
			mSIBean.setMsg(EnglishProperties.SI_MSG_LEARN);
			mSIBean.setEnable(true);
			mSIList.add(mSIBean);

			mSIBean = new ScreenInstBean();
			mSIBean.setScreenID(screenID+4);
			mSIBean.setTitle(EnglishProperties.SI_TITLE_CONCEPT);
			mSIBean.setTitleType(ScreenInstBean.TitleType.Concept);
			mSIBean.setMsg(EnglishProperties.SI_MSG_CONCEPT);
			mSIBean.setEnable(true);
			mSIList.add(mSIBean);

			mSIBean = new ScreenInstBean();
			mSIBean.setScreenID(screenID+5);
			mSIBean.setTitle(EnglishProperties.SI_TITLE_ACTIVITY);
			mSIBean.setTitleType(ScreenInstBean.TitleType.Activity);
			mSIBean.setMsg(EnglishProperties.SI_MSG_ACTIVITY);
			mSIBean.setEnable(true);
			mSIList.add(mSIBean);

			mSIBean = new ScreenInstBean();
			mSIBean.setScreenID(screenID+6);
			mSIBean.setTitle(EnglishProperties.SI_TITLE_PRACTICE);
			mSIBean.setTitleType(ScreenInstBean.TitleType.Practice);
			mSIBean.setMsg(EnglishProperties.SI_MSG_PRACTICE);
			mSIBean.setEnable(true);
			mSIList.add(mSIBean);

			mSIBean = new ScreenInstBean();
			mSIBean.setScreenID(screenID+7);
			mSIBean.setTitle(EnglishProperties.SI_TITLE_READY);
			mSIBean.setTitleType(ScreenInstBean.TitleType.Ready);
			mSIBean.setMsg(EnglishProperties.SI_MSG_READY);
			mSIBean.setEnable(true);
			mSIList.add(mSIBean);

			// All seven rows go in one insert; a result of zero or less is reported as false.
			int inst = mAppEngine.inserIntoDb(DeviceTableType.ScreenInstTable, mSIList);
			if(inst <= 0){
				logError("Inside saveScreenInst() : not insert in ScreenInstTable.");
				return false;
			}

			logDebug("Exit saveScreenInst()");

			return true;
		}

		/**
		 * Writes the user row after a server login. It needs the request, its param, the login and
		 * the password all non-null. It stores the login and password from the request, the name
		 * from the server reply, and loginType 1. As on the other path, the screen-instruction
		 * save does not affect the result.
		 */
		private boolean saveUserInfoFromAudro(AduroLoginReq loginReq, String name){

			boolean retVal = false;

			logDebug("Inside saveUserInfoFromAudro()");

			if(loginReq == null || loginReq.getParam() == null || loginReq.getParam().getLogin() == null || loginReq.getParam().getPassword() == null) {
				logError("Inside saveUserInfoFromAudro() : loginID is null.");
				return retVal;
			}

			UserInfoBean mUITable = new UserInfoBean();
			mUITable.setLoginid(loginReq.getParam().getLogin());
			mUITable.setPassword(loginReq.getParam().getPassword());
			File mFile = new File(AppConfig.AUDRO_ZIP_URL);
			mUITable.setCourseCode(mFile.getName());
			mUITable.setLoginType(1);
			mUITable.setUserName(name);
			mUITable.setScreenInst(true);

			DateBean mDBean = new DateBean();

			mDBean.setLongDate(new Date().getTime());

			mUITable.setWriteTime(mDBean);

			ArrayList<BaseBean> mList = new ArrayList<>();

			mList.add(mUITable);

			int inst = mAppEngine.inserIntoDb(DeviceTableType.UserInfoTable, mList);

			if(inst <= 0){
				logError("Inside saveUserInfoFromAudro() : not insert in UserInfoTable.");
			}
			else {
				saveScreenInst();
				logDebug("Exit saveUserInfoFromAudro()");
				retVal = true;
			}

			return retVal;
		}

		/**
		 * Makes sure the course content is on the device, then posts COURSE_PARSE_REQ. When the
		 * course directory is missing, it downloads the zip to course.zip under APP_ROOT_DIR and
		 * extracts it there; when the directory exists, it posts straight away. Download or
		 * extract failures report under LOGIN_RESP and end the login chain.
		 */
		private void courseStructure() {

				EngineResponse engResp;

				logDebug("Inside courseStructure()");

				engResp = new EngineResponse();

				File mFile = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH);

				String zipName = AppConstant.APP_ROOT_DIR + File.separator + "course.zip";

				// Course content is downloaded and extracted only when not yet present
				if (!mFile.exists()) {

					// The downloader returns its own EngineResponse, which replaces the one made
					// above; its respCode is what the screen sees on failure.
					engResp = mNetwork.downloadServerFile(AppConfig.AUDRO_ZIP_URL, zipName, false);

					if (engResp.respCode != ServerResponseCode.SUCCESS) {

						engResp.respCode = engResp.respCode;
						BaseUI.notifyUI(EventType.LOGIN_RESP, -1, engResp);
						File mFileObj = new File(zipName);

						// A partial archive left by the failed download is removed. The method
						// returns whether or not deletion works, logging only when it fails.
						if (mFileObj.exists()){
							boolean isDel = mFileObj.delete();
							if (isDel) {
								return;
							}
							logError("Inside courseStructure() : zip not deleted" + zipName);
							return;
						}
						return;
					}

					ZipUitilty mZUitilty = new ZipUitilty();

					// Extraction targets APP_ROOT_DIR, and the downloaded course.zip stays in
					// place after a successful extract.
					boolean isExtract = mZUitilty.getZipExtract(AppConstant.APP_ROOT_DIR, zipName);
					if (!isExtract) {
						logError("Inside courseStructure() : Course.zip not extract");
						engResp.respCode = ServerResponseCode.ERROR;
						BaseUI.notifyUI(EventType.LOGIN_RESP, -1, engResp);
						return;
					}

					addEvFrCoursePrasing();
				}
				else{
					addEvFrCoursePrasing();
				}
				logDebug("Exit courseStructure()");
		}

		/**
		 * Downloads a package chosen by setZipPath and reports the downloader's response. 0
		 * fetches AUDRO_ZIP_URL with flag false and notifies FILE_DOWNLOAD_REQ with arg 10. 1
		 * fetches the same URL with flag true and notifies VOCAB_FILE_DOWNLOAD_REQ with arg 12. 2
		 * fetches a scenario package and notifies FILE_DOWNLOAD_REQ with arg 11. Any other value
		 * downloads nothing and sends no notification.
		 */
		private void dowloadFile(String fName, int setZipPath){

			logDebug("Inside dowloadFile()");

			EngineResponse engResp = new EngineResponse();

			// A null file name is reported with the same OBJ_NULL code as a missing network
			// module.
			if(mNetwork == null || fName == null){
				logError("Inside dowloadFile() : mNetwork obj is null.");

				engResp.respCode = ServerResponseCode.OBJ_NULL;
				BaseUI.notifyUI(EventType.FILE_DOWNLOAD_REQ, -1, engResp);
				return;
			}

			if(!mNetwork.isNetworkAvailable()){
				logError("Inside dowloadFile() : Network is not Available.");

				engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
				BaseUI.notifyUI(EventType.FILE_DOWNLOAD_REQ, -1, engResp);
				return;
			}

			if(setZipPath == 0) {

				engResp = mNetwork.downloadServerFile(AppConfig.AUDRO_ZIP_URL, fName, false);

				BaseUI.notifyUI(EventType.FILE_DOWNLOAD_REQ, 10, engResp);
			}
			else if(setZipPath == 1) {

				engResp = mNetwork.downloadServerFile(AppConfig.AUDRO_ZIP_URL, fName, true);

				BaseUI.notifyUI(EventType.VOCAB_FILE_DOWNLOAD_REQ, 12, engResp);
			}
			else if(setZipPath == 2){
				// Slow (2G) connections get the smaller scenario package
				if(Connectivity.isConnectedWifi(mContext)) {
					engResp = mNetwork.downloadServerFile(AppConfig.AUDRO_SCN_ZIP_URL, fName, true);
				}
				else if(Connectivity.getNetworkClass(mContext).equalsIgnoreCase("Unknown")){
					// Reached when Wi-Fi is off and the connection class is Unknown. This is
					// treated as no network, so nothing is downloaded.
					logError("Inside dowloadFile() : Network is not Available.");

					engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
					BaseUI.notifyUI(EventType.FILE_DOWNLOAD_REQ, -1, engResp);
					return;
				}
				else if(Connectivity.getNetworkClass(mContext).equalsIgnoreCase("3G") || Connectivity.getNetworkClass(mContext).equalsIgnoreCase("4G")) {
					// 3G and 4G get the same full scenario URL as Wi-Fi; getNetworkClass is called
					// again for each comparison.
					engResp = mNetwork.downloadServerFile(AppConfig.AUDRO_SCN_ZIP_URL, fName, true);
				}
				else {
					// Any other class string falls to the 2G scenario URL.
					engResp = mNetwork.downloadServerFile(AppConfig.AUDRO_SCN_ZIP_URL_2G, fName, true);
				}
				BaseUI.notifyUI(EventType.FILE_DOWNLOAD_REQ, 11, engResp);
			}

			logDebug("Exit dowloadFile()");
		}

		/**
		 * Copies the parsed course lists from ParserXmlHandler into their tables in a fixed order:
		 * course, catalog content, scenario, exercise, then practice and game when present. The
		 * first four lists must each hold at least one entry. If an insert fails, the tables
		 * already written are emptied with deleteRow and no where clause before returning false,
		 * which undoes the partial write by hand. On success the sync time is stored and all six
		 * static lists are cleared.
		 */
		private boolean saveCourseData(){

			logDebug("Inside saveCourseData() ");

			boolean retVal = false;

			ArrayList<BaseBean> mCourseList = ParserXmlHandler.mCourseList;

			ArrayList<BaseBean> mCatList = ParserXmlHandler.mCatLogList;

			ArrayList<BaseBean> mSList = ParserXmlHandler.mScnList;

			ArrayList<BaseBean> mExList = ParserXmlHandler.mExList;

			ArrayList<BaseBean> mPList = ParserXmlHandler.mPracList;

			ArrayList<BaseBean> mGList = ParserXmlHandler.mGameList;

			if(mCourseList == null || mCatList == null || mSList == null || mExList == null || !(mCourseList.size() > 0) || !(mCatList.size() > 0) || !(mSList.size() > 0) || !(mExList.size() > 0) ){
				logError("Inside saveCourseData() : mCourseList or mCatList or mSList is null.");
				return retVal;
			}

			int courseInst = AppEngine.mAppEngine.inserIntoDb(DeviceTableType.CourseTable, mCourseList);

			if(courseInst <= 0){
				logError("Inside saveCourseData() : course data not inserted.");
				return retVal;
			}

			int catLogInst = AppEngine.mAppEngine.inserIntoDb(DeviceTableType.CatLogContentTable, mCatList);

			if(catLogInst <= 0){
				logError("Inside saveCourseData() : CatLogContentTable data not inserted.");
				// Each later failure empties every table written before it; a failure at
				// exercises, for example, clears course, catalog and scenario.
				AppEngine.mAppEngine.deleteRow(DeviceTableType.CourseTable, null, null);
				return retVal;
			}

			int scnInst = AppEngine.mAppEngine.inserIntoDb(DeviceTableType.ScenarioTable, mSList);

			if(scnInst <= 0){
				logError("Inside saveCourseData() : ScenarioTable data not inserted.");
				AppEngine.mAppEngine.deleteRow(DeviceTableType.CourseTable, null, null);
				AppEngine.mAppEngine.deleteRow(DeviceTableType.CatLogContentTable, null, null);
				return retVal;
			}

			int exInst = AppEngine.mAppEngine.inserIntoDb(DeviceTableType.ExerciseTable, mExList);

			if(exInst <= 0){
				logError("Inside saveCourseData() : ExerciseTable data not inserted.");
				AppEngine.mAppEngine.deleteRow(DeviceTableType.CourseTable, null, null);
				AppEngine.mAppEngine.deleteRow(DeviceTableType.CatLogContentTable, null, null);
				AppEngine.mAppEngine.deleteRow(DeviceTableType.ScenarioTable, null, null);
				return retVal;
			}

			// Practice and game lists are optional: a null or empty list skips its insert without
			// failing.
			if(mPList != null && mPList.size() > 0) {

				int pracInst = AppEngine.mAppEngine.inserIntoDb(DeviceTableType.PracticeTable, mPList);

				if (pracInst <= 0) {
					AppEngine.mAppEngine.deleteRow(DeviceTableType.CourseTable, null, null);
					AppEngine.mAppEngine.deleteRow(DeviceTableType.CatLogContentTable, null, null);
					AppEngine.mAppEngine.deleteRow(DeviceTableType.ScenarioTable, null, null);
					AppEngine.mAppEngine.deleteRow(DeviceTableType.ExerciseTable, null, null);
					logError("Inside saveCourseData() : PracticeTable data not inserted");
					return retVal;
				}
			}

			if(mGList != null && mGList.size() > 0) {

				int gameInst = AppEngine.mAppEngine.inserIntoDb(DeviceTableType.GameTable, mGList);

				if (gameInst <= 0) {
					logError("Inside saveCourseData() : GameTable data not inserted");
					AppEngine.mAppEngine.deleteRow(DeviceTableType.CourseTable, null, null);
					AppEngine.mAppEngine.deleteRow(DeviceTableType.CatLogContentTable, null, null);
					AppEngine.mAppEngine.deleteRow(DeviceTableType.ScenarioTable, null, null);
					AppEngine.mAppEngine.deleteRow(DeviceTableType.ExerciseTable, null, null);
					AppEngine.mAppEngine.deleteRow(DeviceTableType.PracticeTable, null, null);
					return retVal;
				}
			}

			// The stored sync time records when the course data was written. Failing to store it
			// is only logged and does not fail the method.
			TrackSyncTimeBean mTSBean = new TrackSyncTimeBean();

			DateBean mDBean = new DateBean();

			Date date = new Date();

			mDBean.setLongDate(date.getTime());

			mTSBean.setWriteTime(mDBean);

			ArrayList<BaseBean> mTSList = new ArrayList<>();

			mTSList.add(mTSBean);

			int tSyncTimeInst = AppEngine.this.inserIntoDb(DeviceTableType.TrackSyncTime, mTSList);

			if(tSyncTimeInst <= 0){
				logError("Inside saveCourseData() : TrackSyncTime not inserted.");
			}

			// Clearing the shared lists releases the parsed data and keeps a later parse from
			// seeing stale entries.
			ParserXmlHandler.mCourseList = null;

			ParserXmlHandler.mCatLogList = null;

			ParserXmlHandler.mScnList = null;

			ParserXmlHandler.mExList = null;

			ParserXmlHandler.mPracList = null;

			ParserXmlHandler.mGameList = null;

			logDebug("Exit saveCourseData() ");

			retVal = true;

			return retVal;
		}

		/**
		 * Parses one conversation XML and stores it as conversation, question, answer and
		 * text-segment rows linked by generated IDs. Only the first parsed Conversation is used.
		 * Each of its units gets a new conversation ID tagged with practiceEdgeID and catType,
		 * each question or answer gets a new text ID, and each text segment gets a segment ID that
		 * points at that text ID.
		 */
		private boolean saveConvXml(String practiceEdgeID, String path, int catType){

			logDebug("Inside saveConvXml()");

			boolean retVal = false;

			if(practiceEdgeID == null || path == null){
				logError("Inside saveConvXml() : path is null.");
				return retVal;
			}

			// path is appended directly to SDCARD_ROOTPATH, so the stored data path must carry any
			// separator it needs. parsingXML fills AppConstant.mConversationList.
			boolean isCParse = AppEngine.mAppEngine.parsingXML(AppConstant.SDCARD_ROOTPATH, path, catType);

			if(!isCParse){
				logDebug("Inside saveConvXml() : "+path+"not parse.");
				return retVal;
			}

			ArrayList<Conversation> mConvList = AppConstant.mConversationList;

			if(mConvList == null || !(mConvList.size() > 0)){
				logError("Inside saveConvXml() : mConvList is null.");
				return retVal;
			}

			// The units and the ideal time both come from element 0 of the parsed list; any
			// further Conversation elements are ignored.
			ArrayList<ConversationUnit> mConvUnitList = mConvList.get(0).getmConvUnitList();

			if(mConvUnitList == null || !(mConvUnitList.size() > 0)){
				logError("Inside saveConvXml() : mScenarioUnitList is null.");
				return retVal;
			}

			int size = mConvUnitList.size();

			logDebug("Inside saveConvXml() : size : "+size);

				ArrayList<BaseBean> mConvBeanList = new ArrayList<BaseBean>();

				ArrayList<BaseBean> mQBeanList = new ArrayList<BaseBean>();

				ArrayList<BaseBean> mABeanList = new ArrayList<BaseBean>();

				ArrayList<BaseBean> mTxtSegBeanList = new ArrayList<BaseBean>();

				for(int i=0;i<size;i++){

					ConversationBean mConvTblBean = new ConversationBean();

					// One conversation row is made per unit, so a file with three units yields
					// three conversation IDs that all share this practiceEdgeID.
					String convID = getConvID();

					logDebug("Inside saveConvXml() : convID : "+convID);

					mConvTblBean.setPracEdgeID(practiceEdgeID);
					mConvTblBean.setConvUnitID(convID);
					mConvTblBean.setIdealTime(mConvList.get(0).getIdealTime());
					mConvTblBean.setCatType(catType);

					DateBean mDateBean = new DateBean();
					mDateBean.setLongDate(new Date().getTime());
					mConvTblBean.setWriteTime(mDateBean);

					mConvBeanList.add(mConvTblBean);

					ArrayList<RenderUnitData> mQList = mConvUnitList.get(i).getmQuestion();

					if(mQList != null && mQList.size() > 0) {

						int mQListSize = mQList.size();
						for (int j = 0; j < mQListSize; j++) {

							QuestionBean mQTableBean = new QuestionBean();

							RenderText mRText = mQList.get(j).getmRenderText();

							String videoPath = mQList.get(j).getVideo();
							// The text ID is taken before the segments are built, so every segment
							// of this question can point at it.
							String queTxtId = getQuesTxtID();

							String tag = mQList.get(j).getTag();

							if(mRText != null){
								ArrayList<TextSegment> mSList = mRText.getmSegList();

								if(mSList != null && mSList.size() > 0){
									int mSSize = mSList.size();

									for(int k=0; k<mSSize; k++){
										TextSegment mTSBean = mSList.get(k);
										if(mTSBean != null){
											TextSegmentBean mTxtSegTableBean = new TextSegmentBean();

											mTxtSegTableBean.setTextSegID(getTxtSegID());
											mTxtSegTableBean.setTextID(queTxtId);
											mTxtSegTableBean.setSimpleText(mTSBean.getSimpleStr());
											RenderClick mRClick = mTSBean.getmRClick();
											// Click fields are filled only when the segment
											// carries a RenderClick; plain segments leave them
											// unset.
											if(mRClick != null){
												mTxtSegTableBean.setClickItemId(mRClick.getVocabId());
												mTxtSegTableBean.setClickText(mRClick.getValue());
											}
											mTxtSegBeanList.add(mTxtSegTableBean);
										}
									}
								}
							}

							mQTableBean.setTextID(queTxtId);
							mQTableBean.setConvUnitID(convID);
							mQTableBean.setVideoPath(videoPath);
							mQTableBean.setTag(tag);
							mQTableBean.setComplete(false);

							mQBeanList.add(mQTableBean);

						}

					}

					ArrayList<RenderUnitData> mAList = mConvUnitList.get(i).getmAnswer();

					if(mAList != null && mAList.size() > 0){


						for(int j=0;j<mAList.size();j++){

							AnswerBean mATableBean = new AnswerBean();

							RenderText mRText = mAList.get(j).getmRenderText();

							String playPath = mAList.get(j).getVideo();
							String tag = mAList.get(j).getTag();
							// Answers take their text IDs from the answer counter, so question and
							// answer text IDs come from separate sequences, while all segments
							// share one sequence.
							String ansTxtId = getAnsTxtID();

							if(mRText != null){
								ArrayList<TextSegment> mSList = mRText.getmSegList();

								if(mSList != null && mSList.size() > 0){
									int mSSize = mSList.size();

									for(int k=0; k<mSSize; k++){
										TextSegment mTSBean = mSList.get(k);
										if(mTSBean != null){

											TextSegmentBean mTxtSegTableBean = new TextSegmentBean();

											mTxtSegTableBean.setTextSegID(getTxtSegID());
											mTxtSegTableBean.setTextID(ansTxtId);
											mTxtSegTableBean.setSimpleText(mTSBean.getSimpleStr());
											RenderClick mRClick = mTSBean.getmRClick();
											if(mRClick != null){
												mTxtSegTableBean.setClickItemId(mRClick.getVocabId());
												mTxtSegTableBean.setClickText(mRClick.getValue());
											}

											mTxtSegBeanList.add(mTxtSegTableBean);
										}
									}
								}
							}

							mATableBean.setTextID(ansTxtId);
							mATableBean.setConvUnitID(convID);
							mATableBean.setPlayPath(playPath);
							mATableBean.setTag(tag);
							mATableBean.setComplete(false);

							mABeanList.add(mATableBean);
						}

					}
				}

				// Rows are inserted table by table only after all units are built, parents first:
				// conversations, then questions and answers, then text segments.
				mAppEngine.inserIntoDb(DeviceTableType.ConversationTable, mConvBeanList);

				mAppEngine.inserIntoDb(DeviceTableType.QuestionTable, mQBeanList);

				mAppEngine.inserIntoDb(DeviceTableType.AnswerTable, mABeanList);

			    int insert = mAppEngine.inserIntoDb(DeviceTableType.TextSegmentTable, mTxtSegBeanList);

				 if(insert <= 0){
					 logError("Inside saveConvXml() : not insert : "+insert);
					 return true;
				 }

				// parsingXML replaces this list with a new one on every conversation parse, so
				// clearing it here only drops the parsed data early.
				AppConstant.mConversationList = null;

				logDebug("Exit saveConvXml()");

			retVal = true;

			return retVal;
		}

		/**
		 * Parses the vocabulary XML named by the practice row. It stores one vocabulary row for
		 * each non-null unit of the first parsed Vocabulary, each with a fresh vocabulary ID, the
		 * word, the lowercased word ID, the practice edge ID and comp set to false.
		 */
		private boolean saveVocabularyXml(PracticeBean mPracticeBean){

			logDebug("Inside saveVocabularyXml()");

			boolean retVal = false;

			if(mPracticeBean == null){
				logError("Inside saveVocabularyXml() : xmlName is null.");
				return retVal;
			}

			boolean isVSParse = AppEngine.mAppEngine.parsingXML(AppConstant.SDCARD_ROOTPATH, mPracticeBean.getData(), 10);

			if(!isVSParse){
				logDebug("Inside saveVocabularyXml() : "+mPracticeBean.getData()+" not parse.");
				return retVal;
			}

			ArrayList<Vocabulary> mVocabList = AppConstant.mVocabularyList;

			if(mVocabList == null || !(mVocabList.size() > 0)){
				logError("Inside saveVocabularyXml() : mVocabList is null.");
				return retVal;
			}

			ArrayList<VocabUnit> mVocabUList = mVocabList.get(0).getmVocabUnitList();

			if(mVocabUList == null || !(mVocabUList.size() > 0)){
				logError("Inside saveVocabularyXml() : mVocabUList is null.");
				return retVal;
			}

			int size = mVocabUList.size();

			logDebug("Inside saveVocabularyXml() : size : "+size);

				ArrayList<BaseBean> mVocabBBList = new ArrayList<>();

					for(int i=0;i<size;i++){

						VocabularyBean vocabTblBean = new VocabularyBean();

						VocabUnit mVocabUnit = mVocabUList.get(i);

						if(mVocabUnit == null)
							continue;

						String vocabId = mAppEngine.getVocabularyID();

						logDebug("Inside saveVocabularyXml() : vocabId : "+vocabId);

						vocabTblBean.setVocabID(vocabId);
						vocabTblBean.setWord(mVocabUnit.getWord());
						// Lowercasing here and in saveVocabWord keeps both tables on the same key
						// form, so an ID Apple_01 is stored as apple_01 in each.
						vocabTblBean.setVocabWordID(mVocabUnit.getVocabId().toLowerCase());
						vocabTblBean.setPracEdgeID(mPracticeBean.getPracEdgeID());
						vocabTblBean.setComp(false);

						mVocabBBList.add(vocabTblBean);
					}

					// An insert result of zero or less fails the call and leaves
					// AppConstant.mVocabularyList uncleared.
					int insert = mAppEngine.inserIntoDb(DeviceTableType.VocabularyTable, mVocabBBList);
					if(insert <= 0){
						logError("Inside saveVocabularyXml() : not insert : "+insert);
						return retVal;
					}

				AppConstant.mVocabularyList = null;

				logDebug("Exit saveVocabularyXml()");

			retVal = true;

			return retVal;
		}
	}



	/**
	 * Parses one XML file with a namespace-aware SAX reader and picks a ParserXmlHandler by type:
	 * 1 for the course file, 10 for vocabulary, 5 for scenarios, and 6 or 8 for conversations.
	 * Each case first resets the matching static list, and callers read the results from the
	 * static lists afterwards. The path is filePath joined to fileName with no separator added, so
	 * /data/course/ plus course.xml works but /data/course plus course.xml does not. Any exception
	 * returns false.
	 */
	public boolean parsingXML(String filePath, String fileName, int mXmlType){

		boolean retVal = false;

		logDebug("Inside parsingXML() ");

		if(filePath == null){
			logError("Inside parsingXML() : filePath is null.");
			return retVal;
		}

		if(fileName == null){
			logError("Inside parsingXML() : fileName is null.");
			return retVal;
		}

		try {
			// Get a SAXParser from the SAXPArserFactory.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();

			// Get the XMLReader of the SAXParser we created.
			XMLReader xr = sp.getXMLReader();

			String outPutFile ="";

			switch (mXmlType){

				case 1:

					AppConstant.mCourseList = new ArrayList<>();

					ParserXmlHandler mParserXmlHandler = new ParserXmlHandler(1);

					xr.setContentHandler(mParserXmlHandler);

					File file = new File(filePath+fileName);
					if (!file.exists()) {
						logError("Inside parsingXML()  : COURSE_XML : "+filePath+fileName+" not found.");
						return retVal;
					}

					String inputFile = file.getAbsolutePath();

					InputStream mInputStream = null;

					// With ENC_DEC_ON, the file is first decrypted to a temp_ copy beside it, so
					// /d/course.xml is read from /d/temp_course.xml. Without it, the file is
					// parsed as stored.
					if(AppConfig.ENC_DEC_ON) {

						outPutFile = file.getParent() + File.separator + "temp_" + file.getName();

						FileEncDec mFDec = new FileEncDec(inputFile, outPutFile);

						mFDec.decrypt();

						logDebug("Inside parsingXML() : COURSE_XML : outPutFile : " + outPutFile);

						 mInputStream = new FileInputStream(outPutFile);

						xr.parse(new InputSource(mInputStream));

						File mfile = new File(outPutFile);
						mfile.exists();
					}
					else{
						 mInputStream = new FileInputStream(inputFile);

						xr.parse(new InputSource(mInputStream));
					}


					break;

				case 10:

					// Resetting the shared vocabulary list means saveVocabularyXml reads only this
					// file's entries.
					AppConstant.mVocabularyList = new ArrayList<>();

					ParserXmlHandler mVocabXmlHandler = new ParserXmlHandler(10);

					xr.setContentHandler(mVocabXmlHandler);

					File vocabFile = new File(filePath+fileName);
					if (vocabFile == null || !vocabFile.exists()) {
						logError("Inside parsingXML : VOCABULARY_XML : "+filePath+fileName+" not found.");
						return retVal;
					}
					String vocabInputFile = vocabFile.getAbsolutePath();

					InputStream mVocabInputStream = null;

					if(AppConfig.ENC_DEC_ON) {

						outPutFile = vocabFile.getParent() + File.separator + "temp_" + vocabFile.getName();

						FileEncDec mFDec = new FileEncDec(vocabInputFile, outPutFile);

						mFDec.decrypt();

						logDebug("Inside parsingXML() : VOCABULARY_XML : inputFile : " + vocabInputFile);
						logDebug("Inside parsingXML() : VOCABULARY_XML : outPutFile : " + outPutFile);

						mVocabInputStream = new FileInputStream(outPutFile);

						xr.parse(new InputSource(mVocabInputStream));

						File mfile = new File(outPutFile);
						// The decrypted copy is deleted after parsing; a failed delete is only
						// logged.
						if(mfile.exists()){
							boolean isDel = mfile.delete();
							if(!isDel)
								logError("Inside parsingXML() : VOCABULARY_XML : outPutFile not deleted. : "+outPutFile);
						}
					}
					else{

						mVocabInputStream = new FileInputStream(vocabInputFile);

						xr.parse(new InputSource(mVocabInputStream));
					}

				break;

				case 5:

					AppConstant.mScenarioList = new ArrayList<>();

					ParserXmlHandler mScnXmlHandler = new ParserXmlHandler(5);

					xr.setContentHandler(mScnXmlHandler);

					// Scenario files are always read as stored, with no decryption step even when
					// ENC_DEC_ON is set.
					File scnFile = new File(filePath+fileName);

					if (scnFile == null || !scnFile.exists()) {
						logError("Inside parsingXML : SCENARIO_XML : "+filePath+fileName+" not found.");
						return retVal;
					}
					InputStream mScnInputStream = null;

						logDebug("Inside parsingXML() : SCENARIO_XML : file.getPath() : " + scnFile.getPath());

						mScnInputStream = new FileInputStream(scnFile.getPath());

						xr.parse(new InputSource(mScnInputStream));

					break;

				case 6:
				case 8:

					// A fresh list for each parse means saveConvXml sees only this file's
					// conversations. Categories 6 and 8 both arrive here, and both use handler
					// type 8.
					AppConstant.mConversationList = new ArrayList<>();

					ParserXmlHandler mConvXmlHandler = new ParserXmlHandler(8);

					xr.setContentHandler(mConvXmlHandler);

					File convFile = new File(filePath+fileName);

					if (!convFile.exists()) {
						logError("Inside parsingXML() : CONCEPT_XML or PRACTICE : "+filePath+fileName+" not found.");
						return retVal;
					}

					String convInputFile = convFile.getAbsolutePath();

					InputStream mConvInputStream = null;

					if(AppConfig.ENC_DEC_ON) {

						 outPutFile = convFile.getParent() + File.separator + "temp_" + convFile.getName();

						FileEncDec mFDec = new FileEncDec(convInputFile, outPutFile);

						mFDec.decrypt();

						logDebug("Inside parsingXML() : CONCEPT_XML or PRACTICE : inputFile : " + convInputFile);
						logDebug("Inside parsingXML() : CONCEPT_XML or PRACTICE : outPutFile : " + outPutFile);

						mConvInputStream = new FileInputStream(outPutFile);

						xr.parse(new InputSource(mConvInputStream));

						File mfile = new File(outPutFile);
						if(mfile.exists()){
							boolean isDel = mfile.delete();
							if(!isDel)
								logError("Inside parsingXML() : CONCEPT_XML or PRACTICE : outPutFile not deleted. : "+outPutFile);
						}

					}
					else{
						mConvInputStream = new FileInputStream(convInputFile);

						xr.parse(new InputSource(mConvInputStream));
					}
					break;

				default:
					logError("Inside parsingXML() : mXmlType not found.");
					break;
			}

		}
		catch (Exception e){
			logError("Inside parsingXML() : Exception : "+e);
			return retVal;
		}

		logDebug("Exit parsingXML()");
		retVal = true;
		return retVal;
	}

	/**
	 * Returns -1 before init or when there is no database. Otherwise it returns whatever
	 * Database.insertRows returns, and callers here treat zero or less as failure.
	 */
	public int inserIntoDb(DeviceTableType tableType, ArrayList<BaseBean> beanList){

		logDebug("Inside inserIntoDb()");
		int retVal = -1;
		if(!initFlag || mDatabase == null){
			logError("Inside inserIntoDb(): Either Engine or DataBase is not initialized");
			return retVal;
		}

		logDebug("Exit inserIntoDb()");

		retVal = mDatabase.insertRows(tableType, beanList);

		return retVal;
	}

	/**
	 * Returns false before init; otherwise it returns the Database.updateRows result for the given
	 * clause and arguments.
	 */
	public boolean updateRow(DeviceTableType tableType, ArrayList<BaseBean> beanList, String whereClause, String[] whereArgs) {

		logDebug("Inside updateRow()");
		boolean retVal = false;

		if(!initFlag || mDatabase == null){
			logError("Inside updateRow(): Either Engine or DataBase is not initialized");
			return retVal;
		}

		logDebug("Exit updateRow()");

		retVal = mDatabase.updateRows(tableType, beanList, whereClause, whereArgs);

		return retVal;
	}

	/**
	 * Returns false before init. saveCourseData calls this with a null clause and null arguments
	 * to empty whole tables after a failed insert.
	 */
	public boolean deleteRow(DeviceTableType tableType, String whereClause, String[] whereArgs){

		logDebug("Inside deleteRow()");

		boolean retVal = false;

		if(!initFlag || mDatabase == null){
			logError("Inside deleteRow(): Either Engine or DataBase is not initialized");
			return retVal;
		}

		logDebug("Exit deleteRow()");

		retVal = mDatabase.deleteRows(tableType, whereClause, whereArgs);

		return retVal;
	}

	/**
	 * Returns null before init; otherwise it returns the rows of the predefined query type for the
	 * given arguments.
	 */
	public ArrayList<BaseBean> rawQueryTable(QueryTypes queryTypes, String[] args){

		logDebug("Inside rawQueryTable()");
		ArrayList<BaseBean> retList = null;
		if(!initFlag || mDatabase == null){
			logError("Inside rawQueryTable(): Either Engine or DataBase is not initialized");
			return retList;
		}

		logDebug("Exit rawQueryTable()");

		retList = mDatabase.rawQuery(queryTypes, args);

		return retList;
	}

	/**
	 * Maps an integer list type to a table query, using whereClause as the raw selection with no
	 * selection arguments. Type 18 reads the tracking table ordered by endTime descending, while
	 * 17 reads it unordered. Unmapped values such as 3 and 5 log an error and return null.
	 * Exceptions are logged and also return null, so callers treat null and empty alike.
	 */
	public ArrayList<BaseBean> getInfoList(int listType, String whereClause) {

		logDebug("Inside getInfoList()");

		ArrayList<BaseBean> retList = null;

		if(listType > -1 || listType < 24) {

			try {

				switch (listType) {

					case 0:

						retList = queryTable(DeviceTableType.UserInfoTable, null, whereClause, null, null, null, null);
						break;

					case 2:

						retList = queryTable(DeviceTableType.CourseTable, null, whereClause, null, null, null, null);
						break;

					case 4:

						retList = queryTable(DeviceTableType.CatLogContentTable, null, whereClause, null, null, null, null);
						break;

					case 1:

						retList = queryTable(DeviceTableType.HonorTable, null, whereClause, null, null, null, null);
						break;

					case 7:

						retList = queryTable(DeviceTableType.ScenarioTable, null, whereClause, null, null, null, null);
						break;

					case 8:

						retList = queryTable(DeviceTableType.ExerciseTable, null, whereClause, null, null, null, null);
						break;

					case 10:

						retList = queryTable(DeviceTableType.PracticeTable, null, whereClause, null, null, null, null);
						break;

					case 11:

						retList = queryTable(DeviceTableType.ConversationTable, null, whereClause, null, null, null, null);
						break;

					case 12:

						retList = queryTable(DeviceTableType.VocabularyTable, null, whereClause, null, null, null, null);
						break;

					case 13:

						retList = queryTable(DeviceTableType.VocabWordTable, null, whereClause, null, null, null, null);
						break;

					case 14:

						retList = queryTable(DeviceTableType.QuestionTable, null, whereClause, null, null, null, null);
						break;

					case 15:

						retList = queryTable(DeviceTableType.AnswerTable, null, whereClause, null, null, null, null);
						break;

					case 16:

						retList = queryTable(DeviceTableType.TextSegmentTable, null, whereClause, null, null, null, null);
						break;

					case 9:

						retList = queryTable(DeviceTableType.ActiviyTable, null, whereClause, null, null, null, null);
						break;

					case 6:

						retList = queryTable(DeviceTableType.GameTable, null, whereClause, null, null, null, null);
						break;

					case 17:

						retList = queryTable(DeviceTableType.TrackingTable, null, whereClause, null, null, null, null);
						break;

					case 18:

						retList = queryTable(DeviceTableType.TrackingTable, null, whereClause, null, null, null, "endTime desc");

						break;

					case 19:

						retList = queryTable(DeviceTableType.PullIrTable, null, whereClause, null, null, null, null);
						break;

					case 20:

						retList = queryTable(DeviceTableType.TrackSyncTime, null, whereClause, null, null, null, null);
						break;

					case 21:

						retList = queryTable(DeviceTableType.PurchaseTable, null, whereClause, null, null, null, null);
						break;

					case 22:

						retList = queryTable(DeviceTableType.ScreenInstTable, null, whereClause, null, null, null, null);
						break;

					case 23:

						retList = queryTable(DeviceTableType.TestTable, null, whereClause, null, null, null, null);

						break;

					default:
						logError("getInfoList(): Get unknown list type");
						break;
				}
			} catch (Exception e) {
				logError("getInfoList(): Exception " + e);
			}

			logDebug("Exit getInfoList()");

		}
		return retList;
	}

	/**
	 * Returns null both before init and when the database query throws; otherwise it passes every
	 * argument to Database.queryTable unchanged.
	 */
	public ArrayList<BaseBean> queryTable(DeviceTableType tableType, String[] columns, String selection, String[] selectionArgs, String groupBy,
										  String having, String orderBy) {

		try {
			if (!initFlag || mDatabase == null) {
				mElogger.error("queryTable(): Either Engine or DataBase is not initialized");
				return null;
			}

			return mDatabase.queryTable(tableType, columns, selection, selectionArgs, groupBy, having, orderBy);
		}
		catch (Exception e){

		}
		return null;
	}

	/**
	 * Sends a progress event through the two-argument notifyUI form, with respCode carrying the
	 * increment and fileSize the total size.
	 */
	public void incrementProgressBar(int incr, int fileSzie){

		EngineResponse engResp = new EngineResponse();

		engResp.respCode = incr;
		engResp.fileSize = fileSzie;

		BaseUI.notifyUI(EventType.PROGRESS_INCREMENT, engResp);
	}

	/**
	 * Copies the bundled vocabulary.zip asset to the file at sourcePath and reports once under
	 * VOCAB_FILE_DOWNLOAD_REQ. sourceType names the asset folder to list; an empty string lists
	 * the asset root. Other asset names are skipped, so if vocabulary.zip is absent nothing is
	 * copied and respCode stays as EngineResponse created it.
	 */
	protected void dataCopyFromAsset(String sourceType, String sourcePath){

		logDebug("Inside dataCopyFromAsset()");

		EngineResponse engResp = new EngineResponse();

		AssetManager assetManager = mContext.getAssets();

		try {
			String[] files = assetManager.list(sourceType);

			// Only the bundled vocabulary archive is copied to the target path
			for(String filename : files){
				InputStream mIStream = null;
				OutputStream mOStream = null;

				if(!filename.equalsIgnoreCase("vocabulary.zip"))
					continue;

				try {

					String dest = filename+ File.separator;

					mIStream = assetManager.open(filename);

					// sourcePath is the destination file itself, not a folder, and any existing
					// file there is overwritten.
					File outFile = new File(sourcePath);

					mOStream = new FileOutputStream(outFile);

					if(!fileCopy(mIStream, mOStream)){
						engResp.respCode = ServerResponseCode.ERROR;
					}
					else{
						engResp.respCode = ServerResponseCode.SUCCESS;
					}

				} catch (IOException e) {
					logError("Inside dataCopyFromAsset() Failed to copy asset file : IOException : "+e+" filename : "+filename);
					engResp.respCode = ServerResponseCode.ERROR;
				}
				finally {
					// Both streams are closed in finally; a failed close marks the result ERROR
					// even when the copy itself succeeded.
					if (mIStream != null) {
						try {
							mIStream.close();
						} catch (IOException e) {
							logError("Inside dataCopyFromAsset() mIStream : IOException : "+e);
							engResp.respCode = ServerResponseCode.ERROR;
						}
					}
					if (mOStream != null) {
						try {
							mOStream.close();
						} catch (IOException e) {
							logError("Inside dataCopyFromAsset() mOStream : IOException : "+e);
							engResp.respCode = ServerResponseCode.ERROR;
						}
					}
				}
			}
		} catch (IOException e) {
			logError("Inside dataCopyFromAsset() IOException : "+e);
			engResp.respCode = ServerResponseCode.ERROR;
		}

		BaseUI.notifyUI(EventType.VOCAB_FILE_DOWNLOAD_REQ, -1, engResp);

		logDebug("Exit dataCopyFromAsset()");
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1. It neither flushes nor closes the streams,
	 * leaving that to the caller. On an exception it returns false, with whatever was already
	 * written left in place.
	 */
	private boolean fileCopy(InputStream mIStream, OutputStream mOStream){

		logDebug("Inside fileCopy()");

		boolean retVal = false;

		if(mIStream == null || mOStream == null){
			logError("Inside fileCopy() : mIStream or mOStream obj is null.");
			return retVal;
		}

		byte[] buffer = new byte[1024];
		int read;
		try {
			while ((read = mIStream.read(buffer)) != -1) {
				mOStream.write(buffer, 0, read);
			}
		}
		catch (Exception e){
			logError("Inside fileCopy() Exception : "+e);
			return retVal;
		}
		retVal = true;

		logDebug("Exit fileCopy()");

		return retVal;
	}

	/**
	 * Queues a download for the worker thread. downloadZipType travels in arg1 and selects the
	 * source in dowloadFile; for example, 2 picks a scenario package by connection type. If the
	 * worker handler is not ready yet, the request is dropped with only a log entry.
	 */
	public void downloadFileReq(String fileName, int downloadZipType){

		logDebug("Inside downloadFileReq()");

		Message msg = null;

		if(mAppEngHandler == null){
			logError("Inside downloadFileReq() : mAppEngHandler obj is null.");
			return;
		}

		msg = mAppEngHandler.obtainMessage(EventType.FILE_DOWNLOAD_REQ, "File Download Req");

		msg.obj = fileName;

		msg.arg1 = downloadZipType;


		mAppEngHandler.sendMessage(msg);

		logDebug("Exit downloadFileReq()");
	}

	/**
	 * fileName becomes the destination path for the asset copy. downloadZipType is placed in arg1,
	 * but the handler case does not read it.
	 */
	public void downloadVocabFileReq(String fileName, int downloadZipType){

		logDebug("Inside downloadVocabFileReq()");

		Message msg = null;

		if(mAppEngHandler == null){
			logError("Inside downloadVocabFileReq() : mAppEngHandler obj is null.");
			return;
		}

		msg = mAppEngHandler.obtainMessage(EventType.VOCAB_FILE_DOWNLOAD_REQ, "Vocab File Download Req");

		msg.obj = fileName;

		msg.arg1 = downloadZipType;

		mAppEngHandler.sendMessage(msg);

		logDebug("Exit downloadVocabFileReq()");
	}

	/**
	 * Queues scoring of a recorded wav file; the handler passes the path to audroSpeechSReq.
	 */
	public void initASRSoapReq(String wavfilePath){

		logDebug("Inside initASRSoapReq()");

		Message msg = null;

		if(mAppEngHandler == null){
			logError("Inside initASRSoapReq() : mAppEngHandler obj is null.");
			return;
		}

		msg = mAppEngHandler.obtainMessage(EventType.SOAP_INIT_REQ, "Soap init Req");

		msg.obj = wavfilePath;

		mAppEngHandler.sendMessage(msg);

		logDebug("Exit initASRSoapReq()");
	}

	/**
	 * Entry point of the login chain: LOGIN_REQ leads to LOGIN_RESP, course download,
	 * COURSE_PARSE_REQ and finally SYNC_START, each step posted by the one before.
	 */
	public void loginReq(AduroLoginReq loginReqObj){

		logDebug("Inside loginReq()");

		if(mAppEngHandler == null){
			logError("Inside loginReq() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.LOGIN_REQ,"Login Request");
		msg.obj = loginReqObj;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit loginReq()");
	}

	/**
	 * Queues SYNC_COMP, which the worker turns into a SUCCESS notification.
	 */
	public void addEvFrSyncComp(){

		logDebug("Inside addEvFrSyncComp()");

		if(mAppEngHandler == null){
			logError("Inside addEvFrSyncComp() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.SYNC_COMP, "Sync Comp");

		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addEvFrSyncComp()");
	}

	/**
	 * Called from courseStructure on the worker thread, where mAppEngHandler is already set.
	 */
	public void addEvFrCoursePrasing(){

		logDebug("Inside coursePrasing()");

		Message msg = mAppEngHandler.obtainMessage(EventType.COURSE_PARSE_REQ,"Parsing and Insertion data");
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit coursePrasing()");
	}

	/**
	 * A null moduleID is refused here, before anything is queued.
	 */
	public void addEvFrPracParse(String moduleID){

		logDebug("Inside addEvFrPracParse()");

		if(moduleID == null){
			logError("Inside addEvFrPracParse() : moduleID is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.PRAC_PARSE_REQ,"Parsing data");

		msg.obj = moduleID;

		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addEvFrPracParse()");
	}

	public void addEvFrSyncStart(){

		logDebug("Inside addEvFrSyncStart()");

		if(mAppEngHandler == null){
			logError("Inside addEvFrSyncStart() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.SYNC_START, "Sync Start");

		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addEvFrSyncStart()");
	}

	/**
	 * Queues a token refresh that tokenUpdate handles with this login request.
	 */
	public void refreshToken(AduroLoginReq loginReqObj){

		logDebug("Inside refreshToken()");

		if(mAppEngHandler == null){
			logError("Inside loginReq() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.FRESH_TOKEN_REQ,"LFresh Token Request");
		msg.obj = loginReqObj;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit refreshToken()");
	}
	/**
	 * Queues the request for forgotPassword on the worker thread.
	 */
	public void addEvFrForgotPass(ForgotPassReq mFPReq){

		logDebug("Inside addEvFrForgotPass()");

		if(mAppEngHandler == null){
			logError("Inside addEvFrForgotPass() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.FORGOT_PASS,"Forgot Password");
		msg.obj = mFPReq;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addEvFrForgotPass()");
	}

	public void addEvFrRegistration(RegistrationReq mRegReq){

		logDebug("Inside addEvFrRegistration()");

		if(mAppEngHandler == null){
			logError("Inside addEvFrRegistration() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.REGISTRATION,"Registration");
		msg.obj = mRegReq;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addEvFrRegistration()");
	}

	/**
	 * val rides in obj, but the SAVE_VWORD case ignores it and always runs saveVocabularyData.
	 */
	public void addEventFrSaveVWord(boolean val){

		logDebug("Inside addEventFrSaveVWord()");

		if(mAppEngHandler == null){
			logError("Inside addEventFrSaveVWord() : mAppEngHandler obj is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.SAVE_VWORD, "Save Vocab Word Data");

		msg.obj = val;

		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addEventFrSaveVWord()");
	}

	public void addEvFrRlblRegReq(RlblRegReq mRReq){

		logDebug("Inside addEvFrRlblRegReq()");

		if(mAppEngHandler == null){
			logError("Inside addEvFrRlblRegReq() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.RLBL_REG_REQ,"RlblReg Request");
		msg.obj = mRReq;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addEvFrRlblRegReq()");
	}

	public void addEvFrPkgState(AudroPkgReq mAPReq){

		logDebug("Inside addEvFrBuyPkg()");

		if(mAppEngHandler == null){
			logError("Inside addEvFrBuyPkg() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.PKG_STAT,"Pkg Stat");
		msg.obj = mAPReq;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addEvFrBuyPkg()");
	}

	public void addTrackReq(TrackReq mTReq){

		logDebug("Inside addTrackReq()");

		if(mAppEngHandler == null){
			logError("Inside addTrackReq() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.TRACK_REQ,"Track Request");
		msg.obj = mTReq;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addTrackReq()");
	}

	public void addIrPullReq(IRPullReq mIrPullReq){

		logDebug("Inside addIrPullReq()");

		if(mAppEngHandler == null){
			logError("Inside addIrPullReq() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.IRPULL_REQ,"Ir Pull Req");
		msg.obj = mIrPullReq;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addIrPullReq()");
	}

	public void addIrPushReq(){

		logDebug("Inside addIrPushReq()");

		if(mAppEngHandler == null){
			logError("Inside trackReq() : mAppEngHandler is null.");
			return;
		}
		Message msg = mAppEngHandler.obtainMessage(EventType.IRPUSH_REQ,"Ir Push Req");
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit addIrPushReq()");
	}

	/**
	 * Queues a module request that getModuleIrFromSever handles.
	 */
	public void getModuleIR(GetModuleIRReq mGMIrReq){

		logDebug("Inside getModuleIR()");

		if(mAppEngHandler == null){
			logError("Inside getModuleIR() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.GET_MODULE_IR_REQ,"Get Module Ir Req");
		msg.obj = mGMIrReq;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit getModuleIR()");
	}

	/**
	 * Queues a tracking request that getTrackFromServer handles.
	 */
	public void getTracking(GetTrackingReq mgetTReq){

		logDebug("Inside getTracking()");

		if(mAppEngHandler == null){
			logError("Inside getTracking() : mAppEngHandler is null.");
			return;
		}

		Message msg = mAppEngHandler.obtainMessage(EventType.GET_TRACK_REQ,"Get Tracking Req");
		msg.obj = mgetTReq;
		mAppEngHandler.sendMessage(msg);

		logDebug("Exit getTracking()");
	}

	/**
	 * Fetches tracking data and passes the parsed GetTrackingResp in mObject. On success respCode
	 * is not set to SUCCESS; it keeps the code the network layer returned.
	 */
	private void getTrackFromServer(GetTrackingReq getTReq){

		logDebug("Inside getTrackFromServer()");

		EngineResponse engResp = new EngineResponse();

		if(getTReq == null){
			logError("Inside getTrackFromServer() : getTReq obj is null.");
			engResp.respCode = ServerResponseCode.OBJ_NULL;
			BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
			return;
		}

		if(mNetwork == null){
			logError("Inside getTrackFromServer() : mNetwork obj is null.");
			engResp.respCode = ServerResponseCode.OBJ_NULL;
			BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
			return;
		}

		if(!mNetwork.isNetworkAvailable()){
			logError("Inside getTrackFromServer() : Network is not Available.");
			engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
			BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
			return;
		}

		ObjectMapper mapper = new ObjectMapper();

		try {
			String reqStr = mapper.writeValueAsString(getTReq);

			logDebug("Inside getTrackFromServer() : reqStr :"+reqStr);

			NetworkResponse netResp = mNetwork.sendServerReq("service.php", reqStr);

			engResp.respCode = netResp.netRespCode;
			engResp.resStr = netResp.respStr;

			if(engResp.resStr == null){
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
				logError("Inside getTrackFromServer() : resStr is null");
				return;
			}

			GetTrackingResp trackResp = mapper.readValue(engResp.resStr, GetTrackingResp.class);

			if(trackResp == null){
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
				logError("Inside getTrackFromServer() : trackResp is null");
				return;
			}

			engResp.mObject = trackResp;
			BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);

		}
		catch (JsonGenerationException e){
			logError("Inside getTrackFromServer() : JsonGenerationException : "+e);
			engResp.respCode = ServerResponseCode.JSON_EXCEPION;
			BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
		}
		catch (JsonMappingException e){
			logError("Inside getTrackFromServer() : JsonMappingException : "+e);
			engResp.respCode = ServerResponseCode.JSON_EXCEPION;
			BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
		}
		catch (IOException e){
			logError("Inside getTrackFromServer() : IOException : "+e);
			engResp.respCode = ServerResponseCode.IO_EXCEPION;
			BaseUI.notifyUI(EventType.GET_TRACK_REQ, -1, engResp);
		}

		logDebug("Exit getTrackFromServer()");
	}

	/**
	 * Follows the same flow as getTrackFromServer for a GetModuleIRResp under GET_MODULE_IR_REQ.
	 * On success respCode again keeps the network layer's code.
	 */
	private void getModuleIrFromSever(GetModuleIRReq getModuleIrReq){

		logDebug("Inside getModuleIrFromSever()");

		EngineResponse engResp = new EngineResponse();

		if(getModuleIrReq == null){
			logError("Inside getModuleIrFromSever() : getModuleIrReq obj is null.");
			engResp.respCode = ServerResponseCode.OBJ_NULL;
			BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
			return;
		}

		if(mNetwork == null){
			logError("Inside getModuleIrFromSever() : mNetwork obj is null.");
			engResp.respCode = ServerResponseCode.OBJ_NULL;
			BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
			return;
		}

		if(!mNetwork.isNetworkAvailable()){
			logError("Inside getModuleIrFromSever() : Network is not Available.");
			engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
			BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
			return;
		}

		ObjectMapper mapper = new ObjectMapper();

		try {
			String reqStr = mapper.writeValueAsString(getModuleIrReq);

			logDebug("Inside getModuleIrFromSever() : reqStr :"+reqStr);

			NetworkResponse netResp = mNetwork.sendServerReq("service.php", reqStr);

			engResp.respCode = netResp.netRespCode;
			engResp.resStr = netResp.respStr;

			if(engResp.resStr == null){
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
				logError("Inside getModuleIrFromSever() : resStr is null");
				return;
			}

			GetModuleIRResp moduleIRResp = mapper.readValue(engResp.resStr, GetModuleIRResp.class);

			if(moduleIRResp == null){
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
				logError("Inside getModuleIrFromSever() : moduleIRResp is null");
				return;
			}

			engResp.mObject = moduleIRResp;
			BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);

		}
		catch (JsonGenerationException e){
			logError("Inside getModuleIrFromSever() : JsonGenerationException : "+e);
			engResp.respCode = ServerResponseCode.JSON_EXCEPION;
			BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
		}
		catch (JsonMappingException e){
			logError("Inside getModuleIrFromSever() : JsonMappingException : "+e);
			engResp.respCode = ServerResponseCode.JSON_EXCEPION;
			BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
		}
		catch (IOException e){
			logError("Inside getModuleIrFromSever() : IOException : "+e);
			engResp.respCode = ServerResponseCode.IO_EXCEPION;
			BaseUI.notifyUI(EventType.GET_MODULE_IR_REQ, -1, engResp);
		}

		logDebug("Exit getModuleIrFromSever()");
	}

	/**
	 * Sends reqStr through sendAudioStream and reads the sentence score from the JSON reply into
	 * both resStr and mObject. A failed request is reported as RESP_NOT_FOUND unless IS_APP_RUN_BG
	 * is set.
	 */
	private void initASRReq(String reqStr){

		logDebug("Inside initASRReq()");

		EngineResponse engResp = new EngineResponse();

		if(mNetwork == null){
			logError("Inside initASRReq() : mNetwork obj is null.");
			engResp.respCode = ServerResponseCode.OBJ_NULL;
			BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
			return;
		}

		if(!mNetwork.isNetworkAvailable()){
			logError("Inside initASRReq() : Network is not Available.");
			engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
			BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
			return;
		}

		NetworkResponse mNetResp = mNetwork.sendAudioStream(reqStr);

		engResp.respCode = mNetResp.netRespCode;
		engResp.resStr = mNetResp.respStr;

		if(engResp.respCode != ServerResponseCode.SUCCESS || !(engResp.resStr != null) ){
			engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
			logError("Inside initASRReq() : engResp.resStr is null.");
			if(IS_APP_RUN_BG) {
				logDebug("Inside initASRReq() : App is running in background.");
				return;
			}
			BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
			return;
		}
		try {
			JSONObject root = new JSONObject(engResp.resStr);

			// getString throws JSONException when the key is missing, and the catch below logs it.
			engResp.resStr = root.getString("sentence score");

			if (engResp.resStr == null) {
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				logError("Inside initASRReq() parser : engResp.resStr is null.");
				BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
				return;
			}

			engResp.mObject = engResp.resStr;

			engResp.respCode = ServerResponseCode.SUCCESS;

			BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
		}
		catch (Exception e) {
			logError("Inside initASRReq() Exception : " + e);
		}
		if(IS_APP_RUN_BG) {
			logDebug("Inside initASRReq() : App is running in background.");
			return;
		}
		BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);

		logDebug("Exit initASRReq()");
	}

	/**
	 * Scores a recorded word. The wav file is uploaded as a multipart form together with the
	 * expected text, and the sentence score from the JSON reply is returned as a string in resStr
	 * and mObject with SUCCESS. Every outcome is reported under SOAP_INIT_REQ.
	 */
	private void audroSpeechSReq(String wavFilePath){

		logDebug("Inside audroSpeechSReq()");

		EngineResponse engResp = new EngineResponse();

		NetworkResponse mNetResp = null;

		if(wavFilePath == null){
			logError("Inside audroSpeechSReq() : reqStr is null.");
			engResp.respCode = ServerResponseCode.OBJ_NULL;
			BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
			return;
		}

		if(mNetwork == null){
			logError("Inside audroSpeechSReq() : mNetwork obj is null.");
			engResp.respCode = ServerResponseCode.OBJ_NULL;
			BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
			return;
		}

		if(!mNetwork.isNetworkAvailable()){
			logError("Inside audroSpeechSReq() : Network is not Available.");
			engResp.respCode = ServerResponseCode.NET_NOT_AVAILABLE;
			BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
			return;
		}

		// For a path /rec/hello.wav the text sent below is hello. replace strips every .wav in the
		// name, not only a final one.
		File mVFile = new File(wavFilePath);

		// The spoken text is taken from the wav file name
		String vocabPWord = mVFile.getName().replace(".wav", "");

		String resp = "";

		MultiPartUtility multipart = null;

		try {
			multipart = new MultiPartUtility("http://dev.speechscore.example/audio/upload.php", "UTF-8");

			// The three form fields carry the expected text, an input type and the requested
			// output format; the audio file part follows them.
			multipart.addFormField("INPUT_TEXT", vocabPWord);

			multipart.addFormField("INPUT_TYPE", "TEXT_AND_AUDIO");

			multipart.addFormField("OUTPUT_TYPE", "PSCORE_JSON");

			multipart.addFilePart("file_data", mVFile);

			mNetResp = multipart.getResponse();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			if(mNetResp == null || !(mNetResp.respStr != null) || mNetResp.netRespCode != ServerResponseCode.SUCCESS){
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				logError("Inside audroSpeechSReq() parser : engResp.resStr is null.");
				BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
				return;
			}
			resp = mNetResp.respStr;

			logDebug("Inside audroSpeechSReq() resp : "+resp);

			JSONObject root = new JSONObject(resp);
			engResp.resStr = root.getString("sentence score");
			logDebug("Inside audroSpeechSReq() score : "+engResp.resStr);
			if (engResp.resStr == null) {
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				logError("Inside audroSpeechSReq() parser : engResp.resStr is null.");
				BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
				return;
			}

			engResp.mObject = engResp.resStr;

			engResp.respCode = ServerResponseCode.SUCCESS;

			BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);
			return;
		}
		catch (Exception e) {
			// A parse failure, such as a reply without the score key, falls through to the
			// notification below with whatever respCode was set so far.
			logError("Inside audroSpeechSReq() Exception : " + e);
		}

		BaseUI.notifyUI(EventType.SOAP_INIT_REQ, -1, engResp);

		logDebug("Exit audroSpeechSReq()");
	}

	/**
	 * Rebuilds the vocabulary word rows. It resets AppConstant.mVocabWordList, parses every file
	 * listed in the vocabulary word directory, and then hands that shared list to saveVocabWord.
	 * It returns false when saveVocabWord reports failure.
	 */
	public boolean saveVocabularyData(){

		logDebug("Inside saveVocabularyData()");

		boolean retVal = false;

		try {
			AppConstant.mVocabWordList = new ArrayList<>();

			ZipUitilty mZUitilty = new ZipUitilty();

			List mXmlFList = mZUitilty.getFiles(AppConstant.PRAC_APP_VOCAB_WORD_SD_DIR_PATH);

			if(mXmlFList != null && mXmlFList.size() > 0){
				int size = mXmlFList.size();
				for(int i=0; i<size; i++){
					// Each file is parsed on its own, so an unreadable file is logged inside
					// parseVocabWord and the others still load.
					parseVocabWord(mXmlFList.get(i).toString());
				}
				logDebug("Inside saveVocabularyData() :  "+AppConstant.mVocabWordList.size());
			}

			boolean isVWord = saveVocabWord(AppConstant.mVocabWordList);
			if(!isVWord) {
				logDebug("Inside saveVocabularyData() : error in saveVocabWord()");
				return retVal;
			}
		}
		catch (Exception e){
			logError("Inside saveVocabularyData() Exception : "+e);
		}

		retVal = true;

		logDebug("Exit saveVocabularyData()");

		return retVal;
	}

	/**
	 * Parses one vocabulary word file with handler type 12. Unlike parsingXML, it puts a separator
	 * between the directory and fName. Encrypted files are decrypted to a temp_ copy that is
	 * deleted after parsing. Errors are logged and not returned to the caller.
	 */
	private void parseVocabWord(String fName){

		logDebug("Inside parseVocabWord()");

		String filePath = AppConstant.PRAC_APP_VOCAB_WORD_SD_DIR_PATH;

		try {
			// Get a SAXParser from the SAXPArserFactory.
			SAXParserFactory saxPF = SAXParserFactory.newInstance();
			saxPF.setNamespaceAware(true);
			SAXParser saxP = saxPF.newSAXParser();

			// Get the XMLReader of the SAXParser we created.
			XMLReader xmlR = saxP.getXMLReader();

			logDebug("Inside parseVocabWord() : fileName : " + fName);

			ParserXmlHandler mParserXmlHandler = new ParserXmlHandler(12);

			xmlR.setContentHandler(mParserXmlHandler);

			File file = new File(filePath + File.separator + fName);

			if (file == null || !file.exists()) {
				logError("Inside parseVocabWord() : VOCAB_WORD_XML : "+filePath+fName+" not found.");
				return ;
			}

			String inPutFile = file.getPath();

			InputStream mInputStream = null;

			if(AppConfig.ENC_DEC_ON) {
				String outPutFile = file.getParent() + File.separator + "temp_" + file.getName();

				logDebug("Inside parseVocabWord() : VOCAB_WORD_XML : outPutFile : " + outPutFile);

				FileEncDec mFDec = new FileEncDec(inPutFile, outPutFile);

				mFDec.decrypt();

				mInputStream = new FileInputStream(outPutFile);
				File mFile = new File(outPutFile);

				xmlR.parse(new InputSource(mInputStream));

				if (mFile.exists()){
					boolean isDel = mFile.delete();
					if(!isDel)
						logError("Inside parseVocabWord() : outFile not delelted. : "+outPutFile);
				}
			}
			else{
				mInputStream = new FileInputStream(inPutFile);
				xmlR.parse(new InputSource(mInputStream));
			}
		}
		catch (Exception e){
			logError("Inside parseVocabWord() Exception : "+e);
		}

		logDebug("Exit parseVocabWord()");
	}

	/**
	 * Turns parsed VocabWord entries into VocabWordBean rows with a lowercased word ID, the word's
	 * details and the current write time, then inserts them in one call directly through
	 * mDatabase. The shared AppConstant.mVocabWordList is cleared whether the insert succeeds or
	 * fails.
	 */
	private boolean saveVocabWord(ArrayList<VocabWord> mVocabWordList){

		logDebug("Inside saveVocabWord()");

		boolean retVal = false;

		if(mVocabWordList == null || !(mVocabWordList.size() > 0)){
			logError("Inside saveVocabWord() : mVocabWordList is null.");
			return retVal;
		}

		int size = mVocabWordList.size();

		logDebug("Inside saveVocabWord() size : "+size);

		ArrayList<BaseBean> mVWBeanList = new ArrayList<BaseBean>();

		for(int i=0;i<size; i++){

			VocabWord mVWord = mVocabWordList.get(i);

			// Null entries are skipped, and getmVWUnit is read for every non-null entry.
			if(mVWord == null)
				continue;

			VocabWordBean mVWBean = new VocabWordBean();

			mVWBean.setVocabWordID(mVWord.getmVWUnit().getVocabId().toLowerCase());
			mVWBean.setWord(mVWord.getmVWUnit().getWord());
			mVWBean.setMeaning(mVWord.getmVWUnit().getMeaning());
			mVWBean.setPronunciation(mVWord.getmVWUnit().getPronunciation());
			mVWBean.setPartOfSpeech(mVWord.getmVWUnit().getPartOfSpeech());
			mVWBean.setEtymologies(mVWord.getmVWUnit().getEtymologies());
			mVWBean.setUsage(mVWord.getmVWUnit().getUsage());
			mVWBean.setWordAudioPath(mVWord.getmVWUnit().getVocabAudioPath());

			DateBean mDateBean = new DateBean();
			mDateBean.setLongDate(new Date().getTime());
			mVWBean.setWriteTime(mDateBean);

			mVWBeanList.add(mVWBean);
		}

		int inst = mDatabase.insertRows(DeviceTableType.VocabWordTable, mVWBeanList);

		if(inst <= 0){
			logError("Inside saveVocabWord() : VocabWordTable data not inserted.");
			AppConstant.mVocabWordList = null;
			return retVal;
		}

		AppConstant.mVocabWordList = null;

		retVal = true;

		logDebug("Exit saveVocabWord()");

		return retVal;
	}
}
