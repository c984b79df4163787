/*
 * Response bean with three parts: the nested RetVal, which holds one msg string, plus the retCode
 * and retStat strings. retVal stays null until set, so a reader must check it before calling
 * getMsg.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Reply carrying a message for the user.
 */
public class AudroResp extends Audro {
    /**
     * Static nested type, so the retVal object maps to a standalone holder for msg.
     */
    public static class RetVal {
        private String msg;
        public String getMsg() {
            return msg;
        }
        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    private RetVal retVal;
    private String retCode;
    private String retStat;

    public RetVal getRetVal() {
        return retVal;
    }
    public void setRetVal(RetVal retVal) {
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
