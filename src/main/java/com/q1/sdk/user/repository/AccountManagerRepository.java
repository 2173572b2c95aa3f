/*
 * Mirrors the SDK's saved login accounts into the Android AccountManager under one account type
 * per install, and reads them back for the current account source. The constructor picks the
 * account type once; every public method then gets a lazily created, shared AccountManager that
 * needs a current Activity and gives up with a log message while none exists. addAccountInfo posts
 * a batch to the UI thread, where addAccount either creates a new system account or hands an
 * existing one to updateAccount. getAccountInfo rebuilds AccountInfo entries from the stored user
 * data, and removeAccount deletes by username. Writes and the manager's creation share one static
 * lock.
 */
package com.q1.sdk.user.repository;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.util.CommLogUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.util.DateCompareUtils;
import com.q1.sdk.user.util.SerializeUtils;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;

import java.util.Iterator;
import java.util.Set;

public class AccountManagerRepository extends AbsRepository {

    private static final String logPrefix = "AccountManagerRepository.";

    /**
     * Shared by all instances and created at most once, by getAccountManager; it stays null until
     * an Activity is available.
     */
    private static volatile AccountManager accountManager;
    /**
     * Guards account writes and the manager's creation; addAccount takes it again inside
     * getAccountManager, which works because Java monitors are reentrant.
     */
    private static Object lock = new Object();

    private String accountType = "com.q1sdk.account";
    /**
     * Passed as the password argument of addAccountExplicitly, so every account created here
     * carries this constant as its system password, while the real password goes into user data.
     */
    private final String pwdAccountType = "com.q1.sdk.pwd.2024";

    /**
     * The type is chosen once per instance: the meta value if set, otherwise the default with the
     * Android ID appended (an ID of "abc" gives "com.q1sdk.accountabc"), otherwise the plain
     * default.
     */
    public AccountManagerRepository() {

        String accountTypeMeta = Q1MetaUtils.getAccountType();
        if (!TextUtils.isEmpty(accountTypeMeta)) {
            this.accountType = accountTypeMeta;
            Q1LogUtils.i(getTag(), logPrefix + "account type by meta\uff1a" + accountType);
        } else {

            String aid = CacheFactory.obtainRepository(DeviceRepository.class).getAndroidId();
            if (!TextUtils.isEmpty(aid)) {
                this.accountType = this.accountType + aid;
                Q1LogUtils.i(getTag(), logPrefix + "account type by androidId\uff1a" + accountType);
            } else {
                Q1LogUtils.i(getTag(), logPrefix + "account type by default\uff1a" + accountType);
            }
        }
    }

    /**
     * Authority used for every sync call in this class, and for setting sync on updated accounts.
     */
    public static final String providerAuthority = "com.q1.sdk.accounts.provider";


