/*
 * Stores and reads Bundle rows through the shared StorIO instance from LegacyStorIo, offering a
 * live read, a blocking read, a bulk put, a bulk delete and a combined replace.
 * clearCurrentAndSaveBundles runs its delete and put in one transaction and then announces a
 * change to the "bundles" table, so subscribers of getBundlesStream can see the new contents.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import com.pushtorefresh.storio.sqlite.Changes;
import com.pushtorefresh.storio.sqlite.operations.put.PutResults;
import com.jalmevel.android.database.tables.BundlesTable;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;
import com.jalmevel.android.utils.TNLog;

import java.util.List;

import rx.Observable;

public class BundlesDb extends BaseDb {

    /** Read and written through StorIO 1 (rx.Observable results). */
    private final StorIOSQLite database = LegacyStorIo.get();

    /**
     * Unlike getBundles, this stream stays open, and StorIO emits the list again whenever a change
     * to the queried tables is announced.
     */
    public Observable<List<Bundle>> getBundlesStream(){
        return database.get().listOfObjects(Bundle.class).withQuery(
                LegacyStorIo.query(BundlesTable.getAllBundlesQuery())
        ).prepare().asRxObservable();
    }

    /**
     * Runs the same query synchronously on the calling thread and returns one snapshot.
     */
    public List<Bundle> getBundles(){
        return database.get().listOfObjects(Bundle.class).withQuery(
                LegacyStorIo.query(BundlesTable.getAllBundlesQuery())
        ).prepare().executeAsBlocking();
    }

    public Observable<PutResults<Bundle>> saveBundles(List<Bundle> bundles) {
        return database.put().objects(bundles).prepare().asRxObservable();
    }

    public Observable<?> deleteAllBundles() {
        return database.delete().byQuery(LegacyStorIo.deleteQuery(BundlesTable.getDeleteAllBundlesQuery())).prepare().asRxObservable();
    }

    public Observable<?> clearCurrentAndSaveBundles(List<Bundle> bundles) {
        // Null or empty input emits null and leaves the stored bundles untouched.
        if (bundles == null || bundles.isEmpty())
            return Observable.just(null);

        // defer postpones all database work until subscription, so building the Observable touches
        // nothing.
        return Observable.defer(() -> {
            TNLog.i("updating", "updating bundle db");
            try {
                database.lowLevel().beginTransaction();
                database.delete().byQuery(LegacyStorIo.deleteQuery(BundlesTable.getDeleteAllBundlesQuery())).prepare().executeAsBlocking();
                database.put().objects(bundles).prepare().executeAsBlocking();


                // Reached only if both the delete and the put succeed; if either throws,
                // endTransaction closes the transaction without this mark, the delete is rolled
                // back and the old bundles remain.
                database.lowLevel().setTransactionSuccessful();
                return Observable.just(true);
            } catch (Exception e){
                return Observable.error(e);
            } finally {
                database.lowLevel().endTransaction();
                // Runs on success and on failure, after the transaction has ended.
                database.lowLevel().notifyAboutChanges(Changes.newInstance("bundles"));
            }
        });
    }
}
