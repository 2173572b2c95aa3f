package com.q1.sdk.common.usecase;

import com.q1.common.util.SpUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.user.constants.LiveDataKeys;

/**
 * The self-check code typed on the login page: the backend checks it; a valid code switches the
 * SDK to internal-test mode (the q1_debug preference, sent as isInternalTest with the config
 * request) and answers true on LoginEventKeys.checkDebugCode. An invalid one shows the reason.
 */
public class DebugUseCase implements IUseCase {
    static final String SP_KEY_DEBUG = "q1_debug";

    public void checkDebugCode(String code) {
        CommonApiRequest.getInstance().checkDebugCode(code, new InnerCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean valid, String msg) {
                boolean ok = valid != null && valid;
                if (ok) {
                    SpUtils.putBoolean(SP_KEY_DEBUG, true);
                } else {
                    Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                }
                LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.checkDebugCode, Boolean.class).setValue(ok);
            }

            @Override
            public void onFailure(int code, String msg) {
                Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                LiveDataBus.get().with(LiveDataKeys.LoginEventKeys.checkDebugCode, Boolean.class).setValue(false);
            }
        });
    }
}
