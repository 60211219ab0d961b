/*
 * Custom FrameLayout that inflates the confirm layout, binds its views and creates and binds its
 * presenter during construction. It switches between the main content and a progress overlay as
 * the presenter directs, fills the info text from PaymentDetails and forwards the pay click.
 * Detaching from the window unbinds the presenter.
 */
package com.jalmevel.android.ui.payment.android_pay.products_confirm;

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
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.android_pay.AndroidPayProductsFormatter;

public class AndroidPayProductsConfirmScreen extends FrameLayout implements AndroidPayProductsConfirmView
{
	@BindView(R.id.ap_products_main_layout)
	LinearLayout mainLayout;

	@BindView(R.id.ap_products_amount)
	TextView paymentInfo;

	@BindView(R.id.ap_products_progress_layout)
	LinearLayout progressLayout;

	@BindView(R.id.ap_products_progress_text)
	TextView progressText;

	private AndroidPayProductsConfirmPresenter presenter;
	private AndroidPayProductsFormatter formatter;

	public AndroidPayProductsConfirmScreen(Context context)
	{
		this(context, null);
	}

	public AndroidPayProductsConfirmScreen(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public AndroidPayProductsConfirmScreen(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// All constructors funnel here, so setup runs once per instance.
		init();
	}

	private void init()
	{
		formatter = new AndroidPayProductsFormatter(getContext());
		// Layout must be bound before initPresenter, because presenter.init calls
		// setProgressVisible synchronously and that touches mainLayout, progressLayout and
		// progressText.
		initLayout();
		initPresenter();
	}

	private void initLayout()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_android_pay_products_confirm, this, true);
		// Binding is skipped in the layout editor, leaving every bound field null.
		if (!isInEditMode()) ButterKnife.bind(this, view);
	}

	private void initPresenter()
	{
		PaymentRepository paymentRepository = new PaymentRepository();
		PaymentBus bus = PaymentBus.get();
		presenter = new AndroidPayProductsConfirmPresenter(paymentRepository, bus);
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

	@OnClick(R.id.ap_products_pay_button)
	void onPayClick()
	{
		presenter.pay();
	}

	@Override
	public void setInfoText(final PaymentDetails detailsResult)
	{
		paymentInfo.setText(formatter.getConfirmInfoString(detailsResult));
	}

	@Override
	public void setProgressVisible(final int message)
	{
		mainLayout.setVisibility(GONE);
		progressLayout.setVisibility(VISIBLE);
		// Example: MESSAGE_PAYING (2) shows the alert_completing_payment string. For a code with
		// no case, the overlay still appears but keeps its previous text.
		switch (message)
		{
			case AndroidPayProductsConfirmPresenter.MESSAGE_LOADING:
				progressText.setText(R.string.ap_loading);
				break;
			case AndroidPayProductsConfirmPresenter.MESSAGE_PAYING:
				progressText.setText(R.string.alert_completing_payment);
				break;
		}
	}

	@Override
	public void setProgressHidden()
	{
		// The exact reverse of setProgressVisible; progressText is left as it was.
		mainLayout.setVisibility(VISIBLE);
		progressLayout.setVisibility(GONE);
	}
}
