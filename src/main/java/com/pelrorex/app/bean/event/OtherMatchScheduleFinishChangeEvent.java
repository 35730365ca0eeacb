/*
 * Holds the same flag, type and sport fields as MatchScheduleFinishChangeEvent, as a distinct
 * class with identical fields.
 */
package com.pelrorex.app.bean.event;

public class OtherMatchScheduleFinishChangeEvent {
    public boolean showFinished;
    public int type;
    public String ballType;

    public OtherMatchScheduleFinishChangeEvent(boolean showFinished, int type, String ballType) {
        this.showFinished = showFinished;
        this.type = type;
        this.ballType = ballType;
    }
}
