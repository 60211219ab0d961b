/*
 * Builds ContentValues for one flow attribute under the column names flow_id, key and value.
 */
package com.instabug.apm.appflow.map

import android.content.ContentValues
import com.instabug.apm.appflow.model.AppFlowAttribute
import com.instabug.library.map.Mapper

class FlowAttributeMapper : Mapper<AppFlowAttribute, ContentValues> {
    override fun map(from: AppFlowAttribute): ContentValues = ContentValues().apply {
        put("flow_id", from.flowId)
        put("key", from.key)
        put("value", from.value)
    }
}
