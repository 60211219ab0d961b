package com.jalmevel.android.objecttypes.products

import com.jalmevel.android.modules.database.entities.OrderEntity

/*
 * The day an order's cards are to be posted, in milliseconds; 0 when they go as soon as possible.
 * Kept apart from OrderUtils, whose getScheduledPostageDate() compiles to the same getter name.
 */

val OrderEntity.scheduledPostageDate: Long
    get() = getScheduledPostageDate()

val Order2.scheduledPostageDate: Long
    get() = firstCardPostageDate()
