// Stands in for the Instabug SDK internal com.instabug.library.util.extenstions.toMutableStringSet
// (com.instabug.library:instabug, not served): the strings of a JSON array as a set (null if it can't be read).
package com.instabug.library.util.extenstions

import org.json.JSONArray

fun JSONArray.toMutableStringSet(): MutableSet<String>? = runCatching {
    (0 until length()).mapTo(mutableSetOf()) { getString(it) }
}.getOrNull()
