/*
 * Error handler for the component-click stream that hands each throwable to a new
 * RxV2ErrorHandler.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.utils.rx.RxV2ErrorHandler

internal object `MemberTabViewModel$subscribeToComponentClicked$s$3` : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        RxV2ErrorHandler().accept(e)
    }
}
