/*
 * Manages home-screen panels via StorIO. It offers a transactional replace of all panels, a live
 * list, a one-shot lookup of panels still missing images with a matching count, and a per-panel
 * flag set once its image is downloaded.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import com.pushtorefresh.storio.sqlite.Changes;
import com.jalmevel.android.database.tables.PanelsTable;
import com.jalmevel.android.objecttypes.homescreen.Panel;
import com.jalmevel.android.utils.TNLog;

import java.util.List;

import rx.Observable;

public class PanelDb extends BaseDb {

    /** Read and written through StorIO 1 (rx.Observable results). */
    private final StorIOSQLite database = LegacyStorIo.get();

    public Observable<?> clearCurrentAndSavePanels(List<Panel> panels) {
        // Null or empty input emits null without touching the table, so the existing panels stay.
        if (panels == null || panels.isEmpty())
            return Observable.just(null);

        // As in BundlesDb, the work is deferred until subscription and the delete and put share
        // one transaction. A failing put therefore rolls back the delete and the old panels
        // remain, and the "panels" change is announced in finally either way.
        return Observable.defer(() -> {
            TNLog.i("updating", "updating panels db");
            try {
                database.lowLevel().beginTransaction();
                database.delete().byQuery(PanelsTable.getDeleteAllPanelsQuery()).prepare().executeAsBlocking();
                database.put().objects(panels).prepare().executeAsBlocking();
                database.lowLevel().setTransactionSuccessful();
                return Observable.just(true);
            } catch (Exception e) {
                return Observable.error(e);
            } finally {
                database.lowLevel().endTransaction();
                database.lowLevel().notifyAboutChanges(Changes.newInstance("panels"));
            }
        });
    }

    public Observable<List<Panel>> getPanels() {
        return database.get().listOfObjects(Panel.class)
                .withQuery(PanelsTable.getPanels())
                .prepare().asRxObservable();
    }

    public Observable<List<Panel>> getPanelsWhichNeedImagesDownloadingOnce() {
        return database.get().listOfObjects(Panel.class)
                .withQuery(PanelsTable.getPanelsWhichNeedImagesDownloadingQuery())
                .prepare().asRxObservable()
                .take(1);
    }

    public Observable<Panel> setPanelImageDownloaded(Panel panel) {
        // Keyed by panel.getHandle(). The SQL result is discarded and the same panel is emitted,
        // so a caller can chain its next step on the panel.
        return database.executeSQL().withQuery(PanelsTable.getSetImageDownloadedTrueQuery(panel.getHandle())).prepare()
                .asRxObservable().map(result -> panel);
    }

    public Observable<Integer> getCountOfPanelsWithMissingImagesOnce() {
        // Uses the same query as getPanelsWhichNeedImagesDownloadingOnce, so at that moment the
        // count equals the size of that list.
        return database.get().numberOfResults().withQuery(PanelsTable.getPanelsWhichNeedImagesDownloadingQuery())
                .prepare().asRxObservable().take(1);
    }
}
