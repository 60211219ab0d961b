/*
 * Shows the checkout's review pages in a block whose view holder contains a ViewPager2, a page
 * indicator and a transparent overlay that catches touches. A single previewAdapter is created
 * with the wrapper and shared by every bind. bind attaches that adapter to the pager, sets up the
 * indicator, forwards overlay touches, and registers a page-change callback that fires once. A tap
 * is resolved to the current page's destination and passed to onClickListener.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.core.base.view.BlockUiData
import com.jalmevel.android.databinding.ViewCheckoutPreviewBinding
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.utils.gone

class CheckoutPreviewWrapperAdapter(val groupHandle: String,
                                    val isLandscape: Boolean,
                                    val showGiftImage: Boolean = false,
                                    private val fragment: Fragment,
                                    private val onScrollListened: (() -> Unit)? = null,
                                    private val onClickListener: ((ProductFlowStep.FlowEditorStep?) -> Unit)? = null)
    : CheckoutBaseBlockWrapperAdapter<ViewCheckoutPreviewBinding, CheckoutPreviewWrapperAdapter.CheckoutPreviewViewHolder, BlockUiData>() {

    /**
     * Created once per wrapper and reused across binds, so its state outlives any single view
     * holder.
     */
    var previewAdapter = ProductReviewAdapter(fragment, groupHandle, isLandscape, showGiftImage)

    fun updateSelectedRecipient(){
        // Refreshes every review page, because no changed positions are known here.
        previewAdapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CheckoutPreviewViewHolder {
        val binding = ViewCheckoutPreviewBinding.inflate(inflater, parent, false)
        return CheckoutPreviewViewHolder(binding)
    }

    inner class CheckoutPreviewViewHolder(val view: ViewCheckoutPreviewBinding) : CheckoutBaseBlockViewHolder(view) {
        @SuppressLint("ClickableViewAccessibility")
        override fun bind() {
            // This is null while the fragment has no context; touches then still reach the pager,
            // but taps are not detected.
            val gestureListener = fragment.context?.let {
                GestureDetectorCompat(it, TapsListener())
            }
            try {
                // Clearing the adapter first makes the pager drop and rebuild its pages, even when
                // the same adapter instance was already attached.
                view.pagerReview.adapter = null
                view.pagerReview.adapter = previewAdapter
                // Keeps every page alive, so 3 items give a limit of 3. With 0 items the limit is
                // raised to 1, because ViewPager2 rejects values below 1 other than its default
                // constant.
                view.pagerReview.offscreenPageLimit = previewAdapter.itemCount.coerceAtLeast(1)
                if (previewAdapter.itemCount > 1) {
                    view.pagerIndicator.setViewPager2(view.pagerReview)
                } else {
                    view.pagerIndicator.gone()
                }
            } catch (e: Exception) {}
            // Taps on the overlay are detected here and also forwarded to the pager so swiping keeps working
            view.viewpagerClick.setOnTouchListener { _, event ->
                gestureListener?.onTouchEvent(event)
                // The pager's result is returned, so the overlay consumes the event only when the
                // pager handles it.
                view.pagerReview.dispatchTouchEvent(event)
            }
            view.pagerReview.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    onScrollListened?.invoke()
                    // Removes itself on the first selected page, so onScrollListened fires at most
                    // once per bind; posted, as the pager forbids removing a callback while it calls them.
                    view.pagerReview.post { view.pagerReview.unregisterOnPageChangeCallback(this) }
                }
            })
            // The holder is never recycled, so its listeners and callback are not reused at
            // another position.
            this.setIsRecyclable(false)
        }

        inner class TapsListener: GestureDetector.SimpleOnGestureListener(){
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The current item is read at tap time, so the destination matches the visible
                // page. A null destination is passed on unchanged.
                val destination = previewAdapter.getDestination(view.pagerReview.currentItem)
                onClickListener?.invoke(destination)
                return true
            }
        }
    }
}
