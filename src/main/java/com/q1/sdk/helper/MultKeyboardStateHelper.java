/*
 * Tracks two keyboard states, a system one and an auth one, each set to KEYBOARD_HIDE_STATE or
 * KEYBOARD_SHOW_STATE, and reports whether both are hidden. A lazily created shared instance is
 * reached through getInstance. The two setters and isKeyboardHide read and write the same two
 * fields.
 */
package com.q1.sdk.helper;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;

public class MultKeyboardStateHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int KEYBOARD_HIDE_STATE = 0;
    public static final int KEYBOARD_SHOW_STATE = 1;
    private int sysKeyboardState = KEYBOARD_HIDE_STATE;
    private int authKeyboardState = KEYBOARD_HIDE_STATE;
    private static MultKeyboardStateHelper mKeyboardStateHelper;

    public static MultKeyboardStateHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2817, new Class[0], MultKeyboardStateHelper.class);
        if (proxy.isSupported) {
            return (MultKeyboardStateHelper)proxy.result;
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (mKeyboardStateHelper == null) {
            synchronized (MultKeyboardStateHelper.class) {
                if (mKeyboardStateHelper == null) {
                    mKeyboardStateHelper = new MultKeyboardStateHelper();
                }
            }
        }
        return mKeyboardStateHelper;
    }

    public MultKeyboardStateHelper() {
    }

    /**
     * With both states limited to 0 or 1, the sum is 0 only when both are hidden. For example, sys
     * 1 and auth 0 gives 1, so this returns false.
     */
    public boolean isKeyboardHide() {
        return (sysKeyboardState + authKeyboardState) == KEYBOARD_HIDE_STATE;
    }

    public void setAuthKeyboardState(int authKeyboardState) {
        this.authKeyboardState = authKeyboardState;
    }

    public void setSysKeyboardState(int sysKeyboardState) {
        this.sysKeyboardState = sysKeyboardState;
    }
}
