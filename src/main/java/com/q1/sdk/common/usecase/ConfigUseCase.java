/*
 * Turns the init settings held by ConfigRepository into plain answers for the SDK's pages. Each
 * getter fetches the entity anew through config(), so a config that replaces the cached one is
 * seen on the next call. text() turns null strings into "", and every switch compares its int with
 * 1, so any other value reads as off. A few answers draw on other sources: the logo comes from the
 * app's own icon and the appid suffix from GameConfigRepository.
 */
package com.q1.sdk.common.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.ConfigEntity;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.Map;

/**
 * Answers the SDK's questions about the backend's settings for the game (see ConfigEntity):
 * switches are on when the setting is 1, texts and links are "" when not set.
 */
public class ConfigUseCase implements IUseCase {

    /**
     * No copy is kept here; each call asks the repository again.
     */
    private ConfigEntity config() {
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity();
    }

    /**
     * Shared by every text getter, so callers test for "" instead of null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** True once this start's settings have arrived. */
    public boolean checkInited() {
        // The other getters do not check this flag; they read whatever entity the repository holds
        // at that moment.
        return CacheFactory.obtainRepository(ConfigRepository.class).isGetConfigFinish();
    }

    public String getCompany() {
        return text(config().getCompany());
    }

    /** The drawable of the float ball: the app's own icon. */
    public int getCompanyLogo() {
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        // A missing context and an app without an icon both give 0, and both fall back to the
        // system's default app icon.
        int icon = context == null ? 0 : context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
    }

    public String getExtConfig(String key) {
        Map<String, String> ext = config().getExtConfig();
        // A null map, a null key and an unknown key all give "".
        return ext == null || key == null ? "" : text(ext.get(key));
    }

    /** The ext settings as a JSON object text, "{}" when none. */
    public String getExtKeys() {
        Map<String, String> ext = config().getExtConfig();
        // For example, a map with one entry a → 1 gives {"a":"1"}.
        return ext == null ? "{}" : GsonUtils.toJson(ext);
    }

    public int getBindMobileState() {
        // This getter and the next few return the backend's int as it is, with no mapping to a
        // boolean.
        return config().getBindMobileState();
    }

    public int getCusRegisterBindMoblie() {
        return config().getCusRegisterBindMoblie();
    }

    public int getMobileBindPopUp() {
        return config().getMobileBindPopUp();
    }

    public boolean needBindMobile() {
        return config().getBindMobile() == 1;
    }

    public int getLoginMainPage() {
        return config().getLoginMainPage();
    }

    public int getPayAuthenticate() {
        return config().getPayAuthenticate();
    }

    public int getVisitorPay() {
        return config().getVisitorPay();
    }

    public int getSetPasswordHint() {
        return config().getSetPasswordHint();
    }

    public String getCustomerServicePath() {
        return text(config().getCustomerServicePath());
    }

    /** The app id query appended to customer-service links: "&appid=<id>". */
    public String setAppId() {
        // The id is appended as returned, with no encoding.
        return "&appid=" + CacheFactory.obtainRepository(GameConfigRepository.class).getAppId();
    }

    public String getDestroyAccountPath() {
        return text(config().getDestroyAccountPath());
    }

    public String getFloatBtnH5Url() {
        return text(config().getFloatBtnH5Url());
    }

    public String getLoginImagePath() {
        return text(config().getLoginImagePath());
    }

    public boolean needShowLogoDisplay() {
        // Both conditions must hold: a logoDisplay of 1 with an empty image path still gives
        // false.
        return config().getLogoDisplay() == 1 && !TextUtils.isEmpty(getLoginImagePath());
    }

    public String getPersonInfoList() {
        return text(config().getPersonInfoList());
    }

    public String getPersonInfoListShare() {
        return text(config().getPersonInfoListShare());
    }

    public String getPrivacyChildren() {
        return text(config().getPrivacyChildren());
    }

    public String getPrivacyPolicy() {
        return text(config().getPrivacyPolicy());
    }

    public String getUserProtocal() {
        return text(config().getUserProtocal());
    }

    public boolean needShowPrivacyPolicy() {
        // The privacy switch and the child policy switch below are read separately; neither one
        // implies the other.
        return config().getShowPrivacyPolicy() == 1;
    }

    public boolean needShowChildPolicy() {
        return config().getShowChildPolicy() == 1;
    }

    public String getRealNameContent() {
        return text(config().getRealNameContent());
    }

    public String getRealNameContentRichText() {
        return text(config().getRealNameContentRichText());
    }

    public boolean isOpenSlidingVerify() {
        return config().getSlidingVerify() == 1;
    }

    /** Real-name authentication is required (realName 1). */
    public boolean needAuth() {
        return config().getRealName() == 1;
    }

    public boolean needAuthGameLogin() {
        return config().getAuthGameLogin() == 1;
    }

    public boolean needAuthRealTime() {
        return config().getAuthRealTime() == 1;
    }

    public boolean needFillRandomNoUi() {
        return config().getFillRandomNoUi() == 1;
    }

    public boolean needFillRandomPassword() {
        return config().getFillRandomPassword() == 1;
    }

    public boolean needShowAddiction() {
        return config().getAddiction() == 1;
    }

    public boolean needShowLoginUiPolicy() {
        return config().getLoginUiPolicy() == 1;
    }

    public boolean needShowQuickSwitchOpen() {
        return config().getQuickSwitchOpen() == 1;
    }

    public boolean needShowRegistration() {
        return config().getRegistration() == 1;
    }

    public boolean needVisitorHint() {
        return config().getVisitorHint() == 1;
    }

    public boolean showGameAgreementBtn() {
        return config().getGameAgreementBtn() == 1;
    }

    public boolean showGameLogoutBtn() {
        return config().getGameLogoutBtn() == 1;
    }

    public boolean showLoginClose() {
        // Like the other switches, any value other than 1 hides the close button.
        return config().getLoginClose() == 1;
    }
}
