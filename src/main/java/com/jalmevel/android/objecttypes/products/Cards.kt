/*
 * Value type for a card's uuid, server uuid and product type, compared field by field.
 */
package com.jalmevel.android.objecttypes.products

data class Cards (
        val uuid: String,
        val serverUuid: String,
        val productType: String)
