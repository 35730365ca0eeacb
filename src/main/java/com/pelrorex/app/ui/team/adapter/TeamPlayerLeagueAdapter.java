/*
 * Spinner adapter over plain strings that uses the item_player_spinner layout. Its static helpers
 * turn competitions into their names and seasons into their years, in the input order, so a
 * spinner index points to the same index in the source list.
 */
package com.pelrorex.app.ui.team.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.base.app.R;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

import java.util.ArrayList;
import java.util.List;

public class TeamPlayerLeagueAdapter extends ArrayAdapter<String> {

    public TeamPlayerLeagueAdapter(Context context, List<String> objects) {
        super(context, R.layout.item_player_spinner, objects);
    }

    public static List<String> parse(List<SimpleCompetitionEntity> list) {
        List<String> data = new ArrayList<>();
        for (SimpleCompetitionEntity item : list) {
            data.add(item.name);
        }
        return data;
    }

    public static List<String> parseSeason(List<SeasonEntity> list) {
        List<String> data = new ArrayList<>();
        for (SeasonEntity item : list) {
            data.add(item.year);
        }
        return data;
    }

}
