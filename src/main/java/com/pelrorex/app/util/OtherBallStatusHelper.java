/*
 * Classifies the numeric status codes of a set of non-football sports, keyed by exact lowercase
 * sport strings, and turns them into localized labels. isLive and isEnd test a code against fixed
 * per-sport ranges, and isNotStart tests it against one shared set that ignores the sport.
 * getStatusDesc sends each sport to one private lookup table, and each table resolves a string
 * resource through StringLanguageUtil.getString. All members are static and the class holds no
 * fields, so callers need no call order and share no state. For the listed sports the shown codes
 * make the three phase tests mutually exclusive: no status passes more than one of them.
 */
package com.pelrorex.app.util;

import com.base.app.R;
import com.lib.common.util.StringLanguageUtil;

/**
 * Has no fields and no declared constructor, so only the implicit public one exists; callers use
 * the static methods directly and nothing is cached between calls.
 */
public class OtherBallStatusHelper {

    /**
     * Returns true when status lies in one of the sport's live bands, each checked inclusively by
     * between. The String switch compares with equals, so "Tennis" or "tennis " falls to the
     * default and returns false. A null ball throws NullPointerException, because a switch on a
     * String dereferences it.
     */
    public static boolean isLive(String ball, int status) {
        switch (ball) {
            case "tabletennis":
                // Table tennis has three bands. Example: 335 fails 51..55, passes 331..336 and
                // returns true, while snooker stops at 334 and rejects the same code.
                return between(status, 51, 55) || between(status, 331, 336) || between(status, 472, 473);
            case "tennis":
                // Tennis has a single band, and comStatus0 labels each of its five codes with
                // tennis_status_1 to tennis_status_5.
                return between(status, 51, 55);
            case "snooker":
                // Snooker accepts 51..55 and 331..334, but comStatus11 has no entry for any of
                // these codes, so a live snooker match is labelled "-".
                return between(status, 51, 55) || between(status, 331, 334);
            case "volleyball":
                // The band 432..440 also takes the odd codes. comStatus1 labels only the even
                // ones, so 433 counts as live but is shown as "-".
                return between(status, 432, 440);
            case "esports":
                // Esports uses one live code, 2, and its end code 3 is tested in isEnd instead.
                return status == 2;
            case "baseball":
                // The band 411..470 spans 60 codes. comStatus4 has no entry for 422..431 or
                // 441..451, so 425, for example, passes here and is labelled "-".
                return between(status, 411, 470);
            case "handball":
                // Handball is live for 35, 36 and 5 only. comStatus9 also labels 6, 7, 8 and other
                // codes, but those return false here.
                return between(status, 35, 36) || status == 5;
            case "cricket":
                // Cricket covers 532..543. The next code, 544, is an end code in isEnd, so no
                // cricket code passes both tests.
                return between(status, 532, 543);
            case "badminton":
                // Badminton uses the same bands as snooker, but its table, comStatus8, labels all
                // nine codes.
                return between(status, 51, 55) || between(status, 331, 334);
            case "amfootball":
                // American football has two bands, 44..47 and 331..333, and comStatus6 labels
                // every code in both.
                return between(status, 44, 47) || between(status, 331, 333);
            case "waterpolo":
                // Water polo shares the 44..47 band with American football but has no 331.. band.
                return between(status, 44, 47);
            case "ice-hockey":
                // Ice hockey adds the single code 10 to its two bands. comStatus3 gives 6 and 10
                // the same overtime key, but only 10 counts as live.
                return between(status, 30, 32) || between(status, 331, 332) || status == 10;
            // Any sport not listed, including an empty string, is never live.
            default:
                return false;
        }
    }

    /**
     * Returns true for a sport's finishing code. A null ball throws NullPointerException, as in
     * isLive, and an unknown sport returns false. No end code falls inside any live band of
     * isLive, so the two tests never agree on one status.
     */
    public static boolean isEnd(String ball, int status) {
        switch (ball) {
            // These ten labels fall through to one shared return, so each of these sports ends
            // only at 100.
            case "tabletennis":
            case "tennis":
            case "volleyball":
            case "baseball":
            case "amfootball":
            case "waterpolo":
            case "ice-hockey":
            case "badminton":
            case "handball":
            case "snooker":
                return status == 100;
            case "cricket":
                // For cricket, 544 is an end code alongside 100. It lies just above the live
                // range 532..543.
                return status == 100 || status == 544;
            // Esports ends at 3 rather than 100, and comStatus2 has no entry for 100, so an
            // esports status of 100 is neither ended nor labelled.
            case "esports":
                return status == 3;
            default:
                return false;
        }
    }

