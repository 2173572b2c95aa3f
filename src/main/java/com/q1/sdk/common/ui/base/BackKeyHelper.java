package com.q1.sdk.common.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.q1.sdk.common.ui.manager.UIManager;

/**
 * Makes the system back key of a dialog go one page back through UIManager instead of closing
 * the dialog.
 */
public class BackKeyHelper {

    public void onClickBackPressed(Dialog dialog) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    UIManager.getInstance().back();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
