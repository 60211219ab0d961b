/*
 * Implements data access for the `artworks` table on top of Room. The constructor builds four
 * entity adapters (insert-or-replace, insert-or-ignore, delete by uuid, update by uuid) and one
 * shared statement that empties the table, and the DAO methods route every write through one of
 * them. Each write wraps the adapter call in beginTransaction / setTransactionSuccessful /
 * endTransaction, so a multi-row write commits as one unit or rolls back entirely. Reads bind the
 * uuids into a pooled RoomSQLiteQuery, walk the cursor and rebuild each entity column by column,
 * turning SQL NULL into Java null. Methods come in blocking, RxJava Single and coroutine
 * (Continuation) forms; the Single and coroutine forms run their SQL only when subscribed or
 * resumed.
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
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.ArtWorkEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtWorkDao_Impl extends ArtWorkDao {
  // The database that every adapter, query and transaction in this class runs against; set once in
  // the constructor and never replaced.
  private final RoomDatabase db;

  // Insert-or-replace adapter used by every insert method except insertListAsSingleIgnore; a row
  // that conflicts with an existing key is replaced rather than rejected.
  private final EntityInsertionAdapter<ArtWorkEntity> insertionAdapterOfArtWorkEntity;

  // Insert-or-ignore adapter, used only by insertListAsSingleIgnore; a conflicting row is skipped
  // and the existing row stays unchanged.
  private final EntityInsertionAdapter<ArtWorkEntity> insertionAdapterOfArtWorkEntity_1;

  // Deletes by the `uuid` column alone; the other entity fields are not read.
  private final EntityDeletionOrUpdateAdapter<ArtWorkEntity> deletionAdapterOfArtWorkEntity;

  // Updates every column of the row whose `uuid` matches, binding six parameters: five for SET and
  // the uuid again for WHERE.
  private final EntityDeletionOrUpdateAdapter<ArtWorkEntity> updateAdapterOfArtWorkEntity;

  // Parameterless statement reused across calls through acquire/release rather than recompiled
  // each time.
  private final SharedSQLiteStatement preparedStmtOfDeleteAllArtWorks;

  // All adapters are created here once, so they must exist before any DAO method is called; they
  // share the same database.
  public ArtWorkDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfArtWorkEntity = new EntityInsertionAdapter<ArtWorkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the bind positions below: uuid=1, handle=2, type=3, image_url=4,
        // thumbnail_url=5.
        return "INSERT OR REPLACE INTO `artworks` (`uuid`,`handle`,`type`,`image_url`,`thumbnail_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtWorkEntity entity) {
        // Nullable string fields are bound with bindNull because the platform's bindString rejects
        // a null value; the same pattern repeats for each string column.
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
        // `type` is a primitive int, so it cannot be null and is widened to long for binding.
        statement.bindLong(3, entity.getType());
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailUrl());
        }
      }
    };
    this.insertionAdapterOfArtWorkEntity_1 = new EntityInsertionAdapter<ArtWorkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binds exactly like the replace adapter; only the conflict clause differs, so a change to
        // the columns must be made in both.
        return "INSERT OR IGNORE INTO `artworks` (`uuid`,`handle`,`type`,`image_url`,`thumbnail_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtWorkEntity entity) {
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
        statement.bindLong(3, entity.getType());
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailUrl());
        }
      }
    };
    this.deletionAdapterOfArtWorkEntity = new EntityDeletionOrUpdateAdapter<ArtWorkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQL `uuid = NULL` is never true, so an entity whose uuid is null deletes nothing and
        // adds 0 to the returned count.
        return "DELETE FROM `artworks` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtWorkEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.updateAdapterOfArtWorkEntity = new EntityDeletionOrUpdateAdapter<ArtWorkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw; the surrounding transaction then ends
        // without success and earlier rows in the same batch roll back.
        return "UPDATE OR ABORT `artworks` SET `uuid` = ?,`handle` = ?,`type` = ?,`image_url` = ?,`thumbnail_url` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtWorkEntity entity) {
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
        statement.bindLong(3, entity.getType());
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailUrl());
        }
        // Position 6 feeds the WHERE clause; since SET writes the same uuid back, the key is
        // unchanged and a missing row simply yields a count of 0.
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUuid());
        }
      }
    };
    this.preparedStmtOfDeleteAllArtWorks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM artworks";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps directly to a String or int.
    return Collections.emptyList();
  }

  @Override
  public void deleteAllArtWorks() {
    // Guards against running this blocking call inside a coroutine-based Room transaction, where
    // it could not join that transaction.
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it returns to the pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllArtWorks.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteAllArtWorks.release(_stmt);
    }
  }

  @Override
  public void deleteAndInsert(final List<ArtWorkEntity> artwork) {
    // Whatever the parent implementation does runs inside this one transaction; if it throws,
    // setTransactionSuccessful is skipped and endTransaction rolls all of its steps back together.
    db.beginTransaction();
    try {
      ArtWorkDao_Impl.super.deleteAndInsert(artwork);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends ArtWorkEntity> artworks) {
    // fromCallable defers the delete until subscription, and each new subscription runs it again.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total;
        db.beginTransaction();
        try {
          // handleMultiple sums the rows affected per entity; for example, three entities where
          // one uuid is absent from the table give 2.
          _total = deletionAdapterOfArtWorkEntity.handleMultiple(artworks);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ArtWorkEntity>> getAllArtWorkForGroup(final List<String> artIds) {
    // Builds an IN list with one placeholder per id; for example, three ids produce `IN (?,?,?)`,
    // and an empty list appends no placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM artworks WHERE uuid IN (");
    final int _inputSize = artIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the list size because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are 1-based, so the first id binds at index 1 and each later id at the
    // next index.
    int _argIndex = 1;
    for (String _item : artIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The ids are bound now, at call time, but the query runs only on subscription, so later
    // changes to artIds do not affect it.
    return RxRoom.createSingle(new Callable<List<ArtWorkEntity>>() {
      @Override
      @Nullable
      public List<ArtWorkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // With SELECT *, columns are located by name rather than position; a missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          // Sized from the row count so the list does not need to grow while rows are added.
          final List<ArtWorkEntity> _result = new ArrayList<ArtWorkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtWorkEntity _item;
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            // Constructor arguments follow the column order uuid, handle, type, image_url,
            // thumbnail_url.
            _item = new ArtWorkEntity(_tmpUuid,_tmpHandle,_tmpType,_tmpImageUrl,_tmpThumbnailUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each call, so
      // the Single can be subscribed repeatedly with the same bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ArtWorkEntity getArtWorkByUuid(final String uuid) {
    // SQLite accepts `==` as equality; a null uuid binds NULL, which matches no row, so the result
    // is null.
    final String _sql = "SELECT * FROM artworks WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The assertion runs after binding but before any database access, so a misuse fails before a
    // cursor is opened.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final ArtWorkEntity _result;
      // Only the first row is read; if no row matches, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result = new ArtWorkEntity(_tmpUuid,_tmpHandle,_tmpType,_tmpImageUrl,_tmpThumbnailUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is released as soon as the cursor is closed, so this query is single-use,
      // unlike the Single-based reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getArtWorkByUuidSuspend(final String uuid,
      final Continuation<? super ArtWorkEntity> continuation) {
    final String _sql = "SELECT * FROM artworks WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` marks this as a plain read, so Room runs it off the caller's thread without opening
    // a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ArtWorkEntity>() {
      @Override
      @Nullable
      public ArtWorkEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final ArtWorkEntity _result;
          if(_cursor.moveToFirst()) {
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _result = new ArtWorkEntity(_tmpUuid,_tmpHandle,_tmpType,_tmpImageUrl,_tmpThumbnailUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside call(), so the bound statement is used for exactly one execution.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Single<List<ArtWorkEntity>> getArtWorks() {
    // The columns are listed and aliased explicitly, so the loop below can read them by fixed
    // positions 0 to 4 instead of looking them up by name.
    final String _sql = "SELECT `artworks`.`uuid` AS `uuid`, `artworks`.`handle` AS `handle`, `artworks`.`type` AS `type`, `artworks`.`image_url` AS `image_url`, `artworks`.`thumbnail_url` AS `thumbnail_url` FROM artworks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ArtWorkEntity>>() {
      @Override
      @Nullable
      public List<ArtWorkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<ArtWorkEntity> _result = new ArrayList<ArtWorkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtWorkEntity _item;
            final String _tmpUuid;
            // Position 0 is uuid, 1 handle, 2 type, 3 image_url and 4 thumbnail_url, matching the
            // SELECT order; reordering the query requires changing these indexes.
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpHandle;
            if (_cursor.isNull(1)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(1);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            final String _tmpImageUrl;
            if (_cursor.isNull(3)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(3);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(4)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(4);
            }
            _item = new ArtWorkEntity(_tmpUuid,_tmpHandle,_tmpType,_tmpImageUrl,_tmpThumbnailUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAllArtWorkForGroup, release waits for finalization so that every subscription can
      // reuse the statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getArtworkByUuids(final List<String> uuids,
      final Continuation<? super List<ArtWorkEntity>> continuation) {
    // Same IN-list construction as getAllArtWorkForGroup, but the query runs through the coroutine
    // path and releases the statement after one use.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM artworks WHERE uuid IN (");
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
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ArtWorkEntity>>() {
      @Override
      @NonNull
      public List<ArtWorkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final List<ArtWorkEntity> _result = new ArrayList<ArtWorkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Named `_item_1` because `_item` is already the loop variable of the enclosing
            // binding loop.
            final ArtWorkEntity _item_1;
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item_1 = new ArtWorkEntity(_tmpUuid,_tmpHandle,_tmpType,_tmpImageUrl,_tmpThumbnailUrl);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ArtWorkEntity> artworks) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        List<Long> _result;
        db.beginTransaction();
        try {
          // Returns one row id per entity, in list order; a replaced row gets the id of the newly
          // written row.
          _result = insertionAdapterOfArtWorkEntity.insertAndReturnIdsList(artworks);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ArtWorkEntity> artworks) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        List<Long> _result;
        db.beginTransaction();
        try {
          // Uses the ignore adapter, so a skipped row shows up as -1 in the returned ids instead
          // of overwriting the existing row.
          _result = insertionAdapterOfArtWorkEntity_1.insertAndReturnIdsList(artworks);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertListSuspend(final List<? extends ArtWorkEntity> artworks,
      final Continuation<? super List<Long>> continuation) {
    // `true` makes Room run this write in its transaction context; the explicit begin/end below
    // still delimits the batch.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = insertionAdapterOfArtWorkEntity.insertAndReturnIdsList(artworks);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int updateList(final List<? extends ArtWorkEntity> artworks) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The result is the total number of rows changed across the list; entities whose uuid
      // matches no row add 0.
      final int _result = updateAdapterOfArtWorkEntity.handleMultiple(artworks);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends ArtWorkEntity> artworks,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Same batch update as updateList, delivered through a coroutine instead of blocking the
          // caller.
          final int _result = updateAdapterOfArtWorkEntity.handleMultiple(artworks);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuspend(final ArtWorkEntity[] artUuids,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The affected-row count is discarded; callers get Unit and cannot tell whether any row
          // matched.
          deletionAdapterOfArtWorkEntity.handleMultiple(artUuids);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insert(final ArtWorkEntity artworks) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the row id of the written row, replacing any conflicting row first.
      final long _result = insertionAdapterOfArtWorkEntity.insertAndReturnId(artworks);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final ArtWorkEntity... artworks) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Varargs overload; the ids come back in argument order.
      final List<Long> _result = insertionAdapterOfArtWorkEntity.insertAndReturnIdsList(artworks);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final ArtWorkEntity artworks) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        Long _result;
        db.beginTransaction();
        try {
          // Deferred until subscription; the id is boxed into the Long the Single emits.
          _result = insertionAdapterOfArtWorkEntity.insertAndReturnId(artworks);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final ArtWorkEntity artworks,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertionAdapterOfArtWorkEntity.insertAndReturnId(artworks);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Single<Integer> update(final ArtWorkEntity artworks) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total;
        db.beginTransaction();
        try {
          // Emits 0 when no row has the entity's uuid; a constraint conflict makes the Single fail
          // instead.
          _total = updateAdapterOfArtWorkEntity.handle(artworks);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object updateSuspend(final ArtWorkEntity artworks,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final int _result = updateAdapterOfArtWorkEntity.handle(artworks);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void upsert(final ArtWorkEntity item) {
    db.beginTransaction();
    try {
      // Runs the parent's upsert logic inside one transaction so that it commits or rolls back as
      // a whole.
      ArtWorkDao_Impl.super.upsert(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<Integer> delete(final ArtWorkEntity artworks) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total;
        db.beginTransaction();
        try {
          // Emits 1 if a row with the entity's uuid was deleted and 0 otherwise, including when
          // the uuid is null.
          _total = deletionAdapterOfArtWorkEntity.handle(artworks);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final ArtWorkEntity... artworks) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Blocking overload for any number of entities; the count is dropped, and all deletes commit
      // together.
      deletionAdapterOfArtWorkEntity.handleMultiple(artworks);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ArtWorkEntity> items) {
    db.beginTransaction();
    try {
      // The list form of upsert; the whole batch shares one transaction, so a failure on any item
      // rolls back every item.
      ArtWorkDao_Impl.super.upsert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends ArtWorkEntity> artworks) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // List overload of insertList; the ids come back in the list's iteration order.
      final List<Long> _result = insertionAdapterOfArtWorkEntity.insertAndReturnIdsList(artworks);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }
}