    /**
     * Maps a sport and a status code to a localized label, using one table per sport. The table
     * number does not follow from the sport name. An unknown sport, or a code missing from that
     * sport's table, yields "-". This happens even for some codes that isLive or isEnd accept,
     * such as cricket 100.
     */
    public static String getStatusDesc(String ball, int status) {
        // The String switch throws NullPointerException on a null ball, and it only routes: each
        // branch returns whatever its table yields, so an unlisted code gives "-" from that table,
        // not from this method.
        switch (ball) {
            case "tabletennis":
                return comStatus7(status);
            case "volleyball":
                return comStatus1(status);
            case "baseball":
                return comStatus4(status);
            case "handball":
                return comStatus9(status);
            case "tennis":
                return comStatus0(status);
            case "cricket":
                return comStatus5(status);
            case "amfootball":
                return comStatus6(status);
            case "esports":
                return comStatus2(status);
            case "waterpolo":
                return comStatus10(status);
            case "badminton":
                // Badminton and table tennis both use the table_tennis keys, but badminton's table
                // stops at 334 and lacks 472 and 473.
                return comStatus8(status);
            case "ice-hockey":
                return comStatus3(status);
            case "snooker":
                return comStatus11(status);
            default:
                // Here an unknown sport gives "-", whereas isLive, isEnd and getStatusDesc's
                // callers get false from the two boolean tests.
                return "-";
        }
    }

    /**
     * Checks that value lies in the closed range from start to end, both ends included. Example:
     * between(55, 51, 55) is true and between(56, 51, 55) is false. If start is greater than end,
     * no value passes.
     */
    public static boolean between(int value, int start, int end) {
        return value >= start && value <= end;
    }

    /**
     * Tennis table. Codes 0 and 1, which isNotStart treats as not started, have no entry and give
     * "-".
     */
    private static String comStatus0(int status) {
        switch (status) {
            // Code 19 with the tennis_status_cut_in_half key appears in every table except
            // esports, where code 14 carries that key.
            case 19:
                //腰斩
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            // The codes 20..27 run upward to tennis_status_7..14. They are labelled here but are
            // not live codes in isLive for tennis.
            case 27:
                //第14盘
                return StringLanguageUtil.getString(R.string.tennis_status_14);
            case 26:
                //第13盘
                return StringLanguageUtil.getString(R.string.tennis_status_13);
            case 25:
                //第12盘
                return StringLanguageUtil.getString(R.string.tennis_status_12);
            case 24:
                //第11盘
                return StringLanguageUtil.getString(R.string.tennis_status_11);
            case 23:
                //第10盘
                return StringLanguageUtil.getString(R.string.tennis_status_10);
            case 22:
                //第9盘
                return StringLanguageUtil.getString(R.string.tennis_status_9);
            case 21:
                //第8盘
                return StringLanguageUtil.getString(R.string.tennis_status_8);
            case 20:
                //第7盘
                return StringLanguageUtil.getString(R.string.tennis_status_7);
            // Tennis is the only table that labels 14 with tennis_status_postponed; the other
            // tables use football_status_postponed for 14.
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.tennis_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            // These five codes are the whole tennis band in isLive, so every live tennis status
            // gets a label.
            case 51:
                //1'
                return StringLanguageUtil.getString(R.string.tennis_status_1);
            case 52:
                //2'
                return StringLanguageUtil.getString(R.string.tennis_status_2);
            case 53:
                //3'
                return StringLanguageUtil.getString(R.string.tennis_status_3);
            case 54:
                //4'
                return StringLanguageUtil.getString(R.string.tennis_status_4);
            case 55:
                //5'
                return StringLanguageUtil.getString(R.string.tennis_status_5);
            // 100 is the one end code for tennis in isEnd, and it shares the football_status_ft
            // key with the other tables.
            case 100:
                //完场
                return StringLanguageUtil.getString(R.string.football_status_ft);
            case 99:
                //待定
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            default:
                return "-";
        }
    }

