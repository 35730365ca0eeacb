/*
 * Plain data holder for an ad: an id, an image URL and a jump URL.
 */
package com.pelrorex.app.bean.entity;

public class AdEntity {

    public String id;
    public String imageUrl;
    public String jumpUrl;
}
