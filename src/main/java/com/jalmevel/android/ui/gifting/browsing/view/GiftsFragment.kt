/*
 * Shows a browsable gift catalogue: a row of tags, an optional banner and step indicator, and a
 * two-column grid that holds either a paged or a plain gift list plus tag categories, all in one
 * RecyclerView through a ConcatAdapter. User input from clicks, scrolling and menu items becomes
 * GiftsViewAction posts. The view model answers with view states, which swap adapters, submit data
 * and toggle visibility, and with one-off view events. In paged mode, the paging load states drive
 * the end-of-list signal and the error screen. The scroll listener covers the same signal only
 * when no paging adapter is present.
 */
package com.jalmevel.android.ui.gifting.browsing.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.databinding.FragmentGiftsBinding
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftTagCategoriesAdapter
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftTagsAdapter
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftsAdapter
import com.jalmevel.android.ui.gifting.browsing.view.adapters.PagedGiftsAdapter
import com.jalmevel.android.ui.gifting.browsing.viewmodel.GiftsViewModel
import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewAction
import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewEvent
import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewState
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.details.view.adapters.GiftEmptySpaceWrapperAdapter
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.CustomViewTooltip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects the fragment, and the base class ties the state, event and action types to
 * GiftsViewModel and the inflated layout binding.
 */
