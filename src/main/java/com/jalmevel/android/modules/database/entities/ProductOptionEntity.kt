/*
 * Describes one row of the product_options table as an immutable Room entity, with a nested
 * Payload object stored in its payload column. Payload in turn holds a list of MessageField
 * entries, each carrying per-orientation Viewports.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The uuid key is never generated by Room, so callers must supply a unique value. Every column
 * except uuid and active has a default, so a row can be built from those two alone.
 */
@Entity(tableName = "product_options")
data class ProductOptionEntity constructor(

        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "uuid")
        val uuid: String,

        @ColumnInfo(name = "handle")
        val handle: String? = "",
        @ColumnInfo(name = "option_uuid")
        val optionUuid: String? = "",
        @ColumnInfo(name = "option_handle")
        val optionHandle: String? = "",
        @ColumnInfo(name = "credit_cost")
        val creditCost: Int = 0,
        @ColumnInfo(name = "money_cost")
        val moneyCost: Int = 0,
        @ColumnInfo(name = "payload")
        val payload: Payload? = null,

        @ColumnInfo(name = "active")
        val active: Boolean
) {
    /**
     * Each Gson name matches its property name. The prices and discount are stored as given, and
     * nothing here derives one from another.
     */
    data class Payload(

            @SerializedName("title")
            val title: String? = "",

            @SerializedName("hex")
            val hex: String? = "",

            @SerializedName("handle")
            val handle: String? = "",

            @SerializedName("iconUrl")
            val iconUrl: String? = "",

            @SerializedName("uuid")
            val uuid: String? = "",

            @SerializedName("fields")
            val fields: List<MessageField> = ArrayList(),

            @SerializedName("cardCount")
            val cardCount: Int = 0,

            @SerializedName("originalCreditPrice")
            val originalCreditPrice: Int = 0,

            @SerializedName("discountPercentage")
            val discountPercentage: Int = 0
    ) {

        data class MessageField(
                val uuid: String,
                val name: String,
                val viewports: Viewports,
                val textSize: String,
                val scaleFactor: Float,
                val gravity: String,
                val placeholder: String,
                val isBold: Boolean,
                val textColor: String?,
                val shouldAskToChangeLayoutIfReachEnd: Boolean,
                val isGreeting: Boolean,
                val index: Int) {

            /**
             * Nothing here checks the length or range of either list.
             */
            data class Viewports(
                    val landscape: List<Float>,
                    val portrait: List<Float>)
        }
    }
}
