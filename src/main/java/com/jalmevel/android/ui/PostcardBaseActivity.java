/*
 * Abstract base for the postcard editing screens. It holds one TNCard, taken from saved state or
 * intent extras, and drives the order flow. Image caching runs on a task thread while sign-in
 * happens separately; mCardProcessed and mCardSaveRequested let either finish first, and the order
 * processing fragment opens once both are done. Confirm dialogs report back by request code to the
 * two button callbacks, which change the card's location or stamp status. Facebook lifecycle calls
 * go to a UiLifecycleHelper, and activity and wallet results go to the PaymentFragment inside the
 * processing fragment when both exist.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.bugsnag.MetaData;
import com.bugsnag.android.Bugsnag;
import com.facebook.FacebookMeRequestListener;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerHelper;
import com.jalmevel.android.objecttypes.StampHelper;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNLocation;
import com.jalmevel.android.objecttypes.TNPostboxEntry;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.ui.fragments.cards.CardFrontCtrFragment;
import com.jalmevel.android.ui.fragments.cards.OrderConfirmationFragment;
import com.jalmevel.android.ui.fragments.cards.OrderProcessingFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.fragments.payment.PaymentFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;
import com.jalmevel.android.ui.popups.TooltipManager;
import com.jalmevel.android.utils.FacebookUtil;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

/**
 * Implements the listener interfaces of the dialogs and fragments it shows, so their button and
 * result callbacks land on this activity. Concrete screens supply the front fragment and the map
 * toggle.
 */
