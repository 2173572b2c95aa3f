// Stand-in for the overseas SDK's RemoteMessage: a push message delivered to the game, as the push
// service received it (sender, id, sending time, data and the notification's title and body).
package com.q1.sdk.push.server.data;

import java.util.Map;

public class RemoteMessage {
    public String from;
    public String messageId;
    public long sentTime;
    public Map<String, String> data;
    public Notification notification;

    public static class Notification {
        public String title;
        public String body;
    }
}
