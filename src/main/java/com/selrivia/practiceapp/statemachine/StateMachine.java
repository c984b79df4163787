package com.selrivia.practiceapp.statemachine;

import android.content.Context;
import android.content.Intent;

import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.ui.BaseUI;

/**
 * This class maintains state machine table and manage all the transitions from one state to
 * another
 */
public class StateMachine {

	/**
	 * Single instance of this class.
	 */
	private static StateMachine mStateMachine = null;

	/**
	 * This parameter specifies the current ui which is displayed to the user.
	 */
	public static BaseUI mCurActivity                = null;

	/**
	 * Tag used to print log messages.
	 */
	private String TAG                               = "STATEMACHINE";

	/**
	 * This flag specifies whether state machine is initialized
	 * successfully. It is true if module is initialized successfully
	 * otherwise it is false.
	 */
	private boolean initFlag                         = false;

	/**
	 * Object of ELogger class, used to print logs.
	 */
	private LLogger mELogger 						= null;

	/**
	 * Maintain the object of {@link Context}.
	 */
	private Context mContext                         = null;

	/**
	 * This parameter contains state machine table information.
	 */
	private int smTable[][]                          = null;

	/**
	 * Constructor
	 */
	private StateMachine(){}

	/**
	 * This function is responsible to return an object of state-machine class. If instance of
	 * state-machine is not created then it creates an instance and returns the object. If the
	 * instance is already created then it returns existing instance.
	 * 
	 * @return Object of {@link StateMachine}.
	 */
	public static StateMachine getInstance(){
		// Created on first call and shared afterwards, so the init flag, logger and table are
		// common to every caller.
		if(mStateMachine  == null){
			mStateMachine = new StateMachine();
		}
		return mStateMachine;
	}

	/**
	 * This method is used to initialize the states. It receives the context to
	 * run the activity states. It creates the object of Logger class and check
	 * the received context value. Then it populates the state table.
	 * 
	 * @param context
	 *            Refers to the context of an activity.
	 * @return true if success otherwise false.
	 */
	public boolean init(Context context){
		// A second call only logs; the context passed then is ignored and mContext keeps the first
		// one.
		if(initFlag){
			logDebug("Inside init() : StateMachine module is already initialized.");
		}
		else{
			mContext = context;
			mELogger = LLogger.getInstance();
			// Falls back to System.out because logDebug and logError would dereference the null
			// logger. initFlag stays false, so a later call can retry.
			if(mELogger == null){
				System.out.println("Inside init() : Memory allocation is failed to ELogger.");
				return initFlag;
			}
			mELogger.setTag(TAG);

			// Checked after the logger is set so logError works. On null the table is not built
			// and init returns false.
			if(context == null){
				logError("Inside init() : StateMachine : Context is null.");
				return initFlag;
			}
			/* populate table */
			maintainSMTable();

			/* initialization is successful. */
			initFlag = true;
			logDebug("Inside init() : StateMachine module initialized successfully.");
		}
		return initFlag;
	}

	/**
	 * This function is responsible to print info logs.
	 * 
	 * @param log
	 *            Object of {@link String} class which specifies the which
	 *            print.
	 */
	public void logInfo(String log) {
		// Valid only after init() has obtained the logger; before that mELogger is null.
		mELogger.info(log);
	}

	/**
	 * This function is responsible to print Debug logs.
	 * 
	 * @param log
	 *            Object of {@link String} class which specifies the which
	 *            print.
	 */
	public void logDebug(String log) {
		mELogger.debug(log);
	}

	/**
	 * This function is responsible to print error logs.
	 * 
	 * @param log
	 *            Object of {@link String} class which specifies the which
	 *            print.
	 */
	public void logError(String log) {
		mELogger.error(log);
	}

