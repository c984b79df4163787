/*
 * Wraps the game's words in a list that starts empty; the getter returns that list itself, not a
 * copy.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

/**
 * The words for a game.
 */
public class GameWordArrayReq {
    private ArrayList<String> gameArray = new ArrayList<>();

    public ArrayList<String> getGameArray() {
        return gameArray;
    }
    public void setGameArray(ArrayList<String> gameArray) {
        this.gameArray = gameArray;
    }
}
