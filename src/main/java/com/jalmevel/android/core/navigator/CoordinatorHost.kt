/*
 * Exposes a host's coordinator; out-variance lets a host of a subtype serve as a wider one.
 */
package com.jalmevel.android.core.navigator

interface CoordinatorHost<out C : Coordinator> {

    val coordinator: C
}
