/*
 * Holds the five sign-up values as strings, with field names in underscore form, and serves as
 * RegistrationReq's param. Nothing here validates, trims or fills them, so each one is null until
 * set.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Sign-up fields.
 */
public class Registration {
    private String first_name;
    private String last_name;
    private String email_id;
    private String password;
    /**
     * Kept as a string rather than a number, so leading zeros and a plus sign survive.
     */
    private String mobile;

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
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
