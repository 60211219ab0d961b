/*
 * Computes pixel sizes for the canvas image, its viewport, its shadow and the stamp margins from
 * the container's measured size. The constructor fixes a landscape image width and a 4:3 height.
 * That width is the container width less 50dp of shadow padding, capped at 650dp. It also fixes
 * shadow sizes for both orientations and a scale that shrinks portrait sizes to fit the container
 * height. The getters then choose landscape or portrait values from isLandscape and size, so
 * setIsLandscape and setSize must be called before the getters are read for a new layout.
 */
package com.jalmevel.android.ui.canvas.add_image;

import com.jalmevel.android.utils.DisplayUtils;

public class CanvasAddImageLayoutHelper {
	private static final int MAXIMUM_WIDTH_DP = 650;
	private static final int SHADOW_PADDING_DP = 50;

	/**
	 * Sizes 7 and 8 have their own render dimensions. Any other value, including this default,
	 * falls to the default branch of the render getters.
	 */
	private int size = 6;

	private boolean isLandscape = true;

	private int width;
	private int height;

	private int shadowWidthLandscape;
	private int shadowWidthPortrait;
	private int shadowHeightLandscape;
	private int shadowHeightPortrait;

	private float scale;

	private static final float STAMP_MARGIN_TO_FRAME_HORIZONTAL_RATIO = 0.16538343f;
	private static final float STAMP_MARGIN_TO_FRAME_VERTICAL_RATIO = 0.24086992f;
	private static final float HORIZONTAL_RATIO = 1.26178f;
	private static final float VERTICAL_RATIO = 1.33333f;
	private static final float CHOOSE_SIZE_SHADOW_HORIZONTAL_RATIO = 1.10855f;
	private static final float CHOOSE_SIZE_SHADOW_VERTICAL_RATIO = 1.108706f;

	public CanvasAddImageLayoutHelper(int containerWidth, int containerHeight) {
		int shadowPadding = DisplayUtils.convertDpToPixel(SHADOW_PADDING_DP);
		width = calculateImageWidth(containerWidth, shadowPadding);
		// Must come after the width is computed, because the height is derived from the width
		// field.
		height = calculateImageHeight(containerWidth, shadowPadding);

		shadowWidthLandscape = calculateShadowWidth(width);
		shadowHeightLandscape = calculateShadowHeight(height);
		// Portrait shadows swap the image's sides: the shadow width comes from the landscape
		// height, and the shadow height comes from the landscape width.
		shadowWidthPortrait = calculateShadowWidth(height);
		shadowHeightPortrait = calculateShadowHeight(width);

		// Example: a width of 1000 gives a landscape shadow width of 1261, so the argument is
		// (1000+1261)/2 = 1130. A container height of 800 then gives a scale of about 0.708.
		scale = calculateScale(containerHeight, (width + shadowWidthLandscape) / 2);
	}

	private int calculateImageWidth(int containerWidth, int shadowPadding) {
		int maxWidth = DisplayUtils.convertDpToPixel(MAXIMUM_WIDTH_DP);
		int availableWidth = containerWidth - shadowPadding;
		return availableWidth <= maxWidth ? availableWidth : maxWidth;
	}

	private int calculateImageHeight(int containerWidth, int shadowPadding) {
		return (int) (width * 0.75);
	}

	private float calculateScale(int containerHeight, int shadowWidth) {
		float scale = (float) containerHeight / shadowWidth;
		// Results of 1 or more are clamped to 1, so the scale can only shrink portrait sizes,
		// never enlarge them.
		if (scale < 1f) {
			return scale;
		}
		return 1f;
	}

	private int calculateShadowHeight(int imageHeight) {
		return (int) (imageHeight * VERTICAL_RATIO);
	}

	private int calculateShadowWidth(int imageWidth) {
		return (int) (imageWidth * HORIZONTAL_RATIO);
	}

	/**
	 * These render sizes are used only inside the viewport ratios below.
	 */
	private float getRenderHeight() {
		switch (size) {
			case 7: return 1215;
			case 8: return 2114;
		}
		return 1665;
	}

	private float getRenderWidth() {
		switch (size) {
			case 7: return 1516;
			case 8: return 2716;
		}
		return 2116;
	}

	public int getAddAddressStampRightMargin() {
		// Both stamp margins are fractions of the choose-size shadow, which scales getWidth and
		// getHeight, so the margins also follow orientation and scale.
		return (int)(getChooseSizeShadowWidth() * STAMP_MARGIN_TO_FRAME_HORIZONTAL_RATIO);
	}

	public int getAddAddressStampTopMargin() {
		return (int)(getChooseSizeShadowHeight() * STAMP_MARGIN_TO_FRAME_VERTICAL_RATIO);
	}

	public int getHeight() {
		if (isLandscape) {
			return height;
		} else {
			// The portrait height is the landscape width reduced by scale, because the image is
			// turned on its side.
			return (int) (width * scale);
		}
	}

	public int getShadowHeight() {
		if (isLandscape) {
			return shadowHeightLandscape;
		} else {
			return (int) (shadowHeightPortrait * scale);
		}
	}

	public int getShadowWidth() {
		if (isLandscape) {
			return shadowWidthLandscape;
		} else {
			return (int) (shadowWidthPortrait * scale);
		}
	}

	public int getViewPortHeight() {
		// The viewport is larger than the image by render/(render-354). For size 6 in landscape
		// the ratio is 1665/1311 ≈ 1.27, so an image height of 750 px gives a viewport height of
		// 952 px. Portrait swaps which render dimension feeds each axis.
		float ratio = isLandscape
				? getRenderHeight() / (getRenderHeight() - 354)
				: getRenderWidth() / (getRenderWidth() - 354);

		if (isLandscape) {
			return (int) (height * ratio);
		} else {
			return (int) (width * ratio * scale);
		}
	}

	public int getViewPortWidth() {
		float ratio = isLandscape
				? getRenderWidth() / (getRenderWidth() - 354)
				: getRenderHeight() / (getRenderHeight() - 354);
		if (isLandscape) {
			return (int) (width * ratio);
		} else {
			return (int) (height * ratio * scale);
		}
	}

	public int getWidth() {
		if (isLandscape) {
			return width;
		} else {
			return (int) (height * scale);
		}
	}

	public void setIsLandscape(boolean isLandscape) {
		this.isLandscape = isLandscape;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getChooseSizeShadowHeight() {
		return (int)(getHeight() * CHOOSE_SIZE_SHADOW_VERTICAL_RATIO);
	}

	public int getChooseSizeShadowWidth() {
		return (int)(getWidth() * CHOOSE_SIZE_SHADOW_HORIZONTAL_RATIO);
	}
}
