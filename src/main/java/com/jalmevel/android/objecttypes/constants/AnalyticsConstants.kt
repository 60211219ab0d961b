/*
 * Holds the string names the app uses for analytics: event names, parameter keys and user
 * attribute labels, grouped by screen or flow into nested singleton objects under
 * AnalyticsConstants. Most values are const val, so the compiler copies the string into each place
 * that uses it. A run of top-level values are plain val properties instead, read through getters
 * once the outer object is initialized. The AppsFlyer object also holds mapFromInHouse, which
 * translates some in-house event names into AppsFlyer names. Some of its keys are constant
 * references and some are repeated string literals. Nothing here normalizes the strings, so case,
 * spaces and braces stay as written, and map lookups are case-sensitive.
 */
package com.jalmevel.android.objecttypes.constants

/**
 * Each nested object is only a namespace, so callers write paths such as
 * AnalyticsConstants.AddressBookScreen.EVENT_ADDRESS_BOOK_VIEWED. Moving a constant between
 * objects changes that path for every caller.
 */
object AnalyticsConstants {

    // region Events names
    object MainScreen {
        /**
         * Unlike most event names here, this value starts with a capital letter. mapFromInHouse
         * uses the same text as a written-out key rather than a reference to this constant, so
         * changing this value also requires changing that key.
         */
        const val EVENT_MAIN_SCREEN_VIEWED = "MainScreenViewed"
    }

    object HomeScreen {
        const val TAG_TAPPED = "homeScreenTagTapped"
    }

    object PropositionScreen {
        const val EVENT_POP_VIEWED = "popViewed"
        const val EVENT_POP_ITEM_CLICKED = "popItemClicked"
        const val EVENT_POP_DISMISSED = "popDismissed"
    }

    /**
     * Declared on the outer object rather than inside AddressBookScreen, so callers reach it as
     * AnalyticsConstants.SCREEN_ADDRESS_BOOK.
     */
    const val SCREEN_ADDRESS_BOOK = "addressBook"

    object AddressBookScreen {
        const val STS_ADDRESS_ADDED_PC = "STSAddressAddedPC"
        const val STS_ADDRESS_ADDED_GC = "STSAddressAddedGC"
        const val EVENT_ADDRESS_BOOK_VIEWED = "viewAddressbook"
        /**
         * mapFromInHouse refers to this constant directly, so its AppsFlyer mapping follows this
         * value if it changes.
         */
        const val EVENT_NEW_ADDRESS_BOOK_TAPPED = "addNewAddressTapped"
        const val EVENT_RELATIONSHIP_SELECTED = "relationshipSelected"
        const val EVENT_RELATIONSHIP_CATEGORY_SELECTED = "relationshipCategorySelected"
        const val EVENT_SEND_TO_YOUR_SELF_TAPPED = "sendToYourselfTapped"
        const val EVENT_RELATIONSHIP_TAPPED_EDIT_ADDRESS = "relationshipTappedEditAddress"
        const val EVENT_RELATIONSHIP_TAPPED_ADD_ADDRESS = "relationshipTappedAddAddress"
        const val EVENT_RELATIONSHIP_MAKE_YOUR_OWN_TAPPED = "relationshipMakeYourOwnTapped"
        const val EVENT_RELATIONSHIP_MAKE_YOUR_OWN_TYPED = "relationshipMakeYourOwnTyped"
        /**
         * Written in snake_case, unlike the camelCase events around it. Since the string is used
         * as written, the two styles are distinct names.
         */
        const val EVENT_FIREBASE_ADD_ADDRESS = "add_address"
        const val EVENT_ADDRESS_BOOK_RELATIONSHIP_CATEGORY_SELECTED =
            "addressbookRelationshipCategorySelected"
    }

    object RafScreen {
        const val EVENT_REFER_FRIEND_SHARE = "inviteScreenShareTapped"
        const val EVENT_REFER_FRIEND_OPTION_CHOSEN = "inviteScreenShareOptionChosen"
        const val EVENT_RAF_POP_INVITE_TAPPED = "rafPopInviteTapped"
        const val EVENT_REFER_FRIEND_SCREEN_VIEWED = "inviteScreenViewed"
        /**
         * This is a parameter key, not an event name, even though it sits among the refer-a-friend
         * events.
         */
        const val KEY_REFER_FRIEND_OPTION_CHOSEN = "platform"
    }

