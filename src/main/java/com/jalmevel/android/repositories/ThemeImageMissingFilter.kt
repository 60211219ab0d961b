/*
 * Keeps only theme-image save params whose local destination holds no image yet, per
 * ImageUtils.isImageThere, so params whose image is already present are dropped.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.ThemeImageSaveFileParams
import com.jalmevel.android.utils.ImageUtils

import io.reactivex.functions.Predicate

object ThemeImageMissingFilter : Predicate<ThemeImageSaveFileParams> {
	override fun test(it: ThemeImageSaveFileParams): Boolean {
		return !ImageUtils.isImageThere(it.localDestination)
	}
}
