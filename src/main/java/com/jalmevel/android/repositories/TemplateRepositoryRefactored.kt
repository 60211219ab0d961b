/*
 * Looks up template entities in the local database and makes sure their border and caption images
 * are on disk before a template is returned. Most lookups come in two forms: an RxJava Single that
 * yields an OptionalResult, and a coroutine that returns a nullable entity, with both running on
 * IO threads. The initial template is chosen in one of two ways. With theme handles set, it tries
 * the theme handle, then the theme fallback handle, then a fixed default. Without them, it tries
 * the product default handle, then a different fixed default. Only the theme path runs
 * downloadTemplateAssets, which starts every needed image download in parallel and waits for all
 * of them.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.TemplateV2CaptionPreviewImageSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.TemplateV2CaptionRenderImageSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.TemplateV2PreviewImageSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.TemplateV2RenderImageSaveFileParams
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.views.image_editor.borderPreviewSizeEqualsRenderSize
import com.jalmevel.android.views.image_editor.provideCaptionImageFile
import com.jalmevel.android.views.image_editor.provideEditorBorderFile
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Declared as a singleton, so every injection point shares these DAOs and download collaborators.
 * The class keeps no mutable fields of its own.
 */
@Singleton
class TemplateRepositoryRefactored @Inject constructor(
    private val templatesDao: TemplatesV2Dao,
    private val imageRepositoryRefactored: ImageRepositoryRefactored,
    private val templateGroupsDao: TemplateGroupsDao,
    private val downloadManager: DownloadManager
) {

    /**
     * Always runs the full asset check and returns the same entity. downloadTemplateAssets decides
     * from the files on disk which images to fetch.
     */
    private suspend fun checkTemplateDownloaded(template: TemplateV2Entity): TemplateV2Entity {
        downloadTemplateAssets(template)
        return template
    }

    /**
     * Each Boolean result is collected into the deferred list in downloadTemplateAssets, but no
     * branch there reads it.
     */
    private suspend fun download(saveParams: SaveFileParams<*>): Boolean {
        return imageRepositoryRefactored.downloadImageSuspend(saveParams)
    }

    fun getInitialTemplateForProduct(
        product: ProductEntity? = null,
        theme: ThemeItemUi? = null
    ): Single<OptionalResult<TemplateV2Entity>> {
        // The product branch runs only when both theme handles are null or empty, which includes a
        // null theme. If just one theme handle is set, the theme branch runs with "" in place of
        // the missing one.
        val initialTemplate = if (theme?.templateHandle.isNullOrEmpty() && theme?.templateHandleFallback.isNullOrEmpty()) {
            if (product?.displayInfo?.defaultTemplateHandle.isNullOrEmpty()) {
                // Default template used when no theme or product handle is set
                getTemplateByUuid("d835ab7a-e829-431f-b856-f4e40e8cdb47")
            } else {
                // This line runs only when the product default handle is non-empty. Unlike the
                // suspend form, a handle that matches no row yields an empty OptionalResult
                // instead of falling back to the fixed uuid.
                getTemplateByHandle(product?.displayInfo?.defaultTemplateHandle!!)
            }
        } else {
            // Only this branch downloads template assets before emitting.
            getThemeTemplate(
                theme?.templateHandle ?: "",
                theme?.templateHandleFallback ?: ""
            )
        }
        // Moves subscription of whichever branch was chosen onto the io scheduler.
        return initialTemplate.subscribeOn(Schedulers.io())
    }

    /**
     * Uses the same branch rules as getInitialTemplateForProduct, but returns null instead of an
     * empty OptionalResult.
     */
    suspend fun getInitialTemplateForProductSuspend(
        product: ProductEntity? = null,
        theme: ThemeItemUi? = null
    ): TemplateV2Entity? {
        return withContext(Dispatchers.IO) {
            if (theme?.templateHandle.isNullOrEmpty() && theme?.templateHandleFallback.isNullOrEmpty()) {
                if (product?.displayInfo?.defaultTemplateHandle.isNullOrEmpty()) {
                    getTemplateByUuidSuspend("d835ab7a-e829-431f-b856-f4e40e8cdb47")
                } else {
                    // If the product handle matches no row, this falls back to the same fixed uuid
                    // used when no handle is set. Null is returned only when that row is also
                    // absent.
                    getTemplateByHandleSuspend(
                        product?.displayInfo?.defaultTemplateHandle ?: ""
                    ) ?: getTemplateByUuidSuspend("d835ab7a-e829-431f-b856-f4e40e8cdb47")
                }
            } else {
                // As in the Rx form, only the theme branch runs the asset download before
                // returning.
                getThemeTemplateSuspend(
                    theme?.templateHandle ?: "",
                    theme?.templateHandleFallback ?: ""
                )
            }
        }
    }

    /**
     * getThemeTemplate relies on a missing handle arriving here as an OptionalResult whose
     * isPresent is false.
     */
    fun getTemplateByHandle(handle: String): Single<OptionalResult<TemplateV2Entity>> {
        return templatesDao.getTemplateByHandleSingle(handle).subscribeOn(Schedulers.io())
    }

    suspend fun getTemplateByHandleSuspend(handle: String): TemplateV2Entity? {
        return withContext(Dispatchers.IO) {
            templatesDao.getTemplateByHandleSuspend(handle)
        }
    }

    fun getTemplateByUuid(uuid: String): Single<OptionalResult<TemplateV2Entity>> {
        return templatesDao.getTemplateByUuidSingle(uuid).subscribeOn(Schedulers.io())
    }

    suspend fun getTemplateByUuidSuspend(uuid: String): TemplateV2Entity? {
        return withContext(Dispatchers.IO) {
            templatesDao.getTemplateByUuidSuspend(uuid)
        }
    }

    /**
     * orEmpty turns a null DAO result into an empty list, so callers never receive null.
     */
    suspend fun getTemplateGroupsByUuids(uuids: List<String>): List<TemplateGroupEntity> {
        return withContext(Dispatchers.IO) {
            templateGroupsDao.getTemplateGroupsForProduct(uuids).orEmpty()
        }
    }

    /**
     * As with the group lookup, a null DAO result becomes an empty list.
     */
    suspend fun getTemplatesByUuids(uuids: List<String>): List<TemplateV2Entity> {
        return withContext(Dispatchers.IO) {
            templatesDao.getTemplatesByUuids(uuids).orEmpty()
        }
    }

    private suspend fun getThemeTemplateSuspend(
        handle: String,
        handleFallback: String
    ): TemplateV2Entity? {
        // Each step returns from withContext as soon as a lookup matches, so later lookups run
        // only on a miss. Any template found goes through checkTemplateDownloaded first.
        return withContext(Dispatchers.IO) {
            // Try primary handle first
            getTemplateByHandleSuspend(handle)?.let {
                    template ->
                return@withContext checkTemplateDownloaded(template)
            }

            // Try fallback handle
            getTemplateByHandleSuspend(handleFallback)?.let {
                    template ->
                return@withContext checkTemplateDownloaded(template)
            }

            // Try default template
            return@withContext getTemplateByUuidSuspend("f842e708-17ff-4b81-a5c6-184f65254170")?.let {
                    // When even this fixed uuid has no row, the result is null and nothing is
                    // downloaded.
                    template ->
                checkTemplateDownloaded(template)
            }
        }
    }

    /**
     * The downloads run as async children of this withContext scope on Dispatchers.IO. They
     * proceed in parallel, and an exception thrown by any one of them ends the whole call.
     */
    suspend fun downloadTemplateAssets(template: TemplateV2Entity): TemplateV2Entity {
        return withContext(Dispatchers.IO) {
            val ctx = ApplicationController.appContext
            val backBorderFile = ctx.provideEditorBorderFile(false, template.uuid)
            val isPreviewSameSizeAsRender = ctx.borderPreviewSizeEqualsRenderSize(template.uuid)
            val downloadDeferred = mutableListOf<Deferred<Boolean>>()

            // Border images are fetched when the back border file is missing or when preview size
            // equals render size. That means four downloads: preview and render, each with the
            // flag false and then true.
            if (!backBorderFile.exists() || isPreviewSameSizeAsRender) {
                downloadDeferred += async {
                    download(TemplateV2PreviewImageSaveFileParams(template, false))
                }

                downloadDeferred += async {
                    download(TemplateV2RenderImageSaveFileParams(template, false))
                }

                downloadDeferred += async {
                    download(TemplateV2PreviewImageSaveFileParams(template, true))
                }

                downloadDeferred += async {
                    download(TemplateV2RenderImageSaveFileParams(template, true))
                }
            }

            val captionFile = ctx.provideCaptionImageFile(true, template.uuid)
            // Caption images are fetched only when the caption file for flag true is absent and at
            // least one viewport exists. Each viewport adds four downloads, so three viewports
            // give twelve, plus up to four border downloads for sixteen in total.
            if (!captionFile.exists() && (template.captionViewports?.size ?: 0) > 0) {
                template.captionViewports?.let {
                    for (item in it) {
                        downloadDeferred += async {
                            download(
                                TemplateV2CaptionPreviewImageSaveFileParams(
                                    template.uuid,
                                    item,
                                    false
                                )
                            )
                        }

                        downloadDeferred += async {
                            download(
                                TemplateV2CaptionPreviewImageSaveFileParams(
                                    template.uuid,
                                    item,
                                    true
                                )
                            )
                        }

                        downloadDeferred += async {
                            download(
                                TemplateV2CaptionRenderImageSaveFileParams(
                                    template.uuid,
                                    item,
                                    false
                                )
                            )
                        }

                        downloadDeferred += async {
                            download(
                                TemplateV2CaptionRenderImageSaveFileParams(
                                    template.uuid,
                                    item,
                                    true
                                )
                            )
                        }
                    }
                }
            }
            // Waits for every download to finish. False results do not stop the call, and the same
            // template is returned either way.
            downloadDeferred.awaitAll()
            return@withContext template
        }
    }

    /**
     * Rx form of the theme lookup chain. Each flatMap passes a present result through with
     * Single.just and queries the next source only when the previous result was empty.
     */
    fun getThemeTemplate(
        handle: String,
        handleFallback: String
    ): Single<OptionalResult<TemplateV2Entity>> {
        return getTemplateByHandle(handle)
            .flatMap { template ->
                if (!template.isPresent) {
                    getTemplateByHandle(handleFallback)
                } else {
                    Single.just(template)
                }
            }
            .flatMap { template ->
                if (!template.isPresent) {
                    getTemplateByUuid("f842e708-17ff-4b81-a5c6-184f65254170")
                } else {
                    Single.just(template)
                }
            }
            .flatMap { optional ->
                if (optional.isPresent) {
                    // runBlocking blocks the emitting thread until every asset download finishes,
                    // so the Single emits only after the downloads complete or one of them throws.
                    runBlocking {
                        downloadTemplateAssets(optional.get())
                    }
                }
                // Emits the optional whether or not a template was found. An empty optional skips
                // the download step.
                Single.just(optional)
            }
    }
}
