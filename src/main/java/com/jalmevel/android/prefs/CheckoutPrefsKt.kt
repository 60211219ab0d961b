/*
 * Converts checkout and membership payment data to and from flat snapshot objects for storage.
 * toSnapshot copies each listed property and turns the three BigDecimal costs into plain strings.
 * applySnapshot lays a snapshot over a base value and keeps the base's value wherever a snapshot
 * field is null or a cost string fails to parse. Each applySnapshot and toSnapshot pair names the
 * same properties, so a property that should be persisted must be added to both.
 */
@file:JvmName("CheckoutPrefsKt")

package com.jalmevel.android.prefs

import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase

/**
 * A null snapshot returns the receiver as it is; CheckoutPrefs passes a default-constructed
 * instance here.
 */
internal fun CheckoutPaymentData.applySnapshot(snapshot: CheckoutPaymentSnapshot?): CheckoutPaymentData {
    if (snapshot == null) return this

    // Each cost is parsed on its own: "12.50" becomes 12.50, while null or a string such as "abc"
    // gives null and keeps the receiver's cost, so one bad field does not reset the other two.
    val updatedCashCost = CostCalculationUseCase.CashCostData(
        totalCashCost = snapshot.totalCashCost?.toBigDecimalOrNull() ?: cashCost.totalCashCost,
        taxCost = snapshot.taxCost?.toBigDecimalOrNull() ?: cashCost.taxCost,
        originalCashCost = snapshot.originalCashCost?.toBigDecimalOrNull() ?: cashCost.originalCashCost
    )

    // A null in the snapshot means keep the receiver's value, so a property saved as null comes
    // back as the receiver's default rather than as null.
    return copy(
        userCredits = snapshot.userCredits ?: userCredits,
        userCurrencyCode = snapshot.userCurrencyCode ?: userCurrencyCode,
        productsCount = snapshot.productsCount ?: productsCount,
        creditsToBuy = snapshot.creditsToBuy ?: creditsToBuy,
        costInCredits = snapshot.costInCredits ?: costInCredits,
        cashCost = updatedCashCost,
        type = snapshot.type ?: type,
        paymentMethodType = snapshot.paymentMethodType ?: paymentMethodType,
        paymentMethodUuid = snapshot.paymentMethodUuid ?: paymentMethodUuid,
        consumableUuid = snapshot.consumableUuid ?: consumableUuid,
        creditsDialogSeen = snapshot.creditsDialogSeen ?: creditsDialogSeen,
        userSubscribedInsideFlow = snapshot.userSubscribedInsideFlow ?: userSubscribedInsideFlow,
        isUnlimitedMember = snapshot.isUnlimitedMember ?: isUnlimitedMember,
        hasRemovedPromo = snapshot.hasRemovedPromo ?: hasRemovedPromo,
        promocode = snapshot.promocode ?: promocode
    )
}

/**
 * toPlainString writes without an exponent, so a cost of 1E+3 is stored as "1000", which
 * toBigDecimalOrNull in applySnapshot reads back.
 */
internal fun CheckoutPaymentData.toSnapshot(): CheckoutPaymentSnapshot {
    return CheckoutPaymentSnapshot(
        userCredits = userCredits,
        userCurrencyCode = userCurrencyCode,
        productsCount = productsCount,
        creditsToBuy = creditsToBuy,
        costInCredits = costInCredits,
        totalCashCost = cashCost.totalCashCost.toPlainString(),
        taxCost = cashCost.taxCost.toPlainString(),
        originalCashCost = cashCost.originalCashCost.toPlainString(),
        type = type,
        paymentMethodType = paymentMethodType,
        paymentMethodUuid = paymentMethodUuid,
        consumableUuid = consumableUuid,
        creditsDialogSeen = creditsDialogSeen,
        userSubscribedInsideFlow = userSubscribedInsideFlow,
        isUnlimitedMember = isUnlimitedMember,
        hasRemovedPromo = hasRemovedPromo,
        promocode = promocode
    )
}

/**
 * Same overlay rules as the checkout version: a null snapshot returns the receiver, and each null
 * field keeps the receiver's value.
 */
internal fun MembershipPaymentData.applySnapshot(snapshot: MembershipPaymentSnapshot?): MembershipPaymentData {
    if (snapshot == null) return this

    // Unparsable or missing cost strings fall back to the receiver's costs one field at a time.
    val updatedCashCost = CostCalculationUseCase.CashCostData(
        totalCashCost = snapshot.totalCashCost?.toBigDecimalOrNull() ?: cashCost.totalCashCost,
        taxCost = snapshot.taxCost?.toBigDecimalOrNull() ?: cashCost.taxCost,
        originalCashCost = snapshot.originalCashCost?.toBigDecimalOrNull() ?: cashCost.originalCashCost
    )

    // A property that toSnapshot writes as null is restored as the receiver's value, not as null.
    return copy(
        userCurrencyCode = snapshot.userCurrencyCode ?: userCurrencyCode,
        currentPlanUuid = snapshot.currentPlanUuid ?: currentPlanUuid,
        planUuid = snapshot.planUuid ?: planUuid,
        planHandle = snapshot.planHandle ?: planHandle,
        scheduledPlanUuid = snapshot.scheduledPlanUuid ?: scheduledPlanUuid,
        type = snapshot.type ?: type,
        cashCost = updatedCashCost,
        paymentMethodType = snapshot.paymentMethodType ?: paymentMethodType,
        paymentMethodUuid = snapshot.paymentMethodUuid ?: paymentMethodUuid,
        cardEnding = snapshot.cardEnding ?: cardEnding,
        paymentIntentId = snapshot.paymentIntentId ?: paymentIntentId,
        stripePromoCode = snapshot.stripePromoCode ?: stripePromoCode
    )
}

/**
 * Costs are stored as plain strings so that applySnapshot can parse them back with
 * toBigDecimalOrNull.
 */
internal fun MembershipPaymentData.toSnapshot(): MembershipPaymentSnapshot {
    return MembershipPaymentSnapshot(
        userCurrencyCode = userCurrencyCode,
        currentPlanUuid = currentPlanUuid,
        planUuid = planUuid,
        planHandle = planHandle,
        scheduledPlanUuid = scheduledPlanUuid,
        type = type,
        totalCashCost = cashCost.totalCashCost.toPlainString(),
        taxCost = cashCost.taxCost.toPlainString(),
        originalCashCost = cashCost.originalCashCost.toPlainString(),
        paymentMethodType = paymentMethodType,
        paymentMethodUuid = paymentMethodUuid,
        cardEnding = cardEnding,
        paymentIntentId = paymentIntentId,
        stripePromoCode = stripePromoCode
    )
}
