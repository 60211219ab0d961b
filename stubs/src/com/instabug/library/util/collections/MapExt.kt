// Stands in for the Instabug SDK's map extension in com.instabug.library.util.collections
// (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.util.collections

import android.net.Uri

/** The entries as an encoded URL query ("a=1&b=2"); a null value gives just the key. */
fun Map<String, String?>.toQueryString(): String =
    entries.joinToString("&") { (key, value) ->
        if (value == null) Uri.encode(key) else Uri.encode(key) + "=" + Uri.encode(value)
    }
