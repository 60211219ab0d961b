package com.jalmevel.android.ui.onboarding

import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import org.reactivestreams.Publisher

/**
 * Starts a panel download on the IO scheduler for each emitted value.
 */
internal class OnBoardingViewModelChangeCountryDisposable2(
    private val panelsUseCase: DownloadPanelsUseCase
) : (String) -> Publisher<out Unit> {
    /**
     * The emitted string is ignored; every emission starts a fresh download. subscribeOn moves the
     * download onto the IO scheduler, off the calling thread.
     */
    override fun invoke(it: String): Publisher<out Unit> {
        return panelsUseCase.getAction().subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }
}
