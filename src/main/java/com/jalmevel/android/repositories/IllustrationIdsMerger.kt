/*
 * Reduction step that ThemesToIllustrationIds uses to fold one list of illustration IDs into an
 * accumulated list.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.BiFunction

/**
 * Merges two lists of illustrations IDs into one
 */
object IllustrationIdsMerger : BiFunction<ArrayList<String>, ArrayList<String>, ArrayList<String>> {

    override fun apply(reducedIllustrations: ArrayList<String>,
                       latestIllustrations: ArrayList<String>): ArrayList<String> {

        // The accumulator is changed in place and returned, so duplicate IDs are kept and no new
        // list is made at each step.
        reducedIllustrations.addAll(latestIllustrations)
        return reducedIllustrations
    }
}
