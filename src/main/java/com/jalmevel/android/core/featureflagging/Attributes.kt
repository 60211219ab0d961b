/*
 * Collects fixed String keys for feature flag targeting attributes, matching the String-keyed
 * attribute maps that FeatureFlaggingWrapper accepts. The string value, not the constant's name,
 * is the key, so editing a value renames the attribute wherever it is used, while renaming a
 * constant does not.
 */
package com.jalmevel.android.core.featureflagging

object Attributes {
    const val MEMBERSHIP_PAYMENT_GATEWAY = "MembershipPaymentGateway"
    const val PLATFORM = "Platform"
    const val VERSION = "Version"
    const val VERSION_CODE = "VersionCode"
    const val DATE_NOW = "DateNow"
    const val NAME = "Name"
    const val PLAN_CODE = "PlanCode"
    const val PLAN_NAME = "PlanName"
    const val USER_ID = "UserId"
    const val EMAIL = "Email"
    const val IS_TRIALER = "IsTrialer"
    const val HAS_TRIALED = "HasTrialed"
    const val USER_TAGS = "UserTags"
    const val CHECKOUT_API_VERSION = "CheckoutAPIVersion"
    /**
     * The key string starts with Current, although the constant name does not.
     */
    const val PRODUCT_IN_BASKET = "CurrentProductInBasket"
    const val GIFT_IN_BASKET = "GiftInBasket"
    const val CREDIT_BALANCE = "CreditBalance"
    const val IS_MEMBER = "IsMember"
    const val IS_UNLIMITED_MEMBER = "IsUnlimitedMember"
    const val IS_UNLIMITED_ELIGIBLE = "IsUnlimitedEligible"
    const val DELIVERY_COUNTRY = "DeliveryCountry"
    const val DELIVERY_POSTCODE = "DeliveryPostcode"
    const val ACCOUNT_COUNTRY = "AccountCountry"
    const val HASHED_EMAIL = "HashedEmail"

    // User order metrics
    const val DATE_SIGNED_UP = "DateSignedUp"
    /**
     * The dates and counts in this order metrics group are still separate keys, each standing
     * alone in any attribute map.
     */
    const val DATE_LATEST_ORDER = "DateLatestOrder"
    const val DATE_LATEST_PLAN_RENEW = "DateLatestPlanRenew"
    const val DATE_LATEST_GIFT_ORDER = "DateLatestGiftOrder"
    const val TOTAL_ORDERS = "TotalOrders"
    const val TOTAL_PC_ORDERS = "TotalPCOrders"
    const val TOTAL_GC_ORDERS = "TotalGCOrder"
    const val TOTAL_GIFT_FLOWER_ORDERS = "TotalGiftFlowerOrders"
    const val TOTAL_GIFT_ORDERS = "TotalGiftOrders"
    const val TOTAL_GIFT_PRODUCT_ORDERS = "TotalGiftProductOrders"
}
