package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingData

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * fill methods
 */
internal suspend fun PhotoPickerFragment.setPagedDesignBorders(layoutsPagingData: Flow<PagingData<DesignImageUi>>) {
    // collectLatest cancels an unfinished submitData when newer PagingData arrives, so only the
    // latest stream reaches the adapter.
    layoutsPagingData.collectLatest {
        pagedBordersAdapter.addLoadStateListener {
            binding.designContent.lottieProgressBar.isVisible = it.refresh is LoadState.Loading
            binding.designContent.imagesList.isVisible = it.refresh !is LoadState.Loading
        }
        pagedBordersAdapter.submitData(it)
    }
}
