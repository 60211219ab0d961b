/*
 * Hosts the Christmas list navigation flow. The activity inflates its binding, gives BaseActivity
 * the nav graph and host id, and hands navigation to an injected coordinator whose start
 * destination depends on an intent extra. State and events come from
 * ChristmasListActivityViewModel, but both render methods are empty.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.ui

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.databinding.ActivityChristmasListBinding
import com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel.ChristmasListActivityViewModel
import com.jalmevel.android.ui.address_book.christmas_list.container.viewstate.ChristmasListActivityViewAction
import com.jalmevel.android.ui.address_book.christmas_list.container.viewstate.ChristmasListActivityViewEvent
import com.jalmevel.android.ui.address_book.christmas_list.container.viewstate.ChristmasListActivityViewState
import com.jalmevel.android.ui.address_book.christmas_list.navigation.ChristmasListCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChristmasListActivity : Hilt_ChristmasListActivity<
        ChristmasListActivityViewState,
        ChristmasListActivityViewEvent,
        ChristmasListActivityViewAction,
        ChristmasListActivityViewModel,
        ActivityChristmasListBinding,
        ChristmasListCoordinator>() {

    @Inject
    lateinit var christmasListCoordinator: ChristmasListCoordinator

    /**
     * The activity-scoped viewModels delegate creates the view model on first access, and the
     * viewModel getter returns that same instance afterwards.
     */
    private val viewModelLazy = viewModels<ChristmasListActivityViewModel>()

    companion object {

        // Intent extra with the number of Christmas events, read as an int that defaults to 0.
        const val KEY_TOTAL_CHRISTMAS_EVENTS = "KEY_TOTAL_CHRISTMAS_EVENTS"
    }

    /**
     * Every read calls init again before returning the injected instance. Example: an extra of 3
     * starts at yourChristmasList, while a missing extra or 0 starts at christmasList.
     */
    override val coordinator: ChristmasListCoordinator get() {
        christmasListCoordinator.init(
            if (intent.getIntExtra(KEY_TOTAL_CHRISTMAS_EVENTS, 0) > 0) R.id.yourChristmasList else R.id.christmasList,
            null
        )
        return christmasListCoordinator
    }

    override val viewModel: ChristmasListActivityViewModel get() = viewModelLazy.value

    override fun getGraph(): Int = R.navigation.nav_christmas_list_flow

    override fun getNavHostId(): Int = R.id.nh_christmas_list

    override fun onCreateBinding(inflater: LayoutInflater): ActivityChristmasListBinding = ActivityChristmasListBinding.inflate(inflater)

    override fun renderViewEvent(viewEvent: ChristmasListActivityViewEvent) {
    }

    override fun renderViewState(viewState: ChristmasListActivityViewState) {
    }

}
