package com.jalmevel.android.ui.gifting.host.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityGiftingFlowBinding
import com.jalmevel.android.ui.gifting.host.viewmodel.GiftingFlowViewModel
import com.jalmevel.android.ui.gifting.host.viewstate.GiftingFlowViewAction
import com.jalmevel.android.ui.gifting.host.viewstate.GiftingFlowViewEvent
import com.jalmevel.android.ui.gifting.host.viewstate.GiftingFlowViewState
import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the gift browsing, details, variant and flower shop screens (nav_gifting_flow). Callers
 * pass a GiftScreenParams under "params"; a picked gift comes back as "selected_gift".
 */
@AndroidEntryPoint
class GiftingFlowActivity : Hilt_GiftingFlowActivity<
        GiftingFlowViewState,
        GiftingFlowViewEvent,
        GiftingFlowViewAction,
        GiftingFlowViewModel,
        ActivityGiftingFlowBinding,
        GiftingCoordinator>() {

    @Inject
    lateinit var mCoordinator: GiftingCoordinator

    override val viewModel: GiftingFlowViewModel by viewModels()

    /**
     * The launch extras become the start destination's arguments, so the gift screens read
     * "params" from their saved state. init runs on every access because the coordinator reads the
     * params through activity, which BaseActivity sets only during onCreate.
     */
    override val coordinator: GiftingCoordinator
        get() = mCoordinator.apply { init(intent?.extras) }

    override fun getGraph(): Int = R.navigation.nav_gifting_flow

    override fun getNavHostId(): Int = R.id.nav_host_fragment

    override fun onCreateBinding(inflater: LayoutInflater): ActivityGiftingFlowBinding =
        ActivityGiftingFlowBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back follows the coordinator's steps, so a details screen opened without the
        // gifts list closes the flow instead of revealing the list.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                coordinator.onBackClicked()
            }
        })
    }

    override fun renderViewState(viewState: GiftingFlowViewState) {}

    override fun renderViewEvent(viewEvent: GiftingFlowViewEvent) {}
}
