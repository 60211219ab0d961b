/*
 * Builds the top part of the greeting card editor: a full-screen FrameLayout that inflates the
 * card layout and binds its views. It wires the image editor, the sticker MotionView and the text
 * sticker input to a GCTopPresenter, which it builds and binds in the constructor. Sizing waits
 * for the first global layout pass, which creates the layout helper, sizes every layer and then
 * calls start() to initialise the presenter. The overridden view methods push card data in, rotate
 * the card and hand touches between the image layer and the sticker layer. Shared flags (theme
 * lock, all-touches-disabled, caption editing) decide which layer receives input. It can also play
 * a raw-resource video preview over the card.
 */
package com.jalmevel.android.ui.greetingcard.top_view;

import com.jalmevel.android.ApplicationController;
import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.ui.base.GCFlowViewMode;
import com.jalmevel.android.ui.base.screen.Screen;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideScreen;
import com.jalmevel.android.use_cases.postcard.PostcardCreateTextStickerUseCase;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.views.CustomViewTooltip;
import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.GreetingCardInsideDrawable;
import com.jalmevel.android.views.imageManipulation.GCImageEditor2;
import com.jalmevel.android.views.imageManipulation.TNViewPort2;
import com.jalmevel.android.views.stickersView.BackgroundColorSpan;
import com.jalmevel.android.views.stickersView.FontProvider;
import com.jalmevel.android.views.stickersView.MotionView;
import com.jalmevel.android.views.stickersView.enities.MotionEntity;
import com.jalmevel.android.views.stickersView.enities.TextEntity;
import com.jalmevel.android.views.stickersView.enities.TextStickerData;
import com.jalmevel.android.views.stickersView.viewModel.Font;
import com.jalmevel.android.views.stickersView.viewModel.TextLayer;

public class GCTopScreen extends FrameLayout implements GCTopView, Screen {

	/** The legacy repositories of the application's graph, for the presenter this class builds. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Deps {
		GreetingCardRepository greetingCardRepository();
		OrderRepository orderRepository();
		HandwritingRepository handwritingRepository();
		GreetingCardPrefs greetingCardPrefs();
	}
	public static final String TAG = "GCTop";
	/**
	 * Duration in milliseconds for card rotations; rotateCard uses it for every rotation except
	 * the first, which runs with duration 0.
	 */
	public static final int ROTATION_ANIMATION_DURATION = 600;

	/**
	 * Stays null until the first global layout pass; setDetails and rotateCard dereference it, so
	 * they must not run before that pass has created it.
	 */
	private GCAddImageLayoutHelper layoutHelper;

	/**
	 * ButterKnife fills these bound views in initView, during construction, so they are set before
	 * initAnimator and any listener runs.
	 */
	@BindView(R.id.gc_add_image_editor)
	public GCImageEditor2 imageEditor;

	@BindView(R.id.gc_add_sticker_editor)
	public MotionView stickerEditor;

	@BindView(R.id.gc_add_text_sticker_editor)
	public FrameLayout textStickerEditor;

	@BindView(R.id.edittext_text_sticker)
	public EditText editTextSticker;

	@BindView(R.id.button_text_sticker_done)
	public Button textStickerDone;

	@BindView(R.id.gc_add_image_shadow)
	public ImageView shadow;

	@BindView(R.id.gc_front)
	public FrameLayout frontContainer;

	@BindView(R.id.gc_inside_flap)
	public FrameLayout insideFlap;

	@BindView(R.id.gc_inside)
	public GreetingCardInsideScreen insideScreen;

	@BindView(R.id.foldingLayout)
	public FoldingLayout foldingLayout;

	/**
	 * Container for the video preview; it is sized together with the editor layers in
	 * initLayoutParams.
	 */
	@BindView(R.id.video_container)
	public RelativeLayout videoContainer;
	@BindView(R.id.gc_preview_video)
	public VideoView videoView;

	/**
	 * May stay null; the text watcher checks for null before closing it.
	 */
	private CustomViewTooltip tooltip;

