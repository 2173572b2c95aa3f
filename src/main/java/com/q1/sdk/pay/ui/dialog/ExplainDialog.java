/*
 * Simple dialog that shows a title and body given at construction, used by the coupon and balance
 * dialogs to show their rules; init writes both strings into the layout's text views.
 */
package com.q1.sdk.pay.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.q1.sdk.common.ui.base.BaseDialog;
import com.q1.sdk.pay.R;

public class ExplainDialog extends BaseDialog {
    private final String title;
    private final String content;

    public ExplainDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_explain;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void init() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);

        tv_title.setText(title);
        tv_content.setText(content);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling cancel, not dismiss, fires the OnCancelListener that the coupon and
                // balance dialogs set so that they show themselves again.
                ExplainDialog.this.cancel();
            }
        });
    }
}
