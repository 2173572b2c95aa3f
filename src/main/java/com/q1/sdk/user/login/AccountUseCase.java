/*
 * Manages saved and suggested login accounts: it decides whether a login uses the stored random
 * credentials, fetches a recommended account from the server, fills a login form from local or
 * recommended credentials, checks whether a user name exists, retrieves accounts by phone and
 * captcha, and builds the local account list. Stored credentials come from
 * AccountRepository.getAccountManager(), with the name at index 0 and the password at index 1.
 * Network work goes through UserApi with InnerCallback results, and the recommend and name-check
 * calls log a report before forwarding to the caller. The local list is merged from per-type
 * groups in a fixed order, then deduplicated by user id and sorted newest first, so the merge
 * order decides which duplicate survives.
 */
package com.q1.sdk.user.login;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.callback.AccountStateCallback;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.RegAccountsEntity;
import com.q1.sdk.user.entity.RetrieveAccountEntity;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.AutoLoginRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.url.UserApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Description 账号相关业务Model
 */
public class AccountUseCase implements IUseCase {
    /**
     * Shared by every PatchProxy.proxy guard in this class: when the guard's result has
     * isSupported set, that result is returned and the method body below the guard is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    private static final String TAG_PREFIX = "AccountUseCase.";
    /**
     * Failure code passed to onFailure by requestRecommendAccount when a successful response
     * carries no entity, so onSuccess never receives a null result.
     */
    public static final int ERROR_CODE_EMPTY_DATA = -100;

    /**
     * Keeps the first entry for each user id and removes every later entry whose user id equals
     * an earlier one's. Entries without user info are never removed. The given list is changed in
     * place and returned.
     */
    private static ArrayList<AccountInfo.Account> removeDuplicateAccounts(ArrayList<AccountInfo.Account> accounts) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{accounts}, null, quickRedirect, true, 2408, new Class[]{ArrayList.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        Iterator<AccountInfo.Account> iterator = accounts.iterator();
        // Lookup is a linear scan of this list; a null user id also counts as an id, so only the
        // first entry with a null id is kept.
        ArrayList<String> seenIds = new ArrayList<>();
        while (iterator.hasNext()) {
            AccountInfo.Account account = iterator.next();
            UserInfo userInfo = account.getUserInfo();
            if (userInfo != null) {
                // Example: entries with ids a, b, a and one entry without user info leave a, b and
                // that entry, in their original order.
                if (seenIds.contains(userInfo.getUserId())) {
                    // Removal has to go through the iterator; removing from the list directly
                    // inside this loop would throw ConcurrentModificationException.
                    iterator.remove();
                } else {
                    seenIds.add(userInfo.getUserId());
                }
            }
        }
        return accounts;
    }

    /**
     * Adds a whole group to the merged list. A null group, which HashMap.get returns for an absent
     * key, is skipped, while sourceAccounts itself must not be null.
     */
    private void appendAccounts(List<AccountInfo.Account> sourceAccounts, ArrayList<AccountInfo.Account> appendAccounts) {
        if (PatchProxy.proxy(new Object[]{sourceAccounts, appendAccounts}, this, quickRedirect, false, 2407, new Class[]{List.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (appendAccounts != null) {
            sourceAccounts.addAll(appendAccounts);
        }
    }

    /**
     * Returns a new sorted copy and leaves the argument's order untouched; a null or empty
     * argument yields an empty list.
     */
    private static ArrayList<AccountInfo.Account> sortAccountsByTimeDesc(ArrayList<AccountInfo.Account> accounts) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{accounts}, null, quickRedirect, true, 2409, new Class[]{ArrayList.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        final ArrayList<AccountInfo.Account> result = new ArrayList<>();
        if (accounts != null) {
            result.addAll(accounts);
            if (result.size() > 0) {
                Collections.sort(result, new Comparator<AccountInfo.Account>() {
                    public static ChangeQuickRedirect quickRedirect;

                    // Holds the actual ordering; compare only forwards to it.
                    public int compareTime(AccountInfo.Account o1, AccountInfo.Account o2) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, quickRedirect, false, 2423, new Class[]{AccountInfo.Account.class, AccountInfo.Account.class}, Integer.TYPE);
                        if (proxyResult.isSupported) {
                            return (Integer) proxyResult.result;
                        }
                        // Comparing o2 with o1 reverses natural order, so a greater time sorts
                        // first. Collections.sort is stable, so accounts with equal times keep
                        // their merge order.
                        return o2.getTime().compareTo(o1.getTime());
                    }

                    @Override
                    public int compare(AccountInfo.Account o1, AccountInfo.Account o2) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, quickRedirect, false, 2424, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if (proxyResult.isSupported) {
                            return (Integer) proxyResult.result;
                        }
                        return compareTime(o1, o2);
                    }
                });
            }
        }
        return result;
    }

