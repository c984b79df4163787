/*
 * Ties a clip's video, tag and transcript together; the RenderText leads on to the segments and
 * their vocabulary links.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A question or answer clip with its transcript.
 */
public class RenderUnitData {
    /**
     * Null until set, unlike the list fields of the other holders, which start empty.
     */
    private RenderText mRenderText;
    private String video;
    private String tag;

    public RenderText getmRenderText() {
        return mRenderText;
    }
    public void setmRenderText(RenderText mRenderText) {
        this.mRenderText = mRenderText;
    }
    public String getVideo() {
        return video;
    }
    public void setVideo(String video) {
        this.video = video;
    }
    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
}
