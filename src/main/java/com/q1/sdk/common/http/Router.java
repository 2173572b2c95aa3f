/*
 * Builds full request URLs for API commands. It picks a host from the environment value in
 * GameConfigRepository and, for environment 0, from the domain in ConfigRepository, then appends
 * the command's path. makeUrl calls getHost, which sorts commands into groups that share a host;
 * getDomain shows an error dialog and logs a report whenever the domain is empty. Empty hosts and
 * empty legacy URLs are reported through Q1Logger under the tag from getTag. Every method first
 * offers the call to PatchProxy and returns the patched result when one is supported.
 */
package com.q1.sdk.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.core.R;
import com.q1.sdk.utils.Q1MetaUtils;

import java.util.HashMap;

public class Router {

    /**
     * Passed to every PatchProxy.proxy call in this class, where the integer argument in each call
     * tells the methods apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String q1_url_cn = "com";

    private static final String HOST_RED_PACKET_H5_TEST = "http://kefu-test.vendor.example/sdk_hongbao/shipping/index.html";
    private static final String HOST_RED_PACKET_H5_DEV = "http://kefu.dev.vendor.example/sdk_hongbao/shipping/index.html";


    /**
     * 普通服的host
     */
    private static final String HOST_APPDATA_URL_START = "https://appdata.";
    private static final String HOST_APPDATA_URL_END = "/v2/api/";

    /**
     * Evaluated once, at class initialization, from a string resource, so it does not follow the
     * domain held in ConfigRepository; it is read only as the String.format input of the legacy
     * check in getBcReportHostUrl.
     */
    private static final String HOST_APPDATA_URL = HOST_APPDATA_URL_START + ResUtils.getString(R.string.q1_domain) + HOST_APPDATA_URL_END;
    private static final String HOST_APPDATA_EA = "https://appdata-ea.vendor.example/v2/api/";
    private static final String HOST_APPDATA_SA = "https://appdata-sa.vendor.example/v2/api/";
    private static final String HOST_APPDATA_DEBUG = "http://appdata.4g.vendor.example:800/v2/api/";
    private static final String HOST_APPDATA_REVIEW = "https://appdata-review.vendor.example/v2/api/";


    private static final String HOST_PAY_URL_START = "https://mpay.";

    /**
     * Built from the resource domain at class initialization; read only by the legacy check in the
     * FREE branch of getHost.
     */
    private static final String HOST_PAY_URL = HOST_PAY_URL_START + ResUtils.getString(R.string.q1_domain);
    private static final String HOST_PAY_DEBUG = "http://mpay.4g.vendor.example:800";
    private static final String HOST_PAY_REVIEW = "https://mpay-review.vendor.example";

    /**
     * 订单的host
     */
    private static final String HOST_ORDER_URL_START = "https://p-m.";
    private static final String HOST_ORDER_URL_END = "/v2/api/";

    /**
     * Built from the resource domain at class initialization; read only by the legacy check in the
     * order branch of getHost.
     */
    private static final String HOST_ORDER_URL = HOST_ORDER_URL_START + ResUtils.getString(R.string.q1_domain) + HOST_ORDER_URL_END;

    private static final String HOST_ORDER_REVIEW = "https://p-m-review.vendor.example/v2/api/";
    private static final String HOST_ORDER_DEBUG = "http://p-m.4g.vendor.example:800/v2/api/";


    /**
     * 登录接口的host
     */
    private static final String HOST_LOGIN_URL_START = "https://sdkapi.";

    /**
     * Built from the resource domain with the v2 suffix at class initialization; read only by the
     * legacy check in getHost's default branch, while the live login host uses the v3 suffix
     * below.
     */
    private static final String HOST_LOGIN_URL = "https://sdkapi." + ResUtils.getString(R.string.q1_domain) + "/api/sdk/v2/";
    /**
     * Suffix of the live login host in getHost's default branch for environment 0.
     */
    private static final String HOST_LOGIN_URL_END = "/api/sdk/v3/";
    /**
     * Suffix used only for REFRESH_TAKENS_3_1 in environment 0.
     */
    private static final String HOST_LOGIN_URL_END_3_1 = "/api/sdk/v3.1/";
    private static final String HOST_REVIEW = "https://sdkapi-review.vendor.example/api/sdk/v3/";
    private static final String HOST_DEBUG = "https://sdkapi2-test.vendor.example/api/sdk/v3/";


    /**
     * Same values as the order debug and review hosts; getHost reads this pair only for
     * SAND_BOX_NOTIFY.
     */
    private static final String HOST_SANDBOX_DEBUG = "http://p-m.4g.vendor.example:800/v2/api/";
    private static final String HOST_SANDBOX_REVIEW = "https://p-m-review.vendor.example/v2/api/";

