/*
 * Groups one DeliveryProductData for each product kind with a holidays list of strings. Gson reads
 * each property from the JSON key named in its annotation, under a DeliveryCountry.
 */
package com.jalmevel.android.objecttypes.delivery_info

import com.google.gson.annotations.SerializedName

/**
 * Because holidays is an array, the generated equals and hashCode compare it by reference, not by
 * its contents.
 */
data class DeliveryData(
        @SerializedName("cushion")
        val cushion: DeliveryProductData,
        @SerializedName("mug")
        val mug: DeliveryProductData,
        @SerializedName("photoFrame")
        val photoFrame: DeliveryProductData,
        @SerializedName("photoBook")
        val photoBook: DeliveryProductData,
        @SerializedName("photoPack")
        val photoPack: DeliveryProductData,
        @SerializedName("canvas")
        val canvas: DeliveryProductData,
        @SerializedName("postcard")
        val postcard: DeliveryProductData,
        @SerializedName("greetingCard")
        val greetingCard: DeliveryProductData,
        @SerializedName("holidays")
        val holidays: Array<String>
)
