/*
 * Describes one part of a scenario and holds its items as a list of ContentArray; capType is free
 * text, not checked against the three part kinds.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

/**
 * A scenario part: concept, activity or practice.
 */
public class CAPArray {
    private String name;
    private String uid;
    private String capType;
    /**
     * Starts empty, so the getter returns null only after setContentArray(null); the getter hands
     * out this list itself, so a caller's add changes this object.
     */
    private ArrayList<ContentArray> contentArray = new ArrayList<>();

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getCapType() {
        return capType;
    }
    public void setCapType(String capType) {
        this.capType = capType;
    }
    public ArrayList<ContentArray> getContentArray() {
        return contentArray;
    }
    public void setContentArray(ArrayList<ContentArray> contentArray) {
        this.contentArray = contentArray;
    }
}
