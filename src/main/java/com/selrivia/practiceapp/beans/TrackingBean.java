/*
 * Mutable tracking record that ties a module, scenario and edge ID to a type, a completion flag,
 * start and end times held as DateBean objects, and a float usage score.
 */
package com.selrivia.practiceapp.beans;

public class TrackingBean extends BaseBean
{

	private String moduleID;
	private String scenarioID;
	private String edgeID;
	private int  trackType = 0;
	private boolean isComplete = false;
	/**
	 * Both times stay null until set. Code that reads them, for example to call getLongDate or
	 * toString, must check for null first.
	 */
	private DateBean startTime = null;
	private DateBean endTime = null;
	private float usageScore = 0;
	
	public String getModuleID() {
		return moduleID;
	}
	public void setModuleID(String moduleID) {
		this.moduleID = moduleID;
	}
	public String getScenarioID() {
		return scenarioID;
	}
	public void setScenarioID(String scenarioID) {
		this.scenarioID = scenarioID;
	}
	public String getEdgeID() {
		return edgeID;
	}
	public void setEdgeID(String edgeID) {
		this.edgeID = edgeID;
	}
	public int getTrackType() {
		return trackType;
	}
	public void setTrackType(int trackType) {
		this.trackType = trackType;
	}
	public boolean isComplete() {
		return isComplete;
	}
	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}
	public DateBean getStartTime() {
		return startTime;
	}
	public void setStartTime(DateBean startTime) {
		this.startTime = startTime;
	}
	public DateBean getEndTime() {
		return endTime;
	}
	public void setEndTime(DateBean endTime) {
		this.endTime = endTime;
	}
	public float getUsageScore() {
		return usageScore;
	}
	public void setUsageScore(float usageScore) {
		this.usageScore = usageScore;
	}
	
	
	
}
