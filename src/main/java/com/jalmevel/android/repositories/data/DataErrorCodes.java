/*
 * Collects int constants for app error codes and for the HTTP statuses that DataError compares
 * against; the class has no behaviour of its own.
 */
package com.jalmevel.android.repositories.data;

public class DataErrorCodes {

    /**
     * Negative, below every other value in this class, so it cannot collide with a real code.
     */
    public static final int NO_ERROR_HAPPY_DAYS = -1;

    public static final int GENERIC_ERROR = 0;
    public static final int NO_NETWORK    = 1;

    public static final int WRONG_PASSWORD = 1001;
    public static final int EMAIL_IN_USE   = 1002;

    public static final int INCORRECT_PASSWORD = 2101;
    public static final int INVALID_SOCIAL_ACCOUNT = 2102;
    public static final int USER_ALREADY_EXISTS = 2201;

    public static final int USER_DOES_NOT_EXIST = 2001;

    public static final int PROMO_EXPIRED        = 20;
    public static final int PROMO_LIMIT_REACHED  = 21;
    public static final int PROMO_ALREADY_ACTIVE = 22;
    public static final int PROMO_NOT_FOUND      = 23;
    public static final int PROMO_GENERIC_ERROR  = 24;
    public static final int PROMO_EXISTING_MEMBER = 25;

    /**
     * These are HTTP status numbers, read through DataError.getHttpStatusCode rather than compared
     * with errorCode.
     */
    public static final int HTTP_INVALID_TOKEN = 401;
    public static final int HTTP_SERVER_CANNOT_PROCESS = 422;
    public static final int HTTP_INVALID_OR_MISSING_PARAMS = 400;
    public static final int HTTP_RESOURCE_CONFLICT = 409;
    public static final int HTTP_RESOURCE_NOT_FOUND = 404;

    //Family plan
    public static final int FAMILY_PLAN_INVITE_SHARING_LIMIT_REACHED = 1;
    /**
     * The family plan values 1 to 3 reuse numbers already taken, such as NO_NETWORK = 1, so a code
     * alone cannot tell these groups apart and a caller must know which group it expects.
     */
    public static final int FAMILY_PLAN_INVITE_ALREADY_TN_MEMBER = 2;
    public static final int FAMILY_PLAN_INVITE_ALREADY_INVITED = 3;

    public static final int B2B_ALREADY_ACTIVE_ANOTHER_PROMOTION = 26;
    public static final int B2B_DUPLICATE_GIFT_CARD = 27;
    public static final int B2B_DIFFERENT_CURRENCY = 28;
    public static final int B2B_ALREADY_REDEEMED = 29;
}
