/*
 * Runs a step-by-step postcard editor. The user fills the image slots on the front, flips the card
 * to write a message, add addresses and pick a stamp on the back, previews the card, pays, and
 * then sees an order-successful or up-sell screen. An integer step field (1 front, 2 back, 3
 * preview, 4 sending, 5 done, 6 payment) decides how fragment callbacks, the Done menu item, the
 * toolbar home button and the back key behave. Each forward step pushes fragment transactions onto
 * the back stack, and goBack pops the matching number of entries. A sliding panel holds one shared
 * image picker whose chosen item goes to a front slot or to the stamp depending on the step, while
 * local broadcasts report recipient sync and front-image rendering.
 */
package com.jalmevel.android.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Severity;
import com.sothree.slidinguppanel.TNSlidingUpPanelLayout;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.database.managers.TNExperimentManager;
import com.jalmevel.android.database.managers.TNOrderManager;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.network.SyncOperation;
import com.jalmevel.android.network.managers.TNNetworkManager;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNBillingDetails;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment;
import com.jalmevel.android.ui.fragments.postcard.PCAddImageControlsFragment;
import com.jalmevel.android.ui.fragments.postcard.PCAddImageFragmentV2;
import com.jalmevel.android.ui.fragments.postcard.PCAddMessageControlsFragment;
import com.jalmevel.android.ui.fragments.postcard.PCAddMessageFragment;
import com.jalmevel.android.ui.fragments.postcard.PCOrderSuccessfulControlsFragment;
import com.jalmevel.android.ui.fragments.postcard.PCPreviewCardControlsFragment;
import com.jalmevel.android.ui.fragments.postcard.PCPreviewCardFragment;
import com.jalmevel.android.ui.fragments.postcard.upsell.already_viewed.AlreadyViewedUpSellFragment;
import com.jalmevel.android.ui.fragments.postcard.upsell.first_view.FirstViewedFirstViewedUpSellFragment;
import com.jalmevel.android.ui.payment.PaymentFragment;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.utils.NetworkUtils;
import com.jalmevel.android.utils.PreferenceUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.utils.TNPermissionsActivity;
import com.jalmevel.android.utils.TNPermissionsChecker;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

/**
 * Every listener interface below is implemented so the postcard fragments call back into this
 * activity, which then forwards the call to the fragment that owns the affected view or state.
 */
