/*
 * Defines the local SQLite cache schema as string constants: one nested class per table holding
 * its name, column names and ready-made CREATE, DELETE, DROP and trim statements. Statements are
 * concatenated from the shared keyword and type fragments at the top, whose padding spaces keep
 * tokens apart. Creates use IF NOT EXISTS and drops IF EXISTS, so repeating either does nothing
 * rather than failing. Two tables reference session_table's serial through cascading foreign keys,
 * and the two trim clauses are WHERE fragments whose ? placeholders the caller binds in order.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import android.provider.BaseColumns;

/**
 * Every field is a static final String built only from literals and other such constants, so each
 * is a compile-time constant that Java copies into the classes using it; callers see a change only
 * once they are recompiled.
 */
public class IBGDbContract {

    /**
     * Carries no spaces, so two column definitions join as "a TEXT,b TEXT", which SQLite parses
     * the same as with a space.
     */
    public static final String COMMA_SEP = ",";
    /**
     * These keyword fragments are padded on both sides so they can sit directly between
     * identifiers; where two paddings meet, SQLite ignores the doubled space.
     */
    public static final String PRIMARY_KEY = " PRIMARY KEY ";
    public static final String AUTO_INCREMENT = " AUTOINCREMENT ";
    /**
     * Has a leading space only, so the fragment after it must bring its own separator; its one use
     * below is followed by COMMA_SEP.
     */
    public static final String NOT_NULL = " NOT NULL";
    public static final String UNIQUE = " UNIQUE ";
    public static final String DEFAULT = " DEFAULT ";
    public static final String NULL = " NULL ";
    /**
     * These three statement prefixes end in a space so a table name can be appended directly, as
     * in "DELETE FROM " + "bugs_table".
     */
    public static final String DROP_STATEMENT = "DROP TABLE IF EXISTS ";
    public static final String CREATE_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS ";
    public static final String DELETE_STATEMENT = "DELETE FROM ";


    //Data Types
    public static final String TEXT_TYPE = " TEXT";
    /**
     * Each type, like TEXT_TYPE above, has a leading space and no trailing one, so "id" +
     * INTEGER_TYPE gives "id INTEGER" and the next piece must start with a space or comma.
     */
    public static final String INTEGER_TYPE = " INTEGER";
    public static final String BLOB_TYPE = " BLOB";
    /**
     * SQLite has no boolean storage class; a column declared BOOLEAN gets NUMERIC affinity and
     * keeps values such as 0 and 1 as integers.
     */
    public static final String BOOLEAN_TYPE = " BOOLEAN";

    /* Inner class that defines the table contents */
    public static class BugEntry implements BaseColumns {
        /**
         * Columns of the bug report table; DropBugsTableMigration drops a table by this same
         * literal name once it is empty.
         */
        public static final String TABLE_NAME = "bugs_table";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_TEMPORARY_SERVER_TOKEN = "temporary_server_token";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_MESSAGE = "message";
        public static final String COLUMN_CATEGORIES_LIST = "categories_list";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_BUG_STATE = "bug_state";
        public static final String COLUMN_VIEW_HIERARCHY = "view_hierarchy";
        public static final String COLUMN_CONNECTION_ERROR = "connection_error";
        public static final String COLUMN_ACTIONABLE_CONSENT = "actionable_consent";
        public static final String COLUMN_FRUSTRATING_EXPERIENCE_INTERNAL_ID = "initial_frustrating_experience_id";
        public static final String COLUMN_FRUSTRATING_EXPERIENCE_EXTERNAL_ID = "backend_frustrating_experience_id";

        /**
         * Columns appear in this order rather than the order declared above, so categories_list
         * follows view_hierarchy in a SELECT * on a table created here. The text primary key makes
         * a second insert with the same id fail unless the insert names a conflict strategy.
         */
        public static final String CREATE_TABLE =
                CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                        COLUMN_ID + TEXT_TYPE + " PRIMARY KEY" + COMMA_SEP +
                        COLUMN_TEMPORARY_SERVER_TOKEN + TEXT_TYPE + COMMA_SEP +
                        COLUMN_TYPE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_MESSAGE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_STATE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_BUG_STATE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_VIEW_HIERARCHY + TEXT_TYPE + COMMA_SEP +
                        COLUMN_CATEGORIES_LIST + TEXT_TYPE + COMMA_SEP +
                        COLUMN_CONNECTION_ERROR + TEXT_TYPE + " DEFAULT NULL" + COMMA_SEP +
                        COLUMN_ACTIONABLE_CONSENT + TEXT_TYPE + " DEFAULT NULL" + COMMA_SEP +
                        COLUMN_FRUSTRATING_EXPERIENCE_INTERNAL_ID + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_FRUSTRATING_EXPERIENCE_EXTERNAL_ID + TEXT_TYPE + " DEFAULT NULL" +
                        " )";

