// Stand-in for the WeChat OpenSDK's BaseResp: the answer WeChat hands back to the app's entry activity.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    /** Intent extra names used between the stand-in WeChat and the app's entry activity. */
    public static final String EXTRA_TYPE = "wx_standin_type";
    public static final String EXTRA_TRANSACTION = "wx_standin_transaction";
    public static final String EXTRA_OPEN_ID = "wx_standin_open_id";
    public static final String EXTRA_ERR_CODE = "wx_standin_err_code";
    public static final String EXTRA_ERR_STR = "wx_standin_err_str";

    /**
     * ErrCode here has only these three codes; the real OpenSDK also defines ERR_COMM (-1),
     * ERR_SENT_FAILED (-3) and ERR_UNSUPPORT (-5).
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(EXTRA_TYPE, getType());
        bundle.putInt(EXTRA_ERR_CODE, errCode);
        bundle.putString(EXTRA_ERR_STR, errStr);
        bundle.putString(EXTRA_TRANSACTION, transaction);
        bundle.putString(EXTRA_OPEN_ID, openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(EXTRA_ERR_CODE);
        errStr = bundle.getString(EXTRA_ERR_STR);
        transaction = bundle.getString(EXTRA_TRANSACTION);
        openId = bundle.getString(EXTRA_OPEN_ID);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + getType() + ", errCode=" + errCode + ", errStr=" + errStr
                + ", transaction=" + transaction + ", openId=" + openId + "}";
    }
}
