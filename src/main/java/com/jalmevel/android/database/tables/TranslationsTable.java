/*
 * Defines the translations table, keyed by uuid with a key, a lang code and the translated text,
 * and builds statements to create it, empty it and load every row.
 */
package com.jalmevel.android.database.tables;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.queries.Query;

public class TranslationsTable {

  public static final String TABLE_NAME = "translations";

  public static final String UUID = "uuid";
  public static final String KEY = "key";
  public static final String LANGUAGE = "lang";
  public static final String TRANSLATION = "translation";

  @NonNull
  public static String getCreateTableQuery() {
    return "CREATE TABLE " + TABLE_NAME + " ("
        + UUID + " TEXT PRIMARY KEY, "
        + KEY + " TEXT, "
        + LANGUAGE + " TEXT, "
        + TRANSLATION + " TEXT "
        + ")";
  }

  @NonNull
  public static String getClearTableQuery() {
    return "DELETE FROM " + TABLE_NAME;
  }

  @NonNull
  public static String getClearFrenchLanguageQuery() {
    // Removes only rows whose lang is exactly 'fr'; rows for other languages stay.
    return "DELETE FROM " + TABLE_NAME + " WHERE " + LANGUAGE + "= 'fr'";
  }

  @NonNull
  public static Query getAllTranslationsQuery() {
    return Query.builder()
        .table(TABLE_NAME)
        .build();
  }
}
