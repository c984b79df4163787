/*
 * Holds the file kinds as an int array; the getter and setter share one array reference, so later
 * edits to it show in the bean.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * File kinds to upload: 0 profile picture, 1 log zip.
 */
public class FileType {
    private int[] file_types;

    public int[] getFile_types() {
        return file_types;
    }
    public void setFile_types(int[] file_types) {
        this.file_types = file_types;
    }
}
