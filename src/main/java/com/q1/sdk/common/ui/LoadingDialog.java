/*
 * Builds a title-less dialog whose only content is an indeterminate ProgressBar on a transparent
 * window. It is bound to whichever activity ContextRepository holds when it is constructed, and
 * since the back key and outside taps do nothing, it goes away only through dismiss.
 */
package com.q1.sdk.common.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;

/**
 * A spinner over the game's current activity while a request runs; it cannot be put away by
 * the player.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog() {
        super(CacheFactory.obtainRepository(ContextRepository.class).getActivity());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
