/*
 * Turns the destination in a MapInfo into a driving-route deep link for one of three map apps,
 * chosen by its numeric map type, and opens it with an ACTION_VIEW intent. goIntent builds the
 * URL, logs it, reports the chosen type through trackResult and only then starts the activity.
 * getConfigData does nothing, and initModel supplies a ThirdMapM.
 */
package com.q1.sdk.common.persenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.interf.ThirdMapC;
import com.q1.sdk.common.model.ThirdMapM;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;

/**
 * 第三方地图
 */
public class ThirdMapP extends BasePresenter implements ThirdMapC.P {

    /**
     * Sends the NAVI_SELECT_SHEET_MAP event with the map type under TYPE, tagged with getTag().
     */
    private void trackResult(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ReportConstants.TYPE, type);
        Q1Logger.report(ReportConstants.NAVI_SELECT_SHEET_MAP, params, getTag());
    }

    @Override
    public void goIntent(Activity context, MapInfo mMapInfo) {
        if (mMapInfo == null) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "mMapInfo is null");
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "goIntent mMapInfo:" + mMapInfo);
        // Starts empty so that a map type other than 1, 2 or 3 falls through the switch and is
        // stopped by the empty check below.
        String mUrl = "";
        switch (mMapInfo.getTypeMap()) {
            case 1://百度
                // The address is percent-encoded with Uri.encode because it sits inside a query
                // string. Latitude and longitude are appended as they are, latitude first, for
                // example 31.2,121.5.
                mUrl = "baidumap://map/direction?destination=name:" + Uri.encode(mMapInfo.getToAddress()) + "|latlng:" + mMapInfo.getToLatitude() + "," + mMapInfo.getToLongitude() + "&coord_type=gcj02&mode=driving&src=andr.baidu.openAPIdemo";
                break;
            case 2://高德
                mUrl = "amapuri://route/plan/?&did=&" + "dlat=" + mMapInfo.getToLatitude() + "&dlon=" + mMapInfo.getToLongitude() + "&dname=" + Uri.encode(mMapInfo.getToAddress()) + "&dev=0&t=0";
                break;
            case 3://腾讯
                mUrl = "qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&to=" + Uri.encode(mMapInfo.getToAddress()) + "&tocoord=" + mMapInfo.getToLatitude() + "," + mMapInfo.getToLongitude();
                break;
        }
        Q1LogUtils.d(Q1Tag.Q1_OTHER, "goIntent mUrl:" + mUrl);
        if (TextUtils.isEmpty(mUrl)) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "go to map url is null:" + mUrl);
            return;
        }
        // Reported only once a URL exists, and before the activity is started.
        trackResult(mMapInfo.getTypeMap());
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
    }

    @Override
    public void getConfigData(MapInfo info) {

    }

    @Override
    public ThirdMapC.M initModel() {
        return new ThirdMapM();
    }
}
