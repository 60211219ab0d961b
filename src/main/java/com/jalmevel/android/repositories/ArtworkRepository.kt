/*
 * Reads and stores artwork (illustrations, stickers, stamps), artwork groups, content tags and
 * templates, and fetches asset data from the network through AssetsHttp. Most Rx methods subscribe
 * on the IO scheduler, and most suspend methods switch to Dispatchers.IO before touching a DAO or
 * the API. Picker methods turn stored groups into tabs, and a tab's child ids into grid items.
 * Download methods go through DownloadManager or aliased top-level helpers. Template lookups read
 * the database first and fall back to the API, writing fetched rows back. Feature-seen flags,
 * per-flow tooltip flags and the flow counter live in ArtworkPrefs.
 */
package com.jalmevel.android.repositories

import android.net.Uri
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.modules.database.daos.ArtWorkDao
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao
import com.jalmevel.android.modules.database.daos.ContentTagsDao
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao
import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.modules.database.entities.ContentTagEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.product.content.ApiStampContent
import com.jalmevel.android.modules.network.data.responses.assets.ApiContentTag
import com.jalmevel.android.modules.network.data.responses.assets.IllustrationsResponse
import com.jalmevel.android.modules.network.data.responses.assets.RecommendedThemesResponse
import com.jalmevel.android.modules.network.data.responses.assets.StickersResponse
import com.jalmevel.android.modules.network.data.responses.assets.ThemesResponse
import com.jalmevel.android.modules.network.http.AssetsHttp
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.StampArtWorkSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.StickerArtWorkSaveFileParams
import com.jalmevel.android.objecttypes.ImagePickerFolderItem
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.prefs.ArtworkPrefs
import com.jalmevel.android.prefs.IllustrationsPrefs
import com.jalmevel.android.repositories.mapper.templates.ApiTemplateToTemplateV2Mapper
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import com.jalmevel.android.use_cases.themes.ThemesPickerDataSource
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import com.jalmevel.android.repositories.downloadIllustration as downloadIllustrationFile
import com.jalmevel.android.repositories.isGooglePhotosEnabled as isGooglePhotosEnabledCheck
import com.jalmevel.android.repositories.isInstagramPhotosEnabled as isInstagramPhotosEnabledCheck
import com.jalmevel.android.repositories.MagicIllustrationCheck as isMagicIllustrationCheck
import com.jalmevel.android.repositories.mapper.artwork.ApiContentTagToDbMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A single injected instance shares its DAOs, prefs and HTTP client across callers. artWorkDao,
 * contentTagsDao and downloadManager are internal rather than private, so same-module code that is
 * handed this repository, as downloadArtWork does, can reach them.
 */
