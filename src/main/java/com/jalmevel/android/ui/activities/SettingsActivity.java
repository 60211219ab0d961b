/*
 * Shows the account settings screen and turns its rows and checkboxes into local preference
 * changes, server updates, or navigation to other screens. onCreate binds views, creates the
 * presenter and binds itself as its SettingsView before init, then fills each checkbox from stored
 * values. Push notification changes go through AccountRepository behind a progress dialog, while
 * the extra-magic box defers to SettingsPresenter, which calls back into the view methods here to
 * open dialogs or reset the box. Rx subscriptions go into one CompositeSubscription that onDestroy
 * clears, and a drafts count from OrderRepository decides whether sign-out asks first.
 */
package com.jalmevel.android.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicDialogOptions;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.ui.account.ChangeCountryActivity;
import com.jalmevel.android.ui.account.change_email.ChangeEmailActivity;
import com.jalmevel.android.ui.account.change_password.ChangePasswordActivity;
import com.jalmevel.android.ui.dialogs.ExtraMagicDialog;
import com.jalmevel.android.ui.subscriptions.extra_magic.ExtraMagicUpgradeActivity;
import com.jalmevel.android.utils.StampPreferencesManager;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SettingsActivity extends TNBaseActivity implements SettingsView {
	/**
	 * Matches the request code the presenter puts in the buy-screen options (1001), so
	 * onActivityResult recognises that result.
	 */
	private static final int RC_EXTRA_MAGIC_DIALOG = 1001;

	@BindView(R.id.cbMaps)
	CheckBox mapsCheckBox;

	@BindView(R.id.cbExtraMagic)
	CheckBox extraMagicCheckBox;

	@BindView(R.id.cbPushNotifications)
	CheckBox notificationsCheckBox;

	@BindView(R.id.cbStamp)
	CheckBox stampCheckBox;

	@BindView(R.id.rlChangePassword) RelativeLayout changePasswordContainer;
	@BindView(R.id.rlChangePassword_view_separator) View changePasswordViewSeparator;

	private TNAccountManager accountManager;
	/**
	 * True while code sets a checkbox, so the change handlers that check it skip saving the value
	 * back.
	 */
	private boolean isCodeUpdatingSettings;
	private AccountRepository accountRepository;
	private CompositeSubscription subscriptions = new CompositeSubscription();

	private SettingsPresenter presenter;
	/**
	 * Latest count from subscribeToNumberOfDrafts; it stays 0 until the first value arrives, and
	 * at 0 sign-out goes ahead without asking.
	 */
	private int numberOfDrafts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		ButterKnife.bind(this);
		accountManager = new TNAccountManager();
		accountRepository = new AccountRepository();
		SubscriptionRepository subscriptionRepository = new SubscriptionRepository();
		presenter = new SettingsPresenter(accountRepository, subscriptionRepository);
		// The view must be bound before init, because init calls showChangePassword on it straight
		// away.
		presenter.bindView(this);
		presenter.init();
		refreshStampCheckBox();
		refreshPushCheckBox();
		subscribeToNumberOfDrafts();
		// Guarding this setChecked stops onMapsCheckedChanged, which the change fires, from
		// writing the same value back to accountManager.
		isCodeUpdatingSettings = true;
		mapsCheckBox.setChecked(accountManager.getMapsOnSetting());
		isCodeUpdatingSettings = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshStampCheckBox();
	}

	@Override
	protected void onDestroy() {
		presenter.unbindView(this);
		subscriptions.clear();
		super.onDestroy();
	}

	@OnClick({R.id.rlStamp, R.id.cbStamp})
	void onStampSettingClick() {
		StampPreferencesManager stampPreferencesManager = new StampPreferencesManager();
		// Flips the stored setting: 0 becomes 1 and any other value becomes 0. For example, 1
		// becomes 0 and the box ends unchecked after the refresh; the box is redrawn from the
		// stored value before the server is told.
		boolean isStampOff = stampPreferencesManager.getStampSetting() == 0;
		stampPreferencesManager.setStampSetting(isStampOff ? 1 : 0);
		refreshStampCheckBox();
		stampPreferencesManager.notifyServerOfStampSetting();
	}

	@OnClick(R.id.rlChangeEmail)
	void onChangeEmail() {
		Intent intent = new Intent(this, ChangeEmailActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.rlChangePassword)
	void onChangePassword() {
		Intent intent = new Intent(this, ChangePasswordActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.account_change_country_layout)
	void onChangeCountryClick() {
		startActivity(new Intent(this, ChangeCountryActivity.class));
	}

	@OnClick(R.id.rlSignOut)
	void onSignOut() {
		// With drafts pending, for example 2, the user is asked first, and only the alert's
		// positive button signs out.
		if (numberOfDrafts == 0) {
			signOut();
		} else {
			showDraftsAlert(numberOfDrafts);
		}
	}

	@OnClick(R.id.rlPushNotifications)
	void onChangePushNotificationsContainerClick() {
		if (!isCodeUpdatingSettings) {
			// setChecked does not fire the box's click listener, so the handler is called directly
			// after the box is flipped.
			notificationsCheckBox.setChecked(!notificationsCheckBox.isChecked());
			onChangePushNotifications();
		}
	}

	@OnClick(R.id.cbPushNotifications)
	void onChangePushNotifications() {
		if (!isCodeUpdatingSettings) {
			boolean newState = notificationsCheckBox.isChecked();
			updatePushNotificationSetting(newState);
		}
	}

	@OnClick(R.id.rlMap)
	void onMapClick() {
		// No direct call is needed here: the state change fires onMapsCheckedChanged, which saves
		// it.
		mapsCheckBox.setChecked(!mapsCheckBox.isChecked());
	}

	@OnCheckedChanged(R.id.cbMaps)
	void onMapsCheckedChanged(boolean isChecked) {
		if (!isCodeUpdatingSettings) {
			accountManager.setMapsOnSetting(isChecked);
		}
	}

	@OnClick(R.id.cbExtraMagic)
	void onExtraMagicClick() {
		// The box has already toggled by the time the click arrives, so isChecked is the state the
		// user asked for.
		boolean newState = extraMagicCheckBox.isChecked();
		presenter.onExtraMagicClick(newState);
	}

	@OnClick(R.id.rlExtraMagic)
	void onExtraMagicLineClick() {
		// A row click leaves the box as it was, so the requested state is the opposite of the
		// current one.
		boolean newState = !extraMagicCheckBox.isChecked();
		presenter.onExtraMagicClick(newState);
	}

	@Override
	public void showExtraMagicBuyDialog(ExtraMagicDialogOptions options) {
		Intent intent = new Intent(this, ExtraMagicUpgradeActivity.class);
		intent.putExtra("ExtraMagicSubscriptionDialogType", options.getComponent());
		intent.putExtra("ExtraMagicDialogBuyMode", options.isBuyMode());
		intent.putExtra("ExtraMagicDialogDismissOption", options.isOptional());
		intent.putExtra("ExtraMagicDialogShowAllComponents", options.isShowAllComponents());
		startActivityForResult(intent, options.getRequestCode());
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, a cancel included, counts as no purchase, and the
		// presenter unchecks the box.
		if (requestCode == RC_EXTRA_MAGIC_DIALOG && resultCode != RESULT_OK) {
			presenter.onExtraMagicPurchaseDismiss();
		}
	}

	@Override
	public void showExtraMagicUnsubscribeQuestion() {
		// Confirming unsubscribes; declining lets the presenter re-check the box the user just
		// cleared.
		ExtraMagicDialog dialog = new ExtraMagicDialog(this);
		dialog.setCancelable(true);
		dialog.setMode(2);
		dialog.setPositiveListener(view1 -> {
			dialog.dismiss();
			presenter.onExtraMagicUnsubscribe();
		});
		dialog.setNegativeListener(view1 -> {
			dialog.dismiss();
			presenter.onExtraMagicUnsubscribeDismiss();
		});
		dialog.show();
	}

	@Override
	public void showExtraMagicUnsubscribeSuccess(String expiryDate) {
		ExtraMagicDialog dialog = new ExtraMagicDialog(this);
		dialog.setMode(1);
		dialog.setPositiveListener(view1 -> dialog.dismiss());
		dialog.setSubscriptionExpiryDate(expiryDate);
		dialog.show();
	}

	private void refreshStampCheckBox() {
		StampPreferencesManager stampPreferencesManager = new StampPreferencesManager();
		if (stampCheckBox != null) {
			stampCheckBox.setChecked(stampPreferencesManager.getStampSetting() != 0);
		}
	}

	private void refreshPushCheckBox() {
		boolean isAllowed = accountRepository.isPushNotificationsAllowed();
		notificationsCheckBox.setChecked(isAllowed);
	}

	private void updatePushNotificationSetting(boolean enablePush) {
		// The progress dialog is closed on every path: success, either kind of failed response, or
		// a thrown error.
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getResources().getString(R.string.progress_loading));
		dialog.show();

		// The request runs on the io scheduler and results come back on the main thread, because
		// they touch dialogs and views.
		Subscription subscription = accountRepository.allowPushNotifications(enablePush)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(dataResponse -> {
					dialog.dismiss();
					if (dataResponse.isSuccessful) {
						dialog.dismiss();
						startAccountUpdatedDialog();
						// After success the box is reread from the repository rather than kept at
						// the clicked state.
						refreshPushCheckBox();
					} else {
						dialog.dismiss();
						// Only error code 1 shows the retry dialog. Any other failure closes the
						// progress dialog and puts the box back to the stored value.
						if (((DataError) dataResponse.error).errorCode == 1) {
							// Retry repeats this request with the same value; cancel closes the
							// whole settings screen.
							startNoInternetDialog(enablePush);
						} else {
							refreshPushCheckBox();
						}
					}
				}, throwable -> {
					dialog.dismiss();
					throwable.printStackTrace();
					refreshPushCheckBox();
				});
		subscriptions.add(subscription);
	}

	private void startAccountUpdatedDialog() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.account_updated)
				.setNeutralButton(R.string.base_ok, null)
				.create()
				.show();
	}

	private void startNoInternetDialog(final boolean pushEnabled) {
		new AlertDialog.Builder(SettingsActivity.this)
				.setTitle(R.string.add_address_error_no_internet_title)
				.setMessage(R.string.add_address_error_no_internet_content)
				.setPositiveButton(R.string.base_retry, (d, w) -> updatePushNotificationSetting(pushEnabled))
				.setNegativeButton(R.string.base_cancel, (d, w) -> finish())
				.show();
	}

	private void signOut() {
		// Logout runs on the io scheduler, and the screen finishes whether it succeeds or fails.
		AccountRepository accountRepository = new AccountRepository();
		Subscription subscription = accountRepository.logout()
				.subscribeOn(Schedulers.io())
				.subscribe(v -> finish(), throwable -> {
					throwable.printStackTrace();
					finish();
				});
		subscriptions.add(subscription);
	}

	private void showDraftsAlert(int numberOfDrafts) {
		// The count is passed twice: once to pick the plural form and once as the number shown in
		// it.
		String msg = getResources().getQuantityString(R.plurals.number_of_drafts, numberOfDrafts, numberOfDrafts);
		new AlertDialog.Builder(this)
				.setMessage(msg)
				.setPositiveButton(getString(R.string.sign_out), (d, w) -> signOut())
				.setNegativeButton(getString(R.string.base_cancel), (d, w) -> d.dismiss())
				.create()
				.show();
	}

	private void subscribeToNumberOfDrafts() {
		final OrderRepository orderRepository = new OrderRepository();
		Subscription subscription = orderRepository.getDraftsCount()
				.subscribe(drafts -> numberOfDrafts = drafts, new RxErrorHandler());
		subscriptions.add(subscription);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle back button
		boolean res = false;
		// The toolbar home button closes the screen and reports the item as handled.
		if (item.getItemId() == android.R.id.home) {
			finish();
			res = true;
		} else {
			res = super.onOptionsItemSelected(item);
		}
		return res;
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void showChangePassword(boolean show) {
		// The password row and its separator always show or hide together.
		if(show) {
			changePasswordContainer.setVisibility(View.VISIBLE);
			changePasswordViewSeparator.setVisibility(View.VISIBLE);
		} else {
			changePasswordContainer.setVisibility(View.GONE);
			changePasswordViewSeparator.setVisibility(View.GONE);
		}
	}

	@Override
	public void setExtraMagicCheckBox(boolean checked) {
		extraMagicCheckBox.setChecked(checked);
	}
}
