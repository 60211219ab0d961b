/*
 * Describes how one sticker's full image is downloaded and stored, as a SaveFileParams item. Its
 * getters derive the local path, file name, source URL and identifier from the sticker each time
 * they are read.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.stickers.Sticker

class StickerSaveFileParams(val sticker: Sticker): SaveFileParams<Sticker>
{
	override val filePath get() = ApplicationController.getFilesDirPath() + StickerSaveFileParams.internal_path
	/**
	 * The sticker id names the file, so for id "abc" localDestination becomes the files dir path
	 * plus "/stickers/abc.png".
	 */
	override val filename get() = sticker.stickerId + ".png";
	val localDestination get() = filePath + filename;
	override val url get() = sticker.imageUrl;
	override val uuid get() = sticker.stickerId;
	override val item get() = sticker;
	override fun shouldUnzip(): Boolean = false;
	override val headers: Map<String, String>? get() = null;
	/**
	 * Shares priority 3 with the sticker thumbnail params.
	 */
	override val priority: Int get() = 3;

	companion object
	{
		const val internal_path = "/stickers/";
	}
}
