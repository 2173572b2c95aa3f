/*
 * Gathers the data for a diagnostics view. It covers the last engine event, the runtime game
 * config, manifest-level keys, the environment, which third-party SDK classes exist, and the
 * granted state of every permission the manifest declares. Each getter builds a fresh
 * LinkedHashMap, so the keys come out in insertion order, and reads its sources at call time. Only
 * setUnitySDKEvent stores state; getUnitySDKEventInfo reads it back.
 */
package com.q1.sdk.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.UnitySDKEventEntity;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.utils.Q1MetaUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the integration self-check page shows: the game's keys, the last engine event, the local
 * settings, the environment, which third-party SDKs are present and the permission state.
 * Each answer is a map the web page receives as JSON.
 */
public final class Q1HelperUtils {
    /**
     * Each row is a report label followed by a fully qualified class name, and getSdkThirdInfo
     * reports whether that class can be loaded.
     */
    private static final String[][] THIRD_SDKS = {
            {"wechat", "com.tencent.mm.opensdk.openapi.WXAPIFactory"},
            {"qq", "com.tencent.tauth.Tencent"},
            {"taptap", "com.taptap.sdk.TapLoginHelper"},
            {"douyin", "com.bytedance.ttgame.tob.common.host.api.GBCommonSDK"},
            {"shanyan", "com.chuanglan.shanyan_sdk.OneKeyLoginManager"},
            {"toutiao", "com.bytedance.applog.AppLog"},
            {"gdt", "com.qq.gdt.action.GDTAction"},
            {"kuaishou", "com.kwai.monitor.log.TurboAgent"},
            {"baidu", "com.baidu.mobads.action.BaiduAction"},
            {"uc", "com.uc.gism.sdk.GismSDK"},
            {"alipay", "com.alipay.sdk.app.AuthTask"},
            {"msa_oaid", "com.bun.miitmdid.core.MdidSdkHelper"}
    };

    /**
     * Volatile so that an event set on one thread is seen by readers on other threads.
     */
    private static volatile UnitySDKEventEntity lastUnityEvent;

    private Q1HelperUtils() {
    }

    public static void setUnitySDKEvent(UnitySDKEventEntity entity) {
        lastUnityEvent = entity;
    }

    public static Map<String, Object> getUnitySDKEventInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        // Read once into a local, so a concurrent setUnitySDKEvent cannot mix fields from two
        // events.
        UnitySDKEventEntity e = lastUnityEvent;
        if (e == null) {
            // When no event has been recorded, the result is an empty map.
            return info;
        }
        info.put("eventType", e.getEventType());
        info.put("eventId", e.getEventId());
        info.put("callbackId", e.getCallbackId());
        info.put("date", e.getDateString());
        info.put("result", e.getResultMessage());
        info.put("dataClassName", e.getDataClassName());
        info.put("data", e.getDataString());
        return info;
    }

    public static Map<String, Object> getSdkKeyInfo() {
        // Values come from the runtime repositories rather than the manifest meta that
        // getSdkLocalInfo reads.
        GameConfigRepository game = CacheFactory.obtainRepository(GameConfigRepository.class);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("appId", game.getAppId());
        info.put("pid", game.getPid());
        info.put("uuid", CacheFactory.obtainRepository(DeviceRepository.class).getUuid());
        info.put("packageName", AppUtils.getPackName());
        info.put("sdkVersion", AppUtils.getVersion());
        return info;
    }

    public static Map<String, Object> getSdkLocalInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("appId", Q1MetaUtils.appId());
        // Reports only whether an appKey is present, never its value.
        info.put("appKeySet", Q1MetaUtils.appKey() != null && !Q1MetaUtils.appKey().isEmpty());
        // String.valueOf turns the pid into text, so it is always reported as a string.
        info.put("pid", String.valueOf(Q1MetaUtils.getPid()));
        info.put("domain", CacheFactory.obtainRepository(ConfigRepository.class).getDomain());
        info.put("wxAppId", Q1MetaUtils.getWxAppId());
        info.put("qqAppId", Q1MetaUtils.getQqAppId());
        return info;
    }

    public static Map<String, Object> getSdkEnvironmInfo() {
        GameConfigRepository game = CacheFactory.obtainRepository(GameConfigRepository.class);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("environment", game.getEnvironment());
        info.put("debug", game.isDebugEnvironment());
        info.put("emulator", CacheFactory.obtainRepository(DeviceRepository.class).isEmulator());
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("model", Build.MODEL);
        // Tells whether the remote config has finished loading at the moment of the call.
        info.put("configLoaded", CacheFactory.obtainRepository(ConfigRepository.class).isGetConfigFinish());
        return info;
    }

    /** Each known third-party SDK: true when its classes are in the app. */
    public static Map<String, Object> getSdkThirdInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String[] sdk : THIRD_SDKS) {
            boolean present;
            try {
                // Class.forName also initialises the class. Catching Throwable turns both an
                // absent class and a class that fails to link or initialise into false.
                Class.forName(sdk[1]);
                present = true;
            } catch (Throwable e) {
                present = false;
            }
            info.put(sdk[0], present);
        }
        return info;
    }

    /** Each permission the manifest declares: true when granted. */
    public static Map<String, Object> getSdkPermissionInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return info;
        }
        try {
            PackageInfo pkg = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (pkg.requestedPermissions != null) {
                for (String permission : pkg.requestedPermissions) {
                    // Install-time permissions report true once installed. Runtime ones report the
                    // user's current choice.
                    info.put(permission, context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no package info: nothing to list
        }
        return info;
    }
}
