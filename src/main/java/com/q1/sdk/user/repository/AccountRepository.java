/*
 * Keeps the saved list of login accounts and a remembered username/password pair in
 * SharedPreferences-backed cache, alongside the copy held by AccountManagerRepository. onStart
 * builds the storage key from the init config's category id, registers a privacy-consent listener,
 * and runs a one-time migration on the IO pool that merges older stored lists into the current
 * one. Every write goes through the synchronized addAccount or removeAccount, which read the
 * current list via getCachedAccountInfo, change it, persist it under accountInfoKeyCurrent and
 * hand the result to AccountManagerRepository. Reads return accounts sorted newest first, then
 * filter or group them by login type. Each method first consults PatchProxy and returns the
 * proxied result instead of running its body when isSupported is set.
 */
package com.q1.sdk.user.repository;

import android.text.TextUtils;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.cache.CacheApi;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.common.util.GsonUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.Base64Util;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.utils.SDKLogUtils;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.storage.LegacyAccountStore;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

public class AccountRepository extends AbsRepository {
    /**
     * Shared with PatchProxy.proxy in every method; while it has no redirect installed, the
     * methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String logPrefix2 = "AccountRepository.";

    private static final String accountKeyPrefix = "AccountRepository_";
    // 当前账号列表存储key
    private static final String accountInfoKey = accountKeyPrefix + "AccountInfo";
    /**
     * Stays at the un-suffixed key "AccountRepository_AccountInfo"; doMigrate and the privacy
     * listener read old data from it or from keys that contain it.
     */
    private static String accountInfoKeyBase = accountInfoKey;
    /**
     * Starts equal to the base key and is replaced by refreshAccountKey; being static, every
     * instance reads and writes the same list key.
     */
    private static String accountInfoKeyCurrent = accountInfoKey;
    // 推荐账号存储key
    private static final String accountRecommendKey = accountKeyPrefix + "AccountRecommend";
    /**
     * Ext-config key whose value "1" makes refreshAccountKey append the app id to the list key.
     */
    private static final String gameAccountListConfigKey = "IsGameAccountList";


    /**
     * Built once when the class loads from the base key, giving
     * "AccountRepository_AccountInfo_MigrateSwitch"; it never follows later changes to
     * accountInfoKeyCurrent.
     */
    private static final String migrateSwitchKey = accountInfoKeyBase + "_MigrateSwitch";
    private static final String migrateShareAccountKey = accountInfoKeyBase + "_MigrateShareAccount";
    /**
     * Boolean flag checked by doMigrate; true means the legacy and per-key import already ran, and
     * the domain listener sets it back to false to force another run.
     */
    private static final String migrateV2Key = migrateSwitchKey + "_V2";

    @Override
    public void init(Object object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 935, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        addAccountInfo((AccountInfo) object);
    }

