/*
 * Drives the nested panels screen. On creation it reads the user's country once. After
 * init(panelHandle), it watches the panel stream for the panel whose meta equals that handle, and
 * publishes Loading and then Success. Info and panel taps become actions on viewAction. The
 * country flag picks the info URL key, so a tap before the country arrives uses the non-US key.
 */
package com.jalmevel.android.ui.nested_panels

import androidx.lifecycle.LiveData

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.nested_panels.NestedPanelsUiAction.IntroClicked
import com.jalmevel.android.ui.nested_panels.NestedPanelsUiAction.PanelClicked
import com.jalmevel.android.ui.nested_panels.NestedPanelsUiViewState.Loading
import com.jalmevel.android.ui.nested_panels.NestedPanelsUiViewState.Success
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.home.GetPanelsUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import com.jalmevel.android.ApplicationController

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NestedPanelsViewModel @Inject constructor(
    val promotionsRepository: PromotionsRepository,
    val analyticsRepository: AnalyticsRepository,
    val userCountryUseCase: GetUserCountryUseCase,
    val getPanelsUseCase: GetPanelsUseCase
) : BaseViewModel() {

    /**
     * Stays false until the first country value arrives. Only onInfoClick reads it.
     */
    private var isUSuser = false
    private val mViewState = SingleLiveEvent<NestedPanelsUiViewState>()
    val viewState: LiveData<NestedPanelsUiViewState> get() = mViewState

    private val mViewAction = SingleLiveEvent<NestedPanelsUiAction>()
    val viewAction: LiveData<NestedPanelsUiAction> get() = mViewAction


    init {
        subscribeToUserCountry()
    }


    private fun setViewAction(viewAction: NestedPanelsUiAction) {
        mViewAction.value = viewAction
    }


    private fun setViewState(viewState: NestedPanelsUiViewState) {
        mViewState.value = viewState
    }


    private fun subscribeToNestedPanels(meta: String) {
        setViewState(Loading)

        // Waits until at least one panel is translated and one has the requested meta, then takes
        // the first match. For example, metas a, b, b with handle b yield the first b.
        // distinctUntilChanged skips a panel equal to the previous one, so an unchanged panel
        // publishes no new Success.
        val disposable = getPanelsUseCase.getAction()
                .filter { panels -> panels.any { it.translated } }
                .filter { panels -> panels.any { it.meta == meta } }
                .map { panels -> panels.first { it.meta == meta } }
                .distinctUntilChanged()
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe( { panel ->
                    setViewState(Success(
                            title = panel.texts[0],
                            panels = panel.nestedPanels ?: emptyList()))
                }, RxV2ErrorHandler())
        addDisposable(disposable)
    }


    private fun subscribeToUserCountry() {
        val disposable = userCountryUseCase.action
                .take(1)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe( { country -> isUSuser = country.isUS }, RxV2ErrorHandler() )
        addDisposable(disposable)
    }


    fun init(panelHandle: String) {
        subscribeToNestedPanels(panelHandle)
    }


    fun onInfoClick() {
        val translationKey = if (isUSuser) "NESTED_PANELS_INFO_URL_US" else "NESTED_PANELS_INFO_URL"
        // Falls back to a fixed URL when the translation for the chosen key is empty.
        val infoUrl = ApplicationController.getInstance()
                .getTranslationManagerObject()
                .translate(translationKey)
                .takeIf { url -> url.isNotEmpty() }
                ?: "https://www.cards.example/info/xmas-shop-uk-droid/"

        setViewAction(IntroClicked(infoUrl))
    }


    fun panelClicked(panel: Panel) {
        // Panels with an empty meta send no action. Meta is what subscribeToNestedPanels matches a
        // handle against.
        if (panel.meta.isNotEmpty()) {
            setViewAction(PanelClicked(panel))
        }
    }
}
