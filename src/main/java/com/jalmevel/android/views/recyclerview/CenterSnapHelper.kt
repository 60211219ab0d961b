package com.jalmevel.android.views.recyclerview

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest the centre of a list to the centre, and tells the position listener each
 * time a different item has come to rest there.
 */
class CenterSnapHelper : LinearSnapHelper() {

    private var recyclerView: RecyclerView? = null
    private var positionListener: ((Int) -> Unit)? = null
    private var snappedPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) notifySnappedPosition()
        }
    }

    fun setPositionListener(listener: (Int) -> Unit) {
        positionListener = listener
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * Brings the item at position to the centre. An item that is not laid out yet is first
     * scrolled into view, then centred once the list has laid it out.
     */
    fun scrollTo(position: Int, smooth: Boolean) {
        val list = recyclerView ?: return
        val layoutManager = list.layoutManager ?: return
        val view = layoutManager.findViewByPosition(position)
        if (view == null) {
            list.scrollToPosition(position)
            list.post { layoutManager.findViewByPosition(position)?.let { scrollTo(position, smooth) } }
            return
        }
        val distance = calculateDistanceToFinalSnap(layoutManager, view) ?: return
        if (smooth) {
            list.smoothScrollBy(distance[0], distance[1])
        } else {
            list.scrollBy(distance[0], distance[1])
            notifySnappedPosition()
        }
    }

    private fun notifySnappedPosition() {
        val layoutManager = recyclerView?.layoutManager ?: return
        val view = findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        if (position != RecyclerView.NO_POSITION && position != snappedPosition) {
            snappedPosition = position
            positionListener?.invoke(position)
        }
    }
}
