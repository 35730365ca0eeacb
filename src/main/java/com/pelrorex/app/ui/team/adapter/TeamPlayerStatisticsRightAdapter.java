/*
 * Binds ranked player statistics rows whose value is chosen at run time by the property name set
 * through setProperty. Each row shows a 1-based serial number, a circular avatar and the player's
 * name, and hides the team label. The value is then looked up in the item's JSON form.
 */
package com.pelrorex.app.ui.team.adapter;

import android.view.View;
import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.util.GsonUtils;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.response.team.GetTeamStatistics2Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamPlayerStatisticsRightAdapter extends BaseQuickAdapter<GetTeamStatistics2Response.StatisticItem, BaseViewHolder> {

    private String property;

    public TeamPlayerStatisticsRightAdapter(List<GetTeamStatistics2Response.StatisticItem> data) {
        super(R.layout.item_team_player_statistics_right, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetTeamStatistics2Response.StatisticItem item) {
        PlayerEntity player = item.player;
        // The serial is the item's index in the data plus one, so the first item shows "1".
        helper.setText(R.id.tv_serial_no, "" + (getData().indexOf(item) + 1));
        //球员头像
        CommonImageLoader.loadCircle(player.logo, (ImageView) helper.getView(R.id.iv_logo));
        //球员姓名
        helper.setText(R.id.tv_player_name, player.name);
        helper.getView(R.id.tv_player_team).setVisibility(View.GONE);
        // Look up the selected property by lower-cased key in the item's JSON form
        try {
            // The whole JSON text is lower-cased, keys and values alike, so a property such as
            // "Goals" matches a "goals" key, and optString gives an empty string when the key is
            // missing.
            String jsonItem = GsonUtils.getJsonByObj(item).toLowerCase();
            JSONObject jsonObject = new JSONObject(jsonItem) ;
            // property must be set before rows are bound, since toLowerCase is called on it here.
            String jsonProperty = property.toLowerCase();
            helper.setText(R.id.tv_value, jsonObject.optString(jsonProperty));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setProperty(String property) {
        this.property = property;
    }
}
