/*
 * Compares folder names with template names, deletes unmatched folders recursively and logs each
 * result through Timber.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.utils.FileStorageUtils

import io.reactivex.functions.BiFunction

import java.io.File

import timber.log.Timber

internal object UnusedTemplateFolderRemover : BiFunction<List<String>, List<File>, Boolean> {

    // Deletes every folder whose name matches none of the given templates
    override fun apply(templates: List<String>, folders: List<File>): Boolean {
        for (file in folders) {
            var found = false
            for (s in templates) {
                // Matching uses exact String equality. For example, with templates [a, b] and
                // folders a and c, only c is deleted.
                if (file.name == s) {
                    found = true
                }
            }
            if (!found) {
                val deleted = FileStorageUtils.deleteRecursive(file)
                Timber.i("templates - deleted dir ${file.name} ? $deleted")
            }
        }

        // Returns true even when a deletion fails; the outcome only reaches the log.
        return true
    }
}
