// Stand-in for the overseas SDK's FirebaseExt: the Firebase push events: token, deleted and received messages.
package com.q1.sdk.push.server.ext;

import com.q1.sdk.push.server.data.RemoteMessage;

public class FirebaseExt {
    public interface FirebaseListener {
        void onComplete(String token);

        void onDeletedMessages();

        void onMessageReceived(RemoteMessage remoteMessage);
    }
}
