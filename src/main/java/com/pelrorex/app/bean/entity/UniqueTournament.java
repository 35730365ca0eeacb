/*
 * Plain data holder for one tournament record, with its category and country as nested
 * CountryEntity objects.
 */
package com.pelrorex.app.bean.entity;

public class UniqueTournament {
    public String id;
    public String name;
    public String logo;
    public int esportsType; //电竞类型
    public CountryEntity category;
    public String categoryId;
    public String parentId;
    public CountryEntity country;
}
