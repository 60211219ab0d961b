/*
 * Builds a patch request body that Gson writes as an "operations" array. Each addReplaceOperation
 * call appends one entry with op "replace" and the given path and value, so entries keep their
 * call order.
 */
package com.jalmevel.android.modules.network.data.requests

import com.google.gson.annotations.SerializedName

class ApiPatchRequestBody(
        @SerializedName("operations")
        private val operations: MutableList<PatchOperation> = mutableListOf()
) {

    fun addReplaceOperation(path: String, value: Any) {
        operations.add(PatchOperation(PatchOperation.REPLACE, path, value))
    }

    class PatchOperation(
            @SerializedName("op") private val op: String,
            @SerializedName("path") private val path: String,
            @SerializedName("value") private val value: Any
    ) {
        companion object {
            const val REPLACE = "replace"
        }
    }
}
