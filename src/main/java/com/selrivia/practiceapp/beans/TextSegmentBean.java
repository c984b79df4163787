/*
 * Holds one transcript piece in plain fields with unchecked setters; textID ties the segment to
 * its text, and every field starts null.
 */
package com.selrivia.practiceapp.beans;

/**
 * TextSegmentTable row: a piece of transcript, plain or linked to a vocabulary word.
 */
public class TextSegmentBean extends BaseBean {
    private String textSegID;
    private String textID;
    /**
     * Stored as given; nothing here checks that it is set when clickText is set.
     */
    private String clickItemId;
    private String simpleText;
    /**
     * Nothing here enforces that only one of simpleText or clickText holds text; both are stored
     * as passed.
     */
    private String clickText;

    public String getTextSegID() {
        return textSegID;
    }
    public void setTextSegID(String textSegID) {
        this.textSegID = textSegID;
    }
    public String getTextID() {
        return textID;
    }
    public void setTextID(String textID) {
        this.textID = textID;
    }
    public String getClickItemId() {
        return clickItemId;
    }
    public void setClickItemId(String clickItemId) {
        this.clickItemId = clickItemId;
    }
    public String getSimpleText() {
        return simpleText;
    }
    public void setSimpleText(String simpleText) {
        this.simpleText = simpleText;
    }
    public String getClickText() {
        return clickText;
    }
    public void setClickText(String clickText) {
        this.clickText = clickText;
    }
}
