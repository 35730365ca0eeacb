/*
 * Stand-in for the app's sports-data API server: the league (competition detail) endpoints of
 * LeagueApiService and BasketballLeagueApiService, computed from the data set.
 */
package stub.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers POST handlers for competition-detail routes under a {ballType} path segment, and each
 * handler turns a request body into an answer built with Json ordered maps. Most handlers follow
 * the same order: resolve the competition with needCompetition for the request's ball type, pick a
 * season with Figures.seasonOr, and then derive tables, standings, statistics or lineups from the
 * season's matches. The standings and statistics handlers use only ended matches. Invalid input is
 * rejected by throwing ApiServer.bad or ApiServer.unknown. Football and basketball answers branch
 * on the competition's sport or use separate routes.
 */
final class LeagueRoutes {
    private LeagueRoutes() {
    }

    public static void register(ApiServer server) {
        server.post("/v1/{ballType}/competition/detail/matches", LeagueRoutes::matches);
        server.post("/v1/{ballType}/competition/detail/header", LeagueRoutes::header);
        server.post("/v1/{ballType}/competition/detail/nextMatch", LeagueRoutes::nextMatch);
        server.post("/v1/{ballType}/competition/detail/selector", LeagueRoutes::selector);
        server.post("/v1/{ballType}/competition/detail/standings", LeagueRoutes::standings);
        server.post("/v1/{ballType}/competition/detail/statistics/player", LeagueRoutes::playerStatistics);
        server.post("/v1/{ballType}/competition/detail/statistics/team", LeagueRoutes::teamStatistics);
        server.post("/v1/{ballType}/competition/detail/topScorers", LeagueRoutes::topScorers);
        server.post("/v1/{ballType}/competition/detail/winners", LeagueRoutes::winners);
        server.post("/v1/{ballType}/competition/detail/bestLineupDetails", LeagueRoutes::bestLineup);
        server.post("/v1/{ballType}/competition/standings", LeagueRoutes::basketballStandings);
        server.post("/v1/{ballType}/competition/detail/scope/selector", LeagueRoutes::scopeSelector);
        server.post("/v1/{ballType}/competition/stats/player", LeagueRoutes::basketballPlayerStatistics);
        server.post("/v1/{ballType}/competition/stats/team", LeagueRoutes::basketballTeamStatistics);
    }

    // ---------------------------------------------------------------- matches, header, next match

    /**
     * GetCompetitionMatchRequest {competitionId, seasonId, stageId, from, to, matchKind, roundNum}
     * → {matches: [MatchEntity]}. matchKind: basketball season phase (1 regular season);
     * football 0 in play, 1 all, 2 scheduled, 3 finished.
     */
    static Object matches(ApiServer.Request req) {
        Data d = req.data;
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        String seasonId = req.str("seasonId");
        if (seasonId != null) {
            d.needSeason(seasonId, c);
        }
        String stageId = req.str("stageId");
        if (stageId != null) {
            Data.Season stageSeason = null;
            for (Data.Season s : c.seasons) {
                if (stageId.equals(s.stageId)) {
                    stageSeason = s;
                }
            }
            if (stageSeason == null) {
                throw ApiServer.unknown("stage", stageId);
            }
            if (seasonId != null && !seasonId.equals(stageSeason.id)) {
                throw ApiServer.bad("stage " + stageId + " is not of season " + seasonId);
            }
            seasonId = stageSeason.id;
        }
        Integer from = req.intOrNull("from");
        Integer to = req.intOrNull("to");
        int round = req.intOr("roundNum", 0);
        Integer kind = req.intOrNull("matchKind");
        boolean basketball = "basketball".equals(c.sport);
        List<Object> out = new ArrayList<>();
        for (Data.Match m : d.matchesOfCompetition(c.id, seasonId)) {
            if ((from != null && m.matchTime < from) || (to != null && m.matchTime > to)) {
                continue;
            }
            if (round > 0 && m.round != round) {
                continue;
            }
            if (kind != null) {
                if (basketball) {
                    if (kind != 1) {
                        continue;
                    }
                } else if ((kind == 0 && !d.isLive(m)) || (kind == 2 && !Data.isNotStarted(m.sport, m.status))
                        || (kind == 3 && !d.isEnd(m))) {
                    continue;
                }
            }
            out.add(d.matchEntityJson(m));
        }
        return Json.obj("matches", out);
    }

