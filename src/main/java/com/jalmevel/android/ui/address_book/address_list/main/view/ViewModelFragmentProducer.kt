/*
 * Returns the same wrapped fragment on every call, as a fragment-producing lambda.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke() = thisViewModels
}
