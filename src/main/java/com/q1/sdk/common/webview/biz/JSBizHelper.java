/*
 * Connects an H5 page in a WebView to native SDK features. JavaScript events come in through
 * triggerNativeEvent as JSON, are parsed into a JsEvent, and are dispatched by event name.
 * Depending on the name, the event returns a session token, opens a map or share dialog, reports
 * analytics, opens a browser, closes the page, or returns diagnostic info. Replies go back through
 * the bridge's WVJBResponseCallback. Native-to-page events travel the other way through
 * triggerJSEvent or JSInterface.sendJsEvent. The single shared instance keeps two pieces of state
 * across calls: the last fetched UserInfo and the observer currently waiting for a share result.
 */
package com.q1.sdk.common.webview.biz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.cache.reflect.TypeToken;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.util.GsonUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.JsEvent;
import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.MapRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.Q1HelperUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.WVJBWebViewClient;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.data.UserData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method first asks PatchProxy whether a redirect handles the call. When it reports
 * isSupported, the method returns early, with the proxy's result if it has one, and skips its own
 * body.
 */
public class JSBizHelper {

    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class and in the share
     * observer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static JSBizHelper sInstance;

    /**
     * Session holder cached by getAccessToken. It is overwritten on every token request and again
     * after a successful session refresh.
     */
    UserInfo userInfo;

    /**
     * The share-result observer currently registered with observeForever, or null. Keeping it here
     * lets a new share remove the previous observer instead of stacking several that would each
     * send shareSuccess.
     */
    private Observer<Boolean> shareObserver;

