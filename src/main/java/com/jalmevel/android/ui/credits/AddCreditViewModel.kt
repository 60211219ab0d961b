/*
 * A serializable value object describing one credit bundle: its level index, credit count,
 * optional prices, currency, free-credit text, identifiers and selection flags. The nested Builder
 * sets only level, credit count, total price, price per credit, amount saved, free credits and
 * currency code. Every other property keeps its constructor default, so tax, netPrice,
 * originalPrice, originalPriceTax, id, productId and bundleIconUrl stay null, and isSelected and
 * isPremiumUpsell stay false.
 */
package com.jalmevel.android.ui.credits

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because the class is Serializable, each property type must be serializable too, as Int,
 * BigDecimal, String and Boolean are. isSelected is the only var, so it is the only value that can
 * change after construction.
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
    : Serializable {

    /** Builds a model from the values set; the others keep the constructor's defaults. */
    class Builder {
        /**
         * These fields mirror only seven of the constructor's parameters, and their starting
         * values match the constructor defaults. A bare Builder().build() therefore gives the same
         * object as AddCreditViewModel().
         */
        private var level = 0
        private var numberOfCredits = 0
        private var totalPrice: BigDecimal? = null
        private var pricePerCredit: BigDecimal? = null
        private var amountSaved: BigDecimal? = null
        private var freeCredits: String? = null
        private var currencyCode: String? = null

        fun level(level: Int) = apply { this.level = level }
        fun numberOfCredits(numberOfCredits: Int) = apply { this.numberOfCredits = numberOfCredits }
        fun totalPrice(totalPrice: BigDecimal?) = apply { this.totalPrice = totalPrice }
        fun pricePerCredit(pricePerCredit: BigDecimal?) = apply { this.pricePerCredit = pricePerCredit }
        fun amountSaved(amountSaved: BigDecimal?) = apply { this.amountSaved = amountSaved }
        fun freeCredits(freeCredits: String?) = apply { this.freeCredits = freeCredits }
        fun currencyCode(currencyCode: String?) = apply { this.currencyCode = currencyCode }

        /**
         * Each call creates a new instance from the Builder's current values, so one Builder can
         * be reused after further setter calls without changing models already built.
         */
        fun build() = AddCreditViewModel(
                level = level,
                numberOfCredits = numberOfCredits,
                totalPrice = totalPrice,
                pricePerCredit = pricePerCredit,
                amountSaved = amountSaved,
                currencyCode = currencyCode,
                freeCredits = freeCredits)
    }
}
