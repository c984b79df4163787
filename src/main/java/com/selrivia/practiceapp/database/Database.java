/*
 * Keeps one SQLite database for the app behind a shared instance: getInstance returns the same
 * object each time, and init must run first with a Context. init fetches the logger, then
 * createDatabase either opens the existing file or creates it and has DeviceTables build the
 * tables. Writes go through insertRows and updateRows, which turn bean lists into ContentValues
 * rows with convertObjToVal, and through deleteRows and dropTable. Reads go through queryTable or
 * rawQuery, whose cursors become bean lists in convertCurToBeanList or convertQueryCurToBeanList.
 * SQLite failures are logged and reported as -1, false or null instead of being thrown.
 */
package com.selrivia.practiceapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.selrivia.practiceapp.beans.ActivityBean;
import com.selrivia.practiceapp.beans.AnswerBean;
import com.selrivia.practiceapp.beans.AssesmentBean;
import com.selrivia.practiceapp.beans.AudroApiBean;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.ConversationBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.GameBean;
import com.selrivia.practiceapp.beans.HonorBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.PullIRBean;
import com.selrivia.practiceapp.beans.PurchaseBean;
import com.selrivia.practiceapp.beans.QuestionBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.beans.ScreenInstBean;
import com.selrivia.practiceapp.beans.TestTableBean;
import com.selrivia.practiceapp.beans.TextSegmentBean;
import com.selrivia.practiceapp.beans.TrackSyncTimeBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.beans.VocabWordBean;
import com.selrivia.practiceapp.beans.VocabularyBean;
import com.selrivia.practiceapp.llooger.LLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;


public class Database {
	/**
	 * Created on the first getInstance call and kept for the life of the process, so mDb, initFlag
	 * and the logger it holds are shared by every caller.
	 */
	private static Database mDatabase = null;
	/**
	 * Counters behind createConvID and the other create*ID methods. Each starts at -1, so the
	 * first ID issued ends in 0. They live only in memory, and being public static they can be
	 * read or changed by any other code.
	 */
	public static int CONVERSATION_ID = -1;
	public static int QUE_TXT_ID = -1;
	public static int ANS_TXT_ID = -1;
	public static int TXT_SEG_ID = -1;
	public static int VOCABULARY_ID = -1;
	/**
	 * Passed to the logger's setTag in init so this class's messages carry it.
	 */
	private String TAG ="DATABASE";
	private LLogger mELogger = null;
	private Context mContext=null;
	/**
	 * Open handle, set by checkDataBase when the file already exists or by createDatabase when it
	 * has to be made. The insert, update, delete and query methods check it for null before use.
	 */
	private SQLiteDatabase mDb =null ;
	/**
	 * Builds the schema; createDatabase uses it only on the branch where no existing file could be
	 * opened.
	 */
	private DeviceTables tablesObj = null;
	private final String DB_NAME = "SelriviaDatabase.db";
	/**
	 * Filled in by checkDataBase; the file it tries to open is DB_PATH followed by DB_NAME.
	 */
	private String DB_PATH = null;
	/**
	 * Set only after createDatabase succeeds. Once set, later init calls return at once, so the
	 * Context given on the first successful call is the one kept.
	 */
	private boolean initFlag = false;
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private Database(){
	}
	
	/**
	 * Returns the shared object and creates it if it does not exist yet. It does not open
	 * anything: init must still be called before any method that logs or touches mDb.
	 */
	public static Database getInstance(){
		if(mDatabase == null){
			mDatabase = new Database();
		}
		return mDatabase;
	}
	
	/**
	 * Runs setup in a fixed order: logger, Context check, DeviceTables, then createDatabase. It
	 * returns true on success or when setup already succeeded. A failure at any step leaves
	 * initFlag false, so a later call starts again from the beginning.
	 */
	public boolean init(Context mContext){
		// This early return may use mELogger because a previous successful call is the only way
		// initFlag becomes true, and that call had already set the logger.
		if(initFlag){
			mELogger.info("Inside init() :  Database module is already initialized ");
			return initFlag;
		}
		// The logger has to come first because every log helper below calls it. If it is null, the
		// message can only go to System.out.
		mELogger = LLogger.getInstance();
		if(mELogger == null){
			System.out.println("Inside init() : Database : Memory allocation is failed to ELogger.");
			return false;
		}
		mELogger.setTag(TAG);
		// initFlag is still false here, so a null Context makes init report failure without
		// touching the database.
		if( mContext == null){
			logError("Inside init() : Database : Context is null.");
			return initFlag;
		}
		this.mContext = mContext;
		
		// The table builder must exist before createDatabase runs, because that method hands it
		// the new handle when tables have to be created.
		tablesObj = new DeviceTables();
		if(!createDatabase()){
			logError("Inside init() : Database : Error while creating database");
			return false;
		}
		initFlag = true;
		logDebug("Exit init() : Database : init()");
		return initFlag;
	}
	
	/**
	 * Pass-through to the shared logger. Like logDebug and logError, it throws
	 * NullPointerException if it is called before init has stored mELogger.
	 */
	public void logInfo(String msg){
		mELogger.info(msg);
	}
	
	public void logDebug(String msg){
		mELogger.debug(msg);
	}
	
	public void logError(String msg){
		mELogger.error(msg);
	}
	
	/**
	 * Increments the shared counter first and then appends it. With the counter at -1, the first
	 * call returns CVUD-0 and the second CVUD-1. The value is not saved anywhere, so it is lost
	 * when the process ends.
	 */
	public String createConvID(){
		CONVERSATION_ID++;
		return "CVUD-"+CONVERSATION_ID;
	}
	
	/**
	 * Same scheme with the QTID- prefix and its own counter: from -1 the first result is QTID-0.
	 */
	public String createQuestionID(){
		QUE_TXT_ID++;
		return "QTID-"+QUE_TXT_ID;
	}
	
	/**
	 * Same scheme with the ATID- prefix and its own counter: from -1 the first result is ATID-0.
	 */
	public String createAnswerID(){
		ANS_TXT_ID++;
		return "ATID-"+ANS_TXT_ID;
	}
	
	/**
	 * Same scheme with the TSID- prefix and its own counter: from -1 the first result is TSID-0.
	 */
	public String createTextSegID(){
		TXT_SEG_ID++;
		return "TSID-"+TXT_SEG_ID;
	}
	
	/**
	 * Same scheme with the VID- prefix and its own counter: from -1 the first result is VID-0.
	 */
	public String createVocabularyID(){
		VOCABULARY_ID++;
		return "VID-"+VOCABULARY_ID;
	}
	
	/**
	 * If checkDataBase can open an existing file, that handle is kept and nothing is created.
	 * Otherwise the file is created through the Context, given version 1 and the device locale,
	 * and filled with tables by DeviceTables. Any exception, including one thrown while the tables
	 * are built, makes it return false, and init then reports failure.
	 */
	private boolean createDatabase() {
		boolean retVal =true;
		logDebug("Inside createDatabase()");
		try{
			// checkDataBase has already stored the opened handle in mDb when it returns true, so
			// returning here leaves a usable database without running table creation again.
			if (checkDataBase()) {
				logDebug("Inside init() : DB exist no need to create");
				return retVal;
			}else{
				logDebug("createDatabase() : creating db");
				// CREATE_IF_NECESSARY makes the file when it is absent. This branch runs only
				// after the read-write open in checkDataBase has failed.
				mDb = mContext.openOrCreateDatabase(DB_NAME,
		                SQLiteDatabase.CREATE_IF_NECESSARY, null);				
				if(mDb == null){
					logError("Inside createDatabase() : sqlite database mDb is null");
					return false;
				}				
				// setVersion stores SQLite's user_version value and setLocale sets the locale used
				// for localized text collation. No code in this class reads either one back.
				mDb.setVersion(1);
				mDb.setLocale(Locale.getDefault());
				tablesObj.createTables(mDb);
				logDebug("Inside createDatabase() : Succefully created");
			}
		}catch(SQLiteException e){
			logError("Inside createDatabase() : SQLiteException : created or not open : "+e);
			return false;
		}catch(Exception e){
			logError("Inside createDatabase() : Exception : created or not open : "+e);
			return false;
		}
		logDebug("Exit createDatabase()");
		return retVal;
	}
	
	/**
	 * Returns the length in bytes of the open database file, or 0 when mDb has never been set.
	 * Only that first figure is returned; the three lines after it merely log other size details
	 * for diagnosis.
	 */
	public long getDbSize(){
		long size =0;
		if(mDb != null){
			size = new File(mDb.getPath()).length();
			logDebug("Inside getDbSize() size : "+size);
			logDebug("Inside getDbSize() size : "+mContext.getDatabasePath(mDb.getPath()).length());
			logDebug("Inside getDbSize() size : "+mDb.getMaximumSize());
			logDebug("Inside getDbSize() size : "+mDb.getPageSize());
		}
		return size;
	}
	
