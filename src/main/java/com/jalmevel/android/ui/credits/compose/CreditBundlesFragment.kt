/*
 * Hosts the credit bundles Compose screen in a fragment and adds a credits menu whose ledger item
 * opens CreditLedgerActivity. The MainActivity info button is hidden once the view exists and
 * again each time the menu is built. The safe cast skips this for any other host activity.
 */
package com.jalmevel.android.ui.credits.compose

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.jalmevel.android.R
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity
import com.jalmevel.android.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditBundlesFragment : Hilt_CreditBundlesFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {

            setContent {
                CreditBundlesScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Options menu callbacks only happen after this opt-in.
        setHasOptionsMenu(true)
        (activity as? MainActivity)?.showInfoButton(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_credits, menu)
        (activity as? MainActivity)?.showInfoButton(false)

        // Credits ledger
        val creditInfoMenuItem = menu.findItem(R.id.menu_credits_ledger)
        // The ledger item gets an inflated custom action view, so the click listener sits on that
        // view and not on menu item selection.
        val myActionMenuItemView = layoutInflater.inflate(R.layout.menu_item_history_text_view, null)
        creditInfoMenuItem.actionView = myActionMenuItemView
        myActionMenuItemView.setOnClickListener {
            startActivity(Intent(activity, CreditLedgerActivity::class.java))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }
}
