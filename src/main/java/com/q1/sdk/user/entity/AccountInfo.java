/*
 * Keeps the set of remembered login accounts, each an Account bean carrying credentials, tokens
 * and the UserInfo returned at login. Entries enter and leave through the synchronized add and
 * remove methods, which both ignore accounts lacking a username or UserInfo. getAccountNames
 * flattens the set into one semicolon-terminated string. Account matches by user id in equals but
 * hashes by username, so lookups in the set depend on both.
 */
package com.q1.sdk.user.entity;

import android.text.TextUtils;

import com.q1.common.base.Q1HashSet;
import com.q1.sdk.entity.UserInfo;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    private static final long serialVersionUID = 6359462738358034294L;
    /**
     * Guarded by the synchronized methods below, but getAccountSet hands this same instance to
     * callers.
     */
    private final Q1HashSet<Account> mAccounts = new Q1HashSet<>();

    /**
     * An account qualifies only if it is non-null, has a non-empty username and carries UserInfo;
     * this also gives Account.hashCode a username to hash for every stored entry.
     */
    private boolean isValidAccount(Account account) {
        return account != null && !TextUtils.isEmpty(account.getUsername()) && account.getUserInfo() != null;
    }

    public synchronized void addAccount(Account account) {
        if (!isValidAccount(account)) {
            return;
        }

        // Removing before adding lets the incoming object take the place of a stored one that
        // compares equal, so the set keeps the newer tokens and time rather than the old copy.
        mAccounts.remove(account);
        mAccounts.add(account);
    }

    /**
     * Appends each username followed by a semicolon, in set iteration order; e.g. accounts alice
     * and bob give "alice;bob;", and an empty set gives an empty string.
     */
    public synchronized String getAccountNames() {
        StringBuilder builder = new StringBuilder();
        for (Account account : mAccounts) {
            builder.append(account.getUsername()).append(";");
        }
        return builder.toString();
    }

    public Q1HashSet<Account> getAccountSet() {
        return mAccounts;
    }

    public synchronized void remove(Account account) {
        if (!isValidAccount(account)) {
            return;
        }

        mAccounts.remove(account);
    }

    public static class Account implements Serializable {

        private static final long serialVersionUID = -665761973972663616L;

        private String username;
        private String password;
        private String time;
        private int loginType;
        private String accessToken;
        private String refreshToken;
        private String phone;
        private UserInfo userInfo;
        private String source;

        public String getAccessToken() {
            return accessToken;
        }

        public int getLoginType() {
            return loginType;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getSource() {
            return source;
        }

        public String getTime() {
            return time;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public String getUsername() {
            return username;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Two accounts are equal when their UserInfo user ids match, compared with
         * TextUtils.equals so two null ids also match; an account whose own UserInfo is null
         * equals nothing but itself.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Account account = (Account) o;

            if (userInfo == null) {
                return false;
            }

            return TextUtils.equals(userInfo.getUserId(),account.getUserInfo().getUserId());
        }

        /**
         * Hashes by username while equals compares user ids, so a hash-based lookup finds a stored
         * entry only when both the username and the user id agree.
         */
        @Override
        public int hashCode() {
            return username.hashCode();
        }

        /**
         * Prints username, password, time, login type and user info; tokens, phone and source are
         * left out.
         */
        @Override
        public String toString() {
            return "Account{" +
                    "username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    ", time='" + time + '\'' +
                    ", loginType=" + loginType +
                    ", userInfo=" + userInfo +
                    '}';
        }
    }
}
