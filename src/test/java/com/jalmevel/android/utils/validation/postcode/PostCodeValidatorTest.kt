/*
 * Checks the billing-postcode validators under Robolectric: US ZIP and ZIP+4, five-digit German
 * codes, UK and four-digit Australian formats, an optional Irish code, and a default that rejects
 * empty text.
 */
package com.jalmevel.android.utils.validation.postcode

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Card entry checks the billing postcode with the validator of the user's country. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostCodeValidatorTest {

    @Test
    fun billingPostcodesFollowTheCountry() {
        val us = USPostCodeValidator()
        assertTrue(us.isValid("12345-6789"))
        // Four digits fail, and null gives false rather than throwing.
        assertFalse(us.isValid("1234"))
        assertFalse(us.isValid(null))

        val de = DEPostCodeValidator()
        assertTrue(de.isValid("01067"))
        assertFalse(de.isValid("0106A"))
        assertFalse(de.isValid("010671"))

        assertTrue(UKPostCodeValidator().isValid("EC1A 1BB"))
        assertFalse(UKPostCodeValidator().isValid("12345"))
        assertTrue(AUPostCodeValidator().isValid("0800"))
        assertFalse(AUPostCodeValidator().isValid("080"))

        // Ireland's Eircode is optional; elsewhere any non-empty text passes.
        assertTrue(IEPostCodeValidator().isValid(""))
        assertTrue(DefaultPostCodeValidator().isValid("SW1A 1AA"))
        assertFalse(DefaultPostCodeValidator().isValid(""))
    }
}
