package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.jalmevel.android.modules.database.entities.ExperimentEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Dao classes are responsible for defining the methods that access the database in the
 * data access object (DAO). It is the main component of Room, since each DAO includes methods
 * that offer abstract access to the database.
 **/
@Dao
@JvmDefaultWithoutCompatibility
abstract class ExperimentsDao : BaseDao<ExperimentEntity> {

    @Query("SELECT * FROM experiments")
    abstract fun getExperiments(): Single<List<ExperimentEntity>>

    @Query("SELECT * FROM experiments")
    abstract fun getExperimentsStream(): Flowable<List<ExperimentEntity>>

    @Query("SELECT * FROM experiments WHERE handle = :handle")
    abstract fun getExperimentByHandle(handle: String): ExperimentEntity

    /**
     * If several experiments share a collection handle, only the first row is returned.
     */
    @Query("SELECT * FROM experiments WHERE collection_handle = :handle")
    abstract fun getExperimentByCollectionHandle(handle: String): ExperimentEntity

    @Query("DELETE FROM experiments")
    abstract fun deleteAllExperiments()

    /**
     * Runs as one transaction, so getExperimentsStream emits the old set or the new one and never
     * the empty table between.
     */
    @Transaction
    open fun deleteAndInsert(data: List<ExperimentEntity>) {
        deleteAllExperiments()
        insertList(data)
    }

    /**
     * The blocking lookup runs on the io scheduler, and its result is wrapped in an
     * OptionalResult.
     */
    fun getExperimentByHandleSingle(handle: String): Single<OptionalResult<ExperimentEntity>> = Single.create(createOptionalResultSingle { getExperimentByHandle(handle) })
        .subscribeOn(Schedulers.io())

    fun getExperimentByCollectionHandleSingle(handle: String): Single<OptionalResult<ExperimentEntity>> = Single.create(createOptionalResultSingle { getExperimentByCollectionHandle(handle) })
        .subscribeOn(Schedulers.io())
}
