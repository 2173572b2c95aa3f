/*
 * Connects the APM library to the SDK's reporting. init checks at runtime that the APM library is
 * present, registers a report callback and an exception listener, and starts the library with the
 * cached uuid and domain. It then subscribes to bus messages that refresh the domain and uuid. A
 * static isInit flag gates every public entry point and both bus observers, so calls made before
 * init, or when the library is absent, return silently. APM events go to Q1Logger; events named
 * "crash" are first inserted through CrashDatabaseAdapter, and retryCrashReport can later resend
 * the stored rows on the IO pool to the BC target only.
 */
package com.q1.sdk.common.apm;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.apm.bean.BlockInfo;
import com.q1.sdk.apm.bean.CrashInfo;
import com.q1.sdk.apm.bean.ReportBean;
import com.q1.sdk.apm.core.APMCallback;
import com.q1.sdk.apm.core.ExceptionListener;
import com.q1.sdk.apm.core.Q1ApmSDK;
import com.q1.sdk.apm.core.UploadCallback;
import com.q1.sdk.apm.report.ReportCallbackV2;
import com.q1.sdk.apm.report.ReportDataManager;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.CrashDBBean;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.common.mender.MenderCrashUninstall;
import com.q1.sdk.common.report.interceptor.bc.BCParameterInterceptor;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Q1ApmHelper {

    /**
     * Becomes true only after Q1ApmSDK.init returns without a ClassNotFoundException; every public
     * method and both bus observers read it first.
     */
    private static boolean isInit = false;

    /**
     * Event name that sends a ReportBean down the crash path (database insert plus
     * reportCrashEvent) instead of a direct log.
     */
    private static String apm_crash_event = "crash";

    /**
     * apm 组件初始化任务
     */
    public static void init(Application application) {
        initApm(application);

        // Observers are registered even when initApm failed, but each one returns immediately
        // while isInit is false.
        observerConfig();
    }

    /**
     * apm 组件初始化任务
     */
    private static void initApm(Application application) {
        try {
            // Probing the class here means a missing APM library ends in the catch below with
            // isInit false, before any Q1ApmSDK method is touched.
            Class.forName("com.q1.sdk.apm.core.Q1ApmSDK");
            String uuid = CacheFactory.obtainRepository(DeviceRepository.class).getUuid();
            String domain = CacheFactory.obtainRepository(ConfigRepository.class).getDomain();
            // An empty domain only raises the BC_CONFIG_03 code through the exception manager;
            // initialization still goes on with that empty domain.
            if (TextUtils.isEmpty(domain)) {
                ToastCode initCode = ToastCode.getInitCode(ToastCode.CodeFrom.BC, ToastCode.CodeDetailInit.BC_CONFIG_03);
                Q1SDKExceptionManager.getInstance().onException(initCode.format(), Q1Tag.Q1_APM);
            }
            Q1LogUtils.d(Q1Tag.Q1_APM,"initApm-> domain = " + domain + "; uuid = " + uuid);
            // The report callback and crash listener are registered before Q1ApmSDK.init is
            // called, so they are already in place when the library starts.
            registerApmCallback();
            Q1ApmSDK.init(application, "3.20.1.2506", false, uuid, domain, new APMCallback() {
                @Override
                public void onInitFinish() {

                }
            });
            // Any exception other than ClassNotFoundException leaves this method and init()
            // uncaught, so the flag stays false.
            isInit = true;
        } catch (ClassNotFoundException e) {
            isInit = false;
            e.printStackTrace();
        }
    }

    private static void observerConfig() {
        //接受domain变化的消息
        LiveDataBus.get().with(BusForeverConstant.Config.updateDomain, String.class).observeForever(new Observer<String>() {
            @Override
            public void onChanged(String domain) {
                if (!isInit) {
                    return;
                }
                //重置上报域名的base数据
                ReportDataManager.getInstance().putBaseData("domain", CacheFactory.obtainRepository(ConfigRepository.class).getDomain());
                ReportDataManager.getInstance().putBaseData("innerReportUrl", Router.getBcReportHostUrl());
            }
        });
        //接受 uuid 获取成功的消息
        LiveDataBus.get().with(BusForeverConstant.Device.uuid, String.class).observeForever(new Observer<String>() {
            @Override
            public void onChanged(String uuid) {
                if (!isInit) {
                    return;
                }
                //重置上报的uuid base数据
                ReportDataManager.getInstance().putBaseData("uuid", uuid);
            }
        });
    }

    public static void onAgreePrivacyPolicy() {
        if (!isInit) {
            return;
        }
        Q1ApmSDK.onAgreePrivacyPolicy();
    }

    /**
     * 上传日志包
     */
    public static void uploadLogFile(HashMap<String, Object> extMap) {
        if (!isInit) {
            return;
        }
        Q1ApmSDK.uploadLogFile(new UploadCallback() {
            @Override
            public void uploadResult(boolean success, String logUrl) {
                // A null extMap is replaced with a new map; otherwise the caller's own map is
                // changed in place. Success writes code "0", failure writes "-1", and file_url
                // holds whatever logUrl was given.
                HashMap<String, Object> extInfo = extMap == null ? new HashMap<>() : extMap;
                extInfo.put("code", success ? "0" : "-1");
                extInfo.put("file_url", logUrl);
                Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_APM)
                        .action("feedbackResult")
                        .ext(extInfo)
                        .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER)
                        .track();
            }
        });
    }

    private static HashMap<String, Object> parseExtInfo(String extInfo) {
        // Returns null when extInfo is empty or when Gson fails to parse it. Callers then log with
        // a null ext, or build a fresh map on a crash retry.
        if (TextUtils.isEmpty(extInfo)) {
            Q1LogUtils.d(Q1Tag.Q1_APM, "APM上报参数extInfo为空值");
            return null;
        }
        HashMap<String, Object> ext = null;
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
        try {
            ext = GsonUtils.toBean(extInfo, type);
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_APM, "APM上报参数extInfo解析异常：" + e.toString() + "; extInfo = " + extInfo);
        }
        return ext;
    }

    private static void registerApmCallback() {
        Q1ApmSDK.registerReportCallbackV2(new ReportCallbackV2() {
            @Override
            public void apmReportEventV2(ReportBean reportBean) {
                // A null bean or an empty eventName is logged as a warning and dropped, so neither
                // reaches the crash database or the logger.
                if (reportBean == null) {
                    Q1LogUtils.w(Q1Tag.Q1_APM, "APM上报对象reportBean为空");
                    return;
                }
                if (TextUtils.isEmpty(reportBean.eventName)) {
                    Q1LogUtils.w(Q1Tag.Q1_APM, "APM上报参数action为空");
                    return;
                }
                Q1LogUtils.d(Q1Tag.Q1_APM, "apmReportEventCallbackV2->[ eventName = " + reportBean.eventName
                        + "; params = " + reportBean.params + "; extInfo = " + reportBean.extInfo);
                // The constant sits on the left side of equals; the check above has already made
                // sure eventName is non-empty.
                if (apm_crash_event.equals(reportBean.eventName)) {
                    //需要单独缓存崩溃事件
                    long insertId = CrashDatabaseAdapter.getInstance().insert(reportBean);
                    // A first-time crash report goes to both BC_START and THINKING_SDK, the same
                    // targets as ordinary events.
                    reportCrashEvent(reportBean, insertId, false);
                } else {
                    HashMap<String, Object> ext = parseExtInfo(reportBean.extInfo);
                    Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_APM)
                            .action(reportBean.eventName)
                            .params(reportBean.params)
                            .ext(ext)
                            .target(ReportTarget.BC_START, ReportTarget.THINKING_SDK)
                            .track();
                }
            }
        });
        Q1ApmSDK.registerExceptionListener(new ExceptionListener() {

            @Override
            public void onCrash(CrashInfo crashInfo) {
                //发生崩溃，交给崩溃卸载修复处理
                MenderCrashUninstall.onCrashUninstallMender(crashInfo.stack_trace);
            }

            @Override
            public void onBlock(BlockInfo blockInfo) {

            }
        });
    }

    private static void reportCrashEvent(ReportBean reportBean, long insertId, boolean retryReport) {
        HashMap<String, Object> ext = parseExtInfo(reportBean.extInfo);
        ReportTarget[] reportTargets = new ReportTarget[]{ReportTarget.BC_START, ReportTarget.THINKING_SDK};
        // For example, a first report uses targets [BC_START, THINKING_SDK] and the parsed ext
        // unchanged, while a retry uses only [BC_START] and adds reportOnlyBcExt=true to ext.
        if (retryReport) { //为补报
            //只上报BC
            ext = ext == null ? new HashMap<>() : ext;
            ext.put(BCParameterInterceptor.reportOnlyBcExt, true);
            reportTargets = new ReportTarget[]{ReportTarget.BC_START};
        }
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_APM)
                .action(reportBean.eventName)
                .params(reportBean.params)
                .ext(ext)
                .target(reportTargets)
                .track();
    }

    /**
     * 崩溃日志补报机制
     */
    public static void retryCrashReport() {
        // The database query and the reports run on the IO thread pool, off the caller's thread.
        // Unlike the other entry points, this method does not check isInit.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
            @Override
            public void run() {
                Q1LogUtils.i(Q1Tag.Q1_APM,"开始 retryCrashReport 崩溃事件");
                List<CrashDBBean> crashList = CrashDatabaseAdapter.getInstance().queryHistoryList();
                // queryHistoryList is expected to return a list, not null; an empty list ends the
                // task with nothing sent.
                if (crashList.size() == 0) {
                    return;
                }
                Q1LogUtils.i(Q1Tag.Q1_APM,"轮询数据库中 崩溃事件，准备上报重试: " + Arrays.toString(crashList.toArray()));
                for (CrashDBBean crashBean : crashList) {
                    // Each stored row is sent again with its database id through the retry path,
                    // which targets BC only.
                    int modId = crashBean.getId();
                    reportCrashEvent(crashBean.getReportBean(), modId, true);
                }
            }
        });
    }
}
