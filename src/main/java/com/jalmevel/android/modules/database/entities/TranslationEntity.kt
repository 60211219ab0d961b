package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalmevel.android.modules.database.entities.TranslationEntityConstants.TABLE_NAME
import com.jalmevel.android.modules.database.entities.TranslationEntityConstants.TRANSLATION_KEY
import com.jalmevel.android.modules.database.entities.TranslationEntityConstants.TRANSLATION_LANGUAGE
import com.jalmevel.android.modules.database.entities.TranslationEntityConstants.TRANSLATION_TRANSLATION
import com.jalmevel.android.modules.database.entities.TranslationEntityConstants.TRANSLATION_UUID

/**
 * @property uuid - primary key of the translation
 * @property key - key for translations
 * @property language - language code for the translation
 * @property translation - translations itself
 *
 */
@Entity(tableName = TABLE_NAME)
data class TranslationEntity(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = TRANSLATION_UUID)
        val uuid: String,
        @ColumnInfo(name = TRANSLATION_KEY)
        val key: String,
        @ColumnInfo(name = TRANSLATION_LANGUAGE)
        var language: String,
        @ColumnInfo(name = TRANSLATION_TRANSLATION)
        val translation: String)
