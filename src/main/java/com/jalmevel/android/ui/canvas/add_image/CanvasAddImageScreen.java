/*
 * A FrameLayout that shows the canvas image editor inside a frame, texture and shadow.
 * CanvasAddImageLayoutHelper sizes it and CanvasAddImagePresenter drives it. Construction injects
 * the repository and inflates and binds the layout. Outside the layout editor it also creates the
 * presenter and waits for the first global layout, then builds the helper from the measured size
 * and tells the presenter the layout is ready. The presenter then calls setLayout with
 * orientation, size and images: a change of orientation resizes the views and animates a 90-degree
 * turn, while any other change only resizes them. start and stop open and clear the presenter's
 * subscriptions, and detaching from the window unbinds the presenter.
 */
package com.jalmevel.android.ui.canvas.add_image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.util.List;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public class CanvasAddImageScreen extends FrameLayout implements TNViewPort.TNViewPortClicked, CanvasAddImageView {

	public static final int ROTATION_ANIMATION_DURATION = 300;

	/** Hilt's way into the singleton graph for this view, which is inflated from layouts. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Injector {
		void inject(CanvasAddImageScreen target);
	}

	@BindView(R.id.cv_add_image_container) FrameLayout container;
	@BindView(R.id.cv_add_image_layout)	FrameLayout layout;
	@BindView(R.id.cv_add_image_editor) TNImageEditor image;
	@BindView(R.id.cv_add_image_texture) ImageView texture;
	@BindView(R.id.cv_add_image_shadow) ImageView shadow;

	@Inject CanvasRepository canvasRepository;

	private CanvasAddImageLayoutHelper layoutHelper;
	private boolean isLandscape = true;
	private int size = -1;
	/**
	 * The viewport infos last laid out. Their first uri is compared so that setLayout can skip
	 * calls that change nothing.
	 */
	private List<TNViewPort.ViewPortImageInfo> infos = null;

	private CanvasAddImagePresenter presenter;

	public CanvasAddImageScreen(Context context) {
		this(context, null);
	}

	public CanvasAddImageScreen(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CanvasAddImageScreen(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Injection runs before the edit-mode check, so it also happens in the layout preview.
		EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
		initLayout();
		if(isInEditMode()) {
			return;
		}
		initPresenter();
		initImageEditor();
	}

	private void initImageEditor() {
		layout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener is removed at once, so the helper is built only from the
						// first measured size.
						layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						layoutHelper = new CanvasAddImageLayoutHelper(layout.getWidth(),
								layout.getHeight());
						// Only after this call does the presenter pass canvases to setLayout,
						// which depends on layoutHelper already being set.
						presenter.layoutReady();
						// Passing null makes initLayoutParams fall back to the editor's own
						// current viewport infos.
						initLayoutParams(null);
					}
				});
		image.setShouldShowRedOutline(false);
		image.setCallback(this);
	}

	private void initLayout() {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.screen_canvas_add_image,
				this, true);
		if(isInEditMode()) {
			return;
		}
		ButterKnife.bind(this, v);
	}

	private void initLayoutParams(List<TNViewPort.ViewPortImageInfo> infos) {
		this.infos = infos;
		// The editor gets the larger viewport size, the container and texture get the image size,
		// and the shadow gets its own size. All of these follow the helper's current orientation
		// and size.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
		params.width = layoutHelper.getViewPortWidth();
		params.height = layoutHelper.getViewPortHeight();
		image.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) container.getLayoutParams();
		params.width = layoutHelper.getWidth();
		params.height = layoutHelper.getHeight();
		container.setLayoutParams(params);


		params = (FrameLayout.LayoutParams) texture.getLayoutParams();
		params.width = layoutHelper.getWidth();
		params.height = layoutHelper.getHeight();
		texture.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) shadow.getLayoutParams();
		params.width = layoutHelper.getShadowWidth();
		params.height = layoutHelper.getShadowHeight();
		shadow.setLayoutParams(params);

		if (infos == null){
			infos = image.getViewPortInfo();
		}
		// Rebuilds the editor's viewports at the viewport size using the chosen infos.
		image.reloadLayout(1, isLandscape, layoutHelper.getViewPortWidth(), layoutHelper.getViewPortHeight(), infos, null);
	}

	private void initPresenter() {
		presenter = new CanvasAddImagePresenter(canvasRepository);
		presenter.bindView(this);
	}

	private boolean isSameImage(List<TNViewPort.ViewPortImageInfo> infos) {
		// Only the first image's uri is compared.
		return (infos != null) && (this.infos != null) && (this.infos.get(0).uri.equals(infos.get(0).uri));
	}

	public void animateIn(Runnable runnable) {
		// Landscape needs no rotation, so the callback runs at once.
		if (isLandscape) {
			if(runnable != null) {
				runnable.run();
			}
		} else {
			// Turns the layout back to 0 degrees from portrait and runs the callback when the turn
			// ends.
			layout.animate()
					.rotation(0)
					.setDuration(ROTATION_ANIMATION_DURATION)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.withEndAction(runnable);
		}
	}

	public void animateOut(Runnable runnable) {
		if (isLandscape) {
			// Unlike animateIn, this runs the callback without a null check, so callers must pass
			// one.
			runnable.run();
		} else {
			layout.animate()
					.rotation(90)
					.setDuration(ROTATION_ANIMATION_DURATION)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.withEndAction(runnable);
		}
	}

	public List<TNViewPort> getViewPorts() {
		return image.getViewPorts();
	}

	@Override public void onDetachedFromWindow() {
		if(presenter != null) {
			presenter.unbindView(this);
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onViewPortClicked(TNViewPort vp) {
		presenter.viewPortClicked(vp);
	}

	public void outBackwards(Runnable runnable){
		// Resets scale, translation and rotation first. No property is animated afterwards, so the
		// animation only delays the callback by 5000 ms.
		layout.setScaleX(1.f);
		layout.setScaleY(1.f);
		layout.setTranslationY(0.f);
		layout.setRotation(0.f);
		layout.animate().setListener(null)
				.setDuration(5000)
				.withEndAction(runnable).start();
	}

	@Override public void setImage(TNViewPort.ViewPortImageInfo info) {
		image.getFirstViewPort().setImageUri(info.uri, null);
	}

	@Override public void setLayout(boolean isLandscape, int size, List<TNViewPort.ViewPortImageInfo> infos) {
		// Returns early when the size, the orientation and the first image uri are all unchanged.
		if (this.size == size && this.isLandscape == isLandscape && isSameImage(infos)) {
			return;
		}
		if(this.size != size) {
			layoutHelper.setSize(size);
			this.size = size;
		}
		if (this.isLandscape != isLandscape) {
			this.isLandscape = isLandscape;
			layoutHelper.setIsLandscape(isLandscape);
			List<TNViewPort.ViewPortImageInfo> oldInfos = image.getViewPortInfo();
			// When the first image is unchanged, the editor's current infos are kept so that its
			// viewport state survives the turn; otherwise the new infos are used.
			initLayoutParams(
					(!oldInfos.isEmpty() && !infos.isEmpty() && infos.get(0).uri.equals(oldInfos.get(0).uri)) ? oldInfos : infos);

			// Each view starts at the old orientation's angle and is then rotated by 90 degrees
			// back to 0, so the new layout appears to turn into place. The editor turns the
			// opposite way to the container and the shadow.
			container.setRotation(isLandscape ? 90 : -90);
			shadow.setRotation(isLandscape ? 90 : -90);
			image.setRotation(isLandscape ? -90 : 90);

			container.animate().rotationBy(isLandscape ? -90 : 90)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.setDuration(ROTATION_ANIMATION_DURATION).start();

			image.animate().rotationBy(isLandscape ? 90 : -90)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.setDuration(ROTATION_ANIMATION_DURATION).start();

			shadow.animate().rotationBy(isLandscape ? -90 : 90)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.setDuration(ROTATION_ANIMATION_DURATION).start();
		} else {
			initLayoutParams(infos);
		}
	}

	public void start() {
		size = -1;
		// Resetting size to -1 keeps the first setLayout after start from taking the early return
		// for an unchanged size.
		presenter.init();
	}

	public void stop() {
		// Clears the subscriptions without unbinding the view, so start can subscribe again later.
		presenter.clearSubscriptions();
	}
}
