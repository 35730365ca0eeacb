/*
 * Holds one non-football match as parsed by Gson and reports it to a multi-item adapter as item
 * type 2. Score getters branch on a sport id string: set-based sports and cricket read the integer
 * ft pair from the JSON text in scores, baseball reads a string ft pair from the same text, ice
 * hockey hands scores to HockeyMatchDetailActivity.getTotalScore, and esports returns the plain
 * homeScore and awayScore fields. Parsed score objects are cached in tennisScore, baseballScore
 * and cricketScore once built and never rebuilt, so later changes to scores or extraScores do not
 * show in them.
 */
package com.pelrorex.app.bean.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.pelrorex.app.ui.match.other.hockey.HockeyMatchDetailActivity;
import com.pelrorex.app.util.DateTimeHelper;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class OtherMatchEntity implements MultiItemEntity{

    /**
     * Gson fills this from either a matchId or an id key.
     */
    @SerializedName(value = "matchId", alternate = {"id"})
    public String matchId;
    /**
     * Passed to DateTimeHelper.getDateMdString by parseMatchVo to build the display date.
     */
    public int matchTime;//开赛时间
    public int bestof; //赛制 n:表示bo几
    public Tournament tournament;
    public UniqueTournament uniqueTournament;
    public HomeTeam homeTeam;
    public HomeTeam awayTeam;
    public String venueId; //场馆id
    public String matchMinutes; //比赛进行时间 null:未开始
    public String homePosition; //主队积分排名
    public String awayPosition; //客队积分排名


    /**
     * Gson fills this from either a matchStatus or a statusId key.
     */
    @SerializedName(value = "matchStatus", alternate = {"statusId"})
    public int matchStatus;//比赛状态
    public List<MatchOdd> matchOdds;
    public String seasonId;//赛季ID
    public String stageId;
    /**
     * Raw JSON text of the score; getTennisScore and getBaseballScore parse it on demand, and the
     * ice-hockey branches pass it to getTotalScore.
     */
    public String scores;

    /**
     * The score getters read awayScore and homeScore only for esports.
     */
    public int awayScore;
    public int homeScore;
    public Long updatedAt;
    /**
     * Caches for the parsed score objects; null means not yet parsed or the parse failed, so the
     * next getter call tries again.
     */
    public TennisScore tennisScore;
    public BaseballScore baseballScore;
    public CricketScore cricketScore;
    public Integer vlive;//比赛视频是否开放,0id不直播，1正在直播，null 比赛结束
    public Integer mlive;//比赛动画是否开放，0表示不开放，1表示开放，null比赛结束(不支持动画)
    public int statusType;//比赛状态，0 比赛结束 1 未开赛，2进行中
    public Object venue;
    public String weather;//天气情况，null未知
    public Integer neutral;//中立场地，0否，1是，null未知
    public Integer servingSide;//发球，1主队，2客队，null未知
    public Integer roundNum;//几轮，null未知
    public Integer groupNum;//小组赛分组，null未知
    /**
     * JSON source for getCricketScore, kept apart from scores.
     */
    public String extraScores;
    public MatchVo matchVo;


    /**
     * Returns the first odd whose companyId is "2", or null when matchOdds is null or nothing
     * matches; putting the constant first keeps a null companyId from throwing.
     */
    public MatchOdd getMatchOdd(){
        if(matchOdds == null) return null;
        for(MatchOdd odd : matchOdds){
            if ("2".equals(odd.companyId)) {
                return odd;
            }
        }
        return null;
    }

    /**
     * Sums the given list and ignores this match's own fields, e.g. [25, 30, 22, 28] gives 105 and
     * an empty list gives 0.
     */
    public int getBasketballScores(List<Integer> scores){
        int count = 0;
        for(int c : scores){
            count += c;
        }
        return count;
    }

    /**
     * Replaces any existing matchVo with a fresh one in which only dateString is set, so
     * statusString stays null and both scores stay 0.
     */
    public void parseMatchVo(){
        matchVo = new MatchVo();
        matchVo.dateString = DateTimeHelper.getDateMdString(matchTime);

    }

    /**
     * sportId must not be null, since a switch on a null String throws NullPointerException;
     * unknown ids fall to the default and give 0.
     */
    public Integer getHomeScore(String sportId){
        switch (sportId) {
            case "amfootball":
            case "snooker":
            case "volleyball":
            case "badminton":
            case "waterpolo":
            case "handball":
            case "tabletennis":
            // Cricket goes through the tennis-shaped ft pair here, not through getCricketScore.
            case "cricket":
            case "tennis":
                return getTennisHomeScore();
            case "ice-hockey":
                String scores[] = HockeyMatchDetailActivity.getTotalScore(this.scores);
                // Home needs only the first element, so a one-element result still parses here
                // while the away getter returns 0 for it.
                if (scores.length == 0) {
                    return 0;
                }
                return Integer.parseInt(scores[0]);
            case "baseball":
                return getBaseballHomeScore();
            case "esports":
                return homeScore;
            default:
                return 0;
        }
    }

    public Integer getAwayScore(String sportId){
        switch (sportId) {
            case "amfootball":
            case "snooker":
            case "volleyball":
            case "badminton":
            case "waterpolo":
            case "handball":
            case "tabletennis":
            case "tennis":
            case "cricket":
                return getTennisAwayScore();
            case "ice-hockey":
                String scores[] = HockeyMatchDetailActivity.getTotalScore(this.scores);
                // 需要主客两个比分
                if (scores.length < 2) {
                    return 0;
                }
                return Integer.parseInt(scores[1]);
            case "baseball":
                return getBaseballAwayScore();
            case "esports":
                return awayScore;
            default:
                return 0;
        }
    }

    /**
     * Gives 0 when there is no parsed TennisScore or it has no ft list; otherwise ft index 0 is
     * the home total.
     */
    private Integer getTennisHomeScore(){
        if (getTennisScore() == null) {
            return 0;
        }
        if (getTennisScore().ft == null) {
            return 0;
        }
        return getTennisScore().ft.get(0);
    }

    /**
     * Same guards as the home version, reading ft index 1 as the away total.
     */
    public Integer getTennisAwayScore(){
        if (getTennisScore() == null) {
            return 0;
        }
        if (getTennisScore().ft == null) {
            return 0;
        }
        return getTennisScore().ft.get(1);
    }

    /**
     * Like the tennis version, but ft holds strings, so the chosen element goes through
     * Integer.parseInt.
     */
    private Integer getBaseballHomeScore(){
        if (getBaseballScore() == null) {
            return 0;
        }
        if (getBaseballScore().ft == null) {
            return 0;
        }
        return Integer.parseInt(getBaseballScore().ft.get(0));
    }

    public Integer getBaseballAwayScore(){
        if (getBaseballScore() == null) {
            return 0;
        }
        if (getBaseballScore().ft == null) {
            return 0;
        }
        return Integer.parseInt(getBaseballScore().ft.get(1));
    }

    /**
     * Returns null for null or empty scores without touching the cache. On first use Gson builds
     * the object, then a JSONObject copy drops pt and ft and counts the keys left to pick the last
     * period key. Example: {"ft":[2,1],"p1":[6,4],"p2":[3,6],"p3":[6,2]} leaves three keys, so p3
     * is read and pNum becomes [6,2]. This relies on the periods being named p1 to pN with no
     * other keys.
     */
    public TennisScore getTennisScore() {
        if (TextUtils.isEmpty(scores)) {
            return null;
        }
        if (tennisScore == null) {
            try {
                tennisScore = new Gson().fromJson(scores, TennisScore.class);
                JSONObject jsonObject = new JSONObject(scores);
                jsonObject.remove("pt");
                jsonObject.remove("ft");
                int count = 0;
                Iterator<String> itKeys = jsonObject.keys();
                while (itKeys.hasNext()) {
                    count++;
                    itKeys.next();
                }
                String pNumStr = jsonObject.optString("p" + count);
                List<Integer> list = new Gson().fromJson(pNumStr, new TypeToken<List<Integer>>() {
                }.getType());
                tennisScore.pNum = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tennisScore;
    }

    /**
     * Mirrors getTennisScore, including the key count that picks the last pN, but reads every list
     * as strings into BaseballScore.
     */
    public BaseballScore getBaseballScore() {
        if (TextUtils.isEmpty(scores)) {
            return null;
        }
        if (baseballScore == null) {
            try {
                baseballScore = new Gson().fromJson(scores, BaseballScore.class);
                JSONObject jsonObject = new JSONObject(scores);
                jsonObject.remove("pt");
                jsonObject.remove("ft");
                int count = 0;
                Iterator<String> itKeys = jsonObject.keys();
                while (itKeys.hasNext()) {
                    count++;
                    itKeys.next();
                }
                String pNumStr = jsonObject.optString("p" + count);
                List<String> list = new Gson().fromJson(pNumStr, new TypeToken<List<String>>() {
                }.getType());
                baseballScore.pNum = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return baseballScore;
    }

    /**
     * Reads extraScores rather than scores, has no empty check and no try block, so a parse
     * exception reaches the caller; the result is reused once non-null.
     */
    public CricketScore getCricketScore() {
        if (cricketScore == null) {
            cricketScore = new Gson().fromJson(extraScores, CricketScore.class);
        }
        return cricketScore;
    }

    @Override
    public int getItemType() {
        // Every instance reports the same view type to the multi-item adapter.
        return 2;
    }

    /**
     * Adds nothing to TeamEntity; both homeTeam and awayTeam use this type.
     */
    public static class HomeTeam extends TeamEntity {

    }
    /**
     * Adds nothing to OddEntity; getMatchOdd selects one of these by companyId.
     */
    public static class MatchOdd extends OddEntity {

    }

    /**
     * Display values for the match; in this class only parseMatchVo creates it, and it sets just
     * dateString.
     */
    public static class MatchVo {
        public String dateString;
        public String statusString;
        public int homeScore;
        public int awayScore;
    }

    public static class CricketScore {
        public List<List<Double>> innings;
        public CricketScoreResult results;
    }
    public  static class CricketScoreResult{
        public int result;//比赛结果，2平局，1主队赢，3客队赢
        public int winby;//按多少赢取胜，1 按轮数，2按局数，3按方式
        public int margin;//赢多少，配合winby使用

    }

    /**
     * Gson fills pt, ft and p1 to p5 from scores; getBaseballScore then overwrites pNum with the
     * list parsed from the last pN key.
     */
    public static class BaseballScore {
        public List<String> pt;   //过程比分
        public List<String> ft;   //结果比分
        public List<String> pNum;    //几局的完整比分
        public List<String> p1;   //第一局的具体比分
        public List<String> p2;
        public List<String> p3;
        public List<String> p4;
        public List<String> p5;

    }
    /**
     * Integer-valued twin of BaseballScore except for pt, which stays a list of strings;
     * getTennisScore fills pNum the same way.
     */
    public static class TennisScore {
        public List<String> pt;   //过程比分
        public List<Integer> ft;   //结果比分
        public List<Integer> pNum;    //几局的完整比分
        public List<Integer> p1;   //第一局的具体比分
        public List<Integer> p2;
        public List<Integer> p3;
        public List<Integer> p4;
        public List<Integer> p5;

    }
}
