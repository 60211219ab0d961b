package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Product flow analytics event names and their payload keys, covering font,
// front, image picker, info, map, membership and message events.
class AnalyticsConstants {

    class Events {

        class ProductFlow {

            object FrontViewed : AnalyticsConstantsBase(
                    event_amplitude = "productFrontViewed",
                    payload_key_inhouse = "productHandle",
                    payload_key_amplitude = "productHandle") {}

            /**
             * The screen time is reported in seconds under SECONDS alongside the product handle.
             */
            object FrontTimeSpent {
                const val EVENT = "timeSpentOnFrontScreen"
                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val SECONDS = "seconds"
                }
            }

            object FrontNextTapped: AnalyticsConstantsBase(
                    event_amplitude = "productFrontNextTapped",
                    payload_key_inhouse = "productHandle",
                    payload_key_amplitude = "productHandle")

            object InfoClicked: AnalyticsConstantsBase(
                    event_amplitude = "productInfoTapped",
                    payload_key_inhouse = "productHandle",
                    payload_key_amplitude = "productHandle")

            object MessageAdded: AnalyticsConstantsBase(
                    event_amplitude = "messageAdded",
                    payload_key_inhouse = "productHandle",
                    payload_key_amplitude = "productHandle")

            /**
             * This event sends two payload keys, product and font, so they live in Params rather
             * than in the single payload key slot of the base class.
             */
            object MessageNeedsTruncation: AnalyticsConstantsBase(event_amplitude = "messageNeedsTruncation") {
                object Params {
                    var PAYLOAD_KEY_PRODUCT_HANDLE: String = "productHandle"
                    var PAYLOAD_KEY_FONT_HANDLE = "fontHandle"
                }
            }

            object MessageLayoutChanged: AnalyticsConstantsBase(event_amplitude = "messageLayoutChanged")

            object FontChanged: AnalyticsConstantsBase(event_amplitude = "fontChanged") {
                object Params {
                    var PAYLOAD_KEY_PRODUCT_HANDLE: String = "productHandle"
                    var PAYLOAD_KEY_FONT_HANDLE = "fontHandle"
                }
            }

            object ImagePickerViewed {
                const val EVENT = "productImagePickerViewed"
                object Params {
                    const val PICKER_MODE = "pickerMode"
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object ImagePickerBlockedForProduct: AnalyticsConstantsBase(
                    event_amplitude = "productImagePickerBlockedOnPurpose",
                    payload_key_inhouse = "productHandle",
                    payload_key_amplitude = "productHandle")

            object ImagePickerCategorySelected {
                const val EVENT = "imagePickerCategorySelected"
                object Params {
                    const val PICKER_MODE = "pickerMode"
                    const val PRODUCT_HANDLE = "productHandle"
                    const val PICKER_CATEGORY = "pickerCategory"
                }
            }

            object ImagePickerImageSelected {
                const val EVENT = "imagePickerItemSelected"
                object Params {
                    const val PICKER_MODE = "pickerMode"
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            /**
             * A class rather than an object because the event names depend on the permission
             * result, so each call builds a new instance. Only a grant gets its own AppsFlyer
             * name.
             */
            class ImagePickerPermissions(isGranted: Boolean): AnalyticsConstantsBase(
                    event_amplitude = if (isGranted) "allow_pictures" else "do_not_allow_pictures",
                    event_appsflyer = if (isGranted) "af_allow_pictures" else "")

            object ImageAdded: AnalyticsConstantsBase(
                    event_appsflyer = "af_photo_selected",
                    event_dortatix = "add_image")

            object FrontViewedGC: AnalyticsConstantsBase(event_instabug = "gc_front_viewed")

            object FrontViewedPC: AnalyticsConstantsBase(event_instabug = "pc_front_viewed")

            object HandwritingApplied: AnalyticsConstantsBase(event_amplitude = "handwritingApplied")

            object MapAdded: AnalyticsConstantsBase(
                    event_amplitude = "mapAdded",
                    event_dortatix = "Add map")

            object MembershipPaywallViewed {
                const val EVENT = "productMembershipPaywallViewed"
                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object ImageStickerAdded {
                private const val EVENT_GC = "stickerAddedGC"
                private const val EVENT_PC = "stickerAddedPC"
                /**
                 * Matches "PC" and "GC" exactly and case-sensitively. Any other type, including
                 * "pc", returns an empty string instead of throwing.
                 */
                fun getEvent(type: String) = when(type) {
                    "PC" -> EVENT_PC
                    "GC" -> EVENT_GC
                    else -> ""
                }
                /**
                 * One Dortatix name is shared by both card types. Only the GC/PC events above
                 * differ.
                 */
                const val EVENT_DORTATIX = "add_sticker"
            }

            object HowToVideoSeen {
                private const val EVENT = "howTo{feature}Seen"
                /**
                 * Replaces every "{feature}" and inserts the feature unchanged, so
                 * getEvent("Handwriting") gives "howToHandwritingSeen". Casing is up to the
                 * caller, and an empty feature gives "howToSeen".
                 */
                fun getEvent(feature: String): String {
                    return EVENT.replace("{feature}", feature)
                }
            }

            object HowToVideoDismissed {
                private const val EVENT = "howTo{feature}Dismissed"
                /**
                 * Uses the same substitution as HowToVideoSeen, so getEvent("Handwriting") gives
                 * "howToHandwritingDismissed". Keep both templates aligned so the seen and
                 * dismissed events pair up.
                 */
                fun getEvent(feature: String): String {
                    return EVENT.replace("{feature}", feature)
                }
            }

        }

    }

}
