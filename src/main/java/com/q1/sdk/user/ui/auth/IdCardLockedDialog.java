package com.q1.sdk.user.ui.auth;

import android.text.TextUtils;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.window.AuthTipDialog;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.repository.UserRepository2;

/**
 * 身份证锁定提示
 * <p>
 * The notice for a locked ID card (the session's IdCardLockedStatus): shown when a real-name
 * submit finds the card locked and at the end of a login. It shows the server's message
 * (IdCardLockedMsg).
 */
public class IdCardLockedDialog extends AuthTipDialog {

    public IdCardLockedDialog() {
        super(lockedMessage());
    }

    private static String lockedMessage() {
        String msg = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getIdCardLockedMsg();
        return TextUtils.isEmpty(msg) ? ResUtils.getString(R.string.q1_id_card_locked) : msg;
    }
}
