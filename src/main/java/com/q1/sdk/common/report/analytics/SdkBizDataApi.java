/*
 * Turns SDK UI activity into analytics data. A clicked view's resource name yields an action id
 * that is queued in AnalyticsReportUseCase, while adapter item clicks are only logged. The resume
 * and stop hooks share the static resumeActivitys list. Going from zero to one resumed activity
 * emits an onResume trace event and records the top dialog page. Going back to zero emits onPause,
 * uploads queued actions and, with privacy consent, toasts the app name. Every method first offers
 * the call to PatchProxy and returns early when PatchProxy reports the call as handled.
 */
package com.q1.sdk.common.report.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.enums.EventStreamEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.common.usecase.AnalyticsReportUseCase;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.ResTransManager;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/** SDK内部进行埋点的公用处理类 */
public class SdkBizDataApi {
    /**
     * Handed to each PatchProxy.proxy call in this class together with a method-specific number
     * and signature; when proxy reports isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String TAG = "SdkBizDataApi";

    /**
     * Log category for every message in this class, taken from Q1ReportObject; the TAG string is
     * prepended to the message text instead.
     */
    private static Q1Tag getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 733, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        }
        return Q1Object.Q1ReportObject.getTag();
    }

    /** 点击事件 */
    public static void trackViewOnClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 732, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v == null) {
            Q1LogUtils.e(getTag(), TAG + " 点击的view为空，请检查");
        } else {
            // Yields an empty string when the view's resource name lacks a _bc_ segment, so such
            // views produce no action apart from an info log line.
            String action_id = getUiUploadValue(v.getId());
            if (!TextUtils.isEmpty(action_id)) {
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(action_id);
            }
        }
    }

    /** ListView的item点击 */
    public static void trackAdapterView(AdapterView<?> adapterView, View view, int position) {
        // Only logs the position; nothing is queued or uploaded for list item clicks, and the same
        // holds for the expandable overload below.
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(position)}, null, changeQuickRedirect, true, 735, new Class[]{AdapterView.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.i(getTag(), TAG + " trackAdapterView，上报 position = " + position);
    }

    /** ExpandableListView的item点击 */
    public static void trackAdapterView(AdapterView<?> adapterView, View view, int groupPosition, int childPosition) {
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(groupPosition), Integer.valueOf(childPosition)}, null, changeQuickRedirect, true, 736, new Class[]{AdapterView.class, View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.i(getTag(), TAG + " trackAdapterView，上报 groupPosition = " + groupPosition + "; childPosition = " + childPosition);
    }

    public static void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 737, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The size is checked before this activity is added, so the branch runs only when no
        // tracked activity is resumed, as on first launch or on return from background. Moving the
        // add above this check would stop the branch from ever running.
        if (resumeActivitys.size() == 0) {
            reportTraceEvent(activity, EventStreamEnum.Common.onResume);
            String pageId = CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).getTopDialogPageId();
            if (!TextUtils.isEmpty(pageId)) {
                // Re-records the dialog on top as a page action by appending 01 to its id, so XY
                // becomes XY01, and then flushes the queue at once.
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(pageId + "01");
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).uploadSdkActions(CommConstants.USER_ACTION_CODE);
            }
        }
        // Activities are tracked per instance. A second resumed instance of the same class adds
        // another entry, and a repeated resume of the same instance adds none.
        if (!resumeActivitys.contains(activity)) {
            resumeActivitys.add(activity);
        }
        Q1LogUtils.d(getTag(), TAG + " onActivityResumed :: " + activity.getClass() + "; activityCount == " + resumeActivitys.size());
    }

    public static void onActivityStopped(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 738, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Read before any removal; the value only decides whether the background toast is shown.
        boolean agreePrivacyPolicy = CacheFactory.obtainRepository(PrivacyRepository.class).isAgreePrivacyPolicy();
        // This removes the instance's entry if it is tracked. If it is not tracked, nothing
        // changes.
        resumeActivitys.remove(activity);
        Q1LogUtils.d(getTag(), TAG + " onActivityStopped :: activityCount == " + resumeActivitys.size() + "; hasAgreePrivacyPolicy = " + agreePrivacyPolicy);
        // Runs when the last tracked activity stops. It also runs when the list was already empty
        // and the stopped activity was never tracked, so onPause can be reported more than once in
        // a row.
        if (resumeActivitys.size() == 0) {
            reportTraceEvent(activity, EventStreamEnum.Common.onPause);
            // Flushes actions queued while in the foreground, using the same code as the resume
            // path.
            CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).uploadSdkActions(CommConstants.USER_ACTION_CODE);
            if (agreePrivacyPolicy) {
                toastAppName(activity);
            }
        }
    }

    private static void toastAppName(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 739, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // getApplicationName gives an empty string when no ApplicationInfo is found, and an empty
        // name suppresses the toast.
        String appName = getApplicationName(activity);
        if (!TextUtils.isEmpty(appName)) {
            Toast.makeText(activity, appName + "进入后台运行", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getApplicationName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 740, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = AppUtils.getCurApplicationInfo(context);
        // getApplicationLabel returns a CharSequence, which is cast to String here.
        return applicationInfo != null ? (String) packageManager.getApplicationLabel(applicationInfo) : "";
    }

    private static void reportTraceEvent(Activity activity, EventStreamEnum.Common eventStream) {
        if (PatchProxy.proxy(new Object[]{activity, eventStream}, null, changeQuickRedirect, true, 741, new Class[]{Activity.class, EventStreamEnum.Common.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // getLocalClassName gives the class name relative to the app package, and that name
        // identifies the page in the trace event.
        params.put("activity", activity.getLocalClassName());
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(eventStream.name(), params));
    }

    /**
     * Holds strong references to each resumed activity until onActivityStopped removes it. The
     * contains check uses equals, so the same instance is never added twice.
     */
    private static ArrayList<Activity> resumeActivitys = new ArrayList<>();

    /** 取出控件id资源名中最后一个_bc_之后的部分并转为大写，例如kps_login_bc_IB01取出IB01；不符合规则时返回空串 */
    public static String getUiUploadValue(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, null, changeQuickRedirect, true, 734, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String collectAction = "";
        String name = ResTransManager.getResName(resId);
        // split drops trailing empty strings, and the last piece is kept. For example,
        // a_bc_b_bc_cd gives CD, and a name ending in _bc_ such as kps_bc_ splits to just kps and
        // gives KPS.
        if (!TextUtils.isEmpty(name) && name.contains("_bc_")) {
            String[] data = name.split("_bc_");
            collectAction = data[data.length - 1].toUpperCase();
        } else {
            Q1LogUtils.i(getTag(), TAG + " uploadSdkActions 当前view的id[" + name + "]不符合上报id的规则【xx_xxx_bc_LA01】，请检查。");
        }
        return collectAction;
    }
}
