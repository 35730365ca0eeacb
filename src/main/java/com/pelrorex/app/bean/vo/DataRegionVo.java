/*
 * Wraps a CountryEntity as a list row of view type 3 that owns a list of league rows and a flag
 * for whether those rows are shown.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.CountryEntity;

import java.util.ArrayList;
import java.util.List;

public class DataRegionVo extends CountryEntity implements MultiItemEntity {

    public static int TYPE_COUNTRY = 0;
    public static int TYPE_CATEGORY = 1;

    public boolean showLeague;
    public List<DataRegionLeagueVo> leagueVoList;

    public int type;

    /**
     * Starts with an empty mutable list, so leagues can be added without a null check, and with
     * type set to TYPE_COUNTRY.
     */
    public DataRegionVo() {
        this.leagueVoList = new ArrayList<>();
        this.type = TYPE_COUNTRY;
    }


    /**
     * Copies id, name and logo, then overwrites the default type with the argument; for example,
     * passing TYPE_CATEGORY gives type 1.
     */
    public static DataRegionVo createFromParent(CountryEntity bean, int type) {
        DataRegionVo regionVo = new DataRegionVo();
        regionVo.id = bean.id;
        regionVo.name = bean.name;
        regionVo.logo = bean.logo;
        regionVo.type = type;
        return regionVo;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
