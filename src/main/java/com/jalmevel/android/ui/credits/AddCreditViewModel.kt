package com.jalmevel.android.ui.credits

import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializable, so an instance can travel in Intent or Bundle extras. Every field has a default,
 * and a null price means no value was supplied. This is not a data class, so equality is by
 * identity. isSelected is the only mutable field.
 */
class AddCreditViewModel(
        /**
         * index of the credits bundle
         */
        val level: Int = 0,
        /**
         *      example:
         *      20 Credits for xyz
         */
        val numberOfCredits: Int = 0,
        /**
         *      example:
         *      $xyz
         */
        val totalPrice: BigDecimal? = null,
        /**
         *      example:
         *      $xyz
         */
        val originalPrice: BigDecimal? = null,
        /**
         *      example:
         *      $xyz
         */
        val originalPriceTax: BigDecimal? = null,
        /**
         *      example:
         *      $xyz
         */
        val tax: BigDecimal? = null,
        /**
         *      example:
         *      $xyz
         */
        val netPrice: BigDecimal? = null,
        /**
         *      example:
         *      $xyz
         */
        val pricePerCredit: BigDecimal? = null,
        /**
         *      example:
         *      $xyz
         */
        val amountSaved: BigDecimal? = null,
        val currencyCode: String? = null,
        /**
         *      example:
         *      2 Credits Free
         */
        val freeCredits: String? = null,
        val id: String? = null,
        val bundleIconUrl: String? = null,
        val productId: String? = null,
        var isSelected: Boolean = false,
        val isPremiumUpsell: Boolean = false)
    : Serializable
