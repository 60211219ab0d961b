/*
 * Shows the checkout membership block: the view holder inflates the membership touchpoint layout,
 * fills its title, subtitle and call-to-action from the adapter's current data, and sends taps on
 * both the whole block and the call-to-action button to one callback.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewCheckoutBlockContainerDefaultBinding
import com.jalmevel.android.databinding.ViewCheckoutBlockMembershipTouchpointBinding
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData

class CheckoutMembershipWrapperAdapter(
    override var data: CheckoutUiBlockData.CheckoutMembershipData,
    val onTapListener: () -> Unit = {}
) : CheckoutBaseBlockWrapperAdapter<ViewCheckoutBlockContainerDefaultBinding,
        CheckoutMembershipWrapperAdapter.CheckoutMembershipTouchnpointViewHolder,
        CheckoutUiBlockData.CheckoutMembershipData>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CheckoutMembershipTouchnpointViewHolder {
        return CheckoutMembershipTouchnpointViewHolder(
            ViewCheckoutBlockMembershipTouchpointBinding.inflate(inflater, parent, false)
        )
    }

    inner class CheckoutMembershipTouchnpointViewHolder(
        val view: ViewCheckoutBlockMembershipTouchpointBinding
    ) : CheckoutBaseBlockViewHolder(view) {
        /**
         * Reads data from the enclosing adapter when bound, so assigning a new data value and then
         * rebinding shows the new texts. The click listeners are set again on every bind and run
         * the no-op default when no callback was given.
         */
        override fun bind() {
            view.root.setOnClickListener { onTapListener() }
            view.cta.setOnClickListener { onTapListener() }

            with(ViewUtils) {
                setTextOrHide(view.title, data.title)
                setTextOrHide(view.subtitle, data.subtitle)
                setTextOrHide(view.cta, data.ctaText)
            }
        }
    }
}
