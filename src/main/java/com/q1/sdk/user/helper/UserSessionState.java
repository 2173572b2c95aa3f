/*
 * Holds per-session UI state in one process-wide instance: the retrieve-account view, a bind-flow
 * value and the page a flow was opened from. Callers write these through setters and read them
 * later from other screens, and nothing here clears them.
 */
package com.q1.sdk.user.helper;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.user.ui.retrieveaccount.RetrieveAccountView;
import com.q1.sdk.user.constants.enums.bind.BindFlowType;

/**
 * 该类记录用户在会话期间的一些状态信息
 */

public class UserSessionState {
    public static ChangeQuickRedirect quickRedirect;
    private RetrieveAccountView retrieveAccountView;
    private BindFlowType loginCallback;
    /**
     * Defaults to the SDK entry point until a caller sets another origin.
     */
    private PageFrom pageFrom = PageFrom.PAGE_FROM_SDK;
    /**
     * The holder class loads only on the first getInstance call, which gives lazy, thread-safe
     * creation without explicit locking.
     */
    private static class SingletonHolder{
        private static final UserSessionState instance=new UserSessionState();
    }

    public static UserSessionState getInstance(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 366, new Class[0], UserSessionState.class);
        if (patchProxyResult.isSupported) {
            return (UserSessionState) patchProxyResult.result;
        }
        return SingletonHolder.instance;
    }

    public void setLoginCallback(BindFlowType loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setRetrieveAccountView(RetrieveAccountView retrieveAccountView) {
        this.retrieveAccountView = retrieveAccountView;
    }

    public void setPageFrom(PageFrom pageFrom) {
        this.pageFrom = pageFrom;
    }

    public PageFrom getPageFrom() {
        return pageFrom;
    }

    public RetrieveAccountView getRetrieveAccountView() {
        return retrieveAccountView;
    }

    public BindFlowType getLoginCallback() {
        return loginCallback;
    }
}