	/**
	 * Detects whether the database already exists by trying to open it read-write at a fixed path.
	 * Without the create flag, SQLiteDatabase.openDatabase throws for a missing file, so a failed
	 * open means the file is absent. A successful open both returns true and leaves the handle in
	 * mDb.
	 */
	private boolean checkDataBase() {
		boolean retVal = false;
		logDebug("Inside checkDataBase()");
		 SQLiteDatabase checkDB = null;

		try {
			  // The path is built by hand from the package name, while createDatabase creates the
			  // file through the Context's own databases location. The existence check works only
			  // if both name the same file.
			  DB_PATH =  "/data/data/" +
					    mContext.getApplicationContext().getPackageName()
					    + "/databases/";
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			logError("Inside checkDataBase() : SQLiteException : opening database : "+e);
			// A file that is missing or cannot be opened ends up here. checkDB stays null, so the
			// method reports false and createDatabase takes the create branch.
			checkDB = null;
		} catch (Exception e) {
			logError("Inside checkDataBase() : Exception opening database : "+e);
		}
		// mDb is replaced only by a handle that actually opened, so a failed check never clears an
		// earlier handle.
		if (checkDB != null) {
			mDb = checkDB;
		}
		logDebug("Exit checkDataBase()");
		retVal = checkDB != null ? true : false;
		return retVal;
	}
	
	/**
	 * Drops the table named by the constant's toString(); IF EXISTS makes dropping an absent table
	 * count as success. A null mDb throws inside the try and is reported as false.
	 */
	public boolean dropTable(DeviceTableType deviceTableType) {
		logDebug("Inside dropTable()");
		try{
			mDb.execSQL("DROP TABLE IF EXISTS " + deviceTableType.toString());
		}catch(Exception e){
			logError("Inside dropTable() : Exception is : "+e);
			return false;
		}
		logDebug("Exit dropTable()");
		return true;
	}
	
	/**
	 * Converts the beans to rows and inserts them one at a time. The result is the row ID from the
	 * last insert narrowed to int, or -1 when mDb is null, the input is null or empty, conversion
	 * gives null, or an insert throws. In a table with ordinary row IDs that already holds rows 1
	 * to 5, inserting two beans returns 7.
	 */
	public int insertRows(DeviceTableType tableType, ArrayList<BaseBean> rowList){
		logDebug("Inside insertRows() ");
		int retVal = 0;
		
		if (mDb == null) {
			logError("Inside insertRows() : mDb is  null");
			retVal = -1;
		}else if(rowList == null || tableType == null || rowList.size() <= 0){
			logError("insertToDb() : Rowlist or table type is null or rowlist size is zero");
			retVal = -1;
		}else{
			// Each bean must be the class that matches tableType. The casts inside the conversion
			// run outside the try below, so a wrong class reaches the caller as a
			// ClassCastException instead of -1.
			ArrayList<ContentValues> values = convertObjToVal(tableType, rowList);
			if(values == null){
				logError("Inside insertToDb() : content values are null");
				retVal = -1;
			}else{
				try {
					// No transaction wraps this loop. Rows inserted before an exception stay in
					// the table even though the method then returns -1.
					for (int i = 0; i < values.size(); i++) {
						// insert returns a long row ID, or -1 for a row it could not store, and
						// each call overwrites retVal, so only the last row's result is returned.
						retVal =(int) mDb.insert(tableType.name(), null,values.get(i));
						logInfo("Inside insertToDb() : data inserted into the Table:"+tableType.name().toString()+retVal);
					}
				} catch (Exception e) {
					logError("insertDbIntoTable() : Exception while inserting : "+e);
					return -1;
				}
				logDebug("Exit insertRows() ");
			}		
		}		
		return retVal;
	}
	
	/**
	 * Converts the beans and runs one update per converted row, all with the same whereClause and
	 * args. Each row therefore writes over the same matched records, and the last bean's values
	 * are the ones left. It returns true when the number of update calls equals rowList's size.
	 * The count update returns is not examined, so true does not mean any record matched.
	 */
	public boolean updateRows(DeviceTableType tableName,ArrayList<BaseBean> rowList,String whereClause,String[] args){
		boolean retVal = false;
		logDebug("Inside updateRows()");
		int updatedRowCount = 0;
		
		if (mDb == null) {
			logError("Inside updateRows() : mDb is  null");
			retVal = false;
		}else if(tableName== null || rowList == null ){
			logError("updateRows() : Invalid data pass in function call");
			retVal = false;
		}else{
			ArrayList<ContentValues> values = convertObjToVal(tableName, rowList);
			if(values == null || values.size() < 0){
				logError("updateRows() : Unable to covert data into cotent value");
				retVal = false;
			}else{				
				try {
					for (ContentValues mContentValue : values) {
						mDb.update(tableName.name(), mContentValue, whereClause, args);
						// Counts calls, not affected rows. A null entry in rowList is skipped
						// during conversion, so with three beans of which one is null there are
						// two calls, 2 differs from 3, and the result is false even though both
						// updates ran.
						updatedRowCount++;
					}
					logDebug("Inside updateRows()");
					if(updatedRowCount == rowList.size()){
						retVal = true;
					}
				} catch (Exception e) {
					logError("updateRows() : Unable to update data into database Exception : "+e);
					return retVal;
				}
			}
		}		
		return retVal;
	}
	
	/**
	 * Returns true only when at least one row was deleted. Under SQLiteDatabase.delete, a null
	 * whereClause removes every row. A clause that matches nothing returns false, exactly as an
	 * error does, so callers cannot tell the two apart.
	 */
	public boolean deleteRows(DeviceTableType tableName,String whereClause, String[] whereArgs) {
		boolean retVal = false;
		int affectedrows=0;
		logDebug("Inside deleteRows()");
		
		if (mDb == null) {
			logError("Inside deleteRows() : mDb is  null");
			return retVal;
		}
		if (tableName == null) {
			logError("Inside deleteRows() : Get Table name is null");
			return retVal;
		}
		try {
			affectedrows = mDb.delete(tableName.name(), whereClause, whereArgs);
		} catch (Exception e) {
			logError("Inside deleteRows() : Unable to delete row from table");
			return retVal;
		}
		logDebug("Exit deleteRows()");
		if (affectedrows > 0) {
			retVal = true;
		}
		return retVal;
	}
	
	/**
	 * Turns each non-null bean into a ContentValues keyed by column name, using the bean class and
	 * columns that tableType selects. convertCurToBeanList reads the same column names back, so
	 * the two switches must change together. Null beans are skipped, so the result can be shorter
	 * than rowList. A null or empty list gives null, and a table type without a case gives an
	 * empty list, for which insertRows inserts nothing and returns 0.
	 */
	private ArrayList<ContentValues> convertObjToVal(DeviceTableType tableType,
			ArrayList<BaseBean> rowList) {
		ArrayList<ContentValues> retVal = null;
		logDebug("Inside convertObjToVal() ");
		if(rowList == null || rowList.size() == 0){
			logError("convertObjToVal() : Get row data null into function");
			return retVal;
		}
		ArrayList<ContentValues> mContentValuesList = new ArrayList<ContentValues>();

		switch (tableType) {
		case UserInfoTable:
				for (BaseBean mBean : rowList) {
					if(mBean != null){
						ContentValues value = new ContentValues();
						value.put("loginid", ((UserInfoBean)mBean).getLoginid());
						value.put("userName", ((UserInfoBean)mBean).getUserName());
						value.put("password", ((UserInfoBean)mBean).getPassword());
						value.put("courseCode", ((UserInfoBean)mBean).getCourseCode());
						value.put("loginType", ((UserInfoBean)mBean).getLoginType());
						// Boolean values put directly are bound by SQLite as 1 or 0, the same
						// encoding the other cases write explicitly. The reader treats zero as
						// false and any other value as true.
						value.put("isImgCapture", ((UserInfoBean)mBean).isImgCapture());
						value.put("isScreenInst", ((UserInfoBean)mBean).isScreenInst());
										
						// writeTime is put only when the bean has one. Otherwise the column is
						// missing from the row and takes whatever default the schema gives it,
						// while an update leaves the stored value unchanged.
						if(((UserInfoBean)mBean).getWriteTime() != null){
							value.put("writeTime", ((UserInfoBean)mBean).getWriteTime().getLongDate());
						}																				
						mContentValuesList.add(value);
					}
			}
			break;					
		case HonorTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("honorID", ((HonorBean)mBean).getHonorID());
					value.put("isDone", ((HonorBean)mBean).isDone());																								
					mContentValuesList.add(value);
				}
			}			
			break;
		case CourseTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("cEdgeID", ((CourseBean)mBean).getcEdgeID());
					value.put("name", ((CourseBean)mBean).getName());
					value.put("data", ((CourseBean)mBean).getData());
					value.put("desc", ((CourseBean)mBean).getDesc());
					value.put("courseVersion", ((CourseBean)mBean).getCourseVersion());
					value.put("pkgVersion", ((CourseBean)mBean).getPkgVersion());

