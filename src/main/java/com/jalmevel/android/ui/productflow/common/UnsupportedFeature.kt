/*
 * Models each unsupported-feature case as a singleton object in a serializable sealed hierarchy.
 * Nested sealed classes fix the title key for their group, and each object supplies only its
 * subtitle key. Callers turn a case into a dialog with toDialogData.
 */
package com.jalmevel.android.ui.productflow.common

import com.jalmevel.android.R
import com.jalmevel.android.core.views.DialogData
import java.io.Serializable

sealed class UnsupportedFeature(
    var title: String,
    open var subtitle: String = "",
    val icon: Int = R.drawable.ic_warning_teal,
    val cta: String = "Ok"
) : Serializable {

    /**
     * Every shipment case shares this title, and subtitle is overridden here, so the base
     * constructor keeps its empty default while reads of subtitle get this key.
     */
    sealed class ShipmentMethod(override var subtitle: String) : UnsupportedFeature(
        title = "UNSUPPORTED_FEATURE_DELIVERY_REMOVED"
    ) {
        object MultipleCountries: ShipmentMethod(
            "UNSUPPORTED_FEATURE_SHIPMENT_METHOD_MULTI_COUNTRIES"
        )
        /**
         * Gift has a STSRecipientMulti object too, and they are different objects, so refer to
         * each one through its parent class.
         */
        object STSRecipientMulti: ShipmentMethod(
            "UNSUPPORTED_FEATURE_SHIPMENT_METHOD_STS"
        )
        object RecipientCountryNotAllowed: ShipmentMethod(
            "UNSUPPORTED_FEATURE_SHIPMENT_METHOD_COUNTRY"
        )
    }

    sealed class Gift(override var subtitle: String) : UnsupportedFeature(
        title = "UNSUPPORTED_FEATURE_GIFT_TITLE"
    ) {
        object NonUkRecipient: Gift(
            "UNSUPPORTED_FEATURE_GIFT_COUNTRY"
        )
        object STSRecipientMulti: Gift(
            "UNSUPPORTED_FEATURE_GIFT_STS"
        )
        object MultipleRecipients: Gift(
            "UNSUPPORTED_FEATURE_GIFT_MULTI_RECIPIENTS"
        )
        object NonUsaRecipient: Gift(
            "UNSUPPORTED_FEATURE_GIFT_COUNTRY_NON_US"
        )
        object UnsupportedPostcodeRecipient: Gift(
            "UNSUPPORTED_FEATURE_GIFT_POSTCODE"
        )
    }

    /**
     * Title, subtitle and cta are string keys passed into DialogData's text fields. The cta
     * fills the positive button.
     */
    fun toDialogData(): DialogData {
        // The subtitle fills the description field, and subclass cases supply the overriding
        // value.
        return DialogData(
            title = title,
            description = subtitle,
            icon = icon,
            positiveCta = this.cta,
        )
    }
}
