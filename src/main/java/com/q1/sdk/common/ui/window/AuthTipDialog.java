package com.q1.sdk.common.ui.window;

import android.view.View;

import com.q1.sdk.R;

/**
 * A notice (e.g. a real-name or server tip) with one button that closes it.
 */
public class AuthTipDialog extends MessageDialog {

    public AuthTipDialog(String message) {
        super(null);
        setCancelable(false);
        setTitleText(getContext().getString(R.string.q1_common_tip_title));
        setMessage(message);
        addButton(getContext().getString(R.string.q1_common_i_know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
