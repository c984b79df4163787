/*
 * Carries the course.xml path to the overview, unchecked.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * Path of course.xml for the program overview.
 */
public class ProgramReq {
    private String path;

    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
}
