/*
 * Mutable holder for a conversation unit's video path, text ID, unit ID and recording path. The
 * setters store values as given, with no checks, so any getter returns null until its setter is
 * called.
 */
package com.selrivia.practiceapp.ui;

public class ConversationData {
	
	private String videoPath;
	private String textID;
	private String convUnitID;
	private String recPath;
	private String tag;


	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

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

	public String getRecPath() {
		return recPath;
	}

	public void setRecPath(String recPath) {
		this.recPath = recPath;
	}
	

}
