/*
 * Holds a conversation's ideal time and its question-and-answer units in order; the list starts
 * empty and its getter returns the list itself, so callers fill it in place.
 */
package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * A conversation practice.
 */
public class Conversation {
    private int idealTime;
    private ArrayList<ConversationUnit> mConvUnitList = new ArrayList<>();

    public int getIdealTime() {
        return idealTime;
    }
    public void setIdealTime(int idealTime) {
        this.idealTime = idealTime;
    }
    public ArrayList<ConversationUnit> getmConvUnitList() {
        return mConvUnitList;
    }
    public void setmConvUnitList(ArrayList<ConversationUnit> mConvUnitList) {
        this.mConvUnitList = mConvUnitList;
    }
}
