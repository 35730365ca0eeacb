/*
 * Describes one sport tab: type, title, icon resource and positions.
 */
package com.pelrorex.app.bean.po;

public class BallTabEntity {

    public String type;
    public String title;
    public int drawableRes;
    public int originalPosition;
    public int changedPosition;

    /**
     * changedPosition is not set here and starts at 0.
     */
    public BallTabEntity(String type, String title, int drawableRes, int originalPosition) {
        this.type = type;
        this.title = title;
        this.drawableRes = drawableRes;
        this.originalPosition = originalPosition;
    }
}
