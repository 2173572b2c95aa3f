// Stand-in for the maker's network library (httpconnection.callback.ResponseCallback): receives an
// HTTP answer on the main thread - the body parsed into the callback's type argument (String or
// an unresolved type gets the body text, any other type is read from JSON with Gson), or the
// failure with the HTTP status (or -1 when no answer came). The project's DefaultResponseCallback
// extends it; getResponseType can be overridden where the type argument is not visible.
package com.q1.common.net.httpconnection.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, Throwable e);

    /** The type argument given to ResponseCallback along this callback's class chain, or null. */
    public Type getResponseType() {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> c = getClass();
        while (c != null && c != ResponseCallback.class) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw = c.getSuperclass();
            if (sup instanceof ParameterizedType && raw != null) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && bindings.containsKey(arg)) {
                        arg = bindings.get(arg);
                    }
                    bindings.put(vars[i], arg);
                }
            }
            c = raw;
        }
        Type t = bindings.get(ResponseCallback.class.getTypeParameters()[0]);
        return t instanceof TypeVariable ? null : t;
    }
}