    /**
     * The three purchase names are all different strings, including the first-purchase variant and
     * the snake_case one. Code that wants each one recorded must pass each one explicitly.
     */
    const val EVENT_CREDITS_PURCHASE = "creditPurchase"
    const val EVENT_FIRST_CREDITS_PURCHASE = "creditPurchaseFirst"
    const val FIREBASE_EVENT_CREDITS_PURCHASE = "purchase_credits"

    /**
     * From here down, the top-level values are plain val, not const val. Each one is a property
     * with a getter, set when AnalyticsConstants is initialized. These values can't be used in
     * annotation arguments or to initialize another const val; the const values can.
     */
    val KEY_PRODUCT_TYPE = "type"
    val KEY_PRODUCT_HANDLE = "productHandle"
    val KEY_HANDLE = "handle"
    val KEY_SECONDS = "seconds"
    val KEY_ORIGIN = "origin"
    val KEY_CREDITS = "credits"
    val KEY_MONETARY_AMOUNT = "monetaryAmount"
    val KEY_CURRENCY = "currency"
    val KEY_POP_TYPE = "upsellType"
    val KEY_ERROR_SOURCE = "errorSource"
    val KEY_ERROR_MSG = "errorMsg"
    val KEY_ERROR_CODE = "errorCode"
    val KEY_PAYMENT_GATEWAY = "paymentGateway"
    val KEY_STARTED_FROM = "startedFrom"
    val KEY_SOURCE = "source"
    val KEY_FONT_HANDLE = "fontHandle"
    val KEY_MESSAGE_LAYOUT_TITLE = "messageLayoutTitle"

    val EVENT_FONT_HANDLE_USED = "fontHandleUsed"
    val EVENT_MESSAGE_LAYOUT_HANDLE_USED = "messageLayoutHandleUsed"

    /**
     * Payment events are also plain val at the outer level. Callers reference them without any
     * screen object in the path.
     */
    val EVENT_PAYMENT_BUY_NOW_TAPPED = "paymentScreenBuyNowTapped"
    val EVENT_PAYMENT_CONFIRMATION_VIEWED = "paymentConfirmationViewed"
    val EVENT_PAYMENT_VIEWED = "paymentViewed"
    val EVENT_PAYMENT_CREDIT_CARD_VIEWED = "creditCardViewed"
    val EVENT_PAYMENT_CREDIT_CARD_PAY_TAPPED = "creditCardPayTapped"
    val EVENT_PAYMENT_CREDIT_CARD_USE_PAYPAL_TAPPED = "creditCardUsePaypalTapped"
    val EVENT_PAYMENT_COMPLETE = "paymentCompleted"
    val EVENT_PAYMENT_FAILED = "paymentFailed"

    val EVENT_TN_MANAGE_MEMBERSHIP_VIEWED = "tnManageMembershipViewed"
    val EVENT_TN_MANAGE_MEMBERSHIP_PLAN_TAPPED = "tnManageMembershipPlanTapped"
    val EVENT_TN_MANAGE_MEMBERSHIP_UPGRADE_SUCCESS = "tnManageMembershipUpgrade"

    // region GenericProductFlow
    object GenericProductFlow {
        const val EVENT_ORDER_INCLUDES_TEXT_STICKER = "userHasUsedTextSticker"
        const val EVENT_PRODUCT_FRONT_VIEWED = "productFrontViewed"
        const val EVENT_PRODUCT_BACK_VIEWED = "productBackViewed"
        const val EVENT_PRODUCT_FRONT_NEXT_TAPPED = "productFrontNextTapped"
        const val EVENT_PRODUCT_BACK_NEXT_TAPPED = "productBackNextTapped"
        const val EVENT_PRODUCT_SENT_RESPONSE = "productSent"
        const val EVENT_PRODUCT_PURCHASE = "purchase"
        const val EVENT_PRODUCT_INFO_TAPPED = "productInfoTapped"
    }
    // endregion

    // region OnBoardingFlow
    object OnBoardingFlow {
        const val EVENT_SIGN_IN_COMPLETED = "signInCompleted"
        const val EVENT_SIGN_IN_CONFLICT_SCREEN_VIEWED = "signInConflictViewed"
        const val EVENT_SIGN_UP_COMPLETED = "signUpCompleted"
        const val EVENT_INTRO_SIGN_UP_CTA_TAPPED = "introSignUpCtaTapped"
        /**
         * Another snake_case value inside a camelCase group. It is a separate string from
         * EVENT_SIGN_UP_COMPLETED above.
         */
        const val EVENT_REGISTRATION_COMPLETE = "complete_registration"
    }
    // endregion

