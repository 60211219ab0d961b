/*
 * Hosts the relationship picker flow in a Hilt-injected activity that inflates its own binding,
 * names the relationship navigation graph and nav host id, and gets its view model through
 * viewModels(). Back presses are routed to the coordinator's navigation helper. Each read of
 * coordinator re-initialises the injected coordinator with the launching intent's extras. View
 * state and event rendering do nothing here.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityRelationshipBinding
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel.RelationshipPickerActivityViewModel
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate.RelationshipPickerActivityViewAction
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate.RelationshipPickerActivityViewEvent
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate.RelationshipPickerActivityViewState
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RelationshipPickerActivity :
    Hilt_RelationshipPickerActivity<
        RelationshipPickerActivityViewState,
        RelationshipPickerActivityViewEvent,
        RelationshipPickerActivityViewAction,
        RelationshipPickerActivityViewModel,
        ActivityRelationshipBinding,
        RelationshipPickerCoordinator
    >() {

    @Inject
    lateinit var relationshipPickerCoordinator: RelationshipPickerCoordinator

    override val viewModel: RelationshipPickerActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner and enabled from creation, so every
        // back press goes to the coordinator's navigation helper rather than the dispatcher's
        // default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                coordinator.navHelper.onBackPressed()
            }
        })
        initializeToolbar()
    }

    private fun initializeToolbar() {
        // The toolbar becomes the support action bar, which keeps its title hidden but shows the
        // Up arrow.
        setSupportActionBar(binding.addressBookRelationshipToolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // Every access calls init again on the same injected instance with intent.extras, which can be
    // null when the activity was started without extras.
    override val coordinator: RelationshipPickerCoordinator get() {
        return relationshipPickerCoordinator.apply { init(intent.extras) }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityRelationshipBinding {
        return ActivityRelationshipBinding.inflate(inflater)
    }

    override fun getGraph(): Int {
        return R.navigation.nav_graph_relationship_flow
    }

    override fun getNavHostId(): Int = R.id.nav_host_fragment

    override fun renderViewState(viewState: RelationshipPickerActivityViewState) {
    }

    override fun renderViewEvent(viewEvent: RelationshipPickerActivityViewEvent) {
    }

    companion object {
        const val RELATIONSHIP_HANDLE = "relationship_handle"
        const val ADDRESS_NAME = "address_name"
        const val ADD_RESULT_REQUEST_CODE = 9827
    }
}
