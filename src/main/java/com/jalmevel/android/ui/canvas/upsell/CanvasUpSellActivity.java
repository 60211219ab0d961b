/*
 * Upsell screen offering to turn the current order's card image into a canvas. The presenter
 * reports orientation and the image URI from the order's first card, plus the credits a 9x12
 * canvas costs. The activity sizes a square mockup from the measured background width and loads
 * the image into it with Picasso. The background crossfades from the primary color to a canvas
 * drawable. When SystemUtils.hasL() holds, the shared-element enter transition is postponed until
 * the image load finishes and the container is about to draw. Try asks the presenter to save the
 * image and then opens CanvasActivity; not-now, back and up just finish.
 */
package com.jalmevel.android.ui.canvas.upsell;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.canvas.CanvasActivity;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageLayoutHelper;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TransitionUtils;

public class CanvasUpSellActivity extends TNBaseActivity implements CanvasUpSellView {

	private final static String INTENT_PARAM_PC_PORTRAIT_SCALE = "pc_portrait_scale";

	public static Intent getActivityIntent(Context context) {
		return new Intent(context, CanvasUpSellActivity.class);
	}

	private int width;
	private int height;
	@BindView(R.id.try_canvas_btn) TextView tryCanvasBtn;
	@BindView(R.id.fl_cv_display_image_container) FrameLayout container;
	@BindView(R.id.fl_cv_display_image_layout) FrameLayout layout;
	@BindView(R.id.iv_up_sell_canvas_image) ImageView image;
	@BindView(R.id.iv_up_sell_canvas_texture) ImageView texture;
	@BindView(R.id.iv_up_sell_canvas_shadow) ImageView shadow;

	@BindView(R.id.iv_cv_display_bg) ImageView cvBgIv;
	@BindView(R.id.canvas_up_sell_label_Tv) TextView cvUpSellLabel;

	/**
	 * Padding in dp, converted to pixels in the pre-draw listener and subtracted from the
	 * background height.
	 */
	private static final int TOP_PADDING = 54;
	/**
	 * Fraction of the background width used as the mockup side: a 1000 px wide background gives
	 * width 730.
	 */
	private static final float CONTAINER_WIDTH_PERCENTAGE = 0.73f;
	private TransitionDrawable transitionDrawable;
	/**
	 * Milliseconds for the background crossfade from primary color to the canvas drawable.
	 */
	private final int ANIM_DURATION = 1000;
	/**
	 * Defaults to landscape until the presenter reports the card's orientation.
	 */
	private boolean isLandscape = true;

