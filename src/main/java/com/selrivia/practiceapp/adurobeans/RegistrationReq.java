/*
 * Adds a Registration param, so the request carries the sign-up fields.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Decree register.
 */
public class RegistrationReq extends Audro {
    private Registration param;

    public Registration getParam() {
        return param;
    }
    public void setParam(Registration param) {
        this.param = param;
    }
}
