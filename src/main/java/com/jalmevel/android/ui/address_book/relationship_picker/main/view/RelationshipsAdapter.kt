/*
 * Shows relationship items as cards in a grid and keeps one selected item in selected, alongside
 * each item's isSelected flag. Every change to data or selection calls notifyDataSetChanged, so
 * each visible holder rebinds and works out its highlight again. Tapping a card selects, swaps or
 * clears the selection, reports it through clickListener and scrolls the card into view. At a few
 * fixed positions a delayed landing animation plays. Each holder's Handler is added to
 * landingAnimationHandlers, so stopLandingAnimations can cancel every pending animation at once.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.view

import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemRelationshipBinding
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

/**
 * clickListener gets the newly selected item, or null when the selection is cleared.
 * deleteClickListener gets the item and its adapter position.
 */
class RelationshipsAdapter(
    val clickListener: ((RelationshipUiData?) -> Unit)? = null,
    val longClickListener: (() -> Unit)? = null,
    val deleteClickListener: ((RelationshipUiData, Int) -> Unit)? = null,
    landingAnimationHandle: String? = null,
) : RecyclerView.Adapter<RelationshipsAdapter.RelationshipViewHolder>() {

    /**
     * Stored on attach so holders can query the layout manager and scroll. While it is null, the
     * scroll request does nothing.
     */
    private var recyclerView: RecyclerView? = null

    var selected: RelationshipUiData? = null
    var landingAnimationHandle: String? = landingAnimationHandle
    /**
     * Maps an adapter position to a delay in milliseconds. Only positions 0, 5 and 6 play a
     * landing animation; position 5, for example, starts after 4 seconds. Every other position
     * hides it.
     */
    val landingAnimationPositionVsDelay = mapOf(
        0 to 2_000L,
        5 to 4_000L,
        6 to 6_000L,
    )

    /**
     * While this is true, setLandingAnimation schedules nothing. Only setData can reset it, and
     * only when the new list lacks the selected uuid.
     */
    var animationsStopped = false
    val landingAnimationHandlers: MutableList<Handler> = mutableListOf()

    /**
     * Cancels every pending post on the registered handlers and empties the list. The default
     * stops animations for good.
     */
    private fun stopLandingAnimations(permanentlyStop: Boolean = true) {
        landingAnimationHandlers.forEach { handler -> handler.removeCallbacksAndMessages(null) }
        landingAnimationHandlers.clear()
        animationsStopped = permanentlyStop
    }

    private val data: MutableList<RelationshipUiData> = mutableListOf()

    override fun getItemCount(): Int = data.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun setData(data: List<RelationshipUiData>, landingAnimationHandle: String? = null) {
        // Animations stay stopped only if the new list still contains the selected item. Otherwise
        // they may run again with the new handle.
        stopLandingAnimations(data.any { it.uuid == selected?.uuid })
        this.landingAnimationHandle = landingAnimationHandle

        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Does not touch isSelected flags. bind compares uuids, so the highlight follows selected.
     */
    fun setSelectedItem(item: RelationshipUiData) {
        selected = item
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RelationshipViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationshipViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRelationshipBinding.inflate(inflater, parent, false)
        return RelationshipViewHolder(binding)
    }

    inner class RelationshipViewHolder(val binding: ItemRelationshipBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Clears both flags and the selection. The null callback is skipped when a new item is
         * about to be reported by selectCell.
         */
        private fun deselectCell(data: RelationshipUiData, skipInvokingListener: Boolean = false) {
            selected?.isSelected = false
            data.isSelected = false
            selected = null
            if (!skipInvokingListener) clickListener?.invoke(null)
        }

        private fun scrollToSelectedItem(itemPosition: Int) {
            // With any layout manager other than GridLayoutManager, both bounds fall back to 0, so
            // any position above 0 triggers a scroll. With cards 0 to 5 fully visible, tapping
            // position 7 scrolls.
            val lastVisiblePosition =
                (recyclerView?.layoutManager as? GridLayoutManager)?.findLastCompletelyVisibleItemPosition()
                    ?: 0
            val firstVisiblePosition =
                (recyclerView?.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                    ?: 0
            if (lastVisiblePosition < itemPosition || firstVisiblePosition > itemPosition) {
                // Posting runs the scroll after the current click handling has finished.
                Handler(Looper.getMainLooper()).post {
                    recyclerView?.smoothScrollToPosition(itemPosition)
                }
            }
        }

        private fun selectCell(data: RelationshipUiData) {
            binding.lottieAnimation.playAnimation()
            selected?.isSelected = false
            data.isSelected = true
            selected = data
            clickListener?.invoke(data)
        }

        private fun setDeleteMode(data: RelationshipUiData) {
            if (data.isInDeleteMode) {
                binding.cardviewRelationship.startAnimation(
                    AnimationUtils.loadAnimation(
                        binding.root.context, R.anim.shake_anim
                    )
                )
                // Only custom items offer the delete button in delete mode.
                binding.deleteButton.visibility = if (data.isCustom) View.VISIBLE else View.GONE
            } else {
                binding.cardviewRelationship.clearAnimation()
                binding.deleteButton.gone()
            }
        }

        /**
         * One handler per holder. Holders are recycled, so setLandingAnimation first drops any
         * animation still pending for the position this holder showed before.
         */
        private val landingAnimationHandler = Handler(Looper.getMainLooper())

        private fun setLandingAnimation(binding: ItemRelationshipBinding, itemPosition: Int) {
            landingAnimationHandler.removeCallbacksAndMessages(null)
            val handle = landingAnimationHandle
            if (!animationsStopped && handle != null) {
                // Position 6 gives a delay of 6000 ms; position 3 gives null, so the animation is
                // hidden.
                val delay = landingAnimationPositionVsDelay[itemPosition]
                delay?.let {
                    val handler = landingAnimationHandler
                    handler.postDelayed({
                        binding.lottieAnimation2.visible()
                        binding.lottieAnimation2.setAnimation(handle)
                        binding.lottieAnimation2.playAnimation()
                    }, delay)
                    // Each handler is kept so stopLandingAnimations can cancel it. Each holder's
                    // handler is listed at most once, until the list is cleared.
                    if (!landingAnimationHandlers.contains(handler)) landingAnimationHandlers.add(handler)
                } ?: binding.lottieAnimation2.invisible()
            } else binding.lottieAnimation2.invisible()
        }

        /**
         * A selected card gets the item's bgColor, a 3-pixel teal stroke, the lottie view, and a
         * scale of 1.1 over 300 ms. Otherwise it is white, has no stroke and is scaled back to 1.
         */
        private fun setSelected(select: Boolean = false, data: RelationshipUiData) {
            binding.cardviewRelationship.setCardBackgroundColor(if (select) data.bgColor else binding.root.resources.getColor(
                R.color.white
            ))
            binding.cardviewRelationship.setStrokeColor(
                binding.root.resources.getColor(
                    R.color.tn_teal
                )
            )
            binding.cardviewRelationship.strokeWidth = if (select) 3 else 0
            binding.lottieAnimation.visibility = if (select) View.VISIBLE else View.GONE

            binding.cardviewRelationship.animate()
                .scaleX(if (select) 1.1f else 1.0f)
                .scaleY(if (select) 1.1f else 1.0f)
                .setDuration(300L)
                .setListener(null)
        }

        fun bind(data: RelationshipUiData, itemPosition: Int) {
            Glide.with(binding.root.context)
                .load(data.formattedIconUrl)
                .placeholder(R.drawable.ic_person_placeholder)
                .error(R.drawable.ic_person_placeholder)
                .into(binding.imageviewAvatar)
            binding.textviewTitle.text = data.title
            // An item in delete mode is never drawn as selected, even when its uuid matches.
            setSelected(data.uuid == selected?.uuid && !data.isInDeleteMode, data)
            setDeleteMode(data = data)
            // Any tap permanently stops landing animations. A tap in delete mode does nothing
            // else. Tapping the selected card clears the selection; tapping another card moves the
            // selection to it.
            binding.cardviewRelationship.setOnClickListener {
                stopLandingAnimations()
                binding.cardviewRelationship.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )

                if (data.isInDeleteMode) {//don't do anything
                } else {
                    if (selected != null) {
                        if (selected?.uuid == data.uuid) {
                            deselectCell(data)
                            notifyDataSetChanged()
                        } else {
                            // The listener is skipped so the listener gets one callback, carrying
                            // the new item.
                            deselectCell(data, true)
                            selectCell(data)
                            notifyDataSetChanged()
                            // itemPosition is the position captured when this holder was bound.
                            scrollToSelectedItem(itemPosition)
                        }
                    } else {
                        selectCell(data)
                        notifyDataSetChanged()
                        scrollToSelectedItem(itemPosition)
                    }
                }
            }
            // Returning true consumes the long press, so no click follows.
            binding.cardviewRelationship.setOnLongClickListener {
                longClickListener?.invoke()
                true
            }

            binding.deleteButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // adapterPosition is read at click time, not at bind time. Nothing is reported
                    // while ClickGuard.isClickBlocked returns true.
                    if (ClickGuard.isClickBlocked().not()) {
                        deleteClickListener?.invoke(data, adapterPosition)
                    }
                }
            })

            // Runs on every bind, so a rebind at the same position restarts the delay from zero.
            setLandingAnimation(binding, itemPosition)
        }

    }
}
