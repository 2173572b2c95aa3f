package com.q1.sdk.common.webview.biz;

import org.json.JSONObject;

/**
 * What the page hosting a web view does for JSBizHelper when a bridge event needs the page:
 * send an event back to the web page, close the page, or bring up the keyboard.
 */
public interface JSInterface {

    void sendJsEvent(JSONObject jsonObject);

    void finishPage();

    void showKeyboard();
}
