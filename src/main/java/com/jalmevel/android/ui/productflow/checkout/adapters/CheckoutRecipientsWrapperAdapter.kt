/*
 * Renders the checkout recipients block as an outer view holder with an underlined show-more
 * toggle, a nested list of recipient rows and an optional up-sell banner. The selected row is not
 * stored here. It is read from the address repository on each access, using the recipients' UUIDs
 * in list order, and clamped to the end of the list. Row and button taps become copies of the
 * recipient data tagged with an action type, and those copies go to the shared attribute listener.
 * updateData also reports the current selection to that listener, and initialStateCollapsed
 * carries the collapse state across rebinds.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewCheckoutBlockAttributeItemRecipientBinding
import com.jalmevel.android.databinding.ViewCheckoutBlockContainerRecipientBinding
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData.RecipientsAttributesData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.ui.productflow.checkout.DeliveryEstimate
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.visible

class CheckoutRecipientsWrapperAdapter(
    override var data: CheckoutUiBlockData.CheckoutRecipientsData,
    val expandButtonListener: View.OnClickListener? = null,
    val contextualUpSellListener: ProductFlowCheckoutFragment.ContextualUpSellListener? = null,
    val attributeClickedListener: BaseBlockAttributesAdapter.AttributeClickedListener<RecipientsAttributesData>,
    val addressRepository: AddressRepositoryRefactored,
) : CheckoutBaseBlockWrapperAdapter<ViewCheckoutBlockContainerRecipientBinding, CheckoutRecipientsWrapperAdapter.CheckoutRecipientsViewHolder, CheckoutUiBlockData.CheckoutRecipientsData>() {

    // Position stored in the repository, clamped to the last item of the list
    val selectedAttributePosition: Int
        get() = addressRepository
            .getSelectedProductFlowCheckoutAddressPosition(data.list.mapNotNull { it.addressUuid })
            .coerceAtMost(data.list.size - 1)

    /**
     * Returns null for an empty list, which also avoids the -1 that clamping to size - 1 would
     * give. Otherwise it returns the row at the clamped position: with three recipients and a
     * stored position of 5, row 2 is returned.
     */
    val selectedRecipientData: RecipientsAttributesData?
        get() {
            if (data.list.isEmpty()) {
                return null
            }

            return data.list[selectedAttributePosition.coerceAtMost(data.list.size - 1)]
        }

    /**
     * Passed to setupShowMoreToggle on each bind, so a rebind keeps the block collapsed or
     * expanded as the user last left it. The block starts collapsed.
     */
    var initialStateCollapsed = true

    /**
     * Handed to the show-more toggle. It records each state change, and on expand it also forwards
     * the RecyclerView to expandButtonListener when one is set.
     */
    val blockExpandListener = object : CheckoutBaseBlockViewHolder.OnBlockExpandListener {
        override fun onBlockCollapsed(recyclerView: RecyclerView) {
            initialStateCollapsed = true
        }

        override fun onBlockExpanded(recyclerView: RecyclerView) {
            initialStateCollapsed = false
            expandButtonListener?.onClick(recyclerView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        CheckoutRecipientsViewHolder(
            ViewCheckoutBlockContainerRecipientBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    /**
     * After the base class takes the new data, the recomputed selection is sent to
     * attributeClickedListener with its existing actionType. The host therefore learns the
     * selection without a tap. Nothing is sent for an empty list.
     */
    override fun updateData(data: CheckoutUiBlockData.CheckoutRecipientsData) {
        super.updateData(data)
        selectedRecipientData?.let { attributeClickedListener.onAttributeSelected(it) }
    }

    inner class CheckoutRecipientsViewHolder(
        val view: ViewCheckoutBlockContainerRecipientBinding
    ) : CheckoutBaseBlockViewHolder(view) {

        override fun bind() {
            with(view) {
                tvShowMoreToggle.apply {
                    // ORs the underline flag into the current paint flags, so the toggle's other
                    // paint flags are kept.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                recyclerView.run {
                    setupRecyclerView(this, data.list)
                    setupShowMoreToggle(
                        showMoreToggle = showMoreToggle,
                        tvShowMoreToggle = tvShowMoreToggle,
                        recyclerView = recyclerView,
                        list = data.list,
                        initialStateCollapsed = initialStateCollapsed,
                        expandListener = blockExpandListener
                    )
                }
                setupContextualUpSell()
            }
        }

        private fun setupContextualUpSell() {
            // Takes the first blockUi entry of the Recipients kind. The banner is hidden and the
            // method returns early when upSellData or blockUi is null or holds no such entry.
            val upSellData = data.upSellData?.blockUi
                ?.find { it is UpSellData.UiData.Recipients }
                ?: run {
                    view.upSellView.gone()
                    return
                }

            with(view) {
                upSellView.visible(true)
                upSellView.setBackgroundResource(upSellData.backgroundResource)
                ivUpSellIcon.setImageResource(upSellData.iconImageResource)
                tvUpSellTitle.setText(upSellData.title)
                bUpSellCta.setText(upSellData.ctaText)
                bUpSellCta.setOnClickListener {
                    // Passes the outer adapter, so the listener receives the whole upSellData as
                    // read when the click happens, not the single entry found during bind.
                    onUpSellAddClicked(this@CheckoutRecipientsWrapperAdapter)
                }
            }
        }

        private fun setupRecyclerView(
            recyclerView: RecyclerView,
            list: List<RecipientsAttributesData>
        ) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            // Counts the wrapper's data.list, not the list parameter. The two are the same when
            // called from bind. The result controls row numbering and whether radio buttons show.
            val isMultiItemList = data.list.count() > 1
            recyclerView.adapter =
                CheckoutRecipientsAttributesAdapter(
                    list,
                    isMultiItemList
                )
        }

        private fun onUpSellAddClicked(adapter: CheckoutRecipientsWrapperAdapter) {
            adapter.contextualUpSellListener?.onUpSellAddTapped(adapter.data.upSellData!!)
        }
    }

    /**
     * An inner class of the wrapper, so every row reads selectedAttributePosition and
     * attributeClickedListener from the outer adapter instead of holding its own copies.
     */
    inner class CheckoutRecipientsAttributesAdapter(
        override var list: List<RecipientsAttributesData>,
        val isMultiItemList: Boolean
    ) : BaseBlockAttributesAdapter<RecipientsAttributesData>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BaseBlockAttributeViewHolder<RecipientsAttributesData> {
            return CheckoutRecipientsAttributeViewHolder(
                ViewCheckoutBlockAttributeItemRecipientBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: BaseBlockAttributeViewHolder<RecipientsAttributesData>,
            position: Int
        ) {
            // The listener passed to each row is the wrapper's attributeClickedListener, so every
            // row action reaches the same receiver.
            holder.bind(list[position], position, attributeClickedListener)
        }

        inner class CheckoutRecipientsAttributeViewHolder(
            val view: ViewCheckoutBlockAttributeItemRecipientBinding
        ) : BaseBlockAttributeViewHolder<RecipientsAttributesData>(view) {

            override fun bind(
                data: RecipientsAttributesData,
                position: Int?,
                listener: AttributeClickedListener<RecipientsAttributesData>?
            ) {
                with(view) {
                    val deliveryEstimation = data.deliveryEstimation ?: DeliveryEstimate()
                    // With three recipients, position 0 becomes "1" and position 2 becomes "3". A
                    // single recipient or a null position gives an empty string, which is still
                    // formatted into the recipient title.
                    val numberPosition = if (isMultiItemList) position?.plus(1)?.toString() ?: "" else ""
                    ViewUtils.setTextOrHide(title, getStringResource(R.string.str_recipient, numberPosition))
                    ViewUtils.setTextOrHide(deliveryDetails, data.formattedDelivery)
                    ViewUtils.setTextOrHide(shippingDetails, deliveryEstimation.getFormattedShippingMethod())

                    setupRadioButton(position)

                    // Hides the shipping button when there is no delivery date. This includes the
                    // case where deliveryEstimation was null and the default DeliveryEstimate is
                    // used.
                    buttonCtaShipping.gone(TextUtils.isEmpty(deliveryEstimation.deliveryDate))

                    recipientView.setOnClickListener {
                        onRecipientSelected(listener, data, this@CheckoutRecipientsAttributesAdapter)
                    }
                    buttonCtaDelivery.setOnClickListener {
                        // Each button sends a copy with its own actionType, so the original data
                        // item in the list is left unchanged.
                        listener?.onAttributeSelected(
                            data.copy(
                                actionType = RecipientsAttributesData.ActionType.EDIT_ADDRESS
                            )
                        )
                    }
                    buttonCtaShipping.setOnClickListener {
                        listener?.onAttributeSelected(
                            data.copy(
                                actionType = RecipientsAttributesData.ActionType.EDIT_POSTAGE
                            )
                        )
                    }
                }
            }

            private fun setupRadioButton(position: Int?) {
                view.radioButton.run {
                    // Compares against the repository-backed position on every bind. A null
                    // position is never checked.
                    isChecked = position != null && selectedAttributePosition == position
                    visible(isMultiItemList)
                }
                // Clears any click listener on the root, so taps are handled only by recipientView
                // and the two CTA buttons.
                view.root.setOnClickListener(null)
            }

            private fun onRecipientSelected(listener: AttributeClickedListener<RecipientsAttributesData>?, data: RecipientsAttributesData, adapter: CheckoutRecipientsAttributesAdapter) {
                listener?.onAttributeSelected(
                    data.copy(
                        actionType = RecipientsAttributesData.ActionType.ADDRESS_SELECTOR
                    )
                )
                // Rebinds every row, so each radio button re-reads selectedAttributePosition. A
                // new choice shows only if that position has changed by the time the rows rebind.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
