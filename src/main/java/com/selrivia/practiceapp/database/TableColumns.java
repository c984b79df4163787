/*
 * Holds string constants for the table and column names of the local SQLite schema. DeviceTables
 * reads the column constants when building each CREATE TABLE, while its table names come from
 * DeviceTableType rather than the *_TABLE strings here. Many constants in different groups share
 * one value, such as isComp, catContEdgeID or writeTime, so a column name is not unique to one
 * table. Changing a value affects only tables created afterward.
 */
package com.selrivia.practiceapp.database;

/**
 * Every field is a compile-time String constant, so other classes get the values inlined and must
 * be recompiled after a value changes.
 */
public class TableColumns 
{

	public static final String USERINFO_TABLE  = "UserInfoTable";
	/**
	 * Declared as UserInfoTable's primary key, and the same string DeviceTableType gives as that
	 * table's key column.
	 */
	public static final String USER_LOGIN_ID     = "loginid";
	public static final String USER_NAME       = "userName";
	public static final String USER_PASS       = "password";
	public static final String USER_COURSE_CODE     = "courseCode";
	public static final String USER_LOGIN_TYPE = "loginType";
	/**
	 * Used in thirteen tables built by DeviceTables, and as the only column of TrackSyncTime.
	 */
	public static final String WRITE_TIME  = "writeTime";
	public static final String IMG_CAPTURE  = "isImgCapture";
	public static final String USER_IS_SCREEN_INST  = "isScreenInst";

	public static final String HONOR_TABLE  = "HonorTable";
	public static final String HONOR_ID = "honorID";
	public static final String HONOR_ISDONE = "isDone";
	
	public static final String PURCHASE_TABLE = "PurchaseTable";
	public static final String PURCHASE_PRODID = "prodID";
	public static final String PURCHASE_IS_SENDSERVER = "isSendServer";
	public static final String ISPROD_PURCHASE = "isProdPurchase";
	
	
	public static final String COURSE_TABLE  = "CourseTable";
	public static final String COURSE_EDGEID = "cEdgeID";
	/**
	 * name, desc and data are generic columns reused across the course and content tables; desc is
	 * declared VARCHAR(512) wherever it appears.
	 */
	public static final String NAME = "name";
	public static final String DESC = "desc";
	public static final String DATA = "data";
	public static final String EDGEID = "edgeID";
	public static final String COURSE_VERSION = "courseVersion";
	public static final String COURSE_PKG_VERSION = "pkgVersion";
	
	public static final String ASSESMENT_TABLE  = "AssesmentTable";
	public static final String ASSESMENT_ASSES_EDGEID = "assesEdgeID";
	/**
	 * Same value as CATLOG_CAT_EDGEID, so AssesmentTable and CatLogContentTable both get a
	 * catEdgeID column.
	 */
	public static final String ASSESMENT_CAT_EDGEID = "catEdgeID";
	public static final String ASSESMENT_SCORE = "score";
	/**
	 * Eight *_IS_COMP constants hold isComp; Track_IS_COMP and the *_ISCOMPLETE constants hold
	 * isComplete instead.
	 */
	public static final String ASSESMENT_IS_COMP = "isComp";
	
	public static final String CATLOG_TABLE  = "CatLogTable";
	/**
	 * catContEdgeID is CatLogContentTable's key and is reused unkeyed by ScenarioTable and
	 * GameTable through SCENARIO_CATCONT_EDGID and GAME_CATCONT_EDGEID.
	 */
	public static final String CATLOG_CATCONT_EDGEID = "catContEdgeID";
	public static final String CATLOG_CAT_EDGEID = "catEdgeID";
	public static final String CATLOG_PKG_CODE = "packageCode";
	public static final String CATLOG_IR = "ir";
	public static final String CATLOG_IS_LOCK= "isLock";
	public static final String CATLOG_IS_COMP = "isComp";
	/**
	 * catType is declared INTEGER in the four tables that use it: CatLogContentTable,
	 * ExerciseTable, ConversationTable and PracticeTable.
	 */
	public static final String CATTYPE = "catType";
	
