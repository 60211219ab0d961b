/*
 * Keeps the local template catalogue in step with the CMS and serves it to callers as Rx streams.
 * saveTemplatesContent fetches template metadata and saves dictionaries, fonts, captions and
 * messages, viewports, and then groups and templates matched by handle against an order object, in
 * that sequence; it finishes by deleting template folders that no database row names. The download
 * methods each ask a DAO for rows still missing files, pass each one through the DownloadManager,
 * unzip it when its params ask for that, and then mark the row as downloaded. The read methods
 * load TemplateEntity rows, fill in their captions and viewports through getTemplateData, and
 * convert them to Template objects with ObjectTypeAdapters. The DAOs are taken from the database
 * singleton at construction, and cmsHttp is filled in the init block through a Hilt entry point,
 * so the application's Hilt component must already exist when this class is built.
 */
package com.jalmevel.android.repositories

import android.annotation.SuppressLint

import com.pushtorefresh.storio3.Optional
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.database.managers.FontDb
import com.jalmevel.android.database.managers.TranslationDb
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse
import com.jalmevel.android.modules.network.http.CmsHttp
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.server_objects.content.TemplateContentSO
import com.jalmevel.android.network.save_file_params.FontsSaveFileParams
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.network.save_file_params.TemplateGroupThumbSaveFileSettings
import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.network.save_file_params.TemplateThumbSaveFileParams
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.mapper.templates.ApiCaptionTemplateToCaptionTemplateMapper
import com.jalmevel.android.repositories.mapper.templates.ApiFontToFont
import com.jalmevel.android.repositories.mapper.templates.ApiTemplateGroupToTemplateGroupMapper
import com.jalmevel.android.repositories.mapper.templates.ApiTemplateToTemplateMapper
import com.jalmevel.android.repositories.mapper.templates.ApiViewportSpecToViewportEntityMapper
import com.jalmevel.android.repositories.mapper.translation.ApiLanguageDictionaryToLanguageDictionaryMapper
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.ZipUtils
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.translation.TranslationManager
import com.jalmevel.android.core.translation.Translator

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import javax.inject.Inject

import com.jalmevel.android.network.managers.CmsHttp as CmsHttpLegacy

/**
 * Repository for template data
 */
class TemplatesRepository {

    /**
     * Set by the Hilt entry point in init, not by constructor injection; in the shown code only
     * saveTemplatesContent reads it.
     */
    @Inject
    lateinit var cmsHttp: CmsHttp
    var translationManager: TranslationManager? = null

    /**
     * Every DAO comes from the same AppDatabase instance and is fetched once, when the repository
     * is constructed.
     */
    private val templateGroupsDao = AppDatabase.getInstance(ApplicationController.getAppContext()).templateGroupsDao()
    internal val templatesDao = AppDatabase.getInstance(ApplicationController.getAppContext()).templatesDao()
    internal val viewportsDao = AppDatabase.getInstance(ApplicationController.getAppContext()).viewportsDao()
    private val captionsDao = AppDatabase.getInstance(ApplicationController.getAppContext()).templateCaptionsDao()
    private val fontsDao = AppDatabase.getInstance(ApplicationController.getAppContext()).fontsDao()
    private val translationDb = TranslationDb()

    private val cmsHttpLegacy = CmsHttpLegacy()
    /**
     * Used in two ways: queued downloads through addToQueue, and immediate downloads through
     * downloadNow.
     */
    private val downloadManager: DownloadManager = DownloadManager.get()

    init {
        // Runs before any method can be called. Until it runs, reading cmsHttp throws
        // UninitializedPropertyAccessException, so ApplicationController.instance must already be
        // set up.
        EntryPoints.get(ApplicationController.instance, Injector::class.java).inject(this)
    }

