/*
 * Turns each report or builder call into one Thinking record and posts it as JSON over HTTP on a
 * single background thread, so records leave in the order they were made. The record is assembled
 * on the caller's thread from the account id and super properties current at that moment; only the
 * network post runs later. Each instance registers itself in a static map when constructed, and
 * ThinkingAttributesBuilder finds it there by target. A failed post is only logged with its status
 * and timing.
 */
package com.q1.sdk.common.report.strategy.thinking;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.thinkingdata.analytics.TDFirstEvent;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.strategy.ReportStrategy;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.HttpUploadEntity;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.common.report.ReportRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.report.InitConfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends reports of one Thinking target as ThinkingData records (track, user_set, user_setOnce,
 * user_add), each posted on a worker thread to the receiver's sync_json route under the target's
 * app id. Super properties are added to every tracked event; the login id becomes the records'
 * account id. The last strategy made for a target is the one ThinkingAttributesBuilder works on.
 */
public abstract class ThinkingStrategy implements ReportStrategy {
    /**
     * Keyed by target, so a new instance for the same target replaces the old one; the map is
     * concurrent, so lookups need no lock.
     */
    private static final Map<ReportTarget, ThinkingStrategy> STRATEGIES = new ConcurrentHashMap<>();
    /**
     * One worker thread serves all instances, so posts from every target run one at a time in
     * submission order.
     */
    private static final ExecutorService UPLOADER = Executors.newSingleThreadExecutor();

    private final InitConfig initConfig;
    private final String packageName;
    private final String appVersion;
    /**
     * Volatile because it is written by login and logout and read while records are built; ""
     * means no #account_id is sent.
     */
    private volatile String accountId = "";
    /**
     * Every read and write of it below holds its own monitor.
     */
    private final JSONObject superProperties = new JSONObject();

    protected ThinkingStrategy(Context context, InitConfig initConfig) {
        this.initConfig = initConfig;
        // Without a Context the package name stays null, which leaves #bundle_id out of the preset
        // properties, and the app version is "".
        this.packageName = context == null ? null : context.getPackageName();
        this.appVersion = context == null ? "" : AppUtils.getVersionName((Application) context.getApplicationContext());
        // Marks Thinking as initialised in the report repository and registers this instance.
        // getReportTarget is called from the constructor, so a subclass has to return a constant
        // there.
        CacheFactory.obtainRepository(ReportRepository.class).setThinkingInit(true);
        STRATEGIES.put(getReportTarget(), this);
    }

    protected ThinkingStrategy(InitConfig initConfig) {
        this(null, initConfig);
    }

    /**
     * The strategy now serving the target, or null before the reporter was started.
     */
    public static ThinkingStrategy get(ReportTarget target) {
        return target == null ? null : STRATEGIES.get(target);
    }

    @Override
    public abstract ReportTarget getReportTarget();

