/*
 * Plain data holder for one tournament; season and uniqueTournament are untyped Object values,
 * kept next to the plain seasonId and uniqueTournamentId strings.
 */
package com.pelrorex.app.bean.entity;

public class Tournament {
    public String id;
    public String name;
    public String year;
    public String city;
    public CountryEntity category;
    public String prizeCurrency;
    public int groundId;

    public int sets;
    public int start;
    public int end;
    public int gender;
    public int prize;
    public Object season;
    public String seasonId;
    public String uniqueTournamentId;
    public Object uniqueTournament;
    public String categoryId;
    public int type;
    public int competitors;
    public int qualification;

}
