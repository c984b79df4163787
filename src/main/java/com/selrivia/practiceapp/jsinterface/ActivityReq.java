/*
 * Carries the user's id, password, login kind and name to the activity page as plain fields with
 * unchecked setters.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * The user for the activity page.
 */
public class ActivityReq {
    private String uid;
    private String password;
    /**
     * Reads 0 when never set; values are not range-checked here.
     */
    private int loginType;
    private String userName;

    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public int getLoginType() {
        return loginType;
    }
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
