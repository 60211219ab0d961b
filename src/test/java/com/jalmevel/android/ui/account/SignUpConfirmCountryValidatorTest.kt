package com.jalmevel.android.ui.account

import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-up and the address form accept a country, US state and zip only through this validator. */
class SignUpConfirmCountryValidatorTest {

    private val us = Country(37, "US", "United States")
    private val uk = Country(1, "GB", "United Kingdom")
    private val california = State(5, "CA", "California")

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun zipMustBelongToTheState() {
        val validator = SignUpConfirmCountryValidator()
        validator.setState(california)
        validator.setZip("90210")
        assertTrue(validator.validateStateAndZip())
        validator.setState(State(33, "NY", "New York"))
        assertFalse(validator.validateStateAndZip())
        // Leading zeros: Connecticut's zips start 060-069.
        validator.setState(State(7, "CT", "Connecticut"))
        validator.setZip("06511")
        assertTrue(validator.validateStateAndZip())

        assertTrue(validator.isStateRequired(us))
        assertFalse(validator.isStateRequired(uk))
        assertFalse(validator.isStateRequired(null))
    }

    @Test
    fun formIsValidOnlyWithStateZipAndBothConsents() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val validator = SignUpConfirmCountryValidator()
        val results = validator.isValid().test()
        fun last(): Boolean {
            scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
            return results.values().last()
        }

        validator.setTCsApproved(true)
        validator.setPolicyApproved(true)
        validator.setCountry(us)
        assertFalse(last()) // the US needs a state
        validator.setState(california)
        assertFalse(last()) // a state with a code needs a five-digit zip
        validator.setZip("90210")
        assertTrue(last())
        validator.setPolicyApproved(false)
        assertFalse(last()) // both consents are needed

        validator.setPolicyApproved(true)
        validator.resetStateToDefault()
        validator.setCountry(uk)
        assertTrue(last()) // outside the US neither state nor zip is needed
    }
}
