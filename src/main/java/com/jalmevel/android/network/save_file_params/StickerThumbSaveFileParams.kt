/*
 * Describes how a sticker's thumbnail is downloaded and stored, using the same "/stickers/" folder
 * as the full image. The "_thumb" suffix on both the file name and the uuid keeps the thumbnail
 * apart from the full image of the same sticker.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.stickers.Sticker

class StickerThumbSaveFileParams(val sticker: Sticker): SaveFileParams<Sticker>
{
	override val filePath get() = ApplicationController.getFilesDirPath() + StickerThumbSaveFileParams.internal_path
	/**
	 * For sticker id "abc" the thumbnail is saved as "abc_thumb.png" next to "abc.png".
	 */
	override val filename get() = sticker.stickerId + "_thumb.png";
	val localDestination get() = filePath + filename;
	override val url get() = sticker.thumbUrl;
	/**
	 * The suffix gives the thumbnail a uuid that differs from the full image's uuid, which is the
	 * bare sticker id.
	 */
	override val uuid get() = sticker.stickerId + "_thumb";
	override val item get() = sticker;
	override fun shouldUnzip(): Boolean = false;
	override val headers: Map<String, String>? get() = null;
	override val priority: Int get() = 3;

	companion object
	{
		const val internal_path = "/stickers/";
	}
}
