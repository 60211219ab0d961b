package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.jalmevel.android.utils.StringUtils

/**
 * Receiver form of [BaseProductPutResolver.putIfNotEmpty] for the Kotlin resolvers: empty values are
 * skipped, so an update keeps the stored column.
 */
fun ContentValues.putIfNotEmpty(key: String, value: String?) {
    if (!StringUtils.isEmpty(value)) {
        put(key, value)
    }
}
