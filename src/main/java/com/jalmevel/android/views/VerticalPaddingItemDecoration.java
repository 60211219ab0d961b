/*
 * Gives every RecyclerView item the same top and bottom offset in pixels, so neighbouring items
 * are separated by twice the value; for example, 8 gives a 16px gap.
 */
package com.jalmevel.android.views;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class VerticalPaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalPaddingPixels;

    public VerticalPaddingItemDecoration(final int verticalPaddingPixels) {
        this.verticalPaddingPixels = verticalPaddingPixels;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = verticalPaddingPixels;
        outRect.bottom = verticalPaddingPixels;
    }
}
