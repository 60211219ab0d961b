/*
 * Hosts the Compose orders screen in a Hilt-injected fragment. onCreateView returns a ComposeView
 * that draws OrdersScreen inside the app theme. The screen and onResume share one fragment-scoped
 * OrdersViewModel. On resume, a boolean extra on the activity intent makes that view model reload
 * the order list.
 */
package com.jalmevel.android.ui.history.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.jalmevel.android.theme.AppComposeTheme
import com.jalmevel.android.ui.history.compose.orders.OrdersScreen
import com.jalmevel.android.ui.history.compose.orders.OrdersViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderHistoryComposeFragment : Hilt_OrderHistoryComposeFragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is the one
     * both the composed screen and onResume talk to.
     */
    private val ordersViewModel: OrdersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppComposeTheme {
                OrdersScreen(viewModel = ordersViewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The extra is consumed once so the list is only refreshed on the first resume after it was set.
        if (activity?.intent?.getBooleanExtra("refresh_orders", false) == true) {
            activity?.intent?.removeExtra("refresh_orders")
            ordersViewModel.refreshOrdersList()
        }
    }
}
