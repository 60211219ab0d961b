/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
