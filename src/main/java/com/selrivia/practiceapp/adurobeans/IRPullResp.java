/*
 * Response bean whose retVal is an IRPull, holding maxir and the per-edge averages, beside the
 * retCode and retStat strings.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Reply to irpull.
 */
public class IRPullResp extends Audro {
    private IRPull retVal;
    private String retCode;
    private String retStat;

    public IRPull getRetVal() {
        return retVal;
    }
    public void setRetVal(IRPull retVal) {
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
