/*
 * Holds string constants for building network addresses: full CDN base URLs, folder paths that
 * follow a CDN base, and API endpoint paths. Every field is a compile-time constant, so fields
 * built from CDN_PROD are fixed when compiled. Segments in braces, such as {orderUuid}, are
 * placeholders that must be replaced with the matching id before a path is used.
 */
package com.jalmevel.android.network.requests.constants;

public class RequestURLs {

    /**
     * Both CDN bases end with a slash, so a folder path with no leading slash can be appended
     * directly, as in CDN_PROD + THEME_IMAGES_BASE_URL.
     */
    public static final String CDN_DEV = "https://dev-cdn.postcards.example/";
    public static final String CDN_PROD = "https://cdn.postcards.example/";
    /**
     * These two are relative rather than complete, so the same folder can be read from either the
     * development or the production base.
     */
    public static final String THEME_IMAGES_BASE_URL = "shared/productThemes/";
    public static final String THEME_LANDSCAPE_IMAGES_BASE_URL = "shared/landscapeProductThemes/";
    /**
     * These three are written out in full rather than built from CDN_PROD, so changing CDN_PROD
     * leaves them as they are.
     */
    public static final String FLOWER_SHOP_BASE_URL = "https://cdn.postcards.example/shared/gifting/FlowerShop/";
    public static final String CREDIT_IMAGES_BASE_URL = "https://cdn.postcards.example/android/CreditSlider/";
    public static final String ICONS_BASE_URL = "https://cdn.postcards.example/shared/icons/";

    public static final String LOTTIE_JSONS_BASE_URL = CDN_PROD + "shared/animations/";

    /**
     * Most endpoint paths below start with a slash; the API host they are joined to is not held in
     * this class.
     */
    public static final String BLOCKS = "/block-content";
    public static final String ORDER = "/order";
    public static final String ORDER_HIDE = "/order/{orderUuid}/hide";
    public static final String PAYMENT_METHOD = "/payment/method";
    public static final String PAYMENT_METHOD_LAST_ADDED = "payment/most-recent/method";
    public static final String PAYMENT_METHOD_DETAILS = "/payment/method/{paymentMethodId}";
    public static final String PAYMENT_GATEWAY = "/payment/gateway";
    public static final String PAYMENT_GATEWAY_AUTH_USER = "/payment/gateway/{paymentProvider}/authorize";
    public static final String PANELS = "/panel";
    public static final String ADDRESS = "/address";
    /**
     * Same path string as ORDER, but a separate constant, so editing one does not change the
     * other.
     */
    public static final String ORDER_SAVE = "/order";
    /**
     * The annotation makes the compiler warn at each use of ORDER_EVENTS.
     */
    @Deprecated
    public static final String ORDER_EVENTS = "/order-event";
    public static final String CONFIG = "/config";
    public static final String BUNDLES = "/bundle";
    public static final String ORDER_PROPOSITION = "/proposition/order/{orderUuid}";
    public static final String PAYMENT_METHOD_REAUTH = "/payment/method/{paymentMethodId}/reauthorize";
    public static final String ORDER_SHIPMENT_UPDATE = "/order/{orderUuid}/shipment/{shipmentUuid}";
    public static final String ORDER_SHIPMENT_HISTORY = "/order/{orderUuid}/shipment/{shipmentUuid}/history";
    /**
     * Same path as ORDER_SHIPMENT_UPDATE, so both constants name one shipment resource.
     */
    public static final String ORDER_CANCEL_SHIPMENT = "/order/{orderUuid}/shipment/{shipmentUuid}";
    public static final String ORDER_SHIPMENT_RESEND = "/order/{orderUuid}/shipment/{shipmentUuid}/resend";
    public static final String ADD_ON_PRODUCTS_TRANSACTION = "/addonproduct/{addonProductId}/order";
    /**
     * A String.format pattern: formatting it with "star.png" replaces %s and yields CDN_PROD
     * followed by shared/CustomBannerIcons/star.png.
     */
    public static final String CUSTOM_BANNERS_URL = CDN_PROD + "shared/CustomBannerIcons/%s";

    /**
     * Membership endpoints all sit under /subscription; those with {membershipId} act on one
     * existing subscription, and those with {inviteId} name a single invite.
     */
    public static final String MEMBERSHIPS = "/subscription";
    public static final String MEMBERSHIP_JOIN = "/subscription/subscribe";
    public static final String MEMBERSHIP_UPGRADE = "/subscription/{membershipId}/change-plan";
    public static final String MEMBERSHIP_INVITE_ACCEPT = "/subscription/invite/{inviteId}/accept";
    public static final String MEMBERSHIP_CANCEL = "/subscription/{membershipId}/unsubscribe";
    public static final String MEMBERSHIP_PAY = "/subscription/{membershipId}/payment/method";
    public static final String MEMBERSHIP_INVITE = "/subscription/invite";
    public static final String MEMBERSHIP_INVITE_SEND = "/subscription/{membershipId}/invite";
    public static final String MEMBERSHIP_INVITE_CANCEL = "/subscription/{membershipId}/invite/{inviteId}/cancel";
    public static final String MEMBERSHIP_INVITE_RESEND = "/subscription/{membershipId}/invite/{inviteId}/resend";
    public static final String MEMBERSHIP_INVITE_REMOVE = "/subscription/{membershipId}/invite/{inviteId}/remove";
    public static final String MEMBERSHIP_RENEW = "/subscription/{membershipId}/renew";
    public static final String ADD_ON_PRODUCTS = "/addonproduct";
    public static final String ORDER_IMAGE_PROCESSING = "/image/process";
    public static final String PROMOTION = "/promotion";
    public static final String PROMOTION_ACTIVATE = "/promotion/activate";
    public static final String PROMOTION_REDEEM = "/promotion/{promotionId}/redeem";

    public static final String RELATIONSHIP = "/content/relationship";
    public static final String RELATIONSHIP_DELETE = "/content/relationship/{relationshipId}";
    public static final String RELATIONSHIP_ASSETS_URL = CDN_PROD + "shared/relationships/icons/";

    public static final String MEMBERSHIP_IMAGES_BASE_URL = CDN_PROD + "shared/Premium/Images/";

}