    private static final String HOST_IMAGE = "https://ops-api.vendor.example/api/";
    private static final String HOST_IMAGE_DEBUG = "http://bulletin-api.test.vendor-office.example/api/";

    /**
     * Debug and review hosts for REFRESH_TAKENS_3_1 only.
     */
    private static final String HOST_DEBUG_SESSION_3_1 = "http://sdkapi.4g.vendor.example:800/api/sdk/v3.1/";
    private static final String HOST_REVIEW_SESSION_3_1 = "https://sdkapi-review.vendor.example/api/sdk/v3.1/";


    private static final String FEEDBACK_URL_START = "https://kefu.";
    private static final String FEEDBACK_URL_END = "/suggest.html";
    private static final String FEEDBACK_URL_START_DEV = " http://kefu.dev.";

    /**
     * The only host GAME_PUSH_UPLOAD can get, and only in environment 4.
     */
    private static final String HOST_DEV_GAMEPUSH_UPLOAD = "https://gamepush-api.test.vendor-office.example/";

    /**
     * 接口路径
     */
    public enum Cmd {
        /**
         * Each constant holds a path relative to its host. getHost chooses the host by constant,
         * not by path, so REFRESH_TAKENS and REFRESH_TAKENS_3_1 share a path but resolve to the v3
         * and v3.1 login hosts.
         */
        GET_APPSETTING_ENCRYPT("appsetting/v2"),
        GET_APPSETTING_CONFIG_VERSION("appsetting/configversion"),
        GET_APPSETTING_DEVELOPER("appsetting/developer"),
        DEVELOPER_CONFIG_VERSION("appsetting/developer/configversion"),
        GET_VIP_APPSETTING("appsetting/GetVipConcactInfo"),
        GUEST_LOGIN("accounts/action/login/visitor"),
        ACCOUNT_LOGIN("accounts/action/login/account"),
        PHONE_LOGIN("accounts/action/login/mobile"),
        PHONE_LOGIN_V2("accounts/action/login/mobilev2"),
        ACCOUNT_REGISTER("accounts/action/register/account"),
        REQUEST_CAPTCHA("captchas/action/send"),
        BINDING_CHECK("profile/bind/check"),
        PHONE_QUICKLY_LOGIN("accounts/action/login/quickly"),
        REAL_NAME("profile/bind/realname"),
        FIND_PWD("profile/find/pwd"),
        CHANGE_PWD("profile/change/pwd"),
        BIND_MOBILE("profile/bind/mobile"),
        LOG_START("applog/addappstartlog"),
        LOG_LOGIN("applog/addapploginlog"),
        LOG_GET_DEVICE_INFO("applog/getdeviceInfo"),
        LOG_START_V2("appstartlog"),
        LOG_LOGIN_V2("actionlog"),
        BIND_PWD("profile/bind/pwd"),
        BIND_CAPTCHA("profile/bind/captcha"),
        CHECK_CAPTCHAS("captchas/action/check"),
        SEND_CAPTCHA("captchas/action/send/account"),
        CHECK_MOBILE("accounts/action/mobile/validate"),
        REFRESH_TAKENS("tokens/action/refresh"),
        REFRESH_TAKENS_3_1("tokens/action/refresh"),
        ACCOUNT_EXIST("accounts/action/exist"),
        /**
         * Empty path, so makeUrl returns the pay host alone; for example, environment 3 yields
         * HOST_PAY_REVIEW unchanged.
         */
        FREE(""),
        ORDER("order/add"),
        CREATE_CODE("qrcode/create"),
        USERINFO("profile/detail"),
        SET_ACCOUNT("profile/bind/mobile/account/set"),
        REDPACKET_ISEXIST("redpacket/verify/isexist"),
        REDPACKET_MAIN("redpacket/main"),
        REDPACKET_MAIN_TASK_DETAILS("redpacket/taskdetails"),
        REDPACKET_WITHDRAW_RECORD("redpacket/withdraw/record"),
        REDPACKET_WALLET_RECORD("redpacket/wallet/record"),
        REDPACKET_WITHDRAW_MAIN("redpacket/withdraw/main"),
        REDPACKET_WITHDRAW("redpacket/withdraw"),
        REDPACKET_WALLET_RECEIVE("redpacket/wallet/receive"),
        REDPACKET_BIND_ALIPAY("redpacket/bind/alipay"),
        REDPACKET_BIND_WXCHAT("redpacket/bind/wechat"),
        REDPACKET_WITHDRAW_TEMPLATE("redpacket/withdraw/template"),
        ACCOUNT_RECOMMEND("accounts/recommend"),
        REG_LOGIN("accounts/action/registerlogin/account"),
        OPEN_USER_LOGIN("accounts/action/registerlogin/openuser"),
        OPEN_TAP_LOGIN("accounts/action/registerlogin/openuser-taptap"),
        ADDICATION("profile/prevent/addiction"),
        GET_COUPON_BALANCE("coupon/userrebate"),
        COUPONLIST("coupon/list"),
        GET_COUPON_CODE("coupon/exchange"),
        GET_ORDER_STATUS("order/status"),
        UPLOAD_IMAGE("bulletin/photo/upload"),
        UPLOAD_IMAGE_BY_ID("bulletin/photo/upload/imageId"),
        GET_IMAGE_REVIEW_STATUS("bulletin/photo/status/single"),
        GET_TIME("accounts/date"),
        CHECK_OLD_PWD("profile/action/check/oldpwd"),
        UPDATE_OLD_PWD("profile/action/update/oldpwd"),
        RETRIEVE_ACCOUNT_FOR_CAPTCHA("accounts/action/accountlist"),
        RETRIEVE_ACCOUNT_FOR_CAPTCHA_LIST("accounts/action/check/captchas/accountlist"),
        RETRIEVE_ACCOUNT_CHECK_CAPTCHA_LOGIN("accounts/action/check/captchas/login"),
        RETRIEVE_ACCOUNT_PWD("accounts/action/check/captchas/pwd"),
        RETRIEVE_ACCOUNT_ID_CARD_ACCOUNTLIST("accounts/action/idcard/accountlist"),
        HOST_MENU_URL("levitatedsphere/appsettings"),
        MENU_SECOND_REQUEST("levitatedsphere/customizeforward"),
        GET_IS_LOGOFF("accounts/islogoff"),
        DEBUG_AUDIT_DETECTION_CODE("debug/auditdetectioncode"),
        SAND_BOX_NOTIFY("callback/sandboxnotify"),
        CHANGE_PASSWORD("accounts/changepassword"),
        MARKETING_CONSULT("coupon/alipaymarketing"),
        THIRD_LOGIN("accounts/action/thirdlogin"),
        BIND_AUTH("accounts/action/douyin/bindauth"),
        DOUYIN_HISTORY_ACCOUNTINFO("accounts/action/douyin/historyaccountinfo"),
        DOUYIN_ACCOUNT_RECOVER_NOTIFY("accounts/action/douyin/accountrecovernotify"),
        DOUYIN_GAME_CODE("accounts/action/douyin/gamecode"),
        CLOUD_GAME_MOBILE("accounts/action/douyin/cloudgame/mobile"),
        JUMP_GAME_AUTH_CALLBACK("accounts/action/douyin/jumpgameauthcallback"),
        /**
         * Path starts with "api/" because its debug host ends at the root rather than at an api
         * directory.
         */
        GAME_PUSH_UPLOAD("api/gamepush/push/upload");

