package com.pelrorex.app.bean.enums;

/**
 * ABNORMAL is 0 though declared last; in-play phases run 2–7, END is 8, and non-played outcomes
 * are 9–13.
 */
public interface FootballMatchStatusType {

    int NOT_STARTED = 1; // 未开赛
    int FIRST_HALF = 2; // 上半场
    int HALF_TIME = 3; // 中场
    int SECOND_HALF = 4; // 下半场
    int OVERTIME = 5; // 加时赛
    int OVERTIME2 = 6; // 加时赛2
    int PENALTY_SHOOT_OUT = 7; // 点球决战
    int END = 8; // 已结束
    int DELAY = 9; // 延期
    int INTERRUPT = 10; // 中断
    int CUT_IN_HALF = 11; // 腰斩
    int CANCEL = 12; // 取消
    int TO_BE_DETERMINED = 13; // 待定
    int ABNORMAL = 0; // 异常
}
