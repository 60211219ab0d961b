/*
 * Photo filter handles treated as valid, held in a mutable ArrayList.
 */
package com.jalmevel.android.utils

val validPhotoFilterHandles = arrayListOf(
		"NORMAL",
		"BLACK_WHITE",
		"BLACK_WHITE_LIGHT",
		"WARM",
		"COOL_LIGHT",
		"VINTAGE",
		"SOFT_MIST",
		"XPRO_II",
		"JUNO",
		"VIVID"
)
