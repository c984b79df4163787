/*
 * Fourteen bare enum constants with no fields or methods; each is a label whose meaning rests on
 * the code that tests it.
 */
package com.selrivia.practiceapp.database;

public enum QueryTypes {
	
	GetData,
	GetMaxMTrackSore,
	GetMaxMcqTrackSore,
	GetMaxMcqEdgeId,
	GetMaxScnTrackSore,
	GetSelectedScenario,
	GetConceptExcercise,
	GetSelectedPractice,
	GetSelectedConversation,
	GetSelectedMCQ,
	GetSelectedJumble,
	GetSelVocabulary,
	GetSelVocabularyComp,
	GetSelectedMcq;
	 
	
}
