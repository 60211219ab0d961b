/*
 * Draws a bitmap clipped to a speech-bubble outline, with two filled blobs below it, all scaled
 * into the largest frame of fixed aspect that fits the view. onMeasure lays out the frame and
 * three sub-rects, then maps the bitmap into the bubble rect; setImageBitmap rebuilds that mapping
 * for a new bitmap. onDraw skips the base image drawing entirely: with no bitmap stored it draws
 * nothing, otherwise it paints the big blob, then the small blob, then the bubble filled white
 * with the bitmap clipped inside it. Each shape's path is rebuilt on every draw from its cached
 * rect, reusing the same Path object.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Only setImageBitmap stores the bitmap that onDraw paints, so images supplied any other way leave
 * the view blank.
 */
public class BubbleImageView extends AppCompatImageView {

    /**
     * Maps bitmap pixels into the bubble rect; it starts as identity and is replaced whenever
     * initBitmapMatrix runs with a bitmap present.
     */
    private Matrix matrix = new Matrix();

    /**
     * Centred rect with a height-to-width ratio of about 1.2125 inside the view; every shape rect
     * is a fraction of it.
     */
    private Rect frame;
    /**
     * White, without anti-aliasing; used both to fill the bubble and to draw the bitmap.
     */
    private Paint paint;
    /**
     * Shared by both blobs: an anti-aliased fill, grey until setBlobColour changes it.
     */
    private Paint blobPaint;

    /**
     * Null until setImageBitmap is called; while null onDraw paints nothing.
     */
    private Bitmap bitmap;

    /**
     * Each cache pairs a rect, set during measuring, with a path rebuilt from that rect in onDraw.
     */
    private DrawingCache bubbleCache = new DrawingCache();
    private DrawingCache smallBlobCache = new DrawingCache();
    private DrawingCache bigBlobCache = new DrawingCache();

    private static class DrawingCache {
        public Rect rect = new Rect();
        public Path path = new Path();
    }

