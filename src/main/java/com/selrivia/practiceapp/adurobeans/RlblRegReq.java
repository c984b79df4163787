/*
 * Holds a decree string and one RlblReg value; unlike the classes extending Audro, it has no token
 * field.
 */
package com.selrivia.practiceapp.adurobeans;

public class RlblRegReq {

    private String decree;
    private RlblReg param;

    public String getDecree() {
        return decree;
    }
    public void setDecree(String decree) {
        this.decree = decree;
    }
    public RlblReg getParam() {
        return param;
    }
    public void setParam(RlblReg param) {
        this.param = param;
    }
}
