/*
 * Shows tags in a two-column grid and turns taps into navigation through the view model. A tap
 * goes from the adapter to viewModel.onTagTapped, and the view model answers on viewAction. A
 * StartThemesForTag action opens the themes screen with its params. Each Content state on
 * viewState hands its tag list to the adapter.
 */
package com.jalmevel.android.ui.blocks.tags_list

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ActivityTagsListBinding
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.utils.translate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TagsListActivity : Hilt_TagsListActivity() {

    /**
     * The binding is inflated on first use; NONE skips locking because it is only read from
     * main-thread lifecycle callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTagsListBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<TagsListViewModel>()
    private lateinit var adapter: TagsPanelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolBar()
        initList()
        initObservers()
        initTitle()
    }

    private fun initToolBar() {
        setSupportActionBar(binding.toolbarTagsList)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initList() {
        adapter = TagsPanelAdapter {
            viewModel.onTagTapped(it)
        }
        // The grid has two columns, scrolls vertically and is not reversed.
        binding.tagPanelsList.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.tagPanelsList.adapter = adapter
    }

    private fun initObservers() {
        viewModel.viewState.observe(this) {
            when (it) {
                is TagsListState.Content -> {
                    adapter.submitList(it.tags)
                }
            }
        }

        viewModel.viewAction.observe(this) {
            when (it) {
                is TagListAction.StartThemesForTag -> {
                    startThemesScreenForTag(it.params, true)
                }
            }
        }
    }

    private fun initTitle() {
        // The screen texts come from translation keys rather than layout strings.
        binding.toolbarTitle.text = translate("TAGS_LIST_SCREEN_TOOLBAR_TITLE")
        binding.tagsListTitle.text = translate("TAGS_LIST_SCREEN_TITLE")
        binding.tagsListSubtitle.text = translate("TAGS_LIST_SCREEN_SUBTITLE")
    }

    /**
     * Returning true for every item consumes all menu selections; only the up button acts, and it
     * finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }
}