    public BubbleImageView(Context context) {
        super(context);
        init();
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only the paint changes; there is no invalidate here, so the new colour appears at the next
     * redraw.
     */
    public void setBlobColour(@ColorInt int colour) {
        blobPaint.setColor(colour);
    }

    /**
     * Called from every constructor, so the paints and frame exist before setBlobColour or onDraw
     * can use them.
     */
    private void init() {
        frame = new Rect();

        paint = new Paint();
        paint.setColor(Color.WHITE);

        blobPaint = new Paint();
        blobPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        blobPaint.setStyle(Paint.Style.FILL);
        blobPaint.setColor(Color.GRAY);
    }

    /**
     * Before the first measure the bubble rect is still empty, so the matrix maps into a zero-size
     * rect until onMeasure rebuilds it. A null bitmap leaves the old matrix in place and makes
     * onDraw draw nothing.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        // Must follow the field assignment, since initBitmapMatrix reads the stored bitmap rather
        // than the argument.
        initBitmapMatrix();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes come from the measured dimensions, not straight from the specs. A zero size skips
        // the layout and keeps the previous rects.
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        if (h > 0 && w > 0) {
            initFrameDimensions(w, h);
            // Runs after initFrameDimensions because the matrix targets the freshly computed
            // bubble rect.
            initBitmapMatrix();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (bitmap != null) {
            canvas.drawColor(Color.TRANSPARENT);
            // Blobs are drawn first because drawBubble clips the canvas to the bubble outline with
            // no save or restore, so anything drawn after it would be cut to the bubble.
            drawBigBlob(canvas, bigBlobCache.rect);
            drawSmallBlob(canvas, smallBlobCache.rect);
            drawBubble(canvas, bubbleCache.rect, bitmap, matrix);
        }
    }

    /**
     * Fits the frame by letterboxing: too wide a view gets side margins, too tall a view gets top
     * and bottom margins. For 400x600, imageRatio 1.5 is at least 1.2125, so requiredHeight =
     * (int)(400 × 1.2125) = 485 and vmargin = 115 / 2 = 57, giving frame (0, 57, 400, 543). For
     * 400x400, requiredWidth = (int)329.9 = 329 and hmargin = 35, giving frame (35, 0, 365, 400).
     */
    private void initFrameDimensions(int width, int height) {
        // Height-to-width ratio the bubble artwork is designed for
        float ratio = 1.2125f;

        float imageRatio = (float) height / (float) width;

        int hmargin = 0;
        int vmargin = 0;

        if (imageRatio < ratio) {
            int requiredWidth = (int) (height / ratio);
            hmargin = (width - requiredWidth) /2;
        } else {
            int requiredHeight = (int) (width * ratio);
            vmargin = (height - requiredHeight) /2;
        }

        // Integer division rounds each margin down, so the frame can be one pixel larger than
        // required, as 486 tall instead of 485 above.
        frame.set(hmargin, vmargin, width - hmargin, height - vmargin);

        // The big blob sits low and to the right, below the bubble's bottom edge. With frame (0,
        // 57, 400, 543) this gives (315, 477, 354, 519), while the bubble ends at 462.
        bigBlobCache.rect.set(
                (int) (frame.left + frame.width() * 0.7875f),
                (int) (frame.top + frame.height() * 0.8659794f),
                (int) (frame.left + frame.width() * 0.885f),
                (int) (frame.top + frame.height() * 0.9525773f)
        );

        // The small blob sits further left and lower, almost touching the frame bottom. With the
        // same frame it becomes (280, 512, 303, 541), against a frame bottom of 543.
        smallBlobCache.rect.set(
                (int) (frame.left + frame.width() * 0.7f),
                (int) (frame.top + frame.height() * 0.9381443f),
                (int) (frame.left + frame.width() * 0.7575f),
                (int) (frame.top + frame.height() * 0.99793816f)
        );

        // The bubble spans the full frame width and the top 83.5 percent of its height, which is
        // 57 to 462 in the example above.
        bubbleCache.rect.set(
                frame.left,
                frame.top,
                frame.right,
                (int) (frame.top + frame.height() * 0.83505154f)
        );
    }

    /**
     * ScaleToFit.CENTER keeps the bitmap's aspect ratio, scales it so it fits wholly inside the
     * bubble rect, and centres it. For a 200x100 bitmap and a 400x405 rect the scale is min(2,
     * 4.05) = 2, so it becomes 400x200, offset 102.5 pixels down. The uncovered parts of the rect
     * show the white bubble fill.
     */
    private void initBitmapMatrix() {
        if (bitmap != null) {
            final int drawableWidth = bitmap.getWidth();
            final int drawableHeight = bitmap.getHeight();

            final RectF mDrawableRect = new RectF(0, 0, drawableWidth, drawableHeight);
            final RectF mViewRect = new RectF(bubbleCache.rect);

            matrix = new Matrix();
            matrix.setRectToRect(mDrawableRect, mViewRect, Matrix.ScaleToFit.CENTER);
        }
    }

    /**
     * The frame parameter here is the bubble rect, not the field of the same name. Every point is
     * a fraction of that rect's size. A few control points fall just outside 0 to 1, so the curve
     * may bulge a fraction of a pixel past the rect. The outline starts on the right edge at about
     * 31 percent height, runs up and across the top, down the left side, along the bottom and back
     * up the right side.
     */
    private void drawBubble(Canvas canvas, Rect frame, Bitmap bitmap, Matrix m) {
        Path bubblePath = bubbleCache.path;

        // The Path is reused on every draw, so it must be cleared first or each frame's curves
        // would pile onto the old ones.
        bubblePath.reset();
        bubblePath.moveTo(frame.left + frame.width() * 0.99928f, frame.top + frame.height() * 0.31095f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.99824f, frame.top + frame.height() * 0.27313f, frame.left + frame.width() * 0.99502f, frame.top + frame.height() * 0.23539f, frame.left + frame.width() * 0.99275f, frame.top + frame.height() * 0.19761f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.99143f, frame.top + frame.height() * 0.17568f, frame.left + frame.width() * 0.99082f, frame.top + frame.height() * 0.15365f, frame.left + frame.width() * 0.98856f, frame.top + frame.height() * 0.13184f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.98379f, frame.top + frame.height() * 0.08593f, frame.left + frame.width() * 0.96110f, frame.top + frame.height() * 0.05584f, frame.left + frame.width() * 0.92240f, frame.top + frame.height() * 0.03860f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.89276f, frame.top + frame.height() * 0.02538f, frame.left + frame.width() * 0.86189f, frame.top + frame.height() * 0.01988f, frame.left + frame.width() * 0.83069f, frame.top + frame.height() * 0.01749f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.78141f, frame.top + frame.height() * 0.01373f, frame.left + frame.width() * 0.73199f, frame.top + frame.height() * 0.01195f, frame.left + frame.width() * 0.68260f, frame.top + frame.height() * 0.01006f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.64087f, frame.top + frame.height() * 0.00846f, frame.left + frame.width() * 0.59910f, frame.top + frame.height() * 0.00770f, frame.left + frame.width() * 0.55735f, frame.top + frame.height() * 0.00693f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.52666f, frame.top + frame.height() * 0.00637f, frame.left + frame.width() * 0.49598f, frame.top + frame.height() * 0.00666f, frame.left + frame.width() * 0.46530f, frame.top + frame.height() * 0.00608f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.44341f, frame.top + frame.height() * 0.00567f, frame.left + frame.width() * 0.42154f, frame.top + frame.height() * 0.00447f, frame.left + frame.width() * 0.39966f, frame.top + frame.height() * 0.00358f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.36797f, frame.top + frame.height() * 0.00231f, frame.left + frame.width() * 0.33628f, frame.top + frame.height() * -0.00008f, frame.left + frame.width() * 0.30459f, frame.top + frame.height() * 0.00000f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.27344f, frame.top + frame.height() * 0.00008f, frame.left + frame.width() * 0.24227f, frame.top + frame.height() * 0.00221f, frame.left + frame.width() * 0.21115f, frame.top + frame.height() * 0.00425f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.18152f, frame.top + frame.height() * 0.00619f, frame.left + frame.width() * 0.15267f, frame.top + frame.height() * 0.01230f, frame.left + frame.width() * 0.12483f, frame.top + frame.height() * 0.02462f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.08654f, frame.top + frame.height() * 0.04156f, frame.left + frame.width() * 0.05591f, frame.top + frame.height() * 0.06816f, frame.left + frame.width() * 0.03450f, frame.top + frame.height() * 0.10754f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.02356f, frame.top + frame.height() * 0.12768f, frame.left + frame.width() * 0.01612f, frame.top + frame.height() * 0.14923f, frame.left + frame.width() * 0.01494f, frame.top + frame.height() * 0.17275f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.01286f, frame.top + frame.height() * 0.21405f, frame.left + frame.width() * 0.01156f, frame.top + frame.height() * 0.25541f, frame.left + frame.width() * 0.00993f, frame.top + frame.height() * 0.29674f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.00912f, frame.top + frame.height() * 0.31727f, frame.left + frame.width() * 0.00822f, frame.top + frame.height() * 0.33779f, frame.left + frame.width() * 0.00748f, frame.top + frame.height() * 0.35832f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.00558f, frame.top + frame.height() * 0.41140f, frame.left + frame.width() * 0.00346f, frame.top + frame.height() * 0.46447f, frame.left + frame.width() * 0.00199f, frame.top + frame.height() * 0.51757f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.00085f, frame.top + frame.height() * 0.55864f, frame.left + frame.width() * 0.00002f, frame.top + frame.height() * 0.59975f, frame.left + frame.width() * 0.00000f, frame.top + frame.height() * 0.64085f);
        bubblePath.cubicTo(frame.left + frame.width() * -0.00001f, frame.top + frame.height() * 0.70575f, frame.left + frame.width() * -0.00007f, frame.top + frame.height() * 0.77068f, frame.left + frame.width() * 0.00160f, frame.top + frame.height() * 0.83554f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.00232f, frame.top + frame.height() * 0.86351f, frame.left + frame.width() * 0.01157f, frame.top + frame.height() * 0.88930f, frame.left + frame.width() * 0.02903f, frame.top + frame.height() * 0.91071f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.04772f, frame.top + frame.height() * 0.93364f, frame.left + frame.width() * 0.07056f, frame.top + frame.height() * 0.94947f, frame.left + frame.width() * 0.09662f, frame.top + frame.height() * 0.95952f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.13017f, frame.top + frame.height() * 0.97247f, frame.left + frame.width() * 0.16517f, frame.top + frame.height() * 0.97802f, frame.left + frame.width() * 0.20030f, frame.top + frame.height() * 0.98225f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.22022f, frame.top + frame.height() * 0.98466f, frame.left + frame.width() * 0.24025f, frame.top + frame.height() * 0.98596f, frame.left + frame.width() * 0.26024f, frame.top + frame.height() * 0.98759f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.29654f, frame.top + frame.height() * 0.99055f, frame.left + frame.width() * 0.33282f, frame.top + frame.height() * 0.99410f, frame.left + frame.width() * 0.36917f, frame.top + frame.height() * 0.99606f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.40427f, frame.top + frame.height() * 0.99795f, frame.left + frame.width() * 0.43945f, frame.top + frame.height() * 0.99851f, frame.left + frame.width() * 0.47459f, frame.top + frame.height() * 0.99899f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.50951f, frame.top + frame.height() * 0.99946f, frame.left + frame.width() * 0.54442f, frame.top + frame.height() * 0.99909f, frame.left + frame.width() * 0.57934f, frame.top + frame.height() * 0.99909f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.57935f, frame.top + frame.height() * 0.99939f, frame.left + frame.width() * 0.57936f, frame.top + frame.height() * 0.99970f, frame.left + frame.width() * 0.57937f, frame.top + frame.height() * 1.00000f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.63195f, frame.top + frame.height() * 0.99829f, frame.left + frame.width() * 0.68456f, frame.top + frame.height() * 0.99702f, frame.left + frame.width() * 0.73713f, frame.top + frame.height() * 0.99473f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.78671f, frame.top + frame.height() * 0.99258f, frame.left + frame.width() * 0.83637f, frame.top + frame.height() * 0.99167f, frame.left + frame.width() * 0.88557f, frame.top + frame.height() * 0.98288f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.90723f, frame.top + frame.height() * 0.97900f, frame.left + frame.width() * 0.92769f, frame.top + frame.height() * 0.97171f, frame.left + frame.width() * 0.94648f, frame.top + frame.height() * 0.95972f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.95611f, frame.top + frame.height() * 0.95358f, frame.left + frame.width() * 0.96726f, frame.top + frame.height() * 0.94584f, frame.left + frame.width() * 0.97188f, frame.top + frame.height() * 0.93559f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.98038f, frame.top + frame.height() * 0.91672f, frame.left + frame.width() * 0.98736f, frame.top + frame.height() * 0.89588f, frame.left + frame.width() * 0.98993f, frame.top + frame.height() * 0.87509f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.99429f, frame.top + frame.height() * 0.83976f, frame.left + frame.width() * 0.99603f, frame.top + frame.height() * 0.80387f, frame.left + frame.width() * 0.99660f, frame.top + frame.height() * 0.76816f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.99813f, frame.top + frame.height() * 0.67186f, frame.left + frame.width() * 0.99846f, frame.top + frame.height() * 0.57554f, frame.left + frame.width() * 0.99930f, frame.top + frame.height() * 0.47922f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.99940f, frame.top + frame.height() * 0.46689f, frame.left + frame.width() * 0.99986f, frame.top + frame.height() * 0.45456f, frame.left + frame.width() * 0.99985f, frame.top + frame.height() * 0.44222f);
        bubblePath.cubicTo(frame.left + frame.width() * 0.99981f, frame.top + frame.height() * 0.39846f, frame.left + frame.width() * 1.00048f, frame.top + frame.height() * 0.35468f, frame.left + frame.width() * 0.99928f, frame.top + frame.height() * 0.31095f);
        bubblePath.close();

        // Filling first leaves white any part of the bubble that the centred bitmap does not
        // cover.
        canvas.drawPath(bubblePath, paint);

        // Clipping comes after the fill, so the bitmap corners outside the rounded outline are
        // hidden. The clip stays in force for the rest of this onDraw.
        canvas.clipPath(bubblePath);

        // Position and scale come entirely from the matrix built in initBitmapMatrix, not from the
        // path or rect.
        canvas.drawBitmap(bitmap, m, paint);
    }

    /**
     * Builds a rounded blob from six cubic curves that start and end at the same point near the
     * top of its rect, then fills it with blobPaint. No clip applies, because it is drawn before
     * the bubble.
     */
    private void drawSmallBlob(Canvas canvas, Rect frame) {
        Path blobPath = smallBlobCache.path;

        blobPath.reset();
        blobPath.moveTo(frame.left + frame.width() * 0.58177f, frame.top + frame.height() * 0.03999f);
        blobPath.cubicTo(frame.left + frame.width() * 0.46199f, frame.top + frame.height() * -0.02599f, frame.left + frame.width() * 0.35174f, frame.top + frame.height() * -0.00672f, frame.left + frame.width() * 0.25416f, frame.top + frame.height() * 0.07133f);
        blobPath.cubicTo(frame.left + frame.width() * 0.09261f, frame.top + frame.height() * 0.20065f, frame.left + frame.width() * -0.00231f, frame.top + frame.height() * 0.35898f, frame.left + frame.width() * 0.00004f, frame.top + frame.height() * 0.54797f);
        blobPath.cubicTo(frame.left + frame.width() * 0.00184f, frame.top + frame.height() * 0.68819f, frame.left + frame.width() * 0.02818f, frame.top + frame.height() * 0.83686f, frame.left + frame.width() * 0.17159f, frame.top + frame.height() * 0.92135f);
        blobPath.cubicTo(frame.left + frame.width() * 0.34713f, frame.top + frame.height() * 1.02486f, frame.left + frame.width() * 0.54707f, frame.top + frame.height() * 1.02336f, frame.left + frame.width() * 0.74066f, frame.top + frame.height() * 0.93354f);
        blobPath.cubicTo(frame.left + frame.width() * 0.90882f, frame.top + frame.height() * 0.85554f, frame.left + frame.width() * 0.98416f, frame.top + frame.height() * 0.73258f, frame.left + frame.width() * 1.00000f, frame.top + frame.height() * 0.55514f);
        blobPath.cubicTo(frame.left + frame.width() * 0.94495f, frame.top + frame.height() * 0.35125f, frame.left + frame.width() * 0.81415f, frame.top + frame.height() * 0.16810f, frame.left + frame.width() * 0.58177f, frame.top + frame.height() * 0.03999f);
        blobPath.close();

        canvas.drawPath(blobPath, blobPaint);
    }

    /**
     * Same approach as the small blob, but the loop starts and ends on the top edge 44 percent
     * across. A few control points fall slightly outside the rect, so the fill may extend a pixel
     * beyond it.
     */
    private void drawBigBlob(Canvas canvas, Rect frame) {
        Path blobPath = bigBlobCache.path;

        blobPath.reset();
        blobPath.moveTo(frame.left + frame.width() * 0.44189f, frame.top);
        blobPath.cubicTo(frame.left + frame.width() * 0.26531f, frame.top + frame.height() * 0.00857f, frame.left + frame.width() * 0.11982f, frame.top + frame.height() * 0.02715f, frame.left + frame.width() * 0.05938f, frame.top + frame.height() * 0.17223f);
        blobPath.cubicTo(frame.left + frame.width() * -0.03414f, frame.top + frame.height() * 0.39683f, frame.left + frame.width() * -0.02126f, frame.top + frame.height() * 0.62264f, frame.left + frame.width() * 0.12707f, frame.top + frame.height() * 0.82264f);
        blobPath.cubicTo(frame.left + frame.width() * 0.22792f, frame.top + frame.height() * 0.95862f, frame.left + frame.width() * 0.37423f, frame.top + frame.height() * 1.03418f, frame.left + frame.width() * 0.53572f, frame.top + frame.height() * 0.98484f);
        blobPath.cubicTo(frame.left + frame.width() * 0.78128f, frame.top + frame.height() * 0.90981f, frame.left + frame.width() * 0.91095f, frame.top + frame.height() * 0.73702f, frame.left + frame.width() * 0.98072f, frame.top + frame.height() * 0.52262f);
        blobPath.cubicTo(frame.left + frame.width() * 1.01464f, frame.top + frame.height() * 0.41846f, frame.left + frame.width() * 1.00983f, frame.top + frame.height() * 0.29471f, frame.left + frame.width() * 0.91703f, frame.top + frame.height() * 0.20813f);
        blobPath.cubicTo(frame.left + frame.width() * 0.77832f, frame.top + frame.height() * 0.07874f, frame.left + frame.width() * 0.60716f, frame.top + frame.height() * 0.00807f, frame.left + frame.width() * 0.44189f, frame.top);
        blobPath.close();

        canvas.drawPath(blobPath, blobPaint);
    }
}
