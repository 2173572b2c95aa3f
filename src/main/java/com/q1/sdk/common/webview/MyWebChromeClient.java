package com.q1.sdk.common.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.q1.sdk.common.ui.base.BaseFragment;

/**
 * The chrome of a user-center web page: the page's title goes into the page's title bar, and a
 * file input of the page opens the system file picker (its result comes back through
 * onActivityResult of the hosting page).
 */
public class MyWebChromeClient extends WebChromeClient {
    static final int REQUEST_FILE_CHOOSER = 0x5131;

    private final BaseFragment fragment;
    private ValueCallback<Uri[]> filePathCallback;

    public MyWebChromeClient(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (fragment != null && title != null && !title.startsWith("http")) {
            fragment.setTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            fragment.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
            return true;
        } catch (ActivityNotFoundException | IllegalStateException e) {
            filePathCallback = null;
            return false;
        }
    }

    /**
     * Hands the picked files (none when cancelled) to the page that asked for them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        Uri[] result = resultCode == Activity.RESULT_OK ? FileChooserParams.parseResult(resultCode, data) : null;
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }
}
