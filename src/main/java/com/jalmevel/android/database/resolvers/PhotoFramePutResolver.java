/*
 * Maps a PhotoFrame to a row of the cards table for StorIO puts. mapToContentValues supplies the
 * column values. mapToInsertQuery names the table for inserts, and mapToUpdateQuery picks the key
 * that finds the existing row. The two key getters tell BaseProductPutResolver which cards columns
 * hold the order uuid and the local uuid.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.utils.StringUtils;

public class PhotoFramePutResolver extends BaseProductPutResolver<PhotoFrame> {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull PhotoFrame object) {
        // A missing address, or one without a uuid, is stored as an empty string rather than left
        // out.
        String addressUuid = "";
        if (object.getAddress() != null && object.getAddress().getUuid() != null)
            addressUuid = object.getAddress().getUuid();

        ContentValues contentValues = new ContentValues();

        contentValues.put(CardsTable.ORDER_UUID, object.getOrderUuid());
        contentValues.put(CardsTable.UUID, object.getUuid());
        contentValues.put(CardsTable.SERVER_UUID, object.getServerUuid());
        contentValues.put(CardsTable.SERIAL_ID, object.getSerialId());
        contentValues.put(CardsTable.CREATED, object.getCreated());
        // A modified time of 0 leaves the column out of the values. An update then keeps the
        // stored value, and an insert leaves the column NULL.
        if (object.getModified() != 0) {
            contentValues.put(CardsTable.LAST_MODIFIED, object.getModified());
        }
        // Optional text columns go through the inherited putIfNotEmpty helper rather than a plain
        // put.
        putIfNotEmpty(contentValues, CardsTable.SMALL_IMAGE_PATH, object.getFrontImageThumbPath());
        putIfNotEmpty(contentValues, CardsTable.SMALL_IMAGE_URL, object.getFrontImageThumbUrl());
        putIfNotEmpty(contentValues, CardsTable.FULL_IMAGE_PATH, object.getFrontImageFullPath());
        putIfNotEmpty(contentValues, CardsTable.FULL_IMAGE_URL, object.getFrontImageFullUrl());
        contentValues.put(CardsTable.MESSAGE, object.getMessage());

        contentValues.put(CardsTable.STATUS, object.getStatus());
        // The product type is always written as "PF", whatever the object holds. This marks the
        // row as a photo frame among the other products that share this table.
        contentValues.put(CardsTable.PRODUCT_TYPE, "PF");
        contentValues.put(CardsTable.IS_HIDDEN, object.isHidden() ? 1 : 0);
        putIfNotEmpty(contentValues, CardsTable.TEMPLATE_UUID, object.getTemplateUuid());
        contentValues.put(CardsTable.ADDRESS, addressUuid);
        contentValues.put(CardsTable.TYPE, object.getType());

        contentValues.put(CardsTable.IS_LANDSCAPE, object.isLandscape() ? 1 : 0);

        contentValues.put(CardsTable.INLAY_STYLE, object.getInlayStyle());
        contentValues.put(CardsTable.FRAME_COLOR, object.getFrameColour());
        contentValues.put(CardsTable.FRAME_MOUNT, object.getMount());
        // Like the modified time, a null postage date is left out, so an update keeps the stored
        // date.
        if (object.getPostageDate() != null)
            contentValues.put(CardsTable.FRAME_POSTAGE_DATE, object.getPostageDate());
        contentValues.put(CardsTable.PRODUCT_UUID, object.getProductUuid());
        putIfNotEmpty(contentValues, CardsTable.SHIPMENT_METHOD_UUID, object.getShipmentMethodUuid());
        return contentValues;
    }

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull PhotoFrame object) {
        // Only the table is named here; the columns come from mapToContentValues.
        return InsertQuery.builder()
                .table(CardsTable.TABLE_NAME)
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull PhotoFrame object) {

        String column;
        String key;
        // A row is matched by server uuid once the frame has one, and otherwise by local uuid. For
        // example, uuid "a" with an empty server uuid gives uuid = ? bound to "a". Once server
        // uuid "s" is set, it gives server_uuid = ? bound to "s".
        if (StringUtils.isEmpty(object.getServerUuid())) {
            column = CardsTable.UUID + " = ?";
            key = object.getUuid();
        } else {
            column = CardsTable.SERVER_UUID + " = ?";
            key = object.getServerUuid();
        }

        return UpdateQuery.builder()
                .table(CardsTable.TABLE_NAME)
                .where(column)
                .whereArgs(key)
                .build();
    }

    /**
     * Reports the cards column that holds the owning order's uuid.
     */
    @NonNull
    @Override
    public String getOrderUuidKey() {
        return CardsTable.ORDER_UUID;
    }

    @NonNull
    @Override
    public String getUuidKey() {
        return CardsTable.UUID;
    }
}
