/*
 * Keeps per-user favorite leagues, teams and players as JSON string lists in shared preferences
 * through SpUtil. Each list's key is a type prefix plus the user string, so
 * TEAM_FAVORITE_LIST_KEY_ + "42" keeps user 42's teams apart from that user's leagues and from
 * other users. Adding appends without a duplicate check, so favoriting twice stores the id twice,
 * while cancelling removes only the first match. Every add or cancel reads, changes and rewrites
 * the whole list, with no locking between callers.
 */
package com.lib.common.util;

import java.util.List;

public class LocalFavoriteManager {

    /**
     * The prefixes are public and mutable, so reassigning one points all later calls at a
     * different stored list.
     */
    public static String LEAGUE_FAVORITE_LIST_KEY = "LEAGUE_FAVORITE_LIST_KEY_";
    public static String TEAM_FAVORITE_LIST_KEY = "TEAM_FAVORITE_LIST_KEY_";
    public static String PLAYER_FAVORITE_LIST_KEY = "PLAYER_FAVORITE_LIST_KEY_";
    /**
     * 收藏联赛
     */
    public static void favoriteLeague(String user, String leagueId) {
        // Example: user "42" and league "7" on an empty store turn the list stored under
        // LEAGUE_FAVORITE_LIST_KEY_42 into ["7"].
        SpUtil.putListItem(LEAGUE_FAVORITE_LIST_KEY + user, leagueId);
    }

    /**
     * 取消收藏联赛
     */
    public static void cancelFavoriteLeague(String user, String leagueId) {
        SpUtil.removeListItem(LEAGUE_FAVORITE_LIST_KEY + user, leagueId);
    }

    /**
     * 获取收藏联赛
     */
    public static List<String> getFavoriteLeagueList( String user) {
        // Returns a fresh list parsed from storage, so edits to it are not saved unless passed
        // back through SpUtil.
        return SpUtil.getList(LEAGUE_FAVORITE_LIST_KEY + user);
    }

    /**
     * 收藏球队
     */
    public static void favoriteTeam(String user,String teamId) {
        SpUtil.putListItem(TEAM_FAVORITE_LIST_KEY + user, teamId);
    }

    /**
     * 取消收藏球队
     */
    public static void cancelFavoriteTeam(String user,String teamId) {
        SpUtil.removeListItem(TEAM_FAVORITE_LIST_KEY + user, teamId);
    }

    /**
     * 获取收藏球队
     */
    public static List<String> getFavoriteTeamList(String user) {
        return SpUtil.getList(TEAM_FAVORITE_LIST_KEY + user);
    }

    /**
     * 球员收藏
     * @param user uid对应的key
     * @param playId 球员id
     */
    public static void favoritePlayer(String user,String playId) {
        SpUtil.putListItem(PLAYER_FAVORITE_LIST_KEY + user, playId);
    }
    /**
     * Removes one occurrence of playId; an absent id leaves the list unchanged but still rewrites
     * it.
     */
    public static void cancelFavoritePlayer(String user,String playId) {
        SpUtil.removeListItem(PLAYER_FAVORITE_LIST_KEY + user, playId);
    }

    /**
     * 获取收藏球员
     */
    public static List<String> getFavoritePlayerList(String user) {
        return SpUtil.getList(PLAYER_FAVORITE_LIST_KEY + user);
    }

}
