/*
 * Passes all five arguments unchanged to ConfirmAndCancelDialog; because UIManager matches only
 * this class's declared constructor, a listener given with CommonUIWindow.ConfirmAndCancelDialog
 * must implement the nested interface here, not just the parent's.
 */
package com.q1.sdk.common.ui;

/**
 * The confirmation UIManager shows as CommonUIWindow.ConfirmAndCancelDialog.
 */
public class ConfirmAndCancelMvpDialog extends ConfirmAndCancelDialog {

    public interface OnConfirmAndCancelClickListener extends ConfirmAndCancelDialog.OnConfirmAndCancelClickListener {
    }

    public ConfirmAndCancelMvpDialog(String message, String confirmText, String cancelText, boolean showCancel,
                                     OnConfirmAndCancelClickListener listener) {
        super(message, confirmText, cancelText, showCancel, listener);
    }
}
