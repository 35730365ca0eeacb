/*
 * Live and total match counts for one sport code.
 */
package com.pelrorex.app.bean.po;

public class BallCountEntity {

    public Integer liveCount;
    public Integer sportType;
    public Integer totalCount;

    /**
     * 0 gives football, 1 basketball, others an empty string; a null sportType throws on unboxing.
     */
    public String getBallType() {
        switch (sportType) {
            case 0:
                return "football";
            case 1:
                return "basketball";
            default:
                return "";
        }
    }
}
