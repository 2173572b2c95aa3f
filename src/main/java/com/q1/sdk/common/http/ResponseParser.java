/*
 * Converts a raw reply into the type named by a callback class's generic argument. parse finds a
 * parameterized interface with getSuperTypeRecursive and takes that interface's first type
 * argument. It then turns a non-String result into JSON with GsonUtils.toJson and reads the JSON
 * back as that type with GsonUtils.toBean. The parser is a single instance created eagerly behind
 * a private constructor.
 */
package com.q1.sdk.common.http;

import com.q1.common.util.GsonUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.exception.Q1ExceptionManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ResponseParser sInstance = new ResponseParser();

    private ResponseParser() {
    }

    public static ResponseParser getInstance() {
        return sInstance;
    }

    /**
     * Climbs the superclass chain until the next superclass is Object, then returns the first
     * parameterized interface declared by that topmost class, or null if it declares none. For
     * class A extends B where B implements Cb<User>, the call on A recurses to B and returns
     * Cb<User>; interfaces declared on A itself are not examined.
     */
    public ParameterizedType getSuperTypeRecursive(Class<?> cls) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 496,
                new Class[]{Class.class}, ParameterizedType.class);
        if (patchResult.isSupported) {
            return (ParameterizedType) patchResult.result;
        }
        Class<?> superClass = cls.getSuperclass();
        if ("Object".equals(superClass.getSimpleName())) {
            // 已经到顶层类了，从实现的接口中找带泛型的类型
            Type[] superInterface = cls.getGenericInterfaces();
            if (superInterface != null && superInterface.length > 0) {
                for (Type i : superInterface) {
                    if (i instanceof ParameterizedType) {
                        return (ParameterizedType) i;
                    }
                }
            }
            return null;
        } else {
            return getSuperTypeRecursive(superClass);
        }
    }

    public <T> T parse(Object result, Class<? extends InnerCallback> callbackCls) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result, callbackCls}, this, changeQuickRedirect,
                false, 495, new Class[]{Object.class, Class.class}, Object.class);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }
        ParameterizedType pt = getSuperTypeRecursive(callbackCls);
        // When no parameterized interface is found, this is reported to the exception listener as
        // a developer error and null is returned rather than thrown.
        if (pt == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("ResponseParser not match type for parameter.");
            return null;
        }
        // Only the first type argument is used, for example User for Cb<User>, or the full
        // List<User> for Cb<List<User>>, because the whole Type is kept.
        Type resultTypeClass = pt.getActualTypeArguments()[0];
        String json;
        // Strings are taken as JSON already; other objects are serialized first so that a single
        // toBean call handles both cases.
        if (result instanceof String) {
            json = (String) result;
        } else {
            json = GsonUtils.toJson(result);
        }
        return GsonUtils.toBean(json, resultTypeClass);
    }
}
