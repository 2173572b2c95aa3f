// Stand-in for the MSA OAID SDK's MdidSdkHelper. This host gives no device ids: InitSdk answers at once
// through the listener that ids are not supported (empty OAID, VAID and AAID) and returns
// INIT_ERROR_DEVICE_NOSUPPORT. InitCert accepts a non-empty certificate.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_PARAM = 1008615;

    private static volatile String sCert;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        if (context == null || cert == null || cert.trim().isEmpty()) {
            return false;
        }
        sCert = cert;
        return true;
    }

    public static int InitSdk(Context context, boolean isLogOn, com.bun.miitmdid.interfaces.IIdentifierListener listener) {
        if (context == null || listener == null) {
            return INIT_ERROR_PARAM;
        }
        listener.onSupport(NoIds.INSTANCE);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    public static int InitSdk(Context context, boolean isLogOn, com.bun.supplier.IIdentifierListener listener) {
        if (context == null || listener == null) {
            return INIT_ERROR_PARAM;
        }
        listener.OnSupport(false, NoIds.INSTANCE);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (context == null || listener == null) {
            return INIT_ERROR_PARAM;
        }
        listener.OnSupport(false, NoIds.INSTANCE);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    /** The ids of a device that gives none. */
    private static final class NoIds implements com.bun.miitmdid.interfaces.IdSupplier,
            com.bun.miitmdid.supplier.IdSupplier, com.bun.supplier.IdSupplier {
        static final NoIds INSTANCE = new NoIds();

        @Override
        public boolean isSupported() {
            return false;
        }

        @Override
        public boolean isLimited() {
            return false;
        }

        @Override
        public String getOAID() {
            return "";
        }

        @Override
        public String getVAID() {
            return "";
        }

        @Override
        public String getAAID() {
            return "";
        }
    }
}
