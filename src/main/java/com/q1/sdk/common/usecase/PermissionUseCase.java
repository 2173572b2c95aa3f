/*
 * Handles Android runtime permissions. Grants are checked against the application context, and
 * requests go out through an activity, each under its own request code. requestPermissions drops
 * what is already granted, stores the callback and the asked list under a new code, registers a
 * ResultForwarder with the plugin manager once, and calls Activity.requestPermissions. The answer
 * comes back through ResultForwarder to onRequestPermissionsResult, which removes both entries,
 * sorts the results into granted, denied and denied permanently, saves the denied ones in
 * preferences and calls exactly one callback method. The single-permission request methods go
 * through requestOne, which uses the current activity and turns the list answers into
 * PermissionCallback calls for that one permission.
 */
package com.q1.sdk.common.usecase;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.plugin.PluginManager;
import com.q1.sdk.plugin.base.IActivityCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions: checks, and requests whose answer comes back through the game activity's
 * onRequestPermissionsResult (forwarded by the plugin manager). Every refused permission is
 * remembered, so hasRefusalPermission knows it on later starts. A permission refused with
 * "don't ask again" is reported as denied permanently; with showSetting the player is then
 * offered the app's settings page.
 */
public class PermissionUseCase implements IUseCase {
    /**
     * The preference that holds every permission ever denied, stored as a String array.
     */
    private static final String SP_KEY_REFUSED = "PermissionUseCase_Refused";
    /**
     * Request codes count up from here by one per request: the first request gets this value and
     * the second gets this value plus one.
     */
    private static final int REQUEST_CODE_BASE = 0x5100;

    /**
     * This map and the next are filled together under the lock in requestPermissions and emptied
     * together in onRequestPermissionsResult, both keyed by request code.
     */
    private final Map<Integer, InnerPermissionCallback> pending = new HashMap<>();
    private final Map<Integer, List<String>> asked = new HashMap<>();
    private int nextRequestCode = REQUEST_CODE_BASE;
    /**
     * Guards ensureRegistered so the forwarder is added to the plugin manager only once, on the
     * first request that really goes to the system.
     */
    private boolean registered;

    private Context context() {
        return CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
    }

