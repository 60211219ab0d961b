/*
 * A subscription purchase button inflated from a layout and styled as primary or secondary from an
 * XML attribute, with settable price text and a discount label. The constructor runs initAttrs,
 * init and setLayout in that order. The type must be read and the child views bound before
 * setLayout can style them. In the layout editor the views are not bound, and setLayout returns
 * early.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.StringUtils;

public class SubscriptionButton extends RelativeLayout {

	public static final int TYPE_PRIMARY = 0;
	public static final int TYPE_SECONDARY = 1;

	@BindView(R.id.subscription_button)
	LinearLayout button;

	@BindView(R.id.subscription_button_title)
	TextView buttonTitle;

	@BindView(R.id.subscription_button_price)
	TextView buttonPrice;

    @BindView(R.id.subscription_button_discount)
    TextView discount;

	/**
	 * Stays secondary when the attribute is absent from the XML.
	 */
	private int buttonType = TYPE_SECONDARY;

	public SubscriptionButton(Context context) {
		this(context, null);
	}

	public SubscriptionButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubscriptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttrs(attrs);
		init(context);
		setLayout();
	}

	private void initAttrs(AttributeSet attrs) {
		TypedArray a = getContext().getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.SubscriptionButton,
				0, 0);

		try {
			// first attribute of the SubscriptionButton styleable is the button type
			buttonType = a.getInt(0, TYPE_SECONDARY);
		} finally {
			// The TypedArray is recycled in finally, so it is released even if reading the value
			// throws.
			a.recycle();
		}
	}

	private void init(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.view_subscription_button, this, true);

		if (!isInEditMode()) {
			ButterKnife.bind(this, v);
			// The discount label starts hidden, because an empty percent hides it.
			setDiscountPercent("");
		}
	}

	private void setLayout() {
		if (isInEditMode()) {
			return;
		}
		// Any type other than TYPE_PRIMARY, including unknown values, gets the secondary style.
		if (buttonType == TYPE_PRIMARY) {
			button.setBackgroundResource(R.drawable.background_subscription_btn_primary);
			buttonTitle.setText(R.string.extra_magic_buy_annual);

			int c = getResources().getColor(R.color.white);
			buttonTitle.setTextColor(c);
			buttonPrice.setTextColor(c);

		} else {
			button.setBackgroundResource(R.drawable.background_subscription_btn_secondary);
			buttonTitle.setText(R.string.extra_magic_buy_monthly);

			int c = getResources().getColor(R.color.tn_black);
			buttonTitle.setTextColor(c);
			buttonPrice.setTextColor(c);
		}
	}

	public void setDiscountPercent(String discountPercent) {
        // An empty string or exactly "0" hides the label, and INVISIBLE keeps its space so the
        // layout does not shift. For "20", the label shows the formatted discount string with 20
        // filled in.
        if(StringUtils.isEmpty(discountPercent)||discountPercent.equals("0")) {
            discount.setVisibility(View.INVISIBLE);
        } else {
            discount.setVisibility(View.VISIBLE);
            String discountText = getResources().getString(R.string.extra_magic_discount_text, discountPercent);
            discount.setText(discountText);
        }
	}

	public void setPriceText(String price) {
		buttonPrice.setText(price);
	}
}
