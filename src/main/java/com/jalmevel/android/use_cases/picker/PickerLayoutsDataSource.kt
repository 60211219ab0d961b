/*
 * Pages layout templates from the artwork repository by tag, using the same zero-based page keys
 * and offsets as the illustrations source. A null list from the repository becomes an error
 * result, while an empty list ends paging.
 */
package com.jalmevel.android.use_cases.picker

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.mapper.productflow.picker.TemplateV2EntityToDesignImageMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import javax.inject.Inject

class PickerLayoutsDataSource @Inject constructor(
	private val artworkRepository: ArtworkRepository
) : PagingSource<Int, DesignImageUi>() {
	private var layoutTags: List<String> = emptyList()

	/**
	 * Applies the same refresh rule as the illustrations source: the anchor page's index, or null
	 * to restart at page 0.
	 */
	override fun getRefreshKey(state: PagingState<Int, DesignImageUi>): Int? {
		return state.anchorPosition?.let { anchorPosition ->
			val anchorPage = state.closestPageToPosition(anchorPosition)
			(anchorPage?.prevKey?.plus(1) ?: (anchorPage?.nextKey?.minus(1)))
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DesignImageUi> {
		// Key 1 requests 20 templates starting at offset 20.
		return artworkRepository.getTemplatesByTags(
			layoutTags,
			LAYOUTS_PAGE_SIZE,
			(params.key ?: 0) * LAYOUTS_PAGE_SIZE
		)?.let {
			toLoadResult(TemplateV2EntityToDesignImageMapper.mapList(it), params.key ?: 0)
		} ?: LoadResult.Error(Throwable("Error fetching illustrations"))
	}

	private fun toLoadResult(
		data: List<DesignImageUi>,
		position: Int
	): LoadResult<Int, DesignImageUi> {
		// prevKey stays null for non-negative keys, and after an empty page no nextKey is
		// produced.
		return LoadResult.Page(
			data = data,
			prevKey = if (position >= 0) null else position - 1,
			nextKey = if (data.isNotEmpty()) position + 1 else null
		)
	}

	/**
	 * This must run before loading begins, and the use case does so for both layouts and borders.
	 */
	fun setTags(tags: List<String>) {
		layoutTags = tags
	}

	companion object {
		const val LAYOUTS_PAGE_SIZE = 20
	}
}
