package com.q1.sdk.common.usecase;

import android.os.Handler;
import android.os.Looper;

import com.q1.sdk.common.ui.LoadingDialog;
import com.q1.sdk.common.usecase.interf.IUseCase;

/**
 * The login flow's loading indicator: one dialog, shown and dismissed on the main thread.
 */
public class ViewUseCase implements IUseCase {
    private final Handler main = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;

    public void showLoading() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /** Closes the loading indicator if it is showing. */
    public void dismissLoading() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        });
    }
}
