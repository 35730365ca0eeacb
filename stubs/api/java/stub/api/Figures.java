/*
 * Stand-in for the app's sports-data API server: the league, team and player figures that
 * LeagueRoutes, TeamRoutes and PlayerRoutes share (season aggregates of players and teams from the
 * matches, transfers, past winners, titles, honours), computed from the data set and the files
 * player-profiles.json, transfers.json and past-winners.json.
 */
package stub.api;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Figures {

    /** Basketball scope of the season phase the data holds: 5 regular season (the only one). */
    static final int REGULAR_SEASON = 5;

    /** playerProfiles entry: contract, positions, characteristics, per-90 figures (football), draft and salary (basketball). */
    static class Profile extends Data.Entity {
        String player;
        String contractUntil;
        List<String> positions;
        List<List<Integer>> strengths;
        List<List<Integer>> weaknesses;
        Map<String, Double> per90;
        String drafted;
        Long salary;
    }

    /** transfers entry: player moved from team to team on a day (offset from today). */
    static class Transfer extends Data.Entity {
        String player;
        String from;
        String to;
        int day;
        /** 1 loan, 2 end of loan, 3 transfer, 7 signed (free). */
        int type;
        long fee;
        String desc;
        transient int time;
    }

    /** pastWinners entry: the winner of a season before the ones the match data holds. */
    static class PastWinner extends Data.Entity {
        String competitionId;
        String year;
        String teamId;
    }

    /** A season winner, computed (finished season of the data) or from past-winners.json. */
    static final class Winner {
        Data.Competition competition;
        String year;
        Data.Season season;
        Data.Team team;
        /** Season end, seconds. */
        int endTime;
    }

    /** One football player's figures over some matches. */
    static final class FbRow {
        Data.Player player;
        Data.Team team;
        int court, first, minutes, goals, penalty, assists, yellow, red, yellow2red, ownGoals;
        final Map<String, Double> extra = new HashMap<>();

        int x(String key) {
            Double v = extra.get(key);
            return v == null ? 0 : (int) Math.round(v);
        }
    }

    /** One football team's figures over some matches. */
    static final class FbTeamRow {
        Data.Team team;
        int matches, goals, goalsAgainst, assists, shots, shotOnTargets, cornerKicks, fouls, yellow, red, penalty, possessionSum;
        final Map<String, Double> extra = new HashMap<>();

        int x(String key) {
            Double v = extra.get(key);
            return v == null ? 0 : (int) Math.round(v);
        }
    }

    /** One basketball player's (or team's, player null) box-score sums over some matches. */
    static final class BbRow {
        Data.Player player;
        Data.Team team;
        int matches, first, min, pts, fgm, fga, tpm, tpa, ftm, fta, oreb, dreb, ast, stl, blk, tov, pf, pointsAgainst;
    }

    private static final Map<Data, Figures> BY_DATA = new WeakHashMap<>();

    static synchronized Figures of(Data d) {
        Figures f = BY_DATA.get(d);
        if (f == null) {
            f = new Figures(d);
            BY_DATA.put(d, f);
        }
        return f;
    }

    final Data d;
    private final Map<String, Profile> profiles = new HashMap<>();
    /** Oldest first. */
    final List<Transfer> transfers = new ArrayList<>();
    private final List<PastWinner> pastWinners;
    private final Map<String, List<Data.FootballLine>> linesCache = new ConcurrentHashMap<>();

    private Figures(Data d) {
        this.d = d;
        for (Profile p : d.list("playerProfiles", Profile.class)) {
            profiles.put(p.player, p);
        }
        for (Transfer t : d.list("transfers", Transfer.class)) {
            if (d.player(t.player) == null || d.team(t.from) == null || d.team(t.to) == null) {
                throw new IllegalStateException("transfers: unknown player or team in " + t.raw);
            }
            t.time = d.dayStart(t.day) + 12 * 3600;
            transfers.add(t);
        }
        Collections.sort(transfers, Comparator.comparingInt((Transfer t) -> t.time).thenComparing(t -> t.player));
        pastWinners = d.list("pastWinners", PastWinner.class);
        for (PastWinner w : pastWinners) {
            if (d.competition(w.competitionId) == null || d.team(w.teamId) == null) {
                throw new IllegalStateException("pastWinners: unknown competition or team in " + w.raw);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    Profile profile(Data.Player p) {
        return profiles.get(p.id);
    }

    /** Fills {Y}, {Y-n}, {Y+n} with the current year plus or minus n. */
    String fillYear(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = Pattern.compile("\\{Y([+-]\\d+)?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int y = d.today.getYear() + (m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(sb, String.valueOf(y));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Seconds of a "yyyy-MM-dd" date (after fillYear), or null. */
    Integer dateTime(String text) {
        if (text == null) {
            return null;
        }
        return (int) LocalDate.parse(fillYear(text)).atStartOfDay(d.zone).toEpochSecond();
    }

    static String oneDecimal(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** Made / attempted as a percentage with one decimal ("46.2"); "0.0" without attempts. */
    static String pct(int made, int attempted) {
        return attempted == 0 ? "0.0" : oneDecimal(100.0 * made / attempted);
    }

    static int pctInt(int made, int attempted) {
        return attempted == 0 ? 0 : (int) Math.round(100.0 * made / attempted);
    }

    /** The season asked for: seasonId when given (must be of c), else c's current season. */
    Data.Season seasonOr(Data.Competition c, String seasonId) {
        if (seasonId == null) {
            if (c.currentSeason == null) {
                throw ApiServer.unknown("season of competition", c.id);
            }
            return c.currentSeason;
        }
        return d.needSeason(seasonId, c);
    }

    /** Basketball scopes of a season (only the regular season is in the data). */
    static List<Integer> scopes() {
        return Collections.singletonList(REGULAR_SEASON);
    }

    /** A requested scope: 0 (not set) means every phase. */
    static boolean scopeMatches(int scope) {
        return scope == 0 || scopes().contains(scope);
    }

    /** Finished matches of a competition season, in kick-off order. */
    List<Data.Match> endedMatches(Data.Competition c, Data.Season s) {
        List<Data.Match> out = new ArrayList<>();
        for (Data.Match m : d.matchesOfCompetition(c.id, s == null ? null : s.id)) {
            if (d.isEnd(m)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Competitions a team plays in (its main one first), from the matches. */
    List<Data.Competition> competitionsOfTeam(Data.Team t) {
        List<Data.Competition> out = new ArrayList<>();
        Data.Competition main = d.competition(t.competitionId);
        if (main != null) {
            out.add(main);
        }
        for (Data.Match m : d.matchesOfTeam(t.id)) {
            if (!out.contains(m.competition)) {
                out.add(m.competition);
            }
        }
        return out;
    }

    /** Seasons of c in which the team plays, newest first. */
    List<Data.Season> seasonsOfTeam(Data.Team t, Data.Competition c) {
        List<Data.Season> out = new ArrayList<>();
        for (Data.Match m : d.matchesOfTeam(t.id)) {
            if (m.competition == c && !out.contains(m.season)) {
                out.add(m.season);
            }
        }
        out.sort(Comparator.comparingInt((Data.Season s) -> s.startTime).reversed());
        return out;
    }

    /** The team's current season: its main competition's current season (null when none). */
    Data.Season currentSeasonOf(Data.Team t) {
        Data.Competition main = d.competition(t.competitionId);
        return main == null ? null : main.currentSeason;
    }

    // ---------------------------------------------------------------- football

    /** Per-player lines of a football match (cached once the match is over). */
    List<Data.FootballLine> lines(Data.Match m) {
        if (!d.isEnd(m)) {
            return d.footballLines(m);
        }
        return linesCache.computeIfAbsent(m.id, id -> d.footballLines(m));
    }

    /** Football player figures summed over the finished matches given (one row per player). */
    List<FbRow> footballRows(List<Data.Match> ms) {
        Map<String, FbRow> rows = new LinkedHashMap<>();
        for (Data.Match m : ms) {
            if (!"football".equals(m.sport) || !d.isEnd(m)) {
                continue;
            }
            for (Data.FootballLine l : lines(m)) {
                FbRow r = rows.get(l.player.id);
                if (r == null) {
                    r = new FbRow();
                    r.player = l.player;
                    rows.put(l.player.id, r);
                }
                r.team = "home".equals(l.side) ? m.home : m.away;
                r.court++;
                if (l.starter) {
                    r.first++;
                }
                r.minutes += l.minutes;
                r.goals += l.goals;
                r.assists += l.assists;
                r.yellow += l.yellow;
                r.red += l.red;
                r.ownGoals += l.ownGoals;
                for (Data.Event e : m.events) {
                    if (l.player.id.equals(e.player)) {
                        if (e.type == 8) {
                            r.penalty++;
                        } else if (e.type == 15) {
                            r.yellow2red++;
                        }
                    }
                }
                Profile p = profiles.get(l.player.id);
                if (p != null && p.per90 != null) {
                    for (Map.Entry<String, Double> e : p.per90.entrySet()) {
                        r.extra.merge(e.getKey(), e.getValue() * l.minutes / 90.0, Double::sum);
                    }
                }
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** Football team figures summed over the finished matches given (one row per team). */
    List<FbTeamRow> footballTeamRows(List<Data.Match> ms) {
        Map<String, FbTeamRow> rows = new LinkedHashMap<>();
        for (Data.Match m : ms) {
            if (!"football".equals(m.sport) || !d.isEnd(m)) {
                continue;
            }
            int[] score = d.total(m);
            for (int side = 0; side < 2; side++) {
                Data.Team t = side == 0 ? m.home : m.away;
                String sideName = side == 0 ? "home" : "away";
                FbTeamRow r = rows.get(t.id);
                if (r == null) {
                    r = new FbTeamRow();
                    r.team = t;
                    rows.put(t.id, r);
                }
                r.matches++;
                r.goals += score[side];
                r.goalsAgainst += score[1 - side];
                r.shots += stat(m, "21", side) + stat(m, "22", side);
                r.shotOnTargets += stat(m, "21", side);
                r.cornerKicks += stat(m, "2", side);
                r.fouls += stat(m, "5", side);
                r.possessionSum += m.stats.containsKey("25") ? stat(m, "25", side) : 50;
                for (Data.Event e : m.events) {
                    if (!sideName.equals(e.side)) {
                        continue;
                    }
                    if (e.type == 3) {
                        r.yellow++;
                    } else if (e.type == 4 || e.type == 15) {
                        r.red++;
                    } else if (e.type == 8) {
                        r.penalty++;
                    }
                    if ((e.type == 1 || e.type == 8) && e.assist != null) {
                        r.assists++;
                    }
                }
                for (Data.FootballLine l : lines(m)) {
                    Profile p = profiles.get(l.player.id);
                    if (sideName.equals(l.side) && p != null && p.per90 != null) {
                        for (Map.Entry<String, Double> e : p.per90.entrySet()) {
                            r.extra.merge(e.getKey(), e.getValue() * l.minutes / 90.0, Double::sum);
                        }
                    }
                }
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static int stat(Data.Match m, String type, int side) {
        List<Integer> v = m.stats.get(type);
        return v == null || v.size() < 2 || v.get(side) == null ? 0 : v.get(side);
    }

    /** Minutes per goal (null without goals): the app's "scoring frequency". */
    static Double minutesPerGoal(FbRow r) {
        return r.goals == 0 ? null : round1((double) r.minutes / r.goals);
    }

    /** PlayerStatisticsBean of GetCompetitionPlayerStatisticsResponse. */
    Map<String, Object> playerStatisticsJson(FbRow r) {
        Map<String, Object> o = Json.obj("assists", r.assists, "blockedShots", r.x("blockedShots"),
                "clearances", r.x("clearances"), "crosses", r.x("crosses"), "crossesAccuracy", r.x("crossesAccuracy"),
                "dispossessed", r.x("dispossessed"), "dribble", r.x("dribble"), "dribbleSucc", r.x("dribbleSucc"),
                "duels", r.x("duels"), "duelsWon", r.x("duelsWon"), "fouls", r.x("fouls"), "goals", r.goals,
                "goodHighClaim", r.x("goodHighClaim"), "interceptions", r.x("interceptions"),
                "keyPasses", r.x("keyPasses"), "longBalls", r.x("longBalls"), "longBallsAccuracy", r.x("longBallsAccuracy"),
                "minutesPlayed", r.minutes, "passes", r.x("passes"), "passesAccuracy", r.x("passesAccuracy"),
                "penalty", r.penalty, "redCards", r.red, "shotOnTargets", r.x("shotOnTargets"), "shots", r.x("shots"),
                "steals", r.x("steals"), "tackles", r.x("tackles"), "wasFouled", r.x("wasFouled"),
                "yellowCards", r.yellow,
                "player", Json.obj("id", r.player.id, "logo", d.img("player-" + r.player.id), "name", r.player.name,
                        "position", r.player.position),
                "team", d.teamJson(r.team), "scoringFrequencyFiveGoals", minutesPerGoal(r), "court", r.court,
                "runsOut", r.x("runsOut"), "runsOutSucc", r.x("runsOutSucc"), "punches", r.x("punches"),
                "saves", r.x("saves"));
        return o;
    }

    /** Goals of each player in the finished matches given, from the events (own goals excluded). */
    Map<String, int[]> scorers(List<Data.Match> ms) {
        Map<String, int[]> out = new LinkedHashMap<>();
        for (Data.Match m : ms) {
            for (Data.Event e : m.events) {
                if ((e.type == 1 || e.type == 8) && e.player != null && d.player(e.player) != null) {
                    out.computeIfAbsent(e.player, k -> new int[1])[0]++;
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- basketball

    /** Basketball player box scores summed over the finished matches given. */
    List<BbRow> basketballRows(List<Data.Match> ms) {
        Map<String, BbRow> rows = new LinkedHashMap<>();
        for (Data.Match m : ms) {
            if (!"basketball".equals(m.sport) || !d.isEnd(m)) {
                continue;
            }
            for (Data.PlayerLine l : m.playerStats) {
                Data.Player p = d.player(l.player);
                if (p == null) {
                    continue;
                }
                BbRow r = rows.get(p.id);
                if (r == null) {
                    r = new BbRow();
                    r.player = p;
                    rows.put(p.id, r);
                }
                r.team = "home".equals(l.side) ? m.home : m.away;
                add(r, l);
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** Basketball team box scores summed over the finished matches given. */
    List<BbRow> basketballTeamRows(List<Data.Match> ms) {
        Map<String, BbRow> rows = new LinkedHashMap<>();
        for (Data.Match m : ms) {
            if (!"basketball".equals(m.sport) || !d.isEnd(m)) {
                continue;
            }
            int[] score = d.total(m);
            for (int side = 0; side < 2; side++) {
                Data.Team t = side == 0 ? m.home : m.away;
                String sideName = side == 0 ? "home" : "away";
                BbRow r = rows.get(t.id);
                if (r == null) {
                    r = new BbRow();
                    r.team = t;
                    rows.put(t.id, r);
                }
                r.matches++;
                r.pointsAgainst += score[1 - side];
                int pts = 0;
                for (Data.PlayerLine l : m.playerStats) {
                    if (sideName.equals(l.side)) {
                        add(r, l);
                        pts += l.pts;
                    }
                }
                // the score of the match counts even when the box score is incomplete
                r.pts += score[side] - pts;
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static void add(BbRow r, Data.PlayerLine l) {
        if (r.player != null) {
            r.matches++;
            if (l.starter) {
                r.first++;
            }
        }
        r.min += l.min;
        r.pts += l.pts;
        r.fgm += l.fgm;
        r.fga += l.fga;
        r.tpm += l.tpm;
        r.tpa += l.tpa;
        r.ftm += l.ftm;
        r.fta += l.fta;
        r.oreb += l.oreb;
        r.dreb += l.dreb;
        r.ast += l.ast;
        r.stl += l.stl;
        r.blk += l.blk;
        r.tov += l.tov;
        r.pf += l.pf;
    }

    /** Player line of the basketball statistics responses; twoAsInt: twoPointsAccuracy as a number. */
    Map<String, Object> basketballPlayerJson(BbRow r, int scope, boolean twoAsInt) {
        int twoM = r.fgm - r.tpm;
        int twoA = r.fga - r.tpa;
        return Json.obj("scope", scope, "matches", r.matches, "first", r.first, "court", r.matches,
                "minutesPlayed", r.min, "points", r.pts,
                "freeThrowsScored", r.ftm, "freeThrowsTotal", r.fta, "freeThrowsAccuracy", pct(r.ftm, r.fta),
                "fieldGoalsScored", r.fgm, "fieldGoalsTotal", r.fga, "fieldGoalsAccuracy", pct(r.fgm, r.fga),
                "twoPointsScored", twoM, "twoPointsTotal", twoA,
                "twoPointsAccuracy", twoAsInt ? (Object) pctInt(twoM, twoA) : pct(twoM, twoA),
                "threePointsScored", r.tpm, "threePointsTotal", r.tpa, "threePointsAccuracy", pct(r.tpm, r.tpa),
                "offensiveRebounds", r.oreb, "defensiveRebounds", r.dreb, "rebounds", r.oreb + r.dreb,
                "assists", r.ast, "personalFouls", r.pf, "steals", r.stl, "turnovers", r.tov, "blocks", r.blk,
                "team", d.teamJson(r.team), "player", d.playerJson(r.player));
    }

    /** TeamStatisticsBean of the basketball team statistics (also the base of a player's season line). */
    Map<String, Object> basketballTeamJson(BbRow r, int scope) {
        int twoM = r.fgm - r.tpm;
        int twoA = r.fga - r.tpa;
        return Json.obj("assists", r.ast, "blocks", r.blk, "defensiveRebounds", r.dreb,
                "fieldGoalsAccuracy", pct(r.fgm, r.fga), "fieldGoalsScored", r.fgm, "fieldGoalsTotal", r.fga,
                "freeThrowsAccuracy", pct(r.ftm, r.fta), "freeThrowsScored", r.ftm, "freeThrowsTotal", r.fta,
                "matches", r.matches, "offensiveRebounds", r.oreb, "points", r.pts, "pointsAgainst", r.pointsAgainst,
                "rebounds", r.oreb + r.dreb, "scope", scope, "steals", r.stl,
                "threePointersAccuracy", pct(r.tpm, r.tpa), "threePointersScored", r.tpm, "threePointersTotal", r.tpa,
                "totalFouls", r.pf, "twoPointersAccuracy", pctInt(twoM, twoA), "twoPointersScored", twoM,
                "twoPointersTotal", twoA, "turnovers", r.tov, "team", d.teamJson(r.team));
    }

    static double perGame(int v, int games) {
        return games == 0 ? 0 : (double) v / games;
    }

    /** 1-based rank of value among values (higher is better; lower when ascending). */
    static int rank(double value, List<Double> values, boolean ascending) {
        int better = 0;
        for (double v : values) {
            if (ascending ? v < value - 1e-9 : v > value + 1e-9) {
                better++;
            }
        }
        return better + 1;
    }

    // ---------------------------------------------------------------- transfers

    List<Transfer> transfersOfPlayer(String playerId) {
        List<Transfer> out = new ArrayList<>();
        for (Transfer t : transfers) {
            if (t.player.equals(playerId)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The team a player belonged to at time t, from the transfers (before the first one: its from team). */
    String teamAt(Data.Player p, int time) {
        List<Transfer> ts = transfersOfPlayer(p.id);
        if (ts.isEmpty()) {
            return p.teamId;
        }
        if (time < ts.get(0).time) {
            return ts.get(0).from;
        }
        String team = ts.get(0).to;
        for (Transfer t : ts) {
            if (t.time <= time) {
                team = t.to;
            }
        }
        return team;
    }

    // ---------------------------------------------------------------- winners, titles, honours

    /** Start year of a season text ("2023-2024" → 2023, "2024" → 2024), 0 if none. */
    static int startYear(String year) {
        Matcher m = Pattern.compile("(\\d{4})").matcher(year == null ? "" : year);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** End of a season given by its text only: 31 May of its last year (30 Nov for a one-year season). */
    int endOfYearText(String year) {
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{4})").matcher(year);
        LocalDate end = m.find() ? LocalDate.of(Integer.parseInt(m.group(2)), 5, 31)
                : LocalDate.of(startYear(year), 11, 30);
        return (int) end.atStartOfDay(d.zone).toEpochSecond();
    }

    /** A season is decided when it is over (not current, ended) and all of its matches are finished. */
    boolean decided(Data.Season s) {
        if (s.current || s.endTime >= d.now) {
            return false;
        }
        List<Data.Match> ms = d.matchesOfCompetition(s.competition.id, s.id);
        if (ms.isEmpty()) {
            return false;
        }
        for (Data.Match m : ms) {
            if (!d.isEnd(m)) {
                return false;
            }
        }
        return true;
    }

    /** Winner of a decided season: the league leader, or the winner of a cup's last match. */
    Data.Team champion(Data.Season s) {
        Data.Competition c = s.competition;
        if (c.type == 2) {
            List<Data.Match> ms = d.matchesOfCompetition(c.id, s.id);
            Data.Match last = ms.get(ms.size() - 1);
            int[] t = d.total(last);
            return t[0] == t[1] ? null : t[0] > t[1] ? last.home : last.away;
        }
        List<Data.Standing> st = d.standings(c, s);
        return st.isEmpty() ? null : st.get(0).team;
    }

    /** Winners of a competition, newest first: decided seasons of the data, then past-winners.json. */
    List<Winner> winners(Data.Competition c) {
        List<Winner> out = new ArrayList<>();
        for (Data.Season s : c.seasons) {
            if (decided(s)) {
                Data.Team t = champion(s);
                if (t != null) {
                    Winner w = new Winner();
                    w.competition = c;
                    w.year = s.year;
                    w.season = s;
                    w.team = t;
                    w.endTime = s.endTime;
                    out.add(w);
                }
            }
        }
        for (PastWinner p : pastWinners) {
            if (p.competitionId.equals(c.id)) {
                Winner w = new Winner();
                w.competition = c;
                w.year = fillYear(p.year);
                w.team = d.team(p.teamId);
                w.endTime = endOfYearText(w.year);
                out.add(w);
            }
        }
        out.sort(Comparator.comparingInt((Winner w) -> startYear(w.year)).reversed());
        return out;
    }

    /** Number of titles of each team in a competition (insertion order: newest title first). */
    Map<Data.Team, Integer> titleCounts(Data.Competition c) {
        Map<Data.Team, Integer> out = new LinkedHashMap<>();
        for (Winner w : winners(c)) {
            out.merge(w.team, 1, Integer::sum);
        }
        return out;
    }

    /** Every title of a team, grouped by competition (competitions of the team's sport). */
    Map<Data.Competition, List<Winner>> titlesOf(Data.Team t) {
        Map<Data.Competition, List<Winner>> out = new LinkedHashMap<>();
        for (Data.Competition c : d.competitionsOf(t.sport)) {
            for (Winner w : winners(c)) {
                if (w.team == t) {
                    out.computeIfAbsent(c, k -> new ArrayList<>()).add(w);
                }
            }
        }
        return out;
    }

    /** Age in whole years at time t (seconds), -1 when the birthday is unknown. */
    int ageAt(Data.Player p, int time) {
        if (p.birthday == null) {
            return -1;
        }
        LocalDate at = java.time.Instant.ofEpochSecond(time).atZone(d.zone).toLocalDate();
        return java.time.Period.between(LocalDate.parse(p.birthday), at).getYears();
    }
}
