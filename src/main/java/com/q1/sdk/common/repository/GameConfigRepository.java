package com.q1.sdk.common.repository;

import android.text.TextUtils;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.utils.Q1MetaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the game told the SDK: its SdkConfig (environment, pid, web loading type), its callbacks,
 * whether init has finished, and its Douyin SDK open id. App id and pid come from the
 * manifest's meta-data unless the SdkConfig names a pid.
 * Environments: 0 production, 1 and 2 test/dev report hosts, 3 review, 4 debug.
 */
public class GameConfigRepository extends AbsRepository {
    private SdkConfig sdkConfig = new SdkConfig();
    private final List<Q1Callback> callbacks = new ArrayList<>();
    private volatile boolean sdkInit;
    private volatile String douYinSdkOpenId = "";

    public synchronized void setSdkConfig(SdkConfig config) {
        if (config != null) {
            sdkConfig = config;
        }
    }

    public synchronized SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /** Registers a game callback once; the same object twice is kept once. */
    public void addQ1Callback(Q1Callback callback) {
        if (callback == null) {
            return;
        }
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public List<Q1Callback> getQ1Callbacks() {
        synchronized (callbacks) {
            return new ArrayList<>(callbacks);
        }
    }

    public String getAppId() {
        String appId = Q1MetaUtils.appId();
        return appId == null ? "" : appId;
    }

    public String getPid() {
        int configured = getSdkConfig().getPid();
        if (configured > 0) {
            return String.valueOf(configured);
        }
        String pid = String.valueOf(Q1MetaUtils.getPid());
        return TextUtils.isEmpty(pid) || "null".equals(pid) ? "" : pid;
    }

    public int getEnvironment() {
        return getSdkConfig().getEnvironment();
    }

    public boolean isDebugEnvironment() {
        int environment = getEnvironment();
        return environment == 1 || environment == 2 || environment == 4;
    }

    public boolean isSdkInit() {
        return sdkInit;
    }

    public void setSdkInit(boolean sdkInit) {
        this.sdkInit = sdkInit;
    }

    public String getDouYinSdkOpenId() {
        return douYinSdkOpenId;
    }

    public void setDouYinSdkOpenId(String openId) {
        this.douYinSdkOpenId = openId == null ? "" : openId;
    }
}
