package com.jalmevel.android.engine;

/**
 * An interface for maintaining categories for various events. This does not specify the content of the
 * contents, so the subscribers to the events can choose what to receive.
 * An event does not necessarily have to belong to an object
 *
 */
public interface TNEventTypes {
    /**
     * -1 keeps NONE apart from all real codes, which start at 0.
     */
    int NONE = -1;
    int INIT = 0;

    /**
     * events from UI, where UI needs to perform a database operation.
     */
    int PERSIST_TO_DB = 1;

    int TNS_INIT = 2;

    /**
     * enqueue an event to send a card to jalmevel.
     */
    int TNS_VALIDATE_CARD = 3;

    /**
     * enqueue an event queue up sending all pending cards to jalmevel, and do
     * nothing if one is already queued.
     */
    int TNS_SEND_ALL_PENDING_CARDS = 4;

    /**
     * jalmevel does something that you've asked it to.
     */
    int TNS_RESPONSE = 5;

    /**
     * Some codes are unused: 6, 10 and 15 have no constant.
     */
    int PERSIST_CONTACT = 8;

    int READ_OBJECT = 7;

    int DELETE_IMAGE = 11;

    int TNS_GET_CREDITS = 12;

    int VALIDATE_IMAGE = 13;

    /**
     * enqueue an event to deal with notifications to do with delayed
     * messages/instructions from jalmevel.
     */
    int TNS_NOTIFICATION = 14;

    /**
     * an event from the engine that might be useful to a Service.
     */
    int DISK_CHANGED = 16;

    int COMMIT_CARD = 17;

    /**
     * enqueue a TNRequest event to be processed
     */
    int TNS_REQUEST = 18;

    int TNS_ORDER_HISTORY = 19;

    int TNS_CLEAR_POSTBOX = 20;

    int TNS_ADDRESSBOOK_CONTACT = 21;

    int TNS_ADDRESSBOOK_COMBINE = 22;

    int TNS_CLEAR_ADDRESS_BOOK = 23;

    int TNS_CHECK_ACCOUNT = 24;

    int TNS_INIT_PAYMENT = 25;

    int TNS_COMPLETE_PAYMENT = 26;

    int TNS_POSTCODE_LOOKUP = 27;

    int TNS_RESET_PASSWORD = 28;

    int TNS_CREATE_SOCIAL_ACCOUNT = 29;

    int TNS_SIGNIN_SOCIAL_ACCOUNT = 30;

    int TNS_CHECK_SOCIAL_ACCOUNT = 31;

    int TNS_SOCIAL_CARD_SHARE = 32;

    int TNS_UPDATE_SOCIAL_ACCOUNT = 33;

    int TNS_GET_TEMPLATE_DATA = 34;

    int TNS_GET_BILLING_ADDRESS = 35;

    int TNS_GET_HOME_ADDRESS = 36;

    int TNS_SOCIAL_CONTACT_DETAILS = 37;

    int TNS_POSTBOX_HIDE_CARD = 38;

    int DELETE_DRAFTS = 39;

    /**
     * Register device
     */
    int TNS_REGISTER_DEVICE = 40;

    /**
     * User clicked on push notification
     */
    int TNS_PUSH_NOTIFICATION_CLICKED = 41;

    int TNS_RESET_PAYMENT_TOKEN = 42;

    int TNS_PAY_WITH_GOOGLE = 43;

    int TNS_GET_BUNDLES = 44;

    /**
     * Event has failed - deleting image
     */
    int DELETE_IMAGE_FAIL = 111;

    /**
     * Event has failed - persisting object in database
     */
    int PERSIST_TO_DB_FAIL = 101;

    /**
     * Event has failed - persisting contact in database
     */
    int PERSIST_CONTACT_FAIL = 108;

    /**
     * Event has failed - sending card to JalmeVel server
     */
    int TNS_SEND_CARD_FAIL = 104;
    int TNS_NOTIFICATION_FAIL = 114;
    int VALIDATE_IMAGE_FAIL = 113;
    int COMMIT_CARD_FAIL = 115;
    int COMMIT_CARD_OK = 116;

    /**
     * Event has failed
     */
    int EMPTY_TABLE_FAIL = 109;

    int EMPTY_TABLE = 9;

    /**
     * Event has failed
     */
    int DO_POST_FAIL = 102;

    /**
     * Event has failed - sending stat to our server
     */
    int SEND_STAT_FAIL = 106;

    /**
     * Event has failed - reading object from database
     */
    int READ_OBJECT_FAIL = 107;

    /**
     * Event has updated progress
     */
    int NET_PROGRESS_EVENT = 200;
}
