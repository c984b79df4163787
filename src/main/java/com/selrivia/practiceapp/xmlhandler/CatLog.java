package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * The list starts empty. getmCCList returns the live list, so changes made by callers show here.
 */
public class CatLog {
	
	private ArrayList<CourseContent> mCCList=new ArrayList<CourseContent>();

	/**
	 * @return the mCCList
	 */
	public final ArrayList<CourseContent> getmCCList() {
		return mCCList;
	}

	/**
	 * @param mCCList the mCCList to set
	 */
	public final void setmCCList(ArrayList<CourseContent> mCCList) {
		this.mCCList = mCCList;
	}
}
