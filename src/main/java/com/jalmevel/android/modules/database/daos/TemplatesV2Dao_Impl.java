/*
 * Maps TemplateV2Entity objects to and from rows of the templates_v2 table on the RoomDatabase
 * passed to the constructor, and offers each operation in three forms: blocking, RxJava Single and
 * coroutine. The constructor builds four statement adapters once; each holds one SQL statement and
 * binds the entity's fields to its numbered placeholders. Every write method wraps one adapter
 * call in begin, mark-successful and end transaction steps, so a write that throws is rolled back.
 * Read methods bind their arguments to a pooled RoomSQLiteQuery, walk the cursor, rebuild entities
 * through TemplateV2TypeConverters.INSTANCE, and close the cursor and release the query in a
 * finally block. Structured fields travel as strings that this converter object produces and
 * parses, and is_bundled travels as the integer 1 or 0.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.Bleeds;
import com.jalmevel.android.modules.database.entities.CaptionViewportsEntity;
import com.jalmevel.android.modules.database.entities.TemplateImageUrls;
import com.jalmevel.android.modules.database.entities.TemplateV2Entity;
import com.jalmevel.android.modules.database.entities.TemplateV2TypeConverters;
import com.jalmevel.android.modules.database.entities.TemplateViewports;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link TemplatesV2Dao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplatesV2Dao_Impl extends TemplatesV2Dao {
  // The one database every adapter and method works on; the adapters are built with it, so their
  // statements run inside the transactions the methods open on it.
  private final RoomDatabase __db;

  // Writer for INSERT OR REPLACE. Every insert method except insertListAsSingleIgnore uses it. Its
  // bind sets all seven placeholders on each call, so no value from a previous entity is left on
  // the statement.
  private final EntityInsertionAdapter<TemplateV2Entity> __insertionAdapterOfTemplateV2Entity;

  // Writer for INSERT OR IGNORE, used only by insertListAsSingleIgnore. A row that would break a
  // uniqueness constraint is skipped, the stored row stays as it was, and that entity's entry in
  // the returned id list is -1.
  private final EntityInsertionAdapter<TemplateV2Entity> __insertionAdapterOfTemplateV2Entity_1;

  // Deletes by uuid alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<TemplateV2Entity> __deletionAdapterOfTemplateV2Entity;

  // Rewrites all seven columns of the row whose uuid matches the entity's uuid. An entity whose
  // uuid has no stored row changes nothing and counts as 0.
  private final EntityDeletionOrUpdateAdapter<TemplateV2Entity> __updateAdapterOfTemplateV2Entity;

  // Only builds the adapters; no SQL runs until one of the methods below is called.
  public TemplatesV2Dao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateV2Entity = new EntityInsertionAdapter<TemplateV2Entity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a uniqueness clash OR REPLACE makes SQLite delete the old row and write this one, so
        // an insert also serves as an overwrite. The column order here fixes which placeholder, 1
        // to 7, the bind method below fills for each field.
        return "INSERT OR REPLACE INTO `templates_v2` (`uuid`,`handle`,`caption_viewports`,`viewports`,`image_url`,`thumbnail_image_url`,`is_bundled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateV2Entity entity) {
        // Placeholder 1 is uuid. A null uuid is bound as SQL NULL because bindString does not
        // accept null.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHandle());
        }
        // The caption viewport list is turned into one string by the shared converter object; if
        // that string is null the column stores NULL.
        final String _tmp = TemplateV2TypeConverters.INSTANCE.captionViewportsFromObject(entity.getCaptionViewports());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Placeholder 4 holds the viewports as a string; the readers parse it back with
        // templateViewPortsFromString.
        final String _tmp_1 = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromObject(entity.getViewports());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // The image URLs object goes to placeholder 5, the image_url column, as one string.
        final String _tmp_2 = TemplateV2TypeConverters.INSTANCE.imageUrlsFromObject(entity.getImageUrls());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        // Placeholder 6 is the thumbnail_image_url column, and it receives the Bleeds value. The
        // readers take Bleeds back from that same column, so the write side and the read side must
        // change together.
        final String _tmp_3 = TemplateV2TypeConverters.INSTANCE.bleedsFromObject(entity.getBleeds());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        // is_bundled is stored as an integer: true is written as 1 and false as 0.
        final int _tmp_4 = entity.isBundled() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
      }
    };
    // Same columns and binding as the replace adapter; the only difference is the conflict clause
    // in its SQL.
    this.__insertionAdapterOfTemplateV2Entity_1 = new EntityInsertionAdapter<TemplateV2Entity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a uniqueness clash OR IGNORE drops the new row and leaves the stored one unchanged,
        // and the statement does not fail.
        return "INSERT OR IGNORE INTO `templates_v2` (`uuid`,`handle`,`caption_viewports`,`viewports`,`image_url`,`thumbnail_image_url`,`is_bundled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateV2Entity entity) {
        // Binding is identical to the replace adapter's, so the placeholder numbers line up with
        // the same column list.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHandle());
        }
        final String _tmp = TemplateV2TypeConverters.INSTANCE.captionViewportsFromObject(entity.getCaptionViewports());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromObject(entity.getViewports());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = TemplateV2TypeConverters.INSTANCE.imageUrlsFromObject(entity.getImageUrls());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = TemplateV2TypeConverters.INSTANCE.bleedsFromObject(entity.getBleeds());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final int _tmp_4 = entity.isBundled() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
      }
    };
    // Uses the uuid alone as the key for each delete; its handle methods return how many rows the
    // DELETE removed.
    this.__deletionAdapterOfTemplateV2Entity = new EntityDeletionOrUpdateAdapter<TemplateV2Entity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two entities with the same uuid but different other fields delete the same row.
        return "DELETE FROM `templates_v2` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateV2Entity entity) {
        // A null uuid makes the condition uuid = NULL, which SQL never treats as true, so nothing
        // is deleted and the count is 0.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    // Update adapter; its handle methods return the number of rows the UPDATE changed.
    this.__updateAdapterOfTemplateV2Entity = new EntityDeletionOrUpdateAdapter<TemplateV2Entity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a constraint clash OR ABORT makes the statement throw and undoes its own change; the
        // calling method's finally then ends the transaction without marking it successful. The
        // SET list also writes uuid, with the same value it is matched on.
        return "UPDATE OR ABORT `templates_v2` SET `uuid` = ?,`handle` = ?,`caption_viewports` = ?,`viewports` = ?,`image_url` = ?,`thumbnail_image_url` = ?,`is_bundled` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateV2Entity entity) {
        // Placeholders 1 to 7 fill the SET list in the same order as the insert adapters.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHandle());
        }
        final String _tmp = TemplateV2TypeConverters.INSTANCE.captionViewportsFromObject(entity.getCaptionViewports());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromObject(entity.getViewports());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = TemplateV2TypeConverters.INSTANCE.imageUrlsFromObject(entity.getImageUrls());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = TemplateV2TypeConverters.INSTANCE.bleedsFromObject(entity.getBleeds());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final int _tmp_4 = entity.isBundled() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        // Placeholder 8 feeds the WHERE clause. The uuid is bound a second time because
        // placeholders 1 and 8 are separate slots.
        if (entity.getUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUuid());
        }
      }
    };
  }

  // Blocking single insert that replaces on conflict; it returns the SQLite rowid of the written
  // row.
  @Override
  public long insert(final TemplateV2Entity obj) {
    // Room check that fails at once if this is called from inside a suspending transaction, where
    // blocking DAO calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTemplateV2Entity.insertAndReturnId(obj);
      // If insertAndReturnId throws, this line is skipped, and endTransaction in the finally rolls
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Single is subscribed. The callable then runs on the subscribing thread
  // or scheduler, and each new subscription repeats the insert.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends TemplateV2Entity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity, in the list's iteration order. The whole list goes in one
          // transaction, so a throw on any entity rolls back every earlier insert of the batch.
          final List<Long> _result = __insertionAdapterOfTemplateV2Entity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same as insertListAsSingle but uses the ignore adapter. For entities [A, B], where only B
  // clashes with a stored row, the result is [rowid of A, -1] and B's stored row is unchanged.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends TemplateV2Entity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Clashing entities do not abort the batch here; they only yield -1, so the transaction
          // still commits the rest.
          final List<Long> _result = __insertionAdapterOfTemplateV2Entity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Like insert, but deferred into a Single. Unlike insert it has no suspending-transaction check,
  // and neither do the other Single-returning methods.
  @Override
  public Single<Long> insertSingle(final TemplateV2Entity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid is boxed into a Long, which becomes the value the Single emits.
          final Long _result = __insertionAdapterOfTemplateV2Entity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch insert that replaces on conflict. An empty list opens and commits an empty
  // transaction and returns an empty id list.
  @Override
  public List<Long> insertList(final List<? extends TemplateV2Entity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTemplateV2Entity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertList; the ids come back in argument order.
  @Override
  public List<Long> insertList(final TemplateV2Entity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTemplateV2Entity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The Object return is how a suspending function looks from Java: it returns either its result
  // or a marker that the coroutine has suspended, and the coroutine later resumes with the rowid.
  @Override
  public Object insertSuspend(final TemplateV2Entity obj,
      final Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom run the callable on Room's transaction dispatcher rather
    // than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTemplateV2Entity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Batch counterpart of insertSuspend: one transaction for the whole list, resuming with one
  // rowid per entity.
  @Override
  public Object insertListSuspend(final List<? extends TemplateV2Entity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTemplateV2Entity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows whose uuid equals the entity's uuid and that were removed; this
  // is 0 when no such row exists.
  @Override
  public Single<Integer> delete(final TemplateV2Entity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The total starts at 0 and takes the count from handle, that is, the number of rows the
        // DELETE removed.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTemplateV2Entity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete. handleMultiple runs the DELETE once per entity inside this single
  // transaction, and its summed count is discarded because the method returns void.
  @Override
  public void delete(final TemplateV2Entity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplateV2Entity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count is summed over entities: deleting [A, B, C] when only A and C are stored resolves to
  // 2.
  @Override
  public Single<Integer> deleteList(final List<? extends TemplateV2Entity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple adds up the per-entity counts; a throw part way through rolls back the
          // entities already deleted.
          _total += __deletionAdapterOfTemplateV2Entity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Takes an array rather than a list. It resumes with Unit once the transaction commits, and the
  // deleted count is dropped.
  @Override
  public Object deleteSuspend(final TemplateV2Entity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTemplateV2Entity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows changed. This is 0 when no stored row has the entity's uuid,
  // since an UPDATE never inserts.
  @Override
  public Single<Integer> update(final TemplateV2Entity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle runs the UPDATE with this entity's eight bound values and returns the number of
          // rows changed.
          _total += __updateAdapterOfTemplateV2Entity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch update in one transaction. For three entities of which two have stored rows it
  // returns 2, and a constraint clash on any of them aborts and rolls back the whole batch.
  @Override
  public int updateList(final List<? extends TemplateV2Entity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfTemplateV2Entity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch update on the transaction dispatcher; it resumes with the summed row count.
  @Override
  public Object updateListSuspend(final List<? extends TemplateV2Entity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The total starts at 0 and takes the sum of the per-entity UPDATE counts from
          // handleMultiple.
          _total += __updateAdapterOfTemplateV2Entity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending single update; it resumes with 1 if a row with that uuid was rewritten and 0 if
  // not.
  @Override
  public Object updateSuspend(final TemplateV2Entity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTemplateV2Entity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps the inherited upsert in a transaction, so database work that super.upsert does on this
  // thread commits together or is undone together if it throws. Unlike the other blocking writes,
  // there is no suspending-transaction check here.
  @Override
  public void upsert(final TemplateV2Entity obj) {
    __db.beginTransaction();
    try {
      // Runs the parent's upsert logic; only the transaction around it comes from this class.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of upsert with the same transaction wrapping: one commit covers the whole list.
  @Override
  public void upsert(final List<? extends TemplateV2Entity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup by uuid that returns null when no row matches. A null uuid becomes uuid ==
  // NULL, which SQL never treats as true, so the result is null as well.
  @Override
  public TemplateV2Entity getTemplateByUuid(final String uuid) {
    final String _sql = "SELECT * FROM templates_v2 WHERE uuid == ?";
    // Borrows a query object from Room's pool, sized for one argument. It must be released after
    // use, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied into memory nor given a cancellation signal, so it reads
    // straight from the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name, because SELECT * returns columns in table order.
      // getColumnIndexOrThrow throws if a column is missing, before any row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfCaptionViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_viewports");
      final int _cursorIndexOfViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "viewports");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      // Bleeds is read from the thumbnail_image_url column, which is where the adapters write it.
      final int _cursorIndexOfBleeds = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
      final TemplateV2Entity _result;
      // Only the first row is read. If no row matches, the null branch below applies.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final List<CaptionViewportsEntity> _tmpCaptionViewports;
        final String _tmp;
        // A NULL column reaches the converter as null; what the converter returns for null decides
        // whether this entity field is null.
        if (_cursor.isNull(_cursorIndexOfCaptionViewports)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCaptionViewports);
        }
        _tmpCaptionViewports = TemplateV2TypeConverters.INSTANCE.captionViewportsFromString(_tmp);
        final TemplateViewports _tmpViewports;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfViewports)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfViewports);
        }
        _tmpViewports = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromString(_tmp_1);
        final TemplateImageUrls _tmpImageUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImageUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImageUrls);
        }
        _tmpImageUrls = TemplateV2TypeConverters.INSTANCE.imageUrlsFromString(_tmp_2);
        final Bleeds _tmpBleeds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBleeds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBleeds);
        }
        _tmpBleeds = TemplateV2TypeConverters.INSTANCE.bleedsFromString(_tmp_3);
        final boolean _tmpIsBundled;
        final int _tmp_4;
        // getInt reads the stored integer, and any non-zero value counts as true: 1 or 2 reads as
        // bundled, while 0 reads as not bundled.
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBundled);
        _tmpIsBundled = _tmp_4 != 0;
        // The constructor arguments follow the column order of the adapters: uuid, handle, caption
        // viewports, viewports, image URLs, bleeds, is_bundled.
        _result = new TemplateV2Entity(_tmpUuid,_tmpHandle,_tmpCaptionViewports,_tmpViewports,_tmpImageUrls,_tmpBleeds,_tmpIsBundled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a read or a converter throws;
      // release hands the query object back to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getTemplateByUuid, but matched on handle. If several rows share a handle,
  // whichever row SQLite returns first comes back, since the query has no ORDER BY.
  @Override
  public TemplateV2Entity getTemplateByHandle(final String handle) {
    final String _sql = "SELECT * FROM templates_v2 WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    __db.assertNotSuspendingTransaction();
    // Like the uuid lookup, this runs on the calling thread after the suspending-transaction
    // check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfCaptionViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_viewports");
      final int _cursorIndexOfViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "viewports");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfBleeds = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
      final TemplateV2Entity _result;
      // A null handle matches no row, so the method returns null for it.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final List<CaptionViewportsEntity> _tmpCaptionViewports;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCaptionViewports)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCaptionViewports);
        }
        _tmpCaptionViewports = TemplateV2TypeConverters.INSTANCE.captionViewportsFromString(_tmp);
        final TemplateViewports _tmpViewports;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfViewports)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfViewports);
        }
        _tmpViewports = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromString(_tmp_1);
        final TemplateImageUrls _tmpImageUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImageUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImageUrls);
        }
        _tmpImageUrls = TemplateV2TypeConverters.INSTANCE.imageUrlsFromString(_tmp_2);
        final Bleeds _tmpBleeds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBleeds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBleeds);
        }
        _tmpBleeds = TemplateV2TypeConverters.INSTANCE.bleedsFromString(_tmp_3);
        final boolean _tmpIsBundled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBundled);
        _tmpIsBundled = _tmp_4 != 0;
        _result = new TemplateV2Entity(_tmpUuid,_tmpHandle,_tmpCaptionViewports,_tmpViewports,_tmpImageUrls,_tmpBleeds,_tmpIsBundled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The IN list is built at call time because its length depends on the input list.
  @Override
  public List<TemplateV2Entity> getTemplatesByHandles(final List<String> handles) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM templates_v2 WHERE handle IN (");
    final int _inputSize = handles.size();
    // appendPlaceholders writes one ? per handle, separated by commas: three handles give IN
    // (?,?,?) and an argument count of 3. An empty list gives IN (), which SQLite accepts and
    // which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in list order, starting at index 1. A null entry binds NULL, which matches
    // no row because NULL never equals a value under IN.
    for (String _item : handles) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfCaptionViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_viewports");
      final int _cursorIndexOfViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "viewports");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfBleeds = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
      // Pre-sized to the row count. Rows come back in SQLite's order, not in the order of handles,
      // and a handle repeated in the input does not repeat its row.
      final List<TemplateV2Entity> _result = new ArrayList<TemplateV2Entity>(_cursor.getCount());
      // moveToNext starts before the first row and visits every row in turn; an empty result
      // returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final TemplateV2Entity _item_1;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final List<CaptionViewportsEntity> _tmpCaptionViewports;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCaptionViewports)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCaptionViewports);
        }
        _tmpCaptionViewports = TemplateV2TypeConverters.INSTANCE.captionViewportsFromString(_tmp);
        final TemplateViewports _tmpViewports;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfViewports)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfViewports);
        }
        _tmpViewports = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromString(_tmp_1);
        final TemplateImageUrls _tmpImageUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImageUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImageUrls);
        }
        _tmpImageUrls = TemplateV2TypeConverters.INSTANCE.imageUrlsFromString(_tmp_2);
        final Bleeds _tmpBleeds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBleeds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBleeds);
        }
        _tmpBleeds = TemplateV2TypeConverters.INSTANCE.bleedsFromString(_tmp_3);
        final boolean _tmpIsBundled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBundled);
        _tmpIsBundled = _tmp_4 != 0;
        _item_1 = new TemplateV2Entity(_tmpUuid,_tmpHandle,_tmpCaptionViewports,_tmpViewports,_tmpImageUrls,_tmpBleeds,_tmpIsBundled);
        // Each row becomes one new entity, built the same way as in the single-row lookups.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending form of getTemplateByUuid. The query is bound on the caller's thread before
  // dispatch, and the callable releases it after closing the cursor.
  @Override
  public Object getTemplateByUuidSuspend(final String uuid,
      final Continuation<? super TemplateV2Entity> $completion) {
    final String _sql = "SELECT * FROM templates_v2 WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The signal lets the running query be interrupted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TemplateV2Entity>() {
      @Override
      @Nullable
      public TemplateV2Entity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfCaptionViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_viewports");
          final int _cursorIndexOfViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "viewports");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfBleeds = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          final TemplateV2Entity _result;
          // As in the blocking lookup, only the first row is used, and no match resumes the
          // coroutine with null.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final List<CaptionViewportsEntity> _tmpCaptionViewports;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionViewports)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionViewports);
            }
            _tmpCaptionViewports = TemplateV2TypeConverters.INSTANCE.captionViewportsFromString(_tmp);
            final TemplateViewports _tmpViewports;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfViewports)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfViewports);
            }
            _tmpViewports = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromString(_tmp_1);
            final TemplateImageUrls _tmpImageUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            _tmpImageUrls = TemplateV2TypeConverters.INSTANCE.imageUrlsFromString(_tmp_2);
            final Bleeds _tmpBleeds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBleeds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBleeds);
            }
            _tmpBleeds = TemplateV2TypeConverters.INSTANCE.bleedsFromString(_tmp_3);
            final boolean _tmpIsBundled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_4 != 0;
            _result = new TemplateV2Entity(_tmpUuid,_tmpHandle,_tmpCaptionViewports,_tmpViewports,_tmpImageUrls,_tmpBleeds,_tmpIsBundled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The release happens inside the callable, so the pooled query stays held until the
          // dispatched read has finished with it.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending form of getTemplateByHandle: it binds first, then reads the first matching row on
  // Room's dispatcher, with cancellation.
  @Override
  public Object getTemplateByHandleSuspend(final String handle,
      final Continuation<? super TemplateV2Entity> $completion) {
    final String _sql = "SELECT * FROM templates_v2 WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Resumes with the entity, or with null when no row has this handle.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TemplateV2Entity>() {
      @Override
      @Nullable
      public TemplateV2Entity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfCaptionViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_viewports");
          final int _cursorIndexOfViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "viewports");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfBleeds = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          final TemplateV2Entity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final List<CaptionViewportsEntity> _tmpCaptionViewports;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionViewports)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionViewports);
            }
            _tmpCaptionViewports = TemplateV2TypeConverters.INSTANCE.captionViewportsFromString(_tmp);
            final TemplateViewports _tmpViewports;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfViewports)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfViewports);
            }
            _tmpViewports = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromString(_tmp_1);
            final TemplateImageUrls _tmpImageUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            _tmpImageUrls = TemplateV2TypeConverters.INSTANCE.imageUrlsFromString(_tmp_2);
            final Bleeds _tmpBleeds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBleeds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBleeds);
            }
            _tmpBleeds = TemplateV2TypeConverters.INSTANCE.bleedsFromString(_tmp_3);
            final boolean _tmpIsBundled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_4 != 0;
            _result = new TemplateV2Entity(_tmpUuid,_tmpHandle,_tmpCaptionViewports,_tmpViewports,_tmpImageUrls,_tmpBleeds,_tmpIsBundled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Takes a Continuation, so it suspends in the same way as getTemplatesByUuidsSuspend; both
  // bodies run the same query and the same mapping.
  @Override
  public Object getTemplatesByUuids(final List<String> uuids,
      final Continuation<? super List<TemplateV2Entity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM templates_v2 WHERE uuid IN (");
    final int _inputSize = uuids.size();
    // Same placeholder building as getTemplatesByHandles: n uuids give n question marks and n
    // bound arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The list is read on Room's dispatcher with cancellation and without a transaction, and the
    // coroutine resumes with it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemplateV2Entity>>() {
      @Override
      @Nullable
      public List<TemplateV2Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfCaptionViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_viewports");
          final int _cursorIndexOfViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "viewports");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfBleeds = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          // The result order is SQLite's, not the order of uuids; uuids with no stored row simply
          // have no entry.
          final List<TemplateV2Entity> _result = new ArrayList<TemplateV2Entity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemplateV2Entity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final List<CaptionViewportsEntity> _tmpCaptionViewports;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionViewports)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionViewports);
            }
            _tmpCaptionViewports = TemplateV2TypeConverters.INSTANCE.captionViewportsFromString(_tmp);
            final TemplateViewports _tmpViewports;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfViewports)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfViewports);
            }
            _tmpViewports = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromString(_tmp_1);
            final TemplateImageUrls _tmpImageUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            _tmpImageUrls = TemplateV2TypeConverters.INSTANCE.imageUrlsFromString(_tmp_2);
            final Bleeds _tmpBleeds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBleeds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBleeds);
            }
            _tmpBleeds = TemplateV2TypeConverters.INSTANCE.bleedsFromString(_tmp_3);
            final boolean _tmpIsBundled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_4 != 0;
            _item_1 = new TemplateV2Entity(_tmpUuid,_tmpHandle,_tmpCaptionViewports,_tmpViewports,_tmpImageUrls,_tmpBleeds,_tmpIsBundled);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending batch lookup by uuid. An empty input list yields IN () and resumes with an empty
  // list.
  @Override
  public Object getTemplatesByUuidsSuspend(final List<String> uuids,
      final Continuation<? super List<TemplateV2Entity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM templates_v2 WHERE uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The statement is bound before dispatch; the callable reads every row, then closes the cursor
    // and releases the statement in its finally block.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemplateV2Entity>>() {
      @Override
      @Nullable
      public List<TemplateV2Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfCaptionViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "caption_viewports");
          final int _cursorIndexOfViewports = CursorUtil.getColumnIndexOrThrow(_cursor, "viewports");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfBleeds = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          // Pre-sized to the cursor's row count, so it holds one entity per matching row.
          final List<TemplateV2Entity> _result = new ArrayList<TemplateV2Entity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemplateV2Entity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final List<CaptionViewportsEntity> _tmpCaptionViewports;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionViewports)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionViewports);
            }
            _tmpCaptionViewports = TemplateV2TypeConverters.INSTANCE.captionViewportsFromString(_tmp);
            final TemplateViewports _tmpViewports;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfViewports)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfViewports);
            }
            _tmpViewports = TemplateV2TypeConverters.INSTANCE.templateViewPortsFromString(_tmp_1);
            final TemplateImageUrls _tmpImageUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            _tmpImageUrls = TemplateV2TypeConverters.INSTANCE.imageUrlsFromString(_tmp_2);
            final Bleeds _tmpBleeds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBleeds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBleeds);
            }
            _tmpBleeds = TemplateV2TypeConverters.INSTANCE.bleedsFromString(_tmp_3);
            final boolean _tmpIsBundled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_4 != 0;
            _item_1 = new TemplateV2Entity(_tmpUuid,_tmpHandle,_tmpCaptionViewports,_tmpViewports,_tmpImageUrls,_tmpBleeds,_tmpIsBundled);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Room asks this method for converter classes that must be supplied when the database is built.
  // The list is empty; the conversions above call TemplateV2TypeConverters.INSTANCE directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
