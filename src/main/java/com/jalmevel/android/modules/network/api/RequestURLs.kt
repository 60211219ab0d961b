/*
 * Holds the relative paths and absolute URLs used by the Retrofit interfaces and for asset
 * locations. Paths with braces are templates whose placeholders are filled by @Path arguments of
 * the same name. Some paths carry fixed query strings, and any @Query arguments are added to them.
 * Paths that begin with a slash resolve from the host root of the base URL, the few without one
 * resolve against the base URL's own path, and full URLs replace the base URL.
 */
package com.jalmevel.android.modules.network.api

object RequestURLs {

    //region API
    /*============ API URLs ============*/
    const val MEMBERSHIP_INVITE = "/subscription/invite"
    const val MEMBERSHIP_INVITE_ACCEPT = "/subscription/invite/{inviteId}/accept"
    const val MEMBERSHIP_INVITE_REMOVE = "/subscription/{membershipId}/invite/{inviteId}/remove"
    const val MEMBERSHIP_INVITE_CANCEL = "/subscription/{membershipId}/invite/{inviteId}/cancel"
    const val MEMBERSHIP_INVITE_SEND = "/subscription/{membershipId}/invite"
    const val MEMBERSHIP_INVITE_RESEND = "/subscription/{membershipId}/invite/{inviteId}/resend"
    const val MEMBERSHIPS = "/subscription"
    const val MEMBERSHIP = "/subscription/{membershipId}"
    const val MEMBERSHIP_PLANS = "/plans"
    /**
     * Built from MEMBERSHIPS at compile time, giving /subscription/subscribe, so changing
     * MEMBERSHIPS moves this path too.
     */
    const val MEMBERSHIP_JOIN = "$MEMBERSHIPS/subscribe"
    const val MEMBERSHIP_CHANGE = "/subscription/{membershipId}/change-plan"
    /**
     * Appends to MEMBERSHIP_CHANGE, giving /subscription/{membershipId}/change-plan/estimate, so
     * it still needs the membershipId path argument.
     */
    const val MEMBERSHIP_CHANGE_ESTIMATE = "$MEMBERSHIP_CHANGE/estimate"
    const val MEMBERSHIP_RENEW = "/subscription/{membershipId}/renew"
    const val MEMBERSHIP_CANCEL = "/subscription/{membershipId}/unsubscribe"
    const val MEMBERSHIP_PAY = "/subscription/{membershipId}/payment/method"
    const val MEMBERSHIP_PAYMENT_FAILURE = "/subscription/{membershipId}/payment-failure"
    const val MEMBERSHIP_COMPONENTS = "/components"
    const val MEMBERSHIP_CANCELLATION_FLOW_PARAMS = "/churnkey/auth-hash"
    const val USER_MEMBERSHIP = "/user/subscription/{membershipId}"
    const val USER_MEMBERSHIPS = "/user/subscription"
    const val MEMBERSHIP_BASIC = "/subscription/basic"
    const val ADDRESS = "/address"
    const val ADDRESS_HOME = "/user/address"
    const val ADDRESS_SPECIFIC = "/address/{addressId}"
    /**
     * Holds the same text as ADDRESS_SPECIFIC, but the two are separate constants, so editing one
     * does not change the other.
     */
    const val ADDRESS_UPDATE = "/address/{addressId}"
    const val ADDRESS_LOOKUP = "/address-lookup"
    const val ADDRESS_EVENTS = "/address-event"
    /**
     * Has no leading slash, so Retrofit resolves it against the base URL's path instead of the
     * host root.
     */
    const val ADDRESS_EVENT_UPDATE = "address/{addressId}/event/{eventId}"
    const val ADDRESS_SALE_TAX_RATE = "/salestax/billingaddress"
    const val IMAGE_UPLOAD = "/image-upload"
    const val BUNDLES = "/bundle"
    const val PANELS = "/panel"
    const val THEMES = "/content/themes?"
    const val STICKERS = "/content/stickers?"
    const val BLOCKS = "/block-content"
    const val TEMPLATES = "/content/templates?"
    const val TAGS = "/content/tags?"
    const val RELATIONSHIP = "/content/relationship"
    const val RELATIONSHIP_DELETE = "/content/relationship/{relationshipId}"
    const val SHIPMENT_METHODS = "/content/shipment-methods"
    const val PRODUCT_CONTENT = "/contents?ignoreCollections=true"
    const val PRODUCT_GROUPS = "/product-group"
    const val THEME_CONTENT_RECOMMENDED = "/theme-content/recommended"
    const val PAYMENT_METHOD = "/payment/method"
    const val PAYMENT_METHOD_DETAILS = "/payment/method/{paymentMethodId}"
    const val PAYMENT_METHOD_REAUTH = "/payment/method/{paymentMethodId}/reauthorize"
    /**
     * Like ADDRESS_EVENT_UPDATE, this path has no leading slash and resolves relative to the base
     * URL's path.
     */
    const val PAYMENT_METHOD_LAST_ADDED = "payment/most-recent/method"
    const val PAYMENT_GATEWAY = "/payment/gateway"
    const val PAYMENT_GATEWAY_AUTH_USER = "/payment/gateway/{paymentProvider}/authorize"
    const val PAYMENT_TRANSACTION = "/payment/transaction"
    const val ORDER = "/order"
    /**
     * Same path as ORDER, with limit=100 fixed in the query string.
     */
    const val ORDER_ALL = "/order?limit=100"
    const val ORDER_HIDE = "/order/{orderUuid}/hide"
    const val ORDER_CANCEL_SHIPMENT = "/order/{orderUuid}/shipment/{shipmentUuid}"
    /**
     * Identical text to ORDER_CANCEL_SHIPMENT; both need orderUuid and shipmentUuid path
     * arguments.
     */
    const val ORDER_SHIPMENT_UPDATE = "/order/{orderUuid}/shipment/{shipmentUuid}"
    const val ORDER_SHIPMENT_RESEND = "/order/{orderUuid}/shipment/{shipmentUuid}/resend"
    const val ORDER_SHIPMENT_HISTORY = "/order/{orderUuid}/shipment/{shipmentUuid}/history"
    const val ORDER_PROPOSITION = "/proposition/order/{orderUuid}"
    const val ORDER_UPLOAD = "/upload"
    const val ORDERS = "/orders"
    const val CHECKOUT_ESTIMATE = "/checkout/estimate"
    const val CHECKOUT_COMPLETE = "/checkout/estimate/{estimateId}/order"
    const val CAN_DELETE_USER = "/user/account/removable"
    const val DELETE_USER = "/user/remove"
    const val USER = "/user"
    const val USER_SIGN_IN = "/user/login"
    const val USER_SIGN_UP = "/user/signup"
    const val USER_LOGOUT = "/user/logout"
    const val USER_PERMISSION = "/user/permission"
    const val USER_MIGRATE = "/user/migrate"
    const val USER_ACCOUNT = "/user/account"
    const val USER_CREDIT_LOG = "/user/account/log"
    const val CALCULATE_TOPUP = "/user/account/calculate-top-up"
    const val USER_FACTS = "/user/fact"
    const val CONFIG = "/config"
    const val DEVICE_URL = "/device"
    const val EXPERIMENT = "/experiment"
    const val RESET_PASSWORD = "/user/reset-password"
    const val CHANGE_PASSWORD = "/user/password"
    const val GIFTS_TAGS = "/gifts/tags"
    const val GIFTS_CONTENT = "/gifts/content"
    /**
     * GIFT_SUGGESTIONS and GIFT_UPSELLS share GIFT_DETAILS' path and differ only in the
     * include-additional-products value, related or upsell.
     */
    const val GIFT_SUGGESTIONS = "/gifts/{giftId}/details?include-additional-products=related"
    const val GIFT_UPSELLS = "/gifts/{giftId}/details?include-additional-products=upsell"
    const val GIFT_DETAILS = "/gifts/{giftId}/details"
    const val ADD_ON_PRODUCTS = "/addonproduct"
    const val ADD_ON_PRODUCTS_TRANSACTION = "/addonproduct/{addonProductId}/order"
    const val ILLUSTRATIONS = "/content/illustrations?"
    const val USER_EMAIL_AUTH_INFO = "/user/auth/{userEmail}"
    const val USER_SOCIAL_AUTH_INFO = "/user/auth/social/{socialId}"
    /**
     * This constant and the following JSON paths up to TEXT_GENERATOR_MESSAGES_JSON are read
     * through CMSApi, so they resolve against the base URL of the Retrofit instance that creates
     * CMSApi.
     */
    const val SALE_JSON = "/android/sale/sale_v2.json"
    const val STRINGS_JSON = "/android/strings/strings.json"
    const val APP_SETTINGS_JSON = "/android/app-settings/app-settings.json"
    const val TEMPLATES_META_JSON = "/shared/templates/templates-meta.json"
    const val TEXT_GENERATOR_MESSAGES_JSON = "/shared/text-generator/text-generator-presets.json"
    const val STRIPE_SETUP_INTENT = "/setup-intents"
    const val ORDER_EVENTS = "/order-event"
    const val ANALYTICS_EVENT = "/event"
    const val PROMOTION = "/promotion"
    const val PROMOTION_ACTIVATE = "/promotion/activate"
    const val PROMOTION_REDEEM = "/promotion/{promotionId}/redeem"
    const val USER_EMAIL = "/user/email"
    const val CHALLENGE = "/challenge"
    const val CHALLENGE_UPDATE = "/challenge/{challengeId}"
    const val CHALLENGE_START_NEW_ATTEMPT = "/challenge/{challengeId}/attempt"
    const val CHALLENGE_COMPLETION = "/challenge/{challengeId}/attempt/{attemptId}/complete"

