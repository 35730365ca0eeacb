/*
 * Plain data holder for a country: id, logo, name and a multipleName string.
 */
package com.pelrorex.app.bean.entity;

public class CountryEntity {
    public String id;
    public String logo;
    public String multipleName;
    public String name;
}
