/*
 * Defines analytics event names and payload keys as a tree of nested singleton objects, grouped by
 * screen or flow under Events, with some shared keys and product type codes at the top level. Most
 * leaf objects extend AnalyticsConstantsBase and set per-service names, either by overriding its
 * var properties or by passing named constructor arguments; anything they do not set keeps the
 * base value. Other leaves only hold const strings, and several expose getEvent functions that
 * build or pick a name from a product type or feature string. Because the leaves are singletons
 * with var properties, assigning one changes it for every later reader.
 */
package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

/**
 * Class holds constants for analytics parameters like different screen names, events and
 * parameters of the screen events and attribute of the analytics user.
 */

object AnalyticsConstants {

    /**
     * Plain const strings for the ways a user can authenticate. They sit outside every
     * AnalyticsConstantsBase object, so they carry no event name or payload key of their own.
     * Kotlin inlines each const at its use sites, so changing a value takes effect only when the
     * callers are recompiled.
     */
    object AuthTypes {
        const val AUTH_EMAIL = "email"
        const val AUTH_FB = "fb"
        const val AUTH_GOOGLE_SSO = "googlesso"
    }

    /**
     * Root of the event groups. AppOnBoarding and every group after it, up to UserProfiles, are
     * also nested in here whatever their indentation suggests, so code reaches them as
     * AnalyticsConstants.Events followed by the group name. The top-level keys after the closing
     * brace of Events are not part of it.
     */
    object Events {

        /**
         * The only property declared directly in Events; everything else at this level is an
         * object. It is a var rather than a const, so any code can reassign it, and every reader
         * after that sees the new string for the rest of the process.
         */
        var EVENT_TIME = "event_time"

        object AddressSyncing {

            /**
             * Overrides only the Amplitude name. Its two keys live in Params because the base
             * offers a single payload key per service, and this event names two, recipient_events
             * and error_code. Params uses const, so those key names cannot be reassigned.
             */
            object AddressUpdateFailed : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE: String = "addressUpdateFailed"

                object Params {
                    const val EVENTS = "recipient_events"
                    const val ERROR_CODE = "error_code"
                }
            }
        }


        object AddressBook {

            /**
             * Sets only a Dortatix name, add_new_address. Amplitude, AppsFlyer and the payload
             * keys keep the base values, so this object does not give the add-address tap a name
             * in any other service.
             */
            object AddAddressTapped : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "add_new_address"
            }

