// Stand-in for the maker's hot-fix runtime (robust PatchProxy): at the head of each patchable
// method, asks the class's ChangeQuickRedirect (if a patch set one) to take the call; without a
// redirect, or if the redirect declines, the original method body runs.
package com.q1.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect == null) {
            return result;
        }
        Object target = isStatic ? null : current;
        if (redirect.isSupport(methodNumber, target, args)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(methodNumber, target, args);
        }
        return result;
    }
}