    // region GcBrowseScreen
    object GcBrowseScreen {
        const val EVENT_THEME_GROUP_TAPPED = "themeGroupTapped"
        const val EVENT_THEME_TAPPED = "themeTapped"
        /**
         * The KEY_ constants in this object are parameter keys that sit next to the event names.
         * They are not event names themselves.
         */
        const val KEY_COLLECTION_HANDLE = "collectionHandle"
        const val KEY_THEME_GROUP_ID = "themeGroupId"
        const val KEY_THEME_ID = "themeId"
        const val EVENT_THEMES_SCREEN_VIEWED = "themesScreenViewed"
        const val EVENT_THEME_GROUPS_SCREEN_VIEWED = "themeGroupsScreenViewed"
    }
    // endregion

    object TagScreen {
        /**
         * The PARAM_ prefix marks a parameter key. The other two constants in this object are
         * event names.
         */
        const val PARAM_RELATED_TAG = "relatedTags"
        const val TAP_BACK_AFTER_SEARCH = "searchTapBackCta"
        const val TAG_SCREEN_RELATED_TAG_TAPPED = "relatedTagTappedOnResultsScreen"
    }

    // region HistoryScreen
    object HistoryScreen {
        /**
         * The capitalized value must be written exactly like this wherever it is compared.
         */
        const val EVENT_HISTORY_SCREEN_VIEWED = "HistoryScreenViewed"
    }
    // endregion

    object CreditsScreen {
        const val EVENT_CREDIT_SLIDER_VIEWED = "creditSliderViewed"

        const val EVENT_CREDIT_BUNDLE_TAPPED = "creditSliderBundleTapped"

        const val EVENT_CREDIT_CANCEL_TAPPED = "creditSliderNoThanksTapped"
    }

    // region Member Logs
    val EVENT_MEMBER_TAB_CANCEL_CLICKED = "memberTabCancelButtonClicked"
    /**
     * The cancel event just above is a plain val on the outer object, not part of MemberScreen.
     * Callers reference it as AnalyticsConstants.EVENT_MEMBER_TAB_CANCEL_CLICKED.
     */
    object MemberScreen {
        const val EVENT_MEMBER_SCREEN_REJOIN_CLICKED = "memberTabRejoinButtonClicked"
        const val EVENT_MEMBER_SCREEN_MEMBERSHIP_CLICKED = "memberTabMyMembershipClicked"
        const val EVENT_MEMBER_SCREEN_PERKS_CLICKED = "memberTabPerksClicked"
        const val EVENT_MEMBER_SCREEN_PAYMENT_CLICKED = "memberTabPaymentMethodClicked"
        const val EVENT_MEMBER_SCREEN_PAST_PURCHASES_CLICKED = "memberTabPastPurchasesClicked"
        const val EVENT_MEMBER_SCREEN_CHART_CTA_FLOW_CLICKED = "memberTabChartFlowCTAClicked"
        const val EVENT_MEMBER_SCREEN_CHART_CTA_CREDITS_CLICKED = "memberTabChartCreditsCTAClicked"
    }
    // endregion

    object SaleScreen {
        /**
         * These values are lowercase phrases with spaces instead of camelCase identifiers.
         */
        const val AUTOMATED_SALE_VIEWED = "view automated credit sale screen"
        const val AUTOMATED_SALE_BANNER_VIEWED = "automated sale banner viewed"
        const val AUTOMATED_SALE_BANNER_TAPPED = "automated sale banner tapped"
        const val AUTOMATED_SALE_CREDIT_PACK_PURCHASED = "automated credit pack purchased"
    }

    val ANALYTICS_KEY_PHOTO_FILTERS = "photoFilters"

