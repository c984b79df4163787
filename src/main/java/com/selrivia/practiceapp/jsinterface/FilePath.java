/*
 * Carries one path a page names for removal; this class neither checks nor deletes it.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * A file a page asks to remove.
 */
public class FilePath {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