    /**
     * Volleyball sets use the even codes 432..440 only. 100 is the finished code, as in isEnd.
     */
    private static String comStatus1(int status) {
        switch (status) {
            // Only even codes appear, so each odd code inside the live band falls to the default.
            case 432:
                //第一盘
                return StringLanguageUtil.getString(R.string.volleyball_status_1);
            case 434:
                //第二盘
                return StringLanguageUtil.getString(R.string.volleyball_status_2);
            case 436:
                //第三盘
                return StringLanguageUtil.getString(R.string.volleyball_status_3);
            case 438:
                //第四盘
                return StringLanguageUtil.getString(R.string.volleyball_status_4);
            case 440:
                //第五盘
                return StringLanguageUtil.getString(R.string.volleyball_status_5);
            // The codes 14..17, 19, 99 and 100 recur in most tables with the same keys, so a
            // change to one of them usually has to be repeated in every table.
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            case 19:
                //腰斩
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 99:
                //待定
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 100:
                //完场
                return StringLanguageUtil.getString(R.string.football_status_ft);
            default:
                return "-";
        }
    }

    /**
     * Esports table, whose codes differ from the shared set. 11 to 15 here carry interrupt,
     * cancel, extension, cut-in-half and tbd keys, and 99 and 100 have no entry. As a result 99,
     * which isNotStart accepts, shows "-", and 15, also accepted there, shows the tbd key.
     */
    private static String comStatus2(int status) {
        switch (status) {
            // 2 is the only esports live code and 3 the only end code, so these two entries cover
            // both phases that the boolean tests recognize.
            case 2:
                //1'
                return StringLanguageUtil.getString(R.string.esports_status_1);
            case 3:
                //完场
                return StringLanguageUtil.getString(R.string.football_status_ft);
            case 13:
                //加时
                return StringLanguageUtil.getString(R.string.esports_status_extension);
            case 11:
                //中断
                return StringLanguageUtil.getString(R.string.football_status_interrupt);
            case 12:
                //取消
                return StringLanguageUtil.getString(R.string.football_status_cancel);
            case 14:
                //腰斩
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 15:
                //待定
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            default:
                return "-";
        }
    }

    /**
     * Ice hockey table. It labels every code isLive accepts for ice hockey (30..32, 331, 332 and
     * 10) as well as 100, its end code.
     */
    private static String comStatus3(int status) {
        switch (status) {
            case 30:
                //1'
                return StringLanguageUtil.getString(R.string.hocky_status_1);
            // 31 and 32 share the second-period key and 30 takes the first alone, so three live
            // codes map to two labels.
            case 31:
            case 32:
                //2‘
                return StringLanguageUtil.getString(R.string.hocky_status_2);
            // Case 8 has no return and falls through to 13, so both codes give
            // hocky_status_penalty.
            case 8:
                //点球
            case 13:
                return StringLanguageUtil.getString(R.string.hocky_status_penalty);
            // 110 and 105 get their own end-of-phase keys. Neither is live nor an end code in
            // isLive or isEnd.
            case 110:
                return StringLanguageUtil.getString(R.string.hocky_status_penalty_end);
            case 331:
                //第一节
                return StringLanguageUtil.getString(R.string.hocky_status_1p);
            case 332:
                //第二节
                return StringLanguageUtil.getString(R.string.hocky_status_2p);
            // 6 and 10 share the basketball overtime key, but isLive accepts only 10.
            case 6:
            case 10:
                //加时
                return StringLanguageUtil.getString(R.string.basketball_status_ot);
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            case 99:
                //待定
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 19:
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 100:
                return StringLanguageUtil.getString(R.string.football_status_ft);
            case 105:
                return StringLanguageUtil.getString(R.string.hocky_status_ot_end);
            default:
                return "-";
        }
    }

