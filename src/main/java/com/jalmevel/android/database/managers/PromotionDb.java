/*
 * Stores promotions via StorIO and reads them back. It offers a bulk delete of all rows, bulk and
 * single puts, a live list of active promotions, and a live lookup of one promotion by handle. The
 * reads and the delete wrap the table's queries with LegacyStorIo helpers before handing them to
 * StorIO.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResults;
import com.jalmevel.android.database.tables.PromotionsTable;
import com.jalmevel.android.objecttypes.promotions.Promotion;

import java.util.List;

import rx.Observable;

public class PromotionDb extends BaseDb {

    /** Read and written through StorIO 1 (rx.Observable results). */
    private final StorIOSQLite database = LegacyStorIo.get();

    public Observable<DeleteResult> deleteAllPromotions(){
        return database.delete().byQuery(LegacyStorIo.deleteQuery(PromotionsTable.getDeleteAllQuery()))
                .prepare().asRxObservable();
    }

    public Observable<PutResults<Promotion>> savePromotions(List<Promotion> promotions){
        return database.put().objects(promotions).prepare().asRxObservable();
    }

    public Observable<PutResult> savePromotion(Promotion promotions){
        // Puts one promotion and emits a single PutResult, while savePromotions emits PutResults
        // covering the whole list.
        return database.put().object(promotions).prepare().asRxObservable();
    }

    public Observable<List<Promotion>> getActivePromotionsStream(){
        // StorIO emits the list again whenever the tables behind the query change, so this stream
        // does not complete on its own.
        return database.get().listOfObjects(Promotion.class)
                .withQuery(LegacyStorIo.query(PromotionsTable.getActivePromotionsQuery()))
                .prepare().asRxObservable();
    }

    public Observable<Promotion> getPromotionStream(String handle){
        return database.get().object(Promotion.class)
                .withQuery(LegacyStorIo.query(PromotionsTable.getPromotionByHandle(handle)))
                .prepare().asRxObservable();
    }
}
