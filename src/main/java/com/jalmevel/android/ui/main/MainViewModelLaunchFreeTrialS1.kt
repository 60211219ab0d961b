/*
 * Returns its Boolean input unchanged, so true maps to true and false to false.
 */
package com.jalmevel.android.ui.main

import kotlin.jvm.functions.Function1

internal object MainViewModelLaunchFreeTrialS1 : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
