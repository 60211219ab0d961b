/*
 * A self-contained view for the credit-choice step: it inflates its layout, binds widgets, and
 * builds its own formatter, presenter and sheet transition in the constructor. The presenter
 * pushes payment details back through setInfoText, and the two buttons are passed on to presenter
 * calls. Unbinding happens when the view leaves the window. Callers run the entry and exit
 * animation through doTransition().
 */
package com.jalmevel.android.ui.payment.android_pay.credits_choose;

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
import com.jalmevel.android.views.animations.TransitionAnimation;

public class AndroidPayCreditsChooseScreen extends FrameLayout implements AndroidPayCreditsChooseView {

	@BindView(R.id.ap_choose_credits_price)
	TextView creditsText;
	@BindView(R.id.ap_choose_bottom_sheet)
	LinearLayout sheet;

	private AndroidPayCreditsChoosePresenter presenter;
	private CreditsFormatter formatter;
	private TransitionAnimation transition;

	public AndroidPayCreditsChooseScreen(Context context) {
		this(context, null);
	}

	public AndroidPayCreditsChooseScreen(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Every constructor path ends here, so init() runs once per instance whichever constructor
	 * inflation uses.
	 */
	public AndroidPayCreditsChooseScreen(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * The order matters. The layout must be bound before initTransition reads sheet. The formatter
	 * must exist before the presenter can deliver details to setInfoText.
	 */
	private void init() {
		initLayout();
		initFormatter();
		initPresenter();
		initTransition();
	}

	private void initLayout() {
		View screen = LayoutInflater.from(getContext())
				.inflate(R.layout.screen_android_pay_credits_choose, this, true);
		// In the layout editor nothing is bound, so creditsText and sheet stay null there.
		if (!isInEditMode()) ButterKnife.bind(this, screen);
	}

	private void initFormatter() {
		formatter = new CreditsFormatter(getResources(), new TNAccountManager());
	}

	private void initPresenter() {
		PaymentRepository paymentRepository = new PaymentRepository();
		PaymentBus paymentBus = PaymentBus.get();
		presenter = new AndroidPayCreditsChoosePresenter(paymentRepository, paymentBus);
		// bindView must come before init(), because init() subscribes and its callbacks call
		// view().
		presenter.bindView(this);
		presenter.init();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unbinds before the superclass detach so the presenter's subscription stops while the
		// widgets are still valid.
		presenter.unbindView(this);
		super.onDetachedFromWindow();
	}

	private void initTransition() {
		// Receives the bound sheet, which is null in edit mode.
		transition = new AndroidPayCreditsChooseTransitionAnimator(sheet);
	}

	@OnClick(R.id.ap_choose_use_android_pay)
	void onAndroidPayClick() {
		presenter.androidPay();
	}

	@OnClick(R.id.ap_choose_other_method)
	void onOtherMethodClick() {
		presenter.otherPayment();
	}

	@Override
	public void setInfoText(PaymentDetails info) {
		// Formats the details with the CreditsFormatter built in initFormatter. Runs on the main
		// thread through the presenter's observeOn.
		creditsText.setText(formatter.getPaymentInfoString(info));
	}

	/**
	 * Returns the same animator instance on every call. The caller chooses which direction to run.
	 */
	public TransitionAnimation doTransition() {
		return transition;
	}
}
