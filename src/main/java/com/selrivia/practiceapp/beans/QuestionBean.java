/*
 * Mutable record of one question: text and conversation unit IDs, a tag, a video path, recorded
 * video and audio paths, and a completion flag.
 */
package com.selrivia.practiceapp.beans;

public class QuestionBean extends BaseBean
{
	private String textID;
	private String convUnitID;
	private String tag;
	private String videoPath;
	private String recVideoPath;
	private String recAudioPath;
	/**
	 * The flag starts false and changes only through setComplete. The path and ID fields stay null
	 * until they are set.
	 */
	private boolean isComplete = false;
	
	public String getTextID() {
		return textID;
	}
	public void setTextID(String textID) {
		this.textID = textID;
	}
	public String getConvUnitID() {
		return convUnitID;
	}
	public void setConvUnitID(String convUnitID) {
		this.convUnitID = convUnitID;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getVideoPath() {
		return videoPath;
	}
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	public String getRecVideoPath() {
		return recVideoPath;
	}
	public String getRecAudioPath() {
		return recAudioPath;
	}
	public void setRecAudioPath(String recAudioPath) {
		this.recAudioPath = recAudioPath;
	}
	public void setRecVideoPath(String recVideoPath) {
		this.recVideoPath = recVideoPath;
	}
	public boolean isComplete() {
		return isComplete;
	}
	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}	
	
}
