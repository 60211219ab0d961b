/*
 * A TextView whose drawing passes through a settable Matrix. onDraw concatenates the matrix onto
 * the canvas before the usual TextView drawing and restores the canvas afterwards. setMatrix swaps
 * the matrix and redraws.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn through a settable matrix (for example a perspective set with setPolyToPoly).
 */
public class MatrixTextView extends AppCompatTextView {

    private Matrix matrix = new Matrix();

    public MatrixTextView(Context context) {
        super(context);
    }

    public MatrixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the transform from affecting anything drawn on this canvas after
        // this view.
        canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restore();
    }
}
