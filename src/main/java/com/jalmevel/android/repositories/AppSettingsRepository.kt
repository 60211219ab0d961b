/*
 * Fetches app settings from the network and copies their flags into membership and account
 * preferences, which the getters then read back. Copying happens as a side effect of a successful
 * fetch, so getters reflect the last successful fetch or whatever the preferences held before. The
 * premium call-to-action getters return observables; the rest return plain values.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.app_settings.AppSettingsResponse
import com.jalmevel.android.modules.network.http.AppSettingsHttp
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.prefs.MembershipPrefs
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Observable
import io.reactivex.Single

class AppSettingsRepository(
        private val appSettingsApi: AppSettingsHttp,
        private val membershipPrefs: MembershipPrefs,
        private val accountPrefs: AccountPrefs
) {

    val appSettings: Single<Data<AppSettingsResponse>>
        get() {
            // Storing runs in doOnSuccess, so it happens on each subscription; an error skips it
            // and a null dataResult writes nothing, leaving preferences unchanged.
            val getAppSettings = appSettingsApi.appSettings
                    .doOnSuccess{appSettings ->
                        appSettings.dataResult?.run {
                            // A missing settings block falls back to a fixed default per flag,
                            // mostly false; the dialog flag and both home banners default to true.
                            membershipPrefs.setShowCheckoutScreenPremiumCta(premiumUpsellSettings?.showPremiumViewAtCheckout ?: false)
                            membershipPrefs.setShowCreditsScreenPremiumCta(premiumUpsellSettings?.showPremiumCellAtCreditPacksScreen ?: false)
                            membershipPrefs.setShowCreditsFlowScreenPremiumCta(premiumUpsellSettings?.showPremiumCellAtCreditPacksScreen ?: false)
                            membershipPrefs.freeTrialCancelCtaHide = (trialSettings?.showCancelButtonOnlyForSecondHalfPeriod ?: false)
                            membershipPrefs.enableMMMDialog = (membershipSettings?.enableMMMonWebDialog ?: true)
                            accountPrefs.showConnectedAccounts = (accountScreenSettings?.showConnectedAccounts ?: false)
                            accountPrefs.googlePhotosEnabled = (thirdPartyServices?.enableGooglePhotos ?: false)
                            accountPrefs.googlePhotosEnabled = (thirdPartyServices?.enableGooglePhotos ?: false)
                            accountPrefs.instagramEnabled = (thirdPartyServices?.enableInstagram ?: false)
                            // Search is enabled only when the hide flag is explicitly false; a
                            // missing block or null flag gives false, so search stays disabled.
                            accountPrefs.homescreenSearchEnabled = (homescreenSettings?.hideSearchOnHomeScreen == false)
                            // Unlike the other flags, this passes a possibly null value through,
                            // leaving the null case to the account preferences.
                            accountPrefs.setAllowLargeProductEUShipping(productFlowSettings?.allowLargeProductEUShipping)
                            // Either date becomes 0 when the xmas block or that field is missing.
                            accountPrefs.setShowXmasAnimationsStartEnd(xmasSettings?.startDate
                                    ?: 0, xmasSettings?.endDate ?: 0)
                            accountPrefs.showTrialBanner = (homeBannersSettings?.trialBanner ?: true)
                            accountPrefs.setShowFamilyBanner((homeBannersSettings?.familyBanner) ?: true)
                            accountPrefs.setCharityBanner((homeBannersSettings?.showCharityBanner) ?: false)
                        }
                    }

            // Both subscription and result delivery run on the IO scheduler, so callers touching
            // UI must switch threads themselves.
            return getAppSettings
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .observeOn(BaseRxSchedulers.schedulerIoV2)
        }

    /**
     * Reads the stored value directly and never triggers a fetch.
     */
    val MMMonDesktopDialogEnabled: Boolean
        get() = membershipPrefs.enableMMMDialog

    fun googlePhotosEnabled(): Boolean {
        return accountPrefs.googlePhotosEnabled
    }

    fun homescreenSearchEnabled(): Boolean {
        return accountPrefs.homescreenSearchEnabled
    }

    fun instagramEnabled(): Boolean {
        return accountPrefs.instagramEnabled
    }

    fun shouldHideFreeTrialCancelCta(): Boolean {
        return membershipPrefs.freeTrialCancelCtaHide
    }

    @Deprecated("legacy, will move to showing it if at least one component(gphotos for instance) enabled")
    fun showConnectedAccounts(): Boolean {
        return accountPrefs.showConnectedAccounts
    }

    /**
     * Returns the membership preference observables as given rather than a snapshot value.
     */
    fun showCreditsFlowScreenPremiumCta() : Observable<Boolean> {
        return membershipPrefs.showCreditsFlowScreenPremiumCta
    }

    fun showCheckoutScreenPremiumCta(): Observable<Boolean> {
        return membershipPrefs.showCheckoutScreenPremiumCta
    }

    fun showCreditsScreenPremiumCta(): Observable<Boolean> {
        return membershipPrefs.showCreditsScreenPremiumCta
    }

}