public abstract class PostcardBaseActivity extends TNActivity implements
        ConfirmDialogFragment.ConfirmDialogFragmentListener, OrderProcessingFragment.OrderProcessingListener,
        OrderConfirmationFragment.OrderConfirmationListener, SignInFragment.SignInListener, SelectImageDialog.Callback {
    /**
     * Request codes given to confirm dialogs through setTargetRequestCode. They must stay
     * distinct, because the two dialog button callbacks switch on them to decide which dialog
     * answered.
     */
    private static final int REQ_CODE_MAP = 1;
    private static final int REQ_CONFIRM_DISCARD_DRAFT = 2;
    private static final int REQ_CONFIRM_SHALLOW_FB_SIGNIN = 3;
    private static final int REQ_CONFIRM_TURN_ON_PROFILE_STAMP = 4;
    private static final int REQ_CONFIRM_TURN_OFF_PROFILE_STAMP = 5;

    /**
     * Saved-state key for whether the image selection dialog was showing. It is protected so
     * subclasses can read the same key from the bundle.
     */
    protected static final String STATE_SELECT_DIALOG_SHOWN = PostcardActivity.class.getSimpleName() + ".STATE_SELECT_DIALOG_SHOWN";
    /**
     * Tag under which showOrderProcessingFragment adds the processing fragment, and by which
     * getCardProcessingFragment and the wallet and result forwarders find it again.
     */
    private static final String FRAGMENT_TAG_PROCESSING = PostcardBaseActivity.class.getSimpleName() + ".FRAGMENT_TAG_PROCESSING";
    private static final String FRAGMENT_TAG_ORDER_ERROR = PostcardBaseActivity.class.getSimpleName() + ".FRAGMENT_TAG_ORDER_ERROR";
    private static final String FRAGMENT_TAG_SIGN_IN = PostcardBaseActivity.class.getSimpleName() + ".FRAGMENT_TAG_SIGN_IN";
    /**
     * Saved-state keys for the two processing flags, so a recreated activity resumes the same
     * stage of the processing and save handshake.
     */
    private static final String STATE_CARD_PROCESSED = PostcardActivity.class.getSimpleName() + ".STATE_CARD_PROCESSED";
    private static final String STATE_CARD_SAVE_REQUESTED = PostcardActivity.class.getSimpleName() + ".STATE_CARD_SAVE_REQUESTED";

    /**
     * The card every method here edits. onCreate always leaves it non-null, creating a fresh one
     * if neither bundle held one.
     */
    TNCard mCard = null;

    /**
     * Each lifecycle method here forwards to this helper, and so do onSaveInstanceState and
     * onActivityResult; the Facebook session depends on receiving all of them.
     */
    UiLifecycleHelper mFacebookHelper; // for sign-in management

    /**
     * Set by showImageSelectDialog and reset to null by that dialog's dismiss listener, so a
     * non-null value means the dialog currently exists.
     */
    private SelectImageDialog mSelectImageDialog;
    /**
     * Rotation, crop and square settings copied into the card wrapper. startCardProcessing reads
     * its fields without a check, so it must be set before that call.
     */
    CardFrontCtrFragment.FrontImageParams mFrontImageParams;

    /**
     * Handshake between background processing and sign-in. If sign-in finishes first,
     * ensureUserLoggedIn sets mCardSaveRequested and onCardProcessingSuccess later opens the order
     * screen. If processing finishes first, mCardProcessed is true and ensureUserLoggedIn opens
     * the order screen itself.
     */
    protected boolean mCardProcessed = false;
    protected boolean mCardSaveRequested = false;

    /**
     * Built by initStampHelper and null before that, which is why each use below checks it.
     */
    private StampHelper mStampHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over intent extras, so after recreation the edited card is
        // restored instead of the card the activity was launched with.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();

        // Paired with endSession in onDestroy.
        TooltipManager.getInstance(this).beginSession(this);

        // if bundle contains card, use it
        // otherwise recreate and finish
        mCard = bundle != null ? (TNCard) bundle.getSerializable("com.jalmevel.POSTCARD_EXTRA") : null;
        // onCreate keeps running after finish(), so a fresh card with an image URI is set here to
        // let the remaining setup work on a non-null card.
        if(mCard == null) {
            TNLog.w(this,"Card object could not be found in bundles, recreating it and finishing.");
            mCard = new TNCard();
            mCard.setImageURI("file:///dummy");
            finish();
        }

        // Only on first creation is the stamp status taken from the user preference. On restore,
        // the serialized card already holds whatever the stamp dialogs set.
        if (null == savedInstanceState) {
            mCard.setStampStatus(UserPrefs.getProfileStamp());
        }

        // The stored social id, when present, overwrites the card's value on every creation,
        // including after a restore.
        if (!TextUtils.isEmpty(UserPrefs.getUserSocialID())) {
            mCard.setSocialId(UserPrefs.getUserSocialID());
        }

        // Session changes are routed to onFBSessionChange, which does nothing here and is meant
        // for subclasses to override.
        mFacebookHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
                onFBSessionChange(session, state, exception);
            }
        });
        mFacebookHelper.onCreate(savedInstanceState);

        // The image dialog is not kept across recreation, so it is rebuilt from the saved flag.
        // Both processing flags are also restored so the handshake continues.
        if (null != savedInstanceState) {
            mCardProcessed = savedInstanceState.getBoolean(STATE_CARD_PROCESSED);
            mCardSaveRequested = savedInstanceState.getBoolean(STATE_CARD_SAVE_REQUESTED);
            boolean showImageDialog = savedInstanceState.getBoolean(STATE_SELECT_DIALOG_SHOWN);
            if (showImageDialog)
                showImageSelectDialog();
        }

        setAnalyticsTrackerHelper(new AnalyticsTrackerHelper("card"));
        getAnalyticsTrackerHelper().push("pc");

        // Static field on TNActivity, so it marks the current product type for every activity, not
        // just this instance.
        TNActivity.mCurrentProductType = "PC";
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFacebookHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFacebookHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        // The tooltip session and analytics helper are released before super.onDestroy; the
        // Facebook helper is destroyed after it.
        TooltipManager.getInstance(this).endSession(this);
        setAnalyticsTrackerHelper(null);
        super.onDestroy();
        mFacebookHelper.onDestroy();
    }

    /**
     * Adds the processing fragment on top of the whole content area under FRAGMENT_TAG_PROCESSING.
     * It builds a new instance from the current mCard on each call.
     */
    public void showOrderProcessingFragment() {
        FragmentManager fm = getSupportFragmentManager();
        OrderProcessingFragment f = OrderProcessingFragment.newInstance(mCard);
        fm.beginTransaction().add(android.R.id.content, f, FRAGMENT_TAG_PROCESSING).commit();
    }

    public OrderProcessingFragment getCardProcessingFragment() {
        return (OrderProcessingFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROCESSING);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same key onCreate reads, so the edited card is what gets restored.
        outState.putSerializable("com.jalmevel.POSTCARD_EXTRA", mCard);
        outState.putBoolean(STATE_CARD_PROCESSED, mCardProcessed);
        outState.putBoolean(STATE_CARD_SAVE_REQUESTED, mCardSaveRequested);
        // True only when the dialog exists and is on screen; a dismissed dialog has already reset
        // the field to null.
        outState.putBoolean(STATE_SELECT_DIALOG_SHOWN, mSelectImageDialog != null && mSelectImageDialog.isShowing());

        // The Facebook helper stores its session state in the same bundle before the superclass
        // saves.
        mFacebookHelper.onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

// ------------------------------------------
// OrderProcessingListener methods
// ------------------------------------------

    @Override
    public void onOrderProcessingNoInternet() {
        // A missing connection is shown with the same error fragment, using connection-specific
        // strings.
        showNoInternetConnectionFragment();
    }

    @Override
    public void onOrderProcessingDraftError() {
        // A draft error uses the shared commit-failed dialog instead of the error fragment.
        HolidayPostcard.showCommitFailedDialog(this);
    }

    @Override
    public void onOrderProcessingError() {
        showOrderErrorFragment();
    }

    @Override
    public void onOrderProcessingSuccess() {
        showOrderConfirmationFragment();
    }

    public void showOrderConfirmationFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A reference is kept in mOrderConfirmationFragment, and the fragment is built from the
        // current card.
        mOrderConfirmationFragment = OrderConfirmationFragment.newInstance(mCard);
        mOrderConfirmationFragment.show(fm);
    }

