/*
 * Gives match tab fragments a local broadcast receiver. Once a subclass calls
 * registerLocalReceiver, each action_mqtt_other_match_msg broadcast passes its matchId extra to
 * mqttCallback, and onDestroy unregisters the receiver.
 */
package com.pelrorex.app.ui.match.other.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lib.common.fragment.BaseFragment;
import com.pelrorex.app.util.LocalBroadCastUtils;

public abstract class BaseOtherMatchFragment extends BaseFragment {

    /**
     * Nothing here calls this, so mqttCallback stays silent until a subclass registers the
     * receiver.
     */
    protected void registerLocalReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_mqtt_other_match_msg");
        LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, intentFilter);
    }

    protected abstract void mqttCallback(String mqttData);

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String matchId = intent.getStringExtra("matchId");
            mqttCallback(matchId);
        }
    };
}
