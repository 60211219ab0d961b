/*
 * Runs the front-of-card editor for a folding greeting card: it hosts a GCImageEditor inside a
 * FoldingLayout, puts picked images into its viewports, turns the card between landscape and
 * portrait, and forwards edits of four message fields to a GCTopPresenter. Picked images are
 * copied and downscaled on an AsyncTask, checked for size, and then placed in the viewport that
 * was last clicked. Saving a draft is a message chain through SaveCardStateHandler, driven by the
 * STATE field: render a thumbnail overlay, render a full overlay when going forward, then fill the
 * shared TNOrder singleton on a task thread and broadcast the result. The presenter is created and
 * bound in onCreate and started in onViewCreated; the view fields are valid only between
 * onCreateView and onDestroyView.
 */
package com.jalmevel.android.ui.greetingcard.top_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.database.tables.ProductsTable;
import com.jalmevel.android.database.tables.ShipmentMethodsTable;
import com.jalmevel.android.graphics.ImageConstants;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent;
import com.jalmevel.android.ui.postcard.add_image.PCAddImageFragment;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.FontManager;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.utils.WebViewRenderUtils;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.imageManipulation.GCImageEditor;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GCTopFragment extends TNBaseFlowFragment
        implements TNViewPort.TNViewPortClicked,
        BackKeyAutoResizeInterface,
        GCImageEditor.WebViewAddCaptionListener,
        GCTopView {
    /**
     * Request code that onActivityResult matches in order to send a document picker result to
     * LoadBitmapAsyncTask.
     */
    public static final int OPEN_DOCUMENTS_REQUEST_CODE = 5;
    /**
     * Extra key and action of the local broadcast this fragment listens for while resumed; the
     * extra holds the shortened caption shown in the alert.
     */
    public static final String SHORTENED_CAPTION_NEW_TEXT = "ShortenedCaptionNewText";
    public static final String ACTION_ALERT_SHORTENED_CAPTION = "ActionAlertShortenedCaption";
    /**
     * Line counts given to setUpAutoResizeEditText: one line each for the greeting, name and
     * second fields, five for the third field.
     */
    public static final int MAX_LINES_COUNT_SMALL = 1;
    public static final int MAX_LINES_COUNT_BIG = 5;
    /**
     * Rotation animations last this many milliseconds; steps that must run after a rotation are
     * delayed by this plus 50, that is 650 ms.
     */
    public static final int ROTATION_ANIMATION_DURATION = 600;
    /**
     * Smallest size in sp that auto-resizing may shrink a message field to;
     * setUpAutoResizeEditText converts it to pixels with the display metrics.
     */
    private static final int MIN_SP_TEXT_SIZE = 11;

    @BindView(R.id.foldingLayout) FoldingLayout foldingLayout;
    @BindView(R.id.frontOfGC) RelativeLayout frontContainer;
    @BindView(R.id.insideOfGC) FrameLayout insideContainer;
    @BindView(R.id.gc_message_layout) LinearLayout messageLayout;
    @BindView(R.id.gc_handwriting_layout) FrameLayout handwritingLayout;
    @BindView(R.id.gc_handwriting_error) LinearLayout handwritingErrorLayout;
    @BindView(R.id.gc_handwriting_image) ImageView handwritingImage;
    @BindView(R.id.gc_handwriting_progress) LinearLayout handwritingProgressLayout;
    @BindView(R.id.greetingText) AutoResizeEditText greetingText;
    @BindView(R.id.nameText) AutoResizeEditText nameText;
    @BindView(R.id.secondText) AutoResizeEditText secondText;
    @BindView(R.id.thirdText) AutoResizeEditText thirdText;

    /**
     * Landscape size of the card in pixels; portrait swaps the two and may scale them by
     * calculateCardResizing.
     */
    @BindDimen(R.dimen.gc_collage_container_width) int cardWidth;
    @BindDimen(R.dimen.gc_collage_container_height) int cardHeight;

    public interface OnImageAddedListener {
        void onImageAdded();
    }

    public interface RotateCollageThumbnailsListener {
        void rotateCollageThumbnails(float scale);
    }

    public interface PropagateBackPressInterface {
        void onBackPressed();
    }

    /**
     * Copies and downscales a document picker image into app storage off the main thread, then on
     * the main thread picks one outcome: the loading error alert, the small image prompt, or
     * loadImage.
     */
    private class LoadBitmapAsyncTask extends AsyncTask<Uri, Void, Uri> {
        @Override
        protected Uri doInBackground(Uri... uris) {
            Uri uri = uris[0];
            final Uri copiedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri);
            // A null or empty copied URI becomes a null result, which onPostExecute reports with
            // showSecurityErrorWarning.
            boolean isValid = copiedUri != null && !TextUtils.isEmpty(copiedUri.toString());
            if (!isValid) {
                return null;
            }
            uri = copiedUri;
            // Only the bounds of the copied file are read; isImageTooSmall is written here in the
            // background and read in onPostExecute once the task has finished.
            BitmapFactory.Options bounds = ImageUtils.getBitmapOptions(getActivity(), uri);
            isImageTooSmall = !ImageUtils.isImageSizeValid(bounds.outWidth, bounds.outHeight);
            return uri;
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            if (uri == null) {
                showSecurityErrorWarning();
            } else if (GCTopFragment.this.isImageTooSmall) {
                showSmallImageWarning(uri);
            } else {
                loadImage(uri);
            }
        }
    }

    /**
     * Same flow as LoadBitmapAsyncTask, but it starts from an ImagePickerItem, which supplies both
     * the URI and an orientation for the copy.
     */
    private class LoadBitmapAsyncTaskFullInfo extends AsyncTask<ImagePickerItem, Void, Uri> {
        @Override
        protected Uri doInBackground(ImagePickerItem... infos) {
            ImagePickerItem info = infos[0];
            Uri uri = info.getUri();

            final Uri copiedUri;

            // Orientation 0 uses the copy overload without rotation; any other value is passed to
            // the overload that takes it.
            if (info.getOrientation() == 0) {
                copiedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri);
            } else {
                copiedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri, info.getOrientation());
            }

            boolean isValid = copiedUri != null && !TextUtils.isEmpty(copiedUri.toString());
            if (!isValid) {
                return null;
            }
            uri = copiedUri;
            BitmapFactory.Options bounds = ImageUtils.getBitmapOptions(getActivity(), uri);
            isImageTooSmall = !ImageUtils.isImageSizeValid(bounds.outWidth, bounds.outHeight);
            return uri;
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            if (uri == null) {
                showSecurityErrorWarning();
            } else if (GCTopFragment.this.isImageTooSmall) {
                showSmallImageWarning(uri);
            } else {
                loadImage(uri);
            }
        }
    }

    /**
     * Steps the draft save forward. Each message runs the step named by the fragment's STATE, and
     * each render callback sets STATE to the next step before posting its overlay URI back here.
     * msg.what carries goingForward as 1 or backward as 0 through the whole chain.
     */
    private static class SaveCardStateHandler extends Handler {
        /**
         * The overlay URIs are kept in fields because each one arrives in a different message.
         * They are cleared once each save run has handed them on.
         */
        Uri uriThumb = null;
        Uri uriFinal = null;
        private final WeakReference<GCTopFragment> gcTopFragmentWeakReference;

        public SaveCardStateHandler(GCTopFragment topFragment) {
            this.gcTopFragmentWeakReference = new WeakReference<>(topFragment);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // The fragment is held only weakly, so a message still queued after the fragment has
            // been collected is dropped instead of keeping the fragment alive.
            final GCTopFragment gcTopFragment = gcTopFragmentWeakReference.get();
            if (gcTopFragment == null) return;
            final boolean goingForward = msg.what == 1;
            switch (gcTopFragment.STATE) {
                // First step of a run; its message carries no URI.
                case STATE_GENERATE_THUMB_OVERLAY:
                    gcTopFragment.generateThumbOverlay(goingForward);
                    break;
                // This message carries the thumbnail URI, which is held until the final overlay
                // arrives.
                case STATE_GENERATE_FULL_IMG_OVERLAY:
                    uriThumb = (Uri) msg.obj;
                    gcTopFragment.generateFinalImgOverlay(goingForward);
                    break;
                // Forward trace: the thumb step posts thumbUri and sets STATE to the full step,
                // the full step stores it and posts finalUri, and here uriFinal takes that, giving
                // saveGCDraft(true, thumbUri, finalUri). Backward: the thumb step jumps straight
                // here with the thumbnail, giving saveGCDraft(false, thumbUri, null). Without a
                // template, startSavingDraft enters here directly with a null obj.
                case STATE_SAVE_DRAFT_AND_RENDER:
                    if (goingForward) {
                        uriFinal = (Uri) msg.obj;
                    } else {
                        uriThumb = (Uri) msg.obj;
                    }
                    gcTopFragment.saveGCDraft(goingForward, uriThumb, uriFinal);
                    uriThumb = null;
                    uriFinal = null;
                    break;
            }
        }
    }

    /**
     * Current save step read by SaveCardStateHandler; set by startSavingDraft and by the overlay
     * render callbacks.
     */
    private SAVING_CARD_STATE STATE = SAVING_CARD_STATE.STATE_GENERATE_THUMB_OVERLAY;
    /**
     * Card orientation; it starts landscape and only rotateCard flips it.
     */
    private boolean isLandscape = true;
    private Template template;
    private PropagateBackPressInterface backPressInterface;
    private OnImageAddedListener onImageAddedListener;
    private GCImageEditor imageEditor;
    /**
     * Viewport that the next picked image goes into; cleared after an image is loaded or when
     * loading fails.
     */
    private TNViewPort viewPortClicked = null;
    private RotateCollageThumbnailsListener rotateCollageThumbnailsListener;
    private PCAddImageFragment.ViewPortClickedInterface viewPortInterface;
    /**
     * Written by the background image tasks and read in their onPostExecute.
     */
    private boolean isImageTooSmall = false;
    public boolean shouldShowDoneBtn = false;
    /**
     * Last known image info for each viewport position, merged before each layout reload so images
     * survive rotating the card or switching template.
     */
    private List<TNViewPort.ViewPortImageInfo> imagesInfo = new ArrayList<>();
    /**
     * Records whether this fragment last showed or closed the keyboard; back and up handling use
     * it to choose between closing the keyboard and navigating.
     */
    private boolean isKeyboardShowing = false;
    private boolean isViewZoomed = false;
    /**
     * True while a zoom animation runs; animZoomIn and animZoomOut ignore calls until it ends.
     */
    private boolean isZoomingInProgress = false;
    /**
     * Set only by loadOrder; only then does getSecondTextColor use the colour saved on the order's
     * first card.
     */
    private boolean hasUserChangedColour = false;
    private boolean isLoadOrder;
    /**
     * Second text colour computed by getSecondTextColor and written to every card as
     * secondTextColor when saving.
     */
    private Integer colorFrom;
    private FontManager fontManager;
    private boolean isTextsInitialised = false;
    private Unbinder unbinder;
    private SaveCardStateHandler saveCardStateHandler = new SaveCardStateHandler(this);
    /**
     * Analytics name of the image being loaded; set to null for document picker images and cleared
     * after each load or failure.
     */
    private String gaName = null;
    private BroadcastReceiver alertShortenedCaptionReceiver;
    /**
     * True while the setXText methods write text from code, so the after-text-changed handlers do
     * not send the presenter's own updates back to it.
     */
    private boolean isCodeEditingText;
    private GCTopPresenter presenter;
    /**
     * Rejects the whole inserted chunk if any character in it is above 0x7FF by returning an empty
     * replacement; returning null keeps the input unchanged. For example, typing "Hi" is kept, but
     * a paste of letters containing one such character inserts nothing.
     */
    private InputFilter noEmojiFilter = (source, start, end, dest, dstart, dend) -> {
        if (source != null) {
            for (int x = start; x < end; x++) {
                if (source.charAt(x) > 0x7FF) {
                    return "";
                }
            }
        }
        return null;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FontManager and the presenter are created before any view exists; the presenter is bound
        // to this fragment here and unbound in onDestroy.
        fontManager = new FontManager(getActivity());
        initPresenter();
    }

    private void initPresenter() {
        GreetingCardBus bus = GreetingCardBus.get();
        TemplatesRepository templatesRepository = new TemplatesRepository();
        GreetingCardRepository greetingCardRepository = new GreetingCardRepository();
        HandwritingRepository handwritingRepository = new HandwritingRepository();
        ProductRepository productRepository = new ProductRepository();
        OrderRepository orderRepository = new OrderRepository();

        presenter = new GCTopPresenter(bus, templatesRepository, greetingCardRepository, handwritingRepository, productRepository, orderRepository);
        presenter.bindView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.gc_top_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // cardWidth and cardHeight were filled by the binding in onCreateView, and they are handed
        // over before presenter.init() starts the presenter.
        presenter.setDimensions(cardWidth, cardHeight);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new receiver is registered on each resume and unregistered in onPause, so the
        // shortened caption alert is shown only while the fragment is resumed.
        alertShortenedCaptionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String newText = intent.getStringExtra(SHORTENED_CAPTION_NEW_TEXT);
                showShortenedCaptionAlert(newText);
            }
        };
        LocalBroadcastManager.getInstance(ApplicationController.getAppContext())
                .registerReceiver(alertShortenedCaptionReceiver, new IntentFilter(ACTION_ALERT_SHORTENED_CAPTION));
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(ApplicationController.getAppContext())
                .unregisterReceiver(alertShortenedCaptionReceiver);
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields and detaches their listeners; they stay null until the next
        // onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.gc_handwriting_image)
    void onHandwritingClick() {
        presenter.editHandwriting();
    }

    @OnClick(R.id.gc_handwriting_progress)
    void onHandwritingProgressClick() {
        presenter.handwritingProgressClick();
    }

    @OnClick(R.id.gc_handwriting_error)
    void onHandwritingErrorClicked() {
        presenter.handwritingRetry();
    }

    /**
     * colorFrom is refreshed here so that the next save stores the colour matching the current
     * template and order.
     */
    private void initTemplateDependantInfo(String[] messages) {
        colorFrom = getSecondTextColor();
        setUpMessageEditTexts(messages);
    }

    /**
     * Remembers the target viewport and the analytics name, then copies the image in the
     * background; LoadBitmapAsyncTaskFullInfo passes the result on to loadImage.
     */
    public void setImage(TNViewPort vp, ImagePickerItem info) {
        viewPortClicked = vp;
        gaName = info.getAnalyticsName();
        new LoadBitmapAsyncTaskFullInfo().execute(info);
    }

    @Override
    public void onCaptionClick() {
        // Acts only once the editor holds at least one image: it shows the keyboard, reveals and
        // focuses the caption, then zooms in.
        if (imageEditor.getNumberOfImagesAdded() != 0 && (imageEditor != null && getActivity() != null)) {
            showKeyboard(getActivity(), greetingText);
            addCaptionView();
            animZoomIn();
        }
    }

    /**
     * Returns true if any of the four fields contains the exact, case-sensitive substring
     * "<script>"; all four fields are checked even after a match.
     */
    public boolean isScriptTagInText() {
        boolean result = false;
        if (greetingText.getText().toString().contains("<script>")) {
            result = true;
        }
        if (nameText.getText().toString().contains("<script>")) {
            result = true;
        }
        if (secondText.getText().toString().contains("<script>")) {
            result = true;
        }
        if (thirdText.getText().toString().contains("<script>")) {
            result = true;
        }
        return result;
    }

    /**
     * Sets up the editor either for the order marked by loadOrder or for a new card from the given
     * template. The editor is created once and moved into frontContainer, and it is removed from
     * any earlier parent first because addView rejects a view that already has a parent.
     */
    @Override
    public void init(final Template template) {
        if (imageEditor == null) {
            imageEditor = new GCImageEditor(getActivity(), null);
            imageEditor.setAddCaptionListener(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    cardWidth, cardHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageEditor.setLayoutParams(params);
        }
        if (imageEditor != null && imageEditor.getParent() != null) {
            ((RelativeLayout) imageEditor.getParent()).removeView(imageEditor);
        }
        frontContainer.addView(imageEditor);

        //see if we're loading an existing order
        final TNOrder order = TNOrder.getInstance();

        // The loaded-order path needs loadOrder to have been called and the order to have at least
        // one card; only the first card's images, captions and messages are used.
        if (isLoadOrder && order != null && order.getCards() != null && order.getCards().size() > 0) {
            final TNCard card = order.getCards().get(0);

            //store the loaded order as the current one
            OrderPrefs orderPrefs = new OrderPrefs();
            orderPrefs.setCurrentOrderUuid(order.getUuid());

            final List<TNViewPort.ViewPortImageInfo> list = new ArrayList<TNViewPort.ViewPortImageInfo>();
            imageEditor.requestLayout(template, true, cardWidth, cardHeight);
            for (TNImage img : card.images) {
                TNViewPort.ViewPortImageInfo info = new TNViewPort.ViewPortImageInfo(img.getMatrix(), img.getUri(), img.getAnalyticsIllustrationName());
                info.position = img.getImagePosition();
                list.add(info);
            }

            // delayed reload of the saved images and captions
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    final List<String> captions = getCaptions(template, card);
                    // The reload runs 200 ms after init. A portrait card is first turned, and its
                    // layout is rebuilt a further 650 ms later with width and height swapped; for
                    // example, cardWidth 1000, cardHeight 700 and scale 0.85 give 595 wide by 850
                    // tall.
                    if (!card.isLandscape) {
                        rotateCard();
                        RunOn.mainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                float scale = isLandscape ? 1 : calculateCardResizing();
                                imageEditor.reloadLayout(template, false, (int) (cardHeight * scale), (int) (cardWidth * scale), list, captions);
                            }
                        }, ROTATION_ANIMATION_DURATION + 50);
                    } else {
                        isLandscape = true;
                        imageEditor.reloadLayout(template, true, cardWidth, cardHeight, list, captions);
                    }
                }
            }, 200);

            initTemplateDependantInfo(card.gcMessages);

            if (template != null && template.getMessage2() != null && !TextUtils.isEmpty(template.getMessage2().getTextColor())) {
                secondText.setTextColor(Color.parseColor(template.getMessage2().getTextColor()));
            }
        } else { // new card from the template
            // New card path: an empty string stands in for a missing template caption, and the
            // editor is laid out in the current orientation before the captions are set.
            String line1 = "";
            if (template.getCaption1() != null && (!StringUtils.isEmpty(template.getCaption1().getText()))) {
                line1 = template.getCaption1().getText();
            }

            String line2 = "";
            if (template.getCaption2() != null && (!StringUtils.isEmpty(template.getCaption2().getText()))) {
                line2 = template.getCaption2().getText();
            }
            imageEditor.requestLayout(template, isLandscape, cardWidth, cardHeight);
            initTemplateDependantInfo(null);
            imageEditor.setCaption(line1, line2);

        }
        // Both paths end by routing viewport clicks back to this fragment, telling the folding
        // layout the orientation, and applying template styling.
        imageEditor.setCallback(this);
        foldingLayout.setIsLandscape(isLandscape);
        addStylingFromTemplates();
    }

    /**
     * Must be called before init for the saved order to be restored; it also lets
     * getSecondTextColor use the colour saved on the order.
     */
    public void loadOrder() {
        isLoadOrder = true;
        hasUserChangedColour = true;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    /**
     * Chooses the second text colour in this order: the first card's saved colour when loadOrder
     * was called, then the template's message 2 colour, then picker_Blue. Zero means no colour at
     * each step, so a saved value of 0 falls through to the template.
     */
    private int getSecondTextColor() {
        int colorInt = 0;
        final TNOrder order = TNOrder.getInstance();
        if (order != null && order.cards != null && order.cards.size() > 0 && hasUserChangedColour) {
            colorInt = order.getCards().get(0).secondTextColor;
        }
        if (colorInt == 0 && template != null && template.getMessage2() != null && !TextUtils.isEmpty(template.getMessage2().getTextColor())) {
            colorInt = TNColorUtils.parseColor(template.getMessage2().getTextColor());
        }
        if (colorInt == 0) {
            colorInt = getResources().getColor(R.color.picker_Blue);
        }
        return colorInt;
    }

    /**
     * The host activity must implement all four callback interfaces; otherwise attaching throws a
     * ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            backPressInterface = (PropagateBackPressInterface) activity;
            onImageAddedListener = (OnImageAddedListener) activity;
            rotateCollageThumbnailsListener = (RotateCollageThumbnailsListener) activity;
            viewPortInterface = (PCAddImageFragment.ViewPortClickedInterface) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString() + " must implement interfaces!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful document picker results are handled, and a null intent is ignored. The
        // picked image has no analytics name, and viewPortClicked still holds the viewport chosen
        // before the picker opened.
        if (requestCode == OPEN_DOCUMENTS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                onImageAddedListener.onImageAdded();

                gaName = null;
                new LoadBitmapAsyncTask().execute(data.getData());
            }
        }
    }

    /**
     * After 300 ms the caption is hidden if every caption line is empty, and then it is blurred;
     * straight away a GreetingCardEvent is posted on the card bus, field focus is cleared and the
     * view zooms out.
     */
    public void onKeyboardHidden() {
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                imageEditor.getCaptions(captions -> {
                    boolean isEmpty = true;
                    for (String caption : captions) {
                        if (!StringUtils.isEmpty(caption)) {
                            isEmpty = false;
                        }
                    }
                    imageEditor.setCaptionVisible(!isEmpty);
                    imageEditor.blurCaption();

                });
            }
        }, 300);

        GreetingCardBus.get().post(new GreetingCardEvent(5));
        clearFocusFromEditTexts();
        animZoomOut();
    }

    private void clearFocusFromEditTexts() {
        if (greetingText != null) {
            greetingText.clearFocus();
            greetingText.setSelected(false);
        }
        if (nameText != null) {
            nameText.clearFocus();
            nameText.setSelected(false);
        }
        if (secondText != null) {
            secondText.clearFocus();
            secondText.setSelected(false);
        }
        if (thirdText != null) {
            thirdText.clearFocus();
            thirdText.setSelected(false);
        }

    }

    /**
     * Starts the save chain. With a template it begins at the thumbnail overlay; without one it
     * goes straight to saving with no overlays. goingForward becomes msg.what 1 or 0.
     */
    public void startSavingDraft(boolean goingForward) {
        Message msg = saveCardStateHandler.obtainMessage();
        if (template != null) {
            STATE = SAVING_CARD_STATE.STATE_GENERATE_THUMB_OVERLAY;
        } else {
            STATE = SAVING_CARD_STATE.STATE_SAVE_DRAFT_AND_RENDER;
        }
        msg.what = goingForward ? 1 : 0;
        saveCardStateHandler.sendMessage(msg);
    }

    /**
     * Copies the editor's first two captions onto every card of an order that already has a uuid.
     * A single caption sets the first line and clears the second.
     */
    private void tnOrderCaptionHack() {

        imageEditor.getCaptions(captions -> {
            final TNOrder order = TNOrder.getInstance();
            if (!TextUtils.isEmpty(order.uuid)) {
                for (int j = 0, size = order.cards.size(); j < size; j++) {
                    TNCard currentCard = order.cards.get(j);
                    if (captions.size() > 0) {
                        currentCard.caption = captions.get(0);
                        currentCard.captionLineTwo = captions.size() > 1 ? captions.get(1) : null;
                    }
                }
            }
        });

    }

    /**
     * Renders the thumbnail overlay through the shared WebViewRenderUtils instance; the callback
     * chooses the next step (full overlay when going forward, save otherwise) and posts the
     * overlay URI back to the handler.
     */
    public void generateThumbOverlay(boolean goingForward) {
        final WebViewRenderUtils.RenderListener listener = new WebViewRenderUtils.RenderListener() {
            @Override
            public void onPageRendered(Uri uri) {
                Message msg = saveCardStateHandler.obtainMessage();
                if (goingForward) {
                    STATE = SAVING_CARD_STATE.STATE_GENERATE_FULL_IMG_OVERLAY;
                } else {
                    STATE = SAVING_CARD_STATE.STATE_SAVE_DRAFT_AND_RENDER;
                }
                msg.what = goingForward ? 1 : 0;
                msg.obj = uri;
                saveCardStateHandler.sendMessage(msg);
            }
        };
        final int finalWidthToUse = ImageConstants.getFinalImageWidth(2, true);

        final int finalHeightToUse = ImageConstants.getFinalImageHeight(2, true);

        // The requested size is swapped for portrait: if the constants give 1800 by 1200, a
        // portrait card requests 1200 by 1800.
        final int requestWidth = isLandscape ? finalWidthToUse : finalHeightToUse;
        final int requestHeight = isLandscape ? finalHeightToUse : finalWidthToUse;

        imageEditor.getCaptions(captions -> {
            // The order's card captions are refreshed from the editor before the render is posted
            // to the main thread.
            tnOrderCaptionHack();
            WebViewRenderUtils.RenderRequest request = new WebViewRenderUtils.RenderRequest(requestWidth, requestHeight, template.getCollage(), true, captions);

            RunOn.mainThread(() -> WebViewRenderUtils.getInstance().renderPage(listener, request));
        });

    }

    /**
     * Second overlay step, reached only when going forward; it renders at the full size constants
     * and always moves STATE to the save step.
     */
    public void generateFinalImgOverlay(boolean goingForward) {
        final WebViewRenderUtils.RenderListener listener = new WebViewRenderUtils.RenderListener() {
            @Override
            public void onPageRendered(Uri uri) {
                Message msg = saveCardStateHandler.obtainMessage();
                STATE = SAVING_CARD_STATE.STATE_SAVE_DRAFT_AND_RENDER;
                msg.what = goingForward ? 1 : 0;
                msg.obj = uri;
                saveCardStateHandler.sendMessage(msg);
            }
        };
        final int finalWidthToUse = ImageConstants.getFinalImageWidth(2, false);

        final int finalHeightToUse = ImageConstants.getFinalImageHeight(2, false);

        final int requestWidth = isLandscape ? finalWidthToUse : finalHeightToUse;
        final int requestHeight = isLandscape ? finalHeightToUse : finalWidthToUse;

        imageEditor.getCaptions(captions -> {
            WebViewRenderUtils.RenderRequest request = new WebViewRenderUtils.RenderRequest(requestWidth, requestHeight, template.getCollage(), false, captions);
            RunOn.mainThread(() -> WebViewRenderUtils.getInstance().renderPage(listener, request));
        });
    }

    /**
     * Gets the current captions from the editor and continues with them in the four-argument
     * overload.
     */
    private void saveGCDraft(final boolean goingForward, final Uri thumbOverlay, final Uri finalOverlay) {
        imageEditor.getCaptions(result -> saveGCDraft(goingForward, thumbOverlay, finalOverlay, result));
    }

    /**
     * Fills the TNOrder singleton from the editor on a task thread; nothing is saved while the
     * editor holds no images.
     */
    private void saveGCDraft(final boolean goingForward, final Uri thumbOverlay, final Uri finalOverlay, List<String> captions) {
        if (imageEditor == null || imageEditor.getNumberOfImagesAdded() == 0) {
            return;
        }

        presenter.setOrientation(isLandscape);

        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                final TNOrder order = TNOrder.getInstance();

                // An order without a uuid is treated as new: it gets a uuid, a creation time in
                // seconds and, if it has no cards, one empty card.
                if (TextUtils.isEmpty(order.uuid)) {
                    if (order.cards.size() == 0) {
                        order.cards.add(new TNCard());
                    }

                    order.uuid = UUID.randomUUID().toString();
                    order.creation = System.currentTimeMillis() / 1000;
                }
                order.productType = "GC";

                OrderPrefs orderPrefs = new OrderPrefs();
                orderPrefs.setCurrentOrderUuid(order.uuid);

                Uri uri = null;
                // The thumbnail is rendered on every save, named after the order uuid and combined
                // with the thumbnail overlay, which may be null.
                Uri frontBitmap = imageEditor.render("thumb_" + order.getUuid() + ".jpg", 2, true, thumbOverlay);

                // The product and its default shipment method are looked up synchronously; if the
                // product is missing, the shipment query runs with an empty product uuid and each
                // card keeps its old productId.
                Product product = ApplicationController.getInstance().getStorIo().get()
                        .object(Product.class)
                        .withQuery(ProductsTable.getProductByHandleQuery("GC")).prepare()
                        .executeAsBlocking();
                String productUuid = "";
                if (product != null) {
                    productUuid = product.getUuid();
                }
                final ShipmentMethod shipmentMethod = ApplicationController.getInstance().getStorIo().get()
                        .object(ShipmentMethod.class)
                        .withQuery(ShipmentMethodsTable.getShipmentMethodByProductAndHandle(productUuid, "DEFAULT")).prepare()
                        .executeAsBlocking();

                // Every card in the order receives the same data; old image names and paths are
                // cleared here and set again below only when a final render succeeds.
                for (int j = 0, size = order.cards.size(); j < size; j++) {
                    TNCard currentCard = order.cards.get(j);
                    if (product != null) {
                        currentCard.productId = productUuid;
                    }
                    if (shipmentMethod != null) {
                        currentCard.shipmentMethodUuid = shipmentMethod.getShipmentUuid();
                    }
                    currentCard.orderUuid = order.getUuid();

                    currentCard.imageName = null;
                    currentCard.imagePath = null;

                    currentCard.insideImageName = null;
                    currentCard.insideImagePath = null;
                    currentCard.image = null;

                    // Only cards without a uuid count as new and get type and display status 1.
                    if (TextUtils.isEmpty(currentCard.uuid)) {
                        currentCard.uuid = UUID.randomUUID().toString();
                        currentCard.type = 1;
                        currentCard.displayStatus = 1;
                    }

                    if (template != null) {
                        currentCard.collageType = template.getCollage();
                        currentCard.templateUUID = template.getUuid();
                    }
                    currentCard.secondTextColor = colorFrom;
                    currentCard.productType = "GC";
                    currentCard.isLandscape = isLandscape;
                    currentCard.frontBitmap = frontBitmap;
                    // created is kept once set, with -1 marking a card that never had it;
                    // lastModified is updated on each save.
                    if (currentCard.created == -1) {
                        currentCard.created = System.currentTimeMillis() / 1000;
                    }
                    if (currentCard.cardSender == null) {
                        currentCard.cardSender = getInitialCardSenderText();
                    }
                    currentCard.lastModified = System.currentTimeMillis() / 1000;

                    if (captions.size() > 0) {
                        currentCard.caption = captions.get(0);
                        currentCard.captionLineTwo = captions.size() > 1 ? captions.get(1) : null;
                    }

                    // The images list is rebuilt from the editor's viewports with new uuids and
                    // copied matrices, so later changes to the editor's matrices do not alter the
                    // saved ones.
                    currentCard.images = new ArrayList<TNImage>();
                    List<TNViewPort.ViewPortImageInfo> info = imageEditor.getViewPortInfo();
                    if (info != null) {
                        for (final TNViewPort.ViewPortImageInfo i : info) {
                            TNImage img = TNImage.builder()
                                    .uuid(UUID.randomUUID().toString())
                                    .imagePosition(i.position)
                                    .uri(i.uri)
                                    .matrix(new Matrix(i.matrix))
                                    .analyticsIllustrationName(i.gaName)
                                    .productUuid(order.getUuid())
                                    .build();
                            currentCard.images.add(img);
                        }
                    }
                }

                // The final image is rendered only when going forward; for example, the file
                // "rendered_<uuid>.jpg" is stored on every card as imageName "rendered_<uuid>_jpg"
                // together with the file's path. Backward saves leave uri null.
                if (goingForward) {
                    String name = "rendered_" + order.getUuid() + ".jpg";
                    uri = imageEditor.render(name, 2, false, finalOverlay);
                    if (uri != null) {
                        String nameWithoutDots = name.replace(".jpg", "_jpg");
                        for (TNCard card : order.cards) {
                            card.imageName = nameWithoutDots;
                            card.imagePath = uri.getPath();
                        }
                    }
                }
                order.lastUpdated = System.currentTimeMillis() / 1000;
                // Overlay files are deleted whether or not rendering worked; the result of each
                // delete is only logged.
                if (thumbOverlay != null) {
                    if (FileStorageUtils.deleteFile(thumbOverlay.getPath())) {
                        TNLog.e("FILE FILE", "Deleted " + thumbOverlay.getPath());
                    } else {
                        TNLog.e("FILE FILE", "Failed to delete " + thumbOverlay.getPath());
                    }
                }
                if (finalOverlay != null) {
                    if (FileStorageUtils.deleteFile(finalOverlay.getPath())) {
                        TNLog.e("FILE FILE", "Deleted " + finalOverlay.getPath());
                    } else {
                        TNLog.e("FILE FILE", "Failed to delete " + finalOverlay.getPath());
                    }
                }
                // The render broadcast is sent only when the database save returns true; its
                // success extra is false whenever no final image was rendered, which includes
                // every backward save.
                if (order.saveInDatabaseDontMessWithText()) {
                    Intent intentPC = new Intent("com.jalmevel.android.render");
                    intentPC.putExtra("success", uri != null);
                    LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intentPC);
                }
                System.gc();
            }
        });
    }

    /**
     * Returns the account's first name, the its_a_surprise string when that is empty, or null when
     * the fragment has no activity.
     */
    private String getInitialCardSenderText() {
        String userFirstName = null;
        if (getActivity() != null) {
            TNAccountManager accountManager = new TNAccountManager(getActivity());
            userFirstName = accountManager.getUserFirstName();
            if (TextUtils.isEmpty(userFirstName)) {
                userFirstName = getString(R.string.its_a_surprise);
            }
        }
        return userFirstName;
    }

    /**
     * Records the clicked viewport as the target for the next image, then passes the click on to
     * the host.
     */
    @Override
    public void onViewPortClicked(TNViewPort vp) {
        viewPortClicked = vp;
        if (viewPortInterface != null) {
            viewPortInterface.onViewPortClicked(vp);
        }
    }

    /**
     * Takes focus from the other three fields and moves it, with the keyboard, to the greeting
     * field.
     */
    @Override
    public void editMessage() {
        if (nameText != null) {
            nameText.clearFocus();
        }
        if (secondText != null) {
            secondText.clearFocus();
        }
        if (thirdText != null) {
            thirdText.clearFocus();
        }
        if (greetingText != null) {
            greetingText.requestFocus();
            showKeyboard(getActivity(), greetingText);
        }
    }

    /**
     * Shows either the handwriting area or the typed message area, never both.
     */
    @Override
    public void setHandwritingVisible(boolean visible) {
        handwritingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        messageLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * The inverse of setHandwritingVisible; it also hides the second text while editing, and gives
     * the third text six lines whatever the flag is.
     */
    @Override
    public void setHandwritingEditVisible(boolean visible) {
        handwritingLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        messageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        secondText.setVisibility(visible ? View.GONE : View.VISIBLE);
        thirdText.setMaxLines(6);
        thirdText.setLines(6);
    }

    @Override
    public void setHandwritingImage(File image) {
        Picasso.with(getActivity()).load(image).into(handwritingImage);
    }

    /**
     * Any mode value other than the three listed leaves all three views unchanged.
     */
    @Override
    public void setHandwritingView(int mode) {
        // 0: loading, 1: ready, 2: error
        switch (mode) {
            case 0:
                handwritingProgressLayout.setVisibility(View.VISIBLE);
                handwritingImage.setVisibility(View.GONE);
                handwritingErrorLayout.setVisibility(View.GONE);
                break;
            case 1:
                handwritingProgressLayout.setVisibility(View.GONE);
                handwritingImage.setVisibility(View.VISIBLE);
                handwritingErrorLayout.setVisibility(View.GONE);
                break;
            case 2:
                handwritingProgressLayout.setVisibility(View.GONE);
                handwritingImage.setVisibility(View.GONE);
                handwritingErrorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * isCodeEditingText suppresses the presenter callback for this change made from code, and the
     * cursor is placed after the new text.
     */
    @Override
    public void setGreetingText(String greeting) {
        isCodeEditingText = true;
        greetingText.setText(greeting);
        greetingText.setSelection(greeting.length());
        isCodeEditingText = false;
    }

    @Override
    public void setNameText(String name) {
        isCodeEditingText = true;
        nameText.setText(name);
        nameText.setSelection(name.length());
        isCodeEditingText = false;
    }

    @Override
    public void setSecondText(String second) {
        isCodeEditingText = true;
        secondText.setText(second);
        secondText.setSelection(second.length());
        isCodeEditingText = false;
    }

    @Override
    public void setThirdText(String third) {
        isCodeEditingText = true;
        thirdText.setText(third);
        thirdText.setSelection(third.length());
        isCodeEditingText = false;
    }

    @Override
    public void hideKeyboard() {
        closeKeyboard(getActivity(), greetingText.getWindowToken());
    }

    @Override
    public void startUnsupportedCharsDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.handwriting_unsupported_title)
                .setMessage(R.string.handwriting_unsupported_message)
                .setNeutralButton(R.string.handwriting_unsupported_neutral, null)
                .create().show();
    }

    /**
     * Sets up one message field: enabled, focusable and selectable, shrinking no smaller than
     * MIN_SP_TEXT_SIZE, with a fixed line count and the character filter. A null field is skipped.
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
            // For example, 11 sp on a display with a scaled density of 2.0 becomes 22 pixels.
            float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SP_TEXT_SIZE, getResources().getDisplayMetrics());
            et.setMinTextSize(minTextSize);
            et.setLines(maxLines);
            et.setMaxLines(maxLines);
            et.setSelection(et.getText().length());
            // setFilters replaces any filters the field already had, so noEmojiFilter is the only
            // one.
            et.setFilters(new InputFilter[]{noEmojiFilter});

            // Focus changes drive the Done button through shouldShowDoneBtn and the host, which
            // must be a GreetingCardActivity for the cast to succeed.
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    shouldShowDoneBtn = hasFocus;
                    ((GreetingCardActivity) getActivity()).refreshDoneVisibility();

                    // On gaining focus the field shows the keyboard, tells the presenter the user
                    // is editing, and puts the cursor at the end of the text.
                    if (hasFocus) {
                        showKeyboard(getActivity(), et);

                        presenter.setUserEditingText(true);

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
                        // On losing focus, non-empty text is trimmed; isCodeEditingText is false
                        // here, so the trimmed text also reaches the presenter through the
                        // after-text-changed handler.
                        if (et.getText() != null && !TextUtils.isEmpty(et.getText().toString())) {
                            et.setText(et.getText().toString().trim());
                        }
                    }
                }
            });

            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et.requestFocus();
                }
            });
        }
    }

    @OnTextChanged(value = R.id.greetingText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterGreetingTextChanged(Editable s) {
        if (!isCodeEditingText) {
            presenter.greetingChanged(s.toString());
        }
    }

    @OnTextChanged(value = R.id.nameText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameTextChanged(Editable s) {
        if (!isCodeEditingText) {
            presenter.nameChanged(s.toString());
        }
    }

    @OnTextChanged(value = R.id.secondText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterSecondTextChanged(Editable s) {
        if (!isCodeEditingText) {
            presenter.secondTextChanged(s.toString());
        }
    }

    /**
     * The third field also reports its current line count along with the text.
     */
    @OnTextChanged(value = R.id.thirdText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterThirdTextChanged(Editable s) {
        if (!isCodeEditingText) {
            presenter.thirdTextChanged(s.toString(), thirdText.getLineCount());
        }
    }

    /**
     * The fields are set up only once per fragment instance, but styling is applied again on every
     * call so a new template takes effect.
     */
    private void setUpMessageEditTexts(String[] texts) {
        if (!isTextsInitialised) {
            setUpAutoResizeEditText(greetingText, MAX_LINES_COUNT_SMALL);
            setUpAutoResizeEditText(nameText, MAX_LINES_COUNT_SMALL);
            setUpAutoResizeEditText(secondText, MAX_LINES_COUNT_SMALL);
            setUpAutoResizeEditText(thirdText, MAX_LINES_COUNT_BIG);

            isTextsInitialised = true;
        }
        addStylingFromTemplates();
    }

    /**
     * Applies template colours, sizes and fonts: message 1 styles the greeting and name, message 2
     * the second text, message 3 the third. A missing message section falls back to fixed colours
     * and size 80; with no template at all, only the second and third fields get those fallbacks.
     */
    private void addStylingFromTemplates() {
        if (greetingText != null && template != null && template.getMessage1() != null) {
            if (!StringUtils.isEmpty(template.getMessage1().getTextColor())) {
                greetingText.setTextColor(TNColorUtils.parseColor(template.getMessage1().getTextColor()));
                nameText.setTextColor(TNColorUtils.parseColor(template.getMessage1().getTextColor()));
            }
            // A size of 0 or less, or a font with no typeface, leaves the field's current value
            // unchanged.
            if (template.getMessage1().getTextSize() > 0) {
                greetingText.setTextSize(template.getMessage1().getTextSize());
                nameText.setTextSize(template.getMessage1().getTextSize());
            }
            Typeface typeface = fontManager.getTypeface(template.getMessage1().getFontName());
            if (typeface != null) {
                greetingText.setTypeface(typeface);
                nameText.setTypeface(typeface);
            }
        } else if (greetingText != null && template != null) {
            greetingText.setTextColor(ContextCompat.getColor(getActivity(), R.color.picker_Black));
            nameText.setTextColor(ContextCompat.getColor(getActivity(), R.color.picker_Black));
            greetingText.setTextSize(80);
            nameText.setTextSize(80);
        }

        if (secondText != null && template != null && template.getMessage2() != null) {
            secondText.setTextColor(getSecondTextColor());
            if (template.getMessage2().getTextSize() > 0) {
                secondText.setTextSize(template.getMessage2().getTextSize());
            }
            Typeface typeface = fontManager.getTypeface(template.getMessage2().getFontName());
            if (typeface != null) {
                secondText.setTypeface(typeface);
            }
        } else if (secondText != null) {
            secondText.setTextColor(ContextCompat.getColor(getActivity(), R.color.picker_Blue));
            secondText.setTextSize(80);
        }

        if (thirdText != null && template != null && template.getMessage3() != null) {
            if (!TextUtils.isEmpty(template.getMessage3().getTextColor())) {
                thirdText.setTextColor(TNColorUtils.parseColor(template.getMessage3().getTextColor()));
            }
            if (template.getMessage3().getTextSize() > 0) {
                thirdText.setTextSize(template.getMessage3().getTextSize());
            }
            Typeface typeface = fontManager.getTypeface(template.getMessage3().getFontName());
            if (typeface != null) {
                thirdText.setTypeface(typeface);
            }
        } else if (thirdText != null) {
            thirdText.setTextColor(ContextCompat.getColor(getActivity(), R.color.picker_Black));
            thirdText.setTextSize(80);
        }
    }

    /**
     * Hides the keyboard for the given window and clears isKeyboardShowing; with a null context
     * nothing happens.
     */
    public void closeKeyboard(Context c, IBinder windowToken) {
        if (c != null) {
            InputMethodManager mgr = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(windowToken, 0);
            isKeyboardShowing = false;
        }
    }

    /**
     * Asks implicitly for the keyboard on this field and marks it as showing, although the system
     * may still decline to show it.
     */
    private void showKeyboard(Context c, EditText text) {
        if (c != null) {
            InputMethodManager mgr = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
            isKeyboardShowing = true;
        }
    }

    /**
     * While the keyboard is marked as showing, back closes it using each field's window token;
     * otherwise the back press goes to the host activity.
     */
    @Override
    public void onKeyBackPressed() {
        if (isKeyboardShowing) {
            if (greetingText != null) {
                closeKeyboard(getActivity(), greetingText.getWindowToken());
                isKeyboardShowing = false;
            }
            if (nameText != null) {
                closeKeyboard(getActivity(), nameText.getWindowToken());
                isKeyboardShowing = false;
            }
            if (secondText != null) {
                closeKeyboard(getActivity(), secondText.getWindowToken());
                isKeyboardShowing = false;
            }
            if (thirdText != null) {
                closeKeyboard(getActivity(), thirdText.getWindowToken());
                isKeyboardShowing = false;
            }
        } else {
            if (backPressInterface != null) {
                backPressInterface.onBackPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Up closes the keyboard using the first non-null of the greeting, second and third
            // fields; without the keyboard it goes to the host like back.
            case android.R.id.home:
                if (isKeyboardShowing) {
                    if (greetingText != null) {
                        closeKeyboard(getActivity(), greetingText.getWindowToken());
                        isKeyboardShowing = false;
                    } else if (secondText != null) {
                        closeKeyboard(getActivity(), secondText.getWindowToken());
                        isKeyboardShowing = false;
                    } else if (thirdText != null) {
                        closeKeyboard(getActivity(), thirdText.getWindowToken());
                        isKeyboardShowing = false;
                    } else {
                        handled = super.onOptionsItemSelected(item);
                    }
                } else {
                    if (backPressInterface != null) {
                        backPressInterface.onBackPressed();
                    } else {
                        handled = super.onOptionsItemSelected(item);
                    }
                }
                break;
            // Done closes the keyboard and then hides the Done item itself.
            case R.id.menu_done:
                closeKeyboard(getActivity(), greetingText.getWindowToken());
                item.setVisible(false);
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Linear search that returns the first entry at the position, or null if there is none.
     */
    private TNViewPort.ViewPortImageInfo getImageInfoAtPosition(List<TNViewPort.ViewPortImageInfo> info, int position) {
        for (final TNViewPort.ViewPortImageInfo i : info) {
            if (i.position == position) {
                return i;
            }
        }
        return null;
    }

    /**
     * Builds a new list over positions 1 to 6, taking the editor's entry where one exists and
     * otherwise keeping the previous one. For example, with earlier images at 1 and 2 and the
     * editor reporting only 2, the result holds the old 1 and the new 2; entries outside 1 to 6
     * are dropped.
     */
    private void mergeImagesInfo(final List<TNViewPort.ViewPortImageInfo> info) {
        List<TNViewPort.ViewPortImageInfo> newList = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            TNViewPort.ViewPortImageInfo currentInfo = getImageInfoAtPosition(imagesInfo, i);
            TNViewPort.ViewPortImageInfo updatedInfo = getImageInfoAtPosition(info, i);

            if (updatedInfo == null) {
                if (currentInfo != null) {
                    newList.add(currentInfo);
                }
                continue;
            }

            newList.add(updatedInfo);
        }

        imagesInfo = newList;
    }

    public void resetViewPorts() {
        imageEditor.clearViewPorts();
    }

    /**
     * Flips the orientation, resizes the top view and the editor, reloads the layout with the
     * merged images and captions, then animates the turn. Returns false and changes nothing when
     * there is no editor.
     */
    public boolean rotateCard() {
        if (imageEditor != null) {

            isLandscape = !isLandscape;
            // Portrait is scaled to fit the folding layout's height; landscape always uses the
            // full size.
            float scaleToApply = isLandscape ? 1 : calculateCardResizing();

            List<TNViewPort.ViewPortImageInfo> info = imageEditor.getViewPortInfo();
            mergeImagesInfo(info);

            // For example, with cardWidth 1000, cardHeight 700 and scale 0.85, portrait becomes
            // 595 wide by 850 tall, and landscape returns to 1000 by 700.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) foldingLayout.getTopView().getLayoutParams();
            params.width = isLandscape ?
                    (int) (cardWidth * scaleToApply) : (int) (cardHeight * scaleToApply);
            params.height = isLandscape ?
                    (int) (cardHeight * scaleToApply) : (int) (cardWidth * scaleToApply);
            foldingLayout.getTopView().setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) imageEditor.getLayoutParams();
            params2.width = isLandscape ?
                    (int) (cardWidth * scaleToApply) : (int) (cardHeight * scaleToApply);
            params2.height = isLandscape ?
                    (int) (cardHeight * scaleToApply) : (int) (cardWidth * scaleToApply);
            imageEditor.setLayoutParams(params2);

            TNOrder order = TNOrder.getInstance();
            TNCard card = null;
            if (order.getCards() != null && !order.getCards().isEmpty()) {
                card = order.getCards().get(0);
            }
            // Captions come from the order's first card when there is one, otherwise from the
            // template.
            List<String> captions = getCaptions(template, card);

            imageEditor.reloadLayout(template, isLandscape, isLandscape ?
                    (int) (cardWidth * scaleToApply) : (int) (cardHeight * scaleToApply), isLandscape ?
                    (int) (cardHeight * scaleToApply) : (int) (cardWidth * scaleToApply), imagesInfo, captions);

            // The new layout starts a quarter turn away and is animated back to 0, while the
            // rotating container turns the opposite way; the two angles always add up to zero, so
            // the content keeps its screen angle during the turn.
            foldingLayout.getTopView().setRotation(isLandscape ? -90 : 90);
            imageEditor.getRotatingContainer().setRotation(isLandscape ? 90 : -90);

            foldingLayout.getTopView().animate()
                    .rotationBy(isLandscape ? 90 : -90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The web view and the inner and bottom views are hidden during the
                            // turn and shown again at the end, when the folding layout is given
                            // the new orientation.
                            imageEditor.getWebView().animate().alpha(0).setDuration(1);
                            if (foldingLayout.getTopInnerView() != null) {
                                foldingLayout.getTopInnerView().setAlpha(0);
                            }
                            if (foldingLayout.getBottomView() != null) {
                                foldingLayout.getBottomView().setAlpha(0);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            imageEditor.getWebView().animate().alpha(1).setDuration(1);
                            if (foldingLayout.getTopInnerView() != null) {
                                foldingLayout.getTopInnerView().setAlpha(1);
                            }
                            if (foldingLayout.getBottomView() != null) {
                                foldingLayout.getBottomView().setAlpha(1);
                            }
                            GCTopFragment.this.foldingLayout.setIsLandscape(isLandscape);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
            imageEditor.getRotatingContainer().animate()
                    .rotationBy(isLandscape ? -90 : 90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION).start();
            return true;
        }
        return false;
    }

    /**
     * Forces the soft keyboard open, shows and focuses the editor's caption, then zooms in.
     */
    public void addCaptionView() {
        if (imageEditor != null) {

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            imageEditor.setCaptionVisible(true);
            imageEditor.focusCaption();
            animZoomIn();
        }
    }

    /**
     * A change request is handled as a click on the editor's first viewport.
     */
    public void changeImage() {
        viewPortClicked = imageEditor.getFirstViewPort();
        onViewPortClicked(viewPortClicked);
    }

    /**
     * Scale for portrait, so that its height (cardWidth) fits the folding layout with a 0.05
     * margin, capped at 1. For example, height 900 with cardWidth 1000 gives 0.85; height 1200
     * gives 1.15, which becomes 1. Without a folding layout the scale is 1.
     */
    public float calculateCardResizing() {
        float scaleToApply = 1;
        if (foldingLayout != null) {
            scaleToApply = (float) foldingLayout.getHeight() / cardWidth;
            scaleToApply -= 0.05f;
            if (!(scaleToApply < 1)) {
                scaleToApply = 1;
            }
        }
        return scaleToApply;
    }

    /**
     * Returns true only when the card was folded and complete and has now started saving and
     * unfolding. If images are missing, the user is sent to the first viewport through the host,
     * or an alert is shown when there is no host listener.
     */
    public boolean onNextPressed() {
        boolean handled = false;
        animZoomOut();
        if (imageEditor == null) {
            showNeedImagesAlert(1);
        } else {
            int missingImages = imageEditor.getNumberOfMissingImages();

            if (missingImages != 0) {
                if (viewPortInterface != null) {
                    viewPortInterface.onViewPortClicked(imageEditor.getFirstViewPort());
                } else {
                    showNeedImagesAlert(missingImages);
                }
            } else if (foldingLayout != null && foldingLayout.isFolded()) {
                startSavingDraft(true);
                foldingLayout.unfold();
                handled = true;
            }
        }
        return handled;
    }

    private void showNeedImagesAlert(final int missingImages) {
        if (getActivity() != null) {
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
            alertDialogBuilder
                    .setMessage(getResources().getQuantityString(R.plurals.alert_need_images_msg, missingImages))
                    .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            alertDialogBuilder.show();
        }
    }

    /**
     * Returns true when the fold consumes the back press: an open card is folded, and a folded one
     * just takes the press. While the keyboard is marked as showing, it is closed through the
     * first non-null field and false is returned.
     */
    public boolean onBack() {
        boolean handled = false;
        if (isKeyboardShowing) {
            if (greetingText != null) {
                greetingText.clearFocus();
                closeKeyboard(getActivity(), greetingText.getWindowToken());
            } else if (secondText != null) {
                secondText.clearFocus();
                closeKeyboard(getActivity(), secondText.getWindowToken());
            } else if (thirdText != null) {
                thirdText.clearFocus();
                closeKeyboard(getActivity(), thirdText.getWindowToken());
            }
        } else if (foldingLayout != null && !foldingLayout.isFolded()) {
            foldingLayout.fold();
            handled = true;
        } else if (foldingLayout != null) {
            handled = true;
        }
        return handled;
    }

    /**
     * Yes loads the small image anyway; No reopens the picker for the same viewport.
     */
    private void showSmallImageWarning(final Uri uri) {
        if (getActivity() != null) {
            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(
                    getActivity()).setMessage(
                    getString(R.string.small_image_alert)).setPositiveButton(
                    getString(R.string.yes),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            loadImage(uri);
                        }
                    }).setNegativeButton(getString(R.string.no),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            onViewPortClicked(viewPortClicked);
                        }
                    }).create();
            alertDialog.show();
        }
    }

    /**
     * Notifies the host and then sets the image into the editor; for some templates the card may
     * first turn to match the shape of the image.
     */
    private void loadImage(Uri uri) {
        if (onImageAddedListener != null) {
            onImageAddedListener.onImageAdded();
        }

        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            // collage types 7 and 8 and special templates follow the image orientation
            if (template != null && (template.getCollage() == 7
                    || template.getCollage() == 8
                    || template.isSpecialTemplate())) {
                BitmapFactory.Options bounds = ImageUtils.getBitmapOptions(getActivity(), uri);
                final int originalWidth = bounds.outWidth;
                final int originalHeight = bounds.outHeight;

                // 0 for square, 1 for wider than tall, 2 for taller than wide. For example, 1200
                // by 800 gives 1, which turns a portrait card to landscape; a square image never
                // turns the card.
                int imageOrientation = originalWidth == originalHeight ? 0 : originalWidth > originalHeight ? 1 : 2;

                if ((imageOrientation == 1 && !isLandscape) || (imageOrientation == 2 && isLandscape)) {
                    if (rotateCard()) {
                        if (rotateCollageThumbnailsListener != null) {
                            rotateCollageThumbnailsListener.rotateCollageThumbnails(imageOrientation == 1 ? 1.0f : 0.8f);
                        }
                    }
                    // gaName is captured now because the end of this method clears it before the
                    // delayed runnable runs 650 ms later. After a turn, the image goes into the
                    // first viewport rather than the clicked one.
                    final String currentGaName = gaName;
                    RunOn.mainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imageEditor.setImageUri(uri, imageEditor.getFirstViewPort(), currentGaName);
                        }
                    }, ROTATION_ANIMATION_DURATION + 50);
                } else {
                    imageEditor.setImageUri(uri, viewPortClicked, gaName);
                }
            } else {
                imageEditor.setImageUri(uri, viewPortClicked, gaName);
            }
            viewPortClicked = null;
            gaName = null;
        }
    }

    /**
     * Clears the pending viewport and name so that a later result cannot land in the old viewport,
     * then shows the loading error.
     */
    private void showSecurityErrorWarning() {
        viewPortClicked = null;
        gaName = null;

        if (getActivity() != null) {
            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error_loading_image_title)
                    .setMessage(R.string.error_loading_image_message)
                    .setNeutralButton(R.string.error_loading_image_button, null).create();
            alertDialog.show();
        }
    }

    /**
     * Stores the template, records it on the order's first card, restyles the fields, then either
     * builds the editor or reloads it with the merged images and captions. A newly built editor is
     * not added to any container here; init does that.
     */
    public void setTemplate(Template template) {
        this.template = template;
        TNOrder order = TNOrder.getInstance();
        TNCard card = null;
        if (order != null && order.cards != null && order.cards.size() > 0) {
            card = order.getCards().get(0);
        }
        if (card != null) {
            card.collageType = template.getCollage();
            card.templateUUID = template.getUuid();
        }

        final List<String> captions = getCaptions(template, card);

        initTemplateDependantInfo(card == null ? null : card.gcMessages);

        if (imageEditor == null) {
            if (getActivity() != null) {
                imageEditor = new GCImageEditor(getActivity(), null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        cardWidth, cardHeight);

                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                imageEditor.setLayoutParams(params);
                imageEditor.requestLayout(template, isLandscape, isLandscape ? cardWidth : cardHeight, isLandscape ? cardHeight : cardWidth);
            }
        } else {
            final List<TNViewPort.ViewPortImageInfo> info = imageEditor.getViewPortInfo();
            mergeImagesInfo(info);

            float scaleToApply = isLandscape ? 1 : calculateCardResizing();

            imageEditor.reloadLayout(template, isLandscape, isLandscape ?
                    (int) (cardWidth * scaleToApply) : (int) (cardHeight * scaleToApply), isLandscape ?
                    (int) (cardHeight * scaleToApply) : (int) (cardWidth * scaleToApply), imagesInfo, captions);
            imageEditor.setCallback(this);
        }
    }

    /**
     * Always returns two lines. With a card, its captions are used as stored, even if null;
     * otherwise the template's non-empty captions are used, or "".
     */
    @NonNull
    private List<String> getCaptions(Template template, TNCard card) {
        String line1 = "";
        String line2 = "";

        if (card != null) {
            line1 = card.caption;
            line2 = card.captionLineTwo;
        } else {
            if (template.getCaption1() != null && (!StringUtils.isEmpty(template.getCaption1().getText()))) {
                line1 = template.getCaption1().getText();
            }

            if (template.getCaption2() != null && (!StringUtils.isEmpty(template.getCaption2().getText()))) {
                line2 = template.getCaption2().getText();
            }
        }

        List<String> captions = new ArrayList<>();
        captions.add(line1);
        captions.add(line2);
        return captions;
    }

    public void unfoldCard() {
        if (foldingLayout != null) {
            foldingLayout.unfold();
        }
    }

    /**
     * Folds at once and, 300 ms later, turns a portrait card by 90 degrees.
     */
    public void foldAndRotate() {
        if (foldingLayout != null) {
            foldingLayout.fold();
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!GCTopFragment.this.isLandscape) {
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
        if (!isLandscape) {
            animateViewRotation(-90, true);
        } else {
            unfoldCard();
        }
    }

    /**
     * Turns and scales the front and inside containers together. A turn of +90 scales by 1 /
     * calculateCardResizing, for example 1 / 0.85 ≈ 1.18, and any other turn returns the scale to
     * 1. Only the inside container's end listener unfolds the card.
     */
    public void animateViewRotation(float rotateBy, final boolean unfold) {
        float finalScale = calculateCardResizing();
        if (rotateBy == 90) {
            finalScale = 1 / finalScale;
        } else {
            finalScale = 1;
        }
        frontContainer.animate()
                .scaleX(finalScale)
                .scaleY(finalScale)
                .rotationBy(rotateBy)
                .setDuration(ROTATION_ANIMATION_DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(null);
        insideContainer.animate()
                .scaleX(finalScale)
                .scaleY(finalScale)
                .rotationBy(rotateBy)
                .setDuration(ROTATION_ANIMATION_DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (unfold) {
                            unfoldCard();
                        }
                    }
                });
    }

    public void disableTouches() {
        if (imageEditor != null) {
            imageEditor.setBlockTouches(true);
        }
    }

    /**
     * Scales the folding layout so that the top view spans the screen width, pivoting at the
     * horizontal centre and at the top view's bottom; for example, a 600 px top view on a 1080 px
     * screen gives 1.8. isKeyboardShowing is set at the start, and the zoom flags are set when the
     * animation ends.
     */
    public void animZoomIn() {
        if (!isViewZoomed && !isZoomingInProgress) {
            isZoomingInProgress = true;
            isKeyboardShowing = true;

            int width = foldingLayout.getTopView().getWidth();
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int parentWidth = displaymetrics.widthPixels;

            final float scale = (float) parentWidth / width;

            foldingLayout.setPivotX(foldingLayout.getWidth() / 2);
            foldingLayout.setPivotY(foldingLayout.getTopView().getBottom());

            foldingLayout.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(500)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            isViewZoomed = true;
                            isZoomingInProgress = false;
                            shouldShowDoneBtn = true;
                            if (getActivity() != null) {
                                ((GreetingCardActivity) getActivity()).refreshDoneVisibility();
                            }
                        }
                    }).start();
        }
    }

    /**
     * Reverses the zoom and also clears any vertical translation; at the end it marks the keyboard
     * as hidden and hides Done.
     */
    public void animZoomOut() {
        if (isViewZoomed && !isZoomingInProgress) {
            isZoomingInProgress = true;

            foldingLayout.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .translationY(0)
                    .setDuration(500)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            isViewZoomed = false;
                            isZoomingInProgress = false;
                            shouldShowDoneBtn = false;
                            isKeyboardShowing = false;
                            if (getActivity() != null) {
                                ((GreetingCardActivity) getActivity()).refreshDoneVisibility();
                            }
                        }
                    }).start();
        }
    }

    /**
     * newText is inserted into the alert message through the alert_sc_msg format string.
     */
    private void showShortenedCaptionAlert(String newText) {
        if (getActivity() != null) {
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());

            alertDialogBuilder.setTitle(getString(R.string.alert_sc_title))
                    .setMessage(String.format(getString(R.string.alert_sc_msg), newText))
                    .setPositiveButton(getString(R.string.base_ok),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
            alertDialogBuilder.show();
        }
    }

    /**
     * Steps of the draft save chain, in the order the forward path visits them; the backward path
     * skips STATE_GENERATE_FULL_IMG_OVERLAY.
     */
    public enum SAVING_CARD_STATE {
        STATE_GENERATE_THUMB_OVERLAY,
        STATE_GENERATE_FULL_IMG_OVERLAY,
        STATE_SAVE_DRAFT_AND_RENDER
    }
}
