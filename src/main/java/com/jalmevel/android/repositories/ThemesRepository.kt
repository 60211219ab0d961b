package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.database.managers.TranslationDb
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.modules.database.daos.ThemeGroupCollectionsDao
import com.jalmevel.android.modules.database.daos.ThemeGroupsDao
import com.jalmevel.android.modules.database.daos.ThemesDao
import com.jalmevel.android.modules.database.entities.ThemeEntity
import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity
import com.jalmevel.android.modules.database.entities.ThemeGroupEntity
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse
import com.jalmevel.android.network.entities.server_objects.product.ApiTheme
import com.jalmevel.android.network.entities.server_objects.product.ApiThemeGroup
import com.jalmevel.android.network.entities.server_objects.product.ApiThemeIllustration
import com.jalmevel.android.network.managers.CmsHttp
import com.jalmevel.android.network.save_file_params.ThemeGroupThumbSaveFileParams
import com.jalmevel.android.network.save_file_params.ThemeImageSaveFileParams
import com.jalmevel.android.network.save_file_params.ThemesGroupsCollectionImageSaveFileParams
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.illustrations.Illustration
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.objecttypes.themes.ThemeIllustration
import com.jalmevel.android.prefs.ThemePrefs
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.translation.Translator

import androidx.preference.PreferenceManager
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

class ThemesRepository {

    private val themesDao: ThemesDao
    private val themeGroupsDao: ThemeGroupsDao
    internal val themeGroupCollectionsDao: ThemeGroupCollectionsDao
    private val themePrefs: ThemePrefs
    private val translationDb: TranslationDb
    internal val cmsHttp: CmsHttp

    private val illustrationRepository: IllustrationsRepository

    private val downloadManager: DownloadManager


    /**
     * All three DAOs come from the shared database instance. The prefs, HTTP and repository
     * helpers are created per repository instance.
     */
    init {
        themesDao = AppDatabase.getInstance(ApplicationController.appContext).themesDao()
        themeGroupsDao = AppDatabase.getInstance(ApplicationController.appContext).themeGroupsDao()
        themeGroupCollectionsDao =
            AppDatabase.getInstance(ApplicationController.appContext).themeGroupCollectionsDao()

        themePrefs = ThemePrefs(Rx2SharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(ApplicationController.appContext)))
        translationDb = TranslationDb()
        cmsHttp = CmsHttp()

