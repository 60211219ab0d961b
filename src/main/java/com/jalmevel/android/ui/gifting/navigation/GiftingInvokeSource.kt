/*
 * Names where the gifting flow was started. Each of the five objects carries a fixed name string,
 * and the class stays open so other sources can subclass it.
 */
package com.jalmevel.android.ui.gifting.navigation

import java.io.Serializable

open class GiftingInvokeSource(val name: String) : Serializable {
    object GiftsFlow : GiftingInvokeSource("genericGiftsFlow")
    object FlowerShop : GiftingInvokeSource("flowerShop")
    object CheckoutBlock : GiftingInvokeSource("checkoutBlock")
    object AddressProfile : GiftingInvokeSource("addressProfile")
    object HomeScreenBlock : GiftingInvokeSource("homescreenBlock")
}
