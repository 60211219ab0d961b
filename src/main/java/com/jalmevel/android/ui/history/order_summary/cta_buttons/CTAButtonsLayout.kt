/*
 * A custom LinearLayout that shows the call-to-action buttons for one order card in the order
 * history and sends every tap to CTAButtonsPresenter. setOrderAndCard works out the card's
 * expected delivery time and passes it to the presenter together with the order. The presenter
 * then calls back setCTAs, showMoreCTAs or hideCTABottomSheet on this view. The first item goes on
 * singleCTA. The second button shows either the second item or an "other" label that opens a
 * tagged bottom sheet with the remaining items. onDestroy must be called so the presenter unbinds
 * and drops its subscriptions.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.jalmevel.android.R
import com.jalmevel.android.databinding.CtaButtonsViewBinding
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.ui.history.order_summary.extra_cta.ExtraCTABottomSheet
import com.jalmevel.android.utils.DeliveryInfoUtil
import com.jalmevel.android.utils.ProductNameHelper
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CTAButtonsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CTAButtonsView, Hilt_CTAButtonsLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var presenter: CTAButtonsPresenter
    private lateinit var binding: CtaButtonsViewBinding

    private val MORECTAS_BOTTOMSHEET_FRAGMENT_TAG: String = "moreCTAs"

    lateinit var deliveryInfoUtil: DeliveryInfoUtil

    /**
     * The generated Hilt base-class constructor injects presenter before this init block runs, so
     * bindView can use it here. deliveryInfoUtil is set last because only getExpectedBy reads it,
     * and that runs after construction.
     */
    init {
        binding = CtaButtonsViewBinding.inflate(LayoutInflater.from(context), this, true)
        presenter.bindView(this)
        initListeners()
        deliveryInfoUtil = DeliveryInfoUtil(context)
    }

    // Expected delivery time in seconds, estimating the postage date when none is given
    private fun getExpectedBy(order: Order2, cardId: String, postedAtTimeStamp: Long): Long? {
        // CardInfo is destructured into the card's address and product kind. With no address the
        // whole method returns null, which the presenter treats as "not yet expected".
        val (addressUi, consumable) = presenter.getCardInfo(order, cardId)
        return addressUi?.let {
            val postageDate = if (postedAtTimeStamp == 0L) deliveryInfoUtil.postageDateEstimation(order.created, it, consumable.toHandle(), null) else postedAtTimeStamp
            // The delivery date is divided from milliseconds down to seconds so it can be compared
            // with the presenter's Timestamp.now() values.
            deliveryInfoUtil.deliveryDate(consumable.toHandle(), it, postageDate, null).timeInMillis / 1000
        }
    }

    private fun initListeners() {
        binding.singleCTA.setOnClickListener { presenter.onSingleCTAClick() }
        binding.secondaryCTA.setOnClickListener { presenter.onSecondaryCTAClick() }
    }

    private fun removeFragment(fragmentTag: String) {
        // Requires the view to be hosted directly in an AppCompatActivity. The removal is
        // committed asynchronously, and nothing happens if no fragment has that tag.
        val fm = (context as AppCompatActivity).supportFragmentManager
        val existingFragment = fm.findFragmentByTag(fragmentTag)
        existingFragment?.let {
            fm.beginTransaction().remove(it).commit()
        }
    }

    /**
     * A postedAt of 0 means the posting time is unknown, so getExpectedBy estimates it from the
     * order's creation time.
     */
    fun setOrderAndCard(order: Order2, cardId: String, postedAt: Long = 0L, wholeOrder: Boolean = false) {
        presenter.init(order, cardId, wholeOrder, getExpectedBy(order, cardId, postedAt))
    }

    override fun hideCTABottomSheet() {
        removeFragment(MORECTAS_BOTTOMSHEET_FRAGMENT_TAG)
    }

    fun onDestroy() {
        presenter.unbindView(this)
    }

    override fun setCTAs(CTAItems: List<HistoryCTAItem>) {
        // There is no used to set CTAs when it doesn't have any
        if (CTAItems.isEmpty()) {
            // Both buttons are hidden and the sheet is dismissed.
            binding.singleCTA.gone()
            binding.secondaryCTA.gone()
            removeFragment(MORECTAS_BOTTOMSHEET_FRAGMENT_TAG)
            return
        }
        binding.singleCTA.visible()
        binding.secondaryCTA.visible()
        // get product name from the CTA
        val productType = CTAItems.firstOrNull { it.productType != null }?.productType?.let {
            val productNameHelper = ProductNameHelper(context)
            productNameHelper.getProductName(it.toHandle()).capitalize()
        } ?: ""

        // Only the first item's string receives the product name argument. When no item carries a
        // productType, an empty string is passed.
        binding.singleCTA.text = context.getString(CTAItems.first().textRes, productType)
        binding.singleCTA.visible()
        // The button labels follow the same size rules as presenter.onSecondaryCTAClick. With one
        // item only singleCTA shows. With two items the second one is labelled directly. With
        // three or more, the secondary button reads "other" and opens a sheet with items from
        // index 1 onward.
        when (CTAItems.size) {
            1 -> {
                binding.secondaryCTA.gone()
            }
            2 -> {
                val secondaryItem = CTAItems.last()
                // CancelProduct is the only secondary item whose string is formatted with the
                // product name.
                if (secondaryItem is HistoryCTAItem.CancelProduct) {
                    binding.secondaryCTA.text = context.getString(secondaryItem.textRes, productType)
                } else {
                    binding.secondaryCTA.text = context.getString(secondaryItem.textRes)
                }
                binding.secondaryCTA.visible()
            }
            else -> {
                binding.secondaryCTA.text = context.getString(R.string.order_history_summary_cta_other)
                binding.secondaryCTA.visible()
            }
        }
    }

    /**
     * Tapping an item in the sheet goes to presenter.onExtraCTAClick, which posts the event and
     * then removes this sheet by its tag.
     */
    override fun showMoreCTAs(CTAs: List<HistoryCTAItem>, titleStringRes: Int) {
        val bottomSheet = ExtraCTABottomSheet()
        bottomSheet.setCTAItems(CTAs)
        bottomSheet.setTitle(titleStringRes)
        bottomSheet.setListener { cta ->
            presenter.onExtraCTAClick(cta)
        }
        bottomSheet.show(
            (context as AppCompatActivity).supportFragmentManager,
            MORECTAS_BOTTOMSHEET_FRAGMENT_TAG
        )
    }
}
