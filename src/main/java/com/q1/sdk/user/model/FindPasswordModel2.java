package com.q1.sdk.user.model;

import com.q1.sdk.user.contract.FindPassword2Contract;

/** Model of the page; the page's requests go through the use cases and UserApi. */
public class FindPasswordModel2 implements FindPassword2Contract.IModel {
}
