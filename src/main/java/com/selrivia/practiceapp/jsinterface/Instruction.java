/*
 * Describes one instruction step; isComplete is an int, 0 until set.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * A step of the practice instructions.
 */
public class Instruction {
    private String uid;
    private String name;
    /**
     * Kept as given, so any int is accepted, not only 0 and 1.
     */
    private int isComplete;

    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getIsComplete() {
        return isComplete;
    }
    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }
}
