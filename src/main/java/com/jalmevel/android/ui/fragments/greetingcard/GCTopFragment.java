/*
 * Builds the front and the inside of a folding greeting card. The front holds a TNImageEditor
 * collage with an optional caption, the inside holds four size-limited AutoResizeEditText message
 * fields, and a FoldingLayout folds and unfolds the two. Picked images are copied and checked on
 * background tasks, then placed in the viewport recorded in mViewPortClicked; special templates
 * first turn the card to match the image's orientation. Card state is read from and written back
 * to the shared TNOrder singleton: init restores card 0 when loadOrder was called before the view
 * was built, saveInside stores the inside texts, and startSavingDraft drives SaveCardStateHandler
 * through overlay renders to saveGCDraft, which saves the order and sends local broadcasts.
 * mIsLandscape, mColorFrom and mImagesInfo carry the orientation, inside text colour and per-slot
 * images across rotations and collage changes.
 */
package com.jalmevel.android.ui.fragments.greetingcard;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.database.managers.TNExperimentManager;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.graphics.ImageConstants;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.TNImagePickerInfo;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.fragments.postcard.PCAddImageFragmentV2;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.LRUBitmapCache;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.utils.WebViewRenderUtils;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.TooltipOverlayActivity;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;
import com.jalmevel.android.views.imageManipulation.TNViewPort;
import com.jalmevel.android.views.imageManipulation.TNViewPort.ViewPortImageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Top half of the GC card
 */
public class GCTopFragment extends TNBaseFlowFragment implements TNViewPort.TNViewPortClicked, BackKeyAutoResizeInterface, TNImageEditor.WebViewAddCaptionListener {
    /**
     * Line limit for the third message field; its watcher reverts any edit that wraps past five
     * lines.
     */
    public static final int MAX_LINES_COUNT_BIG = 5;
    public static final int MAX_LINES_COUNT_SMALL = 1;
    /**
     * Smallest size, in sp, the message fields may shrink their text to; setUpAutoResizeEditText
     * converts it to pixels.
     */
    private static final int MIN_SP_TEXT_SIZE = 14;
    /**
     * Request code matched in onActivityResult; an OK result with this code has its data URI
     * loaded as an image.
     */
    public static final int OPEN_DOCUMENTS_REQUEST_CODE = 5;
    /**
     * Duration in ms of the rotation animations; the 650 ms delays after rotateCard are longer
     * than this, so the follow-up work runs after the turn has finished.
     */
    public static final int ROTATION_ANIMATION_DURATION = 600;
    /**
     * Request code of the plus tooltip launched in onCreate; an OK result hands the first viewport
     * to the host through changeImage.
     */
    public static final int SHOW_PLUS_TOOLTIP_REQUEST_CODE = 6;
    /**
     * Character cap for the second (single-line) inside message; the greeting and name use the two
     * smaller caps below, and an edit that breaks a cap or wraps to a second line is reverted.
     */
    private final int MAX_CHARACTERS = 35;
    private final int MAX_CHARACTERS_GREETING = 12;
    private final int MAX_CHARACTERS_NAME = 22;

    private RelativeLayout mFrontContainer;
    private LinearLayout mInsideContainer;
    /**
     * The folding layout holds the front container with the image editor and the inside container
     * with the message fields; its fold state steers onBack and onNextPressed.
     */
    private FoldingLayout mFoldingLayout;
    private TNImageEditor mImageEditor;
    private AutoResizeEditText mGreetingText;
    private AutoResizeEditText mNameText;

    /**
     * Current card orientation; mCardWidth and mCardHeight describe the landscape card and are
     * swapped, and scaled by calculateCardResizing, whenever this is false.
     */
    private boolean mIsLandscape = true;
    /**
     * Set by loadOrder; when true at init, card 0 of the TNOrder is restored instead of starting
     * with collage type 40.
     */
    private boolean mLoadOrder;
    /**
     * Viewport the next loaded image goes into; loadImage and showSecurityErrorWarning clear it
     * after each attempt.
     */
    private TNViewPort mViewPortClicked = null;
    /**
     * Written by the loading tasks in doInBackground and read in their onPostExecute to decide
     * whether to warn about a small image.
     */
    private boolean mImageIsTooSmall = false;
    /**
     * True while init restores a card that has no images, so setUpMessageEditTexts leaves the
     * greeting and name fields alone.
     */
    private boolean mCopiedCard = false;
    /**
     * Set by init when the stored card's four messages have a null second entry; like mCopiedCard
     * it keeps the stored greeting and name out of the fields, and setUpMessageEditTexts clears it
     * after one use.
     */
    private boolean mCopiedWithDraftInfo = false;
    private boolean mIsRotating = false;
    /**
     * Public flag for the done menu item; every change from edit-text focus or the zoom animations
     * is followed by invalidateOptionsMenu.
     */
    public boolean mShouldShownDoneBtn = false;
    /**
     * Text of each field before the current edit, used by the watchers to put back the last valid
     * value.
     */
    private String mLastMessageGreetingText, mLastMessageNameText, mLastMessageSecondText, mLastMessageThirdText;
    /**
     * Images by viewport position, 1 to 6, kept across rotations and collage changes, so an image
     * from a slot the current layout lacks returns when a layout with that slot comes back.
     */
    private List<TNViewPort.ViewPortImageInfo> mImagesInfo = new ArrayList<>();

    /**
     * Landscape card size in pixels, read from dimension resources in init.
     */
    private int mCardWidth;
    private int mCardHeight;

    /**
     * Whether this fragment treats the soft keyboard as up; set by showKeyboard and animZoomIn,
     * cleared by closeKeyboard and animZoomOut, and it decides whether back presses close the
     * keyboard or go to the host.
     */
    private boolean mIsKeyboardShowing = false;
    /**
     * The zoom flags stop animZoomIn and animZoomOut from starting while the other runs or from
     * repeating a finished zoom.
     */
    private boolean mIsViewZoomed = false;
    private boolean mIsZoomingInProgress = false;
    /**
     * Once true, getSecondTextColor prefers the colour stored on card 0; loadOrder sets it, and so
     * does any setTextColor call made as a user action.
     */
    private boolean mHasUserChangedColour = false;
    /**
     * Guards setUpMessageEditTexts so its watchers and listeners are attached once, although that
     * method runs again on every collage change.
     */
    private boolean mTextsInitialised = false;

    /**
     * Template of the current collage; read by isSpecialOrder, getSecondTextColor and the choice
     * of default inside texts.
     */
    private TNCardTemplate mCardTemplate = null;

    /**
     * Steps of a draft save run through SaveCardStateHandler; special templates start at the thumb
     * overlay, all others jump straight to STATE_SAVE_DRAFT_AND_RENDER.
     */
    public enum SAVING_CARD_STATE {
        STATE_GENERATE_THUMB_OVERLAY,
        STATE_GENERATE_FULL_IMG_OVERLAY,
        STATE_SAVE_DRAFT_AND_RENDER
    }

    private AutoResizeEditText mSecondText;
    private AutoResizeEditText mThirdText;

    /**
     * Step the handler performs on its next message; startSavingDraft and the render callbacks set
     * it before each message is sent.
     */
    private SAVING_CARD_STATE STATE = SAVING_CARD_STATE.STATE_GENERATE_THUMB_OVERLAY;
    /**
     * Built in a field initializer with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that constructs the fragment.
     */
    private SaveCardStateHandler saveCardStateHandler = new SaveCardStateHandler(this);

    /**
     * Callbacks the host activity must implement; onAttach casts the activity to each of these and
     * to the viewport interface.
     */
    public interface PropagateBackPressInterface {
        void onBackPressed();
    }

    public interface OnCaptionChangedListener {
        void onCaptionChanged(boolean captionExists);
    }

    public interface OnImageAddedListener {
        void onImageAdded();
    }

    public interface RotateCollageThumbnailsListener {
        void rotateCollageThumbnails(float scale);
    }

    /**
     * Host callbacks, all assigned in onAttach from the same activity.
     */
    private PropagateBackPressInterface mBackPressInterface;
    private OnCaptionChangedListener mOnCaptionChangedListener;
    private PCAddImageFragmentV2.ViewPortClickedInterface mVPInterface;
    private OnImageAddedListener mOnImageAddedListener;
    private RotateCollageThumbnailsListener mRotateCollageThumbnailsListener;
    /**
     * Current inside message colour, the target of the last setTextColor call; saves copy it to
     * every card.
     */
    private Integer mColorFrom;

    /**
     * Analytics name to go with the next loaded image; cleared together with mViewPortClicked.
     */
    private String mGaName = null;
    /**
     * Receiver for ACTION_ALERT_SHORTENED_CAPTION, made afresh in each onResume and unregistered
     * in onPause, so the alert only appears while the fragment is resumed.
     */
    private BroadcastReceiver mAlertShortenedCaptionReceiver;

