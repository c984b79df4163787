/*
 * Adds a param field holding a LoginParam, so this request carries a login and password pair on
 * top of Audro.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Decree login (also used to refresh the token).
 */
public class AduroLoginReq extends Audro {
    private LoginParam param;

    public LoginParam getParam() {
        return param;
    }
    public void setParam(LoginParam param) {
        this.param = param;
    }
}
