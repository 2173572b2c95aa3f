/*
 * Turns a raw network result into a success or failure on an InnerCallback<K>. A subclass builder
 * fills the url, method, params and listener, which are kept so that a request can be republished
 * later. On success, the subclass's getResponse extracts a Response, which is then logged and
 * reported. A non-zero error code becomes a failure; a zero code has its result parsed into K by
 * ResponseParser. On failure, 401 and 403 publish a RequestParams on the LiveDataBus
 * doRefreshSession channel, except a 401 from the token-refresh URL. Every other code goes to the
 * listener, using a server ErrorEntity when the message parses as one.
 */
package com.q1.sdk.common.http;

import android.text.TextUtils;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.enums.HttpApiEnum;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.ErrorEntity;
import com.q1.sdk.common.entity.RequestParams;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.ParseUtils;

import java.util.Map;

public abstract class Q1BaseResponseCallback<T, K> extends DefaultResponseCallback<T> {

    /* Post and Get */
    protected final String method;
    protected final InnerCallback<K> callback;
    protected final Map<String, Object> params;


    /**
     * url, isShowLoading, viewId and isRetrying are fields inherited from DefaultResponseCallback,
     * filled here from the builder.
     */
    public Q1BaseResponseCallback(BaseBuilder<K> builder) {
        url = builder.url;
        isShowLoading = builder.showLoading;
        method = builder.method;
        params = builder.params;
        callback = builder.callback;
        viewId = builder.viewId;
        isRetrying = builder.isRetrying;
    }

    @Override
    public void onFailure(int id, Throwable e) {
        super.onFailure(id, e);
        // The message may be null or empty; parseErrorEntity treats that as "no error entity" and
        // the raw code is used.
        String errMsg = e.getMessage();
        printLog(id, errMsg);
        switch (id) {
            case 401: {
                // A 401 from the refresh-token call itself is passed straight to the listener, so
                // a failed refresh does not publish another refresh request.
                if (url.contains(Router.makeUrl(Router.Cmd.REFRESH_TAKENS_3_1))) {
                    onFailureCallback(url, id, errMsg);
                } else {
                    refreshSessionInternal();
                }
            }
            break;
            case 403: {
                // 403 always triggers a session refresh, whatever the URL.
                refreshSessionInternal();
            }
            break;
            default: {
                onFailureCallback(url, id, errMsg);
            }
        }
    }

    /**
     * Packages method, url, loading flag, params and the original listener so whoever observes
     * doRefreshSession can replay the request. setValue is LiveData's main-thread setter.
     */
    private void refreshSessionInternal() {
        RequestParams.Builder builder = new RequestParams.Builder();
        RequestParams requestParams = builder
                .method(method)
                .url(url)
                .isShowLoading(isShowLoading)
                .params(params)
                .callback(callback)
                .build();
        RequestParams sdkOAuth = requestParams;
        LiveDataBus.get().with(BusForeverConstant.User.doRefreshSession, RequestParams.class).setValue(sdkOAuth);
    }

    /**
     * 各自网络库的response，由子类自己实现
     */
    public abstract Response<?> getResponse(T response);


    /**
     * 内部 log
     *
     * @param id
     * @param response 各子类自己拼出
     */
    public void printLog(int id, String response) {
        // Messages over 3072 characters are logged in 3072-character chunks while more than that
        // remains. For example, a 7000-character message prints two chunks, and the last 856
        // characters are carried into the summary below. A shorter message is logged on its own
        // and again inside the summary.
        String msg;
        msg = "result: " + response;
        int LOG_MAXLENGTH = 1024 * 3;
        if (msg.length() > LOG_MAXLENGTH) {
            String s;
            while (LOG_MAXLENGTH < msg.length()) {
                s = msg.substring(0, LOG_MAXLENGTH);
                Q1LogUtils.d(getTag(), s);
                msg = msg.substring(LOG_MAXLENGTH);//从原字符串中移除已输出的部分
            }
        } else {
            Q1LogUtils.d(getTag(), msg);
        }
        msg = "url: " + url + System.lineSeparator()
                + "params: " + (params == null ? "null" : params.toString()) + System.lineSeparator()
                + "method: " + method + System.lineSeparator()
                + "code: " + id + System.lineSeparator()
                + msg;
        Q1LogUtils.d(getTag(), msg);
    }

