// Stands in for the Instabug SDK's String extensions in com.instabug.library.util.extenstions
// (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.util.extenstions

import android.net.Uri
import org.json.JSONObject

/** The string parsed as a JSON object, or null when it is null or not one. */
fun String?.toJsonObjectOrNull(): JSONObject? =
    this?.let { runCatching { JSONObject(it) }.getOrNull() }

/** The URL's query parameters (decoded) in their order, or null when the URL cannot be parsed. */
fun String.toQueryParams(): Map<String, String?>? = runCatching {
    val uri = Uri.parse(this)
    uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
}.getOrNull()
