/*
 * Renders the checkout "about order" block: an outer view holder fills the title and
 * call-to-action, builds a nested list of attribute rows from data.list, and wires a show-more
 * toggle. The expanded or collapsed state is kept on the adapter through blockExpandListener, so
 * it survives rebinds, and expansion is also forwarded to expandButtonListener. Each attribute row
 * fills its text and icons, may replace them with contextual upsell content that has a remove
 * button calling contextualUpSellListener, and shows an info banner only when banner text is
 * present.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewCheckoutBlockAttributeItemType1Binding
import com.jalmevel.android.databinding.ViewCheckoutBlockContainerDefaultBinding
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

/**
 * Both callbacks default to null, and every use of them is null-safe, so the block also works
 * without them.
 */
@StabilityInferred(parameters = 0)
class CheckoutAboutOrderWrapperAdapter(
    override var data: CheckoutUiBlockData.CheckoutAboutOrderData,
    val contextualUpSellListener: ProductFlowCheckoutFragment.ContextualUpSellListener? = null,
    val expandButtonListener: View.OnClickListener? = null
) : CheckoutBaseBlockWrapperAdapter<ViewCheckoutBlockContainerDefaultBinding, CheckoutAboutOrderWrapperAdapter.CheckoutAboutOrderViewHolder, CheckoutUiBlockData.CheckoutAboutOrderData>() {

    /**
     * The flag is stored on the adapter rather than on the view holder, so a rebound holder
     * restores the last state. It starts collapsed.
     */
    var initialStateCollapsed: Boolean = true

    val blockExpandListener = object : CheckoutBaseBlockViewHolder.OnBlockExpandListener {
        override fun onBlockCollapsed(recyclerView: RecyclerView) {
            initialStateCollapsed = true
        }

        // Only expansion reaches expandButtonListener, with the RecyclerView passed as the clicked
        // view. Collapsing only updates the flag.
        override fun onBlockExpanded(recyclerView: RecyclerView) {
            initialStateCollapsed = false
            expandButtonListener?.onClick(recyclerView)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = CheckoutAboutOrderViewHolder(
        ViewCheckoutBlockContainerDefaultBinding.inflate(inflater, parent, false)
    )

    inner class CheckoutAboutOrderViewHolder(val view: ViewCheckoutBlockContainerDefaultBinding) : CheckoutBaseBlockViewHolder(view) {

        override fun bind() {
            with(ViewUtils) {
                setTextOrHide(view.title, data.title)
                setTextOrHide(view.buttonCta, data.ctaText)
                // A new layout manager and attributes adapter are created on every bind, so the
                // nested list always shows the current data.list.
                setupRecyclerView(view.recyclerView, data.list)
                // The toggle gets the flag as it is at bind time, together with the listener that
                // writes changes back to that flag.
                setupShowMoreToggle(
                    view.showMoreToggle,
                    view.tvShowMoreToggle,
                    view.ivShowMoreToggle,
                    view.recyclerView,
                    data.list,
                    initialStateCollapsed,
                    blockExpandListener
                )
            }
        }

        private fun setupRecyclerView(
            recyclerView: RecyclerView,
            list: List<CheckoutUiBlockAttributeData.AboutOrderAttributesData>
        ) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = CheckoutAboutOrderAttributesAdapter(list)
        }
    }

    /**
     * Declared inner so that rows can reach the outer adapter's contextualUpSellListener.
     */
    inner class CheckoutAboutOrderAttributesAdapter(
        override var list: List<CheckoutUiBlockAttributeData.AboutOrderAttributesData>
    ) : BaseBlockAttributesAdapter<CheckoutUiBlockAttributeData.AboutOrderAttributesData>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ) = CheckoutAboutOrderAttributeViewHolder(
            ViewCheckoutBlockAttributeItemType1Binding.inflate(inflater, parent, false)
        )

        inner class CheckoutAboutOrderAttributeViewHolder(val view: ViewCheckoutBlockAttributeItemType1Binding) : BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.AboutOrderAttributesData>(view) {

            // The position and listener arguments are not used by this row.
            override fun bind(
                data: CheckoutUiBlockAttributeData.AboutOrderAttributesData,
                position: Int?,
                listener: AttributeClickedListener<CheckoutUiBlockAttributeData.AboutOrderAttributesData>?
            ) {
                with(ViewUtils) {
                    setTextOrHide(view.title, data.title)
                    setTextOrHide(view.subtitle, data.subtitle)
                    setImageOrHide(view.icon,
                        imageUrl = data.iconImageUrl,
                        imageResource = data.iconImageResource
                    )
                    setImageResourceOrHide(view.premiumIcon, data.premiumIconImageResource)

                    // This call must run after the plain fields are set, because a matching upsell
                    // entry overwrites the title, subtitle and icon of the same row.
                    initContextualUpSellAttribute(view.bUpSellRemove, data.upSellData)
                    setupInfoBanner(infoBannerText = data.infoBannerText, infoBannerIcon = data.infoBannerIcon)
                }
            }

            private fun initContextualUpSellAttribute(
                bUpSellRemove: Button,
                upsellData: UpSellData?
            ) {
                // Takes the first blockUi entry that is AboutYourOrder. If upsellData is null,
                // blockUi is null, or no entry matches, the remove button is hidden and the row
                // keeps its plain attribute content.
                val data = upsellData?.blockUi?.find { it is UpSellData.UiData.AboutYourOrder } ?: run {
                    bUpSellRemove.gone()
                    return
                }

                with(ViewUtils) {
                    setTextOrHide(view.title, data.title)
                    setTextOrHide(view.subtitle, data.subtitle)
                    setImageOrHide(view.icon,
                        imageUrl = data.iconImageUrl,
                        imageResource = data.iconImageResource
                    )
                    setTextOrHide(view.bUpSellRemove, data.ctaText)
                }
                // The tap passes the whole UpSellData rather than only the matched entry. With no
                // listener set, the tap does nothing.
                bUpSellRemove.setOnClickListener {
                    contextualUpSellListener?.onUpSellRemoveTapped(upsellData)
                }
                // The button is made visible only after its text and click handler are in place.
                bUpSellRemove.visible()
            }

            private fun setupInfoBanner(infoBannerText: String?, infoBannerIcon: Int) {
                // The banner is shown only when nullIfEmpty returns a value; otherwise the whole
                // bannerView is hidden, so no stale banner stays on a recycled row.
                infoBannerText.nullIfEmpty()?.let {
                    view.bannerView.visible()
                    with(ViewUtils) {
                        // The original infoBannerText is passed here, and it is known to be
                        // non-null inside this branch.
                        setTextOrHide(view.infoText, infoBannerText)
                        setImageResourceOrHide(view.infoIcon, infoBannerIcon)
                    }
                } ?: run {
                    view.bannerView.gone()
                }
            }
        }
    }
}
