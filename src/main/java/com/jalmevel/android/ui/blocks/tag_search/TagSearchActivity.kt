/*
 * Runs a tag search screen. Typed and submitted text from the search view go to
 * TagSearchViewModel. Its viewState fills the results title and the list. Its SetResults action
 * returns the chosen tags and search term to the caller as an OK result and closes the screen.
 * onCreate builds the list before it attaches the observers, because state updates write into the
 * adapter.
 */
package com.jalmevel.android.ui.blocks.tag_search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityTagSearchBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.utils.kotlin.setTextWithFade
import com.jalmevel.android.utils.translate
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class TagSearchActivity : Hilt_TagSearchActivity() {

    private val viewModel: TagSearchViewModel by viewModels()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTagSearchBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initList; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TagSearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initToolBar()
        initList()
        initViewModel()
        initObservers()
        initSearch()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so all menu selections count as handled, not only the up
        // arrow.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    private fun initToolBar() {
        binding.tagSearchView.queryHint = translate("tag_search_hint_v2")
        setSupportActionBar(binding.toolbarTagSearch)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tagSearchView.requestFocus()
    }

    private fun initViewModel() {
        viewModel.init()
    }

    private fun initObservers() {
        viewModel.viewState.observe(this) {
            when (it) {
                is TagSearchState.Content -> {
                    // Fades the title only when the text actually differs, so repeated states with
                    // the same title do not replay the animation.
                    if (binding.tagsSearchResultsTitle.text != it.title) {
                        binding.tagsSearchResultsTitle.setTextWithFade(it.title)
                    }
                    adapter.setData(it.tags)
                }
            }
        }
        viewModel.viewAction.observe(this) {
            when (it) {
                is TagSearchAction.SetResults -> {
                    val intent = Intent()
                    // Copies the tags into an ArrayList, a concrete list type that the Intent
                    // extra overloads accept.
                    intent.putExtra(TAG_SEARCH_SELECTION, ArrayList(it.tags))
                    intent.putExtra(TAG_SEARCH_TERM, it.searchTerm)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Row taps are forwarded to the view model, which decides whether to emit SetResults.
     */
    private val selectedTagListener: (ContentTagUi) -> Unit = {
        viewModel.onTagTapped(it)
    }

    private fun initList() {
        adapter = TagSearchAdapter(selectedTagListener)

        binding.tagsList.layoutManager = LinearLayoutManager(this@TagSearchActivity)
        binding.tagsList.adapter = adapter

        binding.tagsSearchResultsTitle.setOnClickListener {
            // Ignores the tap while ClickGuard reports clicks blocked. Otherwise it sends the
            // current query text, which may be empty.
            if (!ClickGuard.isClickBlocked())
                viewModel.onResultsTitleClick(binding.tagSearchView.query.toString())
        }
    }

    private fun initSearch() {
        binding.tagSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.onSearchSubmit(query)
                // Returning false leaves SearchView free to run its default submit handling as
                // well.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text becomes an empty string, so the view model always receives a non-null
                // value.
                viewModel.onSearchFieldTextChange(newText ?: "")
                return true
            }
        })
        // The close button is looked up by id through the root view; the safe call skips wiring if
        // it is not found.
        binding.tagSearchView.rootView.findViewById<View>(R.id.search_close_btn)?.apply {
            setOnClickListener(::onSearchCloseClick)
        }
    }

    private fun onSearchCloseClick(view: View) {
        viewModel.onClearTextTapped()
        // Clearing the query also fires onQueryTextChange with an empty string, so the view model
        // sees the clear tap followed by an empty text change.
        binding.tagSearchView.setQuery("", true)
    }

    companion object {
        /**
         * Keys under which the result Intent carries the search term and the selected tag list for
         * the calling screen.
         */
        const val TAG_SEARCH_TERM = "TagSearchTerm"
        const val TAG_SEARCH_SELECTION = "TagSearchSelection"
    }
}
