/*
 * Describes one day as a weekday label and a day-month label, either given directly or derived
 * from a Calendar through handleDay and handleDate.
 */
package com.pelrorex.app.bean.vo;

import com.base.app.R;
import com.lib.common.util.StringLanguageUtil;

import java.util.Calendar;

// 星期
public class HomeWeekVo {

    public String day;
    public String date;

    public Calendar calendar;

    public HomeWeekVo(String day, String date) {
        this.day = day;
        this.date = date;
    }

    public HomeWeekVo(Calendar calendar) {
        this.calendar = calendar;
    }


    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index runs 0 to 6 and res_week must
     * list Sunday first. calendar must be non-null, which the String constructor does not ensure.
     */
    public void handleDay() {
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        String day = StringLanguageUtil.getStringArray(R.array.res_week)[index];
        this.day = day;
    }

    /**
     * MONTH is zero-based, so 5 March gives "5 " followed by res_month[2].
     */
    public void handleDate() {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        String date = day + " " + StringLanguageUtil.getStringArray(R.array.res_month)[month];
        this.date = date;
    }
}
