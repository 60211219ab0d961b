/*
 * Decodes an image off the UI thread, using a sample size chosen to keep the bitmap within a
 * memory budget for the device class, then hands it to the activity's front card control.
 * doInBackground measures the image bounds in a first pass, opens the stream again and decodes the
 * pixels in a second pass. onPostExecute then sets the bitmap, pulls the zoom back to its minimum,
 * queues an engine event with the original dimensions and sends a broadcast. The constructor takes
 * the engine from the activity and calls attach, which stores the activity and a weak reference to
 * its front control. onPostExecute ends by calling detach on every path, which drops both
 * references. A null result or a null bitmap leaves the control untouched, but detach still runs.
 */
package com.jalmevel.android.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.spen.GeneralDrawUtil;
import com.jalmevel.android.ui.CardFrontControl;
import com.jalmevel.android.ui.TNActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * AsyncTask to decode images, scale to required rate, and then set in to an ImageControl
 */
public class ImageLoadTask extends AsyncTask <String, Integer, ImageLoadTask.ImageLoadResult> {

    /**
     * Carries three things from the background thread to onPostExecute: the decoded bitmap, the
     * image's full width and height (in that order) as measured before sampling, and the sample
     * size used.
     */
    static class ImageLoadResult{
        Bitmap bitmap;
        ArrayList<Integer> imageDimensions;
        int sampleSize;

        public ImageLoadResult(Bitmap bitmap,
                ArrayList<Integer> imageDimensions, int sampleSize) {
            super();
            this.bitmap = bitmap;
            this.imageDimensions = imageDimensions;
            this.sampleSize = sampleSize;
        }
    }

    /**
     * Memory-class threshold for non-tablet devices without pen drawing: a reported memory class
     * at or below this value selects the smallest budget.
     */
    private static final long LOW_MEM_PHONE = 32 * 1024 * 1024;
    /**
     * Per-tier byte budgets for the decoded bitmap, compared in doInBackground against width times
     * height times the per-pixel factor.
     */
    private static final int PREVIEW_LOW_PHONE_MAX_IMAGE_RAM_COST = 1024 * 1024;
    private static final int PREVIEW_NORMAL_PHONE_MAX_IMAGE_RAM_COST = 3 * 1024 * 1024;
    private static final int PREVIEW_SPEN_PHONE_MAX_IMAGE_RAM_COST = 6 * 1024 * 1024;
    private static final int PREVIEW_NORMAL_TABLET_MAX_IMAGE_RAM_COST = 4 * 1024 * 1024;
    private static final int PREVIEW_SPEN_TABLET_MAX_IMAGE_RAM_COST = 8 * 1024 * 1024;
    /**
     * Each tier pairs a bitmap config with the per-pixel factor derived from it. All five tiers
     * use ARGB_8888, so their factors are equal and only the budgets differ.
     */
    private static final Bitmap.Config PREIVEW_LOW_PHONE_BITMAP_CONFIG =
        Bitmap.Config.ARGB_8888;
    private static final int PREVIEW_LOW_PHONE_ONE_PIXEL_SIZE =
        ImageUtil.calculateSizeMultiplier(PREIVEW_LOW_PHONE_BITMAP_CONFIG);
    private static final Bitmap.Config PREIVEW_NORMAL_PHONE_BITMAP_CONFIG =
        Bitmap.Config.ARGB_8888;
    private static final int PREVIEW_NORMAL_PHONE_ONE_PIXEL_SIZE =
        ImageUtil.calculateSizeMultiplier(PREIVEW_NORMAL_PHONE_BITMAP_CONFIG);
    private static final Bitmap.Config PREIVEW_NORMAL_TABLET_BITMAP_CONFIG =
        Bitmap.Config.ARGB_8888;
    private static final int PREVIEW_NORMAL_TABLET_ONE_PIXEL_SIZE =
        ImageUtil.calculateSizeMultiplier(PREIVEW_NORMAL_TABLET_BITMAP_CONFIG);
    private static final Bitmap.Config PREIVEW_SPEN_PHONE_BITMAP_CONFIG =
        Bitmap.Config.ARGB_8888;
    private static final int PREVIEW_SPEN_PHONE_ONE_PIXEL_SIZE =
            ImageUtil.calculateSizeMultiplier(PREIVEW_SPEN_PHONE_BITMAP_CONFIG);
    private static final Bitmap.Config PREIVEW_SPEN_TABLET_BITMAP_CONFIG =
            Bitmap.Config.ARGB_8888;
    private static final int PREVIEW_SPEN_TABLET_ONE_PIXEL_SIZE =
        ImageUtil.calculateSizeMultiplier(PREIVEW_SPEN_TABLET_BITMAP_CONFIG);

