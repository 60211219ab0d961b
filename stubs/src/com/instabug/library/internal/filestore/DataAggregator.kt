// Stands in for the Instabug SDK internal com.instabug.library.internal.filestore.DataAggregator
// (com.instabug.library:instabug, not served): takes stored JSON records one by one and makes one value of them.
package com.instabug.library.internal.filestore

import org.json.JSONObject

interface DataAggregator<T> {
    fun add(data: JSONObject)
    fun aggregate(): T?
}
