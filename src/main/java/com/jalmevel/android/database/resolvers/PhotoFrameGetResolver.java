/*
 * Rebuilds a PhotoFrame from the current row of a cards query. It reads each column by its
 * CardsTable name and hands the value to the frame's builder. It is the read side of
 * PhotoFramePutResolver, which writes the same columns. The cursor is not moved, so the caller
 * positions it first.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.objecttypes.products.PhotoFrame;

public class PhotoFrameGetResolver extends DefaultGetResolver<PhotoFrame> {

    @NonNull
    @Override
    public PhotoFrame mapFromCursor(@NonNull StorIOSQLite storIOSQLite,
                               @NonNull Cursor cursor) {

        return PhotoFrame.newBuilder()
                .uuid(cursor.getString(cursor.getColumnIndex(CardsTable.UUID)))
                .orderUuid(cursor.getString(cursor.getColumnIndex(CardsTable.ORDER_UUID)))
                .serverUuid(cursor.getString(cursor.getColumnIndex(CardsTable.SERVER_UUID)))
                .serialId(cursor.getLong(cursor.getColumnIndex(CardsTable.SERIAL_ID)))
                .created(cursor.getLong(cursor.getColumnIndex(CardsTable.CREATED)))
                .modified(cursor.getLong(cursor.getColumnIndex(CardsTable.LAST_MODIFIED)))
                .frontImageFullPath(cursor.getString(cursor.getColumnIndex(CardsTable.FULL_IMAGE_PATH)))
                .frontImageFullUrl(cursor.getString(cursor.getColumnIndex(CardsTable.FULL_IMAGE_URL)))
                .frontImageThumbPath(cursor.getString(cursor.getColumnIndex(CardsTable.SMALL_IMAGE_PATH)))
                .frontImageThumbUrl(cursor.getString(cursor.getColumnIndex(CardsTable.SMALL_IMAGE_URL)))
                .status(cursor.getString(cursor.getColumnIndex(CardsTable.STATUS)))
                .isHidden(cursor.getInt(cursor.getColumnIndex(CardsTable.IS_HIDDEN)) > 0)
                .templateUuid(cursor.getString(cursor.getColumnIndex(CardsTable.TEMPLATE_UUID)))
                .addressUuid(cursor.getString(cursor.getColumnIndex(CardsTable.ADDRESS)))
                .type(cursor.getInt(cursor.getColumnIndex(CardsTable.TYPE)))
                .message(cursor.getString(cursor.getColumnIndex(CardsTable.MESSAGE)))
                .inlayStyle(cursor.getString(cursor.getColumnIndex(CardsTable.INLAY_STYLE)))
                .frameColour(cursor.getString(cursor.getColumnIndex(CardsTable.FRAME_COLOR)))
                .mount(cursor.getString(cursor.getColumnIndex(CardsTable.FRAME_MOUNT)))
                .postageDate(cursor.getLong(cursor.getColumnIndex(CardsTable.FRAME_POSTAGE_DATE)))
                .isLandscape(cursor.getInt(cursor.getColumnIndex(CardsTable.IS_LANDSCAPE)) > 0)
                .productUuid(cursor.getString(cursor.getColumnIndex(CardsTable.PRODUCT_UUID)))
                .shipmentMethodUuid(cursor.getString(cursor.getColumnIndex(CardsTable.SHIPMENT_METHOD_UUID)))
                .build();
    }
}
