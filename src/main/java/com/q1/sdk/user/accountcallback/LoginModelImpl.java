package com.q1.sdk.user.accountcallback;

import com.q1.sdk.user.contract.login.LoginModel;

/** Model of the page; the page's requests go through the use cases and UserApi. */
public class LoginModelImpl implements LoginModel {
}
