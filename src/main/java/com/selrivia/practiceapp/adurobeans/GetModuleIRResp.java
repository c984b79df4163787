/*
 * Response bean whose retVal is a plain string rather than a nested object, beside the retCode and
 * retStat strings. All three stay null until set.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Reply to getmoduleir.
 */
public class GetModuleIRResp extends Audro {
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
