// Stand-in for the Shanyan one-key login SDK's OpenLoginAuthListener: hears the outcome of opening the authorization page.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
