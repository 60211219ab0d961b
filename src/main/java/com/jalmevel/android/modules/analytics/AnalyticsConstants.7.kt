package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Nested event objects for the gifting up-sell screens, with their analytics event names and payload keys.
object AnalyticsConstants{
    object Events {
        object GiftingUpSells {
            /**
             * Only this event overrides EVENT_INSTABUG; every other object keeps whatever
             * AnalyticsConstantsBase supplies. Its in-house and Amplitude payload keys use the
             * same string, as in the other events below.
             */
            object MainScreenViewed : AnalyticsConstantsBase() {
                /**
                 * These overrides are vars on singleton objects, so assigning one at runtime
                 * changes the value for every caller.
                 */
                override var EVENT_AMPLITUDE: String = "giftBrowsingScreenViewed"
                override var EVENT_INSTABUG: String = "gift_browsing_screen_viewed"
                override var PAYLOAD_KEY_IN_HOUSE: String = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE: String = "invokeSource"
            }

            object MainScreenTagTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "giftBrowsingScreenContentTagTapped"
                override var PAYLOAD_KEY_IN_HOUSE: String = "tagName"
                override var PAYLOAD_KEY_AMPLITUDE: String = "tagName"
            }

            /**
             * Only the event name is overridden here, so both payload keys stay at the base class
             * values.
             */
            object MainScreenSkipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "giftBrowsingScreenSkipTapped"
            }

            object MainScreenScrolled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "giftBrowsingScreenScrolled"
                override var PAYLOAD_KEY_IN_HOUSE: String = "tagName"
                override var PAYLOAD_KEY_AMPLITUDE: String = "tagName"
            }

            object MainScreenScrolledToEnd : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "giftBrowsingScreenScrolledToEnd"
                override var PAYLOAD_KEY_IN_HOUSE: String = "tagName"
                override var PAYLOAD_KEY_AMPLITUDE: String = "tagName"
            }

            object TagCategoryTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "giftCategoryPanelTapped"

                /**
                 * Events that carry several payload fields list their key names in Params instead
                 * of the single PAYLOAD_KEY fields.
                 */
                object Params {
                    const val GIFT_TAG_NAME = "tag"
                    const val INVOKE_SOURCE = "invokeSource"
                }
            }

            object RecommendedGiftsViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "recommendationTagViewed"

                object Params {
                    const val ALGORITHM = "algorithm"
                    const val GIFTS = "giftIDs"
                }
            }

            object TagCategoriesViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "giftCategoryPanelViewed"
                override var PAYLOAD_KEY_IN_HOUSE: String = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE: String = "invokeSource"
            }

            object UserProfileAddToOrderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "userProfileScreenAddToOrderTapped"

                /**
                 * These key strings match UserProfileGiftTapped.Params, so both events use the
                 * same field names. That event also adds giftId.
                 */
                object Params {
                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                    const val GIFT_VARIANT_RECOMMENDATION_RANK = "recommendationRank"
                    const val GIFT_VARIANT_RECOMMENDATION_TYPE = "recommendationType"
                }
            }

            object UserProfileGiftTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "userProfileScreenGiftTapped"

                object Params {
                    const val GIFT_ID = "giftId"
                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_RECOMMENDATION_RANK = "recommendationRank"
                    const val GIFT_VARIANT_RECOMMENDATION_TYPE = "recommendationType"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                }
            }

            object UserProfileSeeMoreGiftsTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "userProfileSeeMoreGiftsTapped"
            }
        }
    }
}
