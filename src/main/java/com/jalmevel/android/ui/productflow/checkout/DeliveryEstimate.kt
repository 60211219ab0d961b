/*
 * Holds a delivery estimate and turns it into a shipping label, translating the postal service
 * name through the application's translation manager.
 */
package com.jalmevel.android.ui.productflow.checkout

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.core.utils.DateTimeUtils

data class DeliveryEstimate(
    val postalService: String? = null,
    val inProductText: String? = null,
    val deliveryDate: String? = null,
    val isServiceDisrupted: Boolean? = null,
    val deliveryEstimateRuleId: Int? = null
) {
    /**
     * Fetched from the application singleton once per instance; as a body property it is left out
     * of equals, hashCode and copy.
     */
    private val translationManager: Translator = ApplicationController.getInstance().translationManagerObject

    // Falls back to a default label when either the translated service or the formatted date is blank.
    fun getFormattedShippingMethod(): String {
        val shippingMethod = translationManager.translate(postalService)
        val date = (deliveryDate?.let { DateTimeUtils.formatDate(it) } ?: "")
        // A null inProductText leaves a leading space before the date.
        val dateString = "${inProductText ?: ""} $date"
        // Parts are joined with an HTML line break.
        return if (shippingMethod.isNotBlank() && date.isNotBlank()) "$shippingMethod<br>$dateString" else "1st Class Postal Services"

    }
}
