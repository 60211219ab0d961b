/*
 * Reads and writes special places and their groups through two DAOs, returning RxJava Single and
 * Flowable streams. Group entities carry lists of place ids, which the group-based lookups either
 * flatten into one query or query group by group before converting place rows to UI data. Saving
 * turns API content into entities, keeping only items with non-empty ids, then replaces groups and
 * places through two deferred DAO calls on the IO scheduler.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.SpecialPlaceDao
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntity
import com.jalmevel.android.modules.database.entities.SpecialPlacesGroupEntity
import com.jalmevel.android.modules.network.data.entities.product.content.ApiSpecialPlaces
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.SpecialPlacesAdapter
import com.jalmevel.android.repositories.mapper.SpecialPlacesDbToUiMapper
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpecialPlacesRepository @Inject constructor(
    private val specialPlaceDao: SpecialPlaceDao,
    private val specialPlacesGroupDao: SpecialPlacesGroupDao
) {

    fun getSpecialPlaces(placeIds: List<String>): Single<List<SpecialPlaceEntity>> =
        specialPlaceDao.getSpecialPlaces(placeIds)

    fun getSpecialPlacesForGroups(groups: List<SpecialPlacesGroupEntity>): Single<List<SpecialPlaceUiData>> {
        // Ids from all groups are concatenated in group order, a null id list adds nothing and
        // duplicates are kept, so groups holding [a, b] and [b] query [a, b, b].
        val specialPlaceIds = groups.map {
            it.specialPlacesUuids ?: listOf()
        }.flatten()

        return specialPlaceDao.getSpecialPlaces(specialPlaceIds)
            .subscribeOn(Schedulers.io())
            .map { SpecialPlacesDbToUiMapper.mapList(it).toMutableList() }
    }

    fun getSpecialPlacesGroupEntities(groupIds: List<String>): Single<List<SpecialPlacesGroupEntity>> =
        specialPlacesGroupDao.getArtWorkGroupsByUuids(groupIds)

    /**
     * With null content, the default, both deleteAndInsert calls still run, each with an empty
     * list.
     */
    fun saveSpecialPlacesData(specialPlaceContent: ApiSpecialPlaces? = null): Single<*> {

        val specialPlacesGroupEntities = mutableListOf<SpecialPlacesGroupEntity>()
        val specialPlaceEntities = mutableListOf<SpecialPlaceEntity>()

        specialPlaceContent?.let { content ->
            content.specialPlacesGroups?.let { groups ->
                val specialPlaceGroups = groups.filter { it.specialPlacesGroupId.isNotEmpty() }
                specialPlaceGroups.forEach { entity ->
                    specialPlacesGroupEntities.add(
                        SpecialPlacesAdapter.specialPlaceGroupApiToEntity(entity)
                    )
                }
            }

            content.specialPlaces?.let { places ->
                val specialPlaces = places.filter { it.specialPlaceId.isNotEmpty() }
                specialPlaces.forEach { entity ->
                    specialPlaceEntities.add(
                        SpecialPlacesAdapter.specialPlaceApiToEntity(entity)
                    )
                }
            }
        }

        // fromCallable defers the DAO call until subscription, so nothing is written unless the
        // returned Single is subscribed.
        val insertSpecialPlacesGroups = Single.fromCallable {
            specialPlacesGroupDao.deleteAndInsert(specialPlacesGroupEntities)
        }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val insertSpecialPlaces = Single.fromCallable {
            specialPlaceDao.deleteAndInsert(specialPlaceEntities)
        }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // merge subscribes to both Singles, each on the IO scheduler, so the two writes can
        // overlap. toList emits their two results once both finish, and an error from either fails
        // the whole Single.
        return Single.merge(insertSpecialPlacesGroups, insertSpecialPlaces).toList()
    }

    /**
     * Emits one UI list per group rather than one combined list, and flatMapSingle can emit these
     * lists in an order different from the groups.
     */
    fun getSpecialPlaces(groups: List<SpecialPlacesGroupEntity>): Flowable<List<SpecialPlaceUiData>>? {
        return Flowable.fromIterable(groups)
            .flatMapSingle {
                specialPlaceDao.getSpecialPlaces(it.specialPlacesUuids ?: listOf()).flatMap { list ->
                    Flowable.fromIterable(list)
                        .map {
                            // A null element from the DAO makes !! throw, which terminates the
                            // stream with that error.
                            SpecialPlacesAdapter.specialPlaceEntityToUiData(it!!)
                        }
                        .toList()
                }

            }
    }
}
