package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.jalmevel.android.utils.StringUtils

/**
 * Empty values are skipped, so an update keeps the stored column. The Kotlin resolvers call this
 * form; [BaseProductPutResolver.putIfNotEmpty] hands on to it.
 */
fun ContentValues.putIfNotEmpty(key: String, value: String?) {
    if (!StringUtils.isEmpty(value)) {
        put(key, value)
    }
}
