/*
 * Shows a consent dialog that cannot be cancelled. Its title, message and recording step are hooks
 * that subclasses such as the channel variant override; the title and message hooks run inside
 * this constructor, before any field of a subclass is set. When the config holds a policy URL, a
 * clickable line that opens it in WebActivity is appended to the message. Agree runs
 * recordAgreement, dismisses and then calls onAgreed; disagree dismisses and calls onRefused
 * without recording anything.
 */
package com.q1.sdk.common.ui.window;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.q1.sdk.R;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.webview.WebActivity;

/**
 * The SDK's privacy policy: agreeing records the consent and answers onAgreed, refusing answers
 * onRefused. The policy text opens in a web page from its link.
 */
public class PrivacyPolicyDialog extends MessageDialog {
    private final PrivacyPolicyCallback callback;

    public PrivacyPolicyDialog(PrivacyPolicyCallback callback) {
        super(null);
        this.callback = callback;
        setCancelable(false);
        setTitleText(getContext().getString(titleRes()));
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(messageRes()));
        final String policyUrl = CacheFactory.obtainUseCase(ConfigUseCase.class).getPrivacyPolicy();
        // With no URL the message is shown plain, without a link line.
        if (!TextUtils.isEmpty(policyUrl)) {
            text.append("\n");
            // The span covers only the appended link text, from its first character to the end of
            // the builder.
            int start = text.length();
            text.append(getContext().getString(R.string.q1_common_privacy_link));
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens on whatever activity the context repository holds when the link is
                    // clicked.
                    WebActivity.launch(MessageDialog.currentActivity(), policyUrl, false, 2);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMessage(text);
        addButton(getContext().getString(R.string.q1_common_disagree), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (PrivacyPolicyDialog.this.callback != null) {
                    PrivacyPolicyDialog.this.callback.onRefused();
                }
            }
        });
        addButton(getContext().getString(R.string.q1_common_agree), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored before dismiss and the callback, so code in onAgreed that
                // reads the stored flag already sees it.
                recordAgreement();
                dismiss();
                if (PrivacyPolicyDialog.this.callback != null) {
                    PrivacyPolicyDialog.this.callback.onAgreed();
                }
            }
        });
    }

    protected int titleRes() {
        return R.string.q1_common_privacy_title;
    }

    protected int messageRes() {
        return R.string.q1_common_privacy_message;
    }

    protected void recordAgreement() {
        CacheFactory.obtainRepository(PrivacyRepository.class).setAgreePrivacyPolicy(true);
    }
}