// ------------------------------------------
// OrderConfirmationListener methods
// ------------------------------------------

    private OrderConfirmationFragment mOrderConfirmationFragment;

    @Override
    public void onOrderConfirmationViewOrder() {
        // Viewing the order takes the same path as cancelling: open PostboxJump and close this
        // screen.
        onOrderConfirmationCancel();
    }

    @Override
    public void onOrderConfirmationDone() {
        finish();
    }

    @Override
    public void onOrderConfirmationCancel() {
        // PostboxJump is started before finish(), so the user lands there instead of the previous
        // activity.
        Intent intent = new Intent(this, PostboxJump.class);
        startActivity(intent);
        finish();
    }

    /**
     * Attempts to display order error fragment
     */
    public void showOrderErrorFragment() {
        showOrderErrorFragment(R.string.Error_OrderUnsuccessful, R.string.Error_Generic, R.string.Flow_Alert_CardSaved_Text);
    }

    public void showNoInternetConnectionFragment() {
        showOrderErrorFragment(R.string.Error_NoConnection, R.string.Error_NoConnection_Message, R.string.Flow_Alert_CardSaved_Text);
    }

    /**
     * Returns early if the activity is dead or destroyed. isDestroyed is only available above
     * JELLY_BEAN, hence the SDK check.
     */
    public void showOrderErrorFragment(int actionbarTitle, int titleRes, int subtitleRes) {
        if (isActivityDead(this) || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && isDestroyed()))
            return;
        FragmentManager fm = getSupportFragmentManager();
        if (null != fm) {
            OrderConfirmationFragment orderErrorFragment = OrderConfirmationFragment.newInstance(actionbarTitle, titleRes, subtitleRes, R.drawable.ic_order_incomplete);
            // show can throw IllegalStateException when the fragment state was already saved. The
            // exception is caught and reported to Bugsnag instead of crashing.
            try {
                orderErrorFragment
                        .show(fm);
            } catch (IllegalStateException e) {
                MetaData md = new MetaData();
                // Email fallback for the report: the stored address first, then the device's
                // default Google account (only while the activity is alive), then "Unknown".
                String email = UserPrefs.getEmailAddress();
                if (TextUtils.isEmpty(email)) {
                    if (!isActivityDead(this))
                        email = IntentUtils.getDefaultGoogleEmail(this);
                }
                if (TextUtils.isEmpty(email)) {
                    email = "Unknown";
                }
                md.addToTab("Misc","Email",email);
                Bugsnag.notify(e, md);
                TNLog.i("DO NOT ASK WHY: IllegalStateException in PostcardBaseActivity.showOrderErrorFragment()");
            }
        }
    }

    public OrderConfirmationFragment getOrderErrorFragment() {
        return (OrderConfirmationFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_ORDER_ERROR);
    }

    void showMapConfirmationDialog() {
        ConfirmDialogFragment frag = ConfirmDialogFragment.newInstance(
                R.string.Preview_Dialog_Title_UseMap,
                R.string.Preview_Dialog_Text_UseMap,
                R.string.Preview_Dialog_UseMap_Negative,
                R.string.Preview_Dialog_UseMap_Positive
        );
        // Retained across configuration changes. The REQ_CODE_MAP answer arrives in the button
        // callbacks: positive stores the location, negative turns the map toggle off.
        frag.setRetainInstance(true);
        frag.setTargetRequestCode(REQ_CODE_MAP);
        frag.show(getSupportFragmentManager());
    }

    public void showSignInFragment() {
        // The tag lookup stops a second sign-in dialog from opening while one is already present.
        if (getSignInFragment() == null) {
            SignInFragment frag = SignInFragment.newInstance();
            frag.show(getSupportFragmentManager());
        }
    }

    public SignInFragment getSignInFragment() {
        return (SignInFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SIGN_IN);
    }

    @Override
    public void onSignInDone() {
        // After sign-in, the login check runs again; this time it takes the logged-in branch and
        // either opens ordering or queues it.
        ensureUserLoggedIn();
    }

    @Override
    public void onSignInCancelled() {
        // do nothing
    }

    boolean isFacebookSignin() {
        Session session = Session.getActiveSession();
        // All three must hold: a session exists, it is open, and the preference records a Facebook
        // login.
        return session != null && session.isOpened() && UserPrefs.getFacebookLoggedIn();
    }

    void ensureUserLoggedIn() {
        TNLog.d(this, "preCheckCredit called");
        boolean isLoggedIn = UserPrefs.userIsLoggedIn();
        // Not logged in opens sign-in, and onSignInDone comes back here. Logged in but unprocessed
        // only records the request. Logged in and processed opens ordering at once.
        if (!isLoggedIn) {
            showSignInFragment();
        } else {
            if (!mCardProcessed) {
                mCardSaveRequested = true;
            } else {
                showOrderProcessingFragment();
            }
        }
    }

    void startCardProcessing() {
        // The wrapper is filled on the main thread from mCard and mFrontImageParams, so the task
        // thread only works on this snapshot.
        final TNCard.Wrapper wrapper = new TNCard.Wrapper();
        wrapper.card = mCard;
        wrapper.rotate = mFrontImageParams.rotationAngle;
        wrapper.crop = mFrontImageParams.rect;
        wrapper.square = mFrontImageParams.handleAsSquare;

        // The background work receives the application context rather than the activity.
        final Context ctx = this.getApplicationContext();
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                final TNPostboxEntry entry = new TNPostboxEntry(wrapper);
                final int result = entry.saveCacheImages(ctx);

                // The result is handled on the main thread because the success and failure
                // handlers show toasts, dialogs and fragments.
                RunOn.mainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a result of exactly 116 counts as success; any other value goes to
                        // the failure handler.
                        if (result == 116) {
                            onCardProcessingSuccess();
                        } else {
                            onCardProcessingFailure();
                        }
                    }
                });
            }
        });
    }

    /**
     * For example, when sign-in finished first, mCardSaveRequested is true: the order screen opens
     * here and the request is cleared. With no pending request, only mCardProcessed is set.
     */
    void onCardProcessingSuccess() {
        TNLog.toast(this, "Card processed");
        mCardProcessed = true;
        if (mCardSaveRequested) {
            showOrderProcessingFragment();
            mCardSaveRequested = false;
        }
    }

    void onCardProcessingFailure() {
        TNLog.toast(this, "Card processing failed");
        HolidayPostcard.showCommitFailedDialog(this);
        // Both flags are cleared, so a later login check records a new request instead of opening
        // ordering with an unprocessed card.
        mCardProcessed = false;
        mCardSaveRequested = false;
    }

    void showConfirmDiscardDraftDialog() {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(
                R.string.Flow_Alert_DiscardDraft_Title,
                R.string.Flow_Alert_DiscardCard_Text,
                R.string.Flow_Alert_DiscardCard_PositiveButton
        );
        // Not cancelable, so the user must answer. Only a positive button is given, which deletes
        // the Facebook image and finishes.
        fragment.setCancelable(false);
        fragment.setTargetRequestCode(REQ_CONFIRM_DISCARD_DRAFT);
        // Showing after the state is saved throws IllegalStateException; here the dialog is simply
        // not shown.
        try {
            fragment.show(getSupportFragmentManager());
        } catch (IllegalStateException e) {
            // ignore
        }
    }