	/**
	 * Defaults to GreetingCard in the constructor; it is read in initLayoutParams and rotateCard,
	 * so a call to setViewMode only affects sizing, the flap inset and the starting fold state if
	 * it comes before those run.
	 */
	private GCFlowViewMode viewMode;

	private GCTopAnimator animator;

	/**
	 * The first rotation snaps into place with duration 0; later ones animate.
	 */
	private boolean isFirstRotation = true;
	/**
	 * Set on caption focus and in startEditCaption, cleared in finishEditCaption; while true,
	 * setDetails does not overwrite the captions, so text being typed is not replaced by card
	 * data.
	 */
	private boolean isEditingCaption = false;
	/**
	 * Set by disableTouches; when true, enableStickerMode leaves the image editor's touch state
	 * alone, and deselecting a sticker does not hand touches back to the image editor.
	 */
	private boolean isThemeLock = false;
	/**
	 * Once set by disableAllTouches it is never cleared here; enableStickerMode and
	 * onEntitySelected then return early.
	 */
	private boolean isAllTouchesDisabled = false;

	/**
	 * Name of a raw resource for the video preview; an empty value makes resumeVideoPreview and
	 * pauseVideoPreview do nothing.
	 */
	private String arCardPath = "";

	/**
	 * Field initialisers run after the super constructor, so getResources() is available here.
	 */
	private FontProvider fontProvider = new FontProvider(getResources());
	/**
	 * The text sticker being edited, or null when a new one is being written; addTextSticker
	 * reuses its image and matrix.
	 */
	private MotionEntity selectedTextSticker;

	private GCTopPresenter presenter;

	public GCTopScreen(@NonNull Context context) {
		this(context, null);
	}

