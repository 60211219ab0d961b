/*
 * Hosts the postcard editor screen, where an image editor, a sticker layer and a text-sticker
 * input panel are stacked at one size, and forwards user actions to a presenter. The presenter is
 * built and bound in onCreate, and listeners are wired in onViewCreated. On the first global
 * layout the layers are sized and presenter.init runs; after that the presenter drives the screen
 * through setDetails, updateTextStickerEditor and the touch and sticker-mode calls. The flags
 * isImageSelectionAllowed, isPreset and isEditingCaption are shared by the callbacks and decide
 * which layer gets touches and whether the caption can be overwritten. A text sticker is edited
 * through startTextStickerEdit, and the done button turns the typed text into a TextEntity that it
 * passes to presenter.saveTextSticker.
 */
package com.jalmevel.android.ui.postcard.add_image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.use_cases.postcard.PostcardCreateTextStickerUseCase;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.views.CustomViewTooltip;
import com.jalmevel.android.views.imageManipulation.PCImageEditor;
import com.jalmevel.android.views.imageManipulation.TNViewPort2;
import com.jalmevel.android.views.stickersView.BackgroundColorSpan;
import com.jalmevel.android.views.stickersView.FontProvider;
import com.jalmevel.android.views.stickersView.MotionView;
import com.jalmevel.android.views.stickersView.enities.MotionEntity;
import com.jalmevel.android.views.stickersView.enities.TextEntity;
import com.jalmevel.android.views.stickersView.enities.TextStickerData;
import com.jalmevel.android.views.stickersView.viewModel.Font;
import com.jalmevel.android.views.stickersView.viewModel.TextLayer;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Implements the PCAddImageView contract the presenter calls back into; every layer view is bound
 * by ButterKnife in onCreateView.
 */
public class PCAddImageFragment extends Fragment implements PCAddImageView {

    /** The singleton graph's repositories the presenter is built with. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        PostcardPrefs postcardPrefs();
        OrderRepository orderRepository();
        PostcardRepository postcardRepository();
    }

    /**
     * Rotation animation length in milliseconds; rotateCard uses 1 ms instead on initial load so
     * the turn is effectively instant.
     */
    public static final int ROTATION_ANIMATION_DURATION = 600;
    /**
     * The inflated root, kept so setDetails can read the measured size; it is nulled in onDestroy.
     */
    private View view;

    @BindView(R.id.pc_add_image_editor)
    public PCImageEditor pcImageEditor;
    @BindView(R.id.floating_action_button)
    public FloatingActionButton fab;
    @BindView(R.id.fab_container)
    public FrameLayout fabContainer;
    @BindView(R.id.pc_add_image_shadow)
    public ImageView shadow;
    @BindView(R.id.pc_add_sticker_editor)
    public MotionView stickerEditor;
    @BindView(R.id.pc_add_text_sticker_editor)
    public FrameLayout textStickerEditor;
    @BindView(R.id.edittext_text_sticker)
    public EditText editTextSticker;
    @BindView(R.id.button_text_sticker_done)
    public Button textStickerDone;

