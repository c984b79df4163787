/*
 * Adds an AudroBuyApi param, so the request carries one package code.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Decree buypkg.
 */
public class AudroBuyReq extends Audro {
    private AudroBuyApi param;

    public AudroBuyApi getParam() {
        return param;
    }
    public void setParam(AudroBuyApi param) {
        this.param = param;
    }
}