					if(((CourseBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((CourseBean)mBean).getWriteTime()
								.getLongDate());
					}

					mContentValuesList.add(value);
				}
			}					
			break;
		case AssesmentTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("assesEdgeID", ((AssesmentBean)mBean).getAssesEdgeID());
					value.put("catEdgeID", ((AssesmentBean)mBean).getCatEdgeID());
					value.put("score", ((AssesmentBean)mBean).getScore());
					value.put("name", ((AssesmentBean)mBean).getName());
					value.put("data", ((AssesmentBean)mBean).getData());
					value.put("desc",  ((AssesmentBean)mBean).getDesc());
										
					// Completion flags are written as explicit 1 or 0 integers. rawQuery's
					// GetSelVocabularyComp filters on the value 1.
					int isComp = ((AssesmentBean)mBean).isComp() ? 1 : 0;
					value.put("isComp",isComp);
									
					if(((AssesmentBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((AssesmentBean)mBean).getWriteTime()
								.getLongDate());
					}
					mContentValuesList.add(value);
				}
			}
			break;
		case CatLogContentTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("catContEdgeID", ((CatLogContentBean)mBean).getCatContEdgeID());
					value.put("catEdgeID", ((CatLogContentBean)mBean).getCatEdgeID());
					value.put("name", ((CatLogContentBean)mBean).getName());
					value.put("data", ((CatLogContentBean)mBean).getData());
					value.put("desc", ((CatLogContentBean)mBean).getDesc());
					value.put("packageCode", ((CatLogContentBean)mBean).getPackageCode());
					value.put("catType", ((CatLogContentBean)mBean).getCatType());
					value.put("ir", ((CatLogContentBean)mBean).getIr());
										
					// Both lock and completion flags use the 1/0 encoding that the reader decodes
					// with a zero test.
					int isLock = ((CatLogContentBean)mBean).isLock()?1:0;
					value.put("isLock",isLock);
					int isComp = ((CatLogContentBean)mBean).isComp()?1:0;
					value.put("isComp",isComp);
										
					if(((CatLogContentBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((CatLogContentBean)mBean).getWriteTime()
								.getLongDate());
					}																				
					mContentValuesList.add(value);
				}
			}
			break;
		case ScenarioTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("scnEdgeID", ((ScenarioBean)mBean).getScnEdgeID());
					value.put("catContEdgeID", ((ScenarioBean)mBean).getCatContEdgeID());
					value.put("name", ((ScenarioBean)mBean).getName());
					value.put("data", ((ScenarioBean)mBean).getData());
					value.put("zipurl", ((ScenarioBean)mBean).getZipurl());
					value.put("desc",  ((ScenarioBean)mBean).getDesc());
										
					int isComp = ((ScenarioBean)mBean).isComp()?1:0;
					value.put("isComp",isComp);
									
					if(((ScenarioBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((ScenarioBean)mBean).getWriteTime()
								.getLongDate());
					}
					
					mContentValuesList.add(value);
				}
			}			
			break;
		case ExerciseTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("exEdgeID", ((ExerciseBean)mBean).getExEdgeID());
					value.put("scnEdgeID", ((ExerciseBean)mBean).getScnEdgeID());
					value.put("catType", ((ExerciseBean)mBean).getCatType());
					value.put("name", ((ExerciseBean)mBean).getName());
					value.put("data", ((ExerciseBean)mBean).getData());
					value.put("desc", ((ExerciseBean)mBean).getDesc());
									
					int isComp = ((ExerciseBean)mBean).isComp() ? 1 : 0;
					value.put("isComp", isComp);
										
					if(((ExerciseBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((ExerciseBean)mBean).getWriteTime()
								.getLongDate());
					}						
					mContentValuesList.add(value);
				}
			}				
			break;
		case ActiviyTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("actEdgeID", ((ActivityBean)mBean).getActEdgeID());
					value.put("scnEdgeID", ((ActivityBean)mBean).getScnEdgeID());
					value.put("name", ((ActivityBean)mBean).getName());
					value.put("data", ((ActivityBean)mBean).getData());
					value.put("desc", ((ActivityBean)mBean).getDesc());
									
					int isComp = ((ActivityBean)mBean).isComp() ? 1 : 0;
					value.put("isComp", isComp);
										
					if(((ActivityBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((ActivityBean)mBean).getWriteTime()
								.getLongDate());
					}						
					mContentValuesList.add(value);
				}
			}			
			break;
		case PracticeTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("pracEdgeID", ((PracticeBean)mBean).getPracEdgeID());
					value.put("exEdgeID", ((PracticeBean)mBean).getScnEdgeID());
					value.put("watchEdgeID", ((PracticeBean)mBean).getWatchEdgeID());
					value.put("enactEdgeID", ((PracticeBean)mBean).getEnactEdgeID());
					value.put("reviewEdgeID", ((PracticeBean)mBean).getReviewEdgeID());
					value.put("catType", ((PracticeBean)mBean).getCatType());
					value.put("name", ((PracticeBean)mBean).getName());
					value.put("data", ((PracticeBean)mBean).getData());
					value.put("desc", ((PracticeBean)mBean).getDesc());
									
					int isComp = ((PracticeBean)mBean).isComp() ? 1 : 0;
					value.put("isComp", isComp);
										
					if(((PracticeBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((PracticeBean)mBean).getWriteTime()
								.getLongDate());
					}						
					mContentValuesList.add(value);
				}
			}					
			break;
		case ConversationTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("convUnitID", ((ConversationBean)mBean).getConvUnitID());
					value.put("pracEdgeID", ((ConversationBean)mBean).getPracEdgeID());
					value.put("idealTime", ((ConversationBean)mBean).getIdealTime());
					value.put("catType", ((ConversationBean)mBean).getCatType());
														
					if(((ConversationBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((ConversationBean)mBean).getWriteTime()
								.getLongDate());
					}
					mContentValuesList.add(value);
				}
			}
			break;
		case QuestionTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("textID", ((QuestionBean)mBean).getTextID());
					value.put("convUnitID", ((QuestionBean)mBean).getConvUnitID());
					value.put("tag", ((QuestionBean)mBean).getTag());
					value.put("videoPath", ((QuestionBean)mBean).getVideoPath());
					value.put("recVideoPath", ((QuestionBean)mBean).getRecVideoPath());	
					value.put("recAudioPath", ((QuestionBean)mBean).getRecAudioPath());
					// isComplete uses the same 1/0 encoding; questions and answers have no
					// writeTime column in this mapping.
					int isComplete = ((QuestionBean)mBean).isComplete()?1:0;
					value.put("isComplete", isComplete);
					mContentValuesList.add(value);
				}
			}
			break;
		case AnswerTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("textID", ((AnswerBean)mBean).getTextID());
					value.put("convUnitID", ((AnswerBean)mBean).getConvUnitID());
					value.put("tag", ((AnswerBean)mBean).getTag());
					value.put("playPath", ((AnswerBean)mBean).getPlayPath());
					value.put("recVideoPath", ((AnswerBean)mBean).getRecVideoPath());	
					value.put("recAudioPath", ((AnswerBean)mBean).getRecAudioPath());
					int isComplete = ((AnswerBean)mBean).isComplete()?1:0;
					value.put("isComplete", isComplete);
					mContentValuesList.add(value);
				}
			}
			break;			
		case TextSegmentTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("textSegID", ((TextSegmentBean)mBean).getTextSegID());
					value.put("textID", ((TextSegmentBean)mBean).getTextID());
					value.put("clickItemId", ((TextSegmentBean)mBean).getClickItemId());
					value.put("simpleText", ((TextSegmentBean)mBean).getSimpleText());
					value.put("clickText", ((TextSegmentBean)mBean).getClickText());
					mContentValuesList.add(value);
				}
			}
			break;
		case VocabWordTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					
					value.put("vocabWordID", ((VocabWordBean)mBean).getVocabWordID());
					value.put("edgeID", ((VocabWordBean)mBean).getEdgeID());
					value.put("word", ((VocabWordBean)mBean).getWord());
					value.put("meaning", ((VocabWordBean)mBean).getMeaning());
					value.put("pronunciation", ((VocabWordBean)mBean).getPronunciation());
					value.put("partOfSpeech", ((VocabWordBean)mBean).getPartOfSpeech());
					value.put("etymologies", ((VocabWordBean)mBean).getEtymologies());
					value.put("usage", ((VocabWordBean)mBean).getUsage());
					value.put("wordAudioPath", ((VocabWordBean)mBean).getWordAudioPath());
					value.put("recWordAudioPath", ((VocabWordBean)mBean).getRecWordAudioPath());
					value.put("pscore", ((VocabWordBean)mBean).getPscore());
					
					
					if(((VocabWordBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((VocabWordBean)mBean).getWriteTime()
								.getLongDate());
					}
					mContentValuesList.add(value);
				}
			}
			break;
		case VocabularyTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("vocabID", ((VocabularyBean)mBean).getVocabID());
					value.put("vocabWordID", ((VocabularyBean)mBean).getVocabWordID());
					value.put("word", ((VocabularyBean)mBean).getWord());
					value.put("pracEdgeID", ((VocabularyBean)mBean).getPracEdgeID());
					int isComp = ((VocabularyBean)mBean).isComp()?1:0;
					value.put("isComp",isComp);
					mContentValuesList.add(value);
				}
			}
			break;
		case AudroApiTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("audroApiID", ((AudroApiBean)mBean).getAudroApiID());
					if(((AudroApiBean)mBean).getApiType() != null){
						// The enum is stored by its constant name, so convertCurToBeanList can
						// rebuild it with valueOf. Renaming a constant makes rows already stored
						// under the old name fail to load.
						value.put("apiType", ((AudroApiBean)mBean).getApiType().name());
					}
					if(((AudroApiBean)mBean).getPullTime() != null){
						value.put("pushTime", ((AudroApiBean)mBean).getPullTime()
								.getLongDate());
					}
					if(((AudroApiBean)mBean).getPushTime() != null){
						value.put("pullTime", ((AudroApiBean)mBean).getPushTime()
								.getLongDate());
					}
					mContentValuesList.add(value);
				}
			}
			break;
		case GameTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("gameEdgeID", ((GameBean)mBean).getGameEdgeID());
					value.put("catContEdgeID", ((GameBean)mBean).getCatContEdgeID());
					value.put("name", ((GameBean)mBean).getName());
					value.put("data", ((GameBean)mBean).getData());
					value.put("desc", ((GameBean)mBean).getDesc());
					value.put("loss", ((GameBean)mBean).getLoss());
					value.put("win", ((GameBean)mBean).getWin());
										
					int isComp = ((GameBean)mBean).isComp() ? 1 : 0;
					value.put("isComp", isComp);
										
					if(((GameBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((GameBean)mBean).getWriteTime()
								.getLongDate());
					}						
					mContentValuesList.add(value);
				}
			}						
			break;
		case PullIrTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("edgeID", ((PullIRBean)mBean).getEdgeID());
					value.put("avgIR", ((PullIRBean)mBean).getAvgIR());
					value.put("maxIR", ((PullIRBean)mBean).getMaxIR());
														
					if(((PullIRBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((PullIRBean)mBean).getWriteTime()
								.getLongDate());
					}						
					mContentValuesList.add(value);
				}
			}
			
			break;
		case TrackingTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("moduleID", ((TrackingBean)mBean).getModuleID());
					value.put("scenarioID", ((TrackingBean)mBean).getScenarioID());
					value.put("edgeID", ((TrackingBean)mBean).getEdgeID());
					value.put("trackType", ((TrackingBean)mBean).getTrackType());
					// usageScore, trackType, moduleID, scenarioID and edgeID written here are the
					// columns rawQuery's MAX queries filter on and aggregate.
					value.put("usageScore", ((TrackingBean)mBean).getUsageScore());
										
					int isComp = ((TrackingBean)mBean).isComplete() ? 1 : 0;
					value.put("isComplete", isComp);
										
					// startTime and endTime are each written only when the bean has them; the
					// reader always builds a DateBean for both.
					if(((TrackingBean)mBean).getStartTime() != null){
						value.put("startTime", ((TrackingBean)mBean).getStartTime()
								.getLongDate());
					}						
					if(((TrackingBean)mBean).getEndTime() != null){
						value.put("endTime", ((TrackingBean)mBean).getEndTime()
								.getLongDate());
					}												
					mContentValuesList.add(value);
				}
			}		
			break;
		case TrackSyncTime:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					// writeTime is the only column this case writes, so a bean without a write
					// time becomes an empty ContentValues.
					if(((TrackSyncTimeBean)mBean).getWriteTime() != null){
						value.put("writeTime", ((TrackSyncTimeBean)mBean).getWriteTime()
								.getLongDate());
					}						
					mContentValuesList.add(value);
				}
			}						
			break;
		case TestTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("edgeId", ((TestTableBean)mBean).getEdgeId());
					value.put("testUid", ((TestTableBean)mBean).getTestUid());
					value.put("queUid", ((TestTableBean)mBean).getQueUid());
					value.put("ansUid", ((TestTableBean)mBean).getAnsUid());
					value.put("score", ((TestTableBean)mBean).getScore());
					value.put("dateMS", ((TestTableBean)mBean).getDateMS());
					mContentValuesList.add(value);
				}
			}						
			break;
		case PurchaseTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("prodID", ((PurchaseBean)mBean).getProdID());
					// Both purchase flags are put as Booleans and so stored as 1 or 0.
					// convertCurToBeanList turns them back with a zero test.
					value.put("isSendServer", ((PurchaseBean)mBean).isSendServer());
					value.put("isProdPurchase", ((PurchaseBean)mBean).isProdPurchase());
					mContentValuesList.add(value);
				}
			}	
			break;
			
		case ScreenInstTable:
			for (BaseBean mBean : rowList) {
				if(mBean != null){
					ContentValues value = new ContentValues();
					value.put("screenID", ((ScreenInstBean)mBean).getScreenID());
					value.put("title", ((ScreenInstBean)mBean).getTitle());
					if(((ScreenInstBean)mBean).getTitleType() != null){
						// titleType is stored by constant name only when set. The reader skips
						// NULL and rebuilds the others with valueOf.
						value.put("titleType", ((ScreenInstBean)mBean).getTitleType().name());
					}
					value.put("msg", ((ScreenInstBean)mBean).getMsg());
					value.put("enable", ((ScreenInstBean)mBean).isEnable());
					mContentValuesList.add(value);
				}
			}
			break;			
		default:
			// The list built so far, which is empty here, is still returned after this log.
			logError("Unknown table type");
			break;
		}
		logDebug("Exit convertObjToVal() ");
		retVal = mContentValuesList;
		return retVal;
	}
	
	
	/**
	 * Runs a structured query on one table and turns every row into a bean of that table's class.
	 * It returns null, not an empty list, when no row matches, when an argument is missing, or on
	 * an exception, so callers must check for null. Pass null columns, or every column the
	 * matching case reads: a missing column gives index -1, the read throws, and the conversion
	 * returns only the beans built before that row.
	 */
	public ArrayList<BaseBean>  queryTable( DeviceTableType tableName, String[] columns, 
			String whereClause,String[] selectionArgs,
			String groupBy, String having, String orderBy){
		ArrayList<BaseBean> retVal = null;
		logDebug("Inside queryTable()");
		
		try{
			Cursor mCursor = null;
			if (tableName == null) {
				logError("Inside queryTable(): Get table name null");
				return retVal;
			}
			if (mDb == null) {
				logError("Inside queryTable(): mDb is null.");
				return retVal;
			}
				
			// The table name comes from the constant's toString(), while insert, update and delete
			// use name(); both must give the real table name.
			mCursor = mDb.query(tableName.toString(), columns, whereClause, selectionArgs, groupBy, having, orderBy);			
			// Zero rows is reported as null, and the cursor is closed on this path too.
			if (mCursor == null|| mCursor.getCount() <= 0) {
				if(mCursor != null){
					mCursor.close();
				}
				logError("Inside queryTable(): mCursor is null or mCursor.getCount() is less than zero.");
				return retVal;
			}				
			
			// The conversion catches its own exceptions, so execution reaches the close below and
			// a partial list is returned.
			retVal = convertCurToBeanList(tableName, mCursor);
			mCursor.close();
			
		}catch(Exception e){
			logError("Inside queryTable():  Exception "+e);
			return null;
		}
		logDebug("Exit queryTable()");
		return retVal;	
	}
	
	/**
	 * Moves to the first row and walks the cursor until isAfterLast, building one bean per row
	 * with the case for tableName. Integer flags become booleans, with zero as false and any other
	 * value as true. An exception stops the walk but keeps the beans built so far. A table type
	 * without a case returns null.
	 */
	private  ArrayList<BaseBean> convertCurToBeanList(DeviceTableType tableName, Cursor mCursor){
		logDebug("Inside convertCurToBeanList()");
		ArrayList<BaseBean> retVal = null;
		 
		if(mCursor != null && !mCursor.isClosed()){
			// A fresh cursor sits before its first row, so the isAfterLast loops below depend on
			// this move.
			mCursor.moveToFirst();
		}else{
			logError("Inside convertCurToBeanList() : Cursor is null ");
			return retVal;
		}
		try{
			switch(tableName)
			{
			case UserInfoTable:
				retVal = new ArrayList<BaseBean>();
				
				while(!mCursor.isAfterLast()){								
					UserInfoBean mUITable = new UserInfoBean();
					mUITable.setLoginid(mCursor.getString(mCursor.getColumnIndex("loginid")));
					mUITable.setUserName(mCursor.getString(mCursor.getColumnIndex("userName")));
					mUITable.setPassword(mCursor.getString(mCursor.getColumnIndex("password")));
					mUITable.setCourseCode(mCursor.getString(mCursor.getColumnIndex("courseCode")));
					mUITable.setLoginType(mCursor.getInt(mCursor.getColumnIndex("loginType")));
					if(mCursor.getInt(mCursor.getColumnIndex("isImgCapture")) == 0)
						mUITable.setImgCapture(false);
					else
						mUITable.setImgCapture(true);
					
					if(mCursor.getInt(mCursor.getColumnIndex("isScreenInst")) == 0)
						mUITable.setScreenInst(false);
					else
						mUITable.setScreenInst(true);
					
					// A DateBean is attached to every bean, even for rows where writeTime was
					// never stored.
					DateBean mDateBean = new DateBean();
					mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
					mUITable.setWriteTime(mDateBean);
					retVal.add(mUITable);
					mCursor.moveToNext();
				}
				break;
			
			case HonorTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				HonorBean mHBean = new HonorBean();								
				mHBean.setHonorID(mCursor.getString(mCursor.getColumnIndex("honorID")) );
				if(mCursor.getInt(mCursor.getColumnIndex("isDone")) == 0)
					mHBean.setDone(false);
				else
					mHBean.setDone(true);
				retVal.add(mHBean);
				mCursor.moveToNext();
			}
			break;
		
			case CourseTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				CourseBean mCBean = new CourseBean();
				mCBean.setcEdgeID(mCursor.getString(mCursor.getColumnIndex("cEdgeID")));
				mCBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mCBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mCBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				mCBean.setCourseVersion(mCursor.getInt(mCursor.getColumnIndex("courseVersion")));
				mCBean.setPkgVersion(mCursor.getInt(mCursor.getColumnIndex("pkgVersion")));
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mCBean.setWriteTime(mDateBean);
				retVal.add(mCBean);
				mCursor.moveToNext();
			}
			break;
	
			case AssesmentTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				AssesmentBean mASBean = new AssesmentBean();
				mASBean.setAssesEdgeID(mCursor.getString(mCursor.getColumnIndex("assesEdgeID")));
				mASBean.setCatEdgeID(mCursor.getString(mCursor.getColumnIndex("catEdgeID")));
				mASBean.setScore(mCursor.getFloat(mCursor.getColumnIndex("score")));
				mASBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mASBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mASBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mASBean.setComp(false);
				else
					mASBean.setComp(true);
													
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mASBean.setWriteTime(mDateBean);
				retVal.add(mASBean);
				mCursor.moveToNext();
			}
			break;
				
			case CatLogContentTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				CatLogContentBean mCLBean = new CatLogContentBean();
				mCLBean.setCatContEdgeID(mCursor.getString(mCursor.getColumnIndex("catContEdgeID")));
				mCLBean.setCatEdgeID(mCursor.getString(mCursor.getColumnIndex("catEdgeID")));
				mCLBean.setCatType(mCursor.getInt(mCursor.getColumnIndex("catType")));
				mCLBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mCLBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mCLBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				mCLBean.setPackageCode(mCursor.getString(mCursor.getColumnIndex("packageCode")));
				mCLBean.setIr(mCursor.getFloat(mCursor.getColumnIndex("ir")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isLock")) == 0)
					mCLBean.setLock(false);
				else
					mCLBean.setLock(true);
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mCLBean.setComp(false);
				else
					mCLBean.setComp(true);
													
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mCLBean.setWriteTime(mDateBean);
				retVal.add(mCLBean);
				mCursor.moveToNext();
			}
			break;
				
			case ScenarioTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				ScenarioBean mScnTBean = new ScenarioBean();
				mScnTBean.setScnEdgeID(mCursor.getString(mCursor.getColumnIndex("scnEdgeID")));
				mScnTBean.setCatContEdgeID(mCursor.getString(mCursor.getColumnIndex("catContEdgeID")));
				mScnTBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mScnTBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mScnTBean.setZipurl(mCursor.getString(mCursor.getColumnIndex("zipurl")));
				mScnTBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mScnTBean.setComp(false);
				else
					mScnTBean.setComp(true);
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mScnTBean.setWriteTime(mDateBean);
				retVal.add(mScnTBean);
				mCursor.moveToNext();
			}
			break;
				
			case ExerciseTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				ExerciseBean mExTBean = new ExerciseBean();
				mExTBean.setExEdgeID(mCursor.getString(mCursor.getColumnIndex("exEdgeID")));
				mExTBean.setScnEdgeID(mCursor.getString(mCursor.getColumnIndex("scnEdgeID")));
				mExTBean.setCatType(mCursor.getInt(mCursor.getColumnIndex("catType")));
				mExTBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mExTBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mExTBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mExTBean.setComp(false);
				else
					mExTBean.setComp(true);
													
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mExTBean.setWriteTime(mDateBean);
				retVal.add(mExTBean);
				mCursor.moveToNext();
			}
			break;
				
			case ActiviyTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				ActivityBean mABean = new ActivityBean();
				mABean.setActEdgeID(mCursor.getString(mCursor.getColumnIndex("actEdgeID")));
				mABean.setScnEdgeID(mCursor.getString(mCursor.getColumnIndex("scnEdgeID")));
				mABean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mABean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mABean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mABean.setComp(false);
				else
					mABean.setComp(true);
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mABean.setWriteTime(mDateBean);
				retVal.add(mABean);
				mCursor.moveToNext();
			}
			break;

			case PracticeTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				PracticeBean mPracBean = new PracticeBean();
				mPracBean.setPracEdgeID(mCursor.getString(mCursor.getColumnIndex("pracEdgeID")));
				mPracBean.setScnEdgeID(mCursor.getString(mCursor.getColumnIndex("exEdgeID")));
				mPracBean.setWatchEdgeID(mCursor.getString(mCursor.getColumnIndex("watchEdgeID")));
				mPracBean.setEnactEdgeID(mCursor.getString(mCursor.getColumnIndex("enactEdgeID")));
				mPracBean.setReviewEdgeID(mCursor.getString(mCursor.getColumnIndex("reviewEdgeID")));
				mPracBean.setCatType(mCursor.getInt(mCursor.getColumnIndex("catType")));
				mPracBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mPracBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mPracBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mPracBean.setComp(false);
				else
					mPracBean.setComp(true);
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mPracBean.setWriteTime(mDateBean);
				retVal.add(mPracBean);
				mCursor.moveToNext();
			}
			break;
			
			case ConversationTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				ConversationBean mConvBean = new ConversationBean();
				mConvBean.setConvUnitID(mCursor.getString(mCursor.getColumnIndex("convUnitID")));
				mConvBean.setPracEdgeID(mCursor.getString(mCursor.getColumnIndex("pracEdgeID")));
				mConvBean.setIdealTime(mCursor.getInt(mCursor.getColumnIndex("idealTime")));
				mConvBean.setCatType(mCursor.getInt(mCursor.getColumnIndex("catType")));
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mConvBean.setWriteTime(mDateBean);
				retVal.add(mConvBean);
				mCursor.moveToNext();
			}
			break;
			
			case QuestionTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				QuestionBean mQTable = new QuestionBean();
				mQTable.setTextID(mCursor.getString(mCursor.getColumnIndex("textID")));
				mQTable.setConvUnitID(mCursor.getString(mCursor.getColumnIndex("convUnitID")));
				mQTable.setTag(mCursor.getString(mCursor.getColumnIndex("tag")));
				mQTable.setVideoPath(mCursor.getString(mCursor.getColumnIndex("videoPath")));
				mQTable.setRecVideoPath(mCursor.getString(mCursor.getColumnIndex("recVideoPath")));
				mQTable.setRecAudioPath(mCursor.getString(mCursor.getColumnIndex("recAudioPath")));
				if(mCursor.getInt(mCursor.getColumnIndex("isComplete")) == 0)
					mQTable.setComplete(false);
				else
					mQTable.setComplete(true);
				retVal.add(mQTable);
				mCursor.moveToNext();
			}
			break;
				
			case AnswerTable:
				retVal = new ArrayList<BaseBean>();
					
			while(!mCursor.isAfterLast()){								
				AnswerBean mATable = new AnswerBean();
				mATable.setTextID(mCursor.getString(mCursor.getColumnIndex("textID")));
				mATable.setConvUnitID(mCursor.getString(mCursor.getColumnIndex("convUnitID")));
				mATable.setTag(mCursor.getString(mCursor.getColumnIndex("tag")));
				mATable.setPlayPath(mCursor.getString(mCursor.getColumnIndex("playPath")));
				mATable.setRecVideoPath(mCursor.getString(mCursor.getColumnIndex("recVideoPath")));
				mATable.setRecAudioPath(mCursor.getString(mCursor.getColumnIndex("recAudioPath")));
				if(mCursor.getInt(mCursor.getColumnIndex("isComplete")) == 0)
					mATable.setComplete(false);
				else
					mATable.setComplete(true);
					
				retVal.add(mATable);
				mCursor.moveToNext();
			}
			break;	
	
			case TextSegmentTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				TextSegmentBean mTextSegTable = new TextSegmentBean();
				mTextSegTable.setTextSegID(mCursor.getString(mCursor.getColumnIndex("textSegID")));
				mTextSegTable.setTextID(mCursor.getString(mCursor.getColumnIndex("textID")));
				mTextSegTable.setClickItemId(mCursor.getString(mCursor.getColumnIndex("clickItemId")));
				mTextSegTable.setSimpleText(mCursor.getString(mCursor.getColumnIndex("simpleText")));
				mTextSegTable.setClickText(mCursor.getString(mCursor.getColumnIndex("clickText")));
				retVal.add(mTextSegTable);
				mCursor.moveToNext();
			}
			break;	

			case VocabWordTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				
				VocabWordBean mVWBean = new VocabWordBean();
				mVWBean.setVocabWordID(mCursor.getString(mCursor.getColumnIndex("vocabWordID")));
				mVWBean.setEdgeID(mCursor.getInt(mCursor.getColumnIndex("edgeID")));
				mVWBean.setWord(mCursor.getString(mCursor.getColumnIndex("word")));
				mVWBean.setMeaning(mCursor.getString(mCursor.getColumnIndex("meaning")));
				mVWBean.setPronunciation(mCursor.getString(mCursor.getColumnIndex("pronunciation")));
				mVWBean.setPartOfSpeech(mCursor.getString(mCursor.getColumnIndex("partOfSpeech")));
				mVWBean.setEtymologies(mCursor.getString(mCursor.getColumnIndex("etymologies")));
				mVWBean.setUsage(mCursor.getString(mCursor.getColumnIndex("usage")));
				mVWBean.setWordAudioPath(mCursor.getString(mCursor.getColumnIndex("wordAudioPath")));
				mVWBean.setRecWordAudioPath(mCursor.getString(mCursor.getColumnIndex("recWordAudioPath")));
				mVWBean.setPscore(mCursor.getInt(mCursor.getColumnIndex("pscore")));
				
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mVWBean.setWriteTime(mDateBean);
				retVal.add(mVWBean);
				mCursor.moveToNext();
			}
			break;	

			case VocabularyTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				
				VocabularyBean mVocabBean = new VocabularyBean();
				
				mVocabBean.setVocabID(mCursor.getString(mCursor.getColumnIndex("vocabID")));
				mVocabBean.setVocabWordID(mCursor.getString(mCursor.getColumnIndex("vocabWordID")));
				mVocabBean.setWord(mCursor.getString(mCursor.getColumnIndex("word")));
				mVocabBean.setPracEdgeID(mCursor.getString(mCursor.getColumnIndex("pracEdgeID")));
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mVocabBean.setComp(false);
				else
					mVocabBean.setComp(true);
				
				retVal.add(mVocabBean);
				mCursor.moveToNext();
			}
			break;
			
			case AudroApiTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				AudroApiBean mApiBean = new AudroApiBean();
				mApiBean.setAudroApiID(mCursor.getString(mCursor.getColumnIndex("audroApiID")));
				// Conversion is attempted only for a non-NULL column. A stored name with no
				// matching AudroApi constant makes valueOf throw, and the list then ends before
				// this row.
				if(mCursor.getString(mCursor.getColumnIndex("apiType")) != null){
					mApiBean.setApiType(AudroApiBean.AudroApi.valueOf(mCursor.getString(mCursor.getColumnIndex("apiType"))));
				}
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("pushTime")));
				mApiBean.setPullTime(mDateBean);
				mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("pullTime")));
				mApiBean.setPushTime(mDateBean);
				retVal.add(mApiBean);
				mCursor.moveToNext();
			}
			break;
			
			case GameTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				GameBean mGBean = new GameBean();

				mGBean.setGameEdgeID(mCursor.getString(mCursor.getColumnIndex("gameEdgeID")));
				mGBean.setCatContEdgeID(mCursor.getString(mCursor.getColumnIndex("catContEdgeID")));
				mGBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mGBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mGBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				mGBean.setLoss(mCursor.getInt(mCursor.getColumnIndex("loss")));
				mGBean.setWin(mCursor.getInt(mCursor.getColumnIndex("win")));
			
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mGBean.setComp(false);
				else
					mGBean.setComp(true);
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mGBean.setWriteTime(mDateBean);
				retVal.add(mGBean);
				mCursor.moveToNext();
			}
			break;
			
			case PullIrTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				PullIRBean mUGBean = new PullIRBean();
				
				mUGBean.setEdgeID(mCursor.getString(mCursor.getColumnIndex("edgeID")));
				mUGBean.setAvgIR(mCursor.getFloat(mCursor.getColumnIndex("avgIR")));
				mUGBean.setMaxIR(mCursor.getFloat(mCursor.getColumnIndex("maxIR")));
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mUGBean.setWriteTime(mDateBean);
				retVal.add(mUGBean);
				mCursor.moveToNext();
			}
			
			break;
			
			case TrackingTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				
				TrackingBean mTrackBean = new TrackingBean();
				
				mTrackBean.setModuleID(mCursor.getString(mCursor.getColumnIndex("moduleID")));
				mTrackBean.setScenarioID(mCursor.getString(mCursor.getColumnIndex("scenarioID")));
				mTrackBean.setEdgeID(mCursor.getString(mCursor.getColumnIndex("edgeID")));
				mTrackBean.setTrackType(mCursor.getInt(mCursor.getColumnIndex("trackType")));
				mTrackBean.setUsageScore(mCursor.getFloat(mCursor.getColumnIndex("usageScore")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComplete")) == 0)
					mTrackBean.setComplete(false);
				else
					mTrackBean.setComplete(true);
				
				// startTime and endTime each get their own DateBean, so changing one bean's start
				// does not change its end.
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("startTime")));
				mTrackBean.setStartTime(mDateBean);
				
				mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("endTime")));
				mTrackBean.setEndTime(mDateBean);
				retVal.add(mTrackBean);
				mCursor.moveToNext();
			}
			
			break;
			
			case TrackSyncTime:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				
				TrackSyncTimeBean mTrackBean = new TrackSyncTimeBean();
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mTrackBean.setWriteTime(mDateBean);
				retVal.add(mTrackBean);
				mCursor.moveToNext();
			}			
			break;
			
			case TestTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				TestTableBean mTBean = new TestTableBean();

				mTBean.setEdgeId(mCursor.getString(mCursor.getColumnIndex("edgeId")));
				mTBean.setTestUid(mCursor.getString(mCursor.getColumnIndex("testUid")));
				mTBean.setQueUid(mCursor.getString(mCursor.getColumnIndex("queUid")));
				mTBean.setAnsUid(mCursor.getString(mCursor.getColumnIndex("ansUid")));
				mTBean.setScore(mCursor.getInt(mCursor.getColumnIndex("score")));
				mTBean.setDateMS(mCursor.getInt(mCursor.getColumnIndex("dateMS")));
			
				retVal.add(mTBean);
				mCursor.moveToNext();
			}		
			break;
			
			case PurchaseTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				PurchaseBean mPBean = new PurchaseBean();
				
				mPBean.setProdID(mCursor.getString(mCursor.getColumnIndex("prodID")));
				// Purchase flags are decoded with the same zero test that is used for the other
				// booleans.
				if(mCursor.getInt(mCursor.getColumnIndex("isSendServer")) == 0)
					mPBean.setSendServer(false);
				else
					mPBean.setSendServer(true);
				
				if(mCursor.getInt(mCursor.getColumnIndex("isProdPurchase")) == 0)
					mPBean.setProdPurchase(false);
				else
					mPBean.setProdPurchase(true);
				
				retVal.add(mPBean);
				mCursor.moveToNext();
			}
			break;		
			
			case ScreenInstTable:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				ScreenInstBean mSIBean = new ScreenInstBean();
				
				mSIBean.setScreenID(mCursor.getString(mCursor.getColumnIndex("screenID")));
				mSIBean.setTitle(mCursor.getString(mCursor.getColumnIndex("title")));
				// titleType is stored only when the bean had one, so a row may hold NULL here and
				// the bean then has none. A stored name that no longer matches a TitleType
				// constant makes valueOf throw, and the catch ends the list before this row.
				String titleType = mCursor.getString(mCursor.getColumnIndex("titleType"));
				if(titleType != null)
					mSIBean.setTitleType(ScreenInstBean.TitleType.valueOf(titleType));
				mSIBean.setMsg(mCursor.getString(mCursor.getColumnIndex("msg")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("enable")) == 0)
					mSIBean.setEnable(false);
				else
					mSIBean.setEnable(true);
				
				retVal.add(mSIBean);
				mCursor.moveToNext();
			}
			break;	
				
			default:
			logError("Inside convertCurToBeanList(): Uncknown table type.");
			break;
			}
		}catch(Exception e){
			logError("Inside convertCurToBeanList() : Exception : "+e);
		}
		logDebug("Exit convertCurToBeanList()");
		return retVal;
	}
	
	// Builds a comma separated list of "?" placeholders, one per argument
	public String getNewArguments(String[] args){
		 String val = "";
		 for(int i=0; i< args.length;i++)
		 {
			 val+=",?";
		 }
		 
		 // The arg values are never used, only their count. For three args the loop builds
		 // ",?,?,?" and substring(1) drops the leading comma, giving "?,?,?". With an empty array
		 // the string stays empty and substring(1, 0) throws StringIndexOutOfBoundsException, so
		 // callers must pass at least one arg.
		 return val.substring(1, val.length());
	}
	
	/**
	 * Runs one of the fixed SQL statements chosen by queryTypes, with args bound in order to its ?
	 * marks, and converts the cursor through convertQueryCurToBeanList. GetMaxMTrackSore,
	 * GetMaxMcqTrackSore and GetMaxScnTrackSore need exactly two args (the key, then trackType),
	 * and GetMaxMcqEdgeId needs one. The IN-list queries get one mark per arg, so any nonzero
	 * count fits. It returns null for no rows, an unknown type or an exception.
	 */
	public ArrayList<BaseBean> rawQuery(QueryTypes queryTypes,String[] args){
		ArrayList<BaseBean> retVal = null;
		logDebug("Inside rawQuery()");
		
		try{			
			if(queryTypes == null){
				logError("Inside rawQuery() : Get queryTypes name null");
				return retVal;
			}			
			if (mDb == null) {
				logError("Inside rawQuery() : mDb is  null");
				return retVal;
			}
			Cursor mCursor = null;
			String query ="";
			
			switch(queryTypes){
			
			case GetMaxMTrackSore:
				 // MAX without GROUP BY always yields exactly one row, and SQLite takes the bare
				 // columns from the row holding the highest usageScore. When nothing matches, that
				 // single row is all NULLs, so it gets past the empty check below and the caller
				 // gets one bean built from NULL columns.
				 query ="Select moduleID, scenarioID, edgeID, trackType, "
							+" MAX(usageScore) usageScore "
							+" , isComplete, startTime, endTime "
							+" from TrackingTable where moduleID = ? and trackType = ?";
				
				mCursor = mDb.rawQuery(query, args);
				
			break;
			
			case GetMaxMcqTrackSore:
				 query ="Select moduleID, scenarioID, edgeID, trackType, "
							+" MAX(usageScore) usageScore "
							+" , isComplete, startTime, endTime "
							+" from TrackingTable where edgeID = ? and trackType = ?";
					mCursor = mDb.rawQuery(query, args);
				break;
				
			case GetMaxMcqEdgeId:
				 // Only trackType is bound here; the other columns come from the row with the
				 // largest edgeID under SQLite's comparison for that column's stored values.
				 query ="Select moduleID, scenarioID,  MAX(edgeID) edgeID , trackType, "
							+" usageScore , isComplete, startTime, endTime "
							+" from TrackingTable where  trackType = ?";
					mCursor = mDb.rawQuery(query, args);
				break;
				
			case GetMaxScnTrackSore:
				 query ="Select moduleID, scenarioID, edgeID, trackType, "
							+" MAX(usageScore) usageScore "
							+" , isComplete, startTime, endTime "
							+" from TrackingTable where scenarioID = ? and trackType = ?";
					mCursor = mDb.rawQuery(query, args);
				break;
			
			case GetSelectedScenario:
				String moduleIdMarks = getNewArguments(args);
				// The marks string fills the IN list, so two ids become IN (?,?), each bound to
				// one entry of args.
				query ="Select * from ScenarioTable where moduleID in ("+moduleIdMarks+") ";
					
				mCursor = mDb.rawQuery(query, args);
				break;
				
			case GetConceptExcercise:
				String catContIdMarks = getNewArguments(args);
				// The inner select gathers the scenarios under the given catContEdgeIDs, and the
				// outer one keeps their exercise rows whose catType equals 6.
				query ="Select * from ExerciseTable where scnEdgeID in "
							+ "(Select scnEdgeID from ScenarioTable where catContEdgeID in ("+catContIdMarks+")) and catType = 6";
					mCursor = mDb.rawQuery(query, args);
				break;
			
			case GetSelectedPractice:
				String practiceScnIdMarks = getNewArguments(args);
				// Nested filter: exercises with catType 8 under the given scenarios, then the
				// practice rows under those exercises whose own catType is 10.
				query ="Select * from PracticeTable where exEdgeID in "
							+ "(Select exEdgeID from ExerciseTable where scnEdgeID in  ("+practiceScnIdMarks+") and catType in (8)) and "
									+ "catType in (10) ";
					mCursor = mDb.rawQuery(query, args);
				break;
				
			case GetSelectedConversation:
				String conceptScnIdMarks = getNewArguments(args);
				// ConversationTable.pracEdgeID is matched against the exEdgeIDs of catType 6
				// exercises under the given scenarios.
				query ="Select * from ConversationTable where pracEdgeID in "
							+ "(Select exEdgeID from ExerciseTable where scnEdgeID in ("+conceptScnIdMarks+") and catType = 6) ";
					mCursor = mDb.rawQuery(query, args);
				break;
				
			case GetSelVocabulary:
				String vocabScnIdMarks = getNewArguments(args);
				// Three levels: scenarios give catType 8 exercises, those give catType 10
				// practices, and their pracEdgeIDs select the vocabulary rows.
				query ="Select * from VocabularyTable where pracEdgeID in "
							+ "(Select pracEdgeID from PracticeTable where exEdgeID in (Select exEdgeID from ExerciseTable "
							+ "where scnEdgeID in  ("+vocabScnIdMarks+") and catType in (8))"
							+ " and catType in (10))";
					mCursor = mDb.rawQuery(query, args);
				break;
			
			case GetSelVocabularyComp:
				String vocabCompScnIdMarks = getNewArguments(args);
				// Same chain as GetSelVocabulary, narrowed to rows whose isComp was written as 1.
				query ="Select * from VocabularyTable where pracEdgeID in "
						+ "(Select pracEdgeID from PracticeTable where exEdgeID in (Select exEdgeID from ExerciseTable "
						+ "where scnEdgeID in  ("+vocabCompScnIdMarks+") and catType in (8))"
						+ " and catType in (10)) and isComp = 1 ";
				mCursor = mDb.rawQuery(query, args);
				break;
			// mCursor stays null for an unhandled type, so the check below returns null.
			default:
				break;
			}
			
			// No matching rows is reported as null, not as an empty list, and the cursor is still
			// closed.
			if (mCursor == null ||mCursor.getCount() == 0) {
				logError("Inside rawQuery() : Get invalid data cursor from database");
				if (mCursor != null)
					mCursor.close();
				return retVal;
			}
			
			retVal = convertQueryCurToBeanList(queryTypes,mCursor);
			mCursor.close();
			
		}catch(Exception e){
			logError("Inside rawQuery() : Unable to fetch data from database Exception is : "+e);
			return retVal;
		}		
		
		logDebug("Exit rawQuery()");
		return retVal;
	}
	
	/**
	 * Builds beans from a rawQuery cursor, choosing the bean class by query type. Each case may
	 * read only columns that its query's SELECT list returns. The list is created before the
	 * switch, so an unhandled type gives an empty list here rather than null. An exception stops
	 * the walk and keeps the beans built so far.
	 */
	private ArrayList<BaseBean> convertQueryCurToBeanList(QueryTypes queryTypes,Cursor mCursor){
		logDebug("Inside convertQueryCurToBeanList");
		ArrayList<BaseBean> retVal = null;
		if(mCursor != null && !mCursor.isClosed()){
			mCursor.moveToFirst();
		}else{
			logError("Inside convertQueryCurToBeanList() : mCursor is found null");
			return retVal;
		}
		try{
			retVal = new ArrayList<BaseBean>();
			switch(queryTypes){
			
			// These three queries select the same eight TrackingTable columns (with MAX aliased
			// back to its column name), so one reader serves all of them through fall-through.
			case GetMaxMTrackSore:
			case GetMaxMcqTrackSore:
			case GetMaxMcqEdgeId:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				
				TrackingBean mTrackBean = new TrackingBean();
				
				mTrackBean.setModuleID(mCursor.getString(mCursor.getColumnIndex("moduleID")));
				mTrackBean.setScenarioID(mCursor.getString(mCursor.getColumnIndex("scenarioID")));
				mTrackBean.setEdgeID(mCursor.getString(mCursor.getColumnIndex("edgeID")));
				mTrackBean.setTrackType(mCursor.getInt(mCursor.getColumnIndex("trackType")));
				mTrackBean.setUsageScore(mCursor.getFloat(mCursor.getColumnIndex("usageScore")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComplete")) == 0)
					mTrackBean.setComplete(false);
				else
					mTrackBean.setComplete(true);
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("startTime")));
				mTrackBean.setStartTime(mDateBean);
				
				mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("endTime")));
				mTrackBean.setEndTime(mDateBean);
				retVal.add(mTrackBean);
				mCursor.moveToNext();
			}
			
			break;
			
			case GetMaxScnTrackSore:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){
				
				TrackingBean mTrackBean = new TrackingBean();
				
				mTrackBean.setModuleID(mCursor.getString(mCursor.getColumnIndex("moduleID")));
				mTrackBean.setScenarioID(mCursor.getString(mCursor.getColumnIndex("scenarioID")));
				mTrackBean.setEdgeID(mCursor.getString(mCursor.getColumnIndex("edgeID")));
				mTrackBean.setTrackType(mCursor.getInt(mCursor.getColumnIndex("trackType")));
				mTrackBean.setUsageScore(mCursor.getFloat(mCursor.getColumnIndex("usageScore")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComplete")) == 0)
					mTrackBean.setComplete(false);
				else
					mTrackBean.setComplete(true);
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("startTime")));
				mTrackBean.setStartTime(mDateBean);
				
				mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("endTime")));
				mTrackBean.setEndTime(mDateBean);
				retVal.add(mTrackBean);
				mCursor.moveToNext();
			}
			
			break;	
			
			case GetSelectedScenario:
				// No new list is made here, so rows go into the list created before the switch.
				while(!mCursor.isAfterLast()){								
					ScenarioBean mScnTBean = new ScenarioBean();
					mScnTBean.setScnEdgeID(mCursor.getString(mCursor.getColumnIndex("scnEdgeID")));
					mScnTBean.setCatContEdgeID(mCursor.getString(mCursor.getColumnIndex("catContEdgeID")));
					mScnTBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
					mScnTBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
					mScnTBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
					
					DateBean mDateBean = new DateBean();
					mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
					mScnTBean.setWriteTime(mDateBean);
					retVal.add(mScnTBean);
					mCursor.moveToNext();
				}
				break;
				
			case GetConceptExcercise:
				retVal = new ArrayList<BaseBean>();
			while(!mCursor.isAfterLast()){								
				ExerciseBean mExTBean = new ExerciseBean();
				mExTBean.setExEdgeID(mCursor.getString(mCursor.getColumnIndex("exEdgeID")));
				mExTBean.setScnEdgeID(mCursor.getString(mCursor.getColumnIndex("scnEdgeID")));
				mExTBean.setCatType(mCursor.getInt(mCursor.getColumnIndex("catType")));
				mExTBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mExTBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mExTBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mExTBean.setComp(false);
				else
					mExTBean.setComp(true);
					
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mExTBean.setWriteTime(mDateBean);
				retVal.add(mExTBean);
				mCursor.moveToNext();
			}
			break;
			
			case GetSelectedPractice:
				retVal = new ArrayList<BaseBean>();
				
			while(!mCursor.isAfterLast()){								
				PracticeBean mPracBean = new PracticeBean();
				mPracBean.setPracEdgeID(mCursor.getString(mCursor.getColumnIndex("pracEdgeID")));
				mPracBean.setScnEdgeID(mCursor.getString(mCursor.getColumnIndex("exEdgeID")));
				mPracBean.setWatchEdgeID(mCursor.getString(mCursor.getColumnIndex("watchEdgeID")));
				mPracBean.setEnactEdgeID(mCursor.getString(mCursor.getColumnIndex("enactEdgeID")));
				mPracBean.setReviewEdgeID(mCursor.getString(mCursor.getColumnIndex("reviewEdgeID")));
				mPracBean.setCatType(mCursor.getInt(mCursor.getColumnIndex("catType")));
				mPracBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
				mPracBean.setData(mCursor.getString(mCursor.getColumnIndex("data")));
				mPracBean.setDesc(mCursor.getString(mCursor.getColumnIndex("desc")));
				
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mPracBean.setComp(false);
				else
					mPracBean.setComp(true);
				
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mPracBean.setWriteTime(mDateBean);
				retVal.add(mPracBean);
				mCursor.moveToNext();
			}
			break;
			
			case GetSelectedConversation:
				// Only the two IDs and writeTime are copied from the SELECT * row in this case.
				while(!mCursor.isAfterLast()){
										
				ConversationBean mConvBean = new ConversationBean();
				mConvBean.setConvUnitID(mCursor.getString(mCursor.getColumnIndex("convUnitID")));
				mConvBean.setPracEdgeID(mCursor.getString(mCursor.getColumnIndex("pracEdgeID")));					
				DateBean mDateBean = new DateBean();
				mDateBean.setLongDate(mCursor.getLong(mCursor.getColumnIndex("writeTime")));
				mConvBean.setWriteTime(mDateBean);
				retVal.add(mConvBean);
				mCursor.moveToNext();
			}
			break;
			
			case GetSelVocabulary:
				 retVal = new ArrayList<BaseBean>();
			while(!mCursor.isAfterLast()){
							
				VocabularyBean mVocabBean = new VocabularyBean();
				
				mVocabBean.setVocabID(mCursor.getString(mCursor.getColumnIndex("vocabID")));
				mVocabBean.setVocabWordID(mCursor.getString(mCursor.getColumnIndex("vocabWordID")));
				mVocabBean.setWord(mCursor.getString(mCursor.getColumnIndex("word")));
				mVocabBean.setPracEdgeID(mCursor.getString(mCursor.getColumnIndex("pracEdgeID")));
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mVocabBean.setComp(false);
				else
					mVocabBean.setComp(true);
				
				retVal.add(mVocabBean);
				mCursor.moveToNext();
			}
			break;
			
			case GetSelVocabularyComp:
				retVal = new ArrayList<BaseBean>();
			while(!mCursor.isAfterLast()){
							
				VocabularyBean mVocabBean = new VocabularyBean();
				
				mVocabBean.setVocabID(mCursor.getString(mCursor.getColumnIndex("vocabID")));
				mVocabBean.setVocabWordID(mCursor.getString(mCursor.getColumnIndex("vocabWordID")));
				mVocabBean.setWord(mCursor.getString(mCursor.getColumnIndex("word")));
				mVocabBean.setPracEdgeID(mCursor.getString(mCursor.getColumnIndex("pracEdgeID")));
				// The query kept only rows with isComp 1, so every bean in this case comes out
				// marked complete.
				if(mCursor.getInt(mCursor.getColumnIndex("isComp")) == 0)
					mVocabBean.setComp(false);
				else
					mVocabBean.setComp(true);
				retVal.add(mVocabBean);
				mCursor.moveToNext();
			}				
			break;	
			default:
				// The empty list created before the switch is what the caller receives in this
				// case.
				logError("Inside convertQueryCurToBeanList(): Unknown query type");
				break;
			}
			
		}catch(Exception e){
			logError("Inside convertQueryCurToBeanList() : Get Exception in convert cursor into bean");
		}	
		logDebug("Exit convertQueryCurToBeanList");
		return retVal;
	}
}
