/*
 * Stand-in for the app's sports-data API server: the team detail endpoints of TeamApiService and
 * BasketballTeamApiService, computed from the data set (squads, matches, standings, transfers,
 * titles).
 */
package stub.api;

import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TeamRoutes {
    private TeamRoutes() {
    }

    /** Transfers of the last year count as recent. */
    static final int RECENT_SECONDS = 365 * 86400;

    public static void register(ApiServer server) {
        server.post("/v1/{ballType}/team/detail/header", TeamRoutes::header);
        server.post("/v1/{ballType}/team/detail/schedule", TeamRoutes::schedule);
        server.post("/v1/{ballType}/team/detail/detail", TeamRoutes::info);
        server.post("/v1/{ballType}/team/detail/titles", TeamRoutes::titles);
        server.post("/v1/{ballType}/team/detail/competitions", TeamRoutes::competitions);
        server.post("/v1/{ballType}/team/detail/lineup", TeamRoutes::squad);
        server.post("/v1/{ballType}/team/detail/transfers/recent", TeamRoutes::transfers);
    }

    static double averageAge(Data d, List<Data.Player> squad) {
        int n = 0;
        int sum = 0;
        for (Data.Player p : squad) {
            if (p.birthday != null) {
                sum += d.ageOf(p);
                n++;
            }
        }
        return n == 0 ? 0 : (double) sum / n;
    }

    static int foreignPlayers(Data.Team t, List<Data.Player> squad) {
        int n = 0;
        for (Data.Player p : squad) {
            if (p.countryId != null && !p.countryId.equals(t.countryId)) {
                n++;
            }
        }
        return n;
    }

    /** SimpleCompetitionEntity with the seasons the team plays in (newest first). */
    static Map<String, Object> competitionOfTeamJson(Data d, Figures f, Data.Team t, Data.Competition c) {
        Map<String, Object> o = d.competitionJson(c);
        List<Object> seasons = new ArrayList<>();
        for (Data.Season s : f.seasonsOfTeam(t, c)) {
            seasons.add(d.seasonJson(s));
        }
        o.put("seasons", seasons);
        return o;
    }

    // ---------------------------------------------------------------- header

    /**
     * GetTeamBaseRequest {teamId} → GetTeamHeaderResponse; basketball (GetBasketballTeamBaseRequest)
     * → GetTeamBasketballHeaderResponse with the current season's record, averages and ranks.
     */
    static Object header(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Team t = d.needTeam(req.need("teamId"), req.ballType);
        List<Data.Player> squad = d.squad(t.id);
        Data.Competition main = d.competition(t.competitionId);
        Data.Season current = f.currentSeasonOf(t);
        String avgAge = squad.isEmpty() ? null : Figures.oneDecimal(averageAge(d, squad));
        if (!"basketball".equals(t.sport)) {
            return Json.obj("competition", main == null ? null : d.competitionJson(main),
                    "country", t.country == null ? Json.obj("id", "", "name", "") : d.regionJson(t.country),
                    "currentSeason", current == null ? null : d.seasonJson(current),
                    "marketValue", t.marketValue, "marketValueCurrency", t.marketValueCurrency,
                    "playerSalary", 0, "totalPlayers", squad.size(), "name", t.name, "logo", d.img(t.logo),
                    "foreignPlayers", foreignPlayers(t, squad), "avgAge", avgAge,
                    "foundationTime", t.foundationYear == 0 ? null : String.valueOf(t.foundationYear),
                    "countryId", t.countryId);
        }
        List<Object> comps = new ArrayList<>();
        for (Data.Competition c : f.competitionsOfTeam(t)) {
            comps.add(competitionOfTeamJson(d, f, t, c));
        }
        Map<String, Object> o = Json.obj("name", t.name, "logo", d.img(t.logo),
                "country", t.country == null ? Json.obj("id", "", "name", "") : d.regionJson(t.country),
                "competitions", comps, "currentSeason", current == null ? null : d.seasonJson(current),
                "playerSalary", playerSalary(f, squad), "avgAge", avgAge);
        if (main != null && current != null) {
            for (Data.Standing st : d.standings(main, current)) {
                if (st.team == t) {
                    o.put("won", st.won);
                    o.put("lost", st.loss);
                    o.put("position", st.position);
                }
            }
            List<Figures.BbRow> rows = f.basketballTeamRows(f.endedMatches(main, current));
            Figures.BbRow mine = null;
            List<Double> ppg = new ArrayList<>();
            List<Double> rpg = new ArrayList<>();
            List<Double> apg = new ArrayList<>();
            List<Double> fg = new ArrayList<>();
            List<Double> orpg = new ArrayList<>();
            List<Double> papg = new ArrayList<>();
            for (Figures.BbRow r : rows) {
                ppg.add(Figures.perGame(r.pts, r.matches));
                rpg.add(Figures.perGame(r.oreb + r.dreb, r.matches));
                apg.add(Figures.perGame(r.ast, r.matches));
                fg.add(r.fga == 0 ? 0 : 100.0 * r.fgm / r.fga);
                orpg.add(Figures.perGame(r.oreb, r.matches));
                papg.add(Figures.perGame(r.pointsAgainst, r.matches));
                if (r.team == t) {
                    mine = r;
                }
            }
            if (mine != null) {
                double p = Figures.perGame(mine.pts, mine.matches);
                double rb = Figures.perGame(mine.oreb + mine.dreb, mine.matches);
                double a = Figures.perGame(mine.ast, mine.matches);
                double acc = mine.fga == 0 ? 0 : 100.0 * mine.fgm / mine.fga;
                double or = Figures.perGame(mine.oreb, mine.matches);
                double pa = Figures.perGame(mine.pointsAgainst, mine.matches);
                o.put("pointPerGame", Figures.oneDecimal(p));
                o.put("reboundsPerGame", Figures.oneDecimal(rb));
                o.put("assistPerGame", Figures.oneDecimal(a));
                o.put("fieldGoalsAccuracy", Figures.oneDecimal(acc));
                o.put("offensiveRebounds", Figures.oneDecimal(or));
                o.put("pointAllowed", Figures.oneDecimal(pa));
                o.put("pointPerGameRank", Figures.rank(p, ppg, false));
                o.put("reboundsPerGameRank", Figures.rank(rb, rpg, false));
                o.put("assistPerGameRank", Figures.rank(a, apg, false));
                o.put("fieldGoalsAccuracyRank", Figures.rank(acc, fg, false));
                o.put("offensiveReboundsRank", Figures.rank(or, orpg, false));
                o.put("pointAllowedRank", String.valueOf(Figures.rank(pa, papg, true)));
            }
        }
        return o;
    }

    static long playerSalary(Figures f, List<Data.Player> squad) {
        long sum = 0;
        for (Data.Player p : squad) {
            Figures.Profile pr = f.profile(p);
            if (pr != null && pr.salary != null) {
                sum += pr.salary;
            }
        }
        return Math.min(Integer.MAX_VALUE, sum);
    }

    // ---------------------------------------------------------------- matches

    /**
     * GetTeamMatchRequest {teamId, month "yyyy-MM", externalType} → GetTeamMatchResponse:
     * externalType "0" the next matches (not started), "1" the last five finished, "2" those of the
     * current seasons; without
     * externalType the matches of month (all when no month). Basketball
     * (GetBasketballTeamMatchRequest {teamId, seasonId, competitionId}) filters by competition and season.
     */
    static Object schedule(ApiServer.Request req) {
        Data d = req.data;
        Data.Team t = d.needTeam(req.need("teamId"), req.ballType);
        String competitionId = req.str("competitionId");
        Data.Competition c = competitionId == null ? null : d.needCompetition(competitionId, req.ballType);
        String seasonId = req.str("seasonId");
        if (seasonId != null) {
            d.needSeason(seasonId, c);
        }
        String type = req.str("externalType");
        int[] range = monthRange(d, req.str("month"));
        List<Data.Match> ms = new ArrayList<>();
        for (Data.Match m : d.matchesOfTeam(t.id)) {
            if ((c != null && m.competition != c) || (seasonId != null && !seasonId.equals(m.seasonId))) {
                continue;
            }
            if ("0".equals(type)) {
                if (Data.isNotStarted(m.sport, m.status)) {
                    ms.add(m);
                }
            } else if ("1".equals(type)) {
                if (d.isEnd(m)) {
                    ms.add(m);
                }
            } else if (type != null && !"2".equals(type)) {
                throw ApiServer.bad("externalType must be 0, 1 or 2: " + type);
            } else if (type != null) {
                if (m.season.current) {
                    ms.add(m);
                }
            } else if (range == null || (m.matchTime >= range[0] && m.matchTime < range[1])) {
                ms.add(m);
            }
        }
        if ("0".equals(type) && ms.size() > 5) {
            ms = ms.subList(0, 5);
        } else if ("1".equals(type) && ms.size() > 5) {
            ms = ms.subList(ms.size() - 5, ms.size());
        }
        List<Object> out = new ArrayList<>();
        for (Data.Match m : ms) {
            out.add(d.matchEntityJson(m));
        }
        return Json.obj("matchList", out);
    }

    /** [start, end) seconds of a "yyyy-MM" month in the server zone, null when absent. */
    static int[] monthRange(Data d, String month) {
        if (month == null) {
            return null;
        }
        YearMonth ym;
        try {
            ym = YearMonth.parse(month.length() > 7 ? month.substring(0, 7) : month);
        } catch (DateTimeParseException e) {
            throw ApiServer.bad("month must be yyyy-MM: " + month);
        }
        return new int[]{(int) ym.atDay(1).atStartOfDay(d.zone).toEpochSecond(),
                (int) ym.plusMonths(1).atDay(1).atStartOfDay(d.zone).toEpochSecond()};
    }

    // ---------------------------------------------------------------- info, titles, competitions

    /** GetTeamBaseRequest → GetTeamInfoResponse (coach, venue, players, competitions). */
    static Object info(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Team t = d.needTeam(req.need("teamId"), req.ballType);
        List<Data.Player> squad = d.squad(t.id);
        int national = 0;
        for (Data.Player p : squad) {
            if (p.countryId != null && p.countryId.equals(t.countryId)) {
                national++;
            }
        }
        List<Object> comps = new ArrayList<>();
        for (Data.Competition c : f.competitionsOfTeam(t)) {
            comps.add(d.competitionJson(c));
        }
        Map<String, Object> coach = null;
        if (t.coach != null) {
            Data.Region country = d.region(t.coach.countryId);
            coach = Json.obj("name", t.coach.name, "id", t.coach.id, "country", country == null ? null : country.name,
                    "logo", d.img("coach-" + t.coach.id));
        }
        Map<String, Object> venue = t.venue == null ? null : Json.obj("city", t.venue.city,
                "capacity", String.valueOf(t.venue.capacity), "name", t.venue.name);
        return Json.obj("foundationTime", t.foundationYear == 0 ? null : t.foundationYear,
                "totalPlayers", squad.size(), "foreignPlayers", foreignPlayers(t, squad), "nationalPlayers", national,
                "competitionList", comps, "coach", coach, "venue", venue);
    }

    /** GetTeamBaseRequest → GetTeamRankResponse: the team's titles per competition (seasons newest first). */
    static Object titles(ApiServer.Request req) {
        Data d = req.data;
        Data.Team t = d.needTeam(req.need("teamId"), req.ballType);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Data.Competition, List<Figures.Winner>> e : Figures.of(d).titlesOf(t).entrySet()) {
            List<String> seasons = new ArrayList<>();
            for (Figures.Winner w : e.getValue()) {
                seasons.add(w.year);
            }
            Data.Competition c = e.getKey();
            list.add(Json.obj("honorId", c.id, "logo", d.img(c.logo), "seasons", seasons, "count", seasons.size(),
                    "honorName", c.name));
        }
        return Json.obj("honorList", list);
    }

    /** GetTeamBaseRequest → GetTeamCompetitionResponse: competitions the team plays (main first) with their seasons. */
    static Object competitions(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Team t = d.needTeam(req.need("teamId"), req.ballType);
        List<Object> list = new ArrayList<>();
        for (Data.Competition c : f.competitionsOfTeam(t)) {
            list.add(competitionOfTeamJson(d, f, t, c));
        }
        return Json.obj("competitions", list);
    }

    // ---------------------------------------------------------------- squad

    /**
     * GetTeamBaseRequest → GetTeamSquadResponse {coach, squad: {"F"|"M"|"D"|"G": [PlayerEntity]}};
     * basketball → GetBasketballTeamSquadResponse {coach, squad: [PlayerEntity]}.
     */
    static Object squad(ApiServer.Request req) {
        Data d = req.data;
        Figures f = Figures.of(d);
        Data.Team t = d.needTeam(req.need("teamId"), req.ballType);
        Map<String, Object> coach = null;
        if (t.coach != null) {
            coach = Json.obj("id", t.coach.id, "name", t.coach.name, "logo", d.img("coach-" + t.coach.id));
            if ("basketball".equals(t.sport)) {
                coach.put("country", d.regionJson(d.region(t.coach.countryId)));
            }
        }
        if ("basketball".equals(t.sport)) {
            List<Object> list = new ArrayList<>();
            for (Data.Player p : d.squad(t.id)) {
                list.add(PlayerRoutes.playerDetailJson(d, f, p));
            }
            return Json.obj("coach", coach, "squad", list);
        }
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Data.Player p : d.squad(t.id)) {
            String key = p.position == null ? "M" : p.position;
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(PlayerRoutes.playerDetailJson(d, f, p));
        }
        return Json.obj("coach", coach, "squad", groups);
    }

    // ---------------------------------------------------------------- transfers

    static Map<String, Object> teamDtoJson(Data d, Data.Team t) {
        return Json.obj("id", t.id, "name", t.name, "logo", d.img(t.logo), "marketValueCurrency", t.marketValueCurrency);
    }

    static Map<String, Object> transferDtoJson(Data d, Figures.Transfer tr) {
        Data.Player p = d.player(tr.player);
        return Json.obj("fromTeam", teamDtoJson(d, d.team(tr.from)),
                "player", Json.obj("id", p.id, "name", p.name, "logo", d.img("player-" + p.id), "age", d.ageOf(p),
                        "position", p.position, "nationality", p.country == null ? null : p.country.name),
                "toTeam", teamDtoJson(d, d.team(tr.to)), "transferDesc", tr.desc, "transferTime", tr.time,
                "transferType", tr.type, "transferFee", (int) Math.min(Integer.MAX_VALUE, tr.fee));
    }

    /** GetTeamBaseRequest → GetTransfersResponse: the team's arrivals and departures of the last year, newest first. */
    static Object transfers(ApiServer.Request req) {
        Data d = req.data;
        Data.Team t = d.needTeam(req.need("teamId"), req.ballType);
        List<Object> in = new ArrayList<>();
        List<Object> out = new ArrayList<>();
        List<Figures.Transfer> all = new ArrayList<>(Figures.of(d).transfers);
        Collections.reverse(all);
        for (Figures.Transfer tr : all) {
            if (tr.time > d.now || tr.time < d.now - RECENT_SECONDS) {
                continue;
            }
            if (tr.to.equals(t.id)) {
                in.add(transferDtoJson(d, tr));
            } else if (tr.from.equals(t.id)) {
                out.add(transferDtoJson(d, tr));
            }
        }
        List<Object> list = new ArrayList<>();
        list.add(Json.obj("team", teamDtoJson(d, t), "transferIn", in, "transferOut", out));
        return Json.obj("teamTransfers", list);
    }
}
