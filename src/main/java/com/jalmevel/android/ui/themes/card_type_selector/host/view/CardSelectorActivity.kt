package com.jalmevel.android.ui.themes.card_type_selector.host.view

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ActivityCardSelectorBinding
import com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel.CardSelectorHostViewModel
import com.jalmevel.android.ui.themes.card_type_selector.host.viewstate.CardSelectorHostViewAction
import com.jalmevel.android.ui.themes.card_type_selector.host.viewstate.CardSelectorHostViewEvent
import com.jalmevel.android.ui.themes.card_type_selector.host.viewstate.CardSelectorHostViewState
import com.jalmevel.android.ui.themes.card_type_selector.navigation.CardSelectorCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the card type pickers (nav_card_selector_flow). Callers pass a CardSelectorScreenParams
 * under "params"; the coordinator picks the first picker from it and ends in the product flow.
 */
@AndroidEntryPoint
class CardSelectorActivity : Hilt_CardSelectorActivity<
        CardSelectorHostViewState,
        CardSelectorHostViewEvent,
        CardSelectorHostViewAction,
        CardSelectorHostViewModel,
        ActivityCardSelectorBinding,
        CardSelectorCoordinator>() {

    @Inject
    lateinit var mCoordinator: CardSelectorCoordinator

    override val viewModel: CardSelectorHostViewModel by viewModels()

    /**
     * The launch extras become the start destination's arguments, so the pickers' view models read
     * "params" from their saved state. init runs on every access because the coordinator reads the
     * picker destination from activity, which BaseActivity sets only during onCreate.
     */
    override val coordinator: CardSelectorCoordinator
        get() = mCoordinator.apply { init(intent?.extras) }

    override fun getGraph(): Int = R.navigation.nav_card_selector_flow

    override fun getNavHostId(): Int = R.id.nav_host_fragment

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCardSelectorBinding =
        ActivityCardSelectorBinding.inflate(inflater)

    override fun renderViewState(viewState: CardSelectorHostViewState) {}

    override fun renderViewEvent(viewEvent: CardSelectorHostViewEvent) {}
}
