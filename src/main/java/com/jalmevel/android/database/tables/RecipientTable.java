/*
 * Defines the Recipient table's column names with SQL to create it, drop it and empty it. Each row
 * has an autoincrementing _id plus recipient id and uuid text, name parts, title, nickname, date
 * of birth, groups text, an isGroup flag, a cardsSent count, lastCardSent text and integer
 * created, modified and status values.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

public class RecipientTable {
    public final static String TABLE_RECIPIENT = "Recipient";
    public static final String TABLE_RCPT_ID = "_id";
    public static final String TABLE_RCPT_CARD_SENT = "cardsSent";
    public static final String TABLE_RCPT_RECIPIENT_ID = "recipientId";
    public static final String TABLE_RCPT_CREATED = "created";
    public static final String TABLE_RCPT_DATE_OF_BIRTH = "dateOfBirth";
    public static final String TABLE_RCPT_FIRST_NAME = "firstName";
    public static final String TABLE_RCPT_GROUPS = "groups";
    public static final String TABLE_RCPT_IS_GROUP = "isGroup";
    public static final String TABLE_RCPT_LAST_CARD_SENT = "lastCardSent";
    public static final String TABLE_RCPT_LAST_NAME = "lastName";
    public static final String TABLE_RCPT_MODIFIED = "modified";
    public static final String TABLE_RCPT_TITLE = "title";
    public static final String TABLE_RCPT_UUID = "uuid";
    public static final String TABLE_RCPT_NICKNAME = "nickname";
    public static final String TABLE_RCPT_STATUS = "status";

    @NonNull
    public static String getCreateTableQuery() {
        // The types are mixed: created and modified are INTEGER while dateOfBirth and lastCardSent
        // are TEXT, so comparisons on these two groups behave differently. Neither recipientId nor
        // uuid is unique, so only _id identifies a single row.
        return "CREATE TABLE " + TABLE_RECIPIENT + " ("
                + TABLE_RCPT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TABLE_RCPT_CARD_SENT + " INTEGER, "
                + TABLE_RCPT_RECIPIENT_ID + " TEXT, "
                + TABLE_RCPT_CREATED + " INTEGER, "
                + TABLE_RCPT_DATE_OF_BIRTH + " TEXT, "
                + TABLE_RCPT_FIRST_NAME + " TEXT, "
                + TABLE_RCPT_GROUPS + " TEXT, "
                + TABLE_RCPT_IS_GROUP + " INTEGER, "
                + TABLE_RCPT_LAST_CARD_SENT + " TEXT, "
                + TABLE_RCPT_LAST_NAME + " TEXT, "
                + TABLE_RCPT_MODIFIED + " INTEGER, "
                + TABLE_RCPT_TITLE + " TEXT, "
                + TABLE_RCPT_UUID + " TEXT, "
                + TABLE_RCPT_NICKNAME + " TEXT, "
                + TABLE_RCPT_STATUS + " INTEGER"
                + ");";
    }

    @NonNull
    public static String getDropTableQuery() {
        // Unlike getClearTableQuery, this removes the schema as well, so getCreateTableQuery has
        // to run again before the table is used.
        return "DROP TABLE IF EXISTS " + TABLE_RECIPIENT;
    }

    @NonNull
    public static String getClearTableQuery() {
        // Because _id uses AUTOINCREMENT, DELETE FROM leaves SQLite's sequence counter untouched,
        // so after clearing 42 rows numbered 1 to 42 the next insert gets _id 43, not 1.
        return "DELETE FROM " + TABLE_RECIPIENT + ";";
    }
}
