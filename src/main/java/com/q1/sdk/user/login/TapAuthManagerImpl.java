/*
 * Implements DouYinAuthApi by signing in through the TapTap SDK and handing the result to a
 * LoginCallback. login checks once, by reflection, that the TapTap login class is present, then
 * reads the client id and token from metadata. It initialises the SDK on the current activity and
 * either reuses the current TapTap account or starts loginWithScopes. handleAccount turns the
 * account's access token into a ThirdEntity JSON string for onSuccess. Setup problems go to
 * onError, and SDK failures or cancellation go to onFailure, on the loginCallback that each login
 * call stores.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.user.entity.ThirdEntity;
import com.q1.sdk.user.login.api.DouYinAuthApi;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.wxapi.WXEntryActivity;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.AccessToken;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

public class TapAuthManagerImpl implements IUseCase, DouYinAuthApi {
   public static ChangeQuickRedirect patchRedirect;
   public static final String TAG = "TapAuthManagerImpl";
   /**
    * Written only by checkTapSdk, and stays false until that check finds the class.
    */
   private boolean tapAvailable;
   /**
    * Re-read from metadata on every login, and copied into the ThirdEntity by handleAccount.
    */
   private String clientId;
   private String clientToken;
   /**
    * These negative codes are passed as the third argument of onFailure: -101 for a null account,
    * -102 for cancel, -103 for a null exception and -104 for an SDK error.
    */
   public static final int ERROR_CODE_TOKEN_NULL = -101;
   public static final int ERROR_CODE_CANCEL = -102;
   public static final int ERROR_CODE_ACCOUNT_NULL = -103;
   public static final int ERROR_CODE_FAIL = -104;
   /**
    * Replaced on each login call. The async failure and cancel handlers read this field when they
    * fire, while the success path uses the callback captured from that login call.
    */
   public LoginCallback loginCallback;

   @Override
   public void onResult(Object result) {
   }

   /**
    * Set to true after the first completed checkTapSdk, so the reflection lookup is not repeated.
    */
   private boolean checked = false;

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
   }

   @Override
   public void onWxEntryResult(WXEntryActivity activity) {
   }

   @Override
   public boolean isLoginSupported() {
      // login does not consult this value and runs fully when called.
      return false;
   }

   @Override
   public void login(LoginCallback callback) {
      if (PatchProxy.proxy(new Object[]{callback}, this, patchRedirect, false, 2644, new Class[]{LoginCallback.class}, Void.TYPE).isSupported) {
         return;
      }
      // Stored before any check, so the onError calls below and the later SDK callbacks reach this
      // callback.
      this.loginCallback = callback;
      checkTapSdk();
      if (!this.tapAvailable) {
         Q1LogUtils.w(Q1Tag.Q1_LOGIN, "未添加taptap集成依赖");
         // Without the TapTap class, the error is reported and no SDK call is made.
         this.loginCallback.onError(ToastCode.CodeFrom.TAPTAP, ToastCode.CodeDetailLogin.TAPTAP_CONFIG_01);
         return;
      }
      this.clientId = Q1MetaUtils.getTapClientId();
      this.clientToken = Q1MetaUtils.getTapClientToken();
      // An empty client id or client token stops the login with its own config error, and the
      // client id is checked first.
      if (TextUtils.isEmpty(this.clientId)) {
         this.loginCallback.onError(ToastCode.CodeFrom.TAPTAP, ToastCode.CodeDetailLogin.TAPTAP_CONFIG_02);
         Q1LogUtils.e(Q1Tag.Q1_LOGIN, "未配置TapTap参数appid");
         return;
      }
      if (TextUtils.isEmpty(this.clientToken)) {
         this.loginCallback.onError(ToastCode.CodeFrom.TAPTAP, ToastCode.CodeDetailLogin.TAPTAP_CONFIG_03);
         Q1LogUtils.e(Q1Tag.Q1_LOGIN, "未配置TapTap参数 clientToken");
         return;
      }
      Q1LogUtils.d(Q1Tag.Q1_LOGIN, "clientId:" + this.clientId + ",mNeedTap：" + this.tapAvailable);
      Activity ac = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
      TapTapSdkOptions options = new TapTapSdkOptions(this.clientId, this.clientToken, 0);
      options.setEnableLog(false);
      // The SDK is initialised on every login that passes the checks, before any account lookup.
      TapTapSdk.init(ac, options);
      String[] scopes = new String[]{"public_profile", "basic_info"};
      // An account already signed in skips the login UI and goes straight to handleAccount with
      // the callback passed to this call.
      TapTapAccount tapAccount = TapTapLogin.getCurrentTapAccount();
      if (tapAccount != null) {
         this.handleAccount(callback, tapAccount);
      } else {
         TapTapLogin.loginWithScopes(ac, scopes,
                 new TapTapCallback<TapTapAccount>() {
                    public static ChangeQuickRedirect patchRedirect;
                    public void handleTapAccount(TapTapAccount tapAccount) {
                      if (PatchProxy.proxy(new Object[]{tapAccount}, this, patchRedirect, false, 2647, new Class[]{TapTapAccount.class}, Void.TYPE).isSupported) {
                         return;
                      }
                      // A null account on success is reported as ERROR_CODE_TOKEN_NULL.
                      if (tapAccount == null) {
                         TapAuthManagerImpl.this.loginCallback.onFailure(ToastCode.CodeFrom.TAPTAP, ToastCode.CodeDetailLogin.TAPTAP_THIRD_CALLBACK_04, ERROR_CODE_TOKEN_NULL, "accessToken为空");
                      } else {
                         TapAuthManagerImpl.this.handleAccount(callback, tapAccount);
                      }
                   }

                    @Override
                    public void onFail(TapTapException accountGlobalError) {
                      if (PatchProxy.proxy(new Object[]{accountGlobalError}, this, patchRedirect, false, 2648, new Class[]{TapTapException.class}, Void.TYPE).isSupported) {
                         return;
                      }
                      // A null exception gives ERROR_CODE_ACCOUNT_NULL; otherwise the exception
                      // message is sent with ERROR_CODE_FAIL.
                      if (accountGlobalError == null) {
                         TapAuthManagerImpl.this.loginCallback.onFailure(ToastCode.CodeFrom.TAPTAP, ToastCode.CodeDetailLogin.TAPTAP_THIRD_CALLBACK_03, ERROR_CODE_ACCOUNT_NULL, "accountGlobalError为空");
                      } else {
                         TapAuthManagerImpl.this.loginCallback.onFailure(ToastCode.CodeFrom.TAPTAP, ToastCode.CodeDetailLogin.TAPTAP_THIRD_CALLBACK_02, ERROR_CODE_FAIL, accountGlobalError.getMessage());
                      }
                   }

                    @Override
                    public void onCancel() {
                      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2649, new Class[0], Void.TYPE).isSupported) {
                         return;
                      }
                      Q1LogUtils.w(Q1Tag.Q1_LOGIN, "onLoginCancel");
                      // A cancel is reported as a failure with ERROR_CODE_CANCEL, not through
                      // onError.
                      TapAuthManagerImpl.this.loginCallback.onFailure(ToastCode.CodeFrom.TAPTAP, ToastCode.CodeDetailLogin.TAPTAP_THIRD_CALLBACK_01, ERROR_CODE_CANCEL, "onLoginCancel()");
                   }

                    @Override
                    public void onSuccess(TapTapAccount o) {
                      if (PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 2650, new Class[]{Object.class}, Void.TYPE).isSupported) {
                         return;
                      }
                      // onSuccess only forwards to handleTapAccount, which runs its own guard and
                      // its null check.
                      this.handleTapAccount(o);
                   }
                });
      }

   }

   private void handleAccount(LoginCallback callback, TapTapAccount tapAccount) {
      if (PatchProxy.proxy(new Object[]{callback, tapAccount}, this, patchRedirect, false, 2645, new Class[]{LoginCallback.class, TapTapAccount.class}, Void.TYPE).isSupported) {
         return;
      }
      // The access token's kid becomes access_token and its MAC key becomes mac_key, together with
      // the clientId read in login. The account is expected to carry an access token.
      AccessToken accessToken = tapAccount.getAccessToken();
      Q1LogUtils.d(Q1Tag.Q1_LOGIN, "tap auth suc："+ accessToken.getKid());
      ThirdEntity entity = new ThirdEntity();
      entity.setAccess_token(accessToken.getKid());
      entity.setMac_key(accessToken.getMacKey());
      entity.setClient_id(this.clientId);
      // The callback receives the ThirdEntity as a JSON string from GsonUtils, with the fixed
      // message "登录成功".
      callback.onSuccess(GsonUtils.toJson(entity), "登录成功");
   }

   // 检查是否集成了TapTap登录SDK，只检查一次
   private void checkTapSdk() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2643, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      // Class.forName runs only while checked is false. Any exception, including a missing class,
      // leaves tapAvailable false.
      if (!this.checked) {
         try {
            Class.forName("com.taptap.sdk.login.TapTapLogin");
            this.tapAvailable = true;
         } catch (Exception e) {
            this.tapAvailable = false;
         }
      }

      // checked is set whatever the outcome, so later logins reuse the first result, even a false
      // one.
      this.checked = true;
   }
}
