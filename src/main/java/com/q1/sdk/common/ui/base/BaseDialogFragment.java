/*
 * Inflates the layout without attaching it to the container, since the fragment framework adds it,
 * and keeps that view as the root for findViewById. The subclass's init is called only after
 * onCreateView has returned the view.
 */
package com.q1.sdk.common.ui.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog hosted as a fragment: the content comes from getLayoutResId and init runs once the
 * view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private View rootView;

    public abstract int getLayoutResId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches only the inflated layout and returns null before onCreateView; a wrong target
        // type fails with ClassCastException where the caller assigns the result.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}
