package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

class AnalyticsConstants {

    class Events {

        object Payment {
            object Params {
                const val KEY_TN_CONTEXT = "tn_context"
            }

            object CreditsSpent {

                const val EVENT_FACEBOOK = "fb_mobile_spent_credits"
                const val EVENT_APPSFLYER = "af_spent_credits"

                object ParamsAppsFacebook {

                    const val PARAM_VALUE_TO_SUM = "_valueToSum"
                    const val PARAM_CONTENT_TYPE = "fb_content_type"
                    /**
                     * Facebook App Events parameter names are read by name on the receiving side,
                     * so these strings must match exactly.
                     */
                    const val PARAM_CREDITS = "fb_num_items"//phrased as 'items' but we use credits, so map it as num_items
                }

                object ParamsAppsflyer {

                    /**
                     * "af_quantity" is also declared under CreditPurchase.Params.Appsflyer; the
                     * two copies are independent and must be kept equal by hand.
                     */
                    const val PARAM_CREDITS = "af_quantity"
                    const val PARAM_CONTENT_TYPE = "af_content_type"
                }
            }

            object PSD2 {

                /**
                 * Each of these objects overrides only the channel names it reports to; every
                 * other name keeps whatever AnalyticsConstantsBase supplies.
                 */
                object EditNameField : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE = "editNameField"
                }

                object ViewPsdChallenge : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE = "viewPsdChallenge"
                }

            }

            /*
            Event for when a user makes a purchase
             */
            object PurchaseEvent {

                object SpeedyDeliveryPurchase : AnalyticsConstantsBase() {
                    override var EVENT_DORTATIX = "purchase_speedy_delivery"
                }

                object FamilyPlanPurchase : AnalyticsConstantsBase() {
                    override var EVENT_DORTATIX = "purchase_family_plan"
                }

                object CreditSalePurchase : AnalyticsConstantsBase() {
                    override var EVENT_DORTATIX = "purchase_credit_sale"
                }

                object GiftMembershipPurchase : AnalyticsConstantsBase() {
                    override var EVENT_DORTATIX = "purchase_gift_membership"
                }

                object GiftCreditPackPurchase : AnalyticsConstantsBase() {
                    override var EVENT_DORTATIX = "purchase_gift_credit_pack"
                }

                object FirstPurchaseAlsoHasGift : AnalyticsConstantsBase() {
                    override var EVENT_APPSFLYER = "af_purchase_gift_first_time"
                }

                object FirstCreditsPurchase : AnalyticsConstantsBase() {
                    override var EVENT_APPSFLYER = "af_purchase_credits_first_time"
                    override var EVENT_AMPLITUDE = "creditPurchaseFirst"
                }

                object CreditPurchase : AnalyticsConstantsBase() {
                    override var EVENT_APPSFLYER = "af_purchase"
                    override var EVENT_AMPLITUDE = "creditPurchase"
                    override var EVENT_DORTATIX = "purchase_credits"

                    object Params {

                        object InHouse {
                            const val CREDITS = "credits"
                            /**
                             * The key is "monetaryAmount" even though the constant is named
                             * MONETARY_COST; the sale purchase event uses the same key.
                             */
                            const val MONETARY_COST = "monetaryAmount"
                            const val CURRENCY = "currency"
                        }

                        object Appsflyer {
                            const val CREDITS = "af_quantity"
                            const val MONETARY_COST = "af_revenue"
                            const val CURRENCY = "af_currency"
                        }
                    }
                }

                object FirstPurchase : AnalyticsConstantsBase() {
                    override var EVENT_APPSFLYER = "af_purchase_first_time"
                    /**
                     * A plain val, not an override, so AnalyticsConstantsBase has no member of
                     * this name and it can only be read through FirstPurchase itself.
                     */
                    val EVENT_FACEBOOK = "fb_mobile_purchase"
                }
            }

            /**
             * Sits beside PurchaseEvent, not inside it, and its parameter keys are snake_case,
             * unlike the camelCase keys the in-house events use.
             */
            object AmplitudePurchaseEvent : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE: String = "purchase"

                object Params {
                    const val COUPON = "coupon"
                    const val CURRENCY = "currency"
                    const val GIFT_ATTACHED = "gift_attached"
                    const val ITEMS = "items"
                    const val PRODUCT_CATEGORY = "product_category"
                    const val PRODUCT_VARIANT = "product_variant"
                    const val PRODUCT_NAME = "product_name"
                    const val TAX = "tax"
                    const val TRANSACTION_ID = "transaction_id"
                    const val UTM_CAMPAIGN = "utm_campaign"
                    const val UTM_MEDIUM = "utm_medium"
                    const val UTM_SOURCE = "utm_source"
                    const val VALUE = "value"
                }

                /**
                 * These keys describe one entry inside the ITEMS parameter, not the event as a
                 * whole.
                 */
                object ItemParams {
                    const val ITEM_NAME = "item_name"
                    const val ITEM_VARIANT = "item_variant"
                    const val ITEM_ID = "item_id"
                    const val ITEM_CATEGORY = "item_category"
                    /**
                     * Numbering starts at 2 because ITEM_CATEGORY is the first level.
                     */
                    const val ITEM_CATEGORY2 = "item_category2"
                    const val ITEM_CATEGORY3 = "item_category3"
                    const val ITEM_CATEGORY4 = "item_category4"
                    const val QUANTITY = "quantity"
                }
            }

            object SaleScreen {

                object ViewCreditSaleScreen : AnalyticsConstantsBase() {

                    override var EVENT_AMPLITUDE = "viewCreditSaleScreen"
                    /**
                     * Amplitude and in-house payloads share the key "handle"; renaming one
                     * channel's key does not change the other.
                     */
                    override var PAYLOAD_KEY_AMPLITUDE = "handle"
                    override var PAYLOAD_KEY_IN_HOUSE = "handle"
                }

                object PurchasedCreditSale : AnalyticsConstantsBase() {

                    override var EVENT_AMPLITUDE = "purchasedCreditSale"

                    object Params {
                        const val KEY_SALE_HANDLE = "saleHandle"
                        const val KEY_CREDITS = "credits"
                        const val KEY_MONETARY_AMOUNT = "monetaryAmount"
                        const val KEY_CURRENCY = "currency"
                    }
                }
            }
        }
    }

}
