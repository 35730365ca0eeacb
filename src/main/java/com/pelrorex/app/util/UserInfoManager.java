/*
 * Eagerly created singleton that caches one UserInfo in a static field. The cache loads lazily
 * from the JSON under "userInfo". The server user id lives separately under "serverUserId", with
 * -1 when unset, and is copied into the cached object on load and on setUserId.
 */
package com.pelrorex.app.util;

import com.ball.third.util.AccountAgent;
import com.devin.util.GsonUtils;
import com.devin.util.SharedPreUtils;
import com.google.firebase.auth.FirebaseUser;
import com.lib.common.util.SpUtil;

public class UserInfoManager {

    private static final String USER_INFO_KEY = "userInfo";

    public boolean isLogin() {
        return AccountAgent.isLogin();
    }
    public String getToken() {
        // getUserInfo never returns null here, but the token is null unless something set it.
        return getUserInfo().getToken();
    }

    private static UserInfoManager ourInstance = new UserInfoManager();

    private  static UserInfo userInfo;


    public static UserInfoManager getInstance() {
        return ourInstance;
    }

    private UserInfoManager() {

    }

    /**
     * Builds a fresh UserInfo from the Firebase profile and replaces both the cache and the stored
     * JSON. uid and token are not copied, so any earlier values are dropped.
     */
    public synchronized void saveFireUser(FirebaseUser fuser){
        if (fuser == null){
            return;
        }
        final UserInfo user = new UserInfo();
        user.name = fuser.getDisplayName();
        user.email = fuser.getEmail();
        user.avatar = fuser.getPhotoUrl() != null ? fuser.getPhotoUrl().toString() : null;
        user.userId = getUserId();
        userInfo = user;
        SharedPreUtils.putParam(USER_INFO_KEY, GsonUtils.getJsonByObj(user));
    }

    public synchronized UserInfo getUserInfo(){
        if (userInfo == null){
            // When nothing was stored or parsing yields null, an empty UserInfo is used so callers
            // always get an object.
            userInfo = GsonUtils.getObject((String) SharedPreUtils.getParam(USER_INFO_KEY, ""), UserInfo.class);
            if (userInfo == null){
                userInfo = new UserInfo();
            }else{
                userInfo.userId = getUserId();
            }
            userInfo.userId = getUserId();
        }
        return userInfo;
    }
    public int getUserId() {
        return SpUtil.getInt("serverUserId", -1);
    }
    /**
     * Saves the id first, then updates the cache only if it is already loaded; otherwise the next
     * getUserInfo picks it up from storage.
     */
    public synchronized void setUserId(int userId) {
        SpUtil.putInt("serverUserId", userId);
        if (userInfo != null) {
            userInfo.userId = userId;
        }
    }

}
