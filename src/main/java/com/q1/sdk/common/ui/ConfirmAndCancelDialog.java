package com.q1.sdk.common.ui;

import android.view.View;

import com.q1.sdk.common.ui.window.MessageDialog;

/**
 * Asks the player to confirm: a message with a confirm button and, when showCancel is true, a
 * cancel button. Either button closes the dialog and tells the listener.
 */
public class ConfirmAndCancelDialog extends MessageDialog {

    public interface OnConfirmAndCancelClickListener {
        void onConfirmClick(View v);

        void onCancelClick(View v);
    }

    public ConfirmAndCancelDialog(String message, String confirmText, String cancelText, boolean showCancel,
                                  final OnConfirmAndCancelClickListener listener) {
        super(null);
        setCancelable(false);
        setMessage(message);
        if (showCancel) {
            addButton(cancelText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onCancelClick(v);
                    }
                }
            });
        }
        addButton(confirmText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirmClick(v);
                }
            }
        });
    }
}
