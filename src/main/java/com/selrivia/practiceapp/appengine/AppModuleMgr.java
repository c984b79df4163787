package com.selrivia.practiceapp.appengine;

import android.content.Context;

import com.selrivia.practiceapp.database.Database;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.network.Network;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.syncmgr.SyncManger;

/**
 * Process-wide holder that is initialized once with a Context and hands out the core modules by
 * numeric type.
 */
public class AppModuleMgr {
	
	private String TAG = "APPMODULEMGR";
	public LLogger mElogger = null;
	private static AppModuleMgr mModuleMgr = null;
	
	/** flag for module initialized or not */
	private boolean initFlag = false;
	
	/** Context */
	private Context mContext = null;
	
	private AppModuleMgr() {
		
	}
	
	/**
	 * get the single instance of App module mgr
	 * @return mModuleMgr
	 */
	public static AppModuleMgr getInstance(){
		// Created lazily on the first call; later calls return the same instance.
		if (mModuleMgr == null)
			mModuleMgr = new AppModuleMgr();
		
		return mModuleMgr;
	}
	
	/**
	 * 
	 * function to initialize the application module 
	 * @param context
	 * @return boolean
	 */
	public boolean init(Context context){
		
		// A repeated init keeps the first Context, ignores the argument and returns true.
		if (initFlag ) {
			logDebug("Inside init() : AppModuleMgr is already initialized.");
		
		}else {
			
			mElogger = LLogger.getInstance();
			
			// Without a logger the manager stays uninitialized and init returns false.
			if( mElogger == null )
			{
				System.out.println("Inside init() : AppModuleMgr : Memory allocation is failed to ELogger.");
			}else{
				
				mElogger.setTag(TAG);
				// A null Context leaves initFlag false, so a later call can retry with a valid
				// one.
				if (context == null) {
					logError("Inside init() : AppModuleMgr : Context is null.");
				}else {
					mContext = context;					
					initFlag = true;
					logDebug("Exit init()");
				}
			}			
		}
		
		return initFlag;
	}
	
	/**
	 * function to log an info message
	 * @param msg
	 */
	public void logInfo( String msg )
	{
		// The logger is set by init; before that nothing is logged.
		if( mElogger != null )
			mElogger.info(msg);
	}
	
	/**
	 * function to log a debug message
	 * @param msg
	 */
	public void logDebug( String msg )
	{
		
		if( mElogger != null )
			mElogger.debug(msg);
	}
	
	/**
	 * function to log an error message
	 * @param msg
	 */
	public void logError( String msg )
	{
		if( mElogger != null )
			mElogger.error(msg);
	}
	
	/**
	 * Function to get object of base module
	 * @param moduleType
	 * @return null- failed to get module object,
	 * 	                            moduleObject- success
	 */
	public Object getModuleObj(int moduleType) {
		
		logDebug("Inside getModuleObj()");
		
		Object moduleObj = null;
		
		if (initFlag == false) {
			logError("Inside getModuleObj() :AppModuleMgr have not initialized");
			return moduleObj;
		}else if (moduleType > 4 || moduleType < 0){
			logError("Inside getModuleObj() : invalid module type");
		}else{
			logDebug("Exit getModuleObj()");
			moduleObj = createModuleObj(moduleType);
		}
			
		return moduleObj;
	}
	
	/**
	 * Function to create object of base module 
	 * @param moduleType
	 * @return
	 */
	private Object createModuleObj(int moduleType){
		
		Object moduleObject = null;
		
		logDebug("Inside createModuleObj()");
		
		// Types are 0 StateMachine, 1 Database, 2 Network and 3 SyncManger. The first three return
		// null if their own init with the stored Context reports false.
		switch (moduleType) {
			case 0:
				StateMachine mStateMachine = StateMachine.getInstance();				
				if (mStateMachine.init(mContext) == false) {
					logError("Inside createModuleObj(): StateMachine module have not initialized");
					mStateMachine = null;
				}
				moduleObject = mStateMachine;
				break;
				
			case 1:
				Database mDatabase = Database.getInstance();
				if (mDatabase.init(mContext) == false) {
					logError("Inside createModuleObj(): Database module is not initialized");
					mDatabase = null;
				}
				moduleObject = mDatabase;
				break;
				
			case 2:
				Network mNetworkMgr = Network.getInstance();
				moduleObject =  mNetworkMgr; 
				if (mNetworkMgr.init(mContext) == false) {
					logError("Inside createModuleObj(): Network module not initialized");
					moduleObject = null;
				}
				
				break;
				
			case 3:
				
				// SyncManger is returned without an init call, unlike the other three modules.
				SyncManger mSyncManger = SyncManger.getInstance();
				moduleObject = mSyncManger;
				break;
				
			default:
				logError("Inside createModuleObj(): Uncknown module type.");
				break;
		}
		
		return moduleObject;
	}
}
