/*
 * A self-inflating view for confirming an Android Pay credit purchase. The constructor binds
 * widgets, then creates and starts its presenter, which sets the amount and switches between a
 * main layout and a progress layout. Pay and background taps go to presenter calls. Unbinding on
 * detach stops the presenter's subscriptions.
 */
package com.jalmevel.android.ui.payment.android_pay.credits_confirm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;
import com.jalmevel.android.ui.payment.PaymentBus;

public class AndroidPayCreditsConfirmScreen extends FrameLayout implements AndroidPayCreditsConfirmView {

	@BindView(R.id.ap_credits_amount)
	TextView amountTextView;
	@BindView(R.id.ap_credits_progress_layout)
	LinearLayout progressLayout;
	@BindView(R.id.ap_credits_main_layout)
	LinearLayout mainLayout;
	@BindView(R.id.ap_credits_progress_text)
	TextView progressText;

	private AndroidPayCreditsConfirmPresenter presenter;

	public AndroidPayCreditsConfirmScreen(Context context) {
		this(context, null);
	}

	public AndroidPayCreditsConfirmScreen(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * All constructors land here, so the layout and presenter are set up once for each instance.
	 */
	public AndroidPayCreditsConfirmScreen(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// The layout must be bound before initPresenter, because presenter.init() calls
		// setProgressVisible at once.
		initLayout();
		initPresenter();
	}

	private void initLayout() {
		View screen = LayoutInflater.from(getContext())
				.inflate(R.layout.screen_android_pay_credits_confirm, this, true);
		// Fields stay null in the layout editor.
		if (!isInEditMode()) ButterKnife.bind(this, screen);
	}

	private void initPresenter() {
		PaymentRepository paymentRepository = new PaymentRepository();
		PaymentBus paymentBus = PaymentBus.get();
		presenter = new AndroidPayCreditsConfirmPresenter(paymentRepository, paymentBus);
		// The view is bound before init(), because init() calls view() straight away.
		presenter.bindView(this);
		presenter.init();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Detaching unbinds first, which ends the subscriptions before the view is torn down.
		presenter.unbindView(this);
		super.onDetachedFromWindow();
	}

	@OnClick(R.id.ap_credits_pay_button)
	void onPayClick() {
		presenter.pay();
	}

	@OnClick(R.id.container)
	void onBackgroundClick() {
		presenter.back();
	}

	@Override
	public void setCreditsAndPrice(PaymentDetails info) {
		// Builds a new formatter on each call, since this screen keeps no formatter field.
		CreditsFormatter formatter = new CreditsFormatter(getResources(), new TNAccountManager());
		amountTextView.setText(formatter.getPaymentInfoString(info));
	}

	@Override
	public void setProgressVisible(int message) {
		// The main and progress layouts are shown one at a time. This hides the main layout before
		// showing progress.
		mainLayout.setVisibility(GONE);
		progressLayout.setVisibility(VISIBLE);
		// Loading shows the loading string and paying shows the completing-payment string. Any
		// other code keeps the previous text.
		switch(message) {
			case AndroidPayCreditsConfirmPresenter.MESSAGE_LOADING:
				progressText.setText(R.string.ap_loading);
				break;
			case AndroidPayCreditsConfirmPresenter.MESSAGE_PAYING:
				progressText.setText(R.string.alert_completing_payment);
				break;
		}
	}

	@Override
	public void setProgressHidden() {
		// The reverse of setProgressVisible. The progress text is left as it was for the next time
		// the layout is shown.
		progressLayout.setVisibility(GONE);
		mainLayout.setVisibility(VISIBLE);
	}
}
