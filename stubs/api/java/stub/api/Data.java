/*
 * Stand-in for the app's sports-data API server: the data set (model, loading) and the
 * computations every endpoint shares (times, scores, standings, odds, lookups, JSON shapes).
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads every JSON file in a directory, merges collections that share a name, and binds the
 * records into linked model objects, failing with an IOException on a missing or duplicate id, an
 * unknown sport or a dangling reference. Match times are placed relative to the instant given to
 * the constructor, so the schedule moves with the current day. Lookups, status rules, score
 * totals, standings, lineups and odds are then computed on demand from that model, and the *Json
 * methods turn the results into maps for responses. Standings are computed once per competition
 * and season and cached under the object's lock. Odds and player ratings are derived from team
 * ratings and id hash codes, and image URLs use the base URL that setBaseUrl last set.
 */
public class Data {

    /** Sport keys; the index is the app's sportType number (BallType.ballTypeMap). */
    public static final List<String> SPORTS = Collections.unmodifiableList(Arrays.asList(
            "football", "basketball", "tennis", "volleyball", "esports", "ice-hockey", "baseball",
            "cricket", "amfootball", "tabletennis", "badminton", "handball", "waterpolo", "snooker"));

    /** Chat room prefix order (MatchChatFragment.getRoomId): "<index>-<matchId>". */
    public static final List<String> CHAT_SPORTS = Collections.unmodifiableList(Arrays.asList(
            "football", "basketball", "tennis", "tabletennis", "baseball", "amfootball", "badminton",
            "ice-hockey", "volleyball", "handball", "snooker", "cricket", "waterpolo", "esports"));

    /** Sports whose "ft" is the number of periods (sets, games, frames) won. */
    static final List<String> SET_SPORTS = Arrays.asList("tennis", "volleyball", "tabletennis", "badminton", "snooker");

    // ---------------------------------------------------------------- model

    /** Base of every model object: raw is the object as it stands in the data file (extra fields included). */
    public static class Entity {
        public transient JsonObject raw;
    }

    /** A country or a category (continent, tour, "International"). */
    public static class Region extends Entity {
        public String id;
        public String name;
        /** Image name served at /img/<logo>.png. */
        public String logo;
        /** When set, sent as the logo instead of a URL (keys the app maps to its own drawables, e.g. "Europe"). */
        public String logoKey;
        public transient boolean isCountry;
    }

    public static class Season extends Entity {
        public String id;
        /** May hold {Y}, {Y-1}, {Y+1}: the current year plus or minus n, filled at load. */
        public String year;
        /** Id of the season's (single) stage; also the tournament id for the other sports. */
        public String stageId;
        /** Day offsets from today. */
        public int startDay;
        public int endDay;
        public boolean current;
        public transient int startTime;
        public transient int endTime;
        public transient Competition competition;
    }

    public static class Competition extends Entity {
        public String id;
        public String sport;
        public String name;
        public String shortName;
        public String logo;
        /** 1 league, 2 cup. */
        public int type;
        public String countryId;
        public String categoryId;
        public boolean hot;
        public int esportsType;
        public List<Season> seasons = new ArrayList<>();
        public transient Region country;
        public transient Region category;
        public transient Season currentSeason;
    }

    public static class Venue extends Entity {
        public String id;
        public String name;
        public String city;
        public int capacity;
    }

    public static class Coach extends Entity {
        public String id;
        public String name;
        public String countryId;
    }

    /** A team; for one-person sports (tennis, badminton, snooker, table tennis) the "team" is the player. */
    public static class Team extends Entity {
        public String id;
        public String sport;
        public String name;
        public String shortName;
        public String abbr;
        public String logo;
        public String countryId;
        /** The team's main (domestic) competition. */
        public String competitionId;
        public int foundationYear;
        public Venue venue;
        public Coach coach;
        public long marketValue;
        public String marketValueCurrency = "EUR";
        /** Strength 0..100, used for odds. */
        public int rating = 70;
        public int gender = 1;
        public transient Region country;
    }

    public static class Player extends Entity {
        public String id;
        public String sport;
        public String teamId;
        public String name;
        public String shortName;
        public int shirtNumber;
        /** Football G, D, M, F; basketball G, F, C. */
        public String position;
        /** yyyy-MM-dd */
        public String birthday;
        public int height;
        public int weight;
        public String countryId;
        /** 0 unknown, 1 right, 2 left, 3 both. */
        public int preferredFoot;
        public long marketValue;
        public boolean captain;
        public transient int birthdayTime;
        public transient Region country;
    }

    /** Football event; type is the app's incident code (1 goal, 3 yellow, 4 red, 9 substitution, 15 second yellow, 17 own goal, 28 goal cancelled). */
    public static class Event extends Entity {
        public int min;
        /** "home" or "away": the side credited (for 17 the side the goal counts for). */
        public String side;
        public int type;
        public String player;
        public String assist;
        public String in;
        public String out;
    }

    /** One basketball box-score line. */
    public static class PlayerLine extends Entity {
        public String player;
        public String side;
        public boolean starter;
        public int min;
        public int pts;
        public int fgm;
        public int fga;
        public int tpm;
        public int tpa;
        public int ftm;
        public int fta;
        public int oreb;
        public int dreb;
        public int ast;
        public int stl;
        public int blk;
        public int tov;
        public int pf;
        public int pm;
    }

    public static class Match extends Entity {
        public String id;
        public String sport;
        public String competitionId;
        public String seasonId;
        public int round;
        /** Day offset from today, with time "HH:mm" (server zone). */
        public Integer day;
        public String time;
        /** Kick-off relative to server start, in minutes (used for today's matches). */
        public Integer offsetMin;
        /** Football live: minutes played; sets the kick-off times. */
        public Integer minute;
        public String homeId;
        public String awayId;
        /** The app's status code for the sport (1 = not started). */
        public int status;
        public Integer remainSeconds;
        // football
        public List<Event> events = new ArrayList<>();
        /** Football statistics keyed by the app's statistic type code: [home, away]. */
        public Map<String, List<Integer>> stats = new LinkedHashMap<>();
        public String homeFormation;
        public String awayFormation;
        public String weather;
        public String temperature;
        // basketball
        public List<Integer> homeQuarters;
        public List<Integer> awayQuarters;
        public List<PlayerLine> playerStats = new ArrayList<>();
        // other sports: "p1".."pN" per period plus optional "pt", "ot", "ap", "h", "e"; "ft" computed when absent
        public LinkedHashMap<String, List<String>> periods = new LinkedHashMap<>();
        /** Cricket innings: [team(1|2), runs, overs, wickets]. */
        public List<List<Double>> innings;
        public Integer servingSide;
        public int bestof;
        public boolean video;
        public int mlive;
        public transient int matchTime;
        public transient Integer firstHalfKickOffTime;
        public transient Integer secondHalfKickOffTime;
        public transient Team home;
        public transient Team away;
        public transient Competition competition;
        public transient Season season;
    }

