/*
 * Creates and drops the app's local SQLite schema, one statement per DeviceTableType constant,
 * with column names taken from TableColumns. createTables issues every CREATE TABLE inside a
 * single try, so the first statement that throws ends the run and leaves later tables uncreated.
 * dropAllTable removes the same tables with DROP TABLE IF EXISTS, so calling it and then
 * createTables rebuilds an empty schema. Errors in either method are printed and not rethrown, so
 * the caller gets no sign of failure.
 */
package com.selrivia.practiceapp.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds no state; both methods act only on the SQLiteDatabase passed in.
 */
public class DeviceTables {
	/**
	 * Statements run in the order written and have no IF NOT EXISTS clause. On a database where
	 * UserInfoTable already exists, the first execSQL throws and none of the other 22 tables is
	 * touched. On a fresh database all 23 are made. No foreign keys are declared, so the order
	 * sets no dependency between tables.
	 */
	public void createTables(SQLiteDatabase db) {
		System.out.println("Creating tables ");

		try {
			
			// In SQLite, VARCHAR(n) columns get TEXT affinity and the length is not enforced,
			// boolean columns get NUMERIC affinity and float columns get REAL. Here the login id
			// is the key, so a plain insert of a second row with the same login id violates the
			// constraint.
			db.execSQL("CREATE TABLE " + DeviceTableType.UserInfoTable + " ("
					+ TableColumns.USER_LOGIN_ID + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.USER_NAME + "  VARCHAR(100), "
					+ TableColumns.USER_PASS+ "  VARCHAR(50), "
					+ TableColumns.USER_COURSE_CODE + "  VARCHAR(50), " 
					+ TableColumns.USER_LOGIN_TYPE + " INTEGER, "
					+ TableColumns.IMG_CAPTURE+ "  boolean, " 
					+ TableColumns.USER_IS_SCREEN_INST+ "  boolean, " 
					+ TableColumns.WRITE_TIME+ " INTEGER " + "); ");
			
				
			db.execSQL("CREATE TABLE " + DeviceTableType.HonorTable + " ("
					+ TableColumns.HONOR_ID + " VARCHAR(100) NOT NULL PRIMARY KEY, "
							+ TableColumns.HONOR_ISDONE+ "  boolean " + "); ");
			
			db.execSQL("CREATE TABLE " + DeviceTableType.PurchaseTable + " ("
					+ TableColumns.PURCHASE_PRODID + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.PURCHASE_IS_SENDSERVER +  "  boolean, " 
					+ TableColumns.ISPROD_PURCHASE+ "  boolean " + "); ");
					
			
			// NAME, DATA and DESC are shared column names reused by several content tables below,
			// so renaming one constant renames that column in every table built here.
			db.execSQL("CREATE TABLE " + DeviceTableType.CourseTable + " ("
					+ TableColumns.COURSE_EDGEID        + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.NAME       + "  VARCHAR(100), "
					+ TableColumns.DATA       + " VARCHAR(512), "
					+ TableColumns.DESC       + " VARCHAR(512), "
					+ TableColumns.COURSE_VERSION       + "  INTEGER, "
					+ TableColumns.COURSE_PKG_VERSION       + "  INTEGER, "
					+ TableColumns.WRITE_TIME               + " INTEGER " + "); ");
			
			
			// Keyed by catContEdgeID; catEdgeID is a plain column, so many rows may share one
			// catEdgeID value.
			db.execSQL("CREATE TABLE " + DeviceTableType.CatLogContentTable + " ("
					+ TableColumns.CATLOG_CATCONT_EDGEID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.CATLOG_CAT_EDGEID          + " VARCHAR(100), "
					+ TableColumns.NAME                     + "  VARCHAR(100), "
					+ TableColumns.DATA                     + " VARCHAR(512), "
					+ TableColumns.DESC                     + " VARCHAR(512), "
					+ TableColumns.CATLOG_PKG_CODE          + " VARCHAR(512), "
					+ TableColumns.CATTYPE                + " INTEGER,  "
					+ TableColumns.CATLOG_IR               + " float, "
				    + TableColumns.CATLOG_IS_LOCK 	   + " boolean, " 
				    + TableColumns.CATLOG_IS_COMP 	   + " boolean, " 
					+ TableColumns.WRITE_TIME                 + " INTEGER " + "); ");
						
			
			// score has REAL affinity, so fractional assessment scores are kept as written.
			db.execSQL("CREATE TABLE " + DeviceTableType.AssesmentTable + " ("
					+ TableColumns.ASSESMENT_ASSES_EDGEID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.ASSESMENT_CAT_EDGEID        + " VARCHAR(100), "
					+ TableColumns.ASSESMENT_SCORE             + " float, "
					+ TableColumns.NAME                        + "  VARCHAR(100), "
					+ TableColumns.DATA                        + " VARCHAR(512), "
					+ TableColumns.DESC                        + " VARCHAR(512), "
				    + TableColumns.ASSESMENT_IS_COMP 	       + " boolean, " 
					+ TableColumns.WRITE_TIME                  + " INTEGER " + "); ");
									
			
			
			// catContEdgeID uses the same column name as CatLogContentTable's key, so rows can be
			// matched to a catalogue entry by equal values.
			db.execSQL("CREATE TABLE " + DeviceTableType.ScenarioTable + " ("
					+ TableColumns.SCENARIO_SCN_EDGEID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.SCENARIO_CATCONT_EDGID    + " VARCHAR(100), "
					+ TableColumns.NAME                     + "  VARCHAR(100), "
					+ TableColumns.DATA                     + " VARCHAR(512), "
					+ TableColumns.SCENARIO_SCN_ZIPURL      + " VARCHAR(512), "
					+ TableColumns.DESC                     + " VARCHAR(512), "
				    + TableColumns.SCENARIO_IS_COMP 	   + " boolean, " 
					+ TableColumns.WRITE_TIME                 + " INTEGER " + "); ");
																	
			
			// scnEdgeID carries the same column name as ScenarioTable's key, here as an unkeyed
			// column.
			db.execSQL("CREATE TABLE " + DeviceTableType.ExerciseTable + " ("
					+ TableColumns.EXERCISE_EDGEID       + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.EXERCISE_SCN_EDGEID    + " VARCHAR(100), "
					+ TableColumns.CATTYPE              + " INTEGER, "
					+ TableColumns.NAME                  + "  VARCHAR(100), "
					+ TableColumns.DATA                  + " VARCHAR(512), "
					+ TableColumns.DESC                  + " VARCHAR(512), "
				    + TableColumns.EXERCISE_IS_COMP 	  + " boolean, " 
					+ TableColumns.WRITE_TIME            + " INTEGER " + "); ");
									
			// Unlike the other keyed tables, the key is declared INTEGER PRIMARY KEY, which in
			// SQLite makes gameEdgeID an alias for the rowid. It must hold an integer, and a value
			// that cannot be converted to one fails with a datatype mismatch.
			db.execSQL("CREATE TABLE " + DeviceTableType.GameTable + " ("
					+ TableColumns.GAME_GAMEEDGEID       + " INTEGER NOT NULL PRIMARY KEY, "
					+ TableColumns.GAME_CATCONT_EDGEID   + " VARCHAR(100), "
					+ TableColumns.NAME                  + "  VARCHAR(100), "
					+ TableColumns.DATA                  + " VARCHAR(512), "
					+ TableColumns.DESC                  + " VARCHAR(512), "
					+ TableColumns.GAME__LOSS            + " INTEGER, " 
					+ TableColumns.GAME_WIN              + " INTEGER, "
				    + TableColumns.GAME_IS_COMP 	      + " boolean, " 
					+ TableColumns.WRITE_TIME            + " INTEGER " + "); ");
									
			
			
			
			// Keyed by convUnitID; pracEdgeID shares its column name with PracticeTable's key.
			db.execSQL("CREATE TABLE " + DeviceTableType.ConversationTable + " ("
					+ TableColumns.CONVERSATION_UNITID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.CONVERSATION_PRACEDGE_ID + " VARCHAR(100), "
					+ TableColumns.CONVERSATION_IDEAL_TIME  + " INTEGER, "
					+ TableColumns.CATTYPE            + " INTEGER, "
					+ TableColumns.WRITE_TIME               + " INTEGER " + "); ");
									
						
			// The \t before boolean is only whitespace to SQLite, so isComplete is declared like
			// the other boolean columns.
			db.execSQL("CREATE TABLE " + DeviceTableType.QuestionTable + " ("
					+ TableColumns.QUES_TXT_ID         + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.QUES_CONV_UNIT_ID  + " VARCHAR(100), "
					+ TableColumns.QUES_TAG                + " VARCHAR(512), "
					+ TableColumns.QUES_VIDEOPATH   + " VARCHAR(100), "
					+ TableColumns.QUES_REC_VIDEOPATH   + " VARCHAR(100), "
					+ TableColumns.QUES_REC_AUDIOPATH   + " VARCHAR(100), "
					+ TableColumns.QUES_ISCOMPLETE       + "\tboolean " + "); ");
			
			// Mirrors QuestionTable column for column, with playPath in place of videoPath. Both
			// keys use the column name textID, but as separate tables the same value may appear in
			// each.
			db.execSQL("CREATE TABLE " + DeviceTableType.AnswerTable + " ("
					+ TableColumns.ANS_TXT_ID         + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.ANS_CONV_UNIT_ID  + " VARCHAR(100), "
					+ TableColumns.ANS_TAG                + " VARCHAR(512), "
					+ TableColumns.ANS_PLAYPATH   + " VARCHAR(100), "
					+ TableColumns.ANS_REC_VIDEOPATH   + " VARCHAR(100), "
					+ TableColumns.ANS_REC_AUDIOPATH   + " VARCHAR(100), "
					+ TableColumns.ANS_ISCOMPLETE       + "\tboolean " + "); ");
					
			
			// simpleText, declared 1024, is no more length-limited than the other TEXT-affinity
			// columns; textID shares its name with the Question and Answer keys.
			db.execSQL("CREATE TABLE " + DeviceTableType.TextSegmentTable + " ("
					+ TableColumns.TXT_SEG_ID         + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.TXT_SEG_TXT_ID    + " VARCHAR(100), "
					+ TableColumns.TXT_SEG_CLICK_ITEMID + " VARCHAR(100), "
					+ TableColumns.TXT_SEG_SIMPLE_TXT    + " VARCHAR(1024), " 
					+ TableColumns.TXT_SEG_CLICK_TXT + " VARCHAR(512) " + "); ");
					
			
			db.execSQL("CREATE TABLE " + DeviceTableType.ActiviyTable + " ("
					+ TableColumns.ACTIVITY_EDGEID          + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.ACTIVITY_SCN_EDGEID       + " VARCHAR(100), "
					+ TableColumns.NAME                     + "  VARCHAR(100), "
					+ TableColumns.DATA                     + " VARCHAR(512), "
					+ TableColumns.DESC                     + " VARCHAR(512), "
					+ TableColumns.ACTIVITY_IS_COMP 	   + " boolean, " 
					+ TableColumns.WRITE_TIME                 + " INTEGER " + "); ");
									
							
			
			// Besides its own key, a practice row holds four more edge ids, the first under
			// exEdgeID, the same column name as ExerciseTable's key.
			db.execSQL("CREATE TABLE " + DeviceTableType.PracticeTable + " ("
					+ TableColumns.PRACTICE_EDGEID            + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.PRACTICE_SCN_EX_EDGEID     + " VARCHAR(100), "
					+ TableColumns.PRACTICE_SCN_WATCH_EDGEID        + " VARCHAR(100), "
					+ TableColumns.PRACTICE_SCN_ENACT_EDGEID        + " VARCHAR(100), "
					+ TableColumns.PRACTICE_SCN_REVIEW_EDGEID        + " VARCHAR(100), "
					+ TableColumns.CATTYPE                   + " INTEGER, " 
					+ TableColumns.NAME                        + "  VARCHAR(100), "
					+ TableColumns.DATA                        + " VARCHAR(512), "
					+ TableColumns.DESC                        + " VARCHAR(512), "
				    + TableColumns.PRACTICE_IS_COMP 	       + " boolean, " 
					+ TableColumns.WRITE_TIME                 + " INTEGER " + "); ");
												
			// edgeID here is INTEGER, while the same column name is VARCHAR(100) in PullIrTable
			// and TrackingTable, so values in the two follow different affinities.
			db.execSQL("CREATE TABLE " + DeviceTableType.VocabWordTable + " ("
					+ TableColumns.VOCABULARY_WORD_ID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.VOCAB_WORD_EDGEID  + " INTEGER, "
					+ TableColumns.VOCAB_WORD           + "  VARCHAR(256), "
					+ TableColumns.VOCAB_MEANING        + " VARCHAR(512), "
					+ TableColumns.VOCAB_PRONUCIATION   + "  VARCHAR(200), "  
					+ TableColumns.VOCAB_POS  + " VARCHAR(512), " 
					+ TableColumns.VOCAB_ETMOLOGIES   + " VARCHAR(512), " 
					+ TableColumns.VOCAB_USAGE    + " VARCHAR(512), "
					+ TableColumns.VOCAB_WORD_AUDIO_PATH      + "  VARCHAR(300), " 
					+ TableColumns.VOCAB_REC_WORD_AUDIO_PATH      + "  VARCHAR(300), " 
					+ TableColumns.VOCAB_PSCORE               + "   INTEGER, " 
					+ TableColumns.WRITE_TIME                 + " INTEGER " + "); ");
												
			// word and vocabWordID repeat column names from VocabWordTable; this table is keyed by
			// vocabID instead.
			db.execSQL("CREATE TABLE " + DeviceTableType.VocabularyTable + " ("
					+ TableColumns.VOCABULARY_ID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.VOCABULARY_WORD_ID  + " VARCHAR(100), "
					+ TableColumns.VOCABULARY_WORD           + "  VARCHAR(256), "
					+ TableColumns.VOCABULARY_PRACEDGE_ID        + " VARCHAR(100), "
					+ TableColumns.VOCABULARY_IS_COMP + "\tboolean " + "); ");
												
			// No primary key is declared, so SQLite keeps its own rowid and accepts any number of
			// identical rows.
			db.execSQL("CREATE TABLE " + DeviceTableType.TrackingTable + " ("
					+ TableColumns.Track_MODULEID     + " VARCHAR(100), "
					+ TableColumns.TracK_SCN_ID + " VARCHAR(100), "
					+ TableColumns.Track_EDGE_ID + "  VARCHAR(100), "
					+ TableColumns.Track_TYPE           + " INTEGER, "
					+ TableColumns.Track_USAGE_SCORE        + " float, " 
					+ TableColumns.Track_IS_COMP        + "\tboolean, "
					+ TableColumns.Tracking_STIME        + " INTEGER, " 
					+ TableColumns.Tracking_ETIME        + " INTEGER " + "); ");
												
			
			db.execSQL("CREATE TABLE " + DeviceTableType.AudroApiTable + " ("
					+ TableColumns.AUDROAPI_ID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.AUDROAPI_TYPE  + " VARCHAR(300), "
					+ TableColumns.AUDROAPI_PUSH_TIME           + " INTEGER, "
					+ TableColumns.AUDROAPI_PULL_TIME        + " INTEGER " + "); ");
									
			
			
			db.execSQL("CREATE TABLE " + DeviceTableType.PullIrTable + " ("
					+ TableColumns.PULL_IR_EDGEID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.PULL_IR__AVGIR  + " float, "
					+ TableColumns.PULL_IR__MAXIR           + " float, "
					+ TableColumns.WRITE_TIME        + " INTEGER " + "); ");
								
			
			
			// A single unkeyed writeTime column; repeated inserts add rows rather than overwrite
			// one.
			db.execSQL("CREATE TABLE " + DeviceTableType.TrackSyncTime + " ("
					+ TableColumns.WRITE_TIME                 + " INTEGER " + "); ");
					
			
			// Also unkeyed, so several rows may share an edgeId; dateMS is INTEGER, which SQLite
			// stores as up to 64 bits, enough for millisecond timestamps.
			db.execSQL("CREATE TABLE " + DeviceTableType.TestTable + " ("
					+ TableColumns.TEST_EDGEID     + " VARCHAR(100), "
					+ TableColumns.TESTUID  + "  VARCHAR(1024), "
					+ TableColumns.TEST_QUEID  + " VARCHAR(300), "   
					+ TableColumns.TEST_ANSID  + "  VARCHAR(300), " 
					+ TableColumns.TEST_SCORE	   + "    INTEGER, " 
					+ TableColumns.TEST_DATEMS  + "    INTEGER " +  "); ");
	
			db.execSQL("CREATE TABLE " + DeviceTableType.ScreenInstTable + " ("
					+ TableColumns.SCREN_INST_ID      + " VARCHAR(100) NOT NULL PRIMARY KEY, "
					+ TableColumns.SCREN_INST_TITLE  + " VARCHAR(256), "
					+ TableColumns.SCREN_INST_TITLE_TYPE+ " VARCHAR(100), "
					+ TableColumns.SCREN_INST_MSG            + " VARCHAR(512), " 
					+ TableColumns.SCREN_INST_ENABLE	   + " boolean " +  "); ");

		} 
		catch (Exception e) 
		{
			// The message says the tables already exist whatever exception was thrown, and a
			// partial schema can remain.
			System.out.println("Tables already created"+ e);

		}
		
		// Printed whether or not the try block failed.
		System.out.println("Creating tables Complete ");


	}
	
