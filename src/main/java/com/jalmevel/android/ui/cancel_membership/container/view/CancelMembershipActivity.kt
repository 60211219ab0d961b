/*
 * Hosts the cancel-membership navigation flow. It gives its Hilt-generated base the binding, the
 * nav graph and the nav host id. It also gives the base a coordinator that Hilt injects.
 */
package com.jalmevel.android.ui.cancel_membership.container.view

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityCancelMembershipBinding
import com.jalmevel.android.ui.cancel_membership.container.viewmodel.CancelMembershipActivityViewModel
import com.jalmevel.android.ui.cancel_membership.container.viewstate.CancelMembershipActivityViewEvent
import com.jalmevel.android.ui.cancel_membership.container.viewstate.CancelMembershipActivityViewState
import com.jalmevel.android.ui.cancel_membership.navigation.CancelMembershipCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CancelMembershipActivity : Hilt_CancelMembershipActivity() {
    /**
     * Filled in by Hilt during activity creation. Because it is lateinit, reading coordinator
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cancelMembershipCoordinator: CancelMembershipCoordinator

    /**
     * The getter calls init with cancelMembershipV2 and null every time the property is read, not
     * only once.
     */
    override val coordinator: CancelMembershipCoordinator
        get() = cancelMembershipCoordinator.apply {
            init(R.id.cancelMembershipV2, null)
        }

    override val viewModel: CancelMembershipActivityViewModel by viewModels()
    override fun onCreateBinding(inflater: LayoutInflater): ActivityCancelMembershipBinding =
        ActivityCancelMembershipBinding.inflate(inflater)

    override fun getGraph(): Int = R.navigation.nav_cancel_membership_flow

    override fun getNavHostId(): Int = R.id.nh_cancel_membership

    /**
     * Empty, so view states from the view model change nothing in this activity.
     */
    override fun renderViewState(viewState: CancelMembershipActivityViewState) {}

    /**
     * Empty as well, so view events are not handled here.
     */
    override fun renderViewEvent(viewEvent: CancelMembershipActivityViewEvent) {}
}