    /**
     * Baseball table with three code families: 432..440, 411..421 and 452..470. Mostly an even
     * code and the next odd code share one label; for example 414 and 415 both give
     * baseball_status_7. Codes between the families have no entry and show "-".
     */
    private static String comStatus4(int status) {
        switch (status) {
            case 432:
            case 433:
                //1
                return StringLanguageUtil.getString(R.string.baseball_status_1);
            case 434:
            case 435:
                //2局
                return StringLanguageUtil.getString(R.string.baseball_status_2);
            case 436:
            case 437:
                //3
                return StringLanguageUtil.getString(R.string.baseball_status_3);
            case 438:
            case 439:
                //4
                return StringLanguageUtil.getString(R.string.baseball_status_4);
            // 440 stands alone and reuses baseball_status_5, the same key as 411 and the 460/461
            // pair.
            case 440:
                return StringLanguageUtil.getString(R.string.baseball_status_5);
            // 411 stands alone, and pairs start from 412, so this family runs 5, 6, 7, 8, 9, extra
            // over 411..421.
            case 411:
                //5
                return StringLanguageUtil.getString(R.string.baseball_status_5);
            case 412:
            case 413:
                //6
                return StringLanguageUtil.getString(R.string.baseball_status_6);
            case 414:
            case 415:
                //7
                return StringLanguageUtil.getString(R.string.baseball_status_7);
            case 416:
            case 417:
                //8
                return StringLanguageUtil.getString(R.string.baseball_status_8);
            case 418:
            case 419:
                //九
                return StringLanguageUtil.getString(R.string.baseball_status_9);
            // 420 and 421 give the extra key; in the 452 family only 470, the last live code,
            // gives it.
            case 420:
            case 421:
                //加时
                return StringLanguageUtil.getString(R.string.baseball_status_extra);
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            // The 452..470 family reuses baseball_status_1 onward, so a label does not tell which
            // family the code came from.
            case 452:
            case 453:
                //1
                return StringLanguageUtil.getString(R.string.baseball_status_1);
            case 454:
            case 455:
                //2
                return StringLanguageUtil.getString(R.string.baseball_status_2);
            // In this family 456 and 457 map to inning 3, and 458 and 459 map to inning 4.
            case 456:
            case 457:
                //3
                return StringLanguageUtil.getString(R.string.baseball_status_3);
            case 458:
            case 459:
                //4
                return StringLanguageUtil.getString(R.string.baseball_status_4);
            case 460:
            case 461:
                //5
                return StringLanguageUtil.getString(R.string.baseball_status_5);
            case 462:
            case 463:
                //6
                return StringLanguageUtil.getString(R.string.baseball_status_6);
            case 464:
            case 465:
                //7
                return StringLanguageUtil.getString(R.string.baseball_status_7);
            case 466:
            case 467:
                //8
                return StringLanguageUtil.getString(R.string.baseball_status_8);
            case 468:
            case 469:
                //9
                return StringLanguageUtil.getString(R.string.baseball_status_9);
            case 470:
                //加时
                return StringLanguageUtil.getString(R.string.baseball_status_extra);
            // The shared codes come last here. Their order does not matter, because each case
            // label in a switch is distinct.
            case 19:
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 99:
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 100:
                return StringLanguageUtil.getString(R.string.football_status_ft);
            default:
                return "-";
        }
    }

    /**
     * Cricket innings use 532..543, and 544 is the end code. 100 has no entry and shows "-",
     * though isEnd accepts it.
     */
    private static String comStatus5(int status) {
        switch (status) {
            // The first two cricket innings take two codes each. From 536 on each code is a single
            // inning, so 543 is the tenth.
            case 532:
            case 533:
                //一大节
                return StringLanguageUtil.getString(R.string.cricket_status_1);
            case 534:
            case 535:
                //二大节
                return StringLanguageUtil.getString(R.string.cricket_status_2);
            case 536:
                //三大节
                return StringLanguageUtil.getString(R.string.cricket_status_3);
            case 537:
                //四大节
                return StringLanguageUtil.getString(R.string.cricket_status_4);
            case 538:
                //五大节
                return StringLanguageUtil.getString(R.string.cricket_status_5);
            case 539:
                //六大节
                return StringLanguageUtil.getString(R.string.cricket_status_6);
            case 540:
                //七大节
                return StringLanguageUtil.getString(R.string.cricket_status_7);
            case 541:
                //八大节
                return StringLanguageUtil.getString(R.string.cricket_status_8);
            case 542:
                //九大节
                return StringLanguageUtil.getString(R.string.cricket_status_9);
            case 543:
                //十大节
                return StringLanguageUtil.getString(R.string.cricket_status_10);
            // 544 reuses football_status_ft, and it is the only cricket code here that isEnd
            // accepts.
            case 544:
                //完场
                return StringLanguageUtil.getString(R.string.football_status_ft);
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            case 19:
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 99:
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            default:
                return "-";
        }
    }

