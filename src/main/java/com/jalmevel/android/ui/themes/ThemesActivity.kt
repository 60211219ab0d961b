/*
 * Hosts the themes screen: it reads ThemesScreenParams from the launching intent and hands them to
 * ThemesViewModel once the activity is started, or finishes at once if they are absent. Back
 * presses and the toolbar home button both go to the view model. When a theme is chosen,
 * startNewProductFlow copies those params into extras and opens ProductFlowActivity.
 */
package com.jalmevel.android.ui.themes

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThemesActivity : Hilt_ThemesActivity() {

    private val viewModel: ThemesViewModel by viewModels()

    /**
     * super.onBackPressed is not called, so a back press never closes the activity by itself; the
     * view model decides what happens.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes)
        // The as? cast yields null for a missing extra or one of another type, and both cases end
        // in finish below.
        val params = intent.getSerializableExtra(PARAMS) as? ThemesScreenParams
        if(params!=null) {
            // Once started, when ThemesFragment observes: its themes and tags actions share one slot.
            lifecycleScope.launchWhenStarted { viewModel.init(params, true) }
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun startNewProductFlow(
        productHandle: String, productGroupHandle: String, theme: ThemeItemUi
    ) {
        // This plain cast re-reads the extra that onCreate already checked, so it relies on the
        // activity having passed that check.
        val params = intent.getSerializableExtra(PARAMS) as ThemesScreenParams
        val addressUuids = params.addressUuids
        val sourceEventIds = params.sourceEventIds
        val invokeSource = params.invokeSource
        val intent = Intent(this@ThemesActivity, ProductFlowActivity::class.java)
        intent.apply {
            putExtra("product_handle", productHandle)
            putExtra("product_group_handle", productGroupHandle)
            putExtra("theme", theme)
            // ArrayList copies are made because putStringArrayListExtra accepts only an ArrayList,
            // not any List.
            putStringArrayListExtra("source_event_id", ArrayList(sourceEventIds))
            // If the invoke source is neither Profile nor ReminderBanner, both of these flags are
            // sent as false.
            putExtra(
                "isFromUserProfile",
                invokeSource is InvokeSource.Profile
            )
            putExtra(
                "isFromReminderBanner",
                invokeSource is InvokeSource.ReminderBanner
            )
            putStringArrayListExtra("addresses_uuids", ArrayList(addressUuids))
        }
        startActivity(intent)
    }

    fun startPlainProduct(productType: Consumable) {
        startProductFlowByHandle(productType.toHandle())
    }

    companion object {
        const val SELECTED_THEME = "selected_theme"
        const val PARAMS = "params"
    }
}
