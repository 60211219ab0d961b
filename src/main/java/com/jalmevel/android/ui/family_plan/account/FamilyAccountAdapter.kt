/*
 * Lists a family plan's shared subscriptions in a RecyclerView. Each row shows either an "add
 * invite" prompt or one invitee's details, chosen by the item's addNewSharedAccount flag. The icon
 * and the text colours come from the item's status string. The screen that owns the adapter
 * supplies the list through setData and sets the two click listeners. Each tap passes ClickGuard
 * first and then goes to one of those listeners.
 */
package com.jalmevel.android.ui.family_plan.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemFamilyAccountBinding
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription.SharedSubscriptions
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

class FamilyAccountAdapter(): RecyclerView.Adapter<FamilyAccountAdapter.FamilyAccountViewHolder>() {

    /**
     * Holds the adapter's own copy of the rows, so later changes to the caller's list don't affect
     * what is shown.
     */
    private val mData = mutableListOf<SharedSubscriptions>()
    /**
     * The listeners are nullable: if one is not set, tapping that kind of row does nothing.
     */
    var addInviteListener: (() -> Unit)? = null
    var editInviteListener: ((SharedSubscriptions) -> Unit)? = null

    override fun getItemCount(): Int = mData.size

    fun setData(data: List<SharedSubscriptions>) {
        mData.clear()
        mData.addAll(data)
        // Every row is redrawn, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FamilyAccountViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyAccountViewHolder {
        val binding = ItemFamilyAccountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FamilyAccountViewHolder(binding)
    }

    inner class FamilyAccountViewHolder(val binding: ItemFamilyAccountBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(sharedSubscriptions: SharedSubscriptions) {
            // Every visual property is set again on each bind, because a recycled holder still
            // shows the last item it displayed.
            binding.imageviewIcon.setImageResource(setIcon(sharedSubscriptions.status))

            if (sharedSubscriptions.addNewSharedAccount) {
                binding.textviewAddInvite.visible()
                binding.viewInviteeData.invisible()
            } else {
                binding.textviewAddInvite.invisible()
                binding.viewInviteeData.visible()
            }

            // Runs for add-invite rows as well, filling text views that are hidden on those rows.
            setViewData(sharedSubscriptions)
            // The listener is set again on each bind, so it captures the item now shown and never
            // a recycled row's old item.
            binding.root.setOnClickListener {
                // The tap is ignored whenever ClickGuard reports a block.
                if (!ClickGuard.isClickBlocked()) {
                    when {
                        // The add-invite flag wins over the status: such a row always invokes
                        // addInviteListener.
                        sharedSubscriptions.addNewSharedAccount -> addInviteListener?.invoke()
                        else -> editInviteListener?.invoke(sharedSubscriptions)
                    }
                }
            }
        }

        /**
         * Status matching is exact and case-sensitive. For example, "cancelled" gives
         * ic_invite_cancelled, while "Accepted" or an unknown value falls to ic_invite_new.
         */
        private fun setIcon(status: String): Int {
            return when (status) {
                "invited" -> R.drawable.ic_invite_pending
                "cancelled" -> R.drawable.ic_invite_cancelled
                "accepted" -> R.drawable.ic_invite_accepted
                else -> R.drawable.ic_invite_new
            }
        }

        private fun setViewData(sharedSubscriptions: SharedSubscriptions)  {
            // "invited" and "accepted" have their own text and colours here. Any other status
            // shows the name and email in grey.
            when (sharedSubscriptions.status) {
                "invited" -> {
                    binding.textviewTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_grey))
                    binding.textviewSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_grey))
                    binding.textviewTitle.text = sharedSubscriptions.name
                    // Invited rows show a fixed message where accepted rows show the email.
                    binding.textviewSubtitle.text = "Invitation pending"
                }
                "accepted" -> {
                    binding.textviewTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_teal))
                    binding.textviewSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_black))
                    binding.textviewTitle.text = sharedSubscriptions.name
                    binding.textviewSubtitle.text = sharedSubscriptions.email
                }
                else -> {
                    // A "cancelled" item lands here: its name and email show in grey, while
                    // setIcon still gives it its own cancelled icon.
                    binding.textviewTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_grey))
                    binding.textviewSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_grey))
                    binding.textviewTitle.text = sharedSubscriptions.name
                    binding.textviewSubtitle.text = sharedSubscriptions.email
                }
            }
        }
    }
}
