/*
 * Connects the Baidu conversion SDK to the shared ad-reporting base. init checks that the SDK
 * class and native library load and that the manifest set id and secret are present, then
 * initialises BaiduAction and records the outcome in mAction and mMessage for the init report.
 * login, register, purchase and setPrivacyStatus return early unless mInit was set by a successful
 * init. login, register and purchase send their event to BaiduAction and then call the base
 * method, so it is also tracked through Q1Logger.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度推广SDK
 *
 */
public class BaiduAdManagerImpl extends BaseAdManager {
    /**
     * Used only by the raw Log.d call in register.
     */
    public static final String TAG = "Q1SDK_SDK";
    /**
     * Becomes true only on the full success path of init and gates every later Baidu call.
     */
    private boolean mInit = false;

    @Override
    public void init(Application application) {
        // Both values are read before the try; a set id of zero or less counts as not configured.
        final long baiduUserActionSetId = Q1MetaUtils.getBaiduUserActionSetId();
        final String baiduAppSecret = Q1MetaUtils.getBaiduAppSecret();
        try {
            // Class.forName throws if the Baidu classes are not packaged and loadLibrary throws
            // UnsatisfiedLinkError, an Error, if the native library is absent; the catch takes
            // Exception | Error so both end in the failure report.
            Class.forName("com.baidu.mobads.action.BaiduAction");
            System.loadLibrary("msaoaidsec");
            if (baiduUserActionSetId > 0) {
                if (!TextUtils.isEmpty(baiduAppSecret)) {
                    BaiduAction.init(application, baiduUserActionSetId, baiduAppSecret);
                    BaiduAction.setActivateInterval(application, 7);
                    BaiduAction.setPrintLog(true);
                    BaiduAction.enableClip(false);
                    // Set before reporting so the success state is already visible if reporting
                    // throws.
                    mInit = true;
                    mAction = ActionConstants.Q1_THIRD_INIT_SUC;
                    mMessage = "[Baidu SDK初始化成功]";
                    // Every branch sets mAction and mMessage before this call because initReport
                    // reads those fields at call time.
                    trackBaiduSdkInit();
                    Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                } else {
                    mMessage = "未在AndroidManifest配置 Q1_BAIDU_APP_SECRET";
                    mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                    trackBaiduSdkInit();
                    Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                }
            } else {
                mMessage = "未在AndroidManifest配置 Q1_BAIDU_SET_ID";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackBaiduSdkInit();
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
            }
        } catch (Exception | Error e) {
            // The exception text is appended so the report shows which load step failed.
            mMessage = "Baidu SDK没有集成, " + e.getMessage();
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            trackBaiduSdkInit();
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        }
    }

    /**
     * Reporting is skipped only when the stored-state check says a report is needed and
     * Q1Utils.checkIdIsNull() is also true; otherwise the action is saved under the Baidu key and
     * initReport sends it.
     */
    private void trackBaiduSdkInit() {
        boolean report =
                Q1SpUtils.isNeedReporterADInitState("q1_ad_baidu_init_reporter", mAction);
        if (report && Q1Utils.checkIdIsNull()) {
            return;
        }
        Q1SpUtils.saveReporterAdInitState("q1_ad_baidu_init_reporter", mAction);
        initReport();
    }

    @Override
    String adName() {
        // The app secret is what the base reports as thirdAppName.
        return Q1MetaUtils.getBaiduAppSecret();
    }

    @Override
    String adSDKId() {
        // The numeric set id is converted to text for the base report's thirdAppId.
        return String.valueOf(Q1MetaUtils.getBaiduUserActionSetId());
    }

    @Override
    AdTypeEnum adSDKType() {
        return AdTypeEnum.Q1_AD_TYPE_BAIDU;
    }

    @Override
    String adSDKName() {
        return ActionConstants.Q1_NAME_BAIDU;
    }

    @Override
    public void login(AdParams params) {
        if (!mInit) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("isSuccess", params.loginResult);
            BaiduAction.logAction("LOGIN", object);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(
                    UnknownEnum.AdModule.Baidu,
                    "login(): " + e.toString());
        }
        super.login(params);
    }

    @Override
    public void register(AdParams params) {
        if (!mInit) {
            return;
        }
        // Logged with the platform Log, not Q1LogUtils.
        Log.d(TAG, "baidu ad register");
        try {
            JSONObject object = new JSONObject();
            object.put("isSuccess", params.registerResult);
            BaiduAction.logAction("REGISTER", object);
        } catch (JSONException e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(
                    UnknownEnum.AdModule.Baidu,
                    "register(): " + e.toString());
        }
        super.register(params);
    }

    @Override
    public void purchase(AdParams params) {
        if (!mInit) {
            return;
        }
        // The pay amount is split by PayPurchaseUseCase; the base also keeps this array for the
        // split-pay field of each purchase report.
        double[] payNum = getPayNum(params.payNum);

        for (double s : payNum) {
            Q1LogUtils.d(Q1Tag.Q1_AD,
                    "baidu setPurchase： " + params.payNum + ",random Purchase:" + s);
            // Only non-negative parts are sent to Baidu; negative parts skip this block but still
            // reach the base report below.
            if (s >= 0) {
                Q1LogUtils.i(Q1Tag.Q1_AD,
                        "setPurchase 满足上报条件： " + params.payNum + ",random Purchase:" + s);
                try {
                    JSONObject object = new JSONObject();
                    // Each part is multiplied by 100 before sending, e.g. a part of 6.5 becomes
                    // 650.0 as purchase_money.
                    object.put("purchase_money", 100 * s);
                    BaiduAction.logAction("PURCHASE", object);
                } catch (Exception e) {
                    Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(
                            UnknownEnum.AdModule.Baidu,
                            "purchase(): " + e.toString());
                }
            }
            // One base purchase report is tracked per array entry, negative entries included.
            super.purchase(params, s);
        }


    }

    /**
     * Overridden empty, so the base unique-id report does not run for Baidu.
     */
    @Override
    public void setUserUniqueId(String uid) {
    }

    @Override
    public void setPrivacyStatus(int status) {
        if (!mInit) {
            return;
        }
        // Only status 1 passes through as 1; any other value, including 0, is sent as -1.
        if (status == 1) {
            BaiduAction.setPrivacyStatus(1);
        } else {
            BaiduAction.setPrivacyStatus(-1);
        }
    }

    @Override
    public void track(String event, HashMap<String, Object> data) {

    }

    @Override
    public void onCreate() {

    }

    /**
     * Empty, so nothing sets the channel-init fields for initChannelReport here.
     */
    @Override
    public void initChannel(Application app) {
        
    }

    /**
     * Overridden empty, so no Baidu event and no base create-role report are made; levelUp and
     * roleLogin below are the same.
     */
    @Override
    public void createRole(AdParams params) {
    }

    @Override
    public void levelUp(AdParams params) {
    }

    @Override
    public void roleLogin(AdParams params) {
    }
}