            /**
             * Both payload keys are set to invokeSource, so the in-house payload and the Amplitude
             * payload name the value the same way. Many screen-viewed and tapped objects below
             * repeat this pattern of one string for both keys.
             */
            object ScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "addressScreenViewed"
                override var PAYLOAD_KEY_IN_HOUSE = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE = "invokeSource"
            }

            /**
             * RelationshipAdded and BirthdayAdded below set only Dortatix names in snake_case.
             * Neither sets an Amplitude name or a payload key, so each leaves those at the base
             * values.
             */
            object RelationshipAdded : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "new_relationship_added"
            }

            object BirthdayAdded : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "new_birthday_added"
            }
        }

        object AddressBookForm {

            /**
             * Sets only an Amplitude name and overrides no payload key, so any payload sent with
             * this event uses the base keys.
             */
            object InvalidStateZipComboAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "invalidStateZipComboAdded"
            }
        }

        object ApiError {

            /**
             * These three keys belong to the ApiError group rather than to one event. Neither
             * checkout estimate error below declares keys of its own, and
             * PAYLOAD_KEY_PAYMENT_ERROR_CODE at the top level holds the same string, code, as a
             * separate literal.
             */
            const val KEY_TYPE = "type"
            const val KEY_CODE = "code"
            const val KEY_MESSAGE = "message"

            object CheckoutEstimateAPIError : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE: String = "checkoutEstimateAPIError"
            }

            object CheckoutEstimateOrderAPIError : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE: String = "checkoutEstimateOrderAPIError"
            }

            /**
             * The Amplitude name is Payment failed, with a space and a capital P, unlike the
             * camelCase names around it. Any query on the Amplitude side has to use that exact
             * text. The decline and error code keys sit in Params, not in the payload key
             * overrides.
             */
            object StripeCheckoutPaymentFailed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "Payment failed"

                object Params {
                    const val DECLINE_CODE = "decline_code"
                    const val ERROR_CODE = "error_code"
                }
            }
        }

        object App {

            /**
             * Sends appLaunched to Amplitude only. The Dortatix event app_launched is set by
             * AppOnBoarding.SplashScreenViewed, a separate object, so the two services learn about
             * a launch through different objects.
             */
            object Launched : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "appLaunched"
            }

            object Reopened : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "appReopened"
            }

            /**
             * Written without a type annotation. The override still has type String, inferred from
             * the base property it overrides. Its snake_case value, first_open, differs in style
             * from the camelCase appLaunched and appReopened above.
             */
            object FirstOpen : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "first_open"
            }
        }

    /**
     * Nested inside Events despite its shallower indentation. The sign-in and sign-up steps here
     * come in pairs, a screen-viewed event and a next-tapped event for country, email, name and
     * password, and nearly all of them set only an Amplitude name.
     */
    object AppOnBoarding {

      object AppOpenedViaLink : AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "App_Opened_Via_Link"

        override var PAYLOAD_KEY_AMPLITUDE: String = "Source_URL"

      }

      object OnBoardingScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "onBoardingScreenViewed"

        override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
      }

      /**
       * Declared on the AppOnBoarding group, not on an event. SignIpSuccess and SignUpSuccess each
       * have their own Params holding only KEY_SOURCE, so the registration method key is reached
       * as AppOnBoarding.Params.
       */
      object Params {
          const val KEY_REGISTRATION_METHOD = "registration_method"
      }

      object SignInPasswordNextTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "signInPasswordNextCtaTapped"
      }

      object SignInPasswordScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "signInScreenPasswordViewed"
      }

        /**
         * Sets an Amplitude name and a Dortatix name together, so one object names the sign-in
         * success event for both services. SignUpSuccess below has the same shape, with
         * signUpSuccess and sign_up, and its own KEY_SOURCE key.
         */
        object SignIpSuccess: AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String = "signInSuccess"
            override var EVENT_DORTATIX: String = "sign_in"

            object Params {
                const val KEY_SOURCE = "source"
            }
        }

      /**
       * The Amplitude names of the country step start with countryConfirmation rather than
       * signUpCountry, so searching by the object name will not find these events on the Amplitude
       * side.
       */
      object SignUpCountryNextTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "countryConfirmationCtaTapped"
      }

      object SignUpCountryScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "countryConfirmationScreenViewed"
      }

      object SignUpEmailNextTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "signUpEmailNextCtaTapped"
      }

      object SignUpEmailScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "signUpScreenEmailViewed"
      }

      object SignUpNameNextTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "signUpNameNextCtaTapped"
      }

      object SignUpNameScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "signUpScreenNameViewed"
      }

      object SignUpPasswordNextTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "signUpPasswordNextCtaTapped"
      }

      object SignUpPasswordScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "signUpScreenPasswordViewed"
      }

        object SignUpSuccess: AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String = "signUpSuccess"
            override var EVENT_DORTATIX: String = "sign_up"

            object Params {
                const val KEY_SOURCE = "source"
            }
        }

      /**
       * The object name says splash screen, but the Amplitude event is "sessionStarted" with a
       * "sessionID" payload and the Dortatix event is "app_launched". Renaming the object leaves
       * those strings unchanged.
       */
      object SplashScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "sessionStarted"
        override var PAYLOAD_KEY_AMPLITUDE: String = "sessionID"
        override var EVENT_DORTATIX: String = "app_launched"
      }

      object SocialFacebookSignUpTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "socialFacebookSignUpCTAtapped"
      }

      object SocialGoogleSignUpTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "socialGoogleSignUpCTAtapped"
      }

      /**
       * Sets names for three targets at once: an Amplitude event, an AppsFlyer event and
       * isShowingGiftingPanel as both payload keys. No Dortatix name is overridden, so Dortatix
       * keeps the base value for this screen.
       */
      object TriallerHomeScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "trialHomescreenScreenViewed"
        override  var PAYLOAD_KEY_AMPLITUDE: String = "isShowingGiftingPanel"

        override var PAYLOAD_KEY_IN_HOUSE: String = "isShowingGiftingPanel"

        override var EVENT_APPSFLYER: String = "af_trial_homescreen_viewed"
      }

      /**
       * The three trial home panel taps share one shape: a camelCase Amplitude name of the form
       * panelXTapped and a Dortatix name of the form start_x_onboarding. For example,
       * TriallerHomeScreenPCTap sends panelPcTapped and start_pc_onboarding.
       */
      object TriallerHomeScreenGCTap: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "panelGcTapped"
        override var EVENT_DORTATIX: String = "start_gc_onboarding"
      }

      object TriallerHomeScreenPCTap: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "panelPcTapped"
        override var EVENT_DORTATIX: String = "start_pc_onboarding"
      }


      object TriallerHomeScreenGiftingTap: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "panelGiftingTapped"
        override var EVENT_DORTATIX: String = "start_gifting_onboarding"
      }
    }

        /**
         * The group and its single event share the name SettingsButton, so the event object is
         * reached as SettingsButton.SettingsButton.
         */
        object SettingsButton {
            object SettingsButton : AnalyticsConstantsBase() {
                /**
                 * One of the few objects that overrides EVENT_IN_HOUSE, giving the in-house event,
                 * settingsTap, a different name from the Amplitude event, settings_button_clicked.
                 */
                override var EVENT_IN_HOUSE = "settingsTap"
                override var EVENT_AMPLITUDE = "settings_button_clicked"

                object Params {
                    const val SOURCE = "source"

                    /**
                     * Unlike SOURCE, these are plain val rather than const. Kotlin therefore
                     * cannot use them where a compile-time constant is required, such as an
                     * annotation argument or another const initializer. Callers read them through
                     * the object at run time instead of having the strings inlined.
                     */
                    val ON_SCREEN_SAVED = "screen_saved"
                    val ON_SCREEN_INTRO = "screen_intro"
                    val ON_SCREEN_SETTINGS = "screen_settings"
                    val ON_SCREEN_DOWNTIME = "screen_downtime"
                    val ON_SCREEN_SPLASH = "screen_splash"
                    val ON_SECTION_ILLUSTRATION_MODAL = "section_illustration_modal"
                    val ON_SCREEN_ILLUSTRATION_PREVIEW = "screen_illustration_preview"

                    val SUBSCRIBE = "subscription_bottomsheet"
                    val POST_CARD_SETTINGS = "postcard_settings"
                }
            }
        }

        object CarTypeSelector {
            /**
             * The Amplitude names in this group start with simplifiedIllustrationScreen, except
             * ThemePickerOccasionThemeTapped, which sends artworkTapped.
             */
            object ThemePickerThemeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "simplifiedIllustrationScreenIllustrationTapped"
            }

            object ThemePickerOccasionThemeTapped : AnalyticsConstantsBase() {
                /**
                 * artworkTapped is also the Amplitude name of MainScreen.ThemeBlockTapped. The two
                 * objects differ in their payload keys, invokeSource here and handle there, and
                 * only that one adds a Dortatix name.
                 */
                override var EVENT_AMPLITUDE: String = "artworkTapped"
                override var PAYLOAD_KEY_IN_HOUSE: String = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE: String = "invokeSource"
            }

            object ThemePickerOccasionTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "simplifiedIllustrationScreenOccasionTapped"
            }

            object ThemePickerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "simplifiedIllustrationScreenViewed"
            }
        }

        /**
         * Every Amplitude name in this group starts with a capital letter and repeats the object
         * name character for character. For example, ChristmasListComplete sends
         * ChristmasListComplete.
         */
        object ChristmasList {

            object ChristmasListSendCardTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListSendCardTapped"
            }

            object ChristmasListCreateListTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListCreateListTapped"
            }

            object ChristmasListAddressRemoved : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListAddressRemoved"
            }

            object ChristmasListShowExistingListTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListShowExistingListTapped"
            }

            /**
             * The only event in the ChristmasList group that overrides a payload key. It uses
             * numberOfAddresses for both the in-house and the Amplitude payload.
             */
            object ChristmasListCreated : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListCreated"
                override var PAYLOAD_KEY_IN_HOUSE: String = "numberOfAddresses"
                override var PAYLOAD_KEY_AMPLITUDE: String = "numberOfAddresses"
            }

            object ChristmasListAddressAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListAddressAdded"
            }

            object ChristmasListComplete : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ChristmasListComplete"
            }
        }

        /**
         * Every Amplitude name in this group begins with debug_. The two deeplink events both use
         * deeplink as their Amplitude payload key, and OnNewIntent uses payload.
         */
        object Debuging {
            object OnNewIntent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "debug_onNewIntent"
                override var PAYLOAD_KEY_AMPLITUDE: String = "payload"
            }

            object LaunchingRemindersScreen : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "debug_launchingRemindersScreen"
            }

            object DeeplinkCallback : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "debug_xtremePushDeeplinkCallback"
                override var PAYLOAD_KEY_AMPLITUDE: String = "deeplink"
            }

            object DeeplinkFetched : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "debug_xtremePushDeeplinkFetched"
                override var PAYLOAD_KEY_AMPLITUDE: String = "deeplink"
            }
        }

        object Drafts {

            /**
             * The draft events set only Amplitude names. None overrides a payload key, so any
             * payload sent with them uses the base keys.
             */
            object ProductDraftDiscarded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "productDraftDiscarded"
            }

            object ProductSavedAsDraft : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "productSavedAsDraft"
            }

            object DraftTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "draftTapped"
            }

            object DraftsSeeAllTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "draftsSeeAllTapped"
            }
        }

        object CreditsScreen {

            object CreditSliderBundleTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "creditSliderBundleTapped"
            }

            object CreditBundlePurchased : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "creditBundlePurchased"
            }

            object CreditLedgerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "creditLedgerViewed"
            }

            object CreditScreenPreviousPurchasesTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "creditScreenPreviousPurchasesTapped"
            }

            /**
             * Sends CreditScreenViewed with a capital C, while MainScreen.CreditScreenViewed sends
             * creditScreenViewed. The two strings differ only in the case of their first letter.
             * Params adds productHandle and invokeSource keys for this event.
             */
            object CreditPackUpSellViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "CreditScreenViewed"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val INVOKE_SOURCE = "invokeSource"
                }
            }
        }

        /**
         * Amplitude event names and payload keys used when event reminders are
         * added, edited, selected or viewed.
         */
        object EventReminders {

            /**
             * Each override in this group is split over two lines. The string on the following
             * line is the value, so a search for a full declaration line may not find it.
             */
            object EmptyAddReminderEventTappedInAddressBook :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "emptyAddReminderEventTappedInAddressBook"
            }

            object SelectionScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "eventReminderSelectionScreenViewed"
            }

            object BirthdayPromptViewed :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "birthdayPromptViewed"
            }

            object BirthdayPromptReminderAdded :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "birthdayPromptReminderAdded"
            }

            object BirthdayPromptDateChanged :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "birthdayPromptDateChanged"
            }

            object AnniversaryPromptViewed :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "anniversaryPromptViewed"
            }

            object AnniversaryPromptReminderAdded :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "anniversaryPromptReminderAdded"
            }

            object AnniversaryPromptDateChanged :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "anniversaryPromptDateChanged"
            }

            /**
             * Many events in EventReminders use origin as their Amplitude payload key, and none in
             * the group sets an in-house key, so their in-house payload key stays at the base
             * value.
             */
            object EventsFoundScreenViewed :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "eventsFoundScreenViewed"
                override var PAYLOAD_KEY_AMPLITUDE: String =
                    "origin"
            }


            object CalendarImportTapped :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "calendarImportTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String =
                    "origin"
            }

            object CreateCustomEventReminderTapped :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "createCustomEventReminderTapped"
            }

            /**
             * The Amplitude name is AddTapped, with no screen prefix, unlike its neighbours such
             * as eventsFoundScreenViewed. It shares origin as its payload key with them.
             */
            object EventsFoundAddTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "AddTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object AddReminderDrawerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "addReminderDrawerViewed"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object AddAnotherReminderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "addAnotherReminderTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            /**
             * ReminderAdded below sends the same Amplitude name, eventReminderAdded. This object
             * keys its payload with origin, while that one lists eventType and eventName in its
             * Params, so both objects feed one Amplitude event.
             */
            object EventReminderAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "eventReminderAdded"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object SelectionScreenDismissedNoEventsAdded :
                AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String =
                    "eventReminderSelectionScreenDismissedNoEventsAdded"
            }

            object ReminderPromptViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "reminderPromptViewed"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object ManualReminderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "manualReminderTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object SaveReminderTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "saveReminderTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "origin"
            }

            object ReminderAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "eventReminderAdded"

                object Params {
                    /**
                     * These keys are var, so assigning one renames the key for every sender in the
                     * process. ReminderEdited.Params repeats the same two strings as separate
                     * properties, so a change here does not reach them.
                     */
                    var PAYLOAD_KEY_EVENT_TYPE: String = "eventType"
                    var PAYLOAD_KEY_EVENT_NAME: String = "eventName"
                }
            }

            object ReminderEdited : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "eventReminderEdited"

                object Params {
                    var PAYLOAD_KEY_EVENT_TYPE: String = "eventType"
                    var PAYLOAD_KEY_EVENT_NAME: String = "eventName"
                }
            }
        }

        object EventsCalendar {

            object RemindersCalendarAddReminderTapped : AnalyticsConstantsBase() {

                /**
                 * The EventsCalendar overrides have no type annotation; each still has type
                 * String, inferred from the base property.
                 */
                override var EVENT_AMPLITUDE = "remindersCalendarAddReminderTapped"
            }

            object RemindersCalendarMonthViewed : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarMonthViewed"
            }

            object RemindersCalendarViewed : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarViewed"

                override var PAYLOAD_KEY_AMPLITUDE = "origin"
            }

            object RemindersCalendarSendCardTapped : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarSendCardTapped"
            }

            object RemindersCalendarMarkAsSent : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarMarkAsSent"
            }

            /**
             * The only event in EventsCalendar with an in-house payload key. panelText is used for
             * both payloads, while RemindersCalendarViewed sets only an Amplitude key, origin.
             */
            object RemindersCalendarPanelTapped : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE = "remindersCalendarPanelTapped"

                override var PAYLOAD_KEY_AMPLITUDE = "panelText"

                override var PAYLOAD_KEY_IN_HOUSE = "panelText"
            }
        }

        object UnlimitedPaywall {

            /**
             * The UnlimitedPaywall Amplitude names each begin with unlimitedPaywall or
             * unlimitedUpsellPaywall, followed by the screen or action.
             */
            object ScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallScreenViewed"
            }

            object UpsellScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedUpsellPaywallScreenViewed"
            }

            object ChangePaymentTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallChangePaymentTapped"
            }

            object FaqTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallFaqTapped"
            }

            object CancelTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallCancelTapped"
            }

            object CardAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallCardAdded"
            }

            object NoThanksTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallNoThanksTapped"
            }

            object PayNowTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallPayNowTapped"
            }

            /**
             * The Amplitude and in-house names are the same string, and an AppsFlyer name is
             * added, so a successful payment is named for three targets. PaymentFailed below sets
             * the same two names but no AppsFlyer one.
             */
            object PaymentSuccess : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallPaymentSuccess"
                override var EVENT_IN_HOUSE = "unlimitedPaywallPaymentSuccess"
                override var EVENT_APPSFLYER = "af_unlimited_purchase"
            }

            object PaymentFailed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallPaymentFailed"
                override var EVENT_IN_HOUSE = "unlimitedPaywallPaymentFailed"
            }

            /**
             * Unlike PaymentSuccess and PaymentFailed, this sets no in-house event name. It only
             * adds paymentMethod as both payload keys next to its Amplitude name.
             */
            object PaymentCancelled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedPaywallPaymentCancelled"
                override var PAYLOAD_KEY_IN_HOUSE = "paymentMethod"
                override var PAYLOAD_KEY_AMPLITUDE = "paymentMethod"
            }
        }

        /**
         * Each Amplitude name in this group is onboarding followed by the object name. For
         * example, RelationshipScreenStepViewed sends onboardingRelationshipScreenStepViewed and
         * VideoScreenStepViewedTime sends onboardingVideoScreenStepViewedTime.
         */
        object OnBoarding {

            object RelationshipScreenStepViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingRelationshipScreenStepViewed"
            }

            object RelationshipScreenStepNextTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingRelationshipScreenStepNextTapped"
            }

            /**
             * The only OnBoarding event with payload keys. relationship is used for both the
             * in-house and the Amplitude payload.
             */
            object RelationshipScreenStepSelection : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingRelationshipScreenStepSelection"
                override var PAYLOAD_KEY_IN_HOUSE = "relationship"
                override var PAYLOAD_KEY_AMPLITUDE = "relationship"
            }

            object RelationshipScreenStepSkipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingRelationshipScreenStepSkipTapped"
            }

            object TrialHomescreenStepViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingTrialHomescreenStepViewed"
            }

            object TrialHomescreenStepGcTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingTrialHomescreenStepGcTapped"
            }

            object TrialHomescreenStepPcTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingTrialHomescreenStepPcTapped"
            }

            object TrialPaywallStepViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingTrialPaywallStepViewed"
            }

            object TrialPaywallStepConfirmationViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingTrialPaywallStepConfirmationViewed"
            }

            object TrialPaywallStepSignedUp : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingTrialPaywallStepSignedUp"
            }

            object TrialPaywallStepSkipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingTrialPaywallStepSkipTapped"
            }

            object VideoScreenStepViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingVideoScreenStepViewed"
            }

            object VideoScreenStepContinueTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingVideoScreenStepContinueTapped"
            }

            object VideoScreenStepSkipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingVideoScreenStepSkipTapped"
            }

            object VideoScreenStepVideoFinished : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingVideoScreenStepVideoFinished"
            }

            /**
             * Seconds spent on the video step and seconds of video played, sent together.
             */
            object VideoScreenStepViewedTime : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "onboardingVideoScreenStepViewedTime"

                /**
                 * Builds the Amplitude payload from both arguments and passes it to the base
                 * getEvents as payloadAmplitudeMap, returning whatever that call returns. For
                 * example, (45, 30) produces a map of timeSpentOnScreenSeconds to 45 and
                 * videoPlayedSeconds to 30, with both values kept as Long. The keys are literals
                 * here because a single PAYLOAD_KEY override cannot name two entries.
                 */
                fun getEvents(timeSpentOnScreenSeconds: Long, videoPlayedSeconds: Long) = getEvents(
                    payloadAmplitudeMap = mapOf(
                        "timeSpentOnScreenSeconds" to timeSpentOnScreenSeconds,
                        "videoPlayedSeconds" to videoPlayedSeconds
                    )
                )
            }
        }

        object MembershipDiscount {

            object ViewOfferScreenFromBanner : AnalyticsConstantsBase() {
                /**
                 * The three MembershipDiscount events set only Amplitude names, each beginning
                 * with membershipDiscount.
                 */
                override var EVENT_AMPLITUDE = "membershipDiscountOfferScreenFromBannerViewed"
            }

            object ViewDetailsScreen : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "membershipDiscountDetailsScreenViewed"
            }

            object ViewPaymentScreen : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "membershipDiscountPaymentScreenViewed"
            }
        }

        object FamilyPlan {

            /**
             * Every event in FamilyPlan sets only an Amplitude name, with two exceptions:
             * FamilyPlanPaywallFaqOptionTapped adds question as both payload keys, and
             * FamilyPlanRedeemInviteScreenViewed adds an AppsFlyer name.
             */
            object FamilyPlanPaywallViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanPaywallViewed"
            }

            object FamilyPlanPaywallFaqOptionTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanPaywallFaqOptionTapped"
                override var PAYLOAD_KEY_IN_HOUSE = "question"
                override var PAYLOAD_KEY_AMPLITUDE = "question"
            }

            object FamilyPlanPaywallShareTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanPaywallShareTapped"
            }

            object FamilyPlanPaywallCTATapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanPaywallCTATapped"
            }

            object FamilyPlanPaymentSuccess : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanPaymentSuccess"
            }

            object FamilyPlanMonthlyTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanMonthlyTapped"
            }

            object FamilyPlanYearlyTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanYearlyTapped"
            }

            object FamilyPlanPaywallScrolled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanPaywallScrolled"
            }

            object FamilyPlanInviteScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteScreenViewed"
            }

            object FamilyPlanConfirmationScreenViewedPostInvite : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanConfirmationScreenViewedPostInvite"
            }

            object FamilyPlanConfirmationScreenViewedPostPurchase : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanConfirmationScreenViewedPostPurchase"
            }

            object FamilyPlanInviteSomeoneElseTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteSomeoneElseTapped"
            }

            object FamilyPlanSkipForNowTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanSkipForNowTapped"
            }

            object FamilyPlanSendInviteTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanSendInviteTapped"
            }

            object FamilyPlanGoToAccountTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanGoToAccountTapped"
            }

            object FamilyPlanInviteErrorScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteErrorScreenViewed"
            }

            object FamilyPlanRemoveMemberTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanRemoveMemberTapped"
            }

            object FamilyPlanCancelInviteTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanCancelInviteTapped"
            }

            object FamilyPlanResendInviteTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanResendInviteTapped"
            }

            object FamilyPlanInviteResent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteResent"
            }

            object FamilyPlanInviteCancelled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteCancelled"
            }

            object FamilyPlanMemberRemoved : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanMemberRemoved"
            }

            object FamilyPlanAccountScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanAccountScreenViewed"
            }

            object FamilyPlanRedeemInviteScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanRedeemInviteScreenViewed"
                /**
                 * The only FamilyPlan event that also names an AppsFlyer event,
                 * af_family_plan_redeem_screen_viewed.
                 */
                override var EVENT_APPSFLYER: String = "af_family_plan_redeem_screen_viewed"
            }

            object FamilyPlanInviteeDetailsScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteeDetailsScreenViewed"
            }

            object FamilyPlanInviteAccpeted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanInviteAccpeted"
            }

            object FamilyPlanRedeemedWithIncorrectEmail : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "familyPlanRedeemedWithIncorrectEmail"
            }
        }

        object GiftingUpSells {

            /**
             * The alcohol age confirmation taps sit at the top of GiftingUpSells, apart from
             * AlcoholAgeConfirmationDialogViewed in the last region. All three have Amplitude
             * names starting with alcoholConfirmationDialog.
             */
            object AlcoholAgeConfirmationConfirmTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "alcoholConfirmationDialogConfirmTapped"
            }

            object AlcoholAgeConfirmationCancelTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "alcoholConfirmationDialogCancelTapped"
            }

            //region Other entry : Gift Browsing Screen

            object MainScreenGiftTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftBrowsingScreenGiftTapped"

                /**
                 * Lists the keys for a gift tap on the browsing screen. MainScreenAddToOrderTapped
                 * below has the same keys minus GIFT_ID, and both map their invoke source to
                 * invokeSource.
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


            object MainScreenCloseTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftBrowsingScreenCloseTapped"
            }

            //endregion

            //region Checkout

            object CheckoutPurchasedGift : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftPurchasedOnCheckout"

                object Params {
                    /**
                     * Adds product type and tag list keys to the usual gift variant keys.
                     * GIFT_TAG_LIST maps to tagName, the same string several gift browsing events
                     * use as their payload key, and GIFT_TAG_LIST_INDEX maps to listIndex.
                     */
                    const val FLOW_PRODUCT_TYPE = "productType"

                    const val GIFT_VARIANT_ID = "giftVariantId"
                    const val GIFT_VARIANT_NAME = "giftVariantName"
                    const val GIFT_VARIANT_RECOMMENDATION_TYPE = "recommendationType"
                    const val GIFT_VARIANT_RECOMMENDATION_RANK = "recommendationRank"
                    const val GIFT_TAG_LIST = "tagName"
                    const val GIFT_TAG_LIST_INDEX = "listIndex"
                }
            }


            object CheckoutRemoveGift : AnalyticsConstantsBase() {
                /**
                 * The checkout gift events use different payload keys: the removal event keys on
                 * invokeSource, and the see-all tap below keys on giftAdded, each set for both
                 * payloads.
                 */
                override var EVENT_AMPLITUDE = "giftUpsellRemovedFromCheckout"
                override var PAYLOAD_KEY_IN_HOUSE = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE = "invokeSource"
            }


            object CheckoutBlockSeeAllGiftsTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "checkoutGiftSeeAllTapped"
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
                /**
                 * The details screen event lists its keys in Params and overrides no payload key,
                 * so the base keys stay unchanged.
                 */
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

                /**
                 * CURRENT_GIFT_ID maps to originGiftId and SELECTED_VARIANT_ID to
                 * selectedGiftVariantId, so this event does not reuse the giftVariantId key of the
                 * other gift events. Only GIFT_VARIANT_NAME matches theirs.
                 */
                object Params {
                    const val GIFT_VARIANT_NAME = "giftVariantName"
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
                 * Its Amplitude name starts with giftVariantHalfScreen, unlike the
                 * giftProductDetailScreen prefix shared by every other event in the details
                 * region.
                 */
                override var EVENT_AMPLITUDE = "giftVariantHalfScreenOptionTapped"
            }

            //endregion

            //region Shop

            object FlowerShopViewed : AnalyticsConstantsBase() {
                /**
                 * Every flower shop event sets only an Amplitude name beginning with flowerShop.
                 * None overrides a payload key.
                 */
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

            object MainScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "giftBrowsingScreenViewed"
                /**
                 * Besides the Amplitude name, this sets an Instabug event in snake_case,
                 * gift_browsing_screen_viewed, and invokeSource as both payload keys.
                 */
                override var EVENT_INSTABUG: String = "gift_browsing_screen_viewed"
                override var PAYLOAD_KEY_IN_HOUSE: String = "invokeSource"
                override var PAYLOAD_KEY_AMPLITUDE: String = "invokeSource"
            }

            object MainScreenTagTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "giftBrowsingScreenContentTagTapped"
                /**
                 * MainScreenTagTapped, MainScreenScrolled and MainScreenScrolledToEnd all use
                 * tagName for both payload keys, so their payloads name the tag the same way in
                 * each service.
                 */
                override var PAYLOAD_KEY_IN_HOUSE: String = "tagName"
                override var PAYLOAD_KEY_AMPLITUDE: String = "tagName"
            }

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

                object Params {
                    /**
                     * GIFT_TAG_NAME maps to tag, not to the tagName key used by the gift browsing
                     * events above, so the two kinds of event name the tag under different keys.
                     */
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
                 * The same keys as MainScreenAddToOrderTapped.Params minus
                 * GIFT_SCREEN_INVOKE_SOURCE, with the same strings. That gives one key set across
                 * both add-to-order taps.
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

        object HelpCentre {

            object HelpPageViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "helpPageViewed"
                /**
                 * HelpPageViewed and HelpCentreSearchSubmitted each use one string for both
                 * payload keys: invokeSource for the page view and query for the search.
                 */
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
                 * Despite the object name, the Amplitude event is articleTapped. Its Params repeat
                 * the article id and subject keys of ArticleSubmitCtaTapped as separate literals.
                 * TrialPayWallV2 and TrialPayWallV3 also declare a SkipButtonTapped, so the
                 * enclosing group must be named to pick the right one.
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
                /**
                 * OrderHistory.OrderDetails declares objects with this name and
                 * SendSupportTicketTapped's, with the same Amplitude strings. This one uses
                 * supportTicketReason as its single payload key, while that one lists
                 * supportTicketReason and orderID in Params.
                 */
                override var EVENT_AMPLITUDE = "supportTicketSent"
                override var PAYLOAD_KEY_IN_HOUSE = "supportTicketReason"
                override var PAYLOAD_KEY_AMPLITUDE = "supportTicketReason"
            }
        }

        object MainScreen {

            object UnlimitedUpsellDialogViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedUpsellDialogViewed"
            }

            object UnlimitedUpsellDialogLearnMoreTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "unlimitedUpsellDialogLearnMoreTapped"
            }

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
                 * Only the in-house payload key is overridden, to blockId, the same string as
                 * Params.KEY_BLOCK_ID. No Amplitude payload key is set, and Params adds
                 * themeBlockName.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "blockId"

                object Params {
                    const val KEY_BLOCK_ID = "blockId"
                    const val KEY_THEME_BLOCK_NAME = "themeBlockName"
                }
            }

            object HomeScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "HomeScreenViewed"
                override var PAYLOAD_KEY_AMPLITUDE = "origin"
                /**
                 * EVENT_DORTATIX is overridden to an empty string, and the screen name sits in the
                 * const DORTATIX_SCREEN. CreditScreenViewed and MembershipScreenViewed below share
                 * this shape.
                 */
                override var EVENT_DORTATIX = ""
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
                    const val KEY_EVENT_THEME_ID = "themeID"
                    const val KEY_EVENT_BLOCK_POSITION = "blockPosition"
                    const val KEY_EVENT_BLOCK_NAME = "themeBlockName"
                }
            }

            object NonProductPanelTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "panelTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
            }

            object CarouselSwipePackCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "carouselSwipedCardSelector"
                override var PAYLOAD_KEY_AMPLITUDE = "cardType"
            }

            object CreditScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "creditScreenViewed"
                override var EVENT_DORTATIX = ""
                const val DORTATIX_SCREEN = "credit_packs"
                /**
                 * DORTATIX_SCREEN_CATEGORY repeats DortatixScreenCategories.PAYMENT as its own
                 * literal, so changing one does not change the other.
                 */
                const val DORTATIX_SCREEN_CATEGORY = "payment"
            }

            object MembershipScreenViewed : AnalyticsConstantsBase() {
                /**
                 * The Amplitude name contains spaces, Membership Screen Viewed, unlike the
                 * camelCase names in this group.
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

            object QuickStartButtonTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "quickStartFloatingButtonTapped"
            }

            object QuickStartGCTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "quickStartGCTapped"
            }

            object QuickStartPCTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "quickStartPCTapped"
            }

            object TabTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tabTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
            }

            object ViewCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "viewCardSelector"
            }

            object TagTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE = "tagName"
                override var PAYLOAD_KEY_AMPLITUDE = "tagName"
                /**
                 * Sets Dortatix tap_tag next to the Amplitude homeScreenTagTapped and tagName for
                 * both payload keys, so one tag tap is named for every target it overrides.
                 */
                override var EVENT_DORTATIX = "tap_tag"
                override var EVENT_AMPLITUDE = "homeScreenTagTapped"
            }

            /**
             * Only the Dortatix event is set; the other names keep their base values.
             */
            object SubTagTapped : AnalyticsConstantsBase() {
                override var EVENT_DORTATIX = "tap_subtag"
            }

            object ReminderBannerViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "reminderBannerViewed"
                override var PAYLOAD_KEY_IN_HOUSE = "eventType"
                override var PAYLOAD_KEY_AMPLITUDE = "eventType"
            }

            object ReminderBannerTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "reminderBannerTapped"
                override var PAYLOAD_KEY_IN_HOUSE = "eventType"
                override var PAYLOAD_KEY_AMPLITUDE = "eventType"
            }

            object ReminderBannerDismissed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "reminderBannerDismissed"
                override var PAYLOAD_KEY_IN_HOUSE = "eventType"
                override var PAYLOAD_KEY_AMPLITUDE = "eventType"
            }

            object ReminderBannerSeeAllTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "reminderBannerSeeAllTapped"
                override var PAYLOAD_KEY_IN_HOUSE = "eventType"
                override var PAYLOAD_KEY_AMPLITUDE = "eventType"
            }

            object TagResultsViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tagResultsViewed"
            }

            object TagResultsScrolled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tagResultsScrolled"
            }

            object TapPcCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tapPcCardSelector"
            }

            object TapGcCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tapGcCardSelector"
            }

            object TapGcPackCardSelector : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tapGcPackCardSelector"
            }

            object PanelTapped : AnalyticsConstantsBase() {
                /**
                 * Sets only the Dortatix tap_panel. The Amplitude name panelTapped belongs to
                 * NonProductPanelTapped above, a separate object, so the two services are named by
                 * different objects.
                 */
                override var EVENT_DORTATIX = "tap_panel"
            }

            object ThemeBlockTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE = "handle"
                override var EVENT_AMPLITUDE = "artworkTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
                /**
                 * Besides tap_theme_block for Dortatix, this shares artworkTapped with
                 * CarTypeSelector.ThemePickerOccasionThemeTapped and uses handle for both payload
                 * keys.
                 */
                override var EVENT_DORTATIX = "tap_theme_block"
            }

            object ThemeBlockMoreCtaTapped : AnalyticsConstantsBase() {
                /**
                 * Params is declared before the overrides here. The order of a nested object and
                 * the properties makes no difference in Kotlin. PAYLOAD_KEY_IN_HOUSE below has the
                 * same string as Params.KEY_BLOCK_NAME.
                 */
                object Params {
                    const val KEY_BLOCK_NAME = "blockName"
                    const val KEY_THEME_BLOCK_NAME = "themeBlockName"
                }

                override var EVENT_AMPLITUDE = "themeBlockMoreCtaTapped"
                override var PAYLOAD_KEY_IN_HOUSE = "blockName"
            }

            /**
             * Unlike the other events, this one and ManageMembershipViewed do not extend
             * AnalyticsConstantsBase and use const val, so they cannot be passed where an
             * AnalyticsConstantsBase is expected; they pair an Dortatix screen name with its
             * category.
             */
            object OrdersScreenViewed {
                const val EVENT_DORTATIX = "orders"
                const val DORTATIX_SCREEN_CATEGORY = "product"
            }
        }

        object ManageMembershipFlow {
            object CancelTrial : AnalyticsConstantsBase() {
                /**
                 * The only Dortatix-only event in ManageMembershipFlow. ManageMembershipViewed
                 * beside it is a plain const holder that cannot be passed as an
                 * AnalyticsConstantsBase.
                 */
                override var EVENT_DORTATIX = "cancelled_trial"
            }

            object ManageMembershipViewed {
                const val EVENT_DORTATIX = "manage_membership"
                const val DORTATIX_SCREEN_CATEGORY = "membership"
            }
        }

        object MemberTab {
            object ScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "memberTabViewed"
                override var PAYLOAD_KEY_IN_HOUSE = "invokeSource"
                /**
                 * invokeSource is used for both payload keys. The other MemberTab events set only
                 * Amplitude names, except SentCancellationSurvey, which adds
                 * membershipCancellationReasonIDs as both keys.
                 */
                override var PAYLOAD_KEY_AMPLITUDE = "invokeSource"
            }

            object ManageMembershipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipTapped"
            }

            object ManageMembershipAlternativesScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativesScreenViewed"
            }

            object ManageMembershipEndBenefits1Tapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipEndBenefits1Tapped"
            }

            object ManageMembershipSendMyFreeCardsTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipSendMyFreeCardsTapped"
            }

            object ManageMembershipAlternativeKeepMyMembershipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativeKeepMyMembershipTapped"
            }

            object ManageMembershipAlternativeNoThanksTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativeNoThanksTapped"
            }

            object ManageMembershipAlternativePeriodTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativePeriodTapped"
            }

            object ManageMembershipAlternativePeriodConverted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativePeriodConverted"
            }

            object ManageMembershipHigherPackTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipHigherPackTapped"
            }

            object ManageMembershipHigherPackPurchased : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipHigherPackPurchased"
            }

            object ManagedMembershipAlternativeDowngradeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "managedMembershipAlternativeDowngradeTapped"
            }

            object ManageMembershipAlternativeDowngradeConverted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipAlternativeDowngradeConverted"
            }

            object ManageMembershipCurrentPackOtherCyclePurchased : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "manageMembershipCurrentPackOtherCyclePurchased"
            }

            object CancellationConfirmationEndMyMembershipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "cancellationConfirmationEndMyMembershipTapped"
            }

            object CancellationConfirmationKeepMyMembershipTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "cancellationConfirmationKeepMyMembershipTapped"
            }

            object CreditScreenNoThanksTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "creditScreenNoThanksTapped"
            }

            object SentCancellationSurvey : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "sentCancellationSurvey"
                override var PAYLOAD_KEY_IN_HOUSE = "membershipCancellationReasonIDs"
                override var PAYLOAD_KEY_AMPLITUDE = "membershipCancellationReasonIDs"
            }
        }

        object ManagePaymentMethods {

            object AccountPaymentMethodScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodScreenViewed"
            }

            object AccountPaymentMethodAddCardTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodAddCardTapped"
            }

            object AccountPaymentMethodFormViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodFormViewed"
            }

            object AccountPaymentMethodFormSubmitted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodFormSubmitted"
            }

            object AccountPaymentMethodTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodTapped"
            }

            object AccountPaymentMethodDeleteTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "accountPaymentMethodDeleteTapped"
            }

            object AccountPaymentMethodDefaultChanged : AnalyticsConstantsBase() {
                /**
                 * The only ManagePaymentMethods event with payload keys; it uses cardProvider for
                 * both.
                 */
                override var EVENT_AMPLITUDE = "accountPaymentMethodDefaultChanged"
                override var PAYLOAD_KEY_IN_HOUSE = "cardProvider"
                override var PAYLOAD_KEY_AMPLITUDE = "cardProvider"
            }
        }

        /**
         * Screen category values. OrdersScreenViewed, CreditScreenViewed, ManageMembershipViewed,
         * CheckoutAddCardViewed and ConfirmationViewed repeat these strings as their own literals
         * instead of referring here, so editing this object does not change them.
         */
        object DortatixScreenCategories {
            const val PRODUCT = "product"
            const val PAYMENT = "payment"
            const val MEMBERSHIP = "membership"
        }

        object OccasionsScreen {

            object ScreenViewed : AnalyticsConstantsBase() {
                /**
                 * Although the object is named ScreenViewed, its Amplitude name is
                 * OccasionPanelViewed, starting with a capital letter.
                 */
                override var EVENT_AMPLITUDE = "OccasionPanelViewed"
            }
        }

        object MembershipGifting {
            object RedeemRecipientMembershipGift : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "redeemRecipientMembershipGift"
            }

            object RecipientCreditPackGiftRedeemed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "recipientCreditPackGiftRedeemed"
                /**
                 * The credit pack gift events key on credits and the membership gift events on
                 * handle, for both purchase and redemption. Each key is used for both the in-house
                 * and the Amplitude payload.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "credits"
                override var PAYLOAD_KEY_AMPLITUDE = "credits"
            }

            object RecipientMembershipGiftRedeemed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "recipientMembershipGiftRedeemed"
                override var PAYLOAD_KEY_IN_HOUSE = "handle"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
            }

            object GiftingMembershipMessageAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftingMembershipMessageAdded"
            }

            object GiftingMembershipStsSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftingMembershipStsSelected"
            }

            object GiftingMembershipEmailScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftingMembershipEmailScreenViewed"
            }

            object GiftingMembershipScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftingMembershipScreenViewed"
            }

            object GiftingMembershipScreenScrolled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftingMembershipScreenScrolled"
            }

            object CreditPackGiftPurchased : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "creditPackGiftPurchased"
                override var PAYLOAD_KEY_IN_HOUSE = "credits"
                override var PAYLOAD_KEY_AMPLITUDE = "credits"
            }

            object GiftingMembershipGiftPurchased : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "giftingMembershipGiftPurchased"
                override var PAYLOAD_KEY_IN_HOUSE = "handle"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
            }
        }

        object MembershipPaywall {
            object PremiumPaywallViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tnPremiumPaywallViewed"

                object Params {
                    /**
                     * These are plain const keys; none is wired into the payload key overrides,
                     * which PremiumPaywallViewed leaves at the base values.
                     */
                    const val INVOKE_SOURCE = "invokeSource"
                    const val HANDLE = "handle"
                    const val PRODUCT_HANDLE = "productHandle"
                    const val USER_TAG = "userTag"
                }
            }

            object PremiumPaywallPlanTap : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tnPremiumPaywallPlanTapped"

                object Params {
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_ACTION = "isUpgrade"
                }
            }

            object PremiumPaywallUpgrade : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tnPremiumPaywallUpgrade"
                /**
                 * Adds the AppsFlyer name af_subscribe next to the Amplitude name, so an upgrade
                 * is named for both services by one object.
                 */
                override var EVENT_APPSFLYER = "af_subscribe"

                object Params {
                    const val KEY_PAYWALL_INVOKE_SOURCE = "Paywall Invoke Source 0"
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
                    const val KEY_TN_PREMIUM_IS_FLASH_SALE = "purchasedFromFlashSale"
                    const val KEY_PRODUCT_HANDLE = "productHandle"
                }
            }

            /**
             * One object names this event for Amplitude, AppsFlyer and Dortatix, each with its own
             * string.
             */
            object OnMembershipStart : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "tnPremiumPaywallBought"
                override var EVENT_APPSFLYER = "af_start_trial"
                override var EVENT_DORTATIX = "start_free_trial"

                object Params {
                    /**
                     * TrialPayWallV3.OnMembershipStart repeats these three event names and these
                     * three keys as separate literals, so either object produces the same names.
                     * Editing one leaves the other unchanged.
                     */
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
                    const val KEY_PRODUCT_HANDLE = "productHandle"
                    const val KEY_TN_PREMIUM_HAS_SPECIAL_PLACE_ADDED = "hasAddedSpecialPlace"
                }
            }

            object MembershipPaywallViewed {
                /**
                 * This repeats DortatixScreenCategories.MEMBERSHIP as a separate literal, so
                 * changing one leaves the other unchanged.
                 */
                const val DORTATIX_SCREEN_CATEGORY = "membership"
                const val EVENT_DORTATIX = "membership_paywall"
            }
        }

        object MembershipPaymentFailure {
            object PaymentMethodRejected : AnalyticsConstantsBase() {
                /**
                 * Object names and Amplitude strings do not follow one pattern in this group. For
                 * example, FullScreenTriggered sends paymentFailureScreen, and
                 * FullScreenUpdateMethodTapped sends a name starting with
                 * MembershipPaymentFailure.
                 */
                override var EVENT_AMPLITUDE = "paymentMethodRejected"
            }

            object FullScreenTriggered : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "paymentFailureScreen"
            }

            object FullScreenUpdateMethodTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "MembershipPaymentFailureFullScreenUpdateMethodTapped"
            }

            object FullScreenPayPalTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "MembershipPaymentFailureFullScreenPayPalTapped"
            }

            object SystemAlertTriggered : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "paymentFailureDeviceMessage"
            }

            object SystemAlertUpdateTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "MembershipPaymentFailureSystemAlertUpdateTapped"
            }

            object UserWithPriorRejectedPaymentMethodBecameMember : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "userWithPriorRejectedPaymentMethodBecameMember"
            }

            object UpdatedPaymentMethod : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "MembershipPaymentFailureDidChangePaymentMethod"
            }
        }

        object OrderHistory {
            object Orders {
                object OrderHistoryScreenViewed : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderHistoryViewed"
                }
            }

            object OrderDetails {
                object OrderStatusScreenViewed : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusViewed"
                    /**
                     * Six order status events use orderID as their Amplitude payload key and set
                     * no in-house key.
                     */
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusEditOrder : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusEditOrder"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusCopyCard : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusCopyCard"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusCancelCard : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusCancelCard"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusAddEventReminder : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusAddEventReminder"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object OrderStatusPreviewTapped : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderStatusPreviewTapped"
                    override var PAYLOAD_KEY_AMPLITUDE: String = "orderID"
                }

                object SendSupportTicketTapped : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "sendSupportTicketTapped"

                    object Params {
                        const val KEY_ORDER_ID = "orderID"
                        const val KEY_HANDLE = "handle"
                    }
                }

                object SupportTicketSent : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "supportTicketSent"

                    object Params {
                        const val KEY_REASON = "supportTicketReason"
                        const val KEY_ORDER_ID = "orderID"
                    }
                }
            }

            @Deprecated("Used in legacy screens")
            object ShipmentSummary {
                object DeliveryTrackingLinkTapped : AnalyticsConstantsBase() {
                    override var EVENT_AMPLITUDE: String = "orderHistoryTrackingLinkTapped"
                }
            }
        }

        object Payment {
            object Params {
                const val KEY_TN_CONTEXT = "tn_context"
            }

            /**
             * Not an AnalyticsConstantsBase object. It holds Facebook and AppsFlyer event names as
             * consts, plus a separate key set for each service, because the two name the credit
             * count differently: fb_num_items and af_quantity.
             */
            object CreditsSpent {

                const val EVENT_FACEBOOK = "fb_mobile_spent_credits"
                const val EVENT_APPSFLYER = "af_spent_credits"

                object ParamsAppsFacebook {

                    const val PARAM_VALUE_TO_SUM = "_valueToSum"
                    const val PARAM_CONTENT_TYPE = "fb_content_type"
                    const val PARAM_CREDITS = "fb_num_items"//phrased as 'items' but we use credits, so map it as num_items
                }

                object ParamsAppsflyer {

                    /**
                     * PARAM_CREDITS here and CreditPurchase.Params.Appsflyer.CREDITS are both
                     * af_quantity, declared as separate literals.
                     */
                    const val PARAM_CREDITS = "af_quantity"
                    const val PARAM_CONTENT_TYPE = "af_content_type"
                }
            }

            object PSD2 {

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

                /**
                 * Dortatix-only purchase events, one per product, each with a purchase_ name. The
                 * First objects below instead name AppsFlyer events, and two of them add an
                 * Amplitude or Facebook name.
                 */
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

                        /**
                         * InHouse and Appsflyer name the same three values under each service's
                         * keys: CREDITS is credits or af_quantity, MONETARY_COST is monetaryAmount
                         * or af_revenue, and CURRENCY is currency or af_currency.
                         */
                        object InHouse {
                            const val CREDITS = "credits"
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
                     * A plain val, not an override like EVENT_APPSFLYER and not a const like
                     * CreditsSpent.EVENT_FACEBOOK. It is read from the object at run time.
                     */
                    val EVENT_FACEBOOK = "fb_mobile_purchase"
                }
            }

            object AmplitudePurchaseEvent : AnalyticsConstantsBase() {

                /**
                 * Named purchase. The keys in its Params are snake_case, unlike the camelCase
                 * Amplitude payload keys of most events here.
                 */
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

                object ItemParams {
                    /**
                     * A key set separate from Params. ITEM_CATEGORY through ITEM_CATEGORY4 provide
                     * four category keys, and QUANTITY is quantity.
                     */
                    const val ITEM_NAME = "item_name"
                    const val ITEM_VARIANT = "item_variant"
                    const val ITEM_ID = "item_id"
                    const val ITEM_CATEGORY = "item_category"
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
                     * handle is used for both payload keys of the sale screen view.
                     */
                    override var PAYLOAD_KEY_AMPLITUDE = "handle"
                    override var PAYLOAD_KEY_IN_HOUSE = "handle"
                }

                object PurchasedCreditSale : AnalyticsConstantsBase() {

                    override var EVENT_AMPLITUDE = "purchasedCreditSale"

                    object Params {
                        /**
                         * KEY_CREDITS, KEY_MONETARY_AMOUNT and KEY_CURRENCY hold the same strings
                         * as CreditPurchase.Params.InHouse, and KEY_SALE_HANDLE adds saleHandle.
                         */
                        const val KEY_SALE_HANDLE = "saleHandle"
                        const val KEY_CREDITS = "credits"
                        const val KEY_MONETARY_AMOUNT = "monetaryAmount"
                        const val KEY_CURRENCY = "currency"
                    }
                }
            }
        }

        object ProductFlow {
            object AddMessageTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "addMessageTapped"
                /**
                 * productHandle is the payload key of many ProductFlow events. Some set it as both
                 * payload keys, as here, and others list it in Params or set only the Amplitude
                 * key.
                 */
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            object CheckoutAboutOrderExpandTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "checkoutScreenAboutYourOrderExpandTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            object CheckoutAddSomethingMembershipPanel : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "checkoutPanelTapped"
                override var PAYLOAD_KEY_AMPLITUDE = "type"
            }

            object CheckoutAddCardViewed {
                /**
                 * A const pair of screen category and Dortatix name. It does not extend
                 * AnalyticsConstantsBase, so it cannot be passed where that type is expected.
                 */
                const val DORTATIX_SCREEN_CATEGORY = "payment"
                const val EVENT_DORTATIX = "add_payment_card"
            }

            object CheckoutAddSomethingBannerTapped {
                /**
                 * Uses a single EVENT const with no service in its name, unlike the
                 * EVENT_AMPLITUDE overrides. AddAddressViewed, BackTimeSpent and the other EVENT
                 * holders below share this shape.
                 */
                const val EVENT = "checkoutScreenAddSomethingBannerTapped"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object AddAddressViewed {
                const val EVENT = "productAddressViewed"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object AddressAdded : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "productAddressAdded"
                override var EVENT_DORTATIX = "new_address_added"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            object AddDeliveryUpSellOptionTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "addDeliveryUpsellOptionTapped"
            }

            object BackViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "productBackViewed"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            object BackViewedGC : AnalyticsConstantsBase() {
                /**
                 * Instabug-only events. The GC name says inside and the PC name says back, so the
                 * two do not follow one pattern.
                 */
                override var EVENT_INSTABUG = "gc_inside_viewed"
            }

            object BackViewedPC : AnalyticsConstantsBase() {
                override var EVENT_INSTABUG = "pc_back_viewed"
            }

            object BackNextTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "productBackNextTappedViewed"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
                override var PAYLOAD_KEY_IN_HOUSE = "productHandle"
            }

            object BackTimeSpent {
                const val EVENT = "timeSpentOnBackScreen"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val SECONDS = "seconds"
                }
            }

            object CaptionAdded {

                private const val EVENT_PC = "captionAddedPC"
                private const val EVENT_GC = "captionAddedGC"

                /**
                 * Matches the type exactly and with case: getEvent("GC") returns captionAddedGC,
                 * while "gc" or ProductTypes.PRODUCT_PF fall to the else branch and return an
                 * empty string.
                 */
                fun getEvent(type: String): String {
                    return when (type) {
                        "PC" -> EVENT_PC
                        "GC" -> EVENT_GC
                        else -> ""
                    }
                }
            }

            object CheckoutAutoPromoCodeInvalid : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE: String = "autoPromoError"
                /**
                 * CheckoutAutoPromoCodeInvalid and CheckoutPromoCodeInvalid both key their
                 * Amplitude payload on errorCode, under different event names: autoPromoError and
                 * invalidPromo.
                 */
                override var PAYLOAD_KEY_AMPLITUDE: String = "errorCode"
            }

            object CheckoutBackTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "checkoutScreenBackButtonTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object CheckoutCreditPackNoThanksTapped : AnalyticsConstantsBase() {
                /**
                 * Sends CreditScreenNoThanksTapped with a capital C, while
                 * MemberTab.CreditScreenNoThanksTapped sends creditScreenNoThanksTapped. The two
                 * strings differ only in the case of their first letter.
                 */
                override var EVENT_AMPLITUDE: String = "CreditScreenNoThanksTapped"
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object CheckoutCreditPackUpSellSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "CreditScreenPackSelected"

                object Params {
                    const val CREDIT_PACK = "creditPackSelected"
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object CheckoutEstimateEndpointResponseTime : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "time"
                override var EVENT_AMPLITUDE: String = "checkoutEstimateEndpointResponseTime"
                override var PAYLOAD_KEY_AMPLITUDE: String = "time"
            }

            object CheckoutOrderEndpointResponseTime : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "time"
                /**
                 * The Amplitude name contains Estimate, checkoutEstimateOrderEndpointResponseTime,
                 * like ApiError.CheckoutEstimateOrderAPIError. Both response-time events use time
                 * as both payload keys.
                 */
                override var EVENT_AMPLITUDE: String = "checkoutEstimateOrderEndpointResponseTime"
                override var PAYLOAD_KEY_AMPLITUDE: String = "time"
            }

            object CheckoutOrderSummaryCostInfoTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "checkoutScreenOrderSummaryCostInfoButtonTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object CheckoutOrderSummaryMembershipUpsell : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "orderSummaryUpsell"
                override var PAYLOAD_KEY_AMPLITUDE: String = "type"
            }

            object CheckoutOrderSummaryUnlimitedPanel : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "UnlimitedOrderSummaryPanelTapped"
            }

            object CheckoutPaymentButtonTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "checkoutScreenPaymentCTAButtonTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object CheckoutPaymentEditTapped : AnalyticsConstantsBase() {
                override var PAYLOAD_KEY_IN_HOUSE: String = "productHandle"
                override var EVENT_AMPLITUDE: String = "checkoutScreenEditPaymentMethodButtonTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "productHandle"
            }

            object CheckoutPostageEditTapped {
                const val EVENT = "checkoutScreenEditPostageDateTapped"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

            object CheckoutPromoCodeApplied : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "promoApplied"
                /**
                 * The promo code applied event keys its Amplitude payload as promocode, all lower
                 * case, while ProductSent.Params uses promoCode.
                 */
                override var PAYLOAD_KEY_AMPLITUDE: String = "promocode"
            }

            object CheckoutPromoCodeApplyTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "applyPromoCodeTapped"
            }

            object CheckoutPromoCodeInvalid : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "invalidPromo"
                override var PAYLOAD_KEY_AMPLITUDE: String = "errorCode"
            }

            object CheckoutPromoCodeRemoveTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "removePromoCodeTapped"
            }

            object CheckoutPromoCodeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "addPromoCodeTapped"
            }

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

            object CheckoutScrolled : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "checkoutScreenScrolled"
                override var PAYLOAD_KEY_IN_HOUSE : String = "productHandle"
                override var PAYLOAD_KEY_AMPLITUDE : String = "productHandle"
            }

            /**
             * Extends the base and overrides an Amplitude name, while BackTimeSpent,
             * FrontTimeSpent and ConfirmationTimeSpent are plain const holders. All four list
             * productHandle and seconds as keys.
             */
            object CheckoutTimeSpent : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "timeSpentOnCheckoutScreen"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                    const val SECONDS = "seconds"
                }
            }

            object CheckoutViewed {

                const val EVENT = "checkoutScreenViewed"

                /**
                 * One Instabug name per product type is held as separate consts, with no getEvent,
                 * so nothing in this object chooses between them.
                 */
                const val EVENT_INSTABUG_PC = "pc_checkout_viewed"
                const val EVENT_INSTABUG_GC = "gc_checkout_viewed"

                object Params {

                    const val PRODUCT_HANDLE = "productHandle"
                }
            }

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
             * Sealed, so every subclass is one of the objects below. Each keeps its names private,
             * leaving getEvent as the only way to read them, and a Kotlin when over a ControlEvent
             * can list these objects exhaustively.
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
                 * Ignores the type: getEvent returns handwritingTapped for "PC", "GC", any other
                 * string or an empty one, so it never returns an empty name.
                 */
                object HandwritingControlTapped : ControlEvent() {

                    private const val EVENT = "handwritingTapped"

                    override fun getEvent(type: String): String {
                        return EVENT
                    }
                }

                /**
                 * These names put the type first, gcAdd and pcAdd, unlike the suffix form such as
                 * layoutButtonTappedGC of the other controls. TextStickerControlTapped does the
                 * same.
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

            object CreditPackBought : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "CreditPackBought"
                /**
                 * pack is used for both payload keys of CreditPackBought.
                 */
                override var PAYLOAD_KEY_AMPLITUDE : String = "pack"
                override var PAYLOAD_KEY_IN_HOUSE : String = "pack"
            }

            object DeliveryUpSellNoThanksTapped : AnalyticsConstantsBase() {

                override var EVENT_AMPLITUDE : String = "deliveryUpsellHalfScreenNoThanksTapped"
            }

            object FilterAdded {

                private const val EVENT_GC = "filterAddedGC"
                private const val EVENT_PC = "filterAddedPC"

                /**
                 * The same exact, case-sensitive match as CaptionAdded: "PC" gives filterAddedPC,
                 * "GC" gives filterAddedGC, and anything else returns an empty string.
                 */
                fun getEvent(type : String) : String {
                    return when(type) {
                        "PC" -> EVENT_PC
                        "GC" -> EVENT_GC
                        else -> ""
                    }
                }
            }

            /**
             * Configured through named arguments to the base constructor instead of overrides.
             * Arguments that are not given keep whatever the constructor supplies, and the empty
             * braces add no members.
             */
            object FrontViewed : AnalyticsConstantsBase(
                    event_amplitude = "productFrontViewed",
                    payload_key_inhouse = "productHandle",
                    payload_key_amplitude = "productHandle") {}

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
             * Mixes both styles: the Amplitude name comes through the constructor, and the keys
             * are var properties in Params. FontChanged below declares the same two keys as
             * separate properties.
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

            /**
             * The three ImagePicker const holders around this object each pair pickerMode with
             * productHandle, and ImagePickerCategorySelected adds pickerCategory.
             */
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
             * A class, not an object, so each construction chooses names from isGranted: true
             * gives allow_pictures and af_allow_pictures, and false gives do_not_allow_pictures
             * with an empty AppsFlyer name. Each instance is separate, so nothing set on one
             * reaches another.
             */
            class ImagePickerPermissions(isGranted: Boolean): AnalyticsConstantsBase(
                    event_amplitude = if (isGranted) "allow_pictures" else "do_not_allow_pictures",
                    event_appsflyer = if (isGranted) "af_allow_pictures" else "")

            /**
             * Names only AppsFlyer and Dortatix events, af_photo_selected and add_image. No
             * Amplitude name is passed, so Amplitude keeps the constructor's value.
             */
            object ImageAdded: AnalyticsConstantsBase(
                    event_appsflyer = "af_photo_selected",
                    event_dortatix = "add_image")

            object FrontViewedGC: AnalyticsConstantsBase(event_instabug = "gc_front_viewed")

            object FrontViewedPC: AnalyticsConstantsBase(event_instabug = "pc_front_viewed")

            object HandwritingApplied: AnalyticsConstantsBase(event_amplitude = "handwritingApplied")

            /**
             * The Dortatix name is Add map, with a space and a capital, unlike the snake_case
             * Dortatix names such as add_image and add_stamp, so a search for add_map will not
             * find it.
             */
            object MapAdded: AnalyticsConstantsBase(
                    event_amplitude = "mapAdded",
                    event_dortatix = "Add map")

            /**
             * Shares its name with MembershipPaywall.MembershipPaywallViewed, but holds an EVENT
             * and a productHandle key rather than a Dortatix pair, so the enclosing group decides
             * which one code gets.
             */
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
                 * Expression-bodied with the same exact match as CaptionAdded: "PC" gives
                 * stickerAddedPC, "GC" gives stickerAddedGC, and anything else returns an empty
                 * string.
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
                 * Replaces every {feature} in the template with the argument as given, with no
                 * change of case. getEvent("Map") returns howToMapSeen, and an empty feature
                 * returns howToSeen.
                 */
                fun getEvent(feature: String): String {
                    return EVENT.replace("{feature}", feature)
                }
            }

            object HowToVideoDismissed {
                private const val EVENT = "howTo{feature}Dismissed"
                /**
                 * Works like HowToVideoSeen with the Dismissed template, so getEvent("Map")
                 * returns howToMapDismissed.
                 */
                fun getEvent(feature: String): String {
                    return EVENT.replace("{feature}", feature)
                }
            }

            object OrderedCardWithFontHandle : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "userOrderedCardWithFontHandle"

                object Params {
                    /**
                     * A var, so it can be reassigned from anywhere. It holds the same string,
                     * fontHandle, as the font keys of MessageNeedsTruncation and FontChanged.
                     */
                    var PAYLOAD_KEY_FONT_HANDLE = "fontHandle"
                }
            }

            object OrderedGCWithLayoutOption : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "userOrderedGCWithLayoutOption"

                object Params {
                    var PAYLOAD_KEY_OPTION_HANDLE = "optionHandle"
                }
            }

            object PhotoPickerCancelTapped : AnalyticsConstantsBase() {
                /**
                 * Photo picker events set only the Amplitude payload key, either productHandle or
                 * tagName, and never an in-house key. The design and sticker selections list both
                 * keys in Params instead.
                 */
                override var EVENT_AMPLITUDE = "selectedCancelFromPicker"
                override var PAYLOAD_KEY_AMPLITUDE = "productHandle"
            }

            object PhotoPickerDesignSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "selectedDesignFromPicker"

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

            object ProposedFlowersScheduledDeliveryBannerTapped: AnalyticsConstantsBase() {
                /**
                 * The two scheduled delivery events set only Amplitude names beginning with
                 * proposedFlowersScheduledDelivery.
                 */
                override var EVENT_AMPLITUDE: String = "proposedFlowersScheduledDeliveryBannerTapped"
            }

            object ProposedFlowersScheduledDeliverySelected: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "proposedFlowersScheduledDeliverySelected"
            }

            object RecommenderCardSent: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "recommenderCardSent"

                object Params {
                    /**
                     * PRODUCT_TYPE maps to productType here, while ProductSent.Params.PRODUCT_TYPE
                     * maps to type, so the two constants with the same name send different keys.
                     */
                    const val PRODUCT_TYPE = "productType"
                }
            }

            object SaveDraft: AnalyticsConstantsBase() {
                /**
                 * Names Dortatix and AppsFlyer events, with snake_case keys for the group and
                 * product handles, the same two strings StartProductType.Params uses.
                 */
                override var EVENT_DORTATIX: String = "create_draft_type"
                override var EVENT_APPSFLYER: String = "af_created_draft"

                object Params {
                    const val GROUP_HANDLE_DORTATIX = "group_handle"
                    const val PRODUCT_HANDLE_DORTATIX = "product_handle"
                }
            }

            object SendProduct {
                /**
                 * The event name is snake_case, send_product, while its keys are camelCase,
                 * productHandle and type.
                 */
                const val EVENT = "send_product"

                object Params {
                    const val PRODUCT_HANDLE = "productHandle"
                    const val PRODUCT_TYPE = "type"
                }
            }

            object StampAdded: AnalyticsConstantsBase() {
                /**
                 * Names AppsFlyer and Dortatix events, with no Amplitude name, so Amplitude keeps
                 * the base value.
                 */
                override var EVENT_APPSFLYER: String = "af_stamp_added"
                override var EVENT_DORTATIX: String = "add_stamp"
            }

            object StartGc: AnalyticsConstantsBase() {
                /**
                 * The same string, start_gc, is set for Amplitude and Dortatix. StartPc below does
                 * the same with start_pc.
                 */
                override var EVENT_AMPLITUDE: String = "start_gc"
                override var EVENT_DORTATIX: String = "start_gc"
            }

            object StartPc: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "start_pc"
                override var EVENT_DORTATIX: String = "start_pc"
            }

            object StartProduct: AnalyticsConstantsBase() {
                /**
                 * Amplitude-only start event with productHandle as both payload keys;
                 * StartProductTag below builds a per-tag name instead.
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
                /**
                 * Dortatix-only. Its Params use the snake_case group_handle and product_handle
                 * keys.
                 */
                override var EVENT_DORTATIX: String = "start_product_type"

                object Params {
                    const val GROUP_HANDLE_DORTATIX = "group_handle"
                    const val PRODUCT_HANDLE_DORTATIX = "product_handle"
                }
            }

            object TextGeneratorMessageApplied: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "textGeneratorMessageApplied"
                /**
                 * The applied event uses messageId for both payload keys, and the tag tap below
                 * uses tagName. The preview and tap events set no keys.
                 */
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
                 * Params sits beside Added, Removed and RemovedMultipleLocales rather than inside
                 * one of them, and holds the upsellHandle key.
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
                /**
                 * The same snake_case string, view_card_ordered_screen, is set for Amplitude and
                 * Dortatix.
                 */
                override var EVENT_AMPLITUDE: String = "view_card_ordered_screen"
                override var EVENT_DORTATIX: String = "view_card_ordered_screen"
            }
        }

        object PhotoCutouts {
            object PhotoCutoutsPhotoChanged : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsPhotoChanged"
            }

            object PhotoCutoutsBackgroundChanged : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsBackgroundChanged"
                /**
                 * The background events use themeId for both payload keys, and
                 * PhotoCutoutsLoadingTime below uses timeInterval.
                 */
                override var PAYLOAD_KEY_AMPLITUDE = "themeId"
                override var PAYLOAD_KEY_IN_HOUSE = "themeId"
            }

            object PhotoCutoutsBackgroundSelected : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsBackgroundSelected"
                override var PAYLOAD_KEY_AMPLITUDE = "themeId"
                override var PAYLOAD_KEY_IN_HOUSE = "themeId"
            }

            object PhotoCutoutsLoadingTime : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsLoadingTime"
                override var PAYLOAD_KEY_AMPLITUDE = "timeInterval"
                override var PAYLOAD_KEY_IN_HOUSE = "timeInterval"
            }

            object PhotoCutoutsFlowStarted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "photoCutoutsFlowStarted"
            }
        }

        object PromotionsScreen {

            object PromoCodeAdded: AnalyticsConstantsBase() {
                /**
                 * PromoCodeAdded and PromoCodeUsed set only Dortatix names, while PromoCodePopup
                 * sets only an Amplitude name with a promoCodeName key.
                 */
                override var EVENT_DORTATIX: String = "add_promo_code"
            }

            object PromoCodePopup: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "PromoCodeToast"

                object Params {
                    const val KEY_PROMO_CODE_NAME = "promoCodeName"
                }
            }

            object PromoCodeUsed: AnalyticsConstantsBase() {
                override var EVENT_DORTATIX: String = "use_promo_code"
            }
        }

        object SettingsScreen {

            object UserSettingsViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "accountViewDetailsAndSettings"
            }
        }

        object TagSearch {

            /**
             * The same string, text, that SearchTypedInProgress uses for both payload keys,
             * declared as a separate const.
             */
            const val PARAM_TEXT: String = "text"

            object SearchFieldTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchFieldTapped"
            }

            object SearchTypedInProgress : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchTypedInProgress"
                override var PAYLOAD_KEY_IN_HOUSE: String = "text"
                override var PAYLOAD_KEY_AMPLITUDE: String = "text"
            }

            object SearchTermSubmitted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchTermSubmitted"
                override var PAYLOAD_KEY_IN_HOUSE: String = "searchTerm"
                override var PAYLOAD_KEY_AMPLITUDE: String = "searchTerm"
            }

            object SearchTermTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchTermTapped"
                override var PAYLOAD_KEY_IN_HOUSE: String = "suggestion"
                override var PAYLOAD_KEY_AMPLITUDE: String = "suggestion"
            }

            object SearchCancelTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "searchCancelTapped"
            }
        }

        object TrialPayWallV2 {

            object SkipButtonTapped : AnalyticsConstantsBase() {
                /**
                 * Names events for three targets: Amplitude, AppsFlyer and Instabug.
                 */
                override var EVENT_AMPLITUDE: String = "FreeTrialPaywallNoThanksClicked"
                override var EVENT_APPSFLYER: String = "af_no_thanks_button_clicked"
                override var EVENT_INSTABUG: String = "trial_skipped"
            }
        }

        object RetentionOffers {

            object RetentionOfferViewedCancelled : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "retentionOfferViewedCancelled"
            }

            object RetentionOfferViewedCurrent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "retentionOfferViewedCurrent"
            }

            object RetentionOfferConverted : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "retentionOfferConverted"
            }
        }

        object RatingModal {
            object RatingModalViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ratingModalViewed"
            }

            object RatingsModalNegativeTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ratingsModalNegativeTapped"
            }

            object RatingsModalPositiveTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ratingsModalPositiveTapped"
            }

            object RatingsModalFeedbackSent : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "ratingsModalFeedbackSent"
                /**
                 * feedback is used for both payload keys of the feedback event, the only
                 * RatingModal event with keys.
                 */
                override var PAYLOAD_KEY_IN_HOUSE: String = "feedback"
                override var PAYLOAD_KEY_AMPLITUDE: String = "feedback"
            }
        }

        object TrialPayWallV3 {
            object ScreenViewed : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "trialPaywallV3ScreenViewed"
            }

            object SkipButtonTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "trialPaywallV3SkipButtonTapped"
            }

            object PlanTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "trialPaywallV3PlanTapped"
                /**
                 * Since this object is a singleton, an EVENT_APPSFLYER assigned for one tap stays
                 * set until it is reassigned, so a later sender that does not assign it reads the
                 * previous plan's name.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "handle"
                override var PAYLOAD_KEY_AMPLITUDE = "handle"
                // Set by the caller to the tapped plan before getEvents.
                override var EVENT_APPSFLYER = ""
            }

            object OtherPlansTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "trialPaywallV3OtherPlansTapped"
            }

            object CarouselScroll : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "trialPaywallV3CarouselScroll"
            }

            object UserScrolledBelowTrees : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "trialPaywallV3UserScrolledBelowTrees"
            }

            object TimeInScreen : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE = "trialPaywallV3TimeInScreen"
                /**
                 * timeInScreenSeconds is used for both payload keys.
                 */
                override var PAYLOAD_KEY_IN_HOUSE = "timeInScreenSeconds"
                override var PAYLOAD_KEY_AMPLITUDE = "timeInScreenSeconds"
            }

            object ViewDiscountedMembershipDismissAlert: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "viewDiscountedMembershipDismissAlert"
                /**
                 * The two dismiss-alert events both key their Amplitude payload on skip, and
                 * DismissPaywallTapped between them keys on handle.
                 */
                override var PAYLOAD_KEY_AMPLITUDE: String = "skip"
            }
            object DismissPaywallTapped: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "dismissPaywallTapped"
                override var PAYLOAD_KEY_AMPLITUDE: String = "handle"
            }
            object ViewMembershipDismissAlert: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "viewMembershipDismissAlert"
                override var PAYLOAD_KEY_AMPLITUDE: String = "skip"
            }
            object SendACardTappedMyMembershipScreen: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "sendACardTappedMyMembershipScreen"
            }
            object TopUpTappedMyMembershipScreen: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "topUpTappedMyMembershipScreen"
            }
            object IntroFeatureLedScreenViewed: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "introFeatureLedScreenViewed"
                /**
                 * Keys only; IntroFeatureLedScreenViewed overrides no payload key.
                 */
                object Params {
                    const val KEY_PRODUCT_HANDLE = "productHandle"
                    const val KEY_USER_TAG = "userTag"
                }
            }
            object ChangePaymentButtonTapped : AnalyticsConstantsBase() {
                /**
                 * The payment button events name a second service besides Amplitude: AppsFlyer for
                 * ChangePaymentButtonTapped and Dortatix for PayButtonTapped.
                 */
                override var EVENT_AMPLITUDE: String = "FreeTrialPaywallV3ChangePaymentButtonTapped"
                override var EVENT_APPSFLYER: String = "af_trial_payment_method_cta_tapped"
            }
            object PayButtonTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "FreeTrialPaywallV3PayButtonTapped"
                override var EVENT_DORTATIX: String = "free_trial_paywall_join_tapped"
            }
            object DirectDebitFakeDoorTapped : AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "directDebitPaymentMethodTapped"
            }

            /**
             * Sets the Amplitude, AppsFlyer and Dortatix names together; events that skip an
             * override keep the base-class value for that property.
             */
            object OnMembershipStart: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "tnPremiumPaywallBought"
                override var EVENT_APPSFLYER: String = "af_start_trial"
                override var EVENT_DORTATIX: String = "start_free_trial"
                object Params {
                    const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
                    const val KEY_PRODUCT_HANDLE = "productHandle"
                    const val KEY_TN_PREMIUM_HAS_SPECIAL_PLACE_ADDED = "hasAddedSpecialPlace"
                }
            }
        }

        object UserProfiles {
            object UserProfileViewed: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "userProfileViewed"
            }

            object ChangeProfilePhotoTapped: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "changeProfilePhotoTapped"
            }

            object ProfilePhotoResetted: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "profilePhotoResetted"
            }

            object ProfilePhotoAdded: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "profilePhotoAdded"
            }

            object EventReminderDeleted: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "eventReminderDeleted"
                /**
                 * The keys are var properties declared directly on the event object rather than in
                 * Params, with the same strings as EventReminders.ReminderAdded.Params.
                 */
                var PAYLOAD_KEY_EVENT_TYPE: String = "eventType"
                var PAYLOAD_KEY_EVENT_NAME: String = "eventName"
            }

            object CardSentFromEventReminder: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "cardSentFromEventReminder"
                /**
                 * eventID is used for both payload keys.
                 */
                override var PAYLOAD_KEY_AMPLITUDE: String = "eventID"
                override var PAYLOAD_KEY_IN_HOUSE: String = "eventID"
            }

            object CardSentByTappingSendCardButtonFromUserProfile: AnalyticsConstantsBase() {
                override var EVENT_AMPLITUDE: String = "cardSentByTappingSendCardButtonFromUserProfile"
            }

        }
    }

    /**
     * Top-level values declared as plain val in AnalyticsConstants itself, not const and not tied
     * to any event object. The payload keys down to the scout keys are snake_case, except
     * notificationType.
     */
    val PAYLOAD_KEY_PAYMENT_METHOD = "payment_method"
    val PAYLOAD_KEY_PROMO_CODE = "promo_code"
    val PAYLOAD_KEY_TRANSACTION = "transaction_id"

    val PAYLOAD_KEY_PRODUCT_ID = "product_id"

    /**
     * Holds code, the same string as Events.ApiError.KEY_CODE, declared separately.
     */
    val PAYLOAD_KEY_PAYMENT_ERROR_CODE = "code"
    val PAYLOAD_KEY_PAYMENT_ERROR_DESCRIPTION = "payment_error_description"
    val GOOGLE_PAY_NOT_AVAILABLE_CODE = "google_pay_not_available"
    val PAYMENT_ERROR_CODE = "payment_error"

    val PAYLOAD_KEY_THREE_DS_TYPE = "three_ds_type"
    val THREE_DS_TYPE_PAYOK = "payok"

    /**
     * The local and remote values sit next to the notificationType key.
     */
    val PAYLOAD_KEY_NOTIFICATION_TYPE = "notificationType"
    val NOTIFICATION_TYPE_LOCAL = "local"
    val NOTIFICATION_TYPE_REMOTE = "remote"
    val PUSH_DISABLED_TYPE = "push_disabled"

    /**
     * Keys for the user address scout result. All begin with scout_ except selected_from_api and
     * details_filled.
     */
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_RESULT = "scout_result"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_SELECTED_FROM_API = "selected_from_api"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_SYSTEM_ERROR = "scout_system_error"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_NETWORK_ERROR = "scout_network_error"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_BEST_MATCH_ID = "scout_best_match_id"
    val PAYLOAD_KEY_USER_ADDRESS_SCOUT_BEST_MATCH_SCORE = "scout_best_match_score"
    val PAYLOAD_KEY_USER_ADDRESS_DETAILS_FILLED = "details_filled"

    //  predefined objects for events
    val EVENT_KEY_TRACK_EVENT = "TrackEvent"
    val EVENT_KEY_IDENTITY = "Identity"
    /**
     * Holds TrackEvent, the same string as EVENT_KEY_TRACK_EVENT, so the two compare equal and a
     * check on the value cannot tell them apart.
     */
    val EVENT_KEY_TRACK_SCREEN = "TrackEvent"
    val EVENT_KEY_REVENUE = "revenue"
    val EVENT_KEY_TRACK_EVENT_NOTE_CONFIRMED = "G Screen Note Confirmed"
    val EVENT_KEY_TRACK_EVENT_PAYMENT_FAIL = "G Payment Error"

    val EVENT_KEY_TRACK_EVENT_DIGITAL_PRODUCT_SENT = "g service received and opened"

    private const val UNKNOWN = "Unknown"

    object SessionIdCreator : AnalyticsConstantsBase() {
        /**
         * Overrides only the Amplitude payload key, sessionID, the same key
         * AppOnBoarding.SplashScreenViewed uses. It names no event of its own here.
         */
        override var PAYLOAD_KEY_AMPLITUDE: String = "sessionID"
    }

    /**
     * A class whose members are nested objects. Nested objects need no Meta instance, so they are
     * reached as AnalyticsConstants.Meta followed by the object name.
     */
    class Meta {
        object AuthorizationError : AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String =  "AuthorizationError"

            object Params {
                /**
                 * KEY_REQUEST is Request, capitalised, unlike the camelCase keys elsewhere.
                 */
                const val KEY_REQUEST = "Request"
            }
        }

        object AppUserIdentified : AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String =  "appUserIdentified"

            object Params {
                const val KEY_USER_ID = "userId"
            }
        }

        object ReceivedPayload : AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String =  "receivedPayload"
        }

        object AdvertisingIdCollected : AnalyticsConstantsBase() {
            /**
             * Sets only an Amplitude payload key, advertisingID, with no event name.
             */
            override var PAYLOAD_KEY_AMPLITUDE: String = "advertisingID"
        }
    }

    /**
     * Each getEvent(type) here, except HandwritingControlTapped's, matches exactly the PC and GC
     * strings. PRODUCT_PF and PRODUCT_CV match no branch, so passing them returns an empty string.
     */
    object ProductTypes {
        const val PRODUCT_PC = "PC"
        const val PRODUCT_PF = "PF"
        const val PRODUCT_CV = "CV"
        const val PRODUCT_GC = "GC"
    }

    /**
     * Has no body and declares no members, so nothing can be read from it.
     */
    object UserProperties

}
