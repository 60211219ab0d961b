/*
 * Decides what the settings screen shows for the password row and the extra-magic subscription,
 * and handles the user's choices about that subscription. init sets the password row's visibility
 * from isSocialPlatformUser, then watches whether extra magic is recurring and mirrors that into
 * the checkbox. Subscriptions are handed to unsubscribeOnUnbindView, and every result goes back
 * through the bound SettingsView.
 */
package com.jalmevel.android.ui.activities;

import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicDialogOptions;
import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicSubscriptionDialogType;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.DateFormatter;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsPresenter extends Presenter<SettingsView> {

	private final AccountRepository accountRepository;
	private final SubscriptionRepository subscriptionRepository;

	public SettingsPresenter(AccountRepository accountRepository, SubscriptionRepository subscriptionRepository) {
		this.accountRepository = accountRepository;
		this.subscriptionRepository = subscriptionRepository;
	}

	public void init() {
		initChangePasswordVisibility();
		subscribeToExtraMagicAutoRenewal();
	}

	private void subscribeToExtraMagicAutoRenewal() {
		// Runs on io and delivers on the main thread, since the value goes straight to the
		// checkbox.
		Subscription subscription = subscriptionRepository.isExtraMagicRecurring()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(extraMagicRecurring -> {
					view().setExtraMagicCheckBox(extraMagicRecurring);
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(subscription);
	}

	private void initChangePasswordVisibility() {
		boolean socialPlatformUser = accountRepository.isSocialPlatformUser();
		view().showChangePassword(!socialPlatformUser);
	}

	void onExtraMagicClick(boolean newState) {
		// Checking opens the buy screen, and unchecking asks before unsubscribing; request code
		// 1001 is the value the activity checks in onActivityResult.
		if (newState) {
			ExtraMagicDialogOptions options = ExtraMagicDialogOptions.newBuilder()
					.component(ExtraMagicSubscriptionDialogType.MagicWriting)
					.isBuyMode(true)
					.isOptional(true)
					.isShowAllComponents(true)
					.requestCode(1001)
					.build();
			view().showExtraMagicBuyDialog(options);
		} else {
			view().showExtraMagicUnsubscribeQuestion();
		}
	}

	void onExtraMagicUnsubscribe() {
		Subscription subscription = subscriptionRepository.unsubscribeExtraMagic()
				.filter(result -> result != null)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					// Null results were filtered out above. Success leaves the box unchecked and
					// shows the formatted valid-until date, while a failed result checks the box
					// again.
					view().setExtraMagicCheckBox(!result.isSuccessful);
					if (result.isSuccessful) {
						DateFormatter formatter = new DateFormatter(result.result.getValidUntil());
						view().showExtraMagicUnsubscribeSuccess(formatter.getCurrentDateWithDayNumberSuffix());
					}
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(subscription);
	}

	/**
	 * The buy screen closed without success, so the box the user checked is cleared.
	 */
	void onExtraMagicPurchaseDismiss() {
		view().setExtraMagicCheckBox(false);
	}

	/**
	 * The user kept the subscription, so the box is checked again.
	 */
	void onExtraMagicUnsubscribeDismiss() {
		view().setExtraMagicCheckBox(true);
	}
}
