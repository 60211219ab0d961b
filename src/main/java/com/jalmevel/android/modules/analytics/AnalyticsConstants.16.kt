package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

object AnalyticsConstants {

    object Events {

        object ProductFlow {

            /**
             * The in-house and Amplitude payload keys are both "productHandle". Changing one
             * without the other would make the two records use different keys.
             */
            object CheckoutRecipientEditTapped : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "checkoutScreenRecipientInBlockTapped"
                override var PAYLOAD_KEY_IN_HOUSE : String = "productHandle"
                override var PAYLOAD_KEY_AMPLITUDE : String = "productHandle"
            }

            object CheckoutRecipientExpandTapped {

                const val EVENT = "checkoutScreenRecipientInBlockExpandTapped"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object CheckoutRecipientSelected {

                const val EVENT = "checkoutScreenRecipientInBlockSelected"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object CheckoutReviewScrolled {

                const val EVENT = "checkoutScreenReviewScrolled"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            /**
             * Same pairing as CheckoutRecipientEditTapped: one event name with an identical
             * "productHandle" key for both payload targets.
             */
            object CheckoutScrolled : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "checkoutScreenScrolled"
                override var PAYLOAD_KEY_IN_HOUSE : String = "productHandle"
                override var PAYLOAD_KEY_AMPLITUDE : String = "productHandle"
            }

            /**
             * Overrides only the event name. Its "productHandle" and "seconds" keys live in Params
             * rather than in the base payload-key overrides, so callers must build that payload
             * themselves.
             */
            object CheckoutTimeSpent : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "timeSpentOnCheckoutScreen"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                    const val SECONDS = "seconds"
                }
            }

            /**
             * One event name plus separate Instabug names per product type. The caller chooses PC
             * or GC here; there is no type-based getter as in ControlEvent.
             */
            object CheckoutViewed {

                const val EVENT = "checkoutScreenViewed"

                const val EVENT_INSTABUG_PC = "pc_checkout_viewed"
                const val EVENT_INSTABUG_GC = "gc_checkout_viewed"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            /**
             * Carries the same "productHandle"/"seconds" pair as CheckoutTimeSpent, but as plain
             * constants rather than through AnalyticsConstantsBase.
             */
            object ConfirmationTimeSpent {

                const val EVENT = "timeSpentOnConfirmationScreen"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                    const val SECONDS = "seconds"
                }
            }

            object ConfirmationViewed {

                const val EVENT = "productConfirmationViewed"

                /**
                 * The Dortatix event is sent with its own screen category next to the main
                 * confirmation event. Both values are separate from the
                 * "productConfirmationViewed" name.
                 */
                const val EVENT_DORTATIX = "card_ordered"
                const val DORTATIX_SCREEN_CATEGORY = "product"

                const val EVENT_INSTABUG_PC = "pc_order_confirmation"
                const val EVENT_INSTABUG_GC = "gc_order_confirmation"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            /**
             * Sealed, so a `when` over ControlEvent can be exhaustive. The type match in every
             * subclass is exact and case-sensitive: "pc" or "Pc" fall through to the empty string,
             * so callers should not log a result that comes back empty.
             */
            sealed class ControlEvent {
                // Returns the "PC" or "GC" variant of the event, or an empty string for any other type
                abstract fun getEvent(type: String): String

                object AddressControlTapped : ControlEvent() {

                    private const val EVENT_GC = "addressButtonTappedGC"
                    private const val EVENT_PC = "addressButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object CaptionControlTapped : ControlEvent() {

                    private const val EVENT_GC = "captionButtonTappedGC"
                    private const val EVENT_PC = "captionButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object FilterControlTapped : ControlEvent() {

                    private const val EVENT_GC = "photoFiltersButtonTappedGC"
                    private const val EVENT_PC = "photoFiltersButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object FrameControlTapped : ControlEvent() {

                    private const val EVENT_GC = "frameButtonTappedGC"
                    private const val EVENT_PC = "frameButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                /**
                 * The only control event that ignores its type argument. It returns the same name
                 * for "PC", "GC" and any other value, so it never yields an empty string.
                 */
                object HandwritingControlTapped : ControlEvent() {

                    private const val EVENT = "handwritingTapped"

                    override fun getEvent(type: String): String {
                        return EVENT
                    }
                }

                /**
                 * Unlike most siblings, the product prefix comes first ("gc"/"pc") rather than as
                 * a suffix. These literals are the names that get recorded, so aligning the
                 * pattern would change the logged event names.
                 */
                object ImageStickerControlTapped : ControlEvent() {

                    private const val EVENT_GC = "gcAddImageStickerTapped"
                    private const val EVENT_PC = "pcAddImageStickerTapped"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object LayoutControlTapped : ControlEvent() {

                    private const val EVENT_GC = "layoutButtonTappedGC"
                    private const val EVENT_PC = "layoutButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object MapControlTapped : ControlEvent() {

                    private const val EVENT_GC = "mapButtonTappedGC"
                    private const val EVENT_PC = "mapButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object MessageControlTapped : ControlEvent() {

                    private const val EVENT_GC = "messageButtonTappedGC"
                    private const val EVENT_PC = "messageButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object PostageControlTapped : ControlEvent() {

                    private const val EVENT_GC = "postageButtonTappedGC"
                    private const val EVENT_PC = "postageButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object RotationControlTapped : ControlEvent() {

                    private const val EVENT_GC = "rotateCardButtonTappedGC"
                    private const val EVENT_PC = "rotateCardButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                object StampControlTapped : ControlEvent() {

                    private const val EVENT_GC = "stampButtonTappedGC"
                    private const val EVENT_PC = "stampButtonTappedPC"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }

                /**
                 * Uses the same leading "gc"/"pc" pattern as ImageStickerControlTapped, not the
                 * suffix form of the other controls.
                 */
                object TextStickerControlTapped : ControlEvent() {

                    private const val EVENT_GC = "gcAddTextStickerTapped"
                    private const val EVENT_PC = "pcAddTextStickerTapped"

                    override fun getEvent(type: String): String =
                        when (type) {
                            "PC" -> EVENT_PC
                            "GC" -> EVENT_GC
                            else -> ""
                        }
                }
            }

            /**
             * The event name is capitalised, unlike the camelCase names elsewhere in this file.
             * Both payload targets use "pack" as the key.
             */
            object CreditPackBought : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "CreditPackBought"
                override var PAYLOAD_KEY_AMPLITUDE : String = "pack"
                override var PAYLOAD_KEY_IN_HOUSE : String = "pack"
            }

            /**
             * Overrides only the event name, so its payload keys are whatever
             * AnalyticsConstantsBase supplies.
             */
            object DeliveryUpSellNoThanksTapped : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "deliveryUpsellHalfScreenNoThanksTapped"
            }

            /**
             * Not a ControlEvent, so it cannot go in a `when` over that sealed class. It uses the
             * same exact "PC"/"GC" mapping and returns an empty string for any other type.
             */
            object FilterAdded {

                private const val EVENT_GC = "filterAddedGC"
                private const val EVENT_PC = "filterAddedPC"

                fun getEvent(type : String) : String {
                    return when(type) {
                        "PC" -> EVENT_PC
                        "GC" -> EVENT_GC
                        else -> ""
                    }
                }
            }
        }
    }
}
