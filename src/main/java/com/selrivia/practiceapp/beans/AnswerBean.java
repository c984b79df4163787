/*
 * Row bean with three parts. textID, convUnitID and tag identify the answer; playPath,
 * recVideoPath and recAudioPath hold its file paths; and a complete flag sits beside BaseBean's
 * write time. Video and audio recordings each have their own field, so one row can keep either or
 * both, and a path that was never set stays null.
 */
package com.selrivia.practiceapp.beans;

/**
 * AnswerTable row: one answer clip and the learner's recordings of it.
 */
public class AnswerBean extends BaseBean {
    private String textID;
    private String convUnitID;
    private String tag;
    private String playPath;
    private String recVideoPath;
    private String recAudioPath;
    /**
     * False by default, so a new row counts as incomplete until setComplete(true).
     */
    private boolean complete;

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
    public String getPlayPath() {
        return playPath;
    }
    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }
    public String getRecVideoPath() {
        return recVideoPath;
    }
    public void setRecVideoPath(String recVideoPath) {
        this.recVideoPath = recVideoPath;
    }
    public String getRecAudioPath() {
        return recAudioPath;
    }
    public void setRecAudioPath(String recAudioPath) {
        this.recAudioPath = recAudioPath;
    }
    public boolean isComplete() {
        return complete;
    }
    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
