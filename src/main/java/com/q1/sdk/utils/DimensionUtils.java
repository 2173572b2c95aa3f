package com.q1.sdk.utils;

import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.core.R;

import java.util.HashMap;

/**
 * @Deeription dip对应的dimen资源id封装类
 */
@Deprecated
public class DimensionUtils {
    private static HashMap<String, Integer> dimens = new HashMap<>();

    static {
        // Each key matches its R.dimen field name, so callers can ask for the resource by its
        // name.
        dimens.put("q1_dp_40", R.dimen.q1_dp_40);
        dimens.put("q1_dp_35", R.dimen.q1_dp_35);
        dimens.put("q1_dp_18", R.dimen.q1_dp_18);
        dimens.put("q1_dp_15", R.dimen.q1_dp_15);
        dimens.put("q1_dp_12", R.dimen.q1_dp_12);
        dimens.put("q1_dp_10", R.dimen.q1_dp_10);
    }

    /**
     * Only the six registered names resolve. Any other name is reported through
     * Q1SDKExceptionManager and gives 0, which is no resource id.
     */
    public static int getResourceId(String dp) {
        if (dimens.containsKey(dp)) {
            return dimens.get(dp);
        }
        Q1SDKExceptionManager.getInstance().onException("DimensionUtils.getResourceId(" + dp +
                ")，失败,dimens中不包含所需要的dp，请开发及时添加！！！", Q1Tag.Q1_OTHER);
        return 0;
    }
}
