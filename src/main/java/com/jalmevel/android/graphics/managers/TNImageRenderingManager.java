/*
 * Builds postcard front images and caption-only text images, saves them as JPG files and returns
 * their Uri. createBitmapFromMultiple walks a list of viewports paired by index with images and
 * picks a renderer for each image from its squareness and rotation. Each rendered piece is drawn
 * onto a white 1819x1382 canvas, inset by a 35 px bleed, and drawCaption then adds the optional
 * caption strip. The renderers turn the image's on-screen translation, scale and view size into a
 * source pixel region; they either crop an in-memory bitmap or decode only that region through
 * getBitmap, stretch it to the viewport's target size and may overlay a nine-patch frame.
 * createBitmapFromText renders wrapped text onto a separate 1252x1339 canvas.
 */
package com.jalmevel.android.graphics.managers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Severity;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNDraftManager;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.ViewPort;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtil;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds no state besides the Context, which is used for font assets, colours and image loading;
 * each public call allocates, saves and recycles its own bitmaps.
 */
public class TNImageRenderingManager {
    public static final String TAG = "TNImageRenderingManager";

    public static final int FRONT_CAPTION_TEXT_SIZE = 75;

    /**
     * Inset applied on every side of the 1819x1382 canvas, giving the 1749x1312 inner area used
     * throughout: 1819 - 2*35 = 1749 and 1382 - 2*35 = 1312.
     */
    public static final int POSTCARD_BLEED_IN_PX = 35;

    /**
     * Both fractions come to about 124.5 px, the caption strip width: 0.0901 * 1382 ≈ 124.5 on the
     * full height and 0.0949 * 1312 ≈ 124.5 on the inner height.
     */
    public static final float CAPTION_HEIGHT = 0.0901f;
    public static final float CAPTION_HEIGHT_BORDER = 0.0949f;

    /**
     * The portrait pair gives the same strip measured along the width: 0.0684 * 1819 ≈ 124.4 and
     * 0.0712 * 1749 ≈ 124.5.
     */
    private static final float CAPTION_HEIGHT_PORTRAIT = 0.0684f;
    private static final float CAPTION_HEIGHT_PORTRAIT_BORDER = 0.0712f;

    private Context context;

