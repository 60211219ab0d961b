/*
 * Models list rows for gifts and banners, each tagged with a type code and a uuid.
 */
package com.jalmevel.android.ui.gifting.data

open class GiftListItemUi(val type: Int, val uuid: String) {

    companion object {
        const val GIFT = 0
        const val BANNER = 1
    }
    /**
     * The row's uuid is copied from the wrapped gift.
     */
    data class Gift(
        val gift: GiftUi,
        val addedToOrder: Boolean = false
    ) : GiftListItemUi(GIFT, gift.uuid)

    /**
     * Every banner gets the uuid "0", so uuid alone cannot tell banners apart.
     */
    data class Banner(
        val imageUrl: String? = null,
        val title: String = "",
        val description: String = ""
    ) : GiftListItemUi(BANNER, "0")
}
