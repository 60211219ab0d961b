/*
 * Reads handwriting styles through StorIO, either all styles as one list or a single style looked
 * up by uuid or by style id, each returned as an Observable.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import com.jalmevel.android.database.tables.HandwritingStylesTable;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

import java.util.List;

import rx.Observable;

public class HandwritingDB extends BaseDb {

    /** Read and written through StorIO 1 (rx.Observable results). */
    private final StorIOSQLite database = LegacyStorIo.get();
    public Observable<List<HandwritingStyle>> getHandwritingStyles(){

        // StorIO keeps this stream open and emits the list again when the queried tables change.
        return database.get().listOfObjects(HandwritingStyle.class).withQuery(
            HandwritingStylesTable.getAllStylesQuery()
        ).prepare().asRxObservable();
    }

    public Observable<HandwritingStyle> getHandwritingStyleByUuid(String uuid){
        return database.get().object(HandwritingStyle.class).withQuery(
            HandwritingStylesTable.getHandwritingStyleByUuidQuery(uuid)
        ).prepare().asRxObservable();
    }

    /**
     * Same lookup as getHandwritingStyleByUuid, but keyed on styleId instead of uuid.
     */
    public Observable<HandwritingStyle> getHandwritingStyleByStyleId(String styleId){
        return database.get().object(HandwritingStyle.class).withQuery(
            HandwritingStylesTable.getHandwritingStyleByStyleIdQuery(styleId)
        ).prepare().asRxObservable();
    }

}
