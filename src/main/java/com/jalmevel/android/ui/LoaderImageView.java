/*
 * Shows a centered, indeterminate spinner while a bitmap is loaded on a background thread, then
 * swaps it for a center-cropped image. The bitmap comes from the optional cache provider if it has
 * one, otherwise it is downloaded from the URL. setImageDrawable bumps a load counter and starts
 * the thread. The thread posts its result to imageLoadedHandler, which ignores any result whose
 * counter no longer matches, so only the latest request updates the view. Downloaded images are
 * handed to the cache provider. clean() detaches the shown drawable and recycles the last loaded
 * bitmap.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class LoaderImageView extends RelativeLayout {

    public interface ImageCacheProvider {
        abstract boolean putImage(String urlStr, Bitmap imageBmp);
        abstract boolean deleteImage(String urlStr);
        abstract Bitmap getImageUrl(String urlStr);
    }


    private Context mContext;
    private ImageView mImage;
    private ProgressBar mSpinner;
    private Drawable mDrawable;
    private ImageCacheProvider mCacheProvider = null;
    private String mImageUrl = null;
    /**
     * Incremented by every setImageDrawable call. The handler compares each result's id against it
     * to discard stale loads.
     */
    private volatile int mLoadId = 0;

    public LoaderImageView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        // Reads an "image" attribute with no namespace. Views built this way get no cache
        // provider, so mCacheProvider stays null.
        mImageUrl = attrSet.getAttributeValue(null, "image");
        if (mImageUrl != null) {
            this.instantiate(context, mImageUrl);
        }
        else {
            this.instantiate(context, null);
        }
    }

    public LoaderImageView(Context context, String imageUrl, ImageCacheProvider cacheProvider) {
        super(context);
        mCacheProvider = cacheProvider;
        mImageUrl = imageUrl;
        this.instantiate(context, imageUrl);
    }

    private void instantiate(Context context, String imageUrl) {
        mContext = context;
        // Create the image with scale type center crop
        mImage = new ImageView(mContext);
        mImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        mImage.setAdjustViewBounds(false);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Create a ProgressBar
        mSpinner = new ProgressBar(mContext);
        // Align the pb to the center of this RelativeLayout
        RelativeLayout.LayoutParams pbLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pbLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        mSpinner.setLayoutParams(pbLayout);
        mSpinner.setIndeterminate(true);
        // Add the ProgressBar and the ImageView to this RelativeLayout
        addView(mSpinner);
        // The image is added after the spinner, so it is drawn above the spinner whenever both are
        // visible.
        addView(mImage);
        // Start downloading the drawable
        if (imageUrl != null) {
            setImageDrawable(imageUrl);
        }
    }

    public void clean() {
        if (mImage!=null) {
            if (mImage.getDrawable() != null){
                mImage.getDrawable().setCallback(null);
            }
        }
        BitmapDrawable bd = (BitmapDrawable) mDrawable;
        if (bd!=null) {
            Bitmap bitmap = bd.getBitmap();
            if (bitmap!=null) {
                bitmap.recycle();
            }
        }
    }

    private static final int COMPLETE = 0;
    private static final int FAILED = 1;

    /**
     * Built during field initialization, so it is bound to the looper of the thread that
     * constructs the view, and handleMessage runs on that thread.
     */
    private final Handler imageLoadedHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case COMPLETE:
                    // Drops a result from a superseded request. For example, if requests 1 and 2
                    // were started and request 1 finishes last, it is ignored because mLoadId is
                    // 2.
                    if (msg.arg1 != mLoadId) {
                        break;
                    }
                    Object[] result = (Object[]) msg.obj;
                    mDrawable = (Drawable) result[0];
                    // A null URL means the bitmap came from the cache, which makes the caching
                    // check below skip it.
                    mImageUrl = (String) result[1];
	                mImage.setImageDrawable(mDrawable);
                    mImage.setVisibility(View.VISIBLE);
                    mSpinner.setVisibility(View.GONE);

                    // Cache the image.
                    if (mCacheProvider != null && mImageUrl!=null && mDrawable!=null) {
	                    Bitmap bmp = ((BitmapDrawable)mDrawable).getBitmap();
	                    mCacheProvider.putImage(mImageUrl, bmp);
                    }

                    break;
                case FAILED:
                    break;
            }
            return true;
        }
    });

    public void setImageDrawable(final String imageUrl) {
        // The spinner stays visible until a COMPLETE message carrying this request's id arrives.
        mDrawable = null;
        // Captured as a final local so the background thread reports which request it served.
        final int loadId = ++mLoadId;
        mSpinner.setVisibility(View.VISIBLE);
        mImage.setVisibility(View.GONE);
        new Thread() {
            @Override
            public void run() {
                try {
                    //This is the method where the image is actually downloaded so
                    //this method should be called by the non-ui thread
                    Bitmap cachedImage = null;
                    if (mCacheProvider != null) {
                        cachedImage = mCacheProvider.getImageUrl(imageUrl);
                    }
                    String loadedUrl;
                    Drawable loaded;
                    // A cache hit posts a null URL so the handler does not write the same bitmap
                    // back into the cache.
                    if (cachedImage != null) {
                        loadedUrl = null;
                        loaded = new BitmapDrawable(cachedImage);
                    } else {
                        loadedUrl = imageUrl;
                        loaded = getDrawableFromUrl(imageUrl);
                    }

                    // loaded is null when the download fails, because getDrawableFromUrl catches
                    // exceptions and returns null. The handler then clears the image and still
                    // hides the spinner.
                    imageLoadedHandler.sendMessage(imageLoadedHandler.obtainMessage(COMPLETE, loadId, 0,
                            new Object[] {loaded, loadedUrl}));
                } catch (MalformedURLException e) {
                    imageLoadedHandler.sendEmptyMessage(FAILED);
                }
            }
        }.start();
    }

    /**
     * Opens the URL's content as an InputStream, decodes it with Drawable.createFromStream and
     * closes the stream in finally. Any exception is printed and the method returns null.
     */
    private static Drawable getDrawableFromUrl(String url) throws MalformedURLException {
        Drawable d = null;
        try {
            double nativeHeapSize = Runtime.getRuntime().totalMemory() + Debug.getNativeHeapAllocatedSize();
            double heapSize = Runtime.getRuntime().maxMemory();


            if (heapSize - (heapSize * 0.1 + nativeHeapSize) > 0) {
                double heapAllowed = heapSize - (heapSize * 0.1 + nativeHeapSize);
            }

            InputStream is = (InputStream) new URL(url).getContent();
            try {
                d = Drawable.createFromStream(is, "name");
            } finally {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

}
