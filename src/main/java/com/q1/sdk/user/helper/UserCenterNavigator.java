/*
 * Routes a tapped user-center entry to its destination. jump compares the item type against the
 * codes of UserCenterItem and either pushes a new fragment with the caller's nextFragment, or asks
 * UIManager (or LoginFlowUseCase for the change-password item) to show a page. A code matching no
 * item does nothing. A single lazily created instance is shared.
 */
package com.q1.sdk.user.helper;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.pop.fragment.UserCenterTermsServiceFragment;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.repository.UserInfoRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.ui.fragment.VipFragment;
import com.q1.sdk.user.ui.fragment.red.SelectAccountFragment;
import com.q1.sdk.user.ui.visitor.PageFrom;

public class UserCenterNavigator {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UserCenterNavigator instance;

    public static UserCenterNavigator getInstance() {
        if (instance == null) {
            synchronized (UserCenterNavigator.class) {
                if (instance == null) {
                    instance = new UserCenterNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * fragment is used only by the privacy, switch-account and VIP entries, which open inside the
     * current fragment flow; the other entries open separate pages.
     */
    public void jump(BaseFragment fragment, int itemType) {

        Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "jump item type:" + itemType);
        // 1、服务条款、隐私条例
        if (itemType == UserCenterItem.SDK_PRIVACY.getCode()) {
            fragment.nextFragment(new UserCenterTermsServiceFragment());
        } else if (itemType == UserCenterItem.SDK_SWITCH_ACCOUNT.getCode()) {
            // 2、切换登录
            fragment.nextFragment(new SelectAccountFragment());
        } else if (itemType == UserCenterItem.SDK_AUTH.getCode()) {
            // 3、实名认证
            UIManager.getInstance().show(UiPages.REAL_NAME_AUTH, PageFrom.PAGE_FROM_GAME);
        } else if (itemType == UserCenterItem.SDK_UPDATE.getCode()) {
            // 4、修改密码
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).showAccountCompleteDialog();
        } else if (itemType == UserCenterItem.SDK_BIND_PHONE.getCode()) {
            // 5、绑定手机
            UIManager.getInstance().show(UiPages.BIND_PHONE);
        } else if (itemType == UserCenterItem.SDK_VIP.getCode()) {
            // 6、专属客服
            fragment.nextFragment(new VipFragment());
        } else if (itemType == UserCenterItem.SDK_FORGET_PWD.getCode()) {
            // 7、忘记密码
            String userName = "";
            // The user name is prefilled only for a logged-in user; otherwise the forget-password
            // page gets an empty string.
            if (CacheFactory.obtainRepository(UserRepository.class).isLoggedIn()) {
                userName = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo().getUserName();
            }
            UIManager.getInstance().show(UiPages.FORGET_PASSWORD , userName);
        } else if (itemType == UserCenterItem.SDK_FORGET_ACCOUNT.getCode()) {
            // 8、忘记账号
            UIManager.getInstance().show(UiPages.FORGET_ACCOUNT, 1);
        } else if (itemType == UserCenterItem.SDK_VISITOR_UPDATE.getCode()) {
            // 9、游客升级
            UIManager.getInstance().show(UiPages.VISITOR_UPGRADE, PageFrom.PAGE_FROM_USER_CENTER);
        } else if (itemType == UserCenterItem.SDK_SET_PWD.getCode()) {
            // 10、设置密码
            UIManager.getInstance().show(UiPages.SET_PASSWORD);
        }
    }

    /**
     * Each entry pairs a display label with the numeric code callers pass to jump; codes run from
     * 1000 to 1009 and must stay distinct, since jump takes the first branch that matches.
     */
    public enum UserCenterItem {

        SDK_PRIVACY("服务条款", 1000),
        SDK_SWITCH_ACCOUNT("切换登录", 1001),
        SDK_FORGET_PWD("忘记密码", 1002),
        SDK_FORGET_ACCOUNT("忘记账号", 1003),
        SDK_VIP("专属客服", 1004),
        SDK_VISITOR_UPDATE("游客升级", 1005),
        SDK_AUTH("实名认证", 1006),
        SDK_UPDATE("修改密码", 1007),
        SDK_BIND_PHONE("绑定手机", 1008),
        SDK_SET_PWD("设置密码", 1009);

        private String label;
        private int code;

        UserCenterItem(String label, int code) {
            this.label = label;
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public int getCode() {
            return code;
        }
    }
}