    /** Fills the @Inject fields of this class, which is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(repository: TemplatesRepository)
    }

    /**
     * this function downloads and unzips the fonts which still need downloading
     */
    @SuppressLint("CheckResult")
    internal fun downloadFonts() {

        // Turns each font flagged for download into FontsSaveFileParams and downloads and unzips
        // it. Only a font whose unzip succeeded is marked downloaded by name. flatMap subscribes
        // to each download without waiting for the one before. Any error swaps the rest of the
        // stream for an empty one, so fonts not yet marked keep their flag.
        fontsDao.getFontsThatNeedDownload()
                .toFlowable()
                .subscribeOn(BaseRxSchedulers.io)
                .flatMap { fonts -> Flowable.fromIterable(fonts) }
                .map { font -> FontsSaveFileParams(font) }
                .flatMap { downloadSaveThenUnzipFile(it) }
                .map { saveFileParams -> saveFileParams.item }
                .flatMapSingle { font -> fontsDao.setFontDownloaded(font.name) }
                .onErrorResumeNext { _: Throwable -> Flowable.empty() }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.io)
                .subscribe({ }, RxV2ErrorHandler())

    }

    /**
     * this function downloads the thumbnails for template groups
     */
    @SuppressLint("CheckResult")
    internal fun downloadGroupThumbnails() {

        // Follows the same pattern as downloadFonts for group thumbnails. Each group is marked by
        // uuidApi, and a null uuidApi is passed on as an empty string. This chain sets no
        // subscribeOn of its own.
        templateGroupsDao.getTemplateGroupsThatThumbNeedsDownloading().toFlowable()
                .map { entities -> ObjectTypeAdapters.fromObjectTo<TemplateGroupEntity, TemplateGroup>(entities) }
                .flatMapIterable { groups -> groups }
                .map { group -> TemplateGroupThumbSaveFileSettings(group) }
                .flatMap { saveFileParams -> this.downloadSaveThenUnzipFile(saveFileParams) }
                .map { saveFileParams -> saveFileParams.item }
                .flatMapSingle { group -> templateGroupsDao.updateTemplateGroupThumbnailDownloadedByUuid(group.uuidApi ?: "") }
                .onErrorResumeNext { _: Throwable -> Flowable.empty() }
                .subscribe({ }, RxV2ErrorHandler())
    }

    /**
     * Emits params for each download result that is not null. When params.shouldUnzip() is true,
     * params is emitted only if unzipFile returned true; otherwise the false value passes straight
     * through. For example, a corrupt zip makes unzipFile return false, so nothing is emitted and
     * the caller never marks the row downloaded. The original params object is emitted, not
     * data.result.
     */
    private fun <T : SaveFileParams<*>> downloadSaveThenUnzipFile(params: T): Flowable<T> {
        return downloadManager.addToQueue(params)
                .observeOn(BaseRxSchedulers.io)
                .filter { data -> data.result != null }
                .flatMap { data -> if (params.shouldUnzip()) unzipFile(data.result as SaveFileParams<*>?).filter { unzipped -> unzipped } else Flowable.just(false) }
                .flatMap { Flowable.just(params) }
    }

    /**
     * this function downloads the full images for templates
     */
    @SuppressLint("CheckResult")
    internal fun downloadTemplateImages() {

        // Full template images go through the same download-then-mark chain as thumbnails. The
        // cast is needed because SaveFileParams.item is generic, and the row is then updated by
        // template uuid.
        templatesDao.getTemplatesThatFullImageNeedsDownloading()
                .subscribeOn(BaseRxSchedulers.io)
                .toFlowable()
                .map { entities -> ObjectTypeAdapters.fromObjectTo<TemplateEntity, Template>(entities) }
                .flatMapIterable { templates -> templates }
                .map { template -> TemplateImageSaveFileParams(template) }
                .flatMap { saveFileParams -> this.downloadSaveThenUnzipFile(saveFileParams) }
                .map { saveFileParams -> saveFileParams.item }
                .cast(Template::class.java)
                .flatMapSingle { template -> templatesDao.updateTemplateFullImageDownloadedByUuid(template.uuid ?: "").subscribeOn(BaseRxSchedulers.io) }
                .onErrorResumeNext { _: Throwable -> Flowable.empty() }.subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.io)
                .subscribe({ }, RxV2ErrorHandler())
    }

    /**
     * this function downloads the thumbnails for templates
     */
    @SuppressLint("CheckResult")
    internal fun downloadTemplateThumbnails() {

        // Template thumbnails are handled like full images, but a different DAO flag is cleared
        // once each file has been saved.
        templatesDao.getTemplatesThatThumbNeedsDownloading()
                .subscribeOn(BaseRxSchedulers.io)
                .toFlowable()
                .map { entities -> ObjectTypeAdapters.fromObjectTo<TemplateEntity, Template>(entities) }
                .flatMapIterable { templates -> templates }
                .map { template -> TemplateThumbSaveFileParams(template) }
                .flatMap { saveFileParams -> this.downloadSaveThenUnzipFile(saveFileParams) }
                .map { saveFileParams -> saveFileParams.item }
                .flatMapSingle { template -> templatesDao.updateTemplateThumbnailDownloadedByUuid(template.uuid ?: "") }
                .onErrorResumeNext { _: Throwable -> Flowable.empty() }.subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.io)
                .subscribe({ }, RxV2ErrorHandler())

    }

    /**
     * Maps the product group handle to a fixed bundled group uuid: "GC" gives
     * "template_group_id_classic" and "PC" gives "template_group_id_pc_classic". Each emission of
     * the active group is wrapped in a one-element list so it fits the list shape used by
     * combineLatest.
     */
    private fun getActiveBundledGroupsForProduct(product: Product): Flowable<List<TemplateGroupEntity>> {

        // the bundled group uuid is hard-coded per product group handle
        var groupUuid = ""
        if (product.getGroupHandle() == "GC") {
            groupUuid = "template_group_id_classic"
        } else if (product.getGroupHandle() == "PC") {
            groupUuid = "template_group_id_pc_classic"
        }

        return templateGroupsDao.getActiveTemplateGroupByUuid(groupUuid).map { mutableListOf(it) }
    }

    /**
     * "PC" selects "TN-PC-DEFAULT", and every other handle, "GC" included, selects "TN-DEFAULT".
     * The lookup is by S3 uuid, not by group uuid. getInitialDefaultGroup and getInitialTemplate
     * use this as their fallback.
     */
    internal fun getClassicTemplateGroup(product: Product): Single<OptionalResult<TemplateGroupEntity>> {

        val s3Uuid = if ("PC" == product.getGroupHandle()) "TN-PC-DEFAULT" else "TN-DEFAULT"
        return templateGroupsDao.getTemplateGroupByS3UuidSingle(s3Uuid).subscribeOn(BaseRxSchedulers.io)
    }

    /**
     * With no display info, the result is an empty Optional. With a non-empty
     * defaultTemplateHandle, the template is looked up by handle with no fallback handle.
     * Otherwise a fixed template uuid is used.
     */
    private fun getDefaultTemplateFromDisplayOptions(product: Product): Single<Optional<Template>> {

        // Optional.of with null is how this class says "no template"; callers test isPresent.
        val productDisplayInfo = product.getProductDisplayInfo() ?: return Single.just(Optional.of<Template>(null))
        return Single.just(productDisplayInfo)
                .flatMap { displayInfo ->
                    if (displayInfo.defaultTemplateHandle.isNotEmpty()) {
                        getTemplateByHandleOnce(displayInfo.defaultTemplateHandle)
                    } else getTemplateByUuid("21ac22cb-0ff0-445e-8cc0-530f1abad209")
                }
    }

    /**
     * Loads the three messages, the viewports for viewportUuid and the caption list, then writes
     * them onto the same entity instance it was given and returns it, so the caller's object is
     * changed. A null message, viewport or caption field is looked up with an empty string or an
     * empty list. A message lookup with no result leaves that message field null.
     */
    internal fun getTemplateData(template: TemplateEntity): Single<TemplateEntity> {
        val message1Uuid = template.message1Uuid ?: ""
        val message2Uuid = template.message2Uuid ?: ""
        val message3Uuid = template.message3Uuid ?: ""
        val viewportUuid = template.viewportUuid ?: ""
        val captionUuids = template.captionUuids ?: emptyList()

        // zip subscribes to all five lookups at once and emits only after every one has succeeded;
        // an error in any of them fails the whole Single.
        return Single.zip(
                captionsDao.getCaptionByUuidSingle(message1Uuid).subscribeOn(BaseRxSchedulers.io),
                captionsDao.getCaptionByUuidSingle(message2Uuid).subscribeOn(BaseRxSchedulers.io),
                captionsDao.getCaptionByUuidSingle(message3Uuid).subscribeOn(BaseRxSchedulers.io),
                viewportsDao.getViewportsByGroupUuid(viewportUuid).subscribeOn(BaseRxSchedulers.io),
                captionsDao.getCaptionsByUuids(captionUuids).subscribeOn(Schedulers.io()).flatMap { captions -> Single.just(captions) },
                Function5<OptionalResult<TemplateCaptionEntity>, OptionalResult<TemplateCaptionEntity>, OptionalResult<TemplateCaptionEntity>, List<ViewPortEntity>, List<TemplateCaptionEntity>, TemplateEntity> { message1, message2, message3, viewports, captions ->
                    template.message1 = message1.orNull()
                    template.message2 = message2.orNull()
                    template.message3 = message3.orNull()
                    template.viewports = viewports
                    template.captions = captions
                    template
                })
    }

    /**
     * Keys each entity by uuid. If two entities share a uuid, the later one in the list wins.
     */
    private fun getTemplateMap(templateEntities: List<TemplateEntity>): Map<String, TemplateEntity> {

        val templateMap = HashMap<String, TemplateEntity>()
        for (tmpl in templateEntities) {
            templateMap[tmpl.uuid] = tmpl
        }
        return templateMap
    }

    /**
     * True only when the product has at least one template group id, there is at least one bundled
     * group, and the first bundled group's uuid equals the product's first group id. The cast to
     * String throws if that first entry is some other type.
     */
    private fun isDownloadedGroupIsBundledGroup(product: Product, bundledTemplatesGroups: List<TemplateGroupEntity>): Boolean {

        return product.getTemplateGroups() != null && !product.getTemplateGroups()!!.isEmpty() && !bundledTemplatesGroups.isEmpty() && bundledTemplatesGroups[0].uuid == product.getTemplateGroups()!![0] as String
    }

    /**
     * Changes each group in place and returns the same list. Templates are set from templateIds in
     * id order, skipping ids missing from the map, and null templateIds give an empty list. For
     * example, ids [a, b, c] with only a and c in the map give [a, c].
     */
    private fun populateGroupsWithTemplates(groups: List<TemplateGroupEntity>, templateMap: Map<String, TemplateEntity>): List<TemplateGroupEntity> {

        for (entity in groups) {

            entity.templates = entity.templateIds?.mapNotNull { id -> templateMap[id] }?.toMutableList() ?: ArrayList()

        }

        return groups
    }

    /**
     * Lists the subfolders of files/templates/gc/ whose names do not start with a dot, and
     * recursively deletes each one whose name is not a template uuid in the database. If the
     * folder is missing or is not a directory, the list is empty and nothing is deleted. The
     * result is always true; whether each delete succeeded is not checked.
     */
    private fun removeUnusedTemplates(): Single<*> {
        val s1 = Single.zip(
                templatesDao.getAllTemplateUuids().subscribeOn(BaseRxSchedulers.io),
                Flowable.just(ApplicationController.getFilesDirPath() + "/templates/gc/")
                        .filter { path -> File(path).exists() }
                        .map { path -> File(path) }
                        .filter { folder -> folder.isDirectory }
                        .flatMapIterable { folder -> folder.listFiles()?.toList() ?: emptyList() }
                        .filter { file -> file.isDirectory }
                        .filter { file -> !file.name.startsWith(".") }
                        .toList(),
                BiFunction<List<String>, List<File>, Boolean> { templateUuids, templateFolders ->
                    templateFolders.filter { folder -> !templateUuids.contains(folder.name) }
                            .forEach { folder -> folder.deleteRecursively() }
                    true
                })

        return s1
    }

    /**
     * This is the code for saving dictionaries returned by the templates request.
     */
    internal fun saveDictionaries(meta: TemplatesResponse): Flowable<TemplatesResponse> {
        // Passes meta through unchanged when dictionaries is null, when the mapper returns null,
        // or when it returns an empty list. Otherwise it waits for every translation update
        // emission to finish, through toList, and then emits meta once.
        return meta.dictionaries?.let {
            ApiLanguageDictionaryToLanguageDictionaryMapper.mapList(it)?.let { dictionarys ->
                if (dictionarys.isNullOrEmpty()) {
                    Flowable.just(meta)
                } else {
                    translationDb.updateTranslationsInDb(dictionarys)
                            .toList()
                            .toFlowable()
                            .map { meta }
                }
            }

        } ?: Flowable.just(meta)
    }

    /**
     * This function saves the key information we get from the cms.
     */
    internal fun saveTemplates(templatesOrder: TemplateContentSO?, templatesMeta: TemplatesResponse): Single<*> {

        // Both lists must be present in the response; if either is missing, the method returns an
        // error Single before anything is written.
        if (templatesMeta.templates == null || templatesMeta.groups == null)
            return Single.error<Any>(Exception())

        // Builds one group for each order entry with a non-empty handle, taking the first API
        // group with the same handle. The uuid, name and template ids then come from the order
        // entry, so the result follows the order object's sequence. Order entries with no matching
        // API group are dropped.
        val compiledTemplateGroups = ArrayList<TemplateGroup>()
        val templateGroupMapper = ApiTemplateGroupToTemplateGroupMapper()
        // templatesOrder must not be null: the !! throws here, synchronously, before any Single is
        // returned.
        for (templateGroupFromOrder in templatesOrder!!.getTemplateGroups()) {
            if (StringUtils.isEmpty(templateGroupFromOrder.getHandle()))
                continue

            for (group in templateGroupMapper.mapList(templatesMeta.groups!!)) {
                if (templateGroupFromOrder.getHandle() == group.handle) {
                    group.uuidApi = templateGroupFromOrder.getTemplateGroupId()
                    group.name = templateGroupFromOrder.getName()
                    group.setTemplatesIds(templateGroupFromOrder.getTemplateIds())
                    compiledTemplateGroups.add(group)
                    break
                }
            }

        }

        // Templates are matched by handle the same way, taking their uuid and component ids from
        // the order entry; templates with no matching handle are left out.
        val compiledTemplates = ArrayList<Template>()
        val templatesMapper = ApiTemplateToTemplateMapper()
        for (templateFromOrder in templatesOrder.getTemplates()) {
            if (StringUtils.isEmpty(templateFromOrder.getHandle()))
                continue

            for (templateObject in templatesMapper.mapList(templatesMeta.templates!!)) {
                if (templateFromOrder.getHandle() == templateObject.handle) {
                    templateObject.uuid = templateFromOrder.getTemplateId()
                    templateObject.componentIds = templateFromOrder.getComponentIds()
                    compiledTemplates.add(templateObject)
                    break
                }
            }
        }

        // Groups are written first, then templates through the ignore variant of insert. Folder
        // cleanup runs only after the template rows are written, so uuids saved in this call count
        // as in use and their folders are kept.
        return updateGroups(compiledTemplateGroups)
                .flatMap { updateTemplates(compiledTemplates) }
                .flatMap { removeUnusedTemplates() }
    }

    /**
     * This is the code for saving the information we're getting back about viewports.
     */
    internal fun saveViewports(meta: TemplatesResponse): Single<TemplatesResponse> {
        // A null or empty viewport list skips the database write and passes meta along unchanged.
        return if (meta.viewports == null || meta.viewports!!.isEmpty())
            Single.just(meta)
        else
            viewportsDao.insertListAsSingle(ApiViewportSpecToViewportEntityMapper().mapList(meta.viewports!!).toMutableList()).subscribeOn(BaseRxSchedulers.io)
                    .map { meta }
    }

    /**
     * Extracts the zip at filePath/filename into its own parent folder and then deletes the
     * archive; the return value of delete is not checked. Null params, or an IOException while
     * opening or unzipping, give false. Other exception types are not caught here.
     */
    private fun unzipFile(params: SaveFileParams<*>?): Flowable<Boolean> {
        params ?: return Flowable.just(false)
        try {
            val zipFile = File(params.filePath, params.filename)
            zipFile.inputStream().use { ZipUtils.unzip(it, zipFile.parentFile) }
            zipFile.delete()
        } catch (exc: IOException) {
            return Flowable.just(false)
        }

        return Flowable.just(true)
    }

    /**
     * This is the code for saving captions and messages
     */
    internal fun updateCaptionsAndMessages(meta: TemplatesResponse): Single<TemplatesResponse> {

        // Messages and captions share one mapper and one insert. For example, 2 messages plus 3
        // captions give a single insert of 5 rows, and when both are missing or empty no write
        // happens.
        val mergedCaptions = ArrayList<Any>()
        val captionTemplateMapper = ApiCaptionTemplateToCaptionTemplateMapper()

        if (meta.messages != null)
            mergedCaptions.addAll(captionTemplateMapper.mapList(meta.messages!!))
        if (meta.captions != null)
            mergedCaptions.addAll(captionTemplateMapper.mapList(meta.captions!!))

        return if (mergedCaptions.isEmpty()) {
            Single.just(meta)
        } else captionsDao.insertListAsSingle(ObjectTypeAdapters.fromObjectTo(mergedCaptions)).subscribeOn(BaseRxSchedulers.io)
                .map { meta }

    }

    /**
     * this code stores the returned fonts in the database
     */
    internal fun updateFonts(meta: TemplatesResponse): Flowable<TemplatesResponse> {
        // When there are no fonts, no insert happens and meta is emitted unchanged; otherwise meta
        // is emitted after the insert finishes.
        if (meta.fonts == null || meta.fonts!!.isEmpty()) {
            return Flowable.just(meta)
        }
        val fontsSO = meta.fonts
        val fonts = ApiFontToFont.mapList(fontsSO ?: emptyList())

        return fontsDao.insertListAsSingle(fonts)
                .toFlowable()
                .map { meta }
    }

    /**
     * Emits the row ids returned by the insert. saveTemplates uses this only to order its steps.
     */
    private fun updateGroups(templateGroups: List<TemplateGroup>): Single<List<Long>> {
        return templateGroupsDao.insertListAsSingle(ObjectTypeAdapters.fromObjectTo(templateGroups)).subscribeOn(BaseRxSchedulers.io)
    }

    private fun updateTemplates(list: List<Template>): Single<List<Long>> {

        return templatesDao.insertListAsSingleIgnore(ObjectTypeAdapters.fromObjectTo(list)).subscribeOn(BaseRxSchedulers.io)
    }

    /**
     * Does the same as downloadSaveThenUnzipFile, but calls downloadNow instead of adding to the
     * queue, so the same filter and unzip rules decide whether params is emitted.
     */
    fun <T : SaveFileParams<*>> downloadNowSaveThenUnzipFile(params: T): Flowable<T> {
        return downloadManager.downloadNow(params)
                .observeOn(BaseRxSchedulers.io)
                .filter { data -> data.result != null }
                .flatMap { data -> if (params.shouldUnzip()) unzipFile(data.result as SaveFileParams<*>?).filter { unzipped -> unzipped } else Flowable.just(false) }
                .flatMap { Flowable.just(params) }
    }

    /**
     * Returns the raw download stream, with no unzip and no check on the result.
     */
    fun downloadTemplateNow(params: TemplateImageSaveFileParams): Flowable<*> = downloadManager.downloadNow(params)

    /**
     * combineLatest emits only after all three sources have emitted once. After that it rebuilds
     * the list every time any source emits, and each emission of active templates is first filled
     * in through getTemplateDataForList.
     */
    fun getActiveGroupsWithTemplatesForProductStream(product: Product): Flowable<List<TemplateGroup>> {

        return Flowable.combineLatest(templateGroupsDao.getActiveDownloadedGroupsForProduct(product.getTemplateGroups()),
                getActiveBundledGroupsForProduct(product),
                templatesDao.getAllActiveTemplatesObservable().flatMapSingle { getTemplateDataForList(it) },
                (Function3<List<TemplateGroupEntity>, List<TemplateGroupEntity>, List<TemplateEntity>, List<TemplateGroup>> { downloadedGroups, bundledGroups, templateEntities ->

                    val productDisplayInfo = product.getProductDisplayInfo()
                    // Bundled groups come first unless display info exists and
                    // shouldShowBundledTemplateGroup is false, in which case the list starts
                    // empty. The display info is read a second time on this line.
                    val groupsToRender = if (productDisplayInfo != null) if (product.getProductDisplayInfo().shouldShowBundledTemplateGroup) bundledGroups.toMutableList() else ArrayList()
                    else bundledGroups.toMutableList()

                    val templateMap = getTemplateMap(templateEntities)

                    // Downloaded groups are added after the bundled ones unless the product's
                    // first group already is the bundled group.
                    if (!isDownloadedGroupIsBundledGroup(product, bundledGroups))
                        groupsToRender.addAll(downloadedGroups)

                    val populatedGroupsToRender = populateGroupsWithTemplates(groupsToRender, templateMap)

                    // fall back to the bundled groups when no group has any templates
                    val hasEmpty = populatedGroupsToRender.none { it.templates.isNotEmpty() }

                    // hasEmpty is true when no group has any template, including when the list is
                    // empty. In that case the bundled groups are filled and returned instead. For
                    // example, if bundled groups are hidden and the downloaded groups' ids match
                    // no active template, the bundled groups are shown anyway.
                    ObjectTypeAdapters.fromObjectTo(if (hasEmpty) populateGroupsWithTemplates(bundledGroups, templateMap) else populatedGroupsToRender)
                }))
    }

    /**
     * Tries the product's default group first and falls back to the classic group. If neither
     * exists, the Maybe completes without a value.
     */
    fun getInitialDefaultGroup(product: Product): Maybe<TemplateGroup> {
        return templateGroupsDao.getDefaultGroupForProductSingle(product.getTemplateGroups())
                .subscribeOn(BaseRxSchedulers.io)
                .flatMap { defaultTemplateGroup -> if (defaultTemplateGroup.isPresent) Single.just(defaultTemplateGroup) else getClassicTemplateGroup(product) }
                .filter { group -> group.isPresent }
                .map { group -> group.get() }
                .map { entity -> ObjectTypeAdapters.TemplatesAdapter.entityToTemplateGroup(entity) }
    }

    /**
     * The template comes from the display options first. If none is found, it is the first id in
     * the classic group's templateIds; if that group is missing or has no ids, the stream
     * completes without emitting.
     */
    fun getInitialTemplate(currentProduct: Product): Flowable<Template> {
        return templateGroupsDao.getDefaultGroupForProductSingle(currentProduct.getTemplateGroups())
                .toFlowable()
                .subscribeOn(BaseRxSchedulers.io)
                .flatMapSingle { getDefaultTemplateFromDisplayOptions(currentProduct) }
                .flatMap { template ->
                    if (template.isPresent) {
                        Flowable.just(template.get())
                    } else {
                        getClassicTemplateGroup(currentProduct).toFlowable()
                                .filter { group -> group.isPresent && !group.get().templateIds.isNullOrEmpty() }
                                .flatMap { group -> getTemplateByUuidOnce(group.get().templateIds!![0]) }
                    }
                }
    }

    /**
     * Both handle lookups are subscribed together through zip, and the primary handle wins when
     * present. For example, if "x" is missing and fallback "y" exists, y's template is filled in
     * and returned. When neither is found, the result is an empty Optional.
     */
    fun getTemplateByHandleOnce(handle: String, fallbackHandle: String? = null): Single<Optional<Template>> {
        val fallbackHandleOrEmpty = fallbackHandle?.let { templatesDao.getTemplateByHandleSingle(it) } ?: Single.just(OptionalResult.empty())
        return Singles.zip(templatesDao.getTemplateByHandleSingle(handle), fallbackHandleOrEmpty)
                .flatMap { (template, fallbackTemplate) ->
                    template.orNull()?.let {
                        getTemplateData(it).map { templateData -> OptionalResult.of(templateData) }
                    } ?: fallbackTemplate.orNull()?.let {
                        getTemplateData(it).map { templateData -> OptionalResult.of(templateData) }
                    } ?: Single.just(OptionalResult.empty())
                }
                .map { result ->
                    if (result.isPresent) Optional.of(ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(result.get()))
                    else Optional.of<Template>(null)
                }
    }

    /**
     * Fills in captions and viewports only when the row exists; an absent row becomes an empty
     * Optional rather than an error.
     */
    fun getTemplateByUuid(uuid: String): Single<Optional<Template>> {
        return templatesDao.getTemplateByUuidSingle(uuid)
                .flatMap { optionalResult ->
                    when {
                        optionalResult.isPresent -> getTemplateData(optionalResult.get()).map { templateData -> OptionalResult.of(templateData) }
                        else -> Single.just(optionalResult)
                    }
                }
                .map { result ->
                    if (result.isPresent) Optional.of(ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(result.get()))
                    else Optional.of<Template>(null)
                }
    }

    /**
     * Blocks the calling thread until both the row lookup and getTemplateData finish. Returns null
     * when no row has this uuid.
     */
    fun getTemplateByUuidBlocking(uuid: String): Template? {
        return templatesDao.getTemplateByUuidSingle(uuid).flatMap {
            when {
                it.isPresent -> getTemplateData(it.get()).map { templateData -> OptionalResult.of(templateData) }
                else -> Single.just(it)
            }
        }.blockingGet().let {
            if (it.isPresent) ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(it.get()) else null
        }
    }

    /**
     * Emits at most one Template. An unknown uuid completes the stream with nothing, unlike
     * getTemplateByUuid, which emits an empty Optional.
     */
    fun getTemplateByUuidOnce(uuid: String): Flowable<Template> {
        return templatesDao.getTemplateByUuidSingle(uuid).toFlowable()
                .filter { result -> result.isPresent }
                .flatMapSingle { getTemplateData(it.get()) }
                .map { entity -> ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(entity) }
    }

    /**
     * flatMapSingle fills templates concurrently, so the list can come back in a different order
     * from the input. An empty input gives an empty list.
     */
    fun getTemplateDataForList(templates: List<TemplateEntity>): Single<List<TemplateEntity>> {
        return Flowable.fromIterable(templates)
                .flatMapSingle { getTemplateData(it) }
                .toList()
    }

    /**
     * Returns every active template with its messages, captions and viewports filled in, as
     * Template objects.
     */
    fun getTemplates(): Single<List<Template>> {

        return templatesDao.getAllActiveTemplates()
                .flatMap { templates -> getTemplateDataForList(templates) }
                .map { entities -> ObjectTypeAdapters.fromObjectTo<TemplateEntity, Template>(entities) }
    }

    /**
     * Reads only the handles of active templates from the DAO, without loading or filling in full
     * entities.
     */
    fun getTemplatesHandles(): Single<List<String>> {
        return templatesDao.getAllActiveTemplatesHandles().subscribeOn(BaseRxSchedulers.io)
    }

    /**
     * Needs content whose template and group lists are both non-null; otherwise the stream fails
     * at once with an error. The steps run in a fixed sequence, each passing meta to the next, and
     * saveTemplates, which needs the content, runs last.
     */
    fun saveTemplatesContent(templatesContent: TemplateContentSO?): Flowable<*> {
        return if (templatesContent != null && templatesContent.getTemplates() != null &&
                templatesContent.getTemplateGroups() != null) {
            cmsHttp.getTemplateData()
                    .toFlowable()
                    .flatMap { meta ->
                        saveDictionaries(meta)
                                .flatMap { updateFonts(it) }
                                .flatMapSingle { updateCaptionsAndMessages(it) }
                                .flatMapSingle { saveViewports(it) }
                                .flatMapSingle { saveTemplates(templatesContent, it) }
                    }
        } else Flowable.error<Any>(Exception())
    }

    /**
     * Emits once the translator object the application holds when this method is called.
     */
    fun getTranslationManagerStream(): Flowable<Translator> {
        return Flowable.just(ApplicationController.instance.getTranslationManagerObject())
    }
}
