package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

class AnalyticsConstants {

    class Events {

        object HelpCentre {

            /**
             * Each object is a singleton whose overrides are vars, so a reassignment anywhere
             * changes the value for every later event.
             */
            object HelpPageViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "helpPageViewed"
                override var PAYLOAD_KEY_IN_HOUSE = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE = "invokeSource"
            }

            object HelpCentreSearchTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "helpCentreSearchTapped"
            }

            object HelpCentreSearchSubmitted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "helpCentreSearchSubmitted"
                override var PAYLOAD_KEY_IN_HOUSE = "query"
                override var PAYLOAD_KEY_AMPLITUDE = "query"
            }

            object ArticleSubmitCtaTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "articleSubmitCtaTapped"
                object Params {
                    const val KEY_SUPPORT_ARTICLE_ID = "supportArticleId"
                    const val KEY_SUPPORT_ARTICLE_SUBJECT = "supportArticleSubject"
                }
            }

            object HelpCentreFloatingCtaTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "helpCentreFloatingCtaTapped"
            }

            object SkipButtonTapped : AnalyticsConstantsBase() {
                /**
                 * Reports as "articleTapped", which does not follow from this object's name; its
                 * Params keys match those of ArticleSubmitCtaTapped.
                 */
                override var EVENT_AMPLITUDE = "articleTapped"
                object Params {
                    const val KEY_SUPPORT_ARTICLE_ID = "supportArticleId"
                    const val KEY_SUPPORT_ARTICLE_SUBJECT = "supportArticleSubject"
                }
            }

            object SendSupportTicketTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "sendSupportTicketTapped"
            }

            object SupportTicketSent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "supportTicketSent"
                override var PAYLOAD_KEY_IN_HOUSE = "supportTicketReason"
                override var PAYLOAD_KEY_AMPLITUDE = "supportTicketReason"
            }
        }

        object MainScreen {

            object CardSentFromReminderBanner : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "cardSentFromReminderBanner"
                object Params {
                    const val KEY_EVENT_NAME = "eventName"
                    const val KEY_EVENT_TYPE = "eventType"
                }
            }

            object HomeScreenThemeBlockScrolled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "homeScreenThemeBlockScrolled"
                /**
                 * Same string as Params.KEY_BLOCK_ID, so change both together. No Amplitude
                 * payload key is overridden here.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "blockId"

                object Params {
                    const val KEY_BLOCK_ID = "blockId"
                    const val KEY_THEME_BLOCK_NAME = "themeBlockName"
                }
            }

            object HomeScreenViewed : AnalyticsConstantsBase() {
                /**
                 * This name is capitalised, unlike most here, and the string is sent exactly as
                 * written, so its case matters wherever it is matched.
                 */
                override var EVENT_AMPLITUDE = "HomeScreenViewed"
                override var PAYLOAD_KEY_AMPLITUDE = "origin"
                override var EVENT_DORTATIX = ""
                /**
                 * A const val is fixed at compile time and inlined into callers, whereas the
                 * overridden vars can be reassigned at runtime.
                 */
                const val DORTATIX_SCREEN = "home_screen"
            }

            object HomescreenBannerTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "homescreenBannerTapped"
                object Params {
                    const val HANDLE = "handle"
                }
            }

            object HomescreenCardThemeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "homescreenCardThemeTapped"
                object Params {
                    /**
                     * The key is "themeID" with a capital D.
                     */
                    const val KEY_EVENT_THEME_ID = "themeID"
                    const val KEY_EVENT_BLOCK_POSITION = "blockPosition"
                    /**
                     * Same key string as KEY_THEME_BLOCK_NAME in HomeScreenThemeBlockScrolled.
                     */
                    const val KEY_EVENT_BLOCK_NAME = "themeBlockName"
                }
            }

            object NonProductPanelTapped : AnalyticsConstantsBase() {
                /**
                 * Reports as "panelTapped", which is not the object's name.
                 */
                override var EVENT_AMPLITUDE = "panelTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
            }

            object CarouselSwipePackCardSelector : AnalyticsConstantsBase() {
                /**
                 * The event name says "carouselSwiped" while the object says "CarouselSwipe", so
                 * search by the string.
                 */
                override var EVENT_AMPLITUDE = "carouselSwipedCardSelector"
                override var PAYLOAD_KEY_AMPLITUDE = "cardType"
            }

            object CreditScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "creditScreenViewed"
                override var EVENT_DORTATIX = ""
                const val DORTATIX_SCREEN = "credit_packs"
                const val DORTATIX_SCREEN_CATEGORY = "payment"
            }

            object MembershipScreenViewed : AnalyticsConstantsBase() {
                /**
                 * This event name contains spaces, unlike the camelCase names around it.
                 */
                override var EVENT_AMPLITUDE = "Membership Screen Viewed"
                override var EVENT_DORTATIX = ""
                const val DORTATIX_SCREEN = "view_membership_tab"
            }

            object AccountButtonTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountCtaTapped"
            }

            object OccasionPanelTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "occasionPanelTapped"
                override var PAYLOAD_KEY_IN_HOUSE = "tagName"
                override var PAYLOAD_KEY_AMPLITUDE = "tagName"
            }
        }
    }
}
