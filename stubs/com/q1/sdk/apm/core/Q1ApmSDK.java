// Stand-in for the maker's APM library (core.Q1ApmSDK): crash capture. init puts a handler at the
// head of the uncaught-exception chain (the previous handler still runs after it). Each crash is
// stored in files/q1_apm/, told to the ExceptionListeners, and handed as a "crash" ReportBean to
// the ReportCallbackV2s once the user has agreed to the privacy policy (stored crashes wait until
// then, also across restarts). uploadLogFile packs the stored crash records into one local file and
// answers with its file:// URL (no log server is called).
package com.q1.sdk.apm.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.q1.sdk.apm.bean.CrashInfo;
import com.q1.sdk.apm.bean.ReportBean;
import com.q1.sdk.apm.report.ReportCallbackV2;
import com.q1.sdk.apm.report.ReportDataManager;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Q1ApmSDK {
    private static final String TAG = "Q1Apm";
    private static final String PREFS = "q1_apm";
    private static final String KEY_AGREED = "privacy_agreed";

    private static final List<ReportCallbackV2> REPORT_CALLBACKS = new CopyOnWriteArrayList<>();
    private static final List<ExceptionListener> EXCEPTION_LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile Application sApp;
    private static volatile boolean sHandlerInstalled;

    public static void init(Application application, String sdkVersion, boolean debug, String uuid, String domain,
                            APMCallback callback) {
        sApp = application;
        ReportDataManager data = ReportDataManager.getInstance();
        data.putBaseData("sdkVersion", sdkVersion);
        data.putBaseData("uuid", uuid);
        data.putBaseData("domain", domain);
        installHandler();
        if (debug) {
            Log.d(TAG, "APM ready, sdkVersion=" + sdkVersion);
        }
        if (isAgreed()) {
            flushStored();
        }
        if (callback != null) {
            callback.onInitFinish();
        }
    }

    public static void registerReportCallbackV2(ReportCallbackV2 callback) {
        if (callback != null) {
            REPORT_CALLBACKS.add(callback);
        }
    }

    public static void registerExceptionListener(ExceptionListener listener) {
        if (listener != null) {
            EXCEPTION_LISTENERS.add(listener);
        }
    }

    public static void onAgreePrivacyPolicy() {
        Application app = sApp;
        if (app == null) {
            return;
        }
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).commit();
        flushStored();
    }

    public static void uploadLogFile(UploadCallback callback) {
        File dir = dir();
        if (dir == null) {
            if (callback != null) {
                callback.uploadResult(false, "");
            }
            return;
        }
        File log = new File(dir, "log_" + System.currentTimeMillis() + ".txt");
        try (OutputStream out = new FileOutputStream(log)) {
            File[] crashes = dir.listFiles();
            if (crashes != null) {
                Arrays.sort(crashes);
                for (File f : crashes) {
                    if (f.getName().startsWith("crash_") || f.getName().startsWith("reported_")) {
                        out.write((f.getName() + "\n").getBytes("UTF-8"));
                        out.write(read(f));
                        out.write('\n');
                    }
                }
            }
            out.write(("base " + ReportDataManager.getInstance().getBaseData() + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            Log.w(TAG, "log pack failed: " + e);
            if (callback != null) {
                callback.uploadResult(false, "");
            }
            return;
        }
        if (callback != null) {
            callback.uploadResult(true, log.toURI().toString());
        }
    }

    private static synchronized void installHandler() {
        if (sHandlerInstalled) {
            return;
        }
        sHandlerInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    onCrash(t, e);
                } catch (Throwable inner) {
                    Log.w(TAG, "crash capture failed: " + inner);
                } finally {
                    if (previous != null) {
                        previous.uncaughtException(t, e);
                    }
                }
            }
        });
    }

    private static void onCrash(Thread thread, Throwable throwable) throws Exception {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        CrashInfo info = new CrashInfo();
        info.thread_name = thread.getName();
        info.crash_time = System.currentTimeMillis();
        info.stack_trace = sw.toString();

        File dir = dir();
        if (dir != null) {
            JSONObject json = new JSONObject();
            json.put("thread_name", info.thread_name);
            json.put("crash_time", info.crash_time);
            json.put("stack_trace", info.stack_trace);
            try (OutputStream out = new FileOutputStream(new File(dir, "crash_" + info.crash_time + ".json"))) {
                out.write(json.toString().getBytes("UTF-8"));
            }
        }
        for (ExceptionListener listener : EXCEPTION_LISTENERS) {
            listener.onCrash(info);
        }
        if (isAgreed()) {
            flushStored();
        }
    }

    /** Hands every stored, not yet reported crash to the report callbacks. */
    private static synchronized void flushStored() {
        File dir = dir();
        if (dir == null || REPORT_CALLBACKS.isEmpty()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (!f.getName().startsWith("crash_") || !f.getName().endsWith(".json")) {
                continue;
            }
            try {
                JSONObject json = new JSONObject(new String(read(f), "UTF-8"));
                ReportBean bean = new ReportBean();
                bean.eventName = "crash";
                bean.params = ReportDataManager.getInstance().getBaseData();
                bean.params.put("crash_time", json.optLong("crash_time"));
                bean.params.put("thread_name", json.optString("thread_name"));
                bean.extInfo = json.toString();
                for (ReportCallbackV2 callback : REPORT_CALLBACKS) {
                    callback.apmReportEventV2(bean);
                }
                File reported = new File(dir, "reported_" + f.getName().substring("crash_".length()));
                if (!f.renameTo(reported)) {
                    f.delete();
                }
            } catch (Exception e) {
                Log.w(TAG, "stored crash " + f.getName() + " unreadable: " + e);
                f.delete();
            }
        }
    }

    private static boolean isAgreed() {
        Application app = sApp;
        return app != null && app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    private static File dir() {
        Application app = sApp;
        if (app == null) {
            return null;
        }
        File dir = new File(app.getFilesDir(), "q1_apm");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    private static byte[] read(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        }
    }
}
