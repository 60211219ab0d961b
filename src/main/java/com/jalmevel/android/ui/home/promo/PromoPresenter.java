/*
 * Backs a promotion dialog, where init starts three independent streams. The first refreshes
 * account credits, then fetches bundles and reports the first three or fewer to the view. The
 * second caches the first promotion found for a fixed code. The third ticks every 500 ms and
 * pushes that promotion's end time to the view as a countdown. The cached promotion is the only
 * shared state: the second stream writes it, and the ticker reads it and emits nothing while it is
 * null. User actions leave through HomeBus events.
 */
package com.jalmevel.android.ui.home.promo;

import android.annotation.SuppressLint;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;
import com.jalmevel.android.objecttypes.promotions.Promotion;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.home.HomeBus;
import com.jalmevel.android.ui.home.HomeEvent;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.RxV1Data;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PromoPresenter extends Presenter<PromoView> {

	private PromotionsRepository promoRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).promotionsRepository();
	private CreditsRepository creditsRepository = new CreditsRepository();
	private AccountRepository accountRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).accountRepository();
	private HomeBus bus = HomeBus.get();

	/**
	 * Marked volatile because the interval ticker reads it on its computation thread while the
	 * main thread writes it.
	 */
	private volatile Promotion promotion;

	public void init() {
		subscribeToBundles();
		subscribeToBlackFridayPromotion();
		subscribeToCountdown();
	}

	private void subscribeToBlackFridayPromotion() {
		// take(1) keeps only the first emission; an absent promotion is stored as null, which
		// keeps the countdown silent.
		Subscription s = RxV1Data.of(promoRepository.getPromotionStreamByCode("L"))
				.map(promotion -> promotion.isPresent() ? promotion.get() : null)
				.take(1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(promotion -> this.promotion = promotion,
						throwable -> throwable.printStackTrace());
		unsubscribeOnUnbindView(s);
	}

	@SuppressLint("UseSparseArrays")
	private void subscribeToBundles() {
		// The loading view is set first; setCreditDetails is reached only if the credits check and
		// the bundle fetch both succeed.
		view().setLoadingView();
		Subscription s = RxV1Data.of(accountRepository.checkAccountCredits())
				.flatMap(response -> RxV1Data.of(creditsRepository.getBundles()))
				.flatMap(bundles -> Observable.from(bundles).take(3).toList())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bundles -> {
							List<Integer> credits = new ArrayList<>();
							List<String> free = new ArrayList<>();

							for (Bundle bundle : bundles) {
								int displayCredits = bundle.getNumberOfCredits();
								if (!StringUtils.isEmpty(bundle.getNumberOfFreeCreditsString())) {
									// Displayed credits leave out the free part: a total of 120
									// with free string "20" shows 100, while the raw free string
									// is kept alongside for the view.
									displayCredits = bundle.getNumberOfCredits() - Integer.valueOf(bundle.getNumberOfFreeCreditsString());
								}
								credits.add(displayCredits);
								free.add(bundle.getNumberOfFreeCreditsString());
							}

							view().setCreditDetails(credits, free);
						},
						throwable -> throwable.printStackTrace());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToCountdown() {
		// flatMap reads the field again on every tick, so a promotion that arrives later is picked
		// up without resubscribing.
		Subscription s = Observable.interval(500, TimeUnit.MILLISECONDS)
				.flatMap(i -> Observable.just(promotion))
				.filter(promo -> promo != null)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(promo -> view().setCountdown(promo.getEnd()),
						throwable -> throwable.printStackTrace());

		unsubscribeOnUnbindView(s);
	}

	void dismissDialog() {
		bus.post(new HomeEvent(1));
	}

	void viewPromo(int promo) {
		creditsRepository.setPreselectedBundle(promo);
		bus.post(new HomeEvent(2));
	}

}
