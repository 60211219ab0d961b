/*
 * Enlarges a card and shifts it up inside its container, then returns it to normal size, running a
 * callback when each animation ends. Flags allow zoomIn only from the idle, unzoomed state and
 * zoomOut only from the idle, zoomed state. Both calls are refused while the stamp is marked as
 * zoomed, and that mark is set from outside through setStampZoomed. If an idling resource is set,
 * it is told when each animation starts and ends.
 */
package com.jalmevel.android.views.animations;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.utils.ZoomAnimationIdlingResource;

public class PostcardMessageZoomAnimator {

    private static final int ZOOM_ANIMATION_DURATION = 300;

    private ViewGroup card;
    private ViewGroup container;

    private Context context;

    private boolean isZoomed;
    private boolean isZooming;
    private boolean isStampZoomed;

    private ZoomAnimationIdlingResource idlingResource;

    public PostcardMessageZoomAnimator(Context context, ViewGroup card, ViewGroup container) {
        this.context = context;
        this.card = card;
        this.container = container;
    }

    /**
     * Returns half the gap between the container's real height and the collage height dimension.
     * The int division runs before the float conversion, so an odd gap loses its half pixel. For
     * example, 1001 and 600 give 200.
     */
    private float calculateCardYTranslation() {
        int realContainerHeight = container.getHeight();
        int targetContainerHeight = (int) context.getResources().getDimension(R.dimen.collage_container_height);
        return (realContainerHeight - targetContainerHeight) / 2;
    }

    /**
     * Returns the ratio of real to target height, cut by 0.3 when it is above 1.5. For example,
     * 1000/600 ≈ 1.667 becomes ≈ 1.367. A zero ratio, from a container not yet laid out, becomes 1
     * so the card never scales to nothing.
     */
    private float calculateCardZoomInValue() {
        int realContainerHeight = container.getHeight();
        int targetContainerHeight = (int) context.getResources().getDimension(R.dimen.collage_container_height);
        float scaleValue = realContainerHeight / (float) targetContainerHeight;

        if (scaleValue > 1.5f) {
            scaleValue = scaleValue - 0.3f;
        } else if (scaleValue == 0) {
            scaleValue = 1;
        }

        return scaleValue;
    }

    public void setIdlingResource(ZoomAnimationIdlingResource idlingResource) {
        this.idlingResource = idlingResource;
    }

    public void setStampZoomed(boolean stampZoomed) {
        isStampZoomed = stampZoomed;
    }

    public void zoomIn(final Runnable thenRunnable) {
        // A rejected call returns at once and never runs thenRunnable.
        if (isZoomed || isZooming || isStampZoomed) {
            return;
        }
        isZooming = true;
        if (idlingResource != null) {
            idlingResource.animationStarted();
        }

        // The translation is negated so that the card moves up. For example, a gap of 200 becomes
        // -200.
        float shiftY = -calculateCardYTranslation();
        float zoomVal = calculateCardZoomInValue();

        int padding = context.getResources().getDimensionPixelOffset(R.dimen.card_shadow_padding);

        int shadowRightBottom = DisplayUtils.convertDpToPixel(12);
        int shadowTopLeft = DisplayUtils.convertDpToPixel(18);
        // The pivot sits near the card's top-left corner, inset by the shadow padding plus 12 dp
        // horizontally and 18 dp vertically. Scaling therefore grows the card mostly right and
        // down.
        card.setPivotX(shadowRightBottom + padding);
        card.setPivotY(shadowTopLeft + padding);
        card.animate()
                .translationY(shiftY)
                .scaleX(zoomVal)
                .scaleY(zoomVal)
                .setStartDelay(0)
                .setDuration(ZOOM_ANIMATION_DURATION)
                .withEndAction(() ->  {
                    // The flags change only when the animation ends, so calls made while it runs
                    // are rejected. thenRunnable is called without a null check, so callers must
                    // supply one.
                    isZoomed = true;
                    isZooming = false;
                    if (idlingResource != null) {
                        idlingResource.animationEnded();
                    }

                    thenRunnable.run();
                });
    }

    public void zoomOut(final Runnable thenRunnable) {
        // zoomOut needs a finished zoomIn, meaning isZoomed is set and nothing is running.
        if (!isZoomed || isZooming || isStampZoomed) {
            return;
        }
        isZooming = true;
        if (idlingResource != null) {
            idlingResource.animationStarted();
        }

        card.animate()
                .translationY(0)
                .scaleX(1)
                .scaleY(1)
                .setDuration(ZOOM_ANIMATION_DURATION)
                .withEndAction(() ->  {
                    isZoomed = false;
                    isZooming = false;

                    // Once the animation ends, all transforms are pinned to their exact rest
                    // values. This also clears translationX, which the animation itself never
                    // touches.
                    card.setTranslationX(0);
                    card.setTranslationY(0);
                    card.setScaleX(1);
                    card.setScaleY(1);

                    if (idlingResource != null) {
                        idlingResource.animationEnded();
                    }

                    thenRunnable.run();
                });
    }
}
