/*
 * Describes one item of a scenario part in plain fields with unchecked setters; completion and
 * type are ints, both 0 until set.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * An item of a scenario part.
 */
public class ContentArray {
    private String uid;
    private String name;
    private String desc;
    /**
     * An int, not a boolean; any value is kept as given, and 0 is what an unset item reads.
     */
    private int isComp;
    /**
     * Stored unchecked; this class gives no meaning to its values.
     */
    private int type;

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
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public int getIsComp() {
        return isComp;
    }
    public void setIsComp(int isComp) {
        this.isComp = isComp;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
}
