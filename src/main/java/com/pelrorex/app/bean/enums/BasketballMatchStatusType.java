package com.pelrorex.app.bean.enums;

/**
 * Codes 0–15 overlap football codes with other meanings, e.g. 8 is SECTION_4 here but END for
 * football.
 */
public interface BasketballMatchStatusType {

    int ABNORMAL = 0; // 异常
    int NOT_STARTED = 1; // 未开始
    int SECTION_1 = 2; // 第一节
    int SECTION_1_OVER = 3; // 第一节结束
    int SECTION_2 = 4; // 第二节
    int SECTION_2_OVER = 5; // 第二节结束
    int SECTION_3 = 6; // 第三节
    int SECTION_3_OVER = 7; // 第三节结束
    int SECTION_4 = 8; // 第四节
    int OVERTIME = 9; // 加时赛
    int END = 10; // 已结束
    int INTERRUPT = 11; // 中断
    int CANCEL = 12; // 取消
    int EXTENSION = 13; // 延期
    int CUT_IN_HALF = 14; // 腰斩
    int TO_BE_DETERMINED = 15; // 待定
}
