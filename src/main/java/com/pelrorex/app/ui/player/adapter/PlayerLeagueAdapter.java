/*
 * Supplies spinner text for player filters: an ArrayAdapter of strings using the
 * item_player_spinner layout, plus static helpers that turn selector or season data into those
 * strings.
 */
package com.pelrorex.app.ui.player.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.base.app.R;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorResponse;
import com.pelrorex.app.util.SpinnerHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerLeagueAdapter extends ArrayAdapter<String> {
    public PlayerLeagueAdapter(Context context, List<String> objects) {
        super(context, R.layout.item_player_spinner, objects);
    }

    /**
     * Maps each selector item to its competitionName, keeping list order. A null list gives an
     * empty list rather than null.
     */
    public static List<String> parse(List<GetPlayerSelectorResponse.SelectorItem> seasonList) {
        List<String> stringList = new ArrayList<>();
        if (seasonList != null) {
            for (GetPlayerSelectorResponse.SelectorItem item : seasonList) {
                stringList.add(item.competitionName);
            }
        }
        return stringList;
    }

    public static List<String> parseSeason(List<SeasonEntity> seasonList) {
        return SpinnerHelper.parseSeason(seasonList);
    }
}
