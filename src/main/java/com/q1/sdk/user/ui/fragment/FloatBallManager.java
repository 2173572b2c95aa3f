/*
 * Shows a user-center dialog fragment over an attached Activity and reverses it on dismissal.
 * attach stores the Activity and picks a route by login type: types 1 and 5 first go through
 * setupH5Menu, which installs a one-entry menu; every other type goes straight to showPage.
 * showPage calls requestConfig, whose callback calls showDialog. showDialog builds the fragment,
 * hides the float ball and enables the password config. The singleton's activity and
 * communityDialog fields link these calls, so attach must run before recreateDialog or dismiss can
 * do anything.
 */
package com.q1.sdk.user.ui.fragment;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.PopBizUtils;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.H5WebViewActivity;
import com.q1.sdk.user.auth.ResultCallback;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.login.FloatBallUseCase;
import com.q1.sdk.user.repository.PasswordConfigRepository;
import com.q1.sdk.user.repository.UserCenterConfig;
import com.q1.sdk.user.service.AccountService;

import java.util.ArrayList;
import java.util.List;

public class FloatBallManager {
    /**
     * Every method first calls PatchProxy.proxy with this field and a fixed integer id. When the
     * result reports isSupported, the method returns that result, or simply returns, and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static FloatBallManager instance;

    /**
     * Lazy singleton with double-checked locking. The second null test inside the synchronized
     * block stops two threads that both saw null from creating separate instances.
     */
    public static FloatBallManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1453, new Class[0], FloatBallManager.class);
        if (proxy.isSupported) {
            return (FloatBallManager) proxy.result;
        }
        if (instance == null) {
            synchronized (FloatBallManager.class) {
                if (instance == null) {
                    instance = new FloatBallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set only by attach. showDialog dereferences it without a null check, which holds because
     * showDialog is reached only through attach.
     */
    private Activity activity;

    public void attach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1456, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity = activity;
        // Clears the stored item id before each new show. recreateDialog clears it too.
        SpUtils.putString("q1_onItemId", "");
        int loginType = AccountService.getInstance().getLoginType();
        String floatBtnH5Url = CacheFactory.obtainUseCase(ConfigUseCase.class).getFloatBtnH5Url();
        // Example: loginType 3 goes to showPage(3), while loginType 5 goes to setupH5Menu(url, 5).
        // Both routes use the login type as the pageType.
        if (loginType != 1 && loginType != 5) {
            showPage(loginType);
        } else {
            setupH5Menu(floatBtnH5Url, loginType);
        }
    }

    // 判断 flag 对应的二进制位是否在 flags 中被置位
    public boolean isFlagSet(int flags, int flag) {
        // With flag = 0, the log is negative infinity and the int cast gives Integer.MIN_VALUE. A
        // shift uses only the low five bits of that count, so the mask becomes 1 and bit 0 is
        // tested. A negative flag gives NaN, which casts to 0, so the mask is also 1.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(flags), new Integer(flag)}, this, changeQuickRedirect, false, 1455, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        // Only the highest set bit of flag is tested, because the base-2 log is truncated to an int.
        // For example, flag = 8 tests mask 8 (bit 3), and flag = 6 tests mask 4.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((1 << ((int) (Math.log((double) flag) / Math.log(2.0d)))) & flags) != 0;
    }

    /**
     * Acts only when a dialog exists, is currently added and an Activity is attached; otherwise it
     * does nothing. The old fragment is swapped for a fresh instance under the same tag.
     */
    public void recreateDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserCommunityDialogFragment userCommunityDialogFragment = this.communityDialog;
        if (userCommunityDialogFragment != null && this.activity != null && userCommunityDialogFragment.isAdded()) {
            this.communityDialog = new UserCommunityDialogFragment();
            // Copying the old arguments gives the new fragment the same pageType and percentage
            // that showDialog stored.
            this.communityDialog.setArguments(new Bundle(userCommunityDialogFragment.getArguments()));
            SpUtils.putString("q1_onItemId", "");
            this.activity.getFragmentManager().beginTransaction().replace(16908290, this.communityDialog, "UserCommunityDialog").commit();
        }
    }

    private void showPage(final int pageType) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageType)}, this, changeQuickRedirect, false, 1457, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // requestConfig calls only onSuccess, so the dialog opens even when the config fetch
        // fails.
        requestConfig(new ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1464, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                FloatBallManager.this.showDialog(pageType);
            }

            @Override
            public void onFailure(Object result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1465, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1LogUtils.i(Q1Tag.Q1_USER_CENTER, "用户中心配置获取失败,请检查悬浮球配置方案");
            }
        });
    }

    private void showDialog(int pageType) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageType)}, this, changeQuickRedirect, false, 1459, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The percentage depends on pageType and reaches the fragment through its arguments
        // bundle, next to the page type.
        double percentage = AccountService.getInstance().getPercentage(pageType);
        FragmentTransaction transaction = this.activity.getFragmentManager().beginTransaction();
        // A new fragment is built on every call and replaces whatever the container held under the
        // UserCommunityDialog tag. The previous instance is then no longer referenced from here.
        this.communityDialog = new UserCommunityDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putDouble("percentage", percentage);
        this.communityDialog.setArguments(bundle);
        if (!this.communityDialog.isAdded()) {
            transaction.replace(16908290, this.communityDialog, "UserCommunityDialog").commit();
        } else {
            transaction.show(this.communityDialog).commit();
        }
        // The float ball stays hidden while the dialog is open. dismiss reverses both of these
        // settings.
        CacheFactory.obtainUseCase(FloatBallUseCase.class).setBallGone();
        CacheFactory.obtainRepository(PasswordConfigRepository.class).setEnabled(true);
    }

    /**
     * Does nothing unless an Activity is attached and a dialog exists.
     */
    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1462, new Class[0], Void.TYPE).isSupported) {
            Activity attachedActivity = this.activity;
            if (attachedActivity != null) {
                UserCommunityDialogFragment userCommunityDialogFragment = this.communityDialog;
                if (userCommunityDialogFragment != null) {
                    // commitAllowingStateLoss lets the hide go through even after the Activity has
                    // saved its state. A plain commit would throw in that case.
                    attachedActivity.getFragmentManager().beginTransaction().hide(this.communityDialog).commitAllowingStateLoss();
                    // Clearing the reference makes a second dismiss, or a later recreateDialog, a
                    // no-op until showDialog runs again.
                    this.communityDialog = null;
                    SpUtils.putBoolean("q1_show_float", false);
                    CacheFactory.obtainUseCase(FloatBallUseCase.class).setBallVisible();
                    PopBizUtils.hideUserCenterState();
                    CacheFactory.obtainRepository(PasswordConfigRepository.class).setEnabled(false);
                }
            }
        }
    }

    // 以H5地址构造仅含主页的菜单
    private void setupH5Menu(String h5Url, int pageType) {
        if (!PatchProxy.proxy(new Object[]{h5Url, new Integer(pageType)}, this, changeQuickRedirect, false, 1460, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (UserCenterConfig.menuEntity == null) {
                // Existing menu fields are kept, but the entry list below replaces any entries
                // already present.
                UserCenterConfig.menuEntity = new UserCenterMenuEntity();
            }
            List menuEntries = new ArrayList();
            UserCenterMenuEntity.MenuEntryBean menuEntryBean = new UserCenterMenuEntity.MenuEntryBean();
            // The URL is the CommConstants.URL_WEB_TYPE prefix followed by the raw address, so an
            // empty h5Url leaves only the prefix.
            menuEntryBean.setUrl(CommConstants.URL_WEB_TYPE + h5Url);
            menuEntryBean.setTitle("主页");
            menuEntryBean.setItemType(11);
            menuEntryBean.setItemId("h5Url");
            menuEntryBean.setIcon("https://sdk-config.example/FLOATBTN/default/homeicon.png");
            menuEntries.add(menuEntryBean);
            UserCenterConfig.menuEntity.setMenuEntry(menuEntries);
            // menuEntity is now non-null, so requestConfig skips the network fetch and calls back
            // straight away.
            showPage(pageType);
        }
    }

    // 菜单配置已存在时直接回调，否则先拉取配置；拉取成功或失败都回调 onSuccess
    private void requestConfig(final ResultCallback resultCallback) {
        if (!PatchProxy.proxy(new Object[]{resultCallback}, this, changeQuickRedirect, false, 1458, new Class[]{ResultCallback.class}, Void.TYPE).isSupported) {
            // A cached menu, including the one built by setupH5Menu, skips fetchConfig entirely.
            if (UserCenterConfig.menuEntity != null) {
                resultCallback.onSuccess(null);
            } else {
                AccountService.getInstance().fetchConfig(new ResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object result) {
                        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1469, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            handleSuccess((String) result);
                        }
                    }

                    // The result string is not used; only the completion matters to the caller.
                    public void handleSuccess(String result) {
                        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1466, new Class[]{String.class}, Void.TYPE).isSupported) {
                            resultCallback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(Object result) {
                        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1468, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            handleFailure((String) result);
                        }
                    }

                    // Failure is reported upward as success with a null result, so callers cannot
                    // tell the two apart.
                    public void handleFailure(String result) {
                        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1467, new Class[]{String.class}, Void.TYPE).isSupported) {
                            resultCallback.onSuccess(null);
                        }
                    }
                });
            }
        }
    }

    private void openH5Url(String h5Url) {
        if (!PatchProxy.proxy(new Object[]{h5Url}, this, changeQuickRedirect, false, 1461, new Class[]{String.class}, Void.TYPE).isSupported) {
            // StringUtil.splitParams turns the raw address into the URL that is launched. The raw
            // and the processed forms are logged together at error level before launch.
            String webUrl = StringUtil.splitParams(h5Url);
            StringBuilder sb = new StringBuilder();
            sb.append(h5Url);
            sb.append("\nwebUrl:");
            sb.append(webUrl);
            Log.e("floatBtnH5Url:", sb.toString());
            H5WebViewActivity.launch(this.activity, webUrl);
        }
    }

    /**
     * Holds the fragment currently shown. showDialog sets it, dismiss clears it, and
     * recreateDialog replaces it.
     */
    private UserCommunityDialogFragment communityDialog;
}
