/*
 * Small dialog that holds a SlidingCaptcha slider for a login account. initView finds the slider
 * and attaches a listener. Each success or failure increments slideCount and reports an event with
 * the login type, the account and the running count. One second after a failure the slider is
 * reset; one second after a success the SLIDING_VERIFY page is released through UIManager. Slide
 * start and refresh record UI actions built from the page id SV. The delayed steps go through
 * uiHandler, which is created with the looper of the thread that constructs the dialog.
 */
package com.q1.sdk.user.ui;

import android.os.Handler;

import com.q1.common.logsys.Q1Logger;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BaseMvpSmallDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.AnalyticsReportUseCase;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.presenter.SlidingVerifyPresenter;
import com.q1.sdk.user.ui.weight.slidingcaptcha.SlidingCaptcha;
import com.q1.sdk.user.ui.weight.slidingcaptcha.SlidingCaptchaListener;

import java.util.HashMap;

/**
 * @describe 滑动验证框
 */

public class SlidingVerifyDialog extends BaseMvpSmallDialog {
    /**
     * Passed to PatchProxy.proxy at the top of each method; when the result reports isSupported,
     * the method returns at once, with that result where it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SlidingCaptcha slidingCaptcha;
    /**
     * account and loginType are set once in the constructor and are used only as report
     * parameters.
     */
    private final String account;
    private final int loginType;
    private final Handler uiHandler = new Handler();
    //滑块操作次数，用于流水上报
    private int slideCount = 0;

    public SlidingVerifyDialog(String account, int loginType) {
        this.account = account;
        this.loginType = loginType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_dialog_sliding_verify;
    }

    /**
     * Builds a new SlidingVerifyPresenter on each call; initInject returns it.
     */
    public SlidingVerifyPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1211, new Class[0], SlidingVerifyPresenter.class);
        if (proxyResult.isSupported) {
            return (SlidingVerifyPresenter) proxyResult.result;
        }
        return new SlidingVerifyPresenter();
    }

    @Override
    public String getPageId() {
        return "SV";
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1212, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        slidingCaptcha = (SlidingCaptcha) findViewById(R.id.captCha);
        setupCaptchaListener();
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public BasePresenter initInject() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1215, new Class[0], BasePresenter.class);
        if (proxyResult.isSupported) {
            return (BasePresenter) proxyResult.result;
        }
        return createPresenter();
    }

    private void setupCaptchaListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        slidingCaptcha.setCaptchaListener(new SlidingCaptchaListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1219, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Sends an error down the failure path with a fixed code, so it is counted,
                // reported and reset in the same way as a failed slide.
                onFailure(10010);
            }

            @Override
            public void onFailure(int errorCode) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 1218, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The count goes up before reporting, so the first failure reports sliding_count
                // 1.
                slideCount++;
                uiHandler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1223, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Runs one second after the failure and puts the slider back for another
                        // try.
                        slidingCaptcha.reset();
                        uiHandler.removeCallbacks(this);
                    }
                }, 1000);
                // The fail event is reported at once, before the delayed reset runs.
                reportEvent("loginSlidingVerifyFail");
            }

            @Override
            public void onSuccess(long ticket) {
                if (PatchProxy.proxy(new Object[]{new Long(ticket)}, this, changeQuickRedirect, false, 1217, new Class[]{long.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Successes count too: two failures and then a success report counts 1, 2 and 3.
                slideCount++;
                uiHandler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1222, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Runs one second after the success and releases this page through
                        // UIManager.
                        UIManager.getInstance().release(UiPages.SLIDING_VERIFY);
                        uiHandler.removeCallbacks(this);
                    }
                }, 1000);
                reportEvent("loginSlidingVerifySuc");
            }

            @Override
            public void onSlideStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1220, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Page id plus suffix, so a slide start records SV02 and a refresh records SV03.
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(SlidingVerifyDialog.this.getPageId() + "02");
            }

            @Override
            public void onSlideRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1221, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(SlidingVerifyDialog.this.getPageId() + "03");
            }
        });
    }

    /**
     * Builds the report parameters: login_type and account from the constructor, and sliding_count
     * as the cumulative number of outcomes at the moment of the call.
     */
    private void reportEvent(String eventName) {
        if (PatchProxy.proxy(new Object[]{eventName}, this, changeQuickRedirect, false, 1214, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("login_type", loginType);
        params.put("account", account);
        params.put("sliding_count", slideCount);
        Q1Logger.report(eventName, params, getTag());
    }

}
