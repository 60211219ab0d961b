/*
 * Options for the sign-in data load; the default runs the full fetch.
 */
package com.jalmevel.android.use_cases.start_up

data class GetSignInDataUseCaseParams(val syncAddressesOnly: Boolean = false)
