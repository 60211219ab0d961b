/*
 * Shows themes as a paged two-column grid under a horizontal row of selectable tags. It is driven
 * by a view model shared with the host activity. Screen params from the activity intent reach the
 * view model in onCreate, before any view exists; the toolbar, the action observer and both lists
 * are then set up in onViewCreated. Clicks, tag picks and a one-shot scroll signal flow into the
 * view model, which answers with view actions that this fragment renders or turns into navigation
 * and results on its activity.
 */
package com.jalmevel.android.ui.themes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentThemesBinding
import com.jalmevel.android.ui.blocks.adapters.TagsAdapter
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.PcTemplateType
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThemesFragment : Hilt_ThemesFragment(R.layout.fragment_themes) {

    private val binding by viewBinding(FragmentThemesBinding::bind)
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with anything else in that activity.
     */
    internal val viewModel: ThemesViewModel by activityViewModels()

    /**
     * Holds the current themes collector so that a newly delivered flow can cancel the old one.
     */
    private var getPagingDataJob: Job? = null

    internal lateinit var pagedThemesAdapter: PagedThemesAdapter
    private lateinit var tagsAdapter: TagsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation, so the shared view model is
        // handed the params again each time.
        initViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initObservers()
        initRecyclerView()
    }

    private fun initObservers() {
        // The observer is registered before initRecyclerView runs, so handlers that touch the
        // adapters depend on actions arriving only after onViewCreated returns.
        viewModel.viewAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ThemesViewAction.SetTexts -> {
                    action.title?.let { setupTitle(it) }
                }
                is ThemesViewAction.SetThemes -> {
                    setupThemes(action.themes)
                }
                is ThemesViewAction.ShowProgress -> {
                    // Needs pagedThemesAdapter, which is assigned only in initRecyclerView.
                    pagedThemesAdapter.showProgress(action.show)
                }

                is ThemesViewAction.SetTags -> {
                    setupTags(action.tags)
                }
                is ThemesViewAction.StartCardSelector -> {
                    startCardSelector(
                        action.themeInfo,
                        action.contentTagsList,
                        action.themesScreenParams,
                        action.pickerDestination
                    )
                }
                is ThemesViewAction.StartProductFlow -> {
                    (activity as ThemesActivity).startNewProductFlow(
                        action.productHandle,
                        action.productGroupHandle,
                        action.theme
                    )
                }

                is ThemesViewAction.StartPlainProduct -> {
                    (activity as ThemesActivity).startPlainProduct(action.productType)
                }

                is ThemesViewAction.CloseScreen -> {
                    (activity as ThemesActivity).finish()
                }
                is ThemesViewAction.ReturnSelection -> {
                    // The result must be set before finish so the caller receives it with the
                    // chosen theme under "selected_theme".
                    val intent = Intent()
                    intent.putExtra("selected_theme", action.theme)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }

                else -> {}
            }
        }
    }

    private fun initRecyclerView() {
        tagsAdapter = TagsAdapter(
            selectableTags = true,
            selectedTagsListener = {
                viewModel.onTagsSelected(it.toMutableList(), true)
            }
        )

        pagedThemesAdapter = PagedThemesAdapter(
            context = requireContext(),
            clickListener = {
                viewModel.onThemeClick(it)
            }
        )

        binding.themesList.apply {
            // Two columns, so themes are laid out in pairs per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = pagedThemesAdapter
        }
        setScrollListener()

        binding.tagsList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = tagsAdapter
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViewModels() {
        // A missing extra, or one of another type, becomes null and is still passed on.
        val params = activity?.intent?.extras?.get("params") as? ThemesScreenParams
        viewModel.setThemeScreenParams(params)
    }

    // Reports the first downward scroll once, then stops listening.
    private fun setScrollListener() {
        binding.themesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll of at least 10 pixels in one callback counts: dy of 4 or
                // any upward scroll is ignored, while dy of 12 triggers it.
                if (dy >= 10) {
                    viewModel.onFirstScrollDown()
                    // The listener removes itself so the view model gets the event at most once
                    // per view.
                    binding.themesList.removeOnScrollListener(this)
                }
            }
        })
    }

    private fun setupTags(tags: List<ContentTagUi>) {
        tagsAdapter.setTags(tags)
    }

    private fun setupThemes(themesFlow: Flow<PagingData<ThemeItemUi>>) {
        // Cancelling the previous job keeps two collectors from submitting to the same adapter.
        getPagingDataJob?.cancel()

        // Tied to the view lifecycle so collection stops when the view is destroyed; errors go to
        // the shared handler.
        getPagingDataJob = viewLifecycleOwner.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
            // With collectLatest, a newer PagingData cancels a still-suspended submitData for the
            // older one.
            themesFlow.collectLatest { themes ->
                pagedThemesAdapter.setPcTemplateResId(
                    PcTemplateType.getPcTemplateResource(viewModel.initialContentTag?.handle)
                )
                pagedThemesAdapter.submitData(themes)
                // Each new set of themes scrolls the tag row back to its first tag.
                binding.tagsList.scrollToPosition(0)
            }
        }
    }

    private fun setupTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unchanged to the view model.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}
