/*
 * Shows the empty address book screen: a toolbar with an up arrow, a Lottie animation started
 * after a delay, and two cards that ask the shared view model to open the address form. onCreate
 * reads the options argument, gets the view model shared across the host activity and registers a
 * back handler that finishes the activity. onViewCreated then wires the toolbar, animation and
 * click listeners, which all need the inflated view.
 */
package com.jalmevel.android.ui.address_book.new_flow

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.utils.kotlin.ClickGuard
import javax.inject.Inject

class AddressBookEmptyFragment : BaseFragment(R.layout.fragment_address_book_empty) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Default value only; onCreate replaces it, and the "address_book_options" argument must be
     * present or the cast there throws.
     */
    private var activityOptions: AddressBookOptions =
        AddressBookOptions.getSettingsAddressBookOptions()

    /**
     * Set in onCreate, so click listeners and menu handling rely on onCreate having run first.
     */
    lateinit var sharedViewModel: AddressBookSharedViewModel

    private fun initializeEmptyState() {

        // Plays the animation 1000 ms after the view is created rather than at once.
        val handler = Handler()
        handler.postDelayed({
            // The view may already be gone when the delayed animation start runs
            view?.findViewById<LottieAnimationView>(R.id.lottie_animation)?.playAnimation()
        }, 1000)
    }

    private fun initializeListeners() {
        requireView().findViewById<MaterialCardView>(R.id.cardview_address_book_manually).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicks are ignored while ClickGuard reports them blocked; otherwise the form is
                // requested 100 ms later.
                if (!ClickGuard.isClickBlocked()) {
                    Handler().postDelayed({
                        sharedViewModel.onStartAddressForm()
                    }, 100)
                }
            }
        })
        requireView().findViewById<MaterialCardView>(R.id.cardview_address_book_sts).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!ClickGuard.isClickBlocked()) {
                    Handler().postDelayed({
                        // Same as the manual card, except it passes true to onStartAddressForm.
                        sharedViewModel.onStartAddressForm(true)
                    }, 100)
                }
            }
        })
    }

    /**
     * The host must be an AppCompatActivity or these casts fail; hiding the title and showing the
     * up arrow makes the arrow arrive in onOptionsItemSelected as android.R.id.home.
     */
    private fun initializeToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.address_book_empty_toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        activityOptions = arguments?.getSerializable("address_book_options") as AddressBookOptions
        // The view model comes from the activity's store, so fragments in the same activity share
        // one instance.
        activity?.let { viewModelProvider ->
            ViewModelProviders.of(viewModelProvider, viewModelFactory)
                .get(AddressBookSharedViewModel::class.java).let {
                sharedViewModel = it
            } ?: throw Exception("Invalid parent fragment")
            // The callback is tied to this fragment's lifecycle and finishes the whole activity
            // instead of popping back.
            viewModelProvider.onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        } ?: throw Exception("Invalid parent fragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_address_book_empty, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is routed through the view model, whereas system back finishes the activity
                // directly.
                sharedViewModel.closeActivity()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation because each step looks up views with requireView.
        initializeToolbar()
        initializeEmptyState()
        initializeListeners()
    }
}
