/*
 * Holds shared constants for an EMV 3-D Secure challenge flow: message types and versions,
 * protocol error codes, event names and log labels, and render-type codes. It also has one lookup
 * that maps a directory server ID to a card-network drawable. Most fields are compile-time finals.
 * Several others are non-final statics, some assigned in the static initializer, so any class can
 * reassign them at run time and every later reader sees the new value.
 */
package com.solretix.shared.utils;

import com.solretix.cardinalmobilesdk.R;
import com.solretix.shared.models.enums.DirectoryServerID;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThreeDSStrings {
    /**
     * The reference is final, but the list itself is a mutable ArrayList shared by every caller,
     * so adding to it changes the default seen by all later readers.
     */
    public static final List<JSONObject> DEFAULT_VALUE_MESSAGE_EXTENSIONS = new ArrayList<>();
    public static final boolean DEFAULT_OOB_CONTINUE = false;
    /**
     * Default message type for outgoing challenge requests; MESSAGE_TYPE_CRES further down is the
     * type expected in reply.
     */
    public static final String DEFAULT_VALUE_MESSAGE_TYPE = "CReq";
    /**
     * Same text as EMVCoVersion, but the two are separate fields, so reassigning EMVCoVersion does
     * not change this default.
     */
    public static final String DEFAULT_VALUE_MESSAGE_VERSION = "2.1.0";
    public static final String DEFAULT_VALUE_NOTIFICATION_URL = "";
    public static final String DEVICE_DATA_INIT_EVENT = "Initiated";
    public static final String DEVICE_DATA_JSON_EVENT = "JSON created";
    public static final String DEVICE_INFORMATION_EVENT = "Lasso Information";
    public static final String DFTASK = "DF task idealized. Endpoint : ";
    public static final String ERROR_TASK_EVENT = "ErrorTask";
    public static final String INVALID_ECEPTION_CAUSE = "";
    public static final String JSON_EXCEPTION_MESSAGE = "JSON Exception \n";
    public static final String JWT_UTILS_EVENT = "JWTUtils";
    public static final String LASSO_COLLECTION_STARTED = "LASSO started";
    /**
     * The invalid-ACS-content code and the invalid-message code are both "101", so only the paired
     * description and detail strings tell the two cases apart.
     */
    public static final String MESSAGE_CODE_INVALID_ACS_CONTENT = "101";
    public static final String MESSAGE_CODE_INVALID_MESSAGE = "101";
    public static final String MESSAGE_DESCRIPTION_INVALID_ACS_CONTENT = "INVALID ACS CONTENT Failed";
    public static final String MESSAGE_DESCRIPTION_INVALID_MESSAGE = "Message is not CRes";
    public static final String MESSAGE_DETAIL_INVALID_ACS_CONTENT = "Invalid ACS Signed Content Message";
    public static final String MESSAGE_DETAIL_INVALID_MESSAGE = "Invalid Formatted Message";
    public static final String MESSAGE_TYPE_CRES = "CRes";
    public static final String PROGRESS_SCREEM_DIALOG_STARTED = "dialog started";
    /**
     * The value 2000 is stored as a long; its unit is set by whichever code consumes it.
     */
    public static final long PROGRESS_SCREENMINIMUM_TIME = 2000;
    public static final String PROGRESS_SCREEN_DIALOG_DISMISSED = "dialog dismissed";
    public static final String PROGRESS_SCREEN_EVENT = "ProgressScreen";
    public static final String PROGRESS_SCREEN_TIMER_ENDED = "timer ended";
    public static final String PROGRESS_SCREEN_TIMER_STARTED = "timer started";
    public static final String SDK_APP_ID_PREF = "";
    public static final String STEP_UP_DATA_EVENT = "StepUpData";
    public static final String THREE_DS2_SERVICE_EVENT = "ThreeDSService";
    public static final String THREE_DS_SERVICE_INITIALIZED = "Initialized";
    public static final String THREE_DS_TRANSACTION_EPHEMERAL_KEY_GENERATED = "EphemeralKey Generated";
    public static final String THREE_DS_TRANSACTION_EVENT = "ThreeDSTransaction";
    public static final String THREE_DS_TRANSACTION_SDK_APP_ID = "";
    public static final String UI_INTERACTION_FACTORY_EVENT = "UIInteractionFactory";
    /**
     * Not final, so any class can change these defaults at run time, and the change is visible
     * everywhere the field is read afterwards.
     */
    public static String DEFAULT_GROUP_NAME = "Default";
    public static String DEFAULT_PARM_VALUE = "Default";
    /**
     * Starts as null here and becomes "2.1.3" only when the static initializer runs, which happens
     * when the class is first initialized.
     */
    public static String CardinalVersion;
    public static String DEFAULT_CRES_ERROR_CODE;
    /**
     * Non-final, unlike DEFAULT_VALUE_MESSAGE_VERSION, so code reading this field can see a value
     * other than "2.1.0" if something reassigns it.
     */
    public static String EMVCoVersion = "2.1.0";
    public static String ERROR_TYPE_CANCEL;
    public static String ERROR_TYPE_PROTOCOL;
    public static String ERROR_TYPE_RUNTIME;
    public static String ERROR_TYPE_TIMEOUT;
    public static String PLATFORM = "Android";
    public static String REQUIRED_DATA_MISSING_ERROR_CODE;
    public static String SDKReferenceNumber = "";
    /**
     * Built by concatenation with String.valueOf(2), so it evaluates to "2.1.3-2". Because it is
     * not a compile-time constant, callers read it at run time instead of having it inlined.
     */
    public static String SDKVersion = "2.1.3-" + String.valueOf(2);
    public static final String SOCKET_EXCEPTION = "Socket Exception \n";
    public static final String TRANSACTION_CONFIGURATION_PARAMETERS_EVENT = "TransactionConfigurationParameters";
    public static String TIMEOUT_ERROR_CODE;
    public static final String AUTHENTICATION_REQUEST_PARAMETERS_EVENT = "AuthenticationRequestParameters";
    public static final String BIN_PROFILING_WITH_ACCT_INITIALIZED = "bin profiling initialized with account number";
    public static final String CARDINAL_EVENT = "CardinalEvent";
    public static final String CERTIFICATE_EXCEPTION = "Certificate Exception \n";
    public static final String CHALLENGE_CANCEL = "01";
    public static final String CHALLENGE_RESPONSE_EVENT = "ChallengeResponse";
    public static final String CHALLENGE_TASK_ENCRYPTED_CREQ_CREATED = "Encrypted CReq created";
    public static final String CHALLENGE_TASK_ENDED = "Challenge Task finished";
    public static final String CHALLENGE_TASK_TWO_STARTED = "Challenge Task started 02";
    public static final String CHALLENGETASKEVENT = "Challenge task initialized";
    public static final String CHALLENGETASKEVENTURL = "Challenge task endpoint : ";
    public static final String CREQ_EVENT = "CREQ";
    public static final String DATA_COLLECTOR_EVENT = "";
    public static final String BIN_PROFILING_INITIALIZED = "bin profiling initialized";
    public static final String CARDINALSTEPUPEVENT = "In Stepup user Input. SessionId : ";
    public static final String BIN_PROFILING_TASK = "BinProfilingTask";
    public static final String ACS_SIGNED_CONTENT_EVENT = "ACSSignedContent";
    public static final String CHALLENGE_TASK_EVENT = "ChallengeTask";
    public static final String INTERRUPTED_EXCEPTION = "Interrupted Exception \n";
    public static final String CHALLENGE_TASK_ONE_STARTED = "Challenge Task started 01";
    public static final String UNSUPPORTED_ENCODING_EXCEPTION = "Unsupported Encoding Exception \n";
    /**
     * Render-type codes run from "01" to "05" as two-digit strings, so compare them with equals
     * rather than parsing. "01" is also the value of CHALLENGE_CANCEL, so the field used, not the
     * value, carries the meaning.
     */
    public static final String RENDER_TYPE_TEXT = "01";
    public static final String RENDER_TYPE_SINGLE_SELECT = "02";
    public static final String RENDER_TYPE_MULTI_SELECT = "03";
    public static final String RENDER_TYPE_OOB = "04";
    public static final String RENDER_TYPE_HTML = "05";
    public static final String ON_CREQ_SUCCESS = "onCReqSuccess called";
    public static final String ON_CREQ_ERROR = "onCReqError called";
    public static final String ON_CREQ_RESEND_CALLED = "Resend called";
    public static final String ON_CREQ_CANCEL_CALLED = "Cancel called";
    public static final String ON_CREQ_VERIFY_CALLED = "Verify called";
    public static final String THREE_DS_SERVICE_TRANSACTION_CREATED = "Transaction created";
    public static final String THREE_DS_SERVICE_CALLED = "Initialize called";
    public static final String THREE_DS_TRANSACTION_INSTANCE_CREATED = "Instance created";
    public static final String THREE_DS_TRANSACTION_CONFIGURE_CALLED = "Configure called";
    public static final String THREE_DS_TRANSACTION_DO_CHALLENGE_CALLED = "doChallenge called";
    public static final String THREE_DS_TRANSACTION_INSTANCE_CALLED = "getInstance called";
    public static final String THREE_DS_TRANSACTION_TRANS_TIMER_STARTED = "Transaction Timer started";
    public static final String THREE_DS_TRANSACTION_TRANS_TIMER_ENDED = "Transaction Timer ended";
    /**
     * Unlike the other exception prefixes, this field is non-final and lower-case, so it can be
     * reassigned at run time.
     */
    public static String invalid_exception = "Caught in \n Invalid ";
    public static final String DEFAULT_RESEND_CHALLENGE_VALUE = "";
    public static final String THREE_DS_TRANSACTION_SDK_TRANSACTION_ID = "SDKTransactionID ";
    public static final String THREE_DS_TRANSACTION_3DS_TRANSACTION_ID = "3DSTransactionID ";
    public static final String THREE_DS_TRANSACTION_SDK_VERSION = "SDKVersion ";
    public static final String THREE_DS_TRANSACTION_ACS_TRANSACTION_ID = "ACSTransactionID ";
    public static final String DEFAULT_SDK_COUNTER_VALUE = "0";
    public static final String DEFAULT_VALUE = "";

    static {
        // Static initializers run in textual order, so this block runs after every field
        // initializer above. It sets the error types, error codes and version string in one place
        // when the class is first initialized.
        ERROR_TYPE_RUNTIME = "RunTimeError";
        ERROR_TYPE_PROTOCOL = "ProtocolError";
        ERROR_TYPE_TIMEOUT = "TimeOutError";
        ERROR_TYPE_CANCEL = "CancelTimeout";
        DEFAULT_CRES_ERROR_CODE = "100";
        TIMEOUT_ERROR_CODE = "402";
        REQUIRED_DATA_MISSING_ERROR_CODE = "201";
        CardinalVersion = "2.1.3";
    }

    /**
     * Every listed ID and the default branch return the same drawable, so any non-null ID yields
     * R.drawable.card_network. A null argument throws NullPointerException, because a switch on an
     * enum dereferences it.
     */
    public static int getImage(DirectoryServerID directoryServerID) {
        switch (directoryServerID) {
            case EMVCO1:
            case EMVCO2:
            case AMEX_STAGING:
            case MASTER_CARD:
            case DEFAULT:
            case VISA01:
            case VISA02:
            case VISA03:
            case VISA04:
                return R.drawable.card_network;
            default:
                return R.drawable.card_network;
        }
    }
}
