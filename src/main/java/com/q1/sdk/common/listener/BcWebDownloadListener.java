/*
 * Handles WebView download requests for the loading page. A data:text URL has its payload written
 * to a file in the app's external Downloads folder, and the page is then told through a JavaScript
 * call. Any other URL is handed to an activity that can view it.
 */
package com.q1.sdk.common.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.FileIOUtils;
import com.q1.sdk.common.ui.weight.BcWebView;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.File;

/**
 *
 * @Description Bc WebView 服务于loading页面的下载监听类<br/>
 *
 * 功能1： data:text 链接的内容写入文件，其余链接交给浏览器打开<br/>
 *          1.1： 在线字数统计<br/>
 *          写入私有目录，不需要做动态权限适配<br/>
 *
 */
public class BcWebDownloadListener implements DownloadListener {

    private Context mContext;

    private BcWebView mBcWebView;

    /**
     * The context is used for file paths and for starting activities. The web view may be null,
     * and then no completion callback is sent.
     */
    public BcWebDownloadListener(Context context, BcWebView bcWebView) {
        mContext = context;
        mBcWebView = bcWebView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(url)) return;

        if (url.startsWith("data:text")) {
            // The text is everything after the first comma. With no comma, indexOf gives -1, so
            // the start is 0 and the whole URL is written. If the comma is the last character,
            // nothing follows it and the branch is skipped.
            int textStartIndex = url.indexOf(",") + 1;
            if (textStartIndex < url.length()) {
                String text = url.substring(textStartIndex);

                String fileName;
                // The file name sits between the first '[' and the next ']'. For example
                // 'data:text/plain;[notes.txt],hello' gives notes.txt and the text 'hello'. With
                // no '[' the start is 0 and the default name is kept.
                int fileNameStartIndex = url.indexOf("[") + 1;
                String fileSubString = "h5_loading.txt";
                if (fileNameStartIndex > 0 && fileNameStartIndex < url.length()) {
                    String temp = url.substring(fileNameStartIndex);

                    int fileNameEndIndex = temp.indexOf("]");
                    if (fileNameEndIndex >= 0 && fileNameEndIndex < temp.length()) {
                        // getName keeps only the last path segment, so '../x.txt' becomes 'x.txt'
                        // and the file stays in the Downloads folder.
                        fileSubString = new File(temp.substring(0, fileNameEndIndex)).getName();
                    }
                }
                fileName = fileSubString;
                // 写入私有目录，无需动态权限
                File directory = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                FileIOUtils.writeString(directory, text);
                if (mBcWebView != null) {
                    // The page's downloadFinish function receives the saved file name.
                    String javascript = "javascript:downloadFinish('" + fileName + "')";
                    mBcWebView.loadUrl(javascript);
                }

                Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "在线字数统计 file path = " + directory.getAbsolutePath());
                Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "在线字数统计 长度 = " + url.length());
                Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "在线字数统计 text 长度 = " + text.length() + ",\t" + text);
            }

        } else {
            // Non-data URLs go to whatever app handles ACTION_VIEW for a browsable link.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);
        }
    }
}
