/*
 * Shows the help centre home screen, which holds a folder list, a loading animation, a no-results
 * message and a search button. The fragment asks the activity-scoped HelpCentreMainViewModel to
 * load articles when it is created. It then sends article taps, folder opens and search clicks
 * back to that view model. It renders by observing uiState and showSearchButton with the view's
 * lifecycle owner, so updates stop when the view is destroyed.
 */
package com.jalmevel.android.ui.help_centre.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentHelpCentreHomeBinding
import com.jalmevel.android.ui.help_centre.HelpCentreInvokeSource
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel
import com.jalmevel.android.ui.help_centre.contact.HelpCentreUiState
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.isVisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpCentreHomeFragment : Hilt_HelpCentreHomeFragment(R.layout.fragment_help_centre_home) {

    private val binding by viewBinding(FragmentHelpCentreHomeBinding::bind)

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its loaded
     * state.
     */
    private val mainViewModel by activityViewModels<HelpCentreMainViewModel>()

    /**
     * Created in initViews and must exist before initObservers runs, because the uiState observer
     * calls setData on it.
     */
    private lateinit var adapter: HelpCentreFoldersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the serializable "invoke_source" extra from the activity's intent; if the
        // activity, intent, extras or key is missing, null is passed.
        mainViewModel.loadArticles(activity?.intent?.extras?.getSerializable("invoke_source") as HelpCentreInvokeSource?)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        // Observers come last because LiveData delivers an already-set uiState at once, and that
        // needs the adapter built in initViews.
        initObservers()
    }

    private fun initViews() {
        adapter = HelpCentreFoldersAdapter(
            selectedArticleListener = {
                mainViewModel.onArticleSelected(it)
            },
            openedFolderListener = {
                mainViewModel.setOpenedFolder(it)
            },
        )
        binding.sectionsList.apply {
            layoutManager = LinearLayoutManager(this@HelpCentreHomeFragment.context)
            // The qualified this is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property, which would assign it to itself.
            adapter = this@HelpCentreHomeFragment.adapter
        }
    }

    private fun initListeners() {
        binding.searchButton.setOnClickListener { mainViewModel.onSearchButtonClick() }
    }

    private fun initObservers() {
        mainViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is HelpCentreUiState.Content -> {
                    adapter.setData(uiState.folders, uiState.searchMode)
                    binding.apply {
                        lottieProgressBar.visible(false)
                        sectionsList.visible(true)
                        errorMessageTv.visible(false)
                    }
                }

                is HelpCentreUiState.NoResults -> {
                    binding.apply {
                        lottieProgressBar.visible(false)
                        sectionsList.visible(false)
                        errorMessageTv.visible(true)
                    }
                }

                is HelpCentreUiState.Loading -> {
                    binding.apply {
                        lottieProgressBar.visible(true)
                        sectionsList.visible(false)
                        errorMessageTv.visible(false)
                    }
                }
                else -> {}
            }
        }

        mainViewModel.showSearchButton.observe(viewLifecycleOwner) { show ->
            if (show) {
                // Visibility changes only when the group's current state differs from the
                // requested one.
                if (!binding.searchButtonGroup.isVisible()) {
                    binding.searchButtonGroup.visible()
                }
            } else {
                if (binding.searchButtonGroup.isVisible()) {
                    binding.searchButtonGroup.gone()
                }
            }
        }
    }
}
