/*
 * Runs the postcard editor screen by linking PCAddImageView to the order, image, postcard,
 * template and analytics repositories. init starts a set of Rx subscriptions: the current order,
 * picker and done-button state, and control-bus and photo-filter events. Each is removed by
 * disposeOnUnbindView and updates the view on the main thread. The order subscription fills
 * currentOrder, postcard and template, and the later user-action methods read those fields. The
 * action methods write through the repositories on the IO scheduler, and several then call
 * notifyOrderChanged so the changes come back through the order stream.
 */
package com.jalmevel.android.ui.postcard.add_image;

import android.annotation.SuppressLint;
import android.graphics.Matrix;

import com.jalmevel.android.analytics.AnalyticsService;
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEvent;
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEventBus;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;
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
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class PCAddImagePresenter extends Presenter<PCAddImageView> {

    private PostcardBus bus;
    private OrderRepository orderRepository;
    private PostcardRepository postcardRepository;
    private PostcardPrefs postcardPrefs;
    private AnalyticsRepository analyticsRepository;
    private ImageRepository imageRepository;
    private TemplatesRepository templatesRepository;
    /**
     * Set by the order subscription and null until a PostcardOrder with at least one postcard
     * arrives; the picker subscription substitutes an empty UUID while it is still null.
     */
    private PostcardOrder currentOrder;
    /**
     * Last postcard and template seen by hasChanged, which compares them with each new emission; a
     * null postcard marks the first delivery.
     */
    private Postcard postcard;
    private Template template;
    private ControlsBus controlBus;
    private PostcardCreateTextStickerUseCase textStickerUseCase;
    private PCHowToVideosManager pcHowToVideosManager;
    /**
     * Seeded with default values, so getTextStickerData has a value before any setTextStickerData
     * call, and a new subscriber receives the latest data at once.
     */
    private BehaviorSubject<TextStickerData> currentTextStickerData = BehaviorSubject.createDefault(TextStickerData.Companion.getDefaultValues());

    public PCAddImagePresenter(PostcardPrefs postcardPrefs, OrderRepository orderRepository,
                               PostcardRepository postcardRepository, TemplatesRepository templatesRepository,
                               ImageRepository imageRepository, AnalyticsRepository analyticsRepository,
                               PostcardBus bus, ControlsBus controlBus, PostcardCreateTextStickerUseCase textStickerUseCase) {
        this.postcardPrefs = postcardPrefs;
        this.orderRepository = orderRepository;
        this.postcardRepository = postcardRepository;
        this.templatesRepository = templatesRepository;
        this.imageRepository = imageRepository;
        this.analyticsRepository = analyticsRepository;
        this.bus = bus;
        this.controlBus = controlBus;
        this.textStickerUseCase = textStickerUseCase;
    }

    /**
     * The tooltip state is read from prefs before the streams start, and the editor-viewed event
     * is reported once for each init call.
     */
    public void init() {
        view().setTooltipShown(postcardPrefs.isStickerDeleteToltipShown());
        subscribeToCurrentOrder();
        subscribeToEditCaption();
        subscribeToPickerVisibility();
        subscribeToDoneVisibility();
        subscribeToImageTouchDisable();
        subscribeToUpdateFilterOfSelectedImage();
        subscribeToCurrentTextStickerData();
        analyticsRepository.reportAnalyticsEvent(
                new SimpleAnalyticsReport("af_card_editor_viewed", AnalyticsService.APPS_FLYER));
    }

    private void subscribeToCurrentTextStickerData() {
        // LATEST backpressure keeps only the newest sticker data when the main thread falls
        // behind, so the editor skips intermediate states rather than queueing them.
        disposeOnUnbindView(currentTextStickerData.hide().toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(textStickerData -> view().updateTextStickerEditor(textStickerData), new RxV2ErrorHandler()));
    }

    private void subscribeToImageTouchDisable() {
        disposeOnUnbindView(bus.getEvents()
                .filter(event -> event.getEvent() == BusEventType.IMAGE_TOUCH_DISABLE)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(event -> view().blockTouches(), new RxV2ErrorHandler()));
    }

    private void subscribeToUpdateFilterOfSelectedImage() {
        // The filter handle is applied to whichever image the repository holds as selected, and
        // the order is then re-notified so the order stream re-emits. Analytics fires only after
        // both Singles succeed. An error in either step ends this subscription, as it does in any
        // Rx chain.
        disposeOnUnbindView(ApplyPhotoFilterEventBus.get().getEvents()
                .filter(event -> event instanceof ApplyPhotoFilterEvent)
                .flatMapSingle((Function<ApplyPhotoFilterEvent, SingleSource<?>>) applyPhotoFilterEvent ->
                        imageRepository.setPhotoFilterToSelectedImage(applyPhotoFilterEvent.getPhotoFilterModel().getFilterHandle()))
                .flatMapSingle((Function<Object, SingleSource<?>>) tnImage ->
                        orderRepository.notifyOrderChanged(currentOrder
                                .getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(o -> analyticsRepository.reportAnalyticsEvent(
                        new SimpleAnalyticsReport("filterAddedPC", AnalyticsService.IN_HOUSE)) , new RxV2ErrorHandler()));
    }

    private void subscribeToDoneVisibility() {
        // Only true values pass, so hiding the done control never reaches the view.
        disposeOnUnbindView(imageRepository.getDoneVisibilityStream()
                .filter(isDoneVisible -> isDoneVisible)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(isDoneVisible -> view().setCaptionEditDone(), new RxV2ErrorHandler()));
    }

    /**
     * A PC_ADD_CAPTION event reports analytics, opens caption editing, then turns on the done
     * control, which in turn triggers setCaptionEditDone through subscribeToDoneVisibility.
     */
    private void subscribeToEditCaption() {
        disposeOnUnbindView(controlBus.getEvents()
                .filter(controlsEvent -> controlsEvent.getEvent() == ControlsBus.PC_ADD_CAPTION)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(postcardEditCaptionEvent -> {
                    reportSimpleInHouseEvent("captionButtonTappedPC");
                    view().startEditCaption();
                    imageRepository.setDoneVisibility(true);//After init done visibility
                }, new RxV2ErrorHandler()));
    }

    private void subscribeToPickerVisibility() {
        // When the picker becomes hidden (false), every image is deselected first and the order is
        // notified afterwards, so the re-emitted order already carries no selection; true values
        // are ignored.
        disposeOnUnbindView(imageRepository.getPickerVisibilityStream()
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .filter(isPickerVisible -> !isPickerVisible)
                .flatMapSingle((Function<Boolean, SingleSource<?>>) aBoolean ->
                        imageRepository.setAllImagesSelectedFalse())
                .flatMapSingle((Function<Object, Single<?>>) o -> {
                            String oderUuid = currentOrder == null ? "" : currentOrder.getUuid();
                            return orderRepository.notifyOrderChanged(oderUuid)
                                    .subscribeOn(BaseRxSchedulers.INSTANCE
                                            .getSchedulerIoV2());
                        }
                )
                .subscribe(o -> {
                }, new RxV2ErrorHandler()));
    }

    private void subscribeToCurrentOrder() {
        // The stream is cast to PostcardOrder, and orders with no postcards are dropped. Only the
        // first postcard is used. The flatMap result selector Tuple::new pairs that postcard
        // (first) with its template (second).
        disposeOnUnbindView(
                orderRepository.getCurrentOrderStreamRefactored()
                        .cast(PostcardOrder.class)
                        .filter(postcardOrder1 -> postcardOrder1.getPostcards().size() > 0)
                        .map(postcardOrder -> {
                            currentOrder = postcardOrder;
                            return postcardOrder.getPostcards().get(0);
                        })
                        .flatMap((Function<Postcard, Publisher<Template>>) postcard -> {
                            String templateUuid;
                            if (postcard.getTemplateUuid() != null) {
                                templateUuid = postcard.getTemplateUuid();
                            } else {
                                // A fixed fallback template UUID is used whenever the postcard
                                // carries no template UUID.
                                templateUuid = "d289355a-bf65-474a-9cc2-8965ab399d51";
                            }
                            return templatesRepository.getTemplateByUuidOnce(templateUuid);
                        }, Tuple::new)
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(projectTuple -> {
                            // first must be read before hasChanged runs, because hasChanged
                            // overwrites the postcard field.
                            boolean first = postcard == null;
                            boolean hasChanged = hasChanged(projectTuple.first, projectTuple.second);
                            // The view receives the template first and the postcard second, the
                            // reverse of the tuple order.
                            view().setDetails(projectTuple.second, projectTuple.first, hasChanged, first);
                        }, new RxV2ErrorHandler(Timber::e)));
    }

    public void reportSimpleInHouseEvent(String eventName) {
        analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport(eventName, AnalyticsService.IN_HOUSE));
    }

    /**
     * Returns true on the first call (no stored postcard or template). After that it returns true
     * only if the orientation flips, the template UUID differs or the image count differs. For
     * example, going from 3 to 4 images gives true, while a caption-only change gives false. The
     * stored postcard and template are replaced in every case.
     */
    private boolean hasChanged(Postcard newCard, Template newTemplate) {
        if (postcard == null || template == null) {
            postcard = newCard;
            template = newTemplate;
            return true;
        } else {
            boolean hasChanged =
                    newCard.isLandscape() != postcard.isLandscape()
                            || !newTemplate.getUuid().equals(template.getUuid())
                            || newCard.getImages().size() != postcard.getImages().size();
            postcard = newCard;
            template = newTemplate;
            return hasChanged;
        }
    }

    public void viewportAdjusted(TNImage i) {
        // Persists the adjusted image on the IO scheduler, and the result is not delivered back to
        // the view.
        imageRepository.saveImage(i)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribeWith(new AutoDisposalObserver<Object>() {
                    @Override
                    public void onSuccessCall(Object o) {
                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable throwable) {
                    }
                });
    }

    /*
        If image is coming from a viewport that has already been selected into the card, we need to
        "setImageSelected" on that image. If it comes from a new viewport, then we need to add a
        new image to the card first
     */
    public void viewportSelected(TNImage i) {

        // An empty UUID means the viewport has no stored image yet, so one is created before it is
        // selected.
        if (StringUtils.isEmpty(i.getUuid())) {
            saveNewSelectedImage(i);
        } else {
            setImageSelected(i);
        }
    }

    private void saveNewSelectedImage(TNImage i) {
        // The new image gets a random UUID, an identity Matrix, the cached postcard's order UUID
        // and the tapped viewport's position, so it needs the order stream to have set postcard.
        TNImage image = TNImage.builder()
                .uuid(UUID.randomUUID().toString())
                .matrix(new Matrix())
                .orderUuid(postcard.getOrderUuid())
                .imagePosition(i.getImagePosition())
                .build();

        // Save runs before select so that setImageSelected operates on an image that is already
        // stored.
        imageRepository.saveImage(image)
                .flatMap((Function<Object, Single<?>>) o -> imageRepository.setImageSelected(image))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribeWith(new AutoDisposalObserver<Object>() {
                    @Override
                    public void onSuccessCall(Object o) {

                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable throwable) {
                        Timber.e(throwable);
                    }
                });
    }

    private void setImageSelected(TNImage i) {
        imageRepository.setImageSelected(i)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribeWith(new AutoDisposalObserver<Object>() {
                    @Override
                    public void onSuccessCall(Object o) {
                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable throwable) {
                        Timber.e(throwable);
                    }
                });
    }

    public void captionChanged(String caption) {
        // The caption is written to the order of the cached postcard; the view is not updated
        // here.
        postcardRepository.saveCaptionToOrder(postcard.getOrderUuid(), caption)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribeWith(new AutoDisposalObserver<Object>() {
                    @Override
                    public void onSuccessCall(Object o) {
                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable throwable) {
                        Timber.e(throwable);
                    }
                });
    }

    public void captionFocused(int adapterPosition) {
        // The true value also reaches subscribeToDoneVisibility, which calls setCaptionEditDone.
        imageRepository.setDoneVisibility(true);
    }

    public void deleteStickerImage(TNImage stickerViewImage) {
        // The sticker is deleted first and the order is then notified. Success is observed on the
        // main thread so the view can decide whether to leave sticker editing.
        imageRepository.setStickerDeleted(stickerViewImage.getUuid())
                .flatMap((Function<Object, SingleSource<?>>) o ->
                        orderRepository.notifyOrderChanged(currentOrder.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribeWith(new AutoDisposalObserver<Object>() {
                    @Override
                    public void onSuccessCall(Object o) {
                        view().checkIfShouldDisableStickerEditor();
                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable throwable) {
                        Timber.e(throwable);
                    }
                });
    }

    public void deleteTooltipShown(boolean isFirstSticker) {
        // Stores the flag exactly as passed.
        postcardPrefs.setStickerDeleteTooltip(isFirstSticker);
    }

    public void stickerSelected() {
        // A false picker visibility triggers subscribeToPickerVisibility, which deselects all
        // images and notifies the order.
        imageRepository.setPickerVisibility(false);
    }

    public void stickerEdit(MotionEntity entity) {
        // 44: sticker edit control event
        controlBus.post(new ControlsEvent(44, entity));
    }

    public void setTextStickerData(TextStickerData textStickerData) {
        // Pushes the data to the view through subscribeToCurrentTextStickerData.
        currentTextStickerData.onNext(textStickerData);
    }

    public TextStickerData getTextStickerData() {
        return currentTextStickerData.getValue();
    }

    public void saveTextSticker(TextEntity textEntity) {
        // The use case receives the text entity together with currentOrder. Both scheduling steps
        // use IO, and the result is not passed back to the view.
        textStickerUseCase.getAction(new PostcardCreateTextStickerParams(textEntity, currentOrder))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribeWith(new AutoDisposalObserver<TextEntity>() {
                    @Override
                    public void onSuccessCall(TextEntity o) {

                    }

                    @Override
                    public void onErrorCall(@NotNull Throwable throwable) {
                    }
                });
    }

    public void shouldShowTextStickerTooltip() {
        // The tooltip is shown at most once, because the pref is set right after the first
        // showing.
        if (!postcardPrefs.isTextStickerTooltipShown()) {
            view().showTextStickerTooltip();
            postcardPrefs.setTextStickerTooltip(true);
        }
    }
}
