package com.jalmevel.android.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalmevel.android.database.entities.ChallengeModel
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Every select reads the challenges table; LiveData and Flowable results re-emit whenever that
 * table changes.
 */
@Dao
interface ChallengeModelDao {
    /**
     * select all items
     *
     * @return LiveData<List<ChallengeModel>> list of all items
     */
    @get:Query("select * from challenges")
    val allItemsAsLiveData: LiveData<List<ChallengeModel>>

    /**
     * select all items
     *
     * @return Single<List<ChallengeModel>> list of all items
     */
    @get:Query("select * from challenges")
    val allItemsAsRxSingle: Single<List<ChallengeModel>>

    /**
     * select all items
     *
     * @return Flowable<List<ChallengeModel>> list of all items
     */
    @get:Query("select * from challenges")
    val allItemsWithAsRxFlowable: Flowable<List<ChallengeModel>>

    /**
     * insert 1 item
     *
     * @param challengeModel object
     * @return row id
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(challengeModel: ChallengeModel?): Long

    /**
     * update 1 item
     *
     * @param challengeModel object
     * @return no of rows updated = 1, 0 if failed
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateItem(challengeModel: ChallengeModel): Int

    /**
     * insert many items
     *
     * @param challengeModels list of object
     * @return list of corresponding row ids
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(challengeModels: Collection<ChallengeModel>): List<Long>

    /**
     * delete all items
     *
     * @return number of rows deleted
     */
    @Query("delete from challenges")
    fun deleteAllItems(): Int

    /**
     * delete all and insert new ones
     * uses [deleteAllItems] and [insertItems]
     *
     * @param challengeModels newly inserted items
     */
    @Transaction
    fun dinsertItems(challengeModels: Collection<ChallengeModel>) {
        // Both steps run in one transaction, so observers never see the table empty between them,
        // and a failed insert rolls the delete back.
        deleteAllItems()
        // REPLACE means a row with the same primary key is removed and re-added; an empty
        // collection leaves the table empty.
        insertItems(challengeModels)
    }

    /**
     * selects one item by id
     *
     * @param challengeId supply a challenge id
     * @return Single<ChallengeModel> item
     */
    @Query("select * from challenges where challengeId = :challengeId limit 1")
    fun getItemByIdAsRxSingle(challengeId: String): Single<ChallengeModel>

    /**
     * selects one item by handle
     *
     * @param challengeHandle supply a challenge handle
     * @return Single<ChallengeModel> item
     */
    @Query("select * from challenges where handle = :challengeHandle limit 1")
    fun getItemByHandleAsRxSingle(challengeHandle: String): Single<ChallengeModel>

    /**
     * Unlike the Single variants, which error when no row matches, this Flowable emits nothing
     * until a matching row exists.
     */
    @Query("select * from challenges where challengeId = :challengeId limit 1")
    fun getItemByChallengeIdAsRxFlowable(challengeId: String): Flowable<ChallengeModel>

    /**
     * Without ORDER BY, limit 1 picks an unspecified row if several challenges share a handle.
     */
    @Query("select * from challenges where handle = :challengeHandle limit 1")
    fun getItemByChallengeHandleAsRxFlowable(challengeHandle: String): Flowable<ChallengeModel>

}
