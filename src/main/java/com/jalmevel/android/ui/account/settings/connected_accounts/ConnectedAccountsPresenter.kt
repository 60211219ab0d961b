/*
 * Decides what the connected-accounts screen shows and how linking and unlinking of Google Photos
 * and Instagram proceed. init must run after bindView, since it calls view() at once: it sets
 * visibility from repository flags, reflects any cached Google account and, if Instagram is shown,
 * subscribes to the Instagram token. Switch and button events come back through the on…Changed
 * methods, which act only when the requested state differs from the current one. Google connection
 * state is read from the account the caller passes, while Instagram state comes from the token
 * field.
 */
package com.jalmevel.android.ui.account.settings.connected_accounts

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import javax.inject.Inject

class ConnectedAccountsPresenter @Inject constructor(
        private val artworkRepository: ArtworkRepository,
        private val accountRepository: AccountRepository,
        private val analyticsRepository: AnalyticsRepository) : Presenter<ConnectedAccountsView>() {

    /**
     * Latest Instagram token from the repository stream; a blank value counts as disconnected.
     */
    var token: String = ""

    private val isInstagramConnected: Boolean
        get() = token.isNotBlank()


    /**
     * Each emitted token is stored and pushed to the switch on the main thread, and errors go to
     * RxV2ErrorHandler.
     */
    private fun subscribeToInstagramToken() {
        disposeOnUnbindView(accountRepository.getInstagramTokenStream()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    token = it
                    view().setInstagramConnected(isInstagramConnected)
                }, RxV2ErrorHandler()
                )
        )
    }

    fun init(googleAccount: GoogleSignInAccount?) {
        val showInstagram = artworkRepository.isInstagramPhotosEnabled
        val showGphotos = artworkRepository.isGooglePhotosEnabled

        view().showInstagram(showInstagram)
        view().showGooglePhotos(showGphotos)

        // report defaults to false, so a cached account marks Google as connected without sending
        // analytics.
        onSignedInToGoogle(googleAccount)

        if (showInstagram){
            subscribeToInstagramToken()
        }
    }

    fun onGooglePhotosCheckStateChanged(
            checked: Boolean,
            lastSignedInAccount: GoogleSignInAccount?
    ) {
        // Connection is judged only by the account passed in, not by stored state.
        val isConnected: Boolean = lastSignedInAccount != null
        // For example, checked = true with a null account leads to sign-in, checked = false with a
        // non-null account leads to sign-out, and any other pair does nothing.
        if (checked && !isConnected) {
            // User wants to connect the Google account
            view().setGooglePhotosConnected(false)

            if (!NetworkUtils.isNetworkAvailable())
                // Retry calls this method again with the same arguments, so the network check runs
                // again before sign-in.
                view().showGoogleSignInNoInternetDialog {
                    onGooglePhotosCheckStateChanged(checked, lastSignedInAccount)
                }
            else
                view().signInToGoogle()
        } else if (!checked && isConnected) {
            view().setGooglePhotosConnected(true)
            // The view shows connected while sign-out runs and switches to disconnected once it
            // completes.
            view().signOutOfGoogle {
                view().setGooglePhotosConnected(false)
            }
        }
    }

    fun onInstagramCheckStateChanged(checked: Boolean) {
        if (checked && !isInstagramConnected) {
            // User wants to connect the Instagram account
            view().launchInstagramLogin()
            // The switch is reset to off right away; it turns on only when a non-blank token
            // arrives from the stream.
            view().setInstagramConnected(false)
        } else if (!checked && isInstagramConnected) {
            // User wants to disconnect their Instagram account
            accountRepository.setInstagramToken("")
        }
    }

    fun onSignedInToGoogle(account: GoogleSignInAccount?, report: Boolean = false) {
        // A null account does nothing, so a failed or absent sign-in leaves the view as it is.
        account?.let {
            // Signed in to google
            view().setGooglePhotosConnected(true)
            if (report){
                reportAnalyticsEvent("googlePhotosSignIn")
            }
        }
    }

    fun reportAnalyticsEvent(eventKey: String){
        val report = SimpleAnalyticsReport(eventKey)
        analyticsRepository.reportAnalyticsEvent(report)
    }
}
