package com.q1.sdk.user.ui;

import android.text.TextUtils;
import android.view.View;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.window.MessageDialog;
import com.q1.sdk.user.R;
import com.q1.sdk.user.login.LoginFlowUseCase;

/**
 * The red packet notice shown when the game has a red packet activity: the server's message,
 * and a button that opens the user center, where the red packet tab is.
 */
public class RedPacketCenterDialog extends MessageDialog {

    public RedPacketCenterDialog(String message) {
        super(null);
        setTitleText(getContext().getString(R.string.q1_red_packet_center));
        setMessage(TextUtils.isEmpty(message) ? getContext().getString(R.string.q1_red_packet_center) : message);
        addButton(getContext().getString(R.string.q1_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addButton(getContext().getString(R.string.q1_go_look), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CacheFactory.obtainUseCase(LoginFlowUseCase.class).showUserCenter();
            }
        });
    }
}