    /**
     * Window键盘输入弹起
     */
    public void showSoftInputFromWindow(EditText mEdtEdit) {
        // A proxy that handles this call skips all focus changes below.
        if (PatchProxy.proxy(new Object[]{mEdtEdit}, this, changeQuickRedirect, false, 2611, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        // requestFocus only succeeds on a visible, focusable view, so the field is made visible
        // for the request and hidden again right after.
        mEdtEdit.setVisibility(View.VISIBLE);
        mEdtEdit.setFocusable(true);
        mEdtEdit.setFocusableInTouchMode(true);
        mEdtEdit.requestFocus();
        mEdtEdit.setVisibility(View.INVISIBLE);
    }


    public static JSBizHelper getInstance() {
        // Static method, so null is passed as the target object and the flag before the number is
        // true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2608, new Class[0], JSBizHelper.class);
        if (result.isSupported) {
            return (JSBizHelper) result.result;
        }
        // Lazy creation. The second null check inside the lock means that when two threads both
        // see null, only the first to enter creates the instance.
        if (sInstance == null) {
            synchronized (JSBizHelper.class) {
                if (sInstance == null) {
                    sInstance = new JSBizHelper();
                }
            }
        }

        return sInstance;
    }

    /***
     * 事件触发H5，事件名称和msg传递参数
     */
    public void triggerJSEvent(WVJBWebViewClient wvjbWebViewClient, String eventName, Object msg) {
        if (PatchProxy.proxy(new Object[]{wvjbWebViewClient, eventName, msg}, this, changeQuickRedirect, false, 2612, new Class[]{WVJBWebViewClient.class, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event reaches the page as the handler "triggerJSEvent" with a payload of the form
        // {"eventName": ..., "msg": ...}. The page's reply is ignored by the empty callback.
        Q1LogUtils.d(getTag(), "triggerJSEvent eventName:" + eventName + ",msg:" + msg);
        JSONObject js = new JSONObject();
        try {
            js.put("eventName", eventName);
            js.put("msg", msg);

            wvjbWebViewClient.callHandler("triggerJSEvent", js, new WVJBWebViewClient.WVJBResponseCallback() {

                @Override
                public void callback(Object data) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据eventName，触发不同的事件
     */
    public void triggerNativeEvent(final Activity mActivity, Object data, WVJBWebViewClient.WVJBResponseCallback responseCallback, JSInterface jsInterface) {
        // Input data must be JSON text matching JsEvent. Unknown event names are only logged.
        // Events that reply to JS are dropped silently if responseCallback is null.
        if (PatchProxy.proxy(new Object[]{mActivity, data, responseCallback, jsInterface}, this, changeQuickRedirect, false, 2609, new Class[]{Activity.class, Object.class, WVJBWebViewClient.WVJBResponseCallback.class, JSInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        JsEvent jsEvent = null;
        try {
            // A null data object throws inside this try and is caught, so it ends up in the
            // null-jsEvent return below just like malformed JSON.
            jsEvent = GsonUtils.toBean(data.toString(), JsEvent.class);
        } catch (Exception e) {
            Q1LogUtils.w(getTag(), "triggerNativeEvent jsEvent gson exception:" + e.getMessage());
        }
        if (jsEvent == null) {
            Q1LogUtils.d(getTag(), "get JsEvent is null:");
            return;
        }
        Q1LogUtils.d(getTag(), "triggerNativeEvent eventName:" + jsEvent.getEventName() + ",msg:" + jsEvent.getMsg());
        switch (jsEvent.getEventName()) {
            // Replies asynchronously when the stored session has expired, so the callback may fire
            // after this method has returned.
            case "getSdkToken": //获取token
                Q1LogUtils.i(getTag(), "triggerNativeEvent, sdkToken");
                if (isJsCallbackNull(responseCallback)) {
                    return;
                }
                getAccessToken(responseCallback);
                break;
            case "openNaviApp": //打开导航
                if (jsEvent.getMsg() == null) {
                    Q1LogUtils.w(getTag(), "openNaviApp  jsEvent.getMsg() is null:");
                    return;
                }
                // The msg object is re-serialized and mapped to MapInfo inside showThirdMapDialog.
                // The reply is a {success, message} object.
                showThirdMapDialog(mActivity, jsEvent.getMsg(), responseCallback);
                break;

            case "close":
                if (jsInterface != null) {
                    jsInterface.finishPage();
                }
                break;
            case "report": //上报
                Q1LogUtils.i(getTag(), "triggerNativeEvent, report");
                H5Report(jsEvent);
                break;
            case "openBrowser":
                Q1LogUtils.i(getTag(), "triggerNativeEvent, openBrowser");
                // Only a String msg is parsed. Any other type leaves the Uri null, and a null
                // scheme then fails the check below.
                Uri browserUri = jsEvent.getMsg() instanceof String ? Uri.parse((String) jsEvent.getMsg()) : null;
                String browserScheme = browserUri == null ? null : browserUri.getScheme();
                if (!"http".equalsIgnoreCase(browserScheme) && !"https".equalsIgnoreCase(browserScheme)) {
                    Q1LogUtils.w(getTag(), "openBrowser invalid url:" + jsEvent.getMsg());
                    return;
                }
                try {
                    // Without a browser the startActivity call throws ActivityNotFoundException,
                    // which is logged so the bridge call does not crash.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, browserUri));
                } catch (ActivityNotFoundException e) {
                    Q1LogUtils.w(getTag(), "openBrowser no activity:" + e.getMessage());
                }
                break;

            case "showKeyboard":
                Q1LogUtils.i(getTag(), "triggerNativeEvent, showKeyboard");
                if (jsInterface != null){
                    jsInterface.showKeyboard();
                }
                break;

            case "submit":
                if (isJsCallbackNull(responseCallback)) {
                    return;
                }
                // Echoes the entire original event data back to the page before closing it. The
                // callback runs first, so the reply is sent while the page still exists.
                responseCallback.callback(data);
                if (jsInterface != null) {
                    jsInterface.finishPage();
                }
                break;

            case "homePageTask":
                Q1LogUtils.i(getTag(), "triggerNativeEvent, homePageTask");
                // Signals the red-packet receive channel on the bus. setValue is the main-thread
                // LiveData call, so this case expects to run on the main thread.
                LiveDataBus.get().with(CommonBusConstant.RedPacket.receive).setValue(true);
                break;
            // This case and the four check cases after it share one pattern: fetch a diagnostic
            // value from Q1HelperUtils, log it, and return it to the page. The value is fetched
            // twice, once for the log and once for the reply.
            case "showSdkKeyInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取展示信息参数" + Q1HelperUtils.getSdkKeyInfo());
                if (isJsCallbackNull(responseCallback)) {
                    return;
                }
                responseCallback.callback(Q1HelperUtils.getSdkKeyInfo());
                break;
            case "checkUnitySdkEventInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,checkUnitySdkEventInfo，获取展示信息参数" + Q1HelperUtils.getUnitySDKEventInfo());
                if (isJsCallbackNull(responseCallback)) {
                    return;
                }

                responseCallback.callback(Q1HelperUtils.getUnitySDKEventInfo());
                break;
            case "checkSdkLocalInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取集成检测本地参数" + Q1HelperUtils.getSdkLocalInfo());
                if (isJsCallbackNull(responseCallback)) {
                    return;
                }
                responseCallback.callback(Q1HelperUtils.getSdkLocalInfo());
                break;
            case "checkSdkEnvironmInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取环境信息检测参数" + Q1HelperUtils.getSdkEnvironmInfo());
                if (isJsCallbackNull(responseCallback)) {
                    return;
                }
                responseCallback.callback(Q1HelperUtils.getSdkEnvironmInfo());
                break;

            case "checkSdkThirdInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取集成检测第三方参数" + Q1HelperUtils.getSdkThirdInfo());
                if (isJsCallbackNull(responseCallback)) {
                    return;
                }
                responseCallback.callback(Q1HelperUtils.getSdkThirdInfo());
                break;
            case "checkSdkPermissionInfo":
                Q1LogUtils.i(getTag(), "triggerNativeEvent,获取权限检测参数" + Q1HelperUtils.getSdkPermissionInfo());
                if (isJsCallbackNull(responseCallback)) {
                    return;
                }
                responseCallback.callback(Q1HelperUtils.getSdkPermissionInfo());
                break;
            case "thirdShare": //第三方分享对话框展示

                if (jsEvent.getMsg() == null) {
                    Q1LogUtils.w(getTag(), "thirdShare  jsEvent.getMsg() is null:");
                    return;
                }
                // Unlike openNaviApp, the result goes back through jsInterface.sendJsEvent when
                // sharing succeeds, not through responseCallback.
                showThirdShareDialog(mActivity, jsEvent.getMsg(), jsInterface);
                break;
            default:
                Q1LogUtils.i(getTag(), "eventName not achieve");
                break;

        }
    }


    /**
     * Expects msg to be JSON text shaped like {"action": ..., "extra": {...}, "type": [...]}. A
     * msg that fails to parse is printed and nothing is reported.
     */
    private void H5Report(JsEvent jsEvent) {
        if (PatchProxy.proxy(new Object[]{jsEvent}, this, changeQuickRedirect, false, 2613, new Class[]{JsEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject jsonExtra = null;
        if (jsEvent.getMsg() != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsEvent.getMsg().toString());
                String action = jsonObject.optString("action");
                jsonExtra = jsonObject.optJSONObject("extra");
                JSONArray jsonType = jsonObject.optJSONArray("type");

                Map<String, Object> extMap = new HashMap<>();
                HashSet<String> typeSet = new HashSet<>();
                HashSet<ReportTarget> reportTargets = new HashSet<>();

                if (jsonExtra != null) {
                    // Uses the raw Map class, so Gson builds a generic map. Numbers in extra may
                    // come back as doubles.
                    extMap = GsonUtils.toBean(jsonExtra.toString(), extMap.getClass());
                }
                if (jsonType != null) {
                    typeSet = new Gson().fromJson(jsonType.toString(), new TypeToken<HashSet<String>>() {
                    }.getType());
                    Q1LogUtils.i(getTag(), "triggerNativeEvent->H5Report, report type:" + typeSet.toString());
                    // Maps type codes to report targets. "1" adds THINKING_SDK, "2" adds
                    // THINKING_GAME, and "0" adds BC_USER and THINKING_SDK. For example, type
                    // ["0","1"] gives {BC_USER, THINKING_SDK}, because the set keeps THINKING_SDK
                    // only once. Unrecognised codes add nothing.
                    if (typeSet.contains("1")) {

                        reportTargets.add(ReportTarget.THINKING_SDK);

                    }
                    if (typeSet.contains("2")) {

                        reportTargets.add(ReportTarget.THINKING_GAME);
                    }
                    if (typeSet.contains("0")) {
                        reportTargets.add(ReportTarget.BC_USER);
                        reportTargets.add(ReportTarget.THINKING_SDK);
                    }

                    Q1LogUtils.i(getTag(), "triggerNativeEvent->H5Report, report reportTargets:" + reportTargets.toString());
                }
                // If type is missing, empty, or has only unknown codes, no target is set and the
                // event is not tracked.
                if (reportTargets.size() <= 0) {
                    Q1LogUtils.w(getTag(), "triggerNativeEvent->H5Report, 没有指定上报类型，禁止上报！！！");
                    return;
                }

                // action defaults to an empty string when absent, because optString is used.
                Q1Logger.builder(ReportFrom.FROM_SDK, getTag()).action(action).target(reportTargets).ext(extMap).track();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the navigation-app picker only when at least one map app is found. Either way it
     * reports the outcome and sends a {success, message} reply to the page.
     */
    private void showThirdMapDialog(Activity mActivity, Object jsonData, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        if (PatchProxy.proxy(new Object[]{mActivity, jsonData, responseCallback}, this, changeQuickRedirect, false, 2617, new Class[]{Activity.class, Object.class, WVJBWebViewClient.WVJBResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        MapRepository mapRepository = CacheFactory.obtainRepository(MapRepository.class);
        // A null list is treated the same as an empty one: no map installed.
        List<MapInfo> listInstalledPacks = mapRepository.getMapList(mActivity);
        if (listInstalledPacks != null && listInstalledPacks.size() > 0) {
            MapInfo mapInfo = null;
            try {
                // Round-trips through JSON so a generic object, for example a Gson map, can be
                // turned into MapInfo.
                mapInfo = GsonUtils.toBean(GsonUtils.toJson(jsonData), MapInfo.class);
            } catch (Exception e) {
                Q1LogUtils.e(getTag(), "triggerNativeEvent openNaviApp exception:" + e);
            }
            if (mapInfo == null) {
                Q1LogUtils.d(getTag(), "mapinfo is null:");
                return;
            }
            Q1LogUtils.d(getTag(), "mapinfo:" + mapInfo);
            String message = "拉起地图导航成功";
            // Code 1 is reported as success before the dialog is shown. It records that navigation
            // was offered, not that the user picked an app.
            trackResult(message, 1);
            UIManager.getInstance().show(CommonUIWindow.ThirdMapDialog, mActivity, mapInfo);

            if (isJsCallbackNull(responseCallback)) {
                return;
            }
            responseCallback.callback(getJSONObject(message, true));
        } else {
            String message = "您尚未安装地图";

            ContextRepository contextRepository = CacheFactory.obtainRepository(ContextRepository.class);
            // The toast uses the activity held by ContextRepository, not the mActivity passed in.
            Q1ToastUtils.showTips(contextRepository.getActivity(), message);
            // Code 0 records that no map app was available.
            trackResult(message, 0);
            if (isJsCallbackNull(responseCallback)) {
                return;
            }
            JSONObject jsonObject = getJSONObject(message, false);
            responseCallback.callback(jsonObject);
        }
    }


    /**
     * Registers a one-shot listener for the share result, then opens the share dialog.
     */
    private void showThirdShareDialog(Activity mActivity, Object object, JSInterface jsInterface) {
        if (PatchProxy.proxy(new Object[]{mActivity, object, jsInterface}, this, changeQuickRedirect, false, 2618, new Class[]{Activity.class, Object.class, JSInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        ThirdShareInfo thirdShareInfo = null;
        try {
            thirdShareInfo = GsonUtils.toBean(GsonUtils.toJson(object), ThirdShareInfo.class);
        } catch (Exception e) {
            Q1LogUtils.e(getTag(), "triggerNativeEvent thirdShareInfo gson exception:" + e.getMessage());
        }
        if (thirdShareInfo == null) {
            Q1LogUtils.w(getTag(), "thirdShareInfo is null:");
            return;
        }

        // Only one pending share observer is kept. Opening a second share before the first reports
        // drops the first listener.
        if (shareObserver != null) {
            LiveDataBus.get().with(CommonBusConstant.H5WebShare.sendJsEvent, Boolean.class).removeObserver(shareObserver);
        }
        shareObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNotify) {
                if (PatchProxy.proxy(new Object[]{isNotify}, this, changeQuickRedirect, false, 2625, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a true value counts as success. A false value leaves the observer
                // registered for a later result.
                if (isNotify) {
                    if (jsInterface != null) {
                        jsInterface.sendJsEvent(getSendJSONObject());
                    }
                    // 分享成功之后及时移除观察者
                    LiveDataBus.get().with(CommonBusConstant.H5WebShare.sendJsEvent, Boolean.class).removeObserver(this);
                    // Clears the field only if no newer share has already replaced this observer.
                    if (shareObserver == this) {
                        shareObserver = null;
                    }
                }
            }
        };
        LiveDataBus.get().with(CommonBusConstant.H5WebShare.sendJsEvent, Boolean.class).observeForever(shareObserver);

        // Marks the share as started from the H5 page before the dialog reads thirdShareInfo.
        thirdShareInfo.setSource(1);
        UIManager.getInstance().show(CommonUIWindow.ThirdShareDialog, mActivity, thirdShareInfo);

    }

    /**
     * Builds the {"eventName":"shareSuccess"} payload sent to the page after a share. Returns null
     * if building the JSON fails.
     */
    private JSONObject getSendJSONObject() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2620, new Class[0], JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject callbackData = null;
        try {
            callbackData = new JSONObject();
            callbackData.putOpt("eventName", "shareSuccess");
        } catch (JSONException e) {
            Q1LogUtils.e(getTag(), "jsonException" + e.getMessage());
            return null;
        }
        return callbackData;
    }

    /**
     * Builds the {"success": bool, "message": text} reply used by both map outcomes. If put fails,
     * the partly filled object is still returned.
     */
    private JSONObject getJSONObject(String message, boolean success) {
        // The boolean is boxed as a Byte, 1 or 0, in the proxy argument array, while the declared
        // parameter type is still boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2616, new Class[]{String.class, Boolean.TYPE}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("success", success);
            jsonObject.put("message", message);
        } catch (JSONException e) {
            Q1LogUtils.d(getTag(), "jsonException" + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Every log and report in this class uses this single tag.
     */
    private Q1Tag getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2610, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        }
        return Q1Object.Q1JsWebObject.getTag();
    }

    /**
     * Reports a navigation attempt under NAVI_CALL_SELECT_SHEET with a message and a result code:
     * 1 when a map dialog was shown, 0 when none is installed.
     */
    private void trackResult(String message, int code) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(code)}, this, changeQuickRedirect, false, 2615, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> results = new HashMap<>();
        results.put(ReportConstants.MESSAGE, message);
        results.put(ReportConstants.CODE, code);
        Q1Logger.report(ReportConstants.NAVI_CALL_SELECT_SHEET, results, getTag());
    }


    /**
     * Precondition: responseCallback is non-null. triggerNativeEvent checks this, but direct
     * callers must check it themselves. If there is no user, nothing is sent back.
     */
    public void getAccessToken(final WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        if (PatchProxy.proxy(new Object[]{responseCallback}, this, changeQuickRedirect, false, 2614, new Class[]{WVJBWebViewClient.WVJBResponseCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        userInfo = UserData.getInstance().getUserInfo();

        if (userInfo == null) {
            Q1LogUtils.e(getTag(), "getAccessToken error, userInfo is null！！！！");
            return;
        }
        // getExp is compared in seconds. With exp 1000, a current time of 1001 triggers a refresh,
        // while 1000 exactly still counts as valid.
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        if (currentTimeStamp > userInfo.getExp()) {
            // Asks a bus observer to refresh the session, handing it a callback. The token is sent
            // only after that refresh reports success.
            LiveDataBus.get().with(CommonBusConstant.H5WebShare.refreshSession).setValue(new InnerCallback<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(int error, String message) {
                    if (PatchProxy.proxy(new Object[]{new Integer(error), message}, this, changeQuickRedirect, false, 2624, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On failure the page gets no reply at all; the error is only logged.
                    Q1LogUtils.w(getTag(), "getAccessToken onFailure，errorCode：" + error + ", msg:" + message);

                }

                @Override
                public void onSuccess(Object userInfo, String msg) {
                    if (PatchProxy.proxy(new Object[]{userInfo, msg}, this, changeQuickRedirect, false, 2623, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The parameter named userInfo shadows the field, so JSBizHelper.this is
                    // needed. The fresh value is read back from UserData, and the parameter is
                    // ignored.
                    JSBizHelper.this.userInfo = UserData.getInstance().getUserInfo();

                    if (JSBizHelper.this.userInfo == null) {
                        Q1LogUtils.e(getTag(), "token过期重新获取，refreshSession error, userInfo is null！！！！");
                        return;
                    }
                    responseCallback.callback(JSBizHelper.this.userInfo.getSession());

                }
            });
        } else {

            // Session still valid: reply right away with the cached session.
            responseCallback.callback(userInfo.getSession());
        }
    }

    /**
     * Returns true and logs an error when the bridge supplied no reply callback. Callers then
     * return early without doing the work.
     */
    public boolean isJsCallbackNull(WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{responseCallback}, this, changeQuickRedirect, false, 2619, new Class[]{WVJBWebViewClient.WVJBResponseCallback.class}, Boolean.TYPE);
        if (result.isSupported) {
            // Unboxes the proxy's result, so it must be a Boolean.
            return (Boolean) result.result;
        }
        if (responseCallback == null) {
            Q1LogUtils.e(getTag(), "registerHandler callback is null");
            return true;
        }
        return false;
    }


}
