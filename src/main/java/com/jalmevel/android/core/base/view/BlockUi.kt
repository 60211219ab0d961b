/*
 * Marker interface with no members; implementations must be Java Serializable.
 */
package com.jalmevel.android.core.base.view

import java.io.Serializable

interface BlockUi : Serializable
