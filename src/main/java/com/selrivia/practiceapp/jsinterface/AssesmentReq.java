/*
 * Gathers the values the assessment and MCQ pages read into plain fields; setters store them
 * unchecked, Strings start null and dpi starts 0.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * What the assessment and MCQ pages need.
 */
public class AssesmentReq {
    /**
     * An int, stored as given; 0 means it was never set.
     */
    private int dpi;
    private String userName;
    private String password;
    /**
     * Carried alongside userName and password; nothing here checks that they agree.
     */
    private String token;
    private String edgeId;
    /**
     * Both path and name are kept as given; this class does not open or check the path.
     */
    private String path;
    private String name;

    public int getDpi() {
        return dpi;
    }
    public void setDpi(int dpi) {
        this.dpi = dpi;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getEdgeId() {
        return edgeId;
    }
    public void setEdgeId(String edgeId) {
        this.edgeId = edgeId;
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
