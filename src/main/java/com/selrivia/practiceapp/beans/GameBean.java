/*
 * Row bean for one game. It holds the gameEdgeID, the catContEdgeID it sits under, the name, data
 * and desc strings, int win and loss counts, and a comp flag, plus BaseBean's write time.
 */
package com.selrivia.practiceapp.beans;

/**
 * GameTable row.
 */
public class GameBean extends BaseBean {
    private String gameEdgeID;
    private String catContEdgeID;
    private String name;
    private String data;
    private String desc;
    /**
     * Plain ints stored as given: both start at 0, and nothing here increments them, caps them or
     * keeps them from going negative.
     */
    private int loss;
    private int win;
    /**
     * False by default; it is not derived from win or loss.
     */
    private boolean comp;

    public String getGameEdgeID() {
        return gameEdgeID;
    }
    public void setGameEdgeID(String gameEdgeID) {
        this.gameEdgeID = gameEdgeID;
    }
    public String getCatContEdgeID() {
        return catContEdgeID;
    }
    public void setCatContEdgeID(String catContEdgeID) {
        this.catContEdgeID = catContEdgeID;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public int getLoss() {
        return loss;
    }
    public void setLoss(int loss) {
        this.loss = loss;
    }
    public int getWin() {
        return win;
    }
    public void setWin(int win) {
        this.win = win;
    }
    public boolean isComp() {
        return comp;
    }
    public void setComp(boolean comp) {
        this.comp = comp;
    }
}
