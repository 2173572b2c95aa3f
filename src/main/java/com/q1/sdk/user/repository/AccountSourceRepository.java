package com.q1.sdk.user.repository;

import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.utils.Q1MetaUtils;

/**
 * The source tag written with each shared account, so that only accounts of the same account
 * group are read back: the account type configured for this app.
 */
public class AccountSourceRepository extends AbsRepository {

    public String getAccountSource() {
        String source = Q1MetaUtils.getAccountType();
        return source == null ? "" : source;
    }
}
