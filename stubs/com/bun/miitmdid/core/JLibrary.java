// Stand-in for the MSA OAID SDK's JLibrary: the entry older SDK versions need before InitSdk.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    private static volatile Context sContext;

    private JLibrary() {
    }

    public static void InitEntry(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
