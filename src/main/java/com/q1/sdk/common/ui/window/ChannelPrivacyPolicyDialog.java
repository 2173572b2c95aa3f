package com.q1.sdk.common.ui.window;

import com.q1.sdk.R;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.PrivacyRepository;

/**
 * The channel's privacy policy; agreeing records that the channel policy need not show again.
 */
public class ChannelPrivacyPolicyDialog extends PrivacyPolicyDialog {

    public ChannelPrivacyPolicyDialog(PrivacyPolicyCallback callback) {
        super(callback);
    }

    @Override
    protected int titleRes() {
        return R.string.q1_common_channel_privacy_title;
    }

    @Override
    protected void recordAgreement() {
        CacheFactory.obtainRepository(PrivacyRepository.class).setShowChannelPrivacy(false);
    }
}
