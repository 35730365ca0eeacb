/*
 * Account fields for the signed-in user, written to and read from local storage as JSON by
 * UserInfoManager; the token is reached only through its accessors.
 */
package com.pelrorex.app.util;

import java.io.Serializable;

public  class UserInfo implements Serializable {

        public String uid;
        public String email;
        public int userId;
        public String name;
        private String token;
        public String avatar;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
