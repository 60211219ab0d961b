/*
 * Rx predicate that passes only File values that are directories.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Predicate

import java.io.File

internal object DirectoryOnlyFilter : Predicate<File> {

    override fun test(it: File) = it.isDirectory
}
