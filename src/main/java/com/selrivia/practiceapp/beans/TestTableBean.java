/*
 * Mutable row of identifiers linking an edge, a test, a question and an answer, together with an
 * integer score and an integer dateMS value.
 */
package com.selrivia.practiceapp.beans;

public class TestTableBean extends BaseBean
{
	private String edgeId;
	private String testUid;
	private String queUid;
	private String ansUid;
	/**
	 * Both int fields default to 0 when never set, so a missing score reads the same as a score of
	 * zero.
	 */
	private int score;
	private int dateMS;
	
	public String getEdgeId() {
		return edgeId;
	}
	public void setEdgeId(String edgeId) {
		this.edgeId = edgeId;
	}
	public String getTestUid() {
		return testUid;
	}
	public void setTestUid(String testUid) {
		this.testUid = testUid;
	}
	public String getQueUid() {
		return queUid;
	}
	public void setQueUid(String queUid) {
		this.queUid = queUid;
	}
	public String getAnsUid() {
		return ansUid;
	}
	public void setAnsUid(String ansUid) {
		this.ansUid = ansUid;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getDateMS() {
		return dateMS;
	}
	public void setDateMS(int dateMS) {
		this.dateMS = dateMS;
	}
	
	
}
