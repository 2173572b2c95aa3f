package com.q1.sdk.user.ui.small;

import android.view.View;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.AnalyticsReportUseCase;
import com.q1.sdk.common.ui.window.MessageDialog;
import com.q1.sdk.user.R;

/**
 * A notice with a single "OK" button, such as the logged-off notice. The page id names the
 * notice in the page-action reports (pageId + "01" when it is confirmed).
 */
public class CommonTipDialog extends MessageDialog {

    public CommonTipDialog(String content, final String pageId) {
        super(null);
        setCancelable(false);
        setTitleText(getContext().getString(R.string.q1_common_tip_title));
        setMessage(content);
        addButton(getContext().getString(android.R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(pageId + "01");
                dismiss();
            }
        });
    }
}
