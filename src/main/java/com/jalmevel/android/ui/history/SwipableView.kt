/*
 * Exposes two views: one meant for swiping and one kept fixed.
 */
package com.jalmevel.android.ui.history

import android.view.View

interface SwipableView {

    fun getNonSwipableView(): View

    fun getSwipableView(): View
}
