/*
 * Shows an empty address book with two cards that ask the view model to open the address form, the
 * second one passing true. It also sets up a toolbar that depends on whether the screen is inside
 * a tab. initialiseView reads the AddressBookOptions argument and hands it to the view model. It
 * then registers back handling and sets up the toolbar and the delayed animation. Both the toolbar
 * setup and onOptionsItemSelected read activityOptions, so it must be set before them.
 */
package com.jalmevel.android.ui.address_book.address_list.empty_list.view

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentAddressBookEmptyBinding
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel.AddressEmptyListViewModel
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewAction
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewEvent
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewState
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@AndroidEntryPoint
class AddressEmptyListFragment :
    Hilt_AddressEmptyListFragment<AddressEmptyListViewState, AddressEmptyListViewEvent, AddressEmptyListViewAction, AddressEmptyListViewModel, FragmentAddressBookEmptyBinding>() {
    /**
     * Holds the default options only until initialiseView replaces them with the fragment
     * argument.
     */
    private var activityOptions = AddressBookOptions.settingsAddressBookOptions

    override val viewModel: AddressEmptyListViewModel by viewModels()

    // Plays the empty-state animation one second after the fragment is resumed
    private fun initializeEmptyState() = lifecycleScope.launchWhenResumed {
        delay(1000)
        // Skips playing if the coroutine was cancelled during the delay.
        if (isActive) {
            binding.lottieAnimation.playAnimation()
        }
    }

    override fun initialiseListeners() {
        binding.cardviewAddressBookManually.setOnClickListener {
            // A tap posts nothing while ClickGuard reports clicks as blocked.
            if (!ClickGuard.isClickBlocked()) {
                postAction(AddressEmptyListViewAction.OnStartAddressForm())
            }
        }

        binding.cardviewAddressBookSts.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Posts the same form action as the manual card, with true as its argument.
                postAction(AddressEmptyListViewAction.OnStartAddressForm(true))
            }
        }
    }

    override fun initialiseView() {
        setHasOptionsMenu(true)
        // The cast is to a non-null type, so a missing argument throws here instead of keeping the
        // default.
        activityOptions =
            arguments?.getSerializable("address_book_options") as AddressBookOptions
        viewModel.init(activityOptions)

        // Registered with this fragment as lifecycle owner, so back presses route to the view
        // model only while the fragment is started. The callback is dropped when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postAction(AddressEmptyListViewAction.Back)
            }
        })

        initializeToolbar()
        initializeEmptyState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // In tab mode the home press is still consumed by returning true, but no Back action
            // is posted.
            if (!activityOptions.isViewedInTab) {
                postAction(AddressEmptyListViewAction.Back)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddressBookEmptyBinding.inflate(inflater, container, false)

    override fun renderViewState(viewState: AddressEmptyListViewState) {
        when (viewState) {
            is AddressEmptyListViewState.EmptyAddressUiState -> {
                binding.textviewEmptyAddressBookSubtitle.text = viewState.subtitle
                // The second card is shown or hidden per state, while the manual card always stays
                // visible.
                binding.cardviewAddressBookSts.visible(viewState.showAddStsPanel)
            }
        }
    }

    /**
     * View events are received but ignored.
     */
    override fun renderViewEvent(viewEvent: AddressEmptyListViewEvent) {
    }

    private fun initializeToolbar() {
        // In a tab, the fragment's own toolbar is hidden and only the existing action bar's title
        // is turned off. Otherwise the fragment's toolbar becomes the action bar with an up arrow,
        // which onOptionsItemSelected turns into Back.
        if (activityOptions.isViewedInTab) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(
                false
            )
            binding.addressBookEmptyToolbar.gone()
        } else {
            (activity as AppCompatActivity).setSupportActionBar(binding.addressBookEmptyToolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(
                false
            )
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                true
            )
        }
    }
}
