/*
 * Keeps a local table of image filters in step with the photo filters served by cmsHttp, and reads
 * that table back. getPhotoFilters only reads the DAO, so it returns whatever the last
 * fetchPhotoFiltersFromApi run stored.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.ImageFiltersDao
import com.jalmevel.android.modules.database.entities.ImageFilterEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.http.CmsHttp
import com.jalmevel.android.repositories.mapper.product.ApiPhotoFilterModelToDbMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PhotoFiltersRepository @Inject constructor(private val cmsHttp: CmsHttp, private val imageFiltersDao: ImageFiltersDao) {

    /**
     * A non-success response is dropped before the delete, so the stored rows stay as they were.
     */
    fun fetchPhotoFiltersFromApi(): Single<*> =
        cmsHttp.getPhotoFilters()
            .filter { it is Data.Success }
            .flatMapSingle {
                // we just deleted all and then try to add all back fetched from the API
                imageFiltersDao.deleteAll()
                    .map { _ -> it }
            }
            .flatMap {
                val list = it.dataResult?.let { result ->
                    ApiPhotoFilterModelToDbMapper.mapList(result.photoFilterModels)
                }

                // With no data result the insert gets an empty list, which leaves the table empty
                // after the earlier delete.
                if (list != null) {
                    imageFiltersDao.insertListAsSingle(list.toMutableList())
                } else {
                    imageFiltersDao.insertListAsSingle(mutableListOf())
                }

            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    /**
     * The DAO call blocks, so it runs on the IO dispatcher rather than the caller's thread.
     */
    suspend fun getPhotoFilters(): List<ImageFilterEntity> =
        withContext(Dispatchers.IO) {
            imageFiltersDao.getImageFilters()
        }
}
