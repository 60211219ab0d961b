/*
 * Maps a directory to a mutable ArrayList copy of the entries returned by File.listFiles.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

import java.io.File
import java.util.ArrayList

internal object TemplateDirectoryChildren : Function<File, Iterable<File>> {

    override fun apply(templatesDir: File) = ArrayList<File>(templatesDir.listFiles().asList())
}
