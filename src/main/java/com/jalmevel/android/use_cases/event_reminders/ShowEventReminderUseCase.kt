/*
 * Decides whether the home-screen event reminder should appear, and records that it was shown.
 * getAction returns true only when, in order, it has not been shown this session, the prefs allow
 * it, the account has ledger activity, and no address holds a non-empty recipientEvents list. The
 * first failing check returns false before any later repository read.
 * onHomeScreenEventReminderShown sets the session flag, so later getAction calls return false
 * while that flag stays set.
 */
package com.jalmevel.android.use_cases.event_reminders

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.prefs.EventReminderPrefs
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class ShowEventReminderUseCase @Inject constructor(
    private val accountRepository: AccountRepositoryRefactored,
    private val addressRepository : AddressRepositoryRefactored,
    private val eventReminderPrefs : EventReminderPrefs
) : CoroutineUseCase.NoParamUseCase<Boolean> {
    override suspend fun getAction(): Boolean {
        val shownThisSession = ApplicationController.getInstance().eventReminderShownThisSession;

        if (shownThisSession)
            return false;

        if (!eventReminderPrefs.canShowHomeScreenBottomSheet())
            return false;

        val hasLedgerActivity = accountRepository.getHasLedgerActivity();

        if (!hasLedgerActivity)
            return false;

        val addresses = addressRepository.getAllAddresses();

        // Only show the reminder when no address has any recipient events yet
        for (address in addresses) {
            val recipientEvents = address.recipientEvents;
            if (recipientEvents != null) {
                if (recipientEvents.size > 0) {
                    return false;
                }
            }
        }

        // This is also reached when there are no addresses at all.
        return true;
    }

    fun onHomeScreenEventReminderShown() {
        ApplicationController.getInstance().eventReminderShownThisSession = true;
        // The session flag lives on the application instance, while this count is kept in
        // EventReminderPrefs, the same object whose canShowHomeScreenBottomSheet check gates
        // getAction.
        eventReminderPrefs.incrementHomeScreenBottomSheetShownCount();
    }

}
