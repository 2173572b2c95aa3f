/*
 * Fetches hotfix patches once the SDK has started. The constructor binds a handler to the main
 * looper, and startFetchPatch posts a task that gathers the app, game, user and device ids and
 * calls Q1MenderManager.fetchAllPatch. Any exception from the fetch is reported instead of thrown.
 */
package com.q1.sdk.common.mender;

import android.content.Context;
import android.os.Handler;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;

import java.util.HashMap;

/**
 * SDK 启动后，开始获取补丁包
 */
public class FetchPatchHelper {

    /**
     * The field is static, so each new instance replaces the handler shared by all instances.
     * Every handler uses the main looper.
     */
    private static Handler mHandler;

    public FetchPatchHelper(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    private Q1Tag getTag() {
        return Q1Object.Q1MenderObject.getTag();
    }

    /**
     * The ids are read when the task runs, not when it is posted, so values stored in between are
     * picked up.
     */
    private Runnable fetchPatchRunnable = new Runnable() {
        @Override
        public void run() {
            Q1LogUtils.d(getTag(), "开始获取补丁包.");

            String pid = CacheFactory.obtainRepository(GameConfigRepository.class).getPid();
            String appId = Q1MetaUtils.appId();
            String userId = SpUtils.getString("q1_user_id");
            String deviceId = CacheFactory.obtainRepository(DeviceRepository.class).getOldUuid();
            Q1LogUtils.d(getTag(), "开始获取补丁包. pid: " + pid + ", appId: " + appId + ", userId: " + userId
                    + ", uuid: " + deviceId);
            // Exceptions from the fetch are caught here, so a failure is reported and does not
            // propagate out of the main-thread task.
            try {
                Q1MenderManager.fetchAllPatch(appId, pid, userId, deviceId);
            } catch (Exception exception) {
                report(exception);
                exception.printStackTrace();
            }
        }
    };

    /**
     * Sends a fetch_patch_error event whose reason holds the exception message, or a fixed text
     * when the exception is null.
     */
    private void report(Exception exception) {
        HashMap<String, Object> params = new HashMap<>();
        if (exception == null) {
            params.put("reason", "exception == null");
        } else {
            params.put("reason", "exception: " + exception.getMessage());
        }
        Q1Logger.report("fetch_patch_error", params, getTag());
    }

    /**
     * Only posts the task. When called from the main thread, the fetch runs after the current call
     * stack returns.
     */
    public void startFetchPatch() {
        mHandler.post(fetchPatchRunnable);
    }
}
