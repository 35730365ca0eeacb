/*
 * Carries a change to a favorite: sport type, item id and either a flag or a page type.
 */
package com.pelrorex.app.bean.event;

public class FavoriteChangeEvent {

    public int type; // 0 : 全部关注页面 ; 1:临时收藏界面
    public String ballType;
    public String id;
    public boolean favorite;

    /**
     * type stays at its default 0 here.
     */
    public FavoriteChangeEvent(String ballType, String id, boolean favorite) {
        this.ballType = ballType;
        this.id = id;
        this.favorite = favorite;
    }

    /**
     * favorite stays at its default false here.
     */
    public FavoriteChangeEvent(int type, String ballType, String id) {
        this.type = type;
        this.ballType = ballType;
        this.id = id;
    }
}
