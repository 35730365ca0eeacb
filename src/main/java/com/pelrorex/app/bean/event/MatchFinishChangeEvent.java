/*
 * Carries the show-finished-matches toggle together with an integer type and the sport type it
 * applies to.
 */
package com.pelrorex.app.bean.event;

public class MatchFinishChangeEvent {

    public boolean showFinished;
    public int type;
    public String ballType;

    public MatchFinishChangeEvent(boolean showFinished, int type, String ballType) {
        this.showFinished = showFinished;
        this.type = type;
        this.ballType = ballType;
    }
}
