/*
 * Binds one picture cell in one of two states. A null uri shows the add-photo prompt; otherwise
 * the cell shows a thumbnail with a close button. Picasso loads the thumbnail from a local file
 * path, resizes it to the square grid size and center-crops it. A tap on the cell calls the add
 * callback only in the empty state, and the close button reports the holder's current position to
 * the remove callback.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ReportIssueGridItemBinding
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import java.io.File
import timber.log.Timber

open class ReportIssuePicVH(
    private var binding: ReportIssueGridItemBinding,
    private val addListener: () -> Unit,
    private val removeListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is read once per holder and used as both the width and the height of the thumbnail.
     */
    private var gridSquareSize: Int = binding.root.resources.getDimension(R.dimen.picker_grid_image_size).toInt()

    fun bind(item: ReportIssuePic) {

        if (item.uri == null) {
            binding.addPic.visible()
            binding.addPicText.visible()
            binding.closeButton.gone()
            binding.thumb.invisible()
        } else {
            binding.addPic.invisible()
            binding.addPicText.gone()
            binding.closeButton.visible()
            binding.thumb.visible()
            setImage(item)
        }

        // Listeners are set again on every bind, which replaces those a recycled holder kept from
        // an earlier item.
        binding.root.setOnClickListener {
            if (item.uri == null) {
                addListener()
            }
        }

        binding.closeButton.setOnClickListener {
            // The position is read at click time, so a cell shifted by earlier removals reports
            // its current index; NO_POSITION during a pending layout is ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                removeListener(position)
            }
        }
    }

    /**
     * bind calls this only in the non-null uri branch, and the uri is treated as a file path.
     */
    internal fun setImage(item: ReportIssuePic) = Picasso.get()
        .load(File(item.uri!!))
        .resize(gridSquareSize, gridSquareSize)
        .centerCrop()
        .noFade()
        .into(binding.thumb, object : Callback {
            // The load result is only logged, and no view state changes.
            override fun onSuccess() {
                Timber.i("success")
            }

            override fun onError(e: Exception?) {
                Timber.e(e)
            }
        })

    fun unbind() {
    }
}
