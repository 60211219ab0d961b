/*
 * Screen shown after a product is sent. It inflates its layout, sets up the toolbar, binds a
 * ProductSentPresenter and, on first creation only, adds a ProductFrontFragment for the order id
 * from the launching intent. The presenter then drives the screen through the ProductSentView
 * callbacks: it pushes confirmation data, closes the screen, copies the order or shares. Both the
 * system back press and the toolbar up arrow are routed to the presenter. The presenter is unbound
 * in onDestroy, so its subscriptions end with the activity.
 */
package com.jalmevel.android.ui.history.order_summary.send_product

import android.os.Bundle
import android.view.MenuItem
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityProductSentBinding
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontFragment
import com.jalmevel.android.utils.share.RAFShare
import com.jalmevel.android.utils.share.ShareUtil
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class ProductSentActivity : TNBaseActivity(),
	ProductSentView {

	/** The application component's members injection for this ProductSentActivity. */
	@EntryPoint
	@InstallIn(SingletonComponent::class)
	interface Injector {
		fun inject(activity: ProductSentActivity)
	}

	@Inject
	internal lateinit var presenter: ProductSentPresenter

	private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProductSentBinding.inflate(layoutInflater) }

	init {
		// Injection runs in the constructor, before onCreate, so presenter is already set when
		// onCreate uses it.
		EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		initToolbar()
		initPresenter()
		// On recreation the fragment manager restores the fragment itself; adding it again would
		// put a second copy in the container.
		if (savedInstanceState == null) initProductFront()
	}

	override fun onDestroy() {
		// Unbinding before super.onDestroy disposes the presenter's subscriptions, so no bus event
		// can call back into a destroyed activity.
		presenter.unbindView(this)
		super.onDestroy()
	}

	private fun initPresenter() {
		// The cast throws if the intent lacks this extra, so every launcher must supply it.
		val confirmationData = intent.getSerializableExtra(
			ORDER_CONFIRMATION_DATA
		) as FlowConfirmationControlsData

		// The view is bound before init because init starts subscriptions whose callbacks call
		// view().
		presenter.bindView(this)
		presenter.init(
			confirmationData,
			intent.getStringExtra("ORDER_ID")
		)
	}

	// region init view

	private fun initProductFront() {
		val productFrontFragment = ProductFrontFragment()

		val bundle = Bundle()
		// The fragment gets the same order id under the same key; it is null if the intent carries
		// none.
		bundle.putString("ORDER_ID", intent.getStringExtra("ORDER_ID"))
		productFrontFragment.arguments = bundle

		supportFragmentManager
			.beginTransaction()
			.add(
				binding.rlFragmentContainer.id, productFrontFragment, "productFrontFragment")
			.commitAllowingStateLoss()
	}

	private fun initToolbar() {
		setSupportActionBar(binding.toolbar)
		// The !! holds because setSupportActionBar has just installed the toolbar as the action
		// bar.
		supportActionBar!!.setDisplayShowTitleEnabled(false)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
	}
	// endregion

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				// The up arrow is treated like back and left to the presenter, which closes the
				// screen.
				presenter.onBackPressed()
				true
			}
			else ->
				super.onOptionsItemSelected(item)
		}
	}

	// region view impl

	override fun onBackPressed() {
		presenter.onBackPressed()
	}

	override fun closeActivity() {
		finish()
		// Custom back animations replace the default transition when the activity finishes.
		overridePendingTransition(
			R.anim.back_enter,
			R.anim.back_exit
		)
	}

	override fun setCanvasPreview(imageForUpsell: TNImage?) {

	}

	override fun setConfirmationData(flowConfirmationData: FlowConfirmationControlsData) {
		binding.confirmationView.setType(flowConfirmationData)
	}

	override fun copyProduct(currentOrder: Order2?) {
		if (currentOrder != null) {
			// Nothing happens if no order was loaded. Once the copy is prepared, the callback
			// opens the product screen with the new handle and finishes this activity.
			activityStarterManager.initializeCopyProductActivity(
				currentOrder
			) { handle: String, _: String? ->
				startProductActivity(handle, true)
				finish()
			}
		}
	}

	override fun moveToCanvasUpsellPreview() {
		// Fades the fragment container to fully transparent over one second; the view keeps its
		// place in the layout.
		binding.rlFragmentContainer
			.animate()
			.alpha(0f)
			.setDuration(1000)
	}

	override fun shareRAF(rafShare: RAFShare) {
		ShareUtil(this).shareRAF(rafShare)
	}

	companion object {
		const val ORDER_CONFIRMATION_DATA = "ORDER_CONFIRMATION_DATA"
	}
}
