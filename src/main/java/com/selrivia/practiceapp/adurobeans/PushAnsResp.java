/*
 * Keeps retVal, retCode and retStat strings on top of the token and decree from Audro. Each
 * accessor only stores or returns its field, and nothing is validated.
 */
package com.selrivia.practiceapp.adurobeans;

public class PushAnsResp extends Audro{
    private String retVal;
    private String retCode;
    private String retStat;
    public String getRetVal() {
        return retVal;
    }
    public void setRetVal(String retVal) {
        this.retVal = retVal;
    }
    public String getRetCode() {
        return retCode;
    }
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
    public String getRetStat() {
        return retStat;
    }
    public void setRetStat(String retStat) {
        this.retStat = retStat;
    }
}
