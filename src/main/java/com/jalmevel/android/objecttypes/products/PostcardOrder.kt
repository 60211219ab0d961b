/*
 * Models an order made of postcards and is built only through its Builder, whose values are copied
 * into the inherited Order2 properties at construction. Most queries, such as orientation, product
 * uuid and front image, read the first postcard, so postcards must be set and non-empty.
 * createApiOrder hands the order to an OrderVisitor, which produces the request body.
 */
package com.jalmevel.android.objecttypes.products

import com.jalmevel.android.network.entities.OrderVisitor
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.StringUtils

/**
 * Because builder is the only constructor property, the generated equals and hashCode compare
 * Builder instances rather than postcards.
 */
data class PostcardOrder private constructor(val builder: Builder) : Order2 () {

    /**
     * Runs before init; if the Builder's postcards was never set, reading it throws
     * UninitializedPropertyAccessException.
     */
    val postcards: List<Postcard> = builder.postcards

    init {
        uuid = builder.uuid
        serverUuid = builder.serverUuid
        created = builder.created
        updated = builder.updated
        status = builder.status
        transactionId = builder.transactionId
        productType = builder.productType
        flowId = builder.flowId
    }

    /**
     * Double dispatch: passing this selects the visitor's PostcardOrder overload.
     */
    override fun createApiOrder(visitor: OrderVisitor): ApiOrderBody {
        return visitor.visit(this)
    }

    /**
     * Skips postcards without an address, so the list may be shorter than postcards or empty.
     */
    override fun getAddresses(): List<AddressUi> {
        val addresses: MutableList<AddressUi> = ArrayList()
        for (p in postcards) {
            if (p.address != null) {
                addresses.add(p.address!!)
            }
        }
        return addresses
    }

    /**
     * Falls back to the first postcard when no uuid matches; this throws IndexOutOfBoundsException
     * on an empty list.
     */
    fun getPostcard(postcardUuid: String): Postcard {
        for (p in postcards) {
            if (p.uuid == postcardUuid) {
                return p
            }
        }
        return postcards[0]
    }

    override fun getNumberOfProducts(): Int {
        // products resolves to getProducts(), so this counts postcards.
        return products.size
    }

    override fun getProducts(): List<Any> {
        return postcards
    }

    override fun isLandscape(): Boolean {
        val card = firstProduct
        return card!!.isLandscape
    }

    override fun getCurrentProductUuid(): String {
        val card = firstProduct
        return card!!.productUuid
    }

    /**
     * Throws IndexOutOfBoundsException when postcards is empty, as do all callers.
     */
    val firstProduct: Postcard
        get() {
            return postcards[0]
        }

    /**
     * Checks in priority order: full path, full URL, small path, small URL. For example, an empty
     * full path with a set full URL returns the URL; if all four are empty, it returns "".
     */
    override fun getLargeFrontImagePath(): String {
        return if (!StringUtils.isEmpty(firstProduct!!.frontImageFullPath)) {
            firstProduct!!.frontImageFullPath
        } else if (!StringUtils.isEmpty(firstProduct!!.frontImageFullUrl)) {
            firstProduct!!.frontImageFullUrl
        } else if (!StringUtils.isEmpty(firstProduct!!.frontImageSmallPath)) {
            firstProduct!!.frontImageSmallPath
        } else if (!StringUtils.isEmpty(firstProduct!!.frontImageSmallUrl)) {
            firstProduct!!.frontImageSmallUrl
        } else {
            ""
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    class Builder {
        internal var uuid: String? = ""
        internal var serverUuid: String? = ""
        internal var created: Long = 0
        internal var updated: Long = 0
        internal var status: String? = ""
        internal var transactionId: String? = ""
        internal var productType: String? = null
        internal lateinit var postcards: List<Postcard>
        internal var flowId: String? = ""

        /**
         * Each setter returns the same Builder via apply, so calls can be chained before build().
         */
        fun uuid(`val`: String) = apply { uuid = `val` }
        fun serverUuid(`val`: String?) = apply { serverUuid = `val` }
        fun created(`val`: Long) = apply { created = `val` }
        fun updated(`val`: Long) = apply { updated = `val` }
        fun status(`val`: String) = apply { status = `val` }
        fun transactionId(`val`: String?) = apply { transactionId = `val` }
        fun productType(`val`: String) = apply { productType = `val` }
        fun postcards(`val`: List<Postcard>) = apply { postcards = `val` }
        fun flowId(`val`: String) = apply { flowId = `val` }
        fun build() = PostcardOrder(this)

    }
}
