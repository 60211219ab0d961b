/*
 * Drives the greeting-card front editor. init wires Rx subscriptions that push order, template,
 * theme, photo-filter and text-sticker changes into a GCTopView, while the public methods the
 * screen calls write image, sticker and caption edits through the repositories. The fields
 * template, greetingCard and currentOrder hold the latest order emission, and later edits read
 * them, so those edits depend on the order stream having delivered at least once. Selecting an
 * image pushes true into refreshOrderProcessor, which reloads the current order and reruns the
 * setDetails path. The done-visibility stream in ImageRepository ties caption editing, the colour
 * pin and the add controls together.
 */
package com.jalmevel.android.ui.greetingcard.top_view;

import android.annotation.SuppressLint;
import android.graphics.Matrix;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.analytics.AnalyticsService;
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEvent;
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEventBus;
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEventKt;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent;
import com.jalmevel.android.use_cases.greeting_card.GreetingCardSaveCaptionUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardCreateTextStickerParams;
import com.jalmevel.android.use_cases.postcard.PostcardCreateTextStickerUseCase;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.AutoDisposalObserver;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;
import com.jalmevel.android.views.stickersView.enities.MotionEntity;
import com.jalmevel.android.views.stickersView.enities.TextEntity;
import com.jalmevel.android.views.stickersView.enities.TextStickerData;

import io.reactivex.BackpressureStrategy;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.subjects.BehaviorSubject;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * CheckResult is suppressed because several chains are started with subscribeWith and the returned
 * disposable is not kept.
 */
@SuppressLint("CheckResult")
public class GCTopPresenter extends Presenter<GCTopView> {
    private GreetingCardPrefs greetingCardPrefs;
    private ControlsBus controlsBus;

    private GreetingCardBus bus;

    private TemplatesRepository templatesRepository;
    private GreetingCardRepository greetingCardRepository;
    private OrderRepository orderRepository;
    private ImageRepository imageRepository;
    private ThemesRepository themesRepository;
    private HandwritingRepository handwritingRepository;
    private AnalyticsRepository analyticsRepository;

    private PostcardCreateTextStickerUseCase textStickerUseCase;

    /**
     * Latest template, card and order from the order stream: hasChanged replaces template and
     * greetingCard, and updateCurrentOrder replaces currentOrder.
     */
    private Template template;
    private GreetingCard greetingCard;
    private GreetingCardOrder currentOrder;

    /**
     * Set by the current-theme stream. usingTheme makes a changed card count as a new theme in
     * setDetails, and blockImageSelection makes viewportSelected ignore taps.
     */
    private boolean usingTheme;
    private boolean blockImageSelection;

    /**
     * Each emission reloads the current order; the default true makes the first subscription load
     * it at once without any trigger.
     */
    private BehaviorProcessor<Boolean> refreshOrderProcessor = BehaviorProcessor.createDefault(true);
    /**
     * Holds the text-sticker style being edited, with the default values from construction, so
     * getTextStickerData and the editor have a value before setTextStickerData is ever called.
     */
    private BehaviorSubject<TextStickerData> currentTextStickerData
            = BehaviorSubject.createDefault(TextStickerData.Companion.getDefaultValues());

    public GCTopPresenter(GreetingCardPrefs greetingCardPrefs, ControlsBus controlsBus,
                          GreetingCardBus bus, TemplatesRepository templatesRepository,
                          GreetingCardRepository greetingCardRepository, OrderRepository orderRepository,
                          ImageRepository imageRepository, ThemesRepository themesRepository,
                          HandwritingRepository handwritingRepository, AnalyticsRepository analyticsRepository,
                          PostcardCreateTextStickerUseCase textStickerUseCase) {
        this.greetingCardPrefs = greetingCardPrefs;
        this.controlsBus = controlsBus;
        this.bus = bus;
        this.templatesRepository = templatesRepository;
        this.greetingCardRepository = greetingCardRepository;
        this.orderRepository = orderRepository;
        this.imageRepository = imageRepository;
        this.themesRepository = themesRepository;
        this.handwritingRepository = handwritingRepository;
        this.analyticsRepository = analyticsRepository;
        this.textStickerUseCase = textStickerUseCase;
    }

