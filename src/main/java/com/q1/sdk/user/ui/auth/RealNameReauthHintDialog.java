package com.q1.sdk.user.ui.auth;

import com.q1.sdk.common.ui.window.AuthTipDialog;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;

/**
 * 重新实名提示
 * <p>
 * Shown at the game's role login when the player's real name failed the check (status 3) and the
 * game asks for it there: the real-name tip.
 */
public class RealNameReauthHintDialog extends AuthTipDialog {

    public RealNameReauthHintDialog() {
        super(ResUtils.getString(R.string.q1_auth_tip));
    }
}
