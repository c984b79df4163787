/*
 * A single-field holder extending BaseBeanASR; status is null until set and is kept as whatever
 * String is given.
 */
package com.selrivia.practiceapp.beans;

/**
 * Status of writing an utterance.
 */
public class WriteUtteranceBean extends BaseBeanASR {
    private String status;

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
