/*
 * For requests that target BC_START or BC_USER, merges two freshly built maps into the request:
 * public identity fields into the params map and device, app and environment fields into the ext
 * map. Every value is read from CacheFactory repositories, use cases and utilities at report time.
 * Requests without a BC target pass through untouched. Because the merge uses putAll, these values
 * replace any keys of the same name that the caller set. Actions outside SDKActionList are also
 * tagged fromGame "1".
 */
package com.q1.sdk.common.report.interceptor.bc;

import android.app.Application;
import android.text.TextUtils;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.constants.SDKActionList;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.AppUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.mender.MenderUtils;
import com.q1.sdk.utils.Q1MetaUtils;

import java.util.HashMap;
import java.util.Map;

public class BCPublicInterceptor implements ReportInterceptor {

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        ReportRequest request = chain.request();
        if (isBcReport(request)) {
            // putAll overwrites existing entries. Example: a caller-supplied value under
            // ActionConstants.OS is replaced by "Android". The two merges write to different maps
            // and cannot collide with each other.
            request.getParamsMaps().putAll(getPublicProperties());
            request.getReportExtMaps().putAll(getExtProperties());

            //进行业务字段处理
            if (!SDKActionList.contains(request.getAction())){
                request.getParamsMaps().put("fromGame", "1");
            }
        }
        return chain.proceed(request);
    }

    /**
     * A new map is built on every call, so each report carries the values current at that moment,
     * not cached copies.
     */
    private Map<String, Object> getExtProperties() {
        Map<String, Object> extProperties = new HashMap<>();
        extProperties.put("isSimulator", CacheFactory.obtainRepository(DeviceRepository.class).isEmulator());
        extProperties.put("sdkver", AppUtils.getVersion());
        extProperties.put("isChannelSDK", Q1Sdk.sharedInstance().isChannelSDK());
        extProperties.put("packageName", AppUtils.getPackName());
        extProperties.put("_androidid", CacheFactory.obtainRepository(DeviceRepository.class).getAndroidId());
        extProperties.put("sdkType", "Android");
        extProperties.put("app_version", AppUtils.getVersionName(CacheFactory.obtainRepository(ContextRepository.class).getApplication()));
        extProperties.put("patch_version", MenderUtils.patchVersion());
        extProperties.put("patchInstalled", MenderUtils.isMenderInstalled());
        // checkid, minSdkVersion and targetSdkVersion are added only when a check id is present.
        // If getApplication returns null, only checkid is added.
        if (!TextUtils.isEmpty(CacheFactory.obtainRepository(AppRepository.class).getCheckId())) {
            extProperties.put("checkid", CacheFactory.obtainRepository(AppRepository.class).getCheckId());
            Application application = CacheFactory.obtainRepository(ContextRepository.class).getApplication();
            if (application != null) {
                extProperties.put("minSdkVersion", application.getApplicationInfo().minSdkVersion);
                extProperties.put("targetSdkVersion", application.getApplicationInfo().targetSdkVersion);
            }
        }
        //上报启动次数
        extProperties.put("startNum", CacheFactory.obtainRepository(AppRepository.class).getStartAppTimes());
        //上报当前的域名地址
        extProperties.put("hostUrl", Q1MetaUtils.hostProUrl());
        //上报游戏名
        extProperties.put("gameName", AppUtils.getApplicationName(CacheFactory.obtainRepository(ContextRepository.class).getApplication()));

        extProperties.put("isSimulator", CacheFactory.obtainRepository(DeviceRepository.class).isEmulator());

        extProperties.put("brand", CacheFactory.obtainRepository(DeviceRepository.class).getPhoneBrand());
        extProperties.put("manufacturer", CacheFactory.obtainRepository(DeviceRepository.class).getPhoneManufacturer());

        extProperties.put("device_type", CacheFactory.obtainRepository(DeviceRepository.class).getDeviceType());
        extProperties.put("installTime", CacheFactory.obtainRepository(AppRepository.class).getInstallTime());
        extProperties.put("appUpdateDate", CacheFactory.obtainRepository(AppRepository.class).getAppUpdateDate());

        extProperties.put("ram", CacheFactory.obtainRepository(DeviceRepository.class).getRam());
        extProperties.put("disk", CacheFactory.obtainRepository(DeviceRepository.class).getDisk());

        extProperties.put("system_language", CacheFactory.obtainRepository(DeviceRepository.class).getSystemLanguage());
        extProperties.put("zone_offset", CacheFactory.obtainRepository(DeviceRepository.class).getZoneOffset());
        extProperties.put("carrier", CacheFactory.obtainRepository(DeviceRepository.class).getCarrier());
        // String.valueOf sends the battery level as text, whatever type the repository returns.
        extProperties.put("batteryLevel", String.valueOf(CacheFactory.obtainRepository(DeviceRepository.class).getBatteryLevel()));
        extProperties.put("screenResolution", CacheFactory.obtainRepository(DeviceRepository.class).getScreenResolution());

        return extProperties;
    }

    /**
     * Keys come from ActionConstants. OS is always "Android" and MAC is always an empty string,
     * while the other values are read from repositories and AppUseCase.
     */
    private Map<String, Object> getPublicProperties() {
        HashMap<String, Object> publicProperties = new HashMap<>();
        publicProperties.put(ActionConstants.APP_ID, CacheFactory.obtainRepository(GameConfigRepository.class).getAppId());
        publicProperties.put(ActionConstants.OS, "Android");
        publicProperties.put(ActionConstants.MOD, CacheFactory.obtainRepository(AppRepository.class).getModel());
        publicProperties.put(ActionConstants.VER, CacheFactory.obtainRepository(AppRepository.class).getRelease());
        publicProperties.put(ActionConstants.UUID, CacheFactory.obtainRepository(DeviceRepository.class).getUuid());
        publicProperties.put(ActionConstants.OLD_UUID, CacheFactory.obtainRepository(DeviceRepository.class).getOldUuid());
        publicProperties.put(ActionConstants.RAD_ID, CacheFactory.obtainRepository(AdInfoRepository.class).getRadid());
        publicProperties.put(ActionConstants.RS_ID, CacheFactory.obtainRepository(AdInfoRepository.class).getRsid());
        publicProperties.put(ActionConstants.MAC, "");
        publicProperties.put(ActionConstants.LOCATION, CacheFactory.obtainUseCase(AppUseCase.class).location());
        publicProperties.put(ActionConstants.OA_ID, CacheFactory.obtainRepository(DeviceRepository.class).getOaid());
        publicProperties.put(ActionConstants.IMEI1, CacheFactory.obtainRepository(DeviceRepository.class).getImei());
        publicProperties.put(ActionConstants.ANDROID_ID, CacheFactory.obtainRepository(DeviceRepository.class).getAndroidId());
        publicProperties.put(ActionConstants.PID, CacheFactory.obtainRepository(GameConfigRepository.class).getPid());
        return publicProperties;
    }

    /**
     * Same rule as in the other BC interceptors: true at the first BC_START or BC_USER target,
     * false for an empty target list.
     */
    private boolean isBcReport(ReportRequest request) {
        for (ReportTarget reportTarget : request.getReportTargets()) {
            if (reportTarget == ReportTarget.BC_START || reportTarget == ReportTarget.BC_USER) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.BC;
    }
}