    /**
     * Linear search over this install's account type by exact name; returns null when nothing
     * matches or no manager is available, since getAccounts then yields an empty array.
     */
    public Account findAccount(String username) {
        Account[] accounts = getAccounts();
        for (Account account : accounts) {
            if (TextUtils.equals(account.name, username)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Overwrites the user data of an existing system account, unless the stored time is newer than
     * the incoming one.
     */
    private void updateAccount(AccountInfo.Account account, Account oldAccount) {
        AccountManager accountManage = getAccountManager();
        if (accountManage == null) {
            Q1LogUtils.w(getTag(), "AccountManagerRepository.updateAccount() failed,accountManage cannot be not null.");
            return;
        }
        String time = accountManage.getUserData(oldAccount, "time");
        // When DateCompareUtils reports the stored time as after the incoming time, the older
        // record is dropped, so a stale batch cannot overwrite newer data.
        if (DateCompareUtils.isDateAfter(time, account.getTime())) {
            CommLogUtils.w(getTag(), "\u5f53\u524d\u5165\u5e93\u8d26\u6237\u66f4\u65b0\u65f6\u95f4\u665a\u4e8e AccountManager \u5217\u8868\u4e2d");
            return;
        }
        accountManage.setUserData(oldAccount, "username", account.getUsername());
        accountManage.setUserData(oldAccount, "password", account.getPassword());
        accountManage.setUserData(oldAccount, "time", account.getTime());
        accountManage.setUserData(oldAccount, "source", CacheFactory.obtainRepository(AccountSourceRepository.class).getAccountSource());
        accountManage.setUserData(oldAccount, "loginType", account.getLoginType() + "");
        accountManage.setUserData(oldAccount, "userInfo", SerializeUtils.serialize(account.getUserInfo()));
        // Phone is written only when present, so an empty incoming phone keeps the previously
        // stored number.
        if (!TextUtils.isEmpty(account.getPhone())) {
            accountManage.setUserData(oldAccount, "phone", account.getPhone());
        }
        String cachedUserId = CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId();
        // Tokens are copied only for the user currently held in memory; any other account gets its
        // tokens cleared to empty strings rather than keeping old ones.
        if (TextUtils.equals(account.getUserInfo().getUserId(), cachedUserId)) {
            accountManage.setUserData(oldAccount, "refreshToken", CacheFactory.obtainRepository(UserRepository.class).getRefreshToken());
            accountManage.setUserData(oldAccount, "accessToken", CacheFactory.obtainRepository(UserRepository.class).getAccessToken());

        } else {
            accountManage.setUserData(oldAccount, "refreshToken", "");
            accountManage.setUserData(oldAccount, "accessToken", "");
        }

        // Marks the account syncable and turns on automatic sync; this only happens when the time
        // check above passes.
        ContentResolver.setIsSyncable(oldAccount, providerAuthority, 1);
        ContentResolver.setSyncAutomatically(oldAccount, providerAuthority, true);
    }

    /**
     * Validates the account, its UserInfo and a non-empty userId, then creates the system account
     * or updates the one found with the same username.
     */
    public void addAccount(AccountInfo.Account account) {
        synchronized (lock) {
            AccountManager accountManage = getAccountManager();
            if (accountManage == null) {
                Q1LogUtils.w(getTag(), "AccountManagerRepository.addAccount() failed,accountManage cannot be not null.");
                return;
            }

            if (account == null) {
                Q1LogUtils.w(getTag(), "AccountManagerRepository.addAccount() failed, account must cannot be not null.");
                return;
            }
            UserInfo userInfo = account.getUserInfo();
            if (userInfo == null) {
                Q1LogUtils.w(getTag(), "AccountManagerRepository.addAccount() failed, userInfo must cannot be not null.");
                return;
            }
            if (TextUtils.isEmpty(userInfo.getUserId())) {
                Q1LogUtils.w(getTag(), "AccountManagerRepository.addAccount() failed, userId must cannot be not null.");
                return;
            }

            // Lookup is by username within this install's account type, so two entries with the
            // same username update a single system account.
            Account exist = findAccount(account.getUsername());
            if (exist == null) {

                Account accountNew = new Account(account.getUsername(), accountType);

                Bundle bundle = new Bundle();
                bundle.putString("username", account.getUsername());
                bundle.putString("password", account.getPassword());
                bundle.putString("time", account.getTime());
                bundle.putString("loginType", account.getLoginType() + "");
                bundle.putString("source", CacheFactory.obtainRepository(AccountSourceRepository.class).getAccountSource());
                // UserInfo is stored as a serialized string because AccountManager user data holds
                // only strings; getAccountInfo reverses this with SerializeUtils.deserialize.
                bundle.putString("userInfo", SerializeUtils.serialize(account.getUserInfo()));
                if (!TextUtils.isEmpty(account.getPhone())) {
                    bundle.putString("phone", account.getPhone());
                }

                // getCachedUserId returns "" rather than null, so this comparison is false
                // whenever no user is held in memory.
                String cachedUserId = CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId();
                if (TextUtils.equals(account.getUserInfo().getUserId(), cachedUserId)) {
                    bundle.putString("refreshToken", CacheFactory.obtainRepository(UserRepository.class).getRefreshToken());
                    bundle.putString("accessToken", CacheFactory.obtainRepository(UserRepository.class).getAccessToken());

                } else {
                    bundle.putString("refreshToken", "");
                    bundle.putString("accessToken", "");
                }

                // Any exception from creating the account or scheduling sync is caught and logged,
                // so a failure drops this account without stopping the rest of the batch.
                try {
                    accountManage.addAccountExplicitly(accountNew, pwdAccountType, bundle);
                    ContentResolver.requestSync(accountNew,
                            providerAuthority,
                            bundle);

                    // The periodic sync reuses the same bundle as extras, with a period of 30
                    // seconds.
                    ContentResolver.addPeriodicSync(accountNew,
                            providerAuthority,
                            bundle,
                            30L);
                } catch (Exception e) {
                    Q1LogUtils.w(getTag(), logPrefix + "\u6dfb\u52a0\u8d26\u6237\u5230\u8bbe\u7f6e\u5931\u8d25\uff1a" + e.getMessage());
                }
            } else {
                updateAccount(account, exist);
            }
        }

    }


    /**
     * Returns right after posting; the accounts are written later on the UI thread, and the lock
     * is held only while the task is posted.
     */
    public void addAccountInfo(AccountInfo accountInfo) {
        synchronized (lock) {
            Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
            if (activity == null) {
                Q1LogUtils.e(getTag(), logPrefix + "addAccount() failed, activity must cannot be not null.");
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (accountInfo == null) {
                        Q1LogUtils.e(getTag(), logPrefix + "addAccount() failed, userInfo must cannot be not null.");
                        return;
                    }
                    Set<AccountInfo.Account> accountList = accountInfo.getAccountSet();
                    if (accountList == null) {
                        Q1LogUtils.w(getTag(), logPrefix + "addAccount() failed, userInfo must cannot be not null.");
                        return;
                    }
                    Iterator<AccountInfo.Account> iterator = accountList.iterator();
                    while (iterator.hasNext()) {
                        // Each addAccount call takes the lock on its own, so a single bad entry is
                        // skipped with a log message and the loop continues.
                        addAccount(iterator.next());
                    }


                }
            });
        }
    }

    /**
     * Double-checked lazy creation on the volatile field; when no Activity exists it returns null
     * and leaves the field unset, so a later call can try again.
     */
    private AccountManager getAccountManager() {
        if (accountManager == null) {
            synchronized (lock) {
                Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
                if (accountManager == null && activity != null) {
                    accountManager = (AccountManager) activity.getSystemService(Context.ACCOUNT_SERVICE);
                }
            }
        }
        return accountManager;
    }

    /**
     * Never returns null: a missing manager or a null result from getAccountsByType both give an
     * empty array.
     */
    public Account[] getAccounts() {
        AccountManager accountManage = getAccountManager();
        if (accountManage == null) {
            Q1LogUtils.w(getTag(), "AccountManagerRepository.getAccounts() failed,accountManage cannot be not null.");
            return new Account[0];
        }
        Account[] accounts = accountManage.getAccountsByType(accountType);
        if (accounts == null) return new Account[0];
        return accounts;
    }

    public AccountInfo getAccountInfo() {
        AccountInfo accountInfo = new AccountInfo();
        AccountManager accountManage = getAccountManager();
        if (accountManage == null) {
            Q1LogUtils.w(getTag(), "AccountManagerRepository.getAccountInfo() failed,accountManage cannot be not null.");
            return accountInfo;
        }
        // Works on a fresh array from getAccounts, so the manager is looked up once here and again
        // inside that call.
        for (Account account : getAccounts()) {

            String source = accountManage.getUserData(account, "source");
            String accountSourceType = CacheFactory.obtainRepository(AccountSourceRepository.class).getAccountSource();

            String currentAppId = CacheFactory.obtainRepository(GameConfigRepository.class).getAppId();
            // With source "x" and appId "100", an account is kept if its stored source is "x" or
            // "x100"; with an empty current source only accounts stored with an empty source pass.
            String sourceWithAppId = TextUtils.isEmpty(accountSourceType) ? "" : accountSourceType + currentAppId;
            // 只读取来源与当前来源（或当前来源加 appId）一致的账户
            if (!TextUtils.equals(source, accountSourceType) && !TextUtils.equals(source, sourceWithAppId)) {

                CommLogUtils.i(getTag(), "source = " + source + " , accountSourceType = " + accountSourceType);
                continue;
            }
            AccountInfo.Account acc = new AccountInfo.Account();
            acc.setUsername(accountManage.getUserData(account, "username"));
            acc.setPassword(accountManage.getUserData(account, "password"));
            acc.setTime(accountManage.getUserData(account, "time"));
            acc.setPhone(accountManage.getUserData(account, "phone"));

            acc.setRefreshToken(accountManage.getUserData(account, "refreshToken"));
            acc.setAccessToken(accountManage.getUserData(account, "accessToken"));

            // A missing loginType leaves the entry's default untouched; a stored value is parsed
            // with 0 as fallback, and -1 marks a NumberFormatException.
            String loginType = accountManage.getUserData(account, "loginType");
            if (!TextUtils.isEmpty(loginType)) {
                try {
                    acc.setLoginType(ParseUtils.stringToInt(loginType, 0));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    acc.setLoginType(-1);
                }
            }

            Object obj = SerializeUtils.deserialize(accountManage.getUserData(account, "userInfo"));
            UserInfo userInfo;
            try {
                // A stored object of another type makes the cast fail, and an empty UserInfo is
                // used instead; a null deserialized value passes the cast and stays null.
                userInfo = (UserInfo) obj;
            } catch (Exception e) {
                userInfo = new UserInfo();
            }
            acc.setUserInfo(userInfo);
            accountInfo.addAccount(acc);
        }
        return accountInfo;
    }

    /**
     * Needs a non-empty username; the Account built here matches the stored one because it uses
     * the same name and this install's account type.
     */
    public void removeAccount(AccountInfo.Account account) {
        if (account == null) {
            Q1LogUtils.w(getTag(), "AccountManagerRepository.removeAccount() failed, account must cannot be not null.");
            return;
        }
        String username = account.getUsername();
        if (TextUtils.isEmpty(username)) {
            Q1LogUtils.w(getTag(), "AccountManagerRepository.removeAccount() failed, userName must cannot be not null.");
            return;
        }
        AccountManager accountManage = getAccountManager();
        if (accountManage == null) {
            Q1LogUtils.w(getTag(), "AccountManagerRepository.removeAccount() failed,accountManage cannot be not null.");
            return;
        }
        Account ac = new Account(username, accountType);
        try {
            accountManage.removeAccountExplicitly(ac);
        } catch (Exception e) {
            // A failed removal is reported as an "AccountDeleteError" event to the THINKING_SDK
            // target, then logged with its stack trace.
            Q1Logger.builder(ReportFrom.FROM_SDK, getTag())
                    .action("AccountDeleteError")
                    .ext("msg", e.getMessage())
                    .target(ReportTarget.THINKING_SDK)
                    .track();
            Q1LogUtils.e(getTag(), e.getMessage() + " AccountManager\u5220\u9664\u8d26\u53f7\u5f02\u5e38\uff0c AccountType \u662f\u4e00\u81f4\uff0c\u800c\u7b7e\u540d\u4e0d\u4e00\u81f4\u4f1a\u5bfc\u81f4\u5220\u9664\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5AccountType\u7684\u914d\u7f6e;");
            e.printStackTrace();
        }
    }

    @Override
    public Q1Tag getTag() {
        return Q1Tag.Q1_LOGIN;
    }
}
