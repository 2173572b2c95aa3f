/*
 * Looks the three views up once, by resource name in the app's package, under the root given to
 * the constructor. A view that is absent, or a tv_title that is not a TextView, is left null, and
 * every call touching it does nothing, so a null root makes the whole helper inert.
 */
package com.q1.sdk.common.ui.base;

import android.view.View;
import android.widget.TextView;

/**
 * Drives the title bar of a page (views iv_back, tv_title and iv_close, where the page has them):
 * the title text and whether back and close are shown.
 */
public class TitleViewHelper {
    private final View backView;
    private final View closeView;
    private final TextView titleView;

    /**
     * Views added after construction are never found, so the helper must be built once the layout
     * is set.
     */
    public TitleViewHelper(View root) {
        backView = find(root, "iv_back");
        closeView = find(root, "iv_close");
        View title = find(root, "tv_title");
        titleView = title instanceof TextView ? (TextView) title : null;
    }

    private static View find(View root, String idName) {
        if (root == null) {
            return null;
        }
        // getIdentifier returns 0 when no id of that name exists, which is treated as not found.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    public void title(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    public void title(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void shouldShowBack(boolean show) {
        if (backView != null) {
            // GONE frees the icon's space in the layout.
            backView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void shouldShowClose(boolean show) {
        if (closeView != null) {
            closeView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        if (backView != null) {
            backView.setOnClickListener(listener);
        }
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        if (closeView != null) {
            closeView.setOnClickListener(listener);
        }
    }
}
