/*
 * Shows the live chat for one match. On first load it fetches the stored history, then subscribes
 * to the room's MQTT topic and listens for the local broadcast that carries incoming messages.
 * History and live messages both go into beanList, which ItemChatAdapter displays, and every
 * change to that list is followed by notifyDataSetChanged. Sending goes only through the view
 * model and never touches beanList. The id from getRoomId keys the history request, the send
 * request, the MQTT topic and the filter on incoming broadcasts, so all four refer to the same
 * room.
 */
package com.pelrorex.app.ui.match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.devin.util.SoftKeyBoardUtils;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemChatAdapter;
import com.pelrorex.app.bean.request.match.GetMatchChatListRequest;
import com.pelrorex.app.bean.request.match.SendMatchChatRequest;
import com.pelrorex.app.bean.response.match.GetMatchChatListResponse;
import com.pelrorex.app.mqtt.MQTTHelper;
import com.pelrorex.app.mqtt.MatchChatMsg;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.match.vm.MatchChatViewModel;
import com.pelrorex.app.util.AdHelper;
import com.pelrorex.app.util.LocalBroadCastUtils;
import com.pelrorex.app.util.UserInfoManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MatchChatFragment extends BaseFragment {
    private String matchId;
    private String ballType;
    private MatchChatViewModel matchChatViewModel;
    private ItemChatAdapter adapter;
    /**
     * Backing list shared with the chat adapter; cleared and refilled from history in
     * getChatMsgList and appended to by broadcastReceiver.
     */
    private List<GetMatchChatListResponse.MessagesBean> beanList = new ArrayList<>();
    private ImageView ivChatSend;
    private EditText etChatContent;
    private RecyclerView rvList;
    /**
     * Set in onDestroy so that a history response arriving after destruction returns before
     * subscribing to MQTT and registering the receiver.
     */
    private boolean destroyed;

    public MatchChatFragment() {
    }

    /**
     * initData reads both keys back from the arguments bundle, so a fragment made with the bare
     * constructor and no arguments fails there.
     */
    public static MatchChatFragment newInstance(String matchId, String ballType) {
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        args.putString("ballType", ballType);
        MatchChatFragment fragment = new MatchChatFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_liao_tian;
    }

    @Override
    protected void onLoadData() {
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // host activity.
        matchChatViewModel = new ViewModelProvider(MatchChatFragment.this).get(MatchChatViewModel.class);

        // Views must be bound before initData, which attaches the adapter and the listeners to
        // rvList and the send button.
        initView(flContainer);
        initData();

        //获取之前的聊天记录
        getChatMsgList("0");
    }


    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        etChatContent = view.findViewById(R.id.et_chat_content);
        ivChatSend = view.findViewById(R.id.iv_chat_send);

        //广告
        AdHelper.showAd((RxAppCompatActivity) getContext(), (ImageView) view.findViewById(R.id.iv_banner), "matchChatTab");
    }

    private void initData() {
        matchId = getArguments().getString("matchId");
        ballType = getArguments().getString("ballType");

        adapter = new ItemChatAdapter(beanList);
        rvList.setAdapter(adapter);

        //点击发送按钮
        ivChatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length input is ignored; text made only of spaces is still sent.
                if (TextUtils.isEmpty(etChatContent.getText())) {
                    return;
                }

                //判断是否登录
                if (!UserInfoManager.getInstance().isLogin()) {
                    // Not logged in: open login instead of sending, and keep the typed text in the
                    // box.
                    LoginActivity.startLoginActivity(currActivity);
                    return;
                }

                sendChatMsg();
            }
        });

        //触摸RecyclerView时收起输入法
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the list still scrolls while the
                // keyboard closes.
                SoftKeyBoardUtils.closeKeyBord(currActivity);
                return false;
            }
        });

    }

    /**
     * 获取最近聊天记录
     */
    private void getChatMsgList(String serial) {
        GetMatchChatListRequest request = new GetMatchChatListRequest();
        request.serial = serial;
        request.roomId = getRoomId();
        matchChatViewModel.getChatMsgList(getRxActivity(), request).subscribe(new CommonObserver<GetMatchChatListResponse>() {
            @Override
            public void onSuccess(GetMatchChatListResponse response) {
                if(TextUtils.equals("0", serial)){
                    //第一次加载，则需要先清空一下
                    beanList.clear();
                }
                // A null response returns before subscribeMqtt, so no live messages arrive until
                // history loads successfully.
                if(null == response){
                    return;
                }
                List<GetMatchChatListResponse.MessagesBean> messages = response.messages;
                if (messages != null) {
                    //将集合倒序一下
                    Collections.reverse(messages);
                    beanList.addAll(messages);
                    adapter.notifyDataSetChanged();
                }
                //加载完聊天记录后开始订阅mqtt
                if (destroyed) {
                    return;
                }
                // Subscription happens only here, after history is in the list, so live messages
                // are appended after the loaded history.
                subscribeMqtt();
            }
        });
    }

    /**
     * 发送聊天内容
     */
    private void sendChatMsg() {
        SendMatchChatRequest request = new SendMatchChatRequest();
        request.message = etChatContent.getText().toString();
        // Concatenating with an empty string turns the user id into a String whatever its declared
        // type.
        request.userId = "" + UserInfoManager.getInstance().getUserInfo().userId;
        request.name = UserInfoManager.getInstance().getUserInfo().name;
        request.avatar = UserInfoManager.getInstance().getUserInfo().avatar;
        request.roomId = getRoomId();
        matchChatViewModel.sendChatMsg(getRxActivity(), request).subscribe(new CommonObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The sent text is not added to beanList here; the list grows only from history or
                // from broadcastReceiver.
                etChatContent.setText(null);
                SoftKeyBoardUtils.closeKeyBord(currActivity);
            }

            @Override
            public void onFailed(HttpRespException e) {
                // No extra handling; failures take the observer's default path and the typed text
                // stays in the box.
                super.onFailed(e);
            }
        });
    }

    private String getRoomId() {
        List<String> list = Arrays.asList("football", "basketball", "tennis", "tabletennis", "baseball",
                "amfootball", "badminton", "ice-hockey", "volleyball", "handball", "snooker", "cricket",
                "waterpolo", "esports");
        StringBuilder sb = new StringBuilder();
        // indexOf returns the position of ballType in the list, for example "basketball" gives 1,
        // so match "123" becomes "1-123"; a ballType not in the list gives -1 and "-1-123".
        int index = list.indexOf(ballType);
        String roomId = sb.append(index).append("-").append(matchId).toString();
        return roomId;
    }

    /**
     * 订阅消息
     */
    private void subscribeMqtt() {
        // For example room "1-123" gives topic "chatroom/message/1-123"; unsubscribeMqtt rebuilds
        // the same string so both calls name one topic.
        String topic = "chatroom/message/" + getRoomId();
        MQTTHelper.getInstance().subscribe(topic);

        registerLocalReceiver();
    }

    /**
     * 取消订阅
     */
    private void unsubscribeMqtt() {
        String topic = "chatroom/message/" + getRoomId();
        MQTTHelper.getInstance().unsubscribe(topic);

        // Removes the receiver that registerLocalReceiver added, so no broadcasts reach this
        // fragment after it is destroyed.
        LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
    }


    /**
     * 注册接收mqtt消息的广播
     */
    private void registerLocalReceiver() {
        // Only intents with this action reach broadcastReceiver; the room check inside it does the
        // per-match filtering.
        LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, new IntentFilter("action_mqtt_chat_msg"));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message arrives as a serializable extra under "msgContent"; a missing or null
            // extra is dropped.
            MatchChatMsg chatMsg = (MatchChatMsg) intent.getSerializableExtra("msgContent");
            if (chatMsg == null) {
                return;
            }
            //如果不是当前赛事聊天室的消息，就不接收
            if (!TextUtils.equals(chatMsg.roomId, getRoomId())) {
                return;
            }
            //将实体类转换为适配器的bean
            GetMatchChatListResponse.MessagesBean bean = new GetMatchChatListResponse.MessagesBean();
            bean.user = new GetMatchChatListResponse.MessagesBean.UserBean();
            bean.user.name = chatMsg.name;
            bean.user.avatar = chatMsg.avatar;
            bean.user.userId = chatMsg.userId;
            bean.message = chatMsg.message;
            // Live messages are appended at the end of the list, after the reversed history.
            beanList.add(bean);
            adapter.notifyDataSetChanged();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before tearing down, so a pending history callback sees it and skips
        // subscribing.
        destroyed = true;
        unsubscribeMqtt();
    }
}
