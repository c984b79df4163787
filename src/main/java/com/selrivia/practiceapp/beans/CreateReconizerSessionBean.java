/*
 * Holds one sessionID string, null until set.
 */
package com.selrivia.practiceapp.beans;

/**
 * Recognizer session id.
 */
public class CreateReconizerSessionBean extends BaseBeanASR {
    private String sessionID;

    public String getSessionID() {
        return sessionID;
    }
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
