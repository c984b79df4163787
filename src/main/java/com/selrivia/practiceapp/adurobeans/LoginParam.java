/*
 * Holds the login and password strings used as AduroLoginReq's param. Both stay null until set,
 * and nothing here checks or trims them.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Login parameters: {"login","password"}.
 */
public class LoginParam {
    private String login;
    private String password;

    public String getLogin() {
        return login;
    }
    public void setLogin(String login) {
        this.login = login;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
}