        illustrationRepository = IllustrationsRepository()
        downloadManager = DownloadManager.get()
    }

    /**
     * Fetches all the theme collections, and selects the ones that are supported for the user's
     * country.
     *
     * @param userCountry The user's currently registered or selected country.
     * @return A single emitting true once the supported collections have been saved and the
     * missing theme images downloaded.
     */
    fun fetchThemes(userCountry: Country?): Single<Any> =
        fetchAllThemeCollections()
            .flatMap { handles ->
                // Keep only the collections supported for the user's country
                Flowable.fromIterable(handles)
                    .concatMapSingle { handle -> cmsHttp.getThemeCollection(handle) }
                    .filter { collection -> isCollectionSupportedForUserCountry(collection, userCountry) }
                    .toList()
            }
            .flatMap { collections ->
                Flowable.fromIterable(collections)
                    .concatMapSingle { collection -> updateThemesInDb(collection.result) }
                    .toList()
            }
            .flatMap { collections ->
                themeGroupCollectionsDao
                    .insertListAsSingle(collections.map { ThemeGroupCollectionEntity(it) })
                    .flatMap {
                        // For each saved collection, the collection image and all group thumbs
                        // download concurrently. Failed downloads are filtered out rather than
                        // raised, so toList still completes once every download has finished.
                        Flowable.fromIterable(collections)
                            .flatMap { collection ->
                                Flowable.merge<Any>(
                                    downloadCollectionImage(collection),
                                    downloadThemeGroupThumbs(collection.themeGroups)
                                )
                            }
                            .toList()
                    }
            }
            .flatMap {
                // All the theme collections have been downloaded and the themes have been locally
                //  saved. We can now download the missing theme images.
                downloadMissingThemeImages()
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            }
            .map<Any> { true }

    /**
     * subscribeOn puts the query and the entity-to-theme mapping on the IO scheduler.
     */
    fun getAllThemes(): Single<List<Theme>> = themesDao.getAllThemes()
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .map { entities -> entities.map { it.toTheme() } }

    /**
     * Illustration ids are flattened across all themes; an id shared by several themes appears
     * once per theme.
     */
    fun getAllThemesIllustrationsOnce(): Single<ArrayList<String>> = getAllThemes()
        .flatMap { themes ->
            Single.just(
                themes.flatMapTo(ArrayList<String>()) { theme ->
                    theme.illustrations.map { it.id }
                }
            )
        }

    /**
     * getAllThemes emits a single list, so the reduce runs once and returns the image URLs in DAO
     * order.
     */
    fun getAllThemesThumbsOnce(): Single<ArrayList<String>> = getAllThemes().toFlowable()
        .map { themes -> themes.map { it.imageUrl } }
        .reduce(ArrayList<String>()) { allThemesThumbs, thumbs ->
            allThemesThumbs.addAll(thumbs)
            allThemesThumbs
        }

    fun getCurrentTheme(): Flowable<Optional<Theme>> = themePrefs.currentThemeIdStream
        .switchMapSingle {
            // switchMapSingle drops a lookup still in flight when a newer id arrives, so only the
            // latest theme id is resolved. LATEST below keeps only the newest value when the
            // subscriber is slow.
            themesDao.getThemeByUuidSingle(it)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { entity -> if (entity.isPresent) Optional.of(entity.get().toTheme()) else Optional.empty() }
        }
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Flowable.just captures the translation manager at call time, not at subscription.
     */
    fun getTranslationManager(): Flowable<Translator> =
        Flowable.just(ApplicationController.getInstance().getTranslationManagerObject())

    /**
     * Request a theme from a group.
     *
     * @param collectionHandle    Handle of the collection from where the theme must be fetched.
     * @param themeGroupId Id of the group of themes in which is the theme we want.
     * @param themeId      The identifier of the theme to be retrieved.
     * @return The entity that represent the theme.
     */
    fun getThemeFromCollection(
        collectionHandle: String,
        themeGroupId: String,
        themeId: String
    ): Flowable<Theme> =
        getThemeGroupFromCollection(collectionHandle, themeGroupId)
            .map { it.themes }
            .map { themes -> themes.first { it.id == themeId } }

    /**
     * Returns a theme group from its uuid.
     * Automatically applies the translation.
     *
     * @param groupId The group uuid.
     * @return An object of type [ThemeGroup] containing an existing group.
     */
    fun getThemeGroup(groupId: String): Flowable<ThemeGroup> = themeGroupsDao
        .getThemeGroupByUuid(groupId)
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .flatMap { getThemesForGroup(it) }
        .toFlowable()
        .map { it.toThemeGroup() }
        .flatMap(
            { getTranslationManager() },
            { group, translationManager ->
                group.title = translationManager.translate(group.title)
                group
            }
        )

    /**
     * Returns a theme group from its title.
     * Automatically applies the translation.
     *
     * @param titleKey The group title key.
     * @return An object of type [ThemeGroup] containing an existing group.
     */
    fun getThemeGroupByTitle(titleKey: String): Flowable<ThemeGroup> = themeGroupsDao
        .getThemeGroupByTitle(titleKey)
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .flatMap { getThemesForGroup(it) }
        .toFlowable()
        .map { it.toThemeGroup() }
        .flatMap(
            { getTranslationManager() },
            { group, translationManager ->
                group.title = translationManager.translate(group.title)
                group
            }
        )

    /**
     * first throws NoSuchElementException when no group has this id, which ends the stream with an
     * error. getThemeFromCollection does the same for an unknown theme id.
     */
    fun getThemeGroupFromCollection(
        collectionHandle: String,
        groupId: String
    ): Flowable<ThemeGroup> = getThemesGroupsCollection(collectionHandle)
        .map { it.themeGroups }
        .map { groups -> groups.first { it.id == groupId } }
        .map { it }

    /**
     * Retrieves a collection of themes from its handle. Will load the related theme-groups
     * including each specific theme. Takes care of the translation.
     *
     * @param collectionHandle the collection handle.
     * @return a collection of themes.
     */
    fun getThemesGroupsCollection(collectionHandle: String): Flowable<ThemeGroupsCollection> =
        themeGroupCollectionsDao
            .getThemeGroupCollectionByHandle(collectionHandle)
            .flatMap { getThemeGroupsForCollection(it) }
            .toFlowable()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { it.toThemeGroupsCollection() }
            .flatMap(
                { getTranslationManager() },
                { collection, translationManager ->
                    for (group in collection.themeGroups) {
                        // Only group titles are translated here; theme fields are left as stored.
                        group.title = translationManager.translate(group.title)
                    }
                    collection
                }
            )

    fun setCurrentTheme(themeId: String) {
        // getCurrentTheme reads the theme id from this preference's stream.
        themePrefs.currentThemeId = themeId
    }

    /**
     * Downloads the illustrations of the given themes.
     *
     * @param themes The themes whose illustrations to download.
     * @return A list of [Theme]s which have triggered an illustrations download.
     */
    private fun downloadArThemeImagesAndIllustrations(themes: List<Theme>): Flowable<Theme> =
        Flowable.fromIterable(themes).flatMap { theme ->
            // Download the theme's illustrations
            downloadThemeIllustrations(theme)
                .filter { it.isNotEmpty() }
                .map { theme }
        }

    internal fun downloadCollectionImage(
        collection: ThemeGroupsCollection
    ): Flowable<ThemeGroupsCollection> {
        val params: ThemesGroupsCollectionImageSaveFileParams =
            ThemesGroupsCollectionImageSaveFileParams(collection)
        // An image already on disk short-circuits with the collection. Otherwise a failed download
        // emits nothing, and the stream may complete empty.
        return if (ImageUtils.isImageThere(params.localDestination)) {
            Flowable.just(collection)
        } else {
            downloadManager.addToQueue(params)
                .filter { it.isSuccessful }
                .map { it.result.item }
        }
    }

    /**
     * Downloads the missing images of the themes of all the theme groups.
     *
     * @return An object to track the status of the missed theme images.
     */
    private fun downloadMissingThemeImages(): Single<*> = themeGroupsDao.getAllThemeGroups()
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        .flatMap { groups ->
            Flowable.fromIterable(groups)
                .concatMapSingle { group -> getThemesForGroup(group) }
                .toList()
        }
        .map { groups -> groups.map { it.toThemeGroup() } }
        .flatMap { groups ->
            Flowable.fromIterable(groups)
                .flatMap { group -> downloadThemeImagesForGroup(group) }
                .toList()
        }

    internal fun downloadThemeGroupThumbs(themeGroups: List<ThemeGroup>): Flowable<*> =
        Flowable.fromIterable(themeGroups).flatMap { current: ThemeGroup ->
            // If the thumb for this group is already on device we skip downloading it,
            // otherwise we start the download.
            val params = ThemeGroupThumbSaveFileParams(current)
            // A missing thumb emits one list of downloaded items, which is empty if the download
            // failed. A thumb already on disk emits the group itself, hence the untyped Flowable.
            if (!ImageUtils.isImageThere(params.localDestination)) {
                downloadManager.addToQueue(params)
                    .filter { it.isSuccessful }
                    .map { it.result.item }
                    .toList()
                    .toFlowable()
            } else {
                Flowable.just(current)
            }
        }

    /**
     * Ids are passed as an array; a theme with no illustrations passes an empty array.
     */
    private fun downloadThemeIllustrations(theme: Theme): Flowable<List<Illustration>> =
        illustrationRepository.downloadIllustrations(
            theme.illustrations.map { it.id }.toTypedArray()
        )

    /**
     * Download the images for a given theme.
     *
     * @param themes The themes whose images and illustrations to download.
     * @param baseUrl The base URL for the images of theme that you want to download.
     * @return the themes for which were downloaded items.
     */
    private fun downloadThemeImagesAndIllustrations(themes: List<Theme>, baseUrl: String?):
            Flowable<Theme> {
        // For those themes that are missing the image ...
        return Flowable.fromIterable(themes)
            .map { theme -> ThemeImageSaveFileParams(theme, baseUrl ?: "") }
            // ... download the missing themes images
            .filter { params -> !ImageUtils.isImageThere(params.localDestination) }
            .flatMap(downloadManager::addToQueue)
            .filter { input: Data2<ThemeImageSaveFileParams> -> input.isSuccessful }
            .map { it.result.item }
            .let {
                // merge subscribes to both sources at once, so image downloads and illustration
                // downloads run side by side and their emissions interleave. Only themes whose
                // image was missing can come from the first source, but illustrations are
                // requested for every theme.
                Flowable.merge(
                    it,
                    // THEN download the theme's illustrations
                    Flowable.fromIterable(themes)
                        .flatMap { theme ->
                            downloadThemeIllustrations(theme)
                                .filter { illustrations -> illustrations.isNotEmpty() }
                                .map { theme }
                        }
                )
            }
    }

    /**
     * Download images for themes in a group.
     *
     * @param themeGroup The group the themes belong to.
     * @param withPreDownloadFlag true if you want to download images only for accordingly flagged themes from config object.
     * @return the themes for which are downloaded items.
     */
    fun downloadThemeImagesForGroup(themeGroup: ThemeGroup, withPreDownloadFlag: Boolean = false): Flowable<Theme> {
        // Themes flagged for pre-download are collected up front. They are used only when
        // withPreDownloadFlag is true.
        val themes = themeGroup.themes
        val predownloadThemes = ArrayList<Theme>()
        for (theme in themes) {
            if (theme.predownloadAssets) {
                predownloadThemes.add(theme)
            }
        }

        // With the flag set, only themes marked predownloadAssets are processed. For example, 5
        // themes with 2 marked give 2. By default every theme in the group is processed.
        return downloadThemeImagesAndIllustrations(
                if (withPreDownloadFlag) predownloadThemes else themeGroup.themes
                , themeGroup.baseUrl)
    }

    /**
     * Fetch all the theme collections handles from CMS.
     *
     * @return A list of theme handle which are available in CMS.
     */
    private fun fetchAllThemeCollections(): Single<List<String>> =
        cmsHttp.themeCollections
            .map { response -> response.result?.themeCollectionsPaths ?: emptyList<String>() }

    /**
     * Groups are resolved one at a time. The passed entity is mutated, and that same instance is
     * returned with its groups filled in.
     */
    private fun getThemeGroupsForCollection(
        collection: ThemeGroupCollectionEntity
    ): Single<ThemeGroupCollectionEntity> =
        themeGroupsDao.getThemeGroupByUuids(collection.groupIds)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .flatMap { groups ->
                Flowable.fromIterable(groups)
                    .concatMapSingle { group -> getThemesForGroup(group) }
                    .toList()
            }
            .map { groups ->
                collection.themesGroups = groups
                collection
            }

    /**
     * The passed entity is mutated in place and returned, so callers holding it see the loaded
     * themes too.
     */
    internal fun getThemesForGroup(group: ThemeGroupEntity): Single<ThemeGroupEntity> =
        themesDao.getThemeByUuids(group.themeIds)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { themes ->
                group.themes = themes
                group
            }

    /**
     *
     * @param collection A theme collection obtained from CMS.
     * @param userCountry The user's currently registered or selected country.
     * @return True if collection is supported for the user's country.
     */
    internal fun isCollectionSupportedForUserCountry(
        collection: Data2<ProductThemesResponse>,
        userCountry: Country?
    ): Boolean =
        when {
            // A null country never matches. UK and US match their own lowercase codes; any other
            // country matches only a collection listing "row".
            userCountry == null -> false
            userCountry.isUK -> collection.result.countries.contains("uk")
            userCountry.isUS -> collection.result.countries.contains("us")
            !userCountry.isUS && !userCountry.isUK ->
            collection.result.countries.contains("row")
            else -> true
        }

    /**
     * Delete any existing groups and themes for the collection and save the new ones.
     *
     * @param result A theme collection obtained from CMS.
     * @return The saved collection with its theme groups.
     */
    internal fun updateThemesInDb(result: ProductThemesResponse): Single<ThemeGroupsCollection> {
        // The groups in the collection
        val groups: MutableList<ThemeGroup> = ArrayList()

        // The themes in the collection
        val themes: MutableList<Theme> = ArrayList()
        // Missing groups, themes or illustrations from the CMS become empty lists, and missing
        // ids, titles and handles become "". The parse never fails on absent fields.
        val resultGroups = result.groups
        if (resultGroups != null) {
            for (apiThemeGroup: ApiThemeGroup in resultGroups) {
                val apiThemes = apiThemeGroup.themes
                val groupThemes: List<Theme>
                if (apiThemes != null) {
                    groupThemes = apiThemes.map { apiTheme: ApiTheme ->
                        val illustrations = apiTheme.illustrations
                        val themeIllustrations: List<ThemeIllustration>
                        if (illustrations != null) {
                            themeIllustrations = illustrations.map { illustration: ApiThemeIllustration ->
                                ThemeIllustration(
                                    illustration.id ?: "",
                                    illustration.viewportIndex
                                )
                            }
                        } else {
                            themeIllustrations = emptyList()
                        }
                        // The image URL is the collection baseUrl joined with a slash, e.g.
                        // baseUrl "b" and image "t.png" give "b/t.png".
                        Theme(
                            apiTheme.id ?: "",
                            result.collectionHandle,
                            apiTheme.image?.let { result.baseUrl + "/" + it } ?: "",
                            apiTheme.templateHandle ?: "",
                            themeIllustrations,
                            apiTheme.constraints?.illustrationGroups ?: emptyList(),
                            apiTheme.constraints?.templateGroups ?: emptyList(),
                            // The flags that are not passed keep their default values.
                            productHandle = apiTheme.productHandle ?: "",
                            isLandscape = apiTheme.orientation == "landscape",
                            isOrientationLocked = apiTheme.constraints?.orientationLocked ?: false,
                            isPremium = apiTheme.constraints?.isPremium ?: false,
                            isPhotoSelectionLocked = apiTheme.constraints?.photoSelectionLocked ?: false,
                            predownloadAssets = apiTheme.preDownloadAssets ?: false,
                            arDisplayOptions = apiTheme.arDisplayOptions
                        )
                    }
                } else {
                    groupThemes = emptyList()
                }
                themes.addAll(groupThemes)
                groups.add(
                    ThemeGroup(
                        apiThemeGroup.id ?: "",
                        result.collectionHandle,
                        apiThemeGroup.title ?: "",
                        result.baseUrl,
                        apiThemeGroup.image ?: "",
                        apiThemeGroup.thumbnail ?: "",
                        themeIds = groupThemes.map { it.id }
                    )
                )
            }
        }
        // Each table is cleared for this collection before its new rows go in, so a refetch
        // replaces rather than duplicates. zipWith runs the group chain and the theme chain at the
        // same time, and any failure in either one fails the whole Single. The combined boolean is
        // dropped; callers get the collection built from the parsed groups.
        return themeGroupsDao.deleteGroupsOfCollection(result.collectionHandle)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { groups.map { group -> ThemeGroupEntity(group) } }
            .flatMap(themeGroupsDao::insertListAsSingle)
            .map { true }
            .zipWith(
                themesDao.deleteThemesOfCollection(result.collectionHandle)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .map { themes.map { theme -> ThemeEntity(theme) } }
                    .flatMap { themesDao.insertListAsSingle(it) }
                    .map { true },
                { groupsSaved: Boolean, themesSaved: Boolean -> groupsSaved && themesSaved }
            )
            .map {
                // The CMS response has no collection uuid, so the handle serves as one.
                ThemeGroupsCollection(result.collectionHandle, result.collectionHandle, result.collectionTitle,
                    result.collectionDescription, result.collectionImage, result.baseUrl, result.countries, themeGroups = groups)
            }
    }
}
