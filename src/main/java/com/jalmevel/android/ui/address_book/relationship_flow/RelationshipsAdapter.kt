/*
 * A RecyclerView adapter that shows relationship cards with single selection and a delete mode.
 * setData replaces the list and redraws it. Each bind reads the adapter-wide selected item to
 * decide the card's highlight, then attaches handlers: a tap updates the selection, reports it to
 * clickListener and redraws every row; a long press goes to longClickListener; the delete button
 * sends the item and its position to deleteClickListener. Selection is held both in selected and
 * in each item's isSelected flag, and selectCell and deselectCell keep the two in step.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.ClickGuard

class RelationshipsAdapter(
    val clickListener: ((RelationshipUiData?) -> Unit)? = null,
    val longClickListener: (() -> Unit)? = null,
    val deleteClickListener: ((relationshipUiData: RelationshipUiData, pos: Int) -> Unit)? =
        null
) : RecyclerView.Adapter<RelationshipsAdapter.RelationshipViewHolder>() {

    /**
     * Compared by uuid during bind, so a different object with the same uuid still draws as
     * selected.
     */
    var selected: RelationshipUiData? = null
    /**
     * setData copies the references into this list, so later changes to the caller's list show
     * only after another setData call.
     */
    private val data = mutableListOf<RelationshipUiData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationshipViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_relationship, parent, false)
        return RelationshipViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(data: List<RelationshipUiData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Sets only selected and does not touch any item's isSelected flag.
     */
    fun setSelectedItem(item: RelationshipUiData) {
        selected = item
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RelationshipViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class RelationshipViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * When select is true the card gets the item's bgColor, a 3 px stroke, the Lottie view and
         * a 1.1 scale. Otherwise it is white, has no stroke, hides the Lottie view and returns to
         * scale 1. The stroke colour is always teal but shows only when the width is not zero.
         */
        private fun setSelected(select: Boolean = false, data: RelationshipUiData) {
            view.findViewById<MaterialCardView>(R.id.cardview_relationship)
                .setCardBackgroundColor(if (select) data.bgColor else view.resources.getColor(R.color.white))
            view.findViewById<MaterialCardView>(R.id.cardview_relationship)
                .strokeColor = view.resources.getColor(R.color.tn_teal)
            view.findViewById<MaterialCardView>(R.id.cardview_relationship)
                .strokeWidth = if (select) 3 else 0
            view.findViewById<LottieAnimationView>(R.id.lottie_animation).visibility =
                if (select) View.VISIBLE else View.GONE
            // setListener(null) removes any listener left on this view by an earlier animation,
            // since recycled holders reuse the same card.
            view.findViewById<MaterialCardView>(R.id.cardview_relationship)
                .animate()
                .scaleX(if (select) 1.1f else 1f)
                .scaleY(if (select) 1.1f else 1f)
                .setDuration(300)
                .setListener(null)
        }

        private fun setDeleteMode(data: RelationshipUiData) {
            // A card in delete mode shakes, and only custom items show the delete button.
            if (data.isInDeleteMode) {
                view.findViewById<MaterialCardView>(R.id.cardview_relationship).startAnimation(
                    AnimationUtils.loadAnimation(view.context, R.anim.shake_anim)
                )
                // Only custom relationships can be deleted
                view.findViewById<ImageView>(R.id.delete_button).visibility =
                    if (data.isCustom) View.VISIBLE else View.GONE
            } else {
                // Stops a shake a recycled view may still be running from a row that was in delete
                // mode.
                view.findViewById<MaterialCardView>(R.id.cardview_relationship).clearAnimation()
                view.findViewById<ImageView>(R.id.delete_button).gone()
            }
        }

        /**
         * Clears the flag on both the previous selection and the tapped item, then reports null.
         */
        private fun deselectCell(data: RelationshipUiData) {
            selected?.isSelected = false
            data.isSelected = false
            selected = null
            clickListener?.invoke(null)
        }

        private fun selectCell(data: RelationshipUiData) {
            view.findViewById<LottieAnimationView>(R.id.lottie_animation).playAnimation()
            selected?.isSelected = false
            data.isSelected = true
            selected = data
            clickListener?.invoke(data)
        }

        fun bind(data: RelationshipUiData) {
            val iconUrl = data.formattedIconUrl
            Glide.with(view.context)
                .load(iconUrl)
                .placeholder(R.drawable.ic_person_placeholder)
                .error(R.drawable.ic_person_placeholder)
                .into(itemView.findViewById<ImageView>(R.id.imageview_avatar))
            view.findViewById<TextView>(R.id.textview_title).text = data.title


            // Delete mode overrides selection: an item in delete mode is never drawn as selected,
            // even when its uuid matches.
            setSelected(data.uuid == selected?.uuid && !data.isInDeleteMode, data)
            setDeleteMode(data)
            view.findViewById<MaterialCardView>(R.id.cardview_relationship)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        view.findViewById<MaterialCardView>(R.id.cardview_relationship)
                            .performHapticFeedback(
                                HapticFeedbackConstants.VIRTUAL_KEY,
                                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                            )
                        // The haptic feedback above still plays for taps that are ignored here.
                        if (data.isInDeleteMode) {
                            return
                        }
                        if (selected != null) {
                            if (selected?.uuid == data.uuid) {
                                deselectCell(data)
                                notifyDataSetChanged()
                            } else {
                                // Switching from one card to another calls deselectCell then
                                // selectCell, so clickListener gets null first and then the new
                                // item.
                                deselectCell(data)
                                selectCell(data)
                                notifyDataSetChanged()
                            }
                        } else {
                            selectCell(data)
                            // A full redraw is needed because the card that was selected before is
                            // in another row and must lose its highlight.
                            notifyDataSetChanged()
                        }
                    }
                })

            view.findViewById<MaterialCardView>(R.id.cardview_relationship)
                .setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        longClickListener?.invoke()
                        // Returning true consumes the long press, so the tap handler does not also
                        // run.
                        return true
                    }
                })

            view.findViewById<ImageView>(R.id.delete_button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (ClickGuard.isClickBlocked()) {
                        return
                    }
                    // adapterPosition is read at tap time rather than at bind time, and it can be
                    // RecyclerView.NO_POSITION while a layout is pending.
                    deleteClickListener?.invoke(data, adapterPosition)
                }
            })
        }
    }
}
