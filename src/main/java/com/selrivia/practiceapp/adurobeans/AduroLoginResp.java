/*
 * Response bean with three parts: the nested RetVal for token and name, plus the retCode and
 * retStat strings. Every field is null until a setter or a mapper fills it.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Reply to login: retVal carries the token and the user name.
 */
public class AduroLoginResp extends Audro {
    /**
     * Static nested type, so a reply's retVal object can be built on its own, with no outer
     * response instance.
     */
    public static class RetVal {
        private String token;
        private String name;
        public String getToken() {
            return token;
        }
        public void setToken(String token) {
            this.token = token;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
    }

    private RetVal retVal;
    /**
     * Both are kept as raw strings; nothing here parses them or checks them for success.
     */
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
