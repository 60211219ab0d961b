/*
 * Keeps illustrations, illustration groups, stamps, stamp groups and per-theme illustration
 * ordering in the database through StorIO. Writes are bulk puts, deletes, and raw SQL updates that
 * flag one item's image as downloaded. Reads look items up by lists of ids that DbUtils joins into
 * one string. The "NeedDownloadingOnce" reads give a download step a single snapshot of pending
 * items, and each set...Downloaded call marks one item as done afterwards.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import com.jalmevel.android.database.tables.IllustrationGroupsTable;
import com.jalmevel.android.database.tables.IllustrationOrderTable;
import com.jalmevel.android.database.tables.IllustrationsTable;
import com.jalmevel.android.database.tables.StampGroupsTable;
import com.jalmevel.android.database.tables.StampsTable;
import com.jalmevel.android.objecttypes.illustrations.Illustration;
import com.jalmevel.android.objecttypes.illustrations.IllustrationGroup;
import com.jalmevel.android.objecttypes.illustrations.IllustrationOrder;
import com.jalmevel.android.objecttypes.stamps.Stamp;
import com.jalmevel.android.objecttypes.stamps.StampGroup;
import com.jalmevel.android.utils.DbUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class IllustrationDb extends BaseDb {

    /** Read and written through StorIO 1 (rx.Observable results). */
    private final StorIOSQLite database = LegacyStorIo.get();

    /**
     * Removes stored illustrations other than those in retrievedIllustrations, as defined by
     * IllustrationsTable's query.
     */
    public Observable<?> deleteOldIllustrations(List<Illustration> retrievedIllustrations){
        return database.delete().byQuery(IllustrationsTable.getDeleteAllIllustrationsExceptQuery(retrievedIllustrations))
                .prepare().asRxObservable();
    }
    public Observable<?> saveIllustrations(List<Illustration> illustrations) {
        return database.put().objects(illustrations).prepare().asRxObservable();
    }

    /**
     * take(1) delivers one snapshot and completes, so marking items as downloaded while the
     * subscriber works does not send the same list back to it.
     */
    public Observable<List<Illustration>> getIllustrationsWhichNeedDownloadingOnce(){
        return database.get().listOfObjects(Illustration.class).withQuery(IllustrationsTable.getIllustrationsWhichNeedDownloadingQuery())
                .prepare().asRxObservable().take(1);
    }

    public Observable<List<IllustrationGroup>> getIllustrationGroupsWhichNeedDownloadingOnce(){
        return database.get().listOfObjects(IllustrationGroup.class).withQuery(IllustrationGroupsTable.getIllustrationGroupsWhichNeedDownloadingQuery())
                .prepare().asRxObservable().take(1);
    }

    public Observable<?> setIllustrationThumbDownloaded(Illustration illustration) {
        // Keyed by getIllustrationId(), while the group and stamp updates below use getUuid().
        return database.executeSQL().withQuery(IllustrationsTable.getSetDownloadedTrueQuery(illustration.getIllustrationId())).prepare().asRxObservable();
    }

    /**
     * Gathers the illustration ids of all given groups into one list, skipping groups whose id
     * array is null; ids repeated across groups are kept. Groups holding ["a","b"] and ["c"] give
     * the list a, b, c, which DbUtils joins into the single string the query builder receives.
     */
    public Observable<List<Illustration>> getIllustrationsForIllustrationGroups(List<IllustrationGroup> illGroups) {
        ArrayList<String> tempIds = new ArrayList<>();
        for(IllustrationGroup illGroup : illGroups){
            if(illGroup.getIllustrationIds() != null){
                List<String> illstrationIds = Arrays.asList(illGroup.getIllustrationIds());
                tempIds.addAll(illstrationIds);
            }
        }

        String ca = DbUtils.quotedCommaSeparatedStringFromCollection(tempIds);

        return database.get().listOfObjects(Illustration.class).withQuery(IllustrationsTable.getGetIllustrations(ca)).prepare().asRxObservable();
    }

    public Observable<?> saveStamps(List<Stamp> stamps) {
        return database.put().objects(stamps).prepare().asRxObservable();
    }

    public Observable<List<Stamp>> getStampsWhichNeedDownloadingOnce(){
        // Same one-shot pattern as getIllustrationsWhichNeedDownloadingOnce, applied to stamps.
        return database.get().listOfObjects(Stamp.class).withQuery(StampsTable.getStampsWhichNeedDownloadingQuery())
                .prepare().asRxObservable().take(1);
    }

    public Observable<List<StampGroup>> getStampGroupsWhichNeedDownloadingOnce(){
        return database.get().listOfObjects(StampGroup.class).withQuery(StampGroupsTable.getStampGroupsWhichNeedDownloadingQuery())
                .prepare().asRxObservable().take(1);
    }

    public Observable<?> setStampThumbDownloaded(Stamp stamp) {
        // Stamps are identified by getUuid() here.
        return database.executeSQL().withQuery(StampsTable.getSetDownloadedTrueQuery(stamp.getUuid())).prepare().asRxObservable();
    }

    public Observable<?> resetDefaultStamps() {
        return database.executeSQL().withQuery(StampsTable.getResetDefaultStatusQuery()).prepare().asRxObservable();
    }

    public Observable<?> saveIllustrationGroups(List<IllustrationGroup> illustrationGroups) {
        return database.put().objects(illustrationGroups).prepare().asRxObservable();
    }

    public Observable<?> saveStampGroups(List<StampGroup> stampGroups) {
        return database.put().objects(stampGroups).prepare().asRxObservable();
    }

    public Observable<List<IllustrationGroup>> getIllustrationGroups(List<String> illustrationGroupUuids) {
        // DbUtils joins the uuids into one string before the table builds its query; the result
        // stays a live stream.
        String groupUuids = DbUtils.quotedCommaSeparatedStringFromCollection(illustrationGroupUuids);
        return database.get().listOfObjects(IllustrationGroup.class).withQuery(IllustrationGroupsTable.getGetIllustrationGroups(groupUuids)).prepare().asRxObservable();
    }

    public Observable<List<StampGroup>> getStampGroups(List<String> stampGroupUuids) {
        String groupUuids = DbUtils.quotedCommaSeparatedStringFromCollection(stampGroupUuids);
        return database.get().listOfObjects(StampGroup.class).withQuery(StampGroupsTable.getGetStampGroups(groupUuids)).prepare().asRxObservable();
    }

    public Observable<List<Illustration>> getIllustrations(String[] illustrationIdsArray) {
        // illustrationIdsArray must not be null, because Arrays.asList throws on a null array.
        List<String> illustrationIds = Arrays.asList(illustrationIdsArray);
        String ids = DbUtils.quotedCommaSeparatedStringFromCollection(illustrationIds);
        return database.get().listOfObjects(Illustration.class).withQuery(IllustrationsTable.getGetIllustrations(ids)).prepare().asRxObservable();
    }

    public Observable<?> setIllustrationGroupImageDownloaded(IllustrationGroup illGroup) {
        return database.executeSQL().withQuery(IllustrationGroupsTable.getSetDownloadedTrueQuery(illGroup.getUuid())).prepare().asRxObservable();
    }

    public Observable<?> setStampGroupImageDownloaded(StampGroup stampGroup) {
        return database.executeSQL().withQuery(StampGroupsTable.getSetDownloadedTrueQuery(stampGroup.getUuid())).prepare().asRxObservable();
    }

    public Observable<List<Stamp>> getStamps(String[] stampGroupIdsArray) {
        // Same conversion as getIllustrations, so the array must not be null; the joined ids go to
        // StampsTable.getGetStamps.
        List<String> stampIds = Arrays.asList(stampGroupIdsArray);
        String ids = DbUtils.quotedCommaSeparatedStringFromCollection(stampIds);
        return database.get().listOfObjects(Stamp.class).withQuery(StampsTable.getGetStamps(ids)).prepare().asRxObservable();
    }

    public Observable<?> saveIllustrationsOrder(List<IllustrationOrder> illustrationsOrder) {
        return database.put().objects(illustrationsOrder).prepare().asRxObservable();
    }

    /**
     * Used only by getIllustrationsOrderHashMap.
     */
    private Observable<List<IllustrationOrder>> getIllustrationsOrder(String themeGroupId) {
        return database.get().listOfObjects(IllustrationOrder.class)
                .withQuery(IllustrationOrderTable.getGetIllustrationsOrder(themeGroupId)).prepare().asRxObservable();
    }

    public Observable<Map<String, Integer>> getIllustrationsOrderHashMap(String themeGroupId) {
        // Converts each emitted order list for the theme group into a map from illustration id to
        // sort order. For example, rows (x, 2) and (y, 0) become {x=2, y=0}. When two rows share
        // an illustration id, the later one in the list wins because HashMap.put overwrites. A
        // fresh map is built for every emission of the underlying stream.
        return getIllustrationsOrder(themeGroupId)
                .map(list -> {
                    Map<String, Integer> illustrationsOrder = new HashMap<>();
                    for (IllustrationOrder order : list) {
                        illustrationsOrder.put(order.getIllustrationId(), order.getSortOrder());
                    }
                    return illustrationsOrder;
                });
    }

    public Observable<?> deleteAllIllustrationsOrder() {
        // Unlike the per-theme read, this takes no theme id and runs IllustrationOrderTable's
        // clear-all query.
        return database.delete().byQuery(IllustrationOrderTable.getClearAllQuery()).prepare().asRxObservable();
    }
}