        /**
         * DELETE_ALL empties the table but keeps it, while DROP_TABLE removes it entirely, so
         * CREATE_TABLE must run again before the next insert.
         */
        public static final String DELETE_ALL = DELETE_STATEMENT + TABLE_NAME;

        public static final String DROP_TABLE = DROP_STATEMENT + TABLE_NAME;
    }
    /* Inner class that defines the table contents */

    public static class FatalHangEntry implements BaseColumns {
        /**
         * Columns of the fatal hang table; no column is declared a key, so rows with equal id
         * values are stored side by side.
         */
        public static final String TABLE_NAME = "fatal_hangs_table";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_TEMPORARY_SERVER_TOKEN = "temporary_server_token";
        public static final String COLUMN_MESSAGE = "message";
        public static final String COLUMN_FATAL_HANG_STATE = "fatal_hang_state";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_MAIN_THREAD_DETAIL = "main_thread_details";
        public static final String COLUMN_THREADS_DETAILS = "threads_details";
        public static final String COLUMN_LAST_ACTIVITY = "last_activity";
        public static final String COLUMN_UUID = "uuid";

        public static final String CREATE_TABLE =
                CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                        COLUMN_ID + TEXT_TYPE + COMMA_SEP +
                        COLUMN_TEMPORARY_SERVER_TOKEN + TEXT_TYPE + COMMA_SEP +
                        COLUMN_MESSAGE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_FATAL_HANG_STATE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_STATE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_MAIN_THREAD_DETAIL + TEXT_TYPE + COMMA_SEP +
                        COLUMN_THREADS_DETAILS + TEXT_TYPE + COMMA_SEP +
                        COLUMN_LAST_ACTIVITY + TEXT_TYPE + COMMA_SEP +
                        COLUMN_UUID + TEXT_TYPE + " DEFAULT NULL" +
                        ")";

        public static final String DELETE_ALL = DELETE_STATEMENT + TABLE_NAME;

        public static final String DROP_TABLE = DROP_STATEMENT + TABLE_NAME;
    }

    /**
     * Columns of the app termination table; its id is declared INTEGER but not PRIMARY KEY, so it
     * is an ordinary column rather than an alias of the rowid and SQLite never fills it in on its
     * own.
     */
    public static class AppTerminationEntry implements BaseColumns {
        public static final String TABLE_NAME = "terminations_table";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_TERMINATION_STATE = "termination_state";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_TEMPORARY_SERVER_TOKEN = "temporary_server_token";
        public static final String COLUMN_LAST_ACTIVITY = "last_activity";
        public static final String COLUMN_UUID = "uuid";

        public static final String CREATE_TABLE =
                CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                        COLUMN_ID + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_TEMPORARY_SERVER_TOKEN + TEXT_TYPE + COMMA_SEP +
                        COLUMN_TERMINATION_STATE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_STATE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_UUID + TEXT_TYPE + " DEFAULT NULL" + ")";

        public static final String DELETE_ALL = DELETE_STATEMENT + TABLE_NAME;

        public static final String DROP_TABLE = DROP_STATEMENT + TABLE_NAME;
    }

    /* Inner class that defines the table contents */
    public static class SessionEntry implements BaseColumns {
        public static final String TABLE_NAME = "session_table";

