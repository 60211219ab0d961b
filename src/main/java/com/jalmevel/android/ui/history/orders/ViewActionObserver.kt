/*
 * Maps each HistoryUiActions value from the view model to a call on HistoryFragment: a dialog, a
 * screen launch, a toast, or a draft deletion. It is registered with the fragment's
 * viewLifecycleOwner, so actions arrive only while the view exists.
 */
package com.jalmevel.android.ui.history.orders

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.jalmevel.android.R
import com.jalmevel.android.utils.gone

class ViewActionObserver(private val fragment: HistoryFragment) : Observer<HistoryUiActions> {
    override fun onChanged(it: HistoryUiActions) {
        when (it) {
            is HistoryUiActions.StartPostcardFlow -> fragment.startProductFlow("PC")
            is HistoryUiActions.StartHideOrderDialog -> fragment.startHideOrderDialog(it.order, it.position)
            is HistoryUiActions.StartDeleteDraftOrderDialog -> fragment.startDeleteDraftOrderDialog(it.order, it.position)
            is HistoryUiActions.StartCancelOrderDialog -> fragment.startCancelOrderDialog(it.order, it.position)
            is HistoryUiActions.ShowErrorDeletingDraft -> {
                Toast.makeText(fragment.context, "Error deleting draft", Toast.LENGTH_SHORT).show()
            }
            is HistoryUiActions.StartShipmentSummaryScreen -> {
                // A 100 ms delay, like the order-summary launch, but the context is not checked
                // when it runs.
                Handler().postDelayed({
                    fragment.startShipmentSummaryScreen(it.order, it.cardId)
                }, 100L)
            }
            is HistoryUiActions.StartOrderSummaryScreen -> fragment.startOrderSummaryScreen(it.order)
            is HistoryUiActions.StartHideOrder -> {
                // Hides the overlay, then removes the order through deleteDraft using its uuid.
                fragment.requireView().findViewById<View>(R.id.history_fragment_progress_bar_layout).gone()
                fragment.viewModel.deleteDraft(it.uuid)
            }
        }
    }
}
