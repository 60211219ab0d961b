/*
 * Binds one control button row: its icon, its label, an optional postage date and a premium
 * padlock with badge. Tapping the row posts the model's event on the shared ControlsBus, so
 * listeners react without holding a reference to this holder.
 */
package com.jalmevel.android.ui.controls

import android.text.format.DateUtils
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ControlButtonRowBinding

class ControlsViewHolder(private var binding: ControlButtonRowBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Obtained once per holder from ControlsBus.get(), and every click on this row posts to it.
     */
    private val bus = ControlsBus.get()

    private fun setPostageDate(controlButtonModel: ControlButtonModel) {
        // A postage date of zero or below means there is none, and the date view is removed from
        // the layout.
        if (controlButtonModel.postageDate > 0) {
            binding.postageDate.visibility = VISIBLE
            // Put the year on its own line so the date fits in two lines
            binding.postageDate.text =
                DateUtils.formatDateTime(binding.root.context, controlButtonModel.postageDate,
                    DateUtils.FORMAT_ABBREV_MONTH)
                    .replace(" 202", "\n202")
        } else {
            binding.postageDate.visibility = GONE
        }
    }

    private fun setPremiumLock(
        isPremiumControl: Boolean,
        isFreeTrialFlowEnabled: Boolean,
        newUserAndFreeTrialEnabled: Boolean,
        isActivePremiumMember: Boolean
    ) {
        // The closed padlock and badge appear only when the user is not an active premium member,
        // the control is premium and both free-trial flags are off. Any other combination hides
        // them, with the opened padlock image set.
        if (!isActivePremiumMember && isPremiumControl && !isFreeTrialFlowEnabled
            && !newUserAndFreeTrialEnabled
        ) {

            binding.mapLock.visibility = VISIBLE
            binding.viewPremiumBadge.root.visibility = VISIBLE
            binding.mapLock.setImageResource(R.drawable.ic_icon_premium_padlock_closed)
        } else {
            binding.viewPremiumBadge.root.visibility = INVISIBLE
            binding.mapLock.visibility = INVISIBLE
            binding.mapLock.setImageResource(R.drawable.ic_icon_premium_padlock_opened)
        }
    }

    fun bind(controlButtonModel: ControlButtonModel) {
        binding.controlBtnImage.setImageResource(controlButtonModel.imageResource)
        binding.controlBtnText.text = binding.root.context.resources.getString(
            controlButtonModel.btnText)
        // A null isPremium counts as a free control.
        setPremiumLock(controlButtonModel.isPremium ?: false,
            controlButtonModel.isFreeFlowEnabled,
            controlButtonModel.isNewUserAndFreeTrialEnabled,
            controlButtonModel.isActivePremiumMember)
        setPostageDate(controlButtonModel)

        binding.root.setOnClickListener { bus.post(ControlsEvent(controlButtonModel.event)) }
    }
}