        /**
         * Declared INTEGER PRIMARY KEY AUTOINCREMENT in CREATE_TABLE, so it aliases the rowid and
         * SQLite never reuses a serial left by a deleted row, keeping the largest one issued in
         * sqlite_sequence; this serial, not the text session_id, is what the child tables
         * reference.
         */
        public static final String COLUMN_SERIAL = "session_serial";
        public static final String COLUMN_ID = "session_id";
        public static final String COLUMN_APP_TOKEN = "app_token";
        public static final String COLUMN_FOREGROUND_START_TIME = "foreground_start_time";
        public static final String COLUMN_BACKGROUND_START_TIME = "background_start_time";
        public static final String COLUMN_NANO_START_TIME = "nano_start_time";
        public static final String COLUMN_DURATION = "duration";
        public static final String COLUMN_USER_ATTRIBUTES = "user_attributes";
        public static final String COLUMN_USER_EVENTS = "user_events";
        public static final String COLUMN_USER_EMAIL = "user_email";
        public static final String COLUMN_UUID = "uuid";
        public static final String COLUMN_USER_NAME = "user_name";
        public static final String COLUMN_OS = "os";
        public static final String COLUMN_DEVICE = "device";
        public static final String COLUMN_APP_VERSION = "app_version";
        public static final String COLUMN_SDK_VERSION = "sdk_version";
        public static final String COLUMN_RATING_DIALOG_DETECTION = "rating_dialog_detection";
        public static final String COLUMN_SESSION_STITCHING_STATE = "stitching_state";
        public static final String COLUMN_SCREEN_SIZE = "screen_size";
        public static final String COLUMN_LOCALE = "locale";
        public static final String COLUMN_SESSION_RANDOM_ID = "session_random_id";
        public static final String COLUMN_PRODUCTION_USAGE = "production_usage";
        public static final String COLUMN_SYNC_STATUS = "sync_status";
        public static final String COLUMN_V2_SESSION_SENT = "v2_session_sent";
        public static final String COLUMN_USERS_PAGE_ENABLED = "users_page_enabled";
        public static final String COLUMN_SR_ENABLED = "sr_enabled";
        public static final String COLUMN_SR_EVALUATED = "sr_evaluated";

        /**
         * When an insert leaves them out, sr_enabled starts at 0 and sr_evaluated at 1; DEFAULT +
         * " 0" yields a doubled space that SQLite ignores.
         */
        public static final String CREATE_TABLE =
                CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                        COLUMN_SERIAL + INTEGER_TYPE + " PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                        COLUMN_ID + TEXT_TYPE + COMMA_SEP +
                        COLUMN_FOREGROUND_START_TIME + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_BACKGROUND_START_TIME + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_NANO_START_TIME + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_DURATION + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_USER_ATTRIBUTES + TEXT_TYPE + COMMA_SEP +
                        COLUMN_USER_EVENTS + TEXT_TYPE + COMMA_SEP +
                        COLUMN_USER_EMAIL + TEXT_TYPE + COMMA_SEP +
                        COLUMN_UUID + TEXT_TYPE + COMMA_SEP +
                        COLUMN_USER_NAME + TEXT_TYPE + COMMA_SEP +
                        COLUMN_OS + TEXT_TYPE + COMMA_SEP +
                        COLUMN_APP_TOKEN + TEXT_TYPE + COMMA_SEP +
                        COLUMN_DEVICE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_SDK_VERSION + TEXT_TYPE + COMMA_SEP +
                        COLUMN_APP_VERSION + TEXT_TYPE + COMMA_SEP +
                        COLUMN_USERS_PAGE_ENABLED + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_V2_SESSION_SENT + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_SYNC_STATUS + TEXT_TYPE + COMMA_SEP +
                        COLUMN_PRODUCTION_USAGE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_SESSION_RANDOM_ID + INTEGER_TYPE + COMMA_SEP +
                        COLUMN_LOCALE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_SCREEN_SIZE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_SESSION_STITCHING_STATE + TEXT_TYPE + COMMA_SEP +
                        COLUMN_RATING_DIALOG_DETECTION + TEXT_TYPE + COMMA_SEP +
                        COLUMN_SR_ENABLED + INTEGER_TYPE + DEFAULT + " 0" + COMMA_SEP +
                        COLUMN_SR_EVALUATED + INTEGER_TYPE + DEFAULT + " 1" +

                        " )";

        /**
         * Placeholders are bound as limit then offset, matching sessions left after skipping the
         * newest by serial. With serials 1 to 15, limit 5 and offset 10, the subquery orders 15
         * down to 1, skips 15 to 6 and returns 5 to 1, so a delete with this clause keeps the ten
         * newest sessions.
         */
        public static final String TRIM_WHERE_CLAUSE = COLUMN_SERIAL +
                " IN ( SELECT " + COLUMN_SERIAL +
                " FROM " + TABLE_NAME +
                " ORDER BY " + COLUMN_SERIAL +
                " DESC limit ? OFFSET ? )";


