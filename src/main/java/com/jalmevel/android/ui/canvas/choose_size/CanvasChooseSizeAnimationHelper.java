/*
 * Computes the scale and vertical offset that carry a canvas preview from its starting width
 * toward one of three target sizes inside a container. The constructor fixes the starting ratio
 * and the base offset. setSize and setLandscape choose the case, and getScale and getTranslationY
 * read that choice on each call, so set both before reading.
 */
package com.jalmevel.android.ui.canvas.choose_size;

public class CanvasChooseSizeAnimationHelper {
	/**
	 * Starts true, so the landscape constants apply until setLandscape(false) is called.
	 */
	private boolean isLandscape = true;
	private int size;
	private float initialRatio;
	private float initialDistanceFromBottom;
	private float containerHeight;
	private final static float LARGE_RATIO = 0.707822f;
	private final static float LARGE_RATIO_PORTRAIT = 0.767822f;
	private final static float MEDIUM_RATIO = 0.558708f;
	private final static float MEDIUM_RATIO_PORTRAIT = 0.528708f;
	private final static float SMALL_RATIO = 0.433579f;
	private final static float SMALL_RATIO_PORTRAIT = 0.433579f;

	private final static float LARGE_HEIGHT_RATIO = 0.253886f;
	private final static float LARGE_HEIGHT_RATIO_PORTRAIT = 0.253886f;
	private final static float MEDIUM_HEIGHT_RATIO = 0.337823f;
	private final static float MEDIUM_HEIGHT_RATIO_PORTRAIT = 0.337823f;
	private final static float SMALL_HEIGHT_RATIO = 0.115751f;
	private final static float SMALL_HEIGHT_RATIO_PORTRAIT = 0.170751f;

	public CanvasChooseSizeAnimationHelper(final float initialWidth, final float containerWidth, final float containerHeight) {
		this.containerHeight = containerHeight;
		// Starting width as a fraction of the container width; a zero containerWidth gives
		// Infinity or NaN in float math rather than an exception.
		initialRatio = initialWidth / containerWidth;
		// Example: initialWidth 500 and containerHeight 1000 give (375 + 1000) / 2 = 687.5.
		initialDistanceFromBottom = (initialWidth * 0.75f + containerHeight) / 2f;
	}

	/**
	 * Divides the target width fraction by the starting one; with initialRatio 0.5, size 8 in
	 * landscape gives 0.707822 / 0.5 = 1.415644. Size codes other than 6, 7 and 8 fall back to the
	 * size-6 values.
	 */
	public float getScale() {
		switch (size) {
			case 6: {
				return isLandscape ? MEDIUM_RATIO / initialRatio : MEDIUM_RATIO_PORTRAIT / initialRatio;
			}
			case 7: return SMALL_RATIO / (isLandscape ? initialRatio : initialRatio);
			case 8: return isLandscape ? LARGE_RATIO / initialRatio : LARGE_RATIO_PORTRAIT / initialRatio;
		}
		return isLandscape ? MEDIUM_RATIO / initialRatio : MEDIUM_RATIO_PORTRAIT / initialRatio;
	}

	public int getTranslationX() {
		return 0;
	}

	/**
	 * Subtracts the size's height fraction of the container from the base offset; with the numbers
	 * above, size 7 in landscape gives 687.5 - 115.751 = 571.749.
	 */
	public float getTranslationY() {
		switch (size) {
			case 6: {
				return isLandscape ? initialDistanceFromBottom - MEDIUM_HEIGHT_RATIO * containerHeight : initialDistanceFromBottom - MEDIUM_HEIGHT_RATIO_PORTRAIT * containerHeight;
			}
			case 7: return isLandscape ? initialDistanceFromBottom - SMALL_HEIGHT_RATIO * containerHeight : initialDistanceFromBottom - SMALL_HEIGHT_RATIO_PORTRAIT * containerHeight;
			case 8: return isLandscape ? initialDistanceFromBottom - LARGE_HEIGHT_RATIO * containerHeight : initialDistanceFromBottom - LARGE_HEIGHT_RATIO_PORTRAIT * containerHeight;
		}
		return isLandscape ? initialDistanceFromBottom - MEDIUM_HEIGHT_RATIO * containerHeight : initialDistanceFromBottom - MEDIUM_HEIGHT_RATIO_PORTRAIT * containerHeight;
	}

	public boolean isLandscape() {
		return isLandscape;
	}

	public void setLandscape(boolean landscape) {
		isLandscape = landscape;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
