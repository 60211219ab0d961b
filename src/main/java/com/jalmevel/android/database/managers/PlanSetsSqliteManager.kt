/*
 * Reads and writes PlanSetModel rows through StorIO, using the database inherited from BaseDb and
 * queries from PlanSetsTable. Flowable reads keep emitting the query result as the table changes,
 * and under backpressure only the latest list is kept. Single reads emit one result and complete.
 * Single-row lookups return an Optional, which is empty when no row matches. Saves emit the models
 * they were given rather than the put result.
 */
package com.jalmevel.android.database.managers

import com.pushtorefresh.storio3.Optional
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.jalmevel.android.database.tables.PlanSetsTable
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import timber.log.Timber

class PlanSetsSqliteManager : BaseDb() {

    fun getGetActivePlanSetModelsAsRxFlowable(): Flowable<List<PlanSetModel>> {
        return database.get().listOfObjects(PlanSetModel::class.java)
                .withQuery(PlanSetsTable.activePlanSets)
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * One-shot read of active plan sets; errors are logged at verbose level and still reach the
     * subscriber.
     */
    fun getGetActivePlanSetModelsAsRxSingle(): Single<List<PlanSetModel>> {
        return database.get().listOfObjects(PlanSetModel::class.java)
                .withQuery(PlanSetsTable.activePlanSets)
                .prepare()
                .asRxSingle()
                .doOnError { e -> Timber.v("error: " + e) }
    }
    fun getGetActivePlanSetModelsStream(): Flowable<List<PlanSetModel>> {
        return database.get().listOfObjects(PlanSetModel::class.java)
                .withQuery(PlanSetsTable.activePlanSets)
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
    }



    fun getGetAllPlanSetModelsAsRxFlowable(): Flowable<List<PlanSetModel>> {
        return database.get().listOfObjects(PlanSetModel::class.java)
                .withQuery(PlanSetsTable.allPlanSets)
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
    }

    fun getGetAllPlanSetModelsAsRxSingle(): Single<List<PlanSetModel>> {
        return database.get().listOfObjects(PlanSetModel::class.java)
                .withQuery(PlanSetsTable.allPlanSets)
                .prepare()
                .asRxSingle()
    }

    fun getPlanSetByHandleOnce(planSetHandle: String): Single<Optional<PlanSetModel>> {
        return database.get().`object`(PlanSetModel::class.java)
                .withQuery(PlanSetsTable.getPlanSetWithHandle(planSetHandle))
                .prepare()
                .asRxSingle()
    }

    fun getPlanSetByIdOnce(planSetId: String): Single<Optional<PlanSetModel>> {
        return database.get().`object`(PlanSetModel::class.java)
                .withQuery(PlanSetsTable.getPlanSetWithId(planSetId))
                .prepare()
                .asRxSingle()
    }

    /**
     * Finds the plan set whose default plan has the given id, or an empty Optional if there is
     * none.
     */
    fun getPlanSetWithDefaultPlanAsRxSingle(defaultPlanId: String): Single<Optional<PlanSetModel>> {
        return database.get()
                .`object`(PlanSetModel::class.java)
                .withQuery(PlanSetsTable.getPlanSetOfDefaultPlanId(defaultPlanId))
                .prepare()
                .asRxSingle()
    }

    /**
     * Puts all models in one StorIO operation, then emits the same input list instead of the
     * PutResults.
     */
    fun savePlanSets(planSetModels: List<PlanSetModel>): Single<List<PlanSetModel>> {
        return database.put().objects(planSetModels)
                .prepare()
                .asRxSingle()
                .map { planSetModels }
                .doOnError { e -> Timber.v("error while saving plan set models:  " + e) }
    }

    /**
     * Vararg form of savePlanSets that converts the array to a list for both the put and the
     * emitted result, without the error logging.
     */
    fun savePlanSets(vararg planSetModels: PlanSetModel): Single<List<PlanSetModel>> {
        return database.put().objects(planSetModels.toList())
                .prepare()
                .asRxSingle()
                .map { planSetModels.toList() }
    }

    /**
     * Deletes every row matched by PlanSetsTable.removeAllPlanSets and emits the DeleteResult.
     */
    fun removePlanSets(): Single<DeleteResult> {
        return database.delete().byQuery(PlanSetsTable.removeAllPlanSets()).prepare().asRxSingle()
    }

}
