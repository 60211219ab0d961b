/*
 * Marker interface with no members for events sent to a coordinator.
 */
package com.jalmevel.android.core.navigator

interface CoordinatorEvent
