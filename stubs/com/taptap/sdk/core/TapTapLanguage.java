// Stand-in for the TapTap SDK's TapTapLanguage: the languages its screens can be shown in.
package com.taptap.sdk.core;

public enum TapTapLanguage {
    AUTO, ZH_HANS, EN, ZH_HANT, JA, KO, TH, ID, DE, ES, FR, PT, RU, TR, VI
}
