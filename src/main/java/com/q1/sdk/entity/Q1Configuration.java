/*
 * Gives callers read-only access to SDK settings and device identifiers by fetching each value on
 * demand from cached repositories, device use cases, metadata utilities or the report manager,
 * with no state of its own. Every getter first offers the call to the static redirect hook and
 * returns that result when it is marked supported. The host, rsid, radid and think-url getters
 * also check whether the configuration fetch has finished. If it has not, they report
 * GET_CONFIG_ERROR to the game's exception listener and still return whatever is cached, so
 * callers should wait for the config callback first.
 */
package com.q1.sdk.entity;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.GameErrorEnum;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.DeviceUseCase;
import com.q1.sdk.utils.Q1MetaUtils;

public class Q1Configuration {
    /**
     * Shared static redirect hook consulted at the top of every getter in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取域名
     *
     * @return string
     */
    public String getHostUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2798, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The check only reports and does not return early, so before the config fetch finishes
        // the domain returned is whatever the repository holds at that moment.
        if (!CacheFactory.obtainRepository(ConfigRepository.class).isGetConfigFinish()) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.GET_CONFIG_ERROR, "请在onGetConfigCallback回调后获取该配置");
        }
        return CacheFactory.obtainRepository(ConfigRepository.class).getDomain();
    }

    /**
     * 获取环境
     *
     * @return int
     */
    public int getEnvironment() {
        // The boxed Integer from the redirect is unboxed on return, so a supported redirect must
        // supply a non-null Integer or this line throws NullPointerException.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2787, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Unlike the host getter, the environment is read without the config-finished check.
        return CacheFactory.obtainRepository(GameConfigRepository.class).getEnvironment();
    }

    /**
     * 获取手机IMEI
     *
     * @return string IMEI
     */
    public String getImei() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2789, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return CacheFactory.obtainUseCase(DeviceUseCase.class).getImei();
    }

    /**
     * MD5加密IMEI
     *
     * @return string
     */
    public String getImeiMd5() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2790, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The MD5 of the IMEI comes straight from DeviceUseCase; nothing here hashes or caches it.
        return CacheFactory.obtainUseCase(DeviceUseCase.class).imeiMD5();
    }

    /**
     * 获取广告信息的rsid
     *
     * @return String
     */
    public String getRsid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2796, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (!CacheFactory.obtainRepository(ConfigRepository.class).isGetConfigFinish()) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.GET_CONFIG_ERROR, "请在onGetConfigCallback回调后获取该配置");
        }
        // Readiness is judged by ConfigRepository even though the value itself is read from
        // AdInfoRepository.
        return CacheFactory.obtainRepository(AdInfoRepository.class).getRsid();
    }

    /**
     * 获取广告信息的radid
     *
     * @return String
     */
    public String getRadid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2795, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (!CacheFactory.obtainRepository(ConfigRepository.class).isGetConfigFinish()) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.GET_CONFIG_ERROR, "请在onGetConfigCallback回调后获取该配置");
        }
        return CacheFactory.obtainRepository(AdInfoRepository.class).getRadid();
    }

    /**
     * 获取 think data 上传地址。
     *
     * @return String
     */
    public String getThinkUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2797, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (!CacheFactory.obtainRepository(ConfigRepository.class).isGetConfigFinish()) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.GET_CONFIG_ERROR, "请在onGetConfigCallback回调后获取该配置");
        }
        // The upload address comes from the ReportManager singleton rather than a cached
        // repository, but it is gated by the same config-finished check.
        return ReportManager.getInstance().getThinkingUrl();
    }

    /**
     * 获取设备uuid
     *
     * @return string
     */
    public String getUuid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2788, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return CacheFactory.obtainUseCase(DeviceUseCase.class).getUuid();
    }

    /**
     * 获取appKey
     *
     * @return string
     */
    public String getAppKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2793, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // App key and app id come from Q1MetaUtils rather than the cache, and no config-finished
        // check is made for them.
        return Q1MetaUtils.appKey();
    }

    /**
     * 获取appId
     *
     * @return string
     */
    public String getAppId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2792, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return Q1MetaUtils.appId();
    }

    /**
     * 获取OAID
     *
     * @return string
     */
    public String getmOaid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2791, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Uses the synchronous OAID accessor, so this getter returns the value directly instead of
        // through a callback.
        return CacheFactory.obtainUseCase(DeviceUseCase.class).getOaidSync();
    }

    /**
     * 获取pid
     *
     * @return String
     */
    public String getPid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2794, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The pid is read from GameConfigRepository, the same repository that supplies the
        // environment, without a readiness check.
        return CacheFactory.obtainRepository(GameConfigRepository.class).getPid();
    }
}