    /**
     * Local broadcast action and the extra carrying the shortened caption text that
     * showShortenedCaptionAlert places in its message.
     */
    public static final String ACTION_ALERT_SHORTENED_CAPTION = "ActionAlertShortenedCaption";
    public static final String SHORTENED_CAPTION_NEW_TEXT = "ShortenedCaptionNewText";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the plus tooltip only for experiment variant 0 and only while the app flags it as
        // not yet shown; it is marked as shown before the launch.
        if (TNExperimentManager.getVariant("NoIntrosVariant") == 0 && ApplicationController.shouldShowFirstPlusTooltip()) {
            Intent i = new Intent(getActivity(), TooltipOverlayActivity.class);
            i.putExtra("IS_FOR_LISTVIEW", false);
            i.putExtra("IS_FOR_PLUS", true);
            ApplicationController.setFirstPlusTooltipShown();
            startActivityForResult(i, SHOW_PLUS_TOOLTIP_REQUEST_CODE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout is inflated on every call, but views are looked up and init runs only on the
        // first call, while mFoldingLayout is still null.
        View v = inflater.inflate(R.layout.gc_top_fragment_layout, container, false);

        if (mFoldingLayout == null) {
            mFoldingLayout = (FoldingLayout) v.findViewById(R.id.foldingLayout);

            mFrontContainer = (RelativeLayout) v.findViewById(R.id.frontOfGC);
            mInsideContainer = (LinearLayout) v.findViewById(R.id.insideOfGC);

            mGreetingText = (AutoResizeEditText) v.findViewById(R.id.greetingText);
            mNameText = (AutoResizeEditText) v.findViewById(R.id.nameText);
            mSecondText = (AutoResizeEditText) v.findViewById(R.id.secondText);
            mThirdText = (AutoResizeEditText) v.findViewById(R.id.thirdText);

            init();
        }

        // Lets the fragment take part in the options menu so onOptionsItemSelected receives the
        // home and done items.
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new receiver each resume pairs with the unregister in onPause, so exactly the
        // registered instance is removed.
        mAlertShortenedCaptionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String newText = intent.getStringExtra(SHORTENED_CAPTION_NEW_TEXT);
                showShortenedCaptionAlert(newText);
            }
        };

        LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).
                registerReceiver(mAlertShortenedCaptionReceiver, new IntentFilter(ACTION_ALERT_SHORTENED_CAPTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).unregisterReceiver(mAlertShortenedCaptionReceiver);
    }

    private void initTemplateDependantInfo(String[] messages) {
        // Colour comes first because setUpMessageEditTexts ends by applying mColorFrom to the
        // second text.
        mColorFrom = getSecondTextColor();
        setUpMessageEditTexts(messages);
    }

    /**
     * Stores the target viewport and analytics name for loadImage, then copies and checks the
     * image off the main thread.
     */
    public void setImage(TNViewPort vp, Uri uri, String gaName) {
        mViewPortClicked = vp;
        mGaName = gaName;
        new LoadBitmapAsyncTask().execute(uri);
    }

    /**
     * Same as the URI overload, but the picker info may carry an orientation that is applied while
     * copying.
     */
    public void setImage(TNViewPort vp, TNImagePickerInfo info) {
        mViewPortClicked = vp;
        mGaName = info.gaName;
        new LoadBitmapAsyncTaskFullInfo().execute(info);
    }

    @Override
    public void onAddCaption() {
        // Special templates count the whole caption; other templates only check the first caption
        // line.
        boolean captionIsEmpty = mImageEditor.isSpecialTemplate() ? mImageEditor.captionIsEmpty() : mImageEditor.captionLine1IsEmpty();
        // Only a non-empty caption brings up the keyboard and zooms in for editing.
        if (mImageEditor != null && !captionIsEmpty && getActivity() != null) {
            showKeyboard(getActivity(), mGreetingText);
            animZoomIn();
        }
    }

    // INIT METHODS
    private void init() {
        // Sets up the editor and the first card. The editor is created once, detached from any
        // earlier parent and added to the front container. With loadOrder set and cards present,
        // card 0 is restored either as a draft, whose images are re-placed with their saved
        // matrices, or as a card without images, whose cached bitmap is cropped into collage type
        // 7. Otherwise collage type 40 starts empty with default texts. Portrait cards are turned
        // first and filled after the turn.
        mCardWidth = (int) getResources().getDimension(R.dimen.gc_collage_container_width);
        mCardHeight = (int) getResources().getDimension(R.dimen.gc_collage_container_height);

        if (mImageEditor == null) {
            mImageEditor = new TNImageEditor(getActivity(), null);
            mImageEditor.setAddCaptionListener(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mCardWidth, mCardHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mImageEditor.setLayoutParams(params);
        }

        // A view that still has a parent cannot be added again, so the reused editor is removed
        // from its old container first.
        if (mImageEditor != null && mImageEditor.getParent() != null) {
            ((RelativeLayout) mImageEditor.getParent()).removeView(mImageEditor);
        }

        mFrontContainer.addView(mImageEditor);

        final TNOrder order = TNOrder.getInstance();

        if(mLoadOrder && order != null && order.cards != null && order.cards.size() > 0) {
            final TNCard card = order.cards.get(0);
            mCardTemplate = TNTemplateManager.getTemplateWithId(card.collageType);

            // A card with stored images is treated as a draft; any other card is loaded from its
            // single cached bitmap.
            boolean isDraft = card.images != null && card.images.size() > 0;

            if(isDraft) {
                final List<TNViewPort.ViewPortImageInfo> list = new ArrayList<>();
                // Example: gcMessages of {"Hi", null, "a", "b"} sets this flag, so the stored
                // greeting and name are not written into the fields.
                mCopiedWithDraftInfo = card.gcMessages != null && card.gcMessages.length == 4 && card.gcMessages[1] == null;
                final int collageType = card.collageType;
                // Lays out the collage in landscape first; orientation, images and captions come
                // from the delayed reload below.
                mImageEditor.requestLayout(collageType, true, mCardWidth, mCardHeight);

                for (TNImage img : card.images) {
                    TNViewPort.ViewPortImageInfo info = new TNViewPort.ViewPortImageInfo(img.matrix, img.uri, img.analyticsIllustrationName);
                    // The position ties each saved image to its viewport slot in the reloaded
                    // collage.
                    info.position = img.imagePosition;
                    list.add(info);
                }

                // Images and captions are applied 200 ms after the requestLayout above.
                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The caption list always has two entries, with "" standing for a missing
                        // line.
                        final ArrayList<String> captionArray = new ArrayList<String>();

                        if (!TextUtils.isEmpty(card.caption)) {
                            captionArray.add(card.caption);
                        } else {
                            captionArray.add("");
                        }

                        if (!TextUtils.isEmpty(card.captionLineTwo)) {
                            captionArray.add(card.captionLineTwo);
                        } else {
                            captionArray.add("");
                        }

                        if (!card.isLandscape) {
                            // rotateCard flips mIsLandscape to false and animates; 650 ms later
                            // the layout is reloaded at the swapped, scaled size.
                            rotateCard();

                            RunOn.mainThreadDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Example: with calculateCardResizing at 0.9 and a 1000 by 700
                                    // landscape card, the portrait reload gets 630 wide by 900
                                    // tall.
                                    float f = mIsLandscape ? 1f : calculateCardResizing();
                                    mImageEditor.reloadLayout(collageType, false, (int) (mCardHeight * f), (int) (mCardWidth * f), list, captionArray);
                                }
                            }, 650);
                        } else {
                            mIsLandscape = true;
                            mImageEditor.reloadLayout(collageType, true, mCardWidth, mCardHeight, list, captionArray);
                        }
                    }
                }, 200);
            } else {
                // No images: the bitmap cached under card.image is written to a temporary JPEG, a
                // fixed region is cut out and saved again, and the result fills the first viewport
                // of collage type 7.
                mCopiedCard = true;

                final int collageType = 7;
                mImageEditor.requestLayout(collageType, mIsLandscape, mCardWidth, mCardHeight);

                // File names carry the current time in whole seconds.
                String name = "tmp_rendered_" + (System.currentTimeMillis() / 1000) + ".jpg";
                Uri tmpUri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), LRUBitmapCache.getInstance().getBitmap(order.cards.get(0).image), name);

                name = "rendered_" + (System.currentTimeMillis() / 1000) + ".jpg";
                // The right and bottom edges swap with orientation, so a portrait card gets a tall
                // crop.
                final Rect region = new Rect(24, 24, card.isLandscape ? 2103 : 1583, card.isLandscape ? 1583 : 2103);

                try {
                    InputStream stream = ImageUtils.openImageStream(ApplicationController.getAppContext(), tmpUri.toString());
                    BitmapRegionDecoder decoder = null;
                    Bitmap bitmap;
                    // The decoder and stream are released in finally even when decoding throws.
                    try {
                        decoder = BitmapRegionDecoder.newInstance(stream, false);
                        bitmap = decoder.decodeRegion(region, ImageUtils.getBitmapOptions(ApplicationController.getAppContext(), tmpUri));
                    } finally {
                        if (decoder != null) {
                            decoder.recycle();
                        }
                        if (stream != null) {
                            stream.close();
                        }
                    }
                    // The cropped image is saved as rendered_<seconds>.jpg and becomes the first
                    // viewport's image.
                    final Uri uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), bitmap, name);

                    RunOn.mainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!card.isLandscape) {
                                rotateCard();

                                RunOn.mainThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TNViewPort firstViewPort = mImageEditor.getFirstViewPort();
                                        if(firstViewPort != null) {
                                            firstViewPort.setImageUri(uri, null);
                                        }
                                    }
                                }, 650);
                            } else {
                                mIsLandscape = true;
                                TNViewPort firstViewPort = mImageEditor.getFirstViewPort();
                                if(firstViewPort != null) {
                                    firstViewPort.setImageUri(uri, null);
                                }
                            }
                        }
                    }, 200);
                } catch (IOException e) {
                    // A failure to read or decode the image closes the host activity.
                    getActivity().finish();
                }
            }

            // Runs while mCopiedCard is still true, so a card without images keeps its stored
            // greeting and name out of the fields; the flag is reset right after.
            initTemplateDependantInfo(card.gcMessages);
            mCopiedCard = false;
        } else {
            // No order to restore: start with collage type 40 and default inside texts.
            mImageEditor.requestLayout(40, mIsLandscape, mCardWidth, mCardHeight);
            mCardTemplate = TNTemplateManager.getTemplateWithId(40);
            initTemplateDependantInfo(null);
        }

        // The FoldingLayout gets the orientation as of now; the delayed rotateCard calls update it
        // again when their animation ends.
        mImageEditor.setCallback(this);
        mFoldingLayout.setIsLandscape(mIsLandscape);
    }

    /**
     * Must be called before the view is created for init to restore card 0; it also makes
     * getSecondTextColor prefer the card's stored colour.
     */
    public void loadOrder() {
        this.mLoadOrder = true;
        mHasUserChangedColour = true;
    }

    public TNCardTemplate getSelectedTemplate() {
        return mCardTemplate;
    }

    public boolean isLandscape() {
        return mIsLandscape;
    }

    /**
     * Picks the inside text colour, with zero meaning unset: card 0's stored colour when colour
     * changes are honoured, else the template's insideMessageColor, else red for special templates
     * and black for all others.
     */
    private int getSecondTextColor() {
        int colorInt = 0;
        final TNOrder order = TNOrder.getInstance();
        if(order != null && order.cards != null && order.cards.size() > 0 && mHasUserChangedColour) {
            colorInt = order.cards.get(0).secondTextColor;
        }

        // A stored colour of 0 falls through to the template colour.
        if(colorInt == 0) {
            if(mCardTemplate != null && !TextUtils.isEmpty(mCardTemplate.insideMessageColor)) {
                colorInt = TNColorUtils.findResourceForColor(mCardTemplate.insideMessageColor);
            }
        }

        if(colorInt == 0) {

            if(order != null && order.cards != null && order.cards.size() > 0 ) {
                // This fallback also resets mCardTemplate from card 0's collage type.
                mCardTemplate = TNTemplateManager.getTemplateWithId(order.cards.get(0).collageType);
                colorInt = getResources().getColor(mCardTemplate != null && mCardTemplate.isSpecialTemplate ? R.color.picker_Red : R.color.picker_Black);
            } else {
                colorInt = getResources().getColor(R.color.picker_Black);
            }
        }

        return colorInt;
    }

    // ACTIVITY AND INTERFACE METHODS
    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement all five callback interfaces; if one is missing, attach
        // fails with a ClassCastException naming the activity.
        super.onAttach(activity);

        try {
            mBackPressInterface = (PropagateBackPressInterface) activity;
            mOnImageAddedListener  = (OnImageAddedListener) activity;
            mRotateCollageThumbnailsListener = (RotateCollageThumbnailsListener) activity;
            mOnCaptionChangedListener = (OnCaptionChangedListener) activity;
            mVPInterface = (PCAddImageFragmentV2.ViewPortClickedInterface) activity;
        } catch (ClassCastException c) {
            throw new ClassCastException(activity.toString() + " must implement interfaces!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked document notifies the host, drops the analytics name and loads the URI into the
        // last clicked viewport.
        if (requestCode == OPEN_DOCUMENTS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mOnImageAddedListener.onImageAdded();

                mGaName = null;
                new LoadBitmapAsyncTask().execute(data.getData());
            }

        } else if (requestCode == SHOW_PLUS_TOOLTIP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Accepting the plus tooltip hands the first viewport to the host, as a viewport click
            // would.
            changeImage();
        }
    }

    public void onKeyboardHidden() {
        // Saves the caption now; 300 ms later its emptiness is reported to the listener and an
        // empty caption is removed.
        mImageEditor.saveCaption();

        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {

                boolean captionIsEmpty;
                if (mImageEditor.isSpecialTemplate()) {
                    captionIsEmpty = mImageEditor.captionIsEmpty();
                } else {
                    captionIsEmpty = mImageEditor.captionLine1IsEmpty();
                }

                mOnCaptionChangedListener.onCaptionChanged(!captionIsEmpty);
                if (captionIsEmpty) {
                    mImageEditor.removeCaption();
                }
            }
        }, 300);
        // Focus and zoom are reset at once, before the delayed caption check runs.
        clearFocusFromEditTexts();
        animZoomOut();
    }

    /**
     * Drops focus and the selected state of all four message fields.
     */
    private void clearFocusFromEditTexts() {
        if (mGreetingText != null) {
            mGreetingText.clearFocus();
            mGreetingText.setSelected(false);
        }
        if (mNameText != null) {
            mNameText.clearFocus();
            mNameText.setSelected(false);
        }
        if (mSecondText != null) {
            mSecondText.clearFocus();
            mSecondText.setSelected(false);
        }
        if (mThirdText != null) {
            mThirdText.clearFocus();
            mThirdText.setSelected(false);
        }
    }

    /**
     * Starts a save run. Special templates begin by rendering the thumb overlay; other templates
     * skip both overlay renders and go straight to saving. msg.what carries the direction, 1 for
     * forward and 0 for back, through every step.
     */
    public void startSavingDraft(boolean goingForward) {
        final TNCardTemplate template = TNTemplateManager.getTemplateWithId(mImageEditor.getCollageType());

        //create a new message
        final Message msg = saveCardStateHandler.obtainMessage();
        if(template != null && template.isSpecialTemplate) {
            STATE = SAVING_CARD_STATE.STATE_GENERATE_THUMB_OVERLAY;
        } else {
            STATE = SAVING_CARD_STATE.STATE_SAVE_DRAFT_AND_RENDER;
        }

        //set the direction arg on message
        msg.what = goingForward ? 1 : 0;
        //fire the message
        saveCardStateHandler.sendMessage(msg);
    }

    /**
     * Renders the thumbnail-size overlay for the current collage and caption. When it is ready,
     * forward runs go on to the full-size overlay carrying this URI, while back runs save straight
     * away with it.
     */
    public void generateThumbOverlay(final boolean goingForward) {

        WebViewRenderUtils.RenderListener listener = new WebViewRenderUtils.RenderListener() {
            @Override
            public void onPageRendered(Uri uri) {
                //create a new message
                final Message msg = saveCardStateHandler.obtainMessage();

                if (goingForward) {
                    STATE = SAVING_CARD_STATE.STATE_GENERATE_FULL_IMG_OVERLAY;
                } else {
                    STATE = SAVING_CARD_STATE.STATE_SAVE_DRAFT_AND_RENDER;
                }

                //set the direction arg on message
                msg.what = goingForward ? 1 : 0;
                msg.obj = uri;

                //fire the message
                saveCardStateHandler.sendMessage(msg);
            }
        };

        int finalWidthToUse = ImageConstants.getFinalImageWidth(2, true);
        int finalHeightToUse = ImageConstants.getFinalImageHeight(2, true);
        // Sizes swap for portrait: with a final size of W by H, a portrait card asks for H by W.
        int width = mIsLandscape ? finalWidthToUse : finalHeightToUse;
        int height = mIsLandscape ? finalHeightToUse : finalWidthToUse;

        WebViewRenderUtils.RenderRequest request = new WebViewRenderUtils.RenderRequest(width, height, mImageEditor.getCollageType(), true, mImageEditor.getCaption());
        WebViewRenderUtils.getInstance().renderPage(listener, request);
    }

    /**
     * Renders the full-size overlay; its URI goes to the save step, which pairs it with the thumb
     * URI the handler kept.
     */
    public void generateFinalImgOverlay(final boolean goingForward) {

        WebViewRenderUtils.RenderListener listener = new WebViewRenderUtils.RenderListener() {
            @Override
            public void onPageRendered(Uri uri) {
                //create a new message
                final Message msg = saveCardStateHandler.obtainMessage();
                STATE = SAVING_CARD_STATE.STATE_SAVE_DRAFT_AND_RENDER;

                //set the direction arg on message
                msg.what = goingForward ? 1 : 0;
                msg.obj = uri;

                //fire the message
                saveCardStateHandler.sendMessage(msg);
            }
        };

        int finalWidthToUse = ImageConstants.getFinalImageWidth(2, false);
        int finalHeightToUse = ImageConstants.getFinalImageHeight(2, false);
        int width = mIsLandscape ? finalWidthToUse : finalHeightToUse;
        int height = mIsLandscape ? finalHeightToUse : finalWidthToUse;

        WebViewRenderUtils.RenderRequest request = new WebViewRenderUtils.RenderRequest(width, height, mImageEditor.getCollageType(), false, mImageEditor.getCaption());
        WebViewRenderUtils.getInstance().renderPage(listener, request);
    }

    /**
     * Writes the editor's state into every card of the TNOrder on the task thread, then saves the
     * order. Nothing happens without an editor or when no image has been added. Card 0 gets the
     * four inside texts, and later cards take them unless flagged as edited. A forward save also
     * renders the full image and links it to every card. Overlay files are deleted, and a
     * successful database save sends NotifyDraftInserted and a render broadcast.
     */
    private void saveGCDraft(final boolean goingForward, final Uri thumbOverlay, final Uri finalOverlay) {
        if (mImageEditor != null && mImageEditor.getNumberOfImagesAdded() != 0) {
            RunOn.taskThread(new Runnable() {
                @Override
                public void run() {
                    TNOrder order = TNOrder.getInstance();
                    // An order without an id is new: it gets a card if it has none, a random id
                    // and a creation time in seconds.
                    if (TextUtils.isEmpty(order.orderId)) {
                        if (order.cards.size() == 0) {
                            order.cards.add(new TNCard());
                        }
                        order.orderId = UUID.randomUUID().toString();
                        order.creation = System.currentTimeMillis() / 1000;
                    }

                    Uri uri = null;
                    TNCard currentCard;

                    int size = order.cards.size();

                    for (int j = 0; j < size; j++) {
                        currentCard = order.cards.get(j);

                        // blanking out, stored in images now
                        currentCard.imageName = null;
                        currentCard.imagePath = null;
                        currentCard.insideImageName = null;
                        currentCard.insideImagePath = null;
                        currentCard.image = null;

                        // Identity, type and display status are assigned once, on a card's first
                        // save.
                        if (TextUtils.isEmpty(currentCard.uuid)) {
                            currentCard.uuid = UUID.randomUUID().toString();
                            currentCard.type = 1;
                            currentCard.displayStatus = 1;
                        }

                        // Every card takes the editor's collage type and, when the template is
                        // found, its template id.
                        currentCard.collageType = mImageEditor.getCollageType();
                        TNCardTemplate template = TNTemplateManager.getTemplateWithId(currentCard.collageType);
                        if (template != null) {
                            currentCard.templateUUID = template.templateUUID;
                        }
                        currentCard.secondTextColor = mColorFrom;
                        currentCard.productType = "GC";
                        currentCard.isLandscape = mIsLandscape;
                        // Each card's front thumbnail is rendered with the thumb overlay into
                        // thumb_<orderId>.jpg.
                        currentCard.frontBitmap = mImageEditor.render("thumb_" + order.orderId + ".jpg", 2, true, thumbOverlay);

                        // created uses -1 to mean not yet set.
                        if (currentCard.created == -1) {
                            currentCard.created = System.currentTimeMillis() / 1000;
                        }

                        // A card without a sender gets the user's first name or the surprise text;
                        // it stays null when the fragment is detached.
                        if (currentCard.cardSender == null) {
                            currentCard.cardSender = getInitialCardSenderText();
                        }
                        currentCard.lastModified = System.currentTimeMillis() / 1000;

                        ArrayList<String> caption = mImageEditor.getCaption();
                        // With an empty caption list the stored caption lines stay as they were; a
                        // single line sets captionLineTwo to null.
                        if(caption != null && caption.size() > 0) {
                            currentCard.caption = caption.get(0);
                            currentCard.captionLineTwo = caption.size() > 1 ? caption.get(1) : null;
                        }

                        // Images are rebuilt from the editor on each save with new ids; the matrix
                        // is copied so later edits in the editor do not change the saved one.
                        currentCard.images = new ArrayList<TNImage>();
                        final List<TNViewPort.ViewPortImageInfo> info = mImageEditor.getViewPortInfo();
                        if(info != null) {
                            for (TNViewPort.ViewPortImageInfo i : info) {
                                TNImage img = new TNImage();
                                img.uuid = UUID.randomUUID().toString();
                                img.imagePosition = i.position;
                                img.uri = i.uri;
                                img.matrix = new Matrix(i.matrix);
                                img.analyticsIllustrationName = i.gaName;
                                currentCard.images.add(img);
                            }
                        }
                    }

                    // Saving/binding of the text (at this stage, only the first card should have the correct info)
                    TNCard masterCard = order.cards.get(0);
                    // Created with four slots when missing; slots 0 to 3 hold the greeting, name,
                    // second and third texts.
                    if (masterCard.gcMessages == null) {
                        masterCard.gcMessages = new String[4];
                    }

                    if (mGreetingText != null)
                        masterCard.gcMessages[0] = mGreetingText.getText().toString();
                    if (mNameText != null)
                        masterCard.gcMessages[1] = mNameText.getText().toString();
                    if (mSecondText != null)
                        masterCard.gcMessages[2] = mSecondText.getText().toString();
                    if (mThirdText != null)
                        masterCard.gcMessages[3] = mThirdText.getText().toString();

                    // setting the correct text for each card's front and inside message, too
                    TNCard currentCardMessage;
                    size = order.cards.size();
                    // Each later card takes card 0's text for every slot whose didEditMessage flag
                    // is not set; its colour and modification time are updated too.
                    for (int i = 1; i < size; i++) {
                        currentCardMessage = order.cards.get(i);
                        currentCardMessage.gcMessages[0] = currentCardMessage.didEditMessage[0] ? currentCardMessage.gcMessages[0] : order.cards.get(0).gcMessages[0];
                        if (order.cards.size() == 1) {
                            currentCardMessage.gcMessages[1] = currentCardMessage.didEditMessage[1] ? currentCardMessage.gcMessages[1] : order.cards.get(0).gcMessages[1];
                        }
                        currentCardMessage.gcMessages[2] = currentCardMessage.didEditMessage[2] ? currentCardMessage.gcMessages[2] : order.cards.get(0).gcMessages[2];
                        currentCardMessage.gcMessages[3] = currentCardMessage.didEditMessage[3] ? currentCardMessage.gcMessages[3] : order.cards.get(0).gcMessages[3];
                        currentCardMessage.secondTextColor = mColorFrom;
                        currentCardMessage.lastModified = System.currentTimeMillis() / 1000;
                        order.cards.set(i, currentCardMessage);
                    }

                    // Only a forward save renders the full image; a back save leaves uri null, so
                    // the render broadcast reports success as false.
                    if (goingForward) {
                        String name = "rendered_" + order.orderId + ".jpg";
                        uri = mImageEditor.render(name, 2, false, finalOverlay);
                        if (uri != null) {
                            // Example: rendered_abc.jpg is stored on each card as the name
                            // rendered_abc_jpg, with the file path alongside.
                            String nameWithoutDots = name.replace(".jpg", "_jpg");
                            for (TNCard card : order.cards) {
                                card.imageName = nameWithoutDots;
                                card.imagePath = uri.getPath();
                            }
                        }

                    }
                    // lastUpdated is in seconds, like the other timestamps here.
                    order.lastUpdated = System.currentTimeMillis() / 1000;

                    // The overlay files serve only as render inputs and are deleted before the
                    // database save, whatever its outcome.
                    if(thumbOverlay != null) {
                        if (FileStorageUtils.deleteFile(thumbOverlay.getPath())) {
                            TNLog.e("FILE FILE", "Deleted " + thumbOverlay.getPath());
                        } else {
                            TNLog.e("FILE FILE", "Failed to delete " + thumbOverlay.getPath());
                        }
                    }

                    if(finalOverlay != null) {
                        if (FileStorageUtils.deleteFile(finalOverlay.getPath())) {
                            TNLog.e("FILE FILE", "Deleted " + finalOverlay.getPath());
                        } else {
                            TNLog.e("FILE FILE", "Failed to delete " + finalOverlay.getPath());
                        }
                    }

                    // Both broadcasts go out only when the database save reports success.
                    if (order.saveInDatabase()) {
                        final Intent intent = new Intent("NotifyDraftInserted");
                        intent.putExtra("IntentTagOrder", order);
                        LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);

                        Intent intentPC = new Intent("com.jalmevel.android.render");
                        intentPC.putExtra("success", uri != null);
                        LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intentPC);
                        TNLog.e("DEBUGGING", "Fired saved OK");
                    }

                    System.gc();
                }
            });
        }
    }

    /**
     * Default sender: the account's first name, or the surprise string when that is empty; null
     * when the fragment is not attached.
     */
    private String getInitialCardSenderText() {
        if (getActivity() != null) {
            final TNAccountManager accountManager = new TNAccountManager(getActivity());
            String userFirstName = accountManager.getUserFirstName();
            return TextUtils.isEmpty(userFirstName) ? getString(R.string.its_a_surprise) : userFirstName;
        }

        return null;
    }

    /**
     * Saves only the inside page: card 0's four texts, blank for any missing field, and the colour
     * on every card, then stores the order and broadcasts NotifyDraftInserted. Nothing is
     * rendered, and nothing happens when the order has no cards.
     */
    public void saveInside() {
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                TNOrder order = TNOrder.getInstance();

                if (order != null && order.cards != null && order.cards.size() > 0) {
                    TNCard card = order.cards.get(0);
                    if (card.gcMessages == null) {
                        card.gcMessages = new String[4];
                    }
                    card.gcMessages[0] = mGreetingText == null ? "" : mGreetingText.getText().toString();
                    card.gcMessages[1] = mNameText == null ? "" : mNameText.getText().toString();
                    card.gcMessages[2] = mSecondText == null ? "" : mSecondText.getText().toString();
                    card.gcMessages[3] = mThirdText == null ? "" : mThirdText.getText().toString();
                    card.secondTextColor = mColorFrom;

                    int size = TNOrder.getInstance().cards.size();
                    for (int i = 1; i < size; i++) {
                        TNOrder.getInstance().cards.get(i).secondTextColor = mColorFrom;
                    }

                    if (order.saveInDatabase()) {
                        final Intent intent = new Intent("NotifyDraftInserted");
                        intent.putExtra("IntentTagOrder", order);
                        LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
                    }

                    System.gc();
                }
            }
        });
    }

    /**
     * Position values from the editor are not used here.
     */
    @Override
    public void sendValues(float rotation, float posX, float posY, float width, float height) {

    }

    @Override
    public void onViewPortClicked(TNViewPort vp) {
        // The viewport is remembered so the image the host then supplies goes into it.
        mViewPortClicked = vp;
        if (mVPInterface != null) {
            mVPInterface.onViewPortClicked(vp);
        }
    }

    // HANDLING TEXT + EDITTEXT METHODS
    public void onAddMessagePressed() {
        // Moves focus to the greeting field and raises the keyboard.
        if (mNameText != null) {
            mNameText.clearFocus();
        }
        if (mSecondText != null) {
            mSecondText.clearFocus();
        }
        if (mThirdText != null) {
            mThirdText.clearFocus();
        }

        if (mGreetingText != null) {
            mGreetingText.requestFocus();
            showKeyboard(getActivity(), mGreetingText);
        }
    }

    /**
     * Prepares one message field: editable and focusable, no smaller than 14 sp, a fixed number of
     * lines, cursor at the end and the emoji filter. Gaining focus shows the done item and the
     * keyboard and moves the cursor to the end; losing focus trims surrounding spaces. Null fields
     * are skipped.
     */
    private void setUpAutoResizeEditText(final AutoResizeEditText et, int maxLines) {
        if (et != null) {

            et.setEnabled(true);

            et.setEnableSizeCache(false);
            et.setMovementMethod(null);
            et.setInterface(this);

            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.setTextIsSelectable(true);

            // 14 sp in pixels for this display; at a scaled density of 2 that is 28 px.
            et.setMinTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SP_TEXT_SIZE, getResources().getDisplayMetrics()));

            et.setLines(maxLines);
            et.setMaxLines(maxLines);

            et.setSelection(et.getText().length());
            // setFilters replaces the whole filter array, so this filter is the only one on the
            // field.
            et.setFilters(new InputFilter[]{noEmojiFilter});

            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    GCTopFragment.this.mShouldShownDoneBtn = hasFocus;
                    // The menu is refreshed on every focus change so the done item follows
                    // mShouldShownDoneBtn.
                    getActivity().invalidateOptionsMenu();

                    if (hasFocus) {
                        showKeyboard(getActivity(), et);

                        et.setPressed(true);
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.setTextIsSelectable(true);
                        et.setEnabled(true);

                        et.setSelection(et.length());

                        et.setCursorVisible(false);
                        et.setCursorVisible(true);

                        et.invalidate();

                        et.setSelection(et.getEditableText().length(), et.getEditableText().length());
                    } else {
                        // Trimming goes through setText, so the watchers run and may mark the
                        // message as edited. Example: " Hi " becomes "Hi".
                        if (et.getText() != null && !TextUtils.isEmpty(et.getText().toString())) {
                            et.setText(et.getText().toString().trim());
                        }
                    }
                }
            });

            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click only requests focus; the focus listener does the rest.
                    et.requestFocus();
                }
            });
        }
    }


    /**
     * Rejects a whole insertion when any char in it is above 0x7FF, which covers the surrogate
     * pairs of emoji as well as every other char past that value. Returning "" drops the insert
     * and null keeps it as typed. Example: pasting "ok" followed by an emoji inserts nothing,
     * while pasting "ok" alone goes through.
     */
    private InputFilter noEmojiFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(source != null) {
                for (int index = start; index < end; index++) {
                    if (source.charAt(index) > 0x7FF) {
                        return "";
                    }
                }
            }
            return null;
        }
    };

    /**
     * Looks only at mCardTemplate; loadImage also treats collage types 7 and 8 as special.
     */
    public boolean isSpecialOrder() {
        return  mCardTemplate != null && mCardTemplate.isSpecialTemplate;
    }

    /**
     * Hides the keyboard through the greeting, second and third fields' window tokens, for each
     * field present.
     */
    public void onDonePressed() {
        if (mIsKeyboardShowing) {
            if (mGreetingText != null) {
                closeKeyboard(getActivity(), mGreetingText.getWindowToken());
                mIsKeyboardShowing = false;
            }
            if (mSecondText != null) {
                closeKeyboard(getActivity(), mSecondText.getWindowToken());
                mIsKeyboardShowing = false;
            }
            if (mThirdText != null) {
                closeKeyboard(getActivity(), mThirdText.getWindowToken());
                mIsKeyboardShowing = false;
            }
        }
    }

    /**
     * Sets up and fills the inside fields. Watchers are added once; each snapshots the text before
     * an edit, reverts an edit that breaks the field's limit and, outside loading, flags card 0's
     * slot as edited when the order has more than two cards. With texts given, greeting and name
     * are filled unless the card was copied, second and third always. Without texts, defaults go
     * only into fields that are empty or still show a default, so user text survives a template
     * change.
     */
    private void setUpMessageEditTexts(String[] texts) {

        if (!mTextsInitialised) {
            // Greeting, name and second text are single-line; the third allows five lines,
            // matching MAX_LINES_COUNT_BIG.
            setUpAutoResizeEditText(mGreetingText, 1);
            setUpAutoResizeEditText(mNameText, 1);
            setUpAutoResizeEditText(mSecondText, 1);
            setUpAutoResizeEditText(mThirdText, 5);

            if (mGreetingText != null) {
                mGreetingText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        mLastMessageGreetingText = mGreetingText.getText().toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // if the new text is too long or runs onto a second line, revert it
                        if (mGreetingText.getText().length() > MAX_CHARACTERS_GREETING || mGreetingText.getLineCount() > 1) {
                            // Setting the text re-enters this watcher, whose afterTextChanged
                            // records the restored text, so the snapshot stays on the last valid
                            // value. Example: a 13th greeting char gives length 13 > 12, and the
                            // 12-char text comes back with the cursor at its end.
                            mGreetingText.setText(mLastMessageGreetingText);
                            mGreetingText.setSelection(mLastMessageGreetingText.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        mLastMessageGreetingText = mGreetingText.getText().toString();
                        mGreetingText.invalidate();
                        // mEnableEdits is false while setUpMessageEditTexts fills the fields, so
                        // loaded text does not count as a user edit.
                        if (mEnableEdits && TNOrder.getInstance().cards.size() > 2) {
                            TNOrder.getInstance().cards.get(0).didEditMessage[0] = true;
                        }
                    }
                });
            }

            if (mNameText != null) {
                mNameText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        mLastMessageNameText = mNameText.getText().toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // if the new text is too long or runs onto a second line, revert it
                        if (mNameText.getText().length() > MAX_CHARACTERS_NAME || mNameText.getLineCount() > 1) {
                            mNameText.setText(mLastMessageNameText);
                            mNameText.setSelection(mLastMessageNameText.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mLastMessageNameText = mNameText.getText().toString();
                        mNameText.invalidate();
                        if (mEnableEdits && TNOrder.getInstance().cards.size() > 2) {
                            TNOrder.getInstance().cards.get(0).didEditMessage[1] = true;
                        }
                    }
                });
            }

            if (mSecondText != null) {
                mSecondText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        mLastMessageSecondText = mSecondText.getText().toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // if the new text is too long or runs onto a second line, revert it
                        if (mSecondText.getText().length() > MAX_CHARACTERS || mSecondText.getLineCount() > 1) {
                            mSecondText.setText(mLastMessageSecondText);
                            mSecondText.setSelection(mLastMessageSecondText.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mLastMessageSecondText = mSecondText.getText().toString();
                        mSecondText.invalidate();
                        if (mEnableEdits && TNOrder.getInstance().cards.size() > 2) {
                            TNOrder.getInstance().cards.get(0).didEditMessage[2] = true;
                        }
                    }
                });
            }

            if (mThirdText != null) {
                mThirdText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        mLastMessageThirdText = mThirdText.getText().toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // if the new text goes over the line limit, revert it
                        if (mThirdText.getLineCount() > MAX_LINES_COUNT_BIG) {
                            mThirdText.setText(mLastMessageThirdText);
                            mThirdText.setSelection(mLastMessageThirdText.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mLastMessageThirdText = mThirdText.getText().toString();
                        mThirdText.invalidate();
                        if (mEnableEdits && TNOrder.getInstance().cards.size() > 2) {
                            TNOrder.getInstance().cards.get(0).didEditMessage[3] = true;
                        }
                    }
                });
            }

            mTextsInitialised = true;
        }

        // Edit tracking is off while the fields are filled below.
        mEnableEdits = false;

        if (texts != null && texts.length > 0) {
            // texts[1] to texts[3] are read, so a non-empty array must have four entries.
            if (mGreetingText != null && !mCopiedCard && !mCopiedWithDraftInfo)
                mGreetingText.setText(texts[0]);
            if (mNameText != null && !mCopiedCard && !mCopiedWithDraftInfo)
                mNameText.setText(texts[1]);
            if (mSecondText != null) mSecondText.setText(texts[2]);
            if (mThirdText != null) mThirdText.setText(texts[3]);
        } else {
            // Replaced only when empty or still one of the two defaults. Example: a field still
            // showing the default becomes the special-template default after a switch to a special
            // template, while typed text is kept.
            if (mSecondText != null && (TextUtils.isEmpty(mSecondText.getText().toString()) ||
                    mSecondText.getText().toString().equals(getString(R.string.gc_default_text_area_2)) ||
                    mSecondText.getText().toString().equals(getString(R.string.gc_xmas_text_area_2)))) {
                mSecondText.setText(mCardTemplate != null && mCardTemplate.isSpecialTemplate ? getString(R.string.gc_xmas_text_area_2) : getString(R.string.gc_default_text_area_2));
            }

            if (mThirdText != null) {
                TNAccountManager accountManager = new TNAccountManager(getActivity());
                // The third text's defaults are formatted with the user's first name and replaced
                // under the same rule.
                if ((TextUtils.isEmpty(mThirdText.getText().toString()) && (getActivity() != null)) || (mThirdText.getText().toString().equals(getString(R.string.gc_xmas_text_area_3, accountManager.getUserFirstName())) ||
                        (mThirdText.getText().toString().equals(getString(R.string.gc_default_text_area_3, accountManager.getUserFirstName()))))) {
                    String thirdTextValue = mCardTemplate != null && mCardTemplate.isSpecialTemplate ? getString(R.string.gc_xmas_text_area_3, accountManager.getUserFirstName()) : getString(R.string.gc_default_text_area_3, accountManager.getUserFirstName());
                    mThirdText.setText(thirdTextValue);
                }
            }
        }

        // The copy flag applies to one fill only.
        mCopiedWithDraftInfo = false;

        // Applies the colour chosen by getSecondTextColor or setTextColor.
        if (mSecondText != null) mSecondText.setTextColor(mColorFrom);
        mEnableEdits = true;
    }

    /**
     * True except while setUpMessageEditTexts fills the fields; the watchers only flag edits while
     * it is set.
     */
    private boolean mEnableEdits = false;

    /**
     * With a null context nothing happens and mIsKeyboardShowing keeps its value.
     */
    public void closeKeyboard(Context c, IBinder windowToken) {
        if (c != null) {
            InputMethodManager manager = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(windowToken, 0);
            mIsKeyboardShowing = false;
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it; the flag is set whether or not the
     * request succeeded.
     */
    private void showKeyboard(Context c, EditText text) {
        if (c != null) {
            InputMethodManager manager = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
            mIsKeyboardShowing = true;
        }
    }

    //called when back key is pressed on soft keyboard
    @Override
    public void onKeyBackPressed() {
        // Back from the soft keyboard closes it when this fragment has it marked as showing;
        // otherwise the press goes to the host.
        if (mIsKeyboardShowing) {
            if (mGreetingText != null) {
                closeKeyboard(getActivity(), mGreetingText.getWindowToken());
                mIsKeyboardShowing = false;
            }
            if (mNameText != null) {
                closeKeyboard(getActivity(), mNameText.getWindowToken());
                mIsKeyboardShowing = false;
            }
            if (mSecondText != null) {
                closeKeyboard(getActivity(), mSecondText.getWindowToken());
                mIsKeyboardShowing = false;
            }
            if (mThirdText != null) {
                closeKeyboard(getActivity(), mThirdText.getWindowToken());
                mIsKeyboardShowing = false;
            }
        } else {
            if (mBackPressInterface != null) {
                mBackPressInterface.onBackPressed();
            }
        }
    }

    // Called when the back key is pressed on the action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the keyboard through the first field present, or else goes back through the
        // host; done closes the keyboard and hides itself; other items go to the superclass.
        // Returns whether the item was handled.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mIsKeyboardShowing) {
                    if (mGreetingText != null) {
                        closeKeyboard(getActivity(), mGreetingText.getWindowToken());
                        mIsKeyboardShowing = false;
                    } else if (mSecondText != null) {
                        closeKeyboard(getActivity(), mSecondText.getWindowToken());
                        mIsKeyboardShowing = false;
                    } else if (mThirdText != null) {
                        closeKeyboard(getActivity(), mThirdText.getWindowToken());
                        mIsKeyboardShowing = false;
                    } else {
                        handled = super.onOptionsItemSelected(item);
                    }
                } else {
                    if (mBackPressInterface != null) {
                        mBackPressInterface.onBackPressed();
                    } else {
                        handled = super.onOptionsItemSelected(item);
                    }
                }
                break;
            case R.id.menu_done:
                // The done item uses the greeting field's window token.
                closeKeyboard(getActivity(), mGreetingText.getWindowToken());
                item.setVisible(false);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Linear search returning the first entry at the given position, or null when none matches.
     */
    private ViewPortImageInfo getImageInfoAtPosition(List<ViewPortImageInfo> info, int pos) {
        ViewPortImageInfo match = null;
        for(ViewPortImageInfo i : info) {
            if(i.position == pos) {
                match = i;
                break;
            }
        }
        return match;
    }

    /**
     * Rebuilds mImagesInfo for positions 1 to 6: the editor's entry for a position wins, otherwise
     * the earlier one is kept. Example: earlier images at 1, 2 and 3 with the editor now reporting
     * 1 and 2 give new 1, new 2 and old 3. Entries at other positions are dropped, and the result
     * is ordered by position.
     */
    private void mergeImagesInfo(List<ViewPortImageInfo> info) {
        List<ViewPortImageInfo> newList = new ArrayList<>();

        for(int i = 1; i <= 6; i++) {
            ViewPortImageInfo currentInfo = getImageInfoAtPosition(mImagesInfo, i);
            ViewPortImageInfo updatedInfo = getImageInfoAtPosition(info, i);

            if(updatedInfo == null) {
                if(currentInfo != null) {
                    newList.add(currentInfo);
                }
            } else {
                newList.add(updatedInfo);
            }
        }

        mImagesInfo = newList;
    }

    // COLLAGE MANAGEMENT METHODS
    public boolean rotateCard() {
        // Flips the orientation and reloads the collage at the new size with the merged images.
        // Views are first set to the opposite rotation so they still look unturned, then animate
        // back to zero over ROTATION_ANIMATION_DURATION, with the web view and the inner and
        // bottom views hidden meanwhile. Returns false while mIsRotating is set or without an
        // editor.
        if (mIsRotating) {
            return false;
        }
        if (mImageEditor != null) {
            mIsLandscape = !mIsLandscape;

            // Landscape uses the full size; portrait is shrunk by calculateCardResizing.
            final float scaleToApply = mIsLandscape ? 1f : calculateCardResizing();
            final List<ViewPortImageInfo> info = mImageEditor.getViewPortInfo();
            mergeImagesInfo(info);

            final int collage = mImageEditor.getCollageType();

            //setting sizes on layout
            FrameLayout.LayoutParams foldingParams = (FrameLayout.LayoutParams) mFoldingLayout.getTopView().getLayoutParams();
            // Example: a 1000 by 700 card at scale 0.9 becomes 630 wide and 900 tall in portrait.
            foldingParams.width = mIsLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply);
            foldingParams.height = mIsLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply);
            mFoldingLayout.getTopView().setLayoutParams(foldingParams);

            RelativeLayout.LayoutParams editorParams = (RelativeLayout.LayoutParams) mImageEditor.getLayoutParams();
            editorParams.width = mIsLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply);
            editorParams.height = mIsLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply);
            mImageEditor.setLayoutParams(editorParams);

            // The merged list keeps images from earlier layouts at their positions.
            mImageEditor.reloadLayout(collage, mIsLandscape, mIsLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply),
                    mIsLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply), mImagesInfo, null);

            // Turning to portrait, the top view starts at 90 and animates by -90 while the
            // rotating container starts at -90 and animates by 90, so both end at 0.
            mFoldingLayout.getTopView().setRotation(mIsLandscape ? -90 : 90);
            mImageEditor.getRotatingContainer().setRotation(mIsLandscape ? 90 : -90);

            mFoldingLayout.getTopView().animate().rotationBy(mIsLandscape ? 90 : -90).setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The web view fades out almost at once and fades back in when the turn ends.
                    mImageEditor.getWebView().animate().alpha(0f).setDuration(1);
                    if (mFoldingLayout.getTopInnerView() != null) {
                        mFoldingLayout.getTopInnerView().setAlpha(0f);
                    }

                    if (mFoldingLayout.getBottomView() != null) {
                        mFoldingLayout.getBottomView().setAlpha(0f);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mImageEditor.getWebView().animate().alpha(1f).setDuration(1);

                    if (mFoldingLayout.getTopInnerView() != null) {
                        mFoldingLayout.getTopInnerView().setAlpha(1f);
                    }

                    if (mFoldingLayout.getBottomView() != null) {
                        mFoldingLayout.getBottomView().setAlpha(1f);
                    }

                    // The FoldingLayout learns the new orientation only after the turn has
                    // finished.
                    mFoldingLayout.setIsLandscape(mIsLandscape);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();

            mImageEditor.getRotatingContainer().animate().rotationBy(mIsLandscape ? -90 : 90).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(ROTATION_ANIMATION_DURATION).start();
            return true;
        }

        return false;
    }

    /**
     * Adds a caption to the editor and zooms in for editing.
     */
    public void addCaptionView() {
        if (mImageEditor != null) {
            mImageEditor.addCaption();
            animZoomIn();
        }
    }

    /**
     * Treats the first viewport as clicked, so the host is asked for an image for it.
     */
    public void changeImage() {
        mViewPortClicked = mImageEditor.getFirstViewPort();
        onViewPortClicked(mViewPortClicked);
    }

    /**
     * Portrait scale: the folding layout's height over the card width, less 0.05, capped at 1.
     * Example: 900 / 1000 - 0.05 = 0.85, while 1200 / 1000 gives 1. The negated comparison also
     * turns NaN from zero sizes into 1.
     */
    public float calculateCardResizing() {
        float scale = 1f;
        if (mFoldingLayout != null) {
            scale = (float) mFoldingLayout.getHeight() / mCardWidth - 0.05f;
            if (!(scale < 1f)) {
                scale = 1f;
            }
        }

        return scale;
    }

    // Animates the inside message colour to the picked one
    public void setTextColor(final GCAddMessageControlsFragment.TEXT_COLOR color, boolean userAction) {
        // Animates the second text from the current colour to the picked one with ArgbEvaluator at
        // the default ValueAnimator duration; a colour with no match keeps the current one. The
        // user-change flag only ever turns on here.
        if (mSecondText != null) {
            mHasUserChangedColour |= userAction;

            Integer colorTo = mColorFrom;
            if (color == GCAddMessageControlsFragment.TEXT_COLOR.BLACK) {
                colorTo = getResources().getColor(R.color.picker_Black);
            } else if (color == GCAddMessageControlsFragment.TEXT_COLOR.BLUE) {
                colorTo = getResources().getColor(R.color.picker_Blue);
            } else if (color == GCAddMessageControlsFragment.TEXT_COLOR.GREEN) {
                colorTo = getResources().getColor(R.color.picker_Green);
            } else if (color == GCAddMessageControlsFragment.TEXT_COLOR.PINK) {
                colorTo = getResources().getColor(R.color.picker_Pink);
            } else if (color == GCAddMessageControlsFragment.TEXT_COLOR.PURPLE) {
                colorTo = getResources().getColor(R.color.picker_Purple);
            } else if (color == GCAddMessageControlsFragment.TEXT_COLOR.DARK_BLUE) {
                colorTo = getResources().getColor(R.color.picker_DarkBlue);
            } else if (color == GCAddMessageControlsFragment.TEXT_COLOR.YELLOW) {
                colorTo = getResources().getColor(R.color.picker_Yellow);
            } else if (color == GCAddMessageControlsFragment.TEXT_COLOR.HOT_RED) {
                colorTo = getResources().getColor(R.color.picker_Red);
            } else if (color == GCAddMessageControlsFragment.TEXT_COLOR.DARK_GREEN) {
                colorTo = getResources().getColor(R.color.picker_DarkGreen);
            }

            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), mColorFrom, colorTo);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    mSecondText.setTextColor((Integer) animation.getAnimatedValue());
                }
            });
            // Updated before the animation runs, so a save during the animation stores the target
            // colour.
            mColorFrom = colorTo;
            animator.start();
        }
    }

    // HANDLING GESTURE + ANIMATION METHODS
    public boolean onNextPressed() {

        // Handles Next: zooms out, then asks for missing images through the host or an alert, or,
        // when all images are in and the card is folded, starts a forward save and unfolds.
        // Returns true only when it unfolded.
        boolean unfolding = false;
        animZoomOut();
        if (mImageEditor == null) {
            showNeedImagesAlert(1);
        } else {
            int missingImages = mImageEditor.getNumberOfMissingImages();
            if (missingImages != 0) {
                if (mVPInterface != null) {
                    mVPInterface.onViewPortClicked(mImageEditor.getFirstViewPort());
                } else {
                    showNeedImagesAlert(missingImages);
                }
            } else if (mFoldingLayout != null && mFoldingLayout.isFolded()) {
                startSavingDraft(true);
                mFoldingLayout.unfold();
                unfolding = true;
            }
        }
        return unfolding;
    }

    /**
     * The plural message is chosen by the missing image count.
     */
    private void showNeedImagesAlert(int missingImages) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getResources().getQuantityString(R.plurals.alert_need_images_msg, missingImages))
                    .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * With the keyboard marked showing, clears focus and closes it through the first field present
     * and returns false; an open card has its inside saved and is folded; a folded card consumes
     * the press. Without a folding layout it returns false.
     */
    public boolean onBack() {
        boolean handled = false;
        if (mIsKeyboardShowing) {
            if (mGreetingText != null) {
                mGreetingText.clearFocus();
                closeKeyboard(getActivity(), mGreetingText.getWindowToken());
            } else if (mSecondText != null) {
                mSecondText.clearFocus();
                closeKeyboard(getActivity(), mSecondText.getWindowToken());
            } else if (mThirdText != null) {
                mThirdText.clearFocus();
                closeKeyboard(getActivity(), mThirdText.getWindowToken());
            }
        } else if (mFoldingLayout != null && !mFoldingLayout.isFolded()) {
            saveInside();
            mFoldingLayout.fold();
            handled = true;
        } else if (mFoldingLayout != null) {
            handled = true;
        }

        return handled;
    }

    // ASYNCTASKS
    private class LoadBitmapAsyncTaskFullInfo extends AsyncTask<TNImagePickerInfo, Void, Uri> {
        /**
         * Copies the picked image into app storage, downscaled, applying the picker's orientation
         * when it is not 0, then records whether it is too small. Returns null when the copy fails
         * or yields an empty URI, which onPostExecute reports as a load error.
         */
        @Override
        protected Uri doInBackground(TNImagePickerInfo... infos) {
            TNImagePickerInfo info = infos[0];
            final Uri uri = info.uri;
            Uri copiedUri = null;
            if (info.orientation == 0) {
                copiedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri);
            } else {
                copiedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri, info.orientation);
            }

            if (copiedUri == null || (copiedUri != null && TextUtils.isEmpty(copiedUri.toString()))) {
                return null;
            } else {
                final BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), copiedUri);
                mImageIsTooSmall = !ImageUtils.isImageSizeValid(options.outWidth, options.outHeight);
            }

            return copiedUri;
        }

        @Override
        protected void onPostExecute(Uri uri) {
            // Null shows the error alert; a small image asks first unless a copied card is
            // loading; otherwise the image is placed and the host is told.
            super.onPostExecute(uri);
            if (uri == null) {
                showSecurityErrorWarning();
            } else if (mImageIsTooSmall && !mCopiedCard) {
                showSmallImageWarning(uri);
            } else {
                loadImage(uri);
                if (mOnImageAddedListener != null) {
                    mOnImageAddedListener.onImageAdded();
                }
            }

        }
    }

    /**
     * Same as the full-info task for a bare URI, with no orientation.
     */
    private class LoadBitmapAsyncTask extends AsyncTask<Uri, Void, Uri> {
        @Override
        protected Uri doInBackground(Uri... uris) {
            final Uri uri = uris[0];
            Uri copiedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri);

            if (copiedUri == null || (copiedUri != null && TextUtils.isEmpty(copiedUri.toString()))) {
                return null;
            } else {
                final BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), copiedUri);
                mImageIsTooSmall = !ImageUtils.isImageSizeValid(options.outWidth, options.outHeight);
            }

            return copiedUri;
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            if (uri == null) {
                showSecurityErrorWarning();
            } else if (mImageIsTooSmall && !mCopiedCard) {
                showSmallImageWarning(uri);
            } else {
                loadImage(uri);
                if (mOnImageAddedListener != null) {
                    mOnImageAddedListener.onImageAdded();
                }
            }
        }
    }

    /**
     * Yes places the small image anyway; No passes the same viewport back through
     * onViewPortClicked so another image can be chosen.
     */
    private void showSmallImageWarning(final Uri uri) {

        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.small_image_alert))
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            loadImage(uri);
                        }
                    })
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            onViewPortClicked(mViewPortClicked);
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Places a copied image into the editor. Ordinary templates take it in mViewPortClicked.
     * Collage types 7 and 8 and special templates first turn the card when the image's orientation
     * differs, then fill the first viewport 650 ms later. The pending viewport and analytics name
     * are cleared afterwards, and the first-card tooltip check runs whatever the URI was.
     */
    private void loadImage(final Uri uri) {

        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            int collageType = mImageEditor.getCollageType();
            TNCardTemplate template = TNTemplateManager.getTemplateWithId(collageType);
            // Collage types 7 and 8 count as special here, along with special templates.
            boolean isSpecialOrder = collageType == 7 || collageType == 8 || (template != null && template.isSpecialTemplate);
            if (!isSpecialOrder) {
                mImageEditor.setImageUri(uri, mViewPortClicked, mGaName);
            } else {
                final BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), uri);
                final int width = options.outWidth;
                final int height = options.outHeight;
                // 0 = square, 1 = landscape, 2 = portrait
                int orientation = width == height ? 0 : (width > height ? 1 : 2);
                // Example: a 4000 by 3000 image, orientation 1, on a portrait card turns it and
                // scales thumbnails by 1; a 3000 by 4000 image on a landscape card turns it with
                // 0.8. A square image never turns the card.
                boolean cardIsPortraitAndImageIsLandscape = orientation == 1 && !mIsLandscape;
                boolean cardIsLandscapeAndImageIsPortrait = orientation == 2 && mIsLandscape;
                boolean shouldRotateCard = cardIsPortraitAndImageIsLandscape || cardIsLandscapeAndImageIsPortrait;

                if (shouldRotateCard) {
                    if (rotateCard()) {
                        if(mRotateCollageThumbnailsListener != null) {
                            mRotateCollageThumbnailsListener.rotateCollageThumbnails(orientation == 1 ? 1f : .8f);
                        }
                    }

                    // Copied to a local because the fields are cleared below before the delayed
                    // call runs.
                    final String gaName = mGaName;
                    RunOn.mainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mImageEditor.setImageUri(uri, mImageEditor.getFirstViewPort(), gaName);
                        }
                    }, 650);
                } else {
                    mImageEditor.setImageUri(uri, mViewPortClicked, mGaName);
                }
            }
            // Cleared so the next image needs a new target.
            mViewPortClicked = null;
            mGaName = null;
        }

        // Only for experiment variant 0, and marked as shown before launching.
        if (TNExperimentManager.getVariant("NoIntrosVariant") == 0 && ApplicationController.shouldShowFirstCardTooltip()) {
            Intent i = new Intent(getActivity(), TooltipOverlayActivity.class);
            i.putExtra("IS_FOR_LISTVIEW", false);
            ApplicationController.setFirstCardTooltipShown();
            getActivity().startActivity(i);
        }
    }

    /**
     * Clears the pending viewport and analytics name so a later image does not go to an old
     * target, then shows the load error.
     */
    private void showSecurityErrorWarning() {
        mViewPortClicked = null;
        mGaName = null;
        if (getActivity() != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error_loading_image_title)
                    .setMessage(R.string.error_loading_image_message)
                    .setNeutralButton(R.string.error_loading_image_button, null)
                    .create();
            alertDialog.show();
        }

    }

    /**
     * Switches the collage: the template and card 0's collage type are updated, and inside texts
     * are reapplied from card 0. An existing editor is reloaded at the current, scaled size with
     * the merged images, and the caption state is reported 400 ms later; otherwise a new editor is
     * created and laid out.
     */
    public void setCollage(int collageType) {
        mCardTemplate = TNTemplateManager.getTemplateWithId(collageType);
        TNOrder order = TNOrder.getInstance();
        TNCard card = null;
        if (order != null && order.cards != null && order.cards.size() > 0) {
            card = order.cards.get(0);
        }

        if(card != null) {
            card.collageType = collageType;
        }
        initTemplateDependantInfo(card == null ? null : card.gcMessages);

        if(mImageEditor == null) {
            if(getActivity() != null) {
                mImageEditor = new TNImageEditor(getActivity(), null);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mCardWidth, mCardHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mImageEditor.setLayoutParams(params);
                // The layout request swaps width and height for portrait, without scaling.
                mImageEditor.requestLayout(collageType, mIsLandscape, mIsLandscape ? mCardWidth : mCardHeight, mIsLandscape ? mCardHeight : mCardWidth);
            }
        } else {
            final List<ViewPortImageInfo> info = mImageEditor.getViewPortInfo();
            mergeImagesInfo(info);

            float scaleToApply = mIsLandscape ? 1f : calculateCardResizing();
            mImageEditor.reloadLayout(collageType, mIsLandscape, mIsLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply),
            mIsLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply), mImagesInfo, null);
            mImageEditor.setCallback(this);

            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mOnCaptionChangedListener != null) {
                        mOnCaptionChangedListener.onCaptionChanged(!mImageEditor.captionIsEmpty());
                    }
                }
            }, 400);
        }
    }

    /**
     * Unfolds when the folding layout exists.
     */
    public void unfoldCard() {
        if (mFoldingLayout != null) {
            mFoldingLayout.unfold();
        }
    }

    /**
     * Folds, then 300 ms later turns a portrait card's containers by 90 degrees, scaled up.
     */
    public void foldAndRotate() {
        if (mFoldingLayout != null) {
            mFoldingLayout.fold();
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsLandscape) {
                        animateViewRotation(90, false);
                    }
                }
            }, 300);
        }
    }

    /**
     * A portrait card is turned back by -90 and unfolds when that animation ends; a landscape card
     * unfolds at once.
     */
    public void rotateAndUnfold() {
        TNLog.d("GCRunnable", "rotate and unfold");
        if (!mIsLandscape) {
            animateViewRotation(-90, true);
        } else {
            unfoldCard();
        }
    }

    /**
     * Turns both containers by rotationBy. Turning by 90 scales by the inverse of
     * calculateCardResizing; any other amount scales back to 1. Example: resizing 0.8 gives 1.25
     * on the way in and 1 on the way back. Only the inside animation's end unfolds, and only when
     * asked.
     */
    public void animateViewRotation(float rotationBy, final boolean unfold) {
        float scale = calculateCardResizing();
        scale = rotationBy == 90 ? 1f / scale : 1f;

        // animate() returns the view's reused animator, so the front's listener is cleared to stop
        // one from an earlier animation firing again.
        mFrontContainer.animate().scaleX(scale).scaleY(scale).rotationBy(rotationBy).setDuration(ROTATION_ANIMATION_DURATION).setInterpolator(new DecelerateInterpolator()).setListener(null);
        mInsideContainer.animate().scaleX(scale).scaleY(scale).rotationBy(rotationBy).setDuration(ROTATION_ANIMATION_DURATION).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (unfold) {
                    unfoldCard();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Tells the editor to ignore touches.
     */
    public void disableTouches() {
        if (mImageEditor != null) {
            mImageEditor.setBlockTouches(true);
        }
    }

    /**
     * The second text's selected state follows the picker while the greeting and third fields lose
     * focus and selection; the name field is left as it is.
     */
    public void colorPickerShown(boolean shown) {
        if (mGreetingText != null) {
            mGreetingText.clearFocus();
            mGreetingText.setSelected(false);
        }

        if (mSecondText != null) {
            mSecondText.setSelected(shown);
        }

        if (mThirdText != null) {
            mThirdText.clearFocus();
            mThirdText.setSelected(false);
        }

    }

    // ANIMATE ZOOM METHODS
    public void animZoomIn() {
        // Scales the folding layout until the top view spans the screen width, pivoting at the
        // layout's horizontal middle and the top view's bottom coordinate. Example: a 720 px top
        // view on a 1080 px wide screen gives 1.5. The keyboard flag is set at once; the zoomed
        // flag and done item follow when the 500 ms animation ends.
        if (!mIsViewZoomed && !mIsZoomingInProgress) {
            mIsZoomingInProgress = true;
            mIsKeyboardShowing = true;
            int width = mFoldingLayout.getTopView().getWidth();

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int parentWidth = displaymetrics.widthPixels;

            float scale = (float) parentWidth / width;
            mFoldingLayout.setPivotX(mFoldingLayout.getWidth() / 2);
            mFoldingLayout.setPivotY(mFoldingLayout.getTopView().getBottom());


            mFoldingLayout.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(500)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mIsViewZoomed = true;
                            mIsZoomingInProgress = false;
                            mShouldShownDoneBtn = true;
                            if (getActivity() != null) {
                                getActivity().invalidateOptionsMenu();
                            }
                        }
                    })
                    .start();
        }
    }

    public void animZoomOut() {
        // Returns to scale 1 and no vertical offset over 500 ms, then clears the zoom, done and
        // keyboard flags and requests a menu refresh.
        if (mIsViewZoomed && !mIsZoomingInProgress) {
            mIsZoomingInProgress = true;

            mFoldingLayout.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .translationY(0)
                    .setDuration(500)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mIsViewZoomed = false;
                            mIsZoomingInProgress = false;
                            mShouldShownDoneBtn = false;
                            mIsKeyboardShowing = false;
                            if (getActivity() != null) {
                                getActivity().invalidateOptionsMenu();
                            }
                        }
                    })
                    .start();
        }
    }

    // SAVE STATE HANDLER
    private static class SaveCardStateHandler extends Handler {

        /**
         * The URIs live on the handler rather than in the message, so the thumb URI captured at
         * the FULL_IMG_OVERLAY step is still there when the SAVE_DRAFT_AND_RENDER step runs. They
         * are cleared once each save run has handed them on.
         */
        Uri uriThumb = null;
        Uri uriFinal = null;
        /**
         * Walks the save states: each message runs the step named by the fragment's STATE, and
         * each step sets the next state before sending its message. The fragment is held weakly,
         * so a message arriving after it has been collected is dropped.
         */
        private final WeakReference<GCTopFragment> gcTopFragmentWeakReference;

        public SaveCardStateHandler(GCTopFragment topFragment) {
            gcTopFragmentWeakReference = new WeakReference<GCTopFragment>(topFragment);
        }

        @Override
        public void handleMessage(Message msg) {

            // what is 1 for forward runs and 0 for back runs.
            boolean goingForward = msg.what == 1;
            GCTopFragment gcTopFragment = gcTopFragmentWeakReference.get();
            if (gcTopFragment == null) return;

            switch (gcTopFragment.STATE) {
                case STATE_GENERATE_THUMB_OVERLAY:
                    gcTopFragment.generateThumbOverlay(goingForward);
                    break;
                // The message here carries the thumb overlay URI from generateThumbOverlay.
                case STATE_GENERATE_FULL_IMG_OVERLAY:
                    uriThumb = (Uri) msg.obj;
                    gcTopFragment.generateFinalImgOverlay(goingForward);
                    break;
                case STATE_SAVE_DRAFT_AND_RENDER:
                    // A forward message carries the final overlay URI; a back message carries the
                    // thumb URI, since back runs skip the full overlay. Messages from
                    // startSavingDraft for other templates carry no URI.
                    if (goingForward) {
                        uriFinal =  (Uri) msg.obj;
                    } else {
                        uriThumb = (Uri) msg.obj;
                    }

                    // The save gets whichever URIs are held, and both are cleared so the next run
                    // starts empty.
                    gcTopFragment.saveGCDraft(goingForward, uriThumb, uriFinal);
                    uriThumb = null;
                    uriFinal = null;
                    break;
            }
        }
    }

    /**
     * The broadcast text is placed into the alert message with String.format.
     */
    private void showShortenedCaptionAlert(String newText) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.alert_sc_title))
                    .setMessage(String.format(getString(R.string.alert_sc_msg), newText))
                    .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
        }
    }
}
