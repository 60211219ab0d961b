/*
 * Rx predicate that passes a File only if it exists and is a directory.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Predicate

import java.io.File

internal object ExistingDirectoryFilter : Predicate<File> {

    override fun test(directory: File) = directory.exists() && directory.isDirectory
}
