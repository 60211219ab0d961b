/*
 * Shows an upgrade screen that offers annual and monthly subscriptions and acts as the passive
 * view of ExtraMagicUpgradePresenter. onCreate inflates and binds the layout, reads the intent
 * options, builds the image pager and progress dialog, and only then creates and starts the
 * presenter. From that point the presenter drives the screen through the view interface callbacks.
 * Clicks, page changes, sign-in results and payment completion are all forwarded back to the
 * presenter. Payment runs in a PaymentFragment placed in fragment_container while the dialog card
 * is hidden, and finishActivity reports success or cancellation to the caller as the activity
 * result.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicSubscriptionDialogType;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.activities.WebViewActivity;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;
import com.jalmevel.android.ui.dialogs.NoConnectionDialog;
import com.jalmevel.android.ui.payment.PaymentFragment;
import com.jalmevel.android.ui.subscriptions.extra_magic.text_formatter.ExtraMagicFormatter;
import com.jalmevel.android.ui.subscriptions.extra_magic.text_formatter.ExtraMagicFormatterFactory;
import com.jalmevel.android.views.SubscriptionButton;
import com.jalmevel.android.views.ViewPagerCustomDuration;
import com.viewpagerindicator.CirclePageIndicator;

import dagger.hilt.EntryPoints;

import java.util.List;

public class ExtraMagicUpgradeActivity extends TNBaseActivity implements ExtraMagicUpgradeView, PaymentFragment.PaymentCompletedListener {

	/**
	 * Intent extra keys read in onCreate; a missing DIALOG_OPTIONAL takes the value of
	 * DIALOG_BUY_MODE.
	 */
	public static final String DIALOG_BUY_MODE = "ExtraMagicDialogBuyMode";
	public static final String DIALOG_OPTIONAL = "ExtraMagicDialogDismissOption";
	public static final String DIALOG_SHOW_ALL_COMPONENTS = "ExtraMagicDialogShowAllComponents";
	public static final String SUBSCRIPTION_TYPE = "ExtraMagicSubscriptionDialogType";
	/**
	 * Identifies the SignActivity result in onActivityResult.
	 */
	private static final int REQUEST_CODE_SIGN_IN = 15;
	/**
	 * The view fields below are filled by ButterKnife.bind in onCreate and stay null before that
	 * call.
	 */
	@BindView(R.id.extra_magic_upgrade_root)
	ViewGroup rootView;
	@BindView(R.id.extra_magic_dialog_container)
	CardView dialogContainer;
	@BindView(R.id.extra_magic_upgrade_pager)
	ViewPagerCustomDuration pager;
	@BindView(R.id.extra_magic_upgrade_indicator)
	CirclePageIndicator indicator;
	@BindView(R.id.extra_magic_upgrade_title)
	TextView titleView;
	@BindView(R.id.extra_magic_upgrade_info)
	TextView infoText;
	@BindView(R.id.extra_magic_upgrade_annual)
	SubscriptionButton annualSubscriptionButton;
	@BindView(R.id.extra_magic_upgrade_monthly)
	SubscriptionButton monthlySubscriptionButton;
	@BindView(R.id.extra_magic_upgrade_buy_container)
	ViewGroup buyButtonsContainer;
	@BindView(R.id.extra_magic_upgrade_try_btn)
	TextView tryButton;
	@BindView(R.id.extra_magic_upgrade_cancel)
	TextView dismissButton;
	/**
	 * Supplies one page per subscription type, and maps a page position to a type and back.
	 */
	private ExtraMagicImagesAdapter adapter;
	private ExtraMagicUpgradePresenter presenter;
	/**
	 * A single dialog is shared by the credit check and the account check; each show sets its own
	 * message first.
	 */
	private ProgressDialog progress;
	/**
	 * Supplies the currency symbol that prefixes prices in setSubscriptionDetails.
	 */
	private CreditsFormatter creditsFormatter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extra_magic_upgrade);
		// Binding has to follow setContentView, because the views are looked up in the layout that
		// call inflates.
		ButterKnife.bind(this);

		boolean dialogBuyMode = getIntent().getBooleanExtra(DIALOG_BUY_MODE, false);
		// For example, buy mode true with no DIALOG_OPTIONAL extra gives dismissOption true; if
		// neither extra is present, both are false.
		boolean dialogDismissOption = getIntent().getBooleanExtra(DIALOG_OPTIONAL, dialogBuyMode);
		boolean forceShowAllComponents = getIntent().getBooleanExtra(DIALOG_SHOW_ALL_COMPONENTS, false);
		// This is null when the extra is absent or holds a different type, and in that case it
		// falls back to FreePostage.
		ExtraMagicSubscriptionDialogType subscriptionType = (ExtraMagicSubscriptionDialogType) getIntent().getSerializableExtra(SUBSCRIPTION_TYPE);
		if (subscriptionType == null) {
			subscriptionType = ExtraMagicSubscriptionDialogType.FreePostage;
		}
		creditsFormatter = new CreditsFormatter(getResources(), new TNAccountManager(getApplicationContext()));
		initViewPager();
		initProgressDialog();
		// The presenter is set up last, so the adapter and progress dialog already exist for
		// callbacks such as setComponentPages and setCheckingCreditsDialogVisible.
		initPresenter(dialogBuyMode, subscriptionType, dialogDismissOption, forceShowAllComponents);
	}

	private void initViewPager() {
		adapter = new ExtraMagicImagesAdapter();
		pager.setScrollDurationFactor(1.5);
		pager.setAdapter(adapter);
		// Attaches the indicator to the pager, so the indicator's dots follow the pager's pages
		// and current position.
		indicator.setViewPager(pager);

		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Only page selection matters here: the position is turned into its subscription
				// type and passed to the presenter.
				ExtraMagicSubscriptionDialogType subscriptionDialogType = adapter.getItem(position);
				presenter.onPageChanged(subscriptionDialogType);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void setComponentPages(List<ExtraMagicSubscriptionDialogType> pages) {
		adapter.setItems(pages);
	}

	@Override
	public void disableViewPager(boolean disable) {
		if (disable) {
			// The listener returns true for every touch, which consumes it and stops swiping.
			// INVISIBLE hides the indicator but keeps its layout space. Passing false leaves the
			// pager as it is.
			pager.setOnTouchListener((v, event) -> true);
			indicator.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void showTerms() {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, getResources().getString(R.string.title_terms_and_conditions));
		// The page is given as a file URL to an asset bundled with the app.
		intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, "file:///android_asset/terms_and_conditions.html");
		startActivity(intent);
	}

	private void initPresenter(boolean dialogBuyMode, ExtraMagicSubscriptionDialogType subscriptionType, boolean dialogDismissOption, boolean forceShowAllComponents) {
		// Four repositories come from the Hilt entry point on the application instance; the
		// analytics repository is constructed directly.
		AccountRepository accountRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).accountRepository();
		SubscriptionRepository subscriptionRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).subscriptionRepository();
		DeviceRepository deviceRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).deviceRepository();
		ProductRepository productRepository = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).productRepository();
		AnalyticsRepository analyticsRepository = new AnalyticsRepository();
		presenter = new ExtraMagicUpgradePresenter(accountRepository, subscriptionRepository, deviceRepository, productRepository, analyticsRepository);
		// The view is bound before init, so the presenter can already call back into this activity
		// during init.
		presenter.bindView(this);
		presenter.init(dialogBuyMode, subscriptionType, dialogDismissOption, forceShowAllComponents);
	}

	@Override
	public void setDialogSubscriptionType(boolean dialogBuyMode, ExtraMagicSubscriptionDialogType subscriptionType) {
		// The formatter is chosen by buy mode and subscription type, and it supplies both the
		// title text and the info text.
		ExtraMagicFormatter formatter = ExtraMagicFormatterFactory.getFormatter(this, dialogBuyMode, subscriptionType);
		titleView.setText(formatter.getTitleText());
		infoText.setText(formatter.getInfoText());
	}

	@Override
	public void setCurrentPage(ExtraMagicSubscriptionDialogType subscriptionType) {
		// A type that is not among the adapter's pages gives -1, and the current page is then left
		// unchanged.
		int position = adapter.getItemPosition(subscriptionType);
		if (position > -1) {
			pager.setCurrentItem(position);
		}
	}

	private void initProgressDialog() {
		progress = new ProgressDialog(this);
		progress.setMessage(getString(R.string.alert_check_credits));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes are only passed on to super.
		if (requestCode == REQUEST_CODE_SIGN_IN) {
			if (resultCode == Activity.RESULT_OK) {
				presenter.signInComplete();
			} else {
				presenter.cancel();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// The presenter is detached first so that it stops calling into this activity; the
		// progress dialog is dismissed so that its window does not outlive the activity.
		presenter.unbindView(this);
		if (progress != null) {
			progress.dismiss();
		}
		super.onDestroy();
	}

	@OnClick(R.id.extra_magic_upgrade_extra_info)
	void onClickMoreInfo() {
		presenter.onMoreInfoClick();
	}

	@OnClick(R.id.extra_magic_upgrade_monthly)
	void onClickMonthlySubscription() {
		presenter.onBuyMonthlyClicked();
	}

	@OnClick(R.id.extra_magic_upgrade_annual)
	void onClickAnnualSubscription() {
		presenter.onBuyAnnualClicked();
	}

	@OnClick(R.id.extra_magic_upgrade_try_btn)
	void onClickTry() {
		presenter.onTryClicked();
	}

	/**
	 * The back control and the no-thanks button both cancel through the presenter.
	 */
	@OnClick(R.id.fragment_back)
	void onBackClick() {
		presenter.cancel();
	}

	@OnClick(R.id.extra_magic_upgrade_cancel)
	void onNoThanksClick() {
		presenter.cancel();
	}

	@Override
	public void showDoneDialog() {
		View view = getLayoutInflater().inflate(R.layout.extra_magic_subscription_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is cancelable, so it can close through this button, back or an outside touch;
		// each of these runs the dismiss listener.
		view.findViewById(R.id.extra_magic_success_dialog_done).setOnClickListener(v -> dialog.dismiss());
		dialog.setView(view);
		dialog.setCancelable(true);
		// However the dialog is closed, the activity finishes with RESULT_OK.
		dialog.setOnDismissListener(d -> finishActivity(true));
		dialog.show();
	}

	@Override
	public void showMoreInfoDialog() {
		View view = getLayoutInflater().inflate(R.layout.extra_magic_info_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		view.findViewById(R.id.extra_magic_info_dialog_done).setOnClickListener(v -> {
			dialog.dismiss();
		});
		// The terms link closes the dialog first and then asks the presenter, which may call
		// showTerms.
		view.findViewById(R.id.extra_magic_info_dialog_terms).setOnClickListener(v -> {
			dialog.dismiss();
			presenter.onTermsLinkClick();
		});
		((TextView) view.findViewById(R.id.extra_magic_info_dialog_writing)).setText(Html.fromHtml(getString(R.string.extra_magic_info_dialog_writing)));
		((TextView) view.findViewById(R.id.extra_magic_info_dialog_stamp)).setText(Html.fromHtml(getString(R.string.extra_magic_info_dialog_stamp)));
		((TextView) view.findViewById(R.id.extra_magic_info_dialog_artwork)).setText(Html.fromHtml(getString(R.string.extra_magic_info_dialog_artwork)));
		((TextView) view.findViewById(R.id.extra_magic_info_dialog_postage)).setText(Html.fromHtml(getString(R.string.extra_magic_info_dialog_postage)));
		dialog.setView(view);
		dialog.setCancelable(true);
		dialog.show();
	}

	@Override
	public void showConnectionErrorDialog() {
		// Retry calls upgrade again, and the negative action cancels.
		new NoConnectionDialog(this)
				.setPositiveAction((dialog, which) -> presenter.upgrade())
				.setNegativeAction((dialog, which) -> presenter.cancel())
				.show();
	}

	@Override
	public void setCheckingCreditsDialogVisible(boolean visible) {
		if (progress != null) {
			if (visible) {
				// The message is set again because the account check may have replaced it.
				progress.setMessage(getString(R.string.alert_check_credits));
				progress.show();
			} else {
				progress.dismiss();
			}
		}
	}

	@Override
	public void setCheckingYourAccountDialogVisible(boolean visible) {
		if (visible) {
			// This reuses the shared progress dialog, with the account-check message in place of
			// the credit-check one.
			progress.setMessage(getString(R.string.handwriting_payment_checking));
			progress.show();
		} else {
			progress.dismiss();
		}
	}

	@Override
	public void startPaymentFragment(PaymentDetails paymentDetails) {
		// Removing the background and hiding the card leaves only the payment fragment visible in
		// fragment_container.
		rootView.setBackground(null);
		dialogContainer.setVisibility(View.GONE);
		Bundle data = new Bundle();
		data.putSerializable(PaymentFragment.PAYMENT_DETAILS, paymentDetails);
		PaymentFragment paymentFragment = new PaymentFragment();
		paymentFragment.setArguments(data);
		// The tag "PaymentFragment" is how onPaymentCompleted later finds this fragment to remove
		// it.
		getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out)
				.replace(R.id.fragment_container, paymentFragment, "PaymentFragment")
				.commit();
	}

	@Override
	public void startSignInActivity() {
		Intent i = new Intent(this, SignActivity.class);
		startActivityForResult(i, REQUEST_CODE_SIGN_IN);
	}

	@Override
	public void finishActivity(boolean success) {
		setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void onPaymentCompleted(int numCredits) {
		// The fragment is found by the tag it was added with and removed before the presenter is
		// told that payment is done.
		PaymentFragment paymentFragment = (PaymentFragment) getSupportFragmentManager().findFragmentByTag("PaymentFragment");
		getSupportFragmentManager().beginTransaction().remove(paymentFragment).commit();
		presenter.onPaymentComplete();
	}

	@Override
	public void showBuyButtons(boolean show) {
		// The buy buttons and the try button are shown one at a time: true shows the buy container
		// and hides try, and false does the reverse.
		buyButtonsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
		tryButton.setVisibility(!show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showDismissButton(boolean show) {
		dismissButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setSubscriptionDetails(boolean isAnnual, String discount, String price) {
		// The presenter supplies the price without a currency; for example, a symbol "$" and a
		// price "9.99" give "$9.99". The discount text is passed on unchanged.
		String priceWithCurrency = creditsFormatter.getCurrencySymbol() + price;
		if (isAnnual) {
			annualSubscriptionButton.setDiscountPercent(discount);
			annualSubscriptionButton.setPriceText(priceWithCurrency);
		} else {
			monthlySubscriptionButton.setDiscountPercent(discount);
			monthlySubscriptionButton.setPriceText(priceWithCurrency);
		}
	}
}
