// Stands in for the Instabug SDK internal com.instabug.library.internal.filestore.JsonSerializable
// (com.instabug.library:instabug, not served): something that can write itself as JSON.
package com.instabug.library.internal.filestore

import org.json.JSONObject

interface JsonSerializable {
    fun toJson(): JSONObject?
}
