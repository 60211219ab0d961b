/*
 * Drives the missing-name screen. init prefills names from the account repository, onNamesChanged
 * stores the typed names, and onNextTapped sends the stored names as an update. States and one-off
 * actions go out through two SingleLiveEvent streams. Names start empty, so tapping Next before
 * any onNamesChanged call sends empty strings.
 */
package com.jalmevel.android.ui.main.missing_name

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.SingleLiveEvent
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
class MissingNameViewModel @Inject constructor(val accountRepository: AccountRepositoryRefactored) :
    BaseViewModel() {

    private val mViewState = SingleLiveEvent<MissingNameUiState>()
    private val mViewAction = SingleLiveEvent<MissingNameUiAction>()
    val formatter = MissingNameFormatter()

    /**
     * Built once and reused both for a non-Success result and for a thrown exception.
     */
    private val errorDialog = MissingNameUiAction.ShowDialog(formatter.errorChangingNameDialogData)

    private var firstName = ""
    private var lastName = ""

    val viewAction: LiveData<MissingNameUiAction>
        get() = mViewAction

    val viewState: LiveData<MissingNameUiState>
        get() = mViewState

    fun init() {
        // Blank stored names become null, so a name of only spaces is shown as absent rather than
        // prefilled.
        mViewState.value = MissingNameUiState.Names(
            accountRepository.getUserFirstName().let { if (it.isBlank()) null else it },
            accountRepository.getUserLastName().let { if (it.isBlank()) null else it })
    }

    fun onNamesChanged(firstNameData: String, lastNameData: String) {
        val firstInvalid = firstNameData.isBlank()
        val lastInvalid = lastNameData.isBlank()

        firstName = firstNameData
        lastName = lastNameData
        // Example: "Ann" with " " gives false, because a whitespace-only name counts as blank.
        mViewState.value = MissingNameUiState.NextEnabled(firstInvalid.not() && lastInvalid.not())
    }

    fun onNextTapped() {
        viewModelScope.launch {
            try {
                mViewState.value = MissingNameUiState.Progress(true, formatter.progressText)
                // Runs the update on the IO scheduler and suspends until its result arrives; any
                // result other than Data.Success shows the error dialog.
                val result = accountRepository.updateUserInfo(firstName, lastName)
                    .subscribeOn(Schedulers.io())
                    .await()

                if (result is Data.Success) mViewAction.value = MissingNameUiAction.Finish
                else mViewAction.value = errorDialog
            } catch (e: Exception) {
                Timber.e(e)
                mViewAction.value = errorDialog
            } finally {
                // Runs after both success and failure, so the progress indicator stays up one more
                // second before it is hidden.
                delay(1000)
                mViewState.value = MissingNameUiState.Progress(false, null)
            }
        }
    }
}
