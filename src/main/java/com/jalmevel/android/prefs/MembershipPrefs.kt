/*
 * Gives typed read and write access to membership and premium-paywall flags, timestamps and
 * strings kept in shared preferences. Most properties go through rxPrefsV2: each getter or setter
 * fetches a preference handle by key and default, then reads or writes its value. A few properties
 * use the plain SharedPreferences through delegate classes. Several keys also have an Observable
 * form that shares its key with a getter or setter, so a write on one side is what the other
 * reports. The class caches nothing, and every access goes back to the store.
 */
package com.jalmevel.android.prefs

import android.content.SharedPreferences
import android.os.Build
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import com.jalmevel.android.modules.network.prefs.accessors.BooleanPreference
import com.jalmevel.android.modules.network.prefs.accessors.LongPreference
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Both stores are injected. rxPrefsV2 backs nearly every property, while prefs is used only by the
 * three delegated properties and by the API 30+ branch of autoSaleHandleObservable.
 */
class MembershipPrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences,
    private val prefs: SharedPreferences
) {
    /**
     * Every string here is a stored key. Changing its exact text, spelling included, leaves values
     * saved under the old text unread. PREMIUM_ARTWORK_DIALOG is used whole as a key, while
     * FREE_POSTAGE_SEEN is only a prefix that setSeenFreePostage completes.
     */
    companion object {
        const val IGNORE_SUBSCRIPTIONS_CACHE = "pref.membership.tn_premium.ignore_subscriptions_cache"
        const val HAS_SPECIAL_PLACE_ADDED = "pref.membership.tn_premium.special_places_added"
        const val PREMIUM_MEMBERSHIP_UPGRADE_OFFER_SEEN = "pref.membership.tn_premium.membership_upgrade_offer_seen"
        const val AUTOMATED_SALE_CREDITS_PURCHASED = "pref.membership.tn_premium.automated_sale_credits_purchased"
        const val AUTOMATED_SALE_SCREEN_SEEN = "pref.membership.tn_premium.automated_sale_screen_seen"
        const val AUTOMATED_SALE_TIME_FRAME_MIN = "pref.membership.tn_premium.automated_sale_time_frame_min_days"
        const val AUTOMATED_SALE_TIME_FRAME_MAX = "pref.membership.tn_premium.automated_sale_time_frame_max_days"
        const val MEMBERSHIP_FILTER_TOOLTIP_SEEN = "pref.membership.tn_premium.membership_filter_tootltip_seen"
        const val MEMBERSHIP_STICKER_TOOLTIP_SEEN = "pref.membership.tn_premium.membership_sticker_tootltip_seen"
        const val PREMIUM_MEMBERSHIP_PAYMENT_METHOD_REJECTED = "pref.membership.tn_premium.payment_method_rejected"
        const val PREMIUM_PAYWALL_PAYPAL_DESCRIPTION_TEXT = "pref.membership.tn_premium.paypal_description_text"
        const val MEMBERSHIP_2024_MEMBER = "pref.membership.tn_premium.membership_2024_member"
        const val UNLIMITED_ANNUAL_OFFER_TIME_SEEN = "pref.membership.tn_premium.unlimited_annual_offer_time_seen"
        const val PRICE_LED_PAYWALL_LAST_SEEN = "pref.membership.tn_premium.price_led_paywall_last_seen"
        const val PREMIUM_ARTWORK_DIALOG = "pref.subscription.tn_premium.artwork_dialog."
        const val IS_UNLIMITED_PLAN_MEMBER = "pref.membership.tn_premium.is_unlimited_plan_member"
        const val SHOW_CHECKOUT_SCREEN_PREMIUM_CTA = "pref.membership.tn_premium.show_checkout_screen_premium_cta"
        const val SHOW_CREDITS_SCREEN_PREMIUM_CTA = "pref.membership.tn_premium.show_credits_screen_premium_cta"
        const val SHOW_CREDITS_FLOW_SCREEN_PREMIUM_CTA = "pref.membership.tn_premium.show_credits_flow_screen_premium_cta"
        const val FREE_TRIAL_CANCEL_CTA_HIDE = "pref.membership.tn_premium.free_trial_cancel_cta_hide"
        const val ENABLE_MMM_DIALOG = "pref.membership.tn_premium.enable_mmm_dialog"
        const val INCENTIVE_OFFER_SEEN = "pref.membership.tn_premium.incentive_offer_seen"
        const val UNLIMITED_UPSELL_DIALOG_TIME_SEEN = "pref.membership.tn_premium.unlimited_upsell_dialog_time_seen"
        const val SEEN_TN_PREMIUM_PAYWALL = "pref.membership.tn_premium.seen_paywall"
        const val SEEN_TN_PREMIUM_PAYWALL_PER_FLOW = "pref.membership.tn_premium.seen_paywall_per_flow"
        const val SEEN_TN_PREMIUM_PAYWALL_EXISTING_USER = "pref.membership.tn_premium.seen_paywall_existing_user"
        const val FREE_TRIAL_EXPERIMENT_SEEN = "pref.membership.tn_premium.free_trial_experiment_seen"
        const val MEMBERSHIP_DISCOUNT_SEEN = "pref.membership.tn_premium.membership_discount_seen"
        const val MEMBERSHIP_DISCOUNT_PLAN_UUID = "pref.membership.tn_premium.membership_discount_plan_uuid"
        const val MEMBERSHIP_EXPLANATION_SEEN = "pref.membership.tn_premium.membership_explanation_seen"
        /**
         * The product type is appended; the same keys as SubscriptionPrefs' free-postage flags.
         */
        const val FREE_POSTAGE_SEEN = "pref.subscription.extra_magic.free_postage_seen."
    }

    /**
     * These three delegate to BooleanPreference and LongPreference over the plain
     * SharedPreferences, passed lazily, instead of rxPrefsV2. member2024Membership reads false
     * when unset, and the Long ones take whatever default LongPreference supplies.
     */
    var member2024Membership by BooleanPreference(lazy { prefs }, MEMBERSHIP_2024_MEMBER, false)
    var unlimitedAnnualOfferTimeSeen by LongPreference(lazy { prefs }, UNLIMITED_ANNUAL_OFFER_TIME_SEEN)
    var priceLedPaywallLastSeen by LongPreference(lazy { prefs }, PRICE_LED_PAYWALL_LAST_SEEN)

    /**
     * Reads the same key that automatedCreditSaleHandle writes. On API 30 and above it reads the
     * value once, when the property is accessed, and emits only that value without following later
     * writes. Below API 30 it is rxPrefsV2's stream for the key. The !! relies on getString
     * returning its non-null default when the key is absent.
     */
    val autoSaleHandleObservable: Observable<String>
        get() = if (Build.VERSION.SDK_INT >= 30) {
            Observable.just(prefs.getString(AUTOMATED_SALE_SCREEN_SEEN, "")!!)
        } else {
            rxPrefsV2.getString(AUTOMATED_SALE_SCREEN_SEEN, "").asObservable()
        }
    /**
     * This reads 14 when unset, and autoSaleTimeFrameMinDays reads 7. The two keys are stored
     * independently, so nothing here keeps the minimum at or below the maximum.
     */
    var autoSaleTimeFrameMaxDays: Int
        get() = rxPrefsV2.getInteger(AUTOMATED_SALE_TIME_FRAME_MAX, 14).value
        set(value) = run { rxPrefsV2.getInteger(AUTOMATED_SALE_TIME_FRAME_MAX, 14).value = value }
    var autoSaleTimeFrameMinDays: Int
        get() = rxPrefsV2.getInteger(AUTOMATED_SALE_TIME_FRAME_MIN, 7).value
        set(value) = run { rxPrefsV2.getInteger(AUTOMATED_SALE_TIME_FRAME_MIN, 7).value = value }
    /**
     * Shares its key with autoSaleHandleObservable, so a value set here is what that stream
     * reports.
     */
    var automatedCreditSaleHandle: String
        get() = rxPrefsV2.getString(AUTOMATED_SALE_SCREEN_SEEN, "").value
        set(value) = run { rxPrefsV2.getString(AUTOMATED_SALE_SCREEN_SEEN, "").value = value }
    var automatedSaleCreditsPurchased: Boolean
        get() = rxPrefsV2.getBoolean(AUTOMATED_SALE_CREDITS_PURCHASED, false).value
        set(value) = run { rxPrefsV2.getBoolean(AUTOMATED_SALE_CREDITS_PURCHASED, false).value = value }
    var ignoreSubscriptionsCache: Boolean
        get() = rxPrefsV2.getBoolean(IGNORE_SUBSCRIPTIONS_CACHE, false).value
        set(value) = run { rxPrefsV2.getBoolean(IGNORE_SUBSCRIPTIONS_CACHE, false).value = value }
    var membershipFilterTooltipSeen: Boolean
        get() = rxPrefsV2.getBoolean(MEMBERSHIP_FILTER_TOOLTIP_SEEN, false).value
        set(value) = run { rxPrefsV2.getBoolean(MEMBERSHIP_FILTER_TOOLTIP_SEEN, false).value = value }

    var membershipStickerTooltipSeen: Boolean
        get() = rxPrefsV2.getBoolean(MEMBERSHIP_STICKER_TOOLTIP_SEEN, false).value
        set(value) = run { rxPrefsV2.getBoolean(MEMBERSHIP_STICKER_TOOLTIP_SEEN, false).value = value }
    /**
     * Stored as a Long under a seen-style key, reading 0 until something is written.
     */
    var membershipUpgradeOfferSeen: Long
        get() = rxPrefsV2.getLong(PREMIUM_MEMBERSHIP_UPGRADE_OFFER_SEEN, 0L).value
        set(value) = run { rxPrefsV2.getLong(PREMIUM_MEMBERSHIP_UPGRADE_OFFER_SEEN, 0L).value = value }
    var paymentMethodRejected: Boolean
        get() = rxPrefsV2.getBoolean(PREMIUM_MEMBERSHIP_PAYMENT_METHOD_REJECTED, false).value
        set(value) = run { rxPrefsV2.getBoolean(PREMIUM_MEMBERSHIP_PAYMENT_METHOD_REJECTED, false).value = value }
    var paypalDescriptionText: String
        get() = rxPrefsV2.getString(PREMIUM_PAYWALL_PAYPAL_DESCRIPTION_TEXT, "").value
        set(value) = run { rxPrefsV2.getString(PREMIUM_PAYWALL_PAYPAL_DESCRIPTION_TEXT, "").value = value }
    /**
     * Uses getBoolean without an explicit default, unlike its neighbours, so the unset value is
     * whatever that overload supplies. The key is PREMIUM_ARTWORK_DIALOG as is, trailing dot
     * included.
     */
    var seenPremiumArtworkDialog: Boolean
        get() = rxPrefsV2.getBoolean(PREMIUM_ARTWORK_DIALOG).value
        set(seen) = run { rxPrefsV2.getBoolean(PREMIUM_ARTWORK_DIALOG).value = seen }
    var specialPacesAdded: Boolean
        get() = rxPrefsV2.getBoolean(HAS_SPECIAL_PLACE_ADDED, false).value
        set(value) = run { rxPrefsV2.getBoolean(HAS_SPECIAL_PLACE_ADDED, false).value = value }

    var isUnlimitedPlanMember: Boolean
        get() = rxPrefsV2.getBoolean(IS_UNLIMITED_PLAN_MEMBER, false).value
        set(value) = run { rxPrefsV2.getBoolean(IS_UNLIMITED_PLAN_MEMBER, false).value = value }

    /**
     * Premium call-to-action flags from the app settings; each stream follows later writes.
     */
    val showCheckoutScreenPremiumCta: Observable<Boolean>
        get() = rxPrefsV2.getBoolean(SHOW_CHECKOUT_SCREEN_PREMIUM_CTA, false).asObservable()
    /**
     * Writes the flag that showCheckoutScreenPremiumCta streams. The two credits flags below
     * follow the same pattern, each setter paired with the stream just above it.
     */
    fun setShowCheckoutScreenPremiumCta(show: Boolean) = run { rxPrefsV2.getBoolean(SHOW_CHECKOUT_SCREEN_PREMIUM_CTA, false).value = show }
    val showCreditsScreenPremiumCta: Observable<Boolean>
        get() = rxPrefsV2.getBoolean(SHOW_CREDITS_SCREEN_PREMIUM_CTA, false).asObservable()
    fun setShowCreditsScreenPremiumCta(show: Boolean) = run { rxPrefsV2.getBoolean(SHOW_CREDITS_SCREEN_PREMIUM_CTA, false).value = show }
    val showCreditsFlowScreenPremiumCta: Observable<Boolean>
        get() = rxPrefsV2.getBoolean(SHOW_CREDITS_FLOW_SCREEN_PREMIUM_CTA, false).asObservable()
    fun setShowCreditsFlowScreenPremiumCta(show: Boolean) = run { rxPrefsV2.getBoolean(SHOW_CREDITS_FLOW_SCREEN_PREMIUM_CTA, false).value = show }

    var freeTrialCancelCtaHide: Boolean
        get() = rxPrefsV2.getBoolean(FREE_TRIAL_CANCEL_CTA_HIDE, false).value
        set(value) = run { rxPrefsV2.getBoolean(FREE_TRIAL_CANCEL_CTA_HIDE, false).value = value }
    /**
     * This is the only flag here whose explicit default is true, so it reads enabled until false
     * is stored.
     */
    var enableMMMDialog: Boolean
        get() = rxPrefsV2.getBoolean(ENABLE_MMM_DIALOG, true).value
        set(value) = run { rxPrefsV2.getBoolean(ENABLE_MMM_DIALOG, true).value = value }

    /**
     * When the incentive offer was first seen: 0 = never, -1 = bought.
     */
    var incentiveOfferSeen: Long
        get() = rxPrefsV2.getLong(INCENTIVE_OFFER_SEEN, 0L).value
        set(value) = run { rxPrefsV2.getLong(INCENTIVE_OFFER_SEEN, 0L).value = value }
    /**
     * Streams the same key as incentiveOfferSeen. Subscribers therefore get the 0 and -1 markers
     * alongside stored times and must tell them apart.
     */
    val incentiveOfferSeenObservable: Observable<Long>
        get() = rxPrefsV2.getLong(INCENTIVE_OFFER_SEEN, 0L).asObservable()
    var unlimitedUpsellDialogTimeSeen: Long
        get() = rxPrefsV2.getLong(UNLIMITED_UPSELL_DIALOG_TIME_SEEN, 0L).value
        set(value) = run { rxPrefsV2.getLong(UNLIMITED_UPSELL_DIALOG_TIME_SEEN, 0L).value = value }

    /**
     * Whether the premium paywall has been seen: ever, in the current product flow, and as an
     * existing user. The repository sets and resets them.
     */
    val seenTNPremiumPaywallValue: Boolean
        get() = rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL, false).value
    /**
     * Streams the key that seenTNPremiumPaywallValue reads once. setSeenTNPremiumPaywall and
     * resetSeenTNPremiumPaywall push it to true and false.
     */
    val seenTNPremiumPaywall: Observable<Boolean>
        get() = rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL, false).asObservable()
    fun setSeenTNPremiumPaywall() = run { rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL, false).value = true }
    fun resetSeenTNPremiumPaywall() = run { rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL, false).value = false }
    /**
     * The per-flow flag has its own set and reset, so it can be cleared for a new flow while the
     * overall flag stays true.
     */
    val seenTNPremiumPaywallValuePerFlow: Boolean
        get() = rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL_PER_FLOW, false).value
    fun setSeenTNPremiumPaywallPerFlow() = run { rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL_PER_FLOW, false).value = true }
    fun resetSeenTNPremiumPaywallPerFlow() = run { rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL_PER_FLOW, false).value = false }
    /**
     * Only a setter exists for the existing-user flag, so through this class it can move to true
     * but never back to false.
     */
    val seenTNPremiumPaywallValueExistingUser: Boolean
        get() = rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL_EXISTING_USER, false).value
    fun setSeenTNPremiumPaywallExistingUser() = run { rxPrefsV2.getBoolean(SEEN_TN_PREMIUM_PAYWALL_EXISTING_USER, false).value = true }

    /**
     * Timestamps in milliseconds, 0 until first seen.
     */
    var freeTrialExperimentSeen: Long
        get() = rxPrefsV2.getLong(FREE_TRIAL_EXPERIMENT_SEEN, 0L).value
        set(value) = run { rxPrefsV2.getLong(FREE_TRIAL_EXPERIMENT_SEEN, 0L).value = value }
    var membershipDiscountSeenTimestamp: Long
        get() = rxPrefsV2.getLong(MEMBERSHIP_DISCOUNT_SEEN, 0L).value
        set(value) = run { rxPrefsV2.getLong(MEMBERSHIP_DISCOUNT_SEEN, 0L).value = value }
    /**
     * Reads empty when no plan id has been stored. The discount timestamp above is a separate key,
     * so the two are written one at a time.
     */
    var membershipDiscountPlanUUID: String
        get() = rxPrefsV2.getString(MEMBERSHIP_DISCOUNT_PLAN_UUID, "").value
        set(value) = run { rxPrefsV2.getString(MEMBERSHIP_DISCOUNT_PLAN_UUID, "").value = value }
    var membershipExplanationSeen: Boolean
        get() = rxPrefsV2.getBoolean(MEMBERSHIP_EXPLANATION_SEEN, false).value
        set(value) = run { rxPrefsV2.getBoolean(MEMBERSHIP_EXPLANATION_SEEN, false).value = value }

    /**
     * Builds the key by appending product to FREE_POSTAGE_SEEN and stores seen there. For example,
     * product "abc" gives "pref.subscription.extra_magic.free_postage_seen.abc". This class only
     * writes the flag and offers no reader for it.
     */
    fun setSeenFreePostage(product: String, seen: Boolean) = run { rxPrefsV2.getBoolean(FREE_POSTAGE_SEEN + product, false).value = seen }
}
