/*
 * A no-argument producer that returns the fragment it was built with on every call.
 */
package com.jalmevel.android.ui.productflow.checkout.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ThisFragmentProducer(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
