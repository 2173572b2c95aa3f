/*
 * Supplies device identity and hardware facts to the SDK. Most methods reach the system through
 * context(), the application context from ContextRepository, and return "", 0, -1 or "phone" when
 * it is null. getUuid, getOaid and isEmulator cache their answers in fields under this object's
 * lock; the uuid and OAID are also persisted through Q1CacheUtils. doMigrate copies the legacy id
 * into the old-uuid slot that getOldUuid reads. The OAID read is asynchronous: getOaid starts
 * requestOaid once, and the adapter's callback later fills the field and the stored value.
 */
package com.q1.sdk.common.repository;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.adapter.MdidAdapter;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Identity and facts of the device. The uuid is made once per install and kept; the old uuid is
 * the one an earlier SDK version stored (the current uuid when there was none). The OAID comes
 * from the MSA SDK when it is present and is kept once known. Values the app may not read
 * (no permission) are "".
 */
public class DeviceRepository extends AbsRepository {
    /**
     * Every current key carries this prefix; the legacy key below does not, so the old entry stays
     * apart from the new ones.
     */
    private static final String KEY_PRE = "DeviceRepository_";
    private static final String SP_KEY_UUID = KEY_PRE + "Uuid";
    private static final String SP_KEY_OLD_UUID = KEY_PRE + "OldUuid";
    private static final String SP_KEY_OAID = KEY_PRE + "Oaid";
    /** Where SDK versions before the repository kept the device id. */
    private static final String LEGACY_KEY_UUID = "q1_uuid";

    /**
     * In-memory copy of the stored uuid, filled on the first getUuid call.
     */
    private String uuid;
    private String oaid;
    /**
     * Set before the request starts, so within this instance the adapter is asked at most once,
     * even if it never answers.
     */
    private boolean oaidRequested;
    /**
     * Boxed so that null means not computed yet; once computed the answer is kept for the life of
     * the instance.
     */
    private Boolean emulator;

    @Override
    public Q1Tag getTag() {
        return Q1Tag.Q1_DEVICE;
    }

    /**
     * May be null before any context is known, which is why every caller checks the result.
     */
    private Context context() {
        return CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
    }

