/*
 * Runs the country-specific address validators under Robolectric with a plain Application and
 * checks which fields they report as missing and which postcode formats they accept.
 */
package com.jalmevel.android.utils.validation

import android.app.Application
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.validation.AddressValidator.Field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address form saves an address only when its country's validator passes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressValidatorTest {

    @Test
    fun requiredFieldsFollowTheCountry() {
        val generic = GenericAddressValidator()
        // isValid returns the failing fields in form order rather than a boolean. Here a null
        // first name and an empty line1 are reported, while an empty last name is not. The generic
        // validator does not require a postcode.
        assertEquals(listOf(Field.FirstName, Field.Line1),
            generic.isValid(AddressUi(firstName = null, lastName = "", line1 = "", town = "Leeds")))
        assertFalse(generic.isPostCodeRequired())

        val us = USAddressValidator()
        // The US validator reports an empty state and an empty postcode. The name, line and town
        // that come before them pass.
        assertEquals(listOf(Field.CountyOrState, Field.PostcodeOrZip),
            us.isValid(AddressUi(firstName = "Ann", line1 = "1 Main St", town = "Austin", countyState = "", postCode = "")))
        assertTrue(us.isPostCodeRequired())
    }

    @Test
    fun postcodeFormatsFollowTheCountry() {
        val us = USAddressValidator()
        assertTrue(us.isPostCodeValid(AddressUi(postCode = "12345-6789")))
        // Nine digits without the hyphen fail, so ZIP+4 needs its hyphen. A null postcode gives
        // false rather than throwing.
        assertFalse(us.isPostCodeValid(AddressUi(postCode = "123456789")))
        assertFalse(us.isPostCodeValid(AddressUi(postCode = null)))

        val de = GERAddressValidator()
        assertTrue(de.isPostCodeValid(AddressUi(postCode = "10115")))
        assertFalse(de.isPostCodeValid(AddressUi(postCode = "1011A")))
        // German postcodes must be exactly five digits, so a letter or a sixth digit fails.
        assertFalse(de.isPostCodeValid(AddressUi(postCode = "101155")))

        val uk = UKAddressValidator()
        assertTrue(uk.isPostCodeValid(AddressUi(postCode = "SW1A 1AA")))
        // The UK check ignores case and the space, so lowercase m11ae passes, while an inward part
        // one character short fails.
        assertTrue(uk.isPostCodeValid(AddressUi(postCode = "m11ae")))
        assertFalse(uk.isPostCodeValid(AddressUi(postCode = "SW1A 1A")))

        val au = AUAddressValidator()
        assertTrue(au.isPostCodeValid(AddressUi(postCode = "2000")))
        // Australian postcodes have four digits, so five fail.
        assertFalse(au.isPostCodeValid(AddressUi(postCode = "20000")))

        // The String form checks the postcode it is given.
        assertTrue(us.isPostCodeValid("90210"))
    }
}
