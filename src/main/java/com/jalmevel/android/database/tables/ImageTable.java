/*
 * Holds the images table schema as column-name constants and static builders for its create,
 * upgrade, clear and drop statements. Callers run the returned strings; nothing here opens a
 * database. The create statement already has every column. Each ALTER builder adds one column to a
 * table made by an older create statement, so it must run only where that column is still absent,
 * since SQLite rejects adding a column that already exists.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

public class ImageTable {

  public static final String TABLE_NAME = "images";

  public static final String ID = "id";
  public static final String POSITION = "position";
  public static final String UUID = "uuid";
  public static final String URI = "uri";
  /**
   * The column is named product_uuid; OrdersTable's empty-draft delete matches it against
   * orders.uuid to find an order's images.
   */
  public static final String ORDER_UUID = "product_uuid";
  public static final String ANALYTICS_NAME = "analytics_name";
  public static final String IS_SELECTED = "is_selected";
  public static final String IS_PAID = "is_paid";
  public static final String STICKER_X = "sticker_x";
  public static final String STICKER_Y = "sticker_y";
  public static final String IS_STICKER = "is_sticker";
  public static final String IS_DELETED = "is_deleted";

  /**
   * Nine REAL columns hold a 3x3 matrix in row-then-column order, so MATRIX_r_c is row r, column
   * c.
   */
  public static final String MATRIX_1_1 = "matrix_1_1";
  public static final String MATRIX_1_2 = "matrix_1_2";
  public static final String MATRIX_1_3 = "matrix_1_3";
  public static final String MATRIX_2_1 = "matrix_2_1";
  public static final String MATRIX_2_2 = "matrix_2_2";
  public static final String MATRIX_2_3 = "matrix_2_3";
  public static final String MATRIX_3_1 = "matrix_3_1";
  public static final String MATRIX_3_2 = "matrix_3_2";
  public static final String MATRIX_3_3 = "matrix_3_3";
  public static final String VP_WIDTH = "vp_width";
  public static final String VP_HEIGHT = "vp_height";
  public static final String IMG_WIDTH = "img_width";
  public static final String IMG_HEIGHT = "img_height";
  public static final String PHOTO_FILTER_HANDLE = "photo_filter_handle";

  public static final String TEXT_STICKER_DATA = "text_sticker_data";

  @NonNull
  public static String getCreateTableQuery() {
    // AUTOINCREMENT makes a cleared table keep counting ids from the highest one ever used;
    // is_paid, is_sticker and is_deleted read 0 when an insert leaves them out.
    return "CREATE TABLE " + TABLE_NAME + " ("
        + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
        + POSITION + " INTEGER, "
        + UUID + " TEXT, "
        + URI + " TEXT, "
        + MATRIX_1_1 + " REAL, "
        + MATRIX_1_2 + " REAL, "
        + MATRIX_1_3 + " REAL, "
        + MATRIX_2_1 + " REAL, "
        + MATRIX_2_2 + " REAL, "
        + MATRIX_2_3 + " REAL, "
        + MATRIX_3_1 + " REAL, "
        + MATRIX_3_2 + " REAL, "
        + MATRIX_3_3 + " REAL, "
        + ORDER_UUID + " TEXT, "
        + ANALYTICS_NAME + " TEXT, "
        + IS_SELECTED + " INTEGER, "
        + IS_PAID + " INTEGER DEFAULT 0, "
        + VP_WIDTH + " INTEGER, "
        + VP_HEIGHT + " INTEGER, "
        + IMG_WIDTH + " INTEGER, "
        + IMG_HEIGHT + " INTEGER, "
        + STICKER_X + " REAL, "
        + STICKER_Y + " REAL, "
        + IS_STICKER + " BOOLEAN DEFAULT 0, "
        + IS_DELETED + " BOOLEAN DEFAULT 0, "
        + PHOTO_FILTER_HANDLE + " TEXT, "
        + TEXT_STICKER_DATA + " TEXT "
        + ");";
  }

  @NonNull
  public static String getAddIsStickerColumnQuery() {
    // The column is added with no declared type or default, so rows already in the table read NULL
    // there, not 0.
    final String addColum = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + IS_STICKER;
    return addColum;
  }
  @NonNull
  public static String getAddIsDeletedColumnQuery() {
    final String addColum = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + IS_DELETED;
    return addColum;
  }

  @NonNull
  public static String getAddStickerYColumnQuery() {
    // Table and column are literals equal to TABLE_NAME and STICKER_Y, so renaming those constants
    // leaves this statement unchanged.
    final String addColum = "ALTER TABLE images ADD COLUMN sticker_y";
    return addColum;
  }

  @NonNull
  public static String getAddStickerXColumnQuery() {
    // Spelled with literals in the same way, here matching STICKER_X.
    final String addColum = "ALTER TABLE images ADD COLUMN sticker_x";
    return addColum;
  }
  @NonNull
  public static String getAddPhotoFilterColumnQuery() {
    final String addColum = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + PHOTO_FILTER_HANDLE
        + " TEXT";
    return addColum;
  }

  @NonNull
  public static String getAddFilteredPhotoPathColumnQuery() {
    // Builds exactly the same statement as getAddPhotoFilterColumnQuery, so only one of the two
    // can succeed on a given table.
    final String addColum = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + PHOTO_FILTER_HANDLE
        + " TEXT";
    return addColum;
  }

  @NonNull
  public static String getAddTextStickerDataColumnQuery() {
    final String addColum = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + TEXT_STICKER_DATA;
    return addColum;
  }

  @NonNull
  public static String getClearTableQuery() {
    // Removes every row but keeps the table and its schema.
    return "DELETE FROM " + TABLE_NAME + ";";
  }

  @NonNull
  public static String getDropTableQuery() {
    // IF EXISTS makes this a no-op, not an error, when the table is absent.
    return "DROP TABLE IF EXISTS " + TABLE_NAME;
  }
}
