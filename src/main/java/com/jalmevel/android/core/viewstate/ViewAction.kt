package com.jalmevel.android.core.viewstate

/**
 * Instructions to perform according to a single [ViewEvent]. There can be multiple [ViewAction] objects
 * from a single [ViewEvent].
 */
interface ViewAction
