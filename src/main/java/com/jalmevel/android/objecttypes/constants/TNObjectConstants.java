/*
 * Gathers the app's shared constants in one place: integer and string product type codes, the
 * status strings an order or card can carry, theme labels and experiment keys. Nothing here
 * computes a value, and other code compares its own values against these fields, so changing a
 * string changes what those comparisons match.
 */
package com.jalmevel.android.objecttypes.constants;

@SuppressWarnings("PMD")
public class TNObjectConstants {

    public static final int CARD_TYPE_DRAFT = 1;
    /**
     * Evaluates to 1800; the unit is set by the code that reads it, not here.
     */
    public static final int DELAY_CANCEL_CARD = 30 * 60;

    /**
     * These integer codes sit beside the string codes below; PF has an integer code but no string
     * counterpart in this class.
     */
    public static final int PRODUCT_TYPE_INT_PC = 1;
    public static final int PRODUCT_TYPE_INT_GC = 2;
    public static final int PRODUCT_TYPE_INT_PF = 3;

    public static final String PRODUCT_TYPE_POSTCARD = "PC";
    public static final String PRODUCT_TYPE_MEMBERSHIP_GIFT = "MembershipGift";
    public static final String PRODUCT_TYPE_GREETING_CARD = "GC";
    public static final String PRODUCT_TYPE_GREETING_CARD_PACK = "CARDPACK";
    public static final String PRODUCT_TYPE_GREETING_CARD_BIRTHDAY = "GC-BIRTHDAY";
    public static final String PRODUCT_TYPE_GREETING_CARD_BIRTHDAY_TITLE = "Birthday_Cards";
    public static final String PRODUCT_TYPE_SUBSCRIPTION = "Subscription";
    public static final String PRODUCT_TYPE_BUNDLES_ONLY = "Topup";
    public static final String PRODUCT_OPTION_CARD_PACK = "CARDPACK_SIZE";

    /**
     * Marks the absence of a status, so its upper snake case form differs from the mixed-case
     * status strings that follow.
     */
    public static final String STATUS_NOT_EXISTING = "NO_STATUS";
    public static final String STATUS_DRAFT = "Draft";
    public static final String STATUS_INITIATED = "Initiated";
    public static final String STATUS_INCORRECT_ADDRESS = "IncorrectAddress";
    /**
     * Deprecated members still compile and still equal their string, so comparisons with them keep
     * working.
     */
    @Deprecated
    public static final String STATUS_VETTING = "Vetting";
    public static final String STATUS_PRINTING = "Printing";
    public static final String STATUS_ON_HOLD = "OnHold";
    public static final String STATUS_REJECTED = "Rejected";
    public static final String STATUS_PROCESSED = "Processed";
    @Deprecated
    public static final String STATUS_POSTED = "Posted";
    public static final String STATUS_SHIPPED = "Shipped";
    public static final String STATUS_RESENT = "Resent";
    public static final String STATUS_SCHEDULED = "Scheduled";
    @Deprecated
    public static final String STATUS_RETURN_TO_SENDER = "ReturnToSender";

    public static final String THEME_CUTOUTS_TITLE = "Choose your background";
    public static final String THEME_CUTOUTS_TAG = "Cutouts";

    //Keys used for the Experiments
    public static final String EXPERIMENT_3_CREDIT_PACK_ANDROID = "3_CREDIT_PACK_ANDROID";
    public static final String GOOGLE_PAY_FOR_MEMBERSHIPS = "GOOGLE_PAY_FOR_MEMBERSHIPS";

}
