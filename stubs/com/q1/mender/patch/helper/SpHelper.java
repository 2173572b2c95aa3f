// Stand-in for the maker's hot-fix library (patch.helper.SpHelper): the installed patch version of
// each module, kept in the SharedPreferences file "q1_mender" (0 = none).
package com.q1.mender.patch.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.mender.MenderManager;

public class SpHelper {
    private static final String FILE_NAME = "q1_mender";

    private static SharedPreferences prefs() {
        Context context = MenderManager.context();
        return context == null ? null : context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getPatchVersion(String menderId) {
        SharedPreferences p = prefs();
        return p == null ? 0 : p.getInt("version_" + menderId, 0);
    }

    public static void setPatchVersion(String menderId, int version) {
        SharedPreferences p = prefs();
        if (p != null) {
            if (version <= 0) {
                p.edit().remove("version_" + menderId).commit();
            } else {
                p.edit().putInt("version_" + menderId, version).commit();
            }
        }
    }
}
