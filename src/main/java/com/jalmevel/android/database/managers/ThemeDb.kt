/*
 * Gives Rx access to three theme tables (themes, theme groups and theme group collections) through
 * the StorIO `database` inherited from BaseDb. Every method builds a prepared StorIO operation and
 * hands it back unexecuted, so nothing touches the database until the caller subscribes. The table
 * classes build the SQL for each query and this class only chooses the result shape. Deletes,
 * saves, list reads and single-theme reads are Singles that finish after one result. Single group
 * and collection lookups are Flowables with LATEST backpressure, so a slow subscriber gets only
 * the newest emission.
 */
package com.jalmevel.android.database.managers

import com.pushtorefresh.storio3.Optional
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.operations.put.PutResults
import com.jalmevel.android.database.tables.ThemeGroupsCollectionsTable
import com.jalmevel.android.database.tables.ThemeGroupsTable
import com.jalmevel.android.database.tables.ThemesTable
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.ArrayList

class ThemeDb() : BaseDb() {
    /**
     * Removes collection rows whose uuid is not in collectionsUuids. ThemeGroupsCollectionsTable
     * builds the SQL, so that builder decides how an empty list is treated.
     */
    fun deleteAllCollectionsExcept(collectionsUuids: List<String>): Single<DeleteResult> =
            database.delete()
                    .byQuery(ThemeGroupsCollectionsTable.getDeleteAllCollectionsExceptQuery(collectionsUuids))
                    .prepare()
                    .asRxSingle()

    /**
     * Deletes group rows picked by the query built from collectionHandle; the result reports how
     * many rows went.
     */
    fun deleteAllGroupsExcept(collectionHandle: String): Single<DeleteResult> =
            database.delete()
                    .byQuery(ThemeGroupsTable.getDeleteAllGroupsExceptQuery(collectionHandle))
                    .prepare()
                    .asRxSingle()

    /**
     * Deletes the theme rows that the table's query ties to collectionHandle.
     */
    fun deleteAllThemes(collectionHandle: String): Single<DeleteResult> =
            database.delete()
                    .byQuery(ThemesTable.getDeleteAllThemesQuery(collectionHandle))
                    .prepare()
                    .asRxSingle()

    /**
     * The getter builds a new Single on each access, and each subscription runs the query again
     * instead of reusing an earlier list.
     */
    val allThemes: Single<List<Theme>>
        get() = database.get()
                .listOfObjects(Theme::class.java)
                .withQuery(ThemesTable.getAllThemesQuery)
                .prepare()
                .asRxSingle()

    /**
     * Same list pattern as allThemes, narrowed by the allArThemeGroups query.
     */
    val arThemeGroups: Single<List<ThemeGroup>>
        get() = database.get()
                .listOfObjects(ThemeGroup::class.java)
                .withQuery(ThemeGroupsTable.allArThemeGroups)
                .prepare()
                .asRxSingle()

    /**
     * The result is wrapped in Optional because a Single cannot emit null; an empty Optional means
     * no row matched themeId.
     */
    fun getTheme(themeId: String): Single<Optional<Theme>> =
            database.get()
                    .`object`(Theme::class.java)
                    .withQuery(ThemesTable.getGetTheme(themeId))
                    .prepare()
                    .asRxSingle()

    /**
     * Unlike the Single reads, this stays open and emits again whenever StorIO reports a change to
     * the queried table.
     */
    fun getThemeGroup(groupId: String): Flowable<Optional<ThemeGroup>> =
            database.get()
                    .`object`(ThemeGroup::class.java)
                    .withQuery(ThemeGroupsTable.getGetThemeGroup(groupId))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)

    /**
     * Looks up one group by collection, with the same long-lived Flowable behaviour as
     * getThemeGroup.
     */
    fun getThemeGroupByCollection(collection: String): Flowable<Optional<ThemeGroup>> =
            database.get()
                    .`object`(ThemeGroup::class.java)
                    .withQuery(ThemeGroupsTable.getGetThemeGroupByCollection(collection))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)

    /**
     * Looks up one group by titleKey; an empty Optional means no match.
     */
    fun getThemeGroupByTitle(titleKey: String): Flowable<Optional<ThemeGroup>> =
            database.get()
                    .`object`(ThemeGroup::class.java)
                    .withQuery(ThemeGroupsTable.getGetThemeGroupByTitle(titleKey))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)


    /**
     * Returns the groups selected by ThemeGroupsTable.themeGroups as a one-shot list.
     */
    val themeGroups: Single<List<ThemeGroup>>
        get() = database.get()
                .listOfObjects(ThemeGroup::class.java)
                .withQuery(ThemeGroupsTable.themeGroups)
                .prepare()
                .asRxSingle()

    /**
     * Emits the collection for collectionHandle and emits again on table changes.
     */
    fun getThemeGroupsCollection(collectionHandle: String): Flowable<Optional<ThemeGroupsCollection>> =
            database.get()
                    .`object`(ThemeGroupsCollection::class.java)
                    .withQuery(ThemeGroupsCollectionsTable.getGetCollection(collectionHandle))
                    .prepare()
                    .asRxFlowable(BackpressureStrategy.LATEST)

    /**
     * StorIO writes each group through the put resolver registered for ThemeGroup and returns one
     * result per object in PutResults.
     */
    fun saveGroups(themeGroups: List<ThemeGroup>): Single<PutResults<ThemeGroup>> =
            database.put()
                    .objects(themeGroups)
                    .prepare()
                    .asRxSingle()

    fun saveThemeGroupsCollections(collections: List<ThemeGroupsCollection>): Single<PutResults<ThemeGroupsCollection>> =
            database.put()
                    .objects(collections)
                    .prepare()
                    .asRxSingle()

    fun saveThemes(themes: List<Theme>): Single<PutResults<Theme>> =
            database.put()
                    .objects(themes)
                    .prepare()
                    .asRxSingle()

    /**
     * Collects the ids of all groups into one UPDATE built by the table class. take(1) makes the
     * Flowable complete after its first emission instead of staying subscribed.
     */
    fun setThemeGroupsThumbDownloaded(groups: List<ThemeGroup>): Flowable<Any>? {
        // Sized to groups.size because exactly one id is added per group.
        val groupIds = ArrayList<String>(groups.size)
        for (themeGroup in groups) {
            groupIds.add(themeGroup.id)
        }
        return database.executeSQL()
                .withQuery(ThemeGroupsTable.getSetThumbDownloadedTrueQuery(groupIds))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
                .take(1L)
    }

    /**
     * Marks the images of this one theme as downloaded, matching the row by theme.id.
     */
    fun setThemeImagesDownloaded(theme: Theme): Single<Any> =
            database.executeSQL()
                .withQuery(ThemesTable.getSetThemeImageDownloadedTrueQuery(theme.id))
                .prepare()
                .asRxSingle()

}
