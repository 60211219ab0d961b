/*
 * A RelativeLayout that builds a card editor from a Template: photo viewports placed from
 * fractional specs inside a centred container, a border image above them, a countdown, caption
 * views and two hidden centre guide lines. Callers set template, dimensions, orientation and
 * listeners, then call initLayout, which builds the children in a fixed order; setImages then
 * fills viewports by image position. Touches are intercepted and routed by
 * GCImageEditorTouchDispatcher to captions or viewports. Taps, selections and adjustments reach
 * callers through the two listener interfaces. One overlay view marks the selected viewport and is
 * moved on each selection.
 */
package com.jalmevel.android.views.imageManipulation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.CaptionTemplate;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.objecttypes.templates.ViewportSpec;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.validation.CollectionUtils;
import com.jalmevel.android.views.CaptionCountdownView;
import com.jalmevel.android.views.imageManipulation.image_providers.PostcardBorderImageProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class GCImageEditor2 extends RelativeLayout {

    /**
     * Kept for creating child views after construction; captions are the exception and use the
     * application context.
     */
    private Context context;
    private Template template;

    /**
     * Chooses between the landscape and portrait viewport spec lists and is passed to the border
     * provider and captions; read only during initLayout.
     */
    private boolean isLandscape = false;
    /**
     * Pixel size of the card area, used to scale the fractional viewport specs and to size the
     * container, border and guide lines; it stays 0 until setDimensions is called, which gives
     * zero-size children.
     */
    private int width;
    private int height;

    /**
     * UI components
     */
    private ImageView bordersImage;
    private RelativeLayout rotatingContainer;
    private CaptionCountdownView countdown;
    private ImageView verticalLine;
    private ImageView horizontalLine;

    /**
     * Created lazily by showOverlay and reused; it is detached from any parent before each re-add.
     */
    private View overlaySelectionView;
    /**
     * List index equals the spec index, which is also the TNImage imagePosition that setImages
     * uses to find a viewport.
     */
    private List<TNViewPort2> viewports;

    private GCImageEditorTouchDispatcher touchDispatcher;
    private CaptionsHolder captions;
    /**
     * Set only by ignoreCaptionsClicks and never cleared here; once true, caption taps no longer
     * focus captions or notify the listener.
     */
    private boolean ignoreCaptionClicks;

    private OnViewportStateChangedListener onViewportStateChangedListener;
    private OnCaptionStateChangedListener onCaptionStateChangedListener;

    /**
     * Reports only the clicked viewport's image; setViewportSelected also calls it directly to
     * imitate a click.
     */
    private TNViewPort2.OnViewportClickedListener clickListener = new TNViewPort2.OnViewportClickedListener() {
        @Override
        public void onViewportClicked(TNViewPort2 vp) {
            if (onViewportStateChangedListener != null) {
                onViewportStateChangedListener.onViewportSelected(vp.getImage());
            }
        }
    };
    private TNViewPort2.OnViewportAdjustedListener adjustedListener = new TNViewPort2.OnViewportAdjustedListener() {
        @Override
        public void onViewportAdjusted(TNImage tnImage) {
            if (onViewportStateChangedListener != null) {
                onViewportStateChangedListener.onViewportAdjusted(tnImage);
            }
        }
    };

    /**
     * Returns params of the full card width and height, centred in this layout; the guide-line
     * creators then narrow one side to 12 px. The template must be set, because it is read here.
     */
    private LayoutParams getPrams() {
        if (isLandscape) {
            template.getViewportGroup().getLandscape();
        } else {
            template.getViewportGroup().getPortrait();
        }

        LayoutParams params = new LayoutParams(
                width,
                height
        );

        params.setMargins(0, 0, 0, 0);
        params.addRule(CENTER_IN_PARENT);

        return params;
    }

    /**
     * Consumes a touch on the border image only when its y, relative to the view, is not below the
     * view's bottom. With a height of 400, y = 380 returns true and y = 410 returns false, so the
     * touch is not consumed.
     */
    public static boolean onBorderTouch(View v, MotionEvent event) {
        return isTouchWithinBorders(v, event);
    }

    private static boolean isTouchWithinBorders(View v, MotionEvent event) {
        return event.getY() <= v.getHeight();
    }

    /**
     * Does nothing before the first showOverlay. Otherwise it both detaches and hides the overlay,
     * so a later showOverlay must re-add it.
     */
    private void hideOverlay() {
        if (overlaySelectionView == null) {
            return;
        }
        if (overlaySelectionView.getParent() != null) {
            //noinspection RedundantCast
            ((ViewGroup)overlaySelectionView.getParent()).removeView(overlaySelectionView);
        }
        overlaySelectionView.setVisibility(GONE);
    }

    /**
     * Static bridge used by the dispatcher's caption-click lambda.
     */
    public static void onCaptionTapped(GCImageEditor2 editor, CaptionView v) {
        editor.handleCaptionTapped(v);
    }

    public static void onCaptionEditFinished(GCImageEditor2 gcImageEditor) {
        gcImageEditor.notifyCaptionEditFinished();
    }

    /**
     * Initialisation section
     * (call {@link #initLayout()} method when all components will be ready and connected
     */
    public GCImageEditor2(Context context) {
        this(context, null);
    }

    /**
     * The layout starts disabled, non-focusable and non-clickable. Touch routing comes from
     * onInterceptTouchEvent and the dispatcher instead of this view's own click handling.
     */
    public GCImageEditor2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.viewports = new ArrayList<>();
        this.touchDispatcher = new GCImageEditorTouchDispatcher();
        this.captions = new CaptionsHolder();

        setEnabled(false);
        setFocusable(false);
        setClickable(false);
    }

    /**
     * Always true here. If it returned false, the overlay would be added with no background.
     */
    public boolean shouldShowSelectedOutline() {
        return true;
    }

    /**
     * On a repeated initLayout the existing border view is resized rather than recreated. It is
     * added after the rotating container, so it draws over the viewports.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initBorderImageView() {
        //init border image view
        if (bordersImage == null) {
            bordersImage = new ImageView(context);
            LayoutParams borderParams = new LayoutParams(width, height);
            borderParams.addRule(CENTER_IN_PARENT, -1);
            bordersImage.setLayoutParams(borderParams);
            bordersImage.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(bordersImage);
        } else {
            LayoutParams borderParams = (LayoutParams) bordersImage.getLayoutParams();
            borderParams.width = width;
            borderParams.height = height;
            borderParams.addRule(CENTER_IN_PARENT, -1);
            bordersImage.setLayoutParams(borderParams);
        }

        // Touches inside the border's height are consumed here and do not fall through.
        bordersImage.setOnTouchListener((v, event) -> onBorderTouch(v, event));

        // The provider returns a file for the current orientation and template; FIT_XY stretches
        // it to exactly width × height.
        PostcardBorderImageProvider provider = new PostcardBorderImageProvider(context, isLandscape, template);
        File borders = provider.getImage();
        Picasso.get().load(borders).into(bordersImage);
    }

    /**
     * Each caption gets the listener value current at this moment, so
     * setOnCaptionStateChangedListener must be called before initLayout for captions to receive
     * it.
     */
    private void initCaption(CaptionTemplate c) {
        final CaptionView captionView = new CaptionView(ApplicationController.appContext);
        captionView.setCaptionTemplate(new CaptionView.CaptionViewParams(template.getUuid(), c, width, height, isLandscape));

        captionView.setListener(onCaptionStateChangedListener);

        touchDispatcher.addCaption(captionView);
        addView(captionView);
        // Stored by the template's own index, not by loop order; handleCaptionTapped later focuses
        // by this index.
        captions.addCaption(c.getIndex(), captionView);
    }

    /**
     * The holder and the dispatcher are cleared first, so a repeated initLayout does not keep
     * stale captions in hit testing.
     */
    private void initCaptions() {
        captions.removeAll();
        touchDispatcher.clearCaptions();

        for (CaptionTemplate captionTemplate : template.getCaptions()) {
            initCaption(captionTemplate);
        }

        // Both callbacks are set after all captions exist; they route back into this editor
        // through the static bridges.
        captions.setCaptionEditFinishedListener(() -> onCaptionEditFinished(this));
        touchDispatcher.setOnCaptionClickedListener(view -> onCaptionTapped(this, view));
    }

    /**
     * Created only once: pinned to the bottom-end corner and invisible until something else shows
     * it.
     */
    private void initCountdown() {
        if (countdown == null) {
            countdown = new CaptionCountdownView(context);
            LayoutParams cdParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            cdParams.addRule(ALIGN_PARENT_BOTTOM, -1);
            cdParams.addRule(ALIGN_PARENT_END, -1);
            countdown.setLayoutParams(cdParams);
            countdown.setVisibility(INVISIBLE);

            addView(countdown);
        }
    }

    /**
     * Holds the viewports. Like the border, it is sized to width × height and centred, and it is
     * reused on later calls.
     */
    private void initRotatingContainer() {
        //init rotating container
        if (rotatingContainer == null) {
            rotatingContainer = new RelativeLayout(context);
            LayoutParams bParams = new LayoutParams(width, height);
            bParams.addRule(CENTER_IN_PARENT, -1);
            rotatingContainer.setLayoutParams(bParams);
            rotatingContainer.setPadding(0, 0, 0, 1);
            addView(rotatingContainer);
        } else {
            LayoutParams bParams = (LayoutParams) rotatingContainer.getLayoutParams();
            bParams.width = width;
            bParams.height = height;
            bParams.addRule(CENTER_IN_PARENT, -1);
            rotatingContainer.setLayoutParams(bParams);
        }
    }

    /**
     * Spec values are fractions of the card size. right and bottom are multiplied as a width and a
     * height, not as edges. With a 1000×700 card and a spec of left 0.05, top 0.1, right 0.4,
     * bottom 0.5, this gives margins of 50,70 and a size of 400×350; int casts truncate.
     */
    private void initViewport(ViewportSpec vp, int index) {
        RectF bounds = new RectF(vp.getLeft(), vp.getTop(), vp.getRight(), vp.getBottom());

        int extraWidth = (int) (bounds.right * width);
        int extraHeight = (int) (bounds.bottom * height);
        int leftMargin = (int) (bounds.left * width);
        int topMargin = (int) (bounds.top * height);

        // Only top and left margins are set, so position comes from the margins alone.
        LayoutParams params = new LayoutParams(extraWidth, extraHeight);
        params.setMargins(leftMargin, topMargin, 0, 0);

        //noinspection CheckResult
        final TNImage image = TNImage.builder()
                .imagePosition(index)
                .build();

        //scale the image to fit the current dimensions
        TNViewPort2 view = new TNViewPort2(context);
        // The viewport starts with a placeholder image that carries only its position. setImages
        // replaces it later.
        view.setLayoutParams(params);
        view.setDimensions(extraWidth, extraHeight);
        view.setImage(image);
        viewports.add(view);

        rotatingContainer.addView(view);

        view.setOnViewportClickedListener(clickListener);
        view.setOnViewportAdjustedListener(adjustedListener);
    }

    /**
     * Old viewports are detached from their parent before the list is cleared, so rebuilding on an
     * orientation change does not leave orphan views in the container.
     */
    private void initViewports() {
        if (viewports == null) {
            viewports = new ArrayList<>();
        } else {
            for (TNViewPort2 viewport : viewports) {
                if (viewport.getParent() != null) {
                    ((RelativeLayout) viewport.getParent()).removeView(viewport);
                }
            }
        }

        viewports.clear();

        List<ViewportSpec> vps = isLandscape ?
                template.getViewportGroup().getLandscape() :
                template.getViewportGroup().getPortrait();
        for (int i = 0; i < vps.size(); i++) {
            initViewport(vps.get(i), i);
        }
        // Handing over the new list also resets the dispatcher's tracked viewport, so no gesture
        // can target a removed view.
        touchDispatcher.setViewports(viewports);
    }

    /**
     * Call this method when all components will be ready and connected
     */
    public void initLayout() {
        // The call order matters. The container must exist before viewports are added to it.
        // Border, countdown, captions and guide lines are then added in turn, each drawing above
        // the previous ones. Template, dimensions and orientation must already be set.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        initRotatingContainer();
        initViewports();
        initBorderImageView();
        initCountdown();
        initCaptions();

        createVerticalLine(context);
        createHorizontalLine(context);
    }

    /**
     * A single overlay view is moved to the selected viewport; each call removes it and adds it
     * again as the topmost child.
     */
    private void showOverlay(TNViewPort2 view) {
        if (overlaySelectionView == null) {
            overlaySelectionView = new View(context);
            overlaySelectionView.setClickable(false);
            if (shouldShowSelectedOutline()) {
                overlaySelectionView.setBackgroundResource(R.drawable.background_postcard_selected_with_overlay);
            }
        }

        if (overlaySelectionView.getParent() != null) {
            //noinspection RedundantCast
            ((ViewGroup)overlaySelectionView.getParent()).removeView(overlaySelectionView);
        }

        // Size and offset are copied from the viewport's params. The overlay is added to this
        // layout, not to the container.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        LayoutParams params2 = new LayoutParams(params.width, params.height);
        params2.setMargins(params.leftMargin, params.topMargin, 0, 0);

        overlaySelectionView.setLayoutParams(params2);
        addView(overlaySelectionView);
        overlaySelectionView.setVisibility(VISIBLE);
    }

    public void setImages(List<TNImage> images) {
        setImages(images, false);
    }

    /**
     * The overlay is hidden first, so it appears only if some image in this call is selected. If
     * several are selected, the overlay ends on the last one.
     */
    public void setImages(List<TNImage> images, boolean allowReposition) {
        hideOverlay();

        for (int i = 0; i < images.size(); i++) {
            final TNImage image = images.get(i);

            // Images whose position has no matching viewport are skipped silently.
            if (!CollectionUtils.hasIndex(viewports, image.getImagePosition())) {
                continue;
            }

            final TNViewPort2 vp = viewports.get(image.getImagePosition());
            // A null or empty URI counts as empty and shows the pulsating placeholder instead of
            // an image.
            boolean isEmpty = image.getUri() == null || image.getUri().toString().isEmpty();

            // A selected viewport gets the selected drawable before its image is set, or before
            // the placeholder is set if it is empty.
            if (image.isSelected()) {
                vp.setSelectedDrawable();
                showOverlay(vp);
            }
            if (!isEmpty) {
                vp.setImage(image, allowReposition);
            } else {
                vp.setPulsatingDrawable();
            }
        }
    }

    /**
     * Getters
     */
    public OnViewportStateChangedListener getOnViewportStateChangedListener() {
        return onViewportStateChangedListener;
    }

    public RelativeLayout getRotatingContainer() {
        return rotatingContainer;
    }

    public List<TNViewPort2> getViewports() {
        return viewports;
    }

    /**
     * True only after initLayout has built at least one viewport; a template with no specs for the
     * current orientation reports false.
     */
    public boolean isInitialised() {
        return getViewports() != null && getViewports().size() != 0;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    @Override
    public void onDetachedFromWindow() {
        // Captions are released before the framework's own detach handling runs.
        captions.removeAll();
        super.onDetachedFromWindow();
    }

    /**
     * Setters
     */
    public void setDimensions(int width, int height) {
        // Only stores the size; existing children keep their old size until initLayout runs again.
        this.width = width;
        this.height = height;
    }

    public void setOnViewportStateChangedListener(OnViewportStateChangedListener listener) {
        this.onViewportStateChangedListener = listener;
    }

    public void setOrientation(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * Only notifies the listener as if the viewport at p were clicked; it draws no selection. Only
     * the empty list is guarded, so p must lie within 0..size-1.
     */
    public void setViewportSelected(int p) {
        if (viewports.isEmpty()) {
            return;
        }

        TNViewPort2 vp = viewports.get(p);
        clickListener.onViewportClicked(vp);
    }

    /**
     * The lines are made transparent, not removed, so their bounds stay valid for setMotionEvent.
     */
    public void hideCentreGuideLines() {
        if (verticalLine != null && horizontalLine != null) {
            verticalLine.setAlpha(0f);
            horizontalLine.setAlpha(0f);
        }
    }

    /**
     * The point is in this layout's coordinates and both lines must exist, which initLayout
     * ensures. On a 1000-px-wide editor the 12-px vertical line spans x 494 to 506, so x = 500
     * shows it; the phone vibrates again on every call while the point stays inside.
     */
    public void setMotionEvent(PointF event) {
        Rect verticalLineRect = new Rect(verticalLine.getLeft(), verticalLine.getTop(), verticalLine.getRight(), verticalLine.getBottom());

        if (verticalLineRect.contains((int)event.x, (int)event.y)) {
            SystemUtils.vibratePhone(context, 5);
            verticalLine.setAlpha(1.0f);
        } else {
            verticalLine.setAlpha(0f);
        }
        Rect horizontalLineRect = new Rect(horizontalLine.getLeft(), horizontalLine.getTop(), horizontalLine.getRight(), horizontalLine.getBottom());
        if (horizontalLineRect.contains((int)event.x, (int)event.y)) {
            SystemUtils.vibratePhone(context, 5);
            horizontalLine.setAlpha(1.0f);
        } else {
            horizontalLine.setAlpha(0f);
        }
    }

    /**
     * Actions (not yet divided into groups)
     */
    public void ignoreCaptionsClicks() {
        this.ignoreCaptionClicks = true;
    }

    /**
     * The dispatcher returns true only while touches are disabled, which takes every event away
     * from the children; otherwise children still receive events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchDispatcher.dispatch(ev);
    }

    public void setAcceptTouches(boolean b) {
        touchDispatcher.setAcceptingTouches(b);
    }

    /**
     * A 1 ms animation, so the fade is practically instant; bordersImage exists only after
     * initLayout.
     */
    public void setVisibilityForRotation(boolean visible) {
        if (visible) {
            bordersImage.animate().alpha(1.0F).setDuration(1L);
            captions.animateCaptionsAlpha(1.0F);
        } else {
            bordersImage.animate().alpha(0.0F).setDuration(1L);
            captions.animateCaptionsAlpha(0.0F);
        }
    }

    private void notifyCaptionEditFinished() {
        if (onCaptionStateChangedListener != null) {
            onCaptionStateChangedListener.onCaptionEditFinished();
        }
    }

    /**
     * All captions are made visible before one is focused, so a hidden caption that is tapped
     * becomes visible together with the others.
     */
    private void handleCaptionTapped(CaptionView v) {
        if (ignoreCaptionClicks) {
            return;
        }

        captions.setCaptionsVisible(true);
        captions.setCaptionFocused(v.getIndex());
        if (onCaptionStateChangedListener != null) {
            onCaptionStateChangedListener.onCaptionFocused(v.getIndex());
        }
    }

    public void setCaptions(List<GreetingCard.GCText> captionList) {
        captions.setCaptionTexts(captionList);
    }

    public void setCaptionVisible(boolean visible) {
        captions.setCaptionsVisible(visible);
    }

    public void setCaptionFocused(boolean focus) {
        captions.setCaptionsFocused(focus);
    }

    public void setOnCaptionStateChangedListener(OnCaptionStateChangedListener listener) {
        this.onCaptionStateChangedListener = listener;
    }

    public interface OnCaptionStateChangedListener {
        void onCaptionFocused(int index);

        void onCaptionChanged(int index, String text);

        void onCaptionEditFinished();
    }

    public void createHorizontalLine(Context context) {
        removeView(horizontalLine);
        horizontalLine = new ImageView(context);
        horizontalLine.setImageDrawable(context.getResources().getDrawable(R.drawable.text_sticker_line_vertical));
        LayoutParams pramsH = getPrams();
        // Keeps the full card width but a 12-px height, centred, so it crosses the vertical line
        // at the card centre. Both lines use the same drawable.
        pramsH.height = 12;
        horizontalLine.setLayoutParams(pramsH);
        addView(horizontalLine);
        horizontalLine.setAlpha(0.0f);
    }


    /**
     * The old line is removed before a new one is made, so repeated initLayout calls leave one
     * line of each kind; it starts transparent.
     */
    public void createVerticalLine(Context context) {
        removeView(verticalLine);
        verticalLine = new ImageView(context);
        verticalLine.setImageDrawable(context.getResources().getDrawable(R.drawable.text_sticker_line_vertical));
        LayoutParams prams = getPrams();
        prams.width = 12;
        verticalLine.setLayoutParams(prams);
        addView(verticalLine);
        verticalLine.setAlpha(0.0f);
    }

    /**
     * Both callbacks receive the viewport's TNImage, never the view itself.
     */
    public interface OnViewportStateChangedListener {
        void onViewportSelected(TNImage image);

        void onViewportAdjusted(TNImage image);
    }
}
