/*
 * Loads pages of theme items from the artwork repository for a chosen tag set and maps each API
 * theme to a UI item. Call init before paging starts, because every load reads the tags and search
 * condition it stores. load turns a zero-based page key into an offset and sets the user's
 * lowercase country on each payload before mapping.
 */
package com.jalmevel.android.use_cases.themes

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.mapper.assets.ApiThemeToThemeUiMapper
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import javax.inject.Inject

class ThemesPickerDataSource @Inject constructor(
    private val artworkRepository: ArtworkRepository,
    private val accountRepository: AccountRepositoryRefactored,
) : PagingSource<Int, ThemeItemUi>() {

    private var isCutoutsTag = false
    private var tags: List<ContentTagUi> = emptyList()
    private var searchCondition: SearchCondition = SearchCondition.AndCondition

    /**
     * Keys start at 0, so prevKey is null only on the first page and earlier pages can load after
     * a refresh. An empty page ends paging.
     */
    private fun toLoadResult(data: List<ThemeItemUi>, position: Int) =
        LoadResult.Page(
            data = data,
            prevKey = if (position > 0) position - 1 else null,
            nextKey = if (data.isNotEmpty()) position + 1 else null
        )

    fun init(tags: List<ContentTagUi>, condition: SearchCondition) {
        this.tags = tags
        this.searchCondition = condition
        // True only when there is exactly one tag and its title is "Cutouts".
        this.isCutoutsTag = tags.size == 1 && tags.firstOrNull()?.title == "Cutouts"
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ThemeItemUi> {
        // A null key on the first load means page 0. Page 3 gives offset 3 × 20 = 60.
        val nextPageNumber = params.key ?: 0
        // Blank tag ids are dropped before the request.
        val response = artworkRepository.getThemes(
            tags = tags.map { it.id }.filter { it.isNotBlank() },
            perPage = THEMES_PAGE_SIZE,
            offset = nextPageNumber * THEMES_PAGE_SIZE,
            searchCondition = searchCondition,
        )

        return if (response is Data.Success) {
            val firstPage = response.result.themes ?: listOf()
            // map is used only for its side effect, and themes with a null payload are skipped.
            firstPage.map {
                it.payload?.userCountry = accountRepository.getUserCountry().lowercase()
            }
            toLoadResult(
                data = ApiThemeToThemeUiMapper.mapList(firstPage),
                position = nextPageNumber
            )
        } else {
            // Any non-Success response becomes this generic error.
            LoadResult.Error(
                Throwable("Error fetching themes")
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ThemeItemUi>): Int? {
        // Uses prevKey + 1, or else nextKey − 1. For example, a page with prevKey 2 gives 3. A
        // null anchor gives null, so paging restarts at page 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    sealed class SearchCondition(val value: String) {
        object AndCondition: SearchCondition("AND")
        object OrCondition: SearchCondition("OR")
    }

    companion object {
        /**
         * Sets both the page size and the offset step.
         */
        const val THEMES_PAGE_SIZE: Int = 20
    }
}
