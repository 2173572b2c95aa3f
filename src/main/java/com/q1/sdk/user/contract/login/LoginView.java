/*
 * Declares what the account login view asks of its presenter; three calls carry an isFromUser
 * flag, and only autoFillAccount returns a result, a boolean.
 */
package com.q1.sdk.user.contract.login;

/** What the account login presenter offers its view. */
public interface LoginView {
    void prepareAccountFill();

    void checkAccountExist(String username);

    void login(String account, String pwd, boolean isFromUser);

    void retrieveAccount(boolean isFromUser);

    void retrievePassword(boolean isFromUser, String username);

    void updateLoginButton(String userName);

    boolean autoFillAccount();
}
