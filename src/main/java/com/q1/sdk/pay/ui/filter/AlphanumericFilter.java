/*
 * Strips regex matches from an EditText's text as the user types, then trims the result. It works
 * as a TextWatcher: after each edit, afterTextChanged runs removeMatches on the whole text and
 * writes the cleaned string back into the same Editable. Before running its own body, each of
 * these two methods first asks PatchProxy.proxy whether a redirect handles the call.
 */
package com.q1.sdk.pay.ui.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;

public class AlphanumericFilter implements TextWatcher {

	public static ChangeQuickRedirect changeQuickRedirect;
	private EditText editText;
	private String pattern;
	/**
	 * This is a negated character class, so it matches any character that is not an ASCII letter
	 * or digit; for example, "ab-12 c" becomes "ab12c".
	 */
	private String defaultPattern = "[^a-zA-Z0-9]";
	
	public AlphanumericFilter(EditText editText) {
		this.editText = editText;
		this.pattern = defaultPattern;
	}
	
	public AlphanumericFilter(EditText editText, String pattern) {
		this.editText = editText;
		this.pattern = pattern;
	}

	
    /**
     * The pattern is a regular expression, not a literal string, because String.replaceAll
     * interprets it as one.
     */
    private String removeMatches(String pattern, String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pattern, input}, this, changeQuickRedirect, false, 372, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return input.replaceAll(pattern, "");
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The body only runs when the proxy result reports the call as unsupported; otherwise the
		// text is left untouched.
		if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 371, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			String result = removeMatches(pattern, s.toString());
			// With a null EditText the cleaned string is computed but never written back.
			if (editText != null) {
				// Detaching first matters because s.replace fires this watcher again; without it
				// the method would re-enter itself from inside its own replace.
				editText.removeTextChangedListener(this);
				s.replace(0, s.length(), result.trim());
				editText.addTextChangedListener(this);
			}
		}
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
