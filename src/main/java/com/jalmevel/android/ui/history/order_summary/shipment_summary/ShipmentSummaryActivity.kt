/*
 * Shows the summary of one order item: its product carousel, status line, recipient address,
 * serial, gift block, call-to-action buttons and timeline. Order and card ids and the product type
 * come from intent extras. The presenter is bound in onCreate, and it fills the screen through the
 * ShipmentSummaryView callbacks below. Payment subscriptions follow the visible lifecycle: they
 * start in onResume and are cleared in onPause. onDestroy clears the presenter's subscriptions,
 * unbinds the view and tears down the two custom views before the activity goes.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ShipmentSummaryScreenBinding
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.delieveredByPostStringId
import com.jalmevel.android.objecttypes.products.isACardOrder
import com.jalmevel.android.objecttypes.products.postedAndExpectedBy
import com.jalmevel.android.objecttypes.products.productServerUuid
import com.jalmevel.android.objecttypes.products.shipmentAddress
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.dialogs.OrderHistoryCtaDialogs
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import com.jalmevel.android.ui.gifting.details.view.adapters.GiftVariantWrapperAdapter
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.utils.AddressFormatter
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.ProductNameHelper
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.visibleIfNotBlank
import com.jalmevel.android.utils.kotlin.handleUrlClicks
import com.jalmevel.android.utils.kotlin.visible as visibleIf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShipmentSummaryActivity :
    Hilt_ShipmentSummaryActivity(),
    ShipmentSummaryView {

    /**
     * Inflated on first access, and only from the main thread, so no synchronisation is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ShipmentSummaryScreenBinding.inflate(layoutInflater)
    }

    // injects
    @Inject
    internal lateinit var presenter: ShipmentSummaryPresenter

    // data
    private var orderId: String = ""
    /**
     * Both ids default to empty when the extras are missing, and they are passed on unchanged to
     * the presenter and the carousel adapters.
     */
    private var cardId: String = ""
    /**
     * Assigned in initViewPager; moveToAddressPage and moveToMessagePage read it to find page
     * indexes.
     */
    private lateinit var adapter: FragmentStatePagerAdapter

    /**
     * Backs the blocks list and is filled only by setGift.
     */
    private val concatAdapter = ConcatAdapter()

    //-------------------------------------------------------------------------------
    // BaseActivity
    //-------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initPresenter must run before initViewPager because it copies orderId and cardId from
        // the intent, and the carousel adapters are built from those fields.
        initPresenter()
        initToolbar()
        initViewPager()
        initBlocksList()
    }

    override fun onDestroy() {
        // Subscriptions are cleared and the view unbound before the custom views are destroyed, so
        // the presenter has no view to call back into during teardown.
        presenter.clearSubscriptions()
        presenter.unbindView(this)
        binding.ctaButtons.onDestroy()
        binding.shipmentTimeline.onDestroy()
        super.onDestroy()
    }

    /**
     * The toolbar's up arrow is routed to the presenter rather than finishing directly; other
     * items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so payment updates are only observed while the screen is in the
        // foreground.
        presenter.clearPaymentSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        presenter.startPaymentSubscriptions()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the reverse transition after the default back handling has finished the activity.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    private fun initPresenter() {
        orderId = intent.getStringExtra(ORDER_ID) ?: ""
        cardId = intent.getStringExtra(CARD_ID) ?: ""
        presenter.bindView(this)
        // Binding comes before init, so any view callbacks made during init have a bound view.
        presenter.init(orderId, cardId, activityLink)
    }

    private fun initBlocksList() {
        binding.blocksList.layoutManager = LinearLayoutManager(this)
        binding.blocksList.adapter = concatAdapter
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // Hides the default title because the product title is written into a custom toolbar
        // TextView by setProductTitle.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViewPager() {
        // A missing or non-Consumable extra gives null, which falls to the generic
        // TempCarouselAdapter branch.
        val productType = intent.getSerializableExtra(PRODUCT_TYPE) as? Consumable
        val adapter =
            when (productType) {
                Consumable.Postcard -> {
                    PCCarouselAdapter(
                        supportFragmentManager,
                        orderId,
                        cardId
                    )
                }
                Consumable.GreetingCard -> {
                    GCCarouselAdapter(
                        this,
                        supportFragmentManager,
                        orderId,
                        cardId
                    )
                }
                else ->
                    TempCarouselAdapter(supportFragmentManager, orderId, cardId)
            }
        this.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so moving between pages
        // does not recreate fragments.
        binding.orderProductViewPager.offscreenPageLimit = 3
        this.binding.orderProductViewPager.adapter = adapter
        binding.orderProductViewPagerIndicator.setViewPager(binding.orderProductViewPager)
        // A single page needs no indicator; invisible rather than gone keeps its layout space.
        if (adapter.count == 1) {
            binding.orderProductViewPagerIndicator.invisible()
        }
    }

    //-------------------------------------------------------------------------------
    // ShipmentSummaryView
    //-------------------------------------------------------------------------------
    override fun setStatusLine(info: StatusLineInfo) {
        when (info) {
            is StatusLineInfo.Default -> {
                setDefaultStatusLine(info)
            }
            is StatusLineInfo.TrackingInfo -> {
                setTrackingInfoStatusLine(info)
            }
        }
    }

    /**
     * Tracking text is parsed as a spanned string, and taps are filtered through ClickGuard before
     * the presenter opens the tracking link.
     */
    private fun setTrackingInfoStatusLine(info: StatusLineInfo.TrackingInfo) {
        binding.shipmentInfoStatus.text = info.trackingInfo.toSpanned()
        binding.shipmentInfoStatus.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                presenter.onTrackingLinkTapped(info.trackingLink)
            }
        }
    }

    /**
     * Maps the raw status string to display text. For example, "Initiated" with canBeEdited false
     * and an empty postageDelayMessage shows the processed string. "Posted" with an empty delay
     * message shows the posted string with the carrier name from getLocalPost. Unknown statuses
     * leave value empty.
     */
    private fun setDefaultStatusLine(info: StatusLineInfo.Default) {
        var value: CharSequence = ""
        when (info.status) {
            "Initiated",
            "Processed" -> {
                // Statuses that can carry a system message keep it visible if it has text; the
                // hold, rejected and returned statuses hide it.
                binding.textviewSystemMessage.visibleIfNotBlank()
                value = if (info.canBeEdited)
                    getString(R.string.shipment_status_processing)
                else if (info.postageDelayMessage.isEmpty()) {
                    getString(R.string.shipment_status_processed)
                } else {
                    info.postageDelayMessage.translate()
                }
            }
            "Posted",
            "Resent" -> {
                binding.textviewSystemMessage.visibleIfNotBlank()
                value =
                    if (info.postageDelayMessage.isNullOrEmpty())
                        getString(R.string.shipment_status_posted, getLocalPost(info.address, info.productType))
                    else
                        info.postageDelayMessage.translate()
            }
            "Scheduled" -> {
                binding.textviewSystemMessage.visibleIfNotBlank()
                // A null or non-positive date leaves value empty, so the container is hidden
                // below.
                if (info.scheduledPostageDate != null && info.scheduledPostageDate > 0) {
                    value = getString(
                        R.string.shipment_status_scheduled,
                        DateFormatter(info.scheduledPostageDate).currentDateWithoutYear
                    )
                }
            }
            "Draft" -> {
                binding.textviewSystemMessage.visibleIfNotBlank()
                value =
                    if (info.address != null)
                        getString(R.string.shipment_status_draft)
                    else
                        getString(R.string.shipment_status_draft_no_recipient)
            }
            "IncorrectAddress",
            "OnHold" -> {
                binding.textviewSystemMessage.gone()
                value = getString(R.string.shipment_status_on_hold)
            }
            "Rejected" -> {
                binding.textviewSystemMessage.gone()
                value = getString(R.string.shipment_status_cancelled)
            }
            "ReturnToSender" -> {
                binding.textviewSystemMessage.gone()
                // The carrier name is capitalised here because it opens the sentence.
                value = getString(
                    R.string.shipment_status_not_delivered,
                    getLocalPost(info.address, info.productType).capitalize()
                )
            }
        }

        // The container is only ever hidden here, never re-shown, so an empty status leaves it
        // invisible for the rest of this activity.
        if (value.isEmpty()) {
            binding.shipmentInfoStatusContainer.invisible()
        }
        binding.shipmentInfoStatus.text = value
    }

    override fun setProductTitle(order: Order2) {
        binding.shipmentSummaryToolbarTitle.text = getProductTitle(order)
    }

    /**
     * Only adapters implementing PageNumberRetriever know their page layout; for any other adapter
     * the call does nothing.
     */
    override fun moveToAddressPage() {
        adapter.let {
            if (it is PageNumberRetriever) {
                val addressPageNumber = it.getAddressPageNumber()
                binding.orderProductViewPager.currentItem = addressPageNumber
            }
        }
    }

    override fun moveToMessagePage() {
        adapter.let {
            if (it is PageNumberRetriever) {
                val messagePageNumber = it.getMessagePageNumber()
                binding.orderProductViewPager.currentItem = messagePageNumber
            }
        }
    }

    /**
     * Both custom views get the same order and card; only the CTA buttons also take the posted
     * timestamp.
     */
    override fun setCTAButtonsAndTimeline(order: Order2, cardId: String, postedAt: Long) {
        binding.ctaButtons.setOrderAndCard(order, cardId, postedAt)
        binding.shipmentTimeline.setOrderAndCard(order, cardId)
    }

    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    override fun setGift(giftVariant: GiftVariantUi) {
        // Any previous gift block is removed first, so repeated calls leave exactly one gift
        // adapter.
        concatAdapter.adapters.forEach {
            concatAdapter.removeAdapter(it)
        }

        concatAdapter.addAdapter(
            GiftVariantWrapperAdapter(
                giftVariant.blockData.copy(
                    topLeftTitle = "Gift added",
                )
            )
        )

        concatAdapter.notifyDataSetChanged()
    }

    /**
     * Picks a delivery-partner string from the address countryId; unlisted ids fall back to the
     * generic local post string. productType is not used in the choice.
     */
    private fun getLocalPost(address: AddressUi?, productType: Consumable): String {
        return getString(
            when (address!!.countryId) {
                1 -> {
                    R.string.delivery_partner_royal_mail
                }
                37 -> {
                    R.string.delivery_partner_usps
                }
                5 -> {
                    R.string.delivery_partner_deutche_post
                }
                51 -> {
                    R.string.delivery_partner_australia_post
                }
                72 -> {
                    R.string.delivery_partner_canada_post
                }
                else -> {
                    R.string.delivery_partner_local_post
                }
            }

        )
    }

    override fun setAddress(address: AddressUi, sent: Boolean) {
        // The formatted address is trimmed so trailing blank lines do not add empty space under
        // the title.
        val message = AddressFormatter().getFormattedAddress(address).trim()
        binding.shipmentInfoRecipient.text = message
        binding.shipmentInfoRecipientContainer.visible()

        // For unsent items the title switches to the "sending to" wording and the divider below
        // the recipient is hidden; sent items keep the layout defaults.
        if (!sent) {
            binding.shipmentInfoRecipientTitle.text =
                getString(R.string.history_shipment_sending_to)
            binding.shipmentInfoRecipientBottomDivider.gone()
        }
    }

    override fun showSystemMessage(show: Boolean, text: String, color: Int) {
        // Blank text hides the message even when show is true.
        if (show && !text.isBlank()) {
            binding.textviewSystemMessage.setTextColor(ContextCompat.getColor(this, color))
            binding.textviewSystemMessage.text = translate(text).toSpanned()
            binding.textviewSystemMessage.movementMethod = LinkMovementMethod.getInstance()
            binding.textviewSystemMessage.visible()
            // Links inside the translated message open in the in-app web view under the
            // latest-updates title instead of the default link handling.
            binding.textviewSystemMessage.handleUrlClicks { url ->
                startWebView(url, R.string.latest_updates)
            }
        } else {
            binding.textviewSystemMessage.gone()
        }
    }

    override fun setShipmentSerial(productType: Consumable, shipmentSerialId: Long) {
        // The display product name is capitalised and followed by the serial number; for example,
        // a name of "postcard" with serial 42 gives "Postcard 42".
        val shipmentSerialText =
            (
                ProductNameHelper(this)
                    .getProductName(productType.toHandle())
                    .capitalize() + " " + shipmentSerialId
                )
        binding.shipmentInfoSerial.text = shipmentSerialText
        binding.shipmentInfoSerial.visible()
        // Showing the serial also reveals the dividers around the recipient and gift-help
        // sections.
        binding.shipmentInfoRecipientBottomDivider.visible()
        binding.giftHelpTopDivider.visible()
    }

    /**
     * The caller supplies the click action, so this view only renders the help text and forwards
     * taps.
     */
    override fun showGiftHelpCentre(onClickListener: () -> Unit) {
        binding.giftHelpTopDivider.visible()
        binding.giftHelpCentreText.text =
            resources
                .getString(R.string.order_history_summary_summary_gift_issue)
                .toSpanned()
        binding.giftHelpCentreText.visible()
        binding.giftHelpCentreText.setOnClickListener {
            onClickListener()
        }
    }

    /**
     * The title is resolved from a string resource id here, and the url is passed under the HTML
     * data key.
     */
    override fun startWebView(url: String, title: Int) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(title))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
        startActivity(intent)
    }

    override fun startHelpCentreScreen() {
        startHelpCentre()
    }

    override fun startFreeTrialPaywall(options: FreeTrialPaywallActivityOptions) {
    }

    override fun showTimeline(show: Boolean) {
        binding.shipmentTimeline.visibleIf(show)
    }

    override fun whereIsMyOrder(event: HistoryCTAEvent) {
        // Uses this activity's cardId rather than one carried on the event. An empty uuid, a
        // missing shipment address or no posted/expected dates each end the method without showing
        // anything.
        val productServerUuid = event.order!!.productServerUuid(cardId) ?: ""
        if (productServerUuid.isNotEmpty()) {
            val address = event.order!!.shipmentAddress(productServerUuid)
            if (address != null) {
                val (postedDate, deliveredByPostDate) = event.order!!.postedAndExpectedBy(productServerUuid, this) ?: return
                val postedString = DateFormatter(postedDate).currentDateWithoutYear
                val postedByString = DateFormatter(deliveredByPostDate).currentDateWithoutYear

                // Both dates are shown without the year; the carrier wording comes from the order
                // and address, and isACard changes the dialog copy.
                val dialog = OrderHistoryCtaDialogs.WhereIsMyOrderDialog(
                    context = this,
                    postedOn = postedString,
                    expectedBy = postedByString,
                    deliveredBy = event.order!!.delieveredByPostStringId(address).let { getString(it) },
                    isACard = event.order!!.isACardOrder()
                )
                dialog.show()
            }
        }
    }

    override fun showChangeFrameColourDialog(chosenColor: String, positiveButtonClickListener: () -> Unit) {
    }

    /**
     * Intent extra keys read in initPresenter and initViewPager.
     */
    companion object {
        const val ORDER_ID = "ORDER_ID"
        const val CARD_ID = "CARD_ID"
        const val PRODUCT_TYPE = "PRODUCT_TYPE"
    }
}
