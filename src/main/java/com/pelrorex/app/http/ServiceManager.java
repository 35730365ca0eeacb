/*
 * Hands out one Retrofit-generated proxy per API interface, creating each lazily on its first
 * request and keeping it in a static field for the rest of the process. Every getter follows the
 * same steps: if its field is null it calls RetrofitHelper.getRetrofit().create for that interface
 * and stores the result, then returns the field. Because a proxy is built only once, it stays
 * bound to whatever Retrofit object getRetrofit returned at that first call; later calls never
 * consult getRetrofit again.
 */
package com.pelrorex.app.http;

import com.lib.http.retrofit.RetrofitHelper;

public class ServiceManager {

    /**
     * Cached proxies, one per interface; each is null until its getter first runs, and this class
     * never sets one back to null.
     */
    private static LeagueApiService competitionApiService;
    private static BasketballLeagueApiService basketballLeagueApiService;
    private static BasketballMatchApiService basketballMatchApiService;
    private static HomeApiService homeApiService;
    private static OtherBallHomeApiService otherBallHomeApiService;
    private static TeamApiService teamApiService;
    private static MatchApiService matchApiService;
    private static PlayerApiService playerApiService;
    private static BasketballPlayerApiService basketballPlayerApiService;
    private static LoginApiService loginApiService;
    private static BasketballTeamApiService basketballTeamApiService;

    /**
     * For example, the first call finds the field null, creates the proxy and stores it; a second
     * call finds it set and returns that same object, so callers can keep the reference instead of
     * calling again.
     */
    public static LeagueApiService getCompetitionApiService() {
        if (competitionApiService == null) {
            competitionApiService = RetrofitHelper.getRetrofit().create(LeagueApiService.class);
        }

        return competitionApiService;
    }

    public static BasketballLeagueApiService getBaseketballCompetitionApiService() {
        if (basketballLeagueApiService == null) {
            basketballLeagueApiService = RetrofitHelper.getRetrofit().create(BasketballLeagueApiService.class);
        }

        return basketballLeagueApiService;
    }

    public static HomeApiService getHomeApiService() {
        if (homeApiService == null) {
            homeApiService = RetrofitHelper.getRetrofit().create(HomeApiService.class);
        }

        return homeApiService;
    }

    public static OtherBallHomeApiService getOtherHomeApiService() {
        if (otherBallHomeApiService == null) {
            otherBallHomeApiService = RetrofitHelper.getRetrofit().create(OtherBallHomeApiService.class);
        }

        return otherBallHomeApiService;
    }

    public static LoginApiService getLoginApiService() {
        if (loginApiService == null) {
            loginApiService = RetrofitHelper.getRetrofit().create(LoginApiService.class);
        }

        return loginApiService;
    }


    /**
     * The ballType argument of each TeamApiService method, not a separate proxy, selects the
     * sport, so this one instance serves every ball type passed to it.
     */
    public static TeamApiService getTeamApiService() {
        if (teamApiService == null) {
            teamApiService = RetrofitHelper.getRetrofit().create(TeamApiService.class);
        }

        return teamApiService;
    }


    public static BasketballTeamApiService getBasketballTeamApiService() {
        if (basketballTeamApiService == null) {
            basketballTeamApiService = RetrofitHelper.getRetrofit().create(BasketballTeamApiService.class);
        }

        return basketballTeamApiService;
    }

    public static MatchApiService getMatchApiService() {
        if (matchApiService == null) {
            matchApiService = RetrofitHelper.getRetrofit().create(MatchApiService.class);
        }

        return matchApiService;
    }

    public static PlayerApiService getPlayerApiService() {
        if (playerApiService == null) {
            playerApiService = RetrofitHelper.getRetrofit().create(PlayerApiService.class);
        }

        return playerApiService;
    }

    public static BasketballPlayerApiService getBasketballPlayerApiService() {
        if (basketballPlayerApiService == null) {
            basketballPlayerApiService = RetrofitHelper.getRetrofit().create(BasketballPlayerApiService.class);
        }

        return basketballPlayerApiService;
    }

    public static BasketballMatchApiService getBasketballMatchApiService() {
        if (basketballMatchApiService == null) {
            basketballMatchApiService = RetrofitHelper.getRetrofit().create(BasketballMatchApiService.class);
        }

        return basketballMatchApiService;
    }
}