public class PostcardActivity extends TNBaseActivity implements PCAddImageControlsFragment.SetCollageListener,
        PCAddImageControlsFragment.RotateCardListener, TNBaseFlowFragment.OnNavButtonClickedListener,
        PCAddImageFragmentV2.RotateCollageThumbnailsListener, PCAddImageControlsFragment.AddCaptionListener,
        PCAddMessageFragment.OnMessageAddedListener,
        PCAddMessageControlsFragment.OnAddMessageClickedListener,
        PCAddMessageControlsFragment.OnAddAddressClickedListener,
        PCAddMessageFragment.OnBackPressedListener,
        PCPreviewCardControlsFragment.ProceedToPaymentListener,
        PaymentFragment.PaymentCompletedListener,
        PCPreviewCardControlsFragment.OrderSuccessfulListener,
        PCPreviewCardFragment.OnFragmentTransactionAnimationCompletedListener,
        PCPreviewCardControlsFragment.GoToBackOfCardListener,
        PCPreviewCardControlsFragment.SendingCardListener,
        PCAddImageFragmentV2.OnCaptionChangedListener,
        PCAddImageFragmentV2.OnImageAddedListener,
        PCAddMessageFragment.OnAddressesAddedListener,
        PCAddImageFragmentV2.ViewPortClickedInterface,
        ImagePickerFragment.ImagePickerInterface,
        ImagePickerFragment.ScrollableViewListener {

    /**
     * Boolean extra read in onCreate only when FLAG_LOAD_ORDER is false. When true, the Uri stored
     * under EXTRA_SHARE_IMAGE_URI is placed into the front image.
     */
    public static final String EXTRA_SHARE_IMAGE = "JalmevelShareImage";
    public static final String EXTRA_SHARE_IMAGE_URI = "JalmevelShareImageUri";
    /**
     * Boolean extra that makes onCreate restore the image, image-controls and message fragments
     * from the saved order draft. It wins over the share-image extras.
     */
    public static final String FLAG_LOAD_ORDER = "LoadOrder";

    public static final String TAG = "PostcardActivity";

    /**
     * Local broadcast actions the activity listens for from the end of onCreate until onDestroy.
     * The render broadcast carries a boolean "success" extra that sets renderingSuccessful.
     */
    public static final String ACTION_SYNC_RECIPIENTS = "com.jalmevel.android.sync";
    public static final String ACTION_IMAGE_RENDER = "com.jalmevel.android.render";

    private TNNetworkManager mNetworkManager;

    /**
     * Fragment tags, filled from string resources in onCreate, used both when adding fragments and
     * when finding them again with findFragmentByTag.
     */
    public String tagAddImgFragment;
    public String tagAddImgControlsFragment;
    public String tagAddMsgFragment;
    public String tagAddMsgControlsFragment;
    public String tagPreviewCardFragment;
    public String tagPreviewCardControlsFragment;
    public String tagPaymentFragment;

    private PCAddImageFragmentV2 addImageFragment;
    private PCAddImageControlsFragment addImageControlsFragment;
    private PCAddMessageFragment addMessageFragment;
    private PCAddMessageControlsFragment mFragmentMessageControlsFragment;
    private PCPreviewCardFragment previewCardFragment;
    private PCPreviewCardControlsFragment previewCardControlsFragment;
    private PaymentFragment paymentFragment = null;

    private ProgressDialog mSavingDraftDialog;

    /**
     * Current flow step: 1 front images, 2 back of card, 3 preview, 4 sending, 5 order successful,
     * 6 payment. Back, Done and navigation handling all branch on this value.
     */
    private int currentFlowStep;

    private TNOrderManager mDataManager;

    /**
     * Set from addImageFragment.calculateCardResizing when the user leaves the front of the card.
     */
    public float mPortraitScale;

    /**
     * Tracks whether the global layout listener last judged the soft keyboard open, so the
     * keyboard-hidden callbacks fire only on the open-to-closed transition.
     */
    private boolean mIsKeyBoardOpened = false;
    private ProgressDialog savingCardDialog;
    /**
     * Held for callers through the setter and getter; the activity itself never reads it.
     */
    private int remainingUserCredits;
    private boolean copyCard = false;
    /**
     * Three-state result of front-image rendering: -1 still pending, 0 failed, 1 succeeded. It is
     * reset to -1 when leaving the front and set by the render broadcast.
     */
    private int renderingSuccessful = -1;
    /**
     * Written from a task thread after counting recipients, both at start-up and on every
     * recipient sync broadcast.
     */
    public boolean mHasAtLeastOneAddress = false;


    private BroadcastReceiver mMessageReceiver;
    private TNRecipientManager mRecipientManager;

    private BroadcastReceiver mRenderingReceiver;
    /**
     * True for the duration of the card flip animation; while set, goBack ignores back presses.
     */
    private boolean mIsAnimating = false;
    /**
     * Whether the picker panel counts as open. It drives the Done button visibility, the action
     * bar title and what back and Done do.
     */
    private boolean mIsShowingPicker = false;

    private RelativeLayout mPickerLayout;
    private TNSlidingUpPanelLayout mPanel;
    private RelativeLayout mControlsLayout;
    /**
     * Image slot most recently clicked; picker selections go into it. It shows the selected
     * drawable while active and returns to the pulsating drawable when another slot is chosen or
     * the panel collapses.
     */
    private TNViewPort mCurrentViewPort = null;
    private ImagePickerFragment mImagePicker;
    private String tagPickerFragment = "TagPickerFragment";

    /**
     * Storage read permission checked before opening the picker; the request code tags the
     * permission activity's result in onActivityResult.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final int REQUEST_STORAGE_PERMISSION_CODE = 3290;
    private PaymentRepository paymentRepository;
    /**
     * Picker item of the first image slot (or location and date rebuilt from a loaded draft), read
     * by getMapLocation and getImageDate.
     */
    private ImagePickerItem mMapsInfo;
    /**
     * Set by the picker callback. When true, it keeps the canvas up-sell from showing after a
     * successful order.
     */
    private boolean isIllustrationImage;


    /**
     * Builds the panel, fragments, receivers and dialogs. It restores a draft or a shared image
     * from the intent, adds the first-step fragments only on a fresh start, and starts a recipient
     * count and sync.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_postcard_layout);
        paymentRepository = new PaymentRepository();
        mPickerLayout = (RelativeLayout) findViewById(R.id.pickerLayout);
        mPanel = (TNSlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        mControlsLayout = (RelativeLayout) findViewById(R.id.rlBottomControls);

        // The flow always starts on the front of the card, even when a saved draft is loaded.
        currentFlowStep = 1;

        // Each panel callback resizes the picker to the panel's currently visible height and
        // refreshes the options menu so the Done item follows the panel state.
        mPanel.setPanelSlideListener(new TNSlidingUpPanelLayout.PanelSlideListener() {
            @Override public void onPanelSlide(View panel, float slideOffset) {
                if (mImagePicker != null) {
                    Rect rc = new Rect();
                    panel.getGlobalVisibleRect(rc);
                    mImagePicker.adaptHeight(rc.height());
                }
                mIsShowingPicker = true;
                invalidateOptionsMenu();

            }

            @Override public void onPanelCollapsed(View panel) {
                if (mImagePicker != null) {
                    Rect rc = new Rect();
                    panel.getGlobalVisibleRect(rc);
                    mImagePicker.adaptHeight(rc.height());
                }
                // On the back of the card, collapsing hands control to the message fragment's done
                // handling and leaves mIsShowingPicker unchanged; on other steps it marks the
                // picker closed.
                if (currentFlowStep == 2) {
                    if (addMessageFragment != null) {
                        addMessageFragment.onDoneClicked();
                    }
                } else {
                    mIsShowingPicker = false;
                }
                invalidateOptionsMenu();
                // Returns the active slot to its pulsating look once the picker is out of the way.
                if (mCurrentViewPort != null) mCurrentViewPort.setPulsatingDrawable();

            }

            @Override public void onPanelExpanded(View panel) {
                if (mImagePicker != null) {
                    Rect rc = new Rect();
                    panel.getGlobalVisibleRect(rc);
                    mImagePicker.adaptHeight(rc.height());
                }
                mIsShowingPicker = true;
                invalidateOptionsMenu();
            }

            @Override public void onPanelAnchored(View panel) {
                if (mImagePicker != null) {
                    Rect rc = new Rect();
                    panel.getGlobalVisibleRect(rc);
                    mImagePicker.adaptHeight(rc.height());
                }
                mIsShowingPicker = true;
                invalidateOptionsMenu();
            }

            @Override public void onPanelHidden(View panel) {
                if (mImagePicker != null) {
                    Rect rc = new Rect();
                    panel.getGlobalVisibleRect(rc);
                    mImagePicker.adaptHeight(rc.height());
                }

                mIsShowingPicker = false;
                invalidateOptionsMenu();
            }
        });

        // Locked to portrait; card orientation is handled inside the fragments through separate
        // landscape and portrait flip animations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mDataManager = new TNOrderManager();
        mNetworkManager = new TNNetworkManager(this, TAG);

        // The flow fragments are created on every onCreate and kept in fields. Later transactions
        // and direct calls use these instances.
        addImageFragment = new PCAddImageFragmentV2();
        addImageControlsFragment = new PCAddImageControlsFragment();
        addMessageFragment = new PCAddMessageFragment();
        mFragmentMessageControlsFragment = new PCAddMessageControlsFragment();

        mImagePicker = new ImagePickerFragment();
        // The picker fragment is added on every onCreate, unlike the flow fragments, which are
        // added only when there is no saved state.
        getFragmentManager().beginTransaction().add(R.id.pickerLayout, mImagePicker, tagPickerFragment).commit();

        Intent intent = getIntent();
        if (intent != null) {//if you have received intent extras or data
            // Handling any extra parameters passed in the intent
            boolean loadOrder = intent.getBooleanExtra(FLAG_LOAD_ORDER, false);
            // A draft load and a shared image are exclusive; the draft flag is checked first.
            if (loadOrder) {

                //Loading order from saved draft images
                addImageFragment.loadOrder();
                addImageControlsFragment.loadOrder();
                addMessageFragment.loadOrder();

                // Seeds the map location and date from the first card of the loaded order, so
                // getMapLocation and getImageDate work before the user picks a new first image.
                TNOrder order = TNOrder.getInstance();
                if (order != null && order.getCards() != null && order.getCards().size() > 0) {
                    mMapsInfo = new ImagePickerItem();
                    mMapsInfo.location = ((TNCard) order.getCards().get(0)).location;
                    mMapsInfo.dateTime = ((TNCard) order.getCards().get(0)).dateTime;
                }


            } else {
                // Shared-image path: the Uri comes from the intent and is applied after a delay by
                // handleReceivedImage.
                boolean shareImage = intent.getBooleanExtra(EXTRA_SHARE_IMAGE, false);
                if (shareImage) {

                    //uri of received image from share intent
                    Uri imageUri = intent.getParcelableExtra(EXTRA_SHARE_IMAGE_URI);

                    handleReceivedImage(imageUri);
                }
            }
        }

        tagAddImgFragment = getString(R.string.tag_add_img_fragment);
        tagAddImgControlsFragment = getString(R.string.tag_add_img_controls_fragment);
        tagAddMsgFragment = getString(R.string.tag_add_msg_fragment);
        tagAddMsgFragment = getString(R.string.tag_add_msg_controls_fragment);
        tagPreviewCardFragment = getString(R.string.tag_preview_card_fragment);
        tagPreviewCardControlsFragment = getString(R.string.tag_preview_card_controls_fragment);
        tagPaymentFragment = getString(R.string.tag_payment_fragment);

        // With saved state present, the fragment manager restores its own fragments, so adding
        // them again here is skipped.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.rlFragmentContainer, addImageFragment, tagAddImgFragment)
                    .add(R.id.rlBottomControls, addImageControlsFragment, tagAddImgControlsFragment).commit();
        }

        // Recipients sync receiver - recalculates whether the user has at least one address
        mMessageReceiver = new BroadcastReceiver() {
            // On each recipient sync broadcast, the recipient count is recomputed off the main
            // thread.
            @Override public void onReceive(Context context, Intent intent) {
                RunOn.taskThread(new Runnable() {
                    @Override public void run() {
                        mHasAtLeastOneAddress = mRecipientManager.getRecipientCount() > 0;
                    }
                });
            }
        };

        // Rendering Receiver Callback - Receive notification that the rendering was finished
        mRenderingReceiver = new BroadcastReceiver() {
            // A missing "success" extra counts as failure, giving 0 rather than leaving the
            // pending -1.
            @Override public void onReceive(Context context, Intent intent) {
                boolean isSuccessful = intent.getBooleanExtra("success", false);
                renderingSuccessful = isSuccessful ? 1 : 0;
            }
        };

        // The recipient manager is created before the first count is queued on the task thread,
        // which reads it inside the runnable.
        mRecipientManager = new TNRecipientManager();
        RunOn.taskThread(new Runnable() {
            @Override public void run() {
                mHasAtLeastOneAddress = mRecipientManager.getRecipientCount() > 0;
            }
        });

        // Recipient sync runs only for a signed-in account. Its completion arrives as
        // ACTION_SYNC_RECIPIENTS and updates mHasAtLeastOneAddress.
        if (ApplicationController.getAccountManager().isUserSignedIn()) {
            SyncOperation syncOperation = new SyncOperation(this);
            syncOperation.syncRecipients();
        }

        mSavingDraftDialog = new ProgressDialog(this);
        // The keyboard watcher is installed once per onCreate on the content view.
        setListenerToRootView();
        savingCardDialog = new ProgressDialog(this);

        // Both receivers are registered last, after every field their callbacks touch has been
        // set.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mMessageReceiver, new IntentFilter(ACTION_SYNC_RECIPIENTS));
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mRenderingReceiver, new IntentFilter(ACTION_IMAGE_RENDER));
    }

    /**
     * Unregisters the two local receivers registered at the end of onCreate.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRenderingReceiver);
    }

    /**
     * Places a shared image into the front with no target slot and an empty third argument. The
     * call is posted 500 ms later on the main thread, so the add-image fragment transaction
     * committed in onCreate has a chance to run first.
     */
    private void handleReceivedImage(final Uri imageUri) {
        RunOn.mainThreadDelayed(new Runnable() {
            @Override public void run() {
                if (addImageFragment != null) {
                    addImageFragment.setImage(null, imageUri, "");
                }
            }
        }, 500);
    }

    /**
     * Makes the clicked slot the active one and opens the picker at its anchor point, after first
     * asking for storage permission if it is missing. A null slot is ignored.
     */
    @Override public void onViewPortClicked(final TNViewPort viewPort) {
        if (viewPort != null) {

            // Clicking the already active slot again resets the picker's selection instead of
            // keeping it.
            if (mCurrentViewPort != null && mCurrentViewPort.equals(viewPort) && mImagePicker != null) {
                mImagePicker.resetSelection();
            }
            if (mCurrentViewPort != null) mCurrentViewPort.setPulsatingDrawable();

            mCurrentViewPort = viewPort;
            mCurrentViewPort.setSelectedDrawable();
            mIsShowingPicker = true;

            TNPermissionsChecker checker = new TNPermissionsChecker(this);

            // Without permission, the picker is not opened now; onActivityResult calls this method
            // again with the same slot once the permission activity returns RESULT_OK.
            if (checker.lacksPermissions(PERMISSIONS)) {
                TNPermissionsActivity.startActivityForResult(this, REQUEST_STORAGE_PERMISSION_CODE, PERMISSIONS);
            } else {
                mIsShowingPicker = true;

                if (mImagePicker != null) {
                    // Step 1 shows photos for the postcard front; step 2 switches the picker to
                    // stamp mode. Other steps leave the picker mode unchanged.
                    if (currentFlowStep == 1) {
                        mImagePicker.shouldShowStamp(false);
                        mImagePicker.setProductType("PC");
                    } else if (currentFlowStep == 2) {
                        mImagePicker.shouldShowStamp(true);
                        mImagePicker.setProductType("Stamp");
                    }
                    mImagePicker.refreshWithDefaultView();
                }

                // The anchor point is the controls' layout height as a fraction of controls plus
                // fragment container height.
                int controlsHeight = mControlsLayout.getLayoutParams().height;
                int pickerBarHeight = findViewById(R.id.rlFragmentContainer).getMeasuredHeight();

                // Example: controls 200 px and container measured at 600 px give a total of 800
                // and an anchor point of 200 / 800 = 0.25.
                int totalHeight = controlsHeight + pickerBarHeight;

                //This is where we set the anchor point of the panel, between it's extreme points
                mPanel.setAnchorPoint((float) controlsHeight / totalHeight);

                // Dragging is limited to the picker's own drag view, and the picker's list is tied
                // to the panel scroll below.
                mPanel.setDragView(mImagePicker.getDragView());

                //Set the panel as Anchored -> between it's original state (fully collapsed) and fully expanded
                mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED);

                //Set the fragment's scrollable list to scroll up and down with the panel.
                mPanel.setScrollableView(mImagePicker.getScrollableView());
            }
        }
    }

    /**
     * Keeps the panel's scroll-linked view in step when the picker swaps its visible list.
     */
    @Override public void onScrollableViewChanged(View newScrollableView) {
        if (mPanel != null) {
            mPanel.setScrollableView(newScrollableView);
        }
    }

    /**
     * Routes a picked item to the active front slot on step 1 or to the stamp on step 2; other
     * steps ignore the click.
     */
    @Override public void onItemClicked(ImagePickerItem thumbInfo) {
        if (currentFlowStep == 1) {
            if (addImageFragment != null) {
                addImageFragment.setImage(mCurrentViewPort, thumbInfo);
                // The panel is forced collapsed and then set back to anchored, returning the
                // picker to its anchor position after each pick.
                mPanel.forceState(TNSlidingUpPanelLayout.PanelState.COLLAPSED);
                mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED);
                // Only a pick for the slot at position 0 replaces mMapsInfo and tells the message
                // fragment that the image changed.
                if (mCurrentViewPort != null && mCurrentViewPort.getPosition() == 0) {
                    mMapsInfo = thumbInfo;
                    addMessageFragment.setImageChanged(true);
                }
            }
        } else if (currentFlowStep == 2) {
            if (mCurrentViewPort != null) {
                if (addMessageFragment != null) {
                    addMessageFragment.setStampImage(mCurrentViewPort, thumbInfo);
                    mPanel.forceState(TNSlidingUpPanelLayout.PanelState.COLLAPSED);
                    mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED);
                }
            }
        }
    }

    /**
     * Location of the first image, or null when none has been picked or loaded.
     */
    public float[] getMapLocation() {

        return mMapsInfo != null ? mMapsInfo.location : null;
    }

    /**
     * Date of the first image, or an empty string when none has been picked or loaded.
     */
    public String getImageDate() {
        return mMapsInfo != null ? mMapsInfo.dateTime : "";
    }

    /**
     * Watches global layout changes of the content view to detect the soft keyboard from the
     * difference between the root view height and the visible window frame.
     */
    public void setListenerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {

                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);

                View rootView = activityRootView.getRootView();
                if (rootView != null) {
                    // Example: a root view of 1920 px with a visible frame of 1000 px gives a
                    // difference of 920 px, which is treated as an open keyboard.
                    int heightDiff = rootView.getHeight() - (r.bottom - r.top);
                    // The 300 px threshold separates the keyboard from smaller insets such as
                    // system bars.
                    if (heightDiff > 300) {
                        if (!mIsKeyBoardOpened) {
                            // It is a guess, but in most cases, if the height difference is over 300, it is a soft keyboard
                            mIsKeyBoardOpened = true;
                        }
                    } else {
                        // Only on a close after a detected open are the visible add-image and
                        // add-message fragments told the keyboard was hidden.
                        if (mIsKeyBoardOpened) {
                            mIsKeyBoardOpened = false;
                            if (addImageFragment != null && addImageFragment.isVisible()) {
                                addImageFragment.onKeyboardHidden();
                            }
                            if (addMessageFragment != null && addMessageFragment.isVisible()) {
                                addMessageFragment.onKeyboardHidden();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Plain flag accessors; the activity itself never branches on copyCard.
     */
    public void setCopyCard(boolean isCopy){
        copyCard = isCopy;
    }

    public boolean getCopyCard(){
        return copyCard;
    }

    /**
     * Stores a credit count for other components; this class only hands it back through the
     * getter.
     */
    public void setRemainingUserCredits(int remainingUserCredits) {
        this.remainingUserCredits = remainingUserCredits;
    }

    public int getRemainingUserCredits() {
        return remainingUserCredits;
    }

    /* ================================================
    * [PCAddImageControlsFragment.SetCollageListener implementation]
    */
    @Override public void setCollage(int layoutId, boolean needRecrop) {
        // Applies the chosen collage layout to the front; needRecrop is passed through to the
        // image fragment.
        if (addImageFragment != null) {
            addImageFragment.setCollage(layoutId, needRecrop);
        }
    }

    /* ================================================
    * [PCAddImageControlsFragment.RotateCardListener implementation]
    */
    @Override public boolean rotateCard() {
        // Returns the fragment's rotation result, or false when there is no add-image fragment.
        if (addImageFragment != null) {
            return addImageFragment.rotateCard();
        }
        return false;
    }

    /* ================================================
    * [PCAddImageFragmentV2.RotateCollageThumbnailsListener implementation]
    */
    @Override public void rotateCollageThumbnails(float rotation, float scale) {
        // The controls fragment is looked up by tag rather than through the field, and only the
        // scale is forwarded; a missing fragment makes this a no-op.
        PCAddImageControlsFragment f = (PCAddImageControlsFragment) getFragmentManager().findFragmentByTag(tagAddImgControlsFragment);
        if (f != null) {
            f.rotateCollageThumbnails(scale);
        }
    }

    /* ================================================
    * [PCAddImageControlsFragment.AddCaptionListener]
    */
    @Override public void addCaption(int captionId, boolean needRecrop) {
        // Adds the selected caption to the front image; ignored when there is no add-image
        // fragment.
        if (addImageFragment != null) {
            addImageFragment.addCaptionView(captionId, needRecrop);
        }
    }


    /* ================================================
     * [PCAddMessageControlsFragment.OnAddMessageClickedListener]
     */
    @Override public void onAddMessageClicked() {
        PCAddMessageFragment f = (PCAddMessageFragment) getFragmentManager().findFragmentByTag(tagAddMsgFragment);
        f.animZoomIn();
    }

    /* ================================================
     * [PCAddMessageControlsFragment.OnAddAddressClickedListener]
     */
    @Override public void onAddAddressClicked() {
        // Opens address entry through the message fragment found by tag, if it is present.
        PCAddMessageFragment f = (PCAddMessageFragment) getFragmentManager().findFragmentByTag(tagAddMsgFragment);
        if (f != null) f.startAddressActivity();
    }

    /* ================================================
    * [PCAddImageFragmentV2.OnImageAddedListener]
    */
    @Override public void onImageAdded() {
        // Tells the front controls that an image changed, so they can update their own state.
        PCAddImageControlsFragment f = (PCAddImageControlsFragment) getFragmentManager().findFragmentByTag(tagAddImgControlsFragment);
        if (f != null) {
            f.hasChangedImage();
        }
    }

    /* ================================================
     * [PCAddMessageFragment.OnBackPressedListener]
     */
    @Override public void closeKeyboard() {
        // Hides the soft keyboard using the message field's window token; skipped when the
        // fragment, the field or the input service is missing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (addMessageFragment != null && addMessageFragment.mMessageEditText != null && imm != null) {
            imm.hideSoftInputFromWindow(addMessageFragment.mMessageEditText.getWindowToken(), 0);
        }
    }

    /**
     * Default title with the up arrow shown, used whenever neither the picker nor the front Done
     * button is active.
     */
    private void setDefaultActionBarTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_create_pc);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setDefaultActionBar() {
        setDefaultActionBarTitle();
    }

    /**
     * Clears the title and hides the up arrow while the Done item is on screen.
     */
    public void setEmptyActionBarTitle() {
        ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /* ================================================
     * [PCPreviewCardControlsFragment.ProceedToPaymentListener]
     */
    @Override public void proceedToPayment(TNBillingDetails billingDetails, String token, String securityToken) {
        // Stores billing details, tokens and the "PC" product type in the payment repository, then
        // slides the payment fragment over the whole main container as a single back stack entry
        // and moves to step 6.
        paymentFragment = new PaymentFragment();
        paymentRepository.setBillingDetails(billingDetails);
        paymentRepository.setToken(token);
        paymentRepository.setSecurityToken(securityToken);
        paymentRepository.setProductType("PC");
        currentFlowStep = 6;

        // commitAllowingStateLoss lets this transaction go through even if the activity state has
        // already been saved.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.fragment_slide_up, R.animator.fragment_slide_down)
                .replace(R.id.rlMainContainer, paymentFragment, tagPaymentFragment)
                .addToBackStack(TAG)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Toolbar handling. Home follows the step-specific back rules, and Done either closes the
     * picker or confirms the current step's editing; any other item goes to the base class.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        if (item.getItemId() == android.R.id.home) {
            if (currentFlowStep == 1) {
                // On the front, the fragment first decides through onNavBackPressed whether a real
                // back press should follow.
                if (addImageFragment.onNavBackPressed()) onBackPressed();
            } else if (currentFlowStep == 2) {
                // On the back of the card, the fragment is told whether the picker is open before
                // the shared goBack runs.
                addMessageFragment.onNavBackPressed(mIsShowingPicker);
                goBack();
            } else if (currentFlowStep == 6) {
                // During payment, home first closes the details editor if it is open, and only
                // otherwise steps back.
                if (paymentFragment == null || !paymentFragment.isEditingDetails()) {
                    goBack();
                } else {
                    paymentFragment.closeEditingDetails();
                }
            } else {
                goBack();
            }
        } else if (item.getItemId() == R.id.menu_done) {
            // With the picker open, Done collapses the panel from a forced anchored state. On step
            // 2 the message fragment finishes the stamp choice, and mIsShowingPicker stays true
            // there.
            if (mIsShowingPicker) {
                mPanel.forceState(TNSlidingUpPanelLayout.PanelState.ANCHORED);
                mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED);

                if (currentFlowStep == 2) {
                    if (addMessageFragment != null) {
                        addMessageFragment.onDoneClicked();
                    }
                } else {
                    mIsShowingPicker = false;
                }

            } else if (currentFlowStep == 1) {
                if (addImageControlsFragment != null) {
                    addImageControlsFragment.onDonePressed();
                }
            } else if (currentFlowStep == 2) {
                if (addMessageFragment != null) {
                    addMessageFragment.hideKeyboard();
                }
            }
            // The Done item is hidden right away; onPrepareOptionsMenu decides whether it comes
            // back.
            item.setVisible(false);
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /* ================================================
     * [PaymentFragment.PaymentCompletedListener]
     */
    @Override public void onPaymentCompleted(int amountOfCredits) {
        // Only a resumed payment fragment is popped, and only then does the preview controls
        // fragment send the card. The purchase is tracked either way.
        if (paymentFragment != null && paymentFragment.isResumed()) {
            getFragmentManager().popBackStack();
            if (previewCardControlsFragment != null) previewCardControlsFragment.doSendCard();
        }
        TNAnalytics.trackEvent("PC","Purchase", "Postcard", amountOfCredits);
    }

    /* ================================================
     * [PCPreviewCardControlsFragment.SendingCardListener]
     */
    @Override public void sendingCard(boolean actionCancel) {
        // A started send moves to step 4, where goBack swallows back presses; a cancel leaves the
        // step unchanged.
        if (!actionCancel) {
            currentFlowStep = 4;
        }
    }

    /* ================================================
    * [PCAddImageFragmentV2.OnCaptionChangedListener]
    */
    @Override public void onCaptionChanged(boolean captionExists) {
        // Switches the caption button text between its add and existing-caption forms.
        addImageControlsFragment.setCaptionButtonText(captionExists);
    }

    /* ================================================
    * [PCPreviewCardControlsFragment.GoToBackOfCardListener]
    */
    @Override public void onGoToBackOfCard() {
        // Pops the two entries pushed by showCardPreview, the preview fragment and its controls,
        // returning to the back of the card.
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
        currentFlowStep = 2;
    }

    /* ================================================
    * [TNBaseFlowFragment.OnNavButtonClickedListener]
    */
    @Override public void onNavButtonClicked() {
        // The forward button. Step 1 flips to the back once every slot is filled. Step 2 checks
        // the address, script tags and rendering, then opens the preview. Other steps do nothing.
        switch (currentFlowStep) {
            case 1:
                // The card can flip only when all image slots are filled; otherwise the picker is
                // opened so the user can fill the rest.
                if (addImageFragment != null && addImageFragment.viewPortsFull()) {
                    // The resize scale is taken before flipCard replaces the front fragment.
                    mPortraitScale = addImageFragment.calculateCardResizing();

                    flipCard(addImageFragment.cardInLandscape());

                    // The render flag is reset before the front is saved with rendering, so a
                    // result left from an earlier pass cannot count for this one.
                    renderingSuccessful = -1;
                    saveFrontOfCardInfo(true);
                } else if (addImageFragment != null) {
                    addImageFragment.forceOpenPicker();
                } else {
                    // This toast is reached only when the add-image fragment itself is missing.
                    Toast.makeText(this, getString(R.string.alert_not_enough_images), Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                // Without an address, the forward press opens address entry instead.
                if (!addMessageFragment.isAddressAdded()) {
                    onAddAddressClicked();
                } else if (addMessageFragment.isScriptTagInMessage()) {
                    new AlertDialog.Builder(this)
                            .setTitle("Script Tags")
                            .setMessage("Unfortunately script tags can't be included in your message")
                            .setPositiveButton(R.string.base_ok, null)
                            .create().show();
                } else {
                    savingCardDialog.setMessage(getString(R.string.alert_saving_card_msg));
                    // While rendering is pending, a saving dialog stays up and this method reruns
                    // every 200 ms until the render broadcast sets 0 or 1.
                    if (renderingSuccessful == -1) {
                        // rendering hasn't finished
                        TNLog.e("Postcard", "Rendering hasn't finished");
                        if (!savingCardDialog.isShowing()) {
                            savingCardDialog.show();
                        }
                        RunOn.mainThreadDelayed(new Runnable() {
                            @Override public void run() {
                                onNavButtonClicked();
                            }
                        }, 200);
                    } else if (renderingSuccessful == 0) {
                        // rendering was not successful
                        TNLog.e("Postcard", "Rendering was not successful");
                        if (savingCardDialog.isShowing()) {
                            savingCardDialog.dismiss();
                        }
                        // A failed render shows an error, and confirming it runs a normal back
                        // press.
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.alert_sending_card_failed_title))
                                .setMessage(getString(R.string.rendering_oom_error))
                                .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        onBackPressed();
                                    }
                                }).show();
                    } else {
                        // rendering was successful
                        TNLog.e("Postcard", "Rendering was successful");
                        if (savingCardDialog.isShowing())
                            savingCardDialog.dismiss();

                        // With an empty message, the user is asked to confirm; yes opens the
                        // preview or the no-internet dialog, and no leaves the user on the back of
                        // the card.
                        if (addMessageFragment.isMessageEmpty()) {

                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                            builder.setTitle(getString(R.string.alert_no_message_title))
                                    .setMessage(getString(R.string.alert_no_message_message))
                                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                            if (NetworkUtils.isNetworkAvailable(PostcardActivity.this)) {
                                                showCardPreview();
                                            } else {
                                                showNoInternetDialog();
                                            }
                                        }
                                    }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();


                            // The back of the card is saved and recipients synced right after the
                            // dialog is shown, before and regardless of the user's answer.
                            saveBackOfCardInfo();

                            SyncOperation syncOperation = new SyncOperation(ApplicationController.getAppContext());
                            syncOperation.syncRecipients();
                        } else {
                            // With a message present, the back is saved, then the preview opens
                            // only when a network is available.
                            saveBackOfCardInfo();
                            if (NetworkUtils.isNetworkAvailable(this)) {
                                showCardPreview();
                            } else {
                                showNoInternetDialog();
                            }
                            SyncOperation syncOperation = new SyncOperation(ApplicationController.getAppContext());
                            syncOperation.syncRecipients();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Explains that a connection is required. OK closes the whole activity, while cancel only
     * dismisses the dialog.
     */
    private void showNoInternetDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_no_internet_txt))
                .setMessage(getString(R.string.internet_connection_require_msg))
                .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Accepts the order only if it exists, has at least one card and every card has a non-empty
     * image path; a missing card list counts as invalid.
     */
    private boolean validateOrderImages() {
        TNOrder data = TNOrder.getInstance();
        if (data != null && data.cards != null) {
            if (data.cards.size() == 0) {
                // empty order
                return false;
            }

            for (TNCard card : data.cards) {
                if (TextUtils.isEmpty(card.imagePath)) {
                    return false;
                }
            }
        } else {
            // empty data is invalid data
            return false;
        }
        return true;
    }

    /**
     * Delegates image replacement straight to the add-image fragment.
     */
    @Override public void changeImage() {
        addImageFragment.changeImage();
    }

    /**
     * Saves the front draft. The flag chooses whether images are also rendered: true when moving
     * forward, false when leaving from step 1.
     */
    private void saveFrontOfCardInfo(boolean renderImages) {
        addImageFragment.saveFrontOfCardDraft(renderImages);
    }

    /**
     * Saves the message side of the card as a draft.
     */
    private void saveBackOfCardInfo() {
        addMessageFragment.saveBackOfCardDraft();
    }

    /*
    * [PCPreviewCardFragment.OnFragmentTransactionAnimationCompletedListener]
    */
    @Override public void onTransactionAnimationCompleted() {
        // Lets the preview controls react once the preview fragment's enter animation has
        // finished.
        if (previewCardControlsFragment != null) {
            previewCardControlsFragment.onFragmentTransactionFinished();
        }
    }

    /**
     * Replaces the front with the message fragment using landscape or portrait flip animations and
     * adds the message controls, pushing two back stack entries, then moves to step 2.
     */
    private void flipCard(boolean cardInLandscape) {
        mIsAnimating = true;
        if (cardInLandscape) {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                            R.animator.card_flip_left_in, R.animator.card_flip_left_out)
                    .replace(R.id.rlFragmentContainer, addMessageFragment, tagAddMsgFragment)
                    .addToBackStack(TAG).commit();
        } else {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.portrait_card_flip_right_in, R.animator.portrait_card_flip_right_out,
                            R.animator.portrait_card_flip_left_in, R.animator.portrait_card_flip_left_out)
                    .replace(R.id.rlFragmentContainer, addMessageFragment, tagAddMsgFragment)
                    .addToBackStack(TAG).commit();
        }

        // Back presses are blocked for the full configured flip time, measured in milliseconds.
        RunOn.mainThreadDelayed(new Runnable() {
            @Override public void run() {
                mIsAnimating = false;
            }
        }, getResources().getInteger(R.integer.card_flip_time_full));

        // This separate entry is why leaving step 2 pops two entries in goBack.
        getFragmentManager().beginTransaction()
                .add(R.id.rlBottomControls, mFragmentMessageControlsFragment, tagAddMsgControlsFragment)
                .addToBackStack(TAG).commit();
        currentFlowStep = 2;
    }

    /**
     * Moves the panel to anchored and then collapsed, and marks the picker closed before the
     * preview is shown.
     */
    private void hidePickerForPreview() {
        if (mPanel != null) {
            mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED);
            mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        mIsShowingPicker = false;
        invalidateOptionsMenu();
    }



    /**
     * Shows the rendered front of the first card with its controls, pushing two back stack entries
     * and moving to step 3.
     */
    private void showCardPreview() {

        if (mIsShowingPicker) hidePickerForPreview();

        if (previewCardFragment == null) previewCardFragment = new PCPreviewCardFragment();

        // get card preview from order controller
        TNOrder cardPreview = TNOrder.getInstance();
        // If there is no order, no first card or no front bitmap, the error is reported to Bugsnag
        // and the step stays where it was.
        if (cardPreview == null
                || cardPreview.cards == null
                || cardPreview.cards.size() <= 0
                || cardPreview.getCards().get(0) == null
                || ((TNCard) cardPreview.getCards().get(0)).frontBitmap == null
                || TextUtils.isEmpty(((TNCard) cardPreview.getCards().get(0)).frontBitmap.toString())) {

            // the order has no card or its front image is empty

            Bugsnag.notify(new Exception("Trying to access the preview Card but order empty"), Severity.ERROR);
        } else {
            // The preview shows the first card's rendered front bitmap.
            previewCardFragment.setBmpCardPreview(TNOrder.getInstance().cards.get(0).frontBitmap);

            if (previewCardControlsFragment == null) previewCardControlsFragment = new PCPreviewCardControlsFragment();


            // The flip animation follows the front fragment's orientation, as in flipCard.
            if (addImageFragment.cardInLandscape()) {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                                R.animator.card_flip_left_in, R.animator.card_flip_left_out)
                        .replace(R.id.rlFragmentContainer, previewCardFragment, tagPreviewCardFragment)
                        .addToBackStack(TAG).commit();
            } else {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.portrait_card_flip_right_in, R.animator.portrait_card_flip_right_out,
                                R.animator.portrait_card_flip_left_in, R.animator.portrait_card_flip_left_out)
                        .replace(R.id.rlFragmentContainer, previewCardFragment, tagPreviewCardFragment)
                        .addToBackStack(TAG).commit();
            }

            // The controls are added as a second entry, so returning from preview pops two
            // entries.
            getFragmentManager().beginTransaction()
                    .add(R.id.rlBottomControls, previewCardControlsFragment, tagPreviewCardControlsFragment)
                    .addToBackStack(TAG).commit();

            // Step 3 means "previewing"; goBack uses it to decide whether to pop a payment entry
            // as well.
            currentFlowStep = 3;

        }

    }

    /**
     * A non-null message switches the message button to its edited text.
     */
    @Override public void onMessageAdded(String message) {
        mFragmentMessageControlsFragment.setMessageButtonText(message != null);
    }

    /**
     * Updates the address button from the number of addresses added.
     */
    @Override public void onAddressedAdded(int numAddresses) {
        mFragmentMessageControlsFragment.setAddressButtonText(numAddresses);
    }

    /**
     * After a successful order, sets the success title. If the preview controls are resumed, it
     * shows the canvas up-sell or the success screen and moves to step 5, where back finishes the
     * activity.
     */
    @Override
    public void onOrderSuccessful() {

        setActionBarForSuccessfulPayment();

        // With the preview controls not resumed, only the title changes and the step stays the
        // same.
        if (previewCardControlsFragment != null && previewCardControlsFragment.isResumed()) {
            if (TNExperimentManager.shouldShowCanvasUpSellScreen() ) {
                // The up-sell is offered only when the first card has exactly one image and it is
                // not an illustration.
                if (TNOrder.getInstance().cards.get(0).images.size() == 1 && !isIllustrationImage) {
                    // The preference flag picks the first-view up-sell once; every later order
                    // gets the already-viewed variant.
                    if (!PreferenceUtils.getBooleanPrefs(getApplicationContext(), "has_up_sell_screen_viewed")) {
                        getFragmentManager().beginTransaction().add(R.id.rlBottomControls, FirstViewedFirstViewedUpSellFragment.newInstance(), tagPreviewCardControlsFragment)
                                .addToBackStack(TAG).commit();
                        PreferenceUtils.set(getApplicationContext(), "has_up_sell_screen_viewed", true);
                    } else {
                        getFragmentManager().beginTransaction().add(R.id.rlBottomControls, AlreadyViewedUpSellFragment.newInstance(), tagPreviewCardControlsFragment)
                                .addToBackStack(TAG).commit();
                    }
                    // The experiment is marked seen whenever either up-sell variant is shown.
                    TNExperimentManager.setExperimentSeen("up_sell_canvas_seen", true);
                } else {
                    showOrderSucessfullScreen();
                }
                // Both the up-sell and the plain success screen lead to step 5.
                currentFlowStep = 5;
            } else {
                showOrderSucessfullScreen();
                currentFlowStep = 5;
            }
        }
    }

    /**
     * Adds the order-successful controls over the bottom area as a new back stack entry.
     */
    private void showOrderSucessfullScreen() {
        PCOrderSuccessfulControlsFragment fragment = new PCOrderSuccessfulControlsFragment();
        getFragmentManager().beginTransaction().add(R.id.rlBottomControls, fragment, tagPreviewCardControlsFragment)
                .addToBackStack(TAG).commit();
    }

    /**
     * Success title with the up arrow hidden, so the toolbar offers no way back into the paid
     * flow.
     */
    private void setActionBarForSuccessfulPayment() {
        ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(R.string.order_successful_action_bar_title);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * During payment with the details editor open, back only closes the editor. Otherwise the
     * keyboard is hidden and goBack runs, falling back to default handling when goBack returns
     * false.
     */
    @Override public void onBackPressed() {

        if ((currentFlowStep != 6) || paymentFragment == null || !paymentFragment.isEditingDetails()) {
            KeyboardUtils.hideKeyboard(this, mControlsLayout);
            if (!goBack()) super.onBackPressed();
        } else {
            paymentFragment.closeEditingDetails();
        }
    }

    /**
     * Card count of the shared order singleton.
     */
    public int getNumberOfCards() {
        return TNOrder.getInstance().getCards().size();
    }

    /**
     * Steps back one flow stage and returns true when handled. False means the caller should run
     * default back handling. Nothing happens while the flip animation runs.
     */
    public boolean goBack() {
        boolean result = true;
        if (!mIsAnimating) {
            // Step 5 closes the activity, and step 4 (sending) ignores the press while still
            // returning true.
            if (currentFlowStep == 5) {
                finish();
            } else if (currentFlowStep == 4) {
                // can't exit now
            } else if (currentFlowStep == 1) {
                // On the front, an open picker is closed first; otherwise the front draft is saved
                // without rendering and false lets the default back handling run.
                if (mIsShowingPicker) {
                    mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED);
                    mIsShowingPicker = false;
                } else {
                    saveFrontOfCardInfo(false);
                    result = false;
                }
            } else {
                if (currentFlowStep == 2) {

                    // On the back with the picker open, the stamp animates out and the panel
                    // collapses; the step does not change.
                    if (mIsShowingPicker) {
                        addMessageFragment.animStampOut();

                        mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.ANCHORED);
                        mPanel.setPanelState(TNSlidingUpPanelLayout.PanelState.COLLAPSED);
                        mIsShowingPicker = false;
                        return result;
                    } else {
                        saveBackOfCardInfo();
                    }
                } else if (currentFlowStep == 6) {
                    // While the payment is in progress, the back press is swallowed and true is
                    // returned.
                    if (paymentFragment != null && paymentFragment.isShowingProgress()) {
                        // can't go back during sending payments
                        return result;
                    } else {
                        // Leaving payment pops three entries, the payment and the two preview
                        // entries, and returns to the back of the card.
                        currentFlowStep = 2;
                        paymentFragment = null;
                        getFragmentManager().popBackStackImmediate();
                        getFragmentManager().popBackStackImmediate();
                        getFragmentManager().popBackStackImmediate();
                        setDefaultActionBarTitle();
                        closeKeyboard();
                        return result;
                    }
                }

                setDefaultActionBarTitle();

                // Steps 2 and 3 each pushed two entries, so two are popped here. From step 3 a
                // payment entry, if one exists, is popped as well. If nothing could be popped,
                // false hands the press to default handling.
                if (getFragmentManager().popBackStackImmediate()) {
                    getFragmentManager().popBackStackImmediate();
                    if (currentFlowStep == 3) {
                        if (paymentFragment != null) {
                            getFragmentManager().popBackStackImmediate();
                        }
                        currentFlowStep = 2;
                    } else {
                        currentFlowStep = 1;
                    }
                } else {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Inflates the menu that holds the Done item; its visibility is set in onPrepareOptionsMenu.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.keyboard_menu, menu);
        return true;
    }

    /**
     * Runs after each invalidateOptionsMenu call. Done is visible while the picker is open or the
     * front controls ask for it, and in that case the title is cleared.
     */
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem doneItem = menu.findItem(R.id.menu_done);
        if (doneItem != null) {

            if (mIsShowingPicker || (addImageControlsFragment != null && addImageControlsFragment.mShouldShowDoneBtn)) {
                setEmptyActionBarTitle();
            } else {
                setDefaultActionBar();
            }

            boolean showDone = mIsShowingPicker;
            showDone = showDone || (addImageControlsFragment != null && addImageControlsFragment.mShouldShowDoneBtn);
            doneItem.setVisible(showDone);
        }

        return true;
    }

    /**
     * A storage permission result with RESULT_OK reopens the picker for the slot that was clicked.
     * Any other request code is passed to the payment fragment when it exists.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE) {
            TNLog.d(TAG, "Result from request permission!");
            if (resultCode == RESULT_OK) {
                onViewPortClicked(mCurrentViewPort);
            }
        } else {
            if (paymentFragment != null) paymentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Records whether the picked image is an illustration; onOrderSuccessful reads the flag to
     * skip the canvas up-sell.
     */
    @Override
    public void isIllustrationImage(boolean isIllustrationImage){
        this.isIllustrationImage = isIllustrationImage;
    }
}
