// Stand-in for the maker's union-ad library (Q1UnionAdLibrary): a plain ad service. The ad
// positions it knows are listed, comma-separated, in the application meta-data
// "Q1_UNION_AD_POS_IDS"; loading any other position answers a load error. A loaded position can be
// shown once: the callback then gets ON_SHOW, ON_EXPOSE, ON_REWARD (reward videos only) and
// ON_CLOSE in that order; showing a position that is not loaded answers ON_ERROR. Every answer is
// posted to the main thread.
package com.q1.sdk.unionad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.ad.AdStateInfo;
import com.q1.sdk.ad.DefaultAdCallback;
import com.q1.sdk.ad.UnionAdParam;

import java.util.HashMap;
import java.util.Map;

public class Q1UnionAdLibrary {
    static final String META_POS_IDS = "Q1_UNION_AD_POS_IDS";

    private static final Map<String, UnionAdParam.AdType> LOADED = new HashMap<>();

    public static void loadAd(UnionAdParam adParam, DefaultAdCallback callback) {
        load(adParam, callback);
    }

    public static void loadAndShowAD(UnionAdParam adParam, DefaultAdCallback callback) {
        if (load(adParam, callback)) {
            showAd(adParam, callback);
        }
    }

    public static void showAd(UnionAdParam adParam, DefaultAdCallback callback) {
        String posId = adParam == null ? null : adParam.getAdPosId();
        UnionAdParam.AdType type;
        synchronized (LOADED) {
            type = posId == null ? null : LOADED.remove(posId);
        }
        if (type == null) {
            show(callback, posId, AdStateInfo.AdShowState.ON_ERROR, "ad position " + posId + " is not loaded");
            return;
        }
        show(callback, posId, AdStateInfo.AdShowState.ON_SHOW, "shown");
        show(callback, posId, AdStateInfo.AdShowState.ON_EXPOSE, "exposed");
        if (type == UnionAdParam.AdType.RewardVideoAD) {
            show(callback, posId, AdStateInfo.AdShowState.ON_REWARD, "rewarded");
        }
        show(callback, posId, AdStateInfo.AdShowState.ON_CLOSE, "closed");
    }

    private static boolean load(UnionAdParam adParam, DefaultAdCallback callback) {
        String posId = adParam == null ? null : adParam.getAdPosId();
        if (adParam == null || adParam.getAdType() == null || TextUtils.isEmpty(posId)) {
            answerLoad(callback, posId, AdStateInfo.AdLoadState.ON_ERROR, "ad type and position are required");
            return false;
        }
        if (!isKnownPosition(posId)) {
            answerLoad(callback, posId, AdStateInfo.AdLoadState.ON_ERROR, "unknown ad position " + posId);
            return false;
        }
        synchronized (LOADED) {
            LOADED.put(posId, adParam.getAdType());
        }
        answerLoad(callback, posId, AdStateInfo.AdLoadState.ON_LOAD, "loaded");
        return true;
    }

    private static boolean isKnownPosition(String posId) {
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object ids = info.metaData == null ? null : info.metaData.get(META_POS_IDS);
            if (ids == null) {
                return false;
            }
            for (String id : String.valueOf(ids).split(",")) {
                if (posId.equals(id.trim())) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no settings: no known positions
        }
        return false;
    }

    private static void answerLoad(final DefaultAdCallback callback, String posId, AdStateInfo.AdLoadState state, String msg) {
        if (callback == null) {
            return;
        }
        final AdStateInfo info = new AdStateInfo(posId, msg, state, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadResult(info);
            }
        });
    }

    private static void show(final DefaultAdCallback callback, String posId, AdStateInfo.AdShowState state, String msg) {
        if (callback == null) {
            return;
        }
        final AdStateInfo info = new AdStateInfo(posId, msg, null, state);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onShowStateChange(info);
            }
        });
    }
}
