package com.jalmevel.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.jalmevel.android.objecttypes.TNImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import static android.graphics.Bitmap.Config.ARGB_8888;

/**
 * Utilities for working with images
 */
@Instrumented
public class ImageUtils {

    private static final String URI_FILE_PREFIX = "file:";
    private static final String URI_CONTENT_PREFIX = "content:";
    private static final String URI_ASSETS_PREFIX = "file:///android_asset/";

    public static Config BITMAP_CONFIG = Config.ARGB_8888;

    /**
     * A new first-position image of the given order for a local file or content uri, with an
     * identity matrix (as the photo-frame and canvas copy use cases build a downloaded copy).
     */
    public static TNImage getTNImageFromLocalPath(String orderUuid, Uri uri) {
        return TNImage.builder()
                .uuid(UUID.randomUUID().toString())
                .imagePosition(1)
                .orderUuid(orderUuid)
                .uri(uri)
                .matrix(new Matrix())
                .build();
    }

    /**
     * Method for capturing a UI Element as an image.
     *
     * @param sourceLayout - the UI element to capture
     * @param imageWidth   - the width of the resulting image, in pixels
     * @param imageHeight  - the height of the resulting image, in pixels
     * @return image as Bitmap
     */

    public static Bitmap captureViewAsBitmap(View sourceLayout, int imageWidth, int imageHeight) {

        // UNSPECIFIED lets the view report its natural size; layout must follow or draw has
        // nothing sized to paint.
        sourceLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        sourceLayout.layout(0, 0, sourceLayout.getMeasuredWidth(), sourceLayout.getMeasuredHeight());

        if (sourceLayout.getMeasuredWidth() > 0 && sourceLayout.getMeasuredHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(sourceLayout.getMeasuredWidth(), sourceLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // A new ARGB_8888 bitmap is transparent; this gives it a white background.
            canvas.drawColor(Color.WHITE);
            sourceLayout.draw(canvas);

            // imageWidth and imageHeight must be positive, as createBitmap rejects zero or
            // negative sizes.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);

            // createScaledBitmap may return the same instance when no scaling is needed; recycling
            // it then would break the result.
            if (bitmap != scaledBitmap) {
                bitmap.recycle();
            }
            return scaledBitmap;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            return bitmap;
        }
    }

    /**
     * Copies an image to a new location within the applications sandbox. Using this method returns a file: URI that is to be passed within the app.
     *
     * @param context
     * @param sourceUri    - URI to the image that needs to be copied
     * @param resultedName - the name of the newly created file
     * @return the Uri of the new copy of the image or null.
     */

    public static Uri copyImageToAppFolder(Context context, Uri sourceUri, String resultedName) {
        InputStream source = null;
        FileOutputStream dest = null;

        try {
            source = openImageStream(context, sourceUri.toString());
            if (source == null) {
                return null;
            }

            File publicFilesDirectory =
                    context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);

            //create a new file where the image will be copied.
            File file = new File(publicFilesDirectory, resultedName);
            try {
                //use the FileOutputStream dest to copy image from source to dest
                dest = new FileOutputStream(file);
                byte[] data = new byte[1024];
                int read;
                // read returns -1 at end of stream, which ends the copy.
                while ((read = source.read(data)) > 0) {
                    dest.write(data, 0, read);
                }
            } catch (Exception ex) {
                TNLog.e("ImageUtils", "Exception when copying image to app folder.");
                ex.printStackTrace();
                new Exception("Exception when copying image to app folder.");
                file.delete();
                return null;
            }

            return Uri.fromFile(file);
        } finally {
            //close file and source streams
            SystemUtils.closeClosable(dest);
            SystemUtils.closeClosable(source);
        }
    }

    @Nullable
    public static Uri copyImageToAppFolderAndDownscale(Context context, @Nullable Uri sourceUri) {
        if (sourceUri == null) {
            return null;
        }

        //the source can be .jpg or .png
        boolean isPng = sourceUri.toString().contains(".png");

        String resultedName;
        try {
            // The name depends only on the URI string, so the same source always maps to the same
            // file and the check below reuses it. If hashing fails the timestamp name prevents
            // reuse.
            resultedName = "copy_" + SimpleSHA1.SHA1(sourceUri.toString()) + (isPng ? ".png" : ".jpg");
        } catch (Exception e) {
            resultedName = "copy_" + System.currentTimeMillis() + (isPng ? ".png" : ".jpg");
        }

        FileOutputStream dest = null;

        File publicFilesDirectory =
                context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);

