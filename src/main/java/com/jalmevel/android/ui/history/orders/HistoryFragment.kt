/*
 * Shows the user's order history in a paged RecyclerView and turns view-model state into list,
 * empty and loading views. HistoryViewModel is shared at activity scope. The fragment observes its
 * viewState to feed HistoryAdapter, and its viewAction stream through ViewActionObserver, which
 * calls back into the internal dialog and screen-launch methods here. Row swipes and clicks go to
 * the view model, which decides what follows. onCreate must obtain the view model and onCreateView
 * must build the adapter before onViewCreated wires the list, the listeners and the observers, and
 * only then calls viewModel.init().
 */
package com.jalmevel.android.ui.history.orders

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.dialogs.OrderHistoryCtaDialogs
import com.jalmevel.android.ui.history.HistoryAdapter
import com.jalmevel.android.ui.history.HistoryAdapterScrollListener
import com.jalmevel.android.ui.history.OnOrderClickListener
import com.jalmevel.android.ui.history.SwipeItemTouchHelper
import com.jalmevel.android.ui.history.order_summary.OrderSummaryActivity
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.visible
import javax.inject.Inject

class HistoryFragment : BaseFragment(R.layout.fragment_history), HistoryAdapterScrollListener, OnOrderClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Obtained from the activity's ViewModelProviders in onCreate, so it is shared with the
     * activity and outlives this fragment's view. It is only assigned when activity is non-null;
     * otherwise any later read throws UninitializedPropertyAccessException. It is not private
     * because ViewActionObserver calls deleteDraft on it.
     */
    lateinit var viewModel: HistoryViewModel
    /**
     * Recreated in every onCreateView, so a new view starts with an empty adapter while the view
     * model keeps its state.
     */
    private lateinit var historyAdapter: HistoryAdapter
    /**
     * The inflated root, kept so the no-network dialog can reach the navigation controller.
     */
    lateinit var fragmentView: View

    /**
     * For card orders with more than one recipient the whole order is cancelled; with one
     * recipient only that shipment is cancelled. For example, a PostcardOrder with 3 postcards
     * goes to cancelWholePostcardOrder, and one with 1 goes to cancelPostcardShipment for
     * postcards[0]. The progress overlay is shown before each call, and the result-dialog helpers
     * hide it again.
     */
    private fun cancelOrderOrShipment(order: Order2, itemPosition: Int) {
        when (order) {
            is PostcardOrder -> {
                val postcards = (order).postcards
                // The single-recipient branch reads index 0, so it expects at least one postcard.
                if (postcards.size > 1) {
                    requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).visible()
                    viewModel.cancelWholePostcardOrder(order) { showCancelWholeCardsOrderResultDialog(it) }
                } else {
                    requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).visible()
                    // The callback's Boolean picks the success or failure dialog. The recipient
                    // name falls back to "" when the address or first name is null.
                    viewModel.cancelPostcardShipment(order, postcards[0] as Postcard) {
                        if (it) {
                            showCancelSingleProductOrderResultDialog(
                                    (order).productType,
                                    (postcards[0] as Postcard).address?.firstName ?: "",
                                    true
                            )
                        } else showCancelSingleProductOrderResultDialog(
                                (order).productType,
                                (postcards[0] as Postcard).address?.firstName ?: "",
                                false
                        )
                    }
                }
            }
            is GreetingCardOrder -> {
                if ((order).addressedCards.size > 1) {
                    requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).visible()
                    viewModel.cancelWholeGreetingCardOrder(order) { showCancelWholeCardsOrderResultDialog(it) }
                } else {
                    requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).visible()
                    // When the first addressed card is null, the order's baseCard is cancelled
                    // instead, and the name comes from its address.
                    if (order.addressedCards[0] == null) {
                        viewModel.cancelGreetingCardShipment(order, (order).baseCard) {
                            showCancelSingleProductOrderResultDialog((order).productType, (order).baseCard.address.firstName ?: "", it)
                        }
                    } else {
                        viewModel.cancelGreetingCardShipment(order, (order).addressedCards[0]) {
                            showCancelSingleProductOrderResultDialog((order).productType, (order).addressedCards[0].address.firstName ?: "", it)
                        }
                    }
                }
            }
            is CanvasOrder -> {
                // Canvas and photo-frame orders carry one product, so they always cancel a single
                // shipment without a count check.
                requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).visible()
                viewModel.cancelCanvasShipment(order) {
                    showCancelSingleProductOrderResultDialog(order.productType, order.canvas.address.firstName ?: "", it)
                }
            }
            is PhotoFrameOrder -> {
                requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).visible()
                viewModel.cancelPhotoFrameShipment(order) {
                    showCancelSingleProductOrderResultDialog(order.productType, order.photoFrame.address.firstName ?: "", it)
                }
            }
        }
    }

    private fun initializeListeners() {
        requireView().findViewById<MaterialButton>(R.id.history_empty_cta).setOnClickListener {
            // When ClickGuard reports the click as blocked, the tap does nothing, so rapid repeat
            // taps do not start several flows.
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onCreatePCClicked()
            }
        }

        // Drag directions are 0, so rows can only be swiped left. Both the swipe and the helper's
        // click look up the order by adapter position and hand it to the view model.
        val swipeHelper = SwipeItemTouchHelper(0, ItemTouchHelper.LEFT, object : SwipeItemTouchHelper.SwipeItemTouchHelper_2() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipedDir: Int, position: Int) {
                val order = historyAdapter.getItemAtPosition(position)
                viewModel.onOrderSwiped(order, position)
            }

            override fun onClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
                val order = historyAdapter.getItemAtPosition(position)
                viewModel.onOrderHideClicked(order)
            }
        })
        val itemTouchHelper = ItemTouchHelper(swipeHelper)

        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.history_fragment_rv_orders))
    }

    private fun initializeObservers() {
        viewModel.onNetworkNotAvailable().observe(viewLifecycleOwner, Observer {
            starNoNetworkDialog()
        })
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is HistoryUIState.Success -> {
                    // The end-of-list flag is set before the new page is added. The empty state
                    // here follows the adapter's total, not only this page's data.
                    historyAdapter.addReachedEndOfListView = it.reachedEnd
                    historyAdapter.addOrdersNew(it.data)
                    showLoading(false, historyAdapter.itemCount == 0)
                }
                is HistoryUIState.ReachedEnd -> {
                    // No new data arrives here. The empty state still follows the adapter total,
                    // so an adapter with 0 items shows the empty group.
                    historyAdapter.addReachedEndOfListView = true
                    showLoading(false, historyAdapter.itemCount == 0)
                }
                is HistoryUIState.SwipeRefresh -> {

                }
                is HistoryUIState.Loading -> showLoading(true)
                is HistoryUIState.Failure -> showLoading(false, true)
            }
        })
        // One-shot actions such as dialogs and navigation are handled by ViewActionObserver, which
        // calls back into this fragment.
        viewModel.viewAction.observe(viewLifecycleOwner, ViewActionObserver(fragment = this))
    }

    private fun initializeRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.history_fragment_rv_orders).apply {
            layoutManager = LinearLayoutManager(this@HistoryFragment.context)
            adapter = historyAdapter.apply {
                // Stable ids must be enabled before the adapter is attached to the RecyclerView.
                // apply runs before the assignment, so this order holds.
                setHasStableIds(true)
            }
        }
    }

    /**
     * Both result helpers hide the overlay that cancelOrderOrShipment showed, then show the
     * outcome.
     */
    private fun showCancelSingleProductOrderResultDialog(productType: String, recipientName: String, canceledSuccessfully: Boolean) {
        requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).gone()
        OrderHistoryCtaDialogs.CancelSingleProductOrderResultDialog(requireContext(), productType, recipientName, canceledSuccessfully).show()
    }

    private fun showCancelWholeCardsOrderResultDialog(canceledSuccessfully: Boolean) {
        requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).gone()
        OrderHistoryCtaDialogs.CancelCardsOrderResultDialog(requireContext(), canceledSuccessfully).show()
    }

    private fun starNoNetworkDialog() {
        val dialog = OrderHistoryCtaDialogs.NoNetworkDialog(requireActivity()) {
            fragmentView.findNavController().navigate(R.id.blocksFragment)
        }
        // The dialog is not cancelable, so back and outside taps do not close it. Its action
        // navigates to blocksFragment through fragmentView's nav controller.
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Picks the dialog the same way cancelOrderOrShipment picks its call: card orders with more
     * than one recipient get the whole-order confirmation, and everything else gets the
     * single-product one. Confirming runs the cancel. Every dismiss rebinds the row at position,
     * so a swiped row is drawn back in place.
     */
    internal fun startCancelOrderDialog(order: Order2, position: Int) {
        when (order) {
            is PostcardOrder -> {
                if ((order).postcards.size > 1) {
                    OrderHistoryCtaDialogs.CancelCardsOrderDialog(requireContext()) {
                        cancelOrderOrShipment(order, position)
                    }.also {
                        it.setOnDismissListener { historyAdapter.notifyItemChanged(position) }
                        it.show()
                    }
                } else {
                    OrderHistoryCtaDialogs.CancelSingleProductOrderDialog(requireContext(), (order).productType) {
                        cancelOrderOrShipment(order, position)
                    }.also {
                        it.setOnDismissListener { historyAdapter.notifyItemChanged(position) }
                        it.show()
                    }
                }
            }
            is GreetingCardOrder -> {
                if (order.addressedCards.size > 1) {
                    OrderHistoryCtaDialogs.CancelCardsOrderDialog(requireContext()) {
                        cancelOrderOrShipment(order, position)
                    }.also {
                        it.setOnDismissListener { historyAdapter.notifyItemChanged(position) }
                        it.show()
                    }
                } else {
                    OrderHistoryCtaDialogs.CancelSingleProductOrderDialog(requireContext(), (order).productType) {
                        cancelOrderOrShipment(order, position)
                    }.also {
                        it.setOnDismissListener { historyAdapter.notifyItemChanged(position) }
                        it.show()
                    }
                }
            }
            is CanvasOrder -> {
                OrderHistoryCtaDialogs.CancelSingleProductOrderDialog(requireContext(), order.productType) {
                    cancelOrderOrShipment(order, position)
                }.also {
                    it.setOnDismissListener { historyAdapter.notifyItemChanged(position) }
                    it.show()
                }
            }
            is PhotoFrameOrder -> {
                OrderHistoryCtaDialogs.CancelSingleProductOrderDialog(requireContext(), order.productType) {
                    cancelOrderOrShipment(order, position)
                }.also {
                    it.setOnDismissListener { historyAdapter.notifyItemChanged(position) }
                    it.show()
                }
            }
        }
    }

    internal fun startDeleteDraftOrderDialog(order: Order2, position: Int) {
        // The overlay stays visible while the dialog is up and is hidden on dismiss. The first
        // lambda deletes the draft through the view model, and the second rebinds the row.
        requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).visible()
        OrderHistoryCtaDialogs.DeleteDraftDialog(requireContext(),
                { viewModel.deleteDraft(order.uuid) },
                { historyAdapter.notifyItemChanged(position) }).apply {
            setOnDismissListener {
                requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).gone()
            }
            setCancelable(false)
        }.show()
    }

    internal fun startHideOrderDialog(order: Order2, position: Int) {
        requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).visible()
        // Here a single dismiss listener both hides the overlay and rebinds the swiped row,
        // whatever the outcome.
        OrderHistoryCtaDialogs.HideOrderDialog(requireContext(), { viewModel.hideOrder(order.uuid) }).apply {
            setOnDismissListener {
                requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).gone()
                historyAdapter.notifyItemChanged(position)
            }
            setCancelable(false)
        }.show()
    }

    internal fun startOrderSummaryScreen(order: Order2) {
        // The launch is delayed by 100 ms. If the fragment has lost its context by then,
        // return@postDelayed skips it. The no-argument Handler binds to the calling thread's
        // looper, which is the main thread when this is reached from a LiveData observer.
        Handler().postDelayed({
            Intent(context ?: return@postDelayed, OrderSummaryActivity::class.java).apply {
                putExtra("ORDER_ID", order.uuid)
                activity?.startActivity(this)
            }
        }, 100L)
    }

    /**
     * Called by the adapter with a page window. Results come back as a viewState Success that
     * appends to the adapter.
     */
    override fun loadOrderItems(limit: Int, offset: Int) {
        viewModel.getHistoryOrdersWithLimitAndOffset(limit, offset)
    }

    /**
     * show=true shows loading and hides empty, whatever isEmpty is. show=false with isEmpty=true
     * shows only the empty group. show=false with isEmpty=false hides both. For example, Failure
     * calls (false, true) and gets the empty group.
     */
    fun showLoading(show: Boolean = false, isEmpty: Boolean = false) {
        if (show) {
            requireView().findViewById<Group>(R.id.history_empty).apply {
                visibility = View.GONE
            }
            requireView().findViewById<Group>(R.id.history_loading).apply {
                visibility = View.VISIBLE
            }
        } else {
            if (isEmpty) {
                requireView().findViewById<Group>(R.id.history_empty).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<Group>(R.id.history_loading).apply {
                    visibility = View.GONE
                }
            } else {
                requireView().findViewById<Group>(R.id.history_empty).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<Group>(R.id.history_loading).apply {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The order uuid, the card id and consumableType travel as extras. Nothing is started when the
     * fragment has no activity.
     */
    fun startShipmentSummaryScreen(order: Order2, cardId: String) {
        Intent(context, ShipmentSummaryActivity::class.java).apply {
            putExtra("ORDER_ID", order.uuid)
            putExtra("CARD_ID", cardId)
            putExtra("PRODUCT_TYPE", order.consumableType)
            activity?.startActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(HistoryViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment is passed twice; it implements both HistoryAdapterScrollListener and
        // OnOrderClickListener.
        historyAdapter = HistoryAdapter(this, this, requireContext())
        return inflater.inflate(R.layout.fragment_history, container, false).also {
            fragmentView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before ItemTouchHelper binds to the list, and the observers are
        // registered before init, so state produced by init reaches a ready adapter.
        initializeRecyclerView()
        initializeListeners()
        initializeObservers()
        viewModel.init()
    }

    override fun onOrderClicked(order: Order2) {
        // The view model decides which summary screen, if any, follows the click.
        viewModel.onOrderClicked(order)
    }
}
