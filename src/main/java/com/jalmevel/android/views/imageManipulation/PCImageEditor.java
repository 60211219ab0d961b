/*
 * Builds a postcard editing surface on a RelativeLayout. It places a container of image viewports
 * from a template's fractional specs, and adds a border image, a caption strip image, a
 * single-line caption field with a countdown, a selection overlay and two centre guide lines.
 * Callers set the template, orientation and pixel size, then call initLayout, which creates or
 * resizes each child in a fixed order; setImages later fills the viewports and marks the selected
 * one. Touches are intercepted and handed to an ImageEditorTouchDispatcher that holds the viewport
 * list and the caption box. Viewport clicks, viewport adjustments and caption edits are reported
 * through the two listener interfaces.
 */
package com.jalmevel.android.views.imageManipulation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.templates.CaptionTemplate;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.objecttypes.templates.ViewportGroup;
import com.jalmevel.android.objecttypes.templates.ViewportSpec;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.validation.CollectionUtils;
import com.jalmevel.android.views.CaptionCountdownView;
import com.jalmevel.android.views.imageManipulation.image_providers.PostcardBorderImageProvider;
import com.jalmevel.android.views.imageManipulation.image_providers.PostcardCaptionImageProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PCImageEditor extends RelativeLayout {

	/**
	 * Receives viewport events: the clicked viewport's TNImage on selection, and the TNImage
	 * passed up by TNViewPort2 on adjustment.
	 */
	public interface OnViewportStateChangedListener {
		void onViewportSelected(TNImage image);

		void onViewportAdjusted(TNImage image);
	}

	/**
	 * Receives caption events; this class handles a single caption and always passes index 0.
	 */
	public interface OnCaptionStateChangedListener {
		void onCaptionChanged(int captionIndex, String caption);

		void onCaptionFocused(int captionIndex);
	}

	private Context context;
	private Template template;
	private RelativeLayout rotatingContainer;
	/**
	 * Viewports in spec order, so list index i, ViewportSpec i and the TNImage imagePosition i all
	 * match; setImages relies on this to find a viewport by position.
	 */
	private List<TNViewPort2> viewports;
	/**
	 * Created in the constructor and fed the viewport list and caption box on each initLayout.
	 */
	private ImageEditorTouchDispatcher touchDispatcher;
	private OnViewportStateChangedListener onViewportStateChangedListener;
	private OnCaptionStateChangedListener onCaptionStateChangedListener;

	private ImageView bordersImage;
	private FrameLayout captionHolder;
	private ImageView captionImage;
	private EditText caption;
	private CaptionCountdownView countdown;
	private View overlaySelectionView;
	private ImageView verticalLine;
	private ImageView horizontalLine;

	/**
	 * Selects the landscape or portrait specs in every layout method, so it must be set before
	 * initLayout.
	 */
	private boolean isLandscape = true;
	/**
	 * Pixel size of the postcard area; every fractional spec is multiplied by width or height, so
	 * a zero here gives zero-sized children.
	 */
	private int width;
	private int height;

	public PCImageEditor(Context context) {
		this(context, null);
	}

	/**
	 * The editor itself starts disabled, non-focusable and non-clickable; input reaches children
	 * only as onInterceptTouchEvent and the dispatcher decide.
	 */
	public PCImageEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		viewports = new ArrayList<>();
		touchDispatcher = new ImageEditorTouchDispatcher();
		setEnabled(false);
		setFocusable(false);
		setClickable(false);
	}

	/**
	 * Returns a built-in caption style when the template has no captions or uses the default
	 * caption, otherwise the first template caption. The text size is a fraction that
	 * initCaptionEditText multiplies by the caption box height, e.g. 0.60 × 400 px = 240 px.
	 */
	private CaptionTemplate getCaptionText() {
		// isTemplateWithNoCaptions runs first so the short-circuit keeps isUsingDefaultCaption
		// from calling get(0) on an empty list.
		if (isTemplateWithNoCaptions() || isUsingDefaultCaption()) {
			float textSize = isLandscape ? 0.60f : 0.47f;
			return new CaptionTemplate("", -1, "", "#2a3b8b", textSize, "montserrat_light", "", "", null, null, true);
		}
		return template.getCaptions().get(0);
	}

	/**
	 * Picks the box for the editable caption text as fractions (left, top, right, bottom) of width
	 * and height: the first spec of the first caption's text viewport for the current orientation,
	 * or a fixed strip along the bottom edge when captions are missing, default, or give no spec.
	 */
	private ViewportSpec getCaptionTextViewportSpec() {

		ViewportSpec viewportSpecLandscape = null;
		ViewportSpec viewportSpecPortrait = null;
		if (!isTemplateWithNoCaptions() &&
			template.getCaptions().get(0) != null &&
			template.getCaptions().get(0).getTextViewport() != null &&
			!isUsingDefaultCaption()) {
			ViewportGroup viewportSpecGroupPostcard = template.getCaptions().get(0).getTextViewport();
			List<ViewportSpec> landscapeList = viewportSpecGroupPostcard.getLandscape();
			List<ViewportSpec> portraitList = viewportSpecGroupPostcard.getPortrait();
			// A null or empty list yields null here, which sends the return below to the fixed
			// default.
			viewportSpecLandscape = landscapeList != null && !landscapeList.isEmpty() ? landscapeList.get(0) : null;
			viewportSpecPortrait = portraitList != null && !portraitList.isEmpty() ? portraitList.get(0) : null;
		}

		if (isLandscape) {
			return viewportSpecLandscape != null ?
				   viewportSpecLandscape :
				   new ViewportSpec(0.000000f, 0.909706f, 1.000000f, 1.000000f, true);
		} else {
			return viewportSpecPortrait != null ?
				   viewportSpecPortrait :
				   new ViewportSpec(0.000000f, 0.932203f, 1.000000f, 1.000000f, false);
		}
	}

	/**
	 * Fixed box for the caption background image, independent of the template; its top sits above
	 * the default text box top, so the image strip is taller than the text strip.
	 */
	private ViewportSpec getCaptionViewportSpec() {

		if (isLandscape) {
			return new ViewportSpec(0.000000f, 0.873589f, 1.000000f, 1.000000f, true);
		} else {
			return new ViewportSpec(0.000000f, 0.906779f, 1.000000f, 1.000000f, false);
		}
	}

	/**
	 * Loads the bundled Montserrat Light font from assets on each call.
	 */
	private Typeface getFont(CaptionTemplate captionTemplate) {
		Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.otf");
		return face;
	}

	private boolean isTemplateWithNoCaptions() {
		return template == null || template.getCaptions() == null || template.getCaptions().isEmpty();
	}

	/**
	 * Reads get(0) directly, so it throws on an empty caption list; callers test
	 * isTemplateWithNoCaptions first.
	 */
	private boolean isUsingDefaultCaption() {
		return template != null &&
			   template.getCaptions() != null &&
			   template.getCaptions().get(0) != null &&
			   "DEFAULT-CAPTION-0".equals(template.getCaptions().get(0).getUuid());
	}

	/**
	 * Detaches the overlay and hides it; a no-op until showOverlay has created it.
	 */
	private void hideOverlay() {
		if (overlaySelectionView == null) {
			return;
		}
		if (overlaySelectionView.getParent() != null) {
			((ViewGroup) overlaySelectionView.getParent()).removeView(overlaySelectionView);
		}
		overlaySelectionView.setVisibility(View.GONE);
	}

	/**
	 * Creates the full-size centred border view once and only resizes it on later calls; the
	 * border file is chosen by the provider from orientation and template and loaded by Picasso.
	 */
	private void initBorderImageView() {
		if (bordersImage == null) {
			bordersImage = new ImageView(context);
			LayoutParams lp = new LayoutParams(width, height);
			lp.addRule(CENTER_IN_PARENT, TRUE);
			bordersImage.setLayoutParams(lp);
			addView(bordersImage);
		} else {
			LayoutParams lp = (LayoutParams) bordersImage.getLayoutParams();
			lp.width = width;
			lp.height = height;
			lp.addRule(CENTER_IN_PARENT, TRUE);
			bordersImage.setLayoutParams(lp);
		}
		// Returning false leaves every touch unconsumed by the border.
		bordersImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		PostcardBorderImageProvider provider = new PostcardBorderImageProvider(context, isLandscape, template);
		File image = provider.getImage();
		Picasso.get().load(image).into(bordersImage);
	}

	/**
	 * Places and styles the caption field. Example: width 1000, height 800 and a spec with top 0.5
	 * and bottom 1.0 give portHeight 400 and marginTop 400, and a template text size of 0.6 gives
	 * 240 px text.
	 */
	private void initCaptionEditText(ViewportSpec viewportSpec, CaptionTemplate captionTemplate) {
		int textColor = Color.parseColor(captionTemplate.getTextColor());
		Typeface typeface = getFont(captionTemplate);
		int portWidth = (int) ((width) * (viewportSpec.getRight() - viewportSpec.getLeft()));
		int portHeight = (int) ((height) * (viewportSpec.getBottom() - viewportSpec.getTop()));
		int marginLeft = (int) ((width) * viewportSpec.getLeft());
		int marginTop = (int) ((height) * viewportSpec.getTop());
		// A template text size of zero or less gives a 0 px text size.
		float textSize = (captionTemplate.getTextSize() > 0 ? captionTemplate.getTextSize() * portHeight : 0);

		// The holder starts invisible and can take focus in touch mode; it stays hidden until
		// setCaptionVisible(true).
		if (captionHolder == null) {
			captionHolder = new FrameLayout(context);
			LayoutParams lp = new LayoutParams(portWidth, portHeight);
			lp.setMargins(marginLeft, marginTop, 0, 0);
			captionHolder.setLayoutParams(lp);
			captionHolder.setVisibility(View.INVISIBLE);
			captionHolder.setFocusable(true);
			captionHolder.setFocusableInTouchMode(true);
			captionHolder.setClickable(true);
			addView(captionHolder);
		} else {
			LayoutParams lp = (LayoutParams) captionHolder.getLayoutParams();
			lp.width = portWidth;
			lp.height = portHeight;
			lp.setMargins(marginLeft, marginTop, 0, 0);
			captionHolder.setLayoutParams(lp);
		}

		// The field and its watcher are made once, so repeated initLayout calls restyle it without
		// stacking watchers; the watcher lambda reads countdown only when text changes.
		if (caption == null) {
			caption = new EditText(context);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			lp.setMargins(0, 0, 0, 0);
			caption.setLayoutParams(lp);
			captionHolder.addView(caption);
			caption.addTextChangedListener(new CaptionLimitTextWatcher(35,
																	   remaining -> countdown.setRemaining(remaining)));
		}
		// Must run before any text change or focus change, since both the watcher and the focus
		// listener call countdown.
		initCountdown();

		caption.setPadding(0, 0, 0, 0);
		caption.setGravity(Gravity.CENTER);
		caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		caption.setBackground(null);
		caption.setTextColor(textColor);
		caption.setTypeface(typeface);
		caption.setIncludeFontPadding(false);
		caption.setSingleLine(true);
		// The 35 here must match the limit given to CaptionLimitTextWatcher above, or the
		// countdown and the real limit disagree.
		caption.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
		caption.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		// Gaining focus shows the countdown and keyboard; losing focus reports the whole text, so
		// the listener hears about edits only when editing ends, not per keystroke.
		caption.setOnFocusChangeListener((v, hasFocus) -> {
			countdown.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
			KeyboardUtils.setKeyboardVisibility(context, caption, hasFocus);

			if (!hasFocus && onCaptionStateChangedListener != null) {
				onCaptionStateChangedListener.onCaptionChanged(0, caption.getText().toString());
			}
		});

		// The caption box in this layout's pixel coordinates, the same place the holder was put;
		// it replaces any earlier box given to the dispatcher.
		Rect rect = new Rect(marginLeft, marginTop, marginLeft + portWidth, marginTop + portHeight);
		CaptionViewport viewport = new CaptionViewport(caption, rect);
		touchDispatcher.setCaptions(Collections.singletonList(viewport));
		// A caption click from the dispatcher shows the caption strip and field and reports focus
		// on caption 0.
		touchDispatcher.setOnCaptionClickedListener(new ImageEditorTouchDispatcher.OnCaptionClickedListener() {
			@Override
			public void onCaptionClicked(EditText captionEdit) {
				setCaptionVisible(true);

				if (onCaptionStateChangedListener != null) {
					onCaptionStateChangedListener.onCaptionFocused(0);
				}
			}
		});
	}

	/**
	 * Uses the same fraction-to-pixel math as the caption field; FIT_XY stretches the image to
	 * fill the box, and the view stays invisible until setCaptionVisible(true).
	 */
	private void initCaptionImageView(ViewportSpec viewportSpec) {
		int portWidth = (int) ((width) * (viewportSpec.getRight() - viewportSpec.getLeft()));
		int portHeight = (int) ((height) * (viewportSpec.getBottom() - viewportSpec.getTop()));
		int marginLeft = (int) ((width) * viewportSpec.getLeft());
		int marginTop = (int) ((height) * viewportSpec.getTop());

		if (captionImage == null) {
			captionImage = new ImageView(context);
			LayoutParams lp = new LayoutParams(portWidth, portHeight);
			lp.setMargins(marginLeft, marginTop, 0, 0);
			captionImage.setLayoutParams(lp);
			captionImage.setScaleType(ImageView.ScaleType.FIT_XY);
			captionImage.setVisibility(View.INVISIBLE);
			addView(captionImage);
		} else {
			LayoutParams lp = (LayoutParams) captionImage.getLayoutParams();
			lp.width = portWidth;
			lp.height = portHeight;
			lp.setMargins(marginLeft, marginTop, 0, 0);
			captionImage.setLayoutParams(lp);
		}
		PostcardCaptionImageProvider provider = new PostcardCaptionImageProvider(context, isLandscape, template);
		File image = provider.getImage();
		Picasso.get().load(image).into(captionImage);
	}

	/**
	 * Created once and pinned to the bottom end corner; the caption focus listener toggles its
	 * visibility.
	 */
	private void initCountdown() {
		if (countdown == null) {
			countdown = new CaptionCountdownView(context);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
			lp.addRule(ALIGN_PARENT_END, TRUE);
			countdown.setLayoutParams(lp);
			countdown.setVisibility(INVISIBLE);
			addView(countdown);
		}
	}

	/**
	 * Parent of all viewports, sized to the full postcard and centred, with one pixel of bottom
	 * padding; later calls only resize it.
	 */
	private void initRotatingContainer() {
		if (rotatingContainer == null) {
			rotatingContainer = new RelativeLayout(context);
			LayoutParams lp = new LayoutParams(width, height);
			lp.addRule(CENTER_IN_PARENT, TRUE);
			rotatingContainer.setLayoutParams(lp);
			rotatingContainer.setPadding(0, 0, 0, 1);
			addView(rotatingContainer);
		} else {
			LayoutParams lp = (LayoutParams) rotatingContainer.getLayoutParams();
			lp.width = width;
			lp.height = height;
			lp.addRule(CENTER_IN_PARENT, TRUE);
			rotatingContainer.setLayoutParams(lp);
		}
	}

	/**
	 * Margins place the viewport at left × width and top × height inside rotatingContainer; each
	 * viewport gets a fresh TNImage whose imagePosition is its index.
	 */
	private void initViewport(ViewportSpec viewport, int index) {
		RectF rectF = new RectF(viewport.getLeft(), viewport.getTop(), viewport.getRight(), viewport.getBottom());
		int portWidth = (int) (width * rectF.right);
		int portHeight = (int) (height * rectF.bottom);
		int marginLeft = (int) (width * rectF.left);
		int marginTop = (int) (height * rectF.top);

		LayoutParams viewportParams = new LayoutParams(portWidth, portHeight);
		viewportParams.setMargins(marginLeft, marginTop, 0, 0);

		TNImage imageObject = TNImage.builder().imagePosition(index).build();

		TNViewPort2 viewPort2 = new TNViewPort2(context);
		viewPort2.setLayoutParams(viewportParams);
		viewPort2.setDimensions(portWidth, portHeight);
		viewPort2.setImage(imageObject);

		viewports.add(viewPort2);
		rotatingContainer.addView(viewPort2);

		viewPort2.setOnViewportClickedListener(clickListener);
		viewPort2.setOnViewportAdjustedListener(adjustedListener);
	}

	/**
	 * Field initialisers run before the constructor body, so both listeners exist before any
	 * viewport is built; events are dropped while no outside listener is set.
	 */
	private TNViewPort2.OnViewportClickedListener clickListener = new TNViewPort2.OnViewportClickedListener() {
		@Override
		public void onViewportClicked(TNViewPort2 viewport) {
			if (onViewportStateChangedListener != null) {
				onViewportStateChangedListener.onViewportSelected(viewport.getImage());
			}
		}
	};

	private TNViewPort2.OnViewportAdjustedListener adjustedListener = new TNViewPort2.OnViewportAdjustedListener() {
		@Override
		public void onViewportAdjusted(TNImage image) {
			if (onViewportStateChangedListener != null) {
				onViewportStateChangedListener.onViewportAdjusted(image);
			}
		}
	};

	/**
	 * Detaches and clears old viewports first, so a repeated initLayout, e.g. after an orientation
	 * change, leaves no stale viewports; the template must be set, as its viewport group is read
	 * without a null check.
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

		List<ViewportSpec> viewportSpecs = isLandscape ? template.getViewportGroup().getLandscape() : template
																											  .getViewportGroup()
																											  .getPortrait();
		for (int i = 0; i < viewportSpecs.size(); i++) {
			ViewportSpec viewportSpec = viewportSpecs.get(i);
			initViewport(viewportSpec, i);
		}
		// The dispatcher gets the same list instance that this class keeps.
		touchDispatcher.setViewports(viewports);
	}

	/**
	 * Base params for the guide lines: full postcard size, centred; it throws if the current
	 * orientation has no viewport specs, because the first entry is read.
	 */
	private LayoutParams getPrams() {
		List<ViewportSpec> viewport = isLandscape ?
									  this.template.getViewportGroup().getLandscape() :
									  this.template.getViewportGroup().getPortrait();
		RectF rectF = new RectF(viewport.get(0).getLeft(),
								viewport.get(0).getTop(),
								viewport.get(0).getRight(),
								viewport.get(0).getBottom());
		LayoutParams viewportParams = new LayoutParams(width, height);
		viewportParams.setMargins(0, 0, 0, 0);
		viewportParams.addRule(CENTER_IN_PARENT);
		return viewportParams;
	}

	/**
	 * The overlay is created once and re-added each call, so it is the last child and drawn above
	 * everything else; its margins copy the viewport's. captionHolder must already exist, so
	 * initLayout has to run first.
	 */
	private void showOverlay(TNViewPort2 viewport) {
		if (overlaySelectionView == null) {
			overlaySelectionView = new View(context);
			overlaySelectionView.setClickable(false);

			if (shouldShowSelectedOutline()) {
				overlaySelectionView.setBackgroundResource(R.drawable.background_postcard_selected_with_overlay);
			}
		}

		if (overlaySelectionView.getParent() != null) {
			((ViewGroup) overlaySelectionView.getParent()).removeView(overlaySelectionView);
		}

		LayoutParams viewportLayoutParams = (LayoutParams) viewport.getLayoutParams();
		LayoutParams params;
		// Trims the overlay so it stops at the visible caption, e.g. viewport height 500 with
		// bottom 500 and caption top 450 gives height 450.
		if (captionHolder.getVisibility() == View.VISIBLE && captionHolder.getTop() < viewport.getBottom()) {
			params = new LayoutParams(viewportLayoutParams.width,
									  viewportLayoutParams.height - (viewport.getBottom() - captionHolder.getTop()));
		} else {
			params = new LayoutParams(viewportLayoutParams.width, viewportLayoutParams.height);
		}
		params.setMargins(viewportLayoutParams.leftMargin, viewportLayoutParams.topMargin, 0, 0);
		overlaySelectionView.setLayoutParams(params);
		addView(overlaySelectionView);
		overlaySelectionView.setVisibility(VISIBLE);
	}

	/**
	 * Replaces any earlier horizontal line with a 12 px tall, full-width centred line, kept
	 * transparent until setMotionEvent finds a point on it.
	 */
	public void createHorizontalLine(Context c) {
		removeView(horizontalLine);
		horizontalLine = new ImageView(c);
		horizontalLine.setImageDrawable(c.getResources().getDrawable(R.drawable.text_sticker_line_vertical));
		LayoutParams params = getPrams();
		params.height = 12;
		horizontalLine.setLayoutParams(params);
		addView(horizontalLine);
		horizontalLine.setAlpha(0);
	}

	/**
	 * Same as the horizontal line but 12 px wide and full height.
	 */
	public void createVerticalLine(Context c) {
		removeView(verticalLine);
		verticalLine = new ImageView(c);
		verticalLine.setImageDrawable(c.getResources().getDrawable(R.drawable.text_sticker_line_vertical));
		LayoutParams params = getPrams();
		params.width = 12;
		verticalLine.setLayoutParams(params);
		addView(verticalLine);
		verticalLine.setAlpha(0);
	}

	public OnViewportStateChangedListener getOnViewportStateChangedListener() {
		return onViewportStateChangedListener;
	}

	public RelativeLayout getRotatingContainer() {
		return rotatingContainer;
	}

	public List<TNViewPort2> getViewports() {
		return viewports;
	}

	public void hideCentreGuideLines() {
		if (verticalLine == null || horizontalLine == null) {
			return;
		}
		verticalLine.setAlpha(0);
		horizontalLine.setAlpha(0);
	}

	/**
	 * Order matters: the container must exist before viewports are added to it, and each later
	 * child is drawn above earlier ones, so the border covers the viewports, the caption field
	 * sits over its image, and the guide lines are on top.
	 */
	public void initLayout() {
		setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		initRotatingContainer();
		initViewports();
		initBorderImageView();
		ViewportSpec captionViewport = getCaptionViewportSpec();
		initCaptionImageView(captionViewport);
		ViewportSpec captionTextViewport = getCaptionTextViewportSpec();
		CaptionTemplate captionTemplate = getCaptionText();
		initCaptionEditText(captionTextViewport, captionTemplate);
		createVerticalLine(context);
		createHorizontalLine(context);
	}

	/**
	 * True once initLayout has built at least one viewport.
	 */
	public boolean isInitialised() {
		return viewports != null && viewports.size() != 0;
	}

	public boolean isLandscape() {
		return isLandscape;
	}

	/**
	 * When the dispatcher returns true, this layout takes the gesture from its children.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchDispatcher.dispatch(ev);
	}

	public void setAcceptingTouches(boolean acceptingTouches) {
		touchDispatcher.setAcceptingTouches(acceptingTouches);
	}

	/**
	 * Puts the cursor at the end and hides the caption areas for empty text; a no-op before
	 * initLayout.
	 */
	public void setCaption(String captionText) {
		if (caption == null) {
			return;
		}
		caption.setText(captionText);
		caption.setSelection(caption.getText().length());
		setCaptionVisible(!StringUtils.isEmpty(captionText));
	}

	public void setCaptionFocus(boolean focus) {
		if (caption == null) {
			return;
		}
		if (focus) {
			caption.requestFocus();
			caption.setSelection(caption.getText().length());
		} else {
			caption.clearFocus();
		}
	}

	/**
	 * Uses GONE rather than INVISIBLE; both views exist only after initLayout.
	 */
	public void setCaptionVisible(boolean visible) {
		captionImage.setVisibility(visible ? View.VISIBLE : View.GONE);
		captionHolder.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Takes effect only at the next initLayout.
	 */
	public void setDimensions(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * The overlay is cleared first so only selected images get it; images whose position has no
	 * viewport are skipped. Each selected image moves the single overlay, so the last selected one
	 * keeps it, and an image with a null or empty URI shows the pulsating placeholder instead of
	 * being set.
	 */
	public void setImages(List<TNImage> images) {
		hideOverlay();
		for (int i = 0; i < images.size(); i++) {
			TNImage imageSpec = images.get(i);
			if (!CollectionUtils.hasIndex(viewports, imageSpec.getImagePosition())) {
				continue;
			}
			TNViewPort2 viewPort2 = viewports.get(imageSpec.getImagePosition());
			boolean isEmpty = (imageSpec.getUri() == null) || imageSpec.getUri().toString().isEmpty();
			if (imageSpec.isSelected()) {
				viewPort2.setSelectedDrawable();
				showOverlay(viewPort2);
			}
			if (!isEmpty) {
				viewPort2.setImage(imageSpec);
			} else {
				viewPort2.setPulsatingDrawable();
			}
		}
	}

	/**
	 * Point is in this layout's coordinates; each line is tested on its own, so a point at the
	 * centre lights both, and every call inside a line vibrates again. Both lines must have been
	 * created.
	 */
	public void setMotionEvent(PointF point) {
		Rect recVertical = new Rect(verticalLine.getLeft(),
									verticalLine.getTop(),
									verticalLine.getRight(),
									verticalLine.getBottom());
		if (recVertical.contains((int) point.x, (int) point.y)) {
			SystemUtils.vibratePhone(context, 5);
			verticalLine.setAlpha(1);
		} else {
			verticalLine.setAlpha(0);
		}

		Rect recHor = new Rect(horizontalLine.getLeft(),
							   horizontalLine.getTop(),
							   horizontalLine.getRight(),
							   horizontalLine.getBottom());
		if (recHor.contains((int) point.x, (int) point.y)) {
			SystemUtils.vibratePhone(context, 5);
			horizontalLine.setAlpha(1);
		} else {
			horizontalLine.setAlpha(0);
		}
	}

	public void setOnCaptionStateChangedListener(OnCaptionStateChangedListener onCaptionStateChangedListener) {
		this.onCaptionStateChangedListener = onCaptionStateChangedListener;
	}

	public void setOnViewportStateChangedListener(OnViewportStateChangedListener onViewportStateChangedListener) {
		this.onViewportStateChangedListener = onViewportStateChangedListener;
	}

	/**
	 * Takes effect only at the next initLayout.
	 */
	public void setOrientation(boolean isLandscape) {
		this.isLandscape = isLandscape;
	}

	/**
	 * showOverlay reads this only when it first creates the overlay.
	 */
	public boolean shouldShowSelectedOutline() {
		return true;
	}

	public void setTemplate(Template template) {
		this.template = template;
	}

	/**
	 * Fades the border and caption parts over 1 ms; viewports and guide lines are left as they
	 * are.
	 */
	public void setVisibilityForRotation(boolean visible) {

		if (visible) {
			bordersImage.animate().alpha(1f).setDuration(1);
			captionHolder.animate().alpha(1f).setDuration(1);
			captionImage.animate().alpha(1f).setDuration(1);
		} else {
			bordersImage.animate().alpha(0f).setDuration(1);
			captionHolder.animate().alpha(0f).setDuration(1);
			captionImage.animate().alpha(0f).setDuration(1);
		}
	}
}
