/*
 * Holds a game's won and lost counts as ints, both 0 until set and not range-checked.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * A game's result.
 */
public class GameScore {
    private int won;
    private int loss;

    public int getWon() {
        return won;
    }
    public void setWon(int won) {
        this.won = won;
    }
    public int getLoss() {
        return loss;
    }
    public void setLoss(int loss) {
        this.loss = loss;
    }
}
