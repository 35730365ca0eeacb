/*
 * Turns a PlayerEntity into a squad-list row flagged as coach or not. getItemType reports view
 * type 1, so the row renders apart from TeamSquadTitleVo headers, which report 0.
 */
package com.pelrorex.app.bean.vo.team;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.PlayerEntity;

public class TeamSquadContentVo extends PlayerEntity implements MultiItemEntity {

    public boolean isCoach;

    /**
     * Copies each listed player field by plain assignment, so object fields stay shared with temp.
     * A null temp throws NullPointerException right after isCoach is set.
     */
    public TeamSquadContentVo(PlayerEntity temp, boolean isCoach) {
        this.isCoach = isCoach;
        this.id = temp.id;
        this.teamId = temp.teamId;
        this.name = temp.name;
        this.shortName = temp.shortName;
        this.logo = temp.logo;
        this.national = temp.national;
        this.nationalLogo = temp.nationalLogo;
        this.age = temp.age;
        this.birthday = temp.birthday;
        this.weight = temp.weight;
        this.height = temp.height;
        this.nationality = temp.nationality;
        this.countryId = temp.countryId;
        this.marketValue = temp.marketValue;
        this.marketValueCurrency = temp.marketValueCurrency;
        this.contractUntil = temp.contractUntil;
        this.preferredFoot = temp.preferredFoot;
        this.ability = temp.ability;
        this.characteristics = temp.characteristics;
        this.position = temp.position;
        this.shirtNumber = temp.shirtNumber;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
