/*
 * Models a premium feature component parsed by Gson, with its id, handle, resource, optional
 * payload and display flags. translate fills four display strings from the payload's keys,
 * preferring v2 keys over legacy ones for the title and subtitle. componentType is mutable, so the
 * kind can be reassigned after creation.
 */
package com.jalmevel.android.objecttypes.subscriptions

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import java.io.Serializable

data class TnPremiumComponent(
        @SerializedName("componentId") val componentId: String = "",
        @SerializedName("handle") val handle: String = "",
        @SerializedName("resource") val resource: String = "",
        @SerializedName("payload") val payload: Payload? = null,
        @SerializedName("enabled") val enabled: Boolean = false,
        val weight: Int = 0,
        val isExpanded: Boolean = false,
        var componentType: ComponentType = ComponentType.COMPONENT
) : Serializable, Translatable {
    /**
     * In this payload, titleKey and descriptionKey read the _v2 JSON names, while the *Legacy
     * properties hold the older names.
     */
    class Payload (
            @SerializedName("titleKey") val titleKeyLegacy: String? = "",
            @SerializedName("titleKey_v2") val titleKey: String? = "",
            @SerializedName("descriptionKey") val descriptionKeyLegacy: String? = "",
            @SerializedName("descriptionKey_v2") val descriptionKey: String? = "",
            @SerializedName("backgroundImageURL") val backgroundImageURL: String? = "",
            @SerializedName("iconImageURL") val iconImageURL: String? = "",
            @SerializedName("creditAmount") val creditAmount: Int? = 0,
            @SerializedName("componentWeighting") val componentWeighting: Int? = 0,
            @SerializedName("showInPaywall") val showInPaywall: Boolean = true,
            @SerializedName("dialogTitleKey") val dialogTitleKey: String? = "",
            @SerializedName("dialogImageName") val dialogImageName: String? = "",
            @SerializedName("dialogMessageKey") val dialogMessageKey: String? = "",
            @SerializedName("isFree") val isFree: Boolean = false,
            @SerializedName("limit") val limit: Int? = 0,
            @SerializedName("validity") val validity: Int? = 0,
            @SerializedName("validType") val validType: String? = "",
            @SerializedName("freeprints") val freeprints: Int? = 0
    ): Serializable

    /**
     * These display strings stay empty until translate runs. Because they are declared outside the
     * constructor, data class equality and copy ignore them.
     */
    var title: String = ""
    var subtitle: String = ""
    var dialogTitle: String = ""
    var dialogSubtitle: String = ""

    override fun translate(manager: Translator) {
        // Empty v2 keys fall back to the legacy keys
        title = manager.translate(payload?.titleKey?.ifEmpty { null } ?:payload?.titleKeyLegacy)
        // This uses the same fallback as the title: a null or "" descriptionKey_v2 falls back to
        // descriptionKey, so v2 "" with legacy "desc" translates "desc".
        subtitle = manager.translate(payload?.descriptionKey?.ifEmpty { null } ?:payload?.descriptionKeyLegacy)
        // Dialog keys have no legacy fallback, and a null payload passes null to the translator.
        dialogTitle = manager.translate(payload?.dialogTitleKey)
        dialogSubtitle = manager.translate(payload?.dialogMessageKey)
    }
}
