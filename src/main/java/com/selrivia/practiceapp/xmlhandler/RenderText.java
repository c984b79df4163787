/*
 * Holds a transcript as an ordered list of TextSegment, empty until filled; the getter returns the
 * list itself.
 */
package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * The transcript of a clip.
 */
public class RenderText {
    private ArrayList<TextSegment> mSegList = new ArrayList<>();

    public ArrayList<TextSegment> getmSegList() {
        return mSegList;
    }
    public void setmSegList(ArrayList<TextSegment> mSegList) {
        this.mSegList = mSegList;
    }
}
