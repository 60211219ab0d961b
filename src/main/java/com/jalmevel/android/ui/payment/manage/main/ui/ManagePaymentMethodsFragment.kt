/*
 * Shows the user's saved payment methods in a list and forwards what the user does to the view
 * model as actions. Adapter row callbacks send selection and deletion actions, and the toolbar's
 * up arrow sends a back action. The view model's init is called during view setup. The only state
 * this screen renders is the list of methods, which is handed to the adapter.
 */
package com.jalmevel.android.ui.payment.manage.main.ui

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentManagePaymentMethodsBinding
import com.jalmevel.android.ui.payment.manage.main.viewmodel.ManagePaymentMethodsViewModel
import com.jalmevel.android.ui.payment.manage.main.viewstates.ManagePaymentMethodsViewAction
import com.jalmevel.android.ui.payment.manage.main.viewstates.ManagePaymentMethodsViewEvent
import com.jalmevel.android.ui.payment.manage.main.viewstates.ManagePaymentMethodsViewState
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodAdapterV2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManagePaymentMethodsFragment :
    Hilt_ManagePaymentMethodsFragment<
            ManagePaymentMethodsViewState,
            ManagePaymentMethodsViewEvent,
            ManagePaymentMethodsViewAction,
            ManagePaymentMethodsViewModel,
            FragmentManagePaymentMethodsBinding>() {

    override val viewModel: ManagePaymentMethodsViewModel by viewModels()

    /**
     * Built once per fragment instance, not per view. The first callback receives the uuid, method
     * type and card type of a tapped method; the second receives only the uuid of a method to
     * delete.
     */
    private val mAdapter = PaymentMethodAdapterV2(
        { uuid, methodType, cardType ->
            postAction(ManagePaymentMethodsViewAction.OnPaymentMethodSelected(uuid, methodType, cardType))
        },
        { uuid ->
            postAction(ManagePaymentMethodsViewAction.OnPaymentMethodDeleted(uuid))
        },
    )

    private fun initList() {
        binding.paymentMethodsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    private fun initToolbar() {
        // Without this, the fragment would not get onOptionsItemSelected calls for the home
        // button. The casts below require the host activity to be an AppCompatActivity, or they
        // throw.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun initialiseView() {
        initToolbar()
        initList()
        viewModel.init()
    }

    override fun initialiseListeners() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This is the up arrow turned on by setDisplayHomeAsUpEnabled in initToolbar.
            android.R.id.home -> {
                postAction(ManagePaymentMethodsViewAction.Back)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun renderViewState(viewState: ManagePaymentMethodsViewState) {
        // Any other view state type is ignored and leaves the list unchanged.
        if (viewState is ManagePaymentMethodsViewState.PaymentMethodsUi) {
            mAdapter.submitList(viewState.methods)
        }
    }

    override fun renderViewEvent(viewEvent: ManagePaymentMethodsViewEvent) {
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentManagePaymentMethodsBinding {
        // Passes false because the fragment attaches its returned view itself.
        return FragmentManagePaymentMethodsBinding.inflate(inflater, container, false)
    }
}
