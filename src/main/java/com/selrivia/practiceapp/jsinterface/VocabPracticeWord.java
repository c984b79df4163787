/*
 * Describes one vocabulary word as its display name, id and an int status, 0 until set.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * A word of the vocabulary list with its status.
 */
public class VocabPracticeWord {
    private String wordName;
    private String uid;
    /**
     * Stored unchecked; this class gives no meaning to its values.
     */
    private int status;

    public String getWordName() {
        return wordName;
    }
    public void setWordName(String wordName) {
        this.wordName = wordName;
    }
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
