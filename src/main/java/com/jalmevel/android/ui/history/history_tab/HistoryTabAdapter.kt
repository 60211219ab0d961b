/*
 * Shows a paged list of history orders in a RecyclerView, with one footer row after the last order
 * whenever there is at least one order. Paging is driven from getItemViewType: when a row near the
 * end is laid out, downloadMoreListener is called once, and further requests are held off until
 * addData or setData clears the loading flag. setNoMoreData switches the footer from a progress
 * animation to its end-of-list view. Order rows bind text, a status badge, the swipe action label
 * and a Glide-loaded image, and report clicks by adapter position.
 */
package com.jalmevel.android.ui.history.history_tab

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewHistoryItemBinding
import com.jalmevel.android.databinding.ViewPagingFooterBinding
import com.jalmevel.android.ui.history.SwipableView
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

class HistoryTabAdapter(
    private val downloadMoreListener: (() -> Unit)? = null,
    private val onClickListener: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<HistoryTabAdapter.HistoryTabViewHolder>() {

    /**
     * Backing list of order rows; its size is also the footer's position.
     */
    private var mData = mutableListOf<HistoryProductOrderUiData>()

    /**
     * Set when more rows are requested and cleared when rows arrive, so a single fetch is
     * requested at a time.
     */
    private var isLoadingOrderItems = false

    /**
     * Once true, scrolling no longer requests more rows and the footer shows its end state.
     */
    private var reachedEndOfList = false

    fun addData(data: List<HistoryProductOrderUiData>) {
        isLoadingOrderItems = false
        val currentItemCount = mData.size
        mData.addAll(data)
        // Appends at the old end, so with 5 orders and 3 new ones, positions 5 to 7 are reported
        // inserted and the footer moves from 5 to 8.
        notifyItemRangeInserted(currentItemCount, data.size)
    }

    override fun getItemCount(): Int {
        // The footer row is counted only when there are orders, so 3 orders give 4 rows and an
        // empty list gives 0.
        return mData.size + if (mData.size > 0) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        //  if we are under 10 items left before the end and we haven't reached the end yet (reachedEndOfList is false),
        //  then we ask for more items
        if (!isLoadingOrderItems && !reachedEndOfList && (position >= mData.size - 10)) {
            isLoadingOrderItems = true
            downloadMoreListener?.invoke()
        }
        // The last row is the footer, for example position 3 when there are 3 orders.
        return if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ORDER
    }

    fun removeItemAtIndex(position: Int) {
        mData.removeAt(position)
        notifyItemRemoved(position)
        // The footer goes with the last order.
        if (mData.isEmpty()) notifyItemRemoved(0)
    }

    fun setData(data: List<HistoryProductOrderUiData>) {
        isLoadingOrderItems = false
        // The diff runs synchronously against the current contents before they are replaced,
        // because the callback is given mData itself; it covers only order rows, not the footer.
        val diff = DiffUtil.calculateDiff(DiffCallback(mData, data))
        mData.clear()
        mData.addAll(data)
        diff.dispatchUpdatesTo(this)
    }

    fun setNoMoreData(end: Boolean) {
        reachedEndOfList = end
        if (reachedEndOfList) {
            // mData.size is the footer's position, so this rebinds the footer to show the end
            // state.
            notifyItemChanged(mData.size)
        }
    }

    fun updateItemAtIndex(position: Int, order: HistoryProductOrderUiData) {
        mData[position] = order
        // Rebinds only that row; the footer and other rows are untouched.
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: HistoryTabViewHolder, position: Int) {
        when (holder) {
            is HistoryTabOrderViewHolder -> holder.bind(mData[position])
            is HistoryTabFooterViewHolder -> holder.bind(reachedEndOfList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryTabViewHolder {
        return when (viewType) {
            VIEW_TYPE_ORDER -> {
                val from = LayoutInflater.from(parent.context)
                return HistoryTabOrderViewHolder(ViewHistoryItemBinding.inflate(from, parent, false))
            }
            VIEW_TYPE_FOOTER -> {
                val from = LayoutInflater.from(parent.context)
                return HistoryTabFooterViewHolder(ViewPagingFooterBinding.inflate(from, parent, false))
            }
            else -> {
                // Unknown view types fall back to an order row.
                val from = LayoutInflater.from(parent.context)
                return HistoryTabOrderViewHolder(ViewHistoryItemBinding.inflate(from, parent, false))
            }
        }
    }

    abstract inner class HistoryTabViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view)

    inner class HistoryTabOrderViewHolder(
        val binding: ViewHistoryItemBinding
    ) : HistoryTabViewHolder(binding.root), SwipableView {

        private fun setOrderStatus(data: HistoryProductOrderUiData) {
            // Draft and Cancelled get a labelled, coloured badge; any other status hides the
            // badge.
            when (data.status) {
                is HistoryProductOrderUiData.HistoryStatus.Draft -> {
                    binding.historyOrderStatus.text = binding.root.resources.getString(R.string.order_history_status_flag_draft)
                    binding.historyOrderStatus.background = binding.root.resources.getDrawable(R.drawable.bg_history_status_orange)
                    binding.historyOrderStatus.visible()
                }
                is HistoryProductOrderUiData.HistoryStatus.Cancelled -> {
                    binding.historyOrderStatus.text = binding.root.resources.getString(R.string.order_history_status_flag_cancelled)
                    binding.historyOrderStatus.background = binding.root.resources.getDrawable(R.drawable.bg_history_status_red)
                    binding.historyOrderStatus.visible()
                }
                else -> {
                    binding.historyOrderStatus.invisible()
                }
            }
        }

        private fun setSwipeView(data: HistoryProductOrderUiData) {
            // Sets the label and icon behind the card for the swipe action; an action not listed
            // here leaves whatever the recycled view last showed.
            when (data.swipeAction) {
                is HistoryProductOrderUiData.OrderSwipeAction.DeleteDraft -> {
                    binding.orderItemHiddenCtaText.text = view.resources.getString(R.string.history_item_hidden_cta_delete_draft)
                    binding.orderItemHiddenCtaIcon.setImageResource(R.drawable.ic_history_cta_delete_cancel)
                }
                is HistoryProductOrderUiData.OrderSwipeAction.CancelOrder -> {
                    binding.orderItemHiddenCtaText.text = view.resources.getString(R.string.history_item_hidden_cta_cancel_order)
                    binding.orderItemHiddenCtaIcon.setImageResource(R.drawable.ic_history_cta_delete_cancel)
                }
                is HistoryProductOrderUiData.OrderSwipeAction.HideOrder -> {
                    binding.orderItemHiddenCtaText.text = view.resources.getString(R.string.history_item_hidden_cta_hide_order)
                    binding.orderItemHiddenCtaIcon.setImageResource(R.drawable.ic_history_cta_bin)
                }
                else -> {}
            }
        }

        fun bind(data: HistoryProductOrderUiData) {
            setOrderStatus(data)
            setSwipeView(data)

            binding.historyOrderProductName.text = data.titleText
            binding.historyOrderDescRecipients.text = data.recipientText
            binding.historyOrderDescStatus.text = data.descriptionText

            // RGB_565 uses two bytes per pixel instead of four, and failed loads show the error
            // outline icon.
            val requestOptions = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.ic_error_outline)

            Glide.with(binding.root.context)
                .setDefaultRequestOptions(requestOptions)
                .load(data.imagePath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(object : CustomViewTarget<ImageView, Drawable>(binding.draftImage) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // A wide image on an order not marked landscape is turned upright, for
                        // example 1200x800 with isLandscape false gives rotation 90.
                        if (resource.intrinsicWidth > resource.intrinsicHeight && !data.isLandscape) {
                            binding.draftImage.rotation =  90f
                        } else {
                            binding.draftImage.rotation = 0f
                        }
                        binding.draftImage.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Rotation is reset so an error icon is not shown turned by a rotation
                        // left from a previously bound order.
                        binding.draftImage.rotation = 0f
                        binding.draftImage.setImageDrawable(errorDrawable)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        binding.draftImage.setImageDrawable(placeholder)
                    }
                })

            binding.orderItemCard.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // The position is read when the click happens, not at bind time, so it
                    // reflects removals made since this row was bound; clicks are dropped while
                    // ClickGuard reports them blocked.
                    onClickListener?.invoke(absoluteAdapterPosition)
                }
            }
        }

        override fun getSwipableView(): View {
            // The card is the part handed out as swipable.
            return binding.orderItemCard
        }

        override fun getNonSwipableView(): View {
            // The hidden call-to-action is handed out as the part that does not move.
            return binding.orderItemHiddenCta
        }
    }

    inner class HistoryTabFooterViewHolder(
        val binding: ViewPagingFooterBinding
    ) : HistoryTabViewHolder(binding.root) {

        fun bind(reachedEnd: Boolean) {
            // Exactly one of the two footer views is visible: the end text once the end is
            // reached, otherwise the progress animation.
            binding.historyFooter.visibility = if (reachedEnd) View.VISIBLE else View.INVISIBLE
            binding.lottieProgress.visibility = if (!reachedEnd) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {

        /**
         * These values only need to differ from each other; getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        private const val VIEW_TYPE_ORDER = 1
        private const val VIEW_TYPE_FOOTER = 2
    }
}