    /** Round of the first match of the season not finished yet (the last round when all are). */
    static int currentRound(Data d, Data.Competition c, Data.Season s) {
        int last = 0;
        for (Data.Match m : d.matchesOfCompetition(c.id, s.id)) {
            if (!d.isEnd(m) && m.round > 0) {
                return m.round;
            }
            last = Math.max(last, m.round);
        }
        return last;
    }

    static int roundCount(Data d, Data.Competition c, Data.Season s) {
        int max = 0;
        for (Data.Match m : d.matchesOfCompetition(c.id, s.id)) {
            max = Math.max(max, m.round);
        }
        return max;
    }

    /** TitleHolderTeamBean (a club with its country fields). */
    static Map<String, Object> clubJson(Data d, Data.Team t) {
        return d.teamJson(t);
    }

    /** CountryEntity of a competition's host: its country, else the category's name without an id. */
    static Map<String, Object> hostJson(Data d, Data.Competition c) {
        if (c.country != null) {
            return d.regionJson(c.country);
        }
        return Json.obj("name", c.category == null ? "" : c.category.name);
    }

    /** GetCompetitionHeaderRequest {competitionId, seasonId ("" = current)} → GetCompetitionHeaderResponse. */
    static Object header(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        List<Data.Team> teams = d.teamsOf(c, s);

        // winners: title holder (newest winner) and the teams with the most titles
        List<Figures.Winner> winners = f.winners(c);
        Map<Data.Team, Integer> counts = f.titleCounts(c);
        Data.Team holder = winners.isEmpty() ? null : winners.get(0).team;
        int most = 0;
        for (int n : counts.values()) {
            most = Math.max(most, n);
        }
        List<Object> mostTeams = new ArrayList<>();
        for (Map.Entry<Data.Team, Integer> e : counts.entrySet()) {
            if (e.getValue() == most) {
                mostTeams.add(clubJson(d, e.getKey()));
            }
        }

        // newcomers: teams of this season that did not play the season before
        List<Object> newcomers = new ArrayList<>();
        Data.Season previous = null;
        for (Data.Season o : c.seasons) {
            if (o.startTime < s.startTime && (previous == null || o.startTime > previous.startTime)) {
                previous = o;
            }
        }
        if (previous != null && !d.matchesOfCompetition(c.id, previous.id).isEmpty()) {
            List<Data.Team> before = d.teamsOf(c, previous);
            for (Data.Team t : teams) {
                if (!before.contains(t)) {
                    newcomers.add(clubJson(d, t));
                }
            }
        }

        Map<String, Object> competition = Json.obj("categoryDto", c.category == null ? Json.obj() : d.regionJson(c.category),
                "id", c.id, "logo", d.img(c.logo), "lowerDivision", new ArrayList<>(), "name", c.name,
                "shortName", c.shortName != null ? c.shortName : c.name, "type", c.type,
                "titleHolderChampions", holder == null ? 0 : counts.get(holder),
                "country", hostJson(d, c), "newComersFromLowerDivision", newcomers,
                "titleHolderTeam", holder == null ? null : clubJson(d, holder),
                "mostTitleChampions", most, "mostTitlesTeams", mostTeams,
                "newComersFromHigherDivision", new ArrayList<>(), "upperDivision", new ArrayList<>(),
                "roundCount", roundCount(d, c, s), "curSeasonId", c.currentSeason == null ? null : c.currentSeason.id,
                "curRound", currentRound(d, c, s));

        // players of the season's teams
        int total = 0;
        int foreign = 0;
        int national = 0;
        long value = 0;
        Data.Player mvp = null;
        for (Data.Team t : teams) {
            value += t.marketValue;
            for (Data.Player p : d.squad(t.id)) {
                total++;
                if (p.countryId != null && !p.countryId.equals(t.countryId)) {
                    foreign++;
                }
                if (c.countryId != null && c.countryId.equals(p.countryId)) {
                    national++;
                }
                if (mvp == null || p.marketValue > mvp.marketValue) {
                    mvp = p;
                }
            }
        }
        int yellow = 0;
        int red = 0;
        for (Data.Match m : f.endedMatches(c, s)) {
            for (Data.Event e : m.events) {
                if (e.type == 3) {
                    yellow++;
                } else if (e.type == 4 || e.type == 15) {
                    red++;
                }
            }
        }
        Map<String, Object> stats = Json.obj("totalPlayers", total, "foreignPlayers", foreign,
                "nationalPlayers", national, "teamCount", teams.size(), "marketValue", value,
                "marketValueCurrency", "EUR", "yellowCards", yellow, "redCards", red);
        Map<String, Object> mostValuable = mvp == null ? null : Json.obj("id", mvp.id, "logo", d.img("player-" + mvp.id),
                "marketValue", (int) Math.min(Integer.MAX_VALUE, mvp.marketValue), "marketValueCurrency", "EUR",
                "name", mvp.name, "positions", mvp.position, "shortName", mvp.shortName != null ? mvp.shortName : mvp.name,
                "teamId", mvp.teamId);

        List<Object> seasons = new ArrayList<>();
        for (Data.Season o : c.seasons) {
            seasons.add(d.seasonJson(o));
        }
        return Json.obj("competition", competition, "mostMarketValuePlayer", mostValuable,
                "competitionPlayerStatsDto", stats, "seasons", seasons);
    }