    /**
     * 获取登录日志的Tag
     */
    private Q1Tag getLoginTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2401, new Class[0], Q1Tag.class);
        if (proxyResult.isSupported) {
            return (Q1Tag) proxyResult.result;
        }
        // Tag attached to the reports sent by requestRecommendAccount and checkUserNameExist.
        return Q1Object.Q1LoginObject.getTag();
    }

    /**
     * 判断当前是否有非当前账号登录，有则返回普通登录
     *
     * @param userName 编辑框的用户名
     * @param password 编辑框的密码
     */
    public int resolveLoginType(String userName, String password) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userName, password}, this, quickRedirect, false, 2399, new Class[]{String.class, String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Both fields are compared to the stored pair with equals on the arguments, so userName
        // and password must be non-null.
        String[] strArray = CacheFactory.obtainRepository(AccountRepository.class).getAccountManager();
        String localUserName = strArray[0];
        String localPassword = strArray[1];
        // The form counts as edited when either field differs from the stored pair.
        boolean isEditUser = !userName.equals(localUserName) || !password.equals(localPassword);
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "edit text  " + (isEditUser ? "普通" : "随机"));
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "edit text:" + userName + ",SP_REG_ACCOUNT:" + localUserName);
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "edit text:***,SP_REG_PASS:***");
        // Example: the form still shows the stored pair and needFillRandomPassword() is true, so
        // the random-account flag is set and 6 is returned. If either field was changed or the
        // option is off, the result stays 5 and the flag is left as it was, not reset.
        int loginType = 5;
        boolean needFillRandomPassword = CacheFactory.obtainUseCase(ConfigUseCase.class).needFillRandomPassword();
        if (needFillRandomPassword && !isEditUser) {
            CacheFactory.obtainRepository(UserRepository.class).setRandomAccountLogin(true);
            loginType = 6;
        }
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "edit text needFillRandomPassword:" + needFillRandomPassword + ",edit:" + isEditUser + ",loginType:" + loginType);
        return loginType;
    }

    /**
     * 请求推荐注册账号
     */
    public void requestRecommendAccount(final InnerCallback<RegAccountsEntity> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 2404, new Class[]{InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no network the request is not sent, and callback receives neither onSuccess nor
        // onFailure from this call.
        if (NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC)) {
            UserApi.getInstance().requestRecommendAccount(new InnerCallback<RegAccountsEntity>() {
                public static ChangeQuickRedirect quickRedirect;

                public void handleSuccess(RegAccountsEntity result, String msg) {
                    if (PatchProxy.proxy(new Object[]{result, msg}, this, quickRedirect, false, 2417, new Class[]{RegAccountsEntity.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The success report is logged first, even when the entity turns out to be
                    // null.
                    Q1Logger.report(ReportConstants.REQUEST_RECOMMEND_ACCOUNT_SUC, null, getLoginTag());
                    // A null entity becomes a failure with ERROR_CODE_EMPTY_DATA.
                    if (result == null) {
                        callback.onFailure(ERROR_CODE_EMPTY_DATA, "请求推荐账号data为空");
                        return;
                    }
                    // The recommended pair is saved before the caller is told, so it is already
                    // stored when callback.onSuccess runs.
                    CacheFactory.obtainRepository(AccountRepository.class).saveAccountRecommend(result.getAccount(), result.getPassword());
                    callback.onSuccess(result, msg);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, quickRedirect, false, 2418, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Q1Logger.report(ReportConstants.REQUEST_RECOMMEND_ACCOUNT_FAILED, null, getLoginTag());
                    callback.onFailure(code, msg);
                }

                @Override
                public void onSuccess(RegAccountsEntity result, String msg) {
                    if (PatchProxy.proxy(new Object[]{result, msg}, this, quickRedirect, false, 2419, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleSuccess(result, msg);
                }
            });
        }
    }

    /**
     * 自动填充游客账号
     */
    public void autoFillRandomAccount(final AccountStateCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 2403, new Class[]{AccountStateCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the option is off, nothing is called on callback, not even onStart.
        boolean needFillRandomPassword = CacheFactory.obtainUseCase(ConfigUseCase.class).needFillRandomPassword();
        if (!needFillRandomPassword) {
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "未开启随机账密");
            return;
        }
        // After onStart, exactly one of onLocalAccount, onRecommendAccount or onRecommendFailed
        // follows. The one exception is when requestRecommendAccount finds no network, in which
        // case none of them is called.
        callback.onStart();
        // A stored name takes precedence: the saved pair is handed back as a RegAccountsEntity
        // without any request.
        if (CacheFactory.obtainUseCase(AccountUseCase.class).hasSavedAccount()) {
            String[] strArray = CacheFactory.obtainRepository(AccountRepository.class).getAccountManager();
            String account = strArray[0];
            String password = strArray[1];
            RegAccountsEntity recommendAccountEntity = new RegAccountsEntity();
            recommendAccountEntity.setAccount(account);
            recommendAccountEntity.setPassword(password);
            callback.onLocalAccount(recommendAccountEntity);
            return;
        }
        // Goes through the instance CacheFactory provides. A null entity there arrives as
        // onFailure with ERROR_CODE_EMPTY_DATA, which ends in onRecommendFailed.
        CacheFactory.obtainUseCase(AccountUseCase.class).requestRecommendAccount(new InnerCallback<RegAccountsEntity>() {
            public static ChangeQuickRedirect quickRedirect;

            public void handleSuccess(RegAccountsEntity result, String msg) {
                if (PatchProxy.proxy(new Object[]{result, msg}, this, quickRedirect, false, 2414, new Class[]{RegAccountsEntity.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                callback.onRecommendAccount(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, quickRedirect, false, 2415, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                callback.onRecommendFailed();
            }

            @Override
            public void onSuccess(RegAccountsEntity result, String msg) {
                if (PatchProxy.proxy(new Object[]{result, msg}, this, quickRedirect, false, 2416, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleSuccess(result, msg);
            }
        });
    }

    /**
     * 检查用户名是否存在
     */
    public void checkUserNameExist(final String userName, final InnerCallback<Boolean> checkInnerCallback) {
        if (PatchProxy.proxy(new Object[]{userName, checkInnerCallback}, this, quickRedirect, false, 2400, new Class[]{String.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty name returns right after the error log, and checkInnerCallback is not
        // called.
        if (TextUtils.isEmpty(userName)) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, TAG_PREFIX + "checkUserNameExist() userName is empty");
            return;
        }
        if (NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC)) {
            // Only the encrypted name is sent. As with the other requests, nothing is called back
            // when the network check fails.
            UserApi.getInstance().checkUserNameExist(AESHelper.encrypt(userName), new InnerCallback<Boolean>() {
                public static ChangeQuickRedirect quickRedirect;

                public void handleSuccess(Boolean result, String msg) {
                    if (PatchProxy.proxy(new Object[]{result, msg}, this, quickRedirect, false, 2411, new Class[]{Boolean.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Success reports put code 0 into the property map, while failure reports use
                    // the server's code.
                    Q1Logger.report(ReportConstants.REQUEST_CHECK_ACCOUNT_EXIST_SUC, ReportUtils.getPropertiesMap(msg, 0), getLoginTag());
                    checkInnerCallback.onSuccess(result, msg);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, quickRedirect, false, 2412, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Q1Logger.report(ReportConstants.REQUEST_CHECK_ACCOUNT_EXIST_FAILED, ReportUtils.getPropertiesMap(msg, code), getLoginTag());
                    checkInnerCallback.onFailure(code, msg);
                }

                @Override
                public void onSuccess(Boolean result, String msg) {
                    if (PatchProxy.proxy(new Object[]{result, msg}, this, quickRedirect, false, 2413, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleSuccess(result, msg);
                }
            });
        }
    }

    /**
     * 找回账号
     */
    public void requestRetrieveAccount(final String mobile, final String code, final String name, final String idNumber, final InnerCallback<JumpBuilder> designCallback) {
        if (PatchProxy.proxy(new Object[]{mobile, code, name, idNumber, designCallback}, this, quickRedirect, false, 2405, new Class[]{String.class, String.class, String.class, String.class, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The phone is validated first. Because of &&, the captcha is checked only for a valid
        // phone, and the request runs only when both pass and the network is available. If any
        // step fails, designCallback is never called.
        if (CacheFactory.obtainUseCase(LoginUseCase.class).isValidPhone(mobile, ToastCode.CodeModule.LOGIN) && CacheFactory.obtainUseCase(CaptchaUseCase.class).checkCaptchaInput(code, ToastCode.CodeModule.LOGIN)) {
            if (NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC)) {
                // The phone is encrypted while the captcha is sent as entered; 7 is passed as a
                // fixed third argument.
                UserApi.getInstance().retrieveAccount(AESHelper.encrypt(mobile), code, 7, new InnerCallback<List<RetrieveAccountEntity>>() {
                    public static ChangeQuickRedirect quickRedirect;

                    public void handleSuccess(List<RetrieveAccountEntity> list, String msg) {
                        if (PatchProxy.proxy(new Object[]{list, msg}, this, quickRedirect, false, 2420, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Here code still refers to the captcha string captured from the outer
                        // call. The form values are bundled with the returned list, with name
                        // going to setAccount and idNumber to setUserId.
                        JumpBuilder jumpBuilder = new JumpBuilder();
                        jumpBuilder.setMobile(mobile);
                        jumpBuilder.setCaptcha(code);
                        jumpBuilder.setAccount(name);
                        jumpBuilder.setUserId(idNumber);
                        jumpBuilder.setAccountList(list);
                        // designCallback may be null; the result is then dropped.
                        if (designCallback != null) {
                            designCallback.onSuccess(jumpBuilder, msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, quickRedirect, false, 2421, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // In this method the int parameter code shadows the outer captcha string,
                        // so code is the error code here.
                        if (designCallback != null) {
                            designCallback.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(List<RetrieveAccountEntity> list, String msg) {
                        if (PatchProxy.proxy(new Object[]{list, msg}, this, quickRedirect, false, 2422, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleSuccess(list, msg);
                    }
                });
            }
        }
    }

    /**
     * 判断本地是否存在账号
     */
    public boolean hasSavedAccount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2402, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True when the stored name at index 0 is non-null and non-empty; the stored password is
        // not checked.
        return !TextUtils.isEmpty(CacheFactory.obtainRepository(AccountRepository.class).getAccountManager()[0]);
    }

    /**
     * 获取本地帐号列表(按时间降序)
     */
    public ArrayList<AccountInfo.Account> getLocalAccountList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2406, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // Stays empty when the repository has no groups, so the caller always gets a list and
        // never null.
        ArrayList<AccountInfo.Account> accountList = new ArrayList<>();
        HashMap<Integer, ArrayList<AccountInfo.Account>> groupAccounts = CacheFactory.obtainRepository(AccountRepository.class).getGroupAccounts();
        if (groupAccounts != null && groupAccounts.size() > 0) {
            // Groups are appended in key order 4, 2, 3, 1, 8, 7, 9, 10, each only when its policy
            // check (or, for key 3, auto login) is on. Deduplication keeps the first entry per
            // user id, so an account saved in several groups survives from the earliest of these.
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isVisitorLogin()) {
                appendAccounts(accountList, groupAccounts.get(Integer.valueOf(4)));
            }
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicTwoEnabled()) {
                appendAccounts(accountList, groupAccounts.get(Integer.valueOf(2)));
            }
            if (CacheFactory.obtainRepository(AutoLoginRepository.class).isAutoLoginEnabled()) {
                appendAccounts(accountList, groupAccounts.get(Integer.valueOf(3)));
            }
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicOneEnabled()) {
                appendAccounts(accountList, groupAccounts.get(Integer.valueOf(1)));
            }
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isWechatLoginEnabled()) {
                appendAccounts(accountList, groupAccounts.get(Integer.valueOf(8)));
            }
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isQqLoginEnabled()) {
                appendAccounts(accountList, groupAccounts.get(Integer.valueOf(7)));
            }
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isAlipayLoginEnabled()) {
                appendAccounts(accountList, groupAccounts.get(Integer.valueOf(9)));
            }
            if (CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isWeiboLoginEnabled()) {
                appendAccounts(accountList, groupAccounts.get(Integer.valueOf(10)));
            }
        }
        // Example: user x saved under key 4 with an older time and under key 1 with a newer time
        // keeps only the key 4 entry, so the older time decides where x is placed.
        return sortAccountsByTimeDesc(removeDuplicateAccounts(accountList));
    }

    /**
     * 共享账号列表: the saved accounts that sign in with name and password (types 2, 5, 6, as kept
     * in the account store shared by the platform's games), newest first.
     */
    public ArrayList<AccountInfo.Account> getShareAccounts() {
        return CacheFactory.obtainRepository(AccountRepository.class).getSpecialAccountList();
    }
}
