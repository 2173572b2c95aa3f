package com.q1.sdk.common.repository;

import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;

/**
 * The player's privacy answers, kept across starts: whether the SDK's privacy policy was agreed
 * to, and whether the channel's privacy policy still has to be shown.
 */
public class PrivacyRepository extends AbsRepository {
    private static final String SP_KEY_AGREE = "PrivacyRepository_Agree";
    private static final String SP_KEY_SHOW_CHANNEL = "PrivacyRepository_ShowChannel";

    public boolean isAgreePrivacyPolicy() {
        Boolean agreed = Q1CacheUtils.getSPreferencesData(SP_KEY_AGREE, Boolean.class);
        return agreed != null && agreed;
    }

    public void setAgreePrivacyPolicy(boolean agreed) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_AGREE, agreed);
    }

    /** True until the player has agreed once. */
    public boolean shouldAgreePrivacyPolicy() {
        return !isAgreePrivacyPolicy();
    }

    /** True until the channel's policy was answered. */
    public boolean isShowChannelPrivacy() {
        Boolean show = Q1CacheUtils.getSPreferencesData(SP_KEY_SHOW_CHANNEL, Boolean.class);
        return show == null || show;
    }

    public void setShowChannelPrivacy(boolean show) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_SHOW_CHANNEL, show);
    }
}
