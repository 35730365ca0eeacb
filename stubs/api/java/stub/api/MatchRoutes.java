/*
 * Stand-in for the app's sports-data API server: the match detail endpoints (MatchApiService,
 * BasketballMatchApiService), the match chat and the chat/login user ids (LoginApiService).
 */
package stub.api;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registers the match detail, analysis, statistics, odds, lineup, video, basketball box-score and
 * chat routes on the ApiServer, and builds every reply from the shared Data model. The chat state
 * is set up once in register. Seeded messages are ordered oldest first (largest minutesAgo first),
 * given rising serials and filed by room. The handlers then share that serial counter, the rooms
 * map and the uid-to-user-id map, and they lock rooms or users around each read and write. Login
 * ids start at 100001 and grow by one for each new uid, while a repeated uid gets its earlier id
 * back. Message lists page backwards from the newest message with a serial below the given one
 * (from the very newest when the serial is absent or "0"), and they return the serial of the
 * oldest message listed. A sent message is stored and also published on the topic
 * "chatroom/message/" followed by the room id.
 */
final class MatchRoutes {

    private MatchRoutes() {
    }

    /** One chat message as kept in memory. */
    private static final class ChatMessage {
        long serial;
        String userId;
        String name;
        String avatar;
        /** Image name of a seeded message's avatar (resolved to this server's URL when listed). */
        String avatarImage;
        String message;
        int sendTime;
    }

    static void register(ApiServer server) {
        final Data data = server.getData();
        // roomId -> messages, oldest first
        final Map<String, List<ChatMessage>> rooms = new HashMap<>();
        final long[] nextSerial = {1};
        // uid -> server user id
        final Map<String, Integer> users = new LinkedHashMap<>();
        List<Data.ChatSeed> seeds = new ArrayList<>(data.chatSeeds);
        seeds.sort((a, b) -> b.minutesAgo - a.minutesAgo);
        for (Data.ChatSeed s : seeds) {
            ChatMessage c = new ChatMessage();
            c.serial = nextSerial[0]++;
            c.userId = s.userId;
            c.name = s.name;
            c.avatarImage = s.avatar;
            c.message = s.message;
            c.sendTime = data.now - s.minutesAgo * 60;
            rooms.computeIfAbsent(s.roomId, k -> new ArrayList<>()).add(c);
        }

        server.post("/v1/{ballType}/match/info", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            if ("football".equals(m.sport) || "basketball".equals(m.sport)) {
                return headerJson(d, m);
            }
            return otherHeaderJson(d, m);
        });

