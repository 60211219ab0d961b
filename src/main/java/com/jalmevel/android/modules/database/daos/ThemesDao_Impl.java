/*
 * Maps ThemeEntity objects to rows of the `themes` table and back, as the concrete ThemesDao that
 * the rest of the app calls. Writes go through adapters built once in the constructor, which hold
 * the SQL and copy an entity's thirteen fields into numbered placeholders, turning list fields
 * into strings through the converter singletons and booleans into 1 or 0. Each write runs inside a
 * transaction on the shared RoomDatabase, and is exposed as a blocking call, an RxJava Single or a
 * coroutine suspend function. Reads acquire a pooled query, walk a cursor and rebuild ThemeEntity
 * objects by calling the converters in reverse.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.GcBrowseEntitiesConverters;
import com.jalmevel.android.modules.database.entities.ThemeEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link ThemesDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemesDao_Impl extends ThemesDao {
  // The one database every adapter, statement and query in this class is bound to; every
  // transaction begins and ends on it.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so an entity that clashes with an existing row replaces that
  // row instead of failing; every insert method except insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<ThemeEntity> __insertionAdapterOfThemeEntity;

  // Same column list and binding as the REPLACE adapter but with INSERT OR IGNORE, so a clashing
  // entity is skipped and the existing row is kept; only insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<ThemeEntity> __insertionAdapterOfThemeEntity_1;

  // Deletes one row per entity by matching its uuid; the other fields of the entity play no part.
  private final EntityDeletionOrUpdateAdapter<ThemeEntity> __deletionAdapterOfThemeEntity;

  // Rewrites every column of the row whose uuid equals the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<ThemeEntity> __updateAdapterOfThemeEntity;

  // One compiled DELETE-by-collection statement that is reused between calls; each use must
  // acquire it and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteThemesOfCollection;

  // Builds all four entity adapters and the shared statement up front against the given database,
  // so the SQL strings are fixed before any DAO method runs.
  public ThemesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeEntity = new EntityInsertionAdapter<ThemeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The thirteen `?` placeholders are filled by position in bind, so the column order here
        // must match the index passed to each bind call below: uuid is 1 and pre_download_assets
        // is 13.
        return "INSERT OR REPLACE INTO `themes` (`uuid`,`collection_handle`,`product_handle`,`template_handle`,`thumbnail`,`illustrations`,`illustration_groups`,`template_groups`,`is_landscape`,`is_orientation_locked`,`is_photo_locked`,`is_premium`,`pre_download_assets`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeEntity entity) {
        // A null field is bound as SQL NULL rather than skipped, because every placeholder must
        // receive a value; the same null check repeats for each nullable string column.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCollectionHandle());
        }
        if (entity.getProductHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductHandle());
        }
        if (entity.getTemplateHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTemplateHandle());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        // The illustrations list is stored as one text column, so it is serialized first; if the
        // converter returns null, the column is written as NULL.
        final String _tmp = GcBrowseEntitiesConverters.INSTANCE.themeIllustrationsFromList(entity.getIllustrations());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // Illustration groups and template groups both use the plain string-list converter, so
        // they share a single text format in their two columns.
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getIllustrationGroups());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(entity.getTemplateGroups());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        // Booleans become integer 1 or 0; the readers below turn any nonzero value back into true,
        // so a stored 2 would also read as true.
        final int _tmp_3 = entity.isLandscape() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = entity.isOrientationLocked() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = entity.isPhotoLocked() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        final int _tmp_6 = entity.isPremium() ? 1 : 0;
        statement.bindLong(12, _tmp_6);
        final int _tmp_7 = entity.getPreDownloadAssets() ? 1 : 0;
        statement.bindLong(13, _tmp_7);
      }
    };
    this.__insertionAdapterOfThemeEntity_1 = new EntityInsertionAdapter<ThemeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `themes` (`uuid`,`collection_handle`,`product_handle`,`template_handle`,`thumbnail`,`illustrations`,`illustration_groups`,`template_groups`,`is_landscape`,`is_orientation_locked`,`is_photo_locked`,`is_premium`,`pre_download_assets`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly like the REPLACE adapter above, placeholder for placeholder; the two differ
      // only in their conflict clause, so a column change must be made in both.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCollectionHandle());
        }
        if (entity.getProductHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductHandle());
        }
        if (entity.getTemplateHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTemplateHandle());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        final String _tmp = GcBrowseEntitiesConverters.INSTANCE.themeIllustrationsFromList(entity.getIllustrations());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getIllustrationGroups());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(entity.getTemplateGroups());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final int _tmp_3 = entity.isLandscape() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = entity.isOrientationLocked() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = entity.isPhotoLocked() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        final int _tmp_6 = entity.isPremium() ? 1 : 0;
        statement.bindLong(12, _tmp_6);
        final int _tmp_7 = entity.getPreDownloadAssets() ? 1 : 0;
        statement.bindLong(13, _tmp_7);
      }
    };
    this.__deletionAdapterOfThemeEntity = new EntityDeletionOrUpdateAdapter<ThemeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched only by uuid; an entity whose uuid is null binds NULL, and `uuid =
        // NULL` matches no row in SQL, so such a delete removes nothing.
        return "DELETE FROM `themes` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeEntity entity) {
        // Only placeholder 1 exists in the DELETE, so only the uuid is bound here.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfThemeEntity = new EntityDeletionOrUpdateAdapter<ThemeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an error, so one bad
        // entity in a batch fails the whole surrounding transaction. The SET list takes
        // placeholders 1 to 13 and the WHERE clause takes 14.
        return "UPDATE OR ABORT `themes` SET `uuid` = ?,`collection_handle` = ?,`product_handle` = ?,`template_handle` = ?,`thumbnail` = ?,`illustrations` = ?,`illustration_groups` = ?,`template_groups` = ?,`is_landscape` = ?,`is_orientation_locked` = ?,`is_photo_locked` = ?,`is_premium` = ?,`pre_download_assets` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeEntity entity) {
        // Positions 1 through 13 mirror the insert binding, so the SET clause writes every field
        // of the entity back to the row.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCollectionHandle());
        }
        if (entity.getProductHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductHandle());
        }
        if (entity.getTemplateHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTemplateHandle());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        final String _tmp = GcBrowseEntitiesConverters.INSTANCE.themeIllustrationsFromList(entity.getIllustrations());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getIllustrationGroups());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(entity.getTemplateGroups());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final int _tmp_3 = entity.isLandscape() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = entity.isOrientationLocked() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = entity.isPhotoLocked() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        final int _tmp_6 = entity.isPremium() ? 1 : 0;
        statement.bindLong(12, _tmp_6);
        final int _tmp_7 = entity.getPreDownloadAssets() ? 1 : 0;
        statement.bindLong(13, _tmp_7);
        // The WHERE uuid is taken from the same entity as the SET uuid at position 1, so an update
        // always targets the row that already has this uuid and cannot move a row to a new uuid.
        if (entity.getUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteThemesOfCollection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every theme whose collection handle equals the bound value; the number of rows
        // removed comes back from executeUpdateDelete.
        final String _query = "DELETE FROM themes WHERE collection_handle == ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ThemeEntity obj) {
    // Room raises an error if this blocking call is made on a thread that holds a coroutine-based
    // transaction, because a nested blocking transaction there could deadlock.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside an explicit transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
    // back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; under REPLACE a clashing row is removed and a new
      // row takes its place, and the new row's id is the one returned.
      final long _result = __insertionAdapterOfThemeEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, so the transaction is closed whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ThemeEntity> obj) {
    // Nothing touches the database until the Single is subscribed; each subscription runs the
    // callable again, and any SQL error is delivered as onError.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // The callable runs on whichever scheduler the subscriber picks, so this path has no
        // thread assertion and only opens a transaction.
        __db.beginTransaction();
        try {
          // Inserts the entities in list order inside one transaction and returns their rowids in
          // the same order; if any insert fails, none of them are kept.
          final List<Long> _result = __insertionAdapterOfThemeEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ThemeEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter, so an entity that clashes with an existing row leaves that
          // row untouched; for a skipped entity SQLite's insert call reports -1 in the matching
          // slot of the returned list.
          final List<Long> _result = __insertionAdapterOfThemeEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final ThemeEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Same write as insert(ThemeEntity) but deferred until subscription; the rowid is boxed
          // into a Long for the Single.
          final Long _result = __insertionAdapterOfThemeEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends ThemeEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking form of the REPLACE list insert: the caller's thread does the work, the batch
      // shares one transaction, and ids come back in input order.
      final List<Long> _result = __insertionAdapterOfThemeEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final ThemeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs form takes an array; an empty call inserts nothing and returns an empty list.
      final List<Long> _result = __insertionAdapterOfThemeEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final ThemeEntity obj, final Continuation<? super Long> $completion) {
    // The second argument true has Room run the callable in its transaction context and suspend
    // the caller until it finishes; the rowid is then handed to the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfThemeEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends ThemeEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // Suspending list insert with REPLACE semantics; the whole list is written in one transaction,
    // and the returned ids follow input order.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfThemeEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final ThemeEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The count of rows actually deleted: 0 if no row had the entity's uuid, 1 if one did.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle runs the DELETE once and returns the number of rows it affected.
          _total += __deletionAdapterOfThemeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final ThemeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity in turn inside one transaction; unlike the Single forms, the row count
      // is dropped and nothing is returned.
      __deletionAdapterOfThemeEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends ThemeEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple adds up the rows affected by each entity. Example: three entities where
          // only two uuids exist in the table give a total of 2.
          _total += __deletionAdapterOfThemeEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final ThemeEntity[] obj,
      final Continuation<? super Unit> $completion) {
    // The kotlin Unit is returned because the suspend function has no result; all deletes commit
    // together or are rolled back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfThemeEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final ThemeEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The result is the number of rows rewritten, 0 when no row has this uuid; unlike insert
          // with REPLACE, a missing row is not created.
          _total += __updateAdapterOfThemeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends ThemeEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Blocking batch update that returns the summed count of rows rewritten; an OR ABORT failure
      // on any entity throws, and endTransaction then rolls back the earlier ones.
      _total += __updateAdapterOfThemeEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends ThemeEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Suspending batch update run in Room's transaction context, with the same summing of
          // affected rows as updateList.
          _total += __updateAdapterOfThemeEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final ThemeEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Suspending single update; the continuation receives 0 or the number of rows rewritten
          // for this uuid.
          _total += __updateAdapterOfThemeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final ThemeEntity obj) {
    // Wraps the inherited upsert in a transaction, so every write it makes through this database
    // commits together. If it throws, the transaction is not marked successful and endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ThemeEntity> objList) {
    // List form of the same wrapper: the inherited list upsert runs as a single unit, so a failure
    // part-way through leaves the table as it was before the call.
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteThemesOfCollection(final String collectionHandle) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Takes the shared compiled statement, which must be given back by release in the outer
        // finally block before another call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThemesOfCollection.acquire();
        int _argIndex = 1;
        // A null handle binds NULL, and `collection_handle == NULL` is never true in SQL, so the
        // delete then removes no rows and returns 0.
        if (collectionHandle == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, collectionHandle);
        }
        try {
          // The transaction sits inside the try whose finally calls release, so the statement is
          // returned to its owner even when beginning or running the transaction throws.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows the DELETE removed, which becomes the
            // value the Single emits.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to its owner; skipping this would keep it held, and later calls
          // would have to compile fresh statements.
          __preparedStmtOfDeleteThemesOfCollection.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<ThemeEntity>> getAllThemes() {
    final String _sql = "SELECT * FROM themes";
    // The query comes from Room's statement pool with zero arguments; it stays bound to this
    // Single and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle defers the query until subscription and runs the callable on each
    // subscription, reusing the same acquired statement.
    return RxRoom.createSingle(new Callable<List<ThemeEntity>>() {
      @Override
      @Nullable
      public List<ThemeEntity> call() throws Exception {
        // The false flag means the query does not ask for cancellation support, and the null means
        // no cancellation signal is passed in.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so rows are read correctly
          // whatever order `SELECT *` returns the columns in; a missing column makes this lookup
          // throw.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
          final int _cursorIndexOfProductHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_handle");
          final int _cursorIndexOfTemplateHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "template_handle");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfIllustrations = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations");
          final int _cursorIndexOfIllustrationGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_groups");
          final int _cursorIndexOfTemplateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfIsOrientationLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_orientation_locked");
          final int _cursorIndexOfIsPhotoLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_photo_locked");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfPreDownloadAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_assets");
          // The list is sized to the row count in advance; an empty table yields an empty list,
          // not an error.
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            final ThemeEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpCollectionHandle;
            if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
              _tmpCollectionHandle = null;
            } else {
              _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
            }
            final String _tmpProductHandle;
            if (_cursor.isNull(_cursorIndexOfProductHandle)) {
              _tmpProductHandle = null;
            } else {
              _tmpProductHandle = _cursor.getString(_cursorIndexOfProductHandle);
            }
            final String _tmpTemplateHandle;
            if (_cursor.isNull(_cursorIndexOfTemplateHandle)) {
              _tmpTemplateHandle = null;
            } else {
              _tmpTemplateHandle = _cursor.getString(_cursorIndexOfTemplateHandle);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final List<ThemeEntity.ThemeIllustration> _tmpIllustrations;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIllustrations)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIllustrations);
            }
            // The stored text, or null for a NULL column, goes back through the same converter
            // family used when writing, so a change to one direction of the converter must be
            // matched in the other.
            _tmpIllustrations = GcBrowseEntitiesConverters.INSTANCE.themeIllustrationsFromString(_tmp);
            final List<String> _tmpIllustrationGroups;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrationGroups);
            }
            _tmpIllustrationGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpTemplateGroups;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemplateGroups)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemplateGroups);
            }
            _tmpTemplateGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final boolean _tmpIsLandscape;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLandscape);
            // Non-nullable integer flags: any nonzero value reads as true and 0 as false; a NULL
            // in these columns is returned as 0 by getInt and reads as false.
            _tmpIsLandscape = _tmp_3 != 0;
            final boolean _tmpIsOrientationLocked;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOrientationLocked);
            _tmpIsOrientationLocked = _tmp_4 != 0;
            final boolean _tmpIsPhotoLocked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhotoLocked);
            _tmpIsPhotoLocked = _tmp_5 != 0;
            final boolean _tmpIsPremium;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp_6 != 0;
            final boolean _tmpPreDownloadAssets;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPreDownloadAssets);
            _tmpPreDownloadAssets = _tmp_7 != 0;
            // The constructor arguments follow the column order of the INSERT, from uuid through
            // pre_download_assets; reordering ThemeEntity's constructor means changing every such
            // call in this class.
            _item = new ThemeEntity(_tmpUuid,_tmpCollectionHandle,_tmpProductHandle,_tmpTemplateHandle,_tmpThumbnail,_tmpIllustrations,_tmpIllustrationGroups,_tmpTemplateGroups,_tmpIsLandscape,_tmpIsOrientationLocked,_tmpIsPhotoLocked,_tmpIsPremium,_tmpPreDownloadAssets);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or a converter
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is handed back when the callable is finalized, not after each run,
        // which is what lets repeated subscriptions reuse the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ThemeEntity>> getThemeByUuids(final List<String> uuid) {
    // The IN list needs one placeholder per requested uuid, so the SQL is built at call time
    // rather than fixed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM themes WHERE uuid IN (");
    final int _inputSize = uuid.size();
    // Example: three uuids produce "SELECT * FROM themes WHERE uuid IN (?,?,?) ORDER BY rowid ASC"
    // with an argument count of 3; an empty list produces "IN ()", which SQLite accepts and which
    // matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows come back in the order of their rowid in the table, not in the order of the input list;
    // a uuid listed twice still yields its row only once.
    _stringBuilder.append(") ORDER BY rowid ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement is acquired and bound immediately, when this method is called, so later
    // changes to the caller's list do not affect a later subscription; a null list throws at
    // size().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments bind from index 1 in list order; a null element binds NULL, which never equals any
    // uuid under IN, so it adds no rows.
    for (String _item : uuid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<ThemeEntity>>() {
      @Override
      @Nullable
      public List<ThemeEntity> call() throws Exception {
        // From here on the reading matches getAllThemes: column indices are looked up by name and
        // each row is rebuilt into a ThemeEntity.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
          final int _cursorIndexOfProductHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_handle");
          final int _cursorIndexOfTemplateHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "template_handle");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfIllustrations = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations");
          final int _cursorIndexOfIllustrationGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_groups");
          final int _cursorIndexOfTemplateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfIsOrientationLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_orientation_locked");
          final int _cursorIndexOfIsPhotoLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_photo_locked");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfPreDownloadAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_assets");
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpCollectionHandle;
            if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
              _tmpCollectionHandle = null;
            } else {
              _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
            }
            final String _tmpProductHandle;
            if (_cursor.isNull(_cursorIndexOfProductHandle)) {
              _tmpProductHandle = null;
            } else {
              _tmpProductHandle = _cursor.getString(_cursorIndexOfProductHandle);
            }
            final String _tmpTemplateHandle;
            if (_cursor.isNull(_cursorIndexOfTemplateHandle)) {
              _tmpTemplateHandle = null;
            } else {
              _tmpTemplateHandle = _cursor.getString(_cursorIndexOfTemplateHandle);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final List<ThemeEntity.ThemeIllustration> _tmpIllustrations;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIllustrations)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIllustrations);
            }
            _tmpIllustrations = GcBrowseEntitiesConverters.INSTANCE.themeIllustrationsFromString(_tmp);
            final List<String> _tmpIllustrationGroups;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrationGroups);
            }
            _tmpIllustrationGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpTemplateGroups;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemplateGroups)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemplateGroups);
            }
            _tmpTemplateGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final boolean _tmpIsLandscape;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp_3 != 0;
            final boolean _tmpIsOrientationLocked;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOrientationLocked);
            _tmpIsOrientationLocked = _tmp_4 != 0;
            final boolean _tmpIsPhotoLocked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhotoLocked);
            _tmpIsPhotoLocked = _tmp_5 != 0;
            final boolean _tmpIsPremium;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp_6 != 0;
            final boolean _tmpPreDownloadAssets;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPreDownloadAssets);
            _tmpPreDownloadAssets = _tmp_7 != 0;
            _item_1 = new ThemeEntity(_tmpUuid,_tmpCollectionHandle,_tmpProductHandle,_tmpTemplateHandle,_tmpThumbnail,_tmpIllustrations,_tmpIllustrationGroups,_tmpTemplateGroups,_tmpIsLandscape,_tmpIsOrientationLocked,_tmpIsPhotoLocked,_tmpIsPremium,_tmpPreDownloadAssets);
            _result.add(_item_1);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ThemeEntity getThemeByUuid(final String uuid) {
    // Runs synchronously on the calling thread and returns a plain entity rather than a Single.
    final String _sql = "SELECT * FROM themes WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The thread check comes after binding but before the query is sent to the database, so the
    // pooled statement is acquired even when this check throws.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
      final int _cursorIndexOfProductHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_handle");
      final int _cursorIndexOfTemplateHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "template_handle");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfIllustrations = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations");
      final int _cursorIndexOfIllustrationGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_groups");
      final int _cursorIndexOfTemplateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups");
      final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
      final int _cursorIndexOfIsOrientationLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_orientation_locked");
      final int _cursorIndexOfIsPhotoLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_photo_locked");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
      final int _cursorIndexOfPreDownloadAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_assets");
      final ThemeEntity _result;
      // Only the first matching row is read; if several rows shared this uuid, the rest would be
      // ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpCollectionHandle;
        if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
          _tmpCollectionHandle = null;
        } else {
          _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
        }
        final String _tmpProductHandle;
        if (_cursor.isNull(_cursorIndexOfProductHandle)) {
          _tmpProductHandle = null;
        } else {
          _tmpProductHandle = _cursor.getString(_cursorIndexOfProductHandle);
        }
        final String _tmpTemplateHandle;
        if (_cursor.isNull(_cursorIndexOfTemplateHandle)) {
          _tmpTemplateHandle = null;
        } else {
          _tmpTemplateHandle = _cursor.getString(_cursorIndexOfTemplateHandle);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final List<ThemeEntity.ThemeIllustration> _tmpIllustrations;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIllustrations)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIllustrations);
        }
        _tmpIllustrations = GcBrowseEntitiesConverters.INSTANCE.themeIllustrationsFromString(_tmp);
        final List<String> _tmpIllustrationGroups;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIllustrationGroups)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIllustrationGroups);
        }
        _tmpIllustrationGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
        final List<String> _tmpTemplateGroups;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTemplateGroups)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTemplateGroups);
        }
        _tmpTemplateGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
        final boolean _tmpIsLandscape;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLandscape);
        _tmpIsLandscape = _tmp_3 != 0;
        final boolean _tmpIsOrientationLocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOrientationLocked);
        _tmpIsOrientationLocked = _tmp_4 != 0;
        final boolean _tmpIsPhotoLocked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhotoLocked);
        _tmpIsPhotoLocked = _tmp_5 != 0;
        final boolean _tmpIsPremium;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp_6 != 0;
        final boolean _tmpPreDownloadAssets;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPreDownloadAssets);
        _tmpPreDownloadAssets = _tmp_7 != 0;
        _result = new ThemeEntity(_tmpUuid,_tmpCollectionHandle,_tmpProductHandle,_tmpTemplateHandle,_tmpThumbnail,_tmpIllustrations,_tmpIllustrationGroups,_tmpTemplateGroups,_tmpIsLandscape,_tmpIsOrientationLocked,_tmpIsPhotoLocked,_tmpIsPremium,_tmpPreDownloadAssets);
      } else {
        // No match gives null, which also happens for a null uuid because `uuid == NULL` never
        // matches.
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the Single queries, this call finishes within the method, so both the cursor and
      // the pooled statement are released here on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list of converter classes for the database to supply to this DAO; the
  // converters used here are reached directly through their INSTANCE singletons.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
