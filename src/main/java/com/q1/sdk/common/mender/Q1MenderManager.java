/*
 * Keeps a static registry of Q1Mender objects keyed by menderId. initQ1Mender builds one,
 * initializes it, tries the debug patch load and then registers it, replacing any earlier object
 * with the same id. fetchAllPatch passes the same app, user and device values to each registered
 * object.
 */
package com.q1.sdk.common.mender;

import android.app.Application;

import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;
import java.util.Map;

public class Q1MenderManager {

    private static Map<String, Q1Mender> menderObjs = new HashMap<>();

    public static void fetchAllPatch(String appId, String pid, String userId, String uuid) {
        for (String key : menderObjs.keySet()) {
            Q1LogUtils.d(getTag(), "Q1MenderManager.fetchAllPatch()," +
                    "key: " + key);
            // The key comes from the map itself, so this lookup never hits the missing-id report.
            getQ1MenderObj(key).fetchPatch(appId, pid, userId, uuid);
        }
    }

    public static Q1Mender getQ1MenderObj(String menderId) {
        // An unknown id is reported to the exception manager, and the method still returns null.
        if (!menderObjs.containsKey(menderId)) {
            Q1SDKExceptionManager.getInstance().onException(
                    menderId + "对应的mender还未初始化，请检查代码流程", Q1Tag.Q1_OTHER);
        }
        return menderObjs.get(menderId);
    }

    private static Q1Tag getTag() {
        return Q1Object.Q1MenderObject.getTag();
    }

    public static void initQ1Mender(Application app, String menderId) {
        Q1LogUtils.d(getTag(), "Q1MenderManager.initQ1Mender()," +
                "menderId: " + menderId);
        Q1Mender q1Mender = new Q1Mender();
        q1Mender.init(app, menderId);
        q1Mender.debugLoadPatch();
        // The object is registered even when init stopped early, for example on a blacklisted
        // device, so its fetchPatch simply returns false.
        menderObjs.put(menderId, q1Mender);
    }
}