    /**
     * A report request becomes one Thinking event named by its action, with params and ext merged.
     */
    @Override
    public ReportResponse report(ReportRequest request) {
        JSONObject properties = new JSONObject();
        try {
            // Ext values are put after params, so on a shared key the ext value wins; for example
            // params {lv:1} and ext {lv:2} send lv 2.
            putAll(properties, request.getParamsMaps());
            putAll(properties, request.getReportExtMaps());
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_REPORT, "Thinking properties error: " + e);
        }
        track(request.getAction(), properties);
        // Returns code 0 as soon as the record is queued; the outcome of the post is not reflected
        // here.
        return new ReportResponse.ReportResponseBuilder().request(request).code(0).msg("ok").build();
    }

    public void track(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Super properties go in first and the event's own properties after, so an event value
        // overrides a super property of the same key.
        JSONObject merged = new JSONObject();
        synchronized (superProperties) {
            putAll(merged, superProperties);
        }
        putAll(merged, properties);
        upload("track", eventName, merged, null);
    }

    /**
     * A first-time event: the receiver keeps it once per first-check id (the device id when none
     * is given).
     */
    public void track(TDFirstEvent event) {
        if (event == null || TextUtils.isEmpty(event.getEventName())) {
            return;
        }
        JSONObject merged = new JSONObject();
        synchronized (superProperties) {
            putAll(merged, superProperties);
        }
        putAll(merged, event.getProperties());
        // Without its own first-check id, the event uses the device uuid from getDistinctId.
        String checkId = TextUtils.isEmpty(event.getFirstCheckId()) ? getDistinctId() : event.getFirstCheckId();
        upload("track", event.getEventName(), merged, checkId);
    }

    public void login(String loginId) {
        // The id is only stored; it applies to records built after this call.
        accountId = loginId == null ? "" : loginId;
    }

    public void logout() {
        accountId = "";
    }

    /**
     * User records carry no event name and no first-check id.
     */
    public void userSet(JSONObject properties) {
        upload("user_set", null, properties, null);
    }

    public void userSetOnce(JSONObject properties) {
        upload("user_setOnce", null, properties, null);
    }

    public void userAdd(JSONObject properties) {
        upload("user_add", null, properties, null);
    }

    public void setSuperProperties(JSONObject properties) {
        synchronized (superProperties) {
            putAll(superProperties, properties);
        }
    }

    public void clearSuperProperties() {
        synchronized (superProperties) {
            // Keys are removed through the iterator instead of replacing the object, because the
            // field is final and also serves as the lock.
            Iterator<String> keys = superProperties.keys();
            while (keys.hasNext()) {
                keys.next();
                keys.remove();
            }
        }
    }

    public String getDistinctId() {
        // The device uuid, used both as the #distinct_id of every record and as #device_id.
        return CacheFactory.obtainRepository(DeviceRepository.class).getUuid();
    }

    /**
     * The device and app properties every event of this device carries.
     */
    public JSONObject getPresetProperties() {
        JSONObject preset = new JSONObject();
        // A failing put is swallowed and the properties set so far are returned.
        try {
            preset.put("#os", "Android");
            preset.put("#os_version", android.os.Build.VERSION.RELEASE);
            preset.put("#device_model", android.os.Build.MODEL);
            preset.put("#manufacturer", android.os.Build.MANUFACTURER);
            preset.put("#app_version", appVersion);
            preset.put("#device_id", getDistinctId());
            if (packageName != null) {
                preset.put("#bundle_id", packageName);
            }
        } catch (Exception ignored) {
        }
        return preset;
    }

    /**
     * Posts one record ({"appid", "data"}) to the receiver and logs its timing and answer.
     */
    private void upload(final String type, final String eventName, final JSONObject properties, String firstCheckId) {
        final JSONObject record = new JSONObject();
        try {
            record.put("#type", type);
            // The time is formatted with milliseconds in the device's default time zone.
            record.put("#time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
            record.put("#distinct_id", getDistinctId());
            if (!TextUtils.isEmpty(accountId)) {
                record.put("#account_id", accountId);
            }
            if (eventName != null) {
                record.put("#event_name", eventName);
            }
            record.put("#uuid", UUID.randomUUID().toString());
            if (firstCheckId != null) {
                record.put("#first_check_id", firstCheckId);
            }
            // Properties are copied through their text form here, on the caller's thread. Later
            // changes to the passed object, such as the builder's shared sets, do not reach the
            // queued record.
            record.put("properties", properties == null ? new JSONObject() : new JSONObject(properties.toString()));
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_REPORT, "Thinking record error: " + e);
            // A record that cannot be built is logged and dropped before anything is queued.
            return;
        }
        UPLOADER.execute(new Runnable() {
            @Override
            public void run() {
                post(record);
            }
        });
    }

    private void post(JSONObject record) {
        HttpUploadEntity entity = new HttpUploadEntity();
        entity.setViewID(String.valueOf(getReportTarget()));
        // Without a configured server URL, the manager's Thinking API URL is used as it is;
        // otherwise /sync_json is appended to the configured base.
        entity.setApi(TextUtils.isEmpty(initConfig.serverUrl)
                ? ReportManager.getInstance().getThinkingApiUrl() : initConfig.serverUrl + "/sync_json");
        entity.setStarttime(System.currentTimeMillis());
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("appid", initConfig.appId);
            body.put("data", record);
            connection = (HttpURLConnection) new URL(entity.getApi()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            entity.setStatuscode(connection.getResponseCode());
            // Below 400 the body is read from the input stream. From 400 up the error stream is
            // read, and a null error stream gives "".
            InputStream in = entity.getStatuscode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            entity.setMessage(in == null ? "" : readAll(in));
        } catch (Exception e) {
            // Any failure, including a connect or read timeout after 15 seconds, is logged as
            // status -1 with the exception text.
            entity.setStatuscode(-1);
            entity.setMessage(e.toString());
        } finally {
            // The finally block closes the connection and logs the cost in milliseconds for both
            // outcomes.
            if (connection != null) {
                connection.disconnect();
            }
            entity.setEndtime(System.currentTimeMillis());
            entity.setCost(entity.getEndtime() - entity.getStarttime());
            Q1LogUtils.d(Q1Tag.Q1_REPORT, "Thinking upload " + entity);
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int n;
        // Reads until read returns no bytes, then closes the stream and decodes the whole body as
        // UTF-8.
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void putAll(JSONObject target, Map<String, Object> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // A pair that JSONObject.put rejects is skipped on its own, so one bad value does not
            // drop the rest.
            try {
                target.put(entry.getKey(), entry.getValue());
            } catch (Exception ignored) {
            }
        }
    }

    private static void putAll(JSONObject target, JSONObject values) {
        if (values == null) {
            return;
        }
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // opt returns the stored value as it is, so JSONObject.NULL and nested objects are
                // copied unchanged.
                target.put(key, values.opt(key));
            } catch (Exception ignored) {
            }
        }
    }
}
