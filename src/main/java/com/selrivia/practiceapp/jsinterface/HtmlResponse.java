/*
 * Pairs a page's choice with the item it concerns; type starts 0 and uid null.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * A page's answer: what was chosen (type) and on which item (uid).
 */
public class HtmlResponse {
    /**
     * An int code stored unchecked; this class gives no meaning to its values.
     */
    private int type;
    private String uid;

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
}