        public static final String DELETE_ALL = DELETE_STATEMENT + TABLE_NAME;

        public static final String DROP_TABLE = DROP_STATEMENT + TABLE_NAME;
    }

    /**
     * Columns of the per-session experiments table; the UNIQUE on session_serial allows at most
     * one row per non-null serial, so a second insert for the same serial fails unless the insert
     * names a conflict strategy.
     */
    public static class SessionExperimentEntry {
        public static final String TABLE_NAME = "session_experiment_table";

        public static final String COLUMN_ID = "id";
        public static final String COLUMN_SESSION_SERIAL = "session_serial";
        public static final String COLUMN_EXPERIMENT_ARRAY = "experiment_array";
        public static final String COLUMN_DROPPED_COUNT = "experiments_dropped_count";

        public static final String SESSION_SERIAL_FOREIGN_KEY_CONSTRAINT_NAME = "session_serial_foreign_key";

        /**
         * The foreign key ties each row to a session_table serial with ON DELETE CASCADE, so
         * deleting a session deletes its experiment row too, but only on a connection where
         * foreign key enforcement is on, which SQLite leaves off by default.
         */
        public static final String CREATE_TABLE = CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                COLUMN_ID + INTEGER_TYPE + " PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                COLUMN_EXPERIMENT_ARRAY + TEXT_TYPE + COMMA_SEP +
                COLUMN_SESSION_SERIAL + INTEGER_TYPE + UNIQUE + COMMA_SEP +
                COLUMN_DROPPED_COUNT + INTEGER_TYPE + COMMA_SEP +
                " CONSTRAINT " + SESSION_SERIAL_FOREIGN_KEY_CONSTRAINT_NAME + " FOREIGN KEY " +
                "(" + COLUMN_SESSION_SERIAL + ")" +
                " REFERENCES " + IBGDbContract.SessionEntry.TABLE_NAME +
                "(" + IBGDbContract.SessionEntry.COLUMN_SERIAL + ")" +
                " ON DELETE CASCADE" +
                " )";

        public static final String DROP_TABLE_QUERY = DROP_STATEMENT + TABLE_NAME;
    }

    /**
     * Columns of the per-session feature flags table, shaped like the experiments table: one row
     * per session serial, cascading from session_table.
     */
    public static class SessionFeaturesFlagsEntry {
        public static final String TABLE_NAME = "session_features_flags_table";

        public static final String COLUMN_ID = "id";
        public static final String COLUMN_SESSION_SERIAL = "session_serial";
        public static final String COLUMN_FEATURES_FLAGS_ARRAY = "features_flags_array";

        public static final String SESSION_SERIAL_FOREIGN_KEY_CONSTRAINT_NAME = "session_serial_foreign_key";

        /**
         * Builds the id definition from PRIMARY_KEY and AUTO_INCREMENT rather than inline text,
         * giving the same INTEGER PRIMARY KEY AUTOINCREMENT column with extra spaces; the trailing
         * semicolon only ends this single statement.
         */
        public static final String CREATE_TABLE = CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                COLUMN_ID + INTEGER_TYPE + PRIMARY_KEY + AUTO_INCREMENT + COMMA_SEP +
                COLUMN_SESSION_SERIAL + INTEGER_TYPE + UNIQUE + COMMA_SEP +
                COLUMN_FEATURES_FLAGS_ARRAY + TEXT_TYPE + COMMA_SEP +
                " CONSTRAINT " + SESSION_SERIAL_FOREIGN_KEY_CONSTRAINT_NAME + " FOREIGN KEY " +
                "(" + COLUMN_SESSION_SERIAL + ")" +
                " REFERENCES " + IBGDbContract.SessionEntry.TABLE_NAME + "(" +
                IBGDbContract.SessionEntry.COLUMN_SERIAL + ")" + " ON DELETE CASCADE" +
                ");";

        public static final String DROP_TABLE_QUERY = DROP_STATEMENT + TABLE_NAME;
    }

    /**
     * Columns of the table linking sessions to incidents; it refers to a session by its text
     * session_id and has no foreign key, so deleting a session_table row leaves these rows in
     * place.
     */
    public static class SessionIncidentEntry {
        public static final String TABLE_NAME = "session_incident";

