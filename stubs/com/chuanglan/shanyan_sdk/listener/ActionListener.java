// Stand-in for the Shanyan one-key login SDK's ActionListener: hears clicks on the authorization page
// (type 1 agreement text, type 2 privacy checkbox with code 1 checked / 0 unchecked, type 3 login
// button with code 1 when the checkbox was checked).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
