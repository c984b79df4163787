/*
 * Holds a scenario's id and name with its parts as CAPArray entries, nesting CAPArray, then
 * ContentArray.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

/**
 * A scenario with its parts.
 */
public class ScnCatLogReq {
    private String uid;
    private String name;
    /**
     * Starts empty and is returned by reference, so adding through the getter fills this object.
     */
    private ArrayList<CAPArray> capArray = new ArrayList<>();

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
    public ArrayList<CAPArray> getCapArray() {
        return capArray;
    }
    public void setCapArray(ArrayList<CAPArray> capArray) {
        this.capArray = capArray;
    }
}
