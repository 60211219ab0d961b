/*
 * Shows a dimmed dialog with a credits slider, fills its text from a credits helper loaded in the
 * background, and returns the chosen bundle as the activity result. onCreate binds the dialog
 * views, sends slider changes to setUI, makes the pay button dismiss the dialog and starts the
 * load. The first helper loaded builds the formatter and draws level 0. Every dismissal, whether
 * by pay, back or an outside touch, reaches onPay, which sets the result and finishes.
 */
package com.jalmevel.android.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.BundleInfo;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.credits.AddCreditViewModel;
import com.jalmevel.android.ui.credits.CreditsSlider;
import com.jalmevel.android.ui.credits.CreditsFormatter;
import com.jalmevel.android.utils.credits.CreditsHelper;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CreditsSliderActivity extends TNBaseActivity {

	/**
	 * Read with a default of true; it picks the level-0 button text and decides whether dismissing
	 * without paying still returns the first bundle.
	 */
	public static final String EXTRA_BUYING_CARDS = "ExtraBuyingCards";

	@BindView(R.id.smiley)
	ImageView smiley;

	@BindView(R.id.saveText)
	TextView saveText;

	@BindView(R.id.slider)
	CreditsSlider slider;

	@BindView(R.id.totalCredits)
	TextView totalCredits;

	@BindView(R.id.eachJust)
	TextView eachJust;

	@BindView(R.id.totalAmount)
	TextView totalAmount;

	@BindView(R.id.tvPay)
	TextView payButton;

	@BindView(R.id.title1)
	TextView titleView;

	@BindView(R.id.title2)
	TextView subtitleView;

	private CreditsFormatter formatter;

	private CreditsHelper creditsHelper;

	private CreditsRepository creditsRepository;

	/**
	 * Bundle for the level last drawn by setUI; onPay returns it after a pay tap.
	 */
	private BundleInfo info;

	private AlertDialog alertDialog;
	private boolean buyingCards;
	private CompositeSubscription subscriptions = new CompositeSubscription();
	/**
	 * Set only by the pay button, just before dismissing, so onPay can tell a pay tap from any
	 * other dismissal.
	 */
	private boolean hasTouchedPay = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.toast_activity);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setDimAmount(0.7f);

		creditsRepository = new CreditsRepository();
		buyingCards = getIntent().getBooleanExtra(EXTRA_BUYING_CARDS, true);

		LayoutInflater inflater = getLayoutInflater();
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.credits_slider_dialog, null);
		ButterKnife.bind(this, view);

		// Step count used until setFormatterByPromotion sets the formatter's count.
		slider.setSteps(5);
		slider.setOnSliderChangedListener((step, maxNumberOfSteps) -> setUI(step));

		payButton.setOnClickListener(v -> {
			hasTouchedPay = true;
			alertDialog.dismiss();
		});

		alertDialog = new AlertDialog.Builder(this)
				.setView(view)
				.setCancelable(true)
				.show();
		// Any dismissal from here on ends the activity through onPay.
		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				onPay();
			}
		});
		alertDialog.setCanceledOnTouchOutside(true);
		initCreditsHelper();
		alertDialog.show();
	}

	private void initCreditsHelper() {
		// take(1) keeps only the first helper emitted. It is stored and the formatter is built on
		// the io thread, then setUI(0) runs on the main thread, ignoring the emitted value.
		Subscription subscription = RxV1Data.of(creditsRepository.getCreditsHelper(true, false))
				.subscribeOn(Schedulers.io())
				.doOnNext(creditsHelper -> this.creditsHelper = creditsHelper)
				.take(1)
				.doOnNext(t -> setFormatterByPromotion())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(promotion -> setUI(0), new RxErrorHandler());
		subscriptions.add(subscription);

	}

	/* Set Formatter for this promotion */
	private void setFormatterByPromotion() {
		Resources r = getResources();
		formatter = new CreditsFormatter(r, new TNAccountManager());
		slider.setSteps(formatter.getSteps());
	}

	/**
	 * Needs creditsHelper and formatter, both set by the load in initCreditsHelper. level is the
	 * slider step, or 0 after the load, and picks one bundle whose fields fill the view model.
	 */
	private void setUI(int level) {
		info = creditsHelper.getBundleInfo(level);
		AddCreditViewModel model = new AddCreditViewModel.Builder()
				.level(level)
				.numberOfCredits(info.getCredits())
				.totalPrice(info.getPrice())
				.pricePerCredit(info.getEach())
				.amountSaved(info.getAmountSaved())
				.freeCredits(info.getFreeCredits())
				.build();

		totalCredits.setText(formatter.getNumberOfCreditsString(model));
		totalAmount.setText(formatter.getTotalString(model));
		eachJust.setText(formatter.getEachString(model));
		subtitleView.setText(formatter.getSubTitle());
		titleView.setText(formatter.getTitle());

		smiley.setImageLevel(level);
		// Only at level 0 while buying cards does the button offer a refusal with a fixed promo
		// saving text; every other case offers the pack with its computed saving.
		if(level == 0 && buyingCards) {
			payButton.setText(R.string.slider_dialog_no_thanks_button);
			//noinspection deprecation
			Spanned save = Html.fromHtml(getString(R.string.promo_credit_sale_saving));
			saveText.setText(save);
		} else {
			payButton.setText(R.string.slider_dialog_buy_credit_pack_button);
			saveText.setText(formatter.getAmountSavedString(model));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		slider.startSeekBarAnimation();
	}

	@Override
	protected void onDestroy() {
		// Unsubscribing stops a load still in flight from calling setUI during teardown.
		subscriptions.clear();
		super.onDestroy();
	}

	private void onPay(){
		Intent i = new Intent();
		// A pay tap returns the bundle last shown; otherwise a buying-cards caller still gets the
		// level-0 bundle with RESULT_OK, and anyone else gets RESULT_CANCELED with no data. The
		// price goes out as a double.
		if (hasTouchedPay) {
			i.putExtra("NumberOfCredits", this.info.getCredits());
			i.putExtra("ExtraTotalPrice", this.info.getPrice().doubleValue());
			i.putExtra("ExtraBundleId", this.info.getBundleId());
			setResult(RESULT_OK, i);
		} else {
			if(buyingCards) {
				BundleInfo firstInfo = creditsHelper.getBundleInfo(0);
				i.putExtra("NumberOfCredits", firstInfo.getCredits());
				i.putExtra("ExtraTotalPrice", firstInfo.getPrice().doubleValue());
				i.putExtra("ExtraBundleId", firstInfo.getBundleId());
				setResult(RESULT_OK, i);
			} else {
				setResult(RESULT_CANCELED);
			}
		}
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