    /**
     * American football table. It labels both live bands, 44..47 and 331..333, with separate key
     * sets, and 100 as its end code.
     */
    private static String comStatus6(int status) {
        switch (status) {
            case 44:
                //第一节
                return StringLanguageUtil.getString(R.string.am_football_status_1);
            case 45:
                //第二节
                return StringLanguageUtil.getString(R.string.am_football_status_2);
            case 46:
                //第三节
                return StringLanguageUtil.getString(R.string.am_football_status_3);
            case 47:
                //第四节
                return StringLanguageUtil.getString(R.string.am_football_status_4);
            case 19:
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            // 6 awaits overtime, 10 uses the basketball overtime key and 105 comes after overtime.
            // None of them is live for American football in isLive.
            case 6:
                //加时等待
                return StringLanguageUtil.getString(R.string.am_football_status_ot_awaiting);
            case 331:
                //第一节
                return StringLanguageUtil.getString(R.string.am_football_status_1p);
            case 332:
                //第二节
                return StringLanguageUtil.getString(R.string.am_football_status_2p);
            case 333:
                //第三节
                return StringLanguageUtil.getString(R.string.am_football_status_3p);
            case 99:
                //待定
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 105:
                //加时后
                return StringLanguageUtil.getString(R.string.am_football_status_after_ot);
            case 10:
                //加时
                return StringLanguageUtil.getString(R.string.basketball_status_ot);
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            case 100:
                return StringLanguageUtil.getString(R.string.football_status_ft);
            default:
                return "-";
        }
    }

    /**
     * Water polo table. The quarters 44..47 reuse the basketball_status keys, and the codes around
     * overtime use water_status keys.
     */
    private static String comStatus10(int status) {
        switch (status) {
            case 44:
                //第一节
                return StringLanguageUtil.getString(R.string.basketball_status_1);
            case 45:
                //第二节
                return StringLanguageUtil.getString(R.string.basketball_status_2);
            case 46:
                //第三节
                return StringLanguageUtil.getString(R.string.basketball_status_3);
            case 47:
                //第四节
                return StringLanguageUtil.getString(R.string.basketball_status_4);
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            // 6, 8, 13 and 110 use water_status keys. None of them is live here, because isLive
            // takes only 44..47 for water polo.
            case 6:
                return StringLanguageUtil.getString(R.string.water_status_1);
            case 8:
                return StringLanguageUtil.getString(R.string.water_status_3);
            case 10:
                //加时
                return StringLanguageUtil.getString(R.string.water_status_overtime);
            case 13:
                return StringLanguageUtil.getString(R.string.water_status_4);
            case 19:
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 99:
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 100:
                return StringLanguageUtil.getString(R.string.football_status_ft);
            // 105 borrows the American football after-overtime key.
            case 105:
                //加时后
                return StringLanguageUtil.getString(R.string.am_football_status_after_ot);
            case 110:
                return StringLanguageUtil.getString(R.string.water_status_5);
            default:
                return "-";
        }
    }

