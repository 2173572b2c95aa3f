package com.q1.sdk.user.ui.small;

import android.view.View;

import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.ui.window.MessageDialog;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;

/**
 * One-key login found no account for this phone (error 2) or a phone other than the account's
 * (error 3): the user logs in another way, on the account page.
 */
public class BindPhoneAlertDialog extends MessageDialog {

    public BindPhoneAlertDialog(Integer errorCode) {
        super(null);
        setCancelable(false);
        setTitleText(getContext().getString(R.string.q1_bind_phone_title));
        setMessage(getContext().getString(errorCode == 2 ? R.string.q1_bind_alert_no_account : R.string.q1_bind_alert_mobile_diff));
        addButton(getContext().getString(R.string.q1_other_way_login), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.getInstance().release(BindPhoneAlertDialog.this);
                UIManager.getInstance().show(UiPages.ACCOUNT_LOGIN);
            }
        });
    }
}