	private CanvasUpSellPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_canvas_upsell_layout);
		ButterKnife.bind(this);

		if (SystemUtils.hasL()) {
			getWindow().setEnterTransition(null);
			// The enter transition stays on hold until scheduleStartPostponedTransition calls
			// startPostponedEnterTransition, which happens only after setImage's load callback.
			postponeEnterTransition();
			if (getWindow().getSharedElementEnterTransition() != null) {
				// The shared-element transition is stretched to 5000 ms, and the crossfade is
				// started when it ends.
				getWindow().getSharedElementEnterTransition().setDuration(5000);
				getWindow().getSharedElementEnterTransition().addListener(new TransitionUtils.TransitionListenerAdapter() {
					@Override
					public void onTransitionEnd(Transition transition) {
						if (transitionDrawable != null) {
							transitionDrawable.startTransition(ANIM_DURATION);
						}
					}
				});
			}
		}

		// Order matters: the pre-draw listener is registered first, but presenter.init() calls
		// isLandscape, and so setLayoutBounds, at once while width is still 0. The real sizes
		// arrive when the listener fires on the first draw and calls setLayoutBounds again.
		initLayoutBounds();
		initFadeAnim();
		initPresenter();
		initToolbar();
	}

	private void initLayoutBounds() {
		cvBgIv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removed at once so the size is measured only once; returning true lets this
				// frame draw.
				cvBgIv.getViewTreeObserver().removeOnPreDrawListener(this);

				width = (int) (cvBgIv.getWidth() * CONTAINER_WIDTH_PERCENTAGE);
				height = cvBgIv.getHeight() - DisplayUtils.convertDpToPixel(TOP_PADDING);
				setLayoutBounds();

				return true;
			}
		});
	}

	@Override
	public void setCanvasCreditsRequired (int creditsRequired) {
		String txt = getString(R.string.format_upsell_order_success_info_txt, creditsRequired);
		cvUpSellLabel.setText(txt);
	}

	public void setLayoutBounds() {
		// The helper is given width for both sides, so the mockup is based on a square, and the
		// orientation flag set next decides its viewport dimensions.
		final CanvasAddImageLayoutHelper helper =
				new CanvasAddImageLayoutHelper(width, width);
		helper.setIsLandscape(isLandscape);

		// The casts assume each of these views sits inside a FrameLayout; another parent type
		// would throw ClassCastException.
		FrameLayout.LayoutParams params =
				(FrameLayout.LayoutParams) image.getLayoutParams();
		params.width = helper.getViewPortWidth();
		params.height = helper.getViewPortHeight();
		image.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) container.getLayoutParams();
		params.width = helper.getWidth();
		params.height = helper.getHeight();
		container.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) texture.getLayoutParams();
		params.width = helper.getWidth();
		params.height = helper.getHeight();
		texture.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) shadow.getLayoutParams();
		params.width = helper.getShadowWidth();
		params.height = helper.getShadowHeight();
		shadow.setLayoutParams(params);
	}

	private void scheduleStartPostponedTransition() {
		// Waiting for the container's next pre-draw means it has its transition name and new size
		// before the postponed transition starts. The crossfade is then started as well.
		container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				container.getViewTreeObserver().removeOnPreDrawListener(this);
				startPostponedEnterTransition();
				if (transitionDrawable != null) {
					transitionDrawable.startTransition(ANIM_DURATION);
				}
				return true;
			}
		});
	}

	@Override
	public void onBackPressed() {
		this.clearBackStackAndLaunchHomeScreen();
		super.onBackPressed();
	}

	private void initFadeAnim() {
		// Layer 0 is the primary color and layer 1 the canvas background; startTransition fades
		// from layer 0 to layer 1 over ANIM_DURATION.
		final Drawable[] drawables = new Drawable[2];
		drawables[0] = new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary));
		drawables[1] = ContextCompat.getDrawable(getApplicationContext(), R.drawable.canvas_background);

		transitionDrawable = new TransitionDrawable(drawables);

		cvBgIv.setImageDrawable(transitionDrawable);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow only finishes this activity; super is still called for any other item.
		if(item.getItemId() == android.R.id.home) {
			this.clearBackStackAndLaunchHomeScreen();
		}
		return super.onOptionsItemSelected(item);
	}

	private void initToolbar() {
		final ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setTitle(getString(R.string.order_successful_action_bar_title));
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	private void initPresenter() {
		presenter = new CanvasUpSellPresenter();
		presenter.bindView(this);
		presenter.init();
	}

	@OnClick(R.id.try_canvas_btn)
	public void tryCanvas() {
		presenter.tryCanvas();
	}

	@OnClick(R.id.not_now_btn)
	public void notInterested() {
		this.clearBackStackAndLaunchHomeScreen();
	}

	private void clearBackStackAndLaunchHomeScreen() {
		// Only calls finish(): no back stack is cleared and nothing is launched here.
		finish();
	}

	//View callbacks

	@Override
	public void startCanvasActivity() {
		Intent intent = CanvasActivity.getActivityIntent(this);
		startActivity(intent);
		// Finishing after the start means that going back from the canvas screen does not return
		// to this upsell.
		finish();
	}

	@Override
	protected void onDestroy() {
		// The presenter is created in onCreate, so it is non-null here once onCreate has
		// completed. Unbinding disposes its price and save subscriptions.
		presenter.unbindView(this);
		super.onDestroy();
	}

	@Override
	public void isLandscape (boolean landscape) {
		// Stored before setLayoutBounds and before setImage runs, because setImage's rotation
		// reads this flag.
		isLandscape = landscape;
		setLayoutBounds();
	}

	@Override
	public void setImage (Uri uri) {
		// Portrait images are rotated 90 degrees for the mockup. Success and error both call
		// animate, so a failed load still releases the postponed transition and starts the
		// crossfade.
		Picasso.get().load(uri).rotate(isLandscape ? 0 : 90).into(image, new com.squareup.picasso.Callback() {
			@Override
			public void onSuccess () {
				animate();
			}

			@Override
			public void onError (Exception e) {
				animate();
			}

			void animate() {
				if (SystemUtils.hasL()) {
					// The container gets its shared-element name only now, right before the
					// postponed transition is scheduled.
					container.setTransitionName(getString(R.string.upsell_transition_name));
					scheduleStartPostponedTransition();
				} else {
					// Without the postponed transition path, the crossfade starts as soon as
					// loading ends.
					if (transitionDrawable != null) {
						transitionDrawable.startTransition(ANIM_DURATION);
					}
				}
			}
		});
	}
}
