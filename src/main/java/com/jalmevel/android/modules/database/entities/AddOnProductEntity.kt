/*
 * Maps one add-on product to a row of the add_on_products table. All column names come from
 * AddOnProductEntityConstants, so queries and annotations share the same strings. The whole nested
 * content object is kept in a single column.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_APPLICABLE_TAX
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_CONTENT
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_DISCOUNT
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_FREE_CARDS
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_HANDLE
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_ID
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_MONETARY_COST
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_MONETARY_COST_MONTH
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_PRIORITY
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.ADD_ON_PRODUCT_STRIKE_THROUGH_PRICE
import com.jalmevel.android.modules.database.entities.AddOnProductEntityConstants.TABLE_NAME

/**
 * The uuid key is not generated, so callers must supply it; what a duplicate uuid does depends on
 * the insert's conflict strategy. Prices, tax and free cards are whole numbers. discountPrice is
 * the only Float, and it is stored under discount_percentage. Room can persist content, a nested
 * object, only through a registered type converter. A null content marks a product without display
 * data.
 */
@Entity(tableName = TABLE_NAME)
data class AddOnProductEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = ADD_ON_PRODUCT_ID)
    val uuid: String,
    @ColumnInfo(name = ADD_ON_PRODUCT_HANDLE)
    val handle: String,
    @ColumnInfo(name = ADD_ON_PRODUCT_MONETARY_COST)
    val monetaryCost: Int,
    @ColumnInfo(name = ADD_ON_PRODUCT_APPLICABLE_TAX)
    val monetaryTax: Int,
    @ColumnInfo(name = ADD_ON_PRODUCT_MONETARY_COST_MONTH)
    val monthlyMonetaryCost: Int,
    @ColumnInfo(name = ADD_ON_PRODUCT_STRIKE_THROUGH_PRICE)
    val strikeThroughPrice: Int,
    @ColumnInfo(name = ADD_ON_PRODUCT_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = ADD_ON_PRODUCT_DISCOUNT)
    val discountPrice: Float,
    @ColumnInfo(name = ADD_ON_PRODUCT_FREE_CARDS)
    val freeCards: Int,
    @ColumnInfo(name = ADD_ON_PRODUCT_CONTENT)
    val content: AddOnProductContent? = null
)
