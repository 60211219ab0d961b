/*
 * Serves stickers to the photo picker as pages for Android Paging. Each integer key is a page
 * index, which becomes a limit and offset request to the repository using the tags stored by
 * setTags. Successful responses are mapped to UI images.
 */
package com.jalmevel.android.use_cases.picker

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.mapper.productflow.picker.ApiStickerToDesignImageMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import javax.inject.Inject

class PickerStickersDataSource @Inject constructor(
    private val artworkRepository: ArtworkRepository
) : PagingSource<Int, DesignImageUi>() {

    companion object {
        const val STICKERS_PAGE_SIZE = 20
    }

    /**
     * Tags sent with every request. They stay empty until setTags runs, and assigning them does
     * not invalidate pages already loaded.
     */
    private var stickersTags: List<String> = listOf()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DesignImageUi> {
        // A null key marks the first load, so paging starts at page 0. For example, page 2 asks
        // for 20 stickers starting at offset 40.
        val stickerApiIndex = params.key ?: 0

        return when (val stickers = artworkRepository.getStickersByTags(
            stickersTags,
            STICKERS_PAGE_SIZE,
            STICKERS_PAGE_SIZE * stickerApiIndex
        )
        ) {
            is Data.Success -> {
                toLoadResult(
                    data = ApiStickerToDesignImageMapper.mapList(
                        stickers.result.stickers.orEmpty()
                    ),
                    position = stickerApiIndex
                )
            }

            else -> {
                // Any non-success result becomes a Paging error that carries only this fixed
                // message.
                LoadResult.Error(Throwable("Error fetching illustrations"))
            }
        }
    }

    fun setTags(tags: List<String>) {
        stickersTags = tags
    }

    override fun getRefreshKey(state: PagingState<Int, DesignImageUi>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts at the anchor's page, which is the previous page's key plus one, or
            // the next key minus one when there is no previous page.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    private fun toLoadResult(
        data: List<DesignImageUi>,
        position: Int
    ): LoadResult<Int, DesignImageUi> {
        // An empty page ends forward paging. For keys of zero or more, prevKey stays null, so no
        // pages load backwards.
        return LoadResult.Page(
            data = data,
            prevKey = if (position >= 0) null else position - 1,
            nextKey = if (data.isNotEmpty()) position + 1 else null
        )
    }
}
