package com.q1.sdk.user.accountcallback;

import com.q1.sdk.user.contract.phonelogin.PhoneLoginModel;

/** Model of the page; the page's requests go through the use cases and UserApi. */
public class PhoneLoginModelImpl implements PhoneLoginModel {
}