	public GCTopScreen(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The order matters: the presenter is bound first, then the views are inflated and bound, and
	 * the animator is built last because it needs foldingLayout and imageEditor to be bound
	 * already.
	 */
	public GCTopScreen(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		viewMode = GCFlowViewMode.GreetingCard;
		initPresenter();
		initView();
		initAnimator();
	}

	/**
	 * Combines singleton buses, freshly created repositories and Hilt entry-point lookups through
	 * ApplicationController.instance. The same OrderRepository and ImageRepository instances go to
	 * both the use case and the presenter. bindView(this) runs before initView, so at that point
	 * no views are bound yet.
	 */
	private void initPresenter() {
		ControlsBus controlsBus = ControlsBus.Companion.get();
		GreetingCardBus greetingCardsBus = GreetingCardBus.get();
		TemplatesRepository templatesRepository = new TemplatesRepository();
		GreetingCardRepository greetingCardsRepository = EntryPoints.get(ApplicationController.instance, Deps.class).greetingCardRepository();
		OrderRepository orderRepository = EntryPoints.get(ApplicationController.instance, Deps.class).orderRepository();
		ImageRepository imageRepository = new ImageRepository();
		PostcardCreateTextStickerUseCase postcardCreateTextStickerUseCase = new PostcardCreateTextStickerUseCase(imageRepository, orderRepository);
		ThemesRepository themesRepository = new ThemesRepository();
		HandwritingRepository handwritingRepository = EntryPoints.get(ApplicationController.instance, Deps.class).handwritingRepository();
		AnalyticsRepository analyticsRepository = new AnalyticsRepository();
		GreetingCardPrefs greetingCardPrefs = EntryPoints.get(ApplicationController.instance, Deps.class).greetingCardPrefs();
		presenter = new GCTopPresenter(greetingCardPrefs, controlsBus, greetingCardsBus,
				templatesRepository, greetingCardsRepository, orderRepository, imageRepository, themesRepository, handwritingRepository,analyticsRepository, postcardCreateTextStickerUseCase);
		presenter.bindView(this);
	}

	/**
	 * When an existing sticker is edited, its TNImage and Matrix are reused so it keeps its
	 * identity, position and transform; a new sticker gets an empty image and an identity matrix.
	 * The presenter's TextStickerData object is changed in place and then passed into the entity.
	 * The widths and heights are the current measured sizes of the views.
	 */
	private void addTextSticker(String text, MotionEntity existingTextSticker) {
		TextLayer textLayer = createTextLayer(text);
		TextStickerData data = presenter.getTextStickerData();
		data.setTextStickerText(text);

		TextEntity entity = new TextEntity(textLayer,
				existingTextSticker != null ? existingTextSticker.getTnImage() : TNImage.builder().build(),
				existingTextSticker != null ? existingTextSticker.getMatrix() : new Matrix(),
				stickerEditor.getWidth(), stickerEditor.getHeight(), fontProvider, data, getResources(), editTextSticker.getWidth());

		presenter.saveTextSticker(entity);
	}

	@NonNull
	private TextLayer createTextLayer(String text) {
		// Every text layer gets the same fixed font size value; only the text differs.
		TextLayer textLayer = new TextLayer();
		Font font = new Font();
		font.setSize(0.095f);
		textLayer.setFont(font);

		textLayer.setText(text);
		return textLayer;
	}

	private void initAnimator() {
		animator = new GCTopAnimator(foldingLayout, imageEditor);
	}

	/**
	 * A single LayoutParams instance is set on the image editor, the sticker editor, the text
	 * sticker editor, the inside screen, the flap and the video container, so all of them share
	 * one size. Example: with a helper size of 600x800 and a view mode that shows the more flap,
	 * every layer becomes 550x750. The shadow and the front container share a second instance
	 * sized from the shadow dimensions.
	 */
	private void initLayoutParams() {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageEditor.getLayoutParams();
		lp.width = layoutHelper.getWidth();
		lp.height = layoutHelper.getHeight();
		if(viewMode.getShowMoreFlap()) {
			lp.width -= 50;
			lp.height -= 50;
		}
		imageEditor.setLayoutParams(lp);

		stickerEditor.setLayoutParams(lp);

		textStickerEditor.setLayoutParams(lp);

		insideScreen.setLayoutParams(lp);
		insideScreen.setEditingAllowed(true);
		insideScreen.setGcInsideMessageLayout(lp);

		insideFlap.setLayoutParams(lp);


		videoContainer.setLayoutParams(lp);

		FrameLayout.LayoutParams shadowLp = (FrameLayout.LayoutParams) shadow.getLayoutParams();
		shadowLp.width = layoutHelper.getShadowWidth();
		shadowLp.height = layoutHelper.getShadowHeight();
		shadow.setLayoutParams(shadowLp);
		frontContainer.setLayoutParams(shadowLp);

		// Starts in portrait; rotateCard switches the folding layout only when its rotation
		// animation ends.
		foldingLayout.setIsLandscape(false);
		if(viewMode.getStartOnInsideScreen()) {
			foldingLayout.unfold();
		}

		insideScreen.setViewMode(viewMode);
		insideScreen.start(false);
	}

	private void initView() {
		// Clipping is turned off so that rotated children and the shadow can draw outside this
		// view's bounds.
		setClipChildren(false);
		setClipToPadding(false);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_gc_top, this, true);

		// Replaces any layout params the parent supplied with MATCH_PARENT in both directions.
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ButterKnife.bind(this, view);
		initListeners(view);
	}

