/*
 * Routes user-center links by prefix. handleUrl matches the url against CommConstants prefixes in
 * turn and then opens an H5 activity, an external app, a WebFragment pushed on the current
 * fragment, or a UserCenterNavigator jump. openExternalUrl and openAppUrl both fire an ACTION_VIEW
 * intent. openExternalUrl first checks that some activity can handle it; openAppUrl leaves
 * ActivityNotFoundException to its caller.
 */
package com.q1.sdk.user.url;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.H5WebViewActivity;
import com.q1.sdk.user.helper.UserCenterNavigator;
import com.q1.sdk.user.ui.fragment.WebFragment;
import com.q1.sdk.utils.ParseUtils;

import java.util.List;

public class UrlRouter {

    /**
     * 打开浏览器或者相应app
     */
    public static void openExternalUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // Flag 0 asks for every matching activity. With an empty list the intent is dropped
        // silently instead of letting startActivity throw ActivityNotFoundException.
        List<ResolveInfo> resolves = activity.getPackageManager().queryIntentActivities(intent, 0);
        /**
         * 没有应用可以处理
         */
        if (!resolves.isEmpty()) {
            activity.startActivity(intent);
        }
    }


    /**
     * 跳转第三方链接
     *
     * @param baseFragment 当前fragment
     * @param url         url地址
     */
    public static void handleUrl(BaseFragment baseFragment, final String url) {
        // URL地址
        Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "startUrl:" + url);

        // Null and empty urls stop here, before any startsWith call could see null.
        if (TextUtils.isEmpty(url)) {
            Q1LogUtils.w(Q1Tag.Q1_USER_CENTER, "用户中心跳转url失败, url为空");
            return;
        }
        // 获取':'后面的字符串
        final String urlSubstring = StringUtil.substring(':', url);
        Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "urlSubstring:" + urlSubstring);

        // This check only logs and routing still runs, so a branch may receive an empty substring.
        if (TextUtils.isEmpty(urlSubstring)) {
            Q1LogUtils.w(Q1Tag.Q1_USER_CENTER,
                    "用户中心跳转url失败, 截取协议地址错误, url = " + url + ",subString = " + urlSubstring);
        }

        // Prefixes are tried in this order and the first match wins, so a url that fits several
        // prefixes takes the earliest branch. A url that fits none does nothing.
        if (url.startsWith(CommConstants.URL_WEB_FULL_TYPE)) {
            String webUrl = StringUtil.splitParams(urlSubstring);
            H5WebViewActivity.launch(baseFragment.getActivity(), webUrl);
        } else if (url.startsWith(CommConstants.URL_WEB_EXTERNAL_TYPE)) {
            String appUrl = StringUtil.splitParams(urlSubstring);
            // openAppUrl starts the activity without resolving it first, so the no-handler case is
            // caught here and only logged.
            try {
                openAppUrl(appUrl);
            } catch (ActivityNotFoundException e) {
                Q1LogUtils.w(Q1Tag.Q1_USER_CENTER, "用户中心跳转url失败, 没有应用可以处理, url = " + appUrl);
            }
        } else if (url.startsWith(CommConstants.URL_WEB_TYPE)) {
            String webUrl = StringUtil.splitParams(urlSubstring);
            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "webUrl : " + webUrl);

            WebFragment webFragment = new WebFragment();
            Bundle bundle = new Bundle();
            // The address reaches WebFragment under the "url" argument key.
            bundle.putString("url", webUrl);
            webFragment.setArguments(bundle);
            baseFragment.nextFragment(webFragment);
        } else if (url.startsWith(CommConstants.URL_APP_TYPE)) {
            //跳转其他应用
            Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
            // This branch passes the whole url, prefix included, rather than the substring the
            // other branches use.
            UrlRouter.openExternalUrl(activity, url);
        } else if (url.startsWith(CommConstants.URL_SDK_TYPE)) {
            // Type stays 0 when parsing throws, so a malformed value still reaches jump with type
            // 0.
            int type = 0;
            try {
                type = ParseUtils.stringToInt(urlSubstring, 0);
            } catch (Exception e) {
                Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, CommConstants.URL_SDK_TYPE + "Exception:" + e.getMessage());
            }

            UserCenterNavigator.getInstance().jump(baseFragment, type);
        }
    }

    public static void openAppUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Uses the activity cached in ContextRepository rather than one taken from a fragment.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        activity.startActivity(intent);
    }
}
