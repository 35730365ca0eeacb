/*
 * Carries a request to the home page, either to scroll to a date or to open a competition, tagged
 * with a sport type.
 */
package com.pelrorex.app.bean.event;

public class MainHomeChangePageEvent {
    //type = 0 通知列表滑动到指定日期
    //type = 1 通知跳转到指定页面
    public String ballType;
    public int type;
    public String dateString;
    public String competitionId;
    public String competitionName;
    public String currStageId;

    /**
     * Fixes type to 1 and fills the competition fields; it is the only constructor that sets
     * competitionId and competitionName.
     */
    public MainHomeChangePageEvent(String ballType, String competitionId, String competitionName, String dateString, String currStageId) {
        this.ballType = ballType;
        this.type = 1;
        this.competitionId = competitionId;
        this.competitionName = competitionName;
        this.dateString = dateString;
        this.currStageId = currStageId;
    }

    /**
     * type comes from the caller; currStageId, competitionId and competitionName stay null.
     */
    public MainHomeChangePageEvent(String ballType, int type, String dateString) {
        this.ballType = ballType;
        this.type = type;
        this.dateString = dateString;
    }

    public MainHomeChangePageEvent(String ballType, int type, String dateString, String currStageId) {
        this.ballType = ballType;
        this.type = type;
        this.dateString = dateString;
        this.currStageId = currStageId;
    }
}
