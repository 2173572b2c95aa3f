/*
 * Centered, non-cancelable dialog where a logged-in user types a redemption code and submits it
 * through CodeCreator. The constructor captures the user id, then setupWindow sets the content
 * view before bindViews looks up its views, an order bindViews depends on. submitCode checks the
 * input locally and sends the request. A response with code 1 notifies the BalanceSelectListener
 * and closes the dialog; any other response only shows its message and leaves the dialog open for
 * another try.
 */
package com.q1.sdk.pay.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseReportDialog;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.request.CodeCreator;
import com.q1.sdk.pay.callback.BalanceSelectListener;
import com.q1.sdk.pay.ui.filter.AlphanumericFilter;
import com.q1.sdk.plugin.data.UserData;

public class ExchangeDialog extends BaseReportDialog {
    private final Context context;
    private TextView nameText;
    private EditText codeEdit;
    private final String userId;
    private final BalanceSelectListener payCallback;

    public ExchangeDialog(final Context context, BalanceSelectListener payCallback) {
        super(context);
        this.context = context;
        this.payCallback = payCallback;
        // The user id is read once here, so a login that happens after the dialog opens is not
        // seen by submitCode.
        this.userId = UserData.getInstance().getUserId();
        setupWindow();
        bindViews();
    }

    @Override
    public String getPageId() {
        return "JH";
    }

    @Override
    public Q1Tag getTag() {
        return Q1Object.Q1PayObject.getTag();
    }


    public void setupWindow() {
        // Android requires the no-title feature to be requested before setContentView, which runs
        // at the end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        Window window = getWindow();
        View windowDecorView = window.getDecorView();
        windowDecorView.setPadding(0, 0, 0, 0);
        windowDecorView.setBackgroundResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // Back presses and outside touches are ignored, leaving only the cancel button or a
        // successful redemption to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(ResUtils.getLayout("dialog_exchange"));
    }

    public void bindViews() {
        this.nameText = (TextView) findViewById(ResUtils.getId("tv_name"));
        this.codeEdit = (EditText) findViewById(ResUtils.getId("code_et"));

        // The user id is shown as it is; when it is null or empty, submitCode refuses to send.
        nameText.setText(userId);

        // 兑换码输入监听
        codeEdit.addTextChangedListener(new AlphanumericFilter(codeEdit));

        Q1Logger.report(ReportConstants.SHOW_CONFIRM_PRIVACY_POLICY_UI, null, this.getTag());

        findViewById(R.id.btn_cancel_bc_jh02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.btn_ok_bc_jh03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCode();
            }
        });
    }

    private void submitCode() {
        // Surrounding whitespace is trimmed, so a code made only of spaces counts as empty.
        String code = this.codeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), "请输入兑换码");
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), "请先登录");
            return;
        }

        // Both local checks have passed before this network call: the code is non-empty and a user
        // id exists.
        CodeCreator.getInstance().exchangeCode(userId, code, new DefaultResponseCallback() {
            public void handleResponse(Response<Object> data) {
                Q1LogUtils.d(getTag(), "onSuccess:data" + data);
                if (data != null) {
                    Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), data.getMessage());
                    // Only code 1 counts as success; any other code shows the server message and
                    // keeps the dialog open.
                    if (data.getCode() == 1) {
                        if (payCallback != null) {
                            payCallback.onDataChanged();
                        }
                        dismiss();
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable thrown) {
                // The failure message comes straight from the throwable and is shown with no
                // fallback text.
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), thrown.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                // The result is cast to Response so handleResponse can read its code and message;
                // a null result is caught by the null check there.
                handleResponse((Response) o);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }
}
