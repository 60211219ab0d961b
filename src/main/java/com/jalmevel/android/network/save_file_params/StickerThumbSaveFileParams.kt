package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.stickers.Sticker

class StickerThumbSaveFileParams(val sticker: Sticker): SaveFileParams<Sticker>
{
	override val filePath get() = ApplicationController.getFilesDirPath() + StickerThumbSaveFileParams.internal_path
	/**
	 * This shares "/stickers/" with the full image, so the "_thumb" suffix keeps the two apart.
	 * For example, "s1" becomes "s1_thumb.png", not "s1.png".
	 */
	override val filename get() = sticker.stickerId + "_thumb.png";
	val localDestination get() = filePath + filename;
	override val url get() = sticker.thumbUrl;
	override val uuid get() = sticker.stickerId + "_thumb";
	override fun getItem() = sticker;
	override fun shouldUnzip(): Boolean = false;
	override fun getHeaders(): Map<String, String>? = null;
	override fun getPriority(): Int = 3;

	companion object
	{
		const val internal_path = "/stickers/";
	}
}
