/*
 * Hashes a string with SHA-256 and returns the 32-byte digest as 64 lowercase hex characters.
 */
package com.jalmevel.android.core.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SHA256 {

    @Throws(NoSuchAlgorithmException::class)
    fun sha256hash(input: String): String {
        var returnVal = ""
        val cipher = MessageDigest.getInstance("SHA-256")
        val array = cipher.digest(input.toByteArray())

        array
            .indices
            .forEach {
                // %02x keeps leading zeros, so a byte of 5 becomes "05".
                returnVal = returnVal + String.format("%02x", array[it])
            }

        return returnVal
    }
}
