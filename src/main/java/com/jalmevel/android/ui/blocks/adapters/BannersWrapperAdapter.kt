/*
 * Shows a banner carousel as the single row of a RecyclerView. Creating the row builds a
 * ViewPager2 backed by a HomeScreenBannersAdapter. Binding fills that adapter with the banners,
 * stores the pager and schedules switchPageRunnable, which moves one page forward every five
 * seconds and wraps back to the start. The runnable and the page-change callback share the page
 * counter. A tap, a dismiss or any touch sets stopAnimation, and destroy clears everything still
 * queued on the handler.
 */
package com.jalmevel.android.ui.blocks.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewBannersRowBinding
import com.jalmevel.android.ui.panels.list.HomeScreenBannersAdapter
import com.jalmevel.android.use_cases.blocks.BannerUi
import com.jalmevel.android.utils.kotlin.dpToPx
import com.jalmevel.android.utils.kotlin.setCurrentItem

class BannersWrapperAdapter(
    val banners: List<BannerUi>,
    var stopAnimation: Boolean = false,
    private var bannerTapListener: ((banner: BannerUi) -> Unit)? = null,
    private var bannerViewListener: ((banner: BannerUi) -> Unit)? = null,
    private var bannerDismissListener: ((banner: BannerUi) -> Unit)? = null
) : RecyclerView.Adapter<BannersWrapperAdapter.ViewHolder>() {

    /**
     * Assigned in initViewPager during onCreateViewHolder, so the runnable and onBindViewHolder
     * rely on a view holder having been created first.
     */
    private lateinit var homeScreenBannersAdapter: HomeScreenBannersAdapter
    /**
     * Written by both the runnable and onPageSelected, so a manual swipe also sets where the
     * automatic cycle continues from.
     */
    var page = 0
    private var pagerView: ViewPager2? = null

    /**
     * The no-argument Handler posts to the looper of the thread that constructs the adapter.
     */
    var handler: Handler = Handler()
    var switchPageRunnable: Runnable =
        object : Runnable {
            override fun run() {
                // Nothing in this class sets stopAnimation back to false, so once it is set every
                // later run ends here without rescheduling.
                if (stopAnimation) {
                    handler.removeCallbacks(this)
                }
                else {
                    // Wraps back to the first page once the next page would reach the inner
                    // adapter's item count.
                    if (page + 1 >= homeScreenBannersAdapter.itemCount) {
                        page = 0
                    } else {
                        page++
                    }
                    if (pagerView != null) {
                        // The page change animates over 1000 ms and the next step is queued 5000
                        // ms later. With three banners, page goes 0, 1, 2, 0. Without a bound
                        // pager the loop ends.
                        pagerView!!.setCurrentItem(page, 1000L)
                        handler.postDelayed(this, 5000)
                    }
                }
            }
        }

    inner class ViewHolder(val binding: ViewBannersRowBinding) : RecyclerView.ViewHolder(binding.root)

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun getItemViewType(position: Int): Int {
        // Because getItemCount is always 1, only the first banner's designVersion chooses the row
        // style, and an empty list fails here.
        return banners[position].designStyle.designVersion
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewBannersRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        initViewPager(binding, parent.context, viewType)
        return ViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewPager(binding: ViewBannersRowBinding, context: Context, designStyle: Int) {
        homeScreenBannersAdapter = HomeScreenBannersAdapter(designStyle, {
            stopAnimation = true
            bannerTapListener?.invoke(it)
        }, {
            stopAnimation = true
            bannerDismissListener?.invoke(it)
        })

        // Styles 2 and 3 get a full-width pager with a fixed height of 60 dp.
        if(designStyle == 2 || designStyle == 3) {
            val parentWidth = ViewGroup.LayoutParams.MATCH_PARENT
            val parentHeight = dpToPx(60f)
            binding.viewBannersPager.layoutParams = ViewGroup.LayoutParams(parentWidth, parentHeight)
        }

        // Any touch on the pager stops the automatic page switching
        binding.viewBannersPager.setOnTouchListener { _, _ ->
            stopAnimation = true
            handler.removeCallbacks(switchPageRunnable)
            // Returning true marks the touch as consumed.
            true
        }

        binding.viewBannersPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                page = position
                val banner = homeScreenBannersAdapter.getItem(position)
                if (banner != null) {
                    bannerViewListener?.invoke(banner)
                }
            }
        })

        with(binding.viewBannersPager) {
            adapter = homeScreenBannersAdapter
            clipToPadding = false

            clipChildren = false
            // Keeps up to three pages on each side laid out, and with clipping turned off they can
            // show beside the current page.
            offscreenPageLimit = 3


            val pageMarginPx = context.resources.getDimensionPixelOffset(R.dimen.pageMargin_banner)
            val offsetPx = context.resources.getDimensionPixelOffset(R.dimen.offset_banner)
            setPageTransformer { page, position ->
                val vp = page.parent.parent as ViewPager2
                // Pulls each page toward the centre so its neighbours peek in. For example, with
                // offsetPx 20 and a margin of 10, the page at position 1 shifts by -50 px.
                val offset = position * -(2 * offsetPx + pageMarginPx)
                if (vp.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (ViewCompat.getLayoutDirection(vp) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        // In right-to-left layouts the sign is flipped so neighbours still move
                        // inward.
                        page.translationX = -offset
                    } else {
                        page.translationX = offset
                    }
                } else {
                    page.translationY = offset
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        homeScreenBannersAdapter.setItems(banners)
        pagerView = holder.binding.viewBannersPager
        handler.removeCallbacks(switchPageRunnable)
        // Removing the callback first keeps a single pending cycle when the row is rebound, and
        // the first switch comes after 2000 ms.
        handler.postDelayed(switchPageRunnable, 2000)
    }
}