    /**
     * Null until the first global layout; setDetails replaces it with one built from the current
     * view size and the postcard's orientation, and rotateCard reads its sizes.
     */
    private PCAddImageLayoutHelper layoutHelper;
    private PCAddImagePresenter presenter;
    /**
     * False from blockTouches until enableTouches, which is while the text-sticker panel is open;
     * in that state onEntitySelected is ignored and enableStickerMode changes only visibility.
     */
    private boolean isImageSelectionAllowed = true;
    /**
     * While true, setDetails leaves the caption alone, so text being typed is not replaced by the
     * postcard's stored caption.
     */
    private boolean isEditingCaption = false;
    private FontProvider fontProvider;
    /**
     * When true, enableStickerMode turns touches off on both layers and onEntitySelected does
     * nothing.
     */
    private boolean isPreset = false;
    /**
     * The sticker whose text is being edited; null means the done button creates a new sticker.
     */
    private MotionEntity selectedTextSticker;
    /**
     * Closed whenever the text in the sticker input changes.
     */
    private CustomViewTooltip tooltip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than with the view, so the presenter outlives view recreation; it
        // stays bound until onDestroy.
        initPresenter();
        fontProvider = new FontProvider(getResources());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pc_add_image, container, false);
        // Fills the @BindView fields from this layout; onViewCreated depends on them being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops presenter subscriptions when the bound views go away; the presenter itself stays
        // bound to the fragment.
        presenter.clearSubscriptions();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (stickerEditor != null) {
            // Releases the sticker layer only if binding happened.
            stickerEditor.release();
        }
        presenter.clearSubscriptions();
        presenter.unbindView(this);
        view = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initLightBulb();

        // Plain text with sentence capitalisation and several lines.
        editTextSticker.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        textStickerDone.setOnClickListener((v) -> {
            // With empty text the panel just closes, and no sticker is added or changed. Otherwise
            // enableTouches must run before enableStickerMode so the flag is true again and
            // sticker mode takes the branch that gives touches to the sticker layer and takes them
            // from the image editor.
            if (StringUtils.isEmpty(editTextSticker.getText().toString())) {
                KeyboardUtils.forceHideKeyboard(getActivity(), editTextSticker);
                editTextSticker.clearFocus();
                textStickerEditor.setVisibility(View.INVISIBLE);
            } else {
                stickerEditor.hideSelectedEntity(false);
                enableTouches();
                enableStickerMode(true);
                // Uses selectedTextSticker, so an edited sticker keeps its image and matrix and a
                // null one produces a new sticker.
                addTextSticker(editTextSticker.getText().toString(), selectedTextSticker);
                editTextSticker.setText("");
                editTextSticker.clearFocus();
                textStickerEditor.setVisibility(View.INVISIBLE);
                KeyboardUtils.forceHideKeyboard(getActivity(), editTextSticker);
            }
        });

        // Forwards drag positions to the image editor, which draws the centre guide lines and
        // hides them when the drag ends.
        stickerEditor.setCentreGuideCallback(new MotionView.CentreGuideCallback() {
            @Override
            public void onDragStarted(@Nullable PointF motionEvent) {
                pcImageEditor.setMotionEvent(motionEvent);
            }

            @Override
            public void onDragEnded() {
                pcImageEditor.hideCentreGuideLines();
            }
        });

        stickerEditor.setMotionViewCallback(new MotionView.MotionViewCallback() {
            @Override
            public void onDeleteTooltipShown(boolean shown) {
                presenter.deleteTooltipShown(shown);
            }

            @Override
            public void onEntitySelected(@Nullable MotionEntity entity) {
                // Tapping empty space (null entity) dims the sticker layer to 0.3 alpha and hands
                // touches to the image editor, and choosing a sticker switches to sticker mode.
                // Both are skipped while touches are blocked or the card is a preset.
                if (isImageSelectionAllowed && !isPreset) {
                    if (entity == null) {
                        stickerEditor.setAlpha(0.3f);
                        stickerEditor.enableTouch(false);
                        pcImageEditor.setAcceptingTouches(true);
                    } else {
                        enableStickerMode(true);
                        presenter.stickerSelected();
                    }
                }
            }

            @Override
            public void onEntitySingleTap(@NonNull MotionEntity entity) {
                // Only entities whose image carries TextStickerData are text stickers; a single
                // tap on an image sticker does nothing here.
                if (entity.getTnImage().getTextStickerData() != null) {
                    selectedTextSticker = entity;
                    presenter.stickerEdit(selectedTextSticker);
                }
            }

            @Override
            public void onEntityDoubleTap(@NonNull MotionEntity entity) {
            }

            @Override
            public void onStickerDeleted(@NonNull TNImage entity) {
                presenter.deleteStickerImage(entity);
            }

            @Override
            public void onStickerChanged(@NonNull TNImage entity) {
                // This listener reports only stickers and the viewport listener reports only
                // non-stickers, so each change reaches presenter.viewportAdjusted from just one of
                // the two editors.
                if (entity.isSticker()) {
                    presenter.viewportAdjusted(entity);
                }
            }
        });

        pcImageEditor.setOnViewportStateChangedListener(new PCImageEditor.OnViewportStateChangedListener() {
            @Override
            public void onViewportSelected(TNImage forImage) {
                presenter.viewportSelected(forImage);
            }

            @Override
            public void onViewportAdjusted(TNImage image) {
                if (!image.isSticker()) {
                    presenter.viewportAdjusted(image);
                }
            }
        });

        pcImageEditor.setOnCaptionStateChangedListener(new PCImageEditor.OnCaptionStateChangedListener() {
            @Override
            public void onCaptionFocused(int length) {
                // The flag is set before the presenter hears of the focus, so a setDetails it
                // triggers will not overwrite the caption.
                isEditingCaption = true;
                presenter.captionFocused(length);
            }

            @Override
            public void onCaptionChanged(int length, String text) {
                presenter.captionChanged(text);
            }
        });

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so sizing and presenter.init run once, after the
                // root has a measured width and height.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutHelper = new PCAddImageLayoutHelper(view.getWidth(), view.getHeight());
                initLayoutParams();
                presenter.init();
            }
        });

        editTextSticker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing dismisses the tooltip if it is showing.
                if (tooltip != null && tooltip.isVisible()) {
                    tooltip.close();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the layer from the text, writes the text into the styling object returned by the
     * presenter, and wraps both in a TextEntity. An existing sticker supplies its TNImage and
     * matrix so position and scale are kept; a new one gets an empty TNImage and an identity
     * matrix. The sticker layer's size and the image editor's width are passed in, and the entity
     * goes to presenter.saveTextSticker.
     */
    private void addTextSticker(String text, MotionEntity motionEntity) {
        TextLayer textLayer = createTextLayer(text);
        TextStickerData textStickerData = presenter.getTextStickerData();
        textStickerData.setTextStickerText(text);
        TextEntity textEntity = new TextEntity(
                textLayer,
                motionEntity != null? motionEntity.getTnImage() : TNImage.builder().build(),
                motionEntity != null? motionEntity.getMatrix(): new Matrix(),
                stickerEditor.getWidth(),
                stickerEditor.getHeight(),
                fontProvider,
                textStickerData,
                getResources(),
                pcImageEditor.getWidth());
        presenter.saveTextSticker(textEntity);
    }

    private TextLayer createTextLayer(String userText) {
        TextLayer textLayer = new TextLayer();
        Font font = new Font();
        // Every text layer created here starts with this same font size.
        font.setSize(0.095f);
        textLayer.setFont(font);
        textLayer.setText(userText);
        return textLayer;
    }

    private void initLightBulb() {
        // White background tint, and a null image tint so the icon keeps its own colours.
        fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)));
        fab.setImageTintList(null);
    }

    private void initLayoutParams() {
        // A single LayoutParams instance is applied to all three card layers, so they always share
        // the same size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pcImageEditor.getLayoutParams();
        layoutParams.width = layoutHelper.getWidth();
        layoutParams.height = layoutHelper.getHeight();
        pcImageEditor.setLayoutParams(layoutParams);
        stickerEditor.setLayoutParams(layoutParams);
        textStickerEditor.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) shadow.getLayoutParams();
        layoutParams.width = layoutHelper.getShadowWidth();
        layoutParams.height = layoutHelper.getShadowHeight();
        shadow.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) fabContainer.getLayoutParams();
        layoutParams.width = layoutHelper.getFabContainerWidth();
        layoutParams.height = layoutHelper.getFabContainerHeight();
        fabContainer.setLayoutParams(layoutParams);
    }

    @Override
    public Bitmap getStickerLayerImage(int w, int h) {
        if (stickerEditor != null) {
            return stickerEditor.getThumbnailImage(w, h);
        }
        return null;
    }

    @Override
    public void setDetails(Template template, Postcard postcard, boolean reLayout, boolean initialLoad) {
        layoutHelper = new PCAddImageLayoutHelper(view.getWidth(), view.getHeight());
        layoutHelper.setIsLandscape(postcard.isLandscape());
        pcImageEditor.setDimensions(layoutHelper.getWidth(), layoutHelper.getHeight());

        pcImageEditor.setTemplate(template);

        if (postcard.isLandscape() != pcImageEditor.isLandscape()) {
            rotateCard(postcard.isLandscape(), initialLoad);
        }

        if (reLayout || !pcImageEditor.isInitialised()) {
            pcImageEditor.initLayout();
        }

        pcImageEditor.setImages(postcard.getImages());

        if(postcard.getStickers().size() == 0 ) {
            stickerEditor.removeAllStickers();
        } else {
            stickerEditor.addStickers(postcard.getStickers());
        }

        if(postcard.getStickers().isEmpty()) {
            enableStickerMode(false);
        }

        if (!isEditingCaption) {
            pcImageEditor.setCaption(postcard.getCaption());
        }
    }

    @Override
    public void updateTextStickerEditor(TextStickerData textStickerData) {
        if (textStickerData != null) {
            editTextSticker.setTypeface(fontProvider.getTypeface(textStickerData.getTextStickerFont()));
            editTextSticker.setTextColor(TNColorUtils.parseColor(textStickerData.getTextStickerTextColor()));

            int alignment;
            // CENTER maps to centre, NORMAL to start, and any other alignment to end; the chosen
            // value is also handed to the background span.
            if (textStickerData.getTextStickerTextAlignment().equals(Layout.Alignment.ALIGN_CENTER)) {
                editTextSticker.setGravity(Gravity.CENTER);
                editTextSticker.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                alignment = View.TEXT_ALIGNMENT_CENTER;
            } else {
                if (textStickerData.getTextStickerTextAlignment().equals(Layout.Alignment.ALIGN_NORMAL)) {
                    editTextSticker.setGravity(Gravity.START);
                    editTextSticker.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    alignment = View.TEXT_ALIGNMENT_TEXT_START;
                } else {
                    editTextSticker.setGravity(Gravity.END);
                    editTextSticker.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    alignment = View.TEXT_ALIGNMENT_TEXT_END;
                }
            }

            // The builder starts empty, so the span covers the whole text; for "Hi" the span runs
            // from 2 - 2 = 0 to 2.
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            SpannableString userTextSpannable = new SpannableString(editTextSticker.getText().toString());
            spannable.append(userTextSpannable);
            // The background colour is merged with its opacity before parsing, and the pattern and
            // alignment are passed so the span draws to match the sticker.
            String colour = TNColorUtils.getColorHexWithOpacity(textStickerData.getTextStickerBackgroundColor(), textStickerData.getTextStickerBackgroundOpacity());
            int finalAlignment = alignment;
            int backgroundColour = TNColorUtils.parseColor(colour);
            int backgroundPattern = textStickerData.getTextStickerBackgroundPattern();
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(backgroundColour, backgroundPattern, 15f, 15f, finalAlignment, getResources());
            // INCLUSIVE_INCLUSIVE extends the background to text typed at either end of the span.
            spannable.setSpan(backgroundColorSpan, spannable.length() - userTextSpannable.length(), spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            editTextSticker.setText(spannable, TextView.BufferType.SPANNABLE);
            editTextSticker.requestLayout();
            // setText moves the cursor, so it is put back at the end.
            editTextSticker.setSelection(editTextSticker.getText().length());
        }
    }

    @Nullable
    private TextEntity currentTextEntity() {
        if (stickerEditor != null && stickerEditor.getSelectedEntity() instanceof TextEntity) {
            return (TextEntity) stickerEditor.getSelectedEntity();
        } else {
            return null;
        }
    }

    /**
     * Finds the first viewport whose image has a null or empty URI and selects it through the same
     * listener a user tap would use. The loop stops after one match, and nothing happens if every
     * viewport has an image or no listener is set.
     */
    public void clickNextEmptyViewPort() {
        for (TNViewPort2 aViewPort : pcImageEditor.getViewports()) {
            if ((aViewPort.getImage().getUri() == null || aViewPort.getImage().getUri().toString().equals(""))
                    && pcImageEditor.getOnViewportStateChangedListener() != null) {
                pcImageEditor.getOnViewportStateChangedListener().onViewportSelected(aViewPort.getImage());
                break;
            }
        }
    }

    @Override
    public void enableStickerMode(boolean enable) {

        if (isPreset) {
            stickerEditor.enableTouch(false);
            pcImageEditor.setAcceptingTouches(false);
            return;
        }

        if (isImageSelectionAllowed) {
            if (pcImageEditor != null) {
                pcImageEditor.setAcceptingTouches(!enable);
            }
            if (stickerEditor != null) {
                stickerEditor.setAlpha(1f);
                stickerEditor.enableTouch(enable);
                stickerEditor.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            if (stickerEditor != null) {
                stickerEditor.setAlpha(1f);
                stickerEditor.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void checkIfShouldDisableStickerEditor() {
        if (stickerEditor != null && stickerEditor.getEntities().isEmpty()) {
            enableStickerMode(false);
        }
    }

    /**
     * Reverses blockTouches; the done button and endTextStickerEditor call it when the text panel
     * closes.
     */
    private void enableTouches() {
        isImageSelectionAllowed = true;
        if (pcImageEditor != null) {
            pcImageEditor.setAcceptingTouches(true);
        }
        if (stickerEditor != null) {
            stickerEditor.enableTouch(true);
        }
    }

    @Override
    public void blockTouches() {
        isImageSelectionAllowed = false;
        if (pcImageEditor != null) {
            pcImageEditor.setAcceptingTouches(false);
        }
        if (stickerEditor != null) {
            stickerEditor.enableTouch(false);
        }
    }

    @Override
    public void setCaptionEditDone() {
        if (isEditingCaption) {
            presenter.reportSimpleInHouseEvent("captionAddedPC");
        }
        pcImageEditor.setCaptionFocus(false);
        isEditingCaption = false;
    }

    @Override
    public void startEditCaption() {
        pcImageEditor.setCaptionVisible(true);
        pcImageEditor.setCaptionFocus(true);
        isEditingCaption = true;
    }

    @Override
    public void showTextStickerTooltip() {
    }

    /**
     * A tooltip anchored above the sticker input that hides itself after 2000 ms or when tapped.
     */
    private void initializeTooltip() {
        tooltip =  CustomViewTooltip.on(editTextSticker)
                .autoHide(true, 2000L)
                .corner(30)
                .position(CustomViewTooltip.Position.TOP)
                .text(getResources().getString(R.string.text_sticker_tooltip))
                .color(getResources().getColor(R.color.tn_black))
                .clickToHide(true);
    }

    @Override
    public void setTooltipShown(boolean shown) {
        if(stickerEditor != null) {
            stickerEditor.isTooltipShown(shown);
        }
    }

    /**
     * Reads the image editor's current orientation rather than the postcard's.
     */
    public boolean isLandscape() {
        return pcImageEditor.isLandscape();
    }

    public void setTextEditorData(TextStickerData textStickerData) {
        presenter.setTextStickerData(textStickerData);
    }

    /**
     * Falls back to the default styling when the presenter or its data is absent.
     */
    public TextStickerData getTextEditorData() {
        if (presenter != null && presenter.getTextStickerData() != null) {
            return presenter.getTextStickerData();
        } else {
            return TextStickerData.Companion.getDefaultValues();
        }
    }

    /**
     * Blocking touches first makes enableStickerMode take the blocked branch, which shows the
     * sticker layer without enabling its touches. An existing sticker pre-fills its text with the
     * cursor at the end and supplies its styling, and a new sticker gets the defaults. The
     * presenter then decides about the tooltip, and the keyboard is forced open.
     */
    public void startTextStickerEdit(MotionEntity selectedTextSticker) {
        this.selectedTextSticker = selectedTextSticker;
        blockTouches();
        enableStickerMode(true);
        textStickerEditor.setVisibility(View.VISIBLE);
        editTextSticker.requestFocus();
        if (selectedTextSticker != null) {
            editTextSticker.setText(selectedTextSticker.getTnImage().getTextStickerData().getTextStickerText());
            editTextSticker.setSelection(editTextSticker.getText().length());
            setTextEditorData(selectedTextSticker.getTnImage().getTextStickerData());
        } else {
            setTextEditorData(TextStickerData.Companion.getDefaultValues());
        }
        presenter.shouldShowTextStickerTooltip();
        KeyboardUtils.forceShowKeyboard(getContext());
    }

    /**
     * Runs the done button's logic exactly as a tap would.
     */
    public void updateTextSticker() {
        textStickerDone.performClick();
    }

    /**
     * Applies to the selected text entity only, copying styling and image from currentEntity,
     * which must be non-null when one is selected. The text is replaced only if it differs, then
     * the entity is remeasured and the layer redrawn.
     */
    private void textChanged(@NonNull String text, TextEntity currentEntity) {
        TextEntity textEntity = currentTextEntity();
        if (textEntity != null) {
            TextLayer textLayer = (TextLayer) textEntity.getLayer();
            textEntity.setTextStickerData(currentEntity.getTextStickerData());
            textEntity.setTnImage(currentEntity.getTnImage());
            if (!text.equals(textLayer.getText())) {
                textLayer.setText(text);
            }
            textEntity.updateEntity();
            stickerEditor.invalidate();
        }
    }

    private void initPresenter() {
        // Three dependencies come from the singleton graph through the application instance, and
        // the rest are created directly or fetched from bus singletons. The use case shares the
        // same image and order repositories as the presenter.
        Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
        PostcardPrefs postcardPrefs = deps.postcardPrefs();
        OrderRepository orderRepository = deps.orderRepository();
        PostcardRepository postcardRepository = deps.postcardRepository();
        TemplatesRepository templatesRepository = new TemplatesRepository();
        ImageRepository imageRepository = new ImageRepository();
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        PostcardBus postcardBus = PostcardBus.get();
        ControlsBus controlsBus = ControlsBus.Companion.get();

        PostcardCreateTextStickerUseCase postcardCreateTextStickerUseCas = new PostcardCreateTextStickerUseCase(imageRepository, orderRepository);

        presenter = new PCAddImagePresenter(postcardPrefs, orderRepository, postcardRepository,
                templatesRepository, imageRepository,
                analyticsRepository, postcardBus, controlsBus,
                postcardCreateTextStickerUseCas);
        presenter.bindView(PCAddImageFragment.this);
    }

    /**
     * Resizes the shadow, fab container and card layers to the helper's sizes for the new
     * orientation, then reinitialises the editor. Each layer is set to a ±90 starting angle and
     * animated back by the opposite amount to end at 0, so it appears to turn from the old
     * orientation. For example, landscape sets 90 and rotates by -90. The inner container mirrors
     * this with -90 and +90.
     */
    public void rotateCard(boolean isLandscape, boolean isInitialLoad) {

        // 1 ms rather than 0 so the animations still run and the end listener still fires.
        int animationDuration = isInitialLoad ? 1 : ROTATION_ANIMATION_DURATION;

        FrameLayout.LayoutParams panelLandscapeLayoutParams = (FrameLayout.LayoutParams) shadow.getLayoutParams();
        panelLandscapeLayoutParams.width = layoutHelper.getShadowWidth();
        panelLandscapeLayoutParams.height = layoutHelper.getShadowHeight();
        shadow.setLayoutParams(panelLandscapeLayoutParams);

        FrameLayout.LayoutParams fabLandscapeLayoutParams = (FrameLayout.LayoutParams) fabContainer.getLayoutParams();
        fabLandscapeLayoutParams.width = layoutHelper.getFabContainerWidth();
        fabLandscapeLayoutParams.height = layoutHelper.getFabContainerHeight();
        fabContainer.setLayoutParams(fabLandscapeLayoutParams);

        boolean landscapeFabVisible = fab.getVisibility() == View.VISIBLE;
        // The fab is hidden during the turn and shown again in onAnimationEnd only if it was
        // visible before.
        if (landscapeFabVisible) {
            showFab(false, null);
        }

        FrameLayout.LayoutParams cardLandscapeLayoutParams = (FrameLayout.LayoutParams) pcImageEditor.getLayoutParams();
        cardLandscapeLayoutParams.width = layoutHelper.getWidth();
        cardLandscapeLayoutParams.height = layoutHelper.getHeight();
        pcImageEditor.setLayoutParams(cardLandscapeLayoutParams);
        textStickerEditor.setLayoutParams(cardLandscapeLayoutParams);
        stickerEditor.setLayoutParams(cardLandscapeLayoutParams);
        pcImageEditor.setOrientation(isLandscape);
        pcImageEditor.setDimensions(layoutHelper.getWidth(), layoutHelper.getHeight());
        pcImageEditor.initLayout();
        shadow.setRotation(isLandscape ? 90 : -90);
        pcImageEditor.setRotation(isLandscape ? 90 : -90);
        textStickerEditor.setRotation(isLandscape ? 90 : -90);
        stickerEditor.setRotation(isLandscape ? 90 : -90);
        pcImageEditor.getRotatingContainer().setRotation(isLandscape ? -90 : 90);

        stickerEditor
                .animate()
                .rotationBy(isLandscape ? -90 : 90)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(animationDuration).start();

        textStickerEditor
                .animate()
                .rotationBy(isLandscape ? -90 : 90)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(animationDuration).start();

        shadow.animate()
                .rotationBy(isLandscape ? -90 : 90)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(animationDuration).start();

        final boolean finalFabWasVisible = landscapeFabVisible;

        // Only this animator carries the listener; it hides the editor's rotation-sensitive
        // content while turning and restores it at the end.
        pcImageEditor.animate()
                .rotationBy(isLandscape ? -90 : 90)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        pcImageEditor.setVisibilityForRotation(true);
                        if (finalFabWasVisible) {
                            showFab(true, null);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        pcImageEditor.setVisibilityForRotation(false);
                    }
                })
                .start();

        // the inner container turns against the card so its content keeps its orientation
        pcImageEditor.getRotatingContainer()
                .animate()
                .rotationBy(isLandscape ? 90 : -90)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(animationDuration)
                .start();
    }

    /**
     * Does nothing if the fab is not bound. Hiding uses GONE. A null listener keeps the previous
     * click handler, and each show replays the pop-in animation.
     */
    public void showFab(boolean show, View.OnClickListener clickListener) {
        if (fab == null) {
            return;
        }

        fab.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            if (clickListener != null) {
                fab.setOnClickListener(clickListener);
            }
            Animation popAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.pop_in);
            fab.startAnimation(popAnimation);
        }
    }

    /**
     * Only stores the flag; it takes effect at the next enableStickerMode or entity selection.
     */
    public void setIsPreset(boolean isPreset) {
        this.isPreset = isPreset;
    }

    /**
     * Closes the text panel without adding or changing a sticker, unlike the done button. The null
     * checks let it be called when the views are not bound.
     */
    public void endTextStickerEditor() {
        enableTouches();
        if(editTextSticker!=null) {
            editTextSticker.setText("");
            editTextSticker.clearFocus();
        }
        if(textStickerEditor!=null) {
            textStickerEditor.setVisibility(View.INVISIBLE);
        }
    }
}
