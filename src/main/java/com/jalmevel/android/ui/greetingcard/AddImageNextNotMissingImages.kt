/*
 * RxJava filter that drops results of the MissingImages kind and passes every other
 * BaseAddImageNextUseCase.Result unchanged.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase

import io.reactivex.functions.Predicate

object AddImageNextNotMissingImages : Predicate<BaseAddImageNextUseCase.Result> {
    override fun test(it: BaseAddImageNextUseCase.Result): Boolean {
        return it !is BaseAddImageNextUseCase.Result.MissingImages
    }
}
