// Stand-in for the overseas SDK's push service (SDKOpenPushApi, Firebase): this install's push token,
// handed to the registered listener when it is set, and the push messages the device delivers, handed
// to that listener too.
package com.q1.sdk.open;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.push.server.data.RemoteMessage;
import com.q1.sdk.push.server.ext.FirebaseExt;

import java.util.UUID;

public class SDKOpenPushApi {
    private static FirebaseExt.FirebaseListener sListener;

    public static void setPushListener(final FirebaseExt.FirebaseListener listener) {
        sListener = listener;
        if (listener != null) {
            final String token = getFirebaseToken();
            Store.post(() -> listener.onComplete(token));
        }
    }

    public static String getFirebaseToken() {
        return Store.id("push_token");
    }

    /** A push message arrives (JSON: from, data, notification {title, body}); it gets an id and its sending time. */
    public static void receive(String json) {
        final RemoteMessage message = GsonUtils.toBean(json, RemoteMessage.class);
        if (message.messageId == null) {
            message.messageId = UUID.randomUUID().toString();
        }
        if (message.sentTime == 0) {
            message.sentTime = System.currentTimeMillis();
        }
        final FirebaseExt.FirebaseListener listener = sListener;
        if (listener != null) {
            Store.post(() -> listener.onMessageReceived(message));
        }
    }
}
