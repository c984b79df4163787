package com.selrivia.practiceapp.xmlhandler;

/**
 * Both parts start null and nothing here creates them, so callers must set them or check for null.
 */
public class Course {
	private CourseContent mCContent;
	private CatLog mCatLog; 
	
	/**
	 * @return the mCContent
	 */
	public final CourseContent getmCContent() {
		return mCContent;
	}
	/**
	 * @param mCContent the mCContent to set
	 */
	public final void setmCContent(CourseContent mCContent) {
		this.mCContent = mCContent;
	}
	/**
	 * @return the mCatLog
	 */
	public final CatLog getmCatLog() {
		return mCatLog;
	}
	/**
	 * @param mCatLog the mCatLog to set
	 */
	public final void setmCatLog(CatLog mCatLog) {
		this.mCatLog = mCatLog;
	}
}