// ------------------------------------------
// ConfirmDialogFragmentListener methods
// ------------------------------------------

    @Override
    public void onDialogFragmentPositiveButton(int requestCode, Fragment fragment) {
        // Positive answers, routed by the request code set when each dialog was shown.
        switch (requestCode) {
            case REQ_CODE_MAP:
                setCardHasLocation(true);
                break;
            case REQ_CONFIRM_DISCARD_DRAFT:
                // The stored Facebook image is deleted before the activity closes, so the
                // discarded draft leaves nothing behind.
                FacebookUtil.deleteFacebookImageOnDatabase(getApplicationContext());
                finish();
                break;
            case REQ_CONFIRM_SHALLOW_FB_SIGNIN:
                if (null != mStampHelper) {
                    mStampHelper.startShallowFbSignIn();
                }
                break;
            // Turning the profile stamp on also copies the helper's social id into the card, then
            // redraws the stamp from the card's new status.
            case REQ_CONFIRM_TURN_ON_PROFILE_STAMP:
                mCard.setStampStatus(TNUser.VALUE_PROFILE_STAMP_TRUE);
                if (null != mStampHelper) {
                    mCard.setSocialId(mStampHelper.getSocialId());
                    mStampHelper.displayStamp(mCard.getStampStatus());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogFragmentNegativeButton(int requestCode, Fragment fragment) {
        // Negative answers. For the map, the path through onPostcardPreviewMapToggled(false)
        // clears the location and also resets the subclass's toggle.
        switch (requestCode) {
            case REQ_CODE_MAP:
                onPostcardPreviewMapToggled(false);
                break;
            // Turning the stamp off is on the negative button because handleStampClick gives that
            // dialog the turn-off label as its negative button and OK as its positive.
            case REQ_CONFIRM_TURN_OFF_PROFILE_STAMP:
                mCard.setStampStatus(TNUser.VALUE_PROFILE_STAMP_FALSE);
                if (null != mStampHelper) {
                    mStampHelper.displayStamp(mCard.getStampStatus());
                }
                break;
            default:
                break;
        }
    }

// ------------------------------------------
// Postcard methods
// ------------------------------------------

    abstract void setMapToggled(boolean isToggled);

    /**
     * May return null; every caller here checks the result before using it.
     */
    abstract CardFrontCtrFragment getFrontFragment();

    public void onPostcardPreviewMapToggled(boolean isToggled) {
        // Turning the map on does not set a location at once; the location is stored only after
        // the confirm dialog's positive button.
        if (isToggled) {
            showMapConfirmationDialog();
        } else {
            setCardHasLocation(false);
            setMapToggled(false);
        }
    }

    public void setCardHasLocation(boolean hasLocation) {
        if (hasLocation) {
            mCard.setLocation(engine.getLocation());
        } else {
            // "No location" is represented by a location at 0.0, 0.0 rather than null.
            mCard.setLocation(new TNLocation(0.0, 0.0));
        }
    }

// ------------------------------------------
// Image selection methods
// ------------------------------------------

    void showImageSelectDialog() {
        // The dismiss listener nulls the field, so every dismissal path, including
        // onActivityResult, resets it.
        mSelectImageDialog = new SelectImageDialog(this);
        mSelectImageDialog.setLaunchId(0);
        mSelectImageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mSelectImageDialog = null;
            }
        });
        mSelectImageDialog.show();
    }

    void dismissImageSelectDialog() {
        // Dismissing sets the field back to null through the listener installed in
        // showImageSelectDialog.
        if (null != mSelectImageDialog) {
            mSelectImageDialog.dismiss();
        }
    }

    @Override
    public void onImageChosen(Uri imageUri) {
        // The dialog is closed first, then the URI is stored as a string on the card. The front
        // fragment, if present, receives the same URI to update its view.
        dismissImageSelectDialog();
        mCard.setImageURI(imageUri.toString());
        CardFrontCtrFragment frontFragment = getFrontFragment();
        if (null != frontFragment) {
            frontFragment.handleImageChosen(imageUri);
        }
    }

