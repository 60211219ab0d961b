/*
 * An ItemTouchHelper callback that splits a row in two when its holder implements SwipableView.
 * Selection, drawing and reset are applied only to the swipable view, and the other view gets a
 * click listener each time the row is selected. Holders that are not SwipableView get the stock
 * whole-row behaviour from SimpleCallback. Positions come from bindingAdapterPosition, and both
 * listener calls are skipped on NO_POSITION, so the listener is never handed -1.
 */
package com.jalmevel.android.ui.history

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of a list be swiped in [swipeDirs]. For a row that is a [SwipableView], only its
 * swipable part moves, uncovering the part that stays, whose taps go to the listener's onClick.
 * Each swipe goes to the listener with the row's position. Rows are not moved by dragging.
 */
class SwipeItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: SwipeItemTouchHelper_2
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Receives swipes and taps, each with the adapter position that was valid when the event
     * fired.
     */
    abstract class SwipeItemTouchHelper_2 {
        abstract fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)

        abstract fun onClick(viewHolder: RecyclerView.ViewHolder, position: Int)
    }

    /**
     * Returning false refuses every drop target, whatever dragDirs allows.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Read at swipe time. A holder whose item was removed, or is mid-update, reports
        // NO_POSITION, and the swipe is then dropped.
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            listener.onSwiped(viewHolder, direction, position)
        }
    }

    /**
     * Also called with a null holder when the swipe ends; null fails the cast and goes to super.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        val swipable = viewHolder as? SwipableView
        if (swipable == null) {
            super.onSelectedChanged(viewHolder, actionState)
            return
        }
        // Only the swipable part is marked as selected, so the part beneath stays in place. The
        // click listener is set again on every selection change, replacing any earlier one.
        getDefaultUIUtil().onSelected(swipable.getSwipableView())
        swipable.getNonSwipableView().setOnClickListener {
            // The position is read when the tap happens, not at selection, so a row that has
            // shifted reports where it is now.
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener.onClick(viewHolder, position)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val swipable = viewHolder as? SwipableView
        if (swipable == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } else {
            // dX moves the swipable view alone, so the rest of the row stays still and shows
            // through.
            getDefaultUIUtil().onDraw(c, recyclerView, swipable.getSwipableView(), dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val swipable = viewHolder as? SwipableView
        if (swipable == null) {
            super.clearView(recyclerView, viewHolder)
        } else {
            // Resets only the view that onChildDraw moved; the click listener on the other view
            // stays in place.
            getDefaultUIUtil().clearView(swipable.getSwipableView())
        }
    }
}
