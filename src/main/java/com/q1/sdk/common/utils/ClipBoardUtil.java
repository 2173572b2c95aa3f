/*
 * Reads the text of the clipboard's first item, or clears the clipboard, through the application
 * context from ContextRepository.
 */
package com.q1.sdk.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;

/**
 * Reads and clears the system clipboard's text.
 */
public final class ClipBoardUtil {

    private ClipBoardUtil() {
    }

    /**
     * Returns null when there is no application context. Both callers then do nothing.
     */
    private static ClipboardManager manager() {
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        return context == null ? null : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The clipboard's first item as text, or "" when empty or unavailable. */
    public static String paste() {
        ClipboardManager cm = manager();
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read. Items that hold no text, such as a URI, give "".
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public static void clear() {
        ClipboardManager cm = manager();
        if (cm != null) {
            // Clears by replacing the clip with an empty plain-text clip that has an empty label.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
