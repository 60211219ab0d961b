/*
 * Hosts the membership paywall as a Compose screen inside a view-binding layout, with the view
 * model holding state and decisions. Each new view state rebuilds the Compose content. Screen
 * taps, back presses and card-added results from another fragment all reach the view model as
 * actions through postAction. View events currently cause no UI effect.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.databinding.FragmentMembershipPaywallBinding
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel.MembershipPaywallViewModel
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewEvent
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MembershipPaywallFragment : Hilt_MembershipPaywallFragment<
        MembershipPaywallViewState,
        MembershipPaywallViewEvent,
        MembershipPaywallViewAction,
        MembershipPaywallViewModel,
        FragmentMembershipPaywallBinding>() {

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes but
     * not removal of the fragment.
     */
    override val viewModel: MembershipPaywallViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMembershipPaywallBinding {
        // The container is not passed, so the root is inflated without a parent and takes no
        // layout params from it.
        return FragmentMembershipPaywallBinding.inflate(inflater)
    }

    override fun renderViewState(viewState: MembershipPaywallViewState) {
        // Calling setContent again replaces the earlier composition content with one built from
        // the latest state.
        binding.composeView.setContent {
            MembershipPaywallScreen(
                viewState = viewState,
                viewAction = { postAction(it) }
            )
        }
    }

    override fun renderViewEvent(viewEvent: MembershipPaywallViewEvent) {
    }

    override fun initialiseListeners() {
    }

    override fun initialiseView() {
        // set status bar colour
        val window = requireActivity().window
        window.setCorrectStatusBarColor(true)

        // A bundle without a method_uuid string posts nothing.
        setFragmentResultListener("card_added") { _, bundle ->
            val methodUUID = bundle.getString("method_uuid")
            methodUUID?.let {
                postAction(MembershipPaywallViewAction.OnPaymentMethodCreated(it))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and enabled from the start, so while it is started the
        // default back handling is replaced and dismissing is left to the view model.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        postAction(MembershipPaywallViewAction.OnDismissTapped(false))
                    }
                }
            )
    }
}
