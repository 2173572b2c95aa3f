package com.q1.sdk.user.storage;

import com.q1.common.util.SpUtils;

/** The account list as older SDK versions kept it: one JSON string in the SDK's preferences. */
public final class LegacyAccountStore {

    static final String LEGACY_ACCOUNT_KEY = "q1_account_info";

    private LegacyAccountStore() {
    }

    /** The stored JSON, or "" when an older version never saved accounts here. */
    public static String getLegacyAccountJson() {
        String json = SpUtils.getString(LEGACY_ACCOUNT_KEY);
        return json == null ? "" : json;
    }
}
