/*
 * Parameter bean with one string, login_id, used as ForgotPassReq's param.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Forgot password: {"login_id"}.
 */
public class ForgotPass {
    private String login_id;

    public String getLogin_id() {
        return login_id;
    }
    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }
}
