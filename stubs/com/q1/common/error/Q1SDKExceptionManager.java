// Stand-in for the maker's error library (Q1SDKExceptionManager): SDK errors are written to the
// error log under their module tag.
package com.q1.common.error;

import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;

public class Q1SDKExceptionManager {
    private static final Q1SDKExceptionManager INSTANCE = new Q1SDKExceptionManager();

    public static Q1SDKExceptionManager getInstance() {
        return INSTANCE;
    }

    public void onException(String message, Q1Tag tag) {
        Log.e("Q1SDKException", "[" + tag + "] " + message);
    }
}
