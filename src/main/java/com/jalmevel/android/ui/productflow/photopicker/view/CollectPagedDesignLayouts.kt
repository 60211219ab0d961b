/*
 * Passes every PagingData from the layouts flow to submitPagedDesignLayouts, and collectLatest
 * cancels the previous unfinished submission whenever a newer one is emitted.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.paging.PagingData
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PhotoPickerFragment.collectPagedDesignLayouts(
    layoutsPagingData: Flow<PagingData<DesignImageUi>>
) {
    layoutsPagingData.collectLatest { submitPagedDesignLayouts(it) }
}
