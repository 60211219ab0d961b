/*
 * A full-screen promo panel that inflates its layout, binds its views and creates its own
 * presenter during construction. The presenter drives it through the PromoView callbacks:
 * setLoadingView shows the loading layout, setCreditDetails fills three columns of buy and free
 * text and fades the panels in, and setCountdown updates the timer text. Taps on a column, the
 * foreground or the background go back to the presenter as a promo index or a dismiss request.
 */
package com.jalmevel.android.ui.home.promo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;

import java.util.List;

public class PromoScreen extends FrameLayout implements PromoView {

	@BindView(R.id.promo_countdown) TextView countdownView;
	@BindView(R.id.promo_credits0) TextView credits0View;
	@BindView(R.id.promo_credits1) TextView credits1View;
	@BindView(R.id.promo_credits2) TextView credits2View;
	@BindView(R.id.promo_free0) TextView free0View;
	@BindView(R.id.promo_free1) TextView free1View;
	@BindView(R.id.promo_free2) TextView free2View;

	@BindView(R.id.promo_panels_bottom_layout) ViewGroup panelsBottomLayout;
	@BindView(R.id.promo_panels_top_layout) ViewGroup panelsTopLayout;
	@BindView(R.id.promo_loading_layout) ViewGroup loadingLayout;

	private PromoPresenter presenter;
	private PromoFormatter formatter;

	public PromoScreen(final Context context) {
		this(context, null);
	}

	public PromoScreen(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors lead here. The formatter is assigned before init(), so it already
	 * exists when the presenter is bound and initialised.
	 */
	public PromoScreen(final Context context, final AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		formatter = new PromoFormatter(getContext());
		init();
	}

	private void init() {
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setLayoutParams(params);

		initLayout();
		initPresenter();
	}

	private void initLayout() {
		// Inflating with attachToRoot true adds the layout under this FrameLayout and returns this
		// view, which ButterKnife then scans.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_promo, this, true);
		// In the layout editor preview binding is skipped, so the bound fields stay null there.
		if (!isInEditMode()) {
			ButterKnife.bind(this, view);
		}
	}

	private void initPresenter() {
		presenter = new PromoPresenter();
		// The view is bound before init() so the presenter has a target for any callback init
		// makes.
		presenter.bindView(this);
		presenter.init();
	}

	@OnClick(R.id.promo_background)
	void onBackgroundClick() {
		presenter.dismissDialog();
	}

	@OnClick({R.id.promo_foreground, R.id.promo_credits1, R.id.promo_free1})
	void onPromo1Click() {
		// Columns are numbered 0 to 2; the foreground also counts as column 1.
		presenter.viewPromo(1);
	}

	@OnClick({R.id.promo_credits0, R.id.promo_free0})
	void onPromo0Click() {
		presenter.viewPromo(0);
	}

	@OnClick({R.id.promo_credits2, R.id.promo_free2})
	void onPromo2Click() {
		presenter.viewPromo(2);
	}

	@Override
	public void setCreditDetails(List<Integer> credits, List<String> free) {
		// Each list must hold at least three items, or get throws IndexOutOfBoundsException; any
		// extra items are ignored.
		credits0View.setText(formatter.getBuyText(credits.get(0)));
		credits1View.setText(formatter.getBuyText(credits.get(1)));
		credits2View.setText(formatter.getBuyText(credits.get(2)));

		free0View.setText(formatter.getFreeText(free.get(0)));
		free1View.setText(formatter.getFreeText(free.get(1)));
		free2View.setText(formatter.getFreeText(free.get(2)));

		animateInPanels();
	}

	private void animateInPanels() {
		// The loading layout fades out over 300 ms and becomes GONE only when the fade ends, so it
		// stays in place while fading.
		loadingLayout.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				loadingLayout.setVisibility(GONE);
			}
		});
		// Alpha is set to 0 before VISIBLE so the panels never show at full opacity before their
		// 300 ms fade to 1.
		panelsTopLayout.setAlpha(0);
		panelsTopLayout.setVisibility(VISIBLE);
		panelsTopLayout.animate().alpha(1).setDuration(300);

		panelsBottomLayout.setAlpha(0);
		panelsBottomLayout.setVisibility(VISIBLE);
		panelsBottomLayout.animate().alpha(1).setDuration(300);
	}

	@Override
	public void setCountdown(long expiry) {
		countdownView.setText(formatter.getCountdownString(expiry));
	}

	@Override
	public void setLoadingView() {
		// INVISIBLE hides the panels but keeps their space in the layout, unlike the GONE used for
		// the loading layout.
		panelsBottomLayout.setVisibility(INVISIBLE);
		panelsTopLayout.setVisibility(INVISIBLE);
		loadingLayout.setVisibility(VISIBLE);
	}
}