    //endregion

    //region File Storage
    /*============ File Storage URLs ============*/

    const val CDN_DEV = "https://dev-cdn.app.example/"
    /**
     * CDN_DEV and CDN_PROD end in a slash, which Retrofit requires of a base URL; without it,
     * baseUrl throws IllegalArgumentException.
     */
    const val CDN_PROD = "https://cdn.app.example/"
    /**
     * PHOTO_FILTERS_JSON, THEME_COLLECTIONS_JSON and PRODUCT_INFO_JSON are relative paths used by
     * CMSApi, unlike the absolute base URLs that follow.
     */
    const val PHOTO_FILTERS_JSON = "/shared/photoFilters/photoFilters.json"
    const val THEME_COLLECTIONS_JSON = "/shared/themeCollections/themeCollections.json"
    const val PRODUCT_INFO_JSON = "/android/product-display-info/v1/ProductDisplayInfo.json"
    /**
     * Each asset base URL ends in a slash so that a file name can be appended directly, and each
     * repeats the production host literally, so changing CDN_PROD does not update them.
     */
    const val RELATIONSHIP_ASSETS_URL = "https://cdn.app.example/shared/relationships/icons/"
    const val MEMBERSHIP_IMAGES_BASE_URL =
        "https://cdn.app.example/shared/PremiumMembership/Images/"

