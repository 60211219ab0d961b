/*
 * Bottom sheet that lists extra order-history actions through ExtraCTAAdapter. setCTAItems,
 * setListener and setTitle only store values in fields. onViewCreated later copies those values
 * into the adapter and the title view, so callers must set them before the view is created. The
 * layout is inflated by hand in onCreateView, and the binding delegate binds to that inflated
 * view.
 */
package com.jalmevel.android.ui.history.order_summary.extra_cta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.BottomSheetMoreOptionsBinding
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAItem

class ExtraCTABottomSheet : BottomSheetDialogFragment() {

    /**
     * The adapter is created with the fragment, so it outlives any re-created view and is refilled
     * by initList each time.
     */
    private val listAdapter = ExtraCTAAdapter()
    private val binding by viewBinding(BottomSheetMoreOptionsBinding::bind)
    private var clickListener: ((HistoryCTAItem) -> Unit)? = null
    private var CTAItems: List<HistoryCTAItem> = emptyList()
    /**
     * This is the title shown when setTitle is never called.
     */
    private var titleRes = R.string.order_history_summary_cta_other

    private fun initList() {
        listAdapter.setItems(CTAItems)

        binding.recyclerviewMoreOptionsList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = listAdapter
            // This copies the current listener reference, so a setListener call made after this
            // point does not reach the adapter.
            listAdapter.onItemClick = clickListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_more_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        binding.textviewBottomSheetMoreOptions.text = getString(titleRes)
    }

    fun setCTAItems(items: List<HistoryCTAItem>) {
        this.CTAItems = items
    }

    fun setListener(clickListener: (HistoryCTAItem) -> Unit) {
        this.clickListener = clickListener
    }

    fun setTitle(@StringRes titleStringRes: Int) {
        this.titleRes = titleStringRes
    }
}
