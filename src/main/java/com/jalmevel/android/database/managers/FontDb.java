/*
 * Wraps StorIO operations on Font objects as RxJava streams: reading all fonts or only those
 * needing a download, saving a list, and marking one font downloaded through SQL built by
 * FontsTable.
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio3.sqlite.operations.put.PutResults;
import com.jalmevel.android.database.tables.FontsTable;
import com.jalmevel.android.objecttypes.templates.Font;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class FontDb extends BaseDb {
    /**
     * The Flowable emits again whenever the fonts query result changes. LATEST backpressure keeps
     * only the newest list when the subscriber lags.
     */
    public Flowable<List<Font>> getFontsStream() {
        return database.get()
                .listOfObjects(Font.class)
                .withQuery(FontsTable.getAllFontsQuery())
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * take(1) turns the observing stream into one snapshot that completes after the first list.
     */
    public Flowable<List<Font>> getFontsWhichNeedDownloadingOnce() {
        return database.get()
                .listOfObjects(Font.class)
                .withQuery(FontsTable.getFontsWhichNeedDownloadingQuery())
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
                .take(1);
    }

    public Flowable<PutResults<Font>> saveFonts(List<Font> fonts) {
        return database.put()
                .objects(fonts)
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Runs the SQL update once; the Single emits when the statement has finished.
     */
    public Single<Object> setDownloadedTrue(Font font) {
        return database.executeSQL()
                .withQuery(FontsTable.getSetDownloadedTrueQuery(font))
                .prepare()
                .asRxSingle();
    }
}
