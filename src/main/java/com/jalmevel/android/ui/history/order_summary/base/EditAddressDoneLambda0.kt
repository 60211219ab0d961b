/*
 * Maps each emitted value to true through EditAddressDoneSaver.alwaysTrue, discarding the value
 * itself.
 */
package com.jalmevel.android.ui.history.order_summary.base

import io.reactivex.functions.Function

class EditAddressDoneLambda0 : Function<Any, Boolean> {

    @Throws(Exception::class)
    override fun apply(value: Any): Boolean {

            return EditAddressDoneSaver.alwaysTrue(

        value)

}
}
