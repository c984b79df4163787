/*
 * Catalogs the SQLite tables the app keeps on the device, each with a numeric index, a table name
 * and a key column name. DeviceTables builds its CREATE and DROP statements from these constants.
 * The enum does not override toString, so concatenating a constant yields its declared name, which
 * equals its tableName string in every entry.
 */
package com.selrivia.practiceapp.database;

public enum DeviceTableType 
{
	/**
	 * Indexes run 0 through 22 in declaration order, so each equals the constant's ordinal;
	 * inserting a constant mid-list breaks that match unless later indexes shift.
	 */
	UserInfoTable(0,"UserInfoTable","loginid"),
	HonorTable(1,"HonorTable","honorID"),
	CourseTable(2,"CourseTable","cEdgeID"),
	AssesmentTable(3,"AssesmentTable","assesEdgeID"),
	CatLogContentTable(4,"CatLogContentTable","catEdgeID"),
	ScenarioTable(5,"ScenarioTable","scnEdgeID"),
	ExerciseTable(6,"ExerciseTable","exEdgeID"),
	ActiviyTable(7,"ActiviyTable","actEdgeID"),
	PracticeTable(8,"PracticeTable","pracEdgeID"),
	ConversationTable(9,"ConversationTable","convUnitID"),
	QuestionTable(10,"QuestionTable","textID"),
	AnswerTable(11,"AnswerTable","textID"),
	TextSegmentTable(12,"TextSegmentTable","textSegID"),
	VocabWordTable(13,"VocabWordTable","vocabWordID"),
	VocabularyTable(14,"VocabularyTable","vocabID"),
	AudroApiTable(15,"AudroApiTable","audroApiID"),
	GameTable(16,"GameTable","gameEdgeID"),
	PullIrTable(17,"PullIrTable","edgeID"),
	TrackingTable(18,"TrackingTable","edgeID"),
	TrackSyncTime(19,"TrackSyncTime","writeTime"),
	TestTable(20,"TestTable","edgeId"),
	PurchaseTable(21,"PurchaseTable","prodID"),
	ScreenInstTable(22,"ScreenInstTable","scnID");
	
	
	private int index;
	private String tableName;
	private String myPKName;

	private DeviceTableType(int index, String tableName,String myPKName)
	{
		this.index=index;
		this.tableName=tableName;
		this.myPKName=myPKName;	
	}

	public int getIndex() {
		return index;
	}

	public String getTableName() {
		return tableName;
	}

	public String getMyPKName() {
		return myPKName;
	}
	
}
