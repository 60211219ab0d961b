/*
 * Shows the user's order history in a paged RecyclerView and switches between loading, empty and
 * list views according to HistoryTabViewModel.uiState. It turns uiAction events into screen
 * navigation or confirmation dialogs. The view model decides what happens, and the fragment only
 * renders results and forwards taps and swipes back to it. A left swipe goes to onOrderSwiped,
 * which answers with a dialog action. Confirming a dialog calls deleteOrCancelOrder, whose success
 * and failure callbacks patch the adapter by index, while dismissing it redraws the swiped row so
 * it slides back.
 */
package com.jalmevel.android.ui.history.history_tab

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentHistoryTabBinding
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.dialogs.OrderHistoryCtaDialogs
import com.jalmevel.android.ui.history.SwipeItemTouchHelper
import com.jalmevel.android.ui.history.compose.OrderHistoryComposeActivity
import com.jalmevel.android.ui.main.MainViewModel
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryTabFragment : Hilt_HistoryTabFragment(R.layout.fragment_history_tab) {

    private val binding by viewBinding(FragmentHistoryTabBinding::bind)
    private val viewModel by viewModels<HistoryTabViewModel>()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The first callback asks the view model for more history and the second forwards a tapped
     * order; the adapter decides when each fires. As a fragment field it is created once and
     * reattached to the RecyclerView each time the view is rebuilt.
     */
    internal val mAdapter = HistoryTabAdapter({
        viewModel.fetchHistoryData()
    }) {
        viewModel.onHistoryOrderClicked(it)
    }

    private fun initializeObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Loading -> {
                    // showLoadingState also hides the list and the empty view, so only the spinner
                    // remains.
                    showLoadingState(true)
                }

                is UiState.InProgress -> {
                    showInProgress(it.show)
                }

                is UiState.EmptyState -> {
                    showEmptyState(true)
                }

                is UiState.HistoryData -> {
                    // Both helpers hide the RecyclerView as a side effect, so with false they
                    // clear both placeholders and the list must be made visible again afterwards.
                    showEmptyState(false)
                    showLoadingState(false)
                    binding.recyclerviewOrdersHistory.visible()

                    mAdapter.setNoMoreData(it.reachedEnd)
                    // addOperation appends a further page to the existing rows; otherwise the
                    // whole list is replaced, and only a replacement may jump back to the first
                    // row.
                    if (it.addOperation) {
                        mAdapter.addData(it.data)
                    } else {
                        mAdapter.setData(it.data)
                        if (it.scrollToTop) {
                            binding.recyclerviewOrdersHistory.scrollToPosition(0)
                        }
                    }
                }
            }
        }

        viewModel.uiAction.observe(viewLifecycleOwner) {
            when (it) {
                is UiAction.StartPostcardFlow -> {
                    // The product flow is opened with the same handle used as both product and
                    // product group.
                    val intent = Intent(requireContext(), ProductFlowActivity::class.java).apply {
                        putExtra("product_handle", "PC")
                        putExtra("product_group_handle", "PC")
                    }
                    startActivity(intent)
                }

                is UiAction.StartOrderSummaryScreen -> {
                    startOrderSummaryScreen(it.orderId)
                }

                is UiAction.StartShipmentSummaryScreen -> {
                    startShipmentSummaryScreen(it.orderId, it.cardId, it.consumableType)
                }

                is UiAction.ShowDraftDeleteDialog -> {
                    showDraftDeleteDialog(it.position)
                }

                is UiAction.ShowHideOrderDialog -> {
                    showHideOrderDialog(it.position)
                }

                is UiAction.ContinueDraft -> {
                    // The launched coroutine is tied to the view lifecycle, so it is cancelled
                    // with the view; uncaught exceptions go to CoroutineUtils.exceptionHandler.
                    viewLifecycleOwner.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
                        mainViewModel.onDraftClicked(it.order)
                    }
                }

                is UiAction.ShowCancelSingleProductOrderDialog -> {
                    showCancelSingleProductDialog(it.position, it.productType)
                }

                is UiAction.ShowCancelMultipleProductOrderDialog -> {
                    showCancelMultipleProductDialog(it.position)
                }
            }
        }
    }

    private fun initializeView() {
        binding.recyclerviewOrdersHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        with(binding) {
            historyEmptyCta.setOnClickListener {
                // ClickGuard drops a tap that follows too soon after another, so the postcard flow
                // is not started twice.
                if (ClickGuard.isClickBlocked()) return@setOnClickListener
                viewModel.onStartPostcardClicked()
            }
        }

        // Zero drag directions and LEFT only means rows can be swiped left but never reordered;
        // onClick is empty because row taps reach the view model through the adapter's click
        // callback instead.
        val swipeCallback =
            SwipeItemTouchHelper(0, ItemTouchHelper.LEFT, object : SwipeItemTouchHelper.SwipeItemTouchHelper_2() {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int, position: Int) {
                    viewModel.onOrderSwiped(position)
                }

                override fun onClick(viewHolder: RecyclerView.ViewHolder, position: Int) {}
            })
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recyclerviewOrdersHistory)
    }

    private fun showCancelMultipleProductDialog(position: Int) {
        // Here the first callback is the dismiss path: notifyItemChanged redraws the swiped row in
        // place. The second is the confirm path.
        OrderHistoryCtaDialogs.CancelCardsOrderDialog(requireContext(), {
            mAdapter.notifyItemChanged(position)
        }, {
            // On success the returned item replaces the row at index and a success dialog follows;
            // on failure the row is redrawn from its old data and a failure dialog is shown.
            viewModel.deleteOrCancelOrder(position, { index, item ->
                mAdapter.updateItemAtIndex(index, item)
                showCancelResultDialog(true)
            }, { index ->
                mAdapter.notifyItemChanged(index)
                showCancelResultDialog(false)
            })
        }).apply {
            setCancelable(false)
            show()
        }
    }

    private fun showCancelResultDialog(success: Boolean) {
        if (success) {
            // Credits are refreshed only after a successful cancellation, while the result dialog
            // is shown in both cases.
            viewModel.updateUserCredits()
        }
        OrderHistoryCtaDialogs.CancelCardsOrderResultDialog(requireContext(), success).show()
    }

    private fun showCancelSingleProductDialog(position: Int, productType: String) {

        // Same flow as the multiple-product dialog, with productType handed to the dialog for its
        // text.
        OrderHistoryCtaDialogs.CancelSingleProductOrderDialog(requireContext(), productType, {
            mAdapter.notifyItemChanged(position)
        }, {
            viewModel.deleteOrCancelOrder(position, { index, item ->
                mAdapter.updateItemAtIndex(index, item)
                showCancelResultDialog(true)
            }, { index ->
                mAdapter.notifyItemChanged(index)
                showCancelResultDialog(false)
            })
        }).apply {
            setCancelable(false)
            show()
        }
    }

    private fun showDraftDeleteDialog(position: Int) {

        // Argument order differs from the cancel dialogs: the first callback confirms and the
        // second restores the swiped row. Deleting a draft removes the row on success instead of
        // updating it.
        OrderHistoryCtaDialogs.DeleteDraftDialog(requireContext(), {
            viewModel.deleteOrCancelOrder(
                position, { index, _ ->
                    mAdapter.removeItemAtIndex(index)
                }
            ) { index ->
                mAdapter.notifyItemChanged(index)
            }
        }, {
            mAdapter.notifyItemChanged(position)
        }).apply {
            setCancelable(false)
            show()
        }
    }

    private fun showEmptyState(show: Boolean) {
        // Hiding the list and the spinner here means showEmptyState(false) leaves all three views
        // hidden.
        binding.recyclerviewOrdersHistory.gone()
        binding.historyLoading.gone()
        binding.historyEmpty.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showHideOrderDialog(position: Int) {
        OrderHistoryCtaDialogs.HideOrderDialog(requireContext(), {
            viewModel.deleteOrCancelOrder(position, { index, _ ->
                mAdapter.removeItemAtIndex(index)
            }, { index ->
                mAdapter.notifyItemChanged(index)
            })
        }, {
            mAdapter.notifyItemChanged(position)
        }).apply {
            setCancelable(false)
            show()
        }
    }

    private fun showInProgress(show: Boolean) {
        // The progress overlay is separate from the list and placeholder views, so it can show on
        // top of loaded history.
        binding.historyFragmentProgressBarLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showLoadingState(show: Boolean) {
        binding.recyclerviewOrdersHistory.gone()
        binding.historyEmpty.gone()
        binding.historyLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun startOrderSummaryScreen(orderId: String) {
        val intent = Intent(context, OrderHistoryComposeActivity::class.java).apply {
            // The order summary is keyed by order id, while the shipment screen below is keyed by
            // cardId under "shipment_uuid" plus the handle from Consumable.toHandle.
            putExtra("order_uuid", orderId)
        }
        activity?.startActivity(intent)
    }

    private fun startShipmentSummaryScreen(orderId: String, cardId: String, consumableType: Consumable) {
        val intent = Intent(context, OrderHistoryComposeActivity::class.java).apply {
            putExtra("shipment_uuid", cardId)
            putExtra("product_type", consumableType.toHandle())
        }
        activity?.startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView, adapter and swipe helper are set up before the observers start
        // delivering state.
        initializeView()
        initializeObservers()
    }
}
