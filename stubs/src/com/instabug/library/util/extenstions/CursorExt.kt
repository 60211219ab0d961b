// Stands in for the Instabug SDK's cursor extensions in com.instabug.library.util.extenstions
// (com.instabug.library:instabug, not served): called members only. Read a column by its name.
package com.instabug.library.util.extenstions

import com.instabug.library.internal.storage.cache.dbv2.IBGCursor

fun IBGCursor.getLong(columnName: String): Long = getLong(getColumnIndexOrThrow(columnName))

fun IBGCursor.getString(columnName: String): String? = getString(getColumnIndexOrThrow(columnName))
