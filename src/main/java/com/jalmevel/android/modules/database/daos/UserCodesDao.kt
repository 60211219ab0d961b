/*
 * Room data-access object for user codes: a Flowable of the rows for one handle, which emits again
 * on each table change, and a delete of every row.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.UserCodeEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class UserCodesDao : BaseDao<UserCodeEntity> {

    @Query("SELECT * FROM user_codes WHERE handle == :handle")
    abstract fun getUserCodeStream(handle: String): Flowable<List<UserCodeEntity>>

    @Query("DELETE FROM user_codes")
    abstract fun deleteAll(): Single<Int>

}
