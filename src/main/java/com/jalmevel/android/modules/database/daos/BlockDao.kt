/*
 * Reads blocks with their linked items and replaces the whole block set at once. saveBlocks keeps
 * the blocks table and the block_to_block_items join table in step by clearing both and refilling
 * them inside one transaction. The read methods differ mainly in how they deliver results: as a
 * Single, a Flowable, a suspend call or a Flow.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.jalmevel.android.modules.database.entities.BlockEntity
import com.jalmevel.android.modules.database.entities.BlockToBlockItemEntity
import com.jalmevel.android.modules.database.entities.BlockWithBlockItemsEntity

import io.reactivex.Flowable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

@Dao
@JvmDefaultWithoutCompatibility
abstract class BlockDao : BaseDao<BlockEntity> {

    @Query("SELECT * FROM blocks")
    abstract fun getBlocks(): Single<List<BlockEntity>>

    @Query("SELECT * FROM blocks")
    @Transaction
    abstract fun getBlocksWithItemsStream(): Flowable<List<BlockWithBlockItemsEntity>>

    @Query("SELECT * FROM blocks")
    @Transaction
    abstract fun getBlocksWithItems(): Single<List<BlockWithBlockItemsEntity>>

    @Query("SELECT * FROM blocks")
    @Transaction
    abstract suspend fun getBlocksWithItemsSuspend(): List<BlockWithBlockItemsEntity>

    /**
     * Only this query orders by position; the other block queries return rows in no set order. The
     * Flowable and Flow variants emit again whenever the tables they observe change.
     */
    @Query("SELECT * FROM blocks ORDER BY position")
    @Transaction
    abstract fun getBlocksWithItemsFlowStream(): Flow<List<BlockWithBlockItemsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBlockToBlockItemsRef(refs: List<BlockToBlockItemEntity>): List<Long>

    @Transaction
    open fun saveBlocks(blocks: List<BlockEntity>) {
        // Both tables are emptied first, so blocks or links missing from the new list do not
        // survive. Because of the transaction, a failure part-way leaves the old data in place.
        deleteAllBlocks()
        deleteAllBlockToBlockItemsRefs()

        insertList(blocks)

        // Builds one join row for each block and item id. For example, block A with [x, y] and
        // block B with [y] give the rows (A,x), (A,y) and (B,y).
        val refs = mutableListOf<BlockToBlockItemEntity>()

        blocks.forEach { block ->
            refs.addAll(block.itemsIds.map { itemId -> BlockToBlockItemEntity(block.uuid, itemId) })
        }

        insertBlockToBlockItemsRef(refs)
    }

    @Query("DELETE FROM block_to_block_items")
    abstract fun deleteAllBlockToBlockItemsRefs()

    @Query("DELETE FROM blocks")
    abstract fun deleteAllBlocks()
}
