/*
 * Bean with one status string, null until setStatus stores a value; getStatus returns it as
 * stored.
 */
package com.selrivia.practiceapp.beans;

/**
 * Status of opening an utterance.
 */
public class OpenUtteranceBean extends BaseBeanASR {
    private String status;

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