	public static final String SCENARIO_TABLE  = "ScenarioTable";
	/**
	 * Value also used by EXERCISE_SCN_EDGEID and ACTIVITY_SCN_EDGEID, where it is a plain column
	 * rather than a key.
	 */
	public static final String SCENARIO_SCN_EDGEID= "scnEdgeID";
	public static final String SCENARIO_CATCONT_EDGID= "catContEdgeID";
	public static final String SCENARIO_SCN_ZIPURL = "zipurl";
	public static final String SCENARIO_IS_COMP = "isComp";
	
	
	public static final String EXERCISE_TABLE  = "ExerciseTable";
	public static final String EXERCISE_EDGEID= "exEdgeID";
	public static final String EXERCISE_SCN_EDGEID= "scnEdgeID";
	public static final String EXERCISE_IS_COMP= "isComp";

	
	public static final String GAME_TABLE  = "GameTable";
	/**
	 * Backs GameTable's INTEGER PRIMARY KEY, the one key column declared INTEGER rather than
	 * VARCHAR(100).
	 */
	public static final String GAME_GAMEEDGEID = "gameEdgeID";
	public static final String GAME_CATCONT_EDGEID = "catContEdgeID";
	public static final String GAME__LOSS = "loss";
	public static final String GAME_WIN = "win";
	public static final String GAME_IS_COMP = "isComp";
	
	
	
	public static final String CONVERSATION_TABLE  = "ConversationTable";
	/**
	 * Same string as PRACTICE_EDGEID and VOCABULARY_PRACEDGE_ID, so ConversationTable and
	 * VocabularyTable hold a pracEdgeID column beside their own keys.
	 */
	public static final String CONVERSATION_PRACEDGE_ID= "pracEdgeID";
	public static final String CONVERSATION_UNITID = "convUnitID";
	public static final String CONVERSATION_IDEAL_TIME = "idealTime";
	
	public static final String QUESTION_TABLE  = "QuestionTable";
	/**
	 * QUES_TXT_ID, ANS_TXT_ID and TXT_SEG_TXT_ID all map to textID, the key of QuestionTable and
	 * AnswerTable and a plain column in TextSegmentTable.
	 */
	public static final String QUES_TXT_ID = "textID";
	public static final String QUES_CONV_UNIT_ID = "convUnitID";
	public static final String QUES_TAG = "tag";
	public static final String QUES_VIDEOPATH = "videoPath";
	public static final String QUES_REC_VIDEOPATH = "recVideoPath";
	public static final String QUES_REC_AUDIOPATH = "recAudioPath";
	public static final String QUES_ISCOMPLETE = "isComplete";
	
	
	public static final String ANSWER_TABLE  = "AnswerTable";
	public static final String ANS_TXT_ID = "textID";
	public static final String ANS_CONV_UNIT_ID = "convUnitID";
	public static final String ANS_TAG = "tag";
	public static final String ANS_PLAYPATH = "playPath";
	public static final String ANS_REC_VIDEOPATH = "recVideoPath";
	public static final String ANS_REC_AUDIOPATH = "recAudioPath";
	public static final String ANS_ISCOMPLETE = "isComplete";
	
	
	
	public static final String TEXT_SEGMENT_TABLE  = "TextSegmentTable";
	public static final String TXT_SEG_ID= "textSegID";
	public static final String TXT_SEG_TXT_ID = "textID";
	public static final String TXT_SEG_CLICK_ITEMID = "clickItemId";
	public static final String TXT_SEG_SIMPLE_TXT= "simpleText";
	public static final String TXT_SEG_CLICK_TXT = "clickText";
	
	/**
	 *  ACTIVITY
	 */
	
	public static final String ACTIVITY_TABLE  = "ActiviyTable";
	public static final String ACTIVITY_EDGEID= "actEdgeID";
	public static final String ACTIVITY_SCN_EDGEID= "scnEdgeID";
	public static final String ACTIVITY_IS_COMP= "isComp";
	
	public static final String PRACTICE_TABLE  = "PracticeTable";
	public static final String PRACTICE_EDGEID= "pracEdgeID";
	/**
	 * exEdgeID, ExerciseTable's key name, also names a plain column in PracticeTable.
	 */
	public static final String PRACTICE_SCN_EX_EDGEID= "exEdgeID";
	public static final String PRACTICE_SCN_WATCH_EDGEID= "watchEdgeID";
	public static final String PRACTICE_SCN_ENACT_EDGEID= "enactEdgeID";
	public static final String PRACTICE_SCN_REVIEW_EDGEID= "reviewEdgeID";
	public static final String PRACTICE_IS_COMP= "isComp";
	
