/*
 * Stand-in for the app's sports-data API server: the player detail endpoints of PlayerApiService
 * and BasketballPlayerApiService, computed from the data set (players, per-match player figures,
 * transfers, titles).
 */
package stub.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayerRoutes {
    private PlayerRoutes() {
    }

    public static void register(ApiServer server) {
        server.post("/v1/{ballType}/player/detail/header", PlayerRoutes::header);
        server.post("/v1/{ballType}/player/detail/transfer", PlayerRoutes::transfers);
        server.post("/v1/{ballType}/player/detail/honor", PlayerRoutes::honours);
        server.post("/v1/{ballType}/player/detail/statistics/selectorv2", PlayerRoutes::selector);
        server.post("/v1/{ballType}/player/detail/selector", PlayerRoutes::selector);
        server.post("/v1/{ballType}/player/detail/statistics", PlayerRoutes::statistics);
        server.post("/v1/{ballType}/player/detail/schedule", PlayerRoutes::schedule);
        server.post("/v1/{ballType}/player/detail/app/selector", PlayerRoutes::scopeSelector);
        server.post("/v1/{ballType}/player/detail/stats/all", PlayerRoutes::seasonStatistics);
    }

    /** PlayerEntity with the profile's details (positions, characteristics, contract, draft, salary). */
    static Map<String, Object> playerDetailJson(Data d, Figures f, Data.Player p) {
        Map<String, Object> o = d.playerJson(p);
        Figures.Profile pr = f.profile(p);
        if (pr == null) {
            return o;
        }
        o.put("contractUntil", f.dateTime(pr.contractUntil));
        if (pr.positions != null && !pr.positions.isEmpty()) {
            o.put("parsedPositions", Json.obj("mainLocation", pr.positions.get(0),
                    "secondaryLocations", new ArrayList<>(pr.positions.subList(1, pr.positions.size()))));
        }
        if (pr.strengths != null || pr.weaknesses != null) {
            List<Object> ch = new ArrayList<>();
            ch.add(pr.strengths == null ? new ArrayList<>() : pr.strengths);
            ch.add(pr.weaknesses == null ? new ArrayList<>() : pr.weaknesses);
            o.put("parsedCharacteristics", ch);
        }
        if (pr.drafted != null) {
            o.put("drafted", f.fillYear(pr.drafted));
        }
        if (pr.salary != null) {
            o.put("salary", (int) Math.min(Integer.MAX_VALUE, pr.salary));
        }
        return o;
    }

    /** Finished matches in which the player has a line (football lineups, basketball box scores). */
    static List<Data.Match> playedMatches(Data d, Figures f, Data.Player p) {
        List<Data.Match> out = new ArrayList<>();
        if (p.teamId == null) {
            return out;
        }
        for (Data.Match m : d.matchesOfTeam(p.teamId)) {
            if (d.isEnd(m) && played(d, f, m, p)) {
                out.add(m);
            }
        }
        return out;
    }

    static boolean played(Data d, Figures f, Data.Match m, Data.Player p) {
        if ("basketball".equals(m.sport)) {
            for (Data.PlayerLine l : m.playerStats) {
                if (p.id.equals(l.player)) {
                    return true;
                }
            }
            return false;
        }
        for (Data.FootballLine l : f.lines(m)) {
            if (l.player == p) {
                return true;
            }
        }
        return false;
    }

    /** Competitions and seasons of a player (newest first): seasons played, plus the current seasons of the team. */
    static Map<Data.Competition, List<Data.Season>> seasonsOf(Data d, Figures f, Data.Player p) {
        Map<Data.Competition, List<Data.Season>> out = new LinkedHashMap<>();
        Data.Team team = d.team(p.teamId);
        if (team != null) {
            for (Data.Competition c : f.competitionsOfTeam(team)) {
                for (Data.Season s : f.seasonsOfTeam(team, c)) {
                    if (s.current) {
                        out.computeIfAbsent(c, k -> new ArrayList<>()).add(s);
                    }
                }
            }
        }
        for (Data.Match m : playedMatches(d, f, p)) {
            List<Data.Season> list = out.computeIfAbsent(m.competition, k -> new ArrayList<>());
            if (!list.contains(m.season)) {
                list.add(m.season);
            }
        }
        for (List<Data.Season> list : out.values()) {
            list.sort(Comparator.comparingInt((Data.Season s) -> s.startTime).reversed());
        }
        return out;
    }

    // ---------------------------------------------------------------- header

    /**
     * GetPlayerBaseRequest / GetBasketballPlayerBaseRequest {playerId} → {player, team}; basketball
     * adds the current season's per-game figures and their ranks in the competition.
     */
    static Object header(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Player p = d.needPlayer(req.need("playerId"), req.ballType);
        Data.Team team = d.team(p.teamId);
        Map<String, Object> player = playerDetailJson(d, f, p);
        if ("basketball".equals(p.sport) && team != null) {
            Data.Competition main = d.competition(team.competitionId);
            Data.Season current = f.currentSeasonOf(team);
            if (main != null && current != null) {
                List<Figures.BbRow> rows = f.basketballRows(f.endedMatches(main, current));
                Figures.BbRow mine = null;
                List<List<Double>> values = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    values.add(new ArrayList<>());
                }
                for (Figures.BbRow r : rows) {
                    double[] v = perGame(r);
                    for (int i = 0; i < 5; i++) {
                        values.get(i).add(v[i]);
                    }
                    if (r.player == p) {
                        mine = r;
                    }
                }
                if (mine != null) {
                    double[] v = perGame(mine);
                    player.put("points", String.valueOf(mine.pts));
                    player.put("rebounds", String.valueOf(mine.oreb + mine.dreb));
                    player.put("assists", String.valueOf(mine.ast));
                    player.put("pointPerGame", Figures.oneDecimal(v[0]));
                    player.put("reboundsPerGame", Figures.oneDecimal(v[1]));
                    player.put("assistsPerGame", Figures.oneDecimal(v[2]));
                    player.put("blocks", Figures.oneDecimal(v[3]));
                    player.put("steals", Figures.oneDecimal(v[4]));
                    player.put("pointPerGameRank", String.valueOf(Figures.rank(v[0], values.get(0), false)));
                    player.put("reboundsPerGameRank", String.valueOf(Figures.rank(v[1], values.get(1), false)));
                    player.put("assistsPerGameRank", String.valueOf(Figures.rank(v[2], values.get(2), false)));
                    player.put("blocksRank", String.valueOf(Figures.rank(v[3], values.get(3), false)));
                    player.put("stealsRank", String.valueOf(Figures.rank(v[4], values.get(4), false)));
                }
            }
        }
        return Json.obj("player", player, "team", team == null ? null : d.teamJson(team));
    }

    /** Points, rebounds, assists, blocks, steals per game. */
    static double[] perGame(Figures.BbRow r) {
        return new double[]{Figures.perGame(r.pts, r.matches), Figures.perGame(r.oreb + r.dreb, r.matches),
                Figures.perGame(r.ast, r.matches), Figures.perGame(r.blk, r.matches), Figures.perGame(r.stl, r.matches)};
    }

    // ---------------------------------------------------------------- transfers, honours

    /** GetPlayerBaseRequest → GetPlayerTransferResponse {playerTransfers} (newest first). */
    static Object transfers(ApiServer.Request req) {
        Data d = req.data;
        Data.Player p = d.needPlayer(req.need("playerId"), req.ballType);
        List<Figures.Transfer> ts = Figures.of(d).transfersOfPlayer(p.id);
        Collections.reverse(ts);
        List<Object> list = new ArrayList<>();
        Map<String, Object> player = d.playerJson(p);
        for (Figures.Transfer t : ts) {
            list.add(Json.obj("player", player, "transferTime", t.time,
                    "transferFee", (int) Math.min(Integer.MAX_VALUE, t.fee), "transferType", t.type,
                    "transferDesc", t.desc, "toTeam", d.teamJson(d.team(t.to)), "fromTeam", d.teamJson(d.team(t.from))));
        }
        return Json.obj("playerTransfers", list);
    }

    /**
     * GetPlayerBaseRequest → GetPlayerHonorResponse {honorSeries}: the titles won by the teams the
     * player belonged to at the end of those seasons (by the transfers; from age 17), one group per
     * competition, and the top scorer awards of the finished football seasons.
     */
    static Object honours(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Player p = d.needPlayer(req.need("playerId"), req.ballType);
        List<Object> groups = new ArrayList<>();
        List<Object> scorer = new ArrayList<>();
        for (Data.Competition c : d.competitionsOf(p.sport)) {
            List<Object> list = new ArrayList<>();
            for (Figures.Winner w : f.winners(c)) {
                if (w.endTime > d.now || f.ageAt(p, w.endTime) < 17) {
                    continue;
                }
                if (w.team.id.equals(f.teamAt(p, w.endTime))) {
                    list.add(Json.obj("logo", d.img(c.logo), "season", w.year, "teamLogo", d.img(w.team.logo),
                            "teamName", w.team.name));
                }
                if (w.season != null && "football".equals(c.sport)) {
                    Map<String, int[]> goals = f.scorers(f.endedMatches(c, w.season));
                    int best = 0;
                    for (int[] g : goals.values()) {
                        best = Math.max(best, g[0]);
                    }
                    int[] mine = goals.get(p.id);
                    if (best > 0 && mine != null && mine[0] == best) {
                        Data.Team t = d.team(f.teamAt(p, w.season.endTime));
                        scorer.add(Json.obj("logo", d.img(c.logo), "season", c.shortName + " " + w.year,
                                "teamLogo", t == null ? null : d.img(t.logo), "teamName", t == null ? "" : t.name));
                    }
                }
            }
            if (!list.isEmpty()) {
                groups.add(Json.obj("name", c.name, "logo", d.img(c.logo), "honorList", list));
            }
        }
        if (!scorer.isEmpty()) {
            groups.add(Json.obj("name", "Top scorer", "honorList", scorer));
        }
        return Json.obj("honorSeries", groups);
    }

    // ---------------------------------------------------------------- selectors

    /** GetPlayerBaseRequest → GetPlayerSelectorResponse {seasonList: [{competitionName, competitionLogo, seasons}]}. */
    static Object selector(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Player p = d.needPlayer(req.need("playerId"), req.ballType);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Data.Competition, List<Data.Season>> e : seasonsOf(d, f, p).entrySet()) {
            List<Object> seasons = new ArrayList<>();
            for (Data.Season s : e.getValue()) {
                seasons.add(d.seasonJson(s));
            }
            list.add(Json.obj("competitionName", e.getKey().name, "competitionLogo", d.img(e.getKey().logo),
                    "seasons", seasons));
        }
        return Json.obj("seasonList", list);
    }

    /** GetPlayerBaseRequest → GetBasketPlayerSelectorResponse {competitions: [{competitionId, competitionName, scopes}]}. */
    static Object scopeSelector(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Player p = d.needPlayer(req.need("playerId"), req.ballType);
        List<Object> list = new ArrayList<>();
        for (Data.Competition c : seasonsOf(d, f, p).keySet()) {
            list.add(Json.obj("competitionId", c.id, "competitionName", c.name, "scopes", Figures.scopes()));
        }
        return Json.obj("competitions", list);
    }

    // ---------------------------------------------------------------- statistics

    /** Finished matches of a competition (all when null) and season (all when null) that the player played. */
    static List<Data.Match> playedIn(Data d, Figures f, Data.Player p, Data.Competition c, Data.Season s) {
        List<Data.Match> out = new ArrayList<>();
        for (Data.Match m : playedMatches(d, f, p)) {
            if ((c == null || m.competition == c) && (s == null || m.season == s)) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * GetPlayerStatisticRequest {playerId, competitionId, seasonId} → GetPlayerStatisticResponse:
     * the player's figures over that season's finished matches (totals and per-game values).
     */
    static Object statistics(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Player p = d.needPlayer(req.need("playerId"), req.ballType);
        String competitionId = req.str("competitionId");
        Data.Competition c = competitionId == null ? null : d.needCompetition(competitionId, req.ballType);
        String seasonId = req.str("seasonId");
        Data.Season s = seasonId == null ? null : d.needSeason(seasonId, c);
        Figures.FbRow r = null;
        for (Figures.FbRow x : f.footballRows(playedIn(d, f, p, c, s))) {
            if (x.player == p) {
                r = x;
            }
        }
        if (r == null) {
            r = new Figures.FbRow();
            r.player = p;
        }
        int n = Math.max(1, r.court);
        return Json.obj(
                "matches", Json.obj("minutesPlayed", Figures.round1((double) r.minutes / n), "first", r.first,
                        "court", r.court),
                "attacking", Json.obj("shotPerGame", pg(r.x("shots"), n), "goalPerGame", Math.round((float) r.goals / n),
                        "goalFrequency", r.goals == 0 ? 0.0 : Figures.round1((double) r.minutes / r.goals),
                        "goals", r.goals),
                "passes", Json.obj("longBallsAccuracy", r.x("longBalls") == 0 ? 0
                                : Math.round(100f * r.x("longBallsAccuracy") / r.x("longBalls")),
                        "passes", pg(r.x("passes"), n), "assist", (double) r.assists / n + 1e-9,
                        "longBalls", r.x("longBalls"), "keyPasses", pg(r.x("keyPasses"), n),
                        "longBallsAccuracyPerGame", pg(r.x("longBallsAccuracy"), n),
                        "accuracyPasses", r.x("passesAccuracy"), "crossesAccuracy", pg(r.x("crossesAccuracy"), n)),
                "defending", Json.obj("tackles", pg(r.x("tackles"), n), "interceptions", pg(r.x("interceptions"), n),
                        "clearances", pg(r.x("clearances"), n)),
                "other", Json.obj("fouls", pg(r.x("fouls"), n), "blockedShots", r.x("blockedShots"),
                        "wasFouled", pg(r.x("wasFouled"), n), "offsides", pg(r.x("offsides"), n),
                        "duelsWon", Math.round((float) r.x("duelsWon") / n),
                        "dribbleSuccPerGame", pg(r.x("dribbleSucc"), n), "dribble", r.x("dribble"),
                        "dribbleSucc", pg(r.x("dribbleSucc"), n)),
                "cards", Json.obj("yellowCards", r.yellow, "redCards", r.red, "yellow2RedCards", r.yellow2red));
    }

    static double pg(int total, int games) {
        return Figures.round1((double) total / games);
    }

    /**
     * GetBasketballPlayerStatisticAllRequest {playerId, competitionId, scope} →
     * GetBasketballPlayerStatisticAllResponse {stats}: one line per season of the competition.
     */
    static Object seasonStatistics(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Player p = d.needPlayer(req.need("playerId"), req.ballType);
        String competitionId = req.str("competitionId");
        Data.Competition c = competitionId == null ? null : d.needCompetition(competitionId, req.ballType);
        int scope = req.intOr("scope", 0);
        List<Object> stats = new ArrayList<>();
        if (Figures.scopeMatches(scope)) {
            Map<Data.Season, List<Data.Match>> bySeason = new LinkedHashMap<>();
            for (Data.Match m : playedIn(d, f, p, c, null)) {
                bySeason.computeIfAbsent(m.season, k -> new ArrayList<>()).add(m);
            }
            for (Map.Entry<Data.Season, List<Data.Match>> e : bySeason.entrySet()) {
                for (Figures.BbRow r : f.basketballRows(e.getValue())) {
                    if (r.player != p) {
                        continue;
                    }
                    Map<String, Object> o = f.basketballTeamJson(r, Figures.REGULAR_SEASON);
                    o.put("season", d.seasonJson(e.getKey()));
                    o.put("minutesPlayed", r.min);
                    o.put("court", r.matches);
                    o.put("personalFouls", r.pf);
                    o.put("threePointsAccuracy", Figures.pct(r.tpm, r.tpa));
                    stats.add(o);
                }
            }
        }
        return Json.obj("stats", stats);
    }

    // ---------------------------------------------------------------- matches

    /**
     * GetPlayerMatchRequest {playerId, month, competitionId} / GetBasketballMatchRequest {playerId,
     * teamId, competitionId} → GetPlayerMatchResponse {matchList}: the finished matches the player
     * played and the team's matches in play or to come.
     */
    static Object schedule(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Player p = d.needPlayer(req.need("playerId"), req.ballType);
        String teamId = req.str("teamId");
        if (teamId != null) {
            d.needTeam(teamId, req.ballType);
        }
        String competitionId = req.str("competitionId");
        Data.Competition c = competitionId == null ? null : d.needCompetition(competitionId, req.ballType);
        int[] range = TeamRoutes.monthRange(d, req.str("month"));
        List<Object> out = new ArrayList<>();
        if (p.teamId == null || (teamId != null && !teamId.equals(p.teamId))) {
            return Json.obj("matchList", out);
        }
        for (Data.Match m : d.matchesOfTeam(p.teamId)) {
            if ((c != null && m.competition != c) || (range != null && (m.matchTime < range[0] || m.matchTime >= range[1]))) {
                continue;
            }
            if (!d.isEnd(m) || played(d, f, m, p)) {
                out.add(d.matchEntityJson(m));
            }
        }
        return Json.obj("matchList", out);
    }
}
