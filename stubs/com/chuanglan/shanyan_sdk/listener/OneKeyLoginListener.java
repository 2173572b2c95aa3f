// Stand-in for the Shanyan one-key login SDK's OneKeyLoginListener: hears the outcome of the one-key login (a token, or the page closed).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
