/*
 * Holds a piece of transcript text and a RenderClick that links it to a word; both start null, so
 * a segment that was never given a link keeps mRClick null.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A piece of transcript text.
 */
public class TextSegment {
    private String simpleStr;
    private RenderClick mRClick;

    public String getSimpleStr() {
        return simpleStr;
    }
    public void setSimpleStr(String simpleStr) {
        this.simpleStr = simpleStr;
    }
    public RenderClick getmRClick() {
        return mRClick;
    }
    public void setmRClick(RenderClick mRClick) {
        this.mRClick = mRClick;
    }
}
