/*
 * Translations come either from the CMS or from a bundled raw JSON resource. They are mapped into
 * LanguageDictionary objects, and each key/value pair is stored as a TranslationEntity row through
 * TranslationsDao. Reading goes the other way: getDictionaries takes the stored rows on the IO
 * scheduler and groups them back by language. Row ids are the language followed by the key, so
 * saving the same strings again reuses the same ids.
 */
package com.jalmevel.android.repositories

import android.content.res.Resources
import com.jalmevel.android.R
import com.jalmevel.android.modules.database.daos.TranslationsDao
import com.jalmevel.android.modules.database.entities.TranslationEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.translation.TranslationsResponse
import com.jalmevel.android.modules.network.http.CmsHttp
import com.jalmevel.android.objecttypes.translations.LanguageDictionary
import com.jalmevel.android.repositories.mapper.translation.ApiLanguageDictionaryToLanguageDictionaryMapper
import com.jalmevel.android.utils.JSONResourceReader
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class TranslationsRepository @Inject constructor(
    private val resources: Resources,
    private val cmsHttp: CmsHttp,
    private val translationsDao: TranslationsDao
) {

    /**
     * Create a list of LanguageDictionary objects from the local db data
     */
    private fun convertToDictionaries(translations: List<TranslationEntity>): List<LanguageDictionary> {
        val dictionaries = mutableListOf<LanguageDictionary>()
        val helperTranslationMap: HashMap<String, MutableMap<String, String>
> = HashMap()
        for (translation: TranslationEntity in translations) {
            // Rows tagged "en-gb" in any letter case are renamed to "en" on the entity itself, so
            // they merge with plain "en" rows; a later row with the same key overwrites an earlier
            // one.
            if (translation.language.lowercase(Locale.getDefault()) == "en-gb") {
                translation.language = "en"
            }
            if (helperTranslationMap.containsKey(translation.language)) {
                val map = helperTranslationMap[translation.language]
                map!![translation.key] = translation.translation
            } else {
                helperTranslationMap[translation.language] = mutableMapOf(translation.key to translation.translation)
            }
        }
        // One dictionary is built per distinct language, in whatever order the HashMap iterates.
        for (entry: MutableMap.MutableEntry<String, MutableMap<String, String>
> in helperTranslationMap.entries) {
            dictionaries.add(LanguageDictionary(entry.key, entry.value))
        }
        return dictionaries

    }

    /**
     * Read local translations table, convert its data to LanguageDictionary objects
     */
    fun getDictionaries() = translationsDao.getTranslations()
        .subscribeOn(Schedulers.io())
        .map {
            convertToDictionaries(it)
        }

    /**
     * Fetch translations from server
     * Convert to LanguageDictionary object
     * Save strings to the local DB
     */
    fun getStringTranslations() = cmsHttp.getTranslations().filter {
        it is Data.Success
    }.map {
        it.dataResult as TranslationsResponse
    }.flatMapSingle {
        saveDictionaries(
            it.dictionaries?.let { dictionaries ->
                ApiLanguageDictionaryToLanguageDictionaryMapper.mapList(
                    dictionaries
                )
            } ?: listOf())
    }

    /**
     * Each dictionary becomes one entity list, for example language "de" with key "title" gives id
     * "detitle". Each list is inserted with one DAO call, and all insert results are emitted
     * together as a single list.
     */
    fun saveDictionaries(dictionaries: List<LanguageDictionary>) =
        Flowable.fromIterable(dictionaries).flatMapSingle { dictionary ->
            Flowable.fromIterable(dictionary.map.entries).map {
                TranslationEntity(dictionary.language + it.key, it.key, dictionary.language, it.value)
            }.toList()
        }.flatMapSingle {
            translationsDao.insertListAsSingle(it)
        }.toList()

    /**
     * The bundled JSON is read and parsed with Gson when this is called, before any subscription.
     */
    fun saveLocalStringsToDB() = saveDictionaries(
        JSONResourceReader(resources, R.raw.strings)
            .constructUsingGson(TranslationsResponse::class.java)
            .dictionaries?.let { dictionaries ->
                ApiLanguageDictionaryToLanguageDictionaryMapper.mapList(
                    dictionaries
                )
            } ?: listOf()
    )
}