    /**
     * Cleared by detach. doInBackground uses it for the device checks and to open streams, so it
     * must be set while the task runs.
     */
    protected TNActivity workerActivity;
    /**
     * Weak, so a pending task does not keep the control alive; onPostExecute checks both this
     * field and the referenced object for null.
     */
    private WeakReference<CardFrontControl> refimage;
    /**
     * Set once in the constructor; detach does not clear it.
     */
    private TNEngine engine;

    /**
     * attach is overridable and is called here, so a subclass override runs before that subclass's
     * own fields are assigned.
     */
    public ImageLoadTask(TNActivity workerActivity) {

        engine = workerActivity.getEngine();
        attach(workerActivity);
    }

    @Override
    protected ImageLoadResult doInBackground(String... args) {

        ImageLoadResult result = null;
        // Only args[0] is read; any further arguments are ignored.
        if (args == null || args.length == 0 )
        {
            Log.e("Jalmevel", "Nothing to load, exiting.");
            return result;
        }

        // What picture size should we be using ?
        // OK, we'll assume spen tablets have more memory....
        int maxImageRamCost;
        int onePixelSize;
        Bitmap.Config bitmapConfig;
        boolean isSPen = GeneralDrawUtil.isCardDoodleEnabled(workerActivity);
        boolean isTablet = IntentUtils.isTablet(workerActivity);
        long phone_memory = SystemUtils.getMemoryClass(workerActivity);
        // Budgets from largest to smallest: pen tablet 8 MiB, pen phone 6 MiB, other tablet 4 MiB,
        // other phone 3 MiB, and 1 MiB when the memory class does not exceed LOW_MEM_PHONE (an
        // equal value counts as low).
        if (isSPen && isTablet)
        {
            maxImageRamCost = PREVIEW_SPEN_TABLET_MAX_IMAGE_RAM_COST;
            onePixelSize = PREVIEW_SPEN_TABLET_ONE_PIXEL_SIZE;
            bitmapConfig = PREIVEW_SPEN_TABLET_BITMAP_CONFIG;
        }
        else if (isSPen && !isTablet)
        {
            maxImageRamCost = PREVIEW_SPEN_PHONE_MAX_IMAGE_RAM_COST;
            onePixelSize = PREVIEW_SPEN_PHONE_ONE_PIXEL_SIZE;
            bitmapConfig = PREIVEW_SPEN_PHONE_BITMAP_CONFIG;
        }
        else if (!isSPen && isTablet)
        {
            maxImageRamCost = PREVIEW_NORMAL_TABLET_MAX_IMAGE_RAM_COST;
            onePixelSize = PREVIEW_NORMAL_TABLET_ONE_PIXEL_SIZE;
            bitmapConfig = PREIVEW_NORMAL_TABLET_BITMAP_CONFIG;
        }
        else
        {
            // smartphone...
            if (phone_memory > LOW_MEM_PHONE)
            {
                maxImageRamCost = PREVIEW_NORMAL_PHONE_MAX_IMAGE_RAM_COST;
                onePixelSize = PREVIEW_NORMAL_PHONE_ONE_PIXEL_SIZE;
                bitmapConfig = PREIVEW_NORMAL_PHONE_BITMAP_CONFIG;
            }
            else
            {
                // OK we are a low mem phone, so even more economic
                maxImageRamCost = PREVIEW_LOW_PHONE_MAX_IMAGE_RAM_COST;
                onePixelSize = PREVIEW_LOW_PHONE_ONE_PIXEL_SIZE;
                bitmapConfig = PREIVEW_LOW_PHONE_BITMAP_CONFIG;
            }
        }

        if (args[0] != null && !TextUtils.isEmpty(args[0]))
        {
            InputStream is = null;

            // Load the bitmap
            is = SystemUtils.openImageStream(workerActivity, args[0]);
            if (is == null)
            {
                Log.e("Jalmevel", "Unable to load stream " + args[0] );
                return result;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight and allocates no pixels. It
            // consumes the stream, which is why the stream is closed and opened again before the
            // real decode.
            opts.inJustDecodeBounds = true;
            opts.inPreferredConfig = bitmapConfig;

            // Measure the bitmap
            BitmapFactory.decodeStream(is, null, opts);

            // Close the stream
            try {
                is.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return result;
            } catch (IOException e1) {
                e1.printStackTrace();
                return result;
            }

            // Reopen the stream (and seek to beginning)
            is = SystemUtils.openImageStream(workerActivity, args[0]);
            if (is == null)
            {
                Log.e("Jalmevel", "Unable to load stream " + args[0] );
                return result;
            }

            // We need to return image dimensions for further work
            ArrayList<Integer> imageDimensions = new ArrayList<Integer>();
            // Recorded before the second decode, so the result reports the full-resolution size,
            // not the sampled size.
            imageDimensions.add(opts.outWidth);
            imageDimensions.add(opts.outHeight);

            // Decode the image dimension with skipping a few pixels
            opts.inJustDecodeBounds = false;

            // Should not be possible - but make sure it could not cause a division by zero
            if (opts.outWidth > 0 && opts.outHeight > 0)
            {
                // The sample size grows by one until the cost divided by it fits the budget.
                // Example with a factor of 4: a 2000x1500 image costs 12,000,000 bytes. Against 3
                // MiB (3,145,728), a size of 3 still leaves 4,000,000, so the loop stops at 4 with
                // 3,000,000. If either dimension is not positive, inSampleSize keeps its default.
                int cbImage = (opts.outWidth * opts.outHeight) * onePixelSize;
                opts.inSampleSize = 1;
                while (((cbImage / opts.inSampleSize) > maxImageRamCost))
                        opts.inSampleSize++;
            }

            try
            {
                // decode bitmap
                Bitmap loadedBitmap = BitmapFactory.decodeStream(is, null, opts);
                // A decode that returns null still produces a result object; its null bitmap makes
                // onPostExecute skip it.
                result = new ImageLoadResult(loadedBitmap, imageDimensions, opts.inSampleSize);
            }
            catch (OutOfMemoryError e)
            {
                // ignore - return null
                e.printStackTrace();
                return result;
            }
            finally
            {
                // Runs after success, after the OutOfMemoryError and after any other throwable, so
                // the second stream is closed once it has been opened.
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            Log.e("Jalmevel", "Nothing to load, exiting.");
        }
        return result;
    }

    @Override
    protected void onPostExecute(ImageLoadResult result) {
        // Runs on the UI thread after doInBackground. All three checks must pass and the control
        // must still be reachable before anything is applied; otherwise only detach runs.
        if (result != null && result.bitmap != null && refimage != null)
        {
            CardFrontControl image = refimage.get();
            if (image != null)
            {
                image.setImageBitmap(result.bitmap, true, result.sampleSize, true);
                image.invalidate();
                image.setHasImage();

                // A newly set bitmap can leave the zoom above the control's minimum, so the zoom
                // is reset to the minimum at once.
                if (image.getZoom() > image.getMinzoom())
                {
                    Log.d("Jalmevel", "Image loaded, have to adjust zoom to min zoom");
                    image.setZoomImmed(image.getMinzoom());
                }

                // Post event to send image size in to pan and zoom engine
                engine.queueEvent(new TNEvent( result.imageDimensions
                        , 13, workerActivity.getId()));

                // Sent after the engine event is queued, as an Intent with no action and no
                // extras.
                Intent intent = new Intent();
                workerActivity.sendBroadcast(intent);

            }
        }
        // Reached on every path, so each task releases its activity and control after one use.
        detach();
    }

    public void detach()
    {
        // engine stays set.
        refimage = null;
        workerActivity = null;
    }

    public void attach(TNActivity w)
    {
        // Looks up the front control on the given activity and wraps it weakly; calling attach
        // again replaces both references.
        workerActivity = w;
        CardFrontControl image = GeneralDrawUtil.getFrontImageControl(w);
        refimage = new WeakReference<CardFrontControl>(image);
    }
}