    object MembershipPaywall {
        /**
         * This key contains spaces and a trailing " 0" that are part of the exact string.
         */
        const val KEY_PAYWALL_INVOKE_SOURCE = "Paywall Invoke Source 0"
        const val KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN = "chosenPlanHandle"
        const val KEY_TN_PREMIUM_PAYWALL_PLAN_ACTION = "isUpgrade"
        const val KEY_TN_PREMIUM_HAS_SPECIAL_PLACE_ADDED = "hasAddedSpecialPlace"
        const val KEY_TN_PREMIUM_IS_FLASH_SALE = "purchasedFromFlashSale"
        const val EVENT_TN_PREMIUM_PAYWALL_VIEWED = "tnPremiumPaywallViewed"
        const val EVENT_TN_PREMIUM_PAYWALL_PLAN_TAPPED = "tnPremiumPaywallPlanTapped"
        const val EVENT_TN_PREMIUM_PAYWALL_UPGRADE_SUCCESS = "tnPremiumPaywallUpgrade"
        const val EVENT_TN_PREMIUM_PAYWALL_BUY_SUCCESS = "tnPremiumPaywallBought"
        const val EVENT_USER_WITH_PRIOR_REJECTED_BECAME_MEMBER =
            "userWithPriorRejectedPaymentMethodBecameMember"
        const val EVENT_TN_PREMIUM_START = "start_membership"
    }

    object FreeTrialScreen {
        const val EVENT_FREE_TRIAL_PAYWALL_VIEWED = "FreeTrialPaywallViewed"
        const val EVENT_FREE_TRIAL_PAYWALL_CTA_CLICKED = "FreeTrialPaywallCtaClicked"
        /**
         * mapFromInHouse repeats this capitalized text as a literal key. A change here must be
         * copied there, or the lookup returns null.
         */
        const val EVENT_FREE_TRIAL_PAYWALL_NO_THANKS_CLICKED = "FreeTrialPaywallNoThanksClicked"
        /**
         * mapFromInHouse keys on this text as a literal, not through the constant.
         */
        const val EVENT_FREE_TRIAL_CHECKOUT_VIEWED = "freeTrialCheckoutViewed"
        /**
         * mapFromInHouse holds this text as a literal key. If only one side is renamed, the lookup
         * misses.
         */
        const val EVENT_FREE_TRIAL_CHANGE_PAYMENT_METHOD_CLICKED =
            "freeTrialChangePaymentMethodTapped"
        const val EVENT_FREE_TRIAL_CHECKOUT_CTA_CLICKED = "freeTrialCheckoutCtaClicked"
        /**
         * Has a different value from EVENT_FREE_TRIAL_CHECKOUT_CTA_CLICKED, so the two names are
         * counted separately.
         */
        const val EVENT_FREE_TRIAL_CHECKOUT_CTA_CLICKED_OLD = "subscriptionPaywallBuyTapped"
        const val EVENT_FREE_TRIAL_START = "start_trial"
        /**
         * In mapFromInHouse this text maps to AppsFlyer.TAPPED_PLAN, a value that still contains
         * the {PLAN_HANDLE} placeholder.
         */
        const val EVENT_FREE_TRIAL_PAYWALL_V2_PLAN_TAP = "freeTrialPaywallV2PlanTapped"
        /**
         * mapFromInHouse repeats this value as a literal key, so the two copies must be kept
         * identical.
         */
        const val EVENT_FREE_TRIAL_PAYWALL_V2_VIEWED = "freeTrialPaywallV2Viewed"
        const val EVENT_FREE_TRIAL_PAYWALL_V2_SCREEN_TIME = "freeTrialPaywallV2TimeInScreen"
        const val EVENT_FREE_TRIAL_PAYWALL_V2_CAROUSEL_SCROLL = "freeTrialPaywallV2CarouselScroll"
        const val EVENT_FREE_TRIAL_PAYWALL_V2_OTHER_PLANS_TAP = "freeTrialPaywallV2OtherPlansTapped"
        const val EVENT_FREE_TRIAL_PAYWALL_V2_SCREEN_SCROLL = "freeTrialPaywallV2ScreenScroll"
        const val EVENT_FREE_TRIAL_PAYWALL_V2_CAROUSEL_PANEL_VIEWED =
            "freeTrialPaywallV2CarouselPanelCentered"
        const val EVENT_FREE_TRIAL_PARTNER_PAYWALL_V2_VIEWED =
            "freeTrialPartnerPaywallV2Viewed"
    }

    object PromotionsScreen {
        const val KEY_PROMO_HANDLE = "promoHandle"
        const val KEY_PROMO_CODE = "promoCode"

        /**
         * mapFromInHouse refers to this constant directly, so the mapping follows if the value
         * changes.
         */
        const val EVENT_PROMO_CODE_SCREEN_VIEWED = "promoCodeScreenViewed"
        const val EVENT_PROMO_CODE_ACTIVATED = "promoCodeActivated"
    }

