/*
 * Drives a greeting-card history screen for one order. Setting the order at once loads the
 * template of a chosen card and passes its second message's text color to the view. Handwriting
 * images for draft cards are rendered at the stored card dimensions, with a progress indicator
 * shown during the load. Repository work runs on the io scheduler, results arrive on the Android
 * main thread, and every subscription ends when the view unbinds. setDimensions should come before
 * getImageForDraftCard, since width and height stay 0 until then.
 */
package com.jalmevel.android.ui.history.greeting_card;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.base.Presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HistoryGCPresenter extends Presenter<HistoryGCView> {

	private TemplatesRepository templatesRepository;
	private HandwritingRepository handwritingRepository;

	private int cardWidth;
	private int cardHeight;

	TNOrder order;

	HistoryGCPresenter(TemplatesRepository templatesRepository, HandwritingRepository handwritingRepository) {
		this.templatesRepository = templatesRepository;
		this.handwritingRepository = handwritingRepository;
	}

	public void setOrder(TNOrder order) {
		this.order = order;

		// Each call starts a new template request, so setting the order twice issues two loads.
		getTemplate();
	}

	void setDimensions(int width, int height) {
		this.cardWidth = width;
		this.cardHeight = height;
	}

	private void getTemplate() {
		// The filter drops null templates and templates without a second message, and then the
		// view gets no color update; errors are only printed.
		Subscription subscription = templatesRepository.getTemplateForOrderByUuid(order.getCards().get(getLowerBound()).templateUUID)
				.subscribeOn(Schedulers.io())
				.filter(template -> template != null && template.getMessage2() != null)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						template -> view().setMessageTextColor(template.getMessage2().getTextColor()),
						throwable -> throwable.printStackTrace());

		unsubscribeOnUnbindView(subscription);
	}

	/**
	 * With two or more cards, index 0 is used when its card has an address, otherwise index 1.
	 */
	private int getLowerBound() {
		if (order == null ||
				order.cards == null ||
				order.cards.size() == 0 ||
				order.cards.size() < 2) {
			return 0;
		}

		// For example, with two cards where card 0 has a null address, index 1 is used.
		return order.getCards().get(0).address == null ? 1 : 0;
	}


	/**
	 * Shows progress first; it is hidden when any result arrives (only a successful one sets the
	 * image), or when loading fails.
	 */
	void getImageForDraftCard(TNCard card) {
		view().setHandwritingProgressVisible(true);
		Subscription s = handwritingRepository.getHandwritingImage(card, cardWidth, cardHeight)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
							// The progress is always hidden; an unsuccessful result sets no image.
							view().setHandwritingProgressVisible(false);
							if (result.isSuccessful()) {
								view().setHandwritingImage(result.getImage());
							}
						},
						throwable -> {
							throwable.printStackTrace();
							view().setHandwritingProgressVisible(false);
						});
		unsubscribeOnUnbindView(s);
	}

}
