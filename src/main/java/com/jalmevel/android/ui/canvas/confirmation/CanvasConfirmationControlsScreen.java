/*
 * Custom RelativeLayout with the credits-left text and the done and send-again buttons shown after
 * a canvas order. Its constructors inflate the layout, bind views, and outside the layout editor
 * create a presenter. The presenter feeds credit counts back through setCredits, and the button
 * clicks are forwarded to it. Detaching from the window unbinds the presenter.
 */
package com.jalmevel.android.ui.canvas.confirmation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.CreditsRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class CanvasConfirmationControlsScreen extends RelativeLayout implements CanvasConfirmationControlsView {

	/** The legacy credits repository of the application's graph, for this screen's presenter. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Deps {
		CreditsRepository creditsRepository();
	}

	@BindView(R.id.cv_confirmation_credits) TextView creditsView;

	private CanvasConfirmationControlsPresenter presenter;

	public CanvasConfirmationControlsScreen(Context context) {
		this(context, null);
	}

	public CanvasConfirmationControlsScreen(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CanvasConfirmationControlsScreen(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	// init

	private void init() {
		initLayout();
		// The layout editor preview gets layout only: no presenter, so no repository lookup or
		// subscription runs there.
		if (!isInEditMode()) {
			initPresenter();
		}
	}

	private void initLayout() {
		// With attachToRoot true, the layout's children are added to this view and the returned
		// view is this layout itself, which ButterKnife then binds against.
		final View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_canvas_confirmation_controls, this, true);
		if (!isInEditMode()) {
			ButterKnife.bind(this, view);
		}
	}

	private void initPresenter() {
		presenter = new CanvasConfirmationControlsPresenter();
		// The view is bound before init() because init's credit callback immediately uses view().
		presenter.bindView(this);
		presenter.init();
	}

	@Override protected void onDetachedFromWindow() {
		if (presenter != null) {
			presenter.unbindView(this);
		}
		super.onDetachedFromWindow();
	}

	// implementation

	@OnClick(R.id.cv_confirmation_done) void onDoneClick() {
		// In edit mode presenter stays null, but binding is also skipped there, so this click
		// handler is never wired.
		presenter.done();
	}

	@OnClick(R.id.cv_confirmation_send_again) void onSendAgainClick() {
		presenter.sendAgain();
	}

	// view

	@Override public void setCredits(Integer credits) {
		final String creditsLeft;
		// credits must be non-null, as it is unboxed here. For example, 0 gives the zero-credits
		// string, 1 gives the singular string, and 5 (or any other value, including a negative
		// one) gives the formatted plural with 5 inserted.
		if (credits == 0) {
			creditsLeft = getContext().getString(R.string.order_success_zero_credits_left);
		} else if (credits == 1) {
			creditsLeft = getContext().getString(R.string.order_success_credits_left_one);
		} else {
			creditsLeft = getContext().getString(R.string.order_success_credits_left_other, credits);
		}
		creditsView.setText(creditsLeft);
	}
}
