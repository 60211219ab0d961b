package com.jalmevel.android.ui.history

/**
 * Trigger value used for loading the next page; 20 order items per page.
 */
const val TRIGGER_OF_NEXT_PAGE_LOAD = 5

const val ORDER_ITEMS_PAGE_SIZE = 20
