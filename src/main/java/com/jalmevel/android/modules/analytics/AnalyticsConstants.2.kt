package com.jalmevel.android.modules.analytics

import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase

// Analytics event names and payload keys. Events.AppOnBoarding holds the onboarding events,
// each giving the Amplitude, Dortatix, AppsFlyer and in-house names it reports under.
object AnalyticsConstants {

  /**
   * Each event object overrides only the names it reports under and keeps whatever
   * AnalyticsConstantsBase gives the rest. The overrides are vars on singletons, so assigning one
   * changes it for every caller.
   */
  object Events {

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
       * These are payload keys shared across onboarding events, not event objects.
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
         * Its "source" key matches SignUpSuccess.Params.KEY_SOURCE, so both events carry the same
         * key.
         */
        object SignIpSuccess: AnalyticsConstantsBase() {
            override var EVENT_AMPLITUDE: String = "signInSuccess"
            override var EVENT_DORTATIX: String = "sign_in"

            object Params {
                const val KEY_SOURCE = "source"
            }
        }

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

      /**
       * "CTAtapped" differs in casing from the "CtaTapped" events above. Event strings are
       * compared exactly, so normalising it would create a different event name.
       */
      object SocialFacebookSignUpTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "socialFacebookSignUpCTAtapped"
      }

      object SocialGoogleSignUpTapped: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "socialGoogleSignUpCTAtapped"
      }

      /**
       * The Amplitude and in-house payload keys share one string. This is the only event here with
       * an AppsFlyer name.
       */
      object TriallerHomeScreenViewed: AnalyticsConstantsBase() {
        override var EVENT_AMPLITUDE: String = "trialHomescreenScreenViewed"
        override  var PAYLOAD_KEY_AMPLITUDE: String = "isShowingGiftingPanel"

        override var PAYLOAD_KEY_IN_HOUSE: String = "isShowingGiftingPanel"

        override var EVENT_APPSFLYER: String = "af_trial_homescreen_viewed"
      }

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

  }
}
