/*
 * Plain data holder for one honor: its logo, its season, and the team's name and logo.
 */
package com.pelrorex.app.bean.entity;

public class HonorEntity {
    public String logo;
    public String season;
    public String teamLogo;
    public String teamName;
}
