/*
 * RxJava consumer that accepts any value and does nothing with it.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

public object ChooseTemplateNoOp : Consumer<Any> {
    override public fun accept(`object`: Any) {
        // No op;
    }
}
