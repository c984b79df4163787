/*
 * Adds a FileType param, so the request carries the array of file kinds to upload.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Decree uploadloc.
 */
public class FileLocationReq extends Audro {
    private FileType param;

    public FileType getParam() {
        return param;
    }
    public void setParam(FileType param) {
        this.param = param;
    }
}
