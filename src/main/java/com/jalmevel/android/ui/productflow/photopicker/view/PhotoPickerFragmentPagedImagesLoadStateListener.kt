/*
 * Shows the progress animation while the images list's refresh load is Loading, and shows the
 * images list otherwise.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class PhotoPickerFragmentPagedImagesLoadStateListener(
    private val fragment: PhotoPickerFragment
) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(it: CombinedLoadStates) {
        // Both views read the same refresh state, so after each update exactly one of them is
        // visible.
        fragment.binding.designContent.lottieProgressBar.isVisible = it.refresh is LoadState.Loading
        fragment.binding.designContent.imagesList.isVisible = it.refresh !is LoadState.Loading
    }
}