    /** GetCompetitionHeaderRequest → {nextMatch}: the season's next match not started yet (null when none). */
    static Object nextMatch(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        Map<String, Object> next = null;
        for (Data.Match m : d.matchesOfCompetition(c.id, s.id)) {
            if (Data.isNotStarted(m.sport, m.status) && m.matchTime >= d.now) {
                next = d.matchEntityJson(m);
                next.put("id", m.id);
                break;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("nextMatch", next);
        return out;
    }

    // ---------------------------------------------------------------- selector, scope

    /**
     * GetCompetitionHeaderRequest → football GetCompetitionSelectorResponse (the season's stage and
     * its rounds) or basketball GetBasketCompetitionSelectorResponse (season phases).
     */
    static Object selector(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        int rounds = roundCount(d, c, s);
        if ("basketball".equals(c.sport)) {
            Map<String, Object> stage = Json.obj("groupCount", 0, "id", s.stageId, "mode", 1,
                    "name", "Regular Season", "order", 1, "roundCount", String.valueOf(rounds), "seasonId", s.id);
            List<Object> kinds = new ArrayList<>();
            kinds.add(Json.obj("kind", 1, "name", "Regular Season", "stages", Json.list(stage)));
            return Json.obj("curKind", 1, "curStage", stage, "kinds", kinds);
        }
        List<Object> stages = new ArrayList<>();
        if (rounds > 0) {
            stages.add(Json.obj("id", s.stageId, "seasonId", s.id, "name", c.type == 2 ? "Main Stage" : "Regular Season",
                    "mode", 1, "order", 1, "groupCount", 0, "roundCount", rounds));
        }
        int cur = currentRound(d, c, s);
        return Json.obj("curStageId", s.stageId, "curRound", Math.max(0, cur - 1), "stages", stages, "type", 1);
    }

    /** GetCompetitionHeaderRequest → GetBasketCompetitionScopeResponse {curScope, scopes}. */
    static Object scopeSelector(ApiServer.Request req) {
        Data d = req.data;
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Figures.of(d).seasonOr(c, req.str("seasonId"));
        return Json.obj("curScope", Figures.REGULAR_SEASON, "scopes", Figures.scopes());
    }

    // ---------------------------------------------------------------- standings

    /**
     * GetCompetitionStandingRequest {competitionId, seasonId, type (0 all, 1 home, 2 away)} →
     * GetCompetitionStandingResponse: one table of the season computed from its finished matches.
     */
    static Object standings(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        int type = req.intOr("type", 0);
        if (type < 0 || type > 2) {
            throw ApiServer.bad("type must be 0, 1 or 2: " + type);
        }
        List<Data.Standing> rows = new ArrayList<>(d.standings(c, s));
        List<Object> tables = new ArrayList<>();
        if (!rows.isEmpty()) {
            Data.sortRows(rows, type);
            List<Object> rowJson = new ArrayList<>();
            for (Data.Standing st : rows) {
                rowJson.add(d.rankRowJson(st, c));
            }
            tables.add(Json.obj("stageId", s.stageId, "group", 1, "id", s.id + "-table", "conference", null,
                    "rows", rowJson));
        }
        return Json.obj("promotions", new ArrayList<>(), "tables", tables);
    }

    /**
     * GetBasketballCompetitionCommonRequest / GetBasketballTeamStandingRequest {competitionId,
     * seasonId, scope} → GetBasketballCompetitionStandingResponse.
     */
    static Object basketballStandings(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        int scope = req.intOr("scope", 0);
        List<Object> tables = new ArrayList<>();
        List<Data.Standing> rows = d.standings(c, s);
        if (!Figures.scopeMatches(scope) || rows.isEmpty()) {
            return Json.obj("tables", tables);
        }
        // results of each team, newest first
        Map<String, List<String>> results = new LinkedHashMap<>();
        List<Data.Match> ended = f.endedMatches(c, s);
        for (int i = ended.size() - 1; i >= 0; i--) {
            Data.Match m = ended.get(i);
            for (Data.Team t : new Data.Team[]{m.home, m.away}) {
                results.computeIfAbsent(t.id, k -> new ArrayList<>()).add(d.resultFor(m, t.id));
            }
        }
        Data.Standing leader = rows.get(0);
        List<Object> out = new ArrayList<>();
        for (Data.Standing st : rows) {
            List<String> res = results.containsKey(st.team.id) ? results.get(st.team.id) : new ArrayList<>();
            int streak = 0;
            for (String r : res) {
                if (streak == 0) {
                    streak = "W".equals(r) ? 1 : -1;
                } else if ("W".equals(r) && streak > 0) {
                    streak++;
                } else if (!"W".equals(r) && streak < 0) {
                    streak--;
                } else {
                    break;
                }
            }
            int w10 = 0;
            int l10 = 0;
            for (int i = 0; i < res.size() && i < 10; i++) {
                if ("W".equals(res.get(i))) {
                    w10++;
                } else {
                    l10++;
                }
            }
            int games = st.total;
            double gb = ((leader.won - st.won) + (st.loss - leader.loss)) / 2.0;
            out.add(Json.obj("away", st.awayWon + "-" + st.awayLoss, "conference", null,
                    "diff_avg", Figures.round1(Figures.perGame(st.goals - st.goalsAgainst, games)),
                    "division", null, "game_back", st == leader ? "-" : Figures.oneDecimal(gb),
                    "home", st.homeWon + "-" + st.homeLoss, "points", st.points,
                    "points_against_avg", Figures.round1(Figures.perGame(st.goalsAgainst, games)),
                    "points_agt", st.goalsAgainst, "points_avg", Figures.round1(Figures.perGame(st.goals, games)),
                    "points_for", st.goals, "position", st.position, "streaks", streak, "team_id", st.team.id,
                    "last_10", w10 + "-" + l10, "lost", st.loss, "won", st.won,
                    "won_rate", games == 0 ? 0.0 : Math.round(1000.0 * st.won / games) / 1000.0,
                    "team", d.teamJson(st.team)));
        }
        tables.add(Json.obj("name", c.name, "scope", Figures.REGULAR_SEASON, "stageId", s.stageId, "group", "1",
                "standings", out));
        return Json.obj("tables", tables);
    }

    // ---------------------------------------------------------------- football statistics

    /** Value of a numeric field of a JSON map (0 when absent or not a number). */
    static double number(Map<String, Object> o, String key) {
        if (key == null) {
            return 0;
        }
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue() instanceof Number) {
                return ((Number) e.getValue()).doubleValue();
            }
        }
        return 0;
    }

