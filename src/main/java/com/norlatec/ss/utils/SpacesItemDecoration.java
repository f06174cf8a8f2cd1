package com.norlatec.ss.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces each list item: left and right by one amount, below by another.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int sideSpace, bottomSpace;

    public SpacesItemDecoration(int sideSpace, int bottomSpace) {
        this.sideSpace = sideSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(sideSpace, 0, sideSpace, bottomSpace);
    }
}
