/*
 * Runs Room's database for a single table, challenges, at schema version 1. createOpenHelper wires
 * a RoomOpenHelper delegate that creates, drops and checks that table and forwards lifecycle
 * events to the registered callbacks; the configuration's factory then opens the file with it. The
 * invalidation tracker watches the same table, clearAllTables empties it off the main thread, and
 * challengeModelDao hands out one DAO, created on first request. No type converters,
 * auto-migrations or migration specs are declared.
 */
package com.jalmevel.android.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalmevel.android.database.daos.ChallengeModelDao;
import com.jalmevel.android.database.daos.ChallengeModelDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link TNRoomDatabase}: it creates, drops, clears and validates its tables
 * and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TNRoomDatabase_Impl extends TNRoomDatabase {
  // Volatile, so the unlocked first check in challengeModelDao sees a DAO that another thread has
  // finished building.
  private volatile ChallengeModelDao _challengeModelDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares schema version 1 with the file's version to decide whether to
    // create, migrate or, where allowed, drop and recreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column list must match what onValidateSchema expects, column for column. handle is
        // the sole primary key, and challengeId is the only other NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenges` (`handle` TEXT NOT NULL, `challengeId` TEXT NOT NULL, `challengeType` TEXT, `challengeStatus` TEXT, `attempts` TEXT, `rules` TEXT, `challengeRewards` TEXT, `challengePayload` TEXT, `userActivationCount` INTEGER, `userCompletionLimit` INTEGER, `userActivationLimit` INTEGER, `userCompletionDuration` INTEGER, `userCompletionByDate` TEXT, `runFrom` INTEGER, `runUntil` INTEGER, PRIMARY KEY(`handle`))");
        // This bookkeeping table holds the schema identity hash, which RoomOpenHelper checks on
        // open against the first hash passed below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06ee22924a8ad4112ebae4df71416110')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is rebuilt without a migration. Listeners get
        // onDestructiveMigration after the table is already gone.
        db.execSQL("DROP TABLE IF EXISTS `challenges`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after a new file's tables are created. Each registered callback hears of it, in
        // list order.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored before the tracker is set up and before the callbacks run,
        // so both see it as the current database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops full-text-search sync triggers before a migration. With no FTS tables in this
        // schema, there are none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs rebuilding after a migration, because no triggers or views are declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of challenges, one entry per column of createAllTables: name, SQL type,
        // NOT NULL flag, position in the primary key (1 for handle, 0 for the rest) and no default
        // value.
        final HashMap<String, TableInfo.Column> _columnsChallenges = new HashMap<String, TableInfo.Column>(15);
        _columnsChallenges.put("handle", new TableInfo.Column("handle", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("challengeId", new TableInfo.Column("challengeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("challengeType", new TableInfo.Column("challengeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("challengeStatus", new TableInfo.Column("challengeStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("attempts", new TableInfo.Column("attempts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("rules", new TableInfo.Column("rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("challengeRewards", new TableInfo.Column("challengeRewards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("challengePayload", new TableInfo.Column("challengePayload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("userActivationCount", new TableInfo.Column("userActivationCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("userCompletionLimit", new TableInfo.Column("userCompletionLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("userActivationLimit", new TableInfo.Column("userActivationLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("userCompletionDuration", new TableInfo.Column("userCompletionDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("userCompletionByDate", new TableInfo.Column("userCompletionByDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("runFrom", new TableInfo.Column("runFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("runUntil", new TableInfo.Column("runUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, because the entity declares neither foreign keys nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallenges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallenges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallenges = new TableInfo("challenges", _columnsChallenges, _foreignKeysChallenges, _indicesChallenges);
        // Reads the actual table from the file. A missing table or any differing column fails the
        // check, with both shapes in the message, and Room raises that as an error on open.
        final TableInfo _existingChallenges = TableInfo.read(db, "challenges");
        if (!_infoChallenges.equals(_existingChallenges)) {
          return new RoomOpenHelper.ValidationResult(false, "challenges(com.jalmevel.android.database.entities.ChallengeModel).\n"
                  + " Expected:\n" + _infoChallenges + "\n"
                  + " Found:\n" + _existingChallenges);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "06ee22924a8ad4112ebae4df71416110", "17cbeae78f61f20d2c47bab30105b1dd");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // challenges is the only watched table, and no views or FTS shadow tables map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "challenges");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows is blocking database work, so the call is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE rather than DROP keeps the table and its schema, so the DAO works again straight
      // away.
      _db.execSQL("DELETE FROM `challenges`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletes into the main file,
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is open, since
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(ChallengeModelDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // No auto-migrations are declared, so this method and getAutoMigrations both return empty
  // collections.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChallengeModelDao challengeModelDao() {
    // Double-checked creation: the fast path skips the lock once a DAO exists, and the second
    // check under the lock keeps two racing callers from building two DAOs.
    if (_challengeModelDao != null) {
      return _challengeModelDao;
    } else {
      synchronized(this) {
        if(_challengeModelDao == null) {
          _challengeModelDao = new ChallengeModelDao_Impl(this);
        }
        return _challengeModelDao;
      }
    }
  }
}