@AndroidEntryPoint
class GiftsFragment :
    Hilt_GiftsFragment<
        GiftsViewState,
        GiftsViewEvent,
        GiftsViewAction,
        GiftsViewModel,
        FragmentGiftsBinding,
        >() {

    /**
     * The layout is inflated with attachToRoot false, so the fragment machinery attaches the root
     * view itself.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGiftsBinding = FragmentGiftsBinding.inflate(inflater, container, false)
    override val viewModel: GiftsViewModel by viewModels()

    /**
     * Lets one RecyclerView show spacers, gifts and categories as consecutive sections, in the
     * order the adapters were added.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * Two separate spacer instances are needed, because ConcatAdapter places each adapter object
     * once and each slot has its own position.
     */
    private val mEmptyAdapter = GiftEmptySpaceWrapperAdapter()
    private val mBannerSpaceAdapter = GiftEmptySpaceWrapperAdapter()
    private val mTagsAdapter: GiftTagsAdapter = GiftTagsAdapter {
        postAction(GiftsViewAction.OnTagSelected(it))
    }
    private val mCategoriesAdapter: GiftTagCategoriesAdapter = GiftTagCategoriesAdapter(
        clickListener = {
            postAction(GiftsViewAction.OnTagCategorySelected(it))
        },
        loadedViewListener = {
            postAction(GiftsViewAction.OnTagCategoryVisible(it))
        }
    )

    /**
     * This is the list used in non-paged mode. Quick-add starts off here and is never turned on in
     * this file.
     */
    private val mGiftsAdapter: GiftsAdapter = GiftsAdapter(
        addToOrderListener = { gift: GiftUi, position: Int ->
            postAction(GiftsViewAction.OnAddGiftToOrder(gift, position))
        },
        clickListener = { gift, position ->
            postAction(GiftsViewAction.OnGiftSelected(gift, position))
        },
        loadedViewListener = { viewModel.giftViewLoaded(it) },
        showQuickAddButton = false
    )

    /**
     * This is the list used in paged mode. Its quick-add button is toggled by ShowAddToCardButton
     * states.
     */
    internal val mPagedGiftsAdapter: PagedGiftsAdapter = PagedGiftsAdapter(
        clickListener = { gift, position ->
            postAction(GiftsViewAction.OnGiftSelected(gift, position))
        },
        addToOrderListener = { gift, position ->
            postAction(GiftsViewAction.OnAddGiftToOrder(gift, position))
        },
        loadedViewListener = { gift ->
            viewModel.giftViewLoaded(gift)
        }
    )

    /**
     * Holds the collectors for the current paged state. It is cancelled before a new one starts,
     * so older paging data never keeps submitting.
     */
    private var giftsPagingDataJob: Job? = null

    private var screenParams: GiftScreenParams? = null

    /**
     * This flag only goes from false to true, and onPrepareOptionsMenu reads it.
     */
    private var showSkipButton = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_gift_browsing, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // A null screenParams counts as false for both flags.
        val showCloseButton = screenParams?.showCloseButton ?: false
        val showBackButton = screenParams?.showBackButton ?: false
        val closeItem = menu.findItem(R.id.menu_close)
        closeItem.isVisible = showCloseButton
        val skipItem = menu.findItem(R.id.menu_skip)
        // Skip shows only when close and back are both hidden and ShowSkipButton has arrived. For
        // example, showCloseButton true hides skip whatever showSkipButton is.
        skipItem.isVisible = !showCloseButton && !showBackButton && showSkipButton
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow is handled exactly like the close item.
            android.R.id.home -> postAction(GiftsViewAction.OnCloseClicked) // BackButton
            R.id.menu_close -> postAction(GiftsViewAction.OnCloseClicked)
            R.id.menu_skip -> postAction(GiftsViewAction.OnSkipClicked)
        }
        // The result comes from super rather than true, even for items this method acted on.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("RestrictedApi")
    override fun initialiseView() {
        // Without this call, the options-menu callbacks above are not invoked for this fragment.
        setHasOptionsMenu(true)
        initializeToolbar()

        binding.run {
            tagsList.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = mTagsAdapter
            }
            giftsList.apply {
                // With nested scrolling disabled, flings in this list do not drive a scrolling
                // parent.
                isNestedScrollingEnabled = false
                // Two columns are used. No span lookup is set, so every item from every section,
                // spacers included, takes one cell.
                layoutManager = GridLayoutManager(root.context, 2)
                // Removing the animator stops change animations when lists are resubmitted or
                // adapters are swapped.
                itemAnimator = null

                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // The threshold applies to each callback's delta. A slow drag of, say,
                            // 10 px per frame never posts the action, but a 40 px step does.
                            if (dy >= 40) {
                                postAction(GiftsViewAction.OnGiftsScroll)
                            }
                            // The check passes at the bottom (nothing further down) and only in
                            // non-paged mode. In paged mode the load-state collector posts
                            // OnGiftsScrolledToEnd instead.
                            if (!recyclerView.canScrollVertically(1) && concatAdapter.adapters.none { it is PagingDataAdapter<*, *> }) {
                                postAction(GiftsViewAction.OnGiftsScrolledToEnd)
                            }
                        }
                    }
                )
            }
        }

        // A separate spacer adapter fills each slot; the trailing comments name what each slot
        // stands for.
        concatAdapter.addAdapter(0, mEmptyAdapter) // Margin top

        // This sits at index 1, right after the top-margin spacer.
        concatAdapter.addAdapter(1, mBannerSpaceAdapter) // Banner

        concatAdapter.addAdapter(mCategoriesAdapter) // Categories

        binding.giftsList.adapter = concatAdapter
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun initialiseListeners() {
        binding.run {
            error.retry.setOnClickListener {
                // Retry is only posted when ClickGuard does not block the click.
                if (ClickGuard.isClickBlocked().not()) {
                    postAction(GiftsViewAction.OnRetryClicked)
                }
            }
        }

        // This collector is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
            mPagedGiftsAdapter.loadStateFlow.collectLatest { loadStates ->
                val prependState = loadStates.prepend
                val appendState = loadStates.append
                val refreshState = loadStates.refresh

                // While a refresh is still loading, errors and end-of-list are not acted on.
                if (refreshState !is LoadState.Loading) {
                    // Prepend errors win over append, and append over refresh. Only the presence
                    // of an error matters, because the error itself is not passed on.
                    val errorState: LoadState.Error? = when {
                        prependState is LoadState.Error -> prependState
                        appendState is LoadState.Error -> appendState
                        refreshState is LoadState.Error -> refreshState
                        else -> null
                    }
                    if (errorState != null) {
                        setUpGeneralErrorState()
                    }

                    // This can fire on every later emission where append still reports the end, so
                    // OnGiftsScrolledToEnd may be posted more than once.
                    if (loadStates.append.endOfPaginationReached) {
                        postAction(GiftsViewAction.OnGiftsScrolledToEnd)
                    }
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun renderViewState(viewState: GiftsViewState) {
        when (viewState) {
            is GiftsViewState.LoadingState -> handleLoadingState(viewState.show)
            is GiftsViewState.GiftFlowSteps -> if (viewState.visible) {
                binding.giftSteps.root.visible()
                binding.giftSteps.root.setStep(viewState.step)
            } else {
                binding.giftSteps.root.gone()
            }
            is GiftsViewState.GiftTagsList -> handleTagsListState(viewState.visible, viewState.tags)
            is GiftsViewState.GiftsList -> handleGiftsListState(viewState)
            is GiftsViewState.GiftCategoriesList -> handleCategoriesListState(viewState.visible, viewState.categories)
            is GiftsViewState.ShowSkipButton -> {
                // Invalidating the menu makes onPrepareOptionsMenu run again and re-read the flag.
                this.showSkipButton = true
                activity?.invalidateOptionsMenu()
            }
            is GiftsViewState.ShowRecommendedGiftsTooltip -> showRecommendedGiftsTooltip()
            is GiftsViewState.ShowAddToCardButton -> mPagedGiftsAdapter.showQuickAddButton = viewState.show
            is GiftsViewState.ShowBanner -> with(binding.giftsBanner) {
                // Visibility follows whether the copy is non-empty. The text is still set when it
                // is empty.
                visible(viewState.copy.isNotEmpty())
                text = viewState.copy.toSpanned()
            }
            is GiftsViewState.ShowGiftsToolbarTitle -> with(binding.toolbarTitle) {
                text = getString(R.string.gifts_toolbar_title)
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            }
            is GiftsViewState.ErrorState.General -> { setUpGeneralErrorState() }
            is GiftsViewState.ErrorState.NoGiftsForAddress -> { setUpGeneralErrorState() }
        }
    }

    override fun renderViewEvent(viewEvent: GiftsViewEvent) {
        when (viewEvent) {
            is GiftsViewEvent.CloseFlow -> requireActivity().finish()
            is GiftsViewEvent.ScrollToTop -> binding.apply {
                giftsList.scrollToPosition(0)
            }
            is GiftsViewEvent.SetTagSelected -> {
                mTagsAdapter.selectTag(viewEvent.tag)
            }
        }
    }

    private fun handleLoadingState(show: Boolean) {
        if (show) {
            binding.giftsLoadingAnimation.visible()
            // The list is made invisible, not gone, so its layout space stays during loading.
            binding.giftsList.invisible()
        } else {
            binding.giftsLoadingAnimation.invisible()
            binding.giftsList.visible()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun handleGiftsListState(viewState: GiftsViewState.GiftsList) {
        // A null or empty error string counts as no error and goes on to render the list.
        if (viewState.error?.isNotEmpty() == true) {
            setUpGeneralErrorState()
        } else {

            if (viewState.isPaged) {
                // This flag is local to each paged state. The list jumps to the top once, on the
                // first finished refresh that has items.
                var hasScrolledToTop = false
                // The plain list is swapped out before the paged one goes in, so the gifts section
                // appears only once. Index 0 puts gifts ahead of the spacers.
                concatAdapter.removeAdapter(mGiftsAdapter) // Gifts
                concatAdapter.addAdapter(0, mPagedGiftsAdapter) // Gifts

                giftsPagingDataJob?.cancel()
                giftsPagingDataJob = lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
                    launch {
                        // If pagedGifts is null, this child coroutine ends without submitting
                        // anything.
                        viewState.pagedGifts?.collectLatest { data ->
                            binding.giftsLoadingAnimation.invisible()
                            binding.giftsList.visible()
                            // submitData suspends until the next emission, which collectLatest
                            // then cancels in favour of the new data.
                            mPagedGiftsAdapter.submitData(data)
                        }
                    }

                    launch {
                        mPagedGiftsAdapter.loadStateFlow.collectLatest {
                            // An itemCount of 0 skips the scroll, so an empty first page does not
                            // use up the one-time jump.
                            if (it.refresh is LoadState.NotLoading && hasScrolledToTop.not() && mPagedGiftsAdapter.itemCount > 0) {
                                hasScrolledToTop = true
                                binding.giftsList.scrollToPosition(0)
                            }
                        }
                    }

                }

            } else {
                concatAdapter.removeAdapter(mPagedGiftsAdapter) // Gifts
                concatAdapter.addAdapter(0, mGiftsAdapter) // Gifts
                // The callback runs after the diff is applied, so the scroll and the visibility
                // change act on the new contents.
                mGiftsAdapter.submitList(viewState.nonPagedGifts) {
                    binding.giftsList.scrollToPosition(0)
                    binding.giftsLoadingAnimation.invisible()
                    binding.giftsList.visible()
                }
            }
        }
    }

    private fun handleTagsListState(show: Boolean, tags: List<GiftTagUi>) {
        if (show) {
            // Hiding keeps the last submitted tags, so showing again without a new list shows the
            // old ones.
            mTagsAdapter.submitList(tags)
            binding.tagsList.visible()
        } else {
            binding.tagsList.gone()
        }
    }

    private fun handleCategoriesListState(show: Boolean, categories: List<GiftTagUi>) {
        if (show) {
            // Adding an adapter that is already in the concat list leaves the list as it is.
            concatAdapter.addAdapter(mCategoriesAdapter)
            mCategoriesAdapter.submitList(categories)
        } else {
            // Removal drops the section, and the list stays in mCategoriesAdapter for the next
            // show.
            concatAdapter.removeAdapter(mCategoriesAdapter)
        }
    }

    private fun initializeToolbar() {
        // The back arrow is enabled only when screenParams asks for it, and null counts as false.
        val showBackButton = screenParams?.showBackButton ?: false

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
    }

    /**
     * This method shows a General Error state for the Gifts Screen.
     */
    @SuppressLint("RestrictedApi")
    private fun setUpGeneralErrorState() {
        binding.apply {
            giftsLoadingAnimation.invisible()
            // The list is hidden with gone while the error view is shown.
            giftsList.gone()
            error.root.visible()
        }
    }

    private fun showRecommendedGiftsTooltip() {
        val layoutManager = binding.giftsList.layoutManager
        // Position 0 refers to the combined concat list. If that item is not laid out, the view is
        // null and no tooltip appears.
        val view = layoutManager?.findViewByPosition(0)
        view?.let {
            // The tooltip hides itself after 3000 ms or when tapped.
            CustomViewTooltip.on(it)
                .autoHide(true, 3000)
                .corner(30)
                .position(CustomViewTooltip.Position.BOTTOM)
                .text("We’ve created this list just for you")
                .textColor(resources.getColor(R.color.tn_black))
                .textSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                .color(resources.getColor(R.color.white))
                .clickToHide(true)
                .withShadow(true)
                .show()
        }
    }
}
