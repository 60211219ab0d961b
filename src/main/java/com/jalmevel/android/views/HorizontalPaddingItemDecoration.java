/*
 * Gives every item the same left and right offset and no top or bottom offset, so neighbours in a
 * horizontal list sit twice the value apart, e.g. 8 px gives a 16 px gap.
 */
package com.jalmevel.android.views;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class HorizontalPaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalPaddingPixels;

    public HorizontalPaddingItemDecoration(int horizontalPaddingPixels) {
        this.horizontalPaddingPixels = horizontalPaddingPixels;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.horizontalPaddingPixels;
        outRect.right = this.horizontalPaddingPixels;
    }
}
