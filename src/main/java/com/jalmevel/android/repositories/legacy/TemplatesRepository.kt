/*
 * Keeps local template data in step with the CMS and fetches the files that templates, groups and
 * fonts need. Saving starts at saveTemplatesContent, which fetches template metadata, matches it
 * by handle against the order content, and writes groups and then templates before it deletes
 * unreferenced template folders. Each download method asks a DAO for rows still missing a file,
 * sends each row through downloadSaveThenUnzipFile, and marks the row downloaded once its archive
 * is unpacked. Reads join a template with its messages, viewports and captions through
 * getTemplateData, which needs translationManager set first. The save helpers that take a
 * TemplatesResponse emit that same response, so they can be chained with flatMap.
 */
package com.jalmevel.android.repositories.legacy

import android.annotation.SuppressLint
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.database.daos.FontsDao
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao
import com.jalmevel.android.modules.database.daos.TemplatesDao
import com.jalmevel.android.modules.database.daos.ViewportsDao
import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.product.content.ApiTemplateContent
import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse
import com.jalmevel.android.modules.network.http.CmsHttp
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.FontsSaveFileParams
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.network.save_file_params.TemplateGroupThumbSaveFileSettings
import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.network.save_file_params.TemplateThumbSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.fromObjectTo
import com.jalmevel.android.repositories.TranslationsRepository
import com.jalmevel.android.repositories.mapper.templates.ApiCaptionTemplateToCaptionTemplateMapper
import com.jalmevel.android.repositories.mapper.templates.ApiFontToFont
import com.jalmevel.android.repositories.mapper.templates.ApiTemplateGroupToTemplateGroupMapper
import com.jalmevel.android.repositories.mapper.templates.ApiTemplateToTemplateMapper
import com.jalmevel.android.repositories.mapper.templates.ApiViewportSpecToViewportEntityMapper
import com.jalmevel.android.repositories.mapper.translation.ApiLanguageDictionaryToLanguageDictionaryMapper
import com.jalmevel.android.utils.FileStorageUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.ZipUtils
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Holds the DAOs, the download queue and the CMS client behind one injected instance, so all
 * callers share the same translationManager.
 */
