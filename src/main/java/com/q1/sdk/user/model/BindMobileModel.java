package com.q1.sdk.user.model;

import com.q1.sdk.user.contract.BindMobileContract;

/** Model of the page; the page's requests go through the use cases and UserApi. */
public class BindMobileModel implements BindMobileContract.IModel {
}
