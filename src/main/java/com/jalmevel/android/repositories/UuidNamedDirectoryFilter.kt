/*
 * Passes a File only when DbUtils.isUuidValid accepts its name; whether it is a directory is not
 * checked.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.utils.DbUtils

import io.reactivex.functions.Predicate

import java.io.File

internal object UuidNamedDirectoryFilter : Predicate<File> {

    override fun test(file: File) = DbUtils.isUuidValid(file.name)
}
