/*
 * Drives the add-image control view from the current product, the template repository, the current
 * order and the greeting card bus, using RxJava 1. init loads the product's default template group
 * and then lists templates for whatever group is current. It also selects the product's initial
 * template, applies the orientation and caption state of the order's first card when loading is
 * requested, and closes the picker on the done event. Two BehaviorSubjects keep the current group
 * uuid and the load-previous-order flag, so values pushed before or after init still reach the
 * chains. Each subscription is passed to unsubscribeOnUnbindView.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

class GCAddImagesControlPresenter extends Presenter<GCAddImageControlView> {
	private TemplatesRepository templatesRepository;
	private OrderRepository orderRepository;
	private ProductRepository productRepository;

	private BehaviorSubject<String> currentGroup = BehaviorSubject.create();
	private BehaviorSubject<Boolean> isLoadingPreviousOrder = BehaviorSubject.create();

	/**
	 * Remembered so letTemplateThrough can drop a repeat of the template already shown.
	 */
	private Template lastTemplateLetThrough;
	private GreetingCardBus bus = GreetingCardBus.get();
	/**
	 * Set once the image is replaced; it keeps captions enabled even for a card with collageType
	 * 0.
	 */
	private boolean isFromCopyCard;


	GCAddImagesControlPresenter(
			TemplatesRepository templatesRepository,
			OrderRepository orderRepository,
			ProductRepository productRepository
	) {
		this.templatesRepository = templatesRepository;
		this.orderRepository = orderRepository;
		this.productRepository = productRepository;
	}

	void setTemplateGroup(String uuid) {
		currentGroup.onNext(uuid);
	}

	void setLoadPreviousOrder(boolean loadOrder) {
		isLoadingPreviousOrder.onNext(loadOrder);
	}

	public void init() {
		initDefaultGroup();
		initInitiallySelectedTemplate();
		subscribeToDoneClick();
	}

	private void initDefaultGroup() {
		Subscription s =
				productRepository.getCurrentProductStream()
						.take(1)
						.flatMap(currentProduct -> templatesRepository.getInitialDefaultGroup(currentProduct))
						.subscribeOn(Schedulers.io())
						.subscribe(group -> {
							currentGroup.onNext(group.getUuid());
							// The template chain starts only after the default group has been
							// pushed, so the default group is the first one it loads; later
							// setTemplateGroup calls reload it.
							initTemplates();
						}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void initTemplates() {
		// The result selector pairs each uuid with the product; the casts read them back out of
		// the Tuple. distinctUntilChanged drops a list equal to the previous one, for example when
		// the same group is chosen again.
		Subscription s =
				currentGroup
						.filter(requestedUuid -> requestedUuid != null)
						.flatMap(requestedUuid -> productRepository.getCurrentProductStream().take(1), Tuple::new)
						.filter(tuple -> tuple.second != null)
						.flatMap(tuple -> templatesRepository.getTemplateVHForGroup((String) tuple.first, (Product) tuple.second))
						.distinctUntilChanged()
						.filter(items -> items != null)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe((items) -> view().setTemplates(items), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void initInitiallySelectedTemplate() {
		Subscription s =
				productRepository.getCurrentProductStream()
						.take(1)
						.flatMap(currentProduct -> templatesRepository.getInitialTemplate(currentProduct))
						.filter(this::letTemplateThrough)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe((template) -> {
							lastTemplateLetThrough = template;
							view().setSelectedTemplate(template);
						}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);

		// Only true values pass, and each true value fetches the first card of the order again.
		Subscription orderSubscription = isLoadingPreviousOrder
				.filter(isLoading -> isLoading)
				.flatMap(b -> orderRepository.getFirstCardInCurrentOrder())
				.filter(card -> card != null)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(card -> {

					view().setLandscape(card.isLandscape);

					// A card with collageType 0 disables captions unless the image was replaced,
					// for example collageType 0 with no image change gives false.
					if (card.collageType == 0 && !isFromCopyCard) {
						view().setAddCaptionEnabled(false);
					} else {
						view().setAddCaptionEnabled(true);
					}
					// A non-empty caption switches the button to its edit label.
					boolean isCaptionEdit = StringUtils.isEmpty(card.caption) ? false : true;
					view().setCaptionButtonText(isCaptionEdit);
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(orderSubscription);
	}

	private void subscribeToDoneClick() {
		// event 5: "done" pressed on the add image screen
		Subscription s = bus.getEvents()
				.filter(event -> event.getEvent() == 5)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(e -> {
					// Closing the picker runs the fragment's confirm animation.
					view().setTemplatePickerVisible(false);
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	/**
	 * The first template always passes, even a null one. After that, a null template or uuid is
	 * rejected, and so is a repeat: last "a" then "a" gives false, "b" gives true.
	 */
	private boolean letTemplateThrough(Template template) {
		boolean letThrough = true;
		if (lastTemplateLetThrough != null) {
			if (template == null || template.getUuid() == null) {
				letThrough = false;
			} else {
				if (template.getUuid().equals(lastTemplateLetThrough.getUuid())) {
					letThrough = false;
				}
			}
		}

		return letThrough;
	}

	void imageWasChanged() {
		isFromCopyCard = true;
		// The flag is set before the button is enabled, so a later card from the order chain
		// leaves captions enabled.
		view().setAddCaptionEnabled(true);
	}
}
