package com.q1.sdk.common.usecase;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.plugin.manager.PropertiesManager;

/**
 * Checks the SDK properties once at start: the registered properties plugin must name the same
 * app as the manifest; a mismatch is logged as an integration error.
 */
public class PropertiesUseCase implements IUseCase {
    private boolean inited;

    public synchronized void init() {
        if (inited) {
            return;
        }
        inited = true;
        PropertiesManager properties = PropertiesManager.getInstance();
        String manifestAppId = CacheFactory.obtainRepository(GameConfigRepository.class).getAppId();
        String propertiesAppId = String.valueOf(properties.getAppID());
        Q1LogUtils.i(Q1Tag.Q1_OTHER, "properties: appId=" + propertiesAppId + ", sdkVersion="
                + properties.getSDKVersionName());
        if (!manifestAppId.isEmpty() && !manifestAppId.equals(propertiesAppId)) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "properties appId " + propertiesAppId
                    + " differs from the manifest's " + manifestAppId);
        }
    }
}
