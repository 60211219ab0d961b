// Stands in for the Instabug SDK internal com.instabug.library.model.v3Session.IBGSessionData
// (com.instabug.library:instabug, not served): one feature's data for a session, under the feature's key.
package com.instabug.library.model.v3Session

import org.json.JSONObject

data class IBGSessionData(val featureKey: String, val featureData: JSONObject?)
