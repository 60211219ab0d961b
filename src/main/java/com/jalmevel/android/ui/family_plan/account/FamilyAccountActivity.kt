/*
 * Shows the family plan account screen and turns each UI action from the view model into a bottom
 * sheet dialog or a terms web page. The layout is set first, then the activity subscribes to the
 * view model's action stream. Each action carries everything the next screen needs, so the
 * activity keeps no state of its own.
 */
package com.jalmevel.android.ui.family_plan.account

import android.os.Bundle
import androidx.activity.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FamilyAccountActivity: Hilt_FamilyAccountActivity() {
    private val viewModel: FamilyAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCorrectStatusBarColor()
        setContentView(R.layout.activity_family_account)
        // Runs after setContentView so the layout exists before any action arrives.
        initializeObservers()
    }

    private fun initializeObservers() {
        // The activity is the lifecycle owner, so actions reach it only while it is active, and
        // the subscription ends when it is destroyed.
        viewModel.uiAction.observe(this@FamilyAccountActivity) { action ->
            when (action) {
                is FamilyAccountUiAction.ShowInviteFlow -> showInviteScreen()
                is FamilyAccountUiAction.ShowEditFlow -> showEditScreen(action.sharedSubscription)
                is FamilyAccountUiAction.ShowTermsAndConditions -> startTermsAndConditionsActivity()
            }
        }
    }

    private fun showEditScreen(sharedSubscription: UserSubscription.SharedSubscriptions) {
        val editFragment = EditBottomSheetDialog()
        val bundle = Bundle().apply {
            // Sent as a fragment argument so the subscription is kept if the dialog is recreated.
            putSerializable("shared_subscription", sharedSubscription)
        }
        editFragment.arguments = bundle
        editFragment.show(supportFragmentManager, "EditBottomSheetDialog")
    }

    private fun showInviteScreen() {
        val inviteFragment = InviteBottomSheetDialog()
        val bundle = Bundle().apply {
            // Tells the invite dialog it was opened from this account screen.
            putSerializable("is_account_flow", true)
        }
        inviteFragment.arguments = bundle
        inviteFragment.show(supportFragmentManager, "InviteBottomSheetDialog")
    }

    private fun startTermsAndConditionsActivity() {
        // Opens the terms page in the app's web view, titled from a string resource.
        startWebViewActivity(
            resources.getString(R.string.title_terms_and_conditions),
            "https://greetings.example/family-plans-terms/"
        )
    }
}
