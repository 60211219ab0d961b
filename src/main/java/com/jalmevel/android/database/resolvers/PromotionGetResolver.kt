/*
 * Builds Promotion objects from rows of a promotions query for StorIO and attaches the products
 * each promotion refers to. mapFromCursor parses the JSON payload column and asks
 * getProductsListFromPayload for the product ids it names. It then loads those products through
 * the products DAO, converts them from ProductEntity to Product, and sets them on the new
 * Promotion. The product lookup blocks the calling thread until it finishes.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.utils.rx.BaseRxSchedulers

class PromotionGetResolver : DefaultGetResolver<Promotion>() {

    /**
     * One Gson instance is kept per resolver and reused for every row it maps.
     */
    private val gson: Gson = Gson()

    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): Promotion {
        // A null payload column gives a null payload, which skips the product lookup and leaves
        // the products list empty.
        val payload: Promotion.Payload? =  gson.fromJson<Promotion.Payload>(c.getString(c.getColumnIndex("payload")), Promotion.Payload::class.java)
        var list = emptyList<Product>()
        // Load the products referenced by the payload from the local database, blocking until done
        payload?.let {
            list = AppDatabase.getInstance(ApplicationController.getInstance()).productsDao().getProductByIds(getProductsListFromPayload(it)).subscribeOn(BaseRxSchedulers.schedulerIoV2).map { responseEntities -> ObjectTypeAdapters.fromObjectTo<ProductEntity, Product>(responseEntities) }.blockingGet()
        }
        // Arguments are positional, so their order must match the Promotion constructor: uuid,
        // handle, type, start, end, valid_until, user_uuid, user_status, payload, then
        // promotion_code.
        return Promotion(c.getString(c.getColumnIndex("uuid")),
                c.getString(c.getColumnIndex("handle")),
                c.getString(c.getColumnIndex("type")),
                c.getLong(c.getColumnIndex("start")),
                c.getLong(c.getColumnIndex("end")),
                c.getLong(c.getColumnIndex("valid_until")),
                c.getString(c.getColumnIndex("user_uuid")),
                c.getString(c.getColumnIndex("user_status")),
                payload,
                c.getString(c.getColumnIndex("promotion_code"))).apply {
            setProducts(list)
        }
    }

    /**
     * When groups exist, only the first product group is used: for groups [g0 with products p1,
     * p2; g1] the result is [p1.productId, p2.productId]. With no groups it returns productUuids,
     * and with neither it returns an empty list.
     */
    private fun getProductsListFromPayload(payload: Promotion.Payload): List<String> {
        val listOfIds = ArrayList<String>()
        val groups = payload.productGroups ?: emptyList()
        val productIds = payload.productUuids ?: emptyList()
        if(groups.isNotEmpty()) {
            val products = groups[0].products
            for (product in products) {
                listOfIds.add(product.productId!!)
            }
        } else if(productIds.isNotEmpty()){
            return payload.productUuids!!
        }
        return listOfIds
    }
}
