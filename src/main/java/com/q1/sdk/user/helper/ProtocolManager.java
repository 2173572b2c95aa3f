package com.q1.sdk.user.helper;

import android.app.Dialog;

import com.q1.common.logsys.Q1Logger;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.user.repository.AuthRepository;

import java.util.HashMap;

/**
 * The user-agreement state of a login page. It starts from what the user chose before in this
 * session and every change is kept for the other login pages and reported with the page id.
 */
public class ProtocolManager {

    private final String pageId;

    public ProtocolManager(Dialog dialog, String pageId) {
        this.pageId = pageId;
    }

    public boolean isAgreed() {
        return CacheFactory.obtainRepository(AuthRepository.class).isPrivacyChecked();
    }

    public void setAgreed(Boolean agreed) {
        boolean value = agreed != null && agreed;
        CacheFactory.obtainRepository(AuthRepository.class).setPrivacyChecked(value);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageId", pageId);
        params.put("agreed", value);
        Q1Logger.report("protocolAgree", params, Q1Object.Q1LoginObject.getTag());
    }
}
