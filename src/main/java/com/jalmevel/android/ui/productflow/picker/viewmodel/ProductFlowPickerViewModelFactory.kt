/*
 * Dagger assisted factory: create passes in a nullable Google sign-in account, while Dagger
 * supplies any other view model dependencies.
 */
package com.jalmevel.android.ui.productflow.picker.viewmodel

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ProductFlowPickerViewModelFactory {
    fun create(googleAccount: GoogleSignInAccount?): ProductFlowPickerViewModel
}
