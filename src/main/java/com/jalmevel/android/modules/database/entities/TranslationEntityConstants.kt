/*
 * Holds the table and column names used in the translation entity's Room annotations, plus a raw
 * create statement for that table.
 */
package com.jalmevel.android.modules.database.entities

object TranslationEntityConstants {
    const val TABLE_NAME = "translations"

    const val TRANSLATION_UUID = "uuid"
    const val TRANSLATION_KEY = "key"
    const val TRANSLATION_LANGUAGE = "language"
    const val TRANSLATION_TRANSLATION = "translation"

    /**
     * The names written out here must stay in step with the constants above, or this statement
     * builds a table that the entity no longer maps to.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `translations` (`uuid` TEXT NOT NULL,`key` TEXT NOT NULL,`language` TEXT NOT NULL,`translation` TEXT NOT NULL, PRIMARY KEY(`uuid`))"
}
