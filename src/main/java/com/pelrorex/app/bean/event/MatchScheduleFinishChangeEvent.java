/*
 * Same three fields as MatchFinishChangeEvent, a finished-visibility flag, type and sport, held in
 * a separate class for the schedule.
 */
package com.pelrorex.app.bean.event;

public class MatchScheduleFinishChangeEvent {

    public boolean showFinished;
    public int type;
    public String ballType;

    public MatchScheduleFinishChangeEvent(boolean showFinished, int type, String ballType) {
        this.showFinished = showFinished;
        this.type = type;
        this.ballType = ballType;
    }
}
