/*
 * Gson-mapped record of one experiment and the variant assigned to this client. isInTestGroup
 * derives group membership from the assignment handle.
 */
package com.jalmevel.android.modules.network.data.entities.experiment

import com.google.gson.annotations.SerializedName

class ApiExperiment(
    @SerializedName("experimentId")
    val id: String? = null,

    @SerializedName("experimentHandle")
    val handle: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("assignmentId")
    val assignmentId: String? = null,

    @SerializedName("assignmentHandle")
    var assignmentHandle: String? = null,

    @SerializedName("assignmentPayload")
    val assignmentPayload: Payload? = null,

    @SerializedName("createdAt")
    val createdAt: Long = 0,

    @SerializedName("updatedAt")
    val updatedAt: Long = 0,

    @SerializedName("collectionHandle")
    val collectionHandle: String? = null
) {
    inner class Payload

    /**
     * Recomputed on each read because assignmentHandle is a var. A null handle or "A" gives false,
     * and any other handle, such as "B", gives true.
     */
    val isInTestGroup: Boolean get() = assignmentHandle != null && assignmentHandle != "A"
}
