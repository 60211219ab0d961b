/*
 * Stores and loads challenge records in a SQLite table named challenges through Room, mapping each
 * ChallengeModel onto fifteen columns. Writes go through an INSERT OR REPLACE adapter, an UPDATE
 * OR REPLACE adapter keyed on handle and a reusable delete-all statement, each wrapped in a
 * transaction that commits only if the work returns without throwing. Reads select the same
 * fifteen columns and rebuild models row by row. Attempts, rules, rewards and payload pass through
 * one shared ChallengeEntityConverters instance as strings in both directions. Results come back
 * as RxJava Flowable or Single, or as LiveData; the Flowable and LiveData forms re-run their query
 * whenever Room reports that the challenges table changed.
 */
package com.jalmevel.android.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.database.entities.ChallengeAttempt;
import com.jalmevel.android.database.entities.ChallengeEntityConverters;
import com.jalmevel.android.database.entities.ChallengeModel;
import com.jalmevel.android.database.entities.ChallengePayload;
import com.jalmevel.android.database.entities.ChallengeReward;
import com.jalmevel.android.database.entities.ChallengeRules;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChallengeModelDao against the single RoomDatabase given to the constructor. The write
 * adapters and the delete statement are built once and kept in final fields, so calls reuse them
 * instead of recompiling SQL. Every read method instead acquires a fresh pooled query on each
 * call.
 */
public final class ChallengeModelDao_Impl implements ChallengeModelDao {
    /**
     * Database that every statement and query here runs against. It also supplies the transaction
     * calls the write methods wrap around their work, and the invalidation tracker that the
     * observable reads use to learn when challenges changes.
     */
    private final RoomDatabase __db;
    /**
     * Shared insert statement. Room reuses it across rows when it is not already in use, so
     * insertItems binds and executes it once per item rather than preparing the SQL each time.
     */
    private final EntityInsertionAdapter<ChallengeModel> __insertionAdapterOfChallengeModel;
    /**
     * Delete-all statement shared across calls. Each acquire() must be matched by a release() so
     * the same compiled statement can be handed out again later.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;
    /**
     * Runs the handle-keyed UPDATE OR REPLACE for updateItem. Its handle() call reports how many
     * rows the update changed.
     */
    private final EntityDeletionOrUpdateAdapter<ChallengeModel> __updateAdapterOfChallengeModel;
    /**
     * One converter instance serves both bind methods and all seven read callables. A list written
     * by a ...FromArrayList or ...FromList method only comes back intact if the matching
     * ...FromString method reverses that exact encoding.
     */
    private final ChallengeEntityConverters __challengeEntityConverters = new ChallengeEntityConverters();

