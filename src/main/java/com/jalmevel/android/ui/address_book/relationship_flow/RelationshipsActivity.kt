/*
 * Hosts the relationship flow and turns the shared view model's one-off actions into screen
 * behaviour. onCreate sets the layout and toolbar, obtains the view model, seeds its selected
 * relationship from the intent only on a first start, then subscribes to its actions. Actions
 * either open the add-relationship bottom sheet, show a close dialog, or finish the activity with
 * RESULT_OK and a relationship handle as the result extra. The toolbar's Up button is forwarded to
 * the view model rather than handled here.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jalmevel.android.R
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog
import com.jalmevel.android.ui.dialogs.RelationshipDialogs
import javax.inject.Inject

class RelationshipsActivity : BaseActivity() {
    companion object {
        const val ADD_RESULT_REQUEST_CODE = 9827
        /**
         * Extra key read for the incoming handle and written for the returned one.
         */
        const val RELATIONSHIP_HANDLE = "relationship_handle"
        const val ADDRESS_NAME = "address_name"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: RelationshipSharedViewModel
    private var isRecreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model, and the selection in it, survives only a configuration change
        isRecreated = lastNonConfigurationInstance != null
        setContentView(R.layout.activity_relationship)
        initToolbar()
        // Must precede initializeObservers, which reads the lateinit viewModel and would throw if
        // it were unset.
        initializeViewModel()
        initializeObservers()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.address_book_relationship_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up only notifies the view model; any finish comes back later as an action.
            viewModel.onBackClicked()
        }
        // Returns true for every item, so no menu item reaches the default handling.
        return true
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RelationshipSharedViewModel::class.java)
        // A missing intent or extra yields an empty string rather than null.
        val relationshipUuid = intent?.getStringExtra(RELATIONSHIP_HANDLE) ?: ""
        if (!isRecreated) {
            viewModel.selectedRelationshipUuid = relationshipUuid
        }
    }

    private fun initializeObservers() {
        // State changes are observed but not acted upon here
        viewModel.uiState.observe(this, Observer { })

        // Each action is taken once, so a recreated screen does not replay the last one.
        // ResetDeleteState is the fragment's and is left unhandled for it.
        viewModel.uiAction.observe(this, Observer { event ->
            if (event.peekContent() is RelationshipSharedUiAction.ResetDeleteState) return@Observer
            // A null here, from an already taken event, falls into the no-op branch.
            when (val uiAction = event.contentIfNotHandled) {
                is RelationshipSharedUiAction.StartAddManuallyFlow -> {
                    startAddRelationship()
                }
                is RelationshipSharedUiAction.CloseActivity -> {
                    closeActivity(uiAction.relationshipHandle)
                }
                is RelationshipSharedUiAction.ShowCloseDialog -> {
                    showCloseDialog()
                }
                is RelationshipSharedUiAction.ResetDeleteState, null -> Unit
            }
        })
    }

    private fun showCloseDialog() {
        val addressName = intent?.getStringExtra(ADDRESS_NAME) ?: ""
        RelationshipDialogs(
            this,
            addressName
        ) { closeActivity("") }.show()
    }

    private fun closeActivity(relationshipUuid: String) {
        val data = Intent()
        data.putExtra(RELATIONSHIP_HANDLE, relationshipUuid)
        // Both close paths report RESULT_OK; only the handle extra differs.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun startAddRelationship() {
        AddRelationshipBottomSheetDialog().show(supportFragmentManager, "AddRelationshipBottomSheetDialog")
    }
}
