/*
 * Hosts the card-front editing screen: it loads the chosen image with ImageLoadTaskEx, may pass it
 * through the current template's image processing, and hands the result to a CardFrontControl
 * view. In parallel it asks the current template to render its front page from the first caption
 * text and lays that bitmap over the image. The image URI, the template index and the template
 * texts live in the fragment's arguments Bundle. setTemplate, updateTemplateText and
 * handleImageChosen change that Bundle and then restart the loads. The mImageLoaded flag gates the
 * Next action bar item, and the zoom items are enabled by comparing the control's zoom with its
 * limits.
 */
package com.jalmevel.android.ui.fragments.cards;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.graphics.ImageProcessingService;
import com.jalmevel.android.graphics.PageRenderService;
import com.jalmevel.android.graphics.templates.Template;
import com.jalmevel.android.graphics.templates.TemplateManager;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.CardFrontControl;
import com.jalmevel.android.ui.PinchImageView;
import com.jalmevel.android.ui.PostcardUnifiedActivity;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.ui.fragments.ActionBarButtonFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.fragments.dialogs.SimpleErrorDialogFragment;
import com.jalmevel.android.ui.popups.TooltipManager;
import com.jalmevel.android.utils.ImageLoadTaskEx;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.ProgressBar;
import org.jetbrains.annotations.NotNull;

/**
 * Implements the dialog, image-load, page-render and engine listener interfaces so each
 * asynchronous result comes back to this fragment. onAttach must run before any image load
 * finishes, because onImageLoadSuccess queues events on the engine field that onAttach sets.
 */
