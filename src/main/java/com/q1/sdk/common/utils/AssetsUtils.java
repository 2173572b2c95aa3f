package com.q1.sdk.common.utils;

import android.content.Context;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Reads files shipped in the app's assets.
 */
public final class AssetsUtils {

    private AssetsUtils() {
    }

    /** The X.509 certificate in the PEM asset, or null when missing or unreadable. */
    public static X509Certificate getPemPeriod(Context context, String fileName) {
        if (context == null || fileName == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (Exception e) {
            return null;
        }
    }
}
