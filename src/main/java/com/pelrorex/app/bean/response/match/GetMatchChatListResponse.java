/*
 * Holds a serial string and a list of chat messages, each carrying its sender, text and int send
 * time.
 */
package com.pelrorex.app.bean.response.match;

import java.io.Serializable;
import java.util.List;

public class GetMatchChatListResponse implements Serializable {

    public String serial;
    public List<MessagesBean> messages;

    public static class MessagesBean implements Serializable {

        public UserBean user;
        public String message;
        public int sendTime;

        /**
         * Every nested class implements Serializable, so the graph can be Java-serialized.
         */
        public static class UserBean implements Serializable {

            public String userId;
            public String name;
            public String avatar;
        }
    }
}
