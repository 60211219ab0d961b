/*
 * Reports whether the unlimited upsell dialog should show: the repository flag must be on, and the
 * stored seen time must be at least FREQUENCY_DAYS_MS old.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class UnlimitedUpsellDialogUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    override suspend fun getAction(): Boolean {
        val isDialogEnabled = subscriptionRepository.isUnlimitedUpsellDialogEnabled()
        val timeNow = System.currentTimeMillis()
        val timeSeen = subscriptionRepository.getUnlimitedUpsellDialogTimeSeen()

        // A stored zero counts as never seen, so the current time is saved and false is returned;
        // the dialog can first show about a month after that.
        val wasSeenMoreDays = if (timeSeen != 0L) {
            timeNow - timeSeen >= FREQUENCY_DAYS_MS
        } else {
            subscriptionRepository.setUnlimitedUpsellDialogTimeSeen(timeNow)
            false
        }

        return isDialogEnabled && wasSeenMoreDays
    }

    companion object {
        private const val FREQUENCY_DAYS_MS = 2_629_800_000L // Average days/month
    }
}
