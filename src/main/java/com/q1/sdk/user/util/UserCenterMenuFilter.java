/*
 * Decides which user-center submenu items to show. filterMenuItems walks the items in order and
 * keeps each one whose show conditions pass checkShowCondition and whose login requirement is met
 * by the UserRepository login state. Conditions are strings "key,type[,value]". The key is looked
 * up through ParamsValueForKeyUseCase and tested by the MenuConditionType that matches the numeric
 * type. Both methods get the current activity, repositories and use cases from CacheFactory.
 */
package com.q1.sdk.user.util;

import android.app.Activity;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.ParamsValueForKeyUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.constant.MenuConditionType;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCenterMenuFilter {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 过滤子菜单列表，需要根据登陆状态和显示条件
     */
    public static List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> filterMenuItems(List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 2779, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> menuList = new ArrayList<>();
        for (UserCenterMenuEntity.MenuEntryBean.SubItemsBean subItem : list) {
            // The ContextRepository activity is passed both to the item's getShowCondition and to
            // checkShowCondition.
            boolean showCondition = checkShowCondition(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), subItem.getShowCondition(CacheFactory.obtainRepository(ContextRepository.class).getActivity()));
            // An item is kept when its conditions pass and either getIsNeedLogin() is 0 or a user
            // is logged in. For example, needLogin 1 while logged out drops the item even if its
            // conditions pass.
            if (subItem.getIsNeedLogin() == 0 && showCondition) {
                menuList.add(subItem);
            } else {
                //登录并且需要登录
                if (CacheFactory.obtainRepository(UserRepository.class).isLoggedIn() && showCondition) {
                    menuList.add(subItem);
                }
            }
        }
        return menuList;
    }


    /**
     * 满足条件
     */
    public static boolean checkShowCondition(Activity activity, List<String> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, list}, null, changeQuickRedirect, true, 2778, new Class[]{Activity.class, List.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A null condition list means there is no restriction, and the item is shown.
        if (list == null) {
            return true;
        }
        // result starts true, and each condition whose type matches overwrites it. The returned
        // value is therefore the one set by the last such condition, not a combination: for two
        // matching conditions, only the second one's outcome is returned.
        boolean result = true;
        for (String getShowCondition : list) {
            // Each string is split on commas into key, numeric type and an optional comparison
            // value. Entries with fewer than two parts are skipped and leave result as it was.
            String[] conditionArray = getShowCondition.split(",");
            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "getShowCondition：" + getShowCondition);
            if (conditionArray.length >= 2) {
                int type = ParseUtils.stringToInt(conditionArray[1], 0);
                String key = conditionArray[0];
                Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "getShowCondition key:" + key + ",value:");
                // IS_EMPTY and NOT_EMPTY test the value looked up for the key.
                if (type == MenuConditionType.IS_EMPTY) {
                    result = TextUtils.isEmpty(CacheFactory.obtainUseCase(ParamsValueForKeyUseCase.class).getParamValueForKey(key));
                }
                if (type == MenuConditionType.NOT_EMPTY) {
                    result = !TextUtils.isEmpty(CacheFactory.obtainUseCase(ParamsValueForKeyUseCase.class).getParamValueForKey(key));
                }
                // A third part enables the value comparisons. When it is present, a null activity
                // makes the whole check return false at once, even if earlier conditions passed.
                if (conditionArray.length > 2) {
                    String value = conditionArray[2];
                    if (activity == null) {
                        return false;
                    }
                    // valueKey is the looked-up parameter, and it is compared against the literal
                    // value taken from the condition.
                    String valueKey = CacheFactory.obtainUseCase(ParamsValueForKeyUseCase.class).getParamValueForKey(key);
                    Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "getShowCondition key:" + key + ",value:" + value + ",valueKey:" + valueKey);
                    if (type == MenuConditionType.STARTS_WITH) {
                        result = valueKey.startsWith(value);
                    }
                    if (type == MenuConditionType.NOT_STARTS_WITH) {
                        result = !valueKey.startsWith(value);
                    }
                    // Both sides go through ParseUtils.stringToInt with 0 as the default. Any
                    // exception from the comparison sets result to false.
                    if (type == MenuConditionType.LESS_THAN) {//小于
                        try {
                            result = ParseUtils.stringToInt(valueKey, 0) < ParseUtils.stringToInt(value, 0);
                        } catch (Exception e) {
                            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "getShowCondition Exception:" + e.getMessage());
                            result = false;
                        }
                    }
                    if (type == MenuConditionType.GREATER_THAN) {//大于
                        try {
                            result = ParseUtils.stringToInt(valueKey, 0) > ParseUtils.stringToInt(value, 0);
                        } catch (Exception e) {
                            result = false;
                        }
                    }
                    if (type == MenuConditionType.EQUAL) {//等于
                        try {
                            result = ParseUtils.stringToInt(valueKey, 0) == ParseUtils.stringToInt(value, 0);
                            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "等于valueKey:" + valueKey + "value:" + value);
                        } catch (Exception e) {
                            result = false;
                        }
                    }
                    if (type == MenuConditionType.NOT_EQUAL) {//不等于
                        try {
                            result = ParseUtils.stringToInt(valueKey, 0) != ParseUtils.stringToInt(value, 0);
                        } catch (Exception e) {
                            result = false;
                        }
                    }
                }
            }
        }
        return result;
    }


}
