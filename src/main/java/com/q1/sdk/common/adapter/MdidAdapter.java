/*
 * Obtains the device's OAID, VAID and AAID from whichever version of the MSA identifier SDK is
 * linked in, and hands them to the AppIdsUpdater given to the constructor. getDeviceIds first
 * checks the asset certificate named after the package. It then loads the native library,
 * initialises the certificate, and probes listener interfaces by class name, from the newest SDK
 * line to the oldest. The first InitSdk result is returned, or -1 if none succeeds. The ids come
 * only through the listener callback, not the return value. An expired certificate stops the
 * attempt and is reported once per serial number, tracked in shared preferences.
 */
package com.q1.sdk.common.adapter;

import android.content.Context;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.utils.AssetsUtils;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.Q1Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MdidAdapter {
    public static String TAG = MdidAdapter.class.getSimpleName();

    /**
     * Receiver of the ids; every callback checks it for null, so a null listener only drops the
     * result.
     */
    private AppIdsUpdater _listener;
    /**
     * Result of the last InitCert call; it decides which listener branch is tried first.
     */
    private boolean isCertInit = false;

    /**
     * Static and mutable: it is rewritten to the package name plus NAME_CERT on every lookup and
     * read again by the expiry report, so all instances share the last value.
     */
    public static String ASSET_FILE_NAME_CERT = "";
    public static final String NAME_CERT = ".cert.pem";

    public MdidAdapter(AppIdsUpdater listener) {
        _listener = listener;
    }


    /**
     * 按已集成的移动安全联盟 SDK 版本依次尝试初始化并获取 OAID
     */
    private int CallFromReflect(Context context) {
        //证书路径
        String packName = Q1Utils.getPackName();
        // For a package named com.example.game this becomes com.example.game.cert.pem, the asset
        // that is both validated and loaded.
        ASSET_FILE_NAME_CERT = packName + NAME_CERT;
        boolean validity = getPemPeriodValidity(context, ASSET_FILE_NAME_CERT);
        // An expired certificate aborts before the native library is loaded, and the caller
        // receives -1.
        if (!validity) {
            return -1;
        }
        try {
            // Library loading and InitCert can throw Errors such as UnsatisfiedLinkError rather
            // than Exceptions, hence the catch of Error; any failure only marks the certificate as
            // not initialised.
            System.loadLibrary("msaoaidsec");
            Q1LogUtils.d(Q1Tag.Q1_DEVICE, "packName:" + ASSET_FILE_NAME_CERT);
            isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT));
        } catch (Error ex) {
            isCertInit = false;
            Q1LogUtils.d(Q1Tag.Q1_DEVICE, "InitCert exception:" + ex.getMessage());
        }
        Q1LogUtils.d(Q1Tag.Q1_DEVICE, "InitCert:" + isCertInit);
        // Both branches probe the same interface. They differ in which callback overload carries
        // the ids: onSupport(IdSupplier) here, and OnSupport(boolean, IdSupplier) in the other
        // branch.
        if (isCertInit) {
            try {
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                Q1LogUtils.d(Q1Tag.Q1_DEVICE, "移动安全联盟1.1.0及以上版本");
                return MdidSdkHelper.InitSdk(context, true, new com.bun.miitmdid.interfaces.IIdentifierListener() {

                    @Override
                    public void onSupport(IdSupplier _supplier) {
                        if (_supplier == null) {
                            return;
                        }

                        String oaid = _supplier.getOAID();
                        String vaid = _supplier.getVAID();
                        String aaid = _supplier.getAAID();
                        boolean isSupport = _supplier.isSupported();
                        boolean isLimited = _supplier.isLimited();
                        Q1LogUtils.i(Q1Tag.Q1_DEVICE, "isSupported:" + isSupport + ",isLimited:" + isLimited);
                        if (_listener != null) {
                            _listener.OnIdsAvalid(oaid, vaid, aaid);
                        }
                    }

                    // Left empty; in this branch only onSupport delivers the ids.
                    public void OnSupport(boolean b, IdSupplier idSupplier) {

                    }
                });
            } catch (Exception ex) {
                // An Exception here, such as ClassNotFoundException, falls through to the
                // older-SDK probes below instead of returning.
                Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟1.1.0及以上版本," + ex.getMessage());
                ex.printStackTrace();
            }
        } else {
            try {
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.23至1.0.30");
                return MdidSdkHelper.InitSdk(context, true, new com.bun.miitmdid.interfaces.IIdentifierListener() {
                    public void OnSupport(boolean b, IdSupplier _supplier) {
                        if (_supplier == null) {
                            return;
                        }

                        String oaid = _supplier.getOAID();
                        String vaid = _supplier.getVAID();
                        String aaid = _supplier.getAAID();

                        if (_listener != null) {
                            _listener.OnIdsAvalid(oaid, vaid, aaid);
                        }
                    }

                    @Override
                    public void onSupport(IdSupplier iDSupplier) {

                    }
                });
            } catch (Exception ex) {
                Q1LogUtils.w(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.23至1.0.30 异常：" + ex.getMessage());
                ex.printStackTrace();
            }
        }

        // Reached only when neither IIdentifierListener branch returned. This probes the 1.0.13
        // interface package and calls JLibrary.InitEntry before InitSdk.
        try {
            Class.forName("com.bun.supplier.IIdentifierListener");
            Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.13");

            JLibrary.InitEntry(context);

            return MdidSdkHelper.InitSdk(context, true, new com.bun.supplier.IIdentifierListener() {
                @Override
                public void OnSupport(boolean b, com.bun.supplier.IdSupplier _supplier) {
                    if (_supplier == null) {
                        return;
                    }

                    String oaid = _supplier.getOAID();
                    String vaid = _supplier.getVAID();
                    String aaid = _supplier.getAAID();

                    if (_listener != null) {
                        _listener.OnIdsAvalid(oaid, vaid, aaid);
                    }
                }
            });
        } catch (Exception ex) {
            Q1LogUtils.w(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.13 异常：" + ex.getMessage());
            ex.printStackTrace();

            // Last fallback, for the 1.0.10 interface under com.bun.miitmdid.core; it is tried
            // only if the 1.0.13 probe threw.
            try{
                Class.forName("com.bun.miitmdid.core.IIdentifierListener");
                Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.10");

                JLibrary.InitEntry(context);

                return MdidSdkHelper.InitSdk(context, true, new com.bun.miitmdid.core.IIdentifierListener() {
                    public void OnSupport(boolean b, com.bun.miitmdid.supplier.IdSupplier idSupplier) {
                        if (idSupplier == null) {
                            return;
                        }

                        String oaid = idSupplier.getOAID();
                        String vaid = idSupplier.getVAID();
                        String aaid = idSupplier.getAAID();

                        if (_listener != null) {
                            _listener.OnIdsAvalid(oaid, vaid, aaid);
                        }
                    }
                });
            } catch (Exception ex1) {
                Q1LogUtils.w(Q1Tag.Q1_DEVICE, "移动安全联盟1.0.10 异常：" + ex1.getMessage());
                ex1.printStackTrace();
            }
        }
        // The same -1 is returned here when every probe failed and earlier when the certificate
        // had expired.
        return -1;
    }

    /**
     * 校验证书的有效性
     *
     * @param assertFileName 文件名称
     * @return true:证书有效
     */
    private boolean getPemPeriodValidity(Context context, String assertFileName) {
        // When getPemPeriod returns null the expiry check is skipped and the certificate counts as
        // valid.
        X509Certificate cert = AssetsUtils.getPemPeriod(context, assertFileName);
        if (cert != null) {
            Date beginDate = cert.getNotBefore();
            Date endDate = cert.getNotAfter();
            BigInteger serialNumber = cert.getSerialNumber();
            // The formatted dates and the serial number are used only in the log message.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateStart = sdf.format(beginDate);
            String dateEnd = sdf.format(endDate);
            //比对日期是否在有效期内
            long now = System.currentTimeMillis();
            // Only the end date is enforced; a certificate whose start date has not yet been
            // reached still passes.
            if (now >= endDate.getTime()) {
                //证书已失效
                Q1LogUtils.i(Q1Tag.Q1_DEVICE, "移动安全联盟，证书已经失效了，证书结束时间：" + dateEnd + ",开始时间:" + dateStart + ", 序列号:" + serialNumber.toString());

                //看有没有上报过，上报过的话，就不再上报了
                final String SP_KEY_IS_REPORT = KEY_PRE + "IsReport";

                // The stored value is the serial number of the last expired certificate reported.
                // A match returns false without reporting again, while a certificate with a
                // different serial is reported once more.
                BigInteger isReportSN = Q1CacheUtils.getSPreferencesData(SP_KEY_IS_REPORT, BigInteger.class);
                if (isReportSN != null && serialNumber != null) {
                    if (isReportSN.compareTo(serialNumber) == 0) {
                        Q1LogUtils.i(Q1Tag.Q1_DEVICE, "获取到缓存中的文件的序列号:" + isReportSN);
                        Q1LogUtils.i(Q1Tag.Q1_DEVICE, "获取到缓存中的文件，和当前证书的做对比，序列号一致，说明也已经上报过，不需要执行上报");
                        return false;
                    }
                }

                //标记已上报
                Q1LogUtils.i(Q1Tag.Q1_DEVICE, "判断没有上报过，标记已上报，下次不再上报");
                // The serial is stored before the event is tracked, so the marker is set even if
                // tracking throws.
                Q1CacheUtils.setSPreferencesData(SP_KEY_IS_REPORT, serialNumber);

                // Sends an OAIDEfficacy event naming the expired asset to the three targets
                // listed.
                Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_DEVICE)
                        .action("OAIDEfficacy")
                        .ext("pemName", ASSET_FILE_NAME_CERT)
                        .target(ReportTarget.BC_USER, ReportTarget.THINKING_SDK, ReportTarget.THINKING_GAME)
                        .track();
                return false;

            }
        }
        return true;
    }


    /**
     * Prefix for this class's shared-preference keys; the report marker key is this prefix plus
     * IsReport.
     */
    private static final String KEY_PRE = "MdidAdapterRepository_";

    /**
     * 根据资源文件拿到文件内容
     *
     * @param fileName 文件名称
     */
    public static String loadPemFromAssetFile(Context context, String fileName) {
        // Stays empty if the asset cannot be opened or read; try-with-resources closes both
        // streams either way.
        String result = "";
        try (InputStream in = context.getAssets().open(fileName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(in))) {
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
                // readLine strips line terminators, so each line is re-terminated with '\n' to
                // keep the PEM line structure, including after the last line.
                stringBuilder.append('\n');
            }
            result = stringBuilder.toString();
        } catch (IOException e) {
            Q1LogUtils.w(Q1Tag.Q1_DEVICE, "loadPemFromAssetFile failed:" + e.getMessage());
        }
        return result;
    }


    /**
     * Runs the whole lookup on the caller's thread and returns the InitSdk code or -1; the ids
     * arrive through the AppIdsUpdater.
     */
    public int getDeviceIds(Context context) {
        int res = CallFromReflect(context);
        Q1LogUtils.d(Q1Tag.Q1_DEVICE, "return value: " + res);

        return res;
    }


    /**
     * Receives the three ids exactly as the supplier returns them, without further checks.
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }
}
