/*
 * Bridges the SDK's ad-reporting hooks to GBCommonSDK and its IDataLinkService, reporting account,
 * role and payment events. init checks that the GBCommonSDK classes are present and calls
 * GBCommonSDK.onCreate, setting hasSDK only if that succeeds; onCreate must follow, since it
 * initialises the SDK on the current activity's UI thread. The init callback stores the outcome in
 * mAction, reports it and sends the game-active event once. Each event method except levelUp does
 * nothing unless hasSDK is true and the required ids are non-empty, and it calls the base-class
 * method only after the IDataLinkService call. Every method first asks PatchProxy.proxy and skips
 * its body when the result isSupported.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.common.host.api.config.InitConfig;
import com.bytedance.ttgame.tob.optional.datalink.api.IDataLinkService;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.CloudGameRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

public class DouYinAdManager extends BaseAdManager {
    /**
     * Handed to every PatchProxy.proxy call in this class; each anonymous class below declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by all instances; it is set only in onSuccess and read through
     * isDouyinInit, and nothing here resets it.
     */
    private static boolean isDouYinInit = false; // 抖音SDK初始化成功回调标识
    /**
     * Gates onCreate and every reporting method except levelUp; it turns true only when both class
     * lookups, GBCommonSDK.onCreate and setCloudGameEnv finished without throwing.
     */
    private boolean hasSDK = false; // 是否有抖音SDK包

    public static boolean isDouyinInit() {
        return isDouYinInit;
    }

    @Override
    public void init(Application application) {
        if (!PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 611, new Class[]{Application.class}, Void.TYPE).isSupported) {
            try {
                // If either class is absent, the lookup throws ClassNotFoundException before any
                // GBCommonSDK call, so hasSDK stays false and the failure is reported.
                Class.forName("com.bytedance.ttgame.tob.common.host.api.GBCommonSDK");
                Class.forName("com.bytedance.ttgame.tob.optional.datalink.api.IDataLinkService");
                GBCommonSDK.onCreate(application);
                // Records whether GBCommonSDK reports a cloud run, so CloudGameRepository readers
                // can branch on the environment.
                CacheFactory.obtainRepository(CloudGameRepository.class).setCloudGameEnv(GBCommonSDK.isRunningCloud());
                hasSDK = true;
            } catch (Exception e) {
                e.printStackTrace();
                Q1LogUtils.e(getTag(), "抖音SDK初始化失败,抖音SDK未集成");
                // 广告初始化结果上报
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackDouYinSdkInit();
            }
        }
    }

    /**
     * Reports the current mAction as the init result, under the key q1_ad_douyin_init_reporter,
     * and is shared by the init failure path and both init callbacks.
     */
    private void trackDouYinSdkInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The state is saved and initReport runs when isNeedReporterADInitState returns false for
        // this key and action, or when checkIdIsNull returns false; otherwise nothing is reported.
        if (!Q1SpUtils.isNeedReporterADInitState("q1_ad_douyin_init_reporter", mAction) || !Q1Utils.checkIdIsNull()) {
            Q1SpUtils.saveReporterAdInitState("q1_ad_douyin_init_reporter", mAction);
            initReport();
        }
    }

    @Override
    public void initChannel(Application application) {

    }

    @Override
    public void onCreate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 613, new Class[0], Void.TYPE).isSupported) {
            // super.onCreate runs even when the SDK is absent; only the GBCommonSDK setup below
            // depends on hasSDK.
            super.onCreate();
            if (!hasSDK) {
                return;
            }
            // GBCommonSDK.init and setGameActivity are given the activity that ContextRepository
            // holds, and they are called on that activity's UI thread.
            CacheFactory.obtainRepository(ContextRepository.class).getActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 623, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The only init setting is the packageChannel value.
                    InitConfig config = new InitConfig.Builder()
                            .packageChannel("bilibili")
                            .build();
                    // The callback below fills mAction and reports the result through
                    // trackDouYinSdkInit, and onSuccess also flips the static init flag.
                    GBCommonSDK.init(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), new InitCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFailed(int code, String msg) {
                            if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 625, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // hasSDK stays true after this failure, so the reporting methods still
                            // call IDataLinkService.
                            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                            trackDouYinSdkInit();
                            Q1LogUtils.d(getTag(), "抖音SDK初始化失败, code = " + code + " msg = " + msg);
                        }

                        @Override
                        public void onSuccess() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 624, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // The flag is set before the LiveDataBus post, so observers of
                            // douyinInit that call isDouyinInit see true.
                            isDouYinInit = true;
                            LiveDataBus.get().with(BusForeverConstant.User.douyinInit, Boolean.class).postValue(true);
                            // 广告初始化结果上报
                            mAction = ActionConstants.Q1_THIRD_INIT_SUC;
                            trackDouYinSdkInit();
                            Q1LogUtils.d(getTag(), "抖音SDK初始化成功");
                            // The game-active event is sent at most once per stored state: if
                            // AppRepository already says it was sent, the method returns here.
                            if (CacheFactory.obtainRepository(AppRepository.class).getAdActive()) {
                                Q1LogUtils.d(getTag(), "游戏激活事件上报过了，只有首次需要上报");
                                return;
                            }
                            boolean gameActive = ((IDataLinkService) GBCommonSDK.getService(IDataLinkService.class)).onGameActive();
                            // The flag is stored only when onGameActive returns true, so a false
                            // result leaves it unset and the next successful init tries again.
                            if (gameActive) {
                                Q1LogUtils.d(getTag(), "游戏激活事件上报");
                                CacheFactory.obtainRepository(AppRepository.class).setAdActive(true);
                            }
                        }
                    }, config);
                    // This runs right after GBCommonSDK.init returns, in the same Runnable.
                    GBCommonSDK.setGameActivity(CacheFactory.obtainRepository(ContextRepository.class).getActivity());
                }
            });
        }
    }

    /**
     * This callback, and the ones after it down to setPrivacyStatus, has an empty body, so those
     * events never reach GBCommonSDK.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setUserUniqueId(String uniqueId) {

    }

    @Override
    public void track(String eventName, HashMap<String, Object> eventParams) {

    }

    @Override
    public void setPrivacyStatus(int status) {

    }

    /**
     * adName and adSDKId return null, while adSDKName and adSDKType return the fixed constants
     * used for this manager.
     */
    @Override
    String adName() {
        return null;
    }

    @Override
    String adSDKName() {
        return ActionConstants.Q1_NAME_DOUYIN;
    }

    @Override
    String adSDKId() {
        return null;
    }

    @Override
    AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_DOUYIN;
    }

    @Override
    public void register(AdParams params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 618, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            // When hasSDK is false, even the base-class register is skipped, so no reporting
            // happens through this manager.
            if (hasSDK) {
                if (params == null) {
                    Q1LogUtils.d(getTag(), "douyin register AdParams is null");
                } else if (TextUtils.isEmpty(params.userId)) {
                    Q1LogUtils.d(getTag(), "douyin register AdParams userId is null");
                } else {
                    String userId = TextUtils.isEmpty(params.userId) ? "" : params.userId;
                    // The boolean result is only logged; super.register runs whether it is true or
                    // false.
                    boolean result = ((IDataLinkService) GBCommonSDK.getService(IDataLinkService.class)).onAccountRegister(userId);
                    Q1LogUtils.d(getTag(), "douyin register 注册上报结果：" + result);
                    super.register(params);
                }
            }
        }
    }

    @Override
    public void login(AdParams params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 616, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            if (hasSDK) {
                if (params == null) {
                    Q1LogUtils.d(getTag(), "douyin login AdParams is null");
                } else if (TextUtils.isEmpty(params.userId)) {
                    Q1LogUtils.d(getTag(), "douyin login AdParams userId is null");
                } else {
                    String userId = TextUtils.isEmpty(params.userId) ? "" : params.userId;
                    // The account login is reported with the user id and 0L as the second
                    // argument, and the result is only logged.
                    boolean result = ((IDataLinkService) GBCommonSDK.getService(IDataLinkService.class)).onAccountLogin(userId, 0L);
                    Q1LogUtils.d(getTag(), "douyin login 登录上报结果：" + result);
                    super.login(params);
                }
            }
        }
    }

    @Override
    public void createRole(AdParams params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 619, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            if (hasSDK) {
                if (params == null) {
                    Q1LogUtils.d(getTag(), "douyin createRole AdParams is null");
                } else if (TextUtils.isEmpty(params.userId)) {
                    Q1LogUtils.d(getTag(), "douyin createRole AdParams userId is null");
                } else if (TextUtils.isEmpty(params.roleId)) {
                    Q1LogUtils.d(getTag(), "douyin createRole AdParams roleId is null");
                } else {
                    String userId = TextUtils.isEmpty(params.userId) ? "" : params.userId;
                    String roleId = TextUtils.isEmpty(params.roleId) ? "" : params.roleId;
                    boolean result = ((IDataLinkService) GBCommonSDK.getService(IDataLinkService.class)).onRoleRegister(userId, roleId);
                    Q1LogUtils.d(getTag(), "douyin createRole 上报结果：" + result);
                    super.createRole(params);
                }
            }
        }
    }

    @Override
    public void purchase(AdParams params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 615, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            if (hasSDK) {
                if (params == null) {
                    Q1LogUtils.d(getTag(), "douyin purchase AdParams is null");
                } else if (TextUtils.isEmpty(params.userId)) {
                    Q1LogUtils.d(getTag(), "douyin purchase AdParams userId is null");
                } else if (TextUtils.isEmpty(params.roleId)) {
                    Q1LogUtils.d(getTag(), "douyin purchase AdParams roleId is null");
                } else {
                    String userId = TextUtils.isEmpty(params.userId) ? "" : params.userId;
                    String roleId = TextUtils.isEmpty(params.roleId) ? "" : params.roleId;
                    // Order and product fields are optional and are sent as an empty string when
                    // null or empty.
                    String orderId = TextUtils.isEmpty(params.orderId) ? "" : params.orderId;
                    String productId = TextUtils.isEmpty(params.productId) ? "" : params.productId;
                    String productName = TextUtils.isEmpty(params.productName) ? "" : params.productName;
                    String productDesc = TextUtils.isEmpty(params.productDesc) ? "" : params.productDesc;
                    // getPayNum turns params.payNum into the list of amounts; each amount is
                    // reported separately.
                    double[] payNums = getPayNum(params.payNum);
                    for (double payNum : payNums) {
                        if (payNum >= 0.0d) {
                            // The amount is multiplied by 100 and truncated by longValue, so 12.5
                            // becomes 1250 and 6.0 becomes 600.
                            long payMoneyAmount = Double.valueOf(payNum * 100.0d).longValue(); // 支付的人民币数量，单位为分
                            boolean result = ((IDataLinkService) GBCommonSDK.getService(IDataLinkService.class)).onPay(userId, roleId, orderId, payMoneyAmount, productId, productName, productDesc);
                            Q1LogUtils.d(getTag(), "douyin purchase 付费上报结果：" + result);
                        }
                        // The base-class purchase runs for every amount, negative ones included;
                        // only the onPay report is limited to amounts of zero or more.
                        super.purchase(params, payNum);
                    }
                }
            }
        }
    }

    @Override
    public void levelUp(AdParams params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 617, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            // levelUp has no hasSDK or parameter check and sends nothing to IDataLinkService; it
            // only delegates to the base class.
            super.levelUp(params);
        }
    }

    @Override
    public void roleLogin(AdParams params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 620, new Class[]{AdParams.class}, Void.TYPE).isSupported) {
            if (hasSDK) {
                if (params == null) {
                    Q1LogUtils.d(getTag(), "douyin roleLogin AdParams is null");
                } else if (TextUtils.isEmpty(params.userId)) {
                    Q1LogUtils.d(getTag(), "douyin roleLogin AdParams userId is null");
                } else if (TextUtils.isEmpty(params.roleId)) {
                    Q1LogUtils.d(getTag(), "douyin roleLogin AdParams roleId is null");
                } else {
                    String userId = TextUtils.isEmpty(params.userId) ? "" : params.userId;
                    String roleId = TextUtils.isEmpty(params.roleId) ? "" : params.roleId;
                    // gameRoleLastLoginTime is passed through as given, without checking it.
                    boolean result = ((IDataLinkService) GBCommonSDK.getService(IDataLinkService.class)).onRoleLogin(userId, roleId, params.gameRoleLastLoginTime);
                    Q1LogUtils.d(getTag(), "douyin roleLogin 上报结果：" + result);
                    super.roleLogin(params);
                }
            }
        }
    }

    private Q1Tag getTag() {
        // When PatchProxy supports this call, its result is cast to Q1Tag and returned; otherwise
        // the shared ad tag from Q1Object.Q1AdObject is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 612, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        }
        return Q1Object.Q1AdObject.getTag();
    }
}
