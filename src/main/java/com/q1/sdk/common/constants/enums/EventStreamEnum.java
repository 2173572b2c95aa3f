/*
 * Groups the step names of the traced flows into nested enums, one per flow plus a Common group
 * for resume and pause. The constants carry no data, so the identifier itself is what gets
 * reported, and renaming one changes the reported value.
 */
package com.q1.sdk.common.constants.enums;

/**
 * Steps of the traced user flows; each step is reported by its constant name.
 */
public final class EventStreamEnum {

    /**
     * The private constructor means only the nested enums are used.
     */
    private EventStreamEnum() {
    }

    public enum Login {
        LAShowSuc, LAEditAccount, LAEditPwd,
        LPVShowSuc, LPVEditCode, LPVCheckCode,
        LLShowFail,
        hasCache, noCache,
        refreshInfo, refreshInfoSuc, refreshInfoFail,
        WXTokenSuc, WXTokenFail,
        QQTokenSuc, QQTokenFail,
        TapTokenSuc, TapTokenFail,
        DouYinTokenSuc, DouYinTokenFail,
        ShanYanTokenSuc, ShanYanTokenFail,
        idCardBlock
    }

    public enum Bind {
        BPVShowSuc, BPVEditCode, BPVCheckCode,
        notBind, needBind
    }

    public enum Auth {
        showUI, notOpenAuth,
        authRltAuthed, authRltNotAuthed,
        authRltSuc, authRltFail, authRltLocked
    }

    public enum Common {
        onResume, onPause
    }
}