    @Override
    public void onSuccess(T response) {
        super.onSuccess(response);
        // A null Response is reported as an unknown exception and the listener is not called at
        // all.
        Response<?> sdkResponse = getResponse(response);
        if (sdkResponse == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.RESPONSE, "Q1BaseResponseCallback onSuccess result is empty");
            return;
        }
        int errorCode = sdkResponse.getErrorCode();
        String message = sdkResponse.getMessage();
        printLog(sdkResponse.getErrorCode(), sdkResponse.toString());
        reportRequestInfo(sdkResponse.getErrorCode(), sdkResponse.getMessage());
        // Any non-zero server code is a failure carrying the server message as is; the "@@@"
        // suffix below is added only on the success path.
        if (errorCode != 0) {
            callback.onFailure(errorCode, message);
        } else {
            K resp = parseData(sdkResponse);
            // A null parse result is only logged; the listener still gets onSuccess with null.
            if (resp == null) {
                printEmptyData(sdkResponse);
            }
            String sucMessage = getSucMessage(sdkResponse);
            callback.onSuccess(resp, sucMessage);
        }
    }

    private String getSucMessage(Response<?> sdkResponse) {
        return customSplitJoint(sdkResponse.getMessage(), sdkResponse.getData());
    }

    //拼出预设提示
    public String customSplitJoint(String msg, String data) {
        // Appends "@@@" plus data only when data parses to -1, with 0 as the fallback. For
        // example, msg "done" with data "-1" gives "done@@@-1", data "5" gives "done", and empty
        // data returns msg unchanged.
        if (TextUtils.isEmpty(data)) {
            return msg;
        }
        try {
            int parseInt = ParseUtils.stringToInt(data, 0);
            if (parseInt == -1) {
                msg += "@@@" + data;
            }
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.SERVER, "parseInt解析date异常: responseData = " + data + "; Error = " + e.toString());
        }
        return msg;
    }

    private K parseData(Response<?> result) {
        try {
            // The raw result and the listener's runtime class are handed to ResponseParser. Any
            // parse exception is reported and null is returned.
            return ResponseParser.getInstance().parse(result.getResult(), callback.getClass());
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.RESPONSE, "对象解析异常：" + e.toString());
        }
        return null;
    }


    private void onFailureCallback(String urlStr, int code, String message) {
        //有些是此结构
        ErrorEntity errorEntity = parseErrorEntity(urlStr, code, message);
        String realMessage = message;
        int errorCode = code;
        // When the failure message parses as an ErrorEntity, its error code and joined message
        // replace the transport code and raw text.
        if (errorEntity != null) {
            realMessage = customSplitJoint(errorEntity.getMessage(), errorEntity.getData());
            errorCode = errorEntity.getErrorCode();
        }
        callback.onFailure(errorCode, realMessage);
    }

    private ErrorEntity parseErrorEntity(String urlStr, int code, String message) {
        if (TextUtils.isEmpty(message)) {
            Q1LogUtils.e(getTag(), "parseErrorEntity message is empty, code = " + code + "; urlStr =" + urlStr);
            return null;
        }
        // A quick substring filter: text without "errorCode" or "data", such as "timeout", is not
        // sent to Gson, and the original code and message are used.
        if (!message.contains("errorCode") && !message.contains("data")) {
            Q1LogUtils.e(getTag(), "parseErrorEntity message 不符合预定ErrorEntity，message = " + message + "; code = " + code + "; urlStr =" + urlStr);
            return null;
        }

        ErrorEntity errorEntity = null;
        try {
            // Malformed JSON that passes the filter is logged and yields null.
            errorEntity = GsonUtils.toBean(message, ErrorEntity.class);
        } catch (Exception e) {
            Q1LogUtils.e(getTag(), "ResponseCallback onFailure exception:" + e.getMessage() + ";    message=" + message);
        }
        return errorEntity;
    }

    private void printEmptyData(Response<?> result) {
        // URLs not found in HttpApiEnum are always logged as an error.
        HttpApiEnum httpApiEnum = HttpApiEnum.getHttpApiEnum(url);
        //用枚举的方式处理一些接口不需要data错误上报的情况
        if (httpApiEnum == null) {
            Q1LogUtils.e(getTag(), "onSuccess data is null. url = " + url + "; response = " + result.toString());
            return;
        }

        //有些接口确实需要返回数据为空，所以不算错误，在打印日志时比较特殊
        switch (httpApiEnum) {
            // These endpoints can succeed with empty data, so they are logged as a warning instead
            // of an error.
            case REQUEST_CAPTCHA:
            case REAL_NAME:
            case BIND_MOBILE:
            case CHECK_CAPTCHAS:
            case CHANGE_PWD:
            case FIND_PWD:
            case GET_APPSETTING_CONFIG_VERSION:
                Q1LogUtils.w(getTag(), "onSuccess data确实为空，不需要错误上报；" + "url= " + url + "; response = " + result.toString());
                break;
            default:
                Q1LogUtils.e(getTag(), "onSuccess data is null. url = " + url + "; response = " + result.toString());
                break;
        }

    }


    /**
     * Subclasses supply buildCallback. Every setter returns this, so calls chain, and the outer
     * constructor reads these fields directly, including the private isRetrying.
     */
    public static abstract class BaseBuilder<K> {
        protected String url;
        protected boolean showLoading = false;
        protected String method;
        protected Map<String, Object> params;
        protected String viewId;
        protected InnerCallback<K> callback;
        private boolean isRetrying;


        public BaseBuilder<K> viewId(String view_id) {
            this.viewId = view_id;
            return this;
        }

        public BaseBuilder<K> isRetrying(boolean isRetrying) {
            this.isRetrying = isRetrying;
            return this;
        }

        public BaseBuilder<K> url(String url) {
            this.url = url;
            return this;
        }

        public BaseBuilder<K> showLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public BaseBuilder<K> method(String method) {
            this.method = method;
            return this;
        }

        public BaseBuilder<K> params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public BaseBuilder<K> callback(InnerCallback<K> callback) {
            this.callback = callback;
            return this;
        }

        public abstract Q1BaseResponseCallback buildCallback();

        /**
         * builder_2 and builder both just delegate to buildCallback.
         */
        public Q1BaseResponseCallback builder_2() {
            return buildCallback();
        }

        public Q1BaseResponseCallback builder() {
            return buildCallback();
        }
    }
}
