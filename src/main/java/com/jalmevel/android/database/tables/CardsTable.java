/*
 * Defines the cards table, one wide table whose rows hold several product kinds. Shared columns
 * sit beside groups used only by greeting cards, photo frames, maps or stamps. Each constant is a
 * column name, and the static methods return SQL strings or StorIO queries to create, drop, empty
 * and extend the table, and to find visible rows by server uuid. Resolvers such as
 * PhotoFrameGetResolver and PhotoFramePutResolver read and write through these constants, so
 * changing a constant's value changes the column they touch. Rows are keyed by a local uuid, and
 * the server uuid is a separate column with no unique constraint.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.Query;

public class CardsTable {

    public static final String TABLE_NAME = "cards";

    // Card fields.
    public static final String UUID = "uuid";
    /**
     * Links a card row to its order. PhotoFramePutResolver reports this column to its base class
     * as the order key.
     */
    public static final String ORDER_UUID = "order_uuid";
    public static final String SERIAL_ID = "serial_id";
    public static final String SERVER_UUID = "server_uuid";
    public static final String CREATED = "created";
    /**
     * Many constants name columns whose SQL names differ from the constant name. For example,
     * SMALL_IMAGE_URL is stored as thumb_image and FULL_IMAGE_PATH as RenderedImagePath. Raw SQL
     * must therefore use the column string, not the constant's name.
     */
    public static final String SMALL_IMAGE_URL = "thumb_image";
    public static final String FULL_IMAGE_URL = "image";
    public static final String BACK_IMAGE_URL = "inside_image";
    public static final String COLLAGE_TYPE = "collage_type";
    public static final String FULL_IMAGE_PATH = "RenderedImagePath";
    public static final String BACK_IMAGE_PATH = "RenderedMessageImagePath";
    public static final String SMALL_IMAGE_PATH = "front_bitmap";
    public static final String IS_LANDSCAPE = "is_landscape";
    public static final String RENDERED_FULL_STICKER_LAYER_PATH = "RenderedFullStickerLayerPath";
    public static final String RENDERED_THUMB_STICKER_LAYER_PATH = "RenderedThumbStickerLayerPath";
    public static final String RENDERED_IMAGE_NAME = "RenderedImageName";
    public static final String RENDERED_MESSAGE_IMAGE_NAME = "RenderedMessageImageName";
    public static final String RENDERED_STAMP_NAME = "RenderedStampName";
    public static final String RENDERED_STAMP_URI = "RenderedStampUri";
    public static final String STAMP_IMAGE = "StampImage";
    public static final String MESSAGE = "message";
    public static final String MESSAGE_PROPERTIES = "message_properties";
    public static final String MAP_URL = "MapUrl";
    public static final String MAP_TEXT = "MapInfoText";
    public static final String MAP_LATITUDE = "MapLatitude";
    public static final String MAP_LONGITUDE = "MapLongitude";
    public static final String MAP_DATETIME = "MapDateTime";
    public static final String MAP_SHOW = "MapShow";

    public static final String MAP_PATH = "MapUri";
    public static final String STATUS = "status";
    public static final String STATUS_NAME = "status_name";
    public static final String STATUS_ID = "status_id";
    /**
     * Written by PhotoFramePutResolver only when the modified time is nonzero.
     */
    public static final String LAST_MODIFIED = "last_modified";
    /**
     * Holds the product code for each row. PhotoFramePutResolver always stores "PF" here.
     */
    public static final String PRODUCT_TYPE = "product_type";
    /**
     * A 0/1 flag. getVisibleCardsByServerUuid treats both 0 and NULL as visible.
     */
    public static final String IS_HIDDEN = "is_hidden";
    public static final String TEMPLATE_UUID = "template_uuid";
    public static final String DELIVERY_TIME = "delivery_time";
    /**
     * Holds an address uuid, or an empty string when a photo frame has no address.
     */
    public static final String ADDRESS = "address";
    public static final String TYPE = "type";
    public static final String CAPTION = "caption";
    public static final String STAMP_PATH = "RenderedStampPath";
    public static final String STAMP_URL = "StampURL";
    public static final String STAMP_DEFAULT = "StampDefault";
    /**
     * Stored as an INTEGER and read back with getLong.
     */
    public static final String FRAME_POSTAGE_DATE = "postageDate";

    //Greeting Card
    public static final String SENDER = "gcCardSender";
    public static final String QUANTITY = "nameWasCropped";
    public static final String GC_INSIDE_COLOR = "inside_colour";
    public static final String GC_MESSAGE_TEMPLATE = "message_template";

    //PhotoFrame
    public static final String INLAY_STYLE = "insideType";
    public static final String FRAME_COLOR = "frameColor";
    public static final String FRAME_MOUNT = "frameMount";
    public static final String FRAME_STICKER = "frameSticker";
    public static final String FRAME_INLAY_TYPE = "frameInlayType";
    public static final String SHARE_URL = "share_url";

    public static final String HANDWRITING_STYLE = "handwriting_style";
    public static final String EDITOR_VALUES = "editor_values";
    public static final String PRODUCT_UUID = "product_uuid";
    public static final String SHIPMENT_METHOD_UUID = "shipment_method_uuid";

    public CardsTable() {

    }

    public static String getCreateTableQuery() {
        // Declared types are SQLite affinities, not enforced types. IS_HIDDEN defaults to 0, so
        // rows inserted without it count as visible. UUID is the only key, and the column order
        // here need not match the order of the constants.
        return "CREATE TABLE " + TABLE_NAME + " ("
                + UUID + " TEXT PRIMARY KEY, "
                + SERIAL_ID + " INTEGER, "
                + SERVER_UUID + " TEXT, "
                + CREATED + " INTEGER, "
                + SMALL_IMAGE_URL + " TEXT, "
                + FULL_IMAGE_URL + " TEXT, "
                + BACK_IMAGE_URL + " TEXT, "
                + MESSAGE + " TEXT, "
                + MESSAGE_PROPERTIES + " TEXT, "
                + SHARE_URL + " TEXT, "
                + STATUS + " TEXT, "
                + STATUS_NAME + " TEXT, "
                + STATUS_ID + " INTEGER, "
                + LAST_MODIFIED + " INTEGER, "
                + PRODUCT_TYPE + " TEXT, "
                + IS_HIDDEN + " INTEGER DEFAULT 0, "
                + TEMPLATE_UUID + " TEXT, "
                + DELIVERY_TIME + " INTEGER, "
                + ADDRESS + " TEXT, "
                + TYPE + " INTEGER, "
                + COLLAGE_TYPE + " INTEGER, "
                + CAPTION + " TEXT, "
                + SMALL_IMAGE_PATH + " TEXT, "
                + IS_LANDSCAPE + " INTEGER, "
                + RENDERED_FULL_STICKER_LAYER_PATH + " TEXT, "
                + RENDERED_THUMB_STICKER_LAYER_PATH + " TEXT, "
                + RENDERED_IMAGE_NAME + " TEXT, "
                + FULL_IMAGE_PATH + " TEXT, "
                + RENDERED_MESSAGE_IMAGE_NAME + " TEXT, "
                + BACK_IMAGE_PATH + " TEXT, "
                + RENDERED_STAMP_NAME + " TEXT, "
                + STAMP_PATH + " TEXT, "
                + RENDERED_STAMP_URI + " TEXT, "
                + STAMP_URL + " TEXT, "
                + STAMP_DEFAULT + " INTEGER, "
                + STAMP_IMAGE + " TEXT, "
                + SENDER + " TEXT, "
                + QUANTITY + " INTEGER, "
                + GC_INSIDE_COLOR + " TEXT, "
                + GC_MESSAGE_TEMPLATE + " TEXT, "
                + INLAY_STYLE + " TEXT, "
                + FRAME_COLOR + " TEXT, "
                + FRAME_MOUNT + " TEXT, "
                + FRAME_STICKER + " INTEGER, "
                + FRAME_INLAY_TYPE + " TEXT, "
                + FRAME_POSTAGE_DATE + " INTEGER, "
                + MAP_URL + " TEXT, "
                + MAP_TEXT + " TEXT, "
                + MAP_LATITUDE + " TEXT, "
                + MAP_LONGITUDE + " TEXT, "
                + MAP_DATETIME + " TEXT, "
                + MAP_PATH + " TEXT, "
                + ORDER_UUID + " TEXT, "
                + HANDWRITING_STYLE + " TEXT, "
                + EDITOR_VALUES + " TEXT, "
                + PRODUCT_UUID + " TEXT, "
                + SHIPMENT_METHOD_UUID + " TEXT, "
                + MAP_SHOW + " INT);";
    }

    @NonNull
    public static String getDropTableQuery() {
        // IF EXISTS makes this a no-op when the table is absent.
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    @NonNull
    public static String getClearTableQuery() {
        // Removes every row but keeps the table and its columns, unlike getDropTableQuery.
        return "DELETE FROM " + TABLE_NAME + ";";
    }

    @NonNull
    public static String getAddFullStickerLayerColumnQuery() {
        // ADD COLUMN with no declared type gives the column no affinity, and existing rows get
        // NULL in it. The create query already includes this column, and SQLite rejects a
        // duplicate column, so this must only run on a table that lacks it.
        return "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + RENDERED_FULL_STICKER_LAYER_PATH;
    }

    @NonNull
    public static String getAddThumbStickerLayerColumnQuery() {
        // Has the same rule as the full sticker column: it is only valid on a table without this
        // column, and existing rows read NULL.
        return "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + RENDERED_THUMB_STICKER_LAYER_PATH;
    }

    @NonNull
    public static String getAddEditorValuesColumnQuery() {
        // Has the same rule as the other ALTER queries: it is only valid on a table without
        // editor_values, and existing rows read NULL.
        return "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + EDITOR_VALUES;
    }

    @NonNull
    public static Query getVisibleCardsByServerUuid(String uuid) {
        // Matches rows with this server uuid that are not hidden. For example, rows with is_hidden
        // 0 or NULL match, and a row with 1 does not. Since server_uuid is not unique, the query
        // can return more than one row.
        return Query.builder()
                .table(CardsTable.TABLE_NAME)
                .where(CardsTable.SERVER_UUID + " = ? AND (" + CardsTable.IS_HIDDEN + "=0 OR " + CardsTable.IS_HIDDEN + " IS NULL )")
                .whereArgs(uuid)
                .build();
    }
}
