/*
 * Two display flags, one for showing odds and one for showing video.
 */
package com.pelrorex.app.bean.entity;

public class DisplayCfg {

    public boolean showOdds;
    public boolean showVideo;

}
