/*
 * Carries an order id, a product type and two render flags for a render job, and writes them into
 * an Android Parcel so they can be passed between components.
 */
package com.jalmevel.android.graphics.rendering

import android.os.Parcel
import android.os.Parcelable

data class RenderParams(
    val orderUuid: String,
    val renderThumb: Boolean,
    val renderFull: Boolean,
    val productType: String
): Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; a missing string makes
     * the non-null assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(orderUuid)
            // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            writeByte(if (renderThumb) 1.toByte() else 0.toByte())
            writeByte(if (renderFull) 1.toByte() else 0.toByte())
            writeString(productType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android Parcelable mechanism looks the creator up under that name.
     */
    companion object CREATOR : Parcelable.Creator<RenderParams> {
        override fun createFromParcel(parcel: Parcel): RenderParams {
            return RenderParams(parcel)
        }

        override fun newArray(size: Int): Array<RenderParams?> {
            return arrayOfNulls(size)
        }
    }
}
