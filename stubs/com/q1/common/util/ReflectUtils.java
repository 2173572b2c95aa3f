// Stand-in for the maker's util library (ReflectUtils): calls a method by name on an object, picking
// the public or declared method whose parameters accept the arguments (primitives via their boxes).
package com.q1.common.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectUtils {
    private final Object target;

    private ReflectUtils(Object target) {
        this.target = target;
    }

    public static ReflectUtils reflect(Object target) {
        return new ReflectUtils(target);
    }

    /** Invokes the method and returns a ReflectUtils around its result. */
    public ReflectUtils method(String name, Object... args) {
        if (target == null) {
            throw new IllegalStateException("reflect target is null, cannot call " + name);
        }
        Object[] a = args == null ? new Object[0] : args;
        List<Method> candidates = new ArrayList<>(Arrays.asList(target.getClass().getMethods()));
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            candidates.addAll(Arrays.asList(c.getDeclaredMethods()));
        }
        for (Method m : candidates) {
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), a)) {
                try {
                    m.setAccessible(true);
                    return new ReflectUtils(m.invoke(target, a));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("call " + name + " failed", e);
                }
            }
        }
        throw new IllegalStateException("no method " + name + " on " + target.getClass().getName());
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> t = box(types[i]);
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == double.class) return Double.class;
        if (t == float.class) return Float.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        if (t == char.class) return Character.class;
        return Void.class;
    }
}
