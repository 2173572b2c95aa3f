// Stand-in for the MSA OAID SDK's MdidSdkHelper. This host plays a device that gives its ids: the OAID, VAID
// and AAID are computed from the device's ANDROID_ID (the AAID also from the app's package), the same on each
// call. InitCert accepts a non-empty certificate; after it InitSdk answers as 1.1.0 and later do (onSupport),
// without it as 1.0.23 to 1.0.30, which need none, do (OnSupport). The older listeners hear OnSupport.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    public static final int INIT_INFO_RESULT_OK = 1008610;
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
        if (sCert != null) {
            listener.onSupport(new DeviceIds(context));
        } else {
            listener.OnSupport(true, new DeviceIds(context));
        }
        return INIT_INFO_RESULT_OK;
    }

    public static int InitSdk(Context context, boolean isLogOn, com.bun.supplier.IIdentifierListener listener) {
        if (context == null || listener == null) {
            return INIT_ERROR_PARAM;
        }
        listener.OnSupport(true, new DeviceIds(context));
        return INIT_INFO_RESULT_OK;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (context == null || listener == null) {
            return INIT_ERROR_PARAM;
        }
        listener.OnSupport(true, new DeviceIds(context));
        return INIT_INFO_RESULT_OK;
    }

    /** The ids of this device, from its ANDROID_ID. */
    private static final class DeviceIds implements com.bun.miitmdid.interfaces.IdSupplier,
            com.bun.miitmdid.supplier.IdSupplier, com.bun.supplier.IdSupplier {
        private final String androidId;
        private final String packageName;

        DeviceIds(Context context) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            packageName = context.getPackageName();
        }

        private String id(String kind) {
            return UUID.nameUUIDFromBytes((kind + ":" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
        }

        @Override
        public boolean isSupported() {
            return true;
        }

        @Override
        public boolean isLimited() {
            return false;
        }

        @Override
        public String getOAID() {
            return id("oaid");
        }

        @Override
        public String getVAID() {
            return id("vaid");
        }

        @Override
        public String getAAID() {
            return id("aaid:" + packageName);
        }
    }
}
