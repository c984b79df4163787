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
		// For example, smTable[18][10] = 10: event 10 in state 18 moves to state 10.
		smTable[0][0]   = 1;
		smTable[0][25]  = 25;
		smTable[0][1]   = 2;
		smTable[0][2]   = 3;
		smTable[0][26]  = 26;
		smTable[1][1]   = 2;
		smTable[1][2]   = 3;
		smTable[1][25]  = 25;
		smTable[1][26]  = 26;
		smTable[25][0]  = 1;
		smTable[25][1]  = 2;
		smTable[25][2]  = 3;
		smTable[25][26] = 26;
		smTable[2][0]   = 1;
		smTable[2][2]   = 3;
		smTable[2][26]  = 26;
		smTable[3][9]   = 11;
		smTable[3][11]  = 12;
		smTable[3][10]  = 10;
		smTable[26][27] = 27;
		smTable[26][28] = 28;
		smTable[11][2]  = 3;
		smTable[11][9]  = 11;
		smTable[11][10] = 10;
		smTable[11][8]  = 9;
		smTable[9][9]   = 11;
		smTable[10][9]  = 11;
		smTable[10][18] = 18;
		smTable[10][11] = 12;
		smTable[10][7]  = 8;
		smTable[27][26] = 26;
		smTable[27][28] = 28;
		smTable[28][26] = 26;
		smTable[28][10] = 10;
		smTable[8][10]  = 10;
		smTable[18][10] = 10;
		smTable[12][9]  = 11;
		smTable[12][13] = 13;
		smTable[12][10] = 10;
		smTable[12][4]  = 5;
		smTable[12][5]  = 6;
		smTable[12][16] = 16;
		smTable[12][19] = 19;
		smTable[12][20] = 20;
		smTable[12][15] = 15;
		smTable[12][23] = 23;
		smTable[12][28] = 28;
		smTable[13][9]  = 11;
		smTable[13][11] = 12;
		smTable[13][14] = 14;
		smTable[13][5]  = 6;
		smTable[13][19] = 19;
		smTable[13][24] = 24;
		smTable[13][21] = 21;
		smTable[24][13] = 13;
		smTable[6][13]  = 13;
		smTable[6][6]   = 7;
		smTable[6][11]  = 12;
		smTable[6][9]   = 11;
		smTable[6][10]  = 10;
		smTable[7][5]   = 6;
		smTable[5][11]  = 12;
		smTable[16][11] = 12;
		smTable[16][9]  = 11;
		smTable[16][10] = 10;
		smTable[23][11] = 12;
		smTable[23][10] = 10;
		smTable[14][11] = 12;
		smTable[14][9]  = 11;
		smTable[14][13] = 13;
		smTable[19][11] = 12;
		smTable[19][9]  = 11;
		smTable[19][20] = 20;
		smTable[19][13] = 13;
		smTable[20][19] = 19;
		smTable[20][9]  = 11;
		smTable[20][22] = 22;
		smTable[20][11] = 12;
		smTable[21][13] = 13;
		smTable[22][20] = 20;
		smTable[22][9]  = 11;
		smTable[16][11] = 12;
		smTable[16][9]  = 11;
		smTable[16][17] = 17;
		smTable[17][16] = 16;
		smTable[17][10] = 10;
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
