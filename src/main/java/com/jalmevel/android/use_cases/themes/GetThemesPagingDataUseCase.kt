package com.jalmevel.android.use_cases.themes

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case for getting paginated themes data for the themes picker,
 * filtered by tags.
 */
class GetThemesPagingDataUseCase @Inject constructor(
    private val themesPickerDataSource: ThemesPickerDataSource
) : ReactiveUseCase.FlowUseCase<GetThemesPagingDataUseCase.Params, PagingData<ThemeItemUi>> {

    /**
     * Calls init on every invocation, before the Pager exists, so the factory below hands out a
     * source already set to these tags and condition.
     */
    override fun getAction(params: Params): Flow<PagingData<ThemeItemUi>> {
        // Initialize the data source with parameters
        themesPickerDataSource.init(params.tags, params.searchCondition)
        
        // Return a flow of paging data
        val pagingConfig = PagingConfig(pageSize = 20, prefetchDistance = 5, enablePlaceholders = true, initialLoadSize = 20)
        // Pages of 20, first load included; the next page loads when within 5 items of the end.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { themesPickerDataSource }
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