    public static class Ad extends Entity {
        public String id;
        public String position;
        public String image;
        public String jumpUrl;
    }

    public static class ChatSeed extends Entity {
        public String roomId;
        public String userId;
        public String name;
        public String avatar;
        public String message;
        public int minutesAgo;
    }

    /** One standings row (all, home-only and away-only figures). */
    public static class Standing {
        public Team team;
        public int position, total, won, draw, loss, goals, goalsAgainst, points;
        public int homePosition, homeTotal, homeWon, homeDraw, homeLoss, homeGoals, homeGoalsAgainst, homePoints;
        public int awayPosition, awayTotal, awayWon, awayDraw, awayLoss, awayGoals, awayGoalsAgainst, awayPoints;
        /** Results of the last matches, newest first: "W", "D", "L". */
        public List<String> lastFive = new ArrayList<>();
        public List<String> lastFiveHome = new ArrayList<>();
        public List<String> lastFiveAway = new ArrayList<>();
    }

    /** Per-player figures of one football match, computed from lineup and events. */
    public static class FootballLine {
        public Player player;
        public String side;
        public boolean starter;
        public int minutes;
        public int goals;
        public int assists;
        public int yellow;
        public int red;
        public int ownGoals;
        public String rating;
    }

    // ---------------------------------------------------------------- state

    public final ZoneId zone;
    /** Server start, seconds. */
    public final int now;
    public final LocalDate today;
    private volatile String baseUrl = "http://127.0.0.1";

    public final List<Region> countries = new ArrayList<>();
    public final List<Region> categories = new ArrayList<>();
    public final List<Competition> competitions = new ArrayList<>();
    public final List<Team> teams = new ArrayList<>();
    public final List<Player> players = new ArrayList<>();
    public final List<Match> matches = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<ChatSeed> chatSeeds = new ArrayList<>();
    public final JsonObject display = new JsonObject();

    private final Map<String, Region> regionById = new HashMap<>();
    private final Map<String, Competition> competitionById = new HashMap<>();
    private final Map<String, Season> seasonById = new HashMap<>();
    private final Map<String, Team> teamById = new HashMap<>();
    private final Map<String, Player> playerById = new HashMap<>();
    private final Map<String, Match> matchById = new HashMap<>();
    private final Map<String, JsonArray> arrays = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final Map<String, List<Standing>> standingsCache = new HashMap<>();

    private final Gson gson = new Gson();

    public Data(File dir) throws IOException {
        this(dir, ZoneId.systemDefault(), System.currentTimeMillis());
    }

    public Data(File dir, ZoneId zone, long nowMillis) throws IOException {
        this.zone = zone;
        this.now = (int) (nowMillis / 1000);
        this.today = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(nowMillis), zone).toLocalDate();
        readFiles(dir);
        build();
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** URL of a placeholder image served by this server. */
    public String img(String name) {
        if (name == null) {
            return null;
        }
        return baseUrl + "/img/" + name + ".png";
    }

    // ---------------------------------------------------------------- loading

