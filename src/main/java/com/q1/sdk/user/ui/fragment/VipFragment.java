package com.q1.sdk.user.ui.fragment;

import android.os.Bundle;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.user.repository.UserRepository;

/**
 * The exclusive customer service page of the user center: the customer service site for this
 * user and game, in the user center's web page.
 */
public class VipFragment extends WebFragment {

    public VipFragment() {
        ConfigUseCase config = CacheFactory.obtainUseCase(ConfigUseCase.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", config.getCustomerServicePath()
                + CacheFactory.obtainRepository(UserRepository.class).getCustomerServiceParams()
                + config.setAppId());
        bundle.putString("title", "专属客服");
        bundle.putBoolean("back", true);
        setArguments(bundle);
    }
}
