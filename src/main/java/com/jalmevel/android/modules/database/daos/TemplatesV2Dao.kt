/*
 * Looks up rows of templates_v2 by uuid or by handle, in blocking, suspend and RxJava Single forms
 * built on the same queries. The Single wrappers pass a blocking lookup to
 * createOptionalResultSingle inside Single.create and subscribe on the io scheduler.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class TemplatesV2Dao : BaseDao<TemplateV2Entity> {

    @Query("SELECT * FROM templates_v2 WHERE uuid == :uuid")
    abstract fun getTemplateByUuid(uuid: String): TemplateV2Entity

    fun getTemplateByUuidSingle(uuid: String) : Single<OptionalResult<TemplateV2Entity>> =
        Single.create(createOptionalResultSingle<TemplateV2Entity> {
            getTemplateByUuid(uuid)
        }).subscribeOn(Schedulers.io())

    /**
     * This return type is nullable, so Room hands back null when no row has the handle.
     */
    @Query("SELECT * FROM templates_v2 WHERE handle == :handle")
    abstract fun getTemplateByHandle(handle: String): TemplateV2Entity?

    @Query("SELECT * FROM templates_v2 WHERE handle IN (:handles)")
    abstract fun getTemplatesByHandles(handles: List<String>): List<TemplateV2Entity>

    @Query("SELECT * FROM templates_v2 WHERE uuid == :uuid")
    abstract suspend fun getTemplateByUuidSuspend(uuid: String): TemplateV2Entity?

    @Query("SELECT * FROM templates_v2 WHERE handle == :handle")
    abstract suspend fun getTemplateByHandleSuspend(handle: String): TemplateV2Entity?

    fun getTemplateByHandleSingle(handle: String): Single<OptionalResult<TemplateV2Entity>> =
        Single.create(createOptionalResultSingle<TemplateV2Entity> {
            getTemplateByHandle(handle)
        }).subscribeOn(Schedulers.io())

    /**
     * Each uuid in the list becomes its own bind argument. Uuids with no row are simply absent
     * from the result, and the result order is not tied to the list's order.
     */
    @Query("SELECT * FROM templates_v2 WHERE uuid IN (:uuids)")
    abstract suspend fun getTemplatesByUuids(uuids: List<String>): List<TemplateV2Entity>?

    @Query("SELECT * FROM templates_v2 WHERE uuid IN (:uuids)")
    abstract suspend fun getTemplatesByUuidsSuspend(uuids: List<String>): List<TemplateV2Entity>?
}
