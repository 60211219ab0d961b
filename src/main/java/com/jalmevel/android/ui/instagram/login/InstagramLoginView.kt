/*
 * Callbacks the presenter uses to drive the Instagram login screen.
 */
package com.jalmevel.android.ui.instagram.login

interface InstagramLoginView {
    fun hideWebView()
    fun setProgressDialogVisible(visible: Boolean)
    fun startInstagramCard()
    fun tokenFetchErrorDialog()
}