    public boolean hasPermission(String[] permissions) {
        Context context = context();
        // A missing context or a null array gives false; an empty array gives true, because the
        // loop finds nothing that is denied.
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when one of the permissions is not granted and the player refused it before. */
    public boolean hasRefusalPermission(String[] permissions) {
        if (permissions == null) {
            return false;
        }
        List<String> refused = refused();
        Context context = context();
        for (String permission : permissions) {
            // Without a context, every permission counts as not granted, so any saved refusal
            // makes the result true.
            boolean granted = context != null
                    && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted && refused.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSdcardPermission() {
        return hasPermission(CommConstants.PERMISSIONS_ARR_SDCARD);
    }

    public boolean hasCameraPermission() {
        return hasPermission(new String[]{Manifest.permission.CAMERA});
    }

    public boolean hasPhoneStatePermission() {
        return hasPermission(new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    public boolean hasRecordAudioPermission() {
        return hasPermission(new String[]{Manifest.permission.RECORD_AUDIO});
    }

    public boolean hasNotificationPermission() {
        Context context = context();
        if (context == null) {
            return false;
        }
        // This checks the app-wide notification switch, not a runtime permission grant.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null && nm.areNotificationsEnabled();
    }

    public void requestPermissions(Activity activity, String permissionDescription, String[] permissions,
                                   InnerPermissionCallback callback) {
        // The description toast appears only when something is still missing, so already-granted
        // requests stay silent.
        if (!TextUtils.isEmpty(permissionDescription) && !hasPermission(permissions)) {
            Q1ToastUtils.showTips(activity, permissionDescription);
        }
        requestPermissions(activity, permissions, callback);
    }

    /** Asks for the permissions not granted yet; all granted answers at once. */
    public void requestPermissions(Activity activity, String[] permissions, InnerPermissionCallback callback) {
        // A null array becomes an empty list, which ends in an immediate onPermissionGranted with
        // an empty list.
        List<String> all = permissions == null ? new ArrayList<String>() : Arrays.asList(permissions);
        List<String> missing = new ArrayList<>();
        // Without an activity the application context is checked, and without either one every
        // permission counts as missing.
        Context context = activity != null ? activity : context();
        for (String permission : all) {
            if (context == null || context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                // The full list is passed here, but after a system prompt only the permissions
                // that were asked for are reported.
                callback.onPermissionGranted(new ArrayList<>(all));
            }
            return;
        }
        // Nothing can be asked without an activity, so the missing permissions are reported as
        // denied at once.
        if (activity == null) {
            if (callback != null) {
                callback.onPermissionDenied(missing);
            }
            return;
        }
        int requestCode;
        synchronized (this) {
            ensureRegistered();
            // The new code and both map entries are written under the same lock that the result
            // handler takes, so a fast answer still finds them.
            requestCode = nextRequestCode++;
            pending.put(requestCode, callback);
            asked.put(requestCode, missing);
        }
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public void requestNotificationIfNeed(String description, PermissionCallback callback, boolean showSetting) {
        // Before API level 33 (Android 13) there is no notification permission to ask for, so the
        // answer is just the current switch; an enabled switch is also answered at once.
        if (hasNotificationPermission() || Build.VERSION.SDK_INT < 33) {
            if (callback != null) {
                if (hasNotificationPermission()) {
                    callback.onPermissionGranted("android.permission.POST_NOTIFICATIONS");
                } else {
                    callback.onPermissionDenied("android.permission.POST_NOTIFICATIONS");
                }
            }
            return;
        }
        requestOne("android.permission.POST_NOTIFICATIONS", description, callback, showSetting);
    }

    public void requestReadPhoneStatePermissionIfNeed(String description, PermissionCallback callback, boolean showSetting) {
        requestOne(Manifest.permission.READ_PHONE_STATE, description, callback, showSetting);
    }

    public void requestSdcardPermissionIfNeed(String description, PermissionCallback callback, boolean showSetting) {
        // Above API level 28 the read permission is asked for; on 28 and below the write
        // permission is asked for.
        requestOne(Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                ? Manifest.permission.READ_EXTERNAL_STORAGE
                : Manifest.permission.WRITE_EXTERNAL_STORAGE, description, callback, showSetting);
    }

    public void requestRecordPermissionIfNeed(String description, PermissionCallback callback, boolean showSetting) {
        requestOne(Manifest.permission.RECORD_AUDIO, description, callback, showSetting);
    }

    public void requestCameraPermissionIfNeed(String description, PermissionCallback callback, boolean showSetting) {
        requestOne(Manifest.permission.CAMERA, description, callback, showSetting);
    }

    private void requestOne(final String permission, String description, final PermissionCallback callback,
                            final boolean showSetting) {
        // May be null, and requestPermissions then answers denied without a prompt.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        requestPermissions(activity, description, new String[]{permission}, new InnerPermissionCallback() {
            @Override
            public void onPermissionGranted(List<String> granted) {
                if (callback != null) {
                    callback.onPermissionGranted(permission);
                }
            }

            @Override
            public void onPermissionDenied(List<String> denied) {
                if (callback != null) {
                    callback.onPermissionDenied(permission);
                }
            }

            @Override
            public void onPermissionDeniedPermanently(List<String> deniedPermanently) {
                // The settings dialog is shown before the caller's callback runs.
                if (showSetting) {
                    UIManager.getInstance().show(CommonUIWindow.SettingPermissionDialog, 0);
                }
                if (callback != null) {
                    callback.onPermissionDeniedPermanently(permission);
                }
            }
        });
    }

    /**
     * The answer to a request made here; other request codes are ignored. An empty answer means the
     * request was cancelled (e.g. another one was still open): everything asked for counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        InnerPermissionCallback callback;
        List<String> askedFor;
        synchronized (this) {
            // Codes this class did not issue, or ones already answered, stop here.
            if (!pending.containsKey(requestCode)) {
                return;
            }
            callback = pending.remove(requestCode);
            askedFor = asked.remove(requestCode);
        }
        // For example, asking for CAMERA and getting back empty arrays reports onPermissionDenied
        // with CAMERA.
        if ((permissions == null || permissions.length == 0) && askedFor != null && !askedFor.isEmpty()) {
            if (callback != null) {
                callback.onPermissionDenied(new ArrayList<>(askedFor));
            }
            return;
        }
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> permanently = new ArrayList<>();
        for (int i = 0; permissions != null && i < permissions.length; i++) {
            // A grant array shorter than the permission array makes the uncovered permissions
            // count as denied.
            boolean ok = grantResults != null && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (ok) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // After a denial, a false rationale answer means the system will not ask again;
                // without an activity this test is skipped and the denial counts as ordinary.
                if (activity != null && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    permanently.add(permissions[i]);
                }
            }
        }
        // Refusals are saved even when there is no callback to tell.
        rememberRefused(denied);
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onPermissionGranted(granted);
        } else if (!permanently.isEmpty()) {
            callback.onPermissionDeniedPermanently(permanently);
        } else {
            callback.onPermissionDenied(denied);
        }
    }

    private List<String> refused() {
        String[] saved = Q1CacheUtils.getSPreferencesData(SP_KEY_REFUSED, String[].class);
        // Returns a new mutable list, so callers may add to it.
        return saved == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved));
    }

    private synchronized void rememberRefused(List<String> denied) {
        if (denied.isEmpty()) {
            return;
        }
        List<String> refused = refused();
        for (String permission : denied) {
            // Duplicates are skipped, and entries are never removed; hasRefusalPermission checks
            // the current grant again, so a later grant still reads as not refused.
            if (!refused.contains(permission)) {
                refused.add(permission);
            }
        }
        Q1CacheUtils.setSPreferencesData(SP_KEY_REFUSED, refused.toArray(new String[0]));
    }

    private void ensureRegistered() {
        if (registered) {
            return;
        }
        registered = true;
        // Called only inside requestPermissions' synchronized block, which keeps the flag check
        // and set together.
        PluginManager.sharedInstance().registerActivityCallback(new ResultForwarder());
    }

    /** Hands the activity's permission answers to this use case. */
    private final class ResultForwarder implements IActivityCallback {
        /**
         * The lifecycle hooks here are left empty; only the permission answer below is used.
         */
        @Override
        public void attachBaseContext(Activity activity, Context newBase) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onRestart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onBackPressed() {
        }

        @Override
        public void onNewIntent(Intent intent) {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
            // Every request code is passed on, and onRequestPermissionsResult ignores the codes it
            // did not issue.
            onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