        public static ChangeQuickRedirect changeQuickRedirect;
        private String path;

        Cmd(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }


    /**
     * If the domain is empty, getDomain raises its dialog and report, and the returned string is
     * still the prefix joined to the page path.
     */
    public static String getFeedbackUrl() {
        // When PatchProxy reports isSupported, the patched result is returned and the body below
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 501, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return FEEDBACK_URL_START + getDomain() + FEEDBACK_URL_END;
    }

    /**
     * 根据当前环境返回接口对应的host
     *
     * @param cmd
     * @return
     */
    public static String getHost(Cmd cmd) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cmd}, null, changeQuickRedirect, true, 498, new Class[]{Cmd.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String res = null;

        // Read on each call, so a change to the stored environment applies to the next URL built.
        int environment = CacheFactory.obtainRepository(GameConfigRepository.class).getEnvironment();

        Q1LogUtils.d(Q1Tag.Q1_HTTP, "getHost environment：" + environment);

        // Any environment value without a branch in its group leaves res null; for example, ORDER
        // with environment 2 matches no branch, and makeUrl then reports the empty host.
        switch (cmd) {

            case LOG_START:
            case LOG_LOGIN:
            case LOG_GET_DEVICE_INFO:
            case LOG_START_V2:
            case LOG_LOGIN_V2:
                // Log commands use the appdata host, the only group that also has branches for
                // environments 1 and 2.
                res = getBcReportHostUrl(environment);
                break;

            case FREE:
                // Only environments 4, 3 and 0 yield a pay host here.
                if (environment == 4) {
                    res = HOST_PAY_DEBUG;

                } else if (environment == 3) {
                    res = HOST_PAY_REVIEW;
                } else if (environment == 0) {
                    // The live host comes from the current domain. The call below only formats the
                    // resource-based URL and hands it to reportOldDomainError, which reports under
                    // the given tag only when that string is empty. If formatting throws, the
                    // exception text is passed in its place.
                    res = HOST_PAY_URL_START + getDomain();
                    try {
                        reportOldDomainError(String.format(HOST_PAY_URL, getDomain()), "HOST_PAY_URL");
                    } catch (Exception e) {
                        reportOldDomainError(e.toString(), "HOST_PAY_URL");
                    }
                }
                break;


            case ORDER:
            case COUPONLIST:
            case GET_COUPON_CODE:
            case GET_ORDER_STATUS:
            case CREATE_CODE:
            case GET_COUPON_BALANCE:
            case MARKETING_CONSULT:

                // Environment 0 builds the order prefix, the current domain and the v2 api suffix,
                // then runs the same legacy check as the pay branch.
                if (environment == 4) {
                    res = HOST_ORDER_DEBUG;
                } else if (environment == 3) {
                    res = HOST_ORDER_REVIEW;
                } else if (environment == 0) {
                    res = HOST_ORDER_URL_START + getDomain() + HOST_ORDER_URL_END;
                    try {
                        reportOldDomainError(String.format(HOST_ORDER_URL, getDomain()), "HOST_ORDER_URL");
                    } catch (Exception e) {
                        reportOldDomainError(e.toString(), "HOST_ORDER_URL");
                    }
                }
                break;

            case UPLOAD_IMAGE:
            case UPLOAD_IMAGE_BY_ID:
            case GET_IMAGE_REVIEW_STATUS:
                // Unlike the other groups, every environment except 4, including 3 and 0, gets the
                // fixed image host, and getDomain is not consulted.
                if (environment == 4) {
                    res = HOST_IMAGE_DEBUG;
                } else {
                    res = HOST_IMAGE;
                }
                break;

            case SAND_BOX_NOTIFY:
                if (environment == 4) {
                    res = HOST_SANDBOX_DEBUG;
                } else if (environment == 3) {
                    res = HOST_SANDBOX_REVIEW;
                } else if (environment == 0) {
                    res = HOST_ORDER_URL_START + getDomain() + HOST_ORDER_URL_END;
                }
                break;

            case REFRESH_TAKENS_3_1:
                if (environment == 4) {
                    res = HOST_DEBUG_SESSION_3_1;
                } else if (environment == 3) {
                    res = HOST_REVIEW_SESSION_3_1;
                } else if (environment == 0) {
                    // Login prefix, current domain and the v3.1 suffix, with no legacy check.
                    res = HOST_LOGIN_URL_START + getDomain() + HOST_LOGIN_URL_END_3_1;
                }
                break;


            case GAME_PUSH_UPLOAD:
                // Environment 4 is the only case that sets a host, so every other environment
                // leaves res null.
                if (environment == 4) {
                    res = HOST_DEV_GAMEPUSH_UPLOAD;
                }
                break;
            default:
                // Every command not listed above uses the login host: debug for 4, review for 3,
                // and the v3 host on the current domain for 0, followed by the legacy check.
                if (environment == 4) {
                    res = HOST_DEBUG;
                } else if (environment == 3) {
                    res = HOST_REVIEW;
                } else if (environment == 0) {
                    res = HOST_LOGIN_URL_START + getDomain() + HOST_LOGIN_URL_END;
                    try {
                        reportOldDomainError(String.format(HOST_LOGIN_URL, getDomain()), "HOST_LOGIN_URL");
                    } catch (Exception e) {
                        reportOldDomainError(e.toString(), "HOST_LOGIN_URL");
                    }
                }
                break;
        }


        return res;
    }

