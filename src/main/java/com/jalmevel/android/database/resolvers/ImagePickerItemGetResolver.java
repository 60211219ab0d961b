/*
 * Builds one ImagePickerItem from the current row of a media-store cursor. It reads the album
 * name, row id, file path, date taken and orientation by column name, and derives a content URI
 * from the id.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio3.contentresolver.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.ImagePickerItem;

@Deprecated
public class ImagePickerItemGetResolver extends DefaultGetResolver<ImagePickerItem> {

    /**
     * Every column read below must be in the query's projection, and the cursor must already be
     * positioned on the row to map.
     */
    @NonNull
    @Override
    public ImagePickerItem mapFromCursor(@NonNull StorIOContentResolver storIOContentResolver, @NonNull Cursor cursor) {
        String albumTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
        String imageData = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
        long dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
        int orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
        // The URI is built from the files table on the "external" volume plus the row id, not from
        // the stored file path.
        Uri contentUri = MediaStore.Files.getContentUri("external", id);
        return new ImagePickerItem(albumTitle, dateTaken, id, imageData, contentUri, orientation);
    }
}
