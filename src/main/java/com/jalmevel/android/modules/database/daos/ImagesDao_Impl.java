/*
 * Stores and loads ImageEntity rows in the SQLite table images through a RoomDatabase,
 * implementing the abstract ImagesDao. The constructor builds reusable statements once: four
 * entity adapters that bind fields by position, and eleven fixed UPDATE or DELETE statements that
 * callers borrow with acquire and return with release. Every write is wrapped in a transaction
 * that rolls back on failure. Reads rebuild each cursor row column by column, converting the
 * matrix and text sticker columns through ImageEntityConverters. Methods come as blocking calls,
 * RxJava Single or Flowable sources, or coroutine suspend calls, and some deletes only set
 * is_deleted while others remove rows.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.graphics.Matrix;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.ImageEntity;
import com.jalmevel.android.modules.database.entities.ImageEntityConverters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one RoomDatabase and a fixed set of compiled statements created in the constructor and
 * shared by all callers. A method borrows a shared statement with acquire, directly or through an
 * adapter call that does so internally, and gives it back before returning. Blocking methods do
 * their work on the calling thread. The Single, Flowable and suspend methods only describe the
 * work, which runs later when the source is subscribed or the coroutine is resumed on Room's
 * executors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImagesDao_Impl extends ImagesDao {
    // Every statement, query and transaction in this class goes through this database. Its
    // transactions nest: a write started while another transaction is already open joins that
    // outer transaction and commits only when the outer one does.
    private final RoomDatabase __db;

    // Full-row insert with INSERT OR REPLACE. Every insert method except insertListAsSingleIgnore
    // uses it, so inserting an entity whose key already exists overwrites the stored row instead
    // of failing.
    private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

    // Same column binding as the adapter above, but with INSERT OR IGNORE, so a conflicting row is
    // left untouched. Only insertListAsSingleIgnore uses it.
    private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity_1;

    // Deletes by uuid alone; the other fields of the entity passed in play no part in choosing the
    // row.
    private final EntityDeletionOrUpdateAdapter<ImageEntity> __deletionAdapterOfImageEntity;

    // Rewrites all twenty columns of the row whose uuid equals the entity's uuid. update,
    // updateList, updateSuspend and updateListSuspend go through it.
    private final EntityDeletionOrUpdateAdapter<ImageEntity> __updateAdapterOfImageEntity;

    // Each SharedSQLiteStatement keeps one compiled statement that callers borrow with acquire and
    // must hand back with release; while it is out, another acquire compiles a separate copy. The
    // fields below differ only in their fixed SQL, written in the constructor.
    private final SharedSQLiteStatement __preparedStmtOfSelectImageForOrderByPosition;

    // Used by deselectAllImages to clear is_selected on every row.
    private final SharedSQLiteStatement __preparedStmtOfDeselectAllImages;

    // Hard delete of one row by uuid, used by deleteImageByUuid.
    private final SharedSQLiteStatement __preparedStmtOfDeleteImageByUuid;

    // Writes one filter handle to all rows that are currently selected.
    private final SharedSQLiteStatement __preparedStmtOfSetFilterToSelectedImage;

    // Resets the filter of all rows of one order to the empty string.
    private final SharedSQLiteStatement __preparedStmtOfRemoveFiltersForOrder;

    // Adds one row to the selection by uuid, leaving other selected rows as they are.
    private final SharedSQLiteStatement __preparedStmtOfSelectImageByUuid;

    // Only marks a row: it sets is_deleted = 1 and keeps the row in the table, where every read
    // here except getStickersForOrderObservable still returns it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteImageByUuidObservable;

    // Removes paid rows of an order outright.
    private final SharedSQLiteStatement __preparedStmtOfDeletePaidImagesFromOrderObservable;

    // Marks every sticker of an order as deleted without removing the rows.
    private final SharedSQLiteStatement __preparedStmtOfDeleteStickersFromOrderObservable;

    // Removes every row of an order outright.
    private final SharedSQLiteStatement __preparedStmtOfDeleteImagesFromOrderObservable;

    // Unlike the field two above, removes sticker rows outright, and only those with
    // is_custom_sticker == 0.
    private final SharedSQLiteStatement __preparedStmtOfDeleteStickersFromOrder;

    // Stores the database and builds all adapters and shared statements. Nothing is sent to the
    // database here; each SQL text is compiled the first time its statement is acquired.
    public ImagesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Each anonymous adapter supplies its SQL through createQuery and its positional binding
        // through bind; the adapter calls bind once for every entity it writes.
        this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column list fixes the bind positions used below: uuid is ?1 and is_deleted
                // is ?20, so adding or reordering a column means renumbering every bind call. With
                // OR REPLACE, a row that collides on a unique or primary key is deleted and this
                // one is inserted in its place.
                return "INSERT OR REPLACE INTO `images` (`uuid`,`order_uuid`,`illustration_uuid`,`position`,`uri`,`viewport_width`,`viewport_height`,`width`,`height`,`matrix`,`sticker_x`,`sticker_y`,`sticker_scale`,`filter`,`text_sticker_data`,`is_paid`,`is_selected`,`is_sticker`,`is_custom_sticker`,`is_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 20 from one entity. For a list of five entities the adapter
            // binds and executes the statement five times, all inside the caller's transaction.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final ImageEntity value) {
                // bindString does not accept null, so each nullable text field is checked first
                // and bound as SQL NULL instead.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getOrderUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderUuid());
                }
                if (value.getIllustrationUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIllustrationUuid());
                }
                // Primitive int fields widen to long for binding and are narrowed back with getInt
                // on read, so a position of 3 round-trips as 3.
                stmt.bindLong(4, value.getPosition());
                if (value.getUri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUri());
                }
                // Viewport size gets its own viewport_ columns; the image size goes to the plain
                // width and height columns.
                stmt.bindLong(6, value.getViewportWidth());
                stmt.bindLong(7, value.getViewportHeight());
                // getImageWidth and getImageHeight fill the columns named width and height; the
                // readers map these back to the same constructor slots.
                stmt.bindLong(8, value.getImageWidth());
                stmt.bindLong(9, value.getImageHeight());
                // The Matrix is stored as the text that ImageEntityConverters produces, and a null
                // result becomes NULL. Reads pass the stored text back through
                // imageMatrixFromString, so a Matrix only round-trips when the two converter
                // methods agree on the format.
                final String _tmp = ImageEntityConverters.INSTANCE.imageMatrixFromObject(value.getMatrix());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }
                // Floats widen to double for bindDouble and are narrowed again by getFloat on
                // read. Widening is exact, so 0.1f comes back as exactly 0.1f.
                stmt.bindDouble(11, value.getStickerX());
                stmt.bindDouble(12, value.getStickerY());
                stmt.bindDouble(13, value.getStickerScale());
                // A null filter handle is stored as NULL, which is not the same value as the empty
                // string that removeFiltersForOrder writes. getImagesWithFilterForOrderObservable
                // leaves out both.
                if (value.getFilterHandle() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFilterHandle());
                }
                // Text sticker data is turned into text by its converter, and a null result is
                // bound as NULL, the same rule as the matrix.
                final String _tmp_1 = ImageEntityConverters.INSTANCE.textStickerDataFromObject(value.getTextStickerData());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                // Booleans are stored as 1 or 0. The WHERE clauses in this class compare these
                // columns with == 1 or == 0, so a row holding any other number would match neither
                // test.
                final int _tmp_2 = value.isPaid() ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                final int _tmp_3 = value.isSelected() ? 1 : 0;
                stmt.bindLong(17, _tmp_3);
                final int _tmp_4 = value.isSticker() ? 1 : 0;
                stmt.bindLong(18, _tmp_4);
                final int _tmp_5 = value.isCustomSticker() ? 1 : 0;
                stmt.bindLong(19, _tmp_5);
                // is_deleted is written from the entity like any other flag, so inserting or
                // updating an entity can also clear a soft delete.
                final int _tmp_6 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(20, _tmp_6);
            }
        };
        // Second insertion adapter, differing from the first only in its conflict clause.
        this.__insertionAdapterOfImageEntity_1 = new EntityInsertionAdapter<ImageEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR IGNORE skips a row that would break a unique or primary key constraint and
                // keeps the existing row unchanged. The id reported for a skipped row is -1 rather
                // than a row id.
                return "INSERT OR IGNORE INTO `images` (`uuid`,`order_uuid`,`illustration_uuid`,`position`,`uri`,`viewport_width`,`viewport_height`,`width`,`height`,`matrix`,`sticker_x`,`sticker_y`,`sticker_scale`,`filter`,`text_sticker_data`,`is_paid`,`is_selected`,`is_sticker`,`is_custom_sticker`,`is_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds exactly as the REPLACE adapter does, position for position; a column change
            // has to be made here, in the REPLACE adapter and in the update adapter.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final ImageEntity value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getOrderUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderUuid());
                }
                if (value.getIllustrationUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIllustrationUuid());
                }
                stmt.bindLong(4, value.getPosition());
                if (value.getUri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUri());
                }
                stmt.bindLong(6, value.getViewportWidth());
                stmt.bindLong(7, value.getViewportHeight());
                stmt.bindLong(8, value.getImageWidth());
                stmt.bindLong(9, value.getImageHeight());
                final String _tmp = ImageEntityConverters.INSTANCE.imageMatrixFromObject(value.getMatrix());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }
                stmt.bindDouble(11, value.getStickerX());
                stmt.bindDouble(12, value.getStickerY());
                stmt.bindDouble(13, value.getStickerScale());
                if (value.getFilterHandle() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFilterHandle());
                }
                final String _tmp_1 = ImageEntityConverters.INSTANCE.textStickerDataFromObject(value.getTextStickerData());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                final int _tmp_2 = value.isPaid() ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                final int _tmp_3 = value.isSelected() ? 1 : 0;
                stmt.bindLong(17, _tmp_3);
                final int _tmp_4 = value.isSticker() ? 1 : 0;
                stmt.bindLong(18, _tmp_4);
                final int _tmp_5 = value.isCustomSticker() ? 1 : 0;
                stmt.bindLong(19, _tmp_5);
                final int _tmp_6 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(20, _tmp_6);
            }
        };
        // The deletion adapter needs only the key column, so its bind uses a single placeholder.
        this.__deletionAdapterOfImageEntity = new EntityDeletionOrUpdateAdapter<ImageEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only the uuid decides which row goes. SQL's uuid = NULL is never true, so an
                // entity with a null uuid deletes nothing and counts as 0 rows.
                return "DELETE FROM `images` WHERE `uuid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final ImageEntity value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }
        };
        // The update adapter binds 21 values: the twenty columns, then the key again for the WHERE
        // clause.
        this.__updateAdapterOfImageEntity = new EntityDeletionOrUpdateAdapter<ImageEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Sets every column, uuid included, and matches the row on the entity's uuid
                // through the 21st placeholder. With OR ABORT, a constraint violation makes the
                // statement throw; the caller's endTransaction then runs without success set and
                // rolls the transaction back.
                return "UPDATE OR ABORT `images` SET `uuid` = ?,`order_uuid` = ?,`illustration_uuid` = ?,`position` = ?,`uri` = ?,`viewport_width` = ?,`viewport_height` = ?,`width` = ?,`height` = ?,`matrix` = ?,`sticker_x` = ?,`sticker_y` = ?,`sticker_scale` = ?,`filter` = ?,`text_sticker_data` = ?,`is_paid` = ?,`is_selected` = ?,`is_sticker` = ?,`is_custom_sticker` = ?,`is_deleted` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final ImageEntity value) {
                // Positions 1 to 20 are bound in the same order as in the two insert adapters.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getOrderUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderUuid());
                }
                if (value.getIllustrationUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIllustrationUuid());
                }
                stmt.bindLong(4, value.getPosition());
                if (value.getUri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUri());
                }
                stmt.bindLong(6, value.getViewportWidth());
                stmt.bindLong(7, value.getViewportHeight());
                stmt.bindLong(8, value.getImageWidth());
                stmt.bindLong(9, value.getImageHeight());
                final String _tmp = ImageEntityConverters.INSTANCE.imageMatrixFromObject(value.getMatrix());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }
                stmt.bindDouble(11, value.getStickerX());
                stmt.bindDouble(12, value.getStickerY());
                stmt.bindDouble(13, value.getStickerScale());
                if (value.getFilterHandle() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFilterHandle());
                }
                final String _tmp_1 = ImageEntityConverters.INSTANCE.textStickerDataFromObject(value.getTextStickerData());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                final int _tmp_2 = value.isPaid() ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                final int _tmp_3 = value.isSelected() ? 1 : 0;
                stmt.bindLong(17, _tmp_3);
                final int _tmp_4 = value.isSticker() ? 1 : 0;
                stmt.bindLong(18, _tmp_4);
                final int _tmp_5 = value.isCustomSticker() ? 1 : 0;
                stmt.bindLong(19, _tmp_5);
                final int _tmp_6 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(20, _tmp_6);
                // Position 21 is the WHERE key and reuses the entity's own uuid, so SET uuid
                // writes back the same value and an update can never move a row to another uuid.
                // An entity whose uuid is not in the table updates 0 rows.
                if (value.getUuid() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getUuid());
                }
            }
        };
        // The shared statements below take at most two placeholders, which the methods bind on
        // every call.
        this.__preparedStmtOfSelectImageForOrderByPosition = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Marks the row at one position of one order as selected and clears no other
                // selection; callers that want a single selected row run deselectAllImages first.
                // Placeholder 1 is the order uuid and placeholder 2 the position, the reverse of
                // the method's parameter order.
                return "UPDATE images SET is_selected = 1 WHERE order_uuid == ? AND position == ?";
            }
        };
        this.__preparedStmtOfDeselectAllImages = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // No WHERE clause, so it clears is_selected on every row of every order.
                return "UPDATE images SET is_selected = 0";
            }
        };
        this.__preparedStmtOfDeleteImageByUuid = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes the row itself, unlike the is_deleted flag written by the statement
                // behind deleteImageByUuidObservable.
                return "DELETE FROM images WHERE uuid == ?";
            }
        };
        this.__preparedStmtOfSetFilterToSelectedImage = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Applies the filter to every row with is_selected = 1 across all orders, stickers
                // included. With nothing selected it changes 0 rows.
                return "UPDATE images SET filter = ? WHERE is_selected == 1";
            }
        };
        this.__preparedStmtOfRemoveFiltersForOrder = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Clears filters by writing the empty string, not NULL. The filter query in this
                // class tests filter != '', which leaves out both values.
                return "UPDATE images SET filter = '' WHERE order_uuid == ?";
            }
        };
        this.__preparedStmtOfSelectImageByUuid = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Adds a selection; rows that were already selected stay selected.
                return "UPDATE images SET is_selected = 1 WHERE uuid == ?";
            }
        };
        this.__preparedStmtOfDeleteImageByUuidObservable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A soft delete: the row stays in the table with is_deleted = 1.
                return "UPDATE images SET is_deleted = 1 WHERE uuid == ?";
            }
        };
        this.__preparedStmtOfDeletePaidImagesFromOrderObservable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes paid rows of the order whatever their is_sticker value, so paid stickers
                // go as well as paid images.
                return "DELETE FROM images WHERE is_paid == 1 AND order_uuid == ?";
            }
        };
        this.__preparedStmtOfDeleteStickersFromOrderObservable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Soft-deletes every sticker of the order, custom ones included.
                // getStickersForOrderObservable stops returning them because it requires
                // is_deleted == 0.
                return "UPDATE images SET is_deleted = 1 WHERE order_uuid == ? AND is_sticker == 1";
            }
        };
        this.__preparedStmtOfDeleteImagesFromOrderObservable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every row of the order regardless of its flags.
                return "DELETE FROM images WHERE order_uuid == ?";
            }
        };
        this.__preparedStmtOfDeleteStickersFromOrder = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes the order's stickers that are not custom. Custom stickers and plain
                // images survive, and rows flagged deleted are removed or kept by the same test.
                return "DELETE FROM images WHERE order_uuid == ? AND is_sticker == 1 AND is_custom_sticker == 0";
            }
        };
    }

    // Room reads this list to learn which converter instances must be supplied from outside. It is
    // empty because ImageEntityConverters is reached directly through its static INSTANCE.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Suspend form of selecting by position. It resumes with the number of rows set to selected: 0
    // when the order has no row at that position, more than 1 if several rows share it. The Object
    // return carries either the result or the suspension marker, as suspend functions do in Java.
    @Override
    public Object selectImageForOrderByPosition(final int position, final String orderUuid,
            final Continuation<? super Integer> $completion) {
        // The true flag tells Room to run the callable on its transaction executor rather than on
        // the caller's thread; the callable then opens its own transaction around the single
        // UPDATE.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                // Borrows the shared compiled UPDATE; every placeholder is bound afresh on each
                // call, so values from a previous caller never leak in.
                final SupportSQLiteStatement _stmt = __preparedStmtOfSelectImageForOrderByPosition.acquire();
                // Binding follows the SQL, not the parameter list: for position 2 and order "o1",
                // placeholder 1 gets "o1" and placeholder 2 gets 2.
                int _argIndex = 1;
                if (orderUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, orderUuid);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, position);
                // The outer try makes sure the statement is handed back even if starting the
                // transaction or the update throws; the inner try makes sure the transaction is
                // ended.
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete reports how many rows the UPDATE matched, and that
                        // count becomes the coroutine's result.
                        final Integer _result = _stmt.executeUpdateDelete();
                        // Marking success before endTransaction is what commits. If the update
                        // throws, this line is skipped and endTransaction rolls the change back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released only after the transaction has ended, so the next caller can reuse
                    // the compiled statement. Without the release, every later acquire would
                    // compile a fresh copy.
                    __preparedStmtOfSelectImageForOrderByPosition.release(_stmt);
                }
            }
        }, $completion);
    }

    // Resumes with the number of rows the unconditional UPDATE matched, which is every row in the
    // table, including rows already at 0; a table of five rows gives 5.
    @Override
    public Object deselectAllImages(final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                // This statement has no placeholders, so the borrowed statement runs as it is.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeselectAllImages.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeselectAllImages.release(_stmt);
                }
            }
        }, $completion);
    }

    // Suspend hard delete. It resumes with 1 when a row had that uuid and 0 when none did; a null
    // uuid matches nothing because uuid == NULL is never true in SQL.
    @Override
    public Object deleteImageByUuid(final String uuid, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageByUuid.acquire();
                int _argIndex = 1;
                if (uuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uuid);
                }
                try {
                    // The DELETE runs in its own transaction, so a failure leaves the row in
                    // place.
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteImageByUuid.release(_stmt);
                }
            }
        }, $completion);
    }

    // Suspend call that writes one filter handle to every selected row and resumes with how many
    // rows were changed.
    @Override
    public Object setFilterToSelectedImage(final String filterHandle,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfSetFilterToSelectedImage.acquire();
                int _argIndex = 1;
                // A null handle stores NULL, which getImagesWithFilterForOrderObservable does not
                // treat as a filter.
                if (filterHandle == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, filterHandle);
                }
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfSetFilterToSelectedImage.release(_stmt);
                }
            }
        }, $completion);
    }

    // Blocking selection by uuid on the calling thread. The changed-row count is computed but not
    // returned.
    @Override
    public void selectImageByUuid(final String uuid) {
        // Room's guard against running a blocking call from inside a coroutine transaction; in
        // that situation it throws instead of executing.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSelectImageByUuid.acquire();
        int _argIndex = 1;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        try {
            __db.beginTransaction();
            try {
                // The count is dropped, so an unknown uuid (0 rows) and a found one (1 row) look
                // the same to the caller.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSelectImageByUuid.release(_stmt);
        }
    }

    // Nothing runs until the Single is subscribed, and each subscription repeats the soft delete
    // on the subscribing thread. It emits the number of rows flagged, 0 for an unknown uuid.
    @Override
    public Single<Integer> deleteImageByUuidObservable(final String uuid) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                // Acquiring and binding happen inside call, so every subscription borrows the
                // statement and rebinds the uuid captured by this method.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageByUuidObservable.acquire();
                int _argIndex = 1;
                if (uuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uuid);
                }
                // As in the coroutine methods, the transaction is closed before the statement is
                // given back.
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteImageByUuidObservable.release(_stmt);
                }
            }
        });
    }

    // Emits how many rows of the order with is_paid = 1 were removed; a null order uuid matches
    // nothing and emits 0.
    @Override
    public Single<Integer> deletePaidImagesFromOrderObservable(final String orderUuid) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaidImagesFromOrderObservable.acquire();
                int _argIndex = 1;
                if (orderUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, orderUuid);
                }
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeletePaidImagesFromOrderObservable.release(_stmt);
                }
            }
        });
    }

    // Emits how many sticker rows of the order were matched; rows already flagged is_deleted are
    // counted again, since the UPDATE does not test the flag.
    @Override
    public Single<Integer> deleteStickersFromOrderObservable(final String orderUuid) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStickersFromOrderObservable.acquire();
                int _argIndex = 1;
                if (orderUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, orderUuid);
                }
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteStickersFromOrderObservable.release(_stmt);
                }
            }
        });
    }

    // Emits the number of rows removed for the order, 0 for an unknown or null order uuid.
    @Override
    public Single<Integer> deleteImagesFromOrderObservable(final String orderUuid) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesFromOrderObservable.acquire();
                int _argIndex = 1;
                if (orderUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, orderUuid);
                }
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteImagesFromOrderObservable.release(_stmt);
                }
            }
        });
    }

    // Emits the number of non-custom sticker rows removed. On an order where
    // deleteStickersFromOrderObservable already flagged stickers, it still removes the flagged
    // non-custom ones.
    @Override
    public Single<Integer> deleteStickersFromOrder(final String orderUuid) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStickersFromOrder.acquire();
                int _argIndex = 1;
                if (orderUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, orderUuid);
                }
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteStickersFromOrder.release(_stmt);
                }
            }
        });
    }

    // Blocking insert of one entity that overwrites any row it conflicts with; returns the SQLite
    // row id of the new row.
    @Override
    public long insert(final ImageEntity image) {
        // The guard runs before the transaction opens, so a call from the wrong context fails
        // without starting one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId borrows the REPLACE statement, binds the entity and returns the
            // row id SQLite assigned. When REPLACE removes an old row first, the id can differ
            // from the one that row had.
            final long _result = __insertionAdapterOfImageEntity.insertAndReturnId(image);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Deferred form of insert: each subscription inserts again and emits the row id, so
    // subscribing twice writes the entity twice, the second write replacing the first.
    @Override
    public Single<Long> insertSingle(final ImageEntity image) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            @Nullable
            public Long call() throws Exception {
                // One insert inside its own transaction, so a failure leaves the table as it was.
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfImageEntity.insertAndReturnId(image);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Suspend insert that resumes with the row id once the transaction has committed.
    @Override
    public Object insertSuspend(final ImageEntity image, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfImageEntity.insertAndReturnId(image);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Blocking bulk insert from varargs. All rows go in one transaction, so a single failing row
    // rolls back the whole batch.
    @Override
    public List<Long> insertList(final ImageEntity... imageList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids come back in the same order as the entities were given; an empty call returns an
            // empty list after committing an empty transaction.
            final List<Long> _result = __insertionAdapterOfImageEntity.insertAndReturnIdsList(imageList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // List overload with the same single-transaction behaviour and the same ordered ids.
    @Override
    public List<Long> insertList(final List<? extends ImageEntity> imageList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfImageEntity.insertAndReturnIdsList(imageList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Blocking bulk update in one transaction that returns the total rows changed: three entities
    // of which one has an unknown uuid give 2.
    @Override
    public int updateList(final List<? extends ImageEntity> imageList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the UPDATE once per entity and adds up each run's
            // changed-row count; an empty list gives 0.
            final int _total = __updateAdapterOfImageEntity.handleMultiple(imageList);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Emits how many rows the UPDATE changed for this entity's uuid, 0 if none has it.
    @Override
    public Single<Integer> update(final ImageEntity image) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the UPDATE once for this entity; an OR ABORT failure surfaces as
                    // the Single's error after the rollback.
                    final Integer _total = __updateAdapterOfImageEntity.handle(image);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Suspend form of update that resumes with the changed-row count.
    @Override
    public Object updateSuspend(final ImageEntity image, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Integer _total = __updateAdapterOfImageEntity.handle(image);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Suspend bulk update in one transaction; resumes with the summed count, 0 for an empty list.
    @Override
    public Object updateListSuspend(final List<? extends ImageEntity> imageList,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Integer _total = __updateAdapterOfImageEntity.handleMultiple(imageList);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Suspend delete of an array of entities matched by uuid. It resumes with Unit, so the count
    // handleMultiple returns is dropped.
    @Override
    public Object deleteSuspend(final ImageEntity[] imageList,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // One DELETE per entity inside the same transaction; entities whose uuid is
                    // not stored add nothing and raise no error.
                    __deletionAdapterOfImageEntity.handleMultiple(imageList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Blocking delete of each entity by uuid, all in one transaction; the count is not returned.
    @Override
    public void delete(final ImageEntity... imageList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfImageEntity.handleMultiple(imageList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Emits the number of rows removed for this entity's uuid: 1 when it was stored, 0 otherwise.
    @Override
    public Single<Integer> delete(final ImageEntity image) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Integer _total = __deletionAdapterOfImageEntity.handle(image);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Runs the base class's upsert inside a transaction, so every write it makes commits together
    // or rolls back together. Any transaction opened inside it nests under this one.
    @Override
    public void upsert(final ImageEntity image) {
        // Runs the base implementation inside a single transaction
        __db.beginTransaction();
        try {
            // If super.upsert throws, setTransactionSuccessful is skipped and endTransaction
            // discards the writes already made.
            super.upsert(image);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // List form. Because the whole call is wrapped, a failure partway through the list also undoes
    // the entries already written.
    @Override
    public void upsert(final List<? extends ImageEntity> imageList) {
        __db.beginTransaction();
        try {
            super.upsert(imageList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Emits the total rows removed across the list; an empty list emits 0.
    @Override
    public Single<Integer> deleteList(final List<? extends ImageEntity> imageList) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Integer _total = __deletionAdapterOfImageEntity.handleMultiple(imageList);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Blocking read of a selected row across all orders, stickers included; returns null when no
    // row is selected. The SQL has no LIMIT or ORDER BY, so with several selected rows, which one
    // comes back depends on SQLite's row order.
    @Override
    public ImageEntity getSelectedImage() {
        // Lists every column explicitly, so the reader below can use fixed indices 0 to 19 in this
        // order instead of looking them up by name.
        final String _sql = "SELECT `images`.`uuid` AS `uuid`, `images`.`order_uuid` AS `order_uuid`, `images`.`illustration_uuid` AS `illustration_uuid`, `images`.`position` AS `position`, `images`.`uri` AS `uri`, `images`.`viewport_width` AS `viewport_width`, `images`.`viewport_height` AS `viewport_height`, `images`.`width` AS `width`, `images`.`height` AS `height`, `images`.`matrix` AS `matrix`, `images`.`sticker_x` AS `sticker_x`, `images`.`sticker_y` AS `sticker_y`, `images`.`sticker_scale` AS `sticker_scale`, `images`.`filter` AS `filter`, `images`.`text_sticker_data` AS `text_sticker_data`, `images`.`is_paid` AS `is_paid`, `images`.`is_selected` AS `is_selected`, `images`.`is_sticker` AS `is_sticker`, `images`.`is_custom_sticker` AS `is_custom_sticker`, `images`.`is_deleted` AS `is_deleted` FROM images WHERE is_selected == 1";
        // Takes a pooled query object sized for zero arguments; the finally below gives it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final ImageEntity _result;
        // Queries on the calling thread. The false flag means the cursor is not copied into
        // memory, so it must stay open while the row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only the first row is read; an empty result leaves the method returning null.
            if (_cursor.moveToFirst()) {
                final String _tmpUuid;
                // Text columns are checked for NULL so the entity gets null instead of a string;
                // numeric columns are read directly.
                if (_cursor.isNull(0)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(0);
                }
                final String _tmpOrderUuid;
                if (_cursor.isNull(1)) {
                    _tmpOrderUuid = null;
                } else {
                    _tmpOrderUuid = _cursor.getString(1);
                }
                final String _tmpIllustrationUuid;
                if (_cursor.isNull(2)) {
                    _tmpIllustrationUuid = null;
                } else {
                    _tmpIllustrationUuid = _cursor.getString(2);
                }
                final int _tmpPosition;
                // Index 3 is position, matching the SELECT list. Because the indices are fixed,
                // reordering the columns in the SQL would shift values into the wrong fields.
                _tmpPosition = _cursor.getInt(3);
                final String _tmpUri;
                if (_cursor.isNull(4)) {
                    _tmpUri = null;
                } else {
                    _tmpUri = _cursor.getString(4);
                }
                final int _tmpViewportWidth;
                // Indices 5 and 6 are the viewport size and 7 and 8 the image width and height,
                // the same pairing the insert binds.
                _tmpViewportWidth = _cursor.getInt(5);
                final int _tmpViewportHeight;
                _tmpViewportHeight = _cursor.getInt(6);
                final int _tmpImageWidth;
                _tmpImageWidth = _cursor.getInt(7);
                final int _tmpImageHeight;
                _tmpImageHeight = _cursor.getInt(8);
                final Matrix _tmpMatrix;
                final String _tmp;
                if (_cursor.isNull(9)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(9);
                }
                // The matrix text, or null, goes through imageMatrixFromString; what a null or
                // unreadable string turns into is up to that converter.
                _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                final float _tmpStickerX;
                // REAL columns are narrowed to float here, reversing the widening done when
                // binding.
                _tmpStickerX = _cursor.getFloat(10);
                final float _tmpStickerY;
                _tmpStickerY = _cursor.getFloat(11);
                final float _tmpStickerScale;
                _tmpStickerScale = _cursor.getFloat(12);
                final String _tmpFilterHandle;
                if (_cursor.isNull(13)) {
                    _tmpFilterHandle = null;
                } else {
                    _tmpFilterHandle = _cursor.getString(13);
                }
                final ImageEntity.TextStickerData _tmpTextStickerData;
                final String _tmp_1;
                if (_cursor.isNull(14)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(14);
                }
                // Text sticker data is rebuilt from its stored text by the converter, with the
                // same null handling left to it.
                _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                final boolean _tmpIsPaid;
                final int _tmp_2;
                // Flags come back as integers and any non-zero value counts as true: 1 gives true
                // and 0 gives false.
                _tmp_2 = _cursor.getInt(15);
                _tmpIsPaid = _tmp_2 != 0;
                final boolean _tmpIsSelected;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(16);
                _tmpIsSelected = _tmp_3 != 0;
                final boolean _tmpIsSticker;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(17);
                _tmpIsSticker = _tmp_4 != 0;
                final boolean _tmpIsCustomSticker;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(18);
                _tmpIsCustomSticker = _tmp_5 != 0;
                final boolean _tmpIsDeleted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(19);
                _tmpIsDeleted = _tmp_6 != 0;
                // Constructor arguments follow the entity's field order, which matches the column
                // order of the SELECT.
                _result = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
            } else {
                _result = null;
            }
        } finally {
            // Cursor and pooled query are released whether reading succeeded or threw.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    // Suspend read of one selected non-sticker row. LIMIT 1 caps the result at one row, and it
    // resumes with null when no row qualifies.
    @Override
    public Object getSelectedImageNonSticker(final Continuation<? super ImageEntity> $completion) {
        // Same explicit column list as getSelectedImage, so the fixed indices apply again;
        // is_sticker == 0 leaves stickers out.
        final String _sql = "SELECT `images`.`uuid` AS `uuid`, `images`.`order_uuid` AS `order_uuid`, `images`.`illustration_uuid` AS `illustration_uuid`, `images`.`position` AS `position`, `images`.`uri` AS `uri`, `images`.`viewport_width` AS `viewport_width`, `images`.`viewport_height` AS `viewport_height`, `images`.`width` AS `width`, `images`.`height` AS `height`, `images`.`matrix` AS `matrix`, `images`.`sticker_x` AS `sticker_x`, `images`.`sticker_y` AS `sticker_y`, `images`.`sticker_scale` AS `sticker_scale`, `images`.`filter` AS `filter`, `images`.`text_sticker_data` AS `text_sticker_data`, `images`.`is_paid` AS `is_paid`, `images`.`is_selected` AS `is_selected`, `images`.`is_sticker` AS `is_sticker`, `images`.`is_custom_sticker` AS `is_custom_sticker`, `images`.`is_deleted` AS `is_deleted` FROM images WHERE is_selected == 1 AND is_sticker == 0 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Handed to CoroutinesRoom.execute, which cancels it when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means no transaction: the read runs on Room's query executor and sees
        // whatever has been committed.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ImageEntity>() {
            @Override
            @Nullable
            public ImageEntity call() throws Exception {
                final ImageEntity _result;
                // The query runs inside call, on the background thread, not when the method is
                // invoked.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final String _tmpUuid;
                        if (_cursor.isNull(0)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(0);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(1)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(1);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(2)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(2);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(3);
                        final String _tmpUri;
                        if (_cursor.isNull(4)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(4);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(5);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(6);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(7);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(8);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(9)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(9);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(10);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(11);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(12);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(13)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(13);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(14)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(14);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(15);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(16);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(17);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(18);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(19);
                        _tmpIsDeleted = _tmp_6 != 0;
                        _result = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                    } else {
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                    // The pooled query is released after its one run, so this callable is meant to
                    // run once.
                    _statement.release();
                }
                return _result;
            }
        }, $completion);
    }

    // Blocking read of the selected row of one order, stickers included. Returns null when the
    // order has no selected row, and only the first row when it has several.
    @Override
    public ImageEntity getSelectedImageForOrder(final String orderUuid) {
        // SELECT * leaves the column order to the table definition, so column indices are looked
        // up by name below rather than assumed.
        final String _sql = "SELECT * FROM images WHERE is_selected == 1 AND order_uuid == ?";
        // The pooled query is sized for one argument, the order uuid bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orderUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderUuid);
        }
        __db.assertNotSuspendingTransaction();
        final ImageEntity _result;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is missing instead of reading a wrong one.
            // The lookups run once per query, before any row is read.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
            final int _cursorIndexOfIllustrationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_uuid");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            final int _cursorIndexOfViewportWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_width");
            final int _cursorIndexOfViewportHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "matrix");
            final int _cursorIndexOfStickerX = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_x");
            final int _cursorIndexOfStickerY = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_y");
            final int _cursorIndexOfStickerScale = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_scale");
            final int _cursorIndexOfFilterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            final int _cursorIndexOfTextStickerData = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sticker_data");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            final int _cursorIndexOfIsSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticker");
            final int _cursorIndexOfIsCustomSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_sticker");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // With no matching row the method returns null, just as the other single-row readers
            // do.
            if (_cursor.moveToFirst()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpOrderUuid;
                if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
                    _tmpOrderUuid = null;
                } else {
                    _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
                }
                final String _tmpIllustrationUuid;
                if (_cursor.isNull(_cursorIndexOfIllustrationUuid)) {
                    _tmpIllustrationUuid = null;
                } else {
                    _tmpIllustrationUuid = _cursor.getString(_cursorIndexOfIllustrationUuid);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _tmpUri = null;
                } else {
                    _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                final int _tmpViewportWidth;
                _tmpViewportWidth = _cursor.getInt(_cursorIndexOfViewportWidth);
                final int _tmpViewportHeight;
                _tmpViewportHeight = _cursor.getInt(_cursorIndexOfViewportHeight);
                final int _tmpImageWidth;
                _tmpImageWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpImageHeight;
                _tmpImageHeight = _cursor.getInt(_cursorIndexOfHeight);
                final Matrix _tmpMatrix;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMatrix)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMatrix);
                }
                _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                final float _tmpStickerX;
                _tmpStickerX = _cursor.getFloat(_cursorIndexOfStickerX);
                final float _tmpStickerY;
                _tmpStickerY = _cursor.getFloat(_cursorIndexOfStickerY);
                final float _tmpStickerScale;
                _tmpStickerScale = _cursor.getFloat(_cursorIndexOfStickerScale);
                final String _tmpFilterHandle;
                if (_cursor.isNull(_cursorIndexOfFilterHandle)) {
                    _tmpFilterHandle = null;
                } else {
                    _tmpFilterHandle = _cursor.getString(_cursorIndexOfFilterHandle);
                }
                final ImageEntity.TextStickerData _tmpTextStickerData;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTextStickerData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTextStickerData);
                }
                _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                final boolean _tmpIsPaid;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                _tmpIsPaid = _tmp_2 != 0;
                final boolean _tmpIsSelected;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_3 != 0;
                final boolean _tmpIsSticker;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSticker);
                _tmpIsSticker = _tmp_4 != 0;
                final boolean _tmpIsCustomSticker;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsCustomSticker);
                _tmpIsCustomSticker = _tmp_5 != 0;
                final boolean _tmpIsDeleted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_6 != 0;
                _result = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    // Blocking read of the non-sticker row at one position in an order; null if there is none.
    // Here the placeholder order matches the parameter order, unlike
    // selectImageForOrderByPosition.
    @Override
    public ImageEntity getImageAtPositionForOrder(final int position, final String orderUuid) {
        final String _sql = "SELECT * FROM images WHERE position == ? AND order_uuid == ? AND is_sticker == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Position is placeholder 1 and the order uuid placeholder 2: for position 0 and order
        // "o1" the filter is position == 0 AND order_uuid == 'o1'.
        _statement.bindLong(_argIndex, position);
        _argIndex = 2;
        if (orderUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderUuid);
        }
        // Bound before the guard, but no query has run yet, so a guard failure only leaves the
        // pooled query unreleased.
        __db.assertNotSuspendingTransaction();
        final ImageEntity _result;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
            final int _cursorIndexOfIllustrationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_uuid");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            final int _cursorIndexOfViewportWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_width");
            final int _cursorIndexOfViewportHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "matrix");
            final int _cursorIndexOfStickerX = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_x");
            final int _cursorIndexOfStickerY = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_y");
            final int _cursorIndexOfStickerScale = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_scale");
            final int _cursorIndexOfFilterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
            final int _cursorIndexOfTextStickerData = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sticker_data");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            final int _cursorIndexOfIsSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticker");
            final int _cursorIndexOfIsCustomSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_sticker");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            if (_cursor.moveToFirst()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpOrderUuid;
                if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
                    _tmpOrderUuid = null;
                } else {
                    _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
                }
                final String _tmpIllustrationUuid;
                if (_cursor.isNull(_cursorIndexOfIllustrationUuid)) {
                    _tmpIllustrationUuid = null;
                } else {
                    _tmpIllustrationUuid = _cursor.getString(_cursorIndexOfIllustrationUuid);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _tmpUri = null;
                } else {
                    _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                final int _tmpViewportWidth;
                _tmpViewportWidth = _cursor.getInt(_cursorIndexOfViewportWidth);
                final int _tmpViewportHeight;
                _tmpViewportHeight = _cursor.getInt(_cursorIndexOfViewportHeight);
                final int _tmpImageWidth;
                _tmpImageWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpImageHeight;
                _tmpImageHeight = _cursor.getInt(_cursorIndexOfHeight);
                final Matrix _tmpMatrix;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMatrix)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMatrix);
                }
                _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                final float _tmpStickerX;
                _tmpStickerX = _cursor.getFloat(_cursorIndexOfStickerX);
                final float _tmpStickerY;
                _tmpStickerY = _cursor.getFloat(_cursorIndexOfStickerY);
                final float _tmpStickerScale;
                _tmpStickerScale = _cursor.getFloat(_cursorIndexOfStickerScale);
                final String _tmpFilterHandle;
                if (_cursor.isNull(_cursorIndexOfFilterHandle)) {
                    _tmpFilterHandle = null;
                } else {
                    _tmpFilterHandle = _cursor.getString(_cursorIndexOfFilterHandle);
                }
                final ImageEntity.TextStickerData _tmpTextStickerData;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTextStickerData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTextStickerData);
                }
                _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                final boolean _tmpIsPaid;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                _tmpIsPaid = _tmp_2 != 0;
                final boolean _tmpIsSelected;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_3 != 0;
                final boolean _tmpIsSticker;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSticker);
                _tmpIsSticker = _tmp_4 != 0;
                final boolean _tmpIsCustomSticker;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsCustomSticker);
                _tmpIsCustomSticker = _tmp_5 != 0;
                final boolean _tmpIsDeleted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_6 != 0;
                _result = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    // A Flowable that emits a list of at most one row: the selected non-sticker row, or an empty
    // list when none qualifies. It emits on subscription and again after each change Room records
    // for the images table, even when the change did not touch that row.
    @Override
    public Flowable<List<ImageEntity>> getSelectedImageNonStickerObservable() {
        final String _sql = "SELECT `images`.`uuid` AS `uuid`, `images`.`order_uuid` AS `order_uuid`, `images`.`illustration_uuid` AS `illustration_uuid`, `images`.`position` AS `position`, `images`.`uri` AS `uri`, `images`.`viewport_width` AS `viewport_width`, `images`.`viewport_height` AS `viewport_height`, `images`.`width` AS `width`, `images`.`height` AS `height`, `images`.`matrix` AS `matrix`, `images`.`sticker_x` AS `sticker_x`, `images`.`sticker_y` AS `sticker_y`, `images`.`sticker_scale` AS `sticker_scale`, `images`.`filter` AS `filter`, `images`.`text_sticker_data` AS `text_sticker_data`, `images`.`is_paid` AS `is_paid`, `images`.`is_selected` AS `is_selected`, `images`.`is_sticker` AS `is_sticker`, `images`.`is_custom_sticker` AS `is_custom_sticker`, `images`.`is_deleted` AS `is_deleted` FROM images WHERE is_selected == 1 AND is_sticker == 0 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells Room's invalidation tracker what to watch; false runs each
        // re-query without a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"images"}, new Callable<List<ImageEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @NonNull
            public List<ImageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list, which here holds 0 or 1 element.
                    final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so an empty cursor skips the loop
                    // and an empty list is emitted.
                    while(_cursor.moveToNext()) {
                        final String _tmpUuid;
                        if (_cursor.isNull(0)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(0);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(1)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(1);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(2)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(2);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(3);
                        final String _tmpUri;
                        if (_cursor.isNull(4)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(4);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(5);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(6);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(7);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(8);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(9)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(9);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(10);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(11);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(12);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(13)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(13);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(14)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(14);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(15);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(16);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(17);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(18);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(19);
                        _tmpIsDeleted = _tmp_6 != 0;
                        final ImageEntity _item;
                        _item = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                        _result.add(_item);
                    }
                    // Returns an empty list rather than null when nothing matches.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Single emitting a list of at most one row for the uuid; an unknown uuid gives an empty list
    // instead of an error.
    @Override
    public Single<List<ImageEntity>> getImageByUuidObservable(final String uuid) {
        final String _sql = "SELECT * FROM images WHERE uuid == ? LIMIT 1";
        // The uuid is bound here, once, when the method is called; each subscription reruns the
        // query with that same value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // createSingle runs call on subscription. The query object lives until the callable is
        // garbage collected, so repeated subscriptions reuse it.
        return RxRoom.createSingle(new Callable<List<ImageEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @Nullable
            public List<ImageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
                    final int _cursorIndexOfIllustrationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_uuid");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfViewportWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_width");
                    final int _cursorIndexOfViewportHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "matrix");
                    final int _cursorIndexOfStickerX = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_x");
                    final int _cursorIndexOfStickerY = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_y");
                    final int _cursorIndexOfStickerScale = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_scale");
                    final int _cursorIndexOfFilterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfTextStickerData = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sticker_data");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                    final int _cursorIndexOfIsSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticker");
                    final int _cursorIndexOfIsCustomSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_sticker");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    // Sized from the cursor's row count; LIMIT 1 keeps it at 0 or 1 here.
                    final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    // Each row produces one new entity; nothing is shared between rows except the
                    // column indices found above.
                    while(_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(_cursorIndexOfIllustrationUuid)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(_cursorIndexOfIllustrationUuid);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(_cursorIndexOfViewportWidth);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(_cursorIndexOfViewportHeight);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMatrix)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMatrix);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(_cursorIndexOfStickerX);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(_cursorIndexOfStickerY);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(_cursorIndexOfStickerScale);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(_cursorIndexOfFilterHandle)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(_cursorIndexOfFilterHandle);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTextStickerData)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTextStickerData);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSticker);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCustomSticker);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        _item = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                        _result.add(_item);
                    }
                    // An empty list, never null, when the uuid is not stored.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Like getSelectedImageNonStickerObservable but stickers count too: emits the first selected
    // row of any kind, or an empty list, on subscription and after each change to images.
    @Override
    public Flowable<List<ImageEntity>> getSelectedImageObservable() {
        final String _sql = "SELECT `images`.`uuid` AS `uuid`, `images`.`order_uuid` AS `order_uuid`, `images`.`illustration_uuid` AS `illustration_uuid`, `images`.`position` AS `position`, `images`.`uri` AS `uri`, `images`.`viewport_width` AS `viewport_width`, `images`.`viewport_height` AS `viewport_height`, `images`.`width` AS `width`, `images`.`height` AS `height`, `images`.`matrix` AS `matrix`, `images`.`sticker_x` AS `sticker_x`, `images`.`sticker_y` AS `sticker_y`, `images`.`sticker_scale` AS `sticker_scale`, `images`.`filter` AS `filter`, `images`.`text_sticker_data` AS `text_sticker_data`, `images`.`is_paid` AS `is_paid`, `images`.`is_selected` AS `is_selected`, `images`.`is_sticker` AS `is_sticker`, `images`.`is_custom_sticker` AS `is_custom_sticker`, `images`.`is_deleted` AS `is_deleted` FROM images WHERE is_selected == 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"images"}, new Callable<List<ImageEntity>>() {
            @Override
            public void finalize() {
                // Released only when the callable is collected, since every re-emission reuses the
                // same query.
                _statement.release();
            }

            @Override
            @NonNull
            public List<ImageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // With LIMIT 1, the list holds at most one entity.
                    final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final String _tmpUuid;
                        if (_cursor.isNull(0)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(0);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(1)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(1);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(2)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(2);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(3);
                        final String _tmpUri;
                        if (_cursor.isNull(4)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(4);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(5);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(6);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(7);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(8);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(9)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(9);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(10);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(11);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(12);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(13)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(13);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(14)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(14);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(15);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(16);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(17);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(18);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(19);
                        _tmpIsDeleted = _tmp_6 != 0;
                        _item = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Emits the order's stickers that are not flagged is_deleted, custom ones included; this is
    // the only read here that filters on is_deleted.
    @Override
    public Single<List<ImageEntity>> getStickersForOrderObservable(final String orderUuid) {
        final String _sql = "SELECT * FROM images WHERE order_uuid == ? AND is_sticker == 1 AND is_deleted == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orderUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderUuid);
        }
        return RxRoom.createSingle(new Callable<List<ImageEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @Nullable
            public List<ImageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
                    final int _cursorIndexOfIllustrationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_uuid");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfViewportWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_width");
                    final int _cursorIndexOfViewportHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "matrix");
                    final int _cursorIndexOfStickerX = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_x");
                    final int _cursorIndexOfStickerY = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_y");
                    final int _cursorIndexOfStickerScale = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_scale");
                    final int _cursorIndexOfFilterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfTextStickerData = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sticker_data");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                    final int _cursorIndexOfIsSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticker");
                    final int _cursorIndexOfIsCustomSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_sticker");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    // One list element per matching sticker, in the order SQLite returns them,
                    // since there is no ORDER BY.
                    final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(_cursorIndexOfIllustrationUuid)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(_cursorIndexOfIllustrationUuid);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(_cursorIndexOfViewportWidth);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(_cursorIndexOfViewportHeight);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMatrix)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMatrix);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(_cursorIndexOfStickerX);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(_cursorIndexOfStickerY);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(_cursorIndexOfStickerScale);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(_cursorIndexOfFilterHandle)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(_cursorIndexOfFilterHandle);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTextStickerData)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTextStickerData);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSticker);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCustomSticker);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        _item = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Emits every row of the order, images and stickers alike, including rows flagged is_deleted.
    // The parameter is named uuid but is bound to order_uuid.
    @Override
    public Single<List<ImageEntity>> getImagesForOrderObservable(final String uuid) {
        final String _sql = "SELECT * FROM images WHERE order_uuid == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        return RxRoom.createSingle(new Callable<List<ImageEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @Nullable
            public List<ImageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
                    final int _cursorIndexOfIllustrationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_uuid");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfViewportWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_width");
                    final int _cursorIndexOfViewportHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "matrix");
                    final int _cursorIndexOfStickerX = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_x");
                    final int _cursorIndexOfStickerY = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_y");
                    final int _cursorIndexOfStickerScale = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_scale");
                    final int _cursorIndexOfFilterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfTextStickerData = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sticker_data");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                    final int _cursorIndexOfIsSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticker");
                    final int _cursorIndexOfIsCustomSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_sticker");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    // An order with no rows yields an empty list, not an error.
                    final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(_cursorIndexOfIllustrationUuid)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(_cursorIndexOfIllustrationUuid);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(_cursorIndexOfViewportWidth);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(_cursorIndexOfViewportHeight);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMatrix)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMatrix);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(_cursorIndexOfStickerX);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(_cursorIndexOfStickerY);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(_cursorIndexOfStickerScale);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(_cursorIndexOfFilterHandle)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(_cursorIndexOfFilterHandle);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTextStickerData)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTextStickerData);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSticker);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCustomSticker);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        _item = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Emits the order's rows whose filter is a non-empty string. A NULL filter drops out as well,
    // because filter != '' is not true for NULL in SQL; so both the '' from removeFiltersForOrder
    // and a null handle count as no filter.
    @Override
    public Single<List<ImageEntity>> getImagesWithFilterForOrderObservable(final String uuid) {
        final String _sql = "SELECT * FROM images WHERE order_uuid == ? AND filter !=''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        return RxRoom.createSingle(new Callable<List<ImageEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @Nullable
            public List<ImageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
                    final int _cursorIndexOfIllustrationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_uuid");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfViewportWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_width");
                    final int _cursorIndexOfViewportHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "matrix");
                    final int _cursorIndexOfStickerX = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_x");
                    final int _cursorIndexOfStickerY = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_y");
                    final int _cursorIndexOfStickerScale = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_scale");
                    final int _cursorIndexOfFilterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfTextStickerData = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sticker_data");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                    final int _cursorIndexOfIsSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticker");
                    final int _cursorIndexOfIsCustomSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_sticker");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    // Stickers and soft-deleted rows are included when they carry a filter, since
                    // neither flag is tested.
                    final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(_cursorIndexOfIllustrationUuid)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(_cursorIndexOfIllustrationUuid);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(_cursorIndexOfViewportWidth);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(_cursorIndexOfViewportHeight);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMatrix)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMatrix);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(_cursorIndexOfStickerX);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(_cursorIndexOfStickerY);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(_cursorIndexOfStickerScale);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(_cursorIndexOfFilterHandle)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(_cursorIndexOfFilterHandle);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTextStickerData)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTextStickerData);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSticker);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCustomSticker);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        _item = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Emits the order's paid rows that are not stickers. deletePaidImagesFromOrderObservable also
    // removes paid stickers, so the two do not cover the same rows.
    @Override
    public Single<List<ImageEntity>> getPaidImagesForOrderObservable(final String orderUuid) {
        final String _sql = "SELECT * FROM images WHERE order_uuid == ? AND is_paid == 1 AND is_sticker == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orderUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderUuid);
        }
        return RxRoom.createSingle(new Callable<List<ImageEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @Nullable
            public List<ImageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
                    final int _cursorIndexOfIllustrationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_uuid");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfViewportWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_width");
                    final int _cursorIndexOfViewportHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "matrix");
                    final int _cursorIndexOfStickerX = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_x");
                    final int _cursorIndexOfStickerY = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_y");
                    final int _cursorIndexOfStickerScale = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_scale");
                    final int _cursorIndexOfFilterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfTextStickerData = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sticker_data");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                    final int _cursorIndexOfIsSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticker");
                    final int _cursorIndexOfIsCustomSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_sticker");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(_cursorIndexOfIllustrationUuid)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(_cursorIndexOfIllustrationUuid);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(_cursorIndexOfViewportWidth);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(_cursorIndexOfViewportHeight);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMatrix)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMatrix);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(_cursorIndexOfStickerX);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(_cursorIndexOfStickerY);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(_cursorIndexOfStickerScale);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(_cursorIndexOfFilterHandle)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(_cursorIndexOfFilterHandle);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTextStickerData)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTextStickerData);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSticker);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCustomSticker);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        _item = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Emits the order's non-sticker rows, including ones flagged is_deleted; the parameter binds
    // to order_uuid.
    @Override
    public Single<List<ImageEntity>> getNoStickerImagesForOrderObservable(final String uuid) {
        final String _sql = "SELECT * FROM images WHERE order_uuid == ? AND is_sticker == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        return RxRoom.createSingle(new Callable<List<ImageEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @Nullable
            public List<ImageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
                    final int _cursorIndexOfIllustrationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_uuid");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfViewportWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_width");
                    final int _cursorIndexOfViewportHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "matrix");
                    final int _cursorIndexOfStickerX = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_x");
                    final int _cursorIndexOfStickerY = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_y");
                    final int _cursorIndexOfStickerScale = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_scale");
                    final int _cursorIndexOfFilterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
                    final int _cursorIndexOfTextStickerData = CursorUtil.getColumnIndexOrThrow(_cursor, "text_sticker_data");
                    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                    final int _cursorIndexOfIsSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticker");
                    final int _cursorIndexOfIsCustomSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom_sticker");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpOrderUuid;
                        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
                            _tmpOrderUuid = null;
                        } else {
                            _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
                        }
                        final String _tmpIllustrationUuid;
                        if (_cursor.isNull(_cursorIndexOfIllustrationUuid)) {
                            _tmpIllustrationUuid = null;
                        } else {
                            _tmpIllustrationUuid = _cursor.getString(_cursorIndexOfIllustrationUuid);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final int _tmpViewportWidth;
                        _tmpViewportWidth = _cursor.getInt(_cursorIndexOfViewportWidth);
                        final int _tmpViewportHeight;
                        _tmpViewportHeight = _cursor.getInt(_cursorIndexOfViewportHeight);
                        final int _tmpImageWidth;
                        _tmpImageWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpImageHeight;
                        _tmpImageHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final Matrix _tmpMatrix;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMatrix)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMatrix);
                        }
                        _tmpMatrix = ImageEntityConverters.INSTANCE.imageMatrixFromString(_tmp);
                        final float _tmpStickerX;
                        _tmpStickerX = _cursor.getFloat(_cursorIndexOfStickerX);
                        final float _tmpStickerY;
                        _tmpStickerY = _cursor.getFloat(_cursorIndexOfStickerY);
                        final float _tmpStickerScale;
                        _tmpStickerScale = _cursor.getFloat(_cursorIndexOfStickerScale);
                        final String _tmpFilterHandle;
                        if (_cursor.isNull(_cursorIndexOfFilterHandle)) {
                            _tmpFilterHandle = null;
                        } else {
                            _tmpFilterHandle = _cursor.getString(_cursorIndexOfFilterHandle);
                        }
                        final ImageEntity.TextStickerData _tmpTextStickerData;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTextStickerData)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTextStickerData);
                        }
                        _tmpTextStickerData = ImageEntityConverters.INSTANCE.textStickerDataFromString(_tmp_1);
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsPaid = _tmp_2 != 0;
                        final boolean _tmpIsSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp_3 != 0;
                        final boolean _tmpIsSticker;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSticker);
                        _tmpIsSticker = _tmp_4 != 0;
                        final boolean _tmpIsCustomSticker;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCustomSticker);
                        _tmpIsCustomSticker = _tmp_5 != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_6 != 0;
                        _item = new ImageEntity(_tmpUuid,_tmpOrderUuid,_tmpIllustrationUuid,_tmpPosition,_tmpUri,_tmpViewportWidth,_tmpViewportHeight,_tmpImageWidth,_tmpImageHeight,_tmpMatrix,_tmpStickerX,_tmpStickerY,_tmpStickerScale,_tmpFilterHandle,_tmpTextStickerData,_tmpIsPaid,_tmpIsSelected,_tmpIsSticker,_tmpIsCustomSticker,_tmpIsDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Deferred bulk insert with REPLACE in one transaction; each subscription emits the row ids in
    // input order.
    @Override
    public Single<List<Long>> insertListAsSingle(final List<? extends ImageEntity> imageList) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            @Nullable
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    final List<Long> _result = __insertionAdapterOfImageEntity.insertAndReturnIdsList(imageList);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Suspend bulk insert with REPLACE in one transaction; resumes with the row ids in input
    // order.
    @Override
    public Object insertListSuspend(final List<? extends ImageEntity> imageList,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    final List<Long> _result = __insertionAdapterOfImageEntity.insertAndReturnIdsList(imageList);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Bulk insert that keeps existing rows. Each conflicting entity is skipped and its slot in the
    // emitted list holds -1, so for three entities where the second collides the list is [id1, -1,
    // id3].
    @Override
    public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ImageEntity> imageList) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            @Nullable
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // The OR IGNORE adapter; the other bulk inserts use the REPLACE one.
                    final List<Long> _result = __insertionAdapterOfImageEntity_1.insertAndReturnIdsList(imageList);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Emits how many rows of the order had their filter set to ''; rows whose filter was already
    // empty are counted as well.
    @Override
    public Single<Integer> removeFiltersForOrder(final String orderUuid) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                // Bound inside call, so each subscription borrows the statement and rebinds the
                // captured order uuid.
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFiltersForOrder.acquire();
                int _argIndex = 1;
                if (orderUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, orderUuid);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // Its count is the Single's value; a null order uuid matches no rows and
                        // gives 0.
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfRemoveFiltersForOrder.release(_stmt);
                }
            }
        });
    }
}