    /**
     * Resolves the host for cmd and appends its path; for example, ORDER under environment 3 gives
     * HOST_ORDER_REVIEW followed by "order/add".
     */
    public static String makeUrl(Cmd cmd) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cmd}, null, changeQuickRedirect, true, 502, new Class[]{Cmd.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String res;
        String host = getHost(cmd);

        // A null or empty host is reported with the command's path and the current environment,
        // but the concatenation below still runs.
        if (TextUtils.isEmpty(host)) {
            reportDomainError(cmd.getPath());
        }

        res = host + cmd.getPath();

        return res;
    }

    /**
     * Maps an environment value to the appdata host used by the log commands and by the public
     * no-argument overload.
     */
    private static String getBcReportHostUrl(int environment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{environment}, null, changeQuickRedirect, true, 500, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Starts as an empty string, so an unmatched environment returns "" here, while getHost
        // returns null in that case.
        String res = "";
        if (environment == 4) {
            res = HOST_APPDATA_DEBUG;
        } else if (environment == 3) {
            res = HOST_APPDATA_REVIEW;
        } else if (environment == 2) {
            // Environments 2 and 1 prefer a host from Q1MetaUtils and fall back to the fixed
            // constant only when that value is empty.
            String sa = Q1MetaUtils.hostAppDataSA();
            Q1LogUtils.d(Q1Tag.Q1_REPORT, "hostAppDataSA:" + sa);
            res = TextUtils.isEmpty(sa) ? HOST_APPDATA_SA : sa;
        } else if (environment == 1) {
            String ea = Q1MetaUtils.hostAppDataEA();
            Q1LogUtils.d(Q1Tag.Q1_REPORT, "hostAppDataEA:" + ea);
            res = TextUtils.isEmpty(ea) ? HOST_APPDATA_EA : ea;
        } else if (environment == 0) {
            // Same pattern as the other environment-0 branches: live host from the current domain,
            // then the legacy check on the resource-based URL.
            res = HOST_APPDATA_URL_START + getDomain() + HOST_APPDATA_URL_END;
            try {
                reportOldDomainError(String.format(HOST_APPDATA_URL, getDomain()), "HOST_APPDATA_URL");
            } catch (Exception e) {
                reportOldDomainError(e.toString(), "HOST_APPDATA_URL");
            }
        }
        return res;
    }

    /**
     * Reads ConfigRepository on every call. Branches such as FREE call it twice in environment 0,
     * so an empty domain shows the dialog and sends a report once per call.
     */
    private static String getDomain() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 506, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String domain = CacheFactory.obtainRepository(ConfigRepository.class).getDomain();
        Log.d("Router", "getDomain:" + domain);
        if (TextUtils.isEmpty(domain)) {
            // 域名为空时在主线程弹出配置错误提示
            ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 507, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Dialog text comes from the BC init code BC_CONFIG_03, formatted for
                    // AuthTipDialog.
                    ToastCode toastCode = ToastCode.getInitCode(ToastCode.CodeFrom.BC, ToastCode.CodeDetailInit.BC_CONFIG_03);
                    UIManager.getInstance().show(CommonUIWindow.AuthTipDialog, toastCode.format());
                }
            });

            // Reported with no params; the tag comes from getTag, like the other reports in this
            // class.
            Q1Logger.report("domainEmpty", null, getTag());
        }
        return domain;
    }

    /**
     * Sends a "domainError" report carrying the api path, or for legacy checks the tag name, plus
     * the environment read again at report time.
     */
    private static void reportDomainError(String apiPath) {
        if (PatchProxy.proxy(new Object[]{apiPath}, null, changeQuickRedirect, true, 504, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("api", apiPath);
        params.put("environment", CacheFactory.obtainRepository(GameConfigRepository.class).getEnvironment());
        Q1Logger.report("domainError", params, getTag());
    }

    /**
     * Reports only when url is empty, and then passes tag, such as "HOST_PAY_URL", as the api
     * field; a non-empty url sends nothing.
     */
    private static void reportOldDomainError(String url, String tag) {
        if (PatchProxy.proxy(new Object[]{url, tag}, null, changeQuickRedirect, true, 503, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            reportDomainError(tag);
        }
    }

    /**
     * Tag shared by all Q1Logger reports in this class, taken from Q1Object.Q1HttpObject.
     */
    private static Q1Tag getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 505, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        }
        return Q1Object.Q1HttpObject.getTag();
    }

    public static String getRedPacketH5Host() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 497, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Environment 4 returns HOST_RED_PACKET_H5_DEV and environment 3 returns
        // HOST_RED_PACKET_H5_TEST. Environment 0 joins the feedback prefix, the current domain and
        // the red packet page path, and any other value returns null.
        int environment = CacheFactory.obtainRepository(GameConfigRepository.class).getEnvironment();
        return environment == 4 ? HOST_RED_PACKET_H5_DEV : environment == 3 ? HOST_RED_PACKET_H5_TEST : environment == 0 ? FEEDBACK_URL_START + getDomain() + "/sdk_hongbao/shipping/index.html" : null;
    }

    /**
     * Public form of the appdata host lookup that reads the current environment itself.
     */
    public static String getBcReportHostUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 499, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getBcReportHostUrl(CacheFactory.obtainRepository(GameConfigRepository.class).getEnvironment());
    }
}
