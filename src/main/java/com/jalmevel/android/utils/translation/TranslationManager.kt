package com.jalmevel.android.utils.translation

import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.objecttypes.translations.LanguageDictionary
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.utils.DeviceInfoUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Turns the backend's string keys into text in the device language, from the dictionaries of the
 * strings translations. A language tag such as "en-gb" is looked up as itself, then as its
 * language ("en"), then in English; a key found nowhere is given back as it is.
 */
class TranslationManager @JvmOverloads constructor(
    dictionaries: List<LanguageDictionary> = emptyList(),
    lang: String = DeviceInfoUtils.getDeviceLanguage().lowercase(Locale.getDefault())
) : Translator {

    @Inject
    lateinit var experimentsRepository: ExperimentsRepository

    @Inject
    lateinit var subscriptionRepository: SubscriptionRepository

    private val maps: List<Map<String, String?>>

    init {
        val byLanguage = dictionaries.associate { it.language.lowercase(Locale.ROOT) to it.map }
        val language = lang.lowercase(Locale.ROOT)
        maps = listOf(language, language.substringBefore('-'), DEFAULT_LANGUAGE)
            .distinct()
            .mapNotNull { byLanguage[it] }
        instance = this
    }

    /**
     * The strings of the device language, or null when there is no dictionary for it.
     */
    fun getDictionary(): Map<String, String?>? = maps.firstOrNull()

    override fun translate(key: String?): String {
        if (key == null) return ""
        for (map in maps) {
            map[key]?.let { return it }
        }
        return key
    }

    fun getTranslation(key: String?): String = translate(key)

    companion object {
        private const val DEFAULT_LANGUAGE = "en"

        private var instance: TranslationManager? = null

        /**
         * The manager built last, from the latest dictionaries.
         */
        @JvmStatic
        fun getInstance(): TranslationManager = instance ?: TranslationManager()
    }
}
