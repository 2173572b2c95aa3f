/*
 * Entry points for showing web content and for jumping to a WeChat mini program, each bound to the
 * activity the context repository holds at call time. URLs open as an H5 fragment over that
 * activity, in H5WebViewActivity, or in WebActivity. The scheme path validates the parameter map,
 * builds a MiniInfo and hands it to the WeChat use case. The privacy helpers look up configured
 * compliance URLs and open them full screen from the MAIN thread pool. Invalid input is reported
 * to the SDK exception listener as a game developer error, and the call returns without opening
 * anything.
 */
package com.q1.sdk.common.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.MiniInfo;
import com.q1.sdk.common.exception.GameErrorEnum;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.WeChatOpenCommunityUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.H5FragmentHelper;
import com.q1.sdk.common.webview.H5WebViewActivity;
import com.q1.sdk.common.webview.WebActivity;
import com.q1.sdk.utils.ParseUtils;

import java.util.HashMap;

/**
 * 网页的帮助工具类，包括打开H5链接，和打开隐私政策等Link相关界面。
 */
public class WebHelper {
    /**
     * 打开H5
     *
     * @param url 跳转的Url
     */
    public static void openH5Url(String url) {
        // The activity is fetched on each call, so the page opens over whichever activity the
        // repository holds at that moment.
        H5WebViewActivity.launch(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), url, "");
    }


    /**
     * 打开H5
     *
     * @param url          跳转的Url
     * @param fullScreen   是否全屏
     * @param screenOrient 屏幕方向
     */
    public static void openH5Url(String url, boolean fullScreen, int screenOrient) {
        // Always takes the fragment path, and behaves the same as the four-argument overload with
        // openMode 0.
        H5FragmentHelper.getInstance()
                .openH5Fragment(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),
                        url, fullScreen, "");
    }


    /**
     * 打开H5，可选择用fragment还是新页面打开H5页面
     *
     * @param url          跳转的Url
     * @param fullScreen   是否全屏
     * @param screenOrient 屏幕方向
     * @param openMode     打开方式：0 用fragment打开，其它值用新页面打开
     */
    public static void openH5Url(String url, boolean fullScreen, int screenOrient, int openMode) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();

        // Only 0 selects the fragment. Any other value, negative included, launches
        // H5WebViewActivity, the only branch here that receives screenOrient.
        if (openMode == 0) {
            H5FragmentHelper.getInstance().openH5Fragment(activity, url, fullScreen, "");
        } else {
            H5WebViewActivity.launch(activity, url, fullScreen, screenOrient, "");
        }
    }


    /**
     * 打开网页
     *
     * @param url 跳转的Url
     * @param toFull 是否全屏
     */
    public static void openLink(String url, boolean toFull) {
        // Delegates with the orientation value fixed at 2.
        openLink(url, toFull, 2);
    }


    /**
     * 打开网页
     *
     * @param url 跳转的Url
     * @param full Activity是否全屏
     * @param orient 屏幕方向
     */
    public static void openLink(String url, boolean full, int orient) {
        // Unlike the H5 methods, this opens WebActivity, and it forwards both the full-screen flag
        // and the orientation.
        WebActivity.launch(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), url, full, orient);
    }

    /**
     * 通过scheme跳转链接
     *
     * @param scheme   链接scheme，支持【q1wx】
     * @param paramMap 跳转参数
     */
    public static void openSchemeUrl(String scheme, HashMap<String, String> paramMap) {
        // isEmpty covers both null and the empty string.
        if (TextUtils.isEmpty(scheme)) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, "openSchemeUrl scheme参数为空");
            return;
        }

        // An empty but non-null map passes this check, and the missing programId is reported later
        // in openWxMiniGame.
        if (paramMap == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, "openSchemeUrl param参数为空");
            return;
        }

        Q1LogUtils.d(Q1Tag.Q1_JS_BRIDGE, "openSchemeUrl scheme:" + scheme + "; paramMap:" + paramMap.toString());

        // Matching is exact and case-sensitive, so only "q1wx" proceeds and a value such as "Q1WX"
        // is reported as outside the predefined types.
        switch (scheme) {
            case "q1wx":
                openWxMiniGame(paramMap);
                break;

            default:
                Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, scheme + "不在预定类型中");
                break;

        }
    }

    /**
     * 跳转到小程序
     *
     * @param paramMap 小程序id、类型及参数
     */
    private static void openWxMiniGame(HashMap<String, String> paramMap) {
        // The keys are fixed. programId is required, while programType and programParam are
        // optional and are skipped when empty.
        String id = paramMap.get("programId");
        String type = paramMap.get("programType");
        String param = paramMap.get("programParam");
        if (TextUtils.isEmpty(id)) {
            Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, "openSchemeUrl 小游戏id不能为空");
            return;
        }

        MiniInfo miniInfo = new MiniInfo(id);
        if (!TextUtils.isEmpty(type)) {
            // The type text is parsed with 0 supplied as the default, so "2" sets type 2.
            miniInfo.setMiniProgramType(ParseUtils.stringToInt(type, 0));
        }
        if (!TextUtils.isEmpty(param)) {
            // Only the presence of "=" is checked. "a=1" or "a=1&b=2" is stored whole, while "abc"
            // is rejected and nothing opens, even though the id was valid.
            if (param.contains("=")) {
                miniInfo.setQueryParam(param);
            } else {
                Q1ExceptionManager.getInstance().getExceptionListener().onGameDevException(GameErrorEnum.PARAM_ERROR, "openSchemeUrl programParam参数格式不符，应为：key=value格式");
                return;
            }
        }

        // Reached only when the id is present and any given parameter passed the "=" check.
        CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).openWxMiniGame(miniInfo);
    }

    /** 在主线程打开隐私政策页面 */
    public static void showPrivacyPolicyView() {
        // Dispatched to the MAIN pool so the page is launched from the main thread whatever thread
        // the caller is on.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN)
                .run(new Runnable() {
                    @Override
                    public void run() {
                        // The URL is read from configuration when the task runs, not when this
                        // method is called.
                        String userUrl = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyPolicy();
                        openLink(userUrl, true);
                    }
                });
    }

    /** 按类型在主线程打开合规信息页面 */
    public static void showPrivacyPolicyView(final int type) {
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN)
                .run(new Runnable() {
                    @Override
                    public void run() {
                        // Type 1 opens the same page as the no-argument overload, and types 2 to 5
                        // open the other configured pages. Any other value does nothing and
                        // reports nothing.
                        switch (type) {
                            case 1:
                                String url4 = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyPolicy();
                                openLink(url4, true);
                                break;
                            case 2:
                                String url = CacheFactory.obtainUseCase(ConfigUseCase.class).getUserProtocal();
                                openLink(url, true);
                                break;
                            case 3:
                                String url3 = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyChildren();
                                openLink(url3, true);

                                break;
                            case 4:
                                String url1 = CacheFactory.obtainUseCase(ConfigUseCase.class).getPersonInfoList();
                                openLink(url1, true);
                                break;
                            case 5:
                                String url2 = CacheFactory.obtainUseCase(ConfigUseCase.class).getPersonInfoListShare();
                                openLink(url2, true);
                                break;
                        }
                    }
                });
    }
}
