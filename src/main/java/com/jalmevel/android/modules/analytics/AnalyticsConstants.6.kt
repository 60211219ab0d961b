package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

object AnalyticsConstants {

    object Events {

        object GiftingUpSells {

            //region Other entry : Gift Browsing Screen

            object MainScreenGiftTapped : AnalyticsConstantsBase() {
                /**
                 * EVENT_AMPLITUDE is a var on a singleton object, so assigning it at runtime
                 * changes the event name for every later use of this event.
                 */
                override var EVENT_AMPLITUDE = "giftBrowsingScreenGiftTapped"

                /**
                 * Each event declares its own Params object, so the same key string is repeated
                 * per event, and editing one copy leaves the others as they are. These are const
                 * vals and are inlined into callers at compile time.
                 */
                object Params {
                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_ID = "giftId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                    const val GIFT_VARIANT_RECOMMENDATION_TYPE = "recommendationType"
                    const val GIFT_VARIANT_RECOMMENDATION_RANK = "recommendationRank"
                    const val GIFT_SCREEN_INVOKE_SOURCE = "invokeSource"
                }
            }


            /**
             * Unlike MainScreenGiftTapped, this event has no GIFT_ID key.
             */
            object MainScreenAddToOrderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftBrowsingScreenAddToOrderTapped"

                object Params {
                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                    const val GIFT_VARIANT_RECOMMENDATION_TYPE = "recommendationType"
                    const val GIFT_VARIANT_RECOMMENDATION_RANK = "recommendationRank"
                    const val GIFT_SCREEN_INVOKE_SOURCE = "invokeSource"
                }
            }


            /**
             * Events without a Params object define no parameter keys here.
             */
            object MainScreenCloseTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftBrowsingScreenCloseTapped"
            }

            //endregion

            //region Checkout

            object CheckoutPurchasedGift : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftPurchasedOnCheckout"

                object Params {
                    const val FLOW_PRODUCT_TYPE = "productType"

                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                    const val GIFT_VARIANT_RECOMMENDATION_TYPE = "recommendationType"
                    const val GIFT_VARIANT_RECOMMENDATION_RANK = "recommendationRank"
                    /**
                     * Here the constant names differ from their strings. The string, not the
                     * constant name, is the key, so renaming a constant is free but changing
                     * "tagName" or "listIndex" changes the key.
                     */
                    const val GIFT_TAG_LIST = "tagName"
                    const val GIFT_TAG_LIST_INDEX = "listIndex"
                }
            }


            object CheckoutRemoveGift : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftUpsellRemovedFromCheckout"
                /**
                 * Both payload keys hold the same string, so the in-house and Amplitude payloads
                 * share one key name. Change them together to keep them matching.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE = "invokeSource"
            }


            object CheckoutBlockSeeAllGiftsTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "checkoutGiftSeeAllTapped"
                /**
                 * As in CheckoutRemoveGift, both payload keys share "giftAdded" and should be
                 * edited as a pair.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "giftAdded"
                override var PAYLOAD_KEY_AMPLITUDE = "giftAdded"

            }


            object CheckoutBlockGiftsScrolled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "checkoutGiftBlockScrolled"
            }


            object CheckoutFreeCardBannerTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "freeCardBannerCheckoutTapped"
            }

            //endregion

            //region Details Screen

            object DetailsScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftProductDetailScreenViewed"

                object Params {
                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                    const val GIFT_SCREEN_INVOKE_SOURCE = "invokeSource"
                }
            }


            object DetailsScreenProductDetailsTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftProductDetailScreenProductDetailsTapped"
            }


            object DetailsScreenDeliveryDetailsTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftProductDetailScreenDeliveryDetailsTapped"
            }


            object DetailsSuggestedGiftTapped : AnalyticsConstantsBase(){
                override var EVENT_AMPLITUDE = "giftProductDetailScreenSuggestedGiftTapped"

                object Params {
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                    /**
                     * This event keys the origin gift as "originGiftId" and the chosen variant as
                     * "selectedGiftVariantId", not the shared "giftVariantId" used elsewhere.
                     */
                    const val CURRENT_GIFT_ID = "originGiftId"
                    const val SELECTED_VARIANT_ID = "selectedGiftVariantId"
                }
            }

            object DetailsScreenAddToOrderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftProductDetailScreenAddToOrderTapped"

                object Params {
                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                    const val GIFT_VARIANT_RECOMMENDATION_TYPE = "recommendationType"
                    const val GIFT_VARIANT_RECOMMENDATION_RANK = "recommendationRank"
                    const val GIFT_SCREEN_INVOKE_SOURCE = "invokeSource"
                }
            }


            object DetailsScreenVariantPickerTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftProductDetailScreenOptionVariantPanelTapped"

                object Params {
                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                }
            }


            object DetailsScreenVariantPickerItemTapped : AnalyticsConstantsBase() {
                /**
                 * This event string starts with "giftVariantHalfScreen", not the
                 * "giftProductDetailScreen" prefix of the other Details Screen events.
                 */
                override var EVENT_AMPLITUDE = "giftVariantHalfScreenOptionTapped"
            }

            //endregion

            //region Shop

            object FlowerShopViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "flowerShopViewed"
            }

            object FlowerShopViewCollectionTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "flowerShopViewCollectionCtaTapped"
            }

            object FlowerShopTopPickImageTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "flowerShopTopPickTapped"
            }

            object FlowerShopStepsNextDayInfoTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "flowerShopNextDayDeliveryTooltipTapped"
            }

            object FlowerShopLetterBoxPanelTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "flowerShopLetterboxPanelTapped"
            }

            object FlowerShopScrolled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "flowerShopScrolled"
            }

            //endregion

            //region Alcohol age confirmation dialog

            object AlcoholAgeConfirmationDialogViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "alcoholConfirmationDialogViewed"

                object Params {
                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                }
            }

            //endregion

        }
    }


}
