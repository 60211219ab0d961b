/*
 * Reads and writes template groups and templates through a StorIO database, mostly as RxJava
 * streams that re-query when the tables change, some cut to a single result with take(1).
 * getActiveGroupsWithTemplatesForProduct joins bundled and downloaded groups with the downloaded
 * templates and fills each group's template list from its stored uuid string. The default template
 * is chosen in a chain: the product's default group (or the classic group), then the product's
 * configured template, then the first template of the classic group. updateGroupsInDb and
 * updateTemplatesInDb first mark every row inactive and then write the new list, all inside one
 * transaction.
 */
package com.jalmevel.android.database.managers

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.database.tables.TemplateGroupsTable
import com.jalmevel.android.database.tables.TemplatesTable
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.utils.DbUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * Builds each query from TemplateGroupsTable or TemplatesTable and runs it on the database
 * inherited from BaseDb; it declares no fields of its own.
 */
class TemplateDb() : BaseDb() {

    /**
     * Live list that re-emits on table changes; with LATEST, a slow consumer only receives the
     * newest list.
     */
    private fun getActiveDownloadedGroupsForProduct(product: Product): Flowable<List<TemplateGroup>> =
            database.get().listOfObjects(TemplateGroup::class.java).withQuery(TemplateGroupsTable.getActiveDownloadedGroupsForProductQuery(product)).prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)

    private fun getBundledGroups(product: Product): Flowable<List<TemplateGroup>> =
            database.get().listOfObjects(TemplateGroup::class.java).withQuery(TemplateGroupsTable.getActiveBundledGroupsQuery(product)).prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)

    /**
     * A groupHandle of exactly "PC" selects TN-PC-DEFAULT, and any other value, null included,
     * selects TN-DEFAULT. take(1) turns the read into one emission that completes, even when the
     * Optional is absent.
     */
    fun getClassicTemplateGroup(product: Product): Flowable<Optional<TemplateGroup>> =
            database.get().`object`(TemplateGroup::class.java)
                    .withQuery(TemplateGroupsTable.getClassicGroupQuery(if ("PC" == product.groupHandle) "TN-PC-DEFAULT" else "TN-DEFAULT"))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)
                    .take(1)

    /**
     * One-shot read; the Optional is absent when no row matches, which getInitialDefaultGroup
     * relies on to fall back.
     */
    private fun getDefaultGroup(product: Product): Flowable<Optional<TemplateGroup>> =
            database.get().`object`(TemplateGroup::class.java)
                    .withQuery(TemplateGroupsTable.getDefaultGroupQuery(product))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)
                    .take(1)


    /**
     * The result is the template for the configured handle or for the fixed uuid, and either may
     * be absent when no row matches.
     */
    private fun getDefaultTemplateFromDisplayOptions(product: Product): Single<Optional<Template>> =
            Single.just(Optional.of(product.productDisplayInfo))
                    .flatMap {
                        // When the display info or the handle is empty or null, a fixed uuid is used instead.
                        if (it.isPresent && !StringUtils.isEmpty(it.get().defaultTemplateHandle)) {
                            getTemplateByHandleOnce(it.get().defaultTemplateHandle)
                        } else {
                            // fallback template used when no default handle is configured
                            getTemplateByUuidOnce("21ac22cb-0ff0-445e-8cc0-530f1abad209")
                        }
                    }

    /**
     * A null group yields one Optional built from null without querying; otherwise this is a
     * one-shot read of the first template that the table query returns for the group.
     */
    fun getFirstTemplateForGroup(group: TemplateGroup?): Flowable<Optional<Template>> {
        if (group == null) {
            return Flowable.just<Optional<Template>>(Optional.of<Template>(null))
        }

        return database.get().`object`(Template::class.java)
                .withQuery(TemplatesTable.getFirstTemplateForGroupQuery(group))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
                .take(1)
    }

    /**
     * Indexes templates by uuid for the group filling step; templates without a uuid are left out,
     * and on a duplicate uuid the later template in the list wins.
     */
    private fun getTemplateMap(templates: List<Template>): MutableMap<String, Template> {
        val templateMap = mutableMapOf<String, Template>()
        for (template in templates) {
            if (template.uuid != null) {
                template.uuid?.let { templateMap[it] = template }
            }
        }
        return templateMap
    }

    /**
     * A null or empty id string gives an empty list, so such a group ends up with no templates.
     */
    private fun getTemplateUuidList(templateUuids: String?): List<String> = if (StringUtils.isEmpty(templateUuids)) {
        emptyList<String>()
    } else {
        DbUtils.convertStringToList(templateUuids)
    }

    /**
     * True only when the product lists template groups, a bundled group exists, and the first
     * bundled group's uuidApi equals the product's first group. Example: product groups [g1, g2]
     * with first bundled uuidApi g1 gives true, so downloaded groups are not added.
     */
    private fun isDownloadedGroupIsBundledGroup(product: Product, bundledTemplatesGroups: List<TemplateGroup>) = product.templateGroups?.isNotEmpty() == true
            && bundledTemplatesGroups.isNotEmpty()
            && (bundledTemplatesGroups[0].uuidApi != null && bundledTemplatesGroups[0].uuidApi == product.templateGroups!![0])

    /**
     * Clears the default flag on inactive groups, then counts groups matching the default-group
     * query with no product; a null count counts as 0, and below 1 the TN default query runs.
     * Blocking, and runs inside updateGroupsInDb's transaction.
     */
    private fun setCorrectDefault() {
        database.executeSQL().withQuery(TemplateGroupsTable.getSetDefaultFalseIfActiveFalseQuery()).prepare().executeAsBlocking()

        val integer = database.get().numberOfResults().withQuery(TemplateGroupsTable.getDefaultGroupQuery(null)).prepare().executeAsBlocking() ?: 0

        if (integer < 1) {
            database.executeSQL().withQuery(TemplateGroupsTable.getSetTnDefaultToDefaultQuery()).prepare().executeAsBlocking()
        }
    }

    /**
     * Emits only after each of the three sources has emitted once, then again on every later
     * emission of any of them; bundled groups come first, then downloaded ones.
     */
    fun getActiveGroupsWithTemplatesForProduct(product: Product): Flowable<List<TemplateGroup>> {

        return Flowable.combineLatest(getActiveDownloadedGroupsForProduct(product),
                getBundledGroups(product),
                getDownloadedTemplates(),
                Function3 { downloadedGroups: List<TemplateGroup>, bundledGroups: List<TemplateGroup>, templates: List<Template> ->

                    val updatedGroupsWithFilledTemplates = mutableListOf<TemplateGroup>()
                    // A missing display info or a null flag counts as showing bundled groups; only
                    // an explicit false hides them.
                    if (product.productDisplayInfo?.shouldShowBundledTemplateGroup != false) {
                        updatedGroupsWithFilledTemplates.addAll(bundledGroups)
                    }

                    val templateMap = getTemplateMap(templates)

                    if (!isDownloadedGroupIsBundledGroup(product, bundledGroups)) {
                        updatedGroupsWithFilledTemplates.addAll(downloadedGroups)
                    }

                    // Fills templates in the order of each group's uuid list and skips uuids with
                    // no downloaded template. Example: ids [a, b, c] with only a and c downloaded
                    // gives [a, c].
                    for (templateGroup in updatedGroupsWithFilledTemplates) {
                        val templateUuids = getTemplateUuidList(templateGroup.templatesIds)
                        val groupTemplates = arrayListOf<Template>()
                        for (templateUuid in templateUuids) {
                            templateMap[templateUuid]?.let { template -> groupTemplates.add(template) }
                        }
                        // This sets the field on the TemplateGroup objects taken from the source
                        // lists, not on copies.
                        templateGroup.templates = groupTemplates
                    }

                    return@Function3 updatedGroupsWithFilledTemplates
                })
    }

    fun getAllTemplates(): Flowable<List<Template>> {
        return database.get().listOfObjects(Template::class.java).withQuery(TemplatesTable.getAllTemplates())
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * The initial default group only acts as a trigger and its value is ignored. When the
     * configured template is absent, the classic group's first template is used, and nothing is
     * emitted if the group or that template is absent.
     */
    fun getDefaultSelectedTemplate(product: Product): Flowable<Template> =
            getInitialDefaultGroup(product)
                    .flatMapSingle { getDefaultTemplateFromDisplayOptions(product) }
                    .flatMap {
                        if (it.isPresent) {
                            Flowable.just(it.get())
                        } else {
                            getClassicTemplateGroup(product)
                                    .filter { it.isPresent }
                                    .map { it.get() }
                                    .flatMap { getFirstTemplateForGroup(it) }
                                    .filter { it.isPresent }
                                    .map { it.get() }
                        }
                    }

    /**
     * Live list from the active-with-thumbnails query; this is the template source that groups are
     * filled from.
     */
    fun getDownloadedTemplates(): Flowable<List<Template>> {
        return database.get().listOfObjects(Template::class.java).withQuery(TemplatesTable.getActiveTemplatesWithThumbs())
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Snapshot: take(1) completes after the first list.
     */
    fun getGroupsWithoutThumbnails(): Flowable<List<TemplateGroup>> =
            database.get().listOfObjects(TemplateGroup::class.java)
                    .withQuery(TemplateGroupsTable.getGroupsWithoutThumbsQuery())
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)
                    .take(1)


    /**
     * Falls back to the classic group only when no default group is found; both branches emit
     * once.
     */
    fun getInitialDefaultGroup(product: Product): Flowable<Optional<TemplateGroup>> = getDefaultGroup(product)
            .flatMap { if (it.isPresent) Flowable.just(it) else getClassicTemplateGroup(product) }

    /**
     * asRxSingle reads once and completes, unlike the live Flowable reads above.
     */
    fun getTemplateByHandleOnce(handle: String): Single<Optional<Template>> =
           database.get().`object`(Template::class.java)
                    .withQuery(TemplatesTable.getTemplateByHandleQuery(handle))
                    .prepare()
                   .asRxSingle()

    /**
     * Runs on the calling thread and returns null when no template has this uuid.
     */
    fun getTemplateByUuidBlocking(uuid: String): Template? = database.get().`object`(Template::class.java)
            .withQuery(TemplatesTable.getTemplateByUuidQuery(uuid))
            .prepare()
            .executeAsBlocking()

    fun getTemplateByUuidOnce(uuid: String): Single<Optional<Template>>  =
            database.get().`object`(Template::class.java)
                    .withQuery(TemplatesTable.getTemplateByUuidQuery(uuid))
                    .prepare()
                    .asRxSingle()

    /**
     * Snapshot list from the first-template-without-images query; take(1) completes after it.
     */
    fun getTemplatesWithoutImages(): Flowable<List<Template>> =
            database.get().listOfObjects(Template::class.java)
                    .withQuery(TemplatesTable.getFirstTemplateWithoutImagesQuery())
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)
                    .take(1)

    fun getTemplatesWithoutThumbs(): Flowable<List<Template>> =
            database.get().listOfObjects(Template::class.java)
                    .withQuery(TemplatesTable.getTemplatesWithoutThumbsQuery())
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)
                    .take(1)

    /**
     * Deferred so that the transaction runs on subscription, on the IO scheduler. Every group is
     * set inactive, then the given groups are put, so groups missing from the list stay inactive.
     * On any exception an error is emitted and the transaction ends without being marked
     * successful, so all steps roll back.
     */
    fun updateGroupsInDb(groups: List<TemplateGroup>): Flowable<*> =
            Flowable.defer<Any> {
                database.lowLevel().beginTransaction()
                try {
                    database.executeSQL()
                            .withQuery(TemplateGroupsTable.getSetAllActiveFalseQuery())
                            .prepare()
                            .executeAsBlocking()

                    database.put()
                            .objects(groups)
                            .prepare()
                            .executeAsBlocking()

                    // Must follow the put so that the default check sees the new active flags.
                    setCorrectDefault()

                    database.lowLevel().setTransactionSuccessful()
                } catch (e: Exception) {
                    return@defer Flowable.error<Any>(e)
                } finally {
                    database.lowLevel().endTransaction()
                }
                // A single false value that only signals completion.
                Flowable.just<Any>(false)
            }
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    /**
     * uuidApi must be non-null, or the !! throws before any query runs.
     */
    fun updateTemplateGroupSetTemplateGroupThumbDownloaded(group: TemplateGroup): Flowable<Any> =
            database.executeSQL()
                    .withQuery(TemplateGroupsTable.getSetDownloadedTrueQuery(group.uuidApi!!))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)

    /**
     * A null uuid becomes an empty string that is passed to the update query as is.
     */
    fun updateTemplateSetFullImageDownloaded(template: Template): Flowable<Any> =
            database.executeSQL()
                    .withQuery(TemplatesTable.getSetFullImageDownloadedQuery(template.uuid ?: ""))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)

    fun updateTemplateSetThumbDownloaded(template: Template): Flowable<Any> =
            database.executeSQL()
                    .withQuery(TemplatesTable.getSetThumbDownloadedQuery(template.uuid ?: ""))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)

    /**
     * Same transaction pattern as updateGroupsInDb, but with no subscribeOn, so the blocking work
     * runs on the subscribing thread.
     */
    fun updateTemplatesInDb(templates: List<Template>): Flowable<*> =
            Flowable.defer<Any> {
                database.lowLevel().beginTransaction()
                try {
                    database.executeSQL()
                            .withQuery(TemplatesTable.getSetAllToActiveFalseQuery())
                            .prepare()
                            .executeAsBlocking()

                    database.put()
                            .objects(templates)
                            .prepare()
                            .executeAsBlocking()
                    // Collects the non-empty uuids from the new list; the final query removes
                    // unbundled templates whose uuid is not among them.
                    val ids = mutableListOf<String>()
                    for (template in templates) {
                        // component1() returns the template's first constructor property, used
                        // here as its uuid.
                        val uuid = template.component1()
                        if (!StringUtils.isEmpty(uuid)) {
                            ids.add(uuid!!)
                        }
                    }
                    database.executeSQL().withQuery(TemplatesTable.removeUnbundledExcept(ids)).prepare().executeAsBlocking()

                    database.lowLevel().setTransactionSuccessful()
                } catch (e: Exception) {
                    return@defer Flowable.error<Any>(e)
                } finally {
                    database.lowLevel().endTransaction()
                }
                Flowable.just<Any>(false)
            }


}
