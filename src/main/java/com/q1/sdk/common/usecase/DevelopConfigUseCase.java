package com.q1.sdk.common.usecase;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.entity.DeveloperConfigEntity;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * The game's developer settings from the backend (which optional entries are on). setQ1Config
 * fetches them; until they arrive the copy of the last fetch is used.
 */
public class DevelopConfigUseCase implements IUseCase {
    private static final String SP_KEY = "DevelopConfigUseCase_Config";
    /** Client type sent with the request: 2 is Android, as in every public parameter set. */
    private static final int SDK_TYPE_ANDROID = 2;

    private volatile DeveloperConfigEntity config;

    public void setQ1Config() {
        CommonApiRequest.getInstance().getDeveloperConfig(AppUtils.getVersion(), SDK_TYPE_ANDROID,
                new InnerCallback<DeveloperConfigEntity>() {
                    @Override
                    public void onSuccess(DeveloperConfigEntity data, String msg) {
                        if (data != null) {
                            config = data;
                            Q1CacheUtils.setSPreferencesData(SP_KEY, data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Q1LogUtils.w(Q1Tag.Q1_OTHER, "developer config failed: " + code + " " + msg);
                    }
                });
    }

    private DeveloperConfigEntity config() {
        DeveloperConfigEntity current = config;
        if (current == null) {
            current = Q1CacheUtils.getSPreferencesData(SP_KEY, DeveloperConfigEntity.class);
            if (current == null) {
                current = new DeveloperConfigEntity();
            }
            config = current;
        }
        return current;
    }

    public boolean isOpenServiceFeedback() {
        return config().getServiceFeedback() == 1;
    }
}
