/*
 * Holds the signed-in user's values in plain fields with unchecked setters; Strings start null,
 * loginType starts 0, and both flags start false.
 */
package com.selrivia.practiceapp.beans;

/**
 * UserInfoTable row: the signed-in user. loginType 0 is Facebook, 1 the course server.
 */
public class UserInfoBean extends BaseBean {
    private String loginid;
    private String userName;
    /**
     * Kept exactly as the String passed in; this class does not transform it.
     */
    private String password;
    private String courseCode;
    /**
     * An unset field reads 0, the same as the first login kind, and values other than 0 or 1 are
     * not rejected here.
     */
    private int loginType;
    /**
     * Both this flag and screenInst start false and change only through their setters.
     */
    private boolean imgCapture;
    private boolean screenInst;

    public String getLoginid() {
        return loginid;
    }
    public void setLoginid(String loginid) {
        this.loginid = loginid;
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
    public String getCourseCode() {
        return courseCode;
    }
    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }
    public int getLoginType() {
        return loginType;
    }
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
    public boolean isImgCapture() {
        return imgCapture;
    }
    public void setImgCapture(boolean imgCapture) {
        this.imgCapture = imgCapture;
    }
    public boolean isScreenInst() {
        return screenInst;
    }
    public void setScreenInst(boolean screenInst) {
        this.screenInst = screenInst;
    }
}
