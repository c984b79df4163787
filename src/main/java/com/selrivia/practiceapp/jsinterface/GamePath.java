/*
 * Carries the path of a game page to open, unchecked.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * The game page a page asks to open.
 */
public class GamePath {
    private String path;

    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
}
