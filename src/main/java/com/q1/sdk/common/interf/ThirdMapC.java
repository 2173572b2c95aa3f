package com.q1.sdk.common.interf;

import android.app.Activity;

import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.ui.base.IBaseModel;

/**
 * Contract of the map-navigation page: the presenter opens the chosen map app on the route.
 */
public interface ThirdMapC {
    interface P {
        void goIntent(Activity context, MapInfo mapInfo);

        void getConfigData(MapInfo info);
    }

    interface M extends IBaseModel {
    }
}
