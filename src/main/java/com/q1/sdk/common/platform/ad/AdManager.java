package com.q1.sdk.common.platform.ad;

import android.app.Application;

import com.q1.sdk.entity.AdParams;

import java.util.HashMap;

/**
 * One ad-attribution network: its start, the host activity's lifecycle, and the game events it
 * is told about (register, login, role, level, purchase, custom events), plus the SDK's own
 * reports of what the network accepted.
 */
public interface AdManager {
    void init(Application application);

    /** Starts the network's channel (sub-package) part. */
    void initChannel(Application application);

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void register(AdParams adParams);

    void login(AdParams adParams);

    void createRole(AdParams adParams);

    void roleLogin(AdParams adParams);

    void levelUp(AdParams adParams);

    void purchase(AdParams adParams);

    void setUserUniqueId(String uniqueId);

    void setPrivacyStatus(int status);

    /** A custom game event under the network's own event name. */
    void track(String event, HashMap<String, Object> params);

    void adTrackSuc(String adEventState, String adEvent);

    void adTrackFail(String adEventState, String adEvent, String msg);

    /** The network's name for an SDK event. */
    String getAdSdkTrackEvent(String eventType);
}
