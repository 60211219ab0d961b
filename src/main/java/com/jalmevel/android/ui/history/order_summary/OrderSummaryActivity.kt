/*
 * Shows one order with its product title in the toolbar, a large product image, CTA buttons and a
 * list of shipments. The activity is the view for an injected OrderSummaryPresenter. onCreate
 * builds the views, onResume binds the view and calls init with the ORDER_ID extra, and onPause
 * unbinds. So the presenter's callbacks (setSummaryItems, setProductImage, setCTAButtons and the
 * others) arrive between resume and pause. Row taps, image taps and the Up button all go to the
 * presenter, which calls back closeActivity or showShipmentSummary.
 */
package com.jalmevel.android.ui.history.order_summary

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryActivity
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.jalmevel.android.R
import com.jalmevel.android.databinding.OrderSummaryScreenBinding
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.invisible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class OrderSummaryActivity: Hilt_OrderSummaryActivity(), OrderSummaryView {
    companion object {
        /**
         * Intent extra key through which the order id arrives, read in initPresenter.
         */
        const val ORDER_ID = "ORDER_ID"
    }

    private lateinit var adapter: OrderShipmentsAdapter

    /**
     * Uses no locking because views are only touched on the main thread, and the first access in
     * onCreate does the inflation.
     */
    private val binding: OrderSummaryScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        OrderSummaryScreenBinding.inflate(layoutInflater)
    }

    /**
     * Row taps are forwarded to the presenter, so the activity itself holds no navigation logic
     * for rows.
     */
    private fun initList() {
        adapter =  OrderShipmentsAdapter(
            object : OnShipmentClickListener {
                override fun onShipmentClicked(orderSummaryItem: OrderSummaryItem) {
                    presenter.onShipmentClicked(orderSummaryItem)
                }
            }
        )

        binding.orderSummaryList.layoutManager = LinearLayoutManager(this)
        adapter.setHasStableIds(true)
        binding.orderSummaryList.adapter = adapter
    }

    private fun initListeners() {
        binding.orderProductImage.setOnClickListener {
            presenter.onProductImageClick()
        }
    }

    /**
     * Runs on every resume, so returning from ShipmentSummaryActivity rebinds and re-initialises
     * the presenter. A missing extra passes null to init.
     */
    private fun initPresenter() {
        val orderId = intent.getStringExtra(ORDER_ID)
        presenter.bindView(this)
        presenter.init(orderId, getActivityLink())
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Heights are only known after layout, so this waits for the first global layout and removes
     * itself straight away, because setting layoutParams triggers another pass. For example, a
     * 1800px list container with a 150px toolbar at a 3x density (50dp = 150px) gives 1800 − 150 −
     * 300 = 1350px.
     */
    private fun modifyImageHeight() {
        binding.orderSummaryScreenRoot.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.orderSummaryScreenRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val productImageParams = binding.orderProductImageContainer.layoutParams as ConstraintLayout.LayoutParams

                val margins = DisplayUtils.convertDpToPixel(50)
                productImageParams.height = (binding.orderSummaryListContainer.height - binding.toolbar.height - margins * 2)

                binding.orderProductImageContainer.layoutParams = productImageParams
            }
        })
    }

    @Inject
    internal lateinit var presenter: OrderSummaryPresenter

    /**
     * The transition is overridden right after finish so the back animation replaces the default
     * one.
     */
    override fun closeActivity() {
        finish()
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar()
        initList()
        initListeners()
        modifyImageHeight()
    }

    override fun onDestroy() {
        // The CTA buttons view is given its own teardown before the activity's.
        binding.ctaButtons.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through the presenter instead of finishing directly, and the presenter can end
        // it with closeActivity.
        if (item.itemId == android.R.id.home) {
            presenter.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Unbinding before pausing stops presenter callbacks from reaching a backgrounded screen,
        // and onResume binds again.
        presenter.unbindView(this)
        super.onPause()
    }

    override fun onResume() {
        initPresenter()
        super.onResume()
    }

    override fun setCTAButtons(order: Order2, cardId: String) {
        binding.ctaButtons.setOrderAndCard(order, cardId, wholeOrder = true)
    }

    override fun setProductImage(order: Order2) {
        // The !! means the presenter must supply a non-null path. An existing local file is loaded
        // as a File, and otherwise the string is handed to Picasso to load. invalidate drops the
        // cached copy so that replaced content at the same path shows. Portrait orders are rotated
        // 90 degrees, and the overlay is hidden even when the path is empty.
        val path = order.largeFrontImagePath!!
        val isLandscape = order.isLandscape
        if (path.isNotEmpty()) {
            val file = File(path)
            var imageCreator: RequestCreator
            if (file.exists()) {
                Picasso.get().invalidate(file)
                imageCreator = Picasso.get().load(file)
            } else {
                Picasso.get().invalidate(path)
                imageCreator = Picasso.get().load(path)
            }

            imageCreator
                .rotate(if (isLandscape) 0f else 90f)
                .into(binding.orderProductImage)
        }
        binding.orderProductImageOverlay.invisible()
    }

    override fun setProductTitle(order: Order2) {
        val title = getProductTitle(order)
        binding.toolbar.title = title
    }

    override fun setSummaryItems(orderSummaryItems: MutableList<OrderSummaryItem>) {
        adapter.items = orderSummaryItems
        // Redraws every row because the adapter has no diffing for its items list.
        adapter.notifyDataSetChanged()
    }

    override fun showShipmentSummary(consumableType: Consumable, orderId: String, cardId: String) {
        val intent = Intent(this, ShipmentSummaryActivity::class.java)
        // The keys are plain literals, so ShipmentSummaryActivity must read exactly these names.
        intent.putExtra("PRODUCT_TYPE", consumableType)
        intent.putExtra("ORDER_ID", orderId)
        intent.putExtra("CARD_ID", cardId)
        startActivity(intent)
        overridePendingTransition(R.anim.enter, R.anim.exit)

    }

    override fun showChangeFrameColourDialog(chosenColor: String, positiveButtonClickListener: () -> Unit) {

    }

    override fun startFreeTrialPaywall(options: FreeTrialPaywallActivityOptions) {

    }

    override fun whereIsMyOrder(event: HistoryCTAEvent) {

    }
}