    public TNImageRenderingManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null without saving anything when any viewport's image or rendered bitmap is
     * missing, and also when viewPorts is empty, because no canvas is then created. inPortrait
     * only moves the caption strip; downScaled is passed on to the renderers.
     */
    public Uri createBitmapFromMultiple(ArrayList<ViewPort> viewPorts, ArrayList<TNImage> images, String imageName, String caption, boolean inPortrait, boolean downScaled) {
        // Asks for a collection before the large allocations below; the same hint follows each
        // recycle in this class to give freed bitmap memory back early.
        System.gc();

        Resources res = ApplicationController.getAppContext().getResources();
        Bitmap result = null;
        Canvas canvas = null;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        Uri imageUri = null;
        boolean hasCaption = !TextUtils.isEmpty(caption);
        int bleed;
        NinePatchDrawable fr;
        // The two-argument getDrawable passes a null theme; older platform versions take the
        // single-argument form. This frame is shared by all viewports, and each renderer resets
        // its bounds before drawing it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
            fr = (NinePatchDrawable) res.getDrawable(R.drawable.pc_frame);
        else
            fr = (NinePatchDrawable) res.getDrawable(R.drawable.pc_frame, null);

        // Bleed starts at 35 and is cleared only for a single viewport spanning the full width.
        // The final value is also passed to drawCaption, so caption placement follows the same
        // decision.
        bleed = POSTCARD_BLEED_IN_PX;
        int viewportsSize = viewPorts.size();

        // images is read with the same index, so it must hold at least as many entries as
        // viewPorts.
        for (int i=0;i<viewportsSize;i++) {
            ViewPort viewPort = viewPorts.get(i);
            TNImage img = images.get(i);
            if(viewportsSize == 1 && viewPort.width == 1.0f)
                bleed = 0;

            if(img == null || img.uri == null) {
                Exception e = new Exception("Viewport image is not available. Rendered image will be broken!");
                Bugsnag.notify(e, Severity.WARNING);
                return imageUri;
            }

            Bitmap bmp;

            try {
                // Squareness is judged on the in-memory preview bitmap, so img.bitmap must be
                // non-null. Square images always use the crop-based renderer, whatever their
                // rotation.
                if (isImageSquare(img.bitmap.getWidth(), img.bitmap.getHeight())) {
                    TNLog.e("RENDER", "Going into default case.");
                    bmp = createBitmapFromTNImage(img, viewPort, res, inPortrait, downScaled, fr);
                } else if (Math.abs(img.rotationDegrees) % 360 == 0.0f) {
                    bmp = renderViewportLandscape0degrees(img, viewPort, inPortrait, downScaled, fr);
                } else if (Math.abs(img.rotationDegrees) % 180 == 0.0f) {
                    bmp = renderViewportLandscape180degrees(img, viewPort, inPortrait, downScaled, fr);
                } else {
                    TNLog.e("RENDER", "Going into default case.");
                    bmp = createBitmapFromTNImage(img, viewPort, res, inPortrait, downScaled, fr);
                }
            } catch (OutOfMemoryError oom) {
                bmp = null;
                oom.printStackTrace();
                System.gc();
            }

            if(bmp == null){
                Exception e = new Exception("Bitmap is null. Rendered image will be broken!");
                Bugsnag.notify(e, Severity.WARNING);
                return imageUri;
            }

            // The canvas is created lazily on the first successfully rendered viewport and then
            // filled white, so gaps between viewports stay white.
            if(result == null){
                result = Bitmap.createBitmap(1819, 1382, ImageUtils.BITMAP_CONFIG);
                canvas = new Canvas(result);
                canvas.drawPaint(paint);
            }

            // Without bleed, positions scale over the full canvas; with bleed, they scale over the
            // inner area and shift by 35. For example, startX 0.5 and startY 0 with bleed give
            // (1749*0.5 + 35, 35) = (909.5, 35).
            if(bleed == 0)
                canvas.drawBitmap(bmp, 1819.0f * viewPort.startX, 1382.0f * viewPort.startY, paint);
            else
                canvas.drawBitmap(bmp, 1749.0f * viewPort.startX + bleed, 1312.0f * viewPort.startY + bleed, paint);


            bmp.recycle();
            System.gc();
        }

        System.gc();

        // The caption is drawn after all viewports, so its white strip covers whatever image
        // content lies beneath it. Half the canvas size, (909, 691), is passed as the pivot for
        // the portrait rotation.
        if(hasCaption && result != null) {
            drawCaption(caption, inPortrait, result.getWidth()/2, result.getHeight()/2, canvas, paint, bleed);
        }

        if(result != null) {
            imageUri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), result, imageName);
            result.recycle();
        }

        System.gc();

        return imageUri;
    }

    /**
     * Paints a white 125 px strip along the right edge in portrait or along the bottom in
     * landscape, then centres the caption on it. paint must be the white fill paint from the
     * caller.
     */
    private void drawCaption(String caption, boolean inPortrait, int rotationPointX, int rotationPointY, Canvas canvas, Paint paint, int bleed) {
        // The font is loaded from assets on each call.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/bariol_regular.ttf");

        Paint textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(R.color.primaryText));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(FRONT_CAPTION_TEXT_SIZE);
        textPaint.setTypeface(font);
        textPaint.setAntiAlias(true);

        if(inPortrait){
            int x, y;
            if(bleed == 0) {
                // The strip runs from x 1694 to 1819, 125 px wide, at the canvas's right edge.
                canvas.drawRect(1694, 0, 1819, 1382, paint);

                x = 909;
                // Subtracting half of (descent + ascent) moves the baseline so the text's vertical
                // centre sits on the computed line. After the -90 rotation about (909, 691), the
                // point (909, 1538.8) maps to (1756.8, 691), the middle of the 1694 to 1819 strip.
                y = (int) (1756.7902f - ((textPaint.descent() + textPaint.ascent()) / 2)) - 218;
            } else {
                // With bleed 35 this strip spans x 1659 to 1784. The text point (909, 1503.7),
                // after adding the bleed, rotates to about (1721.7, 691), the strip's centre.
                canvas.drawRect(1624 + bleed, 0, 1749 + bleed, 1312 + bleed, paint);

                x = 874;
                y = (int) (1686.7356f - ((textPaint.descent() + textPaint.ascent()) / 2)) - 218;
            }

            // The save and restore pair confines the rotation to this one drawText, so the canvas
            // matrix is back to identity afterwards.
            canvas.save(Canvas.MATRIX_SAVE_FLAG);

            canvas.rotate(-90, rotationPointX, rotationPointY);

            canvas.drawText(caption, x + bleed, y + bleed, textPaint);

            canvas.restore();

        } else {
            int x, y;
            if(bleed == 0) {
                // The bottom strip spans y 1257 to 1382, whose centre is 1319.5, matching the text
                // line at 1319.74.
                canvas.drawRect(0, 1257, 1819, 1382, paint);

                x = 909;
                y = (int) (1319.7408f - ((textPaint.descent() + textPaint.ascent()) / 2));
            } else {
                // With bleed the strip spans y 1222 to 1347, and 1249.7456 + 35 ≈ 1284.7 is its
                // centre. This constant also equals 1312 minus half the 124.5 px strip, the same
                // edge the frame uses in the renderers.
                canvas.drawRect(0, 1187 + bleed, 1749 + bleed, 1312 + bleed, paint);

                x = 874;
                y = (int) (1249.7456f - ((textPaint.descent() + textPaint.ascent()) / 2));
            }

            canvas.drawText(caption, x + bleed, y + bleed, textPaint);
        }
    }



    /**
     * Crops the visible part of an in-memory copy of the image, optionally rotating it by 90 or
     * 270 degrees, and stretches it onto a white bitmap of the viewport's target size. Square
     * images are instead scaled whole and centred. Returns null when the image or bitmap is
     * unavailable. Non-square 180-degree images are handed to the region decoder instead.
     */
    private Bitmap createBitmapFromTNImage(TNImage image, ViewPort viewPort, Resources res, boolean inPortrait, boolean downScaled, NinePatchDrawable fr) {

        Bitmap result = null;
        if(image != null && image.uri != null) {

            int targetWidth, targetHeight;
            // The float comparison is exact, so only a viewport whose width is exactly 1.0 uses
            // the full canvas. A half-width viewport gives 0.5 * 1749 = 874 px.
            if (viewPort.width == 1.0f) {
                targetWidth = (int) (viewPort.width * 1819.0f);
                targetHeight = (int) (viewPort.height * 1382.0f);
            } else {
                // Inner area of the postcard, without the bleed
                targetWidth = (int) (viewPort.width * 1749.0f);
                targetHeight = (int) (viewPort.height * 1312.0f);
            }

            TNLog.d(TAG, "Target width " + targetWidth + ", target height " + targetHeight);

            Bitmap bitmap = null;
            // The offsets below are computed in a space this many times smaller than the loaded
            // bitmap and are multiplied back before cropping: 4 for the downscaled load, 1 for the
            // preview copy.
            int downscaledBy = (downScaled)?4:1;

            if(downScaled) {
                bitmap = ImageUtils.downscaleImage(context, image.uri, false);
            } else {
                // Working on a copy means that recycling it below leaves image.bitmap intact.
                bitmap = image.bitmap.copy(ImageUtils.BITMAP_CONFIG, false);
            }

            if(bitmap == null){
                result = null;
                Exception e = new Exception("Bitmap could not be loaded by rendering manager");
                Bugsnag.notify(e, Severity.WARNING);
                return result;
            }

            Bitmap tempResult = null;

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int rotation = (int) Math.abs(image.rotationDegrees);

            boolean isSquare = isImageSquare(width, height);

            // A square image scaled wider than its view is cropped like any other. For example,
            // width 1000, downscaledBy 1, scaleFactor 1.2 and timvWidth 1100 give 1200 > 1100.
            // Note that width/downscaledBy is an integer division done first.
            if(width/downscaledBy * image.scaleFactor > image.timvWidth) {
                isSquare = false;
            }

            TNLog.d(TAG, "Original X: " + image.translationX + ", original Y: " + image.translationY);

            // Dividing the on-screen translation by the scale gives the visible top-left corner in
            // bitmap pixels; the sign is dropped. For example, translationX -300 with scaleFactor
            // 1.5 gives 200.
            int xx = (int) (Math.abs(image.translationX)/image.scaleFactor);
            int yy = (int) (Math.abs(image.translationY)/image.scaleFactor);

            TNLog.d(TAG, "Position X: " + xx + ", position Y: " + yy);

            // The view's size in bitmap pixels: timvWidth 900 at scale 1.5 covers 600 source
            // pixels.
            int tempWidth = (int) (image.timvWidth/image.scaleFactor);
            int tempHeight = (int) (image.timvHeight/image.scaleFactor);

            TNLog.d(TAG, "TempWidth: " + tempWidth + ", TempHeight: " + tempHeight);

            TNLog.d(TAG, "Bitmap width: " + width + " bitmap height: " + height);

            if(rotation == 90 || rotation == 270) {
                Bitmap rotatedBmp;

                Matrix mScaleMatrix = new Matrix();
                mScaleMatrix.postRotate(image.rotationDegrees, width/2, 0);
                System.gc();

                // A 90 or 270 rotation swaps the dimensions, so 4000x3000 becomes 3000x4000; the
                // offset corrections below compensate for that swap.
                rotatedBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, mScaleMatrix, false);

                TNLog.d(TAG, "Rotated width: " + rotatedBmp.getWidth() + ", rotated height: " + rotatedBmp.getHeight());

                bitmap.recycle();
                System.gc();

                // From here the matrix holds only the user's scale, which is applied while
                // cropping the already rotated bitmap.
                mScaleMatrix.reset();

                mScaleMatrix.postScale(image.scaleFactor, image.scaleFactor);

                // Half the width and height difference in the reduced space. For example,
                // 4000x3000 downscaled by 4 gives 1000 / 8 = 125; for portrait sources it is
                // negative.
                int deviation = (width-height)/(2*downscaledBy);

                // Landscape source. For example, with yy 100, deviation 125 and a positive
                // translationY, yy becomes |100 - 125| = 25; otherwise yy grows to 225.
                if (width > height) {
                    xx = xx - deviation;

                    if(yy < Math.abs(deviation) && image.translationY > 0) {
                        yy = Math.abs(yy - deviation);
                    } else {
                        yy = yy + deviation;
                    }
                } else {
                    // Portrait source, where deviation is negative. For example, with deviation
                    // -500 and xx 300, a negative translationX gives 800 and otherwise |300 - 500|
                    // = 200, while xx 700 becomes 1200. yy then shrinks by 500 and is clamped
                    // below.
                    if(xx <= Math.abs(deviation)) {
                        if(image.translationX < 0)
                            xx = xx + Math.abs(deviation);
                        else
                            xx = Math.abs(xx + deviation);
                    } else {
                        xx = xx - deviation;
                    }

                    yy = yy + deviation;
                }

                TNLog.d(TAG, "deviation: " + deviation + " new X: " + xx + ", new Y: " + yy);

                // The clamps keep the crop inside the rotated bitmap, because createBitmap rejects
                // a region that runs past its edges. Right and bottom limits are checked in the
                // reduced space.
                if (xx < 0) {
                    xx = 0;
                }

                if (yy < 0) {
                    yy = 0;
                }

                // For example, with a rotated width of 2000 downscaled by 4 the bound is 500; xx
                // 450 and tempWidth 100 shrink tempWidth to 50, which becomes x 1800 and width 200
                // after scaling back.
                if ((xx + tempWidth) > rotatedBmp.getWidth() / downscaledBy) {
                    tempWidth = rotatedBmp.getWidth() / downscaledBy - xx;
                }

                if ((yy + tempHeight) > rotatedBmp.getHeight() / downscaledBy) {
                    tempHeight = rotatedBmp.getHeight() / downscaledBy - yy;
                }

                System.gc();

                // Rotation swapped the sides, so width and height are capped at the rotated size
                // before the whole image is taken and scaled.
                if(isSquare) {
                    if(width > rotatedBmp.getWidth())
                        width = rotatedBmp.getWidth();
                    if(height > rotatedBmp.getHeight())
                        height = rotatedBmp.getHeight();

                    tempResult = Bitmap.createBitmap(rotatedBmp, 0, 0, width, height, mScaleMatrix, false);
                } else {
                    xx *= downscaledBy;
                    yy *= downscaledBy;

                    tempWidth *= downscaledBy;
                    tempHeight *= downscaledBy;

                    tempResult = Bitmap.createBitmap(rotatedBmp, xx, yy, tempWidth, tempHeight, mScaleMatrix, false);
                }
                rotatedBmp.recycle();
                System.gc();

            } else {
                // Returns the region decoder's result directly, so none of the drawing or framing
                // below runs for this case.
                if(!isSquare && rotation == 180){
                    return renderViewportLandscape180degrees(image, viewPort, inPortrait, downScaled, fr);
                }

                Matrix mScaleMatrix = new Matrix();

                // Rotation here is 0, 180 or an angle that is not a multiple of 90. It is applied
                // about the centre before the user's scale.
                if (rotation != 0) {
                    mScaleMatrix.postRotate(rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                }

                mScaleMatrix.postScale(image.scaleFactor, image.scaleFactor);

                System.gc();

                if(rotation == 180)
                    xx = xx - tempWidth/2;

                if (isSquare) {
                    tempResult = Bitmap.createBitmap(bitmap, 0, 0, width, height, mScaleMatrix, false);
                } else {
                    if (xx < 0) {
                        xx = 0;
                    }

                    if (yy < 0) {
                        yy = 0;
                    }

                    // Same clamping as in the rotated branch, but against the unrotated bitmap.
                    if ((xx + tempWidth) > bitmap.getWidth() / downscaledBy) {
                        tempWidth = bitmap.getWidth() / downscaledBy - xx;
                    }

                    if ((yy + tempHeight) > bitmap.getHeight() / downscaledBy) {
                        tempHeight = bitmap.getHeight() / downscaledBy - yy;
                    }
                    System.gc();

                    TNLog.e("AGBIT", String.format(Locale.ENGLISH, "CREATING A BITMAP: %d, %d", (tempWidth * downscaledBy), tempHeight * downscaledBy));
                    // Offsets and sizes return to the loaded bitmap's pixels, and the matrix
                    // applies rotation and scale during the crop.
                    tempResult = Bitmap.createBitmap(bitmap, xx * downscaledBy, yy * downscaledBy, tempWidth * downscaledBy, tempHeight * downscaledBy, mScaleMatrix, false);
                }
                bitmap.recycle();
                System.gc();
            }

            TNLog.d(TAG, "tempResult: " + tempResult.getWidth() + ", " + tempResult.getHeight());
            System.gc();

            result = Bitmap.createBitmap(targetWidth, targetHeight, ImageUtils.BITMAP_CONFIG);

            Canvas canvas = new Canvas(result);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);

            canvas.drawPaint(paint);

            Rect test = null;
            Rect test1 = null;

            // Exactly one of the two branches runs. The square one leaves white margins; the other
            // covers the whole target.
            if(isSquare) {
                // For example, width 1000, downscaledBy 1, scaleFactor 0.5 and timvWidth 1000 give
                // 0.5. A 1749x1312 target then gets an 874 px square at (437, 219) to (1311,
                // 1093).
                float squareImageWidthProportion = width/downscaledBy * image.scaleFactor / image.timvWidth;

                int width1 = (int) ((float) targetWidth * squareImageWidthProportion);

                // Square images are centred in the target area
                test = new Rect(
                        (targetWidth - width1) / 2,
                        (targetHeight - width1) / 2,
                        (targetWidth + width1) / 2,
                        (targetHeight + width1) / 2
                );

                // width1 sets both sides, so the drawn area is square whatever the target's aspect
                // ratio; a null source rectangle means the whole bitmap.
                canvas.drawBitmap(tempResult, null, test, paint);
            } else {
                test = new Rect(
                        0,
                        0,
                        tempResult.getWidth(),
                        tempResult.getHeight());

                test1 = new Rect(
                        0,
                        0,
                        targetWidth,
                        targetHeight);

                // Stretches the crop to fill the target, so the aspect ratio follows the target
                // rather than the crop.
                canvas.drawBitmap(tempResult, test, test1, paint);
            }

            tempResult.recycle();

            System.gc();

            //Draw frame
            if (image.withFrame && !isSquare) {

                if (image.hasCaption) {
                    if (inPortrait) {
                        // The frame stops half of the 124.5 px strip before the right edge: with
                        // targetWidth 1749, 1749 * (1 - 124.52879 / 1749 / 2) ≈ 1686.7. This lines
                        // the frame up with the caption text's centre line in drawCaption.
                        float xMarginPercentage = 124.52879f / targetWidth / 2;

                        int captionMargin = (int) (targetWidth * (1.0f - xMarginPercentage));
                        test1 = new Rect(0, 0, captionMargin, targetHeight);
                    } else {
                        // In landscape the same rule applies to the height: 1312 - 62.25 ≈
                        // 1249.75, the bleed-case text line in drawCaption.
                        float yMarginPercentage = 124.5088f / targetHeight / 2;

                        int captionMargin = (int) (targetHeight * (1.0f - yMarginPercentage));
                        test1 = new Rect(0, 0, targetWidth, captionMargin);
                    }
                }

                NinePatchDrawable fTemplate = null;

                // This renderer loads its own copy of the frame drawable rather than the one
                // passed in as fr.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
                    fTemplate = (NinePatchDrawable) res.getDrawable(R.drawable.pc_frame);
                else
                    fTemplate = (NinePatchDrawable) res.getDrawable(R.drawable.pc_frame, null);

                if (fTemplate != null) {
                    fTemplate.setBounds(test1);
                    fTemplate.draw(canvas);
                }
            }
        }
        else {
            TNLog.e(TAG, "Image is null");
        }

        return result;
    }

    /**
     * Maps the image's view transform to a region of the source file as it would lie after a 90 or
     * 270 rotation. When a bitmap is present it is rotated, stretched onto a white target and
     * framed with fr over the whole target.
     */
    private Bitmap renderViewport90or270Degrees(TNImage image, ViewPort viewPort, Resources res, boolean downScaled, NinePatchDrawable fr) {
        int targetWidth, targetHeight;
        if (viewPort.width == 1.0f) {
            targetWidth = (int) (viewPort.width * 1819.0f);
            targetHeight = (int) (viewPort.height * 1382.0f);
        } else {
            targetWidth = (int) (viewPort.width * 1749.0f);
            targetHeight = (int) (viewPort.height * 1312.0f);
        }

        TNLog.d("RENDER", "=====> Target width: " + targetWidth + ", target height: " + targetHeight);

        int downscaledBy = (downScaled)?4:1;

        // Only the bounds are read here; outWidth and outHeight describe the source file's stored
        // size.
        BitmapFactory.Options options = ImageUtils.getBitmapOptions(context, image.uri);
        ImageUtils.openImageStream(context, image.uri.toString());

        TNLog.d("RENDER", "=====> Image width: " + options.outWidth + ", image height: " + options.outHeight + ", inSampleSize: " + options.inSampleSize);

        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        // initialScale scales view-derived offsets up to file pixels when the in-memory image was
        // sampled down from the file.
        int initialScale = ImageUtil.findSampleSizeByFileSize(options.outWidth, options.outHeight, ImageUtils.findOptimalFrontImageLimit(context), ImageUtils.BITMAP_CONFIG, true);

        TNLog.d("RENDER", "=====> initialScale: " + initialScale);

        // factor converts view pixels to loaded-bitmap pixels: 4 for a downscaled load divided by
        // the on-screen scale. For example, scaleFactor 2 gives 2.
        float factor = downscaledBy / image.scaleFactor;

        TNLog.d("RENDER", "=====> factor: " + factor);

        int rotation = (int) Math.abs(image.rotationDegrees);
        int xx = (int) Math.abs(image.translationX * factor);
        int yy = (int) Math.abs(image.translationY * factor);

        xx *= initialScale;
        yy *= initialScale;

        int ww = (int) (image.timvWidth * factor);
        int hh = (int) (image.timvHeight * factor);

        ww *= initialScale;

        if (xx + ww > options.outWidth) {
            ww = options.outWidth - xx;
        }


        hh *= initialScale;

        if (yy + hh > options.outHeight) {
            hh = options.outHeight - yy;
        }

        TNLog.d("RENDER", "=====> CASE #2: 90 or 270 degrees rotation, landscape");

        // The second assignment reads the xx just computed on the line before it, not the original
        // offset.
        xx = options.outWidth - yy - hh;
        yy = options.outHeight - xx - ww;

        TNLog.e("RENDER", String.format(Locale.ENGLISH, "REGION: (%d, %d, %d, %d) in (%d, %d)", xx, yy, ww, hh, options.outWidth, options.outHeight));

        TNLog.d("RENDER", "=====> CASE #2: 90 or 270 degrees rotation, landscape");

        options.inSampleSize = ww / targetWidth;

        // No region is decoded here, so the result is always null
        Bitmap bmp = null;
        Bitmap result;

        if (bmp == null) {
            result = null;
        } else {
            result = rotateBitmap(bmp, rotation);
            bmp.recycle();
            System.gc();

            if (fr != null) {
                Bitmap framed = Bitmap.createBitmap(targetWidth, targetHeight, ImageUtils.BITMAP_CONFIG);

                Canvas canvas = new Canvas(framed);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawPaint(paint);

                Rect test = new Rect(
                        0,
                        0,
                        result.getWidth(),
                        result.getHeight());

                Rect test1 = new Rect(
                        0,
                        0,
                        targetWidth,
                        targetHeight);

                canvas.drawBitmap(result, test, test1, paint);

                fr.setBounds(test1);
                fr.draw(canvas);
                result.recycle();
                System.gc();
                result = framed;
            }
        }
        return result;
    }

    /**
     * Renders a viewport from a reloaded or copied bitmap, computing the crop in file pixels and
     * applying the 90 or 270 rotation before cropping. The result is centred if square, otherwise
     * stretched over the target, with the same frame rule as createBitmapFromTNImage.
     */
    private Bitmap renderViewportV1(TNImage image, ViewPort viewPort, Resources res, boolean inPortrait, boolean downScaled) {
        Bitmap result = null;
        if (image != null && image.uri != null) {

            Point pt = getResulSize(viewPort);

            TNLog.d(TAG, "Target width " + pt.x + ", target height " + pt.y);

            Bitmap bitmap = null;
            int downscaledBy = (downScaled)?4:1;

            if(downScaled) {
                bitmap = ImageUtils.loadImageFromUri(context, image.uri);
            } else {
                bitmap = Bitmap.createBitmap(image.bitmap);
            }

            if(bitmap == null){
                result = null;
                Exception e = new Exception("Bitmap could not be loaded by rendering manager");
                Bugsnag.notify(e, Severity.WARNING);
                return result;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int rotation = (int) Math.abs(image.rotationDegrees);

            boolean isSquare = isImageSquare(width, height);

            float actualScale = 4 * image.scaleFactor;

            TNLog.d(TAG, "Original X: " + image.translationX + ", original Y: " + image.translationY);


            BitmapFactory.Options options = ImageUtils.getBitmapOptions(context, image.uri);

            int initialScale = ImageUtil.findSampleSizeByFileSize(options.outWidth, options.outHeight, ImageUtils.findOptimalFrontImageLimit(context), ImageUtils.BITMAP_CONFIG, true);

            TNLog.d("RENDER", "=====> initialScale: " + initialScale);

            float factor = downscaledBy / image.scaleFactor;

            TNLog.d("RENDER", "=====> factor: " + factor);

            // Offsets and view size are taken straight into file pixels through factor and
            // initialScale, without the reduced space used in createBitmapFromTNImage.
            int xx = (int) Math.abs(image.translationX * factor) * initialScale;
            int yy = (int) Math.abs(image.translationY * factor) * initialScale;

            int ww = (int)(image.timvWidth * factor) * initialScale;
            int hh = (int)(image.timvHeight * factor) * initialScale;

            // This deviation is not divided by downscaledBy, so it is half the full size
            // difference of the loaded bitmap.
            int deviation = (width-height)/2;

            if(width > height){
                xx = xx - deviation;
                yy = yy + deviation;

                if(yy <= Math.abs(deviation)) {
                    if(image.translationY < 0)
                        yy = yy + Math.abs(deviation);
                    else
                        yy = Math.abs(yy + deviation);
                } else {
                    yy = yy - deviation;
                }
            } else {
                xx = xx + deviation;
                yy = yy + deviation;
            }

            Bitmap tempResult = null;
            // Only a 90 or 270 rotation fills tempResult here; the rotation pivot is the bitmap
            // centre.
            if (rotation == 90 || rotation == 270) {
                Bitmap rotatedBmp;

                Matrix mScaleMatrix = new Matrix();
                mScaleMatrix.postRotate(image.rotationDegrees, width/2, height/2);
                System.gc();
                rotatedBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, mScaleMatrix, false);

                TNLog.d(TAG, "Rotated width: " + rotatedBmp.getWidth() + ", rotated height: " + rotatedBmp.getHeight());

                bitmap.recycle();
                System.gc();

                if (xx < 0) {
                    xx = 0;
                }

                if (yy < 0) {
                    yy = 0;
                }

                if ((xx + ww) > rotatedBmp.getWidth()) {
                    ww = rotatedBmp.getWidth() - xx;
                }

                if ((yy + hh) > rotatedBmp.getHeight()) {
                    hh = rotatedBmp.getHeight() - yy;
                }

                TNLog.e("RENDER", String.format(Locale.ENGLISH, "REGION: (%d, %d, %d, %d) in (%d, %d)", xx, yy, ww, hh, rotatedBmp.getWidth(), rotatedBmp.getHeight()));

                System.gc();

                if (isSquare) {
                    if(width > rotatedBmp.getWidth())
                        width = rotatedBmp.getWidth();
                    if(height > rotatedBmp.getHeight())
                        height = rotatedBmp.getHeight();

                    tempResult = Bitmap.createBitmap(rotatedBmp, 0, 0, width, height, mScaleMatrix, false);
                } else {
                    // The crop is taken with no matrix, so the user's scale is not applied here;
                    // stretching to the target does the resizing.
                    tempResult = Bitmap.createBitmap(rotatedBmp, xx, yy, ww, hh, null, false);
                }
                rotatedBmp.recycle();
                System.gc();
            }

            System.gc();

            result = Bitmap.createBitmap(pt.x, pt.y, ImageUtils.BITMAP_CONFIG);

            Canvas canvas = new Canvas(result);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);

            canvas.drawPaint(paint);

            Rect test = null;
            Rect test1 = null;

            if(isSquare) {
                // This uses the same integer division and centring as createBitmapFromTNImage; the
                // worked 1000 px example gives the same 874 px square.
                float squareImageWidthProportion = width/downscaledBy * image.scaleFactor / image.timvWidth;
                int widthScaled = (int) ((float) pt.x * squareImageWidthProportion);
                test = new Rect(
                        (pt.x - widthScaled)/2,
                        (pt.y - widthScaled)/2,
                        (pt.x + widthScaled)/2,
                        (pt.y + widthScaled)/2);
                canvas.drawBitmap(tempResult, null, test, paint);
            } else {
                test = new Rect(
                        0,
                        0,
                        tempResult.getWidth(),
                        tempResult.getHeight());

                test1 = new Rect(
                        0,
                        0,
                        pt.x,
                        pt.y);

                canvas.drawBitmap(tempResult, test, test1, paint);
            }

            tempResult.recycle();

            System.gc();

            //Draw frame
            if (image.withFrame && !isSquare) {
                if (image.hasCaption) {
                    if (inPortrait) {
                        float xMarginPercentage = 124.52879f / pt.x / 2.0f;

                        int captionMargin = (int) (pt.x * (1.0f - xMarginPercentage));
                        test1 = new Rect(0, 0, captionMargin, pt.y);
                    } else {
                        float yMarginPercentage = 124.5088f / pt.y / 2.0f;

                        int captionMargin = (int) (pt.y * (1.0f - yMarginPercentage));
                        test1 = new Rect(0, 0, pt.x, captionMargin);
                    }
                }

                NinePatchDrawable fTemplate = null;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
                    fTemplate = (NinePatchDrawable) res.getDrawable(R.drawable.pc_frame);
                else
                    fTemplate = (NinePatchDrawable) res.getDrawable(R.drawable.pc_frame, null);

                if (fTemplate != null) {
                    fTemplate.setBounds(test1);
                    fTemplate.draw(canvas);
                }
            }
        }
        else {
            TNLog.e(TAG, "Image is null");
        }

        return result;
    }

    /**
     * Applies the sizing rule shared by all renderers; for example, a 0.5 x 1.0 viewport gives 874
     * x 1312 in the inner area.
     */
    private Point getResulSize(ViewPort viewPort) {
        int targetWidth, targetHeight;
        if (viewPort.width == 1.0f) {
            targetWidth = (int) (viewPort.width * 1819.0f);
            targetHeight = (int) (viewPort.height * 1382.0f);
        } else {
            targetWidth = (int) (viewPort.width * 1749.0f);
            targetHeight = (int) (viewPort.height * 1312.0f);
        }

        Point pt = new Point(targetWidth, targetHeight);

        return pt;
    }

    /**
     * Decodes only the visible region of the unrotated source with BitmapRegionDecoder, so the
     * file is not loaded whole at full size. The region is then stretched onto a white target and
     * optionally framed.
     */
    private Bitmap renderViewportLandscape0degrees(@NonNull TNImage image, ViewPort viewPort, boolean inPortrait, boolean downScaled, NinePatchDrawable fr) {

        int targetWidth, targetHeight;
        if (viewPort.width == 1.0f) {
            targetWidth = (int) (viewPort.width * 1819.0f);
            targetHeight = (int) (viewPort.height * 1382.0f);
        } else {
            targetWidth = (int) (viewPort.width * 1749.0f);
            targetHeight = (int) (viewPort.height * 1312.0f);
        }

        TNLog.d("RENDER", "=====> Target width: " + targetWidth + ", target height: " + targetHeight);


        Bitmap bmp = null;
        Bitmap result = null;

        // Reads the file's stored bounds; decoding is switched back on so the same options can be
        // reused for the region decode.
        BitmapFactory.Options options = ImageUtils.getBitmapOptions(context , image.uri);
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        InputStream is = null;
        byte[] ba = null;
        // The orientation-corrected bitmap is re-encoded to bytes so the region decoder works on
        // upright pixels, and its size replaces the stored bounds. When it is unavailable, the raw
        // stream is decoded instead.
        Bitmap bmpWithRotation = ImageUtils.getBitmapWithCorrectOrientation(context, image.uri);
        if(bmpWithRotation != null) {
            originalWidth = bmpWithRotation.getWidth();
            originalHeight = bmpWithRotation.getHeight();
            ba = TNDraftManager.bitmapToByteArray(bmpWithRotation);
            bmpWithRotation.recycle();
        } else {
            is = ImageUtils.openImageStream(context, image.uri.toString());
        }

        TNLog.d("RENDER", "=====> Image width: " + originalWidth + ", image height: " + originalHeight + ", inSampleSize: " + options.inSampleSize);

        // This uses the file's stored bounds, not the orientation-corrected size.
        int initialScale = ImageUtil.findSampleSizeByFileSize(options.outWidth, options.outHeight, ImageUtils.findOptimalFrontImageLimit(context), ImageUtils.BITMAP_CONFIG, true);

        TNLog.d("RENDER", "=====> initialScale: " + initialScale);


        // Maps view pixels to source pixels. For example, a 4000 px source with a 1000 px preview
        // and scaleFactor 2 gives factor 2, so translationX -150 becomes 300 and timvWidth 800
        // becomes 1600.
        float downScaledImageWidthFactor = downScaled ? 4 : (float) originalWidth / image.bitmap.getWidth();
        float factor = downScaledImageWidthFactor / image.scaleFactor;

        TNLog.d("RENDER", "=====> factor: " + factor);

        int xx = (int) Math.abs(image.translationX * factor);
        int yy = (int) Math.abs(image.translationY * factor);

        xx = xx*initialScale;
        yy = yy*initialScale;

        int ww = (int) (image.timvWidth * factor);
        int hh = (int) (image.timvHeight * factor);

        ww = ww*initialScale;

        // Only the right and bottom edges need clamping, because abs keeps the offsets
        // non-negative.
        if (xx + ww > originalWidth) {
            ww = originalWidth - xx;
        }

        hh = hh*initialScale;

        if (yy + hh > originalHeight) {
            hh = originalHeight - yy;
        }

        TNLog.e("RENDER", String.format(Locale.ENGLISH, "REGION: (%d, %d, %d, %d) in (%d, %d)", xx, yy, ww, hh, originalWidth, originalHeight));

        TNLog.d("RENDER", "=====> CASE #1: no rotation, landscape");

        // Integer division, so a 1600 px region on an 874 px target gives 1 and a 4000 px region
        // gives 4. A region narrower than the target gives 0, which the decoder treats as 1.
        options.inSampleSize = ww / targetWidth;

        bmp = getBitmap(options, ba, is, xx, yy, ww, hh);
        // The stream is closed once the decoder has read it.
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bmp == null) {
            result = null;
        } else {
            // With a frame drawable the region is stretched to the exact target size. Without one,
            // the decoded region is returned at its sampled size, unframed.
            if (fr != null) {

                result = Bitmap.createBitmap(targetWidth, targetHeight, ImageUtils.BITMAP_CONFIG);

                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawPaint(paint);

                Rect test = new Rect(
                        0,
                        0,
                        bmp.getWidth(),
                        bmp.getHeight());

                Rect test1 = new Rect(
                        0,
                        0,
                        targetWidth,
                        targetHeight);

                canvas.drawBitmap(bmp, test, test1, paint);

                // fr is the caller's shared drawable, so its bounds are set again here for this
                // target before it is drawn.
                if (image.withFrame) {
                    if (image.hasCaption) {
                        if (inPortrait) {
                            float xMarginPercentage = 124.52879f / targetWidth / 2;

                            int captionMargin = (int) (targetWidth * (1.0f - xMarginPercentage));
                            test1 = new Rect(0, 0, captionMargin, targetHeight);
                        } else {
                            float yMarginPercentage = 124.5088f / targetHeight / 2;

                            int captionMargin = (int) (targetHeight * (1.0f - yMarginPercentage));
                            test1 = new Rect(0, 0, targetWidth, captionMargin);
                        }
                    }

                    if (fr != null) {
                        fr.setBounds(test1);
                        fr.draw(canvas);
                    }
                }

                bmp.recycle();
                System.gc();
            } else {
                result = bmp;
            }
        }

        return result;
    }

    /**
     * Works like the 0-degree renderer but takes the region from the unrotated source, turns it
     * 180 degrees and then stretches and frames it.
     */
    private Bitmap renderViewportLandscape180degrees(@NonNull TNImage image, ViewPort viewPort, boolean inPortrait, boolean downScaled, NinePatchDrawable fr) {
        int targetWidth, targetHeight;
        if (viewPort.width == 1.0f) {
            targetWidth = (int) (viewPort.width * 1819.0f);
            targetHeight = (int) (viewPort.height * 1382.0f);
        } else {
            targetWidth = (int) (viewPort.width * 1749.0f);
            targetHeight = (int) (viewPort.height * 1312.0f);
        }

        TNLog.d("RENDER", "=====> Target width: " + targetWidth + ", target height: " + targetHeight);

        Bitmap bmp = null;
        Bitmap result = null;
        BitmapFactory.Options options = ImageUtils.getBitmapOptions(context , image.uri);
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        InputStream is = null;
        byte[] ba = null;

        Bitmap bmpWithRotation = ImageUtils.getBitmapWithCorrectOrientation(context, image.uri);
        if(bmpWithRotation != null) {
            originalWidth = bmpWithRotation.getWidth();
            originalHeight = bmpWithRotation.getHeight();
            ba = TNDraftManager.bitmapToByteArray(bmpWithRotation);
            bmpWithRotation.recycle();
        } else {
            is = ImageUtils.openImageStream(context, image.uri.toString());
        }

        TNLog.d("RENDER", "=====> Image width: " + originalWidth + ", image height: " + originalHeight + ", inSampleSize: " + options.inSampleSize);

        int initialScale = ImageUtil.findSampleSizeByFileSize(options.outWidth, options.outHeight, ImageUtils.findOptimalFrontImageLimit(context), ImageUtils.BITMAP_CONFIG, true);

        TNLog.d("RENDER", "=====> initialScale: " + initialScale);

        float downScaledImageWidthFactor = downScaled ? 4 : (float) originalWidth / image.bitmap.getWidth();

        float factor = downScaledImageWidthFactor / image.scaleFactor;

        TNLog.d("RENDER", "=====> factor: " + factor);

        int xx = (int) Math.abs(image.translationX * factor);
        int yy = (int) Math.abs(image.translationY * factor);

        xx = xx*initialScale;
        yy = yy*initialScale;

        int ww = (int) (image.timvWidth * factor);
        int hh = (int) (image.timvHeight * factor);

        ww = ww*initialScale;

        if (xx + ww > originalWidth) {
            ww = originalWidth - xx;
        }

        hh = hh*initialScale;

        if (yy + hh > originalHeight) {
            hh = originalHeight - yy;
        }

        TNLog.d("RENDER", "=====> CASE #2: 180 degrees rotation, landscape");

        // Mirror the region, as it is taken from the unrotated source image
        xx = originalWidth - xx - ww;
        yy = originalHeight - yy - hh;

        TNLog.e("RENDER", String.format(Locale.ENGLISH, "REGION: (%d, %d, %d, %d) in (%d, %d)", xx, yy, ww, hh, options.outWidth, options.outHeight));

        TNLog.d("RENDER", "=====> CASE #2: 180 degrees rotation, landscape");

        options.inSampleSize = ww / targetWidth;

        bmp = getBitmap(options, ba, is, xx, yy, ww, hh);

        if (bmp == null) {
            result = null;
        } else {
            // rotateBitmap already recycles bmp and returns a new bitmap, which is the one drawn
            // below.
            Bitmap rotatedBmp = rotateBitmap(bmp, 180);

            bmp.recycle();
            System.gc();

            if (fr != null) {
                result = Bitmap.createBitmap(targetWidth, targetHeight, ImageUtils.BITMAP_CONFIG);

                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawPaint(paint);

                Rect test = new Rect(
                        0,
                        0,
                        rotatedBmp.getWidth(),
                        rotatedBmp.getHeight());

                Rect test1 = new Rect(
                        0,
                        0,
                        targetWidth,
                        targetHeight);

                canvas.drawBitmap(rotatedBmp, test, test1, paint);

                if (image.withFrame) {
                    if (image.hasCaption) {
                        if (inPortrait) {
                            float xMarginPercentage = 124.52879f / targetWidth / 2;

                            int captionMargin = (int) (targetWidth * (1.0f - xMarginPercentage));
                            test1 = new Rect(0, 0, captionMargin, targetHeight);
                        } else {
                            float yMarginPercentage = 124.5088f / targetHeight / 2;

                            int captionMargin = (int) (targetHeight * (1.0f - yMarginPercentage));
                            test1 = new Rect(0, 0, targetWidth, captionMargin);
                        }
                    }

                    if (fr != null) {
                        fr.setBounds(test1);
                        fr.draw(canvas);
                    }
                }

                rotatedBmp.recycle();
                System.gc();
            } else {
                result = rotatedBmp;
            }
        }

        return result;
    }

    /**
     * Prefers the byte array, so is may be null only when ba is given. Options carry inSampleSize,
     * so the output is about the region size divided by it.
     */
    @Nullable
    private Bitmap getBitmap(BitmapFactory.Options options, byte[] ba, @Nullable InputStream is, int xx, int yy, int ww, int hh) {

        Bitmap bitmap ;

        try {
            BitmapRegionDecoder brd;
            if(ba != null) {
                brd = BitmapRegionDecoder.newInstance(ba, 0, ba.length, false);
            } else {
                brd = BitmapRegionDecoder.newInstance(is, false);
            }

            // The rectangle is given as left, top, right and bottom, built here from the offset
            // and size.
            bitmap = brd.decodeRegion(new Rect(xx, yy, xx + ww, yy + hh), options);
            // The decoder serves one region per call and is released right after.
            brd.recycle();
            TNLog.d(TAG, "DECODED REGION");
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Near-square means the sides differ by less than 5% of the width. For example, 1000x960 gives
     * delta 50 and a difference of 40, so it is square; 1000x940 is not.
     */
    private boolean isImageSquare(int width, int height) {
        float percentage = 0.05f;
        float delta = percentage * width;
        return width == height || Math.abs(width - height) < delta;

    }

    /**
     * Lays the caption out at the postcard's on-screen proportions on a fixed 1252x1339 white
     * bitmap, saves it as a JPG and returns its Uri.
     */
    public Uri createBitmapFromText(String caption, float postcardTextSize, int postcardWidth, String fileName, int postcardTextHeight) {
        System.gc();
        // The scale maps on-screen sizes to the bitmap. For example, postcardWidth 626 gives 2, so
        // text size 20 becomes 40 and text height 300 becomes 600.
        float scaleMultiplier = 1252.0f / postcardWidth;
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/bariol_regular.ttf");

        TextPaint paint = new TextPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.primaryText));
        paint.setAntiAlias(true);
        paint.setTypeface(font);

        paint.setTextSize((float) Math.floor(postcardTextSize * scaleMultiplier));

        Bitmap result = Bitmap.createBitmap(1252, 1339, ImageUtils.BITMAP_CONFIG);

        Canvas canvas = new Canvas(result);
        canvas.drawARGB(0xFF, 0xFF, 0xFF, 0xFF);

        // The text wraps to the full 1252 px width, left aligned, with the layout's own line
        // spacing.
        StaticLayout mTextLayout = new StaticLayout(caption, paint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.f, 0, true);

        int finalTextHeight = (int) Math.floor(postcardTextHeight * scaleMultiplier);
        // Centres the text block vertically; (1339 - 600) / 2 is an integer division, giving 369
        // for the example above.
        canvas.translate(0f, (float) Math.floor((1339 - finalTextHeight) / 2));
        mTextLayout.draw(canvas);


        Uri imageUri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), result, fileName);

        result.recycle();
        System.gc();

        return imageUri;
    }

    /**
     * Rotates about the centre into a new bitmap and recycles the input, so callers must use only
     * the returned bitmap afterwards.
     */
    private Bitmap rotateBitmap(@NonNull Bitmap bmp, int rotationDegrees){
        Matrix m = new Matrix();

        m.postRotate(rotationDegrees, bmp.getWidth() / 2, bmp.getHeight() / 2);

        Bitmap rotatedBmp  = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
        bmp.recycle();

        System.gc();

        return rotatedBmp;
    }

}
