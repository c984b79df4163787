/*
 * Holds five sign-in strings: unique_id, first_name, last_name, email_id and appname. Their
 * underscore names follow the same style as the other parameter beans. Nothing here checks or
 * fills them, so each stays null until its setter runs.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Facebook sign-in fields.
 */
public class RlblReg {
    private String unique_id;
    private String first_name;
    private String last_name;
    private String email_id;
    /**
     * A plain string stored as given; no default is applied here.
     */
    private String appname;

    public String getUnique_id() {
        return unique_id;
    }
    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
    public String getFirst_name() {
        return first_name;
    }
    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }
    public String getLast_name() {
        return last_name;
    }
    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }
    public String getEmail_id() {
        return email_id;
    }
    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }
    public String getAppname() {
        return appname;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
}