    /**
     * Calls view() straight away, so the view must already be attached. The order stream starts
     * loading at once because refreshOrderProcessor already holds true.
     */
    public void init() {
        view().setTooltipShown(greetingCardPrefs.isStickerDeleteToltipShown());

        subscribeToCurrentOrder();
        subscribeToPickerVisibility();
        subscribeToAddCaption();
        subscribeToDoneVisibility();
        subscribeToHideColourPin();
        subscribeToCurrentTheme();
        subscribeToUpdateFilterOfSelectedImage();
        subscribeToAddMessage();
        subscribeToCurrentTextStickerData();

        analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport("af_card_editor_viewed", AnalyticsService.APPS_FLYER));
    }

    /**
     * Used as a map step in the order stream: it records the order as a side effect and passes it
     * on unchanged.
     */
    public GreetingCardOrder updateCurrentOrder(GreetingCardOrder greetingCardOrder) {
        currentOrder = greetingCardOrder;
        return greetingCardOrder;
    }

    /**
     * Returns null until the first order has arrived, and callers pass that null on to
     * notifyOrderChanged.
     */
    private String getCurrentOrderUuid() {
        if (currentOrder == null) return null;
        return currentOrder.getUuid();
    }

    /**
     * subscribeToCurrentTextStickerData picks up this value and updates the view on the main
     * thread.
     */
    public void setTextStickerData(TextStickerData textStickerData) {
        currentTextStickerData.onNext(textStickerData);
    }

    /**
     * Saves the entity against currentOrder on the io scheduler; both the saved entity and any
     * error are dropped here.
     */
    public void saveTextSticker(TextEntity entity) {
        PostcardCreateTextStickerParams params
                = new PostcardCreateTextStickerParams(entity, currentOrder);

        textStickerUseCase.getAction(params)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribeWith(new AutoDisposalObserver<TextEntity>() {
                    @Override
                    public void onSuccessCall(TextEntity returnedSavedTextEntity) {

                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable e) {

                    }
                });

    }

    /**
     * Shows the tooltip only once: the pref is set right after showing, so later calls do nothing.
     */
    public void shouldShowTextStickerTooltip() {
        if (!greetingCardPrefs.isTextStickerTooltipShown()) {
            view().showTextStickerTooltip();
            greetingCardPrefs.setTextStickerTooltip(true);
        }
    }

    /**
     * An empty uuid means the viewport has no stored image yet, so a new image is created;
     * otherwise the existing image is selected. Both paths end by refreshing the order.
     */
    public void viewportSelected(TNImage image) {
        if (blockImageSelection) return;
        if (StringUtils.isEmpty(image.getUuid())) {
            saveNewSelectedImage(image);
        } else {
            setImageSelected(image);
        }
    }

    /**
     * Persists the image on the io scheduler; unlike selection, no order refresh follows.
     */
    public void viewportAdjusted(TNImage image) {
        disposeOnUnbindView(imageRepository.saveImage(image)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribe(aBoolean -> {

                }, new RxV2ErrorHandler()));
    }

    /**
     * Hiding the picker fires subscribeToPickerVisibility, which deselects all images and notifies
     * the order as changed.
     */
    public void stickerSelected() {
        imageRepository.setPickerVisibility(false);
    }

    /**
     * Posts control event 613 on controlsBus, carrying the touched entity.
     */
    public void stickerEdit(MotionEntity motionEntity) {
        controlsBus.post(new ControlsEvent(613, motionEntity));
    }

    /**
     * Marks the sticker image deleted by its uuid. On success the view checks on the main thread
     * whether to disable the sticker editor; errors are ignored.
     */
    public void deleteStickerImage(TNImage image) {
        imageRepository.setStickerDeleted(image.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribeWith(new AutoDisposalObserver() {
                    @Override
                    public void onSuccessCall(Object o) {
                        view().checkIfShouldDisableStickerEditor();
                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable e) {

                    }
                });
    }

    public void deleteTooltipShown(boolean value) {
        greetingCardPrefs.setStickerDeleteTooltip(value);
    }

    /**
     * Latest value of currentTextStickerData, which is the default values until one is set.
     */
    public TextStickerData getTextStickerData() {
        return currentTextStickerData.getValue();
    }

    /**
     * Falls back to the fixed hex whenever the inside colour, its payload or its hex is null, so
     * setBackgrounds always receives a colour string.
     */
    private void setInsideColour(GreetingCard card) {
        String colour = card.getInsideColour() != null && card.getInsideColour().getPayload() != null
                && card.getInsideColour().getPayload().getHex() != null
                ? card.getInsideColour().getPayload().getHex() : "#f05653";
        view().setBackgrounds(colour, card.isLandscape());
    }

    /**
     * Builds an image with a random uuid, an identity Matrix, the card's order uuid and the tapped
     * viewport's position. flatMap then saves it, deselects all images and selects it, strictly in
     * that order, before refreshing the order. Reads greetingCard, which an earlier order emission
     * must have set.
     */
    private void saveNewSelectedImage(TNImage image) {
        TNImage newImage = TNImage.builder()
                .uuid(UUID.randomUUID().toString())
                .matrix(new Matrix())
                .orderUuid(greetingCard.getOrderUuid())
                .imagePosition(image.getImagePosition())
                .build();
        imageRepository.saveImage(newImage)
                .flatMap(imageWasAdded -> imageRepository.deselectAllImages())
                .flatMap(imagesWereDeselected -> imageRepository.setImageSelected(newImage))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribeWith(new AutoDisposalObserver() {
                    @Override
                    public void onSuccessCall(Object o) {
                        refreshOrderProcessor.onNext(true);
                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable e) {

                    }

                });
    }

    /**
     * Deselects every image before selecting this one, so only one image stays selected, then
     * refreshes the order.
     */
    private void setImageSelected(TNImage image) {
        imageRepository.deselectAllImages()
                .flatMap(imagesWereDeselected -> imageRepository.setImageSelected(image))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribeWith(new AutoDisposalObserver() {
                    @Override
                    public void onSuccessCall(Object o) {
                        refreshOrderProcessor.onNext(true);
                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable e) {

                    }
                });
    }

    /**
     * Main display path. switchMap drops the previous order stream on each trigger, so only the
     * latest trigger's order reaches the view. The order is recorded and reduced to its base card,
     * and the card is paired with its template through flatMap's result selector.
     */
    private void subscribeToCurrentOrder() {
        disposeOnUnbindView(refreshOrderProcessor.onBackpressureLatest()
                .switchMap(aBoolean -> orderRepository.getCurrentOrderStreamRefactored().cast(GreetingCardOrder.class))
                .map(this::updateCurrentOrder)
                .map(GreetingCardOrder::getBaseCard)
                .flatMap(card -> {
                    // Fall back to the default template when the card has none
                    String templateUuid = card.getTemplateUuid() != null && !StringUtils.isEmpty(card.getTemplateUuid())
                            ? card.getTemplateUuid()
                            : "21ac22cb-0ff0-445e-8cc0-530f1abad209";
                    return templatesRepository
                            .getTemplateByUuidOnce(templateUuid);
                }, Pair::new)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(pair -> {
                            GreetingCard card = pair.getFirst();
                            Template template = pair.getSecond();

                            // hasChanged must run first because it also stores card and template
                            // for the next comparison; on the first emission both fields are null,
                            // so isNewCard is true.
                            boolean isNewCard = hasChanged(card, template);
                            // A changed card counts as a new theme only after a theme has been
                            // applied.
                            boolean isNewTheme = usingTheme && isNewCard;
                            view().setDetails(template, card, isNewCard, isNewTheme);

                            setInsideColour(card);
                        },
                        new RxV2ErrorHandler()));
    }

    /**
     * Visible emissions are dropped. Each hide deselects all images and then notifies the current
     * order as changed, so order observers see the deselection.
     */
    private void subscribeToPickerVisibility() {
        disposeOnUnbindView(imageRepository.getPickerVisibilityStream()
                .filter(pickerIsVisible -> !pickerIsVisible)
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMapSingle(pickerIsVisible -> imageRepository.deselectAllImages())
                .flatMapSingle(imagesWereDeselected -> orderRepository.notifyOrderChanged(getCurrentOrderUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribe(productOrder -> {

                        },
                        new RxV2ErrorHandler()));
    }

    /**
     * The add-message control only shows Done; subscribeToDoneVisibility and
     * subscribeToHideColourPin react to that change.
     */
    private void subscribeToAddMessage() {
        disposeOnUnbindView(controlsBus.getEvents()
                .filter(controlsEvent -> controlsEvent.getEvent() == ControlsBus.PC_ADD_MESSAGE)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(controlsEvent -> {
                    imageRepository.setDoneVisibility(true);
                }, new RxV2ErrorHandler()));
    }

    /**
     * The add-caption control reports an analytics event, starts caption editing and shows Done,
     * and showing Done fires subscribeToDoneVisibility as well.
     */
    private void subscribeToAddCaption() {
        disposeOnUnbindView(controlsBus.getEvents()
                .filter(controlsEvent -> controlsEvent.getEvent() == ControlsBus.GC_ADD_CAPTION)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(controlsEvent -> {
                    reportSimpleInHouseEvent("captionButtonTappedGC");
                    view().startEditCaption();
                    imageRepository.setDoneVisibility(true);
                }, new RxV2ErrorHandler()));
    }

    /**
     * Only true passes the filter, so each show of Done posts greeting-card event 29 at once, then
     * starts caption editing 100 ms later on the main thread.
     */
    private void subscribeToDoneVisibility() {
        disposeOnUnbindView(imageRepository.getDoneVisibilityStream()
                .filter(isVisible -> isVisible)
                .doOnNext(setEnabled -> bus.post(new GreetingCardEvent(29)))
                .delay(100L, TimeUnit.MILLISECONDS)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(aBoolean -> {
                            if (aBoolean) {
                                view().startEditCaption();
                            } else {
                                view().finishEditCaption();
                            }
                        },
                        new RxV2ErrorHandler()));
    }

    /**
     * distinctUntilChanged skips repeats, so the pin is hidden once per change to true; false
     * leaves the pin as it is.
     */
    private void subscribeToHideColourPin() {
        disposeOnUnbindView(imageRepository.getDoneVisibilityStream()
                .distinctUntilChanged()
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(done -> {
                            if (done) {
                                view().showColourPin(false);
                            }
                        },
                        new RxV2ErrorHandler()));
    }

    /**
     * Showing Done starts the chain in subscribeToDoneVisibility.
     */
    public void captionFocused() {
        imageRepository.setDoneVisibility(true);
    }

    /**
     * Saves the caption for the image at imagePosition in the card's order, then notifies the
     * current order as changed, on io with the result ignored. Takes the order uuid from
     * greetingCard, so the order stream must have delivered first.
     */
    public void captionChanged(int imagePosition, String caption) {
        disposeOnUnbindView(
                new GreetingCardSaveCaptionUseCase(orderRepository, greetingCardRepository)
                        .getAction(new GreetingCardSaveCaptionUseCase.Params(
                                greetingCard.getOrderUuid(), imagePosition, caption))
                        .flatMapSingle(o -> orderRepository.notifyOrderChanged(getCurrentOrderUuid()))
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .subscribe(productOrder -> {

                                },
                                new RxV2ErrorHandler()));

    }

    /**
     * Emits false, which subscribeToDoneVisibility filters out and subscribeToHideColourPin
     * ignores apart from recording the change.
     */
    public void captionEditFinished() {
        imageRepository.setDoneVisibility(false);
    }

    /**
     * Empty Optionals are skipped, so without a theme usingTheme and blockImageSelection stay
     * false. A theme sets both flags, may lock caption editing and touches, and starts an AR
     * preview only for that collection handle when display options exist.
     */
    private void subscribeToCurrentTheme() {
        disposeOnUnbindView(themesRepository.getCurrentTheme()
                .filter(Optional::isPresent)
                .map(Optional::get)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(theme -> {
                    usingTheme = true;
                    blockImageSelection = theme.isPhotoSelectionLocked();
                    if (theme.isOrientationLocked()) {
                        view().disableCaptionEditing();
                    }
                    if (blockImageSelection) {
                        view().disableTouches(true);
                    }
                    if (theme.getCollectionHandle().equals("ArCardsCollection") && theme.getArDisplayOptions() != null) {
                        view().startArPreview(theme.getArDisplayOptions().getBundledVideoName());
                    }

                }, new RxV2ErrorHandler()));
    }

    /**
     * Applies the chosen filter handle to the selected image, notifies the current order and
     * reports an analytics event on the main thread. flatMapSingle makes each step wait for the
     * previous one.
     */
    private void subscribeToUpdateFilterOfSelectedImage() {
        disposeOnUnbindView(ApplyPhotoFilterEventBus.get().getEvents()
                .filter(event -> event.getEvent() == ApplyPhotoFilterEventKt.APPLY_PHOTO_FILTER_EVENT_CODE)
                .flatMapSingle(event -> imageRepository.setPhotoFilterToSelectedImage(event.getPhotoFilterModel().getFilterHandle()))
                .flatMapSingle(o -> orderRepository.notifyOrderChanged(currentOrder.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(o -> {
                    reportSimpleInHouseEvent("filterAddedGC");
                }, new RxV2ErrorHandler()));
    }

    /**
     * hide keeps the subject from being reached through this chain. LATEST drops intermediate
     * styles if the main thread falls behind, and the current value reaches the view on subscribe.
     */
    private void subscribeToCurrentTextStickerData() {
        disposeOnUnbindView(currentTextStickerData.hide()
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(data -> {
                    view().updateTextStickerEditor(data);
                }, new RxV2ErrorHandler()));
    }

    // Stores the new card and template; returns true when orientation, template or image count differ
    private boolean hasChanged(GreetingCard newCard, Template template) {
        boolean hasChanged;
        if (greetingCard == null || this.template == null) {
            hasChanged = true;
        } else {
            // For example, a portrait card replaced by a landscape one with the same template and
            // image count still counts as changed.
            hasChanged = newCard.isLandscape() != greetingCard.isLandscape();
            if (!template.getUuid().equals(this.template.getUuid()))
                hasChanged = true;
            if (newCard.getImages().size() != greetingCard.getImages().size())
                hasChanged = true;
        }
        // Stored whether or not anything changed, so the next call compares against this emission.
        greetingCard = newCard;
        this.template = template;
        return hasChanged;
    }

    /**
     * Reports to the in-house analytics service; the caption and filter streams use it.
     */
    public void reportSimpleInHouseEvent(String eventMessage) {
        analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport(eventMessage, AnalyticsService.IN_HOUSE));
    }

}
