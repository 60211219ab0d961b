/*
 * Feeds each PagingData emission into pagedBordersAdapter, while a load-state listener toggles the
 * progress animation and the images list.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * fill methods
 */
internal suspend fun PhotoPickerFragment.setPagedDesignBorders(layoutsPagingData: Flow<PagingData<DesignImageUi>>) {
    // collectLatest cancels the block for an older emission when a new one arrives. That
    // cancellation still runs the finally, so at most one listener from this function stays
    // attached.
    layoutsPagingData.collectLatest {
        val listener: (CombinedLoadStates) -> Unit = { states ->
            binding.designContent.lottieProgressBar.isVisible = states.refresh is LoadState.Loading
            binding.designContent.imagesList.isVisible = states.refresh !is LoadState.Loading
        }
        // The listener is added before submitData, so the first Loading refresh already shows the
        // progress animation.
        pagedBordersAdapter.addLoadStateListener(listener)
        try {
            pagedBordersAdapter.submitData(it)
        } finally {
            // submitData suspends while the emission is consumed; removing the listener here ends
            // its life with that emission.
            pagedBordersAdapter.removeLoadStateListener(listener)
        }
    }
}
