/*
 * Shows the panels nested under a handle passed in the launching intent and returns the chosen one
 * to the caller. onCreate sets up the toolbar, the list and the ViewModel, then observes two
 * LiveData streams. View state fills the toolbar title and the adapter. One-off actions either
 * finish with the selected panel as the result or open an info page. Row clicks go from the holder
 * through the adapter callback to the ViewModel, and the ViewModel answers through the action
 * stream.
 */
package com.jalmevel.android.ui.nested_panels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityNestedPanelsBinding
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class NestedPanelsActivity : Hilt_NestedPanelsActivity() {

    private val viewModel: NestedPanelsViewModel by viewModels()

    private lateinit var adapter: NestedPanelsAdapter

    private val binding: ActivityNestedPanelsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNestedPanelsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The recycler must be set up before the observers start, because a Success state calls
        // setItems on the lateinit adapter.
        initializeListeners()
        initializeRecycler()
        initializeViewModel()
        initializeObservers()
    }

    private fun initializeListeners() {
        // The info button starts hidden, and its clicks are passed to the ViewModel instead of
        // being handled here.
        binding.nestedPanelsToolbar.setInfoVisible(false)
        binding.nestedPanelsToolbar.setInfoListener {
            viewModel.onInfoClick()
        }
        binding.nestedPanelsToolbar.setBackListener {
            finish()
        }
    }

    private fun initializeObservers() {
        // Only Success hides the progress animation, and states other than Loading and Success
        // change nothing on screen.
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is NestedPanelsUiViewState.Loading -> binding.lottieProgressBar.visible()
                is NestedPanelsUiViewState.Success -> {
                    binding.lottieProgressBar.invisible()
                    setNestedPanelsUi(viewState)
                }
                else -> { /*no op*/ }
            }
        }
        viewModel.viewAction.observe(this) { viewAction ->
            when (viewAction) {
                is NestedPanelsUiAction.PanelClicked -> {
                    val intent = Intent()
                    // Returns the selected panel under SELECTED_NESTED_PANEL with RESULT_OK, then
                    // closes the activity.
                    intent.putExtra(SELECTED_NESTED_PANEL, viewAction.panel)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                is NestedPanelsUiAction.IntroClicked -> {
                    showInfo(viewAction.url)
                }
                else -> { /*no op*/ }
            }
        }
    }

    private fun initializeRecycler() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The list gets the screen height minus one toolbar height, for example 1920 - 168 = 1752
        // pixels, and the adapter splits this into thirds.
        val itemHeight = resources.getDimension(R.dimen.toolbar_height)
        adapter = NestedPanelsAdapter(
            listHeight = displayMetrics.heightPixels - itemHeight.toInt(),
            callback = object : NestedPanelsAdapter.OnNestedPanelClicked {
                override fun onClick(panel: Panel) {
                    viewModel.panelClicked(panel)
                }
            }
        )
        binding.nestedPanelsList.layoutManager = LinearLayoutManager(this)
        binding.nestedPanelsList.adapter = adapter
    }

    private fun initializeViewModel() {
        // A missing handle extra reaches the ViewModel as an empty string.
        viewModel.init(intent.getStringExtra(EXTRA_PANEL_HANDLE) ?: "")
    }

    private fun setNestedPanelsUi(viewState: NestedPanelsUiViewState.Success) {
        binding.nestedPanelsToolbar.setTitle(viewState.title)
        adapter.setItems(viewState.panels)
    }

    fun showInfo(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        // Passes the info URL to WebViewActivity under its HTML data key, with the info button's
        // string as the title.
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.button_info))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url)
        startActivity(intent)
    }

    companion object {
        const val NESTED_PANEL_REQUEST_CODE = 1881
        /**
         * The caller supplies the panel handle under this key, and the chosen panel comes back
         * under SELECTED_NESTED_PANEL.
         */
        const val EXTRA_PANEL_HANDLE = "extra_panel_handle"
        const val SELECTED_NESTED_PANEL = "selected_nested_panel"
    }
}
