package com.q1.sdk.user.service.redpacket;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.sdk.common.constants.Q1Object;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Reports a newly registered user once per login session (the red-packet activity rewards new
 * users). A second report of the same user in the session is dropped; stop ends the session.
 */
public class NewUserReporter {

    private static NewUserReporter instance;

    private final Set<String> reported = new HashSet<>();

    public static synchronized NewUserReporter getInstance() {
        if (instance == null) {
            instance = new NewUserReporter();
        }
        return instance;
    }

    public synchronized void reportNewUser(String userId) {
        if (TextUtils.isEmpty(userId) || !reported.add(userId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        Q1Logger.report("newUser", params, Q1Object.Q1RedPacketObject.getTag());
    }

    public synchronized void stop() {
        reported.clear();
    }
}
