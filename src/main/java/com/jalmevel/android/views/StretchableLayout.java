/*
 * A layout that draws a white bitmap through a 20 by 20 grid of mesh vertices and can unfold it
 * from a small circle into the full rectangle. init builds the bitmap and fills mOriginalVerts
 * with the evenly spaced rectangle grid. Through calculateCircleVerts it also fills mDrawingVerts
 * with the same grid squeezed into a circle at the centre. onDraw draws whatever mDrawingVerts
 * holds, and launchAnimation moves those vertices step by step from the circle to the rectangle on
 * a background thread. init must be called before the view draws or the animation is launched.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalmevel.android.utils.ImageUtils;

public class StretchableLayout extends RelativeLayout {

    /**
     * Number of mesh cells across and down. The grid has one more vertex than cells in each
     * direction, so COUNT is 20 × 20 = 400 vertices, and each vertex array holds 800 floats as x,
     * y pairs.
     */
    private final static int WIDTH = 19;
    private final static int HEIGHT = 19;
    private final static int COUNT = (WIDTH + 1) * (HEIGHT + 1);
    /**
     * The unfold runs in 75 steps over about 150 ms, which gives an integer 2 ms per step.
     */
    public static final int UNFOLD_STEPS = 75;
    public static final int UNFOLD_DURATION = 150;
    private Bitmap mBitmap;
    private float[] mDrawingVerts = new float[COUNT*2];
    private Matrix mMatrix = new Matrix();
    private float[] mOriginalVerts = new float[COUNT*2];
    Paint mPaint;
    float mRadius;
    float mPosX;
    float mPosY;

    public StretchableLayout(Context context) {
        super(context);
    }

    public StretchableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores vertex number index as the pair at positions 2·index and 2·index+1.
     */
    private static void setXY(float array[], int index, float x, float y) {
        array[index*2] = x;
        array[index*2+1] = y;
    }

    public void init(int bitmapWidth, int bitmapHeight) {

        // A RelativeLayout, as a ViewGroup, skips onDraw by default; this call turns drawing on so
        // the mesh appears.
        setWillNotDraw(false);

        setFocusable(true);

        mBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, ImageUtils.BITMAP_CONFIG);
        Canvas canvas = new Canvas(mBitmap);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(mPaint);

        int index = 0;
        for (int y = 0; y <= HEIGHT; y++) {
            // Vertices are spaced evenly from 0 to the full size, so the last row and column sit
            // exactly on the bitmap's bottom and right edges.
            float fy = (float) bitmapHeight * y / HEIGHT;
            for (int x = 0; x <= WIDTH; x++) {
                float fx = (float) bitmapWidth * x / WIDTH;

                setXY(mOriginalVerts, index, fx, fy);
                index += 1;
            }
        }

        // Starts the drawn mesh as a circle at the bitmap's centre, with a radius of one tenth of
        // its height. For a 1000 × 500 bitmap, that is radius 25 around (500, 250).
        calculateCircleVerts((float) bitmapHeight / 2f / 5f, (float) bitmapWidth / 2f, (float) bitmapHeight / 2f);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any transform held in mMatrix is applied to the canvas before the mesh, so it moves the
        // whole drawing.
        canvas.concat(mMatrix);
        // drawBitmapMesh takes the cell counts, not the vertex counts, and reads
        // (WIDTH+1)*(HEIGHT+1) vertices from mDrawingVerts.
        canvas.drawBitmapMesh(mBitmap, WIDTH, HEIGHT, mDrawingVerts, 0, null, 0, null);
    }

    private float distance(PointF point1, PointF point2) {
        return (float) Math.sqrt(Math.pow(point2.x-point1.x, 2) + Math.pow(point2.y - point1.y, 2));
    }

    /**
     * Lays a 20 × 20 grid over the square that bounds the circle. Points inside the circle are
     * kept, and every other point is moved onto the circle along the line from the centre. The
     * index advances by 2 per point, so it walks the array as x, y pairs in the same row order as
     * mOriginalVerts.
     */
    private void calculateCircleVerts(float radius, float posX, float posY) {
        mRadius = radius;
        mPosX = posX;
        mPosY = posY;
        PointF centerPoint = new PointF(posX, posY);
        PointF referencePoint = new PointF(radius, 0); // 0
        PointF refPoint90 = new PointF(0, radius); // 90
        PointF refPoint180 = new PointF(-radius, 0); // 180
        PointF refPoint270 = new PointF(0, - radius); // 270
        PointF currentPoint = new PointF();
        PointF rotatedPoint = new PointF();

        float keyXStep = 2 * radius / WIDTH;
        float keyYStep = 2 * radius / HEIGHT;

        float left = posX - radius;
        float top = posY - radius;

        int index = 0;
        for(int i = 0; i < HEIGHT + 1; i++ ) {
            for (int j = 0; j < WIDTH + 1; j++) {
                // With radius 25 around (500, 250), the step is 50 / 19, about 2.63 px, and the
                // first point is the square's corner (475, 225).
                currentPoint.set(keyXStep * j + left, keyYStep * i + top);


                float hypo = distance(currentPoint, centerPoint);
                if (Math.abs(hypo) <= radius) { // inside circle
                    mDrawingVerts[index] = currentPoint.x;
                    mDrawingVerts[index+1] = currentPoint.y;
                } else {
                    // calculate point on circle with angle that is the same as referencePoint

                    if (currentPoint.x <= centerPoint.x && currentPoint.y <= centerPoint.y) {
                        // Each quadrant rotates the reference point on its side of the circle by
                        // the angle whose cosine is the horizontal distance over hypo, which lands
                        // on the circle in the point's direction. For the corner (475, 225), hypo
                        // is about 35.36 and the angle is 45 degrees. The result is (−17.68,
                        // −17.68) from the centre, or about (482.32, 232.32).
                        float adjacent = posX - currentPoint.x;
                        float currentAngle = (float) Math.acos((double) adjacent / hypo);
                        rotatedPoint.set(refPoint180.x * (float) Math.cos(currentAngle) - refPoint180.y * (float) Math.sin(currentAngle), refPoint180.y * (float) Math.cos(currentAngle) +  refPoint180.x * (float) Math.sin(currentAngle));
                    } else if (currentPoint.x > centerPoint.x && currentPoint.y <= centerPoint.y) {
                        float adjacent = currentPoint.x - posX ;
                        float currentAngle = (float) Math.acos((double) adjacent / hypo);
                        rotatedPoint.set(refPoint270.x * (float) Math.sin(currentAngle) - refPoint270.y * (float) Math.cos(currentAngle), refPoint270.y * (float) Math.sin(currentAngle) +  refPoint270.x * (float) Math.cos(currentAngle));
                    } else if (currentPoint.x <= centerPoint.x && currentPoint.y >= centerPoint.y) {
                        float adjacent = posX - currentPoint.x;
                        float currentAngle = (float) Math.acos((double) adjacent / hypo);
                        rotatedPoint.set(refPoint90.x * (float) Math.sin(currentAngle) - refPoint90.y * (float) Math.cos(currentAngle), refPoint90.y * (float) Math.sin(currentAngle) +  refPoint90.x * (float) Math.cos(currentAngle));
                    } else { // (currentPoint.x > centerPoint.x && currentPoint.y > centerPoint.y)
                        float adjacent = currentPoint.x - posX ;
                        float currentAngle = (float) Math.acos((double) adjacent / hypo);
                        rotatedPoint.set(referencePoint.x * (float) Math.cos(currentAngle) - referencePoint.y * (float) Math.sin(currentAngle), referencePoint.y * (float) Math.cos(currentAngle) +  referencePoint.x * (float) Math.sin(currentAngle));
                    }

                    // Adds the centre back to turn the offset into bitmap coordinates.
                    mDrawingVerts[index] = rotatedPoint.x + centerPoint.x;
                    mDrawingVerts[index+1] = rotatedPoint.y + centerPoint.y;
                }
                index += 2;
            }
        }
    }

    public void launchAnimation() {
        // The current drawn vertices are cloned as a fixed start, because mDrawingVerts itself
        // changes during the run; the target is the rectangle grid.
        final float[] originalVerts = mDrawingVerts.clone();
        final float[] newVerts =  mOriginalVerts;
        runAnimation(this, newVerts, originalVerts);
    }

    private void runAnimation(final View view, final float[] newVerts, final float[] originalVerts) {
        // The loop runs on its own thread and asks for redraws with postInvalidate, which may be
        // called from outside the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i=0; i < UNFOLD_STEPS; i++) {
                    long startFor = System.currentTimeMillis();
                    for (int j = 0; j < COUNT*2; j++) {
                        // Each earlier step adds 1/75 of the distance, so after 74 steps the last
                        // step copies the target exactly and covers the final share plus any float
                        // rounding.
                        if (i == UNFOLD_STEPS-1) {
                            mDrawingVerts[j] = newVerts[j];
                        } else {
                            mDrawingVerts[j] += (float) (newVerts[j] - originalVerts[j]) / UNFOLD_STEPS;
                        }
                    }
                    long endFor = System.currentTimeMillis();
                    // Sleeps for what is left of the 2 ms step budget and does not sleep if the
                    // update took 2 ms or more; for example, an update that took 1 ms waits 1 ms.
                    long waitMillis =  (endFor - startFor < UNFOLD_DURATION / UNFOLD_STEPS) ? (UNFOLD_DURATION / UNFOLD_STEPS - (endFor - startFor)) : 0;
                    view.postInvalidate();
                    try {
                        Thread.sleep(waitMillis, 0);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the stack trace, and the loop carries on with
                        // the next step.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

}
