/*
 * Response bean with three parts: the nested RetVal, which holds the file_locs string array, plus
 * the retCode and retStat strings. Every field stays null until set.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Reply to uploadloc: one server file name per file.
 */
public class FileLocationResp extends Audro {
    public static class RetVal {
        /**
         * The array is stored and returned as the same reference, not copied, so changes through
         * either side show in both; null or empty arrays are kept as given.
         */
        private String[] file_locs;
        public String[] getFile_locs() {
            return file_locs;
        }
        public void setFile_locs(String[] file_locs) {
            this.file_locs = file_locs;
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
