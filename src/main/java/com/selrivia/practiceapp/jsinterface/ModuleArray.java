/*
 * Describes one catalogue module with its entries in scnArray; int flags start 0, Strings null,
 * and setters store values unchecked.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

/**
 * A module of the catalogue with its scenarios.
 */
public class ModuleArray {
    private String uid;
    private String name;
    private int type;
    /**
     * An int like isComp, so 0 is both the unset value and whatever 0 means to the page.
     */
    private int isLock;
    private int isComp;
    /**
     * Starts empty, so the getter is non-null unless null is set; it returns the list itself, so
     * adds through it change this module.
     */
    private ArrayList<ScnArray> scnArray = new ArrayList<>();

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
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getIsLock() {
        return isLock;
    }
    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }
    public int getIsComp() {
        return isComp;
    }
    public void setIsComp(int isComp) {
        this.isComp = isComp;
    }
    public ArrayList<ScnArray> getScnArray() {
        return scnArray;
    }
    public void setScnArray(ArrayList<ScnArray> scnArray) {
        this.scnArray = scnArray;
    }
}
