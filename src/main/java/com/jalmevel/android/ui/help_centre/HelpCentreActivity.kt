/*
 * Hosts the help centre screens: a toolbar with a search field, a contact button and a navigation
 * host. User input goes to HelpCentreMainViewModel, which answers through two LiveData streams.
 * The activity observes uiAction to navigate, show the contact sheet, finish, or return a
 * deeplink, and it observes searchState to switch the toolbar between title and search field.
 * onCreate sets the content view before anything that reads the navigation host.
 */
package com.jalmevel.android.ui.help_centre

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.navigation.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityHelpCentreBinding
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet
import com.jalmevel.android.ui.help_centre.contact.ContactUsViewModel
import com.jalmevel.android.ui.help_centre.contact.HelpCentreUiAction
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class HelpCentreActivity : Hilt_HelpCentreActivity() {

    companion object {
        const val INVOKE_SOURCE = "invoke_source"
    }

    private lateinit var menu: Menu
    /**
     * Inflated on first access, which happens in setContentView. The NONE mode skips locking
     * because all access is on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpCentreBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<HelpCentreMainViewModel>()
    /**
     * Lazy because the navigation host only exists after setContentView. Resolving it earlier
     * would throw.
     */
    private val navController by lazy { findNavController(R.id.navigation_fragment) }
    /**
     * Created once with the activity and shown again for every ShowContactUsForm action.
     */
    private val contactUsBottomSheet = ContactUsBottomSheet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The contact form's suggestion links reach this screen through its view model.
        viewModels<ContactUsViewModel>().value.setMainViewModel(viewModel)
        initObservers()
        initListener()
        initializeSearchFunctionality()
        initializeToolbar()
    }

    /**
     * Consumes every menu item by returning true. Only the home (up) button leads to the back
     * logic.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true.also { if (item.itemId == android.R.id.home) handleBack() }
    /**
     * Does not call super. The view model decides between leaving and navigating up.
     */
    override fun onBackPressed() = handleBack()

    /**
     * The flag tells the view model whether an article is on screen. Its decision comes back as a
     * uiAction handled in initObservers.
     */
    private fun handleBack() = viewModel.onBackButtonClick(navController.currentDestination?.id == R.id.helpCentreArticleFragment)

    private fun initListener() {
        binding.helpCentreContactUs.setOnClickListener {
            // Taps are dropped while ClickGuard reports a block.
            if (ClickGuard.isClickBlocked().not()) {
                viewModel.onContactUsClicked()
            }
        }
    }

    private fun initObservers() {
        viewModel.uiAction.observe(this) { uiAction ->
            when (uiAction) {
                is HelpCentreUiAction.ShowContactUsForm -> contactUsBottomSheet.show(supportFragmentManager, "HelpCentreContactFormFragment")
                is HelpCentreUiAction.Close -> finish()
                is HelpCentreUiAction.ViewArticle -> navController.navigate(R.id.action_helpCentreHomeFragment_to_helpCentreArticleFragment)
                is HelpCentreUiAction.NavigateBack -> navController.navigateUp()
                is HelpCentreUiAction.LaunchDeepLink -> {
                    // The deeplink is returned to the caller under "should_go_to" with RESULT_OK.
                    // Only a caller that started this activity for a result receives it.
                    val intent = Intent()
                    intent.putExtra("should_go_to", uiAction.deeplink)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        viewModel.searchState.observe(this) {
            refreshSearchUi(it)
        }
    }

    private fun initializeSearchFunctionality() {
        binding.articleSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.onSearchSubmit(query)
                // Returning false lets SearchView also run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text reaches the view model as an empty string.
                viewModel.onSearchFieldTextChange(newText.orEmpty())
                return true
            }
        })
    }

    private fun initializeToolbar() {
        setSupportActionBar(binding.toolbarHelpCentre)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun refreshSearchUi(searchState: HelpCentreMainViewModel.SearchState) {
        when (searchState) {
            HelpCentreMainViewModel.SearchState.NoSearch -> {
                binding.articleSearch.setQuery("", true)
                binding.articleSearch.clearFocus()
                binding.toolbarTitle.visible()
                binding.articleSearch.gone()
            }
            is HelpCentreMainViewModel.SearchState.SearchField -> {
                binding.toolbarTitle.gone()
                binding.articleSearch.visible()
                binding.articleSearch.isFocusable = true
                // Expanding the view from its icon shows the text field, which can then take
                // focus.
                binding.articleSearch.isIconified = false
                binding.articleSearch.requestFocusFromTouch()

                // With submit set to true, the query passes back through the listener above. A
                // non-blank query therefore also reaches onSearchSubmit.
                binding.articleSearch.setQuery(searchState.query, true)
            }
        }
    }
}
