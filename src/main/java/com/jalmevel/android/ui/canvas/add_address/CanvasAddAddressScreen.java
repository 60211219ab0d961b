/*
 * Custom RelativeLayout for the add-address step, showing the chosen address on an envelope or
 * gift-box package. Construction injects three repositories through a Hilt entry point, inflates
 * and binds the layout, and prepares one constraint set per packaging type. Outside the editor
 * preview it then creates the formatter, the transition animator and the presenter, and sizes the
 * package once the first layout pass is done. start() runs presenter.init() and enables address
 * clicks, stop() clears subscriptions and disables them, and detaching unbinds the presenter.
 * setPackagingType switches the background and constraints between envelope and gift box.
 */
package com.jalmevel.android.ui.canvas.add_address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageLayoutHelper;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.dialogs.EasterEggPromoDialog;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.views.animations.TransitionAnimation;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public class CanvasAddAddressScreen extends RelativeLayout implements CanvasAddAddressView {

	/** Hilt's way into the singleton graph for this view, which is inflated from layouts. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Injector {
		void inject(CanvasAddAddressScreen target);
	}

	@Inject
	CanvasRepository canvasRepository;

	@Inject
	AddressRepository addressRepository;

	@Inject
	PromotionsRepository promotionsRepository;

	@BindView(R.id.cv_add_address_layout)
	ConstraintLayout layout;
	@BindView(R.id.cv_add_address_address)
	TextView addressView;
	@BindView(R.id.cv_add_address_envelope)
    ConstraintLayout packageView;
	@BindView(R.id.cv_add_address_flap)
	ImageView flapView;
	@BindView(R.id.cv_add_address_stamp_container)
	FrameLayout stampContainer;

	private CanvasAddAddressPresenter presenter;
	private AddressFormatter formatter;
	private CanvasAddAddressTransitionAnimator transitionAnimator;
	private CanvasAddImageLayoutHelper layoutHelper;

	private ConstraintSet envelopeConstraintSet;
	private ConstraintSet giftBoxConstraintSet;

	/**
	 * Stays false until start() and is cleared by stop(), so clicks outside that window are
	 * ignored.
	 */
	private boolean isAcceptingClicks;

	private PackagingLayout packagingLayout = PackagingLayout.Envelope;

	public CanvasAddAddressScreen(Context context) {
		this(context, null);
	}

	public CanvasAddAddressScreen(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CanvasAddAddressScreen(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
		initLayout();
		// In the editor preview only the layout is inflated, so the formatter, animator, presenter
		// and layout helper all stay null.
		if (isInEditMode()) {
			return;
		}
		formatter = new AddressFormatter();
		initTransitionAnimator();
		initPresenter();
		initLayoutHelper();
	}

	private void initLayout() {
		final View view = LayoutInflater
				.from(getContext()).inflate(R.layout.screen_canvas_add_address, this, true);
		// Binding is skipped in preview, which also leaves the bound views and both constraint
		// sets null.
		if (isInEditMode()) {
			return;
		}
		ButterKnife.bind(this, view);
		setPackageConstraintSets();
	}

	private void initLayoutHelper() {
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
				.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener on its first callback builds the helper once, from the
				// measured size; before layout the width and height would be 0.
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// layoutHelper is null until this runs, and initLayoutParams depends on it.
				layoutHelper = new CanvasAddImageLayoutHelper(layout.getWidth(), layout.getHeight());
				initLayoutParams();
			}
		});
	}

	private void initLayoutParams() {
		ViewGroup.LayoutParams params = packageView.getLayoutParams();
		params.width = layoutHelper.getChooseSizeShadowWidth();
		params.height = layoutHelper.getChooseSizeShadowHeight();
		packageView.setLayoutParams(params);

		params = flapView.getLayoutParams();
		params.width = layoutHelper.getChooseSizeShadowWidth();
		flapView.setLayoutParams(params);

		ViewGroup.MarginLayoutParams stampParams = (MarginLayoutParams) stampContainer.getLayoutParams();
		stampParams.setMargins(0,
				layoutHelper.getAddAddressStampTopMargin(),
				layoutHelper.getAddAddressStampRightMargin(), 0);
		// Passes back the same params object edited above, so the new margins take effect on the
		// next layout.
		stampContainer.setLayoutParams(stampContainer.getLayoutParams());
	}

	private void initPresenter() {
		ControlsBus bus = ControlsBus.Companion.get();
		CanvasBus canvasBus = CanvasBus.get();
		presenter = new CanvasAddAddressPresenter(bus, canvasBus, canvasRepository,
				addressRepository, promotionsRepository);
		presenter.bindView(this);
	}

	private void initTransitionAnimator() {
		transitionAnimator = new CanvasAddAddressTransitionAnimator(layout, flapView);
	}

	/**
	 * Both sets start as copies of packageView's inflated constraints. The envelope set stays an
	 * unchanged copy, while the gift-box set moves the address and stamp to the gift-box
	 * guidelines, narrows the stamp to 9 percent of the width and sets its alpha to 0.01.
	 */
	private void setPackageConstraintSets() {
		envelopeConstraintSet = new ConstraintSet();
		envelopeConstraintSet.clone(packageView);
		giftBoxConstraintSet = new ConstraintSet();
		giftBoxConstraintSet.clone(packageView);
		giftBoxConstraintSet.connect(addressView.getId(), ConstraintSet.LEFT,
				R.id.left_gift_box_guideline, ConstraintSet.LEFT, 0);
		giftBoxConstraintSet.connect(stampContainer.getId(), ConstraintSet.END,
				R.id.right_gift_box_stamp_guideline, ConstraintSet.END, 0);
		giftBoxConstraintSet.connect(stampContainer.getId(), ConstraintSet.TOP,
				R.id.top_gift_box_stamp_guideline, ConstraintSet.TOP, 0);
		giftBoxConstraintSet.constrainPercentWidth(stampContainer.getId(), 0.09f);
		giftBoxConstraintSet.setAlpha(stampContainer.getId(), 0.01f);
	}

	public TransitionAnimation doTransition() {
		// Returns the same animator instance on each call, already told the current packaging by
		// setPackagingType.
		return transitionAnimator;
	}

	@OnClick({R.id.cv_add_address_address_container,
			R.id.cv_add_address_address})
	public void onAddressClick() {
		if (isAcceptingClicks) {
			presenter.changeAddress();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		// presenter is null in preview mode, where initPresenter never runs.
		if (presenter != null) {
			presenter.unbindView(this);
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void setAddress(AddressUi address) {
		addressView.setText(formatter.getFormattedAddress(address));
	}

	public void setPackagingType(PackagingLayout packagingLayout) {
		this.packagingLayout = packagingLayout;
		// The animator is updated first, then the background and constraints. Each case reapplies
		// a whole constraint set, so switching back and forth does not accumulate changes.
		transitionAnimator.setPackagingLayout(packagingLayout);
		switch (packagingLayout) {
			case Envelope:
				packageView.setBackgroundResource(R.drawable.photo_frame_box);
				envelopeConstraintSet.applyTo(packageView);
				break;
			case GiftBox:
				packageView.setBackgroundResource(R.drawable.gift_box_back);
				giftBoxConstraintSet.applyTo(packageView);
				break;
		}
	}

	@Override
	public void showEasterEggPromoSuccess() {
		new EasterEggPromoDialog(getContext()).show();
	}

	public void start() {
		// The presenter must already be bound, which initPresenter does during construction.
		presenter.init();
		isAcceptingClicks = true;
	}

	public void stop() {
		presenter.clearSubscriptions();
		isAcceptingClicks = false;
	}

	public enum PackagingLayout {
		Envelope,
		GiftBox
	}
}