	/**
	 * This function populates the state-machine table. Rows are the current ui type, columns
	 * the event type; by default every event keeps the current state.
	 */
	private void maintainSMTable(){
		// Rows are current state codes and columns are event codes; both must be 0..28.
		smTable = new int[29][29];

		for(int i=0; i < 29; i++){
			for(int  j = 0; j < 29; j++){
				// Every cell not set below maps a state to itself, which nextState treats as
				// "stay".
				smTable[i][j]=i;
			}
		}
		// For example, the ASSIMENT_ACTIVITY row (18) maps event 10 to CATLOG_ACTIVITY (10): event 10
		// in state 18 moves to state 10.
		smTable[UITypes.SPLASH_ACTIVITY][0]             = UITypes.LOGIN_ACTIVITY;
		smTable[UITypes.SPLASH_ACTIVITY][25]            = UITypes.REGISTRATION_ACTIVITY;
		smTable[UITypes.SPLASH_ACTIVITY][1]             = UITypes.HONOR_ACTIVITY;
		smTable[UITypes.SPLASH_ACTIVITY][2]             = UITypes.DASHBOARD_ACTIVITY;
		smTable[UITypes.SPLASH_ACTIVITY][26]            = UITypes.MCQ_DASHBOARD_ACTIVITY;
		smTable[UITypes.LOGIN_ACTIVITY][1]              = UITypes.HONOR_ACTIVITY;
		smTable[UITypes.LOGIN_ACTIVITY][2]              = UITypes.DASHBOARD_ACTIVITY;
		smTable[UITypes.LOGIN_ACTIVITY][25]             = UITypes.REGISTRATION_ACTIVITY;
		smTable[UITypes.LOGIN_ACTIVITY][26]             = UITypes.MCQ_DASHBOARD_ACTIVITY;
		smTable[UITypes.REGISTRATION_ACTIVITY][0]       = UITypes.LOGIN_ACTIVITY;
		smTable[UITypes.REGISTRATION_ACTIVITY][1]       = UITypes.HONOR_ACTIVITY;
		smTable[UITypes.REGISTRATION_ACTIVITY][2]       = UITypes.DASHBOARD_ACTIVITY;
		smTable[UITypes.REGISTRATION_ACTIVITY][26]      = UITypes.MCQ_DASHBOARD_ACTIVITY;
		smTable[UITypes.HONOR_ACTIVITY][0]              = UITypes.LOGIN_ACTIVITY;
		smTable[UITypes.HONOR_ACTIVITY][2]              = UITypes.DASHBOARD_ACTIVITY;
		smTable[UITypes.HONOR_ACTIVITY][26]             = UITypes.MCQ_DASHBOARD_ACTIVITY;
		smTable[UITypes.DASHBOARD_ACTIVITY][9]          = UITypes.HOME_ACTIVITY;
		smTable[UITypes.DASHBOARD_ACTIVITY][11]         = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.DASHBOARD_ACTIVITY][10]         = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.MCQ_DASHBOARD_ACTIVITY][27]     = UITypes.MCQ_CATALOG_ACTIVITY;
		smTable[UITypes.MCQ_DASHBOARD_ACTIVITY][28]     = UITypes.MCQ_PRACTICE_ACTIVITY;
		smTable[UITypes.HOME_ACTIVITY][2]               = UITypes.DASHBOARD_ACTIVITY;
		smTable[UITypes.HOME_ACTIVITY][9]               = UITypes.HOME_ACTIVITY;
		smTable[UITypes.HOME_ACTIVITY][10]              = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.HOME_ACTIVITY][8]               = UITypes.PROGRAM_ACTIVITY;
		smTable[UITypes.PROGRAM_ACTIVITY][9]            = UITypes.HOME_ACTIVITY;
		smTable[UITypes.CATLOG_ACTIVITY][9]             = UITypes.HOME_ACTIVITY;
		smTable[UITypes.CATLOG_ACTIVITY][18]            = UITypes.ASSIMENT_ACTIVITY;
		smTable[UITypes.CATLOG_ACTIVITY][11]            = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.CATLOG_ACTIVITY][7]             = UITypes.GAME_ACTIVITY;
		smTable[UITypes.MCQ_CATALOG_ACTIVITY][26]       = UITypes.MCQ_DASHBOARD_ACTIVITY;
		smTable[UITypes.MCQ_CATALOG_ACTIVITY][28]       = UITypes.MCQ_PRACTICE_ACTIVITY;
		smTable[UITypes.MCQ_PRACTICE_ACTIVITY][26]      = UITypes.MCQ_DASHBOARD_ACTIVITY;
		smTable[UITypes.MCQ_PRACTICE_ACTIVITY][10]      = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.GAME_ACTIVITY][10]              = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.ASSIMENT_ACTIVITY][10]          = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][9]           = UITypes.HOME_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][13]          = UITypes.VIDEOVIEW_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][10]          = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][4]           = UITypes.SELRIVIA_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][5]           = UITypes.INSTRUCTION_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][16]          = UITypes.VOCABULARY_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][19]          = UITypes.CONV_PRACTICE_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][20]          = UITypes.PRACTICE_RESULT_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][15]          = UITypes.ASSISTEDPRACTICE_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][23]          = UITypes.MCQ_ACTIVITY;
		smTable[UITypes.SCENARIO_ACTIVITY][28]          = UITypes.MCQ_PRACTICE_ACTIVITY;
		smTable[UITypes.VIDEOVIEW_ACTIVITY][9]          = UITypes.HOME_ACTIVITY;
		smTable[UITypes.VIDEOVIEW_ACTIVITY][11]         = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.VIDEOVIEW_ACTIVITY][14]         = UITypes.CAMERA_ACTIVITY;
		smTable[UITypes.VIDEOVIEW_ACTIVITY][5]          = UITypes.INSTRUCTION_ACTIVITY;
		smTable[UITypes.VIDEOVIEW_ACTIVITY][19]         = UITypes.CONV_PRACTICE_ACTIVITY;
		smTable[UITypes.VIDEOVIEW_ACTIVITY][24]         = UITypes.VIDEO_ACTIVITY;
		smTable[UITypes.VIDEOVIEW_ACTIVITY][21]         = UITypes.VIEW_CONVERSATION_ACTIVITY;
		smTable[UITypes.VIDEO_ACTIVITY][13]             = UITypes.VIDEOVIEW_ACTIVITY;
		smTable[UITypes.INSTRUCTION_ACTIVITY][13]       = UITypes.VIDEOVIEW_ACTIVITY;
		smTable[UITypes.INSTRUCTION_ACTIVITY][6]        = UITypes.SETTINGS_ACTIVITY;
		smTable[UITypes.INSTRUCTION_ACTIVITY][11]       = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.INSTRUCTION_ACTIVITY][9]        = UITypes.HOME_ACTIVITY;
		smTable[UITypes.INSTRUCTION_ACTIVITY][10]       = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.SETTINGS_ACTIVITY][5]           = UITypes.INSTRUCTION_ACTIVITY;
		smTable[UITypes.SELRIVIA_ACTIVITY][11]          = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.VOCABULARY_ACTIVITY][11]        = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.VOCABULARY_ACTIVITY][9]         = UITypes.HOME_ACTIVITY;
		smTable[UITypes.VOCABULARY_ACTIVITY][10]        = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.MCQ_ACTIVITY][11]               = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.MCQ_ACTIVITY][10]               = UITypes.CATLOG_ACTIVITY;
		smTable[UITypes.CAMERA_ACTIVITY][11]            = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.CAMERA_ACTIVITY][9]             = UITypes.HOME_ACTIVITY;
		smTable[UITypes.CAMERA_ACTIVITY][13]            = UITypes.VIDEOVIEW_ACTIVITY;
		smTable[UITypes.CONV_PRACTICE_ACTIVITY][11]     = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.CONV_PRACTICE_ACTIVITY][9]      = UITypes.HOME_ACTIVITY;
		smTable[UITypes.CONV_PRACTICE_ACTIVITY][20]     = UITypes.PRACTICE_RESULT_ACTIVITY;
		smTable[UITypes.CONV_PRACTICE_ACTIVITY][13]     = UITypes.VIDEOVIEW_ACTIVITY;
		smTable[UITypes.PRACTICE_RESULT_ACTIVITY][19]   = UITypes.CONV_PRACTICE_ACTIVITY;
		smTable[UITypes.PRACTICE_RESULT_ACTIVITY][9]    = UITypes.HOME_ACTIVITY;
		smTable[UITypes.PRACTICE_RESULT_ACTIVITY][22]   = UITypes.UPDATE_SCORE_ACTIVITY;
		smTable[UITypes.PRACTICE_RESULT_ACTIVITY][11]   = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.VIEW_CONVERSATION_ACTIVITY][13] = UITypes.VIDEOVIEW_ACTIVITY;
		smTable[UITypes.UPDATE_SCORE_ACTIVITY][20]      = UITypes.PRACTICE_RESULT_ACTIVITY;
		smTable[UITypes.UPDATE_SCORE_ACTIVITY][9]       = UITypes.HOME_ACTIVITY;
		smTable[UITypes.VOCABULARY_ACTIVITY][11]        = UITypes.SCENARIO_ACTIVITY;
		smTable[UITypes.VOCABULARY_ACTIVITY][9]         = UITypes.HOME_ACTIVITY;
		smTable[UITypes.VOCABULARY_ACTIVITY][17]        = UITypes.VOCAB_PRACTICE_ACTIVITY;
		smTable[UITypes.VOCAB_PRACTICE_ACTIVITY][16]    = UITypes.VOCABULARY_ACTIVITY;
		smTable[UITypes.VOCAB_PRACTICE_ACTIVITY][10]    = UITypes.CATLOG_ACTIVITY;
	}

	/**
	 * This method is responsible to return next state form current state using state machine table
	 */	
	@SuppressWarnings("rawtypes")
	public boolean nextState(BaseUI currentAct, int fbType, boolean finishPrevActivity, int curStateType){

		if(!initFlag || smTable == null){
			return false;
		}	
		// This indexing is outside the try, so an out-of-range code throws
		// ArrayIndexOutOfBoundsException to the caller.
		int nextStateCode = smTable[curStateType][fbType];

		try{
			// When the table gives the same code back, no activity is started and true is
			// returned.
			if(nextStateCode != curStateType){
				/* getting next activity class path */	
				String newAct = UITypes.getActivity(nextStateCode);
				try{
					logDebug("nextState(): nextActivity: "+Class.forName(newAct));
					Class  nAct = Class.forName(newAct);
					Intent i = new Intent(currentAct, nAct);
					/* starting new intent */
					currentAct.startActivity(i);
				}catch(ClassNotFoundException e){
					logError("nextState() : exception while starting new activity : "+e);
					e.printStackTrace();
					return false;
				}
				// Finishing comes after startActivity, so the new screen is already launched when
				// this one closes.
				if(finishPrevActivity){
					logDebug("nextState() : finishing pervious activity");
					currentAct.finish();
				}
			}else{
				logDebug("nextState() : next state is of current type hence no need to start any other activity");
			}

		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
