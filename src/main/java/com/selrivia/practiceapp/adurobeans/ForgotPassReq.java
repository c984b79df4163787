/*
 * Adds a ForgotPass param, so the request carries one login id.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Decree frgtpass.
 */
public class ForgotPassReq extends Audro {
    private ForgotPass param;

    public ForgotPass getParam() {
        return param;
    }
    public void setParam(ForgotPass param) {
        this.param = param;
    }
}
