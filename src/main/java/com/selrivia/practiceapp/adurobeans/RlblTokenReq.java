/*
 * Adds a single RlblTokenParam to the token and decree inherited from Audro.
 */
package com.selrivia.practiceapp.adurobeans;

public class RlblTokenReq extends Audro{
    private RlblTokenParam param;

    public RlblTokenParam getParam() {
        return param;
    }

    public void setParam(RlblTokenParam param) {
        this.param = param;
    }
}
