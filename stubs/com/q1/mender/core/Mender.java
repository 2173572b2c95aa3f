// Stand-in for the maker's hot-fix library (core.Mender): the state of one module's patch.
package com.q1.mender.core;

import com.q1.mender.MenderManager;
import com.q1.mender.patch.helper.SpHelper;

import java.io.File;

public class Mender {
    private final String menderId;

    private Mender(String menderId) {
        this.menderId = menderId;
    }

    public static Mender with(String menderId) {
        return new Mender(menderId);
    }

    /** True when a version is recorded and its patch file is kept. */
    public boolean isPatchInstalled() {
        int version = SpHelper.getPatchVersion(menderId);
        if (version <= 0) {
            return false;
        }
        File file = MenderManager.patchFile(menderId, version);
        return file != null && file.isFile();
    }
}
