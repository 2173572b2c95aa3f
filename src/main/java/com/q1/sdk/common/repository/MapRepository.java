/*
 * Finds which of three navigation apps are installed by asking the package manager for each
 * package in PACKAGES. A found package adds a MapInfo whose type is its index plus one, so the
 * list follows the array's order.
 */
package com.q1.sdk.common.repository;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.repository.base.AbsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation apps installed on the device, as map types: 1 Baidu, 2 Amap, 3 Tencent.
 */
public class MapRepository extends AbsRepository {
    /**
     * The position decides the map type (index 0 gives 1, 1 gives 2, 2 gives 3), so reordering
     * this array changes the types.
     */
    private static final String[] PACKAGES = {
            "com.baidu.BaiduMap",
            "com.autonavi.minimap",
            "com.tencent.map"
    };

    public List<MapInfo> getMapList(Activity activity) {
        List<MapInfo> list = new ArrayList<>();
        // A null activity gives an empty list, never null.
        if (activity == null) {
            return list;
        }
        PackageManager pm = activity.getPackageManager();
        for (int i = 0; i < PACKAGES.length; i++) {
            try {
                pm.getPackageInfo(PACKAGES[i], 0);
                list.add(new MapInfo(i + 1));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return list;
    }
}
