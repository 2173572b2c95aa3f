package com.q1.sdk.user.adapter;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (in dp) around the cells of a grid: half the space on each side of a cell, so
 * neighbouring cells are a whole space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public SpacesItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp, view.getResources().getDisplayMetrics());
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
