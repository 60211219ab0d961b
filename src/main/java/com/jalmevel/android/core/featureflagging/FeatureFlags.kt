/*
 * Lists the app's feature flags as singleton objects. Each object pairs a remote key string with a
 * typed default value and a traffic type. Some objects also declare string constants, either
 * treatment values to compare a String flag against or field names to read from the flag's
 * configuration. Nothing here holds mutable state or needs its members called in any order. Every
 * member is a constant or a getter that returns a constant.
 */
package com.jalmevel.android.core.featureflagging

/**
 * Because the interface is sealed, its set of flags is fixed at compile time, so a when over
 * FeatureFlags can be exhaustive. The out variance makes a FeatureFlags<Boolean> also usable as a
 * FeatureFlags<Any>.
 */
sealed interface FeatureFlags<out T : Any> {
    /**
     * No two objects below share a key. The keys mix hyphen, underscore and camelCase styles, so
     * copy a key exactly as it is written here when adding or referencing one.
     */
    val key: String
    /**
     * The fallback value has the flag's own type T. Most String flags use "off" and most Boolean
     * flags use false, but several objects below use other values.
     */
    val default: T
    /**
     * Every flag in this interface currently uses TrafficType.User.
     */
    val type: TrafficType

    /**
     * A String flag whose four CONF_KEYS_ constants are field names for tag settings: one general
     * name and three for templates, borders and stickers.
     */
    object PickerDesignTags : FeatureFlags<String> {

        const val CONF_KEYS_TAGS = "tags"
        const val CONF_KEYS_TEMPLATE_TAGS = "templateTags"
        const val CONF_KEYS_BORDERS_TAGS = "borderTags"
        const val CONF_KEYS_STICKER_TAGS = "stickerTags"

        override val key: String = "assetPicker_contentTags"
        override val default: String = "off"
        override val type: TrafficType = TrafficType.User
    }

    object ChristmasUI : FeatureFlags<Boolean> {
        override val key: String = "christmas"
        override val default: Boolean = false
        override val type = TrafficType.User
    }

    /**
     * This is a String flag with default "off", unlike the Boolean ChristmasUI, so check its value
     * against strings rather than true or false.
     */
    object ChristmasList : FeatureFlags<String> {
        override val key: String = "christmasList"
        override val default: String = "off"
        override val type = TrafficType.User
    }

    /**
     * The default equals TREATMENT_CONTACT_CS, so code that branches on the three TREATMENT_
     * constants takes the contact branch when it gets the default.
     */
    object MembershipCancellationFlow : FeatureFlags<String> {
        override val key: String = "membership-cancellation-flow"
        /**
         * Read through a getter, so the const declared further down is never read before it is
         * set.
         */
        override val default get() = TREATMENT_CONTACT_CS
        override val type = TrafficType.User

        /**
         * These are the three strings declared for this flag. A value equal to none of them
         * matches no branch that compares against only these constants.
         */
        const val TREATMENT_CONTACT_CS = "contact_cs"
        const val TREATMENT_CHURNKEY = "churnkey"
        const val TREATMENT_DIRECT = "direct"
    }

    /**
     * This flag and MembershipCancelWebDialog are the only Boolean flags here whose default is
     * true. Every other Boolean flag defaults to false.
     */
    object MembershipCancelOnMobile : FeatureFlags<Boolean> {
        override val key: String = "membership-manage-cancelOnMobile"
        override val default: Boolean = true
        override val type = TrafficType.User
    }

    object MembershipCancelWebDialog : FeatureFlags<Boolean> {
        override val key: String = "membership-manage-cancelOnWebDialog"
        override val default: Boolean = true
        override val type = TrafficType.User
    }

    object Gifting : FeatureFlags<Boolean> {
        override val key: String = "gifting"
        override val default = false
        override val type = TrafficType.User
    }

    object GiftingSignUpUser : FeatureFlags<Boolean> {
        override val key: String = "signup-homescreen-gifting"
        override val default = false
        override val type = TrafficType.User
    }

    object GiftingToCurrentRecipients : FeatureFlags<Boolean> {
        override val key: String = "gifts-prohibited-postcodes"
        override val default = false
        override val type = TrafficType.User
    }

    object GiftPostageDate : FeatureFlags<Boolean> {
        override val key: String = "gifting-postage-date"
        override val default = false
        override val type = TrafficType.User
    }

