/*
 * Custom FrameLayout that inflates the choose-payment layout into itself, binds its views and
 * creates and binds its own presenter, all during construction. Data flows from the presenter into
 * setInfoText, which formats PaymentDetails into the two text views. Button clicks go the other
 * way, to the presenter. Detaching from the window unbinds the presenter.
 */
package com.jalmevel.android.ui.payment.android_pay.products_choose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.android_pay.AndroidPayProductsFormatter;

public class AndroidPayProductsChooseScreen extends FrameLayout implements AndroidPayProductsChooseView
{
	@BindView(R.id.ap_choose_credits_sending)
	TextView sendingText;

	@BindView(R.id.ap_choose_credits_price)
	TextView priceText;

	private AndroidPayProductsChoosePresenter presenter;
	private AndroidPayProductsFormatter formatter;

	public AndroidPayProductsChooseScreen(Context context)
	{
		this(context, null);
	}

	public AndroidPayProductsChooseScreen(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public AndroidPayProductsChooseScreen(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// Every constructor ends here, so setup runs once per instance whichever constructor the
		// inflater picks.
		init();
	}

	private void init()
	{
		// The formatter must exist before the presenter starts its subscription, because
		// setInfoText uses it.
		formatter = new AndroidPayProductsFormatter(getContext());
		initLayout();
		initPresenter();
	}

	private void initLayout()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_android_pay_products_choose, this, true);
		// In the layout editor binding is skipped, which leaves sendingText and priceText null.
		if (!isInEditMode()) ButterKnife.bind(this, view);
	}

	private void initPresenter()
	{
		// Each screen gets its own PaymentRepository, while the bus is shared through
		// PaymentBus.get().
		PaymentRepository paymentRepository = new PaymentRepository();
		PaymentBus bus = PaymentBus.get();
		presenter = new AndroidPayProductsChoosePresenter(paymentRepository, bus);
		// The view is bound before init so that view() refers to this screen when results arrive.
		presenter.bindView(this);
		presenter.init();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// The presenter is unbound before the superclass handles detachment.
		presenter.unbindView(this);
		super.onDetachedFromWindow();
	}

	@OnClick(R.id.ap_choose_use_android_pay)
	void onAndroidPayClick()
	{
		presenter.androidPay();
	}

	@OnClick(R.id.ap_choose_other_method)
	void onOtherMethodClick()
	{
		presenter.otherPayment();
	}

	@Override
	public void setInfoText(final PaymentDetails detailsResult)
	{
		sendingText.setText(formatter.getChooseSendingString(detailsResult));
		priceText.setText(formatter.getChooseCreditsString(detailsResult));
	}
}