	public void initListeners(View view) {
		editTextSticker.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

		// With non-empty text, the sticker layer is shown and enabled before the sticker is saved,
		// then the input is cleared and hidden; with empty text, the editor simply closes and
		// nothing is saved. selectedTextSticker decides whether an existing entity is reused.
		textStickerDone.setOnClickListener(v -> {
			if (!StringUtils.isEmpty(editTextSticker.getText().toString())) {
				stickerEditor.hideSelectedEntity(false);
				enableStickerMode(true);
				addTextSticker(editTextSticker.getText().toString(), selectedTextSticker);
				editTextSticker.setText("");
				editTextSticker.clearFocus();
				textStickerEditor.setVisibility(INVISIBLE);
				KeyboardUtils.forceHideKeyboard(getContext(), editTextSticker);
			} else {
				KeyboardUtils.forceHideKeyboard(getContext(), editTextSticker);
				editTextSticker.clearFocus();
				textStickerEditor.setVisibility(INVISIBLE);
			}
		});

		// Forwards sticker drag points to the image editor, which draws and later hides the centre
		// guide lines.
		stickerEditor.setCentreGuideCallback(new MotionView.CentreGuideCallback() {

			@Override
			public void onDragStarted(@Nullable PointF last) {
				imageEditor.setMotionEvent(last);
			}

			@Override
			public void onDragEnded() {
				imageEditor.hideCentreGuideLines();
			}
		});

		stickerEditor.setMotionViewCallback(new MotionView.MotionViewCallback() {

			@Override
			public void onEntityDoubleTap(@NonNull MotionEntity entity) {
			}

			// Only entities whose image carries text sticker data open the editor; other stickers
			// ignore a single tap.
			@Override
			public void onEntitySingleTap(@NonNull MotionEntity entity) {
				if(entity.getTnImage().getTextStickerData() != null) {
					selectedTextSticker = entity;
					presenter.setTextStickerData(selectedTextSticker.getTnImage().getTextStickerData());
					presenter.stickerEdit(selectedTextSticker);
				}

			}

			// A null selection (a tap on empty space) without a theme lock fades the sticker layer
			// to 30% opacity and gives touches back to the image editor; any selected entity
			// switches to sticker mode.
			@Override
			public void onEntitySelected(@Nullable MotionEntity entity) {
				if (isAllTouchesDisabled)
					return;
				if (entity == null && !isThemeLock) {
					stickerEditor.setAlpha(0.3f);
					stickerEditor.enableTouch(false);
					imageEditor.setAcceptTouches(true);
				}
				else {
					enableStickerMode(true);
					presenter.stickerSelected();
				}
			}

			@Override
			public void onDeleteTooltipShown(boolean isShown) {
				presenter.deleteTooltipShown(isShown);
			}

			@Override
			public void onStickerChanged(@NonNull TNImage tnImage) {
				// Only sticker images are forwarded from here, while the image editor listener
				// below forwards only non-sticker images, so each image reaches the presenter from
				// a single source.
				if(tnImage.isSticker()) {
					presenter.viewportAdjusted(tnImage);
				}
			}

			@Override
			public void onStickerDeleted(@NonNull TNImage tnImage) {
				presenter.deleteStickerImage(tnImage);
			}
		});

		imageEditor.setOnViewportStateChangedListener(new GCImageEditor2.OnViewportStateChangedListener() {
			@Override
			public void onViewportSelected(TNImage tnImage) {
				if (!tnImage.isSticker()) {
					presenter.viewportSelected(tnImage);
				}
			}

			@Override
			public void onViewportAdjusted(TNImage tnImage) {
				if (!tnImage.isSticker()) {
					presenter.viewportAdjusted(tnImage);
				}
			}
		});
		// Caption focus sets isEditingCaption, which makes setDetails keep the captions currently
		// on screen.
		imageEditor.setOnCaptionStateChangedListener(new GCImageEditor2.OnCaptionStateChangedListener() {
			@Override
			public void onCaptionFocused(int position) {
				isEditingCaption = true;
				presenter.captionFocused();
			}

			@Override
			public void onCaptionChanged(int position, String text) {
				presenter.captionChanged(position, text);
			}

			@Override
			public void onCaptionEditFinished() {
				presenter.captionEditFinished();
			}
		});

		// The listener removes itself first so the setup runs only once; the helper is sized from
		// the inflated view's measured size, and only then are the layers sized and the presenter
		// started.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				layoutHelper = new GCAddImageLayoutHelper(view.getWidth(), view.getHeight());
				initLayoutParams();
				start();
			}
		});

		editTextSticker.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Typing dismisses a tooltip that is showing.
				if (tooltip != null && tooltip.isVisible()) {
					tooltip.close();
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
	}

	private void initializeTooltip() {
		tooltip = CustomViewTooltip.on(editTextSticker)
				.autoHide(true, 2000)
				.corner(30)
				.position(CustomViewTooltip.Position.TOP)
				.text(getResources().getString(R.string.text_sticker_tooltip))
				.color(getResources().getColor(R.color.tn_black))
				.clickToHide(true);
	}

	/**
	 * Each layer is first set to the opposite pre-rotation and then animated back by 90 degrees,
	 * so it ends at 0. Example for landscape: views start at -90 and rotate by +90 to 0, while the
	 * rotating container starts at +90 and rotates by -90 to 0. Sizes and the editor layout are
	 * updated before the animation starts.
	 */
	private void rotateCard(final boolean isLandscape) {
		// The first call snaps into place so the initial orientation appears without animating.
		int duration = isFirstRotation ? 0 : ROTATION_ANIMATION_DURATION;

		isFirstRotation = false;

		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) shadow.getLayoutParams();
		lp.width = layoutHelper.getShadowWidth();
		lp.height = layoutHelper.getShadowHeight();
		shadow.setLayoutParams(lp);
		frontContainer.setLayoutParams(lp);

		FrameLayout.LayoutParams imageEditorLp = (FrameLayout.LayoutParams) imageEditor.getLayoutParams();
		imageEditorLp.width =layoutHelper.getWidth();
		imageEditorLp.height = layoutHelper.getHeight();
		if(viewMode.getShowMoreFlap()) {
			imageEditorLp.width -= 50;
			imageEditorLp.height -= 50;
		}
		imageEditor.setLayoutParams(imageEditorLp);
		stickerEditor.setLayoutParams(imageEditorLp);
		textStickerEditor.setLayoutParams(imageEditorLp);
		imageEditor.setOrientation(isLandscape);
		imageEditor.setDimensions(layoutHelper.getWidth(), layoutHelper.getHeight());
		imageEditor.initLayout();

		shadow.setRotation(isLandscape ? -90 : 90);
		imageEditor.setRotation(isLandscape ? -90 : 90);
		stickerEditor.setRotation(isLandscape ? -90 : 90);
		textStickerEditor.setRotation(isLandscape ? -90 : 90);

		imageEditor.getRotatingContainer().setRotation(isLandscape ? 90 : -90);

		shadow.animate()
				.rotationBy(isLandscape ? 90 :-90)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(duration)
				.start();

		stickerEditor.animate()
				.rotationBy(isLandscape ? 90 :-90)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(duration)
				.start();

		textStickerEditor.animate()
				.rotationBy(isLandscape ? 90 :-90)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(duration)
				.start();

		imageEditor.animate()
				.rotationBy(isLandscape ? 90 :-90)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(duration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						imageEditor.setVisibilityForRotation(false);
						if (foldingLayout.getTopInnerView() != null) {
							foldingLayout.getTopInnerView().setAlpha(0);
						}
						if (foldingLayout.getBottomView() != null) {
							foldingLayout.getBottomView().setAlpha(0);
						}
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						imageEditor.setVisibilityForRotation(true);
						foldingLayout.setIsLandscape(isLandscape);
						if (foldingLayout.getTopInnerView() != null) {
							foldingLayout.getTopInnerView().setAlpha(1);
						}
						if (foldingLayout.getBottomView() != null) {
							foldingLayout.getBottomView().setAlpha(1);
						}
					}
				})
				.start();

		imageEditor.getRotatingContainer().animate()
				.rotationBy(isLandscape ? -90 :90)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(duration)
				.start();
	}

	/**
	 * Exposes the animator so callers can drive the fold and move animations.
	 */
	public GCTopAnimator move() {
		return animator;
	}

	@Override
	public void startEditCaption() {
		imageEditor.setCaptionVisible(true);
		imageEditor.setCaptionFocused(true);
		isEditingCaption = true;
	}

	/**
	 * The analytics event is reported only if a caption edit was active, so repeated calls report
	 * it once.
	 */
	@Override
	public void finishEditCaption() {
		if(isEditingCaption) {
			presenter.reportSimpleInHouseEvent("captionAddedGC");
		}

		imageEditor.setCaptionFocused(false);
		isEditingCaption = false;
	}

	@Override
	public void showTextStickerTooltip() {
	}

	/**
	 * The helper's orientation must be updated before the editor dimensions are taken from it. A
	 * change of orientation triggers rotateCard; the layout is rebuilt when forced or not yet
	 * initialised. Templates whose handle contains -XMAS- or -VD- get a red text override on the
	 * inside screen; this method does not clear it for other templates.
	 */
	@Override
	public void setDetails(Template template, GreetingCard greetingCard, boolean forceLayout, boolean keepArFrames) {
		layoutHelper.setIsLandscape(greetingCard.isLandscape());
		imageEditor.setDimensions(layoutHelper.getWidth(), layoutHelper.getHeight());
		imageEditor.setTemplate(template);

		if (greetingCard.isLandscape() != imageEditor.isLandscape()) {
			rotateCard(greetingCard.isLandscape());
		}

		if (forceLayout || !imageEditor.isInitialised()) {
			imageEditor.initLayout();
		}

		insideScreen.setVisibility(VISIBLE);
		if (template != null && template.getHandle() != null && (template.getHandle().contains("-XMAS-") || template.getHandle().contains("-VD-"))) {
			insideScreen.setTextColorOverride("#e53935");
		}
		// An empty sticker list clears the editor; otherwise the card's stickers are added.
		if (greetingCard.getStickers().size() == 0) {
			stickerEditor.removeAllStickers();
		}
		else {
			stickerEditor.addStickers(greetingCard.getStickers());
		}

		imageEditor.setImages(greetingCard.getImages(), keepArFrames);
		// With no sticker entities, the sticker layer is hidden and touches go back to the image
		// editor.
		if (stickerEditor.getEntities().isEmpty()) {
			enableStickerMode(false);
		}
		if (!isEditingCaption) {
			imageEditor.setCaptions(greetingCard.getCaptions());
		}

	}

	/**
	 * Only stores the mode; it takes effect the next time initLayoutParams or rotateCard runs.
	 */
	public void setViewMode(GCFlowViewMode flowViewType) {
		this.viewMode = flowViewType;
	}

	@Override
	public void start() {
		presenter.init();
	}

	/**
	 * Clears the presenter's subscriptions, as onDetachedFromWindow does, and also stops the
	 * inside screen.
	 */
	@Override
	public void stop() {
		stopInsideScreen();
		presenter.clearSubscriptions();
	}

	@Override
	public void onDetachedFromWindow() {
		presenter.clearSubscriptions();
		super.onDetachedFromWindow();
	}

	public void startInsideScreen() {
		insideScreen.start(false);
		insideScreen.setFieldsEditable(true);
	}

	public void stopInsideScreen() {
		insideScreen.stop();
	}

	/**
	 * Blocks touches on the image editor only and records the lock, which later keeps
	 * enableStickerMode and sticker deselection from turning image touches back on.
	 */
	@Override
	public void disableTouches(boolean isThemeLock) {
		this.isThemeLock = isThemeLock;
		imageEditor.setAcceptTouches(false);
	}

	@Override
	public void disableAllTouches() {
		isAllTouchesDisabled = true;
		if (stickerEditor != null) {
			stickerEditor.enableTouch(false);
		}

		if (imageEditor != null) {
			imageEditor.setAcceptTouches(false);
		}
	}

	@Override
	public void disableCaptionEditing() {
		imageEditor.ignoreCaptionsClicks();
	}


	@Override
	public void setBackgrounds(String themeHandle, boolean isLandscape) {
		// The top inner view gets a drawable built from the theme handle; the bottom view gets a
		// fixed image chosen by orientation.
		GreetingCardInsideDrawable insideBackground = new GreetingCardInsideDrawable(themeHandle, isLandscape);
		foldingLayout.getTopInnerView().setBackground(insideBackground);


		int resId = isLandscape
					? R.drawable.img_cardinside
					: R.drawable.img_cardinside_portrait;
		foldingLayout.getBottomView().setBackgroundResource(resId);
	}

	public void resumeVideoPreview() {
		if(StringUtils.isEmpty(arCardPath)) {
			return;
		}

		videoContainer.setVisibility(VISIBLE);
		videoView.setVisibility(VISIBLE);
		videoView.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/raw/" + arCardPath));
		videoView.requestFocus();
		videoView.setZOrderOnTop(true);
		videoView.setMediaController(null);
		videoView.setOnPreparedListener(mp -> {

		});
		videoView.start();
	}

	/**
	 * Stops playback and removes the container and the video from layout; it does nothing if no
	 * preview was ever started.
	 */
	public void pauseVideoPreview() {
		if(StringUtils.isEmpty(arCardPath)) {
			return;
		}

		videoView.stopPlayback();
		videoContainer.setVisibility(GONE);
		videoView.setVisibility(GONE);
	}

	public void restart() {
		resumeVideoPreview();
	}

	/**
	 * Records the name so that later pause and resume calls work, then shows the container and
	 * starts playback.
	 */
	@Override
	public void startArPreview(String fileName) {
		arCardPath = fileName;
		videoContainer.setVisibility(VISIBLE);
		videoView.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/raw/" + fileName));
		videoView.requestFocus();
		videoView.setZOrderOnTop(true);
		videoView.setMediaController(null);
		videoView.setOnPreparedListener(mediaPlayer -> {

		});
		videoView.start();
	}

	@Override
	public void checkIfShouldDisableStickerEditor() {
		if (stickerEditor != null && stickerEditor.getEntities().isEmpty())
			enableStickerMode(false);
	}

	/**
	 * Simulates a tap on the first viewport whose image has a null or empty URI, through the
	 * editor's own listener, which passes non-sticker images to presenter.viewportSelected. At
	 * most one viewport is selected; nothing happens if none is empty or no listener is set.
	 */
	public void clickNextEmptyViewPort() {
		for (TNViewPort2 viewport : imageEditor.getViewports() ) {
			if (viewport.getImage().getUri() == null || viewport.getImage().getUri().toString().equals("")) {
				if (imageEditor.getOnViewportStateChangedListener() != null) {
					imageEditor.getOnViewportStateChangedListener().onViewportSelected(viewport.getImage());
				}
				break;
			}
		}
	}

	/**
	 * Enabled: the image editor stops taking touches and the sticker layer is visible and
	 * touchable at full opacity, undoing the 30% fade. Disabled: the reverse, with the sticker
	 * layer made invisible. A theme lock leaves the image editor untouched, and disableAllTouches
	 * turns this method into a no-op.
	 */
	@Override
	public void enableStickerMode(boolean enabled) {
		if(isAllTouchesDisabled) return;

		if (imageEditor != null && !isThemeLock) {
			imageEditor.setAcceptTouches(!enabled);
		}

		if (stickerEditor != null) {

			stickerEditor.setAlpha(1f);
			stickerEditor.enableTouch(enabled);
			stickerEditor.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Runs the same logic as the Done button, saving non-empty text or closing the editor.
	 */
	public void updateTextSticker() {
		textStickerDone.performClick();
	}

	/**
	 * Alignment mapping: ALIGN_CENTER gives centre, ALIGN_NORMAL gives start, and any other value
	 * gives end; the span receives the same alignment. Null data leaves the input unchanged.
	 */
	@Override
	public void updateTextStickerEditor(TextStickerData data) {
		if(data!=null) {
			editTextSticker.setTypeface(fontProvider.getTypeface(data.getTextStickerFont()));
			editTextSticker.setTextColor(TNColorUtils.parseColor(data.getTextStickerTextColor()));

			int alignment = TextView.TEXT_ALIGNMENT_CENTER;
			if(data.getTextStickerTextAlignment().equals(Layout.Alignment.ALIGN_CENTER)) {
				editTextSticker.setGravity(Gravity.CENTER);
				alignment = TextView.TEXT_ALIGNMENT_CENTER;
				editTextSticker.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
			}
			else if(data.getTextStickerTextAlignment().equals(Layout.Alignment.ALIGN_NORMAL)) {
				editTextSticker.setGravity(Gravity.START);
				alignment = TextView.TEXT_ALIGNMENT_TEXT_START;
				editTextSticker.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
			}
			else {
				editTextSticker.setGravity(Gravity.END);
				alignment = TextView.TEXT_ALIGNMENT_TEXT_END;
				editTextSticker.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_END);
			}

			// The builder starts empty, so the span range is 0 to the text length and covers the
			// whole text; the inclusive flags let typed characters extend it.
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			SpannableString spannableString = new SpannableString(editTextSticker.getText().toString());
			stringBuilder.append(spannableString);

			int backgroundColor = TNColorUtils.parseColor(TNColorUtils.getColorHexWithOpacity(data.getTextStickerBackgroundColor(), data.getTextStickerBackgroundOpacity()));
			int style = data.getTextStickerBackgroundPattern();
			stringBuilder.setSpan(new BackgroundColorSpan(backgroundColor, style, 15, 15, alignment, getResources()),
					stringBuilder.length() - spannableString.length(), stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			editTextSticker.setText(stringBuilder, TextView.BufferType.SPANNABLE);

			editTextSticker.requestLayout();
			// setText resets the selection, so the cursor is moved back to the end.
			editTextSticker.setSelection(editTextSticker.getText().length());
		}
	}

	@Override
	public void showColourPin(boolean show) {
		foldingLayout.showPin(show);
	}

	@Override
	public Bitmap getStickerLayerImage(int width, int height) {
		return (stickerEditor != null ? stickerEditor.getThumbnailImage(width, height) : null);
	}

	/**
	 * Falls back to the default values when there is no presenter or it holds no data.
	 */
	public TextStickerData getTextEditorData() {
		return (presenter != null && presenter.getTextStickerData() != null ? presenter.getTextStickerData() : TextStickerData.Companion.getDefaultValues());
	}

	public void setTextEditorData(TextStickerData data) {
		presenter.setTextStickerData(data);
	}

	@Override
	public void setTooltipShown(boolean shown) {
		if(stickerEditor!=null) {
			stickerEditor.isTooltipShown(shown);
		}
	}

	/**
	 * Hides the sticker layer, opens the input and fills it either from the existing sticker or
	 * with default styling, then lets the presenter decide on the tooltip. An existing entity must
	 * carry text sticker data, as those chosen through a single tap do.
	 */
	public void startTextStickerEdit(MotionEntity existingTextSticker) {
		selectedTextSticker = existingTextSticker;

		enableStickerMode(false);
		textStickerEditor.setVisibility(VISIBLE);

		editTextSticker.requestFocus();
		if(existingTextSticker!=null) {
			editTextSticker.setText(existingTextSticker.getTnImage().getTextStickerData().getTextStickerText());
			editTextSticker.setSelection(editTextSticker.getText().length());
			setTextEditorData(existingTextSticker.getTnImage().getTextStickerData());
		} else {
			setTextEditorData(TextStickerData.Companion.getDefaultValues());
		}

		presenter.shouldShowTextStickerTooltip();
		KeyboardUtils.forceShowKeyboard(getContext());
	}

	/**
	 * Closes the input without saving; sticker mode is not switched back on here.
	 */
	public void endTextStickerEditor() {
		editTextSticker.setText("");
		editTextSticker.clearFocus();

		textStickerEditor.setVisibility(INVISIBLE);
	}
}