    object HomeScreenContent : FeatureFlags<Boolean> {
        override val key: String = "home-screen-content"
        override val default = false
        override val type = TrafficType.User
    }

    object HomeBannerMembershipEnabled : FeatureFlags<Boolean> {
        override val key: String = "home-banner-membership-is-enabled"
        override val default = false
        override val type = TrafficType.User
    }

    object HomeSaleBanner : FeatureFlags<String> {
        override val key: String = "home-banner-saleBanner"
        override val default: String = "off"
        override val type = TrafficType.User
    }

    object HomeInfoBanner : FeatureFlags<String> {
        override val key: String = "home-banner-info-banner"
        override val default: String = "off"
        override val type = TrafficType.User
    }

    object CheckoutPaymentMembershipUpsellPaywall : FeatureFlags<Boolean> {
        override val key: String = "checkout-payment-membership-upsell-paywall"
        override val default = false
        override val type = TrafficType.User
        /**
         * The flag itself is Boolean, so this number of days is not its value. It is a field name
         * to look up in the flag's configuration.
         */
        const val CONF_KEY_DAYS_BETWEEN_SHOWING_PAYWALL = "daysBetweenShowingPaywall"
    }

    object ProductCardPacksEnabled : FeatureFlags<Boolean> {
        override val key: String = "product-cardpacks"
        override val default = false
        override val type = TrafficType.User
    }

    object HomeFamilyBanner : FeatureFlags<Boolean> {
        override val key: String = "home-banner-familyBanner-isEnabled"
        override val default = false
        override val type = TrafficType.User
    }

    object HomeTrialBanner : FeatureFlags<Boolean> {
        override val key: String = "home-banner-trialBanner-isEnabled"
        override val default = false
        override val type = TrafficType.User
    }

    object MembershipPaywallType : FeatureFlags<String> {
        override val key: String = "new-user-membership-type"
        override val default: String = "off"
        override val type = TrafficType.User
        /**
         * PLAN_HANDLES and PLAN_HANDLE differ only by the plural, and they name two separate
         * configuration fields. Mixing them up reads the wrong field.
         */
        const val PLAN_HANDLES = "planHandles"
        const val PLAN_HANDLE = "planHandle"
    }

    object ReferFriendUiElements : FeatureFlags<Boolean> {
        override val key: String = "product-flow-refer-friend-all-ui-elements"
        override val default: Boolean = false
        override val type = TrafficType.User
    }

    /**
     * A String flag with three declared treatments, whose default is TREATMENT_NEVER.
     */
    object ReferFriendAutoPopup : FeatureFlags<String> {
        override val key = "product-flow-refer-friend-auto-popup"
        /**
         * Read through a getter, as in MembershipCancellationFlow.
         */
        override val default get() = TREATMENT_NEVER
        override val type = TrafficType.User
        const val TREATMENT_NEVER = "never"
        const val TREATMENT_ONCE = "once"
        const val TREATMENT_ALWAYS = "always"
    }

    object AddressBookRafBanner : FeatureFlags<Boolean> {
        override val key: String = "addressBook-RAF"
        override val default: Boolean = false
        override val type = TrafficType.User
    }

    object PaywallAnnualOfferEnabled : FeatureFlags<Boolean> {
        override val key: String = "experiment-paywall-annual-offer"
        override val default: Boolean = false
        override val type = TrafficType.User
    }

    object PaywallSkipCtaEnabled : FeatureFlags<Boolean> {
        override val key: String = "experiment-paywall-skip-cta"
        override val default: Boolean = false
        override val type = TrafficType.User
    }

    object StripeCheckoutEnabled : FeatureFlags<Boolean> {
        override val key: String = "checkout-payment-stripe-enabled"
        override val default: Boolean = false
        override val type = TrafficType.User
    }

    object ExperimentMembershipPremiumFeaturesLocked : FeatureFlags<Boolean> {
        override val key: String = "new-user-premium-features-allowed-experiment"
        override val default: Boolean = false
        override val type = TrafficType.User
    }

    object ExperimentUnlimitedPanelCheckout : FeatureFlags<String> {
        override val key: String = "experiment_unlimited_checkout_panel"
        /**
         * The default is the variant label "A" rather than "off", and this object declares no
         * constants for its variant names.
         */
        override val default: String = "A"
        override val type = TrafficType.User
    }