        //create a new file where the image will be copied.
        File file = new File(publicFilesDirectory, resultedName);

        if (file.exists()) {
            TNLog.d("Image copying", "File " + resultedName + " was already found!");
            return Uri.fromFile(file);
        }

        BitmapFactory.Options options = getBitmapOptions(context, sourceUri);

        double sizeAllowed = findOptimalFrontImageLimit(context);

        //find the sample size that keeps the decoded bitmap within the allowed size
        int sampleSize = findSampleSizeByFileSize(options.outWidth, options.outHeight, sizeAllowed, ARGB_8888);
        TNLog.d("DOWNSAMPLING BEFORE COPY", "Ratio is : " + sampleSize);

        //if it doesn't need to be compressed, just copy it
        if (sampleSize <= 1) {
            return copyImageToAppFolder(context, sourceUri, resultedName);
        }

        // EXIF orientation is not applied to the downscaled pixels.
        Bitmap bitmap = downscaleImageWithoutEXIFBy(context, sourceUri, sampleSize);

        if (bitmap == null) {
            return null;
        }

        boolean written = false;
        try {
            dest = new FileOutputStream(file);

            Bitmap.CompressFormat format;
            if (isPng) {
                format = Bitmap.CompressFormat.PNG;
            } else {
                format = Bitmap.CompressFormat.JPEG;
            }
            // PNG ignores the quality value; JPEG is written at the highest quality.
            written = bitmap.compress(format, 100, dest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dest != null) {
                try {
                    dest.close();
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }
            }
        }

        bitmap.recycle();

        if (!written) {
            file.delete();
            return null;
        }

