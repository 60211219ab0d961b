/*
 * Maps each path string to a java.io.File without touching the disk.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

import java.io.File

internal object PathToFileMapper : Function<String, File> {

    override fun apply(it: String) = File(it)
}
