/*
 * Hosts the canvas choose-size screen: it inflates its layout into itself, binds the child views,
 * pulls a CanvasRepository through a Hilt entry point and builds a presenter bound to itself. The
 * presenter drives it through CanvasChooseSizeView: setImage loads a file into the canvas image,
 * setLayoutParams sizes the canvas views for an orientation and size, and setSize fades between
 * the two backgrounds and animates the canvas container's scale and vertical offset. The layout
 * and animation helpers exist only after the first global layout, so those two calls depend on it.
 * start and stop reset currentSize so the next setSize reapplies everything.
 */
package com.jalmevel.android.ui.canvas.choose_size;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageLayoutHelper;
import com.jalmevel.android.views.animations.TransitionAnimation;

import java.io.File;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public class CanvasChooseSizeScreen extends FrameLayout implements CanvasChooseSizeView {

    /** Hilt's way into the singleton graph for this view, which is inflated from layouts. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        void inject(CanvasChooseSizeScreen target);
    }

    @BindView(R.id.cv_choose_size_background_ml)
    ImageView backgroundMediumView;
    @BindView(R.id.cv_choose_size_background_s)
    ImageView backgroundSmallView;
    @BindView(R.id.cv_choose_size_canvas_container)
    RelativeLayout canvasLayout;
    @BindView(R.id.cv_choose_size_canvas_clipping)
    FrameLayout clippingLayout;
    @BindView(R.id.cv_choose_size_canvas_image)
    ImageView canvasView;
    @BindView(R.id.cv_choose_size_canvas_texture)
    ImageView textureView;
    @BindView(R.id.cv_choose_size_shadow)
    ImageView shadowView;

    /**
     * Filled by the entry point in init before the presenter is built, which receives it.
     */
    @Inject
    CanvasRepository canvasRepository;

    private CanvasChooseSizePresenter presenter;
    private CanvasAddImageLayoutHelper layoutHelper;
    private CanvasChooseSizeAnimationHelper animationHelper;

    private CanvasChooseSizeTransitionAnimator transitionAnimator;

    /**
     * -1 means no size has been applied yet; both the background choice and the position skip
     * treat it as a fresh start.
     */
    private int currentSize = -1;

    public CanvasChooseSizeScreen(Context context) {
        this(context, null);
    }

    public CanvasChooseSizeScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasChooseSizeScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection has to run first because initPresenter passes canvasRepository to the
        // presenter.
        EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
        initLayout();
        // Runs after initLayout because it captures the bound views, which would still be null
        // before binding.
        initTransitionAnimator();
        initLayoutHelper();
        initPresenter();
    }

    private void initLayout() {
        // With attachToRoot true the layout's children are added to this view, and the returned
        // root is this view itself.
        View decorView = LayoutInflater.from(getContext()).inflate(R.layout.screen_canvas_choose_size, this, true);
        // In the layout editor binding is skipped, so every bound view field stays null.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this, decorView);
    }

    private void initLayoutHelper() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so the helpers are built only from the first measured width and
                // height and later size changes do not rebuild them.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Both helpers stay null until this runs, so setLayoutParams and setSize need a
                // completed layout pass.
                layoutHelper = new CanvasAddImageLayoutHelper(getWidth(), getHeight());
                animationHelper = new CanvasChooseSizeAnimationHelper(layoutHelper.getWidth(), getWidth(), getHeight());
            }
        });
    }

    private void initPresenter() {
        presenter = new CanvasChooseSizePresenter(canvasRepository);
        presenter.bindView(this);
    }

    private void initTransitionAnimator() {
        transitionAnimator = new CanvasChooseSizeTransitionAnimator(backgroundMediumView, backgroundSmallView, this, canvasLayout);
    }

    // Size 7 uses the small background, every other size the medium one.
    private boolean isDifferentBackgroundRequired(int size) {
        // With no size applied yet a background is always chosen; otherwise a change is needed
        // only when crossing between 7 and another size: 5 to 7 gives true, 5 to 3 gives false, 7
        // to 3 gives true.
        if (currentSize == -1) {
            return true;
        }
        return currentSize != 7
                ? size == 7
                : size != 7;
    }

    /**
     * Hands out the shared animator, built over both backgrounds, this screen and the canvas
     * container, and kept informed of orientation by setLayoutParams.
     */
    public TransitionAnimation doTransition() {
        return transitionAnimator;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.unbindView(this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, not only the first.
        presenter.onLayoutDone();
    }

    @Override
    public void setImage(String filePath, boolean needsToRotate) {
        File file = new File(filePath);
        // The image is rotated 90 degrees when needsToRotate is set, otherwise drawn as loaded.
        Picasso.get().load(file).rotate(needsToRotate ? 90.0f : 0.0f).into(canvasView);
    }

    private static void hideView(View view) {
        view.setVisibility(GONE);
    }

    @Override
    public void setLayoutParams(boolean isLandscape, int size) {
        // Orientation and size go into the helper before any dimension is read, since the getters
        // below depend on both.
        layoutHelper.setIsLandscape(isLandscape);
        animationHelper.setLandscape(isLandscape);
        transitionAnimator.setLandscape(isLandscape);
        layoutHelper.setSize(size);

        // The image takes the viewport size, the clipping frame and texture take the canvas size,
        // and the shadow and its container take the shadow size.
        ViewGroup.LayoutParams canvasViewParams = canvasView.getLayoutParams();
        canvasViewParams.width = layoutHelper.getViewPortWidth();
        canvasViewParams.height = layoutHelper.getViewPortHeight();
        canvasView.setLayoutParams(canvasViewParams);

        ViewGroup.LayoutParams clippingLayoutParams = clippingLayout.getLayoutParams();
        clippingLayoutParams.width = layoutHelper.getWidth();
        clippingLayoutParams.height = layoutHelper.getHeight();
        clippingLayout.setLayoutParams(clippingLayoutParams);

        ViewGroup.LayoutParams textureViewParams = textureView.getLayoutParams();
        textureViewParams.width = layoutHelper.getWidth();
        textureViewParams.height = layoutHelper.getHeight();
        textureView.setLayoutParams(textureViewParams);

        ViewGroup.LayoutParams shadowViewParams = shadowView.getLayoutParams();
        shadowViewParams.width = layoutHelper.getChooseSizeShadowWidth();
        shadowViewParams.height = layoutHelper.getChooseSizeShadowHeight();
        shadowView.setLayoutParams(shadowViewParams);

        ViewGroup.LayoutParams canvasLayoutParams = canvasLayout.getLayoutParams();
        canvasLayoutParams.width = layoutHelper.getChooseSizeShadowWidth();
        canvasLayoutParams.height = layoutHelper.getChooseSizeShadowHeight();
        canvasLayout.setLayoutParams(canvasLayoutParams);
    }

    @Override
    public void setSize(int size) {
        setBackgroundFromSize(size);
        setCanvasPositionFromSize(size);
        currentSize = size;
    }

    private void setBackgroundFromSize(int size) {
        if (!isDifferentBackgroundRequired(size)) {
            return;
        }
        // smallBackground is the view to show and mediumBackground the one to hide: size 7 shows
        // the small view and hides the medium one, any other size does the reverse.
        final ImageView smallBackground = size == 7 ? backgroundSmallView : backgroundMediumView;
        final ImageView mediumBackground = size == 7 ? backgroundMediumView : backgroundSmallView;

        // Nothing to animate when the target background is already fully shown and the other fully
        // hidden.
        if (mediumBackground.getAlpha() == 0 && smallBackground.getAlpha() == 1) {
            return;
        }

        // The outgoing view fades over 300 ms after a 50 ms delay and is set GONE at the end; the
        // incoming one is made visible at alpha 0 when its 150 ms fade-in starts.
        mediumBackground.animate()
                .alpha(0f)
                .setDuration(300)
                .setStartDelay(50)
                .withEndAction(() -> hideView(mediumBackground));
        smallBackground.animate()
                .alpha(1f)
                .setDuration(150)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        smallBackground.setVisibility(VISIBLE);
                        smallBackground.setAlpha(0f);
                    }
                });
    }

    private void setCanvasPositionFromSize(int size) {
        // An unchanged size returns early, so repeated calls do not restart the animation.
        if (currentSize == size) {
            return;
        }

        // The helper needs the size before getScale and getTranslationY are read.
        animationHelper.setSize(size);
        canvasLayout.animate()
                .scaleX(animationHelper.getScale())
                .scaleY(animationHelper.getScale())
                .translationY(animationHelper.getTranslationY())
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Pivot at bottom centre keeps the bottom edge fixed while scaling; a 400
                        // px wide container pivots at x = 200.
                        canvasLayout.setPivotY(canvasLayout.getHeight());
                        canvasLayout.setPivotX(canvasLayout.getWidth() / 2);
                    }
                });
    }

    public void start() {
        // Reset before init so the first setSize that follows is treated as a fresh size.
        currentSize = -1;

        presenter.init();
    }

    public void stop() {
        currentSize = -1;

        presenter.clearSubscriptions();
    }
}