    object MembershipGiftingScreen {
        /**
         * mapFromInHouse refers to this constant by name, so its AppsFlyer mapping follows this
         * value.
         */
        const val EVENT_MEMBERSHIP_SCREEN_VIEWED = "giftingMembershipScreenViewed"
    }

    object CreditLedgerScreen {
        const val EVENT_CREDIT_LEDGER_VIEWED = "creditLedgerViewed"
    }

    object OrderHistory {
        const val ORDER_HISTORY_WHERE_IS_MY_ORDER_TAPPED =
            "orderHistoryWheresMyOrderTapped"
        const val ORDER_HISTORY_COPY_DRAFT_TAPPED = "orderHistoryCopyDraftTapped"
        const val ORDER_HISTORY_ORDER_IS_NOT_EXPECTED_TAPPED =
            "orderHistoryOrderIsntAsExpectedTapped"
        const val ORDER_HISTORY_ORDER_DID_NOT_ARRIVE_TAPPED =
            "orderHistoryOrderDidNotArriveTapped"
        const val ORDER_HISTORY_NEED_HELP_TAPPED = "orderHistoryNeedHelpTapped"
        const val ORDER_HISTORY_ORDER_RESEND_TAPPED =
            "orderHistoryOrderResendTapped"
        const val ORDER_HISTORY_HELP_EMAIL_SENT = "orderHistoryHelpEmailSent"

    }

    object PanelBlock {
        const val SWIPE_HORIZONTALLY = "panelBlockManualScroll"
    }

    object BirthdayReminderDialog {
        /**
         * Like the SaleScreen values, this is a phrase with a space and a capital letter.
         */
        const val EVENT_VIEWS_DIALOGUE = "Views dialogue"
    }

    object DeviceProperties {
        const val SMALL_SIZE = "smallSizeDevice"
    }

    object PostcardFlow {
        /**
         * The "{feature}" part is a literal part of the string. Nothing in this object replaces
         * it.
         */
        const val EVENT_PC_HOW_TO_VIDEO_SEEN = "howTo{feature}Seen"
        const val EVENT_PC_HOW_TO_VIDEO_DISMISSED = "howTo{feature}Dismissed"
    }

    object PanelsScreen {
        const val EVENT_PANEL_SCREEN_VIEWED = "PanelScreenViewed"
        const val EVENT_PANEL_VIEWED = "productPanelViewed"
        /**
         * This is a parameter key used next to the two panel event names.
         */
        const val KEY_PANEL_HANDLE = "panelHandle"
    }

    object CardPacks {
        const val GC_PACK_TEMPLATE_KEEP_BLANK = "gcPacksKeepBlank"
        const val GC_PACK_TEMPLATE_WRITE_MESSAGE = "gcPacksWriteMessage"
    }

    /**
     * Events in this object use snake_case, while the attributes below are capitalized phrases
     * with spaces. Both are exact strings, kept apart from the event names in the other objects.
     */
    object Instabug {

        // Events

        const val EVENT_CV_ORDER_CONFIRMATION: String = "cv_order_confirmation"
        const val EVENT_HOME_SCREEN_VIEWED: String = "homescreen_viewed"
        const val EVENT_TAG_TAPPED: String = "tag_tapped"
        const val EVENT_HOME_SCREEN_SCROLLED: String = "homescreen_scrolled"

        const val EVENT_FAILED_SEARCH_SCREEN: String = "failed_search_screen"

        const val EVENT_MEMBERSHIP_PAYWALL_VIEWED: String = "membership_paywall_viewed"

        const val EVENT_TRAIL_PAYWALL_VIEWED: String = "trial_paywall_viewed"

        const val EVENT_CREDIT_TAB_VIEWED: String = "credit_tab_viewed"

        const val EVENT_PC_CHECKOUT_VIEWED: String = "pc_checkout_viewed"

        const val EVENT_GC_CHECKOUT_VIEWED: String = "gc_checkout_viewed"

        const val EVENT_GIFT_SCREEN_VIEWED: String = "gift_screen_viewed"

        const val EVENT_ADDRESSES_VIEWED: String = "address_book_viewed"

        const val EVENT_ADD_ADDRESSES_VIEWED: String = "add_address_viewed"

        const val EVENT_ORDER_HISTORY_VIEWED: String = "order_history_viewed"

        const val EVENT_MEMBER_TAB_VIEWED: String = "member_tab_viewed"

        const val EVENT_CREDIT_SALE_VIEWED: String = "credit_sale_viewed"