        return Uri.fromFile(file);
    }


    /**
     * Method used for copying an image URI to a new path within the app's sandbox
     *
     * @param context
     * @param sourceUri    - the URI of the image
     * @return the file URI for the new copy of the image, or null if copying failed
     */
    public static Uri copyUriToInternalStorage(Context context, Uri sourceUri) {
        InputStream inputStream = null;
        FileOutputStream out = null;

        try {
            ContentResolver cR = context.getContentResolver();

            inputStream = cR.openInputStream(sourceUri);

            if (inputStream == null) {
                return null;
            }

            File publicFilesDirectory =
                    context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);

            //create a new file where the image will be copied.
            String resultedName = "shared_image_" + System.currentTimeMillis() + ".jpg";
            File file = new File(publicFilesDirectory, resultedName);

            //use the FileOutputStream out to copy image from inputStream to out
            out = new FileOutputStream(file);
            byte[] data = new byte[1024];
            int read;
            while ((read = inputStream.read(data)) > 0) {
                out.write(data, 0, read);
            }

            return Uri.fromFile(file);
        } catch (Exception ex) {
            TNLog.e("ImageUtils", "Exception when copying image to app folder.");
            ex.printStackTrace();
            // Any failure, including a missing source, gives null.
            return null;
        } finally {
            //close file and source streams
            SystemUtils.closeClosable(out);
            SystemUtils.closeClosable(inputStream);
        }
    }

    /**
     * Given the source image URI, downscale bitmap sourceUri bitmap size to fit in memory, according to memory
     * class allocated for application
     *
     * @param context
     * @param sourceUri
     * @param reduceFurther - boolean flag that indicates whether image should be compressed even further than maximum fit in memory
     * @return the downscaled bitmap, rotated according to its EXIF orientation, or null
     */

    public static Bitmap downscaleImage(Context context, Uri sourceUri, boolean reduceFurther) {
        BitmapFactory.Options options = getBitmapOptions(context, sourceUri);

        double sizeAllowed = findOptimalFrontImageLimit(context);

        options.inSampleSize = findSampleSizeByFileSize(options.outWidth, options.outHeight, sizeAllowed, ARGB_8888);

        //if needs further compression, we need to boost the sample size by 2X
        if (reduceFurther && options.outHeight > 551) {
            float betweenBoost = 2;
            options.inSampleSize *= betweenBoost;
        }

        InputStream source = openImageStream(context, sourceUri.toString());

        options.inJustDecodeBounds = false;
        Bitmap resultedBitmap = null;
        // The URI path must be an existing local file, so content: and asset URIs return null
        // here.
        File file = new File(sourceUri.getPath());
        if (!file.exists()) {
            SystemUtils.closeClosable(source);
            return null;
        }

        //read the EXIF orientation, falling back to 0 if it cannot be read
        int orientation;
        try {
            ExifInterface ei = new ExifInterface(sourceUri.getPath());
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            TNLog.d("ImageOrientation", orientation + "");
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            SystemUtils.closeClosable(source);
            return null;
        } catch (Exception ex) {
            // 0 matches no rotation case, so the image is left unrotated.
            orientation = 0;
        }

        try {
            try {
                resultedBitmap = BitmapFactoryInstrumentation.decodeStream(source, null, options);

                if (source != null) {
                    source.close();
                }

                if (resultedBitmap == null) {
                    return null;
                }

                int rotation = 0;

                //rotate according to the EXIF orientation
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90: {
                        rotation = 90;
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_180: {
                        rotation = 180;
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_270: {
                        rotation = 270;
                        break;
                    }

                    default: {
                        break;
                    }
                }

                if (rotation > 0) {
                    Matrix matrix = new Matrix();

                    matrix.postRotate(rotation);
                    // A non-identity matrix yields a new bitmap, so the unrotated one can be
                    // recycled.
                    Bitmap scaledBitmap = Bitmap.createBitmap(resultedBitmap, 0, 0, resultedBitmap.getWidth(),
                            resultedBitmap.getHeight(), matrix, true);


                    resultedBitmap.recycle();

                    return scaledBitmap;
                } else {
                    return resultedBitmap;
                }

            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
                SystemUtils.closeClosable(source);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Given the source image URI, downscale bitmap sourceUri bitmap size to fit in memory, according to memory
     * class allocated for application
     *
     * @param context
     * @param sourceUri
     * @param reduceFurther - boolean flag that indicates whether image should be compressed even further than maximum fit in memory
     * @return the downscaled bitmap or null
     */

    public static Bitmap downscaleImageWithoutEXIF(Context context, Uri sourceUri, boolean reduceFurther) {
        BitmapFactory.Options options = getBitmapOptions(context, sourceUri);

        double sizeAllowed = findOptimalFrontImageLimit(context);

        options.inSampleSize = findSampleSizeByFileSize(options.outWidth, options.outHeight, sizeAllowed, ARGB_8888);

        // Height of the original image, before sampling.
        boolean isTall = options.outHeight > 551;

        //if needs further compression, we need to boost the sample size by 2X
        if (reduceFurther && isTall) {
            float betweenBoost = 2;
            options.inSampleSize *= betweenBoost;
        }

        InputStream source = openImageStream(context, sourceUri.toString());

        options.inJustDecodeBounds = false;
        Bitmap resultedBitmap = null;

        try {
            try {
                resultedBitmap = BitmapFactoryInstrumentation.decodeStream(source, null, options);

                if (source != null) {
                    source.close();
                }

                if (resultedBitmap == null) {
                    return null;
                }
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
                SystemUtils.closeClosable(source);
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return resultedBitmap;
    }

    @Nullable
    public static Bitmap downscaleImageWithoutEXIFBy(Context context, Uri sourceUri, int sampleSize) {
        BitmapFactory.Options options = getBitmapOptions(context, sourceUri);

        // Used as given; 1 or less decodes at full size.
        options.inSampleSize = sampleSize;

        InputStream source = openImageStream(context, sourceUri.toString());

        // Options from getBitmapOptions still ask for bounds only; without clearing this,
        // decodeStream returns no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap resultedBitmap = null;

        try {
            try {
                resultedBitmap = BitmapFactoryInstrumentation.decodeStream(source, null, options);

                if (source != null) {
                    source.close();
                }

                if (resultedBitmap == null) {
                    return null;
                }
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
                SystemUtils.closeClosable(source);
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return resultedBitmap;
    }

    /**
     * We must check the minimal memory class or mem we can allocate and also override the maximum allowed in
     * case allowed memory is unrealistic.
     *
     * @param context used for gettig memory class
     * @return the size in bytes that should be allowed for images in memory
     */

    public static double findOptimalFrontImageLimit(Context context) {
        // The larger of normalizedMemory / 6 and 4 MiB is returned. Example: a normalizedMemory of
        // 192 MiB gives 32 MiB; anything up to 24 MiB gives the 4 MiB floor. The long division
        // drops any remainder.
        long normalizedMemory = Math.min(getAllowedMemory(), DeviceInfoUtils.getMemoryClass(context));
        double sizeAllowed = 4 * 1024 * 1024; //4MB minimum limit

        int maxImagesInMemoryWhenPreview = 6;

        if (maxImagesInMemoryWhenPreview < normalizedMemory) {
            sizeAllowed = normalizedMemory / maxImagesInMemoryWhenPreview; //that's our normalized limit
        }

        //never go below the 4MB minimum
        if (sizeAllowed < 4 * 1024 * 1024) {
            sizeAllowed = 4 * 1024 * 1024;
        }

        TNLog.d("PetyaR", "findOptimalFrontImageLimit gave " + sizeAllowed / 1024 / 1024 + " mb");

        return sizeAllowed;
    }

    /**
     * Find a sample size that will satisfy out requested memory usage
     *
     * @param outWidth  - original width of the image
     * @param outHeight - original height of the image
     * @param maxBytes  - maximum bytes we can allocate for this image
     * @return the sample size to decode the image with
     */
    private static int findSampleSizeByFileSize(int outWidth, int outHeight, double maxBytes, Config bitmapConfig) {
        // The decoder shrinks each side by the sample size, so memory falls with its square.
        // Example: 4000x3000 in ARGB_8888 is 48,000,000 bytes; against 4 MiB (4,194,304), ratios
        // 1 and 2 give 48M and 12M, and 4 gives 3M, so 4 is returned. maxBytes must be
        // positive or the loop never ends. Unknown bounds (0 or -1) give a tiny size and return 1.
        int size = outWidth * outHeight;
        double ratio = 1;
        double currentSize = getImageSize(size, calculateSizeMultiplier(bitmapConfig));

        while (true) {
            if ((currentSize / (ratio*ratio)) > maxBytes) {
                // Steps by powers of two, since the decoder rounds other values down.
                ratio *= 2;
            } else {
                return (int) ratio;
            }
        }
    }

    /**
     * Returns the maximum memory available to the runtime, falling back to 16MB if it is unlimited
     */
    public static long getAllowedMemory() {
        Runtime thisRuntime = Runtime.getRuntime();
        if (thisRuntime != null) {
            long ret = thisRuntime.maxMemory();
            // maxMemory reports Long.MAX_VALUE when the runtime has no limit; a fixed 16 MiB is
            // used instead.
            if (ret == Long.MAX_VALUE) {
                return 16 * 1024 * 1024;
            } else {
                return ret;
            }
        }
        return 16 * 1024 * 1024;
    }

    public static android.graphics.BitmapFactory.Options getBitmapOptions(Context context, Uri imageUri) {
        android.graphics.BitmapFactory.Options options = new BitmapFactory.Options();

        // Empty options leave outWidth and outHeight at 0, which leads to a sample size of 1.
        if (context == null || imageUri == null) {
            return options;
        }
        InputStream source = openImageStream(context, imageUri.toString());
        // Only outWidth and outHeight are filled; no pixels are decoded and no bitmap is returned.
        // The stream is used up, so callers open a new one for the real decode.
        options.inJustDecodeBounds = true; //no allocation
        options.inPreferredConfig = ARGB_8888;

        BitmapFactoryInstrumentation.decodeStream(source, null, options);

        try {
            if (source != null) {
                source.close();
            }
        } catch (IOException e) {
        }
        return options;
    }

    public static InputStream openImageStream(Context context, String fileName) {
        try {
            InputStream source = null;

            try {
                // Asset URIs also start with "file:", so this test must run before the
                // file/content branch.
                if (fileName.startsWith(URI_ASSETS_PREFIX)) {
                    String assetName = fileName.replace(URI_ASSETS_PREFIX, "");
                    source = context.getAssets().open(assetName);
                } else {
                    if (fileName.startsWith(URI_CONTENT_PREFIX) || fileName.startsWith(URI_FILE_PREFIX)) {
                        source = context.getContentResolver().openInputStream(Uri.parse(fileName));
                    } else {
                        // Anything without a known prefix is treated as a plain filesystem path.
                        source = new FileInputStream(new File(fileName));
                    }
                }
            } catch (SecurityException ex) {
                TNLog.e("Error loading image", "Security exception when loading image from URI");
                ex.printStackTrace();
            } catch (FileNotFoundException ex) {
                TNLog.e("Error loading image", "Security exception when loading image from URI");
                ex.printStackTrace();
            }
            // Null when the file is missing or access is denied; other failures, including a
            // missing asset, return null from the outer catch.
            return source;
        } catch (Exception ex) {
            ex.printStackTrace();

            return null;
        }
    }

    public static TNImage getImageForUpsell(List<TNImage> images) {
        if (images == null || images.isEmpty()) {
            return null;
        }
        TNImage ret = null;
        // Only images with no analytics illustration name and a position below 1000 can be picked;
        // the strict comparison keeps the first of equal positions.
        int nMinPosition = 1000;
        for (TNImage image : images) {
            if (StringUtils.isEmpty(image.getAnalyticsIllustrationName())) {
                if (image.getImagePosition() < nMinPosition) {
                    nMinPosition = image.getImagePosition();
                    ret = image;
                }
            }
        }
        // With no such image, the first image in the list is used.
        if (ret == null) {
            ret = images.get(0);
        }
        return ret;
    }

    public static Bitmap getRoundedBitmap(Bitmap bitmap) {
        Bitmap output;
        // The output is a square whose side is the shorter edge of the source.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), ARGB_8888);
        }

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;

        final Paint paint = new Paint();
        // Source and destination use the same rect, so the top-left square is kept, not the
        // centre. Example: 300x200 keeps the left 200 columns.
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float radius;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Integer division; a 101 pixel side gives a radius of 50.
            radius = bitmap.getHeight() / 2;
        } else {
            radius = bitmap.getWidth() / 2;
        }
        paint.setAntiAlias(true);
        // Clears the output to transparent so only the circle shows.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps source pixels only where the circle was painted; the paint colour matters
        // only for its alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * EXIF orientation values map to clockwise degrees; any other value, including flips, gives 0.
     */
    public static int getOrientationAngle(int imageRotation) {
        switch (imageRotation) {
            case ExifInterface.ORIENTATION_ROTATE_90: {
                return (90);
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                return (180);
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                return (270);
            }

            default: {
                return 0;
            }
        }
    }

    /**
     * Whether a picked image has pixels enough to print sharply: each edge at least 300 px, the
     * least source pixels ui/PinchImageView lets an edge be zoomed down to. A size that could not
     * be read (0 or less) is not valid.
     */
    public static boolean isImageSizeValid(int width, int height) {
        return width >= 300 && height >= 300;
    }

    public static boolean isImageThere(String imageFilePath) {
        // Null or empty paths count as absent.
        if (StringUtils.isEmpty(imageFilePath)) {
            return false;
        }
        try {
            File imageFile = new File(imageFilePath);
            return (imageFile.exists());
        } catch (Exception ex) {
            return (false);
        }
    }

    private static double getImageSize(double size, int multiplier) {
        return size * multiplier;
    }

    private static int calculateSizeMultiplier(Config bitmapConfig) {
        // Bytes per pixel; configs not listed count as 4. bitmapConfig must not be null.
        if (bitmapConfig.equals(Config.ARGB_8888)) {
            return 4;
        } else if (bitmapConfig.equals(Config.ARGB_4444) || bitmapConfig.equals(Config.RGB_565)) {
            return 2;
        } else if (bitmapConfig.equals(Config.ALPHA_8)) {
            return 1;
        }

        return 4;
    }

    public static void rotateImageFileToPortrait(File file) {
        Matrix matrix = new Matrix();
        // Always a 90 degree clockwise turn, whatever the image's current orientation; the result
        // overwrites the file as JPEG.
        matrix.postRotate(90);

        // The whole file is decoded before the output stream below truncates it; reversing the
        // order would read an empty file. The file must hold a decodable image.
        Bitmap bitmapImage = BitmapFactoryInstrumentation.decodeFile(file.getPath());

        int scaledWidth = bitmapImage.getWidth();
        int scaledHeight = bitmapImage.getHeight();
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmapImage, 0, 0, scaledWidth, scaledHeight, matrix, false);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Decodes the image at the uri at full size. Null if it cannot be opened or decoded, or does
     * not fit in memory.
     */
    public static Bitmap loadImageFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream source = openImageStream(context, uri.toString());
        if (source == null) {
            return null;
        }
        try {
            return BitmapFactoryInstrumentation.decodeStream(source);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            return null;
        } finally {
            try {
                source.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The full-size image turned upright by its EXIF orientation (90, 180 or 270 degrees). Null
     * when the file needs no turning or has no readable EXIF, so callers read the file as it is.
     */
    public static Bitmap getBitmapWithCorrectOrientation(Context context, Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        int rotation;
        try {
            ExifInterface ei = new ExifInterface(uri.getPath());
            rotation = getOrientationAngle(ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL));
        } catch (Exception ex) {
            return null;
        }
        if (rotation == 0) {
            return null;
        }
        Bitmap bitmap = loadImageFromUri(context, uri);
        if (bitmap == null) {
            return null;
        }
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            bitmap.recycle();
            return null;
        }
    }

    public static int getExifOrientationFromMediaUri(Context context, Uri uri) {
        String[] filePathColumn = { MediaStore.Images.Media.DATA };

        Cursor cursor = context.getContentResolver().query(uri,
                filePathColumn, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            String filePath;
            try {
                // Throws if the provider has no DATA column.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }

            try {
                ExifInterface exif = new ExifInterface(filePath);

                // ORIENTATION_UNDEFINED when the tag is absent; 0 is returned when there is no row
                // or EXIF cannot be read.
                return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        return 0;
    }

    public static Uri saveBitmapToAppFolderAndDownscale(Context context, Bitmap bitmap) {
        // Timestamp names make every call write a new file; the check below only finds a file
        // written in the same millisecond.
        String resultedName = "copy_" + System.currentTimeMillis() + ".png";

        FileOutputStream dest = null;

        File publicFilesDirectory =
                context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);

        //create a new file where the image will be copied.
        File file = new File(publicFilesDirectory, resultedName);

        // This runs before the null check, so a null bitmap can still return an existing file.
        if (file.exists()) {
            TNLog.d("Image copying", "File " + resultedName + " was already found!");
            return Uri.fromFile(file);
        }

        if (bitmap == null) {
            return null;
        }

        // The caller's bitmap is not recycled; only this mutable copy is, below.
        bitmap = bitmap.copy(bitmap.getConfig(), true);
        try {
            dest = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, dest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dest != null) {
                try {
                    dest.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        bitmap.recycle();

        return Uri.fromFile(file);
    }

    public static Uri copyImageToAppFolderAndDownscale(Context context, @Nullable Uri sourceUri, int orientationAngle) {
        if (sourceUri == null) {
            return null;
        }

        String resultedName;
        try {
            // This matches the name the two-argument overload gives a non-PNG URI.
            resultedName = "copy_" + SimpleSHA1.SHA1(sourceUri.toString()) + ".jpg";
        } catch (Exception e) {
            resultedName = "copy_" + System.currentTimeMillis() + ".jpg";
        }

        FileOutputStream dest = null;

        File publicFilesDirectory =
                context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);

        //create a new file where the image will be copied.
        File file = new File(publicFilesDirectory, resultedName);

        // A file from any earlier call is returned as is, so orientationAngle is not applied to
        // it.
        if (file.exists()) {
            TNLog.e("Image copying", "File " + resultedName + " was already found!");
            return Uri.fromFile(file);
        }

        BitmapFactory.Options options = getBitmapOptions(context, sourceUri);

        double sizeAllowed = findOptimalFrontImageLimit(context);

        // Always decodes and re-encodes, even when the sample size works out to 1.
        Bitmap bitmap = downscaleImageWithoutEXIFBy(context, sourceUri, findSampleSizeByFileSize(options.outWidth, options.outHeight, sizeAllowed, ARGB_8888));

        if (bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(orientationAngle);
        TNLog.e("IMAGEUTILS", "SAVING FULL_IMAGE_URL WITH A ROTATION OF " + orientationAngle);
        // With an angle of 0 the matrix is the identity, and the decoded bitmap itself may be
        // returned.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        boolean written = false;
        try {
            dest = new FileOutputStream(file);
            written = rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, dest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dest != null) {
                try {
                    dest.close();
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }
            }
        }

        rotatedBitmap.recycle();

        if (!written) {
            file.delete();
            return null;
        }

        return Uri.fromFile(file);
    }

}
