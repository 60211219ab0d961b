/*
 * Reduces a pair of flags to one value: (false, true) gives true, while (true, true) and any pair
 * with a false second give false.
 */
package com.jalmevel.android.ui.main

import kotlin.jvm.functions.Function1

internal object MainViewModelSubscribeToInstabugSurveyS1 : Function1<Pair<Boolean, Boolean>, Boolean> {

    override fun invoke(it: Pair<Boolean, Boolean>): Boolean {
        val (first, second) = it
        return !first && second
    }

}
