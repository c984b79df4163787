/*
 * Parameter bean with one string, unique_id, the same field that RlblReg carries.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Token request for a Facebook user: {"unique_id"}.
 */
public class RlblTokenParam {
    private String unique_id;

    public String getUnique_id() {
        return unique_id;
    }
    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
}
