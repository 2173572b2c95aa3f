package com.q1.sdk.user.ui.retrieveaccount;

/**
 * A page of the retrieve-account flow (finding the accounts of an id card); UserSessionState
 * keeps the one that is open.
 */
public interface RetrieveAccountView {
}
