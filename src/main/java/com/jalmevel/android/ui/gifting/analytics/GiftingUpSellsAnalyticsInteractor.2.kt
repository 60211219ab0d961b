package com.jalmevel.android.ui.gifting.analytics

import com.jalmevel.android.ui.gifting.data.GiftVariantUi

/**
 * Joins brand and variant name with " - ", e.g. brand "B" and name "N" give "B - N".
 */
private fun GiftVariantUi.getAnalyticsName(): String = "$brandName - $name"
