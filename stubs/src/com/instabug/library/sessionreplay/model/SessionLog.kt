// Stands in for the Instabug SDK internal com.instabug.library.sessionreplay.model.SessionLog
// (com.instabug.library:instabug, not served): one entry of a session replay, with its time, type and JSON form.
package com.instabug.library.sessionreplay.model

import org.json.JSONObject

interface SessionLog {
    val timestamp: Long
    val logType: String
    fun getSrJsonRep(): JSONObject
}
