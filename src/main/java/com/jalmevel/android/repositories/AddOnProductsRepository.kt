/*
 * Keeps add-on products in step between the server and the local database. fetchAddOnProducts
 * pulls the server data, turns it into entities and writes it through the two DAOs.
 * addOnProductSetsData and getAddOnProductByUuid read those stored rows back as response types, so
 * reads see only what an earlier fetch stored. Payment goes straight to the HTTP manager and
 * writes nothing locally.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao
import com.jalmevel.android.modules.database.daos.AddOnProductsDao
import com.jalmevel.android.modules.database.entities.AddOnProductEntity
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntity
import com.jalmevel.android.network.entities.requests.membership.MembershipGiftingRequest
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductResponse
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductSet
import com.jalmevel.android.network.managers.AddOnProductHttp
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance with injected collaborators and no state of its own.
 */
@Deprecated("Deprecated feature")
@Singleton
class AddOnProductsRepository @Inject constructor(
    private val addOnProductHttp: AddOnProductHttp,
    private val addOnProductSetsDao: AddOnProductSetsDao,
    private val addOnProductDao: AddOnProductsDao
) {

    // Stores the fetched products first, then the product sets; emits false when the request failed.
    fun fetchAddOnProducts(): Single<*> =
        addOnProductHttp.getAddOnProducts().flatMap { result ->
            if (result.isSuccessful) {
                // A null product list becomes an empty list, so conversion and insertion still run
                // with nothing to store.
                val products = ObjectTypeAdapters.fromObjectTo<AddOnProduct, AddOnProductEntity>(result.result.addonProducts ?: arrayListOf())
                val productSets = ObjectTypeAdapters.fromObjectTo<AddOnProductSet, AddOnProductSetEntity>(result.result.addonProductSets ?: arrayListOf())

                // The sets insert starts only after the products insert succeeds. An error in
                // either ends the chain, and the emitted value comes from the sets insert.
                return@flatMap addOnProductDao.insertListAsSingle(products)
                    .flatMap { addOnProductSetsDao.insertListAsSingle(productSets) }
            } else {
                // This Boolean differs from the DAO insert result on the success path, which is
                // why the return type is Single<*>.
                return@flatMap Single.just(false)
            }
        }

    /**
     * The stored add-on product sets, again on every change.
     */
    val addOnProductSetsData: Flowable<List<AddOnProductSet>>
        get() = addOnProductSetsDao.getAddOnProductSetStream()
            .map { sets -> sets.map { ObjectTypeAdapters.AddOnProductSetsAdapter.entityToAddOnProductSet(it) } }

    /**
     * A missing row leaves the Maybe empty instead of raising an error.
     */
    fun getAddOnProductByUuid(uuid: String): Maybe<AddOnProduct> =
        addOnProductDao.getAddOnProductByIdSingle(uuid)
            .filter { it.isPresent }
            .map { it.get() }
            .map { ObjectTypeAdapters.AddOnProductSetsAdapter.entityToAddOnProduct(it) }

    /**
     * The server's response wrapper is returned as is, with nothing cached.
     */
    fun payForAddOnProduct(
        addOnProductId: String,
        membershipGiftingRequest: MembershipGiftingRequest
    ): Single<Data<AddOnProductResponse, DataError?>> =
        addOnProductHttp.payAddOnProduct(addOnProductId, membershipGiftingRequest)
}
