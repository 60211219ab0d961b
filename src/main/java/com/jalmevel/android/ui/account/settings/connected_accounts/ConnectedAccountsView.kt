/*
 * Contract the presenter drives: connection and visibility state, sign-in and sign-out flows, and
 * a retry dialog, with callbacks for completion.
 */
package com.jalmevel.android.ui.account.settings.connected_accounts

interface ConnectedAccountsView {
    fun setGooglePhotosConnected(connected: Boolean)
    fun setInstagramConnected(connected: Boolean)
    fun showInstagram(show: Boolean)
    fun showGooglePhotos(show: Boolean)
    fun launchInstagramLogin()
    fun signInToGoogle()
    fun signOutOfGoogle(completed: () -> Unit)
    fun showGoogleSignInNoInternetDialog(retryListener: () -> Unit)
}
