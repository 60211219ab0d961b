package com.jalmevel.android.core.base.viewmodel

/**
 * Marker interface for representing a side effect. Types which implement
 * this interface are emitted by a [ComposeBaseViewModel] through its
 * side effect flow.
 */
interface SideEffect
