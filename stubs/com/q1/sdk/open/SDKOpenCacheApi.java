// Stand-in for the overseas SDK's cache API (SDKOpenCacheApi): the ext keys the game was opened with.
package com.q1.sdk.open;

public class SDKOpenCacheApi {
    /** The query parameters of the last link that opened the game, as JSON ("" when none). */
    public static String getExtKeys() {
        String keys = Store.get("ext_keys");
        return keys == null ? "" : keys;
    }
}