	/**
	 * Uses DROP TABLE IF EXISTS for all 23 tables, so a missing table is skipped without error.
	 * The drop order differs from creation order, which matters little because no foreign keys are
	 * declared. All rows in these tables are lost.
	 */
	public void dropAllTable(SQLiteDatabase db)
	{	 	 
		 try
		 {
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.UserInfoTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.HonorTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
				     DeviceTableType.PurchaseTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.CourseTable.name() );
		
		  db.execSQL("DROP TABLE IF EXISTS "+ 
				     DeviceTableType.AssesmentTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.CatLogContentTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
			     	 DeviceTableType.ScenarioTable.name());
		  // Concatenating the constant gives the same string as name() on the other lines, since
		  // toString is not overridden.
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.ExerciseTable );
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.ActiviyTable.name());
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.PracticeTable.name() );		
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.ConversationTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.QuestionTable.name() );		
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.AnswerTable.name() );		
		  db.execSQL("DROP TABLE IF EXISTS "+
			 	     DeviceTableType.TextSegmentTable.name() );	 		  
		  db.execSQL("DROP TABLE IF EXISTS "+
		 	         DeviceTableType.VocabularyTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
		 	         DeviceTableType.VocabWordTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
				     DeviceTableType.TrackingTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
		     	     DeviceTableType.PullIrTable.name() );	     		  
		  db.execSQL("DROP TABLE IF EXISTS "+
					 DeviceTableType.TestTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
					 DeviceTableType.GameTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
					 DeviceTableType.AudroApiTable.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
					 DeviceTableType.TrackSyncTime.name() );
		  db.execSQL("DROP TABLE IF EXISTS "+
					 DeviceTableType.ScreenInstTable.name() );
		  
		 }
		 catch(Exception e)
		 {
		  // Any failure stops the remaining drops, so some tables may survive.
		  System.out.println("dropAllTable() : Exception is :" + e);
		 }
	
		 
	}

}
