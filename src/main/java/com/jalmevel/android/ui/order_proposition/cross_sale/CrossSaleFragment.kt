package com.jalmevel.android.ui.order_proposition.cross_sale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Shows the cross-sale screen after a payment, with the proposed product's image passed in the
 * IMAGE_URL argument.
 */
class CrossSaleFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CrossSaleScreen(requireContext()).apply {
            setImage(arguments?.getString(IMAGE_URL).orEmpty())
            start()
        }

    companion object {
        const val IMAGE_URL = "image_url"
    }
}
