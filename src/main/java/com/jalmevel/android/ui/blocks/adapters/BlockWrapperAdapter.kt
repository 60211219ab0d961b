/*
 * Shows another RecyclerView adapter as a single-row block with a translated title, optional
 * subtitle and show-all button, an optional background color, a bottom margin and a percent-width
 * inner list. onCreateViewHolder sets up the inner RecyclerView's layout manager and decoration,
 * and can add pager snapping with a circle indicator and a fling listener. bind then attaches the
 * inner adapter and applies the margin, width, colors, texts and tap handler. Auto-scroll and the
 * fling listener share page and allowAutoScrolling: a chain of delayed scrolls runs while the flag
 * is true, and a strong horizontal fling clears it.
 */
package com.jalmevel.android.ui.blocks.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IntegerRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.ViewBlockBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.history.DraftsHomeScreenAdapter
import com.jalmevel.android.ui.themes.ThemesAdapter
import com.jalmevel.android.utils.CirclePagerIndicatorDecoration
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.getColorResource

class BlockWrapperAdapter<T : RecyclerView.Adapter<*>>(
    val innerAdapter: T,
    private val layoutManager: RecyclerView.LayoutManager,
    private val itemDecoration: RecyclerView.ItemDecoration? = null,
    val titleKey: String? = null,
    val subTitleKey: String? = null,
    val contentTagToLaunch: ContentTagUi? = null,
    val viewPagerBehaviour: Boolean = false,
    val autoScroll: Boolean = false,
    val bottomSpaceInDp: Int = 0,
    val listWidthPercent: Float = 1f,
    val showAllTapListener: ((ContentTagUi?) -> Unit)? = null,
    val horizontalSwipeListener: (() -> Unit)? = null,
    val showShowAllButton: Boolean,
    @IntegerRes val backgroundColorRes: Int? = null
) : RecyclerView.Adapter<BlockWrapperAdapter<T>.WrapperHolder>() {

    /**
     * Shared across all auto-scroll calls; it holds the position the next delayed scroll moves to.
     */
    var page = 0
    /**
     * Nothing in this class sets this back to true once the swipe listener or the end of the pages
     * clears it.
     */
    var allowAutoScrolling: Boolean = true
    /**
     * The density is cut to a whole number, so a density of 2.625 gives 2, and a bottomSpaceInDp
     * of 16 becomes a 32 px margin.
     */
    val DP = Resources.getSystem().displayMetrics.density.toInt()

    inner class WrapperHolder(val binding: ViewBlockBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun setBgColor(@IntegerRes colorResInt: Int) {
            val colorRes = getColorResource(colorResInt)
            binding.blockHeaderBg.setBackgroundColor(colorRes)
            binding.blocksRecyclerTopHalf.setBackgroundColor(colorRes)
        }

        private fun setTexts() {
            if (!titleKey.isNullOrBlank()) {
                binding.listTitle.visible()
                binding.listTitle.text =
                    titleKey
                        .translate()
                        .replace("{name}", TNAccountManager().userFirstName.capitalize())
                        .toSpanned()
                binding.showMore.visible(showShowAllButton)
                if (showShowAllButton) {
                    // The button label key depends on the inner adapter's type: drafts get their
                    // own wording and every other adapter uses the generic show-all text.
                    binding.showMore.text = if (innerAdapter is DraftsHomeScreenAdapter) {
                        "draft_block_see_all_button_title"
                    } else {
                        "theme_block_cta_show_all"
                    }.translate().toSpanned()
                }
            }
            if (!subTitleKey.isNullOrBlank()) {
                binding.listSubtitle.visible()
                binding.listSubtitle.text = subTitleKey.translate().toSpanned()
            }
        }

        fun bind() {
            binding.recyclerView.adapter = innerAdapter

            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomSpaceInDp * DP

            setRecyclerViewConstraints(binding)

            backgroundColorRes?.let {
                setBgColor(it)
            }

            setTexts()

            // The tap passes contentTagToLaunch, which may be null. If no listener was given, the
            // tap does nothing.
            binding.showMore.setOnClickListener { showAllTapListener?.invoke(contentTagToLaunch) }
        }
    }

    private fun setRecyclerViewConstraints(binding: ViewBlockBinding) {
        val root = binding.root
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        // Cloning from the root and applying back keeps the layout's other constraints and changes
        // only the width. For example, 0.9 makes the list 90 percent of the root's width.
        constraintSet.constrainPercentWidth(binding.recyclerView.id, listWidthPercent)
        constraintSet.applyTo(root)
    }

    private fun setViewPagerBehaviour(recyclerView: RecyclerView) {
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        CirclePagerIndicatorDecoration(context = recyclerView.context).run {
            recyclerView.addItemDecoration(this)
        }
        if (autoScroll) startAutoScroll(recyclerView)
    }

    /**
     * This does nothing unless the inner adapter is a ThemesAdapter.
     */
    fun showProgress(show: Boolean) {
        (innerAdapter as? ThemesAdapter)?.showProgress(show)
    }

    private fun initSwipeListener(recyclerView: RecyclerView) {
        recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(vX: Int, vY: Int): Boolean {
                // The velocity is in pixels per second. Only a horizontal fling faster than 500
                // stops auto-scroll and reports the swipe. Returning false leaves the fling itself
                // to normal handling.
                if (Math.abs(vX) > 500) {
                    allowAutoScrolling = false
                    horizontalSwipeListener?.invoke()
                    // Removing the listener makes the swipe report fire once per RecyclerView.
                    recyclerView.onFlingListener = null
                }
                return false
            }
        }
    }

    // Advances one page every 3 seconds until the last page is reached or a swipe stops it
    fun startAutoScroll(recyclerView: RecyclerView) {
        // For 3 items, successive calls raise page to 1, 2 and 3. The next call finds page equal
        // to itemCount and clears the flag, so the pending callback skips scrolling and the chain
        // ends.
        if (innerAdapter.itemCount != page) page++ else allowAutoScrolling = false
        recyclerView.postDelayed({
            if (allowAutoScrolling) {
                (recyclerView).smoothScrollToPosition(
                    page
                )
                startAutoScroll(recyclerView)
            }
        }, 3000)
    }

    override fun onBindViewHolder(
        holder: WrapperHolder,
        position: Int
    ) {
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WrapperHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ViewBlockBinding.inflate(inflater, parent, false)
        binding.recyclerView.apply {
            // Because getItemCount reports one item, normally only one holder is created, so the
            // shared layoutManager and itemDecoration serve a single RecyclerView.
            val layoutManager = this@BlockWrapperAdapter.layoutManager
            setLayoutManager(layoutManager)
            itemDecoration?.let(::addItemDecoration)
        }
        // Snapping, the indicator and auto-scroll are set up once per created view, not on every
        // bind.
        if (viewPagerBehaviour) setViewPagerBehaviour(binding.recyclerView)
        if (horizontalSwipeListener != null) initSwipeListener(binding.recyclerView)
        return WrapperHolder(binding)
    }

    override fun getItemCount(): Int = 1
}
