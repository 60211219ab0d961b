/*
 * Describes how a theme group's thumbnail is fetched and saved under "/themes/groups/". The uuid
 * is the group id plus "_thumb", and the file name is built from that uuid, so both stay in step.
 * The URL is assembled from the group's own base and thumbnail paths.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import java.io.File

class ThemeGroupThumbSaveFileParams(private val themeGroup: ThemeGroup) : SaveFileParams<ThemeGroup>
{
	override val filePath get() = ApplicationController.getFilesDirPath() + internal_path
	/**
	 * For group id "g1" the uuid is "g1_thumb" and the file is "g1_thumb.png".
	 */
	override val filename get() = uuid + ".png"
	val localDestination get() = filePath + filename
	/**
	 * The two parts are joined with File.separator, so the thumbnailUrl is taken as relative to
	 * the group's baseUrl.
	 */
	override val url get() = themeGroup.baseUrl + File.separator + themeGroup.thumbnailUrl
	override val uuid get() = themeGroup.id + postfix
	override val item get() = themeGroup
	override fun shouldUnzip(): Boolean = false
	override val headers: Map<String, String>? get() = null
	override val priority: Int get() = 0

	companion object
	{
		const val internal_path = "/themes/groups/"
		const val postfix = "_thumb"
	}

}