    /** Sorts rows by a property (highest first; scoring frequency lowest first), stable otherwise. */
    static void sortBy(List<Map<String, Object>> rows, String property) {
        if (property == null) {
            return;
        }
        boolean ascending = "scoringFrequencyFiveGoals".equalsIgnoreCase(property);
        rows.sort((a, b) -> {
            double x = number(a, property);
            double y = number(b, property);
            return ascending ? Double.compare(x == 0 ? Double.MAX_VALUE : x, y == 0 ? Double.MAX_VALUE : y)
                    : Double.compare(y, x);
        });
    }

    /**
     * GetCompetitionStatisticsRequest {competitionId, seasonId, pageNum, pageSize, property} →
     * GetCompetitionPlayerStatisticsResponse; with teamId (TeamApiService.getTeamStatistics2,
     * GetTeamStatisticRequest) the same for that team's players only.
     */
    static Object playerStatistics(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        String teamId = req.str("teamId");
        Data.Team team = teamId == null ? null : d.needTeam(teamId, req.ballType);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Figures.FbRow r : f.footballRows(f.endedMatches(c, s))) {
            if (team == null || r.team == team) {
                rows.add(f.playerStatisticsJson(r));
            }
        }
        sortBy(rows, req.str("property"));
        int pageNum = Math.max(0, req.intOr("pageNum", 0));
        int pageSize = req.intOr("pageSize", 100);
        if (pageSize <= 0) {
            throw ApiServer.bad("pageSize must be positive: " + pageSize);
        }
        int fromIndex = Math.min(rows.size(), pageNum * pageSize);
        int toIndex = Math.min(rows.size(), fromIndex + pageSize);
        return Json.obj("pageSize", pageSize, "pageNum", pageNum, "total", rows.size(),
                "playerStatistics", new ArrayList<Object>(rows.subList(fromIndex, toIndex)));
    }

    /** GetCompetitionStatisticsRequest → GetCompetitionTeamStatisticsResponse (every team of the season). */
    static Object teamStatistics(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Figures.FbTeamRow r : f.footballTeamRows(f.endedMatches(c, s))) {
            rows.add(Json.obj("assists", r.assists, "blockedShots", r.x("blockedShots"),
                    "clearances", r.x("clearances"), "cornerKicks", r.cornerKicks, "crosses", r.x("crosses"),
                    "crossesAccuracy", r.x("crossesAccuracy"), "fouls", r.fouls, "goals", r.goals,
                    "goalsAgainst", r.goalsAgainst, "interceptions", r.x("interceptions"),
                    "keyPasses", r.x("keyPasses"), "longBallsAccuracy", r.x("longBallsAccuracy"),
                    "matches", r.matches, "passesAccuracy", r.x("passesAccuracy"), "penalty", r.penalty,
                    "redCards", r.red, "shotOnTargets", r.shotOnTargets, "shots", r.shots,
                    "tackles", r.x("tackles"), "wasFouled", r.x("wasFouled"), "yellowCards", r.yellow,
                    "ballPossession", r.matches == 0 ? 0 : Math.round((float) r.possessionSum / r.matches),
                    "team", d.teamJson(r.team)));
        }
        sortBy(rows, req.str("property"));
        return Json.obj("teamStatistics", rows);
    }

    /**
     * GetCompetitionTopScorersRequest {competitionId, seasonId, pageNum, pageSize, orderBy (0
     * goals, 1 assists)} → GetCompetitionTopScorersResponse (players with a goal or an assist).
     */
    static Object topScorers(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        boolean byAssists = req.intOr("orderBy", 0) == 1;
        List<Figures.FbRow> rows = new ArrayList<>();
        for (Figures.FbRow r : f.footballRows(f.endedMatches(c, s))) {
            if (byAssists ? r.assists > 0 : r.goals > 0) {
                rows.add(r);
            }
        }
        Comparator<Figures.FbRow> goals = Comparator.comparingInt((Figures.FbRow r) -> r.goals).reversed()
                .thenComparingInt(r -> r.penalty);
        Comparator<Figures.FbRow> assists = Comparator.comparingInt((Figures.FbRow r) -> r.assists).reversed();
        rows.sort((byAssists ? assists.thenComparing(goals) : goals.thenComparing(assists))
                .thenComparingInt(r -> r.minutes).thenComparing(r -> r.player.name));
        int pageNum = Math.max(0, req.intOr("pageNum", 0));
        int pageSize = req.intOr("pageSize", 100);
        if (pageSize <= 0) {
            throw ApiServer.bad("pageSize must be positive: " + pageSize);
        }
        List<Object> out = new ArrayList<>();
        for (int i = pageNum * pageSize; i < rows.size() && i < (pageNum + 1) * pageSize; i++) {
            Figures.FbRow r = rows.get(i);
            out.add(Json.obj("competitionId", c.id, "assists", r.assists, "goals", r.goals,
                    "minutesPlayed", r.minutes, "penalty", r.penalty, "position", r.player.position,
                    "seasonId", s.id, "team", d.teamJson(r.team), "player", d.playerJson(r.player), "court", r.court));
        }
        return Json.obj("topScorers", out);
    }

    /** GetCompetitionWinnerRequest {competitionId} → GetCompetitionWinnerResponse (newest first). */
    static Object winners(ApiServer.Request req) {
        Data d = req.data;
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        List<Object> honors = new ArrayList<>();
        for (Figures.Winner w : Figures.of(d).winners(c)) {
            honors.add(Json.obj("season", w.year, "seasonId", w.season == null ? null : w.season.id,
                    "team", d.teamJson(w.team), "honor", c.name, "honorId", c.id));
        }
        return Json.obj("honors", honors);
    }

    /**
     * GetCompetitionHeaderRequest → GetCompetitionBestLineupResponse: the season's best eleven
     * (4-3-3) by average match rating, among players with at least a third of the most appearances.
     */
    static Object bestLineup(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        Map<Data.Player, double[]> ratings = new LinkedHashMap<>();
        Map<Data.Player, Data.Team> teamOf = new LinkedHashMap<>();
        int most = 0;
        for (Data.Match m : f.endedMatches(c, s)) {
            if (!"football".equals(m.sport)) {
                continue;
            }
            for (Data.FootballLine l : f.lines(m)) {
                double[] r = ratings.computeIfAbsent(l.player, k -> new double[2]);
                r[0] += Double.parseDouble(l.rating);
                r[1]++;
                most = Math.max(most, (int) r[1]);
                teamOf.put(l.player, "home".equals(l.side) ? m.home : m.away);
            }
        }
        List<Data.Player> candidates = new ArrayList<>();
        for (Map.Entry<Data.Player, double[]> e : ratings.entrySet()) {
            if (e.getValue()[1] * 3 >= most) {
                candidates.add(e.getKey());
            }
        }
        candidates.sort(Comparator.comparingDouble((Data.Player p) -> -ratings.get(p)[0] / ratings.get(p)[1])
                .thenComparing(p -> p.name));
        String[] lines = {"G", "D", "M", "F"};
        int[] counts = {1, 4, 3, 3};
        List<Object> detail = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            int n = 0;
            for (Data.Player p : candidates) {
                if (n < counts[i] && lines[i].equals(p.position)) {
                    double[] r = ratings.get(p);
                    Data.Team t = teamOf.get(p);
                    detail.add(Json.obj("playerId", p.id, "teamId", t.id, "position", p.position,
                            "locationX", (n + 1) * 100 / (counts[i] + 1), "locationY", 10 + i * 25,
                            "rating", (int) Math.round(10 * r[0] / r[1]), "team", d.teamJson(t), "player", d.playerJson(p)));
                    n++;
                }
            }
        }
        List<Object> groups = new ArrayList<>();
        if (!detail.isEmpty()) {
            groups.add(Json.obj("name", s.year, "updateTime", d.now, "detail", detail));
        }
        return Json.obj("groups", groups);
    }

    // ---------------------------------------------------------------- basketball statistics

    /**
     * GetBasketballCompetitionCommonRequest {competitionId, seasonId, scope} →
     * GetBasketCompetitionPlayerStatisticsResponse2 {list}; with teamId
     * (BasketballTeamApiService.getTeamPlayerStatistics, GetBasketballTeamStatsRequest) →
     * GetBasketballTeamPlayerStatisticsResponse {list} of that team's players.
     */
    static Object basketballPlayerStatistics(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        String teamId = req.str("teamId");
        Data.Team team = teamId == null ? null : d.needTeam(teamId, req.ballType);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        int scope = req.intOr("scope", 0);
        List<Object> list = new ArrayList<>();
        if (Figures.scopeMatches(scope)) {
            List<Figures.BbRow> rows = f.basketballRows(f.endedMatches(c, s));
            rows.sort(Comparator.comparingDouble((Figures.BbRow r) -> -Figures.perGame(r.pts, r.matches))
                    .thenComparing(r -> r.player.name));
            for (Figures.BbRow r : rows) {
                if (team == null || r.team == team) {
                    list.add(f.basketballPlayerJson(r, Figures.REGULAR_SEASON, team != null));
                }
            }
        }
        return Json.obj("list", list);
    }

    /** GetBasketballCompetitionCommonRequest → GetBasketballCompetitionTeamStatisticsResponse {list}. */
    static Object basketballTeamStatistics(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Competition c = d.needCompetition(req.need("competitionId"), req.ballType);
        Data.Season s = f.seasonOr(c, req.str("seasonId"));
        int scope = req.intOr("scope", 0);
        List<Object> list = new ArrayList<>();
        if (Figures.scopeMatches(scope)) {
            for (Figures.BbRow r : f.basketballTeamRows(f.endedMatches(c, s))) {
                list.add(f.basketballTeamJson(r, Figures.REGULAR_SEASON));
            }
        }
        return Json.obj("list", list);
    }
}
