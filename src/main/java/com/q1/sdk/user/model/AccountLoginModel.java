package com.q1.sdk.user.model;

import com.q1.sdk.user.contract.LoginContract;

/** Model of the page; the page's requests go through the use cases and UserApi. */
public class AccountLoginModel implements LoginContract.IModel {
}
