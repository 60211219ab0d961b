/*
 * Returns the fixed fragment as a zero-argument producer, for example to supply a ViewModel owner.
 */
package com.jalmevel.android.ui.payment.checkout

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class CheckoutFragmentOwnerProducer(val fragment: Fragment) : Lambda<Fragment>(0),
        Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
