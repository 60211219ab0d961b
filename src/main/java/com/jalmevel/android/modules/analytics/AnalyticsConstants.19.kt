package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Product-flow and promotions event objects nested under Events,
// with their event names and parameter keys.
object AnalyticsConstants {

    object Events {

        object ProductFlow {

            /**
             * Each object overrides only the providers it reports to; any provider name it leaves
             * alone keeps whatever AnalyticsConstantsBase defines.
             */
            object ProposedFlowersScheduledDeliveryBannerTapped: AnalyticsConstantsBase() {
                /**
                 * These overrides are vars on singleton objects, so an assignment at runtime
                 * changes the name for every caller for the rest of the process.
                 */
                override var EVENT_AMPLITUDE: String = "proposedFlowersScheduledDeliveryBannerTapped"
            }

            object ProposedFlowersScheduledDeliverySelected: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "proposedFlowersScheduledDeliverySelected"
            }

            object RecommenderCardSent: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "recommenderCardSent"

                object Params {
                    const val PRODUCT_TYPE = "productType"
                }
            }

            object SaveDraft: AnalyticsConstantsBase() {
                override var EVENT_DORTATIX: String = "create_draft_type"
                override var EVENT_APPSFLYER: String = "af_created_draft"

                object Params {
                    const val GROUP_HANDLE_DORTATIX = "group_handle"
                    const val PRODUCT_HANDLE_DORTATIX = "product_handle"
                }
            }

            /**
             * Plain objects like this one do not extend AnalyticsConstantsBase, so they cannot be
             * passed where a base instance is expected; callers use EVENT directly.
             */
            object SendProduct {
                const val EVENT = "send_product"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    /**
                     * The key sent is "type", not "productType" as in RecommenderCardSent, so the
                     * two Params constants are not interchangeable.
                     */
                    const val PRODUCT_TYPE = "type"
                }
            }

            object StampAdded: AnalyticsConstantsBase() {
                override var EVENT_APPSFLYER: String = "af_stamp_added"
                override var EVENT_DORTATIX: String = "add_stamp"
            }

            object StartGc: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "start_gc"
                override var EVENT_DORTATIX: String = "start_gc"
            }

            object StartPc: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "start_pc"
                override var EVENT_DORTATIX: String = "start_pc"
            }

            object StartProduct: AnalyticsConstantsBase() {
                /**
                 * The in-house and Amplitude payload keys are the same string, so both receive the
                 * handle under "productHandle".
                 */
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "start_product"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object StartProductTag: AnalyticsConstantsBase() {
                // Format pattern; the product tag is filled in at the call site.
                const val EVENT_NAME = "start_product_%s"
                /**
                 * Amplitude and Dortatix share the pattern, so one tag gives the same name to
                 * both, e.g. tag "x" becomes "start_product_x".
                 */
                override var EVENT_AMPLITUDE: String = "start_product_%s"
                override var EVENT_DORTATIX: String = "start_product_%s"
            }

            object StartProductType: AnalyticsConstantsBase() {
                override var EVENT_DORTATIX: String = "start_product_type"

                object Params {
                    const val GROUP_HANDLE_DORTATIX = "group_handle"
                    const val PRODUCT_HANDLE_DORTATIX = "product_handle"
                }
            }

            object TextGeneratorMessageApplied: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "textGeneratorMessageApplied"
                override var PAYLOAD_KEY_IN_HOUSE: String = "messageId"
                override var PAYLOAD_KEY_AMPLITUDE: String = "messageId"
            }

            object TextGeneratorMessagePreviewed: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "textGeneratorMessagePreViewed"
            }

            object TextGeneratorTagTap: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "textGeneratorTagTapped"
                override var PAYLOAD_KEY_IN_HOUSE: String = "tagName"
                override var PAYLOAD_KEY_AMPLITUDE: String = "tagName"
            }

            object TextGeneratorTap: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "textGeneratorTapped"
            }

            object TextStickerAdded {
                private const val EVENT_GC = "textStickerAddedGC"
                /**
                 * Dortatix gets one name for every product type, while the other name is split
                 * into PC and GC variants by getEvent.
                 */
                const val EVENT_DORTATIX = "add_text_sticker"
                private const val EVENT_PC = "textStickerAddedPC"

                // Picks the event for the product type; unknown types yield an empty name.
                fun getEvent(type: String): String = when (type) {
                    "PC" -> EVENT_PC
                    "GC" -> EVENT_GC
                    else -> ""
                }
            }

            object TrialPaywallViewed {
                const val EVENT = "productTrialPaywallViewed"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object UpSell {

                object Added: AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "upsellAdded"
                }

                /**
                 * These keys sit beside the three upsell events rather than inside any one of
                 * them.
                 */
                object Params {
                    const val UPSELL_HANDLE = "upsellHandle"
                }

                object Removed: AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "upsellRemoved"
                }

                object RemovedMultipleLocales: AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "upsellRemovedMultipleLocales"
                }
            }

            object ViewCardOrderedScreen: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "view_card_ordered_screen"
                override var EVENT_DORTATIX: String = "view_card_ordered_screen"
            }
        }

        object PromotionsScreen {

            object PromoCodeAdded: AnalyticsConstantsBase() {
                override var EVENT_DORTATIX: String = "add_promo_code"
            }

            object PromoCodePopup: AnalyticsConstantsBase() {
                /**
                 * The sent name is this string, not the object name, so renaming the object leaves
                 * the tracked event unchanged.
                 */
                override var EVENT_AMPLITUDE: String = "PromoCodeToast"

                object Params {
                    const val KEY_PROMO_CODE_NAME = "promoCodeName"
                }
            }

            object PromoCodeUsed: AnalyticsConstantsBase() {
                override var EVENT_DORTATIX: String = "use_promo_code"
            }
        }
    }
}
