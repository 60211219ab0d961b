/*
 * Builds the app's LanguageDictionary from a network dictionary by passing its language and map
 * values through. As an object, a single shared instance serves every caller.
 */
package com.jalmevel.android.repositories.mapper.translation

import com.jalmevel.android.modules.network.data.entities.translation.ApiLanguageDictionary
import com.jalmevel.android.objecttypes.translations.LanguageDictionary
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiLanguageDictionaryToLanguageDictionaryMapper :
    DataMapper<ApiLanguageDictionary, LanguageDictionary> {
    override fun map(data: ApiLanguageDictionary): LanguageDictionary {
        return LanguageDictionary(language = data.language, map = data.map)

    }
}
