/*
 * Returns its Boolean input unchanged, so true stays true and false stays false.
 */
package com.jalmevel.android.ui.main

internal object MainViewModelSubscribeToRatingUseCaseS1 : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
