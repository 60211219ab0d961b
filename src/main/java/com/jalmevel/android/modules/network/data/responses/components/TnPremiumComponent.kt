/*
 * Holds one premium component read from JSON through Gson field names and, after translate runs,
 * the localized texts for it. The payload carries only translation keys; translate picks the v2
 * key over the legacy one and resolves each key through the Translator into title, subtitle,
 * dialogTitle and dialogSubtitle. These four texts stay empty until translate is called.
 */
package com.jalmevel.android.modules.network.data.responses.components

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import java.io.Serializable

data class TnPremiumComponent(
    @SerializedName("componentId")
    val componentId: String = "",
    @SerializedName("handle")
    val handle: String = "",
    @SerializedName("resource")
    val resource: String = "",
    @SerializedName("payload")
    val payload: Payload? = null,
    @SerializedName("enabled")
    val enabled: Boolean = false,
    val weight: Int = 0,
    val isExpanded: Boolean = false,
    var componentType: ComponentType = ComponentType.COMPONENT,
) : Translatable, Serializable {

    /**
     * Declared in the body, so these texts are not part of the data class equals, hashCode, copy
     * or componentN.
     */
    var title = ""
    var subtitle = ""
    var dialogTitle = ""
    var dialogSubtitle = ""

    override fun translate(manager: Translator) {
        // The v2 keys come from the JSON names "titleKey_v2" and "descriptionKey_v2".
        var title: String? = payload?.titleKey
        var description: String? = payload?.descriptionKey

        // Fall back to the legacy keys when the v2 keys are missing
        if (title.isNullOrEmpty()) {
            title = payload?.titleKeyLegacy
        }

        // An empty v2 key counts as missing: with descriptionKey_v2 "" and descriptionKey "x", the
        // key used is "x".
        if (description.isNullOrEmpty()) {
            description = payload?.descriptionKeyLegacy
        }

        // The qualifier is needed because the local title shadows the property.
        this.title = manager.translate(title)
        subtitle = manager.translate(description)
        // The dialog keys have no legacy fallback, and a null payload passes null to the
        // Translator.
        dialogTitle = manager.translate(payload?.dialogTitleKey)
        dialogSubtitle = manager.translate(payload?.dialogMessageKey)
    }

    /**
     * The legacy fields take the unsuffixed JSON names, while the v2 fields take the "_v2" names.
     */
    class Payload(
        @SerializedName("titleKey")
        val titleKeyLegacy: String? = "",
        @SerializedName("titleKey_v2")
        val titleKey: String? = "",
        @SerializedName("descriptionKey")
        val descriptionKeyLegacy: String? = "",
        @SerializedName("descriptionKey_v2")
        val descriptionKey: String? = "",
        @SerializedName("backgroundImageURL")
        val backgroundImageURL: String? = "",
        @SerializedName("iconImageURL")
        val iconImageURL: String? = "",
        @SerializedName("creditAmount")
        val creditAmount: Int? = 0,
        @SerializedName("componentWeighting")
        val componentWeighting: Int? = 0,
        @SerializedName("showInPaywall")
        val showInPaywall: Boolean = true,
        @SerializedName("dialogTitleKey")
        val dialogTitleKey: String? = "",
        @SerializedName("dialogImageName")
        val dialogImageName: String? = "",
        @SerializedName("dialogMessageKey")
        val dialogMessageKey: String? = "",
        @SerializedName("isFree")
        val isFree: Boolean = false,
        @SerializedName("limit")
        val limit: Int? = 0,
        @SerializedName("validity")
        val validity: Int? = 0,
        @SerializedName("validType")
        val validType: String? = "",
        @SerializedName("freeprints")
        val freeprints: Int? = 0,
    ) : Serializable
}
