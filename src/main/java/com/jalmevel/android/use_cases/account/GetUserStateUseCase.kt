/*
 * Maps the repository's stream of stored state ids to State objects through States.getStateById as
 * a Flowable; the no-argument overload passes true, which is ignored.
 */
package com.jalmevel.android.use_cases.account

import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.objecttypes.account.States
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class GetUserStateUseCase(
    private val countryRepository : CountryRepository
): ReactiveUseCase.FlowableUseCase<Boolean , State>{

    // The input flag is not used; the stream always follows the stored state id
    override fun getAction(input : Boolean):
            Flowable<State> {
        // LATEST drops ids a slow subscriber has not taken, so it sees the newest state, not a
        // backlog.
        return countryRepository.userStateIdStream.toFlowable(BackpressureStrategy.LATEST).map{
            States.getStateById(it)
        }
    }

    fun getAction(): Flowable<State> {
        return getAction(true)
    }
}
