/*
 * Holds the same finished-visibility flag, integer type and sport string as
 * MatchFinishChangeEvent, in its own class.
 */
package com.pelrorex.app.bean.event;

public class OtherMatchFinishChangeEvent {
    public boolean showFinished;
    public int type;
    public String ballType;

    public OtherMatchFinishChangeEvent(boolean showFinished, int type, String ballType) {
        this.showFinished = showFinished;
        this.type = type;
        this.ballType = ballType;
    }
}