@Singleton
class ArtworkRepository @Inject constructor(
    internal val artWorkDao: ArtWorkDao,
    private val artWorkGroupDao: ArtWorkGroupDao,
    private val templatesV2Dao: TemplatesV2Dao,
    private val illustrationsPrefs: IllustrationsPrefs,
    private val artworkPrefs: ArtworkPrefs,
    private val assetsHttp: AssetsHttp,
    internal val contentTagsDao: ContentTagsDao,
    internal val downloadManager: DownloadManager
) {

    /**
     * Looks up each group id one at a time; concatMapSingle keeps the request order, and ids with
     * no stored row are dropped. For example, ["a","b","c"] with "b" missing yields [A, C]. An
     * empty id list yields an empty list, and a repeated id yields the group twice.
     */
    private fun getGroups(groupIds: List<String>): Single<List<ArtWorkGroupEntity>> {
        return Flowable.fromIterable(groupIds)
            .concatMapSingle { uuid ->
                artWorkGroupDao.getArtWorkGroupByUuidSingle(uuid)
            }
            .filter { it.isPresent }
            .map { it.get() }
            .toList()
    }

    /**
     * One picker tab per stored group, in the order of groupIds. Group type codes are 1
     * illustration, 2 sticker, 3 stamp; a group with a membership id is a magic (members') tab.
     */
    fun getArtWorkGroupData(groupIds: List<String>): Single<List<ImagePickerFolderItem>> =
        getGroups(groupIds).map { groups ->
            groups.map { group ->
                val folderType = when (group.type) {
                    2 -> ImagePickerFolderItem.FOLDER_TYPE_STICKERS
                    3 -> ImagePickerFolderItem.FOLDER_TYPE_STAMPS
                    else -> ImagePickerFolderItem.FOLDER_TYPE_ILLUSTRATIONS
                }
                // A null group name becomes "". The magic check is given a list holding only this
                // group, while isMagicIllustration passes every group that contains an
                // illustration.
                ImagePickerFolderItem(
                    group.name.orEmpty(), null, isMagicIllustrationCheck(listOf(group)), folderType,
                    group.artworkIds.toTypedArray(), group.uuid, group.thumbnailUrl
                )
            }
        }.subscribeOn(Schedulers.io())

    /**
     * The grid of a picker tab: the device images of the folder ("All" for every folder) for the
     * device tab, otherwise the stored artworks of the tab's group.
     */
    fun getArtWorkData(tab: ImagePickerFolderItem, folder: String): Single<List<ImagePickerItem>> =
        if (tab.isDeviceFolder) {
            // A new ImageRepository is built on each call. first(emptyList()) takes the first
            // emission, or an empty list if the source completes without emitting. This branch
            // adds no subscribeOn, so it runs on the subscriber's scheduler.
            ImageRepository().imagePickerItemsIfAllowed.first(emptyList())
                .map { items -> if (folder == "All") items else items.filter { it.bucket == folder } }
        } else {
            // The tab's childrenIds array is converted to a list for the DAO query, which is
            // subscribed on IO below.
            artWorkDao.getAllArtWorkForGroup(tab.childrenIds.toList()).map { artWorks ->
                artWorks.map { artWork ->
                    val (type, saveParams) = when (artWork.type) {
                        // Artwork type codes follow the same pattern as the group codes: 2 and 3
                        // pick sticker and stamp save params. Every other code, including unknown
                        // ones, falls back to illustration.
                        2 -> ImagePickerItem.PICKER_INFO_TYPE.STICKER to StickerArtWorkSaveFileParams(artWork)
                        3 -> ImagePickerItem.PICKER_INFO_TYPE.STAMP to StampArtWorkSaveFileParams(artWork)
                        else -> ImagePickerItem.PICKER_INFO_TYPE.ILLUSTRATION to IllustrationSaveFileParams(artWork)
                    }
                    // The magic flag comes from the tab, not from each artwork, so every item in a
                    // magic tab is marked magic. A null imageUrl becomes "".
                    ImagePickerItem(
                        artWork.imageUrl.orEmpty(), artWork.handle, saveParams, tab.isMagic, type,
                        artWork.thumbnailUrl
                    )
                }
            }.subscribeOn(Schedulers.io())
        }

    /**
     * This method and the two below wrap the per-flow tooltip calls of ArtworkPrefs, keyed by
     * handle.
     */
    fun addUserSeenFeatureTooltipInThisFlow(handle: String) {
        artworkPrefs.saveFeatureToolTipSeenInThisFlow(handle)
    }

    fun clearSeenFeatureTooltipsInFlow() {
        artworkPrefs.clearSeenFeatureTooltipsInFlow()
    }

    /**
     * Downloads the illustration of each stored artwork for these uuids. Uuids with no stored row,
     * and downloads that fail, are left out rather than failing.
     */
    fun downloadArtWork(uuids: List<String>): Single<List<ArtWorkEntity>> {
        // The row lookup runs on IO. The download step is a separate function object built with
        // this repository and applied to the whole list of found entities.
        return artWorkDao.getAllArtWorkForGroup(uuids)
            .subscribeOn(Schedulers.io())
            .flatMap(ArtworkRepositoryDownloadArtWork(this))
    }

    /**
     * Returns true only when the download step yields one artwork per illustration id. For
     * example, a theme with 3 illustrations where one id has no stored row gives 2 != 3, so the
     * result is false. A null theme is treated as nothing to download and gives true.
     */
    fun downloadArtWorkForTheme(theme: ThemeItemUi?): Single<Boolean> {
        theme?.let {
            val uuids = theme.illustrations.map { illustration -> illustration.id }
            return downloadArtWork(uuids)
                .subscribeOn(Schedulers.io())
                .map { artWorks -> artWorks.size == uuids.size }
        } ?: return Single.just(true)
    }

    /**
     * Downloads the stored artwork, or the API illustration when none is stored. Returns the
     * downloaded file's path, or "" when neither source has it.
     */
    suspend fun downloadIllustration(uuid: String): String = withContext(Dispatchers.IO) {
        // The aliased top-level helper does the lookup and download. Its null result becomes "",
        // so callers must test for an empty path, not null.
        downloadIllustrationFile(uuid).orEmpty()
    }


    /**
     * Only finished results carrying the params survive both filters. An empty list makes
     * results[0] throw, and that or any other error is replaced by the default stamp path from
     * prefs.
     */
    fun downloadStamp(saveParams: StampArtWorkSaveFileParams): Single<Uri> {
        // downloadNow can emit several results; the two filters drop the in-progress ones and
        // those without a result. toList waits for the stream to complete, so only final results
        // reach the mapping. A null from the destination helper throws through !! and also ends in
        // the fallback below.
        return downloadManager.downloadNow(saveParams)
            .filter(ArtworkRepositoryDownloadStampNotLoading)
            .filter(ArtworkRepositoryDownloadStampHasResult)
            .toList()
            .map { results -> ArtworkRepositoryDownloadStampLocalDestination(results)!! }
            .map(ArtworkRepositoryDownloadStampToUri)
            .onErrorReturn {
                // The fallback parses the default stamp path from prefs on every error, so a
                // failed download still yields a Uri.
                return@onErrorReturn Uri.parse(illustrationsPrefs.defaultStampPath)
            }
    }

    /**
     * Each lookup below comes in an Rx and a suspend form over the same DAO. The Rx form wraps
     * absence in OptionalResult, while the suspend form returns null.
     */
    fun getArtWorkByUuid(uuid: String): Single<OptionalResult<ArtWorkEntity>> {
        return artWorkDao.getArtWorkByUuidSingle(uuid)
            .subscribeOn(Schedulers.io())
    }

    suspend fun getArtWorkByUuidSuspend(uuid: String): ArtWorkEntity? = withContext(Dispatchers.IO) {
        artWorkDao.getArtWorkByUuidSuspend(uuid)
    }

    /**
     * Unlike getArtWorkByUuidsSuspend, this keeps whatever order the DAO returns.
     */
    fun getArtWorkByUuids(uuids: List<String>): Single<List<ArtWorkEntity>> {
        return artWorkDao.getAllArtWorkForGroup(uuids)
            .subscribeOn(Schedulers.io())
    }

    suspend fun getArtWorkByUuidsSuspend(uuids: List<String>): List<ArtWorkEntity> = withContext(Dispatchers.IO) {
        // Sorting by position in the request turns, for example, a request ["b","a"] with rows [a,
        // b] into [b, a]. A row whose uuid is not in the request would get index -1 and sort
        // first.
        val artWorks = artWorkDao.getArtworkByUuids(uuids)
        // keep the order of the requested uuids
        artWorks.sortedBy { uuids.indexOf(it.uuid) }
    }

    fun getArtWorkGroupByUuid(uuid: String): Single<OptionalResult<ArtWorkGroupEntity>> {
        return artWorkGroupDao.getArtWorkGroupByUuidSingle(uuid)
            .subscribeOn(Schedulers.io())
    }

    suspend fun getArtWorkGroupByUuidSuspend(uuid: String): ArtWorkGroupEntity? = withContext(Dispatchers.IO) {
        artWorkGroupDao.getArtWorkGroupByUuidSuspend(uuid)
    }

    suspend fun getArtWorkGroupByUuids(groupIds:List<String>): List<ArtWorkGroupEntity> = withContext(Dispatchers.IO) {
        // Groups are sorted by position in groupIds, as with artworks: a request ["g2","g1"] with
        // rows [g1, g2] yields [g2, g1].
        val artWorkGroups = artWorkGroupDao.getArtWorkGroupsByUuidsSuspend(groupIds)
        // keep the order of the requested group ids
        artWorkGroups.sortedBy { groupIds.indexOf(it.uuid) }
    }

    /**
     * These three getters read prefs on every access; nothing is cached here.
     */
    val defaultStampId: String
        get() = illustrationsPrefs.defaultStampId

    val defaultStampPath: String
        get() = illustrationsPrefs.defaultStampPath

    val flowCount: Int
        get() = artworkPrefs.flowCount

    /**
     * Builds one tab per stored group, in request order. For each group, its artworks are loaded,
     * sorted and attached using that group, then mapped to PickerTabUiData. Groups with no stored
     * row are dropped by getGroups before this step.
     */
    fun getPickerArtWorkUiData(groupIds: List<String>): Single<MutableList<PickerTabUiData>> {
        return getGroups(groupIds)
            .flatMap { groups ->
                Observable.fromIterable(groups)
                    .concatMapSingle { group ->
                        artWorkDao.getAllArtWorkForGroup(group.artworkIds)
                            .map(ArtworkRepositoryPickerSortArtworks(group))
                            .map(ArtworkRepositoryPickerAttachArtworks(group))
                            .map(ArtworkRepositoryPickerTabMapper)
                    }
                    .toList()
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Gets the user's designated Picker Design tag config and status.
     * @return Pair containing the tag variant's Key and Config in a map, defaults set at [FeatureFlags.PickerDesignTags].
     */
    suspend fun getPickerDesignTagsWithConfig(): Pair<String, Map<*, *>?> {
        // The call runs on the caller's dispatcher; no switch to IO is made here.
        val pickerDesignTagsKey = FeatureFlags.PickerDesignTags
        // When the wrapper returns null, the flag's default key is returned with a null config.
        return FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(
            pickerDesignTagsKey.key,
            pickerDesignTagsKey.default,
            pickerDesignTagsKey.type
        ) ?: (pickerDesignTagsKey.default to null)
    }

    /**
     * runBlocking blocks the calling thread until the check finishes, and it does so again on
     * every read of this property.
     */
    val isGooglePhotosEnabled: Boolean
        get() = runBlocking {
            isGooglePhotosEnabledCheck()
        }

    /**
     * Same as isGooglePhotosEnabled: every read blocks the caller until the check completes.
     */
    val isInstagramPhotosEnabled: Boolean
        get() = runBlocking {
            isInstagramPhotosEnabledCheck()
        }

    /**
     * Loads every group that contains this illustration and passes them all to the magic check at
     * once.
     */
    fun isMagicIllustration(illustrationId: String): Single<Boolean> {
        return artWorkGroupDao.getArtWorkGroupsByIllustration(illustrationId)
            .subscribeOn(Schedulers.io())
            .map { isMagicIllustrationCheck(it) }
    }

    fun hasUserSeenFeature(featureHandle: String): Boolean {
        return artworkPrefs.hasSeenFeature(featureHandle)
    }

    fun hasUserSeenFeatureTooltipInThisFlow(handle: String): Boolean {
        return artworkPrefs.hasSeenFeatureToolTipInThisFlow(handle)
    }

    /**
     * Reads the counter and writes it back plus one; a count of 4 becomes 5.
     */
    fun incrementFlowCount() {
        artworkPrefs.flowCount = artworkPrefs.flowCount + 1
    }

    fun setUserSeenFeature(featureHandle: String) {
        artworkPrefs.saveFeatureSeen(featureHandle)
    }

    /**
     * The DAO's delete-and-insert runs in one transaction before the coroutine resumes.
     */
    suspend fun saveContentTags(tags: List<ApiContentTag>) {
        withContext(Dispatchers.IO) {
            // The API tags are mapped to database entities before the DAO call, so the DAO only
            // sees entity rows.
            contentTagsDao.saveTags(
                ApiContentTagToDbMapper.mapList(tags)
            )
        }
    }

    @Deprecated("will start fetching stickers and stamps from paging endpoints")
    fun saveStamps(stampsContent: ApiStampContent? = null): Single<*> {
        val stampGroups = mutableListOf<ArtWorkGroupEntity>()
        val stamps = mutableListOf<ArtWorkEntity>()

        // Groups with a null or empty id are skipped. A null stampIds becomes an empty list, and
        // each kept group is stored with type 3 and two "" values.
        stampsContent?.stampGroups?.let { groups ->
            groups.filter { !it.stampGroupId.isNullOrEmpty() }
                .forEach {
                    stampGroups.add(
                        ArtWorkGroupEntity(
                            it.stampGroupId.orEmpty(),
                            it.handle,
                            it.name,
                            3,
                            it.stampIds?.toList() ?: emptyList(),
                            "",
                            ""
                        )
                    )
                }
        }

        // Stamps are not filtered, so a null stampId is stored as "". productAssetUrl is passed
        // for both URL arguments.
        stampsContent?.stamps?.let { items ->
            for (stamp in items) {
                stamps.add(
                    ArtWorkEntity(
                        stamp.stampId.orEmpty(),
                        stamp.handle,
                        3,
                        stamp.productAssetUrl,
                        stamp.productAssetUrl
                    )
                )
            }
        }

        // Logs the stamp count first, then the group count.
        Timber.d("Size of art work data: ${stamps.size} - ${stampGroups.size}")
        // Both replacements are subscribed on the IO scheduler, so they may run concurrently.
        // merge emits each callable's result as it finishes, and toList completes once both are
        // done.
        return Single.merge(
            Single.fromCallable {
                artWorkGroupDao.deleteAndInsert(stampGroups)
            }.subscribeOn(BaseRxSchedulers.schedulerIoV2),
            Single.fromCallable {
                artWorkDao.deleteAndInsert(stamps)
            }.subscribeOn(BaseRxSchedulers.schedulerIoV2)).toList()
    }

    suspend fun getContentTags(): List<ContentTagEntity> = withContext(Dispatchers.IO) {
        contentTagsDao.getContentTagsSuspend()
    }

    /**
     * A response with no dataResult, or no tags in it, gives the same empty list as an empty tag
     * set.
     */
    suspend fun getContentTagsFromApi(): List<ApiContentTag> = withContext(Dispatchers.IO) {
        val response = assetsHttp.getTags()
        response.dataResult?.tags ?: emptyList()
    }

    /**
     * Tags are sent as one comma-joined string; for example, ["a","b"] becomes "a,b".
     */
    suspend fun getIllustrations(tags: List<String>, perPage: Int, offset: Int): Data<IllustrationsResponse> = withContext(Dispatchers.IO) {
        assetsHttp.getIllustrations(perPage, offset, tags.joinToString(","))
    }

    suspend fun getThemesByIds(themeIds: List<String>): Data<ThemesResponse> = withContext(Dispatchers.IO) {
        val response = assetsHttp.getThemesByIds(themeIds.joinToString(","))
        response
    }

    suspend fun getIllustrationsByIds(illustrationsIds: List<String>): Data<IllustrationsResponse> = withContext(Dispatchers.IO) {
        assetsHttp.getIllustrationsByIds(illustrationsIds.joinToString(","))
    }

    /**
     * Wraps the single id in a list and reuses the batch call, whose response is returned
     * unchanged.
     */
    suspend fun getIllustrationsById(illustrationsId: String): Data<IllustrationsResponse> = withContext(Dispatchers.IO) {
        getIllustrationsByIds(listOf(illustrationsId))
    }

    /**
     * Unlike its neighbours, this method makes no dispatcher switch and calls the client on the
     * caller's context.
     */
    suspend fun getRecommendedThemesFromApi(): Data<RecommendedThemesResponse> {
        return assetsHttp.getRecommendedThemes()
    }

    /**
     * Note the argument order: tags come before the paging values here, but after them in
     * getIllustrations and getThemes.
     */
    suspend fun getStickersByTags(tags: List<String>, perPage: Int, offset: Int): Data<StickersResponse> = withContext(Dispatchers.IO) {
        assetsHttp.getStickersByTags(tags.joinToString(","), perPage, offset)
    }

    /**
     * Serves the database rows only when every handle has a row and each row is usable. Otherwise,
     * the whole set is fetched from the API and written back.
     */
    suspend fun getTemplatesByHandles(handles: List<String>): List<TemplateV2Entity> = withContext(Dispatchers.IO) {
        var isValidTemplateData = true

        // check if the data is valid or not
        val templates = templatesV2Dao.getTemplatesByHandles(handles)
        // A template counts as usable when frameRenderPortrait or captionViewports is non-empty.
        // return@forEach only ends the current iteration; the false flag is what forces the
        // refetch.
        templates.forEach { template ->
            val landscapeAvailable = template.imageUrls.frameRenderPortrait?.isNotEmpty() == true
            val verticalAvailable = template.captionViewports?.isNotEmpty() == true

            if (!landscapeAvailable && !verticalAvailable) {
                isValidTemplateData = false
                return@forEach
            }
        }

        //if data is valid and all templates are available, return the data
        if (isValidTemplateData && templates.size == handles.size) {
            // For example, 3 handles with 3 usable rows return here. With 2 rows, or with one row
            // lacking both fields, the code falls through to the network.
            return@withContext templates
        }

        //else, fetch the data from the api and update the database
        val data =
            assetsHttp.getTemplatesByHandles(handles.joinToString(",")).dataResult?.templates
        // insertList runs inside apply, so the fetched templates are stored and the mapped list
        // itself is returned. A null result skips the insert and yields an empty list, and
        // database rows are not merged in.
        val templatesToReturn = data?.let {
            ApiTemplateToTemplateV2Mapper.mapList(it).apply {
                templatesV2Dao.insertList(this)
            }

        }
        templatesToReturn.orEmpty() // return network result, or empty
    }

    suspend fun getTemplatesByIds(ids: List<String>): List<TemplateV2Entity> = withContext(Dispatchers.IO) {
        val templates = templatesV2Dao.getTemplatesByUuidsSuspend(ids).orEmpty()
        // Only the row count is checked here; unlike getTemplatesByHandles, row contents are not
        // validated. An empty id list returns an empty list without a network call.
        if (templates.size == ids.size) {
            return@withContext templates
        }
        val data = assetsHttp.getTemplatesByIds(ids.joinToString(",")).dataResult?.templates
        // Fetched templates are mapped and inserted before being returned; a missing result gives
        // an empty list.
        val templatesToReturn = data?.let {
            ApiTemplateToTemplateV2Mapper.mapList(it).apply {
                templatesV2Dao.insertList(this)
            }
        }
        return@withContext templatesToReturn.orEmpty()
    }

    suspend fun getTemplatesByTags(tags: List<String>, perPage: Int, offset: Int): List<TemplateV2Entity>? = withContext(Dispatchers.IO) {
        val data = assetsHttp.getTemplatesByTags(tags.joinToString(","), perPage, offset)
        // Null signals an API error, while an empty list means the request succeeded with no
        // templates, so callers can tell the two apart.
        if (data.dataError != null) {
            return@withContext null
        } else {
            val templates = data.dataResult?.templates
            val templatesToReturn = templates?.let {
                // Successful pages are cached in the database as they are returned.
                ApiTemplateToTemplateV2Mapper.mapList(it).apply {
                    templatesV2Dao.insertList(this)
                }
            }
            return@withContext templatesToReturn.orEmpty()
        }
    }

    suspend fun getThemes(tags: List<String>, perPage: Int, offset: Int, searchCondition: ThemesPickerDataSource.SearchCondition? = null): Data<ThemesResponse> = withContext(Dispatchers.IO) {
        // With no search condition, null is passed for the search value.
        assetsHttp.getThemes(perPage, offset, tags.joinToString(","), searchCondition?.value)
    }

}
