/*
 * Base for HTTP request classes: it builds the common query parameters, signs them, URL-encodes
 * them, attaches per-request headers and sends GET, POST and PATCH calls through HttpUtils with a
 * Q1ResponseCallback. A typical flow takes getPublicParams, adds request-specific entries, runs
 * putSignParams, which signs the raw values and then encodes them in place, and passes the map to
 * a send method. mHeaders and viewID live on the instance and carry over between calls, so each
 * header helper both adds and removes its keys to keep them current. Subclasses supply the bearer
 * token through accessToken.
 */
package com.q1.sdk.common.http;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.common.util.HttpUtils;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.helper.EmulatorHelper;
import com.q1.sdk.common.helper.HMACSHA256Helper;
import com.q1.sdk.common.helper.ParentalControlHelper;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.TimeUtils;

import java.net.URLEncoder;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public abstract class BaseApiRequest {
    /**
     * Constant values for the showLoading argument of the send methods.
     */
    protected final boolean sShowLoading = true;
    protected final boolean sUnShowLoading = false;
    /**
     * Shared by every request made through this instance; entries stay until a helper removes or
     * overwrites them.
     */
    protected final Map<String, Object> mHeaders = new HashMap<>();
    private Q1Tag getTag() {
        return Q1Object.Q1HttpObject.getTag();
    }
    /**
     * Copied into each response callback when it is built, so a change made with setViewID affects
     * only callbacks created afterwards.
     */
    protected String viewID = "";

    /**
     * Called again by setHeaderToken on each headered request, so a token that changes between
     * calls is picked up.
     */
    public abstract String accessToken();

    public BaseApiRequest(){}

    /**
     * 限制参数排列的顺序，并获取公共参数
     */
    public Map<String, Object> getPublicParams() {
        // The comparator matches natural String order, so keys come out sorted by UTF-16 code
        // unit, for example appid, clienttype, encryptflag, pid, timestamp, uuid; uppercase
        // letters sort before lowercase.
        Map<String, Object> params = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
        params.put("pid", CacheFactory.obtainRepository(GameConfigRepository.class).getPid());
        params.put("appid", Q1MetaUtils.appId());
        params.put("uuid", CacheFactory.obtainRepository(DeviceRepository.class).getUuid());
        params.put("clienttype", 2);
        // Read fresh on each call, so every new params map gets the current time.
        params.put("timestamp", TimeUtils.getNowTimeStamp());
        params.put("encryptflag", 4);
        return params;
    }

    /**
     * 参数的排序和签名的操作
     */
    public String putSignParams(final Map<String, Object> params, final Map<String, Object> body) {
        // The signature is computed over a sorted copy, so the body entry added below joins only
        // this copy and never params.
        Map<String, Object> mapToSign = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
        mapToSign.putAll(params);
        if (body != null && body.size() > 0) {
            // The body is signed as its Gson JSON text under the key body; a null or empty body
            // adds no entry, and the signature then covers params alone.
            mapToSign.put("body", GsonUtils.toJson(body));
        }
        // Signing happens before urlEncodeParams, so the HMAC covers the unencoded values; a map
        // that was already encoded would have its encoded text signed and then be encoded a second
        // time.
        String sign = HMACSHA256Helper.sha256_HMAC(StringUtil.convertMap2String(mapToSign),
                Q1MetaUtils.appKey());
        // sign is added after the hash is computed, so it is not part of its own input; it is then
        // encoded along with every other value.
        params.put("sign", sign);
        urlEncodeParams(params);
        return sign;
    }

    /**
     * Differs from putSignParams only in that the body JSON is URL-encoded before signing; params
     * themselves are still signed raw.
     */
    public String putSignParamsWithUrlEncode(final Map<String, Object> params, final Map<String, Object> body) {
        Map<String, Object> mapToSign = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
        mapToSign.putAll(params);
        if (body != null && body.size() > 0) {
            // The one-argument URLEncoder.encode uses the platform default charset and turns
            // spaces into plus signs and braces and quotes into percent escapes.
            mapToSign.put("body", URLEncoder.encode(GsonUtils.toJson(body)));
        }
        String sign = HMACSHA256Helper.sha256_HMAC(StringUtil.convertMap2String(mapToSign),
                Q1MetaUtils.appKey());
        params.put("sign", sign);
        urlEncodeParams(params);
        return sign;
    }

    /**
     * 对参数进行urlencode的处理
     */
    public void urlEncodeParams(Map<String, Object> params) {

        if (params == null) {
            Q1LogUtils.e(getTag(), "urlEncodeParams() params is null");
            return;
        }
        // Replacing the value of a key already present is not a structural change, so the put
        // inside this loop does not throw ConcurrentModificationException for a HashMap or
        // TreeMap.
        for (Map.Entry<String, Object> entry: params.entrySet()) {
            if (entry == null) {
                continue;
            }
            String key = entry.getKey();
            Object value = entry.getValue();
            String valueUrlEncode = null;
            if(value != null) {
                // Values go through toString first; for example, an Integer 2 becomes the string 2
                // and the value a b becomes a+b.
                valueUrlEncode = URLEncoder.encode(value.toString());
            }else {
                Q1LogUtils.e(getTag(), "urlEncodeParams() params的value" + " 为空, key为" + key);
            }

            // A null value is written back as null rather than removed, so its key stays in the
            // map.
            params.put(key, valueUrlEncode);
        }
    }

    /**
     * 只管签名
     */
    public void putCouponSign(final Map<String, Object> params, String algorithmKey) {
        // Keys are ordered ignoring case, for example A, b, C instead of A, C, b. Keys that differ
        // only in case collapse into one entry that keeps the first key and the last value put.
        Map<String, Object> mapToSign = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.toLowerCase(Locale.ROOT).compareTo(s2.toLowerCase(Locale.ROOT));
            }
        });
        // Any sign entry already in params becomes part of this input, so the map is expected not
        // to hold one yet.
        mapToSign.putAll(params);
        String result = StringUtil.convertMap2String(mapToSign);
        if (algorithmKey != null && !algorithmKey.isEmpty()) {
            result += algorithmKey;
        }
        // The whole string, appended key included, is lowercased before hashing, so the MD5 digest
        // ignores the case of names and values; the result replaces any earlier sign.
        String MD5Md5 = HMACSHA256Helper.getMD5(result.toLowerCase(Locale.ROOT));
        params.put("sign", MD5Md5);
    }

    /**
     * Values are joined exactly as they sit in params, so they need to be URL-encoded already, for
     * example by putSignParams, before the query string is built.
     */
    public String wrapperUrl(Router.Cmd cmd, Map<String, Object> params) {
        String url = Router.makeUrl(cmd) + "?";
        String paramUrl = StringUtil.convertMap2String(params);
        return url + paramUrl;
    }

    /**
     * Each flag is removed when not forbidden because mHeaders outlives a single request; without
     * the remove, a flag set once would keep being sent by the headered calls.
     */
    public void setEmulatorLogin() {
        if (EmulatorHelper.isForbidLogin()) {
            mHeaders.put("simulatorLogin", 0);
            Q1LogUtils.i(getTag(), "http 不允许登录" + mHeaders.keySet().toString());
        } else {
            mHeaders.remove("simulatorLogin");
        }
        if (EmulatorHelper.isForbidRegister()) {
            mHeaders.put("simulatorRegister", 0);
            Q1LogUtils.i(getTag(), "http 不允许注册" + mHeaders.keySet().toString());
        } else {
            mHeaders.remove("simulatorRegister");
        }
    }

    public void setHeaderToken(){
        // Overwrites any earlier Authorization value, so each call carries the token current at
        // that moment.
        mHeaders.put("Authorization", "Bearer "+ accessToken());
    }

    public void setParentalControlActive() {
        // Returning early leaves any isParentalControlActive header from an earlier call in place.
        if (Q1ContextWrapper.getContext() == null){
            Q1LogUtils.i(getTag(), "上下文对象为空, 还不能设置家长控制状态请求头");
            return;
        }

        if (ParentalControlHelper.isParentalControlActive(Q1ContextWrapper.getContext())){
            mHeaders.put("isParentalControlActive", 1);
            Q1LogUtils.i(getTag(), "http 设置家长控制(儿童模式)状态" + mHeaders.keySet().toString());
        } else {
            mHeaders.remove("isParentalControlActive");
        }
    }

    /*
     * @discription get
     * */
    public <T> void getJson(String url, boolean showLoading, Map<String, Object> params,
                            InnerCallback<T> callback) {
        // This variant passes no header map to HttpUtils, so mHeaders entries are not sent with
        // it.
        setParentalControlActive();
        HttpUtils.get(url, params,
                getQ1ResponseCallback(url, showLoading, "get", params, callback));
    }

    /*
     * @discription get
     * */
    public <T> void getJsonWithHeaders(String url, boolean showLoading, Map<String, Object> params,
                                       InnerCallback<T> callback) {
        // The token is set first and the parental flag second; emulator flags go out only if
        // setEmulatorLogin was called earlier on this instance.
        setHeaderToken();
        setParentalControlActive();
        Q1LogUtils.d(getTag(), "getJsonWithHeaders to url:" + url + ", mHeaders: " + mHeaders.keySet().toString());
        HttpUtils.get(url, params, mHeaders,
                getQ1ResponseCallback(url, showLoading, "get", params, callback));
    }

    /*
     * @discription post
     * */
    public <T> void postJson(String url, boolean showLoading, Map<String, Object> params,
                             InnerCallback<T> callback) {
        setParentalControlActive();
        HttpUtils.postJson(url, params,
                getQ1ResponseCallback(url, showLoading, "post", params, callback));
    }

    /*
     * @discription post
     * */
    public <T> void postJsonWithHeaders(String url, boolean showLoading, Map<String, Object> params,
                                        InnerCallback<T> callback) {
        setHeaderToken();
        setParentalControlActive();
        HttpUtils.postJson(url, params, mHeaders,
                getQ1ResponseCallback(url, showLoading, "post", params, callback));
    }

    /*
     * @discription patch
     * */
    public <T> void patchJsonWithHeaders(String url, boolean showLoading, Map<String, Object> params,
                                         InnerCallback<T> callback) {
        setHeaderToken();
        setParentalControlActive();
        // Uses the same header setup as the other headered calls and sends the JSON body as a
        // PATCH.
        HttpUtils.patchJson(url, params, mHeaders,
                getQ1ResponseCallback(url, showLoading, "patch", params, callback));
    }

    public <T> DefaultResponseCallback<Response<Object>> getQ1ResponseCallback(String url,
                                                                               boolean showLoading,
                                                                               String method,
                                                                               Map<String, Object> params,
                                                                               InnerCallback<T> callback) {
        // T is not carried into the returned type, which is fixed as Response<Object>; the current
        // viewID is captured at this point.
        return new Q1ResponseCallback
                .Builder()
                .url(url)
                .showLoading(showLoading)
                .method(method)
                .callback(callback)
                .viewId(viewID)
                .params(params)
                .builder();
    }

    public <T> DefaultResponseCallback<T> getEncryptResponseCallback(String url,
                                                                     boolean showLoading,
                                                                     String method,
                                                                     Map<String, Object> params,
                                                                     InnerCallback<T> callback) {
        // Builds the same settings into a Q1EncryptResponseCallback and, unlike
        // getQ1ResponseCallback, keeps T in the returned type.
        return new Q1EncryptResponseCallback
                .Builder<T>()
                .url(url)
                .showLoading(showLoading)
                .method(method)
                .callback(callback)
                .viewId(viewID)
                .params(params)
                .builder();
    }

    public <T> DefaultResponseCallback<T> getStringResponseCallback(String url, boolean showLoading,
                                                                    String method,
                                                                    Map<String, Object> params,
                                                                    InnerCallback<T> callback) {
        // Same as the encrypted variant, built with a Q1StringResponseCallback.
        return new Q1StringResponseCallback
                .Builder<T>()
                .url(url)
                .showLoading(showLoading)
                .method(method)
                .callback(callback)
                .viewId(viewID)
                .params(params)
                .builder();
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }
}
