/*
 * Carries two separate lists, countries and categories, both typed as CountryEntity.
 */
package com.pelrorex.app.bean.response.home;

import com.pelrorex.app.bean.entity.CountryEntity;

import java.util.List;

public class GetCountryListResponse {
    public List<CountryEntity> countries;
    public List<CountryEntity> categories;
}
