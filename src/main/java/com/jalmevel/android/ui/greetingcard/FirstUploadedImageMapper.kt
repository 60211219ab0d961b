/*
 * Maps a Data2 string list to its first element, or an empty string when the list is empty.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Function

object FirstUploadedImageMapper : Function<Data2<List<String>>, String> {

    override fun apply(it: Data2<List<String>>): String =
        if (it.result.isEmpty()) "" else it.result[0]
}