    /**
     * Snooker table. It labels halves, overtime, penalties and handball halves, but has no entry
     * for snooker's live codes 51..55 and 331..334, so those statuses show "-".
     */
    private static String comStatus11(int status) {
        switch (status) {
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            case 5:
                //中场
                return StringLanguageUtil.getString(R.string.football_status_ht);
            // 6, 7, 11, 12 and 105 all give basketball_status_ot, so five codes share one label.
            case 6:
            case 7:
                //加时
                return StringLanguageUtil.getString(R.string.basketball_status_ot);
            // 13 and 8 are grouped for the penalty key; 110 has its own case further down that
            // returns the same key.
            case 13:
            case 8:
                //点球
                return StringLanguageUtil.getString(R.string.hocky_status_penalty);
            case 11:
            case 12:
                //加时
                return StringLanguageUtil.getString(R.string.basketball_status_ot);
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 19:
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 99:
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 100:
                return StringLanguageUtil.getString(R.string.football_status_ft);
            case 105:
                return StringLanguageUtil.getString(R.string.basketball_status_ot);
            case 110:
                return StringLanguageUtil.getString(R.string.hocky_status_penalty);
            // 35 and 36 use the handball half keys, although neither is a live code for snooker.
            case 35:
                return StringLanguageUtil.getString(R.string.handball_status_h1);
            case 36:
                return StringLanguageUtil.getString(R.string.handball_status_h2);
            default:
                return "-";
        }
    }

    /**
     * Handball table. It maps the same codes to the same keys as the snooker table, comStatus11;
     * only the grouping of the cases differs, so an edit to one usually belongs in both.
     */
    private static String comStatus9(int status) {
        switch (status) {
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            // 5, 35 and 36 are the handball live codes in isLive, and each has a label here.
            case 5:
                //中场
                return StringLanguageUtil.getString(R.string.football_status_ht);
            case 6:
            case 7:
                //加时
                return StringLanguageUtil.getString(R.string.basketball_status_ot);
            // 110, 13 and 8 fall through to one penalty return.
            case 110:
            case 13:
            case 8:
                //点球
                return StringLanguageUtil.getString(R.string.hocky_status_penalty);
            case 11:
            case 12:
                //加时
                return StringLanguageUtil.getString(R.string.basketball_status_ot);
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 19:
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 99:
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 100:
                return StringLanguageUtil.getString(R.string.football_status_ft);
            case 105:
                return StringLanguageUtil.getString(R.string.basketball_status_ot);
            case 35:
                return StringLanguageUtil.getString(R.string.handball_status_h1);
            case 36:
                return StringLanguageUtil.getString(R.string.handball_status_h2);
            default:
                return "-";
        }
    }

    /**
     * Badminton table. It holds the table tennis entries except 335, 336, 472 and 473, in line
     * with badminton's shorter live bands.
     */
    private static String comStatus8(int status) {
        switch (status) {
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            case 51:
                //1'
                return StringLanguageUtil.getString(R.string.table_tennis_status_s1);
            case 52:
                //2'
                return StringLanguageUtil.getString(R.string.table_tennis_status_s2);
            case 53:
                //3
                return StringLanguageUtil.getString(R.string.table_tennis_status_s3);
            case 54:
                //4
                return StringLanguageUtil.getString(R.string.table_tennis_status_s4);
            case 55:
                //5
                return StringLanguageUtil.getString(R.string.table_tennis_status_s5);
            // The 331.. band stops at 334, matching the upper bound that isLive uses for
            // badminton.
            case 331:
                //1
                return StringLanguageUtil.getString(R.string.table_tennis_status_s1p);
            case 332:
                //2
                return StringLanguageUtil.getString(R.string.table_tennis_status_s2p);
            case 333:
                //3
                return StringLanguageUtil.getString(R.string.table_tennis_status_s3p);
            case 334:
                //4
                return StringLanguageUtil.getString(R.string.table_tennis_status_s4p);
            // 20..27 reuse the tennis set keys, as in the tennis and table tennis tables.
            case 20:
                //第7盘
                return StringLanguageUtil.getString(R.string.tennis_status_7);
            case 21:
                //第8盘
                return StringLanguageUtil.getString(R.string.tennis_status_8);
            case 22:
                //第9盘
                return StringLanguageUtil.getString(R.string.tennis_status_9);
            case 23:
                //第10盘
                return StringLanguageUtil.getString(R.string.tennis_status_10);
            case 24:
                //第11盘
                return StringLanguageUtil.getString(R.string.tennis_status_11);
            case 25:
                //第12盘
                return StringLanguageUtil.getString(R.string.tennis_status_12);
            case 26:
                //第13盘
                return StringLanguageUtil.getString(R.string.tennis_status_13);
            case 27:
                //第14盘
                return StringLanguageUtil.getString(R.string.tennis_status_14);
            case 19:
                //腰斩
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            case 99:
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 100:
                return StringLanguageUtil.getString(R.string.football_status_ft);
            default:
                return "-";
        }
    }

