/*
 * Keeps text and score pairs in one string-to-string map, so scores arrive as strings. The map is
 * null until set and is shared, not copied.
 */
package com.selrivia.practiceapp.beans;

import java.util.HashMap;

/**
 * Recognized texts and scores: keys text1..n and score1..n.
 */
public class CloseUtteranceBean extends BaseBeanASR {
    private HashMap<String,String> mHMap;

    public HashMap<String,String> getmHMap() {
        return mHMap;
    }
    public void setmHMap(HashMap<String,String> mHMap) {
        this.mHMap = mHMap;
    }
}