@Singleton
class TemplatesRepository @Inject constructor(
  private val templateGroupsDao: TemplateGroupsDao,
  private val templatesDao: TemplatesDao,
  internal val viewportsDao: ViewportsDao,
  private val captionsDao: TemplateCaptionsDao,
  private val fontsDao: FontsDao,
  private val downloadManager: DownloadManager,
  private val cmsHttp: CmsHttp,
  private val translationsRepository: TranslationsRepository
) {

  /**
   * Must be set before getTemplateData runs, because captions are translated through it with !!,
   * and a null here fails that Single with a NullPointerException.
   */
  var translationManager: Translator? = null

  /**
   * Handles of all active templates.
   */
  val templatesHandles: Single<List<String>>
    get() = templatesDao.getAllActiveTemplatesHandles().subscribeOn(BaseRxSchedulers.io)

  @SuppressLint("CheckResult")
  internal fun downloadFonts() {

    // Each font still needing a file is queued, unpacked and then marked downloaded by name. A
    // font whose download fails or whose unzip returns false is filtered out in
    // downloadSaveThenUnzipFile and stays unmarked.
    fontsDao.getFontsThatNeedDownload()
      .toFlowable()
      .subscribeOn(BaseRxSchedulers.io)
      .flatMap { fonts -> Flowable.fromIterable(fonts) }
      .map { font -> FontsSaveFileParams(font) }
      .flatMap { files -> downloadSaveThenUnzipFile(files) }
      .map { result -> result.item }
      .flatMapSingle { font ->
        fontsDao.setFontDownloaded(font.name)
      }
      .onErrorResumeNext {
        // Any error is logged and the chain then completes empty, so fonts not yet reached in this
        // run stay unmarked. The Int type matches the DAO's update result.
        throwable: Throwable ->
        Timber.e(throwable)
        Flowable.empty<Int>()
      }
      .subscribeOn(BaseRxSchedulers.io)
      .observeOn(BaseRxSchedulers.io)
      .subscribe({}, RxV2ErrorHandler())
  }

  @SuppressLint("CheckResult")
  internal fun downloadGroupThumbnails() {
    // Rows are adapted to TemplateGroup before the save params are built, and the downloaded flag
    // is then set by the group's API uuid, with an empty string passed when it is null.
    templateGroupsDao.getTemplateGroupsThatThumbNeedsDownloading()
      .toFlowable()
      .map { groups -> fromObjectTo<TemplateGroupEntity, TemplateGroup>(groups) }
      .flatMapIterable { files -> files }

      .map { file ->
        TemplateGroupThumbSaveFileSettings(file)
      }
      .flatMap { thumbs ->
        downloadSaveThenUnzipFile(thumbs)
      }
      .map { result -> result.item }
      .flatMapSingle { group ->
        templateGroupsDao.updateTemplateGroupThumbnailDownloadedByUuid(group.uuidApi ?: "")
      }
      .onErrorResumeNext {
        throwable: Throwable ->
        Timber.e(throwable)
        Flowable.empty<Int>()
      }
      .subscribe({}, RxV2ErrorHandler())
  }

  // Queues the download, unzips the saved archive and then passes the params on
  private fun <T: SaveFileParams<*>> downloadSaveThenUnzipFile(params: T): Flowable<T> =
    downloadManager.addToQueue(params)
      .observeOn(BaseRxSchedulers.io)
      .filter { it.isSuccessful }
      .flatMap { unzipFile(params).filter { unzipped -> unzipped } }
      .flatMap { Flowable.just(params) }

  @SuppressLint("CheckResult")
  internal fun downloadTemplateImages() {

    // Follows the same queue, unzip and mark pattern as downloadFonts. The cast is needed because
    // the params item comes back untyped, and the uuid is read from it to mark the row.
    templatesDao.getTemplatesThatFullImageNeedsDownloading()
      .subscribeOn(BaseRxSchedulers.io)
      .toFlowable()
      .map { templates -> fromObjectTo<TemplateEntity, Template>(templates) }
      .flatMapIterable { files -> files }
      .map { file -> TemplateImageSaveFileParams(file) }
      .flatMap { files -> downloadSaveThenUnzipFile(files) }
      .map { result -> result.item }
      .cast(Template::class.java)
      .flatMapSingle { template ->
        templatesDao.updateTemplateFullImageDownloadedByUuid(template.uuid ?: "")
          .subscribeOn(BaseRxSchedulers.io)
      }
      .onErrorResumeNext {
        throwable: Throwable ->
        Timber.e(throwable)
        Flowable.empty<Int>()
      }
      .subscribeOn(BaseRxSchedulers.io)
      .observeOn(BaseRxSchedulers.io)
      .subscribe({}, RxV2ErrorHandler())
  }


  @SuppressLint("CheckResult")
  internal fun downloadTemplateThumbnails() {
    // Thumbnails use their own save params and their own downloaded flag, so a template's
    // thumbnail and full image are tracked apart.
    templatesDao.getTemplatesThatThumbNeedsDownloading()
      .subscribeOn(BaseRxSchedulers.io)
      .toFlowable()
      .map { templates -> fromObjectTo<TemplateEntity, Template>(templates) }
      .flatMapIterable { files -> files }
      .map { file -> TemplateThumbSaveFileParams(file) }
      .flatMap { thumb -> downloadSaveThenUnzipFile(thumb) }
      .map { result -> result.item }
      .flatMapSingle { template ->
        templatesDao.updateTemplateThumbnailDownloadedByUuid(template.uuid ?: "")
      }
      .onErrorResumeNext {
        throwable: Throwable ->
        Timber.e(throwable)
        Flowable.empty<Int>()
      }
      .subscribeOn(BaseRxSchedulers.io)
      .observeOn(BaseRxSchedulers.io)
      .subscribe({}, RxV2ErrorHandler())
  }

  /**
   * result.get() is called without a presence check, so a successful result always holds a
   * template. getTemplateByUuidOnce instead filters out an absent row.
   */
  fun getTemplateByUuid(uuid: String): Single<Optional<Template>> =
    templatesDao.getTemplateByUuidSingle(uuid)
      .flatMap { result -> getTemplateData(result.get()) }
      .map { template: TemplateEntity ->
        Optional.of(
          ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(template)
        )
      }

  /**
   * An absent row gives an empty Flowable that completes with no item, and getTemplateData runs
   * only for a present one.
   */
  fun getTemplateByUuidOnce(uuid: String): Flowable<Template> {
    return templatesDao.getTemplateByUuidSingle(uuid)
      .toFlowable()
      .filter { it.isPresent }
      .flatMapSingle { t -> getTemplateData(t.get()) }
      .map { ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(it) }
  }

  /**
   * Runs five lookups on io at once and fills the given entity in place, so the Single emits the
   * same object that was passed in. Null references are looked up with an empty key rather than
   * skipped.
   */
  internal fun getTemplateData(template: TemplateEntity): Single<TemplateEntity> {
    val messageOneUuid = template.message1Uuid ?: ""
    val messageTwoUuid = template.message2Uuid ?: ""
    val messageThreeUuid = template.message3Uuid ?: ""
    val viewportUuid = template.viewportUuid ?: ""
    val captionsIds = template.captionUuids

    // Single.zip waits for all five sources. If any one fails, including the caption translation
    // step, the whole Single fails and the template is left as it was.
    return Single.zip(
      captionsDao.getCaptionByUuidSingle(messageOneUuid)
        .subscribeOn(BaseRxSchedulers.io),
      captionsDao.getCaptionByUuidSingle(messageTwoUuid)
        .subscribeOn(BaseRxSchedulers.io),
      captionsDao.getCaptionByUuidSingle(messageThreeUuid)
        .subscribeOn(BaseRxSchedulers.io),
      viewportsDao.getViewportsByGroupUuid(viewportUuid)
        .subscribeOn(BaseRxSchedulers.io),
      captionsDao.getCaptionsByUuids(captionsIds ?: emptyList())
        .subscribeOn(Schedulers.io())
        .flatMap { captions ->
          Single.just(
            captions.map { it.appendTemplateCaptionsTransition(translationManager!!) }
          )
        },

      Function5<OptionalResult<TemplateCaptionEntity>,
          OptionalResult<TemplateCaptionEntity>,
          OptionalResult<TemplateCaptionEntity>,
          List<ViewPortEntity>,
          List<TemplateCaptionEntity>,
          TemplateEntity> { message1: OptionalResult<TemplateCaptionEntity>,
                            message2: OptionalResult<TemplateCaptionEntity>,
                            message3: OptionalResult<TemplateCaptionEntity>,
                            viewports: List<ViewPortEntity>,
                            captions: List<TemplateCaptionEntity> ->
        template.message1 = message1.orNull()
        // orNull leaves a message null when its caption lookup found nothing, as for message1
        // above.
        template.message2 = message2.orNull()
        template.message3 = message3.orNull()
        template.viewports = viewports
        template.captions = captions
        template
      }
    )
  }

  /**
   * flatMapSingle subscribes to every lookup at once, so the list can follow completion order
   * rather than input order. One failing template fails the whole list.
   */
  fun getTemplateDataForList(templates: List<TemplateEntity>): Single<List<TemplateEntity>> {
    return Flowable.fromIterable(templates)
      .flatMapSingle { entity: TemplateEntity -> getTemplateData(entity) }
      .toList()
  }

  /**
   * Pairs every stored template uuid with the non-empty subdirectories of the templates/gc folder
   * under the files dir. An absent or unlistable folder gives an empty list, so nothing is
   * deleted.
   */
  private fun removeUnusedTemplates(): Single<*> {
    return Single.zip(
      templatesDao
        .getAllTemplateUuids()
        .subscribeOn(BaseRxSchedulers.io),

      Flowable.just(
        "${ApplicationController
          .getFilesDirPath()}/templates/gc/")
        .filter { templatesPath -> File(templatesPath).list() != null }
        .map { templatesPath -> File(templatesPath) }
        .filter { it.listFiles() != null }
        .flatMapIterable { dir -> dir.listFiles()?.toList() ?: emptyList() }
        .filter { it.isDirectory }
        .filter { dir ->
          dir.list()
            ?.isNotEmpty() ?: false
        }
        .toList(),

      // Deletes every template folder whose name matches no stored template uuid
      BiFunction<List<String>, List<File>, Boolean> { templates: List<String>, files: List<File> ->
        for (f in files) {
          // Folder names are compared with uuids exactly. For example, a folder named after a uuid
          // that is no longer stored has no match and is deleted with all its contents, while
          // empty folders were filtered out above and are never touched.
          var hasTemplate = false
          for (t in templates) {
            if (f.name == t) {
              hasTemplate = true
            }
          }
          if (!hasTemplate) {
            val res = FileStorageUtils.deleteRecursive(f)
            Timber.i("templates - deleted dir ${f.name} ? $res")
          }
        }
        // Always true, because the outcome of each deletion is only logged.
        true
      })
  }

  /**
   * Null dictionaries, or an empty list after mapping, pass meta straight through. Otherwise meta
   * is emitted once the translations repository has saved the dictionaries.
   */
  internal fun saveDictionaries(meta: TemplatesResponse): Single<TemplatesResponse> =
    meta.dictionaries
      ?.let {
        ApiLanguageDictionaryToLanguageDictionaryMapper.mapList(it)
      }
      ?.let { langDictionaries ->
        if (langDictionaries.isEmpty()) {
          Single.just(meta)
        } else {
          translationsRepository.saveDictionaries(langDictionaries).map { meta }
        }
      }
    ?: Single.just(meta)

  /**
   * Fails with a bare Exception unless the response has both templates and groups. templatesOrder
   * and its group and template lists are dereferenced with !!, which is why saveTemplatesContent
   * checks them first.
   */
  internal fun saveTemplates(
    templatesOrder: ApiTemplateContent?,
    templatesMeta: TemplatesResponse
  ): Single<*> {
    if (templatesMeta.templates != null && templatesMeta.groups != null) {

      // Groups keep the order of templatesOrder, not of the response. For each ordered group with
      // a handle, the first response group with the same handle takes the order's id, name and
      // template ids. The response list is mapped afresh for each ordered group, and an ordered
      // group with no matching handle is dropped.
      val templateGroups = ArrayList<TemplateGroup>()
      val mapperGroups = ApiTemplateGroupToTemplateGroupMapper()
      for (group in templatesOrder!!.templateGroups!!) {
        if (!StringUtils.isEmpty(group.handle)) {
          for (group2 in mapperGroups.mapList(templatesMeta.groups!!)) {
            if (group.handle == group2.handle) {
              group2.uuidApi = group.templateGroupId
              group2.name = group.name
              group2.setTemplatesIds(group.templateIds)
              templateGroups.add(group2)
              break
            }
          }
        }
      }

      // Templates are matched the same way. For example, an order naming handles a and b against a
      // response holding only b yields one template, b, carrying the order's id and component ids.
      val templates = ArrayList<Template>()
      val mapper = ApiTemplateToTemplateMapper()
      for (template in templatesOrder.templates!!) {
        if (!StringUtils.isEmpty(template.handle)) {
          for (template2 in mapper.mapList(templatesMeta.templates!!)) {
            if (template.handle == template2.handle) {
              template2.uuid = template.templateId
              template2.componentIds = template.componentIds
              templates.add(template2)
              break
            }
          }
        }
      }

      // Groups are written before templates, and folders are cleaned only after both inserts
      // succeed, so a failed insert leaves existing folders in place.
      return updateGroups(templateGroups).flatMap { updateTemplates(templates) }
        .flatMap { removeUnusedTemplates() }
    } else {
      return Single.error<Any>(Exception())
    }
  }

  /**
   * Checks the order content first, then fetches template metadata from the CMS and saves against
   * it. A null content or missing list fails without any network call.
   */
  fun saveTemplatesContent(templatesContent: ApiTemplateContent?): Single<*> {
    return if (templatesContent != null && templatesContent.templates != null &&
      templatesContent.templateGroups != null
    ) {
      cmsHttp.getTemplateData().flatMap { r -> saveTemplates(templatesContent, r) }
    } else {
      Single.error<Any>(Exception())
    }
  }

  /**
   * meta.viewports?.isEmpty() != false is true for both a null and an empty list, so only a
   * non-empty list reaches the insert.
   */
  internal fun saveViewports(meta: TemplatesResponse): Single<TemplatesResponse> =
    if (meta.viewports?.isEmpty() != false) {
      Single.just(meta)
    } else {
      viewportsDao.insertListAsSingle(
        ApiViewportSpecToViewportEntityMapper().mapList(meta.viewports!!).toMutableList()
      ).subscribeOn(BaseRxSchedulers.io)
        .map { meta }
    }

  /**
   * Unpacks the archive into its own directory and then deletes the archive. Null params or an
   * IOException give false, which downloadSaveThenUnzipFile filters out, so the row is not marked
   * downloaded.
   */
  internal fun unzipFile(
    params: SaveFileParams<*>?
  ): Flowable<Boolean> {
    if (params == null) {
      return Flowable.just(false)
    }
    return try {
      val file = File(params.filePath, params.filename)
      file.inputStream().use { ZipUtils.unzip(it, file.parentFile) }
      // Reached only after a full unzip, so a failed unzip leaves the archive on disk. The result
      // of delete is not checked.
      file.delete()
      Flowable.just(true)
    } catch (e: IOException) {
      Flowable.just(false)
    }
  }

  /**
   * Messages and captions go through the same mapper into one list and are written in a single
   * insert. With neither present, meta passes straight through.
   */
  internal fun updateCaptionsAndMessages(meta: TemplatesResponse): Single<TemplatesResponse> {

    val captionsAndMessages = mutableListOf<Any>()
    val mapper = ApiCaptionTemplateToCaptionTemplateMapper()

    meta.messages?.let { apiCaptionsAndMessages ->
      captionsAndMessages.addAll(mapper.mapList(apiCaptionsAndMessages))
    }
    meta.captions?.let { apiCaptionsAndMessages ->
      captionsAndMessages.addAll(mapper.mapList(apiCaptionsAndMessages))
    }

    return if (captionsAndMessages.isEmpty()) {
      Single.just(meta)
    } else {
      captionsDao.insertListAsSingle(
        fromObjectTo<Any, TemplateCaptionEntity>(captionsAndMessages)
      ).subscribeOn(BaseRxSchedulers.io).map { meta }
    }
  }

  internal fun updateFonts(meta: TemplatesResponse): Single<TemplatesResponse> {
    // Same null-or-empty check as saveViewports: only a non-empty font list is inserted.
    if (meta.fonts?.isEmpty() != false) {
      return Single.just(meta)
    }
    val mapToFont = ApiFontToFont;
    return fontsDao.insertListAsSingle(mapToFont.mapList(meta.fonts ?: emptyList()).toMutableList())
      .map { meta }
  }

  private fun updateGroups(templateGroups: List<TemplateGroup>): Single<*> =
    templateGroupsDao.insertListAsSingle(fromObjectTo<TemplateGroup, TemplateGroupEntity>(templateGroups))
      .subscribeOn(BaseRxSchedulers.io)

  /**
   * Templates use the DAO's Ignore insert variant, while groups use insertListAsSingle. How each
   * treats a row that is already stored is decided in those DAOs.
   */
  private fun updateTemplates(templates: List<Template>): Single<*> {
    return templatesDao.insertListAsSingleIgnore(fromObjectTo<Template, TemplateEntity>(templates))
      .subscribeOn(BaseRxSchedulers.io)
  }

}

/**
 * The caption text is a translation key: it is replaced by its translation, and kept as it is when
 * the translator has none.
 */
private fun TemplateCaptionEntity.appendTemplateCaptionsTransition(translator: Translator): TemplateCaptionEntity =
  copy(text = translator.translate(text).ifEmpty { text })
