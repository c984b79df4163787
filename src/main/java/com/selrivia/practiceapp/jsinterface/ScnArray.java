/*
 * Describes one catalogue entry of a module in plain fields with unchecked setters; type and
 * isComp are ints, 0 until set.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * A scenario, game or assessment of a module in the catalogue.
 */
public class ScnArray {
    private String uid;
    private String name;
    private String desc;
    /**
     * One int field covers all three entry kinds; its values are not checked here.
     */
    private int type;
    /**
     * Kept as given, so any int is accepted.
     */
    private int isComp;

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
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getIsComp() {
        return isComp;
    }
    public void setIsComp(int isComp) {
        this.isComp = isComp;
    }
}
