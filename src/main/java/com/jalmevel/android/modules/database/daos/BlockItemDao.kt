/*
 * Reads all block items and replaces the full set through saveBlockItems.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.jalmevel.android.modules.database.entities.BlockItemEntity

import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class BlockItemDao : BaseDao<BlockItemEntity> {

    @Query("SELECT * FROM block_items")
    abstract fun getBlockItems(): Single<List<BlockItemEntity>>

    /**
     * @param blockItems block items to be saved
     * */
    @Transaction
    open fun saveBlockItems(blockItems: List<BlockItemEntity>) {
        // Clearing before inserting, inside one transaction, drops items missing from the new
        // list, and a failed insert rolls the delete back.
        deleteAllBlockItems()
        insertList(blockItems)
    }

    @Query("DELETE FROM block_items")
    abstract fun deleteAllBlockItems()
}
