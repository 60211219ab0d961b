/*
 * Serves content blocks, themes and content tags to the app by combining remote calls through
 * BlocksHttp, DAO reads and writes, feature-flag lookups and a stored theme fetch time. API
 * methods hand back BlocksHttp results unchanged, while block reads come from BlockDao in four
 * forms (Rx Single, Rx Flowable, suspend call and Flow), each mapped to BlockUi by
 * BlockEntityToUiMapper. Theme and tag data move between API, entity and UI types through
 * ObjectTypeAdapters.fromObjectTo. Theme writes and deletes are wrapped in Rx Singles, so nothing
 * is stored or removed until the caller subscribes.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.database.daos.BlockDao
import com.jalmevel.android.modules.database.daos.BlockItemDao
import com.jalmevel.android.modules.database.daos.ContentTagsDao
import com.jalmevel.android.modules.database.daos.ThemeItemsDao
import com.jalmevel.android.modules.database.entities.BlockEntity
import com.jalmevel.android.modules.database.entities.BlockItemEntity
import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.assets.ApiTheme
import com.jalmevel.android.network.entities.responses.blocks.ApiBlocksContentResponse
import com.jalmevel.android.network.entities.responses.blocks.ApiThemesResponse
import com.jalmevel.android.network.entities.responses.blocks.ApiThemesUpdatesResponse
import com.jalmevel.android.network.managers.BlocksHttp
import com.jalmevel.android.prefs.ThemePrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.mapper.content_blocks.BlockEntityToUiMapper
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.utils.Timestamp
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class BlocksRepository @Inject constructor(private val blocksHttp: BlocksHttp,
                                           private val contentTagsDao: ContentTagsDao,
                                           private val blockDao: BlockDao,
                                           private val blockItemDao: BlockItemDao,
                                           private val themeItemsDao: ThemeItemsDao,
                                           private val themePrefs: ThemePrefs) {

    //region blocks
    fun getBlocksFromApi(): Single<Data<ApiBlocksContentResponse, DataError>> {
        // No scheduler or mapping is applied here, so threading and error handling stay with
        // BlocksHttp and the subscriber.
        return blocksHttp.getBlocks()
    }

    fun getThemesFromApi(): Single<Data<ApiThemesResponse, DataError>> = blocksHttp.getThemes()

    fun getThemesUpdatesFromApi(fromTime: Long): Single<Data<ApiThemesUpdatesResponse, DataError>> =
            blocksHttp.getThemesUpdates(fromTime)

    /**
     * Gives the flag's string variant with its optional config map; if the wrapper returns null,
     * the pair falls back to the flag's default variant with a null config, so callers never
     * receive null.
     */
    suspend fun getHomeScreenArtworkRecommenderBlockWithConfig(): Pair<String, Map<*, *>?> = FeatureFlagWrapperFactory.getWrapper()
            .getStringVariantWithConfig(FeatureFlags.HomeScreenArtworkRecommenderBlock.key,
                    FeatureFlags.HomeScreenArtworkRecommenderBlock.default,
                    FeatureFlags.HomeScreenArtworkRecommenderBlock.type) ?: (FeatureFlags.HomeScreenArtworkRecommenderBlock.default to null)

    suspend fun shouldShowCardTypeSelectorV2(): Boolean = FeatureFlagWrapperFactory.getWrapper()
            .getBoolVariant(FeatureFlags.CardTypeSelectorV2.key,
                    FeatureFlags.CardTypeSelectorV2.default,
                    FeatureFlags.CardTypeSelectorV2.type)

    /**
     * Each read of this property builds a new Single from the DAO, and the mapper runs once per
     * emitted list.
     */
    val blocks: Single<List<BlockUi>>
        get() = blockDao.getBlocksWithItems()
                .map { BlockEntityToUiMapper.mapList(it) }

    /**
     * Unlike blocks, this stream can emit again, and every emitted list is mapped afresh.
     */
    val blocksStream: Flowable<List<BlockUi>>
        get() = blockDao.getBlocksWithItemsStream()
                .map { BlockEntityToUiMapper.mapList(it) }

    /**
     * Suspend counterpart of blocks; the DAO call and the mapping both run in the caller's
     * coroutine context.
     */
    suspend fun getBlocks(): List<BlockUi> {
        return BlockEntityToUiMapper.mapList(blockDao.getBlocksWithItemsSuspend())
    }

    fun getBlocksFlowStream(): Flow<List<BlockUi>> = blockDao.getBlocksWithItemsFlowStream()
            .map { BlockEntityToUiMapper.mapList(it) }

    /**
     * The DAO is called directly with no scheduler applied, so the write happens on whichever
     * thread calls this.
     */
    fun saveBlocksToDb(blocks: List<BlockEntity>) {
        blockDao.saveBlocks(blocks)
    }

    fun saveBlockItemsToDb(blockItems: List<BlockItemEntity>) {
        blockItemDao.saveBlockItems(blockItems)
    }
    //endregion

    //region themes
    val themesLastFetchTimestamp: Long
        get() = themePrefs.lastTimeFetched

    /**
     * Stores the current time in ThemePrefs, which themesLastFetchTimestamp reads back.
     */
    fun setThemesLastFetchTimestamp() {
        themePrefs.lastTimeFetched = Timestamp.now()
    }

    /**
     * The DAO query is subscribed on the io scheduler before the entities are converted to
     * ThemeItemUi.
     */
    val themes: Single<List<ThemeItemUi>>
        get() = themeItemsDao.getThemeItems()
                .subscribeOn(BaseRxSchedulers.io)
                .map { entities -> ObjectTypeAdapters.fromObjectTo(entities) }

    /**
     * Each id is looked up separately and misses are dropped, so the result can be shorter than
     * themeIds. Because flatMapSingle may emit in any order, the list is sorted by each uuid's
     * position in themeIds. For example, ids ["b","a","x"] where "x" has no row gives [b, a]. A
     * repeated id is looked up twice and appears twice in the result.
     */
    fun getThemes(themeIds: List<String>): Single<List<ThemeItemUi>> {
        return Flowable.fromIterable(themeIds)
                .flatMapSingle { id: String ->
                    themeItemsDao.getThemeByIdSingle(id)
                }
                .filter { themeOptional: OptionalResult<ThemeItemEntity> -> themeOptional.isPresent }
                .map { themeOptional: OptionalResult<ThemeItemEntity> -> themeOptional.get() }
                .toList()
                // sort results in the order of the requested ids
                .map { entities: MutableList<ThemeItemEntity> -> entities.sortedBy { themeIds.indexOf(it.uuid) } }
                .map { entities: List<ThemeItemEntity> -> ObjectTypeAdapters.fromObjectTo(entities) }
    }

    suspend fun getThemesForTagWithHandle(tagHandle: String): List<ThemeItemEntity> =
            withContext(Dispatchers.IO) {
                emptyList()
            }

    /**
     * A null or empty list returns a placeholder Single and never touches the DAO. Otherwise the
     * entity conversion runs at once, but the DAO save waits until subscription.
     */
    fun saveThemes(apiThemes: List<ApiTheme>?): Single<*> {
        return if (apiThemes == null || apiThemes.isEmpty()) {
            Single.just("")
        } else {
            val themeItemsEntities: List<ThemeItemEntity> = ObjectTypeAdapters.fromObjectTo(apiThemes)
            Single.fromCallable {
                themeItemsDao.saveThemeItems(themeItemsEntities)
            }
        }
    }

    /**
     * A null theme returns Single.just(-2L) with no insert; otherwise the result is whatever
     * insertSingle emits.
     */
    fun saveTheme(theme: ApiTheme?): Single<Long> {
        if (theme == null) {
            return Single.just(-2L)
        }
        val entity: ThemeItemEntity = ObjectTypeAdapters.fromObjectTo(theme)
        return themeItemsDao.insertSingle(entity)
    }

    /**
     * A null or blank id returns a placeholder Single. Otherwise deleteItem runs only on
     * subscription.
     */
    fun deleteTheme(themeId: String?): Single<*> {
        return if (themeId == null || themeId.isBlank()) {
            Single.just("")
        } else Single.fromCallable { themeItemsDao.deleteItem(themeId) }
    }

    /**
     * The query runs on the io scheduler, and the tag entities are converted to ContentTagUi.
     */
    fun getContentTagsWithIds(tagIds: List<String>): Single<List<ContentTagUi>> {
        return contentTagsDao.getContentTagsWithIds(tagIds)
                .subscribeOn(BaseRxSchedulers.io)
                .map { entities -> ObjectTypeAdapters.fromObjectTo(entities) }
    }

    //endregion
}
