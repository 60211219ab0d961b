/*
 * Shows the checkout payment-method block: a title, a call-to-action button and a nested list of
 * payment-method rows, each with a title and an icon. When bound, the outer view holder reads the
 * adapter's current data. It passes data.list to a newly built
 * CheckoutPaymentMethodAttributesAdapter, then passes the same list and RecyclerView to the
 * show-more toggle. One optional click listener is shared by the button and the block's root view.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewCheckoutBlockAttributeItemType1Binding
import com.jalmevel.android.databinding.ViewCheckoutBlockContainerDefaultBinding
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData

class CheckoutPaymentMethodWrapperAdapter(
    override var data: CheckoutUiBlockData.CheckoutPaymentMethodData,
    private val onClickListener: View.OnClickListener? = null
) : CheckoutBaseBlockWrapperAdapter<ViewCheckoutBlockContainerDefaultBinding,
        CheckoutPaymentMethodWrapperAdapter.CheckoutPaymentMethodViewHolder,
        CheckoutUiBlockData.CheckoutPaymentMethodData>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CheckoutPaymentMethodViewHolder {
        return CheckoutPaymentMethodViewHolder(
            ViewCheckoutBlockContainerDefaultBinding.inflate(inflater, parent, false)
        )
    }

    inner class CheckoutPaymentMethodViewHolder(
        val view: ViewCheckoutBlockContainerDefaultBinding
    ) : CheckoutBaseBlockViewHolder(view) {

        override fun bind() {
            with(ViewUtils) {
                setTextOrHide(view.title, data.title)
                // The same nullable listener is also set on the root below, so a tap on the button
                // and a tap anywhere on the block run the same handler.
                setTextOrHide(view.buttonCta, data.ctaText, onClickListener)
            }
            setupRecyclerView(view.recyclerView, data.list)
            // Runs after setupRecyclerView, so the RecyclerView it receives already holds the
            // adapter for this same list.
            setupShowMoreToggle(
                view.showMoreToggle,
                view.tvShowMoreToggle,
                view.ivShowMoreToggle,
                view.recyclerView,
                data.list
            )
            // When onClickListener is null, this clears the root's click listener instead of
            // keeping one from an earlier bind.
            view.root.setOnClickListener(onClickListener)
        }

        /**
         * Builds a new LinearLayoutManager and a new attributes adapter on every bind instead of
         * updating the old ones, so the rows always match the list passed in.
         */
        private fun setupRecyclerView(
            recyclerView: RecyclerView,
            list: List<CheckoutUiBlockAttributeData.PaymentMethodAttributesData>
        ) =
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter =
                    CheckoutPaymentMethodAttributesAdapter(list)
            }
    }

    inner class CheckoutPaymentMethodAttributesAdapter(
        override var list: List<CheckoutUiBlockAttributeData.PaymentMethodAttributesData>
    ) : BaseBlockAttributesAdapter<CheckoutUiBlockAttributeData.PaymentMethodAttributesData>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.PaymentMethodAttributesData> {
            return CheckoutPaymentMethodAttributeViewHolder(
                ViewCheckoutBlockAttributeItemType1Binding.inflate(inflater, parent, false)
            )
        }

        inner class CheckoutPaymentMethodAttributeViewHolder(
            val view: ViewCheckoutBlockAttributeItemType1Binding
        ) : BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.PaymentMethodAttributesData>(
            view
        ) {

            /**
             * Only the title and icon are set. Position and listener are not used, so this bind
             * attaches no click handling to a row.
             */
            override fun bind(
                data: CheckoutUiBlockAttributeData.PaymentMethodAttributesData,
                position: Int?,
                listener: AttributeClickedListener<CheckoutUiBlockAttributeData.PaymentMethodAttributesData>?
            ) {
                with(ViewUtils) {
                    setTextOrHide(view.title, data.title)
                    setImageResourceOrHide(view.icon, data.iconImageResource)
                }
            }
        }
    }
}
