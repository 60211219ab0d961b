/*
 * Supplies a ViewPager subclass whose measuring passes both specs straight to ViewPager. Before
 * that, onMeasure casts its context to ShipmentSummaryActivity, so the pager must be inflated with
 * that activity as its context.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.jalmevel.android.objecttypes.Consumable

class AdjustableHeightViewPager : ViewPager {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val isConsumable = (context as ShipmentSummaryActivity).intent.getSerializableExtra("PRODUCT_TYPE") is Consumable
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
