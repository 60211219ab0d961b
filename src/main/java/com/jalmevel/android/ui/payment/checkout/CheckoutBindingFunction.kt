/*
 * Wraps ScreenPayFlowBinding.bind as a one-argument function object, so checkout code can pass it
 * where a View-to-binding function is expected; invoke simply delegates to bind.
 */
package com.jalmevel.android.ui.payment.checkout

import android.view.View

import com.jalmevel.android.databinding.ScreenPayFlowBinding

import kotlin.jvm.internal.FunctionReferenceImpl

internal object CheckoutBindingFunction : FunctionReferenceImpl(
        1,
        ScreenPayFlowBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/jalmevel/android/databinding/ScreenPayFlowBinding;",
        0
), Function1<View, ScreenPayFlowBinding> {
    override fun invoke(p0: View): ScreenPayFlowBinding {
        return ScreenPayFlowBinding.bind(p0)
    }
}
