/*
 * Stand-in for the app's sports-data API server: the home, live, leagues-tab and favourites
 * endpoints (HomeApiService, OtherBallHomeApiService).
 */
package stub.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(ApiServer server) {
        // uid -> sport -> subscribed match ids, kept as they arrive
        final Map<String, Map<String, Set<String>>> subscriptions = new HashMap<>();

        server.post("/v1/common/ad/load", req -> {
            String position = req.need("position");
            List<Object> out = new ArrayList<>();
            for (Data.Ad ad : req.data.ads) {
                if (position.equals(ad.position)) {
                    String jump = ad.jumpUrl != null && ad.jumpUrl.startsWith("/") ? req.data.baseUrl() + ad.jumpUrl : ad.jumpUrl;
                    out.add(Json.obj("id", ad.id, "imageUrl", req.data.img(ad.image), "jumpUrl", jump));
                }
            }
            return out;
        });

        server.post("/v1/common/displays", req -> {
            boolean odds = !req.data.display.has("showOdds") || req.data.display.get("showOdds").getAsBoolean();
            boolean video = !req.data.display.has("showVideo") || req.data.display.get("showVideo").getAsBoolean();
            return Json.obj("showOdds", odds, "showVideo", video);
        });

        server.post("/v1/common/match/live/count", req -> {
            Data d = req.data;
            int start = d.dayStart(0);
            int end = d.dayStart(1);
            Map<String, Object> counts = new LinkedHashMap<>();
            for (int i = 0; i < Data.SPORTS.size(); i++) {
                String sport = Data.SPORTS.get(i);
                int live = 0;
                int total = 0;
                for (Data.Match m : d.matchesOf(sport)) {
                    if (d.isLive(m)) {
                        live++;
                    }
                    if (m.matchTime >= start && m.matchTime < end) {
                        total++;
                    }
                }
                String key = "tabletennis".equals(sport) ? "tableTennis" : "ice-hockey".equals(sport) ? "iceHockey" : sport;
                counts.put(key, Json.obj("liveCount", live, "sportType", i, "totalCount", total));
            }
            return Json.obj("liveCounts", counts);
        });

        server.post("/v1/{ballType}/categoryAndCountry/list", req -> {
            Data d = req.data;
            Set<String> used = new LinkedHashSet<>();
            for (Data.Competition c : d.competitionsOf(req.ballType)) {
                if (c.countryId != null) {
                    used.add(c.countryId);
                }
                if (c.categoryId != null) {
                    used.add(c.categoryId);
                }
            }
            List<Object> countries = new ArrayList<>();
            for (Data.Region r : d.countries) {
                if (used.contains(r.id)) {
                    countries.add(d.regionJson(r));
                }
            }
            List<Object> categories = new ArrayList<>();
            for (Data.Region r : d.categories) {
                if (used.contains(r.id)) {
                    categories.add(d.regionJson(r));
                }
            }
            return Json.obj("countries", countries, "categories", categories);
        });

        server.post("/v1/{ballType}/competition/hot", req -> {
            List<Object> out = new ArrayList<>();
            for (Data.Competition c : req.data.competitionsOf(req.ballType)) {
                if (c.hot) {
                    out.add(req.data.competitionJson(c));
                }
            }
            return Json.obj("competitions", out);
        });

        server.post("/v1/{ballType}/tournament/hot", req -> {
            List<Object> out = new ArrayList<>();
            for (Data.Competition c : req.data.competitionsOf(req.ballType)) {
                if (c.hot) {
                    out.add(req.data.uniqueTournamentJson(c));
                }
            }
            return Json.obj("uniqueTournaments", out);
        });

        server.post("/v1/{ballType}/competition/query", req -> {
            List<Object> out = new ArrayList<>();
            // With neither a country nor a category it lists all the sport's competitions.
            boolean all = req.str("countryId") == null && req.str("categoryId") == null;
            for (Data.Competition c : all ? req.data.competitionsOf(req.ballType) : competitionsOfRegion(req)) {
                out.add(req.data.competitionJson(c));
            }
            return Json.obj("competitions", out);
        });

        server.post("/v1/{ballType}/uniqueTournament/query", req -> {
            List<Object> out = new ArrayList<>();
            for (Data.Competition c : competitionsOfRegion(req)) {
                out.add(req.data.uniqueTournamentJson(c));
            }
            return Json.obj("uniqueTournaments", out);
        });

        server.post("/v1/{ballType}/competition/list", HomeRoutes::competitionList);

        server.post("/v1/{ballType}/match/odds/last", req -> {
            Data d = req.data;
            List<String> ids = req.strList("matchIds");
            if (ids == null) {
                throw ApiServer.missing("matchIds");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String id : ids) {
                Data.Match m = d.needMatch(id, req.ballType);
                List<Data.Odds> l = d.odds(m, "2", "asia");
                out.put(m.id, Json.list(d.oddJson(m, l.get(l.size() - 1))));
            }
            return Json.obj("matchRecentOdds", out);
        });

        server.post("/v1/common/competitions", req -> {
            String sport = sportOf(req);
            List<Object> out = new ArrayList<>();
            for (String id : ids(req)) {
                out.add(req.data.competitionJson(req.data.needCompetition(id, sport)));
            }
            return out;
        });

        server.post("/v1/common/teams", req -> {
            String sport = sportOf(req);
            List<Object> out = new ArrayList<>();
            for (String id : ids(req)) {
                out.add(req.data.teamJson(req.data.needTeam(id, sport)));
            }
            return out;
        });

        server.post("/v1/common/players", req -> {
            String sport = sportOf(req);
            List<Object> out = new ArrayList<>();
            for (String id : ids(req)) {
                out.add(req.data.playerJson(req.data.needPlayer(id, sport)));
            }
            return out;
        });

        server.post("/v1/common/match/subscribe", req -> {
            String matchId = req.need("matchId");
            String sport = sportOf(req);
            int action = req.needInt("actionType");
            String uid = req.need("uid");
            req.data.needMatch(matchId, sport);
            if (action != 0 && action != 1) {
                throw ApiServer.bad("actionType must be 0 or 1: " + action);
            }
            synchronized (subscriptions) {
                Map<String, Set<String>> bySport = subscriptions.computeIfAbsent(uid, k -> new HashMap<>());
                Set<String> ids = bySport.computeIfAbsent(sport, k -> new LinkedHashSet<>());
                if (action == 1) {
                    ids.add(matchId);
                } else {
                    ids.remove(matchId);
                }
            }
            return Json.obj();
        });

        server.post("/v1/common/match/subscribe/info", req -> {
            Data d = req.data;
            String sport = sportOf(req);
            String uid = req.str("uid");
            List<Data.Match> ms = new ArrayList<>();
            if (uid != null) {
                synchronized (subscriptions) {
                    Map<String, Set<String>> bySport = subscriptions.get(uid);
                    Set<String> ids = bySport == null ? null : bySport.get(sport);
                    if (ids != null) {
                        for (String id : ids) {
                            ms.add(d.match(id));
                        }
                    }
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Data.Competition, List<Data.Match>> e : byCompetition(d, ms).entrySet()) {
                out.add(d.competitionWithMatchesJson(e.getKey(), e.getValue()));
            }
            return Json.obj("competitions", out);
        });
    }

    /** competition/list: listType 0 live, 1 all of the day, 2 not started that day, 3 finished that day. */
    private static Object competitionList(ApiServer.Request req) {
        Data d = req.data;
        int listType = req.intOr("listType", 0);
        if (listType < 0 || listType > 3) {
            throw ApiServer.bad("listType must be 0 to 3: " + listType);
        }
        int[] range = null;
        if (listType != 0) {
            String filter = req.need("dateFilter");
            range = d.dayRange(filter);
            if (range == null) {
                throw ApiServer.bad("dateFilter has no date: " + filter);
            }
        }
        List<Data.Match> ms = new ArrayList<>();
        for (Data.Match m : d.matchesOf(req.ballType)) {
            boolean inDay = range != null && m.matchTime >= range[0] && m.matchTime < range[1];
            boolean take;
            switch (listType) {
                case 0:
                    take = d.isLive(m);
                    break;
                case 1:
                    take = inDay;
                    break;
                case 2:
                    take = inDay && Data.isNotStarted(m.sport, m.status);
                    break;
                default:
                    take = inDay && d.isEnd(m);
            }
            if (take) {
                ms.add(m);
            }
        }
        List<Object> out = new ArrayList<>();
        if ("football".equals(req.ballType) || "basketball".equals(req.ballType)) {
            for (Map.Entry<Data.Competition, List<Data.Match>> e : byCompetition(d, ms).entrySet()) {
                out.add(d.competitionWithMatchesJson(e.getKey(), e.getValue()));
            }
            return Json.obj("competitions", out);
        }
        Map<Data.Season, List<Data.Match>> groups = new LinkedHashMap<>();
        for (Data.Competition c : d.competitionsOf(req.ballType)) {
            for (Data.Match m : ms) {
                if (m.competition == c) {
                    groups.computeIfAbsent(m.season, k -> new ArrayList<>()).add(m);
                }
            }
        }
        for (Map.Entry<Data.Season, List<Data.Match>> e : groups.entrySet()) {
            out.add(d.otherGroupJson(e.getKey().competition, e.getKey(), e.getValue()));
        }
        return Json.obj("matchGroups", out);
    }

    /** Matches grouped by competition, competitions in data order, matches in kick-off order. */
    static Map<Data.Competition, List<Data.Match>> byCompetition(Data d, List<Data.Match> ms) {
        Map<Data.Competition, List<Data.Match>> out = new LinkedHashMap<>();
        for (Data.Competition c : d.competitions) {
            for (Data.Match m : ms) {
                if (m.competition == c) {
                    out.computeIfAbsent(c, k -> new ArrayList<>()).add(m);
                }
            }
        }
        for (List<Data.Match> l : out.values()) {
            l.sort((a, b) -> Integer.compare(a.matchTime, b.matchTime));
        }
        return out;
    }

    /** Competitions of the path's sport in the region of countryId or categoryId. */
    private static List<Data.Competition> competitionsOfRegion(ApiServer.Request req) {
        String countryId = req.str("countryId");
        String categoryId = req.str("categoryId");
        if (countryId == null && categoryId == null) {
            throw ApiServer.missing("countryId or categoryId");
        }
        String id = countryId != null ? countryId : categoryId;
        Data.Region r = req.data.region(id);
        if (r == null || r.isCountry != (countryId != null)) {
            throw ApiServer.unknown(countryId != null ? "country" : "category", id);
        }
        List<Data.Competition> out = new ArrayList<>();
        for (Data.Competition c : req.data.competitionsOf(req.ballType)) {
            if (id.equals(countryId != null ? c.countryId : c.categoryId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The sport of the body's sportType number (BallType.ballTypeMap index). */
    static String sportOf(ApiServer.Request req) {
        String s = req.need("sportType");
        int i;
        try {
            i = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw ApiServer.unknown("sportType", s);
        }
        if (i < 0 || i >= Data.SPORTS.size()) {
            throw ApiServer.unknown("sportType", s);
        }
        return Data.SPORTS.get(i);
    }

    private static List<String> ids(ApiServer.Request req) {
        List<String> ids = req.strList("ids");
        if (ids == null) {
            throw ApiServer.missing("ids");
        }
        return ids;
    }
}