    /**
     * Reads every *.json file of dir (sorted by name). Each file is one JSON object whose members
     * are collections: an array member is appended to the array of the same name from earlier
     * files, an object member is merged into the object of the same name.
     */
    private void readFiles(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("data directory not found: " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            JsonElement root;
            try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(r);
            } catch (RuntimeException e) {
                throw new IOException("bad JSON in " + f + ": " + e.getMessage(), e);
            }
            if (!root.isJsonObject()) {
                throw new IOException(f + ": top level must be an object of collections");
            }
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                String key = e.getKey();
                if (e.getValue().isJsonArray()) {
                    JsonArray target = arrays.get(key);
                    if (target == null) {
                        target = new JsonArray();
                        arrays.put(key, target);
                    }
                    target.addAll(e.getValue().getAsJsonArray());
                } else if (e.getValue().isJsonObject()) {
                    JsonObject target = objects.get(key);
                    if (target == null) {
                        target = new JsonObject();
                        objects.put(key, target);
                    }
                    for (Map.Entry<String, JsonElement> m : e.getValue().getAsJsonObject().entrySet()) {
                        target.add(m.getKey(), m.getValue());
                    }
                }
            }
        }
    }

    /** Every element of the array collection key, from all files (empty if none). */
    public JsonArray extra(String key) {
        JsonArray a = arrays.get(key);
        return a == null ? new JsonArray() : a;
    }

    /** The object collection key, merged from all files (empty if none). */
    public JsonObject object(String key) {
        JsonObject o = objects.get(key);
        return o == null ? new JsonObject() : o;
    }

    /** The array collection key read as objects of type (Entity subclasses get raw set). */
    public <T> List<T> list(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonElement el : extra(key)) {
            T t = gson.fromJson(el, type);
            if (t instanceof Entity && el.isJsonObject()) {
                ((Entity) t).raw = el.getAsJsonObject();
            }
            out.add(t);
        }
        return out;
    }

    private void build() throws IOException {
        for (Region r : list("countries", Region.class)) {
            r.isCountry = true;
            countries.add(r);
            putUnique(regionById, r.id, r, "region");
        }
        for (Region r : list("categories", Region.class)) {
            categories.add(r);
            putUnique(regionById, r.id, r, "region");
        }
        for (Competition c : list("competitions", Competition.class)) {
            checkSport(c.sport, "competition " + c.id);
            competitions.add(c);
            putUnique(competitionById, c.id, c, "competition");
            c.country = c.countryId == null ? null : needRegion(c.countryId, "competition " + c.id);
            c.category = c.categoryId == null ? null : needRegion(c.categoryId, "competition " + c.id);
            for (Season s : c.seasons) {
                s.competition = c;
                s.year = fillYear(s.year);
                s.startTime = dayStart(s.startDay);
                s.endTime = dayStart(s.endDay + 1) - 1;
                if (s.stageId == null) {
                    s.stageId = s.id + "-st";
                }
                putUnique(seasonById, s.id, s, "season");
                if (s.current) {
                    c.currentSeason = s;
                }
            }
            if (c.currentSeason == null && !c.seasons.isEmpty()) {
                c.currentSeason = c.seasons.get(0);
            }
        }
        for (Team t : list("teams", Team.class)) {
            checkSport(t.sport, "team " + t.id);
            teams.add(t);
            putUnique(teamById, t.id, t, "team");
            t.country = t.countryId == null ? null : needRegion(t.countryId, "team " + t.id);
            if (t.competitionId != null && !competitionById.containsKey(t.competitionId)) {
                throw new IOException("team " + t.id + ": unknown competition " + t.competitionId);
            }
        }
        for (Player p : list("players", Player.class)) {
            players.add(p);
            putUnique(playerById, p.id, p, "player");
            if (p.teamId != null && !teamById.containsKey(p.teamId)) {
                throw new IOException("player " + p.id + ": unknown team " + p.teamId);
            }
            if (p.sport == null && p.teamId != null) {
                p.sport = teamById.get(p.teamId).sport;
            }
            p.country = p.countryId == null ? null : needRegion(p.countryId, "player " + p.id);
            if (p.birthday != null) {
                p.birthdayTime = (int) LocalDate.parse(p.birthday).atStartOfDay(zone).toEpochSecond();
            }
        }
        for (Match m : list("matches", Match.class)) {
            checkSport(m.sport, "match " + m.id);
            matches.add(m);
            putUnique(matchById, m.id, m, "match");
            m.home = teamById.get(m.homeId);
            m.away = teamById.get(m.awayId);
            m.competition = competitionById.get(m.competitionId);
            if (m.home == null || m.away == null || m.competition == null) {
                throw new IOException("match " + m.id + ": unknown team or competition");
            }
            m.season = m.seasonId == null ? m.competition.currentSeason : seasonById.get(m.seasonId);
            if (m.season == null) {
                throw new IOException("match " + m.id + ": unknown season " + m.seasonId);
            }
            m.seasonId = m.season.id;
            resolveTime(m);
        }
        Collections.sort(matches, Comparator.comparingInt((Match m) -> m.matchTime).thenComparing(m -> m.id));
        ads.addAll(list("ads", Ad.class));
        chatSeeds.addAll(list("chat", ChatSeed.class));
        JsonObject d = object("display");
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            display.add(e.getKey(), e.getValue());
        }
    }

    private static <T> void putUnique(Map<String, T> map, String id, T value, String what) throws IOException {
        if (id == null || map.put(id, value) != null) {
            throw new IOException("missing or duplicate " + what + " id: " + id);
        }
    }

    private Region needRegion(String id, String where) throws IOException {
        Region r = regionById.get(id);
        if (r == null) {
            throw new IOException(where + ": unknown country/category " + id);
        }
        return r;
    }

    private static void checkSport(String sport, String where) throws IOException {
        if (!SPORTS.contains(sport)) {
            throw new IOException(where + ": unknown sport " + sport);
        }
    }

    private String fillYear(String year) {
        if (year == null) {
            return null;
        }
        Matcher m = Pattern.compile("\\{Y([+-]\\d+)?\\}").matcher(year);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int y = today.getYear() + (m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(sb, String.valueOf(y));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Start of today + offset days, seconds. */
    public int dayStart(int offsetDays) {
        return (int) today.plusDays(offsetDays).atStartOfDay(zone).toEpochSecond();
    }

    private void resolveTime(Match m) {
        if ("football".equals(m.sport) && m.minute != null && isLive(m.sport, m.status)) {
            int min = m.minute;
            if (m.status == 2) {
                m.firstHalfKickOffTime = now - min * 60;
            } else if (m.status == 3) {
                m.firstHalfKickOffTime = now - (45 + 5) * 60;
            } else {
                m.secondHalfKickOffTime = now - Math.max(0, min - 45) * 60;
                m.firstHalfKickOffTime = m.secondHalfKickOffTime - 60 * 60;
            }
            m.matchTime = m.firstHalfKickOffTime;
            return;
        }
        if (m.offsetMin != null) {
            int t = (now / 60 + m.offsetMin) * 60;
            if (m.day != null && m.day == 0) {
                int start = dayStart(0);
                int end = dayStart(1) - 60;
                t = Math.max(start, Math.min(end, t));
            }
            m.matchTime = t;
        } else {
            int d = m.day == null ? 0 : m.day;
            LocalTime lt = m.time == null ? LocalTime.of(19, 0) : LocalTime.parse(m.time);
            m.matchTime = (int) today.plusDays(d).atTime(lt).atZone(zone).toEpochSecond();
        }
        if ("football".equals(m.sport) && !isNotStarted(m.sport, m.status)) {
            m.firstHalfKickOffTime = m.matchTime;
            if (m.status >= 4) {
                m.secondHalfKickOffTime = m.matchTime + 60 * 60;
            }
        }
    }

    // ---------------------------------------------------------------- lookups

    public Region region(String id) {
        return id == null ? null : regionById.get(id);
    }

    public Competition competition(String id) {
        return id == null ? null : competitionById.get(id);
    }

    public Season season(String id) {
        return id == null ? null : seasonById.get(id);
    }

    public Team team(String id) {
        return id == null ? null : teamById.get(id);
    }

    public Player player(String id) {
        return id == null ? null : playerById.get(id);
    }

    public Match match(String id) {
        return id == null ? null : matchById.get(id);
    }

    /** Lookups that throw the "unknown id" API error; sport may be null (any sport). */
    public Competition needCompetition(String id, String sport) {
        Competition c = competition(id);
        if (c == null || (sport != null && !sport.equals(c.sport))) {
            throw ApiServer.unknown("competition", id);
        }
        return c;
    }

    public Season needSeason(String id, Competition c) {
        Season s = season(id);
        if (s == null || (c != null && s.competition != c)) {
            throw ApiServer.unknown("season", id);
        }
        return s;
    }

    public Team needTeam(String id, String sport) {
        Team t = team(id);
        if (t == null || (sport != null && !sport.equals(t.sport))) {
            throw ApiServer.unknown("team", id);
        }
        return t;
    }

    public Player needPlayer(String id, String sport) {
        Player p = player(id);
        if (p == null || (sport != null && !sport.equals(p.sport))) {
            throw ApiServer.unknown("player", id);
        }
        return p;
    }

    public Match needMatch(String id, String sport) {
        Match m = match(id);
        if (m == null || (sport != null && !sport.equals(m.sport))) {
            throw ApiServer.unknown("match", id);
        }
        return m;
    }

    public List<Competition> competitionsOf(String sport) {
        List<Competition> out = new ArrayList<>();
        for (Competition c : competitions) {
            if (c.sport.equals(sport)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Matches of a sport (all when sport is null), in kick-off order. */
    public List<Match> matchesOf(String sport) {
        List<Match> out = new ArrayList<>();
        for (Match m : matches) {
            if (sport == null || m.sport.equals(sport)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Matches of a team, in kick-off order. */
    public List<Match> matchesOfTeam(String teamId) {
        List<Match> out = new ArrayList<>();
        for (Match m : matches) {
            if (m.homeId.equals(teamId) || m.awayId.equals(teamId)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Matches of a competition (one season when seasonId is not null), in kick-off order. */
    public List<Match> matchesOfCompetition(String competitionId, String seasonId) {
        List<Match> out = new ArrayList<>();
        for (Match m : matches) {
            if (m.competitionId.equals(competitionId) && (seasonId == null || seasonId.equals(m.seasonId))) {
                out.add(m);
            }
        }
        return out;
    }

    /** Players of a team: goalkeepers/guards first, then by shirt number. */
    public List<Player> squad(String teamId) {
        List<Player> out = new ArrayList<>();
        for (Player p : players) {
            if (teamId.equals(p.teamId)) {
                out.add(p);
            }
        }
        Collections.sort(out, Comparator.comparingInt((Player p) -> positionOrder(p.position)).thenComparingInt(p -> p.shirtNumber));
        return out;
    }

    static int positionOrder(String position) {
        int i = "GDMFC".indexOf(position == null ? "?" : position);
        return i < 0 ? 9 : i;
    }

    /** Teams that play in a competition season (from its matches), by name. */
    public List<Team> teamsOf(Competition c, Season s) {
        Map<String, Team> set = new LinkedHashMap<>();
        for (Match m : matchesOfCompetition(c.id, s == null ? null : s.id)) {
            set.put(m.homeId, m.home);
            set.put(m.awayId, m.away);
        }
        List<Team> out = new ArrayList<>(set.values());
        Collections.sort(out, Comparator.comparing(t -> t.name));
        return out;
    }

    /** Age in whole years at server start. */
    public int ageOf(Player p) {
        if (p.birthday == null) {
            return 0;
        }
        return java.time.Period.between(LocalDate.parse(p.birthday), today).getYears();
    }

    // ---------------------------------------------------------------- status

    public static boolean isNotStarted(String sport, int status) {
        return status == 1;
    }

    /** Same rules as the app's MatchHelper / BasketballStatusHelper / OtherBallStatusHelper. */
    public static boolean isLive(String sport, int s) {
        switch (sport) {
            case "football":
                return s >= 2 && s <= 7;
            case "basketball":
                return s >= 2 && s <= 9;
            case "tabletennis":
                return between(s, 51, 55) || between(s, 331, 336) || between(s, 472, 473);
            case "tennis":
                return between(s, 51, 55);
            case "snooker":
            case "badminton":
                return between(s, 51, 55) || between(s, 331, 334);
            case "volleyball":
                return between(s, 432, 440);
            case "esports":
                return s == 2;
            case "baseball":
                return between(s, 411, 470);
            case "handball":
                return between(s, 35, 36) || s == 5;
            case "cricket":
                return between(s, 532, 543);
            case "amfootball":
                return between(s, 44, 47) || between(s, 331, 333);
            case "waterpolo":
                return between(s, 44, 47);
            case "ice-hockey":
                return between(s, 30, 32) || between(s, 331, 332) || s == 10;
            default:
                return false;
        }
    }

    public static boolean isEnd(String sport, int s) {
        switch (sport) {
            case "football":
                return s == 8;
            case "basketball":
                return s == 10;
            case "esports":
                return s == 3;
            case "cricket":
                return s == 100 || s == 544;
            default:
                return s == 100;
        }
    }

    private static boolean between(int v, int a, int b) {
        return v >= a && v <= b;
    }

    public boolean isLive(Match m) {
        return isLive(m.sport, m.status);
    }

    public boolean isEnd(Match m) {
        return isEnd(m.sport, m.status);
    }

    /** 0 finished, 1 not started, 2 live (OtherMatchEntity.statusType). */
    public int statusType(Match m) {
        return isEnd(m) ? 0 : isLive(m) ? 2 : 1;
    }

    // ---------------------------------------------------------------- scores

    /** Goals of a football match: [home, away], optionally only up to minute maxMin. */
    public int[] footballGoals(Match m, int maxMin) {
        int[] g = new int[2];
        for (Event e : m.events) {
            if (e.min <= maxMin && (e.type == 1 || e.type == 8 || e.type == 17)) {
                g["home".equals(e.side) ? 0 : 1]++;
            }
        }
        return g;
    }

    /**
     * Football score list of one side as the app reads it: [goals, half-time goals, red cards,
     * yellow cards, corners, overtime score, penalty score].
     */
    public List<Integer> footballScores(Match m, boolean home) {
        if (isNotStarted(m.sport, m.status)) {
            return Arrays.asList(0, 0, 0, 0, 0, 0, 0);
        }
        int i = home ? 0 : 1;
        String side = home ? "home" : "away";
        int red = 0;
        int yellow = 0;
        for (Event e : m.events) {
            if (side.equals(e.side)) {
                if (e.type == 4 || e.type == 15) {
                    red++;
                } else if (e.type == 3) {
                    yellow++;
                }
            }
        }
        List<Integer> corners = m.stats.get("2");
        return Arrays.asList(footballGoals(m, 999)[i], footballGoals(m, 45)[i], red, yellow,
                corners == null ? 0 : corners.get(i), 0, 0);
    }

    /** Basketball quarter list [q1, q2, q3, q4, ot] of one side. */
    public List<Integer> basketballScores(Match m, boolean home) {
        List<Integer> q = home ? m.homeQuarters : m.awayQuarters;
        List<Integer> out = new ArrayList<>(Arrays.asList(0, 0, 0, 0, 0));
        if (q != null && !isNotStarted(m.sport, m.status)) {
            for (int i = 0; i < q.size() && i < 5; i++) {
                out.set(i, q.get(i));
            }
        }
        return out;
    }

    /** Final (or current) score [home, away] of any sport: goals, points, sets/frames won, maps, runs. */
    public int[] total(Match m) {
        if (isNotStarted(m.sport, m.status)) {
            return new int[]{0, 0};
        }
        switch (m.sport) {
            case "football":
                return footballGoals(m, 999);
            case "basketball": {
                int h = 0;
                int a = 0;
                for (int v : basketballScores(m, true)) {
                    h += v;
                }
                for (int v : basketballScores(m, false)) {
                    a += v;
                }
                return new int[]{h, a};
            }
            default: {
                List<String> ft = periodScores(m).get("ft");
                return new int[]{parse(ft.get(0)), parse(ft.get(1))};
            }
        }
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Period lists p1..pN. */
    private List<List<String>> periodList(Match m) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 1; m.periods.containsKey("p" + i); i++) {
            out.add(m.periods.get("p" + i));
        }
        return out;
    }

    /**
     * The scores map of the other sports (OtherMatchEntity.scores / TennisMatchResponse.scores):
     * p1..pN, "ft" (sets won for set sports, sum otherwise; runs for cricket), then any extra
     * keys of the data ("pt", "ot", "ap", "h", "e"). Empty for a match not started.
     */
    public LinkedHashMap<String, List<String>> periodScores(Match m) {
        LinkedHashMap<String, List<String>> out = new LinkedHashMap<>();
        if (isNotStarted(m.sport, m.status)) {
            return out;
        }
        List<List<String>> ps = periodList(m);
        for (int i = 0; i < ps.size(); i++) {
            out.put("p" + (i + 1), ps.get(i));
        }
        if (m.periods.containsKey("ft")) {
            out.put("ft", m.periods.get("ft"));
        } else {
            int h = 0;
            int a = 0;
            if ("cricket".equals(m.sport) && m.innings != null) {
                for (List<Double> inn : m.innings) {
                    if (inn.get(0).intValue() == 1) {
                        h += inn.get(1).intValue();
                    } else {
                        a += inn.get(1).intValue();
                    }
                }
            } else if (SET_SPORTS.contains(m.sport)) {
                boolean live = isLive(m);
                for (int i = 0; i < ps.size(); i++) {
                    if (live && i == ps.size() - 1) {
                        break;
                    }
                    int ph = parse(ps.get(i).get(0));
                    int pa = parse(ps.get(i).get(1));
                    if (ph > pa) {
                        h++;
                    } else if (pa > ph) {
                        a++;
                    }
                }
            } else {
                for (List<String> p : ps) {
                    h += parse(p.get(0));
                    a += parse(p.get(1));
                }
            }
            out.put("ft", Arrays.asList(String.valueOf(h), String.valueOf(a)));
        }
        for (Map.Entry<String, List<String>> e : m.periods.entrySet()) {
            if (!out.containsKey(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** periodScores as a JSON string, or null before the start. */
    public String scoresString(Match m) {
        LinkedHashMap<String, List<String>> s = periodScores(m);
        return s.isEmpty() ? null : gson.toJson(s);
    }

    /** Cricket extraScores JSON string {"innings": [...], "results": {...}}, or null. */
    public String extraScoresString(Match m) {
        if (!"cricket".equals(m.sport) || m.innings == null || isNotStarted(m.sport, m.status)) {
            return null;
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("innings", m.innings);
        if (isEnd(m)) {
            int[] t = total(m);
            int result = t[0] > t[1] ? 1 : t[0] < t[1] ? 3 : 2;
            o.put("results", Json.obj("result", result, "winby", 1, "margin", Math.abs(t[0] - t[1])));
        }
        return gson.toJson(o);
    }

    /** "W", "D" or "L" of a finished match seen from teamId, else null. */
    public String resultFor(Match m, String teamId) {
        if (!isEnd(m)) {
            return null;
        }
        int[] t = total(m);
        int mine = m.homeId.equals(teamId) ? t[0] : t[1];
        int theirs = m.homeId.equals(teamId) ? t[1] : t[0];
        return mine > theirs ? "W" : mine < theirs ? "L" : "D";
    }

    // ---------------------------------------------------------------- standings

    /**
     * Standings of a competition season from its finished matches (football 3/1/0 points,
     * other sports 2 per win, 1 per draw), sorted by points, goal difference, goals, name.
     */
    public synchronized List<Standing> standings(Competition c, Season s) {
        String key = c.id + "/" + s.id;
        List<Standing> cached = standingsCache.get(key);
        if (cached != null) {
            return cached;
        }
        int winPoints = "football".equals(c.sport) ? 3 : 2;
        Map<String, Standing> rows = new LinkedHashMap<>();
        for (Team t : teamsOf(c, s)) {
            Standing st = new Standing();
            st.team = t;
            rows.put(t.id, st);
        }
        List<Match> ms = matchesOfCompetition(c.id, s.id);
        for (int i = ms.size() - 1; i >= 0; i--) {
            Match m = ms.get(i);
            if (!isEnd(m)) {
                continue;
            }
            int[] t = total(m);
            Standing h = rows.get(m.homeId);
            Standing a = rows.get(m.awayId);
            int rh = Integer.compare(t[0], t[1]);
            h.total++;
            h.goals += t[0];
            h.goalsAgainst += t[1];
            h.homeTotal++;
            h.homeGoals += t[0];
            h.homeGoalsAgainst += t[1];
            a.total++;
            a.goals += t[1];
            a.goalsAgainst += t[0];
            a.awayTotal++;
            a.awayGoals += t[1];
            a.awayGoalsAgainst += t[0];
            if (rh > 0) {
                h.won++;
                h.homeWon++;
                a.loss++;
                a.awayLoss++;
                h.points += winPoints;
                h.homePoints += winPoints;
            } else if (rh < 0) {
                a.won++;
                a.awayWon++;
                h.loss++;
                h.homeLoss++;
                a.points += winPoints;
                a.awayPoints += winPoints;
            } else {
                h.draw++;
                h.homeDraw++;
                a.draw++;
                a.awayDraw++;
                h.points++;
                h.homePoints++;
                a.points++;
                a.awayPoints++;
            }
            String resH = rh > 0 ? "W" : rh < 0 ? "L" : "D";
            String resA = rh > 0 ? "L" : rh < 0 ? "W" : "D";
            if (h.lastFive.size() < 5) {
                h.lastFive.add(resH);
            }
            if (h.lastFiveHome.size() < 5) {
                h.lastFiveHome.add(resH);
            }
            if (a.lastFive.size() < 5) {
                a.lastFive.add(resA);
            }
            if (a.lastFiveAway.size() < 5) {
                a.lastFiveAway.add(resA);
            }
        }
        List<Standing> all = new ArrayList<>(rows.values());
        sortRows(all, 0);
        for (int i = 0; i < all.size(); i++) {
            all.get(i).position = i + 1;
        }
        List<Standing> byHome = new ArrayList<>(all);
        sortRows(byHome, 1);
        for (int i = 0; i < byHome.size(); i++) {
            byHome.get(i).homePosition = i + 1;
        }
        List<Standing> byAway = new ArrayList<>(all);
        sortRows(byAway, 2);
        for (int i = 0; i < byAway.size(); i++) {
            byAway.get(i).awayPosition = i + 1;
        }
        all = Collections.unmodifiableList(all);
        standingsCache.put(key, all);
        return all;
    }

    /** Sorts rows by the all (0), home (1) or away (2) figures. */
    public static void sortRows(List<Standing> rows, int type) {
        Collections.sort(rows, (x, y) -> {
            int px = type == 1 ? x.homePoints : type == 2 ? x.awayPoints : x.points;
            int py = type == 1 ? y.homePoints : type == 2 ? y.awayPoints : y.points;
            if (px != py) {
                return py - px;
            }
            int dx = type == 1 ? x.homeGoals - x.homeGoalsAgainst : type == 2 ? x.awayGoals - x.awayGoalsAgainst : x.goals - x.goalsAgainst;
            int dy = type == 1 ? y.homeGoals - y.homeGoalsAgainst : type == 2 ? y.awayGoals - y.awayGoalsAgainst : y.goals - y.goalsAgainst;
            if (dx != dy) {
                return dy - dx;
            }
            int gx = type == 1 ? x.homeGoals : type == 2 ? x.awayGoals : x.goals;
            int gy = type == 1 ? y.homeGoals : type == 2 ? y.awayGoals : y.goals;
            if (gx != gy) {
                return gy - gx;
            }
            return x.team.name.compareTo(y.team.name);
        });
    }

    /** Position of a team in the current standings of the match's competition season, 0 if none. */
    public int positionOf(Match m, String teamId) {
        for (Standing st : standings(m.competition, m.season)) {
            if (st.team.id.equals(teamId)) {
                return st.position;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- football lineups

    /** Formation of one side ("4-3-3" when the data gives none). */
    public String formation(Match m, boolean home) {
        String f = home ? m.homeFormation : m.awayFormation;
        return f == null ? "4-3-3" : f;
    }

    /** Starting eleven of one side: one goalkeeper then the lines of the formation, from the squad. */
    public List<Player> starters(Match m, boolean home) {
        List<Player> squad = squad(home ? m.homeId : m.awayId);
        String[] lines = formation(m, home).split("-");
        int[] want = new int[]{1, Integer.parseInt(lines[0]), lines.length > 2 ? Integer.parseInt(lines[1]) : 0,
                Integer.parseInt(lines[lines.length - 1])};
        String pos = "GDMF";
        List<Player> out = new ArrayList<>();
        List<Player> rest = new ArrayList<>(squad);
        for (int i = 0; i < 4; i++) {
            int n = 0;
            for (Player p : squad) {
                if (n < want[i] && pos.charAt(i) == (p.position == null ? '?' : p.position.charAt(0)) && rest.remove(p)) {
                    out.add(p);
                    n++;
                }
            }
        }
        for (Player p : new ArrayList<>(rest)) {
            if (out.size() >= 11) {
                break;
            }
            out.add(p);
            rest.remove(p);
        }
        return out;
    }

    /** Substitutes of one side: the squad minus the starters. */
    public List<Player> substitutes(Match m, boolean home) {
        List<Player> out = squad(home ? m.homeId : m.awayId);
        out.removeAll(starters(m, home));
        return out;
    }

    /** Per-player figures of a football match (starters and substitutes who came on). */
    public List<FootballLine> footballLines(Match m) {
        List<FootballLine> out = new ArrayList<>();
        if (!"football".equals(m.sport) || isNotStarted(m.sport, m.status)) {
            return out;
        }
        int played = isEnd(m) ? 90 : m.minute != null ? m.minute : Math.max(1, Math.min(90, (now - m.matchTime) / 60));
        for (int side = 0; side < 2; side++) {
            boolean home = side == 0;
            String sideName = home ? "home" : "away";
            Map<String, FootballLine> lines = new LinkedHashMap<>();
            for (Player p : starters(m, home)) {
                FootballLine l = new FootballLine();
                l.player = p;
                l.side = sideName;
                l.starter = true;
                l.minutes = played;
                lines.put(p.id, l);
            }
            for (Event e : m.events) {
                if (e.type == 9 && sideName.equals(e.side)) {
                    Player in = player(e.in);
                    if (in != null) {
                        FootballLine l = new FootballLine();
                        l.player = in;
                        l.side = sideName;
                        l.minutes = Math.max(1, played - e.min);
                        lines.put(in.id, l);
                    }
                    FootballLine outLine = lines.get(e.out);
                    if (outLine != null) {
                        outLine.minutes = e.min;
                    }
                }
            }
            for (Event e : m.events) {
                FootballLine l = e.player == null ? null : lines.get(e.player);
                if (l != null && ("home".equals(e.side) == home || e.type == 17)) {
                    if (e.type == 1 || e.type == 8) {
                        l.goals++;
                    } else if (e.type == 3) {
                        l.yellow++;
                    } else if (e.type == 4 || e.type == 15) {
                        l.red++;
                    } else if (e.type == 17) {
                        l.ownGoals++;
                    }
                }
                FootballLine a = e.assist == null ? null : lines.get(e.assist);
                if (a != null && "home".equals(e.side) == home) {
                    a.assists++;
                }
            }
            for (FootballLine l : lines.values()) {
                double r = 6.0 + (Math.abs((m.id + l.player.id).hashCode()) % 13) / 10.0 + l.goals * 1.0 + l.assists * 0.6
                        - l.yellow * 0.3 - l.red * 1.5 - l.ownGoals * 0.8;
                r = Math.max(4.5, Math.min(10.0, r));
                l.rating = String.format(java.util.Locale.ROOT, "%.1f", r);
                out.add(l);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- odds

    /** Company ids the app knows (ItemPeiLvAdapter.getCompanyName). */
    public static final List<String> COMPANIES = Arrays.asList("2", "3", "4", "21");

    /** One odds line: market (eu, asia, bs, cr), prices as the app reads them. */
    public static class Odds {
        public String companyId;
        public String oddsType;
        public int changeTime;
        public int matchStatus;
        public String timeOfMatch;
        public List<String> oddsData;
    }

    private static String price(double p) {
        return String.format(java.util.Locale.ROOT, "%.2f", Math.max(1.01, p));
    }

    /**
     * Odds of a match for one company and market, oldest first, computed from the teams'
     * ratings (three changes before the start; one more per live match).
     */
    public List<Odds> odds(Match m, String companyId, String market) {
        double diff = (m.home.rating + 4 - m.away.rating) / 20.0;
        double pHome = 1 / (1 + Math.exp(-diff));
        boolean threeWay = "football".equals(m.sport) || "ice-hockey".equals(m.sport) || "handball".equals(m.sport);
        double margin = 0.93 - COMPANIES.indexOf(companyId) * 0.01;
        List<Odds> out = new ArrayList<>();
        int[] changes = new int[]{-2 * 86400, -86400, -3 * 3600};
        int steps = changes.length + (isLive(m) || isEnd(m) ? 1 : 0);
        for (int k = 0; k < steps; k++) {
            double drift = (k - 1) * 0.015 * ((m.id.hashCode() & 1) == 0 ? 1 : -1);
            double ph = Math.max(0.05, Math.min(0.95, pHome + drift));
            Odds o = new Odds();
            o.companyId = companyId;
            o.oddsType = market;
            boolean inPlay = k == changes.length;
            o.changeTime = inPlay ? Math.min(now, m.matchTime + 20 * 60)
                    : Math.min(now - (changes.length - k) * 600, m.matchTime + changes[k]);
            o.matchStatus = inPlay ? m.status : 1;
            o.timeOfMatch = inPlay ? "20" : null;
            switch (market) {
                case "asia": {
                    double line = Math.round((ph - 0.5) * 8) / 4.0;
                    if (line == 0) {
                        line = 0.25;
                    }
                    o.oddsData = Arrays.asList(price(margin * 2 - 0.05 + drift), String.valueOf(-line), price(margin * 2 + 0.05 - drift));
                    break;
                }
                case "bs": {
                    String line = "football".equals(m.sport) ? "2.5" : "basketball".equals(m.sport) ? "210.5" : "5.5";
                    o.oddsData = Arrays.asList(price(margin * 2 + drift), line, price(margin * 2 - drift));
                    break;
                }
                case "cr":
                    o.oddsData = Arrays.asList(price(margin * 2 - drift), "9.5", price(margin * 2 + drift));
                    break;
                default:
                    if (threeWay) {
                        double pd = 0.26;
                        o.oddsData = Arrays.asList(price(margin / ((1 - pd) * ph)), price(margin / pd), price(margin / ((1 - pd) * (1 - ph))));
                    } else {
                        o.oddsData = Arrays.asList(price(margin / ph), "0", price(margin / (1 - ph)));
                    }
            }
            out.add(o);
        }
        return out;
    }

    /** Markets offered for a sport's matches. */
    public List<String> markets(String sport) {
        if ("football".equals(sport)) {
            return Arrays.asList("eu", "asia", "bs", "cr");
        }
        return Arrays.asList("eu", "asia", "bs");
    }

    /** OddEntity JSON of one odds line. */
    public Map<String, Object> oddJson(Match m, Odds o) {
        return Json.obj("companyId", o.companyId, "oddsType", o.oddsType, "matchId", m.id,
                "matchStatus", o.matchStatus, "changeTime", o.changeTime,
                "matchDetail", isEnd(m) ? total(m)[0] + "-" + total(m)[1] : null,
                "oddsData", o.oddsData, "ratio", o.timeOfMatch == null ? null : "50%", "timeOfMatch", o.timeOfMatch);
    }

    // ---------------------------------------------------------------- JSON shapes

    /** CountryEntity: {id, logo, name}. */
    public Map<String, Object> regionJson(Region r) {
        if (r == null) {
            return null;
        }
        return Json.obj("id", r.id, "logo", r.logoKey != null ? r.logoKey : img(r.logo), "name", r.name);
    }

    /** SeasonEntity. */
    public Map<String, Object> seasonJson(Season s) {
        return Json.obj("id", s.id, "competitionId", s.competition.id, "year", s.year,
                "startTime", s.startTime, "endTime", s.endTime, "isCurrent", s.current ? 1 : 0,
                "hasTable", 1, "hasTeamStats", 1, "hasPlayerStats", 1);
    }

    /** SimpleCompetitionEntity (logo under "logo", which the app reads as icon). */
    public Map<String, Object> competitionJson(Competition c) {
        return Json.obj("id", c.id, "name", c.name, "logo", img(c.logo), "categoryId", c.categoryId,
                "countryId", c.countryId, "type", c.type,
                "curStageId", c.currentSeason == null ? null : c.currentSeason.stageId,
                "country", regionJson(c.country), "category", regionJson(c.category));
    }

    /** UniqueTournament (other sports). */
    public Map<String, Object> uniqueTournamentJson(Competition c) {
        return Json.obj("id", c.id, "name", c.name, "logo", img(c.logo), "esportsType", c.esportsType,
                "category", regionJson(c.category), "categoryId", c.categoryId, "country", regionJson(c.country));
    }

    /** Tournament (other sports): one per season, id = the season's stage id. */
    public Map<String, Object> tournamentJson(Competition c, Season s) {
        return Json.obj("id", s.stageId, "name", c.name, "year", s.year,
                "category", regionJson(c.category != null ? c.category : c.country),
                "start", s.startTime, "end", s.endTime, "seasonId", s.id, "uniqueTournamentId", c.id,
                "categoryId", c.categoryId, "type", c.type);
    }

    /** TeamEntity. */
    public Map<String, Object> teamJson(Team t) {
        int squad = 0;
        int foreign = 0;
        for (Player p : players) {
            if (t.id.equals(p.teamId)) {
                squad++;
                if (p.countryId != null && !p.countryId.equals(t.countryId)) {
                    foreign++;
                }
            }
        }
        return Json.obj("id", t.id, "name", t.name, "shortName", t.shortName != null ? t.shortName : t.name,
                "logo", img(t.logo), "abbr", t.abbr, "type", 0, "countryId", t.countryId,
                "country", regionJson(t.country),
                "foundationTime", t.foundationYear == 0 ? 0 : (int) LocalDate.of(t.foundationYear, 1, 1).atStartOfDay(ZoneOffset.UTC).toEpochSecond(),
                "totalPlayers", squad, "foreignPlayers", foreign, "nationalPlayers", 0,
                "marketValue", (int) Math.min(Integer.MAX_VALUE, t.marketValue), "marketValueCurrency", t.marketValueCurrency,
                "countryLogo", t.country == null ? null : img(t.country.logo),
                "coachId", t.coach == null ? null : t.coach.id, "coachName", t.coach == null ? null : t.coach.name,
                "venueId", t.venue == null ? null : t.venue.id, "competitionId", t.competitionId, "gender", t.gender);
    }

    /** PlayerEntity (the common fields). */
    public Map<String, Object> playerJson(Player p) {
        Team t = team(p.teamId);
        return Json.obj("id", p.id, "name", p.name, "shortName", p.shortName != null ? p.shortName : p.name,
                "teamId", p.teamId, "teamName", t == null ? null : t.name, "logo", img("player-" + p.id),
                "nationalLogo", p.country == null ? null : img(p.country.logo),
                "position", p.position, "positions", p.position, "captain", p.captain ? "1" : "0",
                "shirtNumber", String.valueOf(p.shirtNumber), "countryDto", regionJson(p.country),
                "countryId", p.countryId, "nationality", p.country == null ? null : p.country.name,
                "age", ageOf(p), "birthday", p.birthdayTime, "height", p.height, "weight", p.weight,
                "preferredFoot", p.preferredFoot, "marketValue", p.marketValue, "marketValueCurrency", "EUR");
    }

    /** MatchEntity (football/basketball list rows; other sports get their total as a one-entry list). */
    public Map<String, Object> matchEntityJson(Match m) {
        List<Integer> hs;
        List<Integer> as;
        if ("football".equals(m.sport)) {
            hs = footballScores(m, true);
            as = footballScores(m, false);
        } else if ("basketball".equals(m.sport)) {
            hs = basketballScores(m, true);
            as = basketballScores(m, false);
        } else {
            int[] t = total(m);
            hs = Collections.singletonList(t[0]);
            as = Collections.singletonList(t[1]);
        }
        List<Object> odds = new ArrayList<>();
        if (isNotStarted(m.sport, m.status)) {
            List<Odds> l = odds(m, "2", "eu");
            odds.add(oddJson(m, l.get(l.size() - 1)));
        }
        int hp = positionOf(m, m.homeId);
        int ap = positionOf(m, m.awayId);
        return Json.obj("matchId", m.id, "stageId", m.season.stageId, "competition", competitionJson(m.competition),
                "matchTime", m.matchTime, "matchStatus", m.status,
                "vlive", isEnd(m) ? null : (m.video && isLive(m) ? 1 : 0), "mlive", isEnd(m) ? null : m.mlive,
                "homeTeam", teamJson(m.home), "awayTeam", teamJson(m.away),
                "homePosition", hp == 0 ? null : String.valueOf(hp), "awayPosition", ap == 0 ? null : String.valueOf(ap),
                "matchMinutes", m.minute == null ? null : String.valueOf(m.minute),
                "remainSeconds", m.remainSeconds, "homeScores", hs, "awayScores", as,
                "roundNum", m.round == 0 ? null : m.round, "matchOdds", odds,
                "firstHalfKickOffTime", m.firstHalfKickOffTime, "secondHalfKickOffTime", m.secondHalfKickOffTime);
    }

    /** OtherMatchEntity (other sports list rows). */
    public Map<String, Object> otherMatchJson(Match m) {
        int[] t = total(m);
        int hp = positionOf(m, m.homeId);
        int ap = positionOf(m, m.awayId);
        List<Object> odds = new ArrayList<>();
        if (isNotStarted(m.sport, m.status)) {
            List<Odds> l = odds(m, "2", "asia");
            odds.add(oddJson(m, l.get(l.size() - 1)));
        }
        return Json.obj("matchId", m.id, "matchTime", m.matchTime, "bestof", m.bestof,
                "tournament", tournamentJson(m.competition, m.season), "uniqueTournament", uniqueTournamentJson(m.competition),
                "homeTeam", teamJson(m.home), "awayTeam", teamJson(m.away),
                "venueId", m.home.venue == null ? null : m.home.venue.id,
                "homePosition", hp == 0 ? null : String.valueOf(hp), "awayPosition", ap == 0 ? null : String.valueOf(ap),
                "matchStatus", m.status, "matchOdds", odds, "seasonId", m.seasonId, "stageId", m.season.stageId,
                "scores", scoresString(m), "homeScore", t[0], "awayScore", t[1],
                "vlive", isEnd(m) ? null : (m.video && isLive(m) ? 1 : 0), "mlive", isEnd(m) ? null : m.mlive,
                "statusType", statusType(m), "weather", m.weather, "neutral", 0, "servingSide", isLive(m) ? m.servingSide : null,
                "roundNum", m.round == 0 ? null : m.round, "extraScores", extraScoresString(m));
    }

    /** CompetitionEntity (a competition with some of its matches), as the football/basketball lists read it. */
    public Map<String, Object> competitionWithMatchesJson(Competition c, List<Match> ms) {
        Map<String, Object> o = competitionJson(c);
        o.put("competitionId", c.id);
        o.put("competitionName", c.name);
        o.put("competitionLogo", img(c.logo));
        List<Object> list = new ArrayList<>();
        for (Match m : ms) {
            list.add(matchEntityJson(m));
        }
        o.put("matches", list);
        o.put("onlineCount", 0);
        return o;
    }

    /** OtherCompetitionEntity (a tournament with some of its matches). */
    public Map<String, Object> otherGroupJson(Competition c, Season s, List<Match> ms) {
        List<Object> list = new ArrayList<>();
        for (Match m : ms) {
            list.add(otherMatchJson(m));
        }
        return Json.obj("tournament", tournamentJson(c, s), "uniqueTournament", uniqueTournamentJson(c), "matches", list);
    }

    /** RankRowEntity of one standings row. */
    public Map<String, Object> rankRowJson(Standing st, Competition c) {
        return Json.obj("promotionId", "0", "position", st.position, "total", st.total, "won", st.won,
                "draw", st.draw, "loss", st.loss, "goals", st.goals, "points", st.points,
                "team", teamJson(st.team), "teamId", st.team.id, "deductPoints", 0,
                "goalsAgainst", st.goalsAgainst, "goalDiff", st.goals - st.goalsAgainst,
                "homePosition", st.homePosition, "homeTotal", st.homeTotal, "homeWon", st.homeWon,
                "homeDraw", st.homeDraw, "homeLoss", st.homeLoss, "homeGoals", st.homeGoals,
                "homeGoalsAgainst", st.homeGoalsAgainst, "homeGoalDiff", st.homeGoals - st.homeGoalsAgainst,
                "homePoints", st.homePoints,
                "awayPosition", st.awayPosition, "awayTotal", st.awayTotal, "awayWon", st.awayWon,
                "awayDraw", st.awayDraw, "awayLoss", st.awayLoss, "awayGoals", st.awayGoals,
                "awayGoalsAgainst", st.awayGoalsAgainst, "awayGoalDiff", st.awayGoals - st.awayGoalsAgainst,
                "awayPoints", st.awayPoints, "updatedAt", now,
                "lastFiveMatches", st.lastFive, "lastFiveHomeMatches", st.lastFiveHome, "lastFiveAwayMatches", st.lastFiveAway);
    }

    // ---------------------------------------------------------------- dates

    /**
     * Day of an app date filter such as "2024-05-01T03:12:00.000+08:00" (DateTimeHelper.getApiTime):
     * the date part, in the numeric zone offset at its end when there is one, else the server
     * zone. Returns [start, end) in seconds, or null when the text has no date.
     */
    public int[] dayRange(String dateFilter) {
        if (dateFilter == null) {
            return null;
        }
        Matcher dm = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})").matcher(dateFilter.trim());
        if (!dm.find()) {
            return null;
        }
        LocalDate d;
        try {
            d = LocalDate.parse(dm.group(1));
        } catch (RuntimeException e) {
            return null;
        }
        ZoneId z = zone;
        Matcher om = Pattern.compile("([+-]\\d{2}):?(\\d{2})$").matcher(dateFilter.trim());
        String rest = dateFilter.trim().substring(10);
        if (rest.contains("T") && om.find() && om.start() > dateFilter.trim().indexOf('T') + 6) {
            z = ZoneOffset.of(om.group(1) + ":" + om.group(2));
        }
        int start = (int) d.atStartOfDay(z).toEpochSecond();
        int end = (int) d.plusDays(1).atStartOfDay(z).toEpochSecond();
        return new int[]{start, end};
    }
}
