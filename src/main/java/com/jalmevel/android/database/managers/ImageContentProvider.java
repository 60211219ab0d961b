package com.jalmevel.android.database.managers;

import android.net.Uri;
import android.provider.MediaStore;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio3.contentresolver.queries.Query;
import com.jalmevel.android.database.resolvers.ImagePickerItemGetResolver;
import com.jalmevel.android.objecttypes.ImagePickerItem;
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
}
