/*
 * Sorts competitions in place for display by their first match time.
 */
package com.pelrorex.app.util;

import com.pelrorex.app.bean.entity.CompetitionEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LeagueHelper {

    public static void sortByTime(List<CompetitionEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // Competitions without matches sort after those with matches, later first-match times come
        // first, and ties fall back to case-insensitive name order. Example: first matches at 200
        // for o1 and 100 for o2 give 100 - 200 = -100, so the one at 200 is placed first.
        Collections.sort(list, new Comparator<CompetitionEntity>() {
            @Override
            public int compare(CompetitionEntity o1, CompetitionEntity o2) {

                boolean empty1 = o1.matches == null || o1.matches.size() <= 0;
                boolean empty2 = o2.matches == null || o2.matches.size() <= 0;
                if (empty1 || empty2) {
                    return Boolean.compare(empty1, empty2);
                }

                int temp = o2.matches.get(0).matchTime - o1.matches.get(0).matchTime;

                if (temp != 0) {
                    return temp;
                }

                return o1.competitionName.toUpperCase().compareTo(o2.competitionName.toUpperCase());
            }
        });

    }

}