    object CardTypeSelectorV2 : FeatureFlags<Boolean> {
        override val key = "new-card-type-picker-screen"
        override val default = false
        override val type = TrafficType.User
    }

    object GooglePhotos : FeatureFlags<Boolean> {
        override val key = "assetPicker-googlePhotos"
        override val default = false
        override val type = TrafficType.User
    }

    object InstagramPhotos : FeatureFlags<Boolean> {
        override val key = "assetPicker-instagram"
        override val default = false
        override val type = TrafficType.User
    }

    object FreeCardWithGift : FeatureFlags<Boolean> {
        override val key = "feature-free-card-with-gift"
        override val default = false
        override val type = TrafficType.User
    }

    object GiftTags : FeatureFlags<Boolean> {
        override val key = "gifting-tags"
        override val default = false
        override val type = TrafficType.User
    }

    object DirectDebitFakeDoor : FeatureFlags<Boolean> {
        override val key = "membership-payment-option-direct-debit-fake-door"
        override val default = false
        override val type = TrafficType.User
    }

    object FlowerShop: FeatureFlags<String> {
        override val key = "flower-shop"
        /**
         * Read through a getter for the same forward-reference reason. The default equals TREATMENT_OFF,
         * so a comparison against TREATMENT_OFF also matches the default.
         */
        override val default get() = TREATMENT_OFF
        override val type = TrafficType.User

        /**
         * TREATMENT_OFF is a separate constant in each object that declares it, so changing one
         * object's value leaves the others unchanged.
         */
        const val TREATMENT_OFF = "off"

        /**
         * This holds the same "configuration" string as the root constants of
         * FlowerShopInfoBanner, GiftCategories, HomeScreenArtworkRecommenderBlock and
         * GiftsOnCheckout. Here it is spelled CONF_KEYS_ROOT, while GiftCategories and
         * GiftsOnCheckout spell it CONF_KEY_ROOT.
         */
        const val CONF_KEYS_ROOT = "configuration"

        const val CONF_KEY_HEADER_PANEL_IMAGE = "headerPanelImageName"
        const val CONF_KEY_HEADER_PANEL_LINKED_TAG = "headerPanelTagName"
        const val CONF_KEY_TOP_PICK_GIFT_ID = "topPickGiftID"
        const val CONF_KEY_TOP_PICK_GIFT_VARIANT_ID = "topPickGiftVariantID"
        const val CONF_KEY_FLOWER_BANNER_IMAGE = "bannerImageName"
        const val CONF_KEY_FLOWER_ITEMS_TAG_ID = "genericShopTagID"
        const val CONF_KEY_LETTERBOX_IMAGE = "letterboxPanelImageName"
        const val CONF_KEY_LETTERBOX_TAG = "letterboxPanelTagName"
        const val CONF_KEY_LETTERBOX_FLOWERS_CATEGORY = "letterboxPanelTagFilterCategoryString"
    }

    object FlowerShopInfoBanner: FeatureFlags<String> {
        override val key = "flower-shop-info-banner"
        /**
         * The default resolves to this object's own TREATMENT_OFF, so the default always compares
         * equal to TREATMENT_OFF.
         */
        override val default get() = TREATMENT_OFF
        override val type = TrafficType.User

        const val TREATMENT_OFF = "off"

        const val CONF_KEYS_ROOT = "configuration"

        const val CONF_KEY_TITLE = "titleKey"
    }

    object FlowersScheduledDelivery: FeatureFlags<String> {
        override val key = "flowers-scheduled-delivery"
        /**
         * Same pattern as FlowerShopInfoBanner: the default is this object's TREATMENT_OFF. Unlike
         * FlowerShop, this object declares no configuration root constant.
         */
        override val default get() = TREATMENT_OFF
        override val type = TrafficType.User

        const val TREATMENT_OFF = "off"

        const val CONF_KEY_BANNER_TITLE = "bannerTitle"
        const val CONF_KEY_BANNER_SUBTITLE = "bannerSubtitle"
        const val CONF_KEY_ICON_IMAGE_NAME = "cdnIconName"
        const val CONF_KEY_DETAIL_TITLE = "detailTitle"
        const val CONF_KEY_DETAIL_BODY = "detailBody"
        const val CONF_KEY_SCHEDULED_DATE = "proposedScheduledDateInt"
        const val CONF_KEY_BACKGROUND_COLOR = "bannerBackgroundColor"
    }

