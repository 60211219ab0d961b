package com.jalmevel.android.use_cases.themes

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Provider

/**
 * Use case for getting paginated themes data for the themes picker,
 * filtered by tags.
 */
class GetThemesPagingDataUseCase @Inject constructor(
    private val themesPickerDataSource: Provider<ThemesPickerDataSource>
) : ReactiveUseCase.FlowUseCase<GetThemesPagingDataUseCase.Params, PagingData<ThemeItemUi>> {

    /**
     * The factory below makes a new source for each generation, as the Pager requires, and sets
     * it to these tags and condition before handing it out.
     */
    override fun getAction(params: Params): Flow<PagingData<ThemeItemUi>> {
        // Return a flow of paging data
        val pagingConfig = PagingConfig(pageSize = 20, prefetchDistance = 5, enablePlaceholders = true, initialLoadSize = 20)
        // Pages of 20, first load included; the next page loads when within 5 items of the end.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { themesPickerDataSource.get().apply { init(params.tags, params.searchCondition) } }
        ).flow
    }
    
    /**
     * Parameters for the themes paging data use case
     * 
     * @param tags List of tags to filter themes by
     * @param searchCondition Defines how multiple tags are combined in the search
     */
    data class Params(
        val tags: List<ContentTagUi>,
        val searchCondition: ThemesPickerDataSource.SearchCondition = ThemesPickerDataSource.SearchCondition.AndCondition
    )
}
