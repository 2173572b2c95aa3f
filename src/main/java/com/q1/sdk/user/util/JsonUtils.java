/*
 * Wraps Gson conversions: serialisation errors become an empty string, and untyped lists are
 * converted into typed menu sub-item lists.
 */
package com.q1.sdk.user.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.user.entity.UserCenterMenuEntity;

import java.util.List;

/**
 * json工具类
 */
public class JsonUtils {

    /**
     * 转换为json str
     */
    public static String toJson(Object obj) {
        try {
            return GsonUtils.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when GsonUtils.toJson throws.
        return "";
    }

    public static List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> toSubItemsList(List<?> list){
        if (null == list) {
            return null;
        }
        // Round-trips through JSON so that a list of generic objects, such as Gson's parsed maps,
        // becomes SubItemsBean instances. Null input or empty JSON gives null.
        String json = GsonUtils.toJson(list);
        if(!TextUtils.isEmpty(json)){
            return new Gson().fromJson(json, new TypeToken<List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean>>() {}.getType());
        }
        return null;


    }
}
