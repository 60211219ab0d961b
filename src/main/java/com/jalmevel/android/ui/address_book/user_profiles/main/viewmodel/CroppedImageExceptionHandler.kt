/*
 * Coroutine exception handler that records the throwable in Crashlytics, then sends the
 * coordinator a profile-picture error, then clears the picture path in the view state.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.ui.address_book.user_profiles.main.viewstate.UserProfileViewState
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinatorEvent

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * If we crash while trying to process the cropped image, show error and reset viewstate
 */
class CroppedImageExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val model: UserProfileViewModel
) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
    
    /**
     * Runs for any uncaught throwable of any type in a coroutine whose context holds this element.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        model.sendCoordinatorEvent(UserProfileCoordinatorEvent.ProfilePictureError)
        // Other ProfilePicture fields keep their defaults.
        model.updateViewState(UserProfileViewState.ProfilePicture(picturePath = null))
    }
}
