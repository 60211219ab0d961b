package com.jalmevel.android.utils.kotlin

/**
 * The colour of this colour resource id. Kept apart from getColorResource, which compiles to the
 * same getter name.
 */
val Int.colorResource: Int
    get() = getColorResource(this)
