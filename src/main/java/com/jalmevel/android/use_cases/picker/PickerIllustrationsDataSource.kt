/*
 * Loads illustration pages from the artwork repository by tag, keyed by a zero-based page index
 * that is turned into an item offset. The use case calls setTags right after taking a source from
 * its Provider, so the tags are set before the first load.
 */
package com.jalmevel.android.use_cases.picker

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.mapper.productflow.picker.ApiIllustrationToDesignImageMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import javax.inject.Inject

class PickerIllustrationsDataSource @Inject constructor(
	private val artworkRepository: ArtworkRepository
) : PagingSource<Int, DesignImageUi>() {
	private var illustrationTags: List<String> = emptyList()

	override fun getRefreshKey(state: PagingState<Int, DesignImageUi>): Int? {
		// The result is the anchor page's own index, found from its neighbours: with prevKey null
		// and nextKey 3, refresh restarts at page 2. A null anchor gives null, so refresh starts
		// at page 0.
		return state.anchorPosition?.let { anchorPosition ->
			val anchorPage = state.closestPageToPosition(anchorPosition)
			(anchorPage?.prevKey?.plus(1) ?: (anchorPage?.nextKey?.minus(1)))
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DesignImageUi> {
		// A null key means the first page, and page 2 asks for 20 items from offset 40.
		return when (val result = artworkRepository.getIllustrations(
			illustrationTags,
			ILLUSTRATIONS_PAGE_SIZE,
			(params.key ?: 0) * ILLUSTRATIONS_PAGE_SIZE,
		)) {
			is Data.Success -> {
				// A success without an illustrations list becomes an empty page, which ends
				// paging.
				val resultDataUi = ApiIllustrationToDesignImageMapper.mapList(
					result.result.illustrations ?: emptyList()
				)
				toLoadResult(resultDataUi, params.key ?: 0)
			}

			else -> LoadResult.Error(Throwable("Error fetching illustrations"))
		}
	}

	private fun toLoadResult(
		data: List<DesignImageUi>,
		position: Int
	): LoadResult<Int, DesignImageUi> {
		// Keys start at 0 and only grow, so prevKey is null for every page and paging moves
		// forward only. A short final page still gets a nextKey, so one more request that comes
		// back empty ends the stream.
		return LoadResult.Page(
			data = data,
			prevKey = if (position >= 0) null else position - 1,
			nextKey = if (data.isNotEmpty()) position + 1 else null
		)
	}

	fun setTags(tags: List<String>) {
		illustrationTags = tags
	}

	companion object {
		const val ILLUSTRATIONS_PAGE_SIZE = 20
	}
}