    const val CREDIT_IMAGES_BASE_URL =
        "https://cdn.app.example/android/CreditSlider/"
    const val FREE_TRIALS_PAYWALL_IMAGES_BASE_URL =
        "https://cdn.app.example/shared/PremiumMembership/Images/FreeTrialsPaywall/"
    const val ICONS_BASE_URL = "https://cdn.app.example/shared/icons/"
    const val GIFT_TAGS_IMAGES_BASE_URL =
        "https://cdn.app.example/shared/gifting/GiftPanelsImages/"

    /* Animation JSON folder */
    const val LOTTIE_JSONS_BASE_URL = "https://cdn.app.example/shared/animations/"

    //endregion

    //region 3rd Party

    const val LOQATE_FIND =
        "https://api.addressy.com/Capture/Interactive/Find/v1.10/json3.ws"
    /**
     * The two address-capture endpoints sit on different hosts and versions, Find v1.10 and
     * Retrieve v1.00, and as absolute URLs they replace any Retrofit base URL.
     */
    const val LOQATE_RETRIEVE =
        "https://services.postcodeanywhere.co.uk/Capture/Interactive/Retrieve/v1.00/json3.ws"

    /**
     * A complete URL with no placeholders or query string.
     */
    const val IN_APP_CANCELLATION = "https://app.brightback.com/precancel"

    //endregion
}
