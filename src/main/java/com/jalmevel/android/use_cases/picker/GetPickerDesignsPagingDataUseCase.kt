/*
 * Builds the paged stream of design images for the picker and picks the paging source by the
 * requested design type. Whenever the Pager starts a new generation, it calls the chosen factory,
 * which takes a fresh source from its Provider and sets the tags on it before any load runs.
 */
package com.jalmevel.android.use_cases.picker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi.ImageType
import com.jalmevel.android.use_cases.ReactiveUseCase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow

class GetPickerDesignsPagingDataUseCase @Inject constructor(
	private val pickerIllustrationsDataSource: Provider<PickerIllustrationsDataSource>,
	private val pickerLayoutsDataSource: Provider<PickerLayoutsDataSource>,
	private val pickerBordersDataSource: Provider<PickerLayoutsDataSource>,
	private val pickerStickersDataSource: Provider<PickerStickersDataSource>
) : ReactiveUseCase.FlowUseCase<GetPickerDesignsPagingDataUseCase.Params, PagingData<DesignImageUi>> {
	/**
	 * The factory makes a new data source of the chosen kind for each generation, as the Pager
	 * requires, and writes the tags into it before handing it out, so every load uses them.
	 */
	override fun getAction(params: Params): Flow<PagingData<DesignImageUi>> {
		// Layouts, borders and stickers each have their own branch, and every other design type
		// falls through to the illustrations source.
		val pagingSource: () -> PagingSource<Int, DesignImageUi> = when (params.designType) {
			ImageType.Layout -> {
				{ pickerLayoutsDataSource.get().apply { setTags(params.tags) } }
			}

			ImageType.Border -> {
				{ pickerBordersDataSource.get().apply { setTags(params.tags) } }
			}

			ImageType.Sticker -> {
				{ pickerStickersDataSource.get().apply { setTags(params.tags) } }
			}

			else -> {
				{ pickerIllustrationsDataSource.get().apply { setTags(params.tags) } }
			}
		}

		// Every design type uses the illustrations page size of 20 and an initial load of 20, so
		// the first request is no larger than later ones; the sources derive offsets from the key
		// times their own page size.
		return Pager(
			config = PagingConfig(
				pageSize = PickerIllustrationsDataSource.ILLUSTRATIONS_PAGE_SIZE,
				prefetchDistance = 5,
				enablePlaceholders = true,
				initialLoadSize = 20
			),
			pagingSourceFactory = pagingSource
		).flow
	}

	/**
	 * The factory reads tags each time it runs, so a changed tags list takes effect only in the
	 * next generation after invalidation.
	 */
	data class Params(
		var tags: List<String>,
		val designType: ImageType
	)
}
