/*
 * Turns a season list into the short-year strings a spinner shows, keeping list order; a null list
 * throws NullPointerException.
 */
package com.pelrorex.app.util;

import com.pelrorex.app.bean.entity.SeasonEntity;

import java.util.ArrayList;
import java.util.List;

public class SpinnerHelper {

    public static List<String> parseSeason(List<? extends SeasonEntity> seasonBeanList) {
        List<String> list = new ArrayList<>();
        for (SeasonEntity seasonBean : seasonBeanList) {
            list.add(seasonBean.getShortYear());
        }
        return list;
    }
}
