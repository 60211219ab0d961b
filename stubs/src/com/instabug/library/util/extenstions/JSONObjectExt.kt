// Stands in for the Instabug SDK's JSONObject extension in com.instabug.library.util.extenstions
// (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.util.extenstions

import org.json.JSONObject

/** The object's top-level entries as a map (nested objects and arrays kept as they are). */
fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith { get(it) }
