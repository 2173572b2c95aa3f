// Stand-in for the maker's hot-fix library (MenderManager): where each module's patch is kept
// (files/q1_mender/<menderId>/patch_<version>) and its removal. Patches are kept and reported,
// never applied to classes.
package com.q1.mender;

import android.content.Context;

import com.q1.common.Q1ContextWrapper;
import com.q1.mender.patch.helper.SpHelper;
import com.q1.mender.patch.reporter.PatchReporter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MenderManager {
    private static Context sContext;
    private static final Map<String, PatchReporter> REPORTERS = new HashMap<>();

    public static synchronized void attach(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context context() {
        return sContext != null ? sContext : Q1ContextWrapper.getContext();
    }

    public static synchronized void register(String menderId, PatchReporter reporter) {
        REPORTERS.put(menderId, reporter);
    }

    public static File moduleDir(String menderId) {
        Context context = context();
        return context == null ? null : new File(new File(context.getFilesDir(), "q1_mender"), menderId);
    }

    public static File patchFile(String menderId, int version) {
        File dir = moduleDir(menderId);
        return dir == null ? null : new File(dir, "patch_" + version);
    }

    /** Removes the module's kept patch and its version, and tells the module's reporter. */
    public static void uninstall(String menderId) {
        File dir = moduleDir(menderId);
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
        SpHelper.setPatchVersion(menderId, 0);
        PatchReporter reporter;
        synchronized (MenderManager.class) {
            reporter = REPORTERS.get(menderId);
        }
        if (reporter != null) {
            reporter.onUnInstall();
        }
    }
}
