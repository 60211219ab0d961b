/*
 * Shows message options as a horizontal list in a bottom sheet and passes choices to the listener
 * given in its constructor. onViewCreated sets the Next handler, then observes the view model's
 * option list; each emission builds a new adapter and preselects its first item. A tap reports the
 * option's tap event, tells the listener, then marks it selected; Next dismisses the sheet and
 * hands over the selected option.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.GcCardPacksMessageOptionsBinding
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsData
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Show create message options for GC Packs
 */

@AndroidEntryPoint
class GCPacksMessageOptionsBottomSheetDialog(private val listener: GCPacksMessageOptionsListener) : Hilt_GCPacksMessageOptionsBottomSheetDialog() {

    private val viewModel: GCPacksMessageOptionsViewModel by viewModels()

    /**
     * Binds to the layout inflated in onCreateView, so it is only usable once the view exists.
     */
    private val binding: GcCardPacksMessageOptionsBinding by viewBinding(GcCardPacksMessageOptionsBinding::bind)

    private lateinit var gcPacksOptionsAdapter: GCPacksMessageOptionsAdapter

    private fun initObservers() {
        with(viewModel) {
            // Every emission replaces the adapter, dropping the previous selection.
            gcPackMessageOptions.observe(viewLifecycleOwner) { messageOptions ->
                initRecyclerView(messageOptions)
            }
        }
    }

    private fun initRecyclerView(messageOptions: List<GCPacksMessageOptionsData>) {
        //init the adapter for the message options recyclerview
        gcPacksOptionsAdapter = GCPacksMessageOptionsAdapter(messageOptions) {
            viewModel.reportInHouseEvent(it.tapEvent)
            listener.onOptionsTapped(it)
            gcPacksOptionsAdapter.setSelectedItem(it)
        }

        // Indexing the first option requires the emitted list to hold at least one item.
        gcPacksOptionsAdapter.setSelectedItem(messageOptions[0])

        binding.rvMessageOptions.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvMessageOptions.adapter = gcPacksOptionsAdapter
    }

    private fun initViewsClickListeners() {
        binding.btnNext.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // The sheet closes before the listener gets the chosen option; clicks that
                // ClickGuard blocks do nothing.
                dismiss()
                gcPacksOptionsAdapter.getSelectedItem()?.let { listener.onCtaClicked(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet style in onCreate, before the dialog and its view are built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.gc_card_packs_message_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewsClickListeners()
        initObservers()
    }
}
