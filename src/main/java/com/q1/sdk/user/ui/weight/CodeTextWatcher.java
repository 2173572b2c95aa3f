package com.q1.sdk.user.ui.weight;

import android.text.Editable;
import android.text.TextWatcher;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.usecase.ReportTraceUseCase;

/**
 * Reports the trace event it is named with (for example "LAEditPwd") when the user starts typing
 * into an empty field. The event is reported once per editing round: clearing the field arms it
 * again. Subclasses override afterTextChanged to act on the input.
 */
public class CodeTextWatcher implements TextWatcher {
    private final String eventName;
    private boolean wasEmpty = true;

    public CodeTextWatcher(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        wasEmpty = s == null || s.length() == 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (wasEmpty && s != null && s.length() > 0 && eventName != null) {
            CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(eventName));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
