// Stand-in for the maker's hot-fix library (patch.MenderPatch): one module's patch client.
// fetchPatch asks the patch service on the configured domain
//   GET https://<domain>/mender/patch/check?menderId=&baseVersion=&appid=&pid=&uuid=&<conditions>
// which answers JSON {"version": n, "url": "..."} (no "url": nothing newer); a newer patch is
// downloaded, checked (parsePatch) and kept as the module's installed patch. Every step is told
// to the PatchReporter handed in. Patches are kept, never applied to classes.
package com.q1.mender.patch;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.q1.common.net.httpconnection.HttpConnection;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.mender.MenderManager;
import com.q1.mender.patch.entity.ReportParams;
import com.q1.mender.patch.helper.SpHelper;
import com.q1.mender.patch.reporter.PatchReporter;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MenderPatch {
    private static final String TAG = "Q1Mender";
    /** parsePatch source: a patch downloaded by fetchPatch. */
    private static final int FROM_SERVER = 1;

    private final String domain;
    private boolean debug;
    private String baseVersion;
    private String menderId;
    private PatchReporter reporter;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    private MenderPatch(String domain, boolean debug) {
        this.domain = domain;
        this.debug = debug;
    }

    public static MenderPatch init(Application app, boolean debug, String domain) {
        MenderManager.attach(app);
        return new MenderPatch(domain, debug);
    }

    /** Patching is open when there is a patch service to ask (a domain is configured). */
    public boolean menderIsOpen() {
        return !TextUtils.isEmpty(domain);
    }

    public MenderPatch baseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
        return this;
    }

    public MenderPatch patchReporter(PatchReporter reporter) {
        this.reporter = reporter;
        if (menderId != null) {
            MenderManager.register(menderId, reporter);
        }
        return this;
    }

    public MenderPatch debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public MenderPatch addCondition(String key, Object value) {
        conditions.put(key, value);
        return this;
    }

    public MenderPatch menderId(String menderId) {
        this.menderId = menderId;
        if (reporter != null) {
            MenderManager.register(menderId, reporter);
        }
        return this;
    }

    public String getMenderId() {
        return menderId;
    }

    public void fetchPatch(final String appId, final String pid, final String uuid) {
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
            @Override
            public void run() {
                check(appId, pid, uuid);
            }
        });
    }

    private void check(String appId, String pid, String uuid) {
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("menderId", menderId);
        query.put("baseVersion", baseVersion);
        query.put("appid", appId);
        query.put("pid", pid);
        query.put("uuid", uuid);
        query.put("patchVersion", SpHelper.getPatchVersion(menderId));
        for (Map.Entry<String, Object> e : conditions.entrySet()) {
            if (!query.containsKey(e.getKey())) {
                query.put(e.getKey(), e.getValue());
            }
        }
        JSONObject answer;
        try {
            StringBuilder url = new StringBuilder(domain.startsWith("http") ? domain : "https://" + domain);
            url.append("/mender/patch/check");
            char sep = '?';
            for (Map.Entry<String, Object> e : query.entrySet()) {
                url.append(sep).append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
                sep = '&';
            }
            HttpConnection.Result result = HttpConnection.execute("GET", url.toString(), null, null, null);
            if (!result.isSuccessful()) {
                tell(Step.CHECK, result.code);
                return;
            }
            answer = new JSONObject(result.body);
        } catch (Exception e) {
            if (debug) {
                Log.d(TAG, menderId + " update check failed: " + e);
            }
            tell(Step.CHECK, -1);
            return;
        }
        tell(Step.CHECK, 0);
        String url = answer.optString("url");
        int version = answer.optInt("version", 0);
        if (TextUtils.isEmpty(url) || version <= SpHelper.getPatchVersion(menderId)) {
            return;
        }
        File download = download(url, version);
        if (download != null) {
            parsePatch(download, FROM_SERVER);
        }
    }

    private File download(String url, int version) {
        File dir = MenderManager.moduleDir(menderId);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            tell(Step.DOWNLOAD, -1);
            return null;
        }
        File target = new File(dir, "download_" + version);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = conn.getResponseCode();
                if (code / 100 != 2) {
                    tell(Step.DOWNLOAD, code);
                    return null;
                }
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(target);
                try {
                    out.write(HttpConnection.readAll(in));
                } finally {
                    out.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            target.delete();
            tell(Step.DOWNLOAD, -1);
            return null;
        }
        tell(Step.DOWNLOAD, 0);
        return target;
    }

    /**
     * Checks a patch file and keeps it as the module's installed patch. The version comes from a
     * number in the file name ("download_3", "patch-3.jar"), else it is the installed one plus 1.
     */
    private boolean parsePatch(File file, int source) {
        if (file == null || !file.isFile() || file.length() == 0) {
            tell(Step.PARSE, 1);
            return false;
        }
        int version = SpHelper.getPatchVersion(menderId) + 1;
        Matcher m = Pattern.compile("(\\d+)").matcher(file.getName());
        if (m.find()) {
            try {
                version = Integer.parseInt(m.group(1));
            } catch (NumberFormatException ignored) {
                // keep the next version
            }
        }
        tell(Step.PARSE, 0);
        File kept = MenderManager.patchFile(menderId, version);
        try {
            File dir = kept.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("no patch folder");
            }
            if (!file.getCanonicalPath().equals(kept.getCanonicalPath())) {
                OutputStream out = new FileOutputStream(kept);
                try {
                    out.write(HttpConnection.readAll(new FileInputStream(file)));
                } finally {
                    out.close();
                }
                if (source == FROM_SERVER) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            tell(Step.INSTALL, 2);
            return false;
        }
        int old = SpHelper.getPatchVersion(menderId);
        if (old > 0 && old != version) {
            File previous = MenderManager.patchFile(menderId, old);
            if (previous != null) {
                previous.delete();
            }
        }
        SpHelper.setPatchVersion(menderId, version);
        Log.d(TAG, menderId + " patch " + version + " kept");
        tell(Step.INSTALL, 0);
        return true;
    }

    private enum Step { CHECK, DOWNLOAD, PARSE, INSTALL }

    private void tell(Step step, int code) {
        PatchReporter r = reporter;
        if (r == null) {
            return;
        }
        ReportParams params = new ReportParams(menderId, code);
        boolean ok = code == 0;
        switch (step) {
            case CHECK:
                r.onUpdateCheck(params);
                break;
            case DOWNLOAD:
                if (ok) r.onDownloadSucceed(params); else r.onDownloadFailed(params);
                break;
            case PARSE:
                if (ok) r.onParseSucceed(params); else r.onParseFailed(params);
                break;
            case INSTALL:
                if (ok) r.onInstallSucceed(params); else r.onInstallFailed(params);
                break;
        }
    }
}
