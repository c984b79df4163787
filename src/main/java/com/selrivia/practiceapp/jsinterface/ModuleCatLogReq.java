/*
 * Wraps one list of ModuleArray entries under course; getter and setter share one reference.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

public class ModuleCatLogReq {
	
	private ArrayList<ModuleArray> course;

	public ArrayList<ModuleArray> getCourse() {
		return course;
	}

	public void setCourse(ArrayList<ModuleArray> course) {
		this.course = course;
	}
	
}
