/*
 * Describes how a theme-groups collection's image is fetched and saved under "/themes/". The
 * collection's imageUrl is used unchanged in three places: as the file name, as the uuid and as
 * the relative part of the download URL.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import java.io.File

class ThemesGroupsCollectionImageSaveFileParams(
		private val collection: ThemeGroupsCollection) : SaveFileParams<ThemeGroupsCollection>
{
	override val filePath get() = ApplicationController.getFilesDirPath() + internal_path
	/**
	 * No extension is appended, so the stored name keeps whatever imageUrl contains. Any
	 * separators in it become subfolders under "/themes/".
	 */
	override val filename get() = collection.imageUrl
	val localDestination get() = filePath + filename
	override val url get() = collection.baseUrl + File.separator + collection.imageUrl
	/**
	 * Two collections sharing the same imageUrl get the same uuid and the same local file.
	 */
	override val uuid get() = collection.imageUrl
	override val item get() = collection
	override fun shouldUnzip(): Boolean = false
	override val headers: Map<String, String>? get() = null
	override val priority: Int get() = 0

	companion object
	{
		const val postfix = ""
		const val internal_path = "/themes/"
	}
}
