/*
 * Renders the checkout order summary block: the outer adapter inflates one container per block,
 * and its view holder switches between loading, error and content states from the adapter's shared
 * data, then fills a nested list of summary rows. A collapsible credit explanation panel is
 * collapsed on every bind and toggled by clicks on its title or arrow, with the arrow's rotation
 * following the panel's visibility. Each summary row applies an optional text colour and sets its
 * text fields, lets up-sell text override the title and subtitle, and opens a tooltip from its
 * info icon. Wording switches between cards and credits through the membership flag and the
 * subscription repository.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.ViewUtils.Companion.setSpannableTextOrHide
import com.jalmevel.android.core.utils.ViewUtils.Companion.setTextOrHide
import com.jalmevel.android.databinding.ViewCheckoutBlockAttributeItemType2Binding
import com.jalmevel.android.databinding.ViewCheckoutBlockContainerDefaultBinding
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.getQuantityString
import com.jalmevel.android.views.CustomViewTooltip

/**
 * The block data is a mutable property that the inner view holder reads at bind and click time
 * rather than capturing it, so replacing data and rebinding shows the new state. The listeners are
 * optional and go straight to setOnClickListener, where null leaves the view with no listener.
 */
class CheckoutOrderSummaryWrapperAdapter(
        override var data: CheckoutUiBlockData.CheckoutOrderSummaryData,
        private val subscriptionRepository: SubscriptionRepositoryRefactored,
        private val costInfoButtonListener: View.OnClickListener? = null,
        private val retryClickListener: View.OnClickListener? = null,
        private val onMembershipClickListener: View.OnClickListener? = null,
        private val upSellListener: ProductFlowCheckoutFragment.ContextualUpSellListener? = null,
) : CheckoutBaseBlockWrapperAdapter<ViewCheckoutBlockContainerDefaultBinding, CheckoutOrderSummaryWrapperAdapter.CheckoutOrderSummaryViewHolder, CheckoutUiBlockData.CheckoutOrderSummaryData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CheckoutOrderSummaryViewHolder {
        // Inflated without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        val binding = ViewCheckoutBlockContainerDefaultBinding.inflate(inflater, parent, false)
        return CheckoutOrderSummaryViewHolder(binding)
    }

    /**
     * Fills and shows the panel only when setVisible is true; otherwise it just hides the panel
     * root. Each count falls back to 0 when creditExplanationData or the field is null, so the
     * panel can still open and show zeros.
     */
    private fun setupCreditExplanation(view: ViewCheckoutBlockContainerDefaultBinding, setVisible: Boolean, data: CheckoutUiBlockData.CheckoutOrderSummaryData) {
        if (setVisible) {
            with (view.creditsExplanation) {
                // Only the label wording depends on isMembership2024; the numbers below are the
                // same in both modes.
                tvAccountCredits.text = if (data.isMembership2024) "Cards in your account" else "Credits in your account"
                tvPackSelected.text = if (data.isMembership2024) "Card pack selected" else "Credit pack selected"
                orderedProductsTitle.text = if (data.isMembership2024) "Cards used on your order" else "Credits used on your order"
                tvTotalRequired.text = if (data.isMembership2024) "Total cards required" else "Total credits required"
                accountCredits.text = data.creditExplanationData?.accountCredits?.toString() ?: "0"
                orderCredits.text = data.creditExplanationData?.orderCredits?.toString() ?: "0"
                totalRequiredCredits.text = data.creditExplanationData?.requiredCredits?.toString() ?: "0"
                // A null product list becomes an empty string before the repository's wording
                // conversion and the parse to spanned text.
                orderedProducts.text = subscriptionRepository.changeToCardsIfRequired(
                        data.creditExplanationData?.orderedProducts.orEmpty()
                ).toSpanned()

                // The bundle row and its separator appear only for a positive count; 0, a negative
                // value or null hide both.
                if ((data.creditExplanationData?.bundleCredits ?: 0) > 0) {
                    bundleCredits.text = (data.creditExplanationData?.bundleCredits ?: 0).toString()
                    creditBundleView.visible()
                    creditBundleSeparator.visible()
                } else {
                    creditBundleView.gone()
                    creditBundleSeparator.gone()
                }

                // A negative remaining balance means more credits are needed to complete the order
                if ((data.creditExplanationData?.remainingCredits ?: 0) >= 0) {
                    // Zero counts as enough: a remainingCredits of 0 takes this branch and uses
                    // the plural form for 0, while -3 takes the else branch and reports
                    // requiredCredits instead.
                    requiredCreditsView.gone()
                    totalRequiredCreditsSubtitle.text = subscriptionRepository.changeToCardsIfRequired(
                            getQuantityString(R.plurals.product_flow_explanation_remaining, data.creditExplanationData?.remainingCredits
                                    ?: 0, data.creditExplanationData?.remainingCredits ?: 0)
                    ).toSpanned()
                } else {
                    requiredCreditsView.visible()
                    // requiredCredits is both the plural quantity and the format argument, so a
                    // value of 5 selects the form for 5 and inserts 5.
                    totalRequiredCreditsSubtitle.text = subscriptionRepository.changeToCardsIfRequired(
                            getQuantityString(R.plurals.product_flow_explanation_required_complete, data.creditExplanationData?.requiredCredits
                                    ?: 0, data.creditExplanationData?.requiredCredits ?: 0)
                    ).toSpanned()
                }
                root.visible()
            }
        } else view.creditsExplanation.root.gone()
    }

    /**
     * Because bind collapses the panel and resets the arrow to 0 degrees, a recycled holder never
     * keeps an earlier expanded state.
     */
    inner class CheckoutOrderSummaryViewHolder(val view: ViewCheckoutBlockContainerDefaultBinding) : CheckoutBaseBlockViewHolder(view) {
        override fun bind() {
            // This setting can still be overridden below: in the loading or error state the
            // membership view is hidden even when showMembershipView is true.
            view.membershipView.visibility = if (data.showMembershipView) View.VISIBLE else View.GONE
            view.membershipViewCheckoutTitle.text = data.membershipViewText
            (view.showMoreToggle).gone()
            setLoadingState(data.isLoading)
            setErrorState(data.isError, data.isNetworkConnectivityError)
            setupCreditExplanation(view, false, data)
            // The pending animation is cancelled first so that a rotation still in progress cannot
            // overwrite the reset to 0.
            view.creditsExplanationIcon.animate().cancel()
            view.creditsExplanationIcon.rotation = 0f
            // Content appears only when the block is neither loading nor in error; in either of
            // those states the title, CTA and list are cleared instead.
            if (!data.isLoading && !data.isError) {
                // The entry point to the panel needs non-null creditExplanationData with
                // showExplanation true; the panel itself stays collapsed until it is clicked.
                if (data.creditExplanationData != null && data.creditExplanationData?.showExplanation == true) {
                    view.creditsExplanationTitle.text = subscriptionRepository.changeToCardsIfRequired("Credit summary")
                    view.creditsExplanationIcon.visible()
                    view.creditsExplanationTitle.visible()
                } else {
                    view.creditsExplanationIcon.gone()
                    view.creditsExplanationTitle.gone()
                }
                setTextOrHide(view.title, data.title)
                setTextOrHide(view.buttonCta, data.ctaText)
                setupRecyclerView(view.recyclerView, data.list)
            } else {
                view.creditsExplanationIcon.gone()
                view.creditsExplanationTitle.gone()
                view.membershipView.gone()
                setTextOrHide(view.title, "")
                setTextOrHide(view.buttonCta, "")
                // An empty list gives the nested list a fresh adapter with no rows.
                setupRecyclerView(view.recyclerView, mutableListOf())
            }

            // Listeners are set again on every bind, so a recycled holder always gets this
            // adapter's listeners.
            view.errorView.root.setOnClickListener(retryClickListener)
            view.membershipView.setOnClickListener(onMembershipClickListener)

            view.buttonAddMembership.setOnClickListener(onMembershipClickListener)
            // Title and arrow both toggle the credit explanation panel
            listOf(view.creditsExplanationTitle, view.creditsExplanationIcon).forEach { viewToClick ->
                viewToClick.setOnClickListener {
                    // Clicks for which ClickGuard.isClickBlocked() returns true are ignored.
                    // Visibility is read before the toggle: an open panel rotates the arrow back
                    // to 0 and hides, and a closed one rotates the arrow to 180 and is filled and
                    // shown.
                    if (!ClickGuard.isClickBlocked()) {
                        rotateArrow(view.creditsExplanationIcon, view.creditsExplanation.root.visibility == View.VISIBLE)
                        setupCreditExplanation(view, view.creditsExplanation.root.visibility != View.VISIBLE, data)
                    }

                }
            }

        }

        /**
         * isVisible is the panel state before the toggle; both directions animate over 500 ms.
         */
        private fun rotateArrow(view: ImageView, isVisible: Boolean) {
            if (!isVisible) view.animate().rotation(180f).setDuration(500) else view.animate().rotation(0f).setDuration(500)
        }

        /**
         * The network flag only picks which translation key supplies the message, and it has no
         * effect when show is false.
         */
        private fun setErrorState(show: Boolean, isNetworkConnectionError: Boolean) {
            if (show) {
                view.errorView.root.visible()
                view.errorView.checkoutOrderSummaryErrorText.text = if (isNetworkConnectionError) ApplicationController.instance.translationManagerObject.translate("checkoutBlockErrorNetwork").toSpanned() else ApplicationController.instance.translationManagerObject.translate("checkoutBlockError").toSpanned()
            } else {
                view.errorView.root.gone()
            }
        }

        private fun setLoadingState(show: Boolean) {
            if (show) {
                view.loadingView.root.visible()
            } else {
                view.loadingView.root.gone()
            }
        }

        /**
         * A new layout manager and a new adapter are created on every bind rather than updating
         * the existing ones.
         */
        private fun setupRecyclerView(recyclerView: RecyclerView, list: List<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = CheckoutOrderSummaryAttributesAdapter(list)
        }
    }

    /**
     * Declared inner so that its row holders can reach costInfoButtonListener on the outer
     * adapter.
     */
    inner class CheckoutOrderSummaryAttributesAdapter(override var list: List<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>) : BaseBlockAttributesAdapter<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBlockAttributesAdapter.BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData> {
            val binding = ViewCheckoutBlockAttributeItemType2Binding.inflate(inflater, parent, false)
            return CheckoutOrderSummaryAttributeViewHolder(binding)
        }

        inner class CheckoutOrderSummaryAttributeViewHolder(val view: ViewCheckoutBlockAttributeItemType2Binding) : BaseBlockAttributeViewHolder<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>(view) {

            /**
             * The last tooltip this holder created, kept across binds so that a second tap on the
             * icon or a tap on the row can close it.
             */
            private var tooltip: CustomViewTooltip? = null

            /**
             * Order matters here: plain fields are set first, and initUpSellAttribute may then
             * overwrite the title and subtitle with up-sell text.
             */
            override fun bind(data: CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData, position: Int?, listener: AttributeClickedListener<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>?) {
                data.textColor?.let {
                    view.title.setTextColor(it)
                    view.subtitle.setTextColor(it)
                    view.subtitleSecond.setTextColor(it)
                    view.ctaLabel.setTextColor(it)
                    view.ctaSecondLabel.setTextColor(it)
                }
                setTextOrHide(view.title, data.title)
                setTextOrHide(view.subtitleSecond, data.subtitleSecond)
                setTextOrHide(view.ctaLabel, data.ctaLabelText)
                setTextOrHide(view.ctaSecondLabel, data.ctaSecondLabelText)
                // When hasEnoughMembershipCredits is false, an empty span is passed in place of
                // the subtitle.
                setSpannableTextOrHide(view.subtitle, if (data.hasEnoughMembershipCredits) data.subtitle else SpannableString(""))
                initUpSellAttribute(data.upSellData)

                view.ctaIcon.gone(data.showCashPrice || data.ctaPopupText.isEmpty())
                view.divider.visible(data.showDivider)
                // One tap opens or closes the tooltip and then passes the icon view to
                // costInfoButtonListener, if one is set.
                view.ctaIcon.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        showTooltip(data.ctaPopupText)
                        costInfoButtonListener?.onClick(it)
                    }
                }
                // Tapping the row closes an open tooltip; when none is visible, the tap does
                // nothing here.
                view.root.setOnClickListener { if (!ClickGuard.isClickBlocked() && tooltip?.isVisible == true) tooltip?.close() }
            }

            /**
             * A non-null upsellData must contain an OrderSummary entry in blockUi, because first
             * throws NoSuchElementException when none matches.
             */
            private fun initUpSellAttribute(upsellData: UpSellData?) {
                upsellData?.let {
                    (upsellData.blockUi.first { it is UpSellData.UiData.OrderSummary }).also {
                        setTextOrHide(view.title, it.title)
                        setTextOrHide(view.subtitle, it.subtitle)
                    }
                }
            }

            /**
             * Acts as a toggle: a visible tooltip is closed; otherwise a new one anchored to the
             * left of ctaLabel replaces the stored reference and is shown, set to hide on its own
             * and on click.
             */
            private fun showTooltip(text: String) {
                if (tooltip?.isVisible == true) {
                    tooltip?.close()
                } else {
                    tooltip = CustomViewTooltip.on(view.ctaLabel)
                            .autoHide(true, 2500)
                            .corner(30)
                            .position(CustomViewTooltip.Position.LEFT)
                            .text(text)
                            .textColor(view.root.resources.getColor(R.color.tn_black))
                            .textSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                            .color(view.root.resources.getColor(R.color.white))
                            .clickToHide(true)
                            .withShadow(true)

                    tooltip?.show()
                }
            }
        }
    }
}