@AnalyticsTrackerInfo(screenName = "card_front")
public class CardFrontCtrFragment extends ActionBarButtonFragment implements ConfirmDialogFragment.ConfirmDialogFragmentListener,
        ImageLoadTaskEx.ImageLoadTaskExListener,
        PageRenderService.RenderListener, SimpleErrorDialogFragment.SimpleErrorDialogFragmentListener, TNEngineListener {

    /**
     * onCreate reads these argument keys from the same variable as the saved-state keys, so the
     * names must stay distinct; ARG_SHOW_FRAME is also written into saved state so the frame
     * setting survives recreation.
     */
    private static final String ARG_SHOW_PADDING = CardFrontCtrFragment.class.getSimpleName() + ".ARG_SHOW_PADDING";
    private static final String ARG_SHOW_FRAME = CardFrontCtrFragment.class.getSimpleName() + ".ARG_SHOW_FRAME";

    /**
     * Written in onSaveInstanceState and read back in onCreate. On a fresh creation onCreate reads
     * them from the arguments Bundle, where they are absent, so getBoolean yields false for each.
     */
    private static final String STATE_PROGRESS_WAS_SHOWN = CardFrontCtrFragment.class.getSimpleName() + ".STATE_PROGRESS_WAS_SHOWN";
    private static final String STATE_IMAGE_TOO_SMALL_SHOWN = CardFrontCtrFragment.class.getSimpleName() + ".STATE_IMAGE_TOO_SMALL_SHOWN";
    private static final String STATE_IMAGE_LOADED = CardFrontCtrFragment.class.getSimpleName() + ".STATE_IMAGE_LOADED";

    /**
     * Passed to setTargetFragment so the shared dialog callbacks can tell which dialog answered.
     */
    private static final int REQUEST_SHOW_IMAGE_LOAD_FAILED = 0;
    private static final int REQUEST_IMAGE_SIZE_TOO_SMALL   = 1;

    protected CardFrontControl cardFrontControl;

    /**
     * The arguments Bundle acts as the fragment's mutable model: later loads read these keys, and
     * setTemplate and handleImageChosen rewrite them.
     */
    private static final String ARG_POSTCARD_TEMPLATE_INDEX = "com.jalmevel.android.ARG_POSTCARD_TEMPLATE_INDEX";
    private static final String ARG_POSTCARD_TEMPLATE_TEXTS = "com.jalmevel.android.ARG_POSTCARD_TEMPLATE_TEXTS";
    private static final String ARG_POSTCARD_IMAGE_URI_STRING = "com.jalmevel.android.ARG_POSTCARD_IMAGE_URI_STRING";

    private ProgressBar progressBar;

    /**
     * Once true it stays true, because setProgressVisible only changes it while it is false; see
     * setProgressVisible for how it drives the progress bar after a restore.
     */
    private boolean mProgressShown;
    private boolean mImageTooSmallShown;
    /**
     * False while a load is pending and true once setContentImage has shown an image;
     * onPrepareOptionsMenu enables Next from it.
     */
    private boolean mImageLoaded = false;
    /**
     * The initializer is overwritten in onCreate, where a missing ARG_SHOW_FRAME reads as false,
     * so instances built by the template variant of newInstance hide the frame.
     */
    private boolean mShowFrame = true;

    private View tutorialOverlay;
    private View tutorialContainer;

    /**
     * Milliseconds the gestures tutorial stays on screen before fadeoutTutorial runs, added after
     * any animation length.
     */
    private static final int GESTURES_TUTORIAL_TIMEOUT = 15000;

    private TNEngine engine;

    /**
     * Template variant: stores image URI, template index and texts but no padding or frame flags,
     * so both later read as false.
     */
    public static CardFrontCtrFragment newInstance(String postcardImageUri, int templateIndex, ArrayList<TemplateTextHolder> templateTexts) {
        CardFrontCtrFragment newfrag = new CardFrontCtrFragment();

        Bundle args = new Bundle();
        args.putString(ARG_POSTCARD_IMAGE_URI_STRING, postcardImageUri);
        args.putInt(ARG_POSTCARD_TEMPLATE_INDEX, templateIndex);
        args.putSerializable(ARG_POSTCARD_TEMPLATE_TEXTS, templateTexts);
        newfrag.setArguments(args);

        return newfrag;
    }

    /**
     * Padding/frame variant: stores no template index, so getCurrentTemplate later looks up index
     * -1 and startTemplateLoad renders only if that lookup returns a template.
     */
    public static CardFrontCtrFragment newInstance(String postcardImageUri, boolean showPadding, boolean showFrame) {

        CardFrontCtrFragment fragment = new CardFrontCtrFragment();

        Bundle args = new Bundle();
        args.putString(ARG_POSTCARD_IMAGE_URI_STRING, postcardImageUri);
        args.putBoolean(ARG_SHOW_PADDING, showPadding);
        args.putBoolean(ARG_SHOW_FRAME, showFrame);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Constructor that just sets up the action bar items
     */
    public CardFrontCtrFragment() {
        // The top button is bound to the menuNext item, and its press arrives in
        // onTopActionBarButton.
        setHasOptionsMenu(true);
        setHasTopButton(true);
        setTopMenuItemId(R.id.menuNext);
    }

    /**
     * Can be reached both from a tap on the overlay and from the delayed timeout runnable. The
     * check on an absent running animation and VISIBLE state makes a second call a no-op instead
     * of restarting the fade. The isInvalidFragment guard covers a timeout that fires after the
     * view is gone.
     */
    private void fadeoutTutorial() {
        if(isInvalidFragment()) {
            return;
        }

        if(tutorialContainer.getAnimation() == null && tutorialContainer.getVisibility() == View.VISIBLE) {
            final FragmentActivity activity = getActivity();
            if(activity != null) {
                final Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
                // If the fade animation cannot be loaded, the container is hidden at once rather
                // than left on screen.
                if(animation == null) {
                    tutorialContainer.setVisibility(View.GONE);
                }
                else {
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(final Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(final Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(final Animation animation) {
                            // Hiding at the end is needed because a view animation does not keep
                            // its final alpha by default, so the container would pop back to full
                            // opacity.
                            tutorialContainer.setVisibility(View.GONE);
                        }
                    });
                    tutorialContainer.startAnimation(animation);
                }
            }
        }
    }


    /**
     * Shows the gestures tutorial only when the layout has the overlay and
     * TooltipManager.shouldDisplay allows it, and reports the display through notifyDisplayed. A
     * tap on the overlay or a timeout fades it out.
     */
    private void showTutorial() {
        final TooltipManager tooltipManager = TooltipManager.getInstance(getActivity());
        if(tutorialOverlay != null && tooltipManager.shouldDisplay(TooltipManager.Popup.GesturesTutorial)) {
            tutorialContainer.setVisibility(View.VISIBLE);
            tooltipManager.notifyDisplayed(TooltipManager.Popup.GesturesTutorial);

            final Drawable background = tutorialOverlay.getBackground();
            tutorialOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fadeoutTutorial();
                }
            });

            // With an animated background the fade waits for one full pass plus the timeout. The
            // pass length is the first frame's duration times the frame count. For example, 10
            // frames of 200 ms give 2000 ms, so the fade is posted 17000 ms later.
            if(background instanceof AnimationDrawable) {
                final AnimationDrawable animation =  (AnimationDrawable)background;
                int length = 0;
                int animLength = animation != null ? animation.getDuration(0) : 0;
                length = animLength * (animation != null ? animation.getNumberOfFrames() : 0);
                // Starting is posted to the view's queue so the drawable starts after the view is
                // attached and laid out, not during onCreateView.
                tutorialOverlay.post(new Runnable() {
                    @Override
                    public void run() {
                        animation.start();
                    }
                });

                tutorialOverlay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fadeoutTutorial();
                    }
                }, length + GESTURES_TUTORIAL_TIMEOUT);
            }
            else {
                // A plain background gets only the fixed 15000 ms timeout.
                tutorialOverlay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fadeoutTutorial();
                    }
                }, GESTURES_TUTORIAL_TIMEOUT);
            }
        }
    }

    /**
     * Own fragment listener to inform about user's interaction with it
     */
    public interface CardFrontCtrListener {
        /**
         * Called when user tap 'Image' on Action Bar
         */
        void onCardFrontCtrChangeImage();
        /**
         * Called when user tap 'Next' on Action Bar
         */
        void onCardFrontCtrNextButton();
    }

    /**
     * Receives Change Image and Next requests; onAttach replaces any earlier value with the
     * listener found by BaseFragment.getListener.
     */
    private CardFrontCtrListener mListener;

    public void setListener(CardFrontCtrListener listener) {
        this.mListener = listener;
    }

    /**
     * Called by system when fragment is attached. Looks for listeners also
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs on every attach, so a listener given to setListener before attaching is replaced by
        // this lookup.
        setListener(BaseFragment.getListener(CardFrontCtrListener.class, this));

        // Registration lets event() receive engine events; onDetach unregisters so a detached
        // fragment is not called.
        engine = TNEngine.getInstance(activity);
        engine.registerListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        engine.unRegisterListener(this);
    }

    /**
     * Called by system when fragment is created. Looks for required arguments in bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored state wins over the arguments; on a fresh start all three state flags read
        // false from the arguments.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();
        mImageTooSmallShown = args.getBoolean(STATE_IMAGE_TOO_SMALL_SHOWN);
        mProgressShown = args.getBoolean(STATE_PROGRESS_WAS_SHOWN);
        mImageLoaded = args.getBoolean(STATE_IMAGE_LOADED);
        mShowFrame = args.getBoolean(ARG_SHOW_FRAME);

        // The template render is started only on a fresh creation; after a restore, onCreate does
        // not start one.
        if(savedInstanceState == null) {
            startTemplateLoad();
        }
    }

    /**
     * Called by system when fragment should create views
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.card_front_ctr_fragment_layout, container, false);

        tutorialOverlay = view.findViewById(R.id.card_front_ctr_tutorial);
        tutorialContainer = view.findViewById(R.id.card_front_ctr_tutorial_container);
        cardFrontControl = (CardFrontControl) view.findViewById(R.id.image_card_front_ctr_fragment);

        // Called on every view creation; whether anything shows is left to showTutorial's
        // TooltipManager check.
        showTutorial();

        // The empty tap listener and the padding change apply only when the control is a
        // PinchImageView.
        if(cardFrontControl instanceof PinchImageView) {
            cardFrontControl.setImageTapListener(new CardFrontControl.ImageTapListener() {
                @Override
                public void onImageSingleTap() {

                }
            });

            // Without padding, the container's padding is reset to the insets of its own
            // background drawable, or to zero if it has none. A background with 8 px insets
            // therefore yields 8 px on each side, replacing any padding set in the layout.
            boolean showPadding = getArgumentsOrThrow().getBoolean(ARG_SHOW_PADDING);
            if (!showPadding) {
                View parent = view.findViewById(R.id.card_front_ctr_image_container);

                if(parent != null) {
                    Drawable drawable = parent.getBackground();
                    Rect padding = new Rect();
                    if(drawable != null) {
                        drawable.getPadding(padding);
                    }
                    parent.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                }
            }
        }

        View frame = view.findViewById(R.id.image_card_front_ctr_frame_fragment);
        if(frame != null) {
            frame.setVisibility(mShowFrame ? View.VISIBLE : View.GONE);
        }

        progressBar = (ProgressBar) view.findViewById(R.id.Fragment_Card_Front_Progress);

        // mProgressShown is restored from the inverse of the bar's visibility, so a bar that was
        // hidden (image shown) stays hidden and a bar that was visible is shown again.
        setProgressVisible(!mProgressShown);

        // After a restore with an image already loaded, no new load task is started.
        if(!mImageLoaded) {
            startImageLoadTask(true);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_IMAGE_TOO_SMALL_SHOWN, mImageTooSmallShown);
        outState.putBoolean(STATE_IMAGE_LOADED, mImageLoaded);
        outState.putBoolean(ARG_SHOW_FRAME, mShowFrame);

        if(progressBar != null) {
            // Stores the inverse of isShown, which the inverted argument in onCreateView turns
            // back into the bar's earlier state.
            outState.putBoolean(STATE_PROGRESS_WAS_SHOWN, !progressBar.isShown());
        }
    }

    /**
     * Example: fresh start, mProgressShown false, call with true sets it true and shows the bar. A
     * later call with false leaves the flag true but hides the bar. The view change is posted to
     * the main thread because image-processing results may arrive elsewhere.
     */
    private void setProgressVisible(final boolean visible) { 
        mProgressShown = !mProgressShown ? visible : mProgressShown;
        RunOn.mainThread(new Runnable() {
            @Override
            public void run() {
                if(progressBar != null) {
                    progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * A new image clears both the photo and the template bitmaps first. A reload (newImage false)
     * keeps the current picture on screen until the result replaces it. An empty or missing URI
     * starts no task and leaves mImageLoaded unchanged.
     */
    private void startImageLoadTask(boolean newImage) {
        if(newImage && cardFrontControl != null) {
            cardFrontControl.clearBitmap();
            cardFrontControl.clearTemplateBitmap();
        }

        String imageUri = getArgumentsOrThrow().getString(ARG_POSTCARD_IMAGE_URI_STRING);
        if(!TextUtils.isEmpty(imageUri)) {
            ImageLoadTaskEx task = new ImageLoadTaskEx((TNActivity) getActivity(), this);
            task.setIsNewImage(newImage);
            task.execute(imageUri);

            // Marks the image as pending and refreshes the menu so Next is disabled until
            // setContentImage sets the flag again.
            mImageLoaded = false;
            invalidateOptionsMenu();
        }
    }

    public void reloadImage() {
        startImageLoadTask(false);
    }


    /**
     * Stores the new template in the arguments, then reloads the same image without clearing it so
     * the new template's processing is applied, and renders the new template's front page.
     */
    public void setTemplate(int index, ArrayList<TemplateTextHolder> templateTexts) {

        getArgumentsOrThrow().putInt(ARG_POSTCARD_TEMPLATE_INDEX, index);
        getArgumentsOrThrow().putSerializable(ARG_POSTCARD_TEMPLATE_TEXTS, templateTexts);

        reloadImage();
        startTemplateLoad();
    }


    public int getTemplateIndex() {
        return getArgumentsOrThrow().getInt(ARG_POSTCARD_TEMPLATE_INDEX);
    }


    /**
     * Only the first template text is used as the front caption, cut to the FrontOne field's
     * char_limit. With no texts the caption is null but is still added, so frontTexts always has
     * one entry. Clearing loadedUri lets onPageRendered accept the next render even if its URI
     * matches the previous one. Extra-large screens request the Full size, others Preview.
     */
    private void startTemplateLoad() {


        Template currentTemplate = getCurrentTemplate();

        if(currentTemplate != null) {
          ArrayList<TemplateTextHolder> texts = getCurrentTemplateTexts();


            String frontCaption = null;
            if(texts != null && texts.size() > 0) {
                frontCaption = texts.get(0).getText();
                frontCaption = SystemUtils.applyLimitToText(frontCaption,
                        getCurrentTemplate().getField(Template.FieldType.FrontOne).char_limit);
            }

            ArrayList<String> frontTexts = new ArrayList<String>();
            frontTexts.add(frontCaption);

            if(cardFrontControl != null){
                cardFrontControl.setUseTemplateMode(true);
            }

            loadedUri = null;

            boolean alwaysPopulate = (frontCaption != null && frontCaption.length() > 0);
            boolean isXLarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE)
                                    == Configuration.SCREENLAYOUT_SIZE_XLARGE);
            TemplateManager.Size targetSize = isXLarge ? TemplateManager.Size.Full : TemplateManager.Size.Preview;


            currentTemplate.renderFrontPage(targetSize, frontTexts, alwaysPopulate,this);
        }
    }


    private Template getCurrentTemplate() {
        // Falls back to -1 when no index was stored, as with the padding/frame variant of
        // newInstance.
        final int templateIndex = getArgumentsOrThrow().getInt(ARG_POSTCARD_TEMPLATE_INDEX, -1);
        return SystemUtils.getTemplateByIndex(getActivity(), templateIndex);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<TemplateTextHolder> getCurrentTemplateTexts() {
        //noinspection unchecked
        return (ArrayList<TemplateTextHolder>) getArgumentsOrThrow().getSerializable(ARG_POSTCARD_TEMPLATE_TEXTS);
    }


    /**
     * Called when image load task completed the task
     */
    @Override
    public void onImageLoadSuccess(Bitmap imageBitmap, ArrayList<Integer> originalDimensions, int viewPortSize, boolean newImage) {
        // Results are dropped if the fragment is invalid, the control is missing or the bitmap is
        // null. Only a new image queues an engine event carrying the original dimensions before
        // the content image is built.
        TNLog.d(this, "onImageLoadSuccess");
        if (!isInvalidFragment() && cardFrontControl != null && imageBitmap != null) {
            if(newImage) {
                engine.queueEvent(new TNEvent(originalDimensions, 13, 0));
            }


            startFinalContentImageCreation(imageBitmap, viewPortSize, newImage);


        }
    }


    @Override
    public void event(TNEvent action) {
        // Engine events may arrive off the main thread, so event type 113 opens the dialog through
        // RunOn.mainThread.
        if(action.getEventType() == 113) {
            RunOn.mainThread(new Runnable() {
                @Override
                public void run() {
                    showImageTooSmallDialog();
                }
            });
        }
    }

    /**
     * Shown at most once per chosen image; handleImageChosen clears the flag. The dialog is not
     * cancelable, so the user must press a button, and the negative-button callback leads to
     * changeImage.
     */
    private void showImageTooSmallDialog() {
        if(!mImageTooSmallShown && !isInvalidFragment()) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                                        R.string.SelectImage_Alert_SmallImage, R.string.SelectImage_Alert_SmallImage_Text,
                                        R.string.Generic_Change, R.string.SelectImage_Button_UsePhoto);
            dialog.setTargetFragment(this, REQUEST_IMAGE_SIZE_TOO_SMALL);
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager());

            mImageTooSmallShown = true;
        }
    }


    /**
     * With a template, the bitmap goes through template.processImage asynchronously. The processed
     * image is used only when it is non-null and reported successful; otherwise the loaded bitmap
     * is kept. Without a template, setContentImage runs directly on the calling thread.
     */
    private void startFinalContentImageCreation(final Bitmap imageBitmap, final int viewPortSize, final boolean newImage) {
        Template template = getCurrentTemplate();
        if(template != null) {
            template.processImage(imageBitmap, new ImageProcessingService.Callback() {
                @Override
                public void onProcessingDone(int idx, ImageProcessingService.ProcessResponse response) {
                    TNLog.i("IMAGE PROCESSED: " + idx);

                    if(isInvalidFragment()) {
                        return;
                    }

                    final Bitmap bmp = response.getImage();
                    final boolean isSuccess = response.isSuccess();
                    RunOn.mainThread(new Runnable() {
                        @Override
                        public void run() {
                            setContentImage(bmp != null && isSuccess ? bmp : imageBitmap, viewPortSize, newImage);
                            // The loaded bitmap is recycled only after it has been replaced by a
                            // different bitmap, so the control never holds a recycled one.
                            if(bmp != null && isSuccess && imageBitmap != bmp) {
                                imageBitmap.recycle();
                            }
                        }
                    });
                }
            });
        }
        else {
            setContentImage(imageBitmap, viewPortSize, newImage);
        }
    }


    /**
     * Hides the progress bar, swaps the bitmap into the control and marks the image loaded, which
     * enables Next through the menu refresh at the end.
     */
    private void setContentImage(Bitmap imageBitmap, int viewPortSize, boolean newImage) {
        if(isInvalidFragment()) {
            return;
        }

        setProgressVisible(false);

        cardFrontControl.clearBitmap();

        Template template = getCurrentTemplate();
        if(template != null) {
            template.getViewportImage(imageBitmap);
            cardFrontControl.setImageBitmap(imageBitmap, newImage, viewPortSize, newImage);
        }
        else {
            cardFrontControl.setImageBitmap(imageBitmap, newImage, viewPortSize, newImage);
        }

        cardFrontControl.setHasImage();
        cardFrontControl.invalidate();

        // A new image that is zoomed in beyond the minimum snaps straight to the minimum zoom, so
        // each new photo starts fully zoomed out.
        if(newImage && cardFrontControl.getZoom() > cardFrontControl.getMinzoom()) {
            cardFrontControl.setZoomImmed(cardFrontControl.getMinzoom());
        }

        // On a reload the zoom is kept but the limits are recomputed and the image is clamped to
        // the edges, since reprocessing may change the bitmap the old zoom was based on.
        if(!newImage && cardFrontControl instanceof PinchImageView) {
            //recalculate zoom limits and keep the image within the edges
            ((PinchImageView) cardFrontControl).recalcZoomLimits(false);
            ((PinchImageView) cardFrontControl).clampToEdges(true);
            cardFrontControl.invalidate();
        }

        View view = getView();
        if(view!=null) {
            // Frame visibility is reapplied here as well as in onCreateView, using the same
            // mShowFrame value.
            View frame = view.findViewById(R.id.image_card_front_ctr_frame_fragment);
            if(frame != null) {
                frame.setVisibility(mShowFrame ? View.VISIBLE : View.GONE);
            }
        }

        mImageLoaded = true;
        invalidateOptionsMenu();
    }



    /**
     * Called when image load task failed to load an image
     */
    @Override
    public void onImageLoadFailed() {
        // Shows an error dialog targeted at this fragment; dismissing it reaches
        // onSimpleErrorDialogDismiss, which finishes the activity.
        TNLog.w(this, "onImageLoadFailed");
        if (!isInvalidFragment()) {
            SimpleErrorDialogFragment dialogFragment = SimpleErrorDialogFragment.newInstance(getString(R.string.Generic_Jalmevel), getString(R.string.Error_ImageNotLoaded), getString(R.string.Generic_Ok));
            dialogFragment.setTargetFragment(this, REQUEST_SHOW_IMAGE_LOAD_FAILED);
            dialogFragment.show(getChildFragmentManager());
        }
    }




    /**
     * URI of the template render currently shown, used by onPageRendered to skip a repeated
     * render; startTemplateLoad clears it before each render.
     */
    protected Uri loadedUri;
    @Override
    public void onPageRendered(Uri uri, Bitmap bitmap) {

        if(!isInvalidFragment()) {
            // Example: first render of URI A with loadedUri null is applied and loadedUri becomes
            // A. A second render of A goes to the else branch and clears loadedUri, so a third
            // render of A is applied again. A null, recycled or missing bitmap also just clears
            // loadedUri.
            if(cardFrontControl != null && bitmap != null && !bitmap.isRecycled()
                    && uri != null && (loadedUri == null || !TextUtils.equals(loadedUri.toString(),uri.toString()))) {
                loadedUri = uri;
                cardFrontControl.clearTemplateBitmap();
                cardFrontControl.setUseTemplateMode(true);
                cardFrontControl.setTemplate(bitmap);
            }
            else {
                loadedUri = null;
            }
        }
    }


    /**
     * Edits the text list stored in the arguments in place, changing only the first holder whose
     * id matches, then re-renders the template. The render runs even if no id matched; a null or
     * empty list changes nothing and starts no render.
     */
    public void updateTemplateText(int id, String content) {

        ArrayList<TemplateTextHolder> templateTexts = getCurrentTemplateTexts();
        if(templateTexts != null && templateTexts.size() != 0) {
            for(TemplateTextHolder tempText : templateTexts) {
                if(tempText.getId() == id) {
                    tempText.setText(content);
                    break;
                }
            }

            startTemplateLoad();

        }

    }


    public CardFrontControl getCardFrontControl() {
        return cardFrontControl;
    }


    /**
     * Gathers rotation, target rectangle and square handling from the control; it must be called
     * after onCreateView has set cardFrontControl. Template mode takes the control's template
     * contents rectangle, otherwise the control fills a new crop rectangle.
     */
    public FrontImageParams getFrontImageParams(boolean useTemplateMode) {
        FrontImageParams params = new FrontImageParams();
        CardFrontControl cardControl = getCardFrontControl();
        params.rotationAngle = cardControl.getRotation();
        if(useTemplateMode) {
            params.rect = cardControl.getTemplateContentsTargetRect();
        } else {
            params.rect = new RectF();
            cardControl.fillCropRect(params.rect);
        }
        params.handleAsSquare = cardControl.handleAsSquare();
        return params;
    }


    /**
     * The positive answer needs no action: the current photo is kept.
     */
    @Override
    public void onDialogFragmentPositiveButton(int requestCode, Fragment fragment) {

    }

    @Override
    public void onDialogFragmentNegativeButton(int requestCode, Fragment fragment) {
        // The isResumed check keeps a dialog answer from starting an image change while the
        // fragment is paused.
        if(requestCode == REQUEST_IMAGE_SIZE_TOO_SMALL && isResumed()) {
            changeImage();
        }
    }

    @Override
    public void onSimpleErrorDialogDismiss(int requestCode, DialogInterface dialog) {
        // The load-failure dialog ends the whole screen once dismissed, since there is no image to
        // edit.
        if(requestCode == REQUEST_SHOW_IMAGE_LOAD_FAILED && getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * Stores the new URI, resets the too-small flag so the warning can appear for this image, then
     * loads it with both bitmaps cleared and re-renders the template.
     */
    public void handleImageChosen(Uri imageUri) {

        Bundle args = getArgumentsOrThrow();

        if(args != null){
            args.putString(ARG_POSTCARD_IMAGE_URI_STRING, imageUri.toString());

            mImageTooSmallShown = false;

            startImageLoadTask(true);
            startTemplateLoad();
        }
    }


    /**
     * The menu is refreshed after a 100 ms delay so onPrepareOptionsMenu reads the zoom after this
     * call rather than during it.
     */
    public void zoomIn() {
        if(!isInvalidFragment() && cardFrontControl != null) {
            cardFrontControl.zoomIn();
            invalidateOptionsMenuDelayed();
        }
    }

    public void zoomOut() {
        if(!isInvalidFragment() && cardFrontControl != null) {
            cardFrontControl.zoomOut();
            invalidateOptionsMenuDelayed();
        }
    }

    /**
     * Rotations are in steps of 90 degrees; unlike zooming they do not refresh the menu.
     */
    public void rotateClockwise() {
        if(!isInvalidFragment() && cardFrontControl != null) {
            cardFrontControl.rotate(90);
        }
    }

    public void rotateAnticlockwise() {
        if(!isInvalidFragment() && cardFrontControl != null) {
            cardFrontControl.rotate(-90);
        }
    }

	/**
	 * Delegates to the host listener; nothing happens if none was found on attach.
	 */
	protected void changeImage() {
		if (mListener != null) {
			mListener.onCardFrontCtrChangeImage();
		}
	}


    @Override
    protected void onTopActionBarButton() {
        // The Next request goes to the listener after the base class handles the top button.
        super.onTopActionBarButton();
        if (mListener != null) {
            mListener.onCardFrontCtrNextButton();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.card_front, menu);

        // The Flip item is added only when the host is a PostcardUnifiedActivity that reports
        // isBackShown, at order 6 and always shown as an action.
        if(getActivity() instanceof PostcardUnifiedActivity) {
            PostcardUnifiedActivity parent = (PostcardUnifiedActivity) getActivity();

            if(parent != null && parent.isBackShown()) {
                MenuItem item = menu.add(R.id.menuGroupCardFront, R.id.menuFlip, 6, R.string.Generic_Flip);
                item.setIcon(R.drawable.ic_actionbar_flip_front);
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
    }

	/**
     * Called when Action Bar is prepared to display. If card image is displayed it sets zoom 
     * buttons to enable/disable. Called by system.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Next follows mImageLoaded. Example for the zoom items: zoom 1.0, min 1.0, max 3.0
        // enables zoom in and disables zoom out with its disabled icon. Without a control the zoom
        // items keep their current state.
        if(isInvalidFragment()) {
            return;
        }

        MenuItem nextItem = menu.findItem(R.id.menuNext);
        if(nextItem != null) {
            nextItem.setEnabled(mImageLoaded);
        }

        MenuItem zoomOutItem = menu.findItem(R.id.menuCardZoomOut);
        MenuItem zoomInItem = menu.findItem(R.id.menuCardZoomIn);

        if(cardFrontControl == null) {
            super.onPrepareOptionsMenu(menu);
            return;
        }

        float zoom = cardFrontControl.getZoom();

        if(zoomInItem != null) {
            boolean canZoomIn = zoom < cardFrontControl.getMaxzoom();
            TNLog.d("canZoomIn = " + canZoomIn);
            zoomInItem.setEnabled(canZoomIn);
            zoomInItem.setIcon(getResources().getDrawable(canZoomIn ? R.drawable.ic_actionbar_zoomin
                    : R.drawable.ic_actionbar_zoomin_disabled));
        }

        if (zoomOutItem != null) {
            boolean canZoomOut = zoom > cardFrontControl.getMinzoom();
            zoomOutItem.setEnabled(canZoomOut);
            TNLog.d("canZoomOut = " + canZoomOut);
            zoomOutItem.setIcon(getResources().getDrawable(canZoomOut ?
                    R.drawable.ic_actionbar_zoomout :
                    R.drawable.ic_actionbar_zoomout_disabled));
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item handled here; other ids go to the base class.
        boolean result = true;
        switch (item.getItemId()) {

            case R.id.menuCardChangeImage:
                changeImage();
                break;
            case R.id.menuCardZoomIn:
                zoomIn();
                break;
            case R.id.menuCardZoomOut:
                zoomOut();
                break;
            case R.id.menuCardRotateClockwise:
                rotateClockwise();
                break;
            case R.id.menuCardRotateAntiClockwise:
                rotateAnticlockwise();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Used after zoom changes; see zoomIn for why the refresh is delayed.
     */
    void invalidateOptionsMenuDelayed(){
           RunOn.mainThreadDelayed(new Runnable() {
               @Override
               public void run() {
                   invalidateOptionsMenu();
               }
           }, 100);
    }



    /**
     * Carries the front image's rotation, target rectangle and square flag in a Parcel; the fields
     * have no fixed meaning beyond what getFrontImageParams puts there.
     */
    public static class FrontImageParams implements Parcelable {
        public float rotationAngle;
        public RectF rect = new RectF();
        public boolean handleAsSquare;

        public FrontImageParams(){

        }

        /**
         * Reads fields in the same order writeToParcel writes them (float, byte, parcelable);
         * changing one order without the other breaks unparceling.
         */
        public FrontImageParams(Parcel source) {
            rotationAngle = source.readFloat();
            handleAsSquare = source.readByte() == 1;
            rect = source.readParcelable(null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(rotationAngle);
            // The boolean is stored as byte 1 or 0, and the reader treats only 1 as true.
            dest.writeByte((byte)(handleAsSquare ? 1 : 0));
            dest.writeParcelable(rect, 0);
        }

        /**
         * Parcelable requires this static CREATOR field to rebuild instances and arrays from a
         * Parcel.
         */
        public static final Creator<FrontImageParams> CREATOR = new Creator<FrontImageParams>() {
            @NotNull
            @Override
            public FrontImageParams createFromParcel(Parcel source) {
                return new FrontImageParams(source);
            }

            @Override
            public FrontImageParams[] newArray(int size) {
                return new FrontImageParams[size];
            }
        };
    }

}
