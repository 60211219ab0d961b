/*
 * Wraps a two-column gift grid in a one-row block adapter and switches that grid between loading,
 * error and content views. If the block data marks the list as paged, the holder attaches the
 * shared PagedGiftsAdapter and drives the views from its combined load states. Otherwise it builds
 * a new GiftsAdapter, submits the block's items and picks a view from the block's error and
 * loading fields. In both modes, retry and skip taps go to the optional callbacks passed to the
 * constructor.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.ViewGiftBrowsingListBinding
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

class GiftListWrapperAdapter(
    override var data: GiftsBrowsingUiBlockData.GiftsListUiBlockData,
    val pagedGiftsAdapter: PagedGiftsAdapter,
    private val addToOrderListener: ((product: GiftUi, position: Int?) -> Unit)? = null,
    private var clickListener: ((product: GiftUi, position: Int?) -> Unit)? = null,
    private val loadedViewListener: ((product: GiftUi) -> Unit)? = null,
    private val errorRetryListener: (() -> Unit)? = null,
    private val errorSkipListener: (() -> Unit)? = null,
) : BaseBlockWrapperAdapter<ViewGiftBrowsingListBinding, GiftListWrapperAdapter.GiftListViewHolder, GiftsBrowsingUiBlockData.GiftsListUiBlockData>() {

    /**
     * Holds the load-state listener that was last registered on pagedGiftsAdapter, so a rebind can
     * remove it first; without this, each bind would add another listener that keeps updating
     * views.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    inner class GiftListViewHolder(override val binding: ViewGiftBrowsingListBinding) :
        BaseBlockViewHolder(binding) {

        private fun setPagedGiftList() = with(binding) {
            recyclerView.apply {
                layoutManager = GridLayoutManager(root.context, 2)
                adapter = pagedGiftsAdapter
                itemAnimator = null // disable item change animations
            }

            // Removing the old listener before adding the new one keeps at most one listener from
            // this adapter registered on the paged adapter.
            loadStateListener?.let { pagedGiftsAdapter.removeLoadStateListener(it) }
            val listener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
                val refreshState = combinedLoadStates.refresh
                val appendState = combinedLoadStates.append
                val prependState = combinedLoadStates.prepend

                val loading: Boolean = refreshState is LoadState.Loading
                val loadError: LoadState.Error? = when {
                    // The first error found is used, checked in the order prepend, append,
                    // refresh; e.g. a failed append while refresh is NotLoading still shows the
                    // error view.
                    prependState is LoadState.Error -> prependState
                    appendState is LoadState.Error -> appendState
                    refreshState is LoadState.Error -> refreshState
                    else -> null
                }

                when {
                    // Loading is checked before errors, so while a refresh runs, an error left
                    // from an earlier append stays hidden.
                    loading -> {
                        giftsLoading.visible()
                        giftsLoadingAnimation.visible()
                        recyclerView.invisible()
                        error.root.gone()
                    }
                    loadError != null -> {
                        giftsLoading.gone()
                        giftsLoadingAnimation.gone()
                        recyclerView.invisible()
                        error.root.visible()
                        // The shown message comes from the block data, not from the LoadState
                        // error's throwable.
                        error.title.text = data.error
                        error.retry.setOnClickListener { errorRetryListener?.invoke() }
                        error.skip.setOnClickListener { errorSkipListener?.invoke() }
                    }
                    else -> {
                        // Only this content branch animates its visibility changes; the loading
                        // and error branches switch at once.
                        giftsLoading.gone(animate = true)
                        giftsLoadingAnimation.gone(animate = true)
                        recyclerView.visible(animate = true)
                        error.root.gone()
                    }
                }
            }
            loadStateListener = listener
            pagedGiftsAdapter.addLoadStateListener(listener)
        }

        override fun bind() {
            // The mode is chosen on every bind from data.pagedList, so the same holder can move
            // between the paged and plain list.
            if (data.pagedList) setPagedGiftList() else setGiftsList()
        }

        fun setGiftsList() = with(binding) {
            // A new GiftsAdapter is built on every bind, so items are submitted to a fresh adapter
            // each time.
            val adapter = GiftsAdapter(
                addToOrderListener = addToOrderListener,
                clickListener = clickListener,
                loadedViewListener = loadedViewListener,
                showQuickAddButton = true
            )
            recyclerView.apply {
                layoutManager = GridLayoutManager(root.context, 2)
                this.adapter = adapter
            }
            adapter.submitList(data.giftListItems)

            // A null or blank error counts as no error, and the error is checked first, so it wins
            // over loading.
            val hasError = !data.error.isNullOrBlank()
            // The spinner shows only when there is nothing to display; e.g. isLoading true with 4
            // items still shows the grid.
            val emptyWhileLoading = data.isLoading && data.giftListItems.isEmpty()

            when {
                hasError -> {
                    giftsLoading.gone()
                    giftsLoadingAnimation.gone()
                    recyclerView.invisible()
                    error.root.visible()
                    error.title.text = data.error
                    error.retry.setOnClickListener { errorRetryListener?.invoke() }
                    error.skip.setOnClickListener { errorSkipListener?.invoke() }
                }

                emptyWhileLoading -> {
                    giftsLoading.visible()
                    giftsLoadingAnimation.visible()
                    recyclerView.invisible()
                    error.root.gone()
                }

                else -> {
                    giftsLoading.gone()
                    giftsLoadingAnimation.gone()
                    recyclerView.visible()
                    error.root.gone()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GiftListViewHolder {
        val binding = ViewGiftBrowsingListBinding.inflate(
            inflater,
            parent,
            false
        )
        return GiftListViewHolder(binding)
    }

    /**
     * The block always adds exactly one row, which holds the whole grid.
     */
    override fun getItemCount() = 1
}