// ------------------------------------------
// Event Listeners
// ------------------------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // if coming from back button while the card front is showing,
        // ask before discarding the draft
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && getFrontFragment() != null && getFrontFragment().isVisible()) {
            // Returning true consumes the key, so default back handling does not finish the
            // activity; only the dialog's positive button finishes it.
            showConfirmDiscardDraftDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook login results must reach the helper whatever the request code.
        mFacebookHelper.onActivityResult(requestCode, resultCode, data);

        // Any activity result closes an open image selection dialog.
        if (null != mSelectImageDialog) {
            mSelectImageDialog.dismiss();
        }

        // Payment results are passed on only when a processing fragment exists and contains a
        // payment fragment; otherwise they are dropped.
        final OrderProcessingFragment orderProcessingFragment = getCardProcessingFragment();
        if (orderProcessingFragment != null) {
            final PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
            if (null != paymentFragment) {
                paymentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    protected void onFBSessionChange(Session session, SessionState state, Exception exception) {
        // override in child classes
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // refresh the card front image from the new intent
        super.onNewIntent(intent);

        // if intent has a card extra, take over its image
        if (intent.hasExtra("com.jalmevel.POSTCARD_EXTRA")) {
            // The image URI is copied onto the current card. onImageChosen then closes the dialog
            // and refreshes the front fragment with it.
            TNCard card = (TNCard) intent.getSerializableExtra("com.jalmevel.POSTCARD_EXTRA");
            if (mCard != null) {
                mCard.setImageURI(card.getImageURI());
            }
            onImageChosen(Uri.parse(card.getImageURI()));
        }
    }

    public void tryShallowFacebookSignIn(final FacebookMeRequestListener listener) {
        final Session session = Session.getActiveSession();
        // With an open session, user info is fetched right away. Otherwise a session is created,
        // and the fetch happens only when the callback reports OPENED or OPENED_TOKEN_UPDATED; the
        // listener hears nothing for other states.
        if (null != session && session.isOpened()) {
            FacebookUtil.fetchUserInfo(listener);
        } else {
            Session.StatusCallback statusCallback = new Session.StatusCallback() {
                @Override
                public void call(Session session, SessionState state, Exception exception) {
                    if (state == SessionState.OPENED
                            || state == SessionState.OPENED_TOKEN_UPDATED) {
                        FacebookUtil.fetchUserInfo(listener);
                    }
                }
            };
            FacebookUtil.createFacebookSession(this, null, statusCallback);
        }
    }

    public void handleStampClick() {
        // Three branches: without a Facebook sign-in, offer sign-in. With status FALSE, offer
        // turning the stamp on. With any other status, offer turning it off. For example, a
        // signed-in user whose stamp is FALSE gets REQ_CONFIRM_TURN_ON_PROFILE_STAMP.
        int stampStatus = mCard.getStampStatus();
        if (!FacebookUtil.isFacebookSignin()) {
            showConfirmDialog(REQ_CONFIRM_SHALLOW_FB_SIGNIN, R.string.Preview_Stamp_Dialog_Title, R.string.Preview_Stamp_Message_Fb_SignIn, R.string.Generic_Cancel, R.string.Signin_Button_Signin);
        } else if (stampStatus == TNUser.VALUE_PROFILE_STAMP_FALSE) {
            showConfirmDialog(REQ_CONFIRM_TURN_ON_PROFILE_STAMP, R.string.Preview_Stamp_Dialog_Title, R.string.Preview_Stamp_Message_Turn_ProfilePhoto_On, R.string.Generic_No, R.string.Preview_Stamp_Button_Turn_ProfilePhoto_On);
        } else {
            showConfirmDialog(REQ_CONFIRM_TURN_OFF_PROFILE_STAMP, R.string.Preview_Stamp_Dialog_Title, R.string.Preview_Stamp_Message_Turn_ProfilePhoto_Off, R.string.Preview_Stamp_Button_Turn_ProfilePhoto_Off, R.string.Generic_Ok);
        }
    }

    public void showConfirmDialog(int requestCode, int titleId, int messageId, int negativeId, int positiveId) {
        ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(
                titleId,
                messageId,
                negativeId,
                positiveId
        );
        // Not cancelable, so the answer always arrives through one of the two button callbacks
        // under the given request code.
        confirmDialog.setCancelable(false);
        confirmDialog.setTargetRequestCode(requestCode);
        confirmDialog.show(getSupportFragmentManager());
    }

    public void initStampHelper(ImageView stamp) {
        // The helper is bound to the current mCard, so it must be called after onCreate has set
        // the card.
        mStampHelper = new StampHelper(this, stamp, mCard);
    }

    public void updateStamp(int addressIdx) {
        if (null != mStampHelper) {
            // The address index is updated before redrawing, so the stamp shown matches the newly
            // selected address.
            mStampHelper.updateCurrentAddressIndex(addressIdx);
            mStampHelper.displayStamp(mCard.getStampStatus());
        }
    }

// ------------------------------------------
// Google Wallet
// ------------------------------------------

    @Override
    public void onGoogleMaskedWalletResult(MaskedWallet maskedWallet) {
        TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletResult()");
        // Wallet callbacks are passed to the payment fragment inside the processing fragment; with
        // no such fragment they are ignored.
        final OrderProcessingFragment orderProcessingFragment = getCardProcessingFragment();
        if (orderProcessingFragment != null) {
            final PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
            if (null != paymentFragment) {
                paymentFragment.showConfirmBuyWithGoogleFragment(maskedWallet);
            }
        }
    }

    @Override
    public void onGoogleMaskedWalletUpdated(MaskedWallet maskedWallet) {
        TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleMaskedWalletUpdated()");
        // An updated masked wallet reaches the payment fragment by the same lookup.
        final OrderProcessingFragment orderProcessingFragment = getCardProcessingFragment();
        if (orderProcessingFragment != null) {
            final PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
            if (null != paymentFragment) {
                paymentFragment.updateMaskedWallet(maskedWallet);
            }
        }
    }

    @Override
    public void onGoogleFullWalletLoaded(FullWallet fullWallet) {
        TNLog.wtf("WALLET IMPLEMENTATION: " + SystemUtils.getClazz(this).getSimpleName() + ".onGoogleFullWalletLoaded()");
        // A loaded full wallet starts the payment fragment's transaction status fetch.
        final OrderProcessingFragment orderProcessingFragment = getCardProcessingFragment();
        if (orderProcessingFragment != null) {
            final PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
            if (null != paymentFragment) {
                paymentFragment.fetchTransactionStatus(fullWallet);
            }
        }
    }

    @Override
    protected void onRequestCancelled(int requestCode, Intent data) {
        // Cancelled requests go to the payment fragment with their request code, so it can tell
        // which request was cancelled.
        final OrderProcessingFragment orderProcessingFragment = getCardProcessingFragment();
        if (orderProcessingFragment != null) {
            final PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
            if (null != paymentFragment) {
                paymentFragment.onRequestCancelled(requestCode, data);
            }
        }
    }

    @Override
    protected void onGoogleWalletError(int errorCode) {
        // The superclass handles the error first, then the payment fragment, if present, gets the
        // same code.
        super.onGoogleWalletError(errorCode);
        final OrderProcessingFragment orderProcessingFragment = getCardProcessingFragment();
        if (orderProcessingFragment != null) {
            final PaymentFragment paymentFragment = orderProcessingFragment.getPaymentFragment();
            if (null != paymentFragment) {
                paymentFragment.onGoogleWalletError(errorCode);
            }
        }
    }
}
