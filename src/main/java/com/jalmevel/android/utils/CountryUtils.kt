/*
 * Classifies numeric country ids, either by membership in a fixed EU id list or by exact matches
 * for four single regions.
 */
package com.jalmevel.android.utils

import com.jalmevel.android.objecttypes.Country

object CountryUtils {

    /**
     * Lookups scan this list linearly, so the order of the ids has no effect.
     */
    private val EU_COUNTRY_IDS = listOf(
        13,
        3,
        28,
        22,
        89,
        14,
        17,
        30,
        12,
        6,
        35,
        10,
        20,
        2,
        31,
        32,
        33,
        154,
        4,
        15,
        9,
        27,
        16,
        21,
        8,
        18,
        7,
        124,
        19,
        5,
        147,
        139,
        43
    )

    fun isEUCountry(country: Country?): Boolean {
        // A null country or a null id is never in the list, so the result is false.
        return country?.id in EU_COUNTRY_IDS
    }

    fun isEUCountry(countryId: Int): Boolean {
        return countryId in EU_COUNTRY_IDS
    }

    /**
     * Each single-region check is an exact id match.
     */
    fun isAU(countryId: Int): Boolean {
        return countryId == 51
    }

    fun isCA(countryId: Int): Boolean {
        return countryId == 72
    }

    fun isUK(countryId: Int): Boolean {
        return countryId == 1
    }

    fun isUS(countryId: Int): Boolean {
        return countryId == 37
    }
}