    /**
     * Table tennis table. It labels every code isLive accepts for table tennis: 51..55, 331..336,
     * 472 and 473.
     */
    private static String comStatus7(int status) {
        switch (status) {
            case 14:
                //延期
                return StringLanguageUtil.getString(R.string.football_status_postponed);
            case 15:
                //推迟
                return StringLanguageUtil.getString(R.string.tennis_status_delayed);
            case 16:
                //取消
                return StringLanguageUtil.getString(R.string.tennis_status_canceled);
            case 17:
                //中断
                return StringLanguageUtil.getString(R.string.tennis_status_interrupted);
            case 51:
                //1'
                return StringLanguageUtil.getString(R.string.table_tennis_status_s1);
            case 52:
                //2'
                return StringLanguageUtil.getString(R.string.table_tennis_status_s2);
            case 53:
                //3
                return StringLanguageUtil.getString(R.string.table_tennis_status_s3);
            case 54:
                //4
                return StringLanguageUtil.getString(R.string.table_tennis_status_s4);
            case 55:
                //5
                return StringLanguageUtil.getString(R.string.table_tennis_status_s5);
            case 331:
                //1
                return StringLanguageUtil.getString(R.string.table_tennis_status_s1p);
            case 332:
                //2
                return StringLanguageUtil.getString(R.string.table_tennis_status_s2p);
            case 333:
                //3
                return StringLanguageUtil.getString(R.string.table_tennis_status_s3p);
            case 334:
                //4
                return StringLanguageUtil.getString(R.string.table_tennis_status_s4p);
            // 335 and 336 exist only in this table, which is why badminton's shorter band leaves
            // them out.
            case 335:
                //5
                return StringLanguageUtil.getString(R.string.table_tennis_status_s5p);
            case 336:
                //6
                return StringLanguageUtil.getString(R.string.table_tennis_status_s6p);
            case 20:
                //第7盘
                return StringLanguageUtil.getString(R.string.tennis_status_7);
            case 21:
                //第8盘
                return StringLanguageUtil.getString(R.string.tennis_status_8);
            case 22:
                //第9盘
                return StringLanguageUtil.getString(R.string.tennis_status_9);
            case 23:
                //第10盘
                return StringLanguageUtil.getString(R.string.tennis_status_10);
            case 24:
                //第11盘
                return StringLanguageUtil.getString(R.string.tennis_status_11);
            case 25:
                //第12盘
                return StringLanguageUtil.getString(R.string.tennis_status_12);
            case 26:
                //第13盘
                return StringLanguageUtil.getString(R.string.tennis_status_13);
            case 27:
                //第14盘
                return StringLanguageUtil.getString(R.string.tennis_status_14);
            case 19:
                //腰斩
                return StringLanguageUtil.getString(R.string.tennis_status_cut_in_half);
            // 472 and 473 carry the sixth and seventh table_tennis_status keys. They are the third
            // live band in isLive.
            case 472:
                return StringLanguageUtil.getString(R.string.table_tennis_status_s6);
            case 473:
                //第7局
                return StringLanguageUtil.getString(R.string.table_tennis_status_s7);
            case 99:
                return StringLanguageUtil.getString(R.string.football_status_tbd);
            case 100:
                return StringLanguageUtil.getString(R.string.football_status_ft);
            default:
                return "-";
        }
    }

    /**
     * Ignores ball completely, so a null or unknown sport does not throw and the result depends on
     * status alone. Example: 16 returns true for every sport, though most tables label 16 as
     * canceled. None of these five codes lies in a live band or equals an end code.
     */
    public static boolean isNotStart(String ball, int status) {
        return status == 0 || status == 1 || status == 99 || status == 16 || status == 15;
    }
}