        const val EVENT_TRIAL_CONFIRM: String = "trial_confirmed"

        /**
         * These last two have no explicit String type. The type is inferred from the literal, so
         * they are the same kind of constant as the ones above.
         */
        const val EVENT_CREDITS_PURCHASED = "credits_purchased"

        const val EVENT_CREDIT_SALE_PURCHASED = "credits_sale_purchased"

        // Attributes

        const val ATTRIBUTE_MEMBERSHIP_STATUS: String = "Membership status"

        /**
         * From the unnumbered status attribute down, these values are attribute labels rather than
         * event names. Each is a plain-English label whose spaces are part of the value.
         */
        const val ATTRIBUTE_MEMBERSHIP_PLAN: String = "Membership plan"

        const val ATTRIBUTE_MEMBERSHIP_START_DATE: String = "Membership start date"

        const val ATTRIBUTE_FREE_TRAIL_STATUS: String = "Free trial status"

        const val ATTRIBUTE_TOTAL_CARD_ORDERS: String = "Total card orders"

        const val ATTRIBUTE_CREDIT_BALANCE: String = "Credit balance"

        const val ATTRIBUTE_EMAIL_ADDRESS: String = "Email address"

        const val ATTRIBUTE_TOTAL_ORDERS: String = "Total orders"

        const val ATTRIBUTE_TOTAL_ADDRESS: String = "Total addresses"

        const val ATTRIBUTE_TEXT_GENERATOR_USED: String = "Text generator used"
    }

    /**
     * Every event value in this object begins with "af_". APPSFLYER_KEY_INVOKE_SOURCE is the one
     * exception, because it is a parameter key.
     */
    object AppsFlyer {
        const val ILLUSTRAIION_TAPPED = "af_add_illustration"
        const val PHOTO_TAPPED = "af_photo_selected"
        const val STAMP_TAPPED = "af_stamp_tapped"
        const val DRAFT_CREATED = "af_created_draft"
        const val PRODUCT_SENT = "af_product_sent"
        const val CREDIT_BUNDLE_TAPPED = "af_start_top_up_credit"
        const val PROMO_CODE_ACTIVATED = "af_promo_code_activated"
        const val PROMO_CODE_FAIL = "af_promo_code_fail"

        // New Membership
        const val START_MEMBERSHIP = "af_start_membership"
        /**
         * Ends with an underscore, so a suffix can be joined directly without adding a separator.
         * Nothing here does that joining.
         */
        const val START_PRODUCT_TAPPED = "af_product_start_"
        /**
         * Like START_PRODUCT_TAPPED, this value ends with an underscore, ready for a suffix to be
         * appended.
         */
        const val TRIAL_START = "af_trial_start_"
        const val APPSFLYER_KEY_INVOKE_SOURCE = "invoke_source"


        const val PURCHASE_CREDITS = "af_purchase_credits"
        const val PURCHASE_CREDITS_FIRST_TIME = "af_purchase_credits_first_time"

        /**
         * "{PLAN_HANDLE}" is a literal placeholder that this object never fills in. mapFromInHouse
         * below keeps its keys in insertion order, and get returns null for any event name it
         * lacks. With a repeated key, mapOf keeps the last pair. Since only constant references
         * are used inside it, building the map doesn't initialize the other nested objects.
         */
        const val TAPPED_PLAN = "af_plan_cta_tapped_{PLAN_HANDLE}"

        // Maps in-house event names to their AppsFlyer event names
        val mapFromInHouse: Map<String, String> = mapOf(
            "freeTrialPaywallV2Viewed" to "af_free_trial_paywall_viewed",
            "freeTrialCheckoutViewed" to "af_free_trial_checkout_viewed",
            "FreeTrialPaywallNoThanksClicked" to "af_no_thanks_button_clicked",
            "freeTrialChangePaymentMethodTapped" to "af_trial_payment_method_cta_tapped",
            "freeTrialPaywallV2PlanTapped" to TAPPED_PLAN,
            "MainScreenViewed" to "af_view_homescreen",
            AddressBookScreen.EVENT_NEW_ADDRESS_BOOK_TAPPED to "af_new_address_start",
            MembershipGiftingScreen.EVENT_MEMBERSHIP_SCREEN_VIEWED to
                "af_gifting_membership_content_viewed",
            PromotionsScreen.EVENT_PROMO_CODE_SCREEN_VIEWED to "af_promo_code_screen_view"
        )
    }
}
// endregion
