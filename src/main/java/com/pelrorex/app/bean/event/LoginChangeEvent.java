/*
 * Carries a single flag saying whether the user is now logged in.
 */
package com.pelrorex.app.bean.event;

public class LoginChangeEvent {

    public boolean login;

    public LoginChangeEvent(boolean login) {
        this.login = login;
    }
}
