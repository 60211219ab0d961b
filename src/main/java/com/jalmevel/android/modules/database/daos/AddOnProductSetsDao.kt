/*
 * Room data-access object for the add_on_products_sets table. It reads the table once as a Single
 * or as a Flowable that emits again whenever the table changes, and it can replace the table's
 * contents in one transaction.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class AddOnProductSetsDao : BaseDao<AddOnProductSetEntity> {

    @Query("SELECT * FROM add_on_products_sets")
    abstract fun getAddOnProductSets(): Single<List<AddOnProductSetEntity>>

    @Query("DELETE FROM add_on_products_sets")
    abstract fun deleteAllAddOnProductSets()

    /**
     * Runs the delete and the insert in one transaction, so readers never see the table empty in
     * between, and the delete is rolled back if the insert throws.
     */
    @Transaction
    open fun deleteAndInsert(data: List<AddOnProductSetEntity>) {
        deleteAllAddOnProductSets()
        insertList(data)
    }

    /**
     * Room re-runs this query and emits a fresh list after each change to add_on_products_sets.
     */
    @Query("SELECT * FROM add_on_products_sets")
    abstract fun getAddOnProductSetStream(): Flowable<List<AddOnProductSetEntity>>
}
