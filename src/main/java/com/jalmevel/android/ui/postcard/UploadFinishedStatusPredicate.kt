package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

/**
 * Passes the upload status that marks a finished upload.
 */
object UploadFinishedStatusPredicate : Predicate<Int> {

    /**
     * Only status 4 passes; every other status value is filtered out.
     */
    override fun test(status: Int) = status == 4

}
