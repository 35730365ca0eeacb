/*
 * Defines the sport type strings and a lookup from each string to an integer code, plus checks
 * that compare a given string against the football and basketball constants.
 */
package com.pelrorex.app.bean.enums;

import java.util.HashMap;
import java.util.Map;

public class BallType {

    public static final String TYPE_FOOTBALL = "football"; // 足球
    public static final String TYPE_BASKETBALL = "basketball"; // 篮球
    public static final String TYPE_TENNIS = "tennis"; // 网球
    public static final String TYPE_VOLLEYBALL = "volleyball"; // 排球
    public static final String TYPE_ESPORTS = "esports"; // 电子竞技
    public static final String TYPE_HOCKEY = "ice-hockey"; // 冰球
    public static final String TYPE_BASEBALL = "baseball"; // 美式棒球
    public static final String TYPE_CRICKET = "cricket"; // 板球
    public static final String TYPE_AM_FOOTBALL = "amfootball"; // 美式足球
    public static final String TYPE_TABLE_TENNIS = "tabletennis"; // 乒乓球
    public static final String TYPE_BADMINTON = "badminton"; // 羽毛球
    public static final String TYPE_HANDBALL = "handball"; // 手球
    public static final String TYPE_WATER_POLO = "waterpolo"; // 水球
    public static final String TYPE_SNOOKER = "snooker"; // 斯诺克

    /**
     * Codes run 0 to 13 in the order of the static block, so football is 0 and basketball 1, the
     * same numbers BallCountEntity.getBallType reads; the map is public and mutable, and a get on
     * an unknown string returns null.
     */
    public static Map<String, Integer> ballTypeMap = new HashMap<>();

    static {
        ballTypeMap.put(TYPE_FOOTBALL, 0);
        ballTypeMap.put(TYPE_BASKETBALL, 1);
        ballTypeMap.put(TYPE_TENNIS, 2);
        ballTypeMap.put(TYPE_VOLLEYBALL, 3);
        ballTypeMap.put(TYPE_ESPORTS, 4);
        ballTypeMap.put(TYPE_HOCKEY, 5);
        ballTypeMap.put(TYPE_BASEBALL, 6);
        ballTypeMap.put(TYPE_CRICKET, 7);
        ballTypeMap.put(TYPE_AM_FOOTBALL, 8);
        ballTypeMap.put(TYPE_TABLE_TENNIS, 9);
        ballTypeMap.put(TYPE_BADMINTON, 10);
        ballTypeMap.put(TYPE_HANDBALL, 11);
        ballTypeMap.put(TYPE_WATER_POLO, 12);
        ballTypeMap.put(TYPE_SNOOKER, 13);
    }

    /**
     * Returns true only for football or basketball; equals is called on the constants, so a null
     * type gives false instead of throwing.
     */
    public static boolean isMainBall(String type) {
        return TYPE_FOOTBALL.equals(type) || TYPE_BASKETBALL.equals(type);
    }

    public static boolean isFootball(String type) {
        return TYPE_FOOTBALL.equals(type);
    }

    public static boolean isBasketball(String type) {
        return TYPE_BASKETBALL.equals(type);
    }

}
