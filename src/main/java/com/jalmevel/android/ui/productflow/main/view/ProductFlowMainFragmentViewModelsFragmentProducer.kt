/*
 * Function object that always returns the fragment passed in, usable as an owner producer.
 */
package com.jalmevel.android.ui.productflow.main.view

import androidx.fragment.app.Fragment

class ProductFlowMainFragmentViewModelsFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