    object OnBoardingCardSelectionEnabled: FeatureFlags<Boolean> {
        override val key = "onboarding-card-selection-screen"
        override val default = false
        override val type = TrafficType.User
    }

    object GiftingScreenInProductFlow: FeatureFlags<String> {
        override val key = "gifting-in-product-flow"
        override val default = ""
        override val type = TrafficType.User

        /**
         * Unlike the TREATMENT_ constants elsewhere, these two constants have camelCase names.
         * Both differ from this flag's default, so comparing the default with either one gives
         * false.
         */
        const val ShowGiftingStep = "showGiftingStep"
        const val ShowGiftingPanelInCheckout = "showGiftingPanelInCheckout"
    }

    object ChristmasListPanelAtBottom: FeatureFlags<Boolean> {
        override val key = "christmasListPanelAtBottom"
        override val default = false
        override val type = TrafficType.User
    }

    object GiftCategories: FeatureFlags<String> {
        override val key = "gifting-categories-panels"
        /**
         * Here the default is a literal "off" rather than a getter returning TREATMENT_OFF. It
         * matches TREATMENT_OFF only while both literals stay the same, so change them together.
         */
        override val default: String = "off"
        override val type: TrafficType = TrafficType.User

        const val TREATMENT_OFF = "off"

        const val CONF_KEY_ROOT = "configuration"

        /**
         * CONF_KEY_PANELS, CONF_KEY_PANEL_TAG and CONF_KEY_PANEL_IMAGE are three separate field
         * names, and only the first one is plural.
         */
        const val CONF_KEY_PANELS = "panels"
        const val CONF_KEY_PANEL_TAG = "tagName"
        const val CONF_KEY_PANEL_IMAGE = "panelImageName"
    }

    object GiftRecommendation: FeatureFlags<Boolean> {
        override val key = "gifting-recommendation-algorithm"
        override val default: Boolean = false
        override val type: TrafficType = TrafficType.User
    }

    object RelatedGifts: FeatureFlags<Boolean> {
        override val key = "gifting-relatedGifts"
        override val default: Boolean = false
        override val type: TrafficType = TrafficType.User
    }

    object HomeScreenArtworkRecommenderBlock: FeatureFlags<String> {
        override val key = "home-screen-artwork-recommender-block"
        /**
         * As in GiftCategories, the literal default and TREATMENT_OFF are two copies of "off" that
         * must be kept equal.
         */
        override val default: String = "off"
        override val type: TrafficType = TrafficType.User

        const val TREATMENT_OFF = "off"

        // Configuration keys:
        const val CONF_KEYS_ROOT = "configuration"
        const val CONF_KEY_BLOCK_TITLE = "title"
        const val CONF_KEY_BLOCK_SUBTITLE = "subtitle"
        const val CONF_KEY_BLOCK_POSITION = "position"
    }

    object GiftsOnCheckout: FeatureFlags<String> {
        override val key = "gifting-block-checkout"
        /**
         * The literal default again duplicates TREATMENT_OFF below, so the two must be changed
         * together.
         */
        override val default: String = "off"
        override val type: TrafficType = TrafficType.User

        const val TREATMENT_OFF = "off"
        const val CONF_KEY_ROOT = "configuration"
        /**
         * This is the only configuration field this object declares besides the root.
         */
        const val CONF_KEY_GIFTING_TAG_ID = "giftingTagID"
    }

    object ShipBigProductToEU: FeatureFlags<Boolean> {
        /**
         * A plain Boolean flag with no configuration constants, defaulting to false like most
         * Boolean flags here.
         */
        override val key = "shipping-canShipLargeProductsToEU"
        override val default: Boolean = false
        override val type: TrafficType = TrafficType.User
    }

    /**
     * Its configuration holds the paywall's "title" and "subscriptionBenefits" copy.
     */
    object ExperimentUnlimitedPaywallCopy : FeatureFlags<Boolean> {
        /**
         * This key uses hyphens, while ExperimentUnlimitedPanelCheckout's similar key uses
         * underscores. The two experiment keys are distinct strings and cannot be swapped.
         */
        override val key: String = "experiment-unlimited-paywall-copy"
        /**
         * Only true or false is held in the flag's value. The copy must come from its
         * configuration, which this object gives no field-name constants for.
         */
        override val default: Boolean = false
        override val type: TrafficType = TrafficType.User
    }
}
