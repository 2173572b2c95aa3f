// Stand-in for the overseas SDK's push service (SDKOpenPushApi, Firebase): this install's push token,
// handed to the registered listener when it is set.
package com.q1.sdk.open;

import com.q1.sdk.push.server.ext.FirebaseExt;

public class SDKOpenPushApi {
    public static void setPushListener(final FirebaseExt.FirebaseListener listener) {
        if (listener != null) {
            final String token = getFirebaseToken();
            Store.post(() -> listener.onComplete(token));
        }
    }

    public static String getFirebaseToken() {
        return Store.id("push_token");
    }
}
