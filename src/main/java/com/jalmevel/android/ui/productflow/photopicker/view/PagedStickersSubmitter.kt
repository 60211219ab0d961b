/*
 * Submits sticker pages to pagedStickersAdapter and toggles the shared progress bar and image list
 * from refresh load states during the submission.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi

internal suspend fun PhotoPickerFragment.submitPagedStickers(
    data: PagingData<DesignImageUi>
) {
    // The two views always take opposite visibility, both driven only by whether refresh is
    // LoadState.Loading.
    val listener: (CombinedLoadStates) -> Unit = {
        binding.designContent.lottieProgressBar.isVisible =
            it.refresh is LoadState.Loading

        binding.designContent.imagesList.isVisible = it.refresh !is LoadState.Loading
    }
    pagedStickersAdapter.addLoadStateListener(listener)
    try {
        pagedStickersAdapter.submitData(data)
    } finally {
        // The finally block removes the listener on normal return, exception or cancellation from
        // collectLatest, so listeners never accumulate.
        pagedStickersAdapter.removeLoadStateListener(listener)
    }
}
