/*
 * Binds one message option card in a list, styling it as selected or not by comparing its type
 * with the selected option's type, and passing clicks to the listener only when ClickGuard does
 * not block them.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.GcCardPacksMessageCellBinding
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsData
import com.jalmevel.android.utils.SystemUtils

class GCPackMessageOptionVH(
    val binding: GcCardPacksMessageCellBinding,
    private val clickListener: ((GCPacksMessageOptionsData) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(messageOption: GCPacksMessageOptionsData, selectedItem: GCPacksMessageOptionsData?) {
        with(binding) {
            tvMessage.text = messageOption.description
            // A null selectedItem makes every comparison unequal, so all cards get the regular
            // style and none is highlighted.
            TextViewCompat.setTextAppearance(tvMessage, if (messageOption.type != selectedItem?.type) R.style.AppStyle_Text else R.style.AppStyle_Text_Bold)
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(root.context, messageOption.image), null, null)
            cvTemplateOption.setStrokeColor(ContextCompat.getColor(root.context, if(messageOption.type != selectedItem?.type) R.color.lightGreyBackground else R.color.tn_teal ))
            // Set on every bind, so a recycled holder reports the option it currently shows rather
            // than an earlier one.
            cvTemplateOption.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    SystemUtils.vibratePhone(root.context, 30)
                    clickListener?.invoke(messageOption)
                }
            }
            // The selected card grows to 1.05 scale over 300 ms while others return to 1.0; the
            // null listener clears any listener left on this view's animator.
            cvTemplateOption.animate()
                .scaleX(if(messageOption.type != selectedItem?.type) 1.0f else 1.05f)
                .scaleY(if(messageOption.type != selectedItem?.type) 1.0f else 1.05f)
                .setDuration(300)
                .setListener(null)
        }
    }
}