        public static final String COLUMN_ID = "id";
        public static final String COLUMN_SESSION_ID = "session_id";
        public static final String COLUMN_INCIDENT_ID = "incident_id";
        public static final String COLUMN_INCIDENT_TYPE = "incident_type";
        public static final String COLUMN_VALIDATION_STATUS = "validation_status";

        /**
         * validation_status starts at 0 when an insert omits it; id is a plain INTEGER column, so
         * any ordering by it reflects the values callers write.
         */
        public static final String CREATE_TABLE = CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                COLUMN_ID + INTEGER_TYPE + COMMA_SEP +
                COLUMN_SESSION_ID + TEXT_TYPE + COMMA_SEP +
                COLUMN_INCIDENT_ID + TEXT_TYPE + COMMA_SEP +
                COLUMN_INCIDENT_TYPE + TEXT_TYPE + COMMA_SEP +
                COLUMN_VALIDATION_STATUS + INTEGER_TYPE + DEFAULT + "0" +
                " )";

        public static final String DROP_TABLE = DROP_STATEMENT + TABLE_NAME;
        /**
         * Four placeholders are bound in order as session id, incident type, limit and offset.
         * With ids 1 to 8 for one session and type, limit 3 and offset 5, the subquery sorts 8
         * down to 1, skips 8 to 4 and returns 3, 2 and 1.
         */
        public static final String TRIM_WHERE_CLAUSE = COLUMN_ID +
                " IN ( SELECT " + COLUMN_ID +
                " FROM " + TABLE_NAME +
                " WHERE " + COLUMN_SESSION_ID + " = ?" +
                " AND " + COLUMN_INCIDENT_TYPE + " = ?" +
                " ORDER BY " + COLUMN_ID +
                " DESC limit ? OFFSET ? )";
    }

    /**
     * Columns of the session replay metadata table, whose identifying column is named suuid; no
     * column is declared a key, so nothing prevents two rows with the same suuid.
     */
    public static class SessionReplayMetadataEntry {
        public static final String TABLE_NAME = "session_replay_metadata";
        public static final String COLUMN_ID = "suuid";
        public static final String COLUMN_START_TIME = "start_time";
        public static final String COLUMN_PARTIAL_ID = "partial_id";
        public static final String COLUMN_STATUS = "status";

        public static final String CREATE_TABLE = CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                COLUMN_ID + TEXT_TYPE + COMMA_SEP +
                COLUMN_START_TIME + INTEGER_TYPE + COMMA_SEP +
                COLUMN_PARTIAL_ID + INTEGER_TYPE + COMMA_SEP +
                COLUMN_STATUS + TEXT_TYPE +
                " )";

        public static final String DELETE_ALL = DELETE_STATEMENT + TABLE_NAME;

        public static final String DROP_TABLE = DROP_STATEMENT + TABLE_NAME;
    }

    /**
     * Columns of the feature flag table, a key-value store with no link to session_table.
     */
    public static class FeaturesFlagsEntry implements BaseColumns {
        public static final String TABLE_NAME = "features_flags";
        public static final String COLUMN_ID = "features_flags_id";
        public static final String FEATURES_FLAGS_COLUMN_KEY = "features_flags_key";
        public static final String FEATURES_FLAGS_COLUMN_VALUE = "features_flags_value";

        /**
         * The key is NOT NULL and UNIQUE with ON CONFLICT IGNORE, so a plain INSERT that would
         * duplicate a key is skipped without an error and the stored value stays; changing a value
         * needs an UPDATE of that row or a statement naming its own conflict clause, such as
         * INSERT OR REPLACE.
         */
        public static final String CREATE_TABLE_QUERY =
                CREATE_TABLE_STATEMENT + TABLE_NAME + " ( " +
                        COLUMN_ID + " INTEGER PRIMARY KEY " + AUTO_INCREMENT + COMMA_SEP +
                        FEATURES_FLAGS_COLUMN_KEY + TEXT_TYPE + NOT_NULL + COMMA_SEP +
                        FEATURES_FLAGS_COLUMN_VALUE + TEXT_TYPE + NULL + COMMA_SEP +
                        " UNIQUE (" + FEATURES_FLAGS_COLUMN_KEY + ") ON CONFLICT IGNORE" +
                        ");";

        public static final String DROP_TABLE_QUERY =
                DROP_STATEMENT + TABLE_NAME;

        public static final String DELETE_ALL = DELETE_STATEMENT + TABLE_NAME;
    }
}