    /**
     * Merges a whole AccountInfo into the stored list one account at a time through addAccount, so
     * each entry is validated and persisted on its own.
     */
    private void addAccountInfo2(AccountInfo accountInfo) {
        if (PatchProxy.proxy(new Object[]{accountInfo}, this, changeQuickRedirect, false, 924, new Class[]{AccountInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null AccountInfo or a null account set only logs a warning, which lets migration pass
        // in whatever it read or parsed without checking it first.
        if (accountInfo == null) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, logPrefix2 + "addAccountInfo() failed, accountInfo is null.");
            return;
        }
        Set<AccountInfo.Account> accountSet = accountInfo.getAccountSet();
        if (accountSet == null) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, logPrefix2 + "addAccountInfo() failed, accountSet is null.");
            return;
        }
        for (AccountInfo.Account account : accountSet) {
            addAccount(account);
        }
    }

    /**
     * 校验账号是否合法，返回可保存的账号，不合法时返回 null
     */
    private AccountInfo.Account makeValidAccount(AccountInfo.Account account) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{account}, this, changeQuickRedirect, false, 934, new Class[]{AccountInfo.Account.class}, AccountInfo.Account.class);
        if (proxy.isSupported) {
            return (AccountInfo.Account) proxy.result;
        }
        // Login type 4 is the one treated as visitor here; the account passes unchanged when this
        // matches the UserInfo visitor flag.
        boolean isVisitor = account.getLoginType() == 4;
        if (isVisitor != account.getUserInfo().isVisitor()) {
            // On a mismatch, an account already in the stored set is kept by refreshing the stored
            // entry with the new time and user info, found by username; an unknown mismatched
            // account is rejected with null so addAccount saves nothing.
            AccountInfo accountInfo = getCachedAccountInfo();
            if (accountInfo.getAccountSet().contains(account)) {
                AccountInfo.Account validAccount = findAccount(account.getUsername());
                validAccount.setTime(account.getTime());
                validAccount.setUserInfo(account.getUserInfo());
                return validAccount;
            }
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, logPrefix2 + "makeValidAccount()，账号信息不合法，同时不符合预期，请检查后再保存！");
            return null;
        }
        return account;
    }

    /**
     * 账号列表排序，按时间倒序
     */
    private ArrayList<AccountInfo.Account> sortAccounts(AccountInfo accountInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{accountInfo}, this, changeQuickRedirect, false, 933, new Class[]{AccountInfo.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        if (accountInfo != null) {
            // Copies the set into a new list so sorting never reorders the stored AccountInfo; an
            // empty set gives an empty list, and only a null AccountInfo gives null.
            ArrayList<AccountInfo.Account> accounts = new ArrayList<>(accountInfo.getAccountSet());
            if (accounts.size() > 0) {
                Collections.sort(accounts, new Comparator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public int compareAccounts(AccountInfo.Account first, AccountInfo.Account second) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 943, new Class[]{AccountInfo.Account.class, AccountInfo.Account.class}, Integer.TYPE);
                        if (proxy.isSupported) {
                            return (Integer) proxy.result;
                        }
                        // Compares second to first, which reverses the natural order of the time
                        // values so the larger one comes first; if first's time is smaller,
                        // compareTo returns a positive number and second is placed ahead.
                        return second.getTime().compareTo(first.getTime());
                    }

                    @Override // java.util.Comparator
                    public int compare(Object first, Object second) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 944, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if (proxy.isSupported) {
                            return ((Integer) proxy.result).intValue();
                        }
                        return compareAccounts((AccountInfo.Account) first, (AccountInfo.Account) second);
                    }
                });
            }
            return accounts;
        }
        return null;
    }

    private void refreshAccountKey() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The category id from the init config becomes part of the key, so each category keeps its
        // own account list.
        String regionId = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getCategoryId();
        boolean isGameAccountList = "1".equals(CacheFactory.obtainUseCase(ConfigUseCase.class).getExtConfig(gameAccountListConfigKey));
        // For example, category id "12" gives "AccountRepository_AccountInfo_12", and with
        // IsGameAccountList set to "1" the app id is appended after "12".
        accountInfoKeyCurrent = !isGameAccountList ? accountKeyPrefix + "AccountInfo_" + regionId : accountKeyPrefix + "AccountInfo_" + regionId + Q1MetaUtils.appId();
    }

    private void registerPrivacyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 同意隐私协议后，迁移共享的账号数据
        LiveDataBus.get().with(BusForeverConstant.Privacy.privacyState, Boolean.class).observeForever(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPrivacyStateChanged(Boolean result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 939, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                SDKLogUtils.i("[registerPrivacyState] onChanged() result = " + result);
                // Only a true value does anything; a false value leaves the flag unset, so a later
                // true can still trigger the copy.
                if (result.booleanValue()) {
                    Boolean shareAccount = Q1CacheUtils.getSPreferencesData(AccountRepository.migrateShareAccountKey, Boolean.class);
                    if (shareAccount != null && shareAccount.booleanValue()) {
                        Q1LogUtils.d(Q1Tag.Q1_LOGIN, logPrefix2 + "registerPrivacyState() 已完成数据迁移");
                        return;
                    }
                    // Reads the list stored under the un-suffixed base key and merges it into the
                    // current key's list.
                    AccountInfo legacyAccountInfo = Q1CacheUtils.getSPreferencesData(AccountRepository.accountInfoKeyBase, AccountInfo.class);
                    if (legacyAccountInfo != null) {
                        AccountRepository.this.addAccountInfo2(legacyAccountInfo);
                    }
                    // The flag is set even when nothing was stored under the base key, so this
                    // copy runs only once on the device.
                    Q1CacheUtils.setSPreferencesData(AccountRepository.migrateShareAccountKey, true);
                }
            }

            @Override // com.q1.common.androidx.lifecycle.Observer
            public void onChanged(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 940, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onPrivacyStateChanged((Boolean) o);
            }
        });
    }

    private AccountInfo getCachedAccountInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 918, new Class[0], AccountInfo.class);
        if (proxy.isSupported) {
            return (AccountInfo) proxy.result;
        }
        // Prefers the list held by AccountManagerRepository when it has at least one account, and
        // writes that list through to the cache so both copies agree.
        AccountManagerRepository accountManagerRepository = CacheFactory.obtainRepository(AccountManagerRepository.class);
        AccountInfo accountInfo = accountManagerRepository.getAccountInfo();
        if (accountInfo != null && accountInfo.getAccountSet().size() > 0) {
            Q1CacheUtils.setSPreferencesData(accountInfoKeyCurrent, accountInfo);
            return accountInfo;
        }
        // When the in-memory list is missing or empty, falls back to the cached list under the
        // current key and then to a new empty AccountInfo, so callers never receive null from this
        // body.
        AccountInfo cachedAccountInfo = Q1CacheUtils.getSPreferencesData(accountInfoKeyCurrent, AccountInfo.class);
        if (cachedAccountInfo != null) {
            return cachedAccountInfo;
        }
        return new AccountInfo();
    }

    /**
     * Returns the current storage key, not any account data.
     */
    public String getAccounts() {
        return accountInfoKeyCurrent;
    }

    public ArrayList<AccountInfo.Account> getAccountListByFilter(int... filter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filter}, this, changeQuickRedirect, false, 926, new Class[]{int[].class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // A null or empty filter logs an error and returns null rather than every account; callers
        // wanting all accounts use getAllAccountList.
        if (filter != null && filter.length > 0) {
            ArrayList<AccountInfo.Account> result = new ArrayList<>();
            ArrayList<AccountInfo.Account> allAccounts = getAllAccountList();
            for (AccountInfo.Account account : allAccounts) {
                int length = filter.length;
                int i = 0;
                // Checks the account against each filter value and stops at the first match, so an
                // account is added at most once even if its type is listed twice; with filter (1,
                // 4) and sorted types [4, 2, 1], the result holds the type 4 and type 1 accounts
                // in that order.
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    int element = filter[i];
                    if (element == account.getLoginType()) {
                        result.add(account);
                        break;
                    }
                    i++;
                }
            }
            return result;
        }
        Q1LogUtils.e(Q1Tag.Q1_LOGIN, logPrefix2 + "getAccountListByFilter()过滤条件为空，请使用getAllAccountList()获取");
        return null;
    }

    public void updateAccount(UserInfo userInfo) {
        if (PatchProxy.proxy(new Object[]{userInfo}, this, changeQuickRedirect, false, 923, new Class[]{UserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only an account already stored with the same user id is updated; an unknown user id logs
        // a warning and saves nothing.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            AccountInfo.Account account = getAccountByUserId(userInfo.getUserId());
            if (account == null) {
                Q1LogUtils.w(Q1Tag.Q1_LOGIN, logPrefix2 + "updateAccount() failed, this userInfo is not cache.");
                return;
            }
            // Stamps the current time so the updated account sorts first, then saves through
            // addAccount so validation and both stores stay in step.
            account.setTime(StringUtil.timeStampDate(System.currentTimeMillis()));
            account.setUserInfo(userInfo);
            addAccount(account);
            return;
        }
        Q1LogUtils.e(Q1Tag.Q1_LOGIN, logPrefix2 + "updateAccount() failed, userInfo must cannot be null.");
    }

    /**
     * Synchronized so two writers cannot each read the list, add one account and overwrite the
     * other's change when saving.
     */
    public synchronized void addAccount(AccountInfo.Account account) {
        if (PatchProxy.proxy(new Object[]{account}, this, changeQuickRedirect, false, 920, new Class[]{AccountInfo.Account.class}, Void.TYPE).isSupported) {
            return;
        }
        // The account needs a UserInfo with a non-empty user id; makeValidAccount relies on this
        // check because it reads getUserInfo() without a null test.
        if (account != null && account.getUserInfo() != null && !TextUtils.isEmpty(account.getUserInfo().getUserId())) {
            AccountInfo.Account validAccount = makeValidAccount(account);
            if (validAccount == null) {
                return;
            }
            AccountInfo accountInfo = getCachedAccountInfo();
            accountInfo.addAccount(validAccount);
            // Persists to the cache under the current key before handing the same list to
            // AccountManagerRepository, so getCachedAccountInfo finds the new account through
            // either source.
            Q1CacheUtils.setSPreferencesData(accountInfoKeyCurrent, accountInfo);
            CacheFactory.obtainRepository(AccountManagerRepository.class).addAccountInfo(accountInfo);
            return;
        }
        Q1LogUtils.e(Q1Tag.Q1_LOGIN, logPrefix2 + "addAccount() failed, account is invalid. account = " + account);
    }

    public void saveAccountRecommend(String username, String password) {
        if (PatchProxy.proxy(new Object[]{username, password}, this, changeQuickRedirect, false, 916, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores a two-element array of username then password; getAccountManager reads it back.
        Q1CacheUtils.setSPreferencesData(accountRecommendKey, new String[]{username, password});
    }

    public void saveAccount(String username, String password, int loginType, UserInfo userInfo) {
        if (PatchProxy.proxy(new Object[]{username, password, Integer.valueOf(loginType), userInfo}, this, changeQuickRedirect, false, 921, new Class[]{String.class, String.class, Integer.TYPE, UserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes an empty phone, so an existing account's phone stays as it is.
        saveAccountWithPhone(username, password, "", loginType, userInfo);
    }

    public void saveAccountWithPhone(String username, String password, String phone, int loginType, UserInfo userInfo) {
        if (PatchProxy.proxy(new Object[]{username, password, phone, Integer.valueOf(loginType), userInfo}, this, changeQuickRedirect, false, 922, new Class[]{String.class, String.class, String.class, Integer.TYPE, UserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(username)) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, logPrefix2 + "addAccount() save failed, username must cannot be null");
            return;
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            AccountInfo.Account account = null;
            // Only login type 1 reuses an account already stored for this user id; that account
            // keeps its stored username and password, and gets type 1 only when its password is
            // empty.
            if (loginType == 1) {
                account = getAccountByUserId(userInfo.getUserId());
                if (account != null && TextUtils.isEmpty(account.getPassword())) {
                    account.setLoginType(loginType);
                }
            }
            // Any other login type, or no match, builds a new account from the given username,
            // password and type.
            if (account == null) {
                account = new AccountInfo.Account();
                account.setUsername(username);
                account.setPassword(password);
                account.setLoginType(loginType);
            }
            account.setTime(TimeUtils.currentTime());
            // The phone is stored Base64-encoded and only set when non-empty, so an empty phone
            // never clears an existing one.
            if (!TextUtils.isEmpty(phone)) {
                account.setPhone(Base64Util.encode(phone));
            }
            account.setUserInfo(userInfo);
            addAccount(account);
            return;
        }
        Q1LogUtils.e(Q1Tag.Q1_LOGIN, logPrefix2 + "addAccount() save failed, userId must cannot be null");
    }

    public AccountInfo.Account findAccount(String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{username}, this, changeQuickRedirect, false, 931, new Class[]{String.class}, AccountInfo.Account.class);
        if (proxy.isSupported) {
            return (AccountInfo.Account) proxy.result;
        }
        // Searches the sorted list and returns the newest account with an equal username; an empty
        // username or no match gives null.
        if (!TextUtils.isEmpty(username)) {
            for (AccountInfo.Account account : getAllAccountList()) {
                if (username.equals(account.getUsername())) {
                    return account;
                }
            }
        }
        return null;
    }

    public AccountInfo.Account getAccountByUserId(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 932, new Class[]{String.class}, AccountInfo.Account.class);
        if (proxy.isSupported) {
            return (AccountInfo.Account) proxy.result;
        }
        // Matches on UserInfo user id, skips accounts without UserInfo, and returns the newest
        // match or null.
        if (!TextUtils.isEmpty(userId)) {
            ArrayList<AccountInfo.Account> allAccounts = getAllAccountList();
            for (AccountInfo.Account accountInfo : allAccounts) {
                if (accountInfo.getUserInfo() != null && userId.equals(accountInfo.getUserInfo().getUserId())) {
                    return accountInfo;
                }
            }
            return null;
        }
        return null;
    }

    public void getAccountInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 域名变化后，重新计算存储key并重新迁移一次
        LiveDataBus.get().with(BusForeverConstant.Config.updateDomain, String.class).observeForever(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onDomainChanged(String domain) {
                if (PatchProxy.proxy(new Object[]{domain}, this, changeQuickRedirect, false, 941, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "域名改变，重新迁移账号数据");
                // Recomputes the key from the current config, clears the V2 flag, and reruns
                // doMigrate so old lists are merged into the list under the new key.
                AccountRepository.this.refreshAccountKey();
                Q1CacheUtils.setSPreferencesData(AccountRepository.migrateV2Key, false);
                AccountRepository.this.doMigrate();
                LiveDataBus.get().with(BusForeverConstant.Config.updateDomain, String.class).removeObserver(this);
            }

            @Override // com.q1.common.androidx.lifecycle.Observer
            public void onChanged(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 942, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onDomainChanged((String) o);
            }
        });
    }

    /**
     * Synchronized for the same read-modify-write reason as addAccount; removes the account from
     * the cached list, persists it, then removes it from AccountManagerRepository too.
     */
    public synchronized void removeAccount(AccountInfo.Account account) {
        if (PatchProxy.proxy(new Object[]{account}, this, changeQuickRedirect, false, 925, new Class[]{AccountInfo.Account.class}, Void.TYPE).isSupported) {
            return;
        }
        if (account != null) {
            AccountInfo accountInfo = getCachedAccountInfo();
            accountInfo.remove(account);
            Q1CacheUtils.setSPreferencesData(accountInfoKeyCurrent, accountInfo);
            CacheFactory.obtainRepository(AccountManagerRepository.class).removeAccount(account);
        }
    }

    public String[] getAccountManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 917, new Class[0], String[].class);
        if (proxy.isSupported) {
            return (String[]) proxy.result;
        }
        String[] accounts = Q1CacheUtils.getSPreferencesData(accountRecommendKey, String[].class);
        // When nothing was saved, returns a two-element array of nulls, so callers can always read
        // index 0 and 1.
        if (accounts == null) {
            return new String[2];
        }
        return accounts;
    }

    public ArrayList<AccountInfo.Account> getAllAccountList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 919, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // Reads the merged list from getCachedAccountInfo and sorts it newest first.
        return sortAccounts(getCachedAccountInfo());
    }

    @Override // com.q1.sdk.common.repository.base.AbsRepository
    public void doPreRead() {
    }

    @Override // com.q1.sdk.common.repository.base.AbsRepository
    public void doMigrate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on the IO thread pool, so the call returns before the migration finishes and
        // account reads made meanwhile may not yet include the imported entries.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 938, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Boolean isMigrate = Q1CacheUtils.getSPreferencesData(AccountRepository.migrateV2Key, Boolean.class);
                // A missing flag counts as not migrated, which is the state on first start and
                // after the domain listener resets it.
                if (isMigrate == null || !isMigrate.booleanValue()) {
                    // 兼容老版本数据迁移
                    String json = LegacyAccountStore.getLegacyAccountJson();
                    // Imports accounts from the JSON returned by LegacyAccountStore when it is
                    // non-empty.
                    if (!TextUtils.isEmpty(json)) {
                        AccountInfo oldData = GsonUtils.toBean(json, AccountInfo.class);
                        AccountRepository.this.addAccountInfo2(oldData);
                    }
                    // The flag is set before the key scan below, so an interrupted scan is not
                    // repeated on the next start.
                    Q1CacheUtils.setSPreferencesData(AccountRepository.migrateV2Key, true);
                    Q1LogUtils.d(Q1Tag.Q1_LOGIN, logPrefix2 + "onStart() 执行旧版数据迁移");
                } else {
                    Q1LogUtils.d(Q1Tag.Q1_LOGIN, logPrefix2 + "onStart() 已完成数据迁移");
                    return;
                }
                // Scans every cache key and merges each list stored under a key containing the
                // base key, which covers the un-suffixed key and the per-category keys.
                Set<String> keyList = CacheApi.getCache().getAllKeys();
                if (keyList == null) {
                    return;
                }
                for (final String key : keyList) {
                    if (!TextUtils.isEmpty(key) && key.contains(AccountRepository.accountInfoKeyBase)) {
                        AccountInfo oldData2 = null;
                        // Keys such as the migration flags also contain the base key, so an entry
                        // of another type can be read here; a ClassCastException is printed and
                        // that entry skipped.
                        try {
                            oldData2 = Q1CacheUtils.getSPreferencesData(key, AccountInfo.class);
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                        if (oldData2 != null) {
                            AccountRepository.this.addAccountInfo2(oldData2);
                        }
                    }
                }
            }
        });
    }

    @Override // com.q1.sdk.common.repository.base.AbsRepository
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The key must be computed before migration or the privacy listener writes anything, or
        // the accounts would be saved under the base key.
        refreshAccountKey();
        registerPrivacyState();
        doMigrate();
    }

    public HashMap<Integer, ArrayList<AccountInfo.Account>> getGroupAccounts() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 927, new Class[0], HashMap.class);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        // Groups the newest-first list by login type; an empty list logs a warning and returns
        // null instead of an empty map.
        ArrayList<AccountInfo.Account> allAccounts = getAllAccountList();
        if (allAccounts != null && allAccounts.size() != 0) {
            final HashMap<Integer, ArrayList<AccountInfo.Account>> groupAccounts = new HashMap<>();
            ArrayList<AccountInfo.Account> tAccounts = new ArrayList<>();
            ArrayList<AccountInfo.Account> wAccounts = new ArrayList<>();
            ArrayList<AccountInfo.Account> aAccounts = new ArrayList<>();
            ArrayList<AccountInfo.Account> qAccounts = new ArrayList<>();
            ArrayList<AccountInfo.Account> appleAccounts = new ArrayList<>();
            ArrayList<AccountInfo.Account> gAccounts = new ArrayList<>();
            ArrayList<AccountInfo.Account> fAccounts = new ArrayList<>();
            ArrayList<AccountInfo.Account> pAccounts = new ArrayList<>();
            for (AccountInfo.Account account : allAccounts) {
                // Types 1, 2, 3, 4, 7, 8, 9 and 10 each get their own list, and any other type,
                // such as 5 or 6, is left out of the map.
                switch (account.getLoginType()) {
                    case 1:
                        qAccounts.add(account);
                        break;
                    case 2:
                        wAccounts.add(account);
                        break;
                    case 3:
                        aAccounts.add(account);
                        break;
                    case 4:
                        tAccounts.add(account);
                        break;
                    case 7:
                        fAccounts.add(account);
                        break;
                    case 8:
                        gAccounts.add(account);
                        break;
                    case 9:
                        pAccounts.add(account);
                        break;
                    case 10:
                        appleAccounts.add(account);
                        break;
                }
            }
            // Every one of the eight types is put into the map even when its list is empty, so a
            // get on these keys never returns null; each list keeps newest-first order.
            groupAccounts.put(4, tAccounts);
            groupAccounts.put(2, wAccounts);
            groupAccounts.put(3, aAccounts);
            groupAccounts.put(1, qAccounts);
            groupAccounts.put(8, gAccounts);
            groupAccounts.put(7, fAccounts);
            groupAccounts.put(9, pAccounts);
            groupAccounts.put(10, appleAccounts);
            return groupAccounts;
        }
        Q1LogUtils.w(Q1Tag.Q1_LOGIN, "getGroupAccounts-> allAccountList 为空");
        return null;
    }

    public ArrayList<AccountInfo.Account> getSpecialAccountList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 928, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<AccountInfo.Account> allAccountList = getAllAccountList();
        ArrayList<AccountInfo.Account> list = new ArrayList<>();
        for (AccountInfo.Account account : allAccountList) {
            // Keeps accounts of login type 2, 5 or 6 in newest-first order; the result is empty
            // rather than null when none match.
            if (account != null && (account.getLoginType() == 2 || account.getLoginType() == 5 || account.getLoginType() == 6)) {
                list.add(account);
            }
        }
        return list;
    }

    public AccountInfo.Account getFirstAccount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 929, new Class[0], AccountInfo.Account.class);
        if (proxy.isSupported) {
            return (AccountInfo.Account) proxy.result;
        }
        ArrayList<AccountInfo.Account> allAccountList = getAllAccountList();
        // The first entry of the sorted list is the account with the largest time value, or null
        // when no accounts are stored.
        if (allAccountList.size() > 0) {
            return allAccountList.get(0);
        }
        return null;
    }

    public AccountInfo.Account getFirstSpecialAccount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 930, new Class[0], AccountInfo.Account.class);
        if (proxy.isSupported) {
            return (AccountInfo.Account) proxy.result;
        }
        // Takes the newest account of type 2, 5 or 6, or null when there is none.
        ArrayList<AccountInfo.Account> allAccoutSpecialList = getSpecialAccountList();
        if (allAccoutSpecialList == null || allAccoutSpecialList.size() <= 0) {
            return null;
        }
        AccountInfo.Account account = allAccoutSpecialList.get(0);
        return account;
    }

    public void addAccountInfo(AccountInfo cachedAccountInfo) {
    }
}
