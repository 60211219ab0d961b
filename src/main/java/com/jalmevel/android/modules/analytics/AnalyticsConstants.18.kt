package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Nested product flow event objects and their parameter holders, which give the analytics
// event names and payload keys.
// Members of AnalyticsConstantsBase that this code uses:
// var EVENT_AMPLITUDE: String
// var EVENT_APPSFLYER: String
// var EVENT_DORTATIX: String
// var PAYLOAD_KEY_AMPLITUDE: String
class AnalyticsConstants {
    object Events {

        object ProductFlow {

            object OrderedCardWithFontHandle : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "userOrderedCardWithFontHandle"

                object Params {
                    var PAYLOAD_KEY_FONT_HANDLE = "fontHandle"
                }
            }

            object OrderedGCWithLayoutOption : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "userOrderedGCWithLayoutOption"

                object Params {
                    var PAYLOAD_KEY_OPTION_HANDLE = "optionHandle"
                }
            }

            /**
             * Events carrying a single payload field override PAYLOAD_KEY_AMPLITUDE; events
             * needing several keys hold them in a nested Params object instead.
             */
            object PhotoPickerCancelTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "selectedCancelFromPicker"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
            }

            object PhotoPickerDesignSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "selectedDesignFromPicker"

                /**
                 * Same keys as PhotoPickerStickerSelected.Params, but defined separately, so
                 * changing one does not change the other.
                 */
                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val TAG_NAME = "tagName"
                }
            }

            object PhotoPickerDesignTagSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "pickerDesignTagTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "tagName"
            }

            object PhotoPickerDoneTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "selectedDoneFromPicker"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
            }

            object PhotoPickerGooglePhotoSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "selectedGooglePhotoFromPicker"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
            }

            object PhotoPickerPhotoSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "selectedPhotoFromPicker"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
            }

            object PhotoPickerStampSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "selectedStampFromPicker"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
            }

            object PhotoPickerStickerSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "selectedStickerFromPicker"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val TAG_NAME = "tagName"
                }
            }

            object PhotoPickerStickerTagSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "pickerStickerTagTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "tagName"
            }

            object PhotoPickerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "openedPicker"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
            }

            /**
             * Only the Dortatix name is set here, and its keys below are snake_case to match the
             * other Dortatix payloads.
             */
            object ProductFlowDraftImageSaved : AnalyticsConstantsBase() {

                override var EVENT_DORTATIX = "create_draft_with_image"

                object Params {
                    var PAYLOAD_KEY_PRODUCT_HANDLE = "product_handle"
                    var PAYLOAD_KEY_GROUP_HANDLE = "group_handle"
                    var PAYLOAD_KEY_IMAGE_URL = "image_url"
                    var PAYLOAD_KEY_ORIENTATION = "orientation"
                    var PAYLOAD_KEY_RECIPIENT_NAMES = "recipient_names"
                }
            }

            object ProductFlowPremiumFeatureViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "membershipAnimationViewed"

                /**
                 * Keys here are camelCase like the other Amplitude payloads, unlike the snake_case
                 * PRODUCT_HANDLE key of the Dortatix events.
                 */
                object Params {
                    var PAYLOAD_KEY_PRODUCT_HANDLE = "productHandle"
                    var PAYLOAD_KEY_INVOKE_SOURCE = "invokeSource"
                }
            }

            /**
             * Sent to three services: Amplitude and AppsFlyer share one event name, while Dortatix
             * gets its own snake_case name.
             */
            object ProductSent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "productSent"
                override var EVENT_APPSFLYER = "productSent"
                override var EVENT_DORTATIX = "sent_product_type"

                /**
                 * Keys ending in DORTATIX are snake_case for the Dortatix payload and the rest are
                 * camelCase, so a value sent to both services needs both keys.
                 */
                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val PRODUCT_HANDLE_DORTATIX = "product_handle"
                    const val PRODUCT_TYPE = "type"
                    const val THEME_ID = "themeId"
                    const val HANDWRITING = "handwriting"
                    const val IS_STS = "is_sts"
                    const val GROUP_HANDLE_DORTATIX = "group_handle"
                    const val PROMOCODE = "promoCode"
                }
            }

            /**
             * Dortatix-only event with no payload, named apart from ProductSent's
             * "sent_product_type" so the two stay distinct events there.
             */
            object ProductSentNoPayload : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "sent_product"
            }
        }
    }
}