	public static final String VOCABULARY_TABLE  = "VocabularyTable";
	public static final String VOCABULARY_ID  = "vocabID";
	/**
	 * VOCABULARY_WORD_ID and VOCAB_WORD_ID share vocabWordID, and VOCAB_WORD and VOCABULARY_WORD
	 * share word, so either constant of a pair names the same column.
	 */
	public static final String VOCABULARY_WORD_ID  = "vocabWordID";
	public static final String VOCAB_WORD = "word";
	public static final String VOCABULARY_WORD  = "word";
	public static final String VOCABULARY_PRACEDGE_ID= "pracEdgeID";
	public static final String VOCABULARY_IS_COMP= "isComp";
	
	public static final String VOCAB_WORD_ID= "vocabWordID";
	/**
	 * Same string as EDGEID, Track_EDGE_ID and PULL_IR_EDGEID; it is INTEGER in VocabWordTable but
	 * VARCHAR(100) in the other tables.
	 */
	public static final String VOCAB_WORD_EDGEID  = "edgeID";
	public static final String VOCAB_MEANING = "meaning";
	public static final String VOCAB_ISCOMPLETE= "isComplete";
	public static final String VOCAB_PRONUCIATION= "pronunciation";
	public static final String VOCAB_POS = "partOfSpeech";
	public static final String VOCAB_ETMOLOGIES = "etymologies";
	public static final String VOCAB_USAGE= "usage";
	public static final String VOCAB_WORD_AUDIO_PATH  = "wordAudioPath";
	public static final String VOCAB_REC_WORD_AUDIO_PATH  = "recWordAudioPath";
	public static final String VOCAB_PSCORE  = "pscore"; // PRATICAL SCORE FOR My WORDS
	
	public static final String TRACKIG_TABLE  = "TrackingTable";
	public static final String Track_MODULEID = "moduleID";
	public static final String Track_EDGE_ID = "edgeID";
	public static final String Track_TYPE  = "trackType";
	public static final String Tracking_STIME  = "startTime";
	public static final String Tracking_ETIME  = "endTime";
	public static final String Track_USAGE_SCORE = "usageScore";
	public static final String Track_IS_COMP  = "isComplete";
	public static final String TracK_SCN_ID = "scenarioID";
	
	public static final String AUDROAPI_TABLE  = "AudroApiTable";
	public static final String AUDROAPI_ID = "audroApiID";
	public static final String AUDROAPI_TYPE  = "apiType";
	public static final String AUDROAPI_PUSH_TIME = "pullTime";
	public static final String AUDROAPI_PULL_TIME = "pushTime";
	
	public static final String PULL_IR_TABLE  = "PullIrTable";
	public static final String PULL_IR_EDGEID = "edgeID";
	public static final String PULL_IR__AVGIR  = "avgIR";
	public static final String PULL_IR__MAXIR = "maxIR";
	
	
	public static final String TEST_TABLE  = "TestTable";
	/**
	 * Spelled edgeId with a lower-case d; SQLite matches column names case-insensitively, so
	 * edgeID would name the same TestTable column.
	 */
	public static final String TEST_EDGEID= "edgeId";
	public static final String TESTUID = "testUid";
	public static final String TEST_QUEID = "queUid";
	public static final String TEST_ANSID = "ansUid";
	/**
	 * Same string as ASSESMENT_SCORE, but INTEGER in TestTable and float in AssesmentTable.
	 */
	public static final String TEST_SCORE = "score";
	public static final String TEST_DATEMS = "dateMS";
	
	//for screen instruction
	
	public static final String SCREN_INST_ID = "screenID";
	public static final String SCREN_INST_TITLE  = "title";
	public static final String SCREN_INST_TITLE_TYPE  = "titleType";
	public static final String SCREN_INST_MSG = "msg";
	public static final String SCREN_INST_ENABLE = "enable";
	

}
