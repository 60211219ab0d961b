/*
 * Supplies thumbnail settings for the postcard front: a 700x551 landscape canvas with no bleed
 * crop, so render skips cropping, the border tiled 10 by 1 (swapped for portrait), caption text at
 * twice the template size, and the same template asset paths as the full render.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import com.jalmevel.android.graphics.rendering.requests.PostcardFrontBaseRenderRequest;
import com.jalmevel.android.utils.Timestamp;

import java.io.File;

class PostcardFrontThumbnailRenderer extends PostcardFrontBaseRenderer<PostcardFrontBaseRenderRequest> {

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

	@Override
	public int getWidthLoopSize() {
		return isLandscape? 10 : 1;
	}

	/**
	 * The timestamp makes names differ between renders of the same order, unlike the full render's
	 * fixed per-order name.
	 */
	@Override
	public String getFileName() {
		return "thumb_" + postcard.getOrderUuid() + "_" + Timestamp.now() + ".jpg";
	}

	@Override
	public int getBleedCropSize() {
		return 0;
	}

	@Override
	public int getBleedTranslation() {
		return  11;
	}

	@Override
	public int getHeightLoopSize() {
		return isLandscape? 1 : 10;
	}

	@Override
	public int getCaptionTextSizeMultiplier() {
		return 2;
	}

	/**
	 * With a bleed crop of zero the sides equal the no-bleed sizes, so landscape border tiles come
	 * out 70x551.
	 */
	@Override
	public int getHeight() {
		return 551 + getBleedCropSize() * 2;
	}

	@Override
	public int getWidth() {
		return 700 + getBleedCropSize() * 2;
	}

	@Override
	public int getNoBleedWidth() {
		return 700;
	}

	@Override
	public int getNoBleedHeight() {
		return 551;
	}
}
