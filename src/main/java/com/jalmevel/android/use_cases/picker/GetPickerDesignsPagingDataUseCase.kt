package com.jalmevel.android.use_cases.picker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi.ImageType
import com.jalmevel.android.use_cases.ReactiveUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPickerDesignsPagingDataUseCase @Inject constructor(
	private val pickerIllustrationsDataSource: PickerIllustrationsDataSource,
	private val pickerLayoutsDataSource: PickerLayoutsDataSource,
	private val pickerBordersDataSource: PickerLayoutsDataSource,
	private val pickerStickersDataSource: PickerStickersDataSource
) : ReactiveUseCase.FlowUseCase<GetPickerDesignsPagingDataUseCase.Params, PagingData<DesignImageUi>> {
	/**
	 * Tags are written into the chosen data source before the Pager is built, so the first load
	 * already uses them.
	 */
	override fun getAction(params: Params): Flow<PagingData<DesignImageUi>> {
		val pagingSource: PagingSource<Int, DesignImageUi> = when (params.designType) {
			ImageType.Layout -> {
				pickerLayoutsDataSource.setTags(params.tags)
				pickerLayoutsDataSource
			}

			// Borders use a PickerLayoutsDataSource, so they are fetched through the
			// templates-by-tags query.
			ImageType.Border -> {
				pickerBordersDataSource.setTags(params.tags)
				pickerBordersDataSource
			}

			ImageType.Sticker -> {
				pickerStickersDataSource.setTags(params.tags)
				pickerStickersDataSource
			}

			else -> {
				// Illustrations and any other design type fall back to the illustrations source.
				pickerIllustrationsDataSource.setTags(params.tags)
				pickerIllustrationsDataSource
			}
		}

		// Page size and initial load are both 20, matching how each source turns a key into an
		// offset of key * 20.
		return Pager(
			config = PagingConfig(
				pageSize = PickerIllustrationsDataSource.ILLUSTRATIONS_PAGE_SIZE,
				prefetchDistance = 5,
				enablePlaceholders = true,
				initialLoadSize = 20
			),
			pagingSourceFactory = { pagingSource }
		).flow
	}

	data class Params(
		var tags: List<String>,
		val designType: ImageType
	)
}
