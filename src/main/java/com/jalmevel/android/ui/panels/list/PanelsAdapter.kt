/*
 * Shows a list of panels that setItems replaces as a whole, and creates a ProductPanelVH for each
 * row. Every holder gets the one ExoPlayer that the adapter owns. Holders are unbound when they
 * leave the window or are recycled. The shared player is released when the adapter is detached
 * from its RecyclerView.
 */
package com.jalmevel.android.ui.panels.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.jalmevel.android.databinding.ViewPanelProductBinding
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.homescreen.Panel

class PanelsAdapter(
    val context: Context,
    val clickListener: (Panel) -> Unit,
    val downloadManager: DownloadManager
) : RecyclerView.Adapter<PanelBaseVH>() {

    private val panels: MutableList<Panel> = mutableListOf()
    /**
     * The same player is handed to every holder. Once it is released in onDetachedFromRecyclerView
     * it cannot be used again.
     */
    val player = ExoPlayer.Builder(context).build()

    override fun getItemCount() = panels.size

    override fun getItemViewType(position: Int): Int {
        // A position past the end falls back to view type 2.
        if (panels.size <= position) return 2
        return panels[position].type
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        player.release()
    }

    fun setItems(newPanels: List<Panel>?) {
        panels.clear()
        if (newPanels != null) panels.addAll(newPanels)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PanelBaseVH, position: Int) {
        // Only the row at position 0 is bound with isFirstPanel true.
        holder.bind(panels[position], position == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelBaseVH = when (viewType) {
        2 -> ProductPanelVH(
            ViewPanelProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            player,
            clickListener,
            downloadManager
        )
        else -> ProductPanelVH(
            ViewPanelProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            player,
            clickListener,
            downloadManager
        )
    }

    override fun onViewDetachedFromWindow(holder: PanelBaseVH) {
        // Unbinding here, as well as in onViewRecycled, stops the holder's pending download as
        // soon as the row leaves the screen.
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: PanelBaseVH) {
        holder.unbind()
        super.onViewRecycled(holder)
    }
}