        server.post("/v1/{ballType}/match/standings", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            int type = req.intOr("type", 0);
            if (type < 0 || type > 2) {
                throw ApiServer.bad("type must be 0, 1 or 2: " + type);
            }
            List<Data.Standing> rows = new ArrayList<>(d.standings(m.competition, m.season));
            Data.sortRows(rows, type);
            List<Object> list = new ArrayList<>();
            for (Data.Standing st : rows) {
                list.add(d.rankRowJson(st, m.competition));
            }
            Map<String, Object> table = Json.obj("stageId", m.season.stageId, "group", 0, "id", m.season.stageId, "rows", list);
            return Json.obj("promotions", new ArrayList<>(), "tables", rows.isEmpty() ? new ArrayList<>() : Json.list(table));
        });

        server.post("/v1/{ballType}/match/analysis/history", req -> {
            Data d = req.data;
            String home = req.need("homeTeamId");
            String away = req.need("awayTeamId");
            d.needTeam(home, req.ballType);
            d.needTeam(away, req.ballType);
            int size = size(req);
            List<Data.Match> all = d.matchesOfTeam(home);
            List<Object> out = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && out.size() < size; i--) {
                Data.Match m = all.get(i);
                if (d.isEnd(m) && (m.homeId.equals(away) || m.awayId.equals(away))) {
                    out.add(analysisJson(d, m, home));
                }
            }
            return Json.obj("matches", out);
        });

        server.post("/v1/{ballType}/match/analysis/recent", req -> {
            Data d = req.data;
            String teamId = req.need("teamId");
            d.needTeam(teamId, req.ballType);
            int size = size(req);
            List<Data.Match> all = d.matchesOfTeam(teamId);
            List<Object> out = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && out.size() < size; i--) {
                if (d.isEnd(all.get(i))) {
                    out.add(analysisJson(d, all.get(i), teamId));
                }
            }
            return Json.obj("matches", out);
        });

        server.post("/v1/{ballType}/match/analysis/future", req -> {
            Data d = req.data;
            String teamId = req.need("teamId");
            d.needTeam(teamId, req.ballType);
            int size = size(req);
            List<Object> out = new ArrayList<>();
            for (Data.Match m : d.matchesOfTeam(teamId)) {
                if (out.size() < size && Data.isNotStarted(m.sport, m.status)) {
                    out.add(analysisJson(d, m, teamId));
                }
            }
            return Json.obj("matches", out);
        });

        server.post("/v1/{ballType}/match/timeline", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            List<Object> incidents = new ArrayList<>();
            boolean football = "football".equals(m.sport);
            if (football && !Data.isNotStarted(m.sport, m.status)) {
                int h = 0;
                int a = 0;
                boolean halfTimeDone = false;
                boolean pastHalf = d.isEnd(m) || m.status >= 3;
                for (Data.Event e : m.events) {
                    if (pastHalf && !halfTimeDone && e.min > 45) {
                        incidents.add(Json.obj("type", 11, "time", "45", "position", 0, "homeScore", h, "awayScore", a));
                        halfTimeDone = true;
                    }
                    if (e.type == 1 || e.type == 8 || e.type == 17) {
                        if ("home".equals(e.side)) {
                            h++;
                        } else {
                            a++;
                        }
                    }
                    incidents.add(incidentJson(d, e, h, a));
                }
                if (pastHalf && !halfTimeDone) {
                    incidents.add(Json.obj("type", 11, "time", "45", "position", 0, "homeScore", h, "awayScore", a));
                }
                if (d.isEnd(m)) {
                    incidents.add(Json.obj("type", 12, "time", "90", "position", 0, "homeScore", h, "awayScore", a));
                }
            }
            boolean home = true;
            return Json.obj("incidents", incidents, "homeScores", scoreList(d, m, home), "awayScores", scoreList(d, m, !home));
        });

        server.post("/v1/{ballType}/match/statistics", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            TreeMap<Integer, int[]> stats = new TreeMap<>();
            if ("football".equals(m.sport) && !Data.isNotStarted(m.sport, m.status)) {
                for (Map.Entry<String, List<Integer>> e : m.stats.entrySet()) {
                    stats.put(Integer.parseInt(e.getKey()), new int[]{e.getValue().get(0), e.getValue().get(1)});
                }
                int[] goals = d.footballGoals(m, 999);
                List<Integer> hs = d.footballScores(m, true);
                List<Integer> as = d.footballScores(m, false);
                int[] subs = new int[2];
                for (Data.Event e : m.events) {
                    if (e.type == 9) {
                        subs["home".equals(e.side) ? 0 : 1]++;
                    }
                }
                stats.put(1, goals);
                stats.put(3, new int[]{hs.get(3), as.get(3)});
                stats.put(4, new int[]{hs.get(2), as.get(2)});
                stats.put(9, subs);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : stats.entrySet()) {
                out.add(Json.obj("type", e.getKey(), "home", e.getValue()[0], "away", e.getValue()[1]));
            }
            return Json.obj("statistics", out);
        });

        server.post("/v1/{ballType}/match/odds", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            List<Object> out = new ArrayList<>();
            for (String company : Data.COMPANIES) {
                List<Object> companyOdds = new ArrayList<>();
                for (String market : d.markets(m.sport)) {
                    List<Object> odds = new ArrayList<>();
                    for (Data.Odds o : d.odds(m, company, market)) {
                        odds.add(d.oddJson(m, o));
                    }
                    companyOdds.add(Json.obj("oddsType", market, "companyId", company, "odds", odds));
                }
                out.add(Json.obj("companyId", company, "companyOdds", companyOdds));
            }
            return Json.obj("matchOdds", out);
        });

        server.post("/v1/{ballType}/match/lineup", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            Map<String, Object> out = Json.obj("playGroundName", m.home.venue == null ? null : m.home.venue.name,
                    "weather", m.weather, "temperature", m.temperature);
            if (lineupAvailable(d, m)) {
                out.put("homeFormation", d.formation(m, true));
                out.put("awayFormation", d.formation(m, false));
                out.put("homeLineup", lineupJson(d, m, true));
                out.put("awayLineup", lineupJson(d, m, false));
            } else {
                out.put("homeLineup", new LinkedHashMap<>());
                out.put("awayLineup", new LinkedHashMap<>());
            }
            out.put("homeTeam", d.teamJson(m.home));
            out.put("awayTeam", d.teamJson(m.away));
            return out;
        });

        server.post("/v1/{ballType}/video/info", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            String link = m.video && !d.isEnd(m) ? d.baseUrl() + "/video/" + m.id : null;
            return Json.obj("link", link);
        });

        server.post("/v1/{ballType}/match/stats/realtime", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            int[][] sums = new int[2][4];
            for (Data.PlayerLine l : m.playerStats) {
                int s = "home".equals(l.side) ? 0 : 1;
                sums[s][0] += l.tpm;
                sums[s][1] += l.fgm - l.tpm;
                sums[s][2] += l.ftm;
                sums[s][3] += l.pf;
            }
            List<Object> stats = new ArrayList<>();
            if (!m.playerStats.isEmpty()) {
                int[] keys = {1, 2, 3, 5};
                for (int k = 0; k < 4; k++) {
                    stats.add(Json.list(keys[k], sums[0][k], sums[1][k]));
                }
            }
            return Json.obj("stats", ApiServer.toJson(stats));
        });

        server.post("/v1/{ballType}/match/stats/player", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            List<Object> all = new ArrayList<>();
            for (Data.PlayerLine l : m.playerStats) {
                Data.Player p = d.player(l.player);
                String teamId = "home".equals(l.side) ? m.homeId : m.awayId;
                all.add(Json.obj("playerId", l.player, "teamId", teamId, "whetherToPlay", l.min > 0 ? "1" : "0",
                        "minutesPlayed", l.min, "points", l.pts, "fieldGoalsScored", l.fgm, "fieldGoalsTotal", l.fga,
                        "fieldGoalsAccuracy", pct(l.fgm, l.fga), "twoPointsScored", l.fgm - l.tpm,
                        "twoPointsTotal", l.fga - l.tpa, "twoPointsAccuracy", pct(l.fgm - l.tpm, l.fga - l.tpa),
                        "threePointsScored", l.tpm, "threePointsTotal", l.tpa, "threePointsAccuracy", pct(l.tpm, l.tpa),
                        "defensiveRebounds", l.dreb, "offensiveRebounds", l.oreb, "assists", l.ast,
                        "turnovers", l.tov, "steals", l.stl, "blocks", l.blk, "rebounds", l.oreb + l.dreb,
                        "freeThrowsScored", l.ftm, "freeThrowsTotal", l.fta, "freeThrowsAccuracy", pct(l.ftm, l.fta),
                        "personalFouls", l.pf, "plusValue", l.pm, "onTheField", d.isLive(m) && l.starter ? "1" : "0",
                        "isSubstitute", l.starter ? "0" : "1", "player", bbPlayerJson(d, p)));
            }
            return Json.obj("all", all);
        });

        server.post("/v1/{ballType}/match/stats/team", req -> {
            Data d = req.data;
            Data.Match m = d.needMatch(req.need("matchId"), req.ballType);
            List<Object> out = new ArrayList<>();
            if (!m.playerStats.isEmpty()) {
                out.add(teamStatJson(d, m, true));
                out.add(teamStatJson(d, m, false));
            }
            return Json.obj("teamStats", out);
        });

        // MatchApiService.getUserId and LoginApiService.uploadLoginInfo share this path.
        server.post("/v1/chatroom/login", req -> {
            String uid = req.need("uid");
            int id;
            synchronized (users) {
                Integer known = users.get(uid);
                if (known == null) {
                    known = 100001 + users.size();
                    users.put(uid, known);
                }
                id = known;
            }
            return Json.obj("userId", id);
        });

        server.post("/v1/chatroom/message/list", req -> {
            String roomId = req.need("roomId");
            checkRoom(req.data, roomId);
            int limit = req.intOr("limit", 100);
            if (limit <= 0) {
                throw ApiServer.bad("limit must be positive: " + limit);
            }
            long before = Long.MAX_VALUE;
            String serial = req.str("serial");
            if (serial != null && !"0".equals(serial)) {
                try {
                    before = Long.parseLong(serial);
                } catch (NumberFormatException e) {
                    throw ApiServer.bad("serial must be a number: " + serial);
                }
            }
            List<Object> out = new ArrayList<>();
            long oldest = 0;
            synchronized (rooms) {
                List<ChatMessage> list = rooms.getOrDefault(roomId, Collections.emptyList());
                for (int i = list.size() - 1; i >= 0 && out.size() < limit; i--) {
                    ChatMessage c = list.get(i);
                    if (c.serial < before) {
                        String avatar = c.avatarImage != null ? req.data.img(c.avatarImage) : c.avatar;
                        out.add(Json.obj("user", Json.obj("userId", c.userId, "name", encode(c.name), "avatar", avatar),
                                "message", encode(c.message), "sendTime", c.sendTime));
                        oldest = c.serial;
                    }
                }
            }
            return Json.obj("serial", String.valueOf(oldest), "messages", out);
        });

        server.post("/v1/chatroom/message/send", req -> {
            String roomId = req.need("roomId");
            checkRoom(req.data, roomId);
            String message = req.need("message");
            String userId = req.need("userId");
            ChatMessage c = new ChatMessage();
            c.userId = userId;
            c.name = req.str("name");
            c.avatar = req.str("avatar");
            c.message = message;
            c.sendTime = (int) (System.currentTimeMillis() / 1000);
            synchronized (rooms) {
                c.serial = nextSerial[0]++;
                rooms.computeIfAbsent(roomId, k -> new ArrayList<>()).add(c);
            }
            // payload as MatchChatMsg reads it; BaseApplication takes the room id from the topic
            String payload = ApiServer.toJson(Json.obj("userId", c.userId, "name", encode(c.name), "avatar", c.avatar,
                    "message", encode(c.message), "platform", req.str("platform")));
            req.server.publish("chatroom/message/" + roomId, payload);
            return Json.obj();
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Chat names and messages go out URL-encoded (UTF-8): the app's chat list decodes both. */
    private static String encode(String text) {
        return text == null ? null : URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static int size(ApiServer.Request req) {
        int size = req.intOr("size", 10);
        if (size <= 0) {
            throw ApiServer.bad("size must be positive: " + size);
        }
        return size;
    }

    /** A room id "<index>-<matchId>" of MatchChatFragment must name a match of that sport. */
    private static void checkRoom(Data d, String roomId) {
        int dash = roomId.indexOf('-');
        Data.Match m = null;
        if (dash > 0) {
            try {
                int i = Integer.parseInt(roomId.substring(0, dash));
                if (i >= 0 && i < Data.CHAT_SPORTS.size()) {
                    m = d.match(roomId.substring(dash + 1));
                    if (m != null && !m.sport.equals(Data.CHAT_SPORTS.get(i))) {
                        m = null;
                    }
                }
            } catch (NumberFormatException ignored) {
                m = null;
            }
        }
        if (m == null) {
            throw ApiServer.unknown("roomId", roomId);
        }
    }

    private static List<Integer> scoreList(Data d, Data.Match m, boolean home) {
        if ("football".equals(m.sport)) {
            return d.footballScores(m, home);
        }
        if ("basketball".equals(m.sport)) {
            return d.basketballScores(m, home);
        }
        int[] t = d.total(m);
        return Collections.singletonList(home ? t[0] : t[1]);
    }

    /** The lineup tab is offered once the match has started or kicks off within the hour. */
    static boolean lineupAvailable(Data d, Data.Match m) {
        return "football".equals(m.sport)
                && (!Data.isNotStarted(m.sport, m.status) || m.matchTime - d.now <= 3600);
    }

    /** MatchHeaderResponse (football, basketball). */
    private static Map<String, Object> headerJson(Data d, Data.Match m) {
        Map<String, Object> venue = m.home.venue == null ? null
                : Json.obj("city", m.home.venue.city, "capacity", String.valueOf(m.home.venue.capacity), "name", m.home.venue.name);
        return Json.obj("competitionId", m.competitionId, "seasonId", m.seasonId, "matchTime", m.matchTime,
                "statusId", m.status, "homeTeam", d.teamJson(m.home), "awayTeam", d.teamJson(m.away),
                "homeScores", scoreList(d, m, true), "awayScores", scoreList(d, m, false),
                "competition", d.competitionJson(m.competition), "lineup", lineupAvailable(d, m) ? 1 : 0,
                "mlive", m.mlive, "homePosition", d.positionOf(m, m.homeId), "awayPosition", d.positionOf(m, m.awayId),
                "remainSeconds", m.remainSeconds == null ? 0 : m.remainSeconds,
                "firstHalfKickOffTime", m.firstHalfKickOffTime == null ? 0 : m.firstHalfKickOffTime,
                "secondHalfKickOffTime", m.secondHalfKickOffTime == null ? 0 : m.secondHalfKickOffTime,
                "overtimeKickOffTime", 0, "venue", venue);
    }

    /** TennisMatchResponse / TennisMatchH2HResponse.MatchesBean (all other sports). */
    private static Map<String, Object> otherHeaderJson(Data d, Data.Match m) {
        int[] t = d.total(m);
        Map<String, Object> home = d.teamJson(m.home);
        home.put("national", 0);
        Map<String, Object> away = d.teamJson(m.away);
        away.put("national", 0);
        Data.Competition c = m.competition;
        return Json.obj("id", m.id, "seasonId", m.seasonId, "uniqueTournamentId", c.id, "tournamentId", m.season.stageId,
                "homeTeamId", m.homeId, "awayTeamId", m.awayId, "matchTime", m.matchTime,
                "scores", d.scoresString(m), "extraScores", d.extraScoresString(m),
                "homeScore", String.valueOf(t[0]), "awayScore", String.valueOf(t[1]),
                "servingSide", d.isLive(m) && m.servingSide != null ? m.servingSide : 0, "statusId", m.status,
                "neutral", 0, "mlive", m.mlive, "vlive", d.isEnd(m) ? null : (m.video && d.isLive(m) ? 1 : 0),
                "venueId", m.home.venue == null ? null : m.home.venue.id,
                "venue", m.home.venue == null ? null : Json.obj("name", m.home.venue.name, "id", m.home.venue.id),
                "weather", m.weather, "bestof", m.bestof, "homeTeam", home, "awayTeam", away,
                "tournament", Json.obj("id", m.season.stageId, "name", c.name, "logo", d.img(c.logo),
                        "esportsType", String.valueOf(c.esportsType)),
                "uniqueTournament", Json.obj("id", c.id, "name", c.name, "categoryId", c.categoryId,
                        "category", d.regionJson(c.category), "logo", d.img(c.logo)));
    }

    /** A row of the analysis lists: MatchAnalysisResponse.MatchBean or, for the other sports, the H2H bean. */
    private static Map<String, Object> analysisJson(Data d, Data.Match m, String teamId) {
        if (!"football".equals(m.sport) && !"basketball".equals(m.sport)) {
            return otherHeaderJson(d, m);
        }
        String r = d.resultFor(m, teamId);
        return Json.obj("matchResult", r == null ? 0 : "W".equals(r) ? 1 : "D".equals(r) ? 2 : 3,
                "id", m.id, "statusId", m.status, "matchTime", m.matchTime,
                "competition", d.competitionJson(m.competition), "homeTeam", d.teamJson(m.home),
                "awayTeam", d.teamJson(m.away), "homeScores", scoreList(d, m, true), "awayScores", scoreList(d, m, false));
    }

    /** One timeline incident of a football event; h/a are the running score. */
    private static Map<String, Object> incidentJson(Data d, Data.Event e, int h, int a) {
        Data.Player p = d.player(e.player);
        Data.Player as = d.player(e.assist);
        Data.Player in = d.player(e.in);
        Data.Player out = d.player(e.out);
        return Json.obj("type", e.type, "time", String.valueOf(e.min), "position", "home".equals(e.side) ? 1 : 2,
                "playerId", e.player, "playerName", p == null ? null : p.name,
                "assist1Id", e.assist, "assist1Name", as == null ? null : as.name,
                "homeScore", h, "awayScore", a,
                "inPlayerId", e.in, "inPlayerName", in == null ? null : in.name,
                "outPlayerId", e.out, "outPlayerName", out == null ? null : out.name);
    }

    /** homeLineup/awayLineup: "1" the players on the pitch (with x, y), "0" the substitutes. */
    private static Map<String, Object> lineupJson(Data d, Data.Match m, boolean home) {
        String side = home ? "home" : "away";
        Map<String, Data.FootballLine> lines = new HashMap<>();
        for (Data.FootballLine l : d.footballLines(m)) {
            lines.put(l.player.id, l);
        }
        List<Data.Player> starters = d.starters(m, home);
        String[] f = d.formation(m, home).split("-");
        List<Integer> rowSizes = new ArrayList<>();
        rowSizes.add(1);
        for (String s : f) {
            rowSizes.add(Integer.parseInt(s));
        }
        List<Object> pitch = new ArrayList<>();
        int idx = 0;
        for (int row = 0; row < rowSizes.size(); row++) {
            int n = rowSizes.get(row);
            for (int k = 0; k < n && idx < starters.size(); k++, idx++) {
                Map<String, Object> pj = lineupPlayerJson(d, m, side, starters.get(idx), lines);
                pj.put("x", (k + 1) * 100 / (n + 1));
                pj.put("y", 10 + row * 80 / Math.max(1, rowSizes.size() - 1));
                pj.put("first", 1);
                pitch.add(pj);
            }
        }
        List<Object> bench = new ArrayList<>();
        for (Data.Player p : d.substitutes(m, home)) {
            Map<String, Object> pj = lineupPlayerJson(d, m, side, p, lines);
            pj.put("first", 0);
            bench.add(pj);
        }
        return Json.obj("1", pitch, "0", bench);
    }

    private static Map<String, Object> lineupPlayerJson(Data d, Data.Match m, String side, Data.Player p, Map<String, Data.FootballLine> lines) {
        Map<String, Object> pj = d.playerJson(p);
        Map<String, List<Object>> incidents = new LinkedHashMap<>();
        for (Data.Event e : m.events) {
            String type = null;
            if (p.id.equals(e.player)) {
                if (e.type == 1 || e.type == 3 || e.type == 4 || e.type == 8 || e.type == 17) {
                    type = String.valueOf(e.type);
                } else if (e.type == 15) {
                    type = "4";
                }
            } else if (e.type == 9 && side.equals(e.side) && (p.id.equals(e.in) || p.id.equals(e.out))) {
                type = "9";
            }
            if (type != null) {
                incidents.computeIfAbsent(type, k -> new ArrayList<>()).add(Json.obj("minute", e.min, "type", e.type));
            }
        }
        pj.put("incidents", incidents);
        Data.FootballLine l = lines.get(p.id);
        pj.put("rating", l == null ? null : l.rating);
        return pj;
    }

    private static String pct(int made, int total) {
        if (total <= 0) {
            return "0%";
        }
        return Math.round(made * 100.0 / total) + "%";
    }

    /** MatchBBPlayerStatResponse.AllBean.PlayerBean. */
    private static Map<String, Object> bbPlayerJson(Data d, Data.Player p) {
        return Json.obj("id", p.id, "name", p.name, "shortName", p.shortName, "logo", d.img("player-" + p.id),
                "teamId", p.teamId, "position", p.position, "shirtNumber", p.shirtNumber, "age", d.ageOf(p),
                "birthday", p.birthdayTime, "height", p.height, "weight", p.weight,
                "countryDto", d.regionJson(p.country), "city", null, "salary", 0);
    }

    /** MatchBBTeamStatResponse.TeamStatsBean: the sums of the box-score lines of one side. */
    private static Map<String, Object> teamStatJson(Data d, Data.Match m, boolean home) {
        String side = home ? "home" : "away";
        int pts = 0, ast = 0, tov = 0, stl = 0, blk = 0, oreb = 0, dreb = 0, pf = 0, fta = 0, ftm = 0, fga = 0, fgm = 0, tpa = 0, tpm = 0;
        for (Data.PlayerLine l : m.playerStats) {
            if (side.equals(l.side)) {
                pts += l.pts;
                ast += l.ast;
                tov += l.tov;
                stl += l.stl;
                blk += l.blk;
                oreb += l.oreb;
                dreb += l.dreb;
                pf += l.pf;
                fta += l.fta;
                ftm += l.ftm;
                fga += l.fga;
                fgm += l.fgm;
                tpa += l.tpa;
                tpm += l.tpm;
            }
        }
        Data.Team t = home ? m.home : m.away;
        Map<String, Object> team = Json.obj("id", t.id, "name", t.name, "shortName", t.shortName, "logo", d.img(t.logo),
                "competitionId", t.competitionId, "coachId", t.coach == null ? null : t.coach.id,
                "venueId", t.venue == null ? null : t.venue.id, "countryId", t.countryId);
        return Json.obj("points", pts, "assists", ast, "turnovers", tov, "steals", stl, "blocks", blk,
                "rebounds", oreb + dreb, "offensiveRebounds", oreb, "defensiveRebounds", dreb, "totalFouls", pf,
                "freeThrowsTotal", fta, "freeThrowsScored", ftm, "freeThrowsAccuracy", pct(ftm, fta),
                "twoPointersTotal", fga - tpa, "twoPointersScored", fgm - tpm, "twoPointersAccuracy", pct(fgm - tpm, fga - tpa),
                "fieldGoalsTotal", fga, "fieldGoalsScored", fgm, "fieldGoalsAccuracy", pct(fgm, fga),
                "threePointersAccuracy", pct(tpm, tpa), "threePointersScored", tpm, "threePointersTotal", tpa,
                "team", team);
    }
}
