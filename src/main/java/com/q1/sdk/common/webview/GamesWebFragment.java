package com.q1.sdk.common.webview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.q1.sdk.common.ui.weight.BcWebView;

/**
 * A web page or H5 game laid over the game's own screen, loaded from the "url" argument. With
 * the "closeable" argument it shows a close button. It stays loaded while hidden, so the game can
 * hide and show it again; its page talks through the bridge, and an H5 game's (not a plain layer's, the
 * "layer" argument) also through WebAppInterface.
 */
public class GamesWebFragment extends Fragment {
    static final String ARG_URL = "url";
    static final String ARG_CLOSEABLE = "closeable";
    static final String ARG_LAYER = "layer";

    private BcWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setClickable(true);
        webView = new BcWebView(inflater.getContext());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Runnable close = new Runnable() {
            @Override
            public void run() {
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().remove(GamesWebFragment.this).commitAllowingStateLoss();
                }
            }
        };
        Bundle args = getArguments();
        if (args != null && args.getBoolean(ARG_CLOSEABLE, false)) {
            android.widget.ImageView closeButton = WebActivity.closeButton(getActivity());
            final Runnable closeAction = close;
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAction.run();
                }
            });
            root.addView(closeButton, WebActivity.closeButtonParams(inflater.getContext()));
        }
        BcWebViewClient bridgeClient = new BcWebViewClient(getActivity(), webView);
        webView.setWebViewClient(bridgeClient);
        WebActivity.registerHandlers(getActivity(), webView, bridgeClient, close);
        if (args == null || !args.getBoolean(ARG_LAYER, false)) {
            WebAppInterface.getInstance().attach(webView, bridgeClient, close);
        }
        String url = args == null ? null : args.getString(ARG_URL);
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            WebAppInterface.getInstance().detach(webView);
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
