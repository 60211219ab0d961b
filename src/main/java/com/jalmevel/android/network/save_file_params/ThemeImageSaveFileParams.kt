/*
 * Describes how one theme's image is fetched and saved under "/themes/items/". The base URL comes
 * from the caller rather than the theme, and it is joined to the theme's relative imageUrl.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.themes.Theme
import java.io.File

class ThemeImageSaveFileParams(val theme: Theme, private val baseUrl: String) : SaveFileParams<Theme>
{
	override val filePath get() = ApplicationController.getFilesDirPath() + internal_path
	/**
	 * The file name is the theme id with ".png" and no suffix, so for id "t7" the image lands at
	 * "/themes/items/t7.png".
	 */
	override val filename get() = uuid + ".png"
	val localDestination get() = filePath + filename
	override val url get() = baseUrl + File.separator + theme.imageUrl
	override val uuid get() = theme.id
	override val item get() = theme
	override fun shouldUnzip(): Boolean = false
	override val headers: Map<String, String>? get() = null
	/**
	 * Uses priority 1, while the group and collection images in this package use 0.
	 */
	override val priority: Int get() = 1

	companion object
	{
		const val postfix = ""
		const val internal_path = "/themes/items/"
	}
}