    /**
     * Synchronized so two concurrent first calls cannot each generate and store a different id.
     */
    public synchronized String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = Q1CacheUtils.getSPreferencesData(SP_KEY_UUID, String.class);
            if (TextUtils.isEmpty(uuid)) {
                // A random UUID without its four dashes: 36 characters become 32 hex digits.
                uuid = UUID.randomUUID().toString().replace("-", "");
                Q1CacheUtils.setSPreferencesData(SP_KEY_UUID, uuid);
                final String created = uuid;
                // postValue hands the value to the main thread, so this works off the main thread;
                // the bus only hears of a newly created uuid, not one loaded from storage.
                LiveDataBus.get().with(BusForeverConstant.Device.uuid, String.class).postValue(created);
            }
        }
        return uuid;
    }

    public String getOldUuid() {
        String old = Q1CacheUtils.getSPreferencesData(SP_KEY_OLD_UUID, String.class);
        // With no old id stored this returns the current uuid, creating one if none exists yet.
        return TextUtils.isEmpty(old) ? getUuid() : old;
    }

    /** Moves the id an earlier version stored into the old-uuid slot, once. */
    @Override
    public void doMigrate() {
        String legacy = Q1CacheUtils.getSPreferencesData(LEGACY_KEY_UUID, String.class);
        // Writes only while the old-uuid slot is empty, so running the migration again never
        // overwrites the first copy.
        if (!TextUtils.isEmpty(legacy)
                && TextUtils.isEmpty(Q1CacheUtils.getSPreferencesData(SP_KEY_OLD_UUID, String.class))) {
            Q1CacheUtils.setSPreferencesData(SP_KEY_OLD_UUID, legacy);
        }
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        Context context = context();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The IMEI needs READ_PHONE_STATE, which apps above API 28 never get; "" otherwise. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        Context context = context();
        // Short-circuits in order: no context, API level above 28, or READ_PHONE_STATE not granted
        // each return "" before the telephony service is touched.
        if (context == null || Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The OAID when known; the first call starts reading it, so it may be "" at first. */
    public synchronized String getOaid() {
        // While the field is empty, storage is read again on each call, so a value saved by the
        // callback is picked up.
        if (TextUtils.isEmpty(oaid)) {
            oaid = Q1CacheUtils.getSPreferencesData(SP_KEY_OAID, String.class);
        }
        // Only the first call that still finds no OAID starts a request.
        if (TextUtils.isEmpty(oaid) && !oaidRequested) {
            oaidRequested = true;
            requestOaid();
        }
        return oaid == null ? "" : oaid;
    }

    private void requestOaid() {
        Context context = context();
        if (context == null) {
            return;
        }
        // Throwable rather than Exception, so Errors such as NoClassDefFoundError from an absent
        // library are caught as well.
        try {
            new MdidAdapter(new MdidAdapter.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String id, String vaid, String aaid) {
                    // An empty id is ignored, leaving the OAID unknown.
                    if (!TextUtils.isEmpty(id)) {
                        // Written under the same lock getOaid reads with, because the callback may
                        // arrive on another thread.
                        synchronized (DeviceRepository.this) {
                            oaid = id;
                        }
                        Q1CacheUtils.setSPreferencesData(SP_KEY_OAID, id);
                    }
                }
            }).getDeviceIds(context);
        } catch (Throwable e) {
            // Without the MSA SDK the OAID stays unknown.
        }
    }

    public synchronized boolean isEmulator() {
        if (emulator == null) {
            // Each Build field is null-guarded and lowercased with Locale.ROOT, so the matches
            // below do not depend on the device's language.
            String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT.toLowerCase(Locale.ROOT);
            String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase(Locale.ROOT);
            String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase(Locale.ROOT);
            String product = Build.PRODUCT == null ? "" : Build.PRODUCT.toLowerCase(Locale.ROOT);
            emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                    || model.contains("emulator") || model.contains("android sdk built for")
                    || hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox")
                    || product.contains("sdk_gphone") || product.contains("vbox")
                    || Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Genymotion");
        }
        return emulator;
    }

    public String getPhoneBrand() {
        return Build.BRAND;
    }

    public String getPhoneManufacturer() {
        return Build.MANUFACTURER;
    }

    /** "pad" on large screens, otherwise "phone". */
    public String getDeviceType() {
        Context context = context();
        if (context == null) {
            return "phone";
        }
        // Masks screenLayout down to its size bits; LARGE and XLARGE give "pad", while SMALL,
        // NORMAL and UNDEFINED give "phone".
        int size = context.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }

    /** Total memory in MB. */
    public long getRam() {
        Context context = context();
        if (context == null) {
            return 0;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // totalMem is in bytes and the division truncates, e.g. 8,589,934,592 bytes gives 8192.
        return info.totalMem / (1024 * 1024);
    }

    /** Total size of the data partition in MB. */
    public long getDisk() {
        try {
            // Any exception from reading the data partition returns 0.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getTotalBytes() / (1024 * 1024);
        } catch (Exception e) {
            return 0;
        }
    }

    /** e.g. "zh-CN". */
    public String getSystemLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /** Offset from UTC in hours, e.g. 8. */
    public int getZoneOffset() {
        // getOffset at the current time includes daylight saving; integer division truncates, so
        // +5:30 gives 19,800,000 / 3,600,000 = 5.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (3600 * 1000);
    }

    /** The SIM operator's name, "" without a SIM. */
    public String getCarrier() {
        Context context = context();
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /** Battery charge in percent, -1 when unknown. */
    public int getBatteryLevel() {
        Context context = context();
        if (context == null) {
            return -1;
        }
        // A null receiver registers nothing and just returns the last sticky battery broadcast.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Multiplies before dividing to keep precision, e.g. level 45 of scale 50 gives 4500 / 50
        // = 90.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** "width*height" in pixels. */
    public String getScreenResolution() {
        Context context = context();
        if (context == null) {
            return "";
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
