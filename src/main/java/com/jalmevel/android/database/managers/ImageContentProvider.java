package com.jalmevel.android.database.managers;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio3.contentresolver.queries.Query;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.resolvers.ImagePickerItemGetResolver;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.StringUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

/**
 * Filters out picker items whose file has vanished from disk, so callers only get images that can
 * still be opened.
 */
@Deprecated


public class ImageContentProvider {

    private final StorIOContentResolver resolver;

    @Inject
    public ImageContentProvider(StorIOContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Returns false for a null item, a null or empty path, or a path whose file no longer exists.
     */
    private boolean isItemImageValid(ImagePickerItem item) {
        if (item == null) {
            return false;
        }
        if (StringUtils.isEmpty(item.getPath())) {
            return false;
        }
        return new File(item.getPath()).exists();
    }

    // Keeps only the items whose image file still exists on the device
    private Publisher<List<ImagePickerItem>> createImagesPublisher(List<ImagePickerItem> images) {
        // toList gathers the filtered items into one list, so each input list gives exactly one
        // output list. An empty or fully filtered input gives an empty list rather than nothing.
        return Flowable.fromIterable(images)
            .filter(image -> isItemImageValid(image))
            .toList()
            .toFlowable();
    }

    public Flowable<List<ImagePickerItem>> getImagesFromDevice() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String columns[] = new String[] {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_TAKEN
        };
        // Newest photos come first. With LATEST, a slow subscriber skips stale lists and gets only
        // the most recent one.
        return resolver.get()
            .listOfObjects(ImagePickerItem.class)
            .withQuery(Query.builder()
                .uri(uri)
                .columns(columns)
                .sortOrder(MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC")
                .build())
            .withGetResolver(new ImagePickerItemGetResolver())
            .prepare()
            .asRxFlowable(BackpressureStrategy.LATEST)
            .flatMap(images -> createImagesPublisher(images));
    }

    // The static forms ImageRepository calls. The copies go to the app's folder through ImageUtils,
    // as ImageRepositoryRefactored makes them.

    /**
     * The last file saveBitmap wrote, for getSavedImage.
     */
    private static File savedImage;

    /**
     * Copies the image at path into the app's folder, downscaled; the stored copy as a Uri string,
     * or null when it can't be read.
     */
    public static String addImageFileToAppStorage(String path) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        Uri stored = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.appContext, Uri.parse(path));
        return stored != null ? stored.toString() : null;
    }

    /**
     * 0 (landscape), 1 (portrait) or 2 (square, equal sides) from the image's bounds, the values of
     * ImageRepository's ORIENTATION_ constants.
     */
    public static Integer getBitmapOrientation(Uri imageUri) {
        BitmapFactory.Options options = ImageUtils.getBitmapOptions(ApplicationController.appContext, imageUri);
        if (options.outWidth == options.outHeight) {
            return 2;
        }
        return options.outWidth > options.outHeight ? 0 : 1;
    }

    /**
     * The picker item for a content uri, read with the same columns as getImagesFromDevice; null
     * when the uri has no such row or can't be read.
     */
    public static ImagePickerItem getImagePickerItemFromUri(Uri uri) {
        String columns[] = new String[] {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_TAKEN
        };
        try (Cursor cursor = ApplicationController.appContext.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // The resolver reads only the cursor.
            return new ImagePickerItemGetResolver().mapFromCursor(null, cursor);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Saves the bitmap, at width x height, into the app's folder; getSavedImage gives the file.
     */
    public static void saveBitmap(Bitmap bitmap, int width, int height) {
        Bitmap sized = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        Uri stored = ImageUtils.saveBitmapToAppFolderAndDownscale(ApplicationController.appContext, sized);
        savedImage = stored != null ? new File(stored.getPath()) : null;
    }

    public static File getSavedImage() {
        return savedImage;
    }
}
