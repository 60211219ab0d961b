/*
 * Immutable Serializable record of account, order, bundle, required and remaining credit counts,
 * plus an explanation flag and optional ordered-products text.
 */
package com.jalmevel.android.ui.productflow.checkout

import java.io.Serializable

data class CreditExplanationData(
    val showExplanation: Boolean = false,
    val accountCredits: Int,
    val orderCredits: Int,
    val bundleCredits: Int,
    val requiredCredits: Int,
    val remainingCredits: Int,
    val orderedProducts: String? = null
) : Serializable
