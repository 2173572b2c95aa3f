/*
 * Shows one permission's name and description, read from the "PermissionDetailEntity" argument.
 * The "from" argument decides the header: "SingleFragment" hides the title bar, and any other
 * value shows back and close buttons. The first "系统设置" in the description becomes a colored
 * clickable span that opens the permission settings through PermissionHelper. LinkMovementMethod
 * must be set on the TextView for that span to receive clicks.
 */
package com.q1.sdk.pop.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.R;
import com.q1.sdk.common.helper.PermissionHelper;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.pop.entity.PermissionDetailEntity;

/**
 * 权限详情展示
 */
public class PermissionsDetailFragment extends BaseFragment {

    private View mPermissionDetail;

    @Override
    public int getLayoutResId() {
        return com.q1.sdk.core.R.layout.fragment_permission_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Stays null when arguments are missing, which leads to the early return below.
        PermissionDetailEntity permissionEntity = null;
        if (bundle != null) {
            permissionEntity = (PermissionDetailEntity) bundle.getSerializable("PermissionDetailEntity");
            if ("SingleFragment".equals(bundle.getString("from"))) {
                getTitleRl().setVisibility(View.GONE);
            } else {
                shouldShowBack(true);
                shouldShowClose(true);
            }
        }
        // Logs a warning and returns before touching the detail container, so its visibility stays
        // as the layout defines it.
        if (permissionEntity == null) {
            Q1LogUtils.w(Q1Tag.Q1_USER_CENTER,"UserCenterPermissionsFragment permissionEntity参数为空");
            return;
        }
        mPermissionDetail = findViewById(com.q1.sdk.core.R.id.ll_permission_detail);
        TextView permissionNameTv = (TextView) findViewById(com.q1.sdk.core.R.id.tv_permission_title);
        TextView permissionDesTv = (TextView) findViewById(com.q1.sdk.core.R.id.tv_permission_des);
        // A transparent highlight stops the link from flashing a colored background when tapped.
        permissionDesTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mPermissionDetail.setVisibility(View.VISIBLE);
        permissionNameTv.setText(permissionEntity.getPermissionName());
        permissionDesTv.setText(makePermissionDesSpan(permissionEntity.getPermissionDes()));
        permissionDesTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableStringBuilder makePermissionDesSpan(String string) {
        SpannableStringBuilder spannableString;
        int start = 0;
        int end;
        if (string == null) {
            return new SpannableStringBuilder();
        }
        // Only the first occurrence is linked; any later ones stay plain text.
        int position = string.indexOf("系统设置");
        if (position < 0) {
            return new SpannableStringBuilder(string);
        }
        start = position;
        // The phrase is four characters long, so for "请前往系统设置开启" position is 3 and the span covers
        // indices 3 up to 7 (exclusive).
        end = start + 4;
        spannableString = new SpannableStringBuilder();
        spannableString.append(string);
        // "系统设置" is clickable and opens the permission settings
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PermissionHelper.gotoPermission(getActivity());
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Because super is not called, the default link underline is left out and the text
                // only takes the base color.
                paint.setColor(ContextCompat.getColor(getActivity(), R.color.color_base));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
