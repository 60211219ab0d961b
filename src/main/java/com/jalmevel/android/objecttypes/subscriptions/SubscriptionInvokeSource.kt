/*
 * Names each place that can open the subscription flow and pairs every entry with the string held
 * in source.
 */
package com.jalmevel.android.objecttypes.subscriptions

enum class SubscriptionInvokeSource(val source: String) {
    SubscriberChangePlan("subscriberChangePlan"),
    Maps("maps"),
    Stamps("stamps"),
    Illustrations("illustrations"),
    ProceedToPurchaseOrder("proceedToPurchaseOrder"),
    Deeplink("deeplink"),
    Stickers("stickers"),
    TextStickers("textStickers"),
    PhotoFilters("photoFilters"),
    Templates("templates"),
    CheckoutPremiumCTA("checkoutPremiumCTA"),
    CreditPremiumCTA("creditPremiumCTA"),
    /**
     * Unlike the other entries, this string starts with a capital letter, so any case-sensitive
     * comparison on source must match it exactly.
     */
    FreeTrialFlow("FreeTrialFlow"),
    IncentiveScreen("incentiveScreen"),
    FamilyPlansPaywall("familyPlansPaywall"),
    MembershipDiscountScreen("membershipDiscountScreen")
}
