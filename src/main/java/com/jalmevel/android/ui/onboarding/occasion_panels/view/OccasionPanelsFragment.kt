/*
 * Shows a two-column grid of occasion tags and a horizontal strip of themes, turning taps into
 * actions for the view model and drawing the states and events it sends back. initialiseView sets
 * up both lists. renderViewState then fills them: tags go to one long-lived adapter, while themes
 * get a newly built adapter on each render. Events either open the product flow with a chosen
 * theme, open the themes screen for a tag, or go back. A Tags state must only be rendered after
 * initialiseView, because the lateinit tags adapter is assigned there.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentOccasionPanelsBinding
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.blocks.tags_list.TagsPanelAdapter
import com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel.OccasionPanelsViewModel
import com.jalmevel.android.ui.onboarding.occasion_panels.viewstate.OccasionPanelsViewAction
import com.jalmevel.android.ui.onboarding.occasion_panels.viewstate.OccasionPanelsViewEvent
import com.jalmevel.android.ui.onboarding.occasion_panels.viewstate.OccasionPanelsViewState
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.ThemesAdapter
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.utils.SpacesItemDecoration
import com.jalmevel.android.utils.kotlin.dpToPx
import com.jalmevel.android.views.recycler.PagedLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Deprecated("This fragment is not used anymore")
class OccasionPanelsFragment :
    Hilt_OccasionPanelsFragment<OccasionPanelsViewState, OccasionPanelsViewEvent, OccasionPanelsViewAction, OccasionPanelsViewModel, FragmentOccasionPanelsBinding>() {

    override val viewModel: OccasionPanelsViewModel by viewModels()

    /**
     * Assigned in initTags; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var occasionPanelsAdapter: TagsPanelAdapter

    /**
     * Items without a theme are dropped before the cap, so 10 block items with 3 lacking a theme
     * give 7 themes, and 12 themed items give 8.
     */
    private fun getThemesAdapter(themes: BlockUi) =
        ThemesAdapter(
            requireContext(),
            themes.blockItems
                .mapNotNull { it.content.theme }
                .take(8) // Limit to 8 themes
                .toMutableList(),
            clickListener = {
                postAction(OccasionPanelsViewAction.OnThemeSelected(it))
            },
        )

    private fun initTags() {
        occasionPanelsAdapter =
            TagsPanelAdapter {
                postAction(OccasionPanelsViewAction.OccasionPanelTapped(it))
            }

        // The grid has two columns, scrolls vertically and is not reversed.
        binding.tagPanelsList.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.tagPanelsList.addItemDecoration(
            SpacesItemDecoration(
                spaceInPx = binding.tagPanelsList.dpToPx(0f),
            ),
        )
        binding.tagPanelsList.adapter = occasionPanelsAdapter
    }

    /**
     * No adapter is set here, so themesList stays empty until the first Themes state arrives.
     */
    private fun initThemes() {
        binding.themesList.layoutManager =
            PagedLinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false,
                itemsPerPage = 3.2f,
            )
        binding.themesList.addItemDecoration(
            SpacesItemDecoration(
                spaceInPx = binding.themesList.dpToPx(12f),
            ),
        )
    }

    /**
     * The product handle and the group handle get the same value. ThemeItemUi must be Serializable
     * or Parcelable for putExtra to accept it under "theme".
     */
    private fun startGCFlow(theme: ThemeItemUi) {
        val intent = Intent(context, ProductFlowActivity::class.java)
        intent.putExtra("product_handle", "GC")
        intent.putExtra("product_group_handle", "GC")
        intent.putExtra("theme", theme)
        startActivity(intent)
    }

    override fun initialiseListeners() {
        // The label currently shown is sent with the action. SeeMoreButton states replace that
        // label, so each render changes what the next tap reports.
        binding.tvButtonSeeMore.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(
                    OccasionPanelsViewAction.SeeMoreOrLessTapped(
                        binding.tvButtonSeeMore.text.toString(),
                    ),
                )
            }
        }
        // Back goes through the view model like other taps, which replies with a Back event
        // handled in renderViewEvent.
        binding.ibBackButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(
                    OccasionPanelsViewAction.Back,
                )
            }
        }
    }

    override fun initialiseView() {
        initTags()
        initThemes()
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root view itself.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentOccasionPanelsBinding = FragmentOccasionPanelsBinding.inflate(inflater, container, false)

    override fun renderViewEvent(viewEvent: OccasionPanelsViewEvent) {
        when (viewEvent) {
            is OccasionPanelsViewEvent.StartGCFlow -> startGCFlow(viewEvent.theme)
            is OccasionPanelsViewEvent.StartThemesForTag -> startThemesScreenForTag(
                viewEvent.params,
            )
            // If the fragment is detached, activity is null and the event is dropped.
            OccasionPanelsViewEvent.Back -> activity?.onBackPressed()
        }
    }

    fun startThemesScreenForTag(themesScreenParams: ThemesScreenParams) {
        val intent =
            Intent(context, ThemesActivity::class.java).apply {
                // ThemesActivity reads its input from the "params" extra, so the key must match
                // what that screen expects.
                putExtra("params", themesScreenParams)
            }
        startActivity(intent)
    }

    override fun renderViewState(viewState: OccasionPanelsViewState) {
        // Tags hands the new list to the existing adapter. Themes builds a fresh ThemesAdapter
        // from the block on every render, replacing the old one and its scroll position.
        // SeeMoreButton only swaps the button text.
        when (viewState) {
            is OccasionPanelsViewState.Tags -> occasionPanelsAdapter.submitList(viewState.tags)
            is OccasionPanelsViewState.Themes -> binding.themesList.adapter =
                getThemesAdapter(viewState.createYourOwnBlock)
            is OccasionPanelsViewState.SeeMoreButton -> {
                binding.tvButtonSeeMore.text = viewState.text
            }
        }
    }
}
