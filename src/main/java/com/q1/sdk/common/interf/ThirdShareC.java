package com.q1.sdk.common.interf;

import android.app.Activity;

import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.entity.ThirdShareInfo;

/**
 * Contract of the share page: the presenter shares to QQ / WeChat friends or their feeds.
 */
public interface ThirdShareC {
    interface P {
        void doQqShareFriends(Activity activity, ThirdShareInfo info);

        void doQqShareZone(Activity activity, ThirdShareInfo info);

        void doWxShareFriends(Activity activity, ThirdShareInfo info);

        void doWxShareZone(Activity activity, ThirdShareInfo info);

        void getConfigData(ThirdShareInfo info);
    }

    interface M extends IBaseModel {
    }
}
