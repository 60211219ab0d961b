/*
 * Base for RecyclerView banner rows: subclasses fill their views from a BannerUi in bind and wire
 * the click and dismiss callbacks.
 */
package com.jalmevel.android.ui.panels.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.use_cases.blocks.BannerUi

abstract class BannerBaseViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    abstract fun bind(
        banner: BannerUi,
        clickListener: (BannerUi) -> Unit,
        dismissListener: (BannerUi) -> Unit
    )
}
