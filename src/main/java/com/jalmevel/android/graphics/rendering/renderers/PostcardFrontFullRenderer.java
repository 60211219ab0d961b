/*
 * Supplies the full-size print settings for the postcard front: a 1819x1382 landscape canvas with
 * a 12 pixel bleed cropped from each side, the border tiled 17 across and 2 down (swapped for
 * portrait), caption text at four times the template size, and border and caption images read from
 * the template's render folder under the app files directory.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import com.jalmevel.android.graphics.rendering.requests.PostcardFrontFullRenderRequest;

import java.io.File;

class PostcardFrontFullRenderer extends PostcardFrontBaseRenderer<PostcardFrontFullRenderRequest> {

	@Override
	public String getBorderImagePath() {
		String imageName = isLandscape ? "landscape.png" : "portrait.png";
		return context.getFilesDir().getAbsolutePath()
				+ File.separator + "templates"
				+ File.separator + "gc"
				+ File.separator + template.getUuid()
				+ File.separator + "render"
				+ File.separator + imageName;
	}

	@Override
	public String getCaptionImagePath() {
		String imageName = isLandscape ? "caption_landscape.png" : "caption_portrait.png";
		return context.getFilesDir().getAbsolutePath()
				+ File.separator + "templates"
				+ File.separator + "gc"
				+ File.separator + template.getUuid()
				+ File.separator + "render"
				+ File.separator + imageName;
	}

	/**
	 * One name per order, so rendering the same order again produces the same file name.
	 */
	@Override
	public String getFileName() {
		return "render_" + postcard.getOrderUuid() + ".jpg";
	}

	@Override
	public int getWidthLoopSize() {
		return isLandscape? 17 : 2;
	}

	@Override
	public int getBleedCropSize() {
		return 12;
	}

	@Override
	public int getBleedTranslation() {
		return 35;
	}

	@Override
	public int getHeightLoopSize() {
		return isLandscape? 2 : 17;
	}

	@Override
	public int getCaptionTextSizeMultiplier() {
		return 4;
	}

	@Override
	public int getHeight() {
		return 1382;
	}

	@Override
	public int getWidth() {
		return 1819;
	}

	/**
	 * The no-bleed sizes are 70 pixels smaller on each axis, twice the getBleedTranslation value.
	 */
	@Override
	public int getNoBleedWidth() {
		return 1749;
	}

	@Override
	public int getNoBleedHeight() {
		return 1312;
	}

}
