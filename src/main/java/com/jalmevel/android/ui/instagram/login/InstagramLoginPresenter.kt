/*
 * Stores a non-blank Instagram token in AccountRepository and tells the view to close. A null or
 * blank token, or a reported error, hides the web view and shows the error dialog instead.
 */
package com.jalmevel.android.ui.instagram.login

import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.ui.base.Presenter

class InstagramLoginPresenter(
    private val accountRepository: AccountRepository
) : Presenter<InstagramLoginView>() {

    fun init() {

    }

    fun onAccessTokenRetrieved(accessToken: String?) {
        if (!accessToken.isNullOrBlank()) {
            accountRepository.setInstagramToken(accessToken)
            view().hideWebView()
            view().startInstagramCard()
        } else {
            onErrorLoggingIn()
        }
    }

    fun onErrorLoggingIn() {
        view().hideWebView()
        view().tokenFetchErrorDialog()
    }
}
