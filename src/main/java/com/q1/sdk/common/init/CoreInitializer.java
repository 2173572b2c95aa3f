/*
 * Runs the SDK core start-up as an initializer that names UtilsInitializer as its dependency, so
 * the init framework can run that one first. create sets global listeners, caches, plugins and the
 * HTTP layer. It then starts reporting, analytics and the cache-backed repositories, and last it
 * posts a patch fetch to the main thread. The steps run in the fixed order written, and each one
 * works on shared singletons.
 */
package com.q1.sdk.common.init;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.q1.common.init.Initializer;
import com.q1.common.init.instance.UtilsInitializer;
import com.q1.common.util.HttpUtils;
import com.q1.sdk.callback.CoreActivityCallback;
import com.q1.sdk.common.Q1SDKProperties;
import com.q1.sdk.common.apm.Q1ApmHelper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.SdkException;
import com.q1.sdk.common.mender.FetchPatchHelper;
import com.q1.sdk.common.mender.Q1MenderManager;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.common.report.analytics.SensorsDataAPI;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.CacheDataRepository;
import com.q1.sdk.common.usecase.DevelopConfigUseCase;
import com.q1.sdk.common.usecase.PropertiesUseCase;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.ResTransManager;
import com.q1.sdk.plugin.PluginManager;
import com.q1.sdk.plugin.manager.PropertiesManager;

import java.util.Collections;
import java.util.List;

/**
 * SDK 核心模块初始化
 */
@Keep
public class CoreInitializer implements com.q1.common.init.Initializer {

    /**
     * Returned by create as the result value of this initializer.
     */
    private static final String TAG = "CoreInitializer";
    /**
     * Mender id given to Q1MenderManager for the core module.
     */
    private final String MENDER_ID = "core";

    /**
     * The exception listener is set before any other step so that failures in the later steps
     * reach it. The patch fetch comes last and is only posted here, not run.
     */
    @Override
    public String create(@NonNull Context context) {
        Application application = (Application) context.getApplicationContext();
        // 监听 sdk module 级别的异常
        Q1ExceptionManager.getInstance().setExceptionListener(new SdkException());
        Q1CacheUtils.init(application);
        // 初始化 mender
        Q1MenderManager.initQ1Mender((Application) context, MENDER_ID);
        //添加默认插件回调
        PluginManager.sharedInstance().registerActivityCallback(new CoreActivityCallback());
        //添加默认配置支持
        PropertiesManager.getInstance().registerPlugin(new Q1SDKProperties());
        //替换okhttp底层
        HttpUtils.switchOkHttp();
        // Developer config is loaded through its use case before APM, reporting and analytics
        // start.
        CacheFactory.obtainUseCase(DevelopConfigUseCase.class).setQ1Config();
        // sdk core 模块初始化
        Q1ApmHelper.init(application);

        //上报 BC 初始化
        ReportManager.getInstance().reportBcInit();
        // 补报 Java crash
        Q1ApmHelper.retryCrashReport();
        // initial sensor api
        SensorsDataAPI.init(application);
        CacheFactory.obtainRepository(CacheDataRepository.class).onStart();
        // 记录app 启动次数
        CacheFactory.obtainRepository(AppRepository.class).incrementStartAppTimes();
        //初始化缓存资源
        ResTransManager.getInstance().init();
        //初始化配置管理器
        CacheFactory.obtainUseCase(PropertiesUseCase.class).init();
        // 开始获取补丁包
        new FetchPatchHelper(application).startFetchPatch();
        // The tag string is the value this initializer hands back to the framework.
        return TAG;
    }

    /**
     * Returns a single-element immutable list, so the framework runs UtilsInitializer before
     * create here.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // 依赖 UtilsInitializer 先完成初始化
        return Collections.singletonList(UtilsInitializer.class);
    }
}