    /**
     * Only builds the three write helpers; no SQL runs here. Read queries are not stored in fields
     * but created per call inside each getter.
     */
    public ChallengeModelDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChallengeModel = new EntityInsertionAdapter<ChallengeModel>(__db) {
            // The column order in this statement fixes placeholders 1 to 15, which bind() below
            // fills by index, so adding or moving a column means changing both together. With OR
            // REPLACE, a row that clashes on a unique constraint is deleted and replaced instead
            // of making the insert fail.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `challenges` (`handle`,`challengeId`,`challengeType`,`challengeStatus`,`attempts`,`rules`,`challengeRewards`,`challengePayload`,`userActivationCount`,`userCompletionLimit`,`userActivationLimit`,`userCompletionDuration`,`userCompletionByDate`,`runFrom`,`runUntil`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the placeholders in the column order above. Plain strings go to 1 to 4 and 13,
            // converter strings to 5 to 8, integer counts and limits to 9 to 11, and long values
            // to 12, 14 and 15. Each value is null-checked first, because a null needs an explicit
            // bindNull to be stored as SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChallengeModel challengeModel) {
                if (challengeModel.getChallengeHandle() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, challengeModel.getChallengeHandle());
                }
                if (challengeModel.getChallengeId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, challengeModel.getChallengeId());
                }
                if (challengeModel.getChallengeType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, challengeModel.getChallengeType());
                }
                if (challengeModel.getChallengeStatus() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, challengeModel.getChallengeStatus());
                }
                // The attempts list is collapsed into one string by the converter; a null result
                // is written as SQL NULL. On read, challengeAttemptsFromString turns the column
                // back into an ArrayList of ChallengeAttempt.
                String challengeAttemptsFromArrayList = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromArrayList(challengeModel.getChallengeAttempts());
                if (challengeAttemptsFromArrayList == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, challengeAttemptsFromArrayList);
                }
                // Rules are encoded from the model's rule collection. Reading back goes through
                // challengeRulesFromString, which returns an ArrayList, so the model gets an
                // ArrayList whatever list type was stored.
                String challengeRulesFromList = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromList(challengeModel.getChallengeRules());
                if (challengeRulesFromList == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, challengeRulesFromList);
                }
                // Rewards follow the same pattern into column 7, challengeRewards, and are decoded
                // again by challengeRewardsFromString.
                String challengeRewardsFromArrayList = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromArrayList(challengeModel.getChallengeRewards());
                if (challengeRewardsFromArrayList == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, challengeRewardsFromArrayList);
                }
                // The payload object is stored as the string the converter returns, in column 8.
                // The same column is later handed to challengePayloadFromString to rebuild a
                // ChallengePayload.
                String jsonStringFromChallengePayload = ChallengeModelDao_Impl.this.__challengeEntityConverters.jsonStringFromChallengePayload(challengeModel.getChallengePayload());
                if (jsonStringFromChallengePayload == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, jsonStringFromChallengePayload);
                }
                // Integer fields are bound through bindLong because the statement API offers no
                // int binder. intValue() widens losslessly, so an activation count of 7 is stored
                // as the 64-bit integer 7.
                if (challengeModel.getUserActivationCount() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, challengeModel.getUserActivationCount().intValue());
                }
                // userCompletionLimit and userActivationLimit at 10 and 11 use the same
                // Integer-to-long widening and the same null handling.
                if (challengeModel.getUserCompletionLimit() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, challengeModel.getUserCompletionLimit().intValue());
                }
                if (challengeModel.getUserActivationLimit() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, challengeModel.getUserActivationLimit().intValue());
                }
                // userCompletionDuration, runFrom and runUntil are Long fields and are bound
                // unchanged through longValue().
                if (challengeModel.getUserCompletionDuration() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, challengeModel.getUserCompletionDuration().longValue());
                }
                // userCompletionByDate is kept as text, not a number. That is why the readers
                // fetch it with getString and need no isNull guard for it.
                if (challengeModel.getUserCompletionByDate() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, challengeModel.getUserCompletionByDate());
                }
                if (challengeModel.getRunFrom() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, challengeModel.getRunFrom().longValue());
                }
                if (challengeModel.getRunUntil() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, challengeModel.getRunUntil().longValue());
                }
            }
        };
        this.__updateAdapterOfChallengeModel = new EntityDeletionOrUpdateAdapter<ChallengeModel>(__db) {
            // SET rewrites all fifteen columns, including handle itself, while WHERE selects the
            // row by handle, so placeholder 16 must repeat the value bound at 1. With OR REPLACE,
            // if the new values collide with another row's unique constraint, that other row is
            // removed so this update can go through.
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `challenges` SET `handle` = ?,`challengeId` = ?,`challengeType` = ?,`challengeStatus` = ?,`attempts` = ?,`rules` = ?,`challengeRewards` = ?,`challengePayload` = ?,`userActivationCount` = ?,`userCompletionLimit` = ?,`userActivationLimit` = ?,`userCompletionDuration` = ?,`userCompletionByDate` = ?,`runFrom` = ?,`runUntil` = ? WHERE `handle` = ?";
            }

            // Binds indexes 1 to 15 exactly as the insertion adapter does, then adds the WHERE
            // key. The two bind bodies must stay in step with each other and with their SQL
            // strings, or values land in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChallengeModel challengeModel) {
                if (challengeModel.getChallengeHandle() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, challengeModel.getChallengeHandle());
                }
                if (challengeModel.getChallengeId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, challengeModel.getChallengeId());
                }
                if (challengeModel.getChallengeType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, challengeModel.getChallengeType());
                }
                if (challengeModel.getChallengeStatus() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, challengeModel.getChallengeStatus());
                }
                String challengeAttemptsFromArrayList = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromArrayList(challengeModel.getChallengeAttempts());
                if (challengeAttemptsFromArrayList == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, challengeAttemptsFromArrayList);
                }
                String challengeRulesFromList = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromList(challengeModel.getChallengeRules());
                if (challengeRulesFromList == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, challengeRulesFromList);
                }
                String challengeRewardsFromArrayList = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromArrayList(challengeModel.getChallengeRewards());
                if (challengeRewardsFromArrayList == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, challengeRewardsFromArrayList);
                }
                String jsonStringFromChallengePayload = ChallengeModelDao_Impl.this.__challengeEntityConverters.jsonStringFromChallengePayload(challengeModel.getChallengePayload());
                if (jsonStringFromChallengePayload == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, jsonStringFromChallengePayload);
                }
                if (challengeModel.getUserActivationCount() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, challengeModel.getUserActivationCount().intValue());
                }
                if (challengeModel.getUserCompletionLimit() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, challengeModel.getUserCompletionLimit().intValue());
                }
                if (challengeModel.getUserActivationLimit() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, challengeModel.getUserActivationLimit().intValue());
                }
                if (challengeModel.getUserCompletionDuration() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, challengeModel.getUserCompletionDuration().longValue());
                }
                if (challengeModel.getUserCompletionByDate() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, challengeModel.getUserCompletionByDate());
                }
                if (challengeModel.getRunFrom() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, challengeModel.getRunFrom().longValue());
                }
                if (challengeModel.getRunUntil() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, challengeModel.getRunUntil().longValue());
                }
                // The WHERE key comes from the same getter as index 1. When the handle is null,
                // handle = NULL is never true in SQL, so no row changes and updateItem returns 0.
                if (challengeModel.getChallengeHandle() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, challengeModel.getChallengeHandle());
                }
            }
        };
        this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
            // The statement has no placeholders, so callers bind nothing after acquire(). Without
            // a WHERE clause it removes every row in challenges.
            @Override
            public String createQuery() {
                return "delete from challenges";
            }
        };
    }

    /**
     * Runs the interface's default dinsertItems body inside one transaction opened here, passing
     * this DAO as the receiver. Whatever writes that body makes commit together, or are rolled
     * back by endTransaction if it throws.
     */
    @Override
    public void dinsertItems(Collection<ChallengeModel> list) {
        this.__db.beginTransaction();
        try {
            // If the default body calls the write methods of this DAO, their own beginTransaction
            // calls nest inside this outer transaction rather than committing on their own.
            ChallengeModelDao.DefaultImpls.dinsertItems(this, list);
            // Reached only after the delegate returns normally. An exception skips this line, and
            // endTransaction then rolls back everything done since beginTransaction.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Single-row insert that returns the SQLite rowid of the new row.
     */
    @Override
    public long insertItem(ChallengeModel item) {
        // Room's check that this blocking call is not being made from within a suspending
        // transaction's context; it throws rather than proceeding.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // With OR REPLACE, a clashing row is deleted first, so the rowid returned belongs to
            // the freshly inserted row.
            long insertAndReturnId = this.__insertionAdapterOfChallengeModel.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Bulk insert in one transaction; the result holds one rowid per item.
     */
    @Override
    public List<Long> insertItems(Collection<ChallengeModel> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Items are inserted in the collection's iteration order, and their ids come back in
            // that same order. Because all rows share this transaction, a failure on the third of
            // five items also rolls back the first two. An empty collection gives an empty list.
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfChallengeModel.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the stored row that has the same handle as item.
     */
    @Override
    public int updateItem(ChallengeModel item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle() executes the update and returns the number of rows affected: 0 when no row
            // carries this handle, such as a null handle, and 1 for a single match.
            int handle = this.__updateAdapterOfChallengeModel.handle(item) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Clears the table and returns how many rows were removed.
     */
    @Override
    public int deleteAllItems() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released only after
        // endTransaction, in finally. It therefore goes back for reuse even if the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllItems.acquire();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete reports the number of deleted rows, so an already empty table
            // returns 0.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            // Release must come last: releasing before the delete ran would let another caller
            // take the statement while it is still in use here.
            this.__preparedStmtOfDeleteAllItems.release(acquire);
        }
    }

    /**
     * Emits the full list of challenges once, then again after each committed change to the table.
     */
    @Override
    public Flowable<List<ChallengeModel>> getAllItemsWithAsRxFlowable() {
        // Pooled query object with zero arguments. The callable below keeps it, because the
        // Flowable runs this same query again on every table change.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `challenges`.`handle` AS `handle`, `challenges`.`challengeId` AS `challengeId`, `challenges`.`challengeType` AS `challengeType`, `challenges`.`challengeStatus` AS `challengeStatus`, `challenges`.`attempts` AS `attempts`, `challenges`.`rules` AS `rules`, `challenges`.`challengeRewards` AS `challengeRewards`, `challenges`.`challengePayload` AS `challengePayload`, `challenges`.`userActivationCount` AS `userActivationCount`, `challenges`.`userCompletionLimit` AS `userCompletionLimit`, `challenges`.`userActivationLimit` AS `userActivationLimit`, `challenges`.`userCompletionDuration` AS `userCompletionDuration`, `challenges`.`userCompletionByDate` AS `userCompletionByDate`, `challenges`.`runFrom` AS `runFrom`, `challenges`.`runUntil` AS `runUntil` from challenges", 0);
        // false means the read is not wrapped in a transaction. Listing challenges makes any
        // committed write to that table, including the insert, update and delete methods here,
        // trigger another call() and a new list emission.
        return RxRoom.createFlowable(this.__db, false, new String[]{"challenges"}, new Callable<List<ChallengeModel>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<ChallengeModel> call() throws Exception {
                // Runs the prepared query with no cursor copying and no cancellation signal. The
                // cursor is closed in finally whether mapping succeeds or throws.
                Cursor query = DBUtil.query(ChallengeModelDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column positions are resolved by alias once per run, not per row. A missing
                    // alias throws here before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "challengeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "challengeType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "challengeStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "attempts");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rules");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "challengeRewards");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "challengePayload");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "userActivationCount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionLimit");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "userActivationLimit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionByDate");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "runFrom");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "runUntil");
                    // Pre-sized to the row count so the list does not have to grow while it is
                    // being filled.
                    ArrayList<ChallengeModel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Text columns are read with getString alone, which gives null for SQL
                        // NULL, so a null handle, id, type or status comes back as null.
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        // Attempts, rules, rewards and payload are decoded by the converter
                        // methods paired with the ones used in bind(). What a NULL or malformed
                        // column becomes is decided by the converter.
                        ArrayList<ChallengeAttempt> challengeAttemptsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromString(query.getString(columnIndexOrThrow5));
                        ArrayList<ChallengeRules> challengeRulesFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromString(query.getString(columnIndexOrThrow6));
                        ArrayList<ChallengeReward> challengeRewardsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromString(query.getString(columnIndexOrThrow7));
                        ChallengePayload challengePayloadFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengePayloadFromString(query.getString(columnIndexOrThrow8));
                        // getInt returns 0 for a NULL column, so isNull is checked first to keep
                        // "unset" distinct from zero. A row whose userActivationCount is NULL
                        // yields null, while a row holding 0 yields Integer 0.
                        Integer num = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        Integer num2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        Integer num3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                        // The same guard applies to the long columns. Without it, an unset runFrom
                        // or runUntil would read back as 0 instead of null.
                        Long l = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        String string5 = query.getString(columnIndexOrThrow13);
                        Long l2 = query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query.getLong(columnIndexOrThrow14));
                        Long l3 = query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15));
                        // Constructor arguments follow the column order 1 to 15 used in bind(), so
                        // a model that is written and read back keeps each value in its own field.
                        arrayList.add(new ChallengeModel(string, string2, string3, string4, challengeAttemptsFromString, challengeRulesFromString, challengeRewardsFromString, challengePayloadFromString, num, num2, num3, l, string5, l2, l3));
                    }
                    // An empty table produces an empty list, never null, so subscribers always get
                    // an emission on each run.
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Gives the same list as the Flowable form, delivered through LiveData.
     */
    @Override
    public LiveData<List<ChallengeModel>> getAllItemsAsLiveData() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `challenges`.`handle` AS `handle`, `challenges`.`challengeId` AS `challengeId`, `challenges`.`challengeType` AS `challengeType`, `challenges`.`challengeStatus` AS `challengeStatus`, `challenges`.`attempts` AS `attempts`, `challenges`.`rules` AS `rules`, `challenges`.`challengeRewards` AS `challengeRewards`, `challenges`.`challengePayload` AS `challengePayload`, `challenges`.`userActivationCount` AS `userActivationCount`, `challenges`.`userCompletionLimit` AS `userCompletionLimit`, `challenges`.`userActivationLimit` AS `userActivationLimit`, `challenges`.`userCompletionDuration` AS `userCompletionDuration`, `challenges`.`userCompletionByDate` AS `userCompletionByDate`, `challenges`.`runFrom` AS `runFrom`, `challenges`.`runUntil` AS `runUntil` from challenges", 0);
        // Room's invalidation tracker re-runs call() when challenges changes while the LiveData
        // has active observers. false again means the query is not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"challenges"}, false, new Callable<List<ChallengeModel>>() {
            @Override
            public void finalize() {
                // Released only when the callable is collected, for the same reason as in the
                // Flowable form: the query may run many times over the LiveData's life.
                acquire.release();
            }

            @Override
            public List<ChallengeModel> call() throws Exception {
                // Same cursor handling as the Flowable variant: no copy, no cancellation, and a
                // close in finally.
                Cursor query = DBUtil.query(ChallengeModelDao_Impl.this.__db, acquire, false, null);
                try {
                    // Aliases are resolved by name up front; if the table lacks one of them, this
                    // run throws before reading rows.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "challengeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "challengeType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "challengeStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "attempts");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rules");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "challengeRewards");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "challengePayload");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "userActivationCount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionLimit");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "userActivationLimit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionByDate");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "runFrom");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "runUntil");
                    // Sized from the cursor's row count before the loop fills it.
                    ArrayList<ChallengeModel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        ArrayList<ChallengeAttempt> challengeAttemptsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromString(query.getString(columnIndexOrThrow5));
                        ArrayList<ChallengeRules> challengeRulesFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromString(query.getString(columnIndexOrThrow6));
                        ArrayList<ChallengeReward> challengeRewardsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromString(query.getString(columnIndexOrThrow7));
                        ChallengePayload challengePayloadFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengePayloadFromString(query.getString(columnIndexOrThrow8));
                        // Nullable Integer and Long columns keep the isNull guard, so NULL maps to
                        // null rather than 0.
                        Integer num = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        Integer num2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        Integer num3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                        Long l = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        String string5 = query.getString(columnIndexOrThrow13);
                        Long l2 = query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query.getLong(columnIndexOrThrow14));
                        Long l3 = query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15));
                        // Arguments follow the 1-to-15 column order shared with bind().
                        arrayList.add(new ChallengeModel(string, string2, string3, string4, challengeAttemptsFromString, challengeRulesFromString, challengeRewardsFromString, challengePayloadFromString, num, num2, num3, l, string5, l2, l3));
                    }
                    // The result is an empty list when the table is empty.
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Runs the select once per subscription and emits the whole list. Unlike the Flowable and
     * LiveData forms, it does not watch the table, so later writes are only seen by subscribing
     * again.
     */
    @Override
    public Single<List<ChallengeModel>> getAllItemsAsRxSingle() {
        // Same fifteen-column select as the other list reads, with no arguments to bind.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `challenges`.`handle` AS `handle`, `challenges`.`challengeId` AS `challengeId`, `challenges`.`challengeType` AS `challengeType`, `challenges`.`challengeStatus` AS `challengeStatus`, `challenges`.`attempts` AS `attempts`, `challenges`.`rules` AS `rules`, `challenges`.`challengeRewards` AS `challengeRewards`, `challenges`.`challengePayload` AS `challengePayload`, `challenges`.`userActivationCount` AS `userActivationCount`, `challenges`.`userCompletionLimit` AS `userCompletionLimit`, `challenges`.`userActivationLimit` AS `userActivationLimit`, `challenges`.`userCompletionDuration` AS `userCompletionDuration`, `challenges`.`userCompletionByDate` AS `userCompletionByDate`, `challenges`.`runFrom` AS `runFrom`, `challenges`.`runUntil` AS `runUntil` from challenges", 0);
        // createSingle is given no table list, so no invalidation re-runs the callable; each new
        // subscription calls it once.
        return RxRoom.createSingle(new Callable<List<ChallengeModel>>() {
            @Override
            public void finalize() {
                // The pooled query is still returned only in finalize, because the callable can be
                // invoked again by a later subscription.
                acquire.release();
            }

            @Override
            public List<ChallengeModel> call() throws Exception {
                // Reads on the subscribing thread's terms: no transaction, no copy and no
                // cancellation signal.
                Cursor query = DBUtil.query(ChallengeModelDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "challengeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "challengeType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "challengeStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "attempts");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rules");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "challengeRewards");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "challengePayload");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "userActivationCount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionLimit");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "userActivationLimit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionByDate");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "runFrom");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "runUntil");
                    // Pre-sized list, as in the other list readers.
                    ArrayList<ChallengeModel> arrayList = new ArrayList<>(query.getCount());
                    // Zero rows produce an empty list as success. Only the two single-row Single
                    // methods raise EmptyResultSetException.
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        ArrayList<ChallengeAttempt> challengeAttemptsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromString(query.getString(columnIndexOrThrow5));
                        ArrayList<ChallengeRules> challengeRulesFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromString(query.getString(columnIndexOrThrow6));
                        ArrayList<ChallengeReward> challengeRewardsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromString(query.getString(columnIndexOrThrow7));
                        ChallengePayload challengePayloadFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengePayloadFromString(query.getString(columnIndexOrThrow8));
                        // NULL numeric columns become null through the isNull checks; text columns
                        // come back as getString returns them.
                        Integer num = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        Integer num2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        Integer num3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                        Long l = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        String string5 = query.getString(columnIndexOrThrow13);
                        Long l2 = query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query.getLong(columnIndexOrThrow14));
                        Long l3 = query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15));
                        arrayList.add(new ChallengeModel(string, string2, string3, string4, challengeAttemptsFromString, challengeRulesFromString, challengeRewardsFromString, challengePayloadFromString, num, num2, num3, l, string5, l2, l3));
                    }
                    // Returned in cursor order; the select has no ORDER BY, so the order is
                    // whatever SQLite yields.
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Watches the row whose handle equals str. limit 1 means at most one model is built, even if
     * several rows share that handle.
     */
    @Override
    public Flowable<ChallengeModel> getItemByChallengeHandleAsRxFlowable(String str) {
        // The argument is bound once here, before the Flowable exists. Every re-run after a table
        // change therefore looks up this same handle.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `challenges`.`handle` AS `handle`, `challenges`.`challengeId` AS `challengeId`, `challenges`.`challengeType` AS `challengeType`, `challenges`.`challengeStatus` AS `challengeStatus`, `challenges`.`attempts` AS `attempts`, `challenges`.`rules` AS `rules`, `challenges`.`challengeRewards` AS `challengeRewards`, `challenges`.`challengePayload` AS `challengePayload`, `challenges`.`userActivationCount` AS `userActivationCount`, `challenges`.`userCompletionLimit` AS `userCompletionLimit`, `challenges`.`userActivationLimit` AS `userActivationLimit`, `challenges`.`userCompletionDuration` AS `userCompletionDuration`, `challenges`.`userCompletionByDate` AS `userCompletionByDate`, `challenges`.`runFrom` AS `runFrom`, `challenges`.`runUntil` AS `runUntil` from challenges where handle = ? limit 1", 1);
        // A null argument is bound as SQL NULL. Since handle = NULL never matches, the lookup then
        // always finds no row.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // When call() returns null, Room emits nothing for that round instead of raising an error.
        // While no row matches, subscribers see no item, and the stream stays open until a write
        // makes the row appear.
        return RxRoom.createFlowable(this.__db, false, new String[]{"challenges"}, new Callable<ChallengeModel>() {
            @Override
            public void finalize() {
                // Kept alive across re-runs and given back to the pool only on collection of the
                // callable.
                acquire.release();
            }

            @Override
            public ChallengeModel call() throws Exception {
                ChallengeModel challengeModel;
                // No transaction, no cursor copy, no cancellation; closed in finally.
                Cursor query = DBUtil.query(ChallengeModelDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "challengeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "challengeType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "challengeStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "attempts");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rules");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "challengeRewards");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "challengePayload");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "userActivationCount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionLimit");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "userActivationLimit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionByDate");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "runFrom");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "runUntil");
                    // moveToFirst is false on an empty cursor, which sends control to the null
                    // branch below.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        ArrayList<ChallengeAttempt> challengeAttemptsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromString(query.getString(columnIndexOrThrow5));
                        ArrayList<ChallengeRules> challengeRulesFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromString(query.getString(columnIndexOrThrow6));
                        ArrayList<ChallengeReward> challengeRewardsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromString(query.getString(columnIndexOrThrow7));
                        // The payload is decoded with the same converter instance that encoded it
                        // on insert or update.
                        ChallengePayload challengePayloadFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengePayloadFromString(query.getString(columnIndexOrThrow8));
                        // NULL numeric columns become null rather than 0 through the isNull
                        // checks.
                        Integer num = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        Integer num2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        Integer num3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                        Long l = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        String string5 = query.getString(columnIndexOrThrow13);
                        Long l2 = query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query.getLong(columnIndexOrThrow14));
                        Long l3 = query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15));
                        // Only the first row is mapped, which is the only one because of limit 1.
                        challengeModel = new ChallengeModel(string, string2, string3, string4, challengeAttemptsFromString, challengeRulesFromString, challengeRewardsFromString, challengePayloadFromString, num, num2, num3, l, string5, l2, l3);
                    } else {
                        // No match: null is returned, and the Flowable skips this emission rather
                        // than signalling an error or completing.
                        challengeModel = null;
                    }
                    // May be null, and the caller of call() relies on that null to mean that no
                    // row was found.
                    return challengeModel;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Same observable lookup as the handle version, but matched on challengeId. Without ORDER BY,
     * limit 1 takes whichever matching row SQLite returns first if ids repeat.
     */
    @Override
    public Flowable<ChallengeModel> getItemByChallengeIdAsRxFlowable(String str) {
        // One placeholder, for the challengeId compared in WHERE.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `challenges`.`handle` AS `handle`, `challenges`.`challengeId` AS `challengeId`, `challenges`.`challengeType` AS `challengeType`, `challenges`.`challengeStatus` AS `challengeStatus`, `challenges`.`attempts` AS `attempts`, `challenges`.`rules` AS `rules`, `challenges`.`challengeRewards` AS `challengeRewards`, `challenges`.`challengePayload` AS `challengePayload`, `challenges`.`userActivationCount` AS `userActivationCount`, `challenges`.`userCompletionLimit` AS `userCompletionLimit`, `challenges`.`userActivationLimit` AS `userActivationLimit`, `challenges`.`userCompletionDuration` AS `userCompletionDuration`, `challenges`.`userCompletionByDate` AS `userCompletionByDate`, `challenges`.`runFrom` AS `runFrom`, `challenges`.`runUntil` AS `runUntil` from challenges where challengeId = ? limit 1", 1);
        // Binding NULL makes challengeId = NULL, which matches no row, so the Flowable then never
        // emits.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Re-runs whenever challenges changes. Each run repeats the lookup with the id bound
        // above.
        return RxRoom.createFlowable(this.__db, false, new String[]{"challenges"}, new Callable<ChallengeModel>() {
            @Override
            public void finalize() {
                // Released only when the callable is collected, because the Flowable may run it
                // repeatedly.
                acquire.release();
            }

            @Override
            public ChallengeModel call() throws Exception {
                ChallengeModel challengeModel;
                // Opened without a transaction; the finally below always closes it.
                Cursor query = DBUtil.query(ChallengeModelDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "challengeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "challengeType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "challengeStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "attempts");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rules");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "challengeRewards");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "challengePayload");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "userActivationCount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionLimit");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "userActivationLimit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionByDate");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "runFrom");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "runUntil");
                    // An empty cursor skips mapping and leaves the result null.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        ArrayList<ChallengeAttempt> challengeAttemptsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromString(query.getString(columnIndexOrThrow5));
                        ArrayList<ChallengeRules> challengeRulesFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromString(query.getString(columnIndexOrThrow6));
                        ArrayList<ChallengeReward> challengeRewardsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromString(query.getString(columnIndexOrThrow7));
                        ChallengePayload challengePayloadFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengePayloadFromString(query.getString(columnIndexOrThrow8));
                        Integer num = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        Integer num2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        Integer num3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                        Long l = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        String string5 = query.getString(columnIndexOrThrow13);
                        Long l2 = query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query.getLong(columnIndexOrThrow14));
                        Long l3 = query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15));
                        // The first and only row, because of limit 1, is rebuilt in the shared
                        // 1-to-15 argument order.
                        challengeModel = new ChallengeModel(string, string2, string3, string4, challengeAttemptsFromString, challengeRulesFromString, challengeRewardsFromString, challengePayloadFromString, num, num2, num3, l, string5, l2, l3);
                    } else {
                        // With null, this round produces no emission.
                        challengeModel = null;
                    }
                    return challengeModel;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * One-shot lookup by handle that fails instead of staying silent. The Single succeeds with the
     * model, or errors with EmptyResultSetException when no row matches.
     */
    @Override
    public Single<ChallengeModel> getItemByHandleAsRxSingle(final String str) {
        // Same limit-1 handle query as the Flowable lookup.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `challenges`.`handle` AS `handle`, `challenges`.`challengeId` AS `challengeId`, `challenges`.`challengeType` AS `challengeType`, `challenges`.`challengeStatus` AS `challengeStatus`, `challenges`.`attempts` AS `attempts`, `challenges`.`rules` AS `rules`, `challenges`.`challengeRewards` AS `challengeRewards`, `challenges`.`challengePayload` AS `challengePayload`, `challenges`.`userActivationCount` AS `userActivationCount`, `challenges`.`userCompletionLimit` AS `userCompletionLimit`, `challenges`.`userActivationLimit` AS `userActivationLimit`, `challenges`.`userCompletionDuration` AS `userCompletionDuration`, `challenges`.`userCompletionByDate` AS `userCompletionByDate`, `challenges`.`runFrom` AS `runFrom`, `challenges`.`runUntil` AS `runUntil` from challenges where handle = ? limit 1", 1);
        // A null handle binds SQL NULL, which never matches, so the Single then always errors.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Runs call() once per subscription. No table list is given, so later changes do not
        // re-run it.
        return RxRoom.createSingle(new Callable<ChallengeModel>() {
            @Override
            public void finalize() {
                // Returned to the pool only when the callable is collected, so repeat
                // subscriptions can still use it.
                acquire.release();
            }

            @Override
            public ChallengeModel call() throws Exception {
                ChallengeModel challengeModel;
                // Plain query with no copy or cancellation; closed in finally even when the
                // empty-result error below is thrown.
                Cursor query = DBUtil.query(ChallengeModelDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "challengeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "challengeType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "challengeStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "attempts");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rules");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "challengeRewards");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "challengePayload");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "userActivationCount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionLimit");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "userActivationLimit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionByDate");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "runFrom");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "runUntil");
                    // A false result means no row has this handle, and the model stays null.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        ArrayList<ChallengeAttempt> challengeAttemptsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromString(query.getString(columnIndexOrThrow5));
                        ArrayList<ChallengeRules> challengeRulesFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromString(query.getString(columnIndexOrThrow6));
                        ArrayList<ChallengeReward> challengeRewardsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromString(query.getString(columnIndexOrThrow7));
                        ChallengePayload challengePayloadFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengePayloadFromString(query.getString(columnIndexOrThrow8));
                        Integer num = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        Integer num2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        Integer num3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                        Long l = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        String string5 = query.getString(columnIndexOrThrow13);
                        Long l2 = query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query.getLong(columnIndexOrThrow14));
                        Long l3 = query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15));
                        challengeModel = new ChallengeModel(string, string2, string3, string4, challengeAttemptsFromString, challengeRulesFromString, challengeRewardsFromString, challengePayloadFromString, num, num2, num3, l, string5, l2, l3);
                    } else {
                        // null is only a marker here; it is turned into an error just below.
                        challengeModel = null;
                    }
                    // A found row is the success value of the Single.
                    if (challengeModel != null) {
                        return challengeModel;
                    }
                    // Unlike the Flowable lookups, which return null here, this path throws so the
                    // Single reports an error. The message carries the SQL text with its ?
                    // placeholder, not the bound handle.
                    throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                } finally {
                    // Runs after the throw as well, so the cursor is closed whether the Single
                    // succeeds or fails.
                    query.close();
                }
            }
        });
    }

    /**
     * One-shot lookup by challengeId. It succeeds with the first matching model or errors with
     * EmptyResultSetException when none exists.
     */
    @Override
    public Single<ChallengeModel> getItemByIdAsRxSingle(final String str) {
        // Same limit-1 select, filtered on challengeId instead of handle.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `challenges`.`handle` AS `handle`, `challenges`.`challengeId` AS `challengeId`, `challenges`.`challengeType` AS `challengeType`, `challenges`.`challengeStatus` AS `challengeStatus`, `challenges`.`attempts` AS `attempts`, `challenges`.`rules` AS `rules`, `challenges`.`challengeRewards` AS `challengeRewards`, `challenges`.`challengePayload` AS `challengePayload`, `challenges`.`userActivationCount` AS `userActivationCount`, `challenges`.`userCompletionLimit` AS `userCompletionLimit`, `challenges`.`userActivationLimit` AS `userActivationLimit`, `challenges`.`userCompletionDuration` AS `userCompletionDuration`, `challenges`.`userCompletionByDate` AS `userCompletionByDate`, `challenges`.`runFrom` AS `runFrom`, `challenges`.`runUntil` AS `runUntil` from challenges where challengeId = ? limit 1", 1);
        // A null id binds SQL NULL, so no row can match and subscribers get the error.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // One run per subscription; table changes after that are not observed.
        return RxRoom.createSingle(new Callable<ChallengeModel>() {
            @Override
            public void finalize() {
                // The pooled query is released only when the callable is garbage-collected.
                acquire.release();
            }

            @Override
            public ChallengeModel call() throws Exception {
                ChallengeModel challengeModel;
                // Not wrapped in a transaction; closed in the finally below.
                Cursor query = DBUtil.query(ChallengeModelDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "handle");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "challengeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "challengeType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "challengeStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "attempts");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rules");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "challengeRewards");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "challengePayload");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "userActivationCount");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionLimit");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "userActivationLimit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionDuration");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userCompletionByDate");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "runFrom");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "runUntil");
                    // An empty result leaves the model null, which triggers the exception further
                    // down.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        String string4 = query.getString(columnIndexOrThrow4);
                        ArrayList<ChallengeAttempt> challengeAttemptsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeAttemptsFromString(query.getString(columnIndexOrThrow5));
                        ArrayList<ChallengeRules> challengeRulesFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRulesFromString(query.getString(columnIndexOrThrow6));
                        ArrayList<ChallengeReward> challengeRewardsFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengeRewardsFromString(query.getString(columnIndexOrThrow7));
                        ChallengePayload challengePayloadFromString = ChallengeModelDao_Impl.this.__challengeEntityConverters.challengePayloadFromString(query.getString(columnIndexOrThrow8));
                        Integer num = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        Integer num2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                        Integer num3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                        Long l = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        String string5 = query.getString(columnIndexOrThrow13);
                        Long l2 = query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query.getLong(columnIndexOrThrow14));
                        Long l3 = query.isNull(columnIndexOrThrow15) ? null : Long.valueOf(query.getLong(columnIndexOrThrow15));
                        challengeModel = new ChallengeModel(string, string2, string3, string4, challengeAttemptsFromString, challengeRulesFromString, challengeRewardsFromString, challengePayloadFromString, num, num2, num3, l, string5, l2, l3);
                    } else {
                        // Null marks the no-row case for the check below.
                        challengeModel = null;
                    }
                    // A match is returned as the Single's success value.
                    if (challengeModel != null) {
                        return challengeModel;
                    }
                    // No match: EmptyResultSetException becomes the Single's error. Its message
                    // shows the SQL text, not the id that was searched for.
                    throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                } finally {
                    // Closes the cursor on both the success path and the exception path.
                    query.close();
                }
            }
        });
    }
}
